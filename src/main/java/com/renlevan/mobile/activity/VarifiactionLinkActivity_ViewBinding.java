/*
 * Attaches a debounced click listener to continueBtn that calls setContinueBtn, using the decor
 * view as the root in the one-argument constructor. unbind detaches that listener and clears the
 * target.
 */
package com.renlevan.mobile.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlevan.mobile.R;

public class VarifiactionLinkActivity_ViewBinding implements Unbinder {
  private VarifiactionLinkActivity target;

  /**
   * Kept only so that unbind can remove the listener.
   */
  private View view7f0a0110;

  public VarifiactionLinkActivity_ViewBinding(VarifiactionLinkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VarifiactionLinkActivity_ViewBinding(final VarifiactionLinkActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.continueBtn, "method 'setContinueBtn'");
    view7f0a0110 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setContinueBtn();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f0a0110.setOnClickListener(null);
    view7f0a0110 = null;
  }
}
