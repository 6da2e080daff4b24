/*
 * Attaches WorkoutVideoListFragment's spinner, no-data image and video list to its fields.
 * Construction fails if any of these views is missing or of another type. unbind nulls the three
 * fields and may run only once.
 */
package com.renlevan.mobile.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cunoraz.gifview.library.GifView;
import com.renlevan.mobile.R;
import com.renlevan.mobile.autoplayvideo.AutoPlayVideoRecyclerView;

public class WorkoutVideoListFragment_ViewBinding implements Unbinder {
  private WorkoutVideoListFragment target;

  public WorkoutVideoListFragment_ViewBinding(WorkoutVideoListFragment target, View source) {
    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", GifView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.noData, "field 'noData'", ImageView.class);
    target.listFeed = Utils.findRequiredViewAsType(source, R.id.listFeed, "field 'listFeed'", AutoPlayVideoRecyclerView.class);
  }

  @Override
  public void unbind() {
    WorkoutVideoListFragment target = this.target;
    // this.target is null after the first unbind, so a second call throws instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.noData = null;
    target.listFeed = null;
  }
}
