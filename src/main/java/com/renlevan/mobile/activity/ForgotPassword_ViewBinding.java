/*
 * Binds a ForgotPassword screen to its layout. The constructor stores six required views into the
 * activity's fields and attaches debounced click listeners that call setBackBtn and
 * setForgotButton. The two clicked views are also kept here, so unbind can detach their listeners
 * after nulling the activity's fields. unbind throws if the bindings were already cleared.
 */
package com.renlevan.mobile.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cunoraz.gifview.library.GifView;
import com.google.android.material.textfield.TextInputLayout;
import com.renlevan.mobile.R;

public class ForgotPassword_ViewBinding implements Unbinder {
  private ForgotPassword target;

  private View view7f0a020b;

  private View view7f0a018a;

  public ForgotPassword_ViewBinding(ForgotPassword target) {
    this(target, target.getWindow().getDecorView());
  }

  public ForgotPassword_ViewBinding(final ForgotPassword target, View source) {
    this.target = target;

    View view;
    // The back view is both a field and a click target, so it is found untyped, cast, and kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.left, "field 'backBtn' and method 'setBackBtn'");
    target.backBtn = Utils.castView(view, R.id.left, "field 'backBtn'", TextView.class);
    view7f0a020b = view;
    // DebouncingOnClickListener ignores repeated clicks that arrive in quick succession, so rapid
    // taps do not call the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setBackBtn();
      }
    });
    target.toolbarText = Utils.findRequiredViewAsType(source, R.id.toolbarText, "field 'toolbarText'", ImageView.class);
    target.forgotInputLayout = Utils.findRequiredViewAsType(source, R.id.forgotInputLayout, "field 'forgotInputLayout'", TextInputLayout.class);
    target.emailaddress = Utils.findRequiredViewAsType(source, R.id.emailaddress, "field 'emailaddress'", EditText.class);
    target.progressBarlayout = Utils.findRequiredViewAsType(source, R.id.progressBarlayout, "field 'progressBarlayout'", RelativeLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", GifView.class);
    // The forgot button has only a click method and no field, so it is found but never cast.
    view = Utils.findRequiredView(source, R.id.forgotButton, "method 'setForgotButton'");
    view7f0a018a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setForgotButton();
      }
    });
  }

  @Override
  public void unbind() {
    ForgotPassword target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a second unbind call fails at the check above.
    this.target = null;

    target.backBtn = null;
    target.toolbarText = null;
    target.forgotInputLayout = null;
    target.emailaddress = null;
    target.progressBarlayout = null;
    target.progressBar = null;

    view7f0a020b.setOnClickListener(null);
    view7f0a020b = null;
    view7f0a018a.setOnClickListener(null);
    view7f0a018a = null;
  }
}
