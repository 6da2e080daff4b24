/*
 * Binds the meal image and title of a swap row into a SwapAdapter.SwapHolder. Debounced taps on
 * parentLayout go to the holder's onClick, which receives the tapped view. parentLayout is kept
 * only in view7f0a026a, so unbind clears that listener along with the two fields and throws if run
 * twice.
 */
package com.renlevan.mobile.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.renlevan.mobile.R;

public class SwapAdapter$SwapHolder_ViewBinding implements Unbinder {
  private SwapAdapter.SwapHolder target;

  private View view7f0a026a;

  @UiThread
  public SwapAdapter$SwapHolder_ViewBinding(final SwapAdapter.SwapHolder target, View source) {
    this.target = target;

    View view;
    target.meal_image = Utils.findRequiredViewAsType(source, R.id.meal_image, "field 'meal_image'", SimpleDraweeView.class);
    target.mealTitle = Utils.findRequiredViewAsType(source, R.id.mealTitle, "field 'mealTitle'", TextView.class);
    // parentLayout is looked up only as a click target; the holder has no field for it.
    view = Utils.findRequiredView(source, R.id.parentLayout, "method 'onClick'");
    view7f0a026a = view;
    // Debouncing ignores further taps until the main thread re-enables the listener, so a quick
    // double tap opens the details once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SwapAdapter.SwapHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.meal_image = null;
    target.mealTitle = null;

    view7f0a026a.setOnClickListener(null);
    view7f0a026a = null;
  }
}
