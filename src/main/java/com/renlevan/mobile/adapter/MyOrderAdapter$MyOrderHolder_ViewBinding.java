/*
 * Binds the six child views of an order row into the fields of a MyOrderAdapter.MyOrderHolder, and
 * clears them again on unbind. The constructor runs when the holder calls ButterKnife.bind. unbind
 * can succeed only once; after it, the holder's view fields are null.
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

public class MyOrderAdapter$MyOrderHolder_ViewBinding implements Unbinder {
  private MyOrderAdapter.MyOrderHolder target;

  @UiThread
  public MyOrderAdapter$MyOrderHolder_ViewBinding(MyOrderAdapter.MyOrderHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the ID is missing from the row or the view has another
    // type; the quoted field name appears in that error.
    target.sdvImage = Utils.findRequiredViewAsType(source, R.id.sdvImage, "field 'sdvImage'", SimpleDraweeView.class);
    target.productName = Utils.findRequiredViewAsType(source, R.id.productName, "field 'productName'", TextView.class);
    target.trasId = Utils.findRequiredViewAsType(source, R.id.trasId, "field 'trasId'", TextView.class);
    target.ordOn = Utils.findRequiredViewAsType(source, R.id.ordOn, "field 'ordOn'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.qnt = Utils.findRequiredViewAsType(source, R.id.qnt, "field 'qnt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderAdapter.MyOrderHolder target = this.target;
    // A second unbind fails here, because the first call already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sdvImage = null;
    target.productName = null;
    target.trasId = null;
    target.ordOn = null;
    target.price = null;
    target.qnt = null;
  }
}
