// Stand-in for the ad-consent dialog library (obfuscated names kept): a consent check error.
package c.d.a.a;

public class h {
}
