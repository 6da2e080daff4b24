/*
 * Connects an exercise video row holder to the views of its row and releases them again. The
 * constructor looks up six views by id in the row's root and stores each in the holder's matching
 * field, and throws if one is absent or of another type. unbind nulls those fields and the stored
 * target, so it can run only once.
 */
package com.renlevan.mobile.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cunoraz.gifview.library.GifView;
import com.renlevan.mobile.R;
import com.renlevan.mobile.autoplayvideo.CameraAnimation;
import com.renlevan.mobile.autoplayvideo.VideoView;

public class ExerciseListVideoNewAdapter$Demo1VideoHolder_ViewBinding implements Unbinder {
  private ExerciseListVideoNewAdapter.Demo1VideoHolder target;

  public ExerciseListVideoNewAdapter$Demo1VideoHolder_ViewBinding(ExerciseListVideoNewAdapter.Demo1VideoHolder target,
      View source) {
    this.target = target;

    target.vvInfo = Utils.findRequiredViewAsType(source, R.id.vvInfo, "field 'vvInfo'", VideoView.class);
    target.ivCameraAnimation = Utils.findRequiredViewAsType(source, R.id.ivCameraAnimation, "field 'ivCameraAnimation'", CameraAnimation.class);
    target.circuit = Utils.findRequiredViewAsType(source, R.id.circuit, "field 'circuit'", TextView.class);
    target.categoryName = Utils.findRequiredViewAsType(source, R.id.categoryName, "field 'categoryName'", TextView.class);
    target.setNumber = Utils.findRequiredViewAsType(source, R.id.setNumber, "field 'setNumber'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", GifView.class);
  }

  @Override
  public void unbind() {
    ExerciseListVideoNewAdapter.Demo1VideoHolder target = this.target;
    // A null target means unbind already ran, so a second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vvInfo = null;
    target.ivCameraAnimation = null;
    target.circuit = null;
    target.categoryName = null;
    target.setNumber = null;
    target.progressBar = null;
  }
}
