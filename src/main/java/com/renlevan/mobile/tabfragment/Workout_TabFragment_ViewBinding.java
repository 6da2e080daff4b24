/*
 * Connects a workout fragment's view fields to the views found by id under a root view, and sends
 * taps on the try-again button to the fragment's onClickBtnTryAgain. The constructor fills every
 * field and attaches the listener. unbind later sets those same fields to null and removes the
 * listener. unbind may run only once per binding, because a second call throws.
 */
package com.renlevan.mobile.tabfragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cunoraz.gifview.library.GifView;
import com.renlevan.mobile.R;

public class Workout_TabFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets this to null, and that null is what marks the binding as
   * already cleared.
   */
  private Workout_TabFragment target;

  /**
   * Kept only so unbind can remove the click listener, since the fragment has no field for this
   * button.
   */
  private View btnTryAgainView;

  /**
   * Each findRequiredViewAsType call looks up an id under source and casts the view to the given
   * class. If the view is absent, it fails with an error that quotes the description string, so
   * the layout must contain every one of these ids.
   */
  public Workout_TabFragment_ViewBinding(final Workout_TabFragment target, View source) {
    this.target = target;

    target.monLayout = Utils.findRequiredViewAsType(source, R.id.monLayout, "field 'monLayout'", RelativeLayout.class);
    target.monDay = Utils.findRequiredViewAsType(source, R.id.monDay, "field 'monDay'", TextView.class);
    target.monDate = Utils.findRequiredViewAsType(source, R.id.monDate, "field 'monDate'", TextView.class);
    target.tueLayout = Utils.findRequiredViewAsType(source, R.id.tueLayout, "field 'tueLayout'", RelativeLayout.class);
    target.tueDay = Utils.findRequiredViewAsType(source, R.id.tueDay, "field 'tueDay'", TextView.class);
    target.tueDate = Utils.findRequiredViewAsType(source, R.id.tueDate, "field 'tueDate'", TextView.class);
    target.wedLayout = Utils.findRequiredViewAsType(source, R.id.wedLayout, "field 'wedLayout'", RelativeLayout.class);
    target.wedDay = Utils.findRequiredViewAsType(source, R.id.wedDay, "field 'wedDay'", TextView.class);
    target.wedDate = Utils.findRequiredViewAsType(source, R.id.wedDate, "field 'wedDate'", TextView.class);
    target.thuLayout = Utils.findRequiredViewAsType(source, R.id.thuLayout, "field 'thuLayout'", RelativeLayout.class);
    target.thuDay = Utils.findRequiredViewAsType(source, R.id.thuDay, "field 'thuDay'", TextView.class);
    target.thuDate = Utils.findRequiredViewAsType(source, R.id.thuDate, "field 'thuDate'", TextView.class);
    target.friLayout = Utils.findRequiredViewAsType(source, R.id.friLayout, "field 'friLayout'", RelativeLayout.class);
    // The field is named friday while its id is friDay. The description string follows the field
    // name, not the id.
    target.friday = Utils.findRequiredViewAsType(source, R.id.friDay, "field 'friday'", TextView.class);
    target.friDate = Utils.findRequiredViewAsType(source, R.id.friDate, "field 'friDate'", TextView.class);
    target.satLayout = Utils.findRequiredViewAsType(source, R.id.satLayout, "field 'satLayout'", RelativeLayout.class);
    target.satDate = Utils.findRequiredViewAsType(source, R.id.satDate, "field 'satDate'", TextView.class);
    target.satDay = Utils.findRequiredViewAsType(source, R.id.satDay, "field 'satDay'", TextView.class);
    target.sunLayout = Utils.findRequiredViewAsType(source, R.id.sunLayout, "field 'sunLayout'", RelativeLayout.class);
    target.sunDay = Utils.findRequiredViewAsType(source, R.id.sunDay, "field 'sunDay'", TextView.class);
    target.sunDate = Utils.findRequiredViewAsType(source, R.id.sunDate, "field 'sunDate'", TextView.class);
    target.startWeekDate = Utils.findRequiredViewAsType(source, R.id.startWeekDate, "field 'startWeekDate'", TextView.class);
    target.endWeek = Utils.findRequiredViewAsType(source, R.id.endWeek, "field 'endWeek'", TextView.class);
    target.weekRecycleView = Utils.findRequiredViewAsType(source, R.id.weekRecycleView, "field 'weekRecycleView'", RecyclerView.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'rootLayout'", RelativeLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", GifView.class);
    target.no_data = Utils.findRequiredViewAsType(source, R.id.noData, "field 'no_data'", ImageView.class);
    target.view_no_internet = Utils.findRequiredViewAsType(source, R.id.view_no_internet, "field 'view_no_internet'", RelativeLayout.class);
    // The description names the method rather than a field because this view is looked up only so
    // the click handler can be attached.
    View view = Utils.findRequiredView(source, R.id.btn_tryAgain, "method 'onClickBtnTryAgain'");
    btnTryAgainView = view;
    // The debouncing listener filters out rapid repeat taps, so a burst of taps triggers one
    // retry. It reaches the fragment through the captured final target parameter.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickBtnTryAgain();
      }
    });
  }

  @Override
  public void unbind() {
    Workout_TabFragment target = this.target;
    // The field is copied into a local and nulled first, so a second unbind sees null and throws
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
    target.startWeekDate = null;
    target.endWeek = null;
    target.weekRecycleView = null;
    target.rootLayout = null;
    target.progressBar = null;
    target.no_data = null;
    target.view_no_internet = null;

    // Removing the listener also drops the anonymous listener's reference to the fragment.
    btnTryAgainView.setOnClickListener(null);
    btnTryAgainView = null;
  }
}
