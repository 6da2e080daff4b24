/*
 * Binds the rest countdown's progress ring, timer text and heading to the fragment, and routes
 * taps on the skip button to setSkip. unbind nulls those fields, removes the skip listener and
 * clears the kept view. It may run only once.
 */
package com.renlevan.mobile.fragment;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlevan.mobile.R;

public class WaterBreakdownFragment_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind. A null value makes unbind throw.
   */
  private WaterBreakdownFragment target;

  /**
   * Keeps the skip button so unbind can remove its listener.
   */
  private View view2131362297;

  public WaterBreakdownFragment_ViewBinding(final WaterBreakdownFragment target, View source) {
    this.target = target;

    View view;
    // The ids view_progress_bar, sec and tv_heading must exist in source with these types, or the
    // constructor throws.
    target.progressBarView = Utils.findRequiredViewAsType(source, R.id.view_progress_bar, "field 'progressBarView'", ProgressBar.class);
    target.et_timer = Utils.findRequiredViewAsType(source, R.id.sec, "field 'et_timer'", TextView.class);
    target.tv_heading = Utils.findRequiredViewAsType(source, R.id.tv_heading, "field 'tv_heading'", TextView.class);
    // The skip button has no field on the target. It is bound only so that a tap calls setSkip
    // through a debouncing listener.
    view = Utils.findRequiredView(source, R.id.iv_skipBtn, "method 'setSkip'");
    view2131362297 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setSkip();
      }
    });
  }

  @Override
  public void unbind() {
    WaterBreakdownFragment target = this.target;
    // A second unbind throws because the first call already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBarView = null;
    target.et_timer = null;
    target.tv_heading = null;

    // The listener captures the fragment. Clearing it along with the view reference stops the
    // button from pointing back at the fragment.
    view2131362297.setOnClickListener(null);
    view2131362297 = null;
  }
}
