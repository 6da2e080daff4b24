/*
 * Connects the fields of an exercise row holder to the views in its inflated layout, and later
 * releases them. The constructor looks up each view by resource id in the row's root view and
 * assigns it to the holder. unbind() drops the holder reference first and then nulls every field.
 * Once the holder reference is gone, a second unbind call fails instead of running again.
 */
package com.renlevan.mobile.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlevan.mobile.R;
import com.renlevan.mobile.aah_lib.AAH_VideoImage;

public class AutoVideoPlayAdapter$ViewHolder1_ViewBinding implements Unbinder {
  private AutoVideoPlayAdapter.ViewHolder1 target;

  public AutoVideoPlayAdapter$ViewHolder1_ViewBinding(AutoVideoPlayAdapter.ViewHolder1 target,
      View source) {
    this.target = target;

    // Every lookup is required, so a row layout that lacks any of these ids fails at construction
    // rather than leaving a null field to break later in onBindViewHolder.
    target.tv_exercise_name = Utils.findRequiredViewAsType(source, R.id.tv_exercise_name, "field 'tv_exercise_name'", TextView.class);
    target.tv_format_value = Utils.findRequiredViewAsType(source, R.id.tv_format_value, "field 'tv_format_value'", TextView.class);
    target.tv_format_desc = Utils.findRequiredViewAsType(source, R.id.tv_format_desc, "field 'tv_format_desc'", TextView.class);
    target.fl_video = Utils.findRequiredViewAsType(source, R.id.fl_video, "field 'fl_video'", FrameLayout.class);
    target.vv_aah = Utils.findRequiredViewAsType(source, R.id.vv_aah, "field 'vv_aah'", AAH_VideoImage.class);
    // view_bottom_space is bound as a plain View because the adapter only toggles its visibility.
    target.view_bottom_space = Utils.findRequiredView(source, R.id.view_bottom_space, "field 'view_bottom_space'");
  }

  @Override
  public void unbind() {
    AutoVideoPlayAdapter.ViewHolder1 target = this.target;
    // The holder reference is cleared before the fields, so calling unbind twice throws instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_exercise_name = null;
    target.tv_format_value = null;
    target.tv_format_desc = null;
    target.fl_video = null;
    target.vv_aah = null;
    target.view_bottom_space = null;
  }
}
