// Replacement for the letter-avatar library's colour palette, under the obfuscated names the app
// calls: dark colours, so that white letters stay readable on them.
package c.a.a.a;

import java.util.Random;

public class a_2 {

    public static final a_2 b = new a_2(0xFFD32F2F, 0xFF7B1FA2, 0xFF303F9F, 0xFF0277BD,
            0xFF00695C, 0xFF2E7D32, 0xFFE65100, 0xFF5D4037);

    private final int[] colors;
    private final Random random = new Random();

    private a_2(int... colors) {
        this.colors = colors;
    }

    public int a() {
        return colors[random.nextInt(colors.length)];
    }
}
