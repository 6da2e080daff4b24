/*
 * Connects BeReadyActivity's fields to the views in its layout by id. It also routes taps on the
 * skip button to setSkip. unbind reverses both steps and may run only once.
 */
package com.renlevan.mobile.activity;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlevan.mobile.R;

public class BeReadyActivity_ViewBinding implements Unbinder {
  private BeReadyActivity target;

  /**
   * Kept only so unbind can remove the click listener, since the activity has no field for this
   * button.
   */
  private View skipBtnView;

  public BeReadyActivity_ViewBinding(BeReadyActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public BeReadyActivity_ViewBinding(final BeReadyActivity target, View source) {
    this.target = target;

    View view;
    // Throws at once if the id is missing or the view has another type, rather than leaving a null
    // field.
    target.progressBarView = Utils.findRequiredViewAsType(source, R.id.view_progress_bar, "field 'progressBarView'", ProgressBar.class);
    target.et_timer = Utils.findRequiredViewAsType(source, R.id.sec, "field 'et_timer'", TextView.class);
    target.tv_heading = Utils.findRequiredViewAsType(source, R.id.tv_heading, "field 'tv_heading'", TextView.class);
    target.timerLayout = Utils.findRequiredViewAsType(source, R.id.timerLayout, "field 'timerLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_skipBtn, "method 'setSkip'");
    skipBtnView = view;
    // The debouncing listener ignores a second tap arriving right after the first, so setSkip does
    // not navigate twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setSkip();
      }
    });
  }

  @Override
  public void unbind() {
    BeReadyActivity target = this.target;
    // A second unbind fails here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBarView = null;
    target.et_timer = null;
    target.tv_heading = null;
    target.timerLayout = null;

    skipBtnView.setOnClickListener(null);
    skipBtnView = null;
  }
}
