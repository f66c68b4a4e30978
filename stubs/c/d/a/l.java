// Stand-in for the ad-consent dialog library (obfuscated names kept): a consent status.
package c.d.a;

public enum l {
    UNDEFINED;

    /** Whether this status is personal consent; the only status here is not. */
    public boolean a() {
        return false;
    }
}
