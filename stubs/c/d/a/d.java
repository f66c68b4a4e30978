// Stand-in for the ad-consent dialog library, under the obfuscated names the app calls. With no
// consent service here, the check always asks for consent, and the request shows nothing and
// answers with no personal consent.
package c.d.a;

public class d {

    private static final d shared = new d();

    public static d c() {
        return shared;
    }

    /** The consent check: consent must be asked. */
    public void a(b_2 listener, q config) {
        listener.a(new c.d.a.a.h());
    }

    /** The consent request. */
    public void a(b_2 listener, q config, l status) {
        listener.a(new f(status), true);
    }

    public interface b_2 {

        void a(c.d.a.a.h error);

        void a(f result, boolean showInterAd);
    }
}
