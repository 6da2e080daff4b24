/*
 * Binds the single title TextView of a circuit header holder by resource id, and nulls it again on
 * unbind. A second unbind throws because the holder reference is already cleared.
 */
package com.renlevan.mobile.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlevan.mobile.R;

public class AutoVideoPlayAdapter$ViewHolder2_ViewBinding implements Unbinder {
  private AutoVideoPlayAdapter.ViewHolder2 target;

  public AutoVideoPlayAdapter$ViewHolder2_ViewBinding(AutoVideoPlayAdapter.ViewHolder2 target,
      View source) {
    this.target = target;

    // A header layout without tv_circuit_title makes this required lookup fail as soon as the
    // holder is created.
    target.tv_circuit_title = Utils.findRequiredViewAsType(source, R.id.tv_circuit_title, "field 'tv_circuit_title'", TextView.class);
  }

  @Override
  public void unbind() {
    AutoVideoPlayAdapter.ViewHolder2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_circuit_title = null;
  }
}
