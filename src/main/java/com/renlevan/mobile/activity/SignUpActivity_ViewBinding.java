/*
 * Connects a SignUpActivity to its inflated layout: the two-argument constructor looks up each
 * required view by id in the source hierarchy, stores it in the activity's fields, and attaches
 * click listeners and text watchers that call back into activity methods. The one-argument
 * constructor uses the window's decor view as that source. Every view that receives a listener is
 * also kept in a private field so that unbind() can detach exactly those listeners later. unbind()
 * is meant to run once after binding; a second call throws.
 */
package com.renlevan.mobile.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cunoraz.gifview.library.GifView;
import com.facebook.login.widget.LoginButton;
import com.google.android.material.textfield.TextInputLayout;
import com.renlevan.mobile.R;

public class SignUpActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it is set to null by unbind(), and that null is what marks the bindings as
   * already cleared.
   */
  private SignUpActivity target;

  /**
   * Views kept only so unbind() can remove the listeners attached to them; the activity's own
   * fields are nulled separately.
   */
  private View viewBackBtn;

  private View viewEmailAddress;

  /**
   * The exact watcher instance added to the email field, kept because removeTextChangedListener
   * must receive the same object that was added.
   */
  private TextWatcher viewEmailAddressTextWatcher;

  private View viewPassword;

  private TextWatcher viewPasswordTextWatcher;

  private View viewLoginButton;

  private View viewSignUpBtn;

  private View viewParent;

  private View viewLoginBtn;

  private View viewFbBtn;

  /**
   * The lookup starts at the decor view, so the activity must already have set its content view,
   * or the required-view lookups throw.
   */
  public SignUpActivity_ViewBinding(SignUpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SignUpActivity_ViewBinding(final SignUpActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if R.id.left is absent, and the quoted description becomes part of
    // that error message; this one view backs both the backBtn field and the setBackBtn click
    // handler.
    view = Utils.findRequiredView(source, R.id.left, "field 'backBtn' and method 'setBackBtn'");
    target.backBtn = Utils.castView(view, R.id.left, "field 'backBtn'", TextView.class);
    viewBackBtn = view;
    // The debouncing listener ignores a click that follows another one too closely, so a quick
    // double tap calls setBackBtn once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setBackBtn();
      }
    });
    target.toolbarText = Utils.findRequiredViewAsType(source, R.id.toolbarText, "field 'toolbarText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.emailAddress, "field 'emailAddress' and method 'changedTextOnEditEmailPassword'");
    target.emailAddress = Utils.castView(view, R.id.emailAddress, "field 'emailAddress'", EditText.class);
    viewEmailAddress = view;
    // Only onTextChanged forwards, and the password watcher below calls the same method, so the
    // activity re-checks its form on every keystroke in either field.
    viewEmailAddressTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.changedTextOnEditEmailPassword();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(viewEmailAddressTextWatcher);
    // etName gets no watcher, so typing a name does not trigger changedTextOnEditEmailPassword.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.password, "field 'password' and method 'changedTextOnEditEmailPassword'");
    target.password = Utils.castView(view, R.id.password, "field 'password'", EditText.class);
    viewPassword = view;
    viewPasswordTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.changedTextOnEditEmailPassword();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(viewPasswordTextWatcher);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", GifView.class);
    // Both login_button and the fbBtn view further down call setFaceBookBtn, so either view starts
    // the same handler.
    view = Utils.findRequiredView(source, R.id.login_button, "field 'login_button' and method 'setFaceBookBtn'");
    target.login_button = Utils.castView(view, R.id.login_button, "field 'login_button'", LoginButton.class);
    viewLoginButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setFaceBookBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.signBtn, "field 'signUpBtn' and method 'setCreateProfile'");
    target.signUpBtn = Utils.castView(view, R.id.signBtn, "field 'signUpBtn'", Button.class);
    viewSignUpBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setCreateProfile();
      }
    });
    target.text_input_email = Utils.findRequiredViewAsType(source, R.id.text_input_email, "field 'text_input_email'", TextInputLayout.class);
    target.text_input_password = Utils.findRequiredViewAsType(source, R.id.text_input_password, "field 'text_input_password'", TextInputLayout.class);
    target.text_input_name = Utils.findRequiredViewAsType(source, R.id.text_input_name, "field 'text_input_name'", TextInputLayout.class);
    target.terms_policy = Utils.findRequiredViewAsType(source, R.id.terms_policy, "field 'terms_policy'", TextView.class);
    // rl_parent is bound only for its click handler; no activity field receives it.
    view = Utils.findRequiredView(source, R.id.rl_parent, "method 'setKeyBoardHidden'");
    viewParent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setKeyBoardHidden();
      }
    });
    view = Utils.findRequiredView(source, R.id.loginBtn, "method 'setLoginBtn'");
    viewLoginBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setLoginBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.fbBtn, "method 'setFaceBookBtn'");
    viewFbBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setFaceBookBtn();
      }
    });
  }

  @Override
  public void unbind() {
    SignUpActivity target = this.target;
    // Because target was nulled on the first call, a repeated unbind() fails here instead of
    // touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields stops the activity from holding on to the views after unbind.
    target.backBtn = null;
    target.toolbarText = null;
    target.emailAddress = null;
    target.etName = null;
    target.password = null;
    target.progressBar = null;
    target.login_button = null;
    target.signUpBtn = null;
    target.text_input_email = null;
    target.text_input_password = null;
    target.text_input_name = null;
    target.terms_policy = null;

    // Removing each listener drops the anonymous class's reference to target, so the views no
    // longer reach the activity.
    viewBackBtn.setOnClickListener(null);
    viewBackBtn = null;
    ((TextView) viewEmailAddress).removeTextChangedListener(viewEmailAddressTextWatcher);
    // The watcher is nulled only after it was removed from its view above, since removal needs
    // this same instance.
    viewEmailAddressTextWatcher = null;
    viewEmailAddress = null;
    ((TextView) viewPassword).removeTextChangedListener(viewPasswordTextWatcher);
    viewPasswordTextWatcher = null;
    viewPassword = null;
    viewLoginButton.setOnClickListener(null);
    viewLoginButton = null;
    viewSignUpBtn.setOnClickListener(null);
    viewSignUpBtn = null;
    viewParent.setOnClickListener(null);
    viewParent = null;
    viewLoginBtn.setOnClickListener(null);
    viewLoginBtn = null;
    viewFbBtn.setOnClickListener(null);
    viewFbBtn = null;
  }
}
