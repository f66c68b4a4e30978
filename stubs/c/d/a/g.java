// Stand-in for the ad-consent dialog library (obfuscated names kept): the value the app passes.
package c.d.a;

public enum g {
    a
}
