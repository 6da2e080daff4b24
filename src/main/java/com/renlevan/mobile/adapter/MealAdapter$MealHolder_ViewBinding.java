/*
 * The constructor stores each found view in the holder. It also keeps the two clicked views in its
 * own fields, because unbind must still reach them after the holder's fields are nulled. unbind
 * runs only once and detaches both listeners.
 */
package com.renlevan.mobile.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.renlevan.mobile.R;

/**
 * Binds the meal row fields and routes clicks on the whole row and on the details text to
 * openMealDetails.
 */
public class MealAdapter$MealHolder_ViewBinding implements Unbinder {
  private MealAdapter.MealHolder target;

  private View parentLayoutView;

  private View mealDeatilsView;

  public MealAdapter$MealHolder_ViewBinding(final MealAdapter.MealHolder target, View source) {
    this.target = target;

    View view;
    target.mealTitle = Utils.findRequiredViewAsType(source, R.id.mealTitle, "field 'mealTitle'", TextView.class);
    // The raw view is looked up first and cast afterwards, so the same view can be stored as a
    // TextView and also given the click listener.
    view = Utils.findRequiredView(source, R.id.mealDeatils, "field 'mealDeatils' and method 'openMealDetails'");
    target.mealDeatils = Utils.castView(view, R.id.mealDeatils, "field 'mealDeatils'", TextView.class);
    mealDeatilsView = view;
    // The debouncing listener drops further clicks until the main thread runs the re-enable posted
    // by the first click, so a double tap opens the details once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openMealDetails();
      }
    });
    target.meal_image = Utils.findRequiredViewAsType(source, R.id.meal_image, "field 'meal_image'", SimpleDraweeView.class);
    // The row container has no field; only its listener is set.
    view = Utils.findRequiredView(source, R.id.parentLayout, "method 'openMealDetails'");
    parentLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openMealDetails();
      }
    });
  }

  @Override
  public void unbind() {
    MealAdapter.MealHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mealTitle = null;
    target.mealDeatils = null;
    target.meal_image = null;

    mealDeatilsView.setOnClickListener(null);
    mealDeatilsView = null;
    parentLayoutView.setOnClickListener(null);
    parentLayoutView = null;
  }
}
