/*
 * Binds MealShop_TabFragment's views and clicks. The constructor looks up each id in the inflated
 * layout, casts the view to the field's type and stores it straight into the fragment's
 * package-private fields. It fails if a view is missing or of another type. The three buttons get
 * debounced click listeners that call the fragment's add, remove and update handlers. unbind
 * undoes this by clearing the fields and listeners.
 */
package com.renlevan.mobile.tabfragment;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cunoraz.gifview.library.GifView;
import com.renlevan.mobile.R;

public class MealShop_TabFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind sees null and throws.
   */
  private MealShop_TabFragment target;

  /**
   * The button views are kept only so that unbind can remove their listeners.
   */
  private View addBtnView;
  private View removeBtnView;
  private View updateBtnView;

  public MealShop_TabFragment_ViewBinding(final MealShop_TabFragment target, View source) {
    this.target = target;

    View view;
    target.weekRecycleView = Utils.findRequiredViewAsType(source, R.id.weekRecycleView, "field 'weekRecycleView'", ExpandableListView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", GifView.class);
    target.no_data = Utils.findRequiredViewAsType(source, R.id.noData, "field 'no_data'", ImageView.class);
    target.startWeekDate = Utils.findRequiredViewAsType(source, R.id.startWeekDate, "field 'startWeekDate'", TextView.class);
    target.endWeek = Utils.findRequiredViewAsType(source, R.id.endWeek, "field 'endWeek'", TextView.class);
    view = Utils.findRequiredView(source, R.id.addBtn, "field 'addBtn' and method 'setAddBtn'");
    target.addBtn = Utils.castView(view, R.id.addBtn, "field 'addBtn'", ImageView.class);
    addBtnView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a burst of taps
    // changes the serve count once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setAddBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.removeBtn, "field 'removeBtn' and method 'setRemoveBtn'");
    target.removeBtn = Utils.castView(view, R.id.removeBtn, "field 'removeBtn'", ImageView.class);
    removeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setRemoveBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.updateBtn, "field 'updateBtn' and method 'setUpdateBtn'");
    target.updateBtn = Utils.castView(view, R.id.updateBtn, "field 'updateBtn'", TextView.class);
    updateBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setUpdateBtn();
      }
    });
    target.countText = Utils.findRequiredViewAsType(source, R.id.countText, "field 'countText'", TextView.class);
  }

  @Override
  public void unbind() {
    MealShop_TabFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.weekRecycleView = null;
    target.progressBar = null;
    target.no_data = null;
    target.startWeekDate = null;
    target.endWeek = null;
    target.addBtn = null;
    target.removeBtn = null;
    target.updateBtn = null;
    target.countText = null;

    // Removing the listeners stops these anonymous classes from keeping a reference to the
    // fragment through the views.
    addBtnView.setOnClickListener(null);
    addBtnView = null;
    removeBtnView.setOnClickListener(null);
    removeBtnView = null;
    updateBtnView.setOnClickListener(null);
    updateBtnView = null;
  }
}
