/*
 * Looks up the recycler view, progress GIF and empty-state image by id in the inflated layout and
 * stores them in the fragment's fields. unbind releases them again and works once per binding,
 * since it clears the target and a second call throws.
 */
package com.renlevan.mobile.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cunoraz.gifview.library.GifView;
import com.renlevan.mobile.R;
import com.renlevan.mobile.aah_lib.AAH_CustomRecyclerView;

public class WorkoutAutoVideoListFragment_ViewBinding implements Unbinder {
  private WorkoutAutoVideoListFragment target;

  @UiThread
  public WorkoutAutoVideoListFragment_ViewBinding(WorkoutAutoVideoListFragment target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, and the field name goes
    // into the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_home, "field 'recyclerView'", AAH_CustomRecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", GifView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.noData, "field 'noData'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkoutAutoVideoListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.progressBar = null;
    target.noData = null;
  }
}
