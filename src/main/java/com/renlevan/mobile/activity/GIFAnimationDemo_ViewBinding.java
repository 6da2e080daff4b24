/*
 * Assigns a GIFAnimationDemo's gifFile and videoView fields from views found by id, and unbind
 * nulls them again. With no click handlers, unbind only clears fields. A second call throws
 * because target is already null.
 */
package com.renlevan.mobile.activity;

import android.view.View;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlevan.mobile.R;

import customcontrols.GifImageView;

public class GIFAnimationDemo_ViewBinding implements Unbinder {
  private GIFAnimationDemo target;

  public GIFAnimationDemo_ViewBinding(GIFAnimationDemo target) {
    this(target, target.getWindow().getDecorView());
  }

  public GIFAnimationDemo_ViewBinding(GIFAnimationDemo target, View source) {
    this.target = target;

    // Both lookups are required, so a missing id or a view of another type throws with the quoted
    // field description.
    target.gifFile = Utils.findRequiredViewAsType(source, R.id.gymImage, "field 'gifFile'", GifImageView.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video, "field 'videoView'", VideoView.class);
  }

  @Override
  public void unbind() {
    GIFAnimationDemo target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gifFile = null;
    target.videoView = null;
  }
}
