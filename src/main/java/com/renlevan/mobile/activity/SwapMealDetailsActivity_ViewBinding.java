/*
 * Connects SwapMealDetailsActivity's annotated fields and click methods to views found under a
 * root view, and undoes that in unbind. The one-argument constructor uses the activity window's
 * decor view as the root. Each required lookup throws if its id is missing or the view has another
 * type, so the layout must contain all ten ids.
 */
package com.renlevan.mobile.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cunoraz.gifview.library.GifView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.tabs.TabLayout;
import com.renlevan.mobile.R;

public class SwapMealDetailsActivity_ViewBinding implements Unbinder {
  private SwapMealDetailsActivity target;

  /**
   * Holds the back button so unbind can detach its click listener.
   */
  private View view7f0a020b;

  /**
   * Holds the swap button so unbind can detach its click listener.
   */
  private View view7f0a0353;

  public SwapMealDetailsActivity_ViewBinding(SwapMealDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SwapMealDetailsActivity_ViewBinding(final SwapMealDetailsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.left, "field 'backBtn' and method 'setBackBtn'");
    target.backBtn = Utils.castView(view, R.id.left, "field 'backBtn'", ImageButton.class);
    view7f0a020b = view;
    // The debounced listener forwards back-button taps to setBackBtn.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setBackBtn();
      }
    });
    target.meal_image = Utils.findRequiredViewAsType(source, R.id.meal_image, "field 'meal_image'", SimpleDraweeView.class);
    target.mealName = Utils.findRequiredViewAsType(source, R.id.mealName, "field 'mealName'", TextView.class);
    target.userLevel = Utils.findRequiredViewAsType(source, R.id.userLevel, "field 'userLevel'", TextView.class);
    target.mealOrder = Utils.findRequiredViewAsType(source, R.id.mealOrder, "field 'mealOrder'", TextView.class);
    target.cookTime = Utils.findRequiredViewAsType(source, R.id.cookTime, "field 'cookTime'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.swapBtn, "field 'tvSwap' and method 'setSwapBtn'");
    target.tvSwap = Utils.castView(view, R.id.swapBtn, "field 'tvSwap'", TextView.class);
    view7f0a0353 = view;
    // The debounced listener forwards swap-button taps to setSwapBtn.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setSwapBtn();
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", GifView.class);
  }

  @Override
  public void unbind() {
    SwapMealDetailsActivity target = this.target;
    // unbind may run only once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;
    target.meal_image = null;
    target.mealName = null;
    target.userLevel = null;
    target.mealOrder = null;
    target.cookTime = null;
    target.viewPager = null;
    target.tabLayout = null;
    target.tvSwap = null;
    target.progressBar = null;

    // Both listeners are removed so the views no longer reach the activity through them.
    view7f0a020b.setOnClickListener(null);
    view7f0a020b = null;
    view7f0a0353.setOnClickListener(null);
    view7f0a0353 = null;
  }
}
