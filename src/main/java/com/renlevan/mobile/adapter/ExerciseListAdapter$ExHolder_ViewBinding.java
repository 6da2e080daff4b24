/*
 * Binds ExerciseListAdapter.ExHolder to its row: the circuit, category name and set number views
 * go into the holder's fields, and taps on the row's root layout go to setVideo. unbind, allowed
 * once, nulls those fields and removes the listener.
 */
package com.renlevan.mobile.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlevan.mobile.R;

public class ExerciseListAdapter$ExHolder_ViewBinding implements Unbinder {
  private ExerciseListAdapter.ExHolder target;

  /**
   * The root layout has no holder field, so it is kept only here for unbind to detach its
   * listener.
   */
  private View parentLayoutView;

  @UiThread
  public ExerciseListAdapter$ExHolder_ViewBinding(final ExerciseListAdapter.ExHolder target,
      View source) {
    this.target = target;

    View view;
    target.circuit = Utils.findRequiredViewAsType(source, R.id.circuit, "field 'circuit'", TextView.class);
    target.categoryName = Utils.findRequiredViewAsType(source, R.id.categoryName, "field 'categoryName'", TextView.class);
    target.setNumber = Utils.findRequiredViewAsType(source, R.id.setNumber, "field 'setNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.parentLayout, "method 'setVideo'");
    parentLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setVideo();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExerciseListAdapter.ExHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind call throw.
    this.target = null;

    target.circuit = null;
    target.categoryName = null;
    target.setNumber = null;

    parentLayoutView.setOnClickListener(null);
    parentLayoutView = null;
  }
}
