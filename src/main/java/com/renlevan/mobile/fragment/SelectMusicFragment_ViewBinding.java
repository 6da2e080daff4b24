/*
 * Binds the two music-source views of the music selection fragment and clears them again on
 * unbind. No click listeners are registered here, because the fragment attaches its own.
 */
package com.renlevan.mobile.fragment;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlevan.mobile.R;

public class SelectMusicFragment_ViewBinding implements Unbinder {
  private SelectMusicFragment target;

  /**
   * Both ids must be in source as compatible views, or the lookup throws.
   */
  public SelectMusicFragment_ViewBinding(SelectMusicFragment target, View source) {
    this.target = target;

    target.spotifyView = Utils.findRequiredViewAsType(source, R.id.spotifyView, "field 'spotifyView'", FrameLayout.class);
    target.deviceMusicView = Utils.findRequiredViewAsType(source, R.id.deviceMusicView, "field 'deviceMusicView'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    SelectMusicFragment target = this.target;
    // A second unbind throws because the target was already nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spotifyView = null;
    target.deviceMusicView = null;
  }
}
