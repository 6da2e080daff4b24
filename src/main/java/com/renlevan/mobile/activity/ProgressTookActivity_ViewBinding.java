/*
 * Connects ProgressTookActivity's annotated fields and click handlers to the views in its layout.
 * The constructor finds each required view by id, assigns the fields the activity reads, and
 * attaches click listeners that call the activity's handler methods. It keeps its own references
 * to the four clickable views so that unbind can detach their listeners. unbind may run only once,
 * and a second call throws.
 */
package com.renlevan.mobile.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cunoraz.gifview.library.GifView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.renlevan.mobile.R;

public class ProgressTookActivity_ViewBinding implements Unbinder {
    private ProgressTookActivity target;

    private View viewLeft;
    private View viewWeekEdit;
    private View viewWeightEdit;
    private View viewSave;

    /**
     * Searches the window's decor view, so the lookups only work after setContentView has
     * installed the layout, which is why the activity binds right after setContentView.
     */
    public ProgressTookActivity_ViewBinding(ProgressTookActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ProgressTookActivity_ViewBinding(final ProgressTookActivity target, View source) {
        this.target = target;

        // Throws if the id is missing from the layout, naming the field in the message.
        target.iv_captured_img = Utils.findRequiredViewAsType(source, R.id.iv_captured_img, "field 'iv_captured_img'", SimpleDraweeView.class);
        View view;
        // left is both a field and a click source, so it is looked up once, then cast and given a
        // listener.
        view = Utils.findRequiredView(source, R.id.left, "field 'left' and method 'onBackClick'");
        target.left = Utils.castView(view, R.id.left, "field 'left'", Button.class);
        viewLeft = view;
        // DebouncingOnClickListener ignores clicks that arrive before the re-enabling runnable it
        // posts has run, which filters out near-simultaneous taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackClick();
            }
        });
        target.tv_week_value = Utils.findRequiredViewAsType(source, R.id.tv_week_value, "field 'tv_week_value'", TextView.class);
        target.tv_weight_value = Utils.findRequiredViewAsType(source, R.id.tv_weight_value, "field 'tv_weight_value'", TextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", GifView.class);
        // The edit icons and the save view are click sources only, so no activity field is
        // assigned for them.
        view = Utils.findRequiredView(source, R.id.iv_week_edit, "method 'onClickWeek'");
        viewWeekEdit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickWeek();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_weight_edit, "method 'onClickWeight'");
        viewWeightEdit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickWeight();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_save, "method 'onSaveClick'");
        viewSave = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSaveClick();
            }
        });
    }

    @Override
    public void unbind() {
        // Copied to a local so the activity's fields can still be cleared after this.target is
        // nulled.
        ProgressTookActivity target = this.target;
        // A second unbind finds target null and throws instead of clearing things twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clearing the fields means the activity no longer holds views after unbinding.
        target.iv_captured_img = null;
        target.left = null;
        target.tv_week_value = null;
        target.tv_weight_value = null;
        target.progressBar = null;

        // The listeners capture target, so they are removed as well as the view references.
        viewLeft.setOnClickListener(null);
        viewLeft = null;
        viewWeekEdit.setOnClickListener(null);
        viewWeekEdit = null;
        viewWeightEdit.setOnClickListener(null);
        viewWeightEdit = null;
        viewSave.setOnClickListener(null);
        viewSave = null;
    }
}
