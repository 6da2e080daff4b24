/*
 * An image shown and blinking from start until stop hides it and ends the animation.
 */
package com.renlevan.mobile.autoplayvideo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

/**
 * An image that blinks while a video is loading.
 */
public class CameraAnimation extends ImageView {

    public CameraAnimation(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start() {
        // Fades from full opacity to 20% and, with REVERSE and INFINITE, back again, 500 ms each
        // way, which is a one-second cycle.
        AlphaAnimation blink = new AlphaAnimation(1f, 0.2f);
        blink.setDuration(500);
        blink.setRepeatMode(Animation.REVERSE);
        blink.setRepeatCount(Animation.INFINITE);
        setVisibility(VISIBLE);
        startAnimation(blink);
    }

    public void stop() {
        // The animation is cleared first, so it does not keep running on a hidden view.
        clearAnimation();
        setVisibility(GONE);
    }
}
