/*
 * Binds CongratulationsActivity's fields to views under a source view, by default the window's
 * decor view. Debounced click listeners call onBackClick for the back icon and onViewKonfettiClick
 * for the confetti view. unbind nulls the fields and removes both listeners, and may be called
 * only once.
 */
package com.renlevan.mobile.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlevan.mobile.R;

import nl.dionsegijn.konfetti.KonfettiView;

public class CongratulationsActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null target means the bindings were already released.
     */
    private CongratulationsActivity target;

    /**
     * These views are kept only so unbind can clear their click listeners.
     */
    private View view2131362265;
    private View view2131362831;

    public CongratulationsActivity_ViewBinding(CongratulationsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CongratulationsActivity_ViewBinding(final CongratulationsActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onBackClick'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view2131362265 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackClick();
            }
        });
        // Setting a click listener makes the confetti view clickable, so touches on it go to the
        // empty handler instead of the views beneath.
        view = Utils.findRequiredView(source, R.id.viewKonfetti, "field 'konfettiView' and method 'onViewKonfettiClick'");
        target.konfettiView = Utils.castView(view, R.id.viewKonfetti, "field 'konfettiView'", KonfettiView.class);
        view2131362831 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewKonfettiClick();
            }
        });
        // These four views have no handlers, so a required lookup and typed cast is all they need.
        target.tv_exercise_name = Utils.findRequiredViewAsType(source, R.id.tv_exercise_name, "field 'tv_exercise_name'", TextView.class);
        target.tv_quote = Utils.findRequiredViewAsType(source, R.id.tv_quote, "field 'tv_quote'", TextView.class);
        target.tv_exercise_time = Utils.findRequiredViewAsType(source, R.id.tv_exercise_time, "field 'tv_exercise_time'", TextView.class);
        target.screeToShare = Utils.findRequiredViewAsType(source, R.id.congratulationsLayout, "field 'screeToShare'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        CongratulationsActivity target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.konfettiView = null;
        target.tv_exercise_name = null;
        target.tv_quote = null;
        target.tv_exercise_time = null;
        target.screeToShare = null;

        // Clearing the listeners drops the references the views hold, through them, to the
        // activity.
        view2131362265.setOnClickListener(null);
        view2131362265 = null;
        view2131362831.setOnClickListener(null);
        view2131362831 = null;
    }
}
