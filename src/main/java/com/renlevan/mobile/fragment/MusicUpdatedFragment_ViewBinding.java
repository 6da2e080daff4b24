/*
 * Assigns the fragment's three annotated view fields by finding their ids in the inflated layout,
 * throwing if a required view is missing or of the wrong type; unbind sets those fields back to
 * null.
 */
package com.renlevan.mobile.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlevan.mobile.R;

public class MusicUpdatedFragment_ViewBinding implements Unbinder {
  private MusicUpdatedFragment target;

  public MusicUpdatedFragment_ViewBinding(MusicUpdatedFragment target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.lv_audio, "field 'listView'", ListView.class);
    target.heading = Utils.findRequiredViewAsType(source, R.id.heading, "field 'heading'", TextView.class);
    target.emptyView = Utils.findRequiredView(source, R.id.layout_empty_view, "field 'emptyView'");
  }

  @Override
  public void unbind() {
    MusicUpdatedFragment target = this.target;
    // A second unbind throws, because the first one clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.heading = null;
    target.emptyView = null;
  }
}
