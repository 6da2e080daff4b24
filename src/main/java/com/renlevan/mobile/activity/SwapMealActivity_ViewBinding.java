/*
 * Looks up the four views that SwapMealActivity marks with @BindView and assigns them to its
 * fields, using the window's decor view when no source view is given. No listeners are attached,
 * so unbind() only nulls those fields.
 */
package com.renlevan.mobile.activity;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cunoraz.gifview.library.GifView;
import com.renlevan.mobile.R;

public class SwapMealActivity_ViewBinding implements Unbinder {
  private SwapMealActivity target;

  public SwapMealActivity_ViewBinding(SwapMealActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SwapMealActivity_ViewBinding(SwapMealActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_top, "field 'toolbar'", Toolbar.class);
    target.swapRecycleView = Utils.findRequiredViewAsType(source, R.id.swapRecycleView, "field 'swapRecycleView'", RecyclerView.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", EditText.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", GifView.class);
  }

  @Override
  public void unbind() {
    SwapMealActivity target = this.target;
    // target is cleared on the first call, so a second unbind() throws instead of nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.swapRecycleView = null;
    target.searchView = null;
    target.progressBar = null;
  }
}
