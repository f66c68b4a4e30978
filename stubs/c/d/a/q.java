// Stand-in for the ad-consent dialog library's settings (obfuscated names kept): it keeps nothing.
package c.d.a;

public class q {

    public q(g kind) {
    }

    public void a(String privacyPolicy) {
    }

    public void a(String[] publisherIds) {
    }

    public void a(m option) {
    }

    public void a(boolean option) {
    }

    public void b(boolean option) {
    }

    public void c(boolean option) {
    }

    public void d(boolean option) {
    }

    public void e(boolean option) {
    }
}
