/*
 * Connects HomeActivity's annotated fields to views found under a root view and sends clicks on
 * shareBtn and notificationBtn to setShareBtn and setNotificationBtn; unbind reverses all of it.
 * Each lookup throws an exception naming the field when the id is missing or the view has the
 * wrong type, so the layout must contain all seven ids.
 */
package com.renlevan.mobile.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.renlevan.mobile.R;

import customcontrols.ScrollableViewPager;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  /**
   * Kept so that unbind can remove the click listeners after the target's fields are set to null.
   */
  private View shareBtnView;
  private View notificationBtnView;

  public HomeActivity_ViewBinding(HomeActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ScrollableViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.shareBtn, "field 'shareBtn' and method 'setShareBtn'");
    target.shareBtn = Utils.castView(view, R.id.shareBtn, "field 'shareBtn'", ImageView.class);
    shareBtnView = view;
    // DebouncingOnClickListener drops clicks that arrive before it re-enables itself, so a quick
    // double tap opens the invite screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setShareBtn();
      }
    });
    target.testBtn = Utils.findRequiredViewAsType(source, R.id.testBtn, "field 'testBtn'", ImageView.class);
    target.cartBtn = Utils.findRequiredViewAsType(source, R.id.cartBtn, "field 'cartBtn'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.notificationBtn, "field 'notificationBtn' and method 'setNotificationBtn'");
    target.notificationBtn = Utils.castView(view, R.id.notificationBtn, "field 'notificationBtn'", ImageView.class);
    notificationBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setNotificationBtn();
      }
    });
    target.cartCount = Utils.findRequiredViewAsType(source, R.id.cartCount, "field 'cartCount'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;
    target.shareBtn = null;
    target.testBtn = null;
    target.cartBtn = null;
    target.notificationBtn = null;
    target.cartCount = null;

    // The anonymous listeners hold the activity, so removing them lets it be released.
    shareBtnView.setOnClickListener(null);
    shareBtnView = null;
    notificationBtnView.setOnClickListener(null);
    notificationBtnView = null;
  }
}
