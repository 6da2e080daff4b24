/*
 * Connects NewSubscriptionActivity's fields to views by id and sends taps on the monthly and
 * yearly rows to onMonthClick and onYealyClick. Any missing required view makes the constructor
 * throw. unbind clears every field, detaches both click listeners and throws if called twice.
 */
package com.renlevan.mobile.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlevan.mobile.R;

public class NewSubscriptionActivity_ViewBinding implements Unbinder {
  private NewSubscriptionActivity target;

  /**
   * Kept only so that unbind can remove the monthly row's click listener; the next field does the
   * same for the yearly row.
   */
  private View view7f0a02c5;

  private View view7f0a02df;

  public NewSubscriptionActivity_ViewBinding(NewSubscriptionActivity target) {
    // Without an explicit root, the lookups start at the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public NewSubscriptionActivity_ViewBinding(final NewSubscriptionActivity target, View source) {
    this.target = target;

    View view;
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
    target.tv_yr_symbol = Utils.findRequiredViewAsType(source, R.id.tv_yr_symbol, "field 'tv_yr_symbol'", TextView.class);
    target.tv_mon_symbol = Utils.findRequiredViewAsType(source, R.id.tv_mon_symbol, "field 'tv_mon_symbol'", TextView.class);
    target.tv_yr_amount = Utils.findRequiredViewAsType(source, R.id.tv_yr_amount, "field 'tv_yr_amount'", TextView.class);
    target.tv_mon_amount = Utils.findRequiredViewAsType(source, R.id.tv_mon_amount, "field 'tv_mon_amount'", TextView.class);
    target.tv_yr_desc = Utils.findRequiredViewAsType(source, R.id.tv_yr_desc, "field 'tv_yr_desc'", TextView.class);
    target.termCondition = Utils.findRequiredViewAsType(source, R.id.tv_terms_policy, "field 'termCondition'", TextView.class);
    // One lookup serves both the rl_monthly field and its click handler, so the error text names
    // both.
    view = Utils.findRequiredView(source, R.id.rl_monthly, "field 'rl_monthly' and method 'onMonthClick'");
    target.rl_monthly = Utils.castView(view, R.id.rl_monthly, "field 'rl_monthly'", LinearLayout.class);
    view7f0a02c5 = view;
    // The debouncing listener ignores a second tap that comes before the first is released through
    // the main looper, which guards onMonthClick against quick double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMonthClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_yearly, "field 'rl_yearly' and method 'onYealyClick'");
    target.rl_yearly = Utils.castView(view, R.id.rl_yearly, "field 'rl_yearly'", LinearLayout.class);
    view7f0a02df = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onYealyClick();
      }
    });
    target.tv_monthly_desc = Utils.findRequiredViewAsType(source, R.id.tv_monthly_desc, "field 'tv_monthly_desc'", TextView.class);
  }

  @Override
  public void unbind() {
    NewSubscriptionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userName = null;
    target.tv_yr_symbol = null;
    target.tv_mon_symbol = null;
    target.tv_yr_amount = null;
    target.tv_mon_amount = null;
    target.tv_yr_desc = null;
    target.termCondition = null;
    target.rl_monthly = null;
    target.rl_yearly = null;
    target.tv_monthly_desc = null;

    // Removing the listeners stops the rows from holding a reference to the activity after unbind.
    view7f0a02c5.setOnClickListener(null);
    view7f0a02c5 = null;
    view7f0a02df.setOnClickListener(null);
    view7f0a02df = null;
  }
}
