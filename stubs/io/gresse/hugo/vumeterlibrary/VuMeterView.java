// Stand-in for the VuMeter library's view (not served by any registry): an equalizer of bars that
// move while it runs and stand still once stopped.
package io.gresse.hugo.vumeterlibrary;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.Random;

/**
 * Draws three fixed-colour bars that are redrawn every 150 ms while running and visible. The stub
 * ignores the attributes, and resume ignores its argument.
 */
public class VuMeterView extends View {

    private static final int BARS = 3;
    private final Paint paint = new Paint();
    private final Random random = new Random();
    private final float[] levels = {0.5f, 0.8f, 0.3f};
    private boolean running = true;

    public VuMeterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#1DB954"));
    }

    public void resume(boolean animate) {
        running = true;
        invalidate();
    }

    public void stop(boolean animate) {
        running = false;
        if (!animate) {
            for (int i = 0; i < BARS; i++) {
                levels[i] = 0.2f;
            }
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float barWidth = getWidth() / (BARS * 2f - 1);
        for (int i = 0; i < BARS; i++) {
            if (running) {
                levels[i] = 0.2f + random.nextFloat() * 0.8f;
            }
            float left = i * 2 * barWidth;
            canvas.drawRect(left, getHeight() * (1 - levels[i]), left + barWidth, getHeight(), paint);
        }
        if (running && getVisibility() == VISIBLE) {
            postInvalidateDelayed(150);
        }
    }
}
