/*
 * Wires a Meal_TabFragment to the views of its inflated layout, and later unwires them. The
 * constructor looks up each required view by id under the source view and stores it in the
 * fragment's fields. It also attaches click listeners that call the fragment's handlers for the
 * seven day layouts, the previous and next arrows, and the try-again button. It keeps its own
 * references to every clicked view so that unbind can remove their listeners. unbind may run only
 * once after construction, and it leaves both the fragment's view fields and the held views null.
 */
package com.renlevan.mobile.tabfragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cunoraz.gifview.library.GifView;
import com.renlevan.mobile.R;

public class Meal_TabFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null value also marks the bindings as already cleared.
   */
  private Meal_TabFragment target;

  /**
   * These views carry a listener and are held here from construction until unbind, when each
   * listener is removed; the try-again button has no fragment field, so this is its only
   * reference.
   */
  private View monLayoutView;
  private View tueLayoutView;
  private View wedLayoutView;
  private View thuLayoutView;
  private View friLayoutView;
  private View satLayoutView;
  private View sunLayoutView;
  private View ivPrevView;
  private View ivNextView;
  private View tryAgainView;

  public Meal_TabFragment_ViewBinding(final Meal_TabFragment target, View source) {
    this.target = target;

    // Reused for every view that needs both a field and a click listener, so each lookup happens
    // once.
    View view;
    // Each required lookup throws when the id is missing from the layout or the view has the wrong
    // type; the description string names the field and method so the error points at the failing
    // binding.
    target.weekRecycleView = Utils.findRequiredViewAsType(source, R.id.weekRecycleView, "field 'weekRecycleView'", RecyclerView.class);
    // Views with a handler are found once as plain View, then castView checks them against the
    // field's type, here RelativeLayout, before assignment.
    view = Utils.findRequiredView(source, R.id.monLayout, "field 'monLayout' and method 'setMonDate'");
    target.monLayout = Utils.castView(view, R.id.monLayout, "field 'monLayout'", RelativeLayout.class);
    monLayoutView = view;
    // The debouncing listener ignores further clicks until the current one has been posted back
    // through the main thread, so a quick double tap runs setMonDate only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setMonDate();
      }
    });
    target.monDay = Utils.findRequiredViewAsType(source, R.id.monDay, "field 'monDay'", TextView.class);
    target.monDate = Utils.findRequiredViewAsType(source, R.id.monDate, "field 'monDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tueLayout, "field 'tueLayout' and method 'setTueLayout'");
    target.tueLayout = Utils.castView(view, R.id.tueLayout, "field 'tueLayout'", RelativeLayout.class);
    tueLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setTueLayout();
      }
    });
    target.tueDay = Utils.findRequiredViewAsType(source, R.id.tueDay, "field 'tueDay'", TextView.class);
    target.tueDate = Utils.findRequiredViewAsType(source, R.id.tueDate, "field 'tueDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.wedLayout, "field 'wedLayout' and method 'setWedLayout'");
    target.wedLayout = Utils.castView(view, R.id.wedLayout, "field 'wedLayout'", RelativeLayout.class);
    wedLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setWedLayout();
      }
    });
    target.wedDay = Utils.findRequiredViewAsType(source, R.id.wedDay, "field 'wedDay'", TextView.class);
    target.wedDate = Utils.findRequiredViewAsType(source, R.id.wedDate, "field 'wedDate'", TextView.class);
    // The Thursday handler is the method thuLayout, which shares its name with the field; Java
    // allows this because fields and methods are looked up separately.
    view = Utils.findRequiredView(source, R.id.thuLayout, "field 'thuLayout' and method 'thuLayout'");
    target.thuLayout = Utils.castView(view, R.id.thuLayout, "field 'thuLayout'", RelativeLayout.class);
    thuLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.thuLayout();
      }
    });
    target.thuDay = Utils.findRequiredViewAsType(source, R.id.thuDay, "field 'thuDay'", TextView.class);
    target.thuDate = Utils.findRequiredViewAsType(source, R.id.thuDate, "field 'thuDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.friLayout, "field 'friLayout' and method 'setFriLayout'");
    target.friLayout = Utils.castView(view, R.id.friLayout, "field 'friLayout'", RelativeLayout.class);
    friLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setFriLayout();
      }
    });
    // The field is named friday while its id is friDay, so renaming either side must keep this
    // pairing.
    target.friday = Utils.findRequiredViewAsType(source, R.id.friDay, "field 'friday'", TextView.class);
    target.friDate = Utils.findRequiredViewAsType(source, R.id.friDate, "field 'friDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.satLayout, "field 'satLayout' and method 'setSatLayout'");
    target.satLayout = Utils.castView(view, R.id.satLayout, "field 'satLayout'", RelativeLayout.class);
    satLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setSatLayout();
      }
    });
    // Saturday binds its date before its day, unlike the other days; every lookup is independent,
    // so the order has no effect.
    target.satDate = Utils.findRequiredViewAsType(source, R.id.satDate, "field 'satDate'", TextView.class);
    target.satDay = Utils.findRequiredViewAsType(source, R.id.satDay, "field 'satDay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sunLayout, "field 'sunLayout' and method 'setSunLayout'");
    target.sunLayout = Utils.castView(view, R.id.sunLayout, "field 'sunLayout'", RelativeLayout.class);
    sunLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setSunLayout();
      }
    });
    target.sunDay = Utils.findRequiredViewAsType(source, R.id.sunDay, "field 'sunDay'", TextView.class);
    target.sunDate = Utils.findRequiredViewAsType(source, R.id.sunDate, "field 'sunDate'", TextView.class);
    // The arrow views page the week shown by startWeekDate and endWeek back and forward through
    // the fragment's onClickPrevious and onClickNext.
    view = Utils.findRequiredView(source, R.id.iv_prev, "field 'ivPrev' and method 'onClickPrevious'");
    target.ivPrev = Utils.castView(view, R.id.iv_prev, "field 'ivPrev'", ImageView.class);
    ivPrevView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPrevious();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_next, "field 'ivNext' and method 'onClickNext'");
    target.ivNext = Utils.castView(view, R.id.iv_next, "field 'ivNext'", ImageView.class);
    ivNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNext();
      }
    });
    // The remaining views are bound for display only and receive no listener here.
    target.startWeekDate = Utils.findRequiredViewAsType(source, R.id.startWeekDate, "field 'startWeekDate'", TextView.class);
    target.endWeek = Utils.findRequiredViewAsType(source, R.id.endWeek, "field 'endWeek'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", GifView.class);
    target.no_data = Utils.findRequiredViewAsType(source, R.id.noData, "field 'no_data'", ImageView.class);
    target.view_no_internet = Utils.findRequiredViewAsType(source, R.id.view_no_internet, "field 'view_no_internet'", RelativeLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeContainer, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // Only the listener is bound, because the fragment has no field for this button.
    view = Utils.findRequiredView(source, R.id.btn_tryAgain, "method 'onClickBtnTryAgain'");
    tryAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBtnTryAgain();
      }
    });
  }

  @Override
  public void unbind() {
    // Read into a local first so the fragment's fields can still be cleared after this.target is
    // set to null.
    Meal_TabFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's fields stops it from keeping the old view hierarchy alive once that
    // hierarchy is discarded.
    target.weekRecycleView = null;
    target.monLayout = null;
    target.monDay = null;
    target.monDate = null;
    target.tueLayout = null;
    target.tueDay = null;
    target.tueDate = null;
    target.wedLayout = null;
    target.wedDay = null;
    target.wedDate = null;
    target.thuLayout = null;
    target.thuDay = null;
    target.thuDate = null;
    target.friLayout = null;
    target.friday = null;
    target.friDate = null;
    target.satLayout = null;
    target.satDate = null;
    target.satDay = null;
    target.sunLayout = null;
    target.sunDay = null;
    target.sunDate = null;
    target.ivPrev = null;
    target.ivNext = null;
    target.startWeekDate = null;
    target.endWeek = null;
    target.progressBar = null;
    target.no_data = null;
    target.view_no_internet = null;
    target.swipeRefreshLayout = null;

    // Each anonymous listener captured the fragment, so removing them breaks the link from the
    // views back to it; the held views are never null here, because the constructor either set
    // them all or threw.
    monLayoutView.setOnClickListener(null);
    monLayoutView = null;
    tueLayoutView.setOnClickListener(null);
    tueLayoutView = null;
    wedLayoutView.setOnClickListener(null);
    wedLayoutView = null;
    thuLayoutView.setOnClickListener(null);
    thuLayoutView = null;
    friLayoutView.setOnClickListener(null);
    friLayoutView = null;
    satLayoutView.setOnClickListener(null);
    satLayoutView = null;
    sunLayoutView.setOnClickListener(null);
    sunLayoutView = null;
    ivPrevView.setOnClickListener(null);
    ivPrevView = null;
    ivNextView.setOnClickListener(null);
    ivNextView = null;
    tryAgainView.setOnClickListener(null);
    tryAgainView = null;
  }
}
