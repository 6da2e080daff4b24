/*
 * Binds ShareWorkoutActivity's four view fields to views looked up by id and clears them on
 * unbind.
 */
package com.renlevan.mobile.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlevan.mobile.R;

public class ShareWorkoutActivity_ViewBinding implements Unbinder {
  private ShareWorkoutActivity target;

  public ShareWorkoutActivity_ViewBinding(ShareWorkoutActivity target) {
    // Uses the activity window's decor view as the root for the id lookups.
    this(target, target.getWindow().getDecorView());
  }

  public ShareWorkoutActivity_ViewBinding(ShareWorkoutActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is of another type.
    target.congratulationsLayout = Utils.findRequiredViewAsType(source, R.id.congratulationsLayout, "field 'congratulationsLayout'", RelativeLayout.class);
    target.tv_exercise_name = Utils.findRequiredViewAsType(source, R.id.tv_exercise_name, "field 'tv_exercise_name'", TextView.class);
    target.tv_quote = Utils.findRequiredViewAsType(source, R.id.tv_quote, "field 'tv_quote'", TextView.class);
    target.tv_exercise_time = Utils.findRequiredViewAsType(source, R.id.tv_exercise_time, "field 'tv_exercise_time'", TextView.class);
  }

  @Override
  public void unbind() {
    ShareWorkoutActivity target = this.target;
    // Clearing twice is an error, because the first unbind nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.congratulationsLayout = null;
    target.tv_exercise_name = null;
    target.tv_quote = null;
    target.tv_exercise_time = null;
  }
}
