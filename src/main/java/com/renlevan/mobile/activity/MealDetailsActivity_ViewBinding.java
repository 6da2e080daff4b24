/*
 * Wires MealDetailsActivity's annotated view fields and its two click handlers to the layout, and
 * clears them again on unbind(). The constructor looks each id up under the source view and throws
 * if one is missing or of the wrong type. The back and swap views get debouncing listeners and are
 * also kept in this binding's fields, so unbind() can detach them. unbind() nulls the activity's
 * fields and listeners and throws if called a second time.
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

public class MealDetailsActivity_ViewBinding implements Unbinder {
  private MealDetailsActivity target;

  private View view7f0a0193;

  private View view7f0a029b;

  public MealDetailsActivity_ViewBinding(MealDetailsActivity target) {
    // Searches the whole window from its decor view, so setContentView must already have run, as
    // it does before ButterKnife.bind in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  public MealDetailsActivity_ViewBinding(final MealDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Here the back view must be an ImageButton; castView throws if the layout puts another type
    // under this id.
    view = Utils.findRequiredView(source, R.id.left, "field 'backBtn' and method 'setBackBtn'");
    target.backBtn = Utils.castView(view, R.id.left, "field 'backBtn'", ImageButton.class);
    view7f0a0193 = view;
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
    // swapBtn fills tvSwap and triggers setSwapBtn; the debouncing listener ignores a repeat click
    // arriving before the main thread re-enables it, so a fast double tap does not start
    // SwapMealActivity twice.
    view = Utils.findRequiredView(source, R.id.swapBtn, "field 'tvSwap' and method 'setSwapBtn'");
    target.tvSwap = Utils.castView(view, R.id.swapBtn, "field 'tvSwap'", TextView.class);
    view7f0a029b = view;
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
    // target is read into a local before the field is cleared, so the nulling below still reaches
    // the activity while a repeat call finds null and throws.
    MealDetailsActivity target = this.target;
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

    // Removing the listeners releases the anonymous classes that capture target, so the views stop
    // holding the activity.
    view7f0a0193.setOnClickListener(null);
    view7f0a0193 = null;
    view7f0a029b.setOnClickListener(null);
    view7f0a029b = null;
  }
}
