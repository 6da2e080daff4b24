/*
 * Fills the three text fields of a product row holder by id from its root view, throwing if any is
 * missing, and nulls them on unbind. A second unbind throws because the target was already
 * cleared.
 */
package com.renlevan.mobile.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlevan.mobile.R;

public class ItemListAdapter$ItemHolder_ViewBinding implements Unbinder {
  private ItemListAdapter.ItemHolder target;

  public ItemListAdapter$ItemHolder_ViewBinding(ItemListAdapter.ItemHolder target, View source) {
    this.target = target;

    // The quoted field names appear only in the error message when a lookup fails.
    target.courancy = Utils.findRequiredViewAsType(source, R.id.courancy, "field 'courancy'", TextView.class);
    target.totalPrice = Utils.findRequiredViewAsType(source, R.id.totalPrice, "field 'totalPrice'", TextView.class);
    target.productName = Utils.findRequiredViewAsType(source, R.id.productName, "field 'productName'", TextView.class);
  }

  @Override
  public void unbind() {
    ItemListAdapter.ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.courancy = null;
    target.totalPrice = null;
    target.productName = null;
  }
}
