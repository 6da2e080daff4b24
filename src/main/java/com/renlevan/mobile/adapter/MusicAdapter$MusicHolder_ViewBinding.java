/*
 * Binds the single title field of a music row holder to the view with id equipmentName, throwing
 * if that view is missing. It nulls the field on unbind, which may run only once.
 */
package com.renlevan.mobile.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlevan.mobile.R;

public class MusicAdapter$MusicHolder_ViewBinding implements Unbinder {
  private MusicAdapter.MusicHolder target;

  public MusicAdapter$MusicHolder_ViewBinding(MusicAdapter.MusicHolder target, View source) {
    this.target = target;

    target.titileText = Utils.findRequiredViewAsType(source, R.id.equipmentName, "field 'titileText'", TextView.class);
  }

  @Override
  public void unbind() {
    MusicAdapter.MusicHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titileText = null;
  }
}
