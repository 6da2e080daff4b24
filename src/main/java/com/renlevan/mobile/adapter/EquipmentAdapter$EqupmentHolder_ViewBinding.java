/*
 * Fills EquipmentAdapter.EqupmentHolder's image and name fields from the row view when
 * constructed, and unbind nulls them. Because target is cleared first, a second unbind call
 * throws.
 */
package com.renlevan.mobile.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.renlevan.mobile.R;

public class EquipmentAdapter$EqupmentHolder_ViewBinding implements Unbinder {
  private EquipmentAdapter.EqupmentHolder target;

  @UiThread
  public EquipmentAdapter$EqupmentHolder_ViewBinding(EquipmentAdapter.EqupmentHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, quoting the field, if the id is missing or the view has another type.
    target.image = Utils.findRequiredViewAsType(source, R.id.equpment_id, "field 'image'", SimpleDraweeView.class);
    target.equipmentName = Utils.findRequiredViewAsType(source, R.id.equipmentName, "field 'equipmentName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EquipmentAdapter.EqupmentHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.equipmentName = null;
  }
}
