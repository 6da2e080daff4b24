/*
 * Wires an ExerciseDayListActivity to its layout. The constructor looks up each required view by
 * id and stores it into the activity's fields. It also attaches debounced click listeners that
 * call the activity's setBackBtn and setStartBtn. unbind reverses this by nulling the activity's
 * fields and detaching both listeners. It may run only once, because a second call finds target
 * already null and throws.
 */
package com.renlevan.mobile.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.renlevan.mobile.R;

import customcontrols.CustomViewPager;

public class ExerciseDayListActivity_ViewBinding implements Unbinder {
  private ExerciseDayListActivity target;

  /**
   * Kept so unbind can remove the back-button listener after the activity's fields have been
   * cleared.
   */
  private View view7f0a020b;

  private View view7f0a0340;

  public ExerciseDayListActivity_ViewBinding(ExerciseDayListActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole window
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public ExerciseDayListActivity_ViewBinding(final ExerciseDayListActivity target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", CustomViewPager.class);
    // This view serves as both a field and a click target, so it is found untyped first and cast
    // separately. A missing id or a wrong type throws with the quoted description.
    view = Utils.findRequiredView(source, R.id.left, "field 'backBtn' and method 'setBackBtn'");
    target.backBtn = Utils.castView(view, R.id.left, "field 'backBtn'", TextView.class);
    view7f0a020b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setBackBtn();
      }
    });
    target.toplbarText = Utils.findRequiredViewAsType(source, R.id.toplbarText, "field 'toplbarText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.startBtn, "field 'startBtn' and method 'setStartBtn'");
    target.startBtn = Utils.castView(view, R.id.startBtn, "field 'startBtn'", TextView.class);
    // Kept for the same reason as the back view, so unbind can detach the start listener.
    view7f0a0340 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setStartBtn();
      }
    });
    target.toolbarText = Utils.findRequiredViewAsType(source, R.id.toolbarText, "field 'toolbarText'", ImageView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    ExerciseDayListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeat call fails at the check above instead of clearing
    // twice.
    this.target = null;

    target.viewPager = null;
    target.backBtn = null;
    target.toplbarText = null;
    target.startBtn = null;
    target.toolbarText = null;
    target.tabLayout = null;

    view7f0a020b.setOnClickListener(null);
    view7f0a020b = null;
    view7f0a0340.setOnClickListener(null);
    view7f0a0340 = null;
  }
}
