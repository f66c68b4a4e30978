#!/usr/bin/env bash
# Build step run by the pom: unpacks the AARs given as arguments, puts their classes in
# target/classes, and has aapt make R (for the app and each library package) and target/app.apk.
set -e
mkdir -p target/aar target/classes target/generated-sources/r
res="-S src/main/res" packages=""
for aar in "$@"; do
    dir=target/aar/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d target/classes
    [ -d "$dir/res" ] && res="$res -S $dir/res"
    packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")"
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk $res \
    -J target/generated-sources/r --extra-packages "${packages#:}" -F target/app.apk
