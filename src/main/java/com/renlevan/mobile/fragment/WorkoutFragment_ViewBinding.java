package com.renlevan.mobile.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.renlevan.mobile.R;

/**
 * Connects the tab layout and view pager of WorkoutFragment. A missing or mistyped view throws at
 * bind time.
 */
public class WorkoutFragment_ViewBinding implements Unbinder {
  private WorkoutFragment target;

  @UiThread
  public WorkoutFragment_ViewBinding(WorkoutFragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkoutFragment target = this.target;
    // A second unbind call throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
