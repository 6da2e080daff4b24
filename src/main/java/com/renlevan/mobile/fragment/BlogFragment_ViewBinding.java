/*
 * Keeps the bound BlogFragment between construction and unbind. Unbind nulls both view fields so
 * the fragment no longer refers to the old layout.
 */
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
 * Connects the tab layout and view pager of BlogFragment. A missing or mistyped view throws at
 * bind time.
 */
public class BlogFragment_ViewBinding implements Unbinder {
  private BlogFragment target;

  @UiThread
  public BlogFragment_ViewBinding(BlogFragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BlogFragment target = this.target;
    // A null target means unbind already ran for this binding, so each binding can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so that any later unbind call fails at the check
    // above.
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
