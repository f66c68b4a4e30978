// Stand-in for the ad-consent dialog library (obfuscated names kept): the result of a request.
package c.d.a;

public class f {

    private final l status;

    f(l status) {
        this.status = status;
    }

    public l a() {
        return status;
    }
}
