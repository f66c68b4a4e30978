// Replacement for the letter-avatar drawable library, under the obfuscated names the app calls:
// a filled circle in the given colour with the text centred in white.
package c.a.a;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;

public class b_2 {

    public static d a() {
        return new d();
    }

    public static class d {

        public Drawable a(String text, int color) {
            ShapeDrawable circle = new ShapeDrawable(new OvalShape()) {
                @Override
                public void draw(Canvas canvas) {
                    super.draw(canvas);
                    Rect bounds = getBounds();
                    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    paint.setColor(Color.WHITE);
                    paint.setTextSize(bounds.height() / 2f);
                    paint.setTextAlign(Paint.Align.CENTER);
                    canvas.drawText(text, bounds.exactCenterX(),
                            bounds.exactCenterY() - (paint.ascent() + paint.descent()) / 2, paint);
                }
            };
            circle.getPaint().setColor(color);
            return circle;
        }
    }
}
