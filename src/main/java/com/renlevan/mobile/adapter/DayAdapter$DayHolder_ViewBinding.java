/*
 * Binds one day row's views into DayAdapter.DayHolder and wires taps on the check icon to
 * onCrossClick and taps on the whole row to setDay. unbind is allowed only once: it nulls the
 * holder's view fields and detaches both listeners.
 */
package com.renlevan.mobile.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlevan.mobile.R;

public class DayAdapter$DayHolder_ViewBinding implements Unbinder {
  private DayAdapter.DayHolder target;

  /**
   * The check icon is kept here as well as in the holder, so unbind can still remove its listener
   * after the holder field is nulled.
   */
  private View completCheckView;

  private View parentLayoutView;

  @UiThread
  public DayAdapter$DayHolder_ViewBinding(final DayAdapter.DayHolder target, View source) {
    this.target = target;

    View view;
    target.rlQuotes = Utils.findRequiredViewAsType(source, R.id.rl_quotes, "field 'rlQuotes'", RelativeLayout.class);
    target.rlDay = Utils.findRequiredViewAsType(source, R.id.rl_day_main, "field 'rlDay'", RelativeLayout.class);
    target.tvQuote = Utils.findRequiredViewAsType(source, R.id.tv_quote, "field 'tvQuote'", TextView.class);
    target.day = Utils.findRequiredViewAsType(source, R.id.day, "field 'day'", TextView.class);
    target.todayText = Utils.findRequiredViewAsType(source, R.id.todayText, "field 'todayText'", TextView.class);
    target.excerciseNameText = Utils.findRequiredViewAsType(source, R.id.excerciseNameText, "field 'excerciseNameText'", TextView.class);
    // The icon is looked up as a plain View and then cast because it serves both a field and a
    // click handler. A missing id or a wrong type throws with the quoted description.
    view = Utils.findRequiredView(source, R.id.completCheck, "field 'completCheck' and method 'onCrossClick'");
    target.completCheck = Utils.castView(view, R.id.completCheck, "field 'completCheck'", ImageView.class);
    completCheckView = view;
    // The debouncing listener drops taps that arrive while an earlier debounced tap is still being
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCrossClick();
      }
    });
    target.day_back = Utils.findRequiredViewAsType(source, R.id.day_back, "field 'day_back'", ImageView.class);
    // The root layout is bound only for its click, so no holder field receives it and this class
    // keeps the only reference.
    view = Utils.findRequiredView(source, R.id.parentLayout, "method 'setDay'");
    parentLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setDay();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DayAdapter.DayHolder target = this.target;
    // Clearing target before anything else makes a second unbind call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlQuotes = null;
    target.rlDay = null;
    target.tvQuote = null;
    target.day = null;
    target.todayText = null;
    target.excerciseNameText = null;
    target.completCheck = null;
    target.day_back = null;

    // Removing the listeners drops the anonymous classes that capture the holder.
    completCheckView.setOnClickListener(null);
    completCheckView = null;
    parentLayoutView.setOnClickListener(null);
    parentLayoutView = null;
  }
}
