/*
 * Connects DiscountSubscriptionActivity's annotated view fields to the layout's views by id and
 * routes clicks on the monthly and yearly layouts to onMonthClick and onYealyClick. The
 * constructor does every lookup at once, and unbind reverses it by nulling each field and removing
 * both click listeners.
 */
package com.renlevan.mobile.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlevan.mobile.R;

public class DiscountSubscriptionActivity_ViewBinding implements Unbinder {
  private DiscountSubscriptionActivity target;

  private View rlMonthlyView;

  private View rlYearlyView;

  @UiThread
  public DiscountSubscriptionActivity_ViewBinding(DiscountSubscriptionActivity target) {
    // With only an activity given, the window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DiscountSubscriptionActivity_ViewBinding(final DiscountSubscriptionActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, so a layout
    // that drops one of these ids fails here at bind time.
    target.tv_yr_symbol = Utils.findRequiredViewAsType(source, R.id.tv_yr_symbol, "field 'tv_yr_symbol'", TextView.class);
    target.tv_mon_symbol = Utils.findRequiredViewAsType(source, R.id.tv_mon_symbol, "field 'tv_mon_symbol'", TextView.class);
    target.tv_yr_amount = Utils.findRequiredViewAsType(source, R.id.tv_yr_amount, "field 'tv_yr_amount'", TextView.class);
    target.tv_mon_amount = Utils.findRequiredViewAsType(source, R.id.tv_mon_amount, "field 'tv_mon_amount'", TextView.class);
    target.tv_yr_desc = Utils.findRequiredViewAsType(source, R.id.tv_yr_desc, "field 'tv_yr_desc'", TextView.class);
    target.termCondition = Utils.findRequiredViewAsType(source, R.id.tv_terms_policy, "field 'termCondition'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_monthly, "field 'rl_monthly' and method 'onMonthClick'");
    target.rl_monthly = Utils.castView(view, R.id.rl_monthly, "field 'rl_monthly'", LinearLayout.class);
    // The clickable views are kept so unbind can detach their listeners after the target's fields
    // are cleared.
    rlMonthlyView = view;
    // DebouncingOnClickListener ignores clicks arriving right after a handled one, so a quick
    // double tap does not run the purchase start twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onMonthClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_yearly, "field 'rl_yearly' and method 'onYealyClick'");
    target.rl_yearly = Utils.castView(view, R.id.rl_yearly, "field 'rl_yearly'", LinearLayout.class);
    rlYearlyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onYealyClick();
      }
    });
    target.tv_monthly_desc = Utils.findRequiredViewAsType(source, R.id.tv_monthly_desc, "field 'tv_monthly_desc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscountSubscriptionActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_yr_symbol = null;
    target.tv_mon_symbol = null;
    target.tv_yr_amount = null;
    target.tv_mon_amount = null;
    target.tv_yr_desc = null;
    target.termCondition = null;
    target.rl_monthly = null;
    target.rl_yearly = null;
    target.tv_monthly_desc = null;

    rlMonthlyView.setOnClickListener(null);
    rlMonthlyView = null;
    rlYearlyView.setOnClickListener(null);
    rlYearlyView = null;
  }
}
