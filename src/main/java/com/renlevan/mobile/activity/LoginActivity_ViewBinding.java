/*
 * Wires LoginActivity's view fields and event handlers to the views of its layout, and undoes that
 * wiring later. The constructor looks up each view by id under a source view, stores it in the
 * matching activity field, and attaches debouncing click listeners or text watchers that call back
 * into activity methods. Views that carry a listener are also kept in this binding's own fields,
 * so unbind() can detach exactly those listeners after nulling the activity's fields. unbind() may
 * run only once; a second call throws.
 */
package com.renlevan.mobile.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cunoraz.gifview.library.GifView;
import com.facebook.login.widget.LoginButton;
import com.google.android.material.textfield.TextInputLayout;
import com.renlevan.mobile.R;

/**
 * Holds a strong reference to the activity until unbind() clears it, so keeping this object alive
 * after the activity is gone also keeps the activity reachable.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() treats null as its already-cleared marker.
   */
  private LoginActivity target;

  private View view7f0a0193;

  /**
   * removeTextChangedListener in unbind() needs this same watcher instance, which is why it is
   * stored in a field.
   */
  private TextWatcher view7f0a006eTextWatcher;

  private View view7f0a006e;

  private TextWatcher view7f0a0102TextWatcher;

  private View view7f0a0102;

  private View view7f0a00d1;

  private View view7f0a00e9;

  private View view7f0a0076;

  private View view7f0a00b3;

  private View view7f0a00e8;

  private View view7f0a0313;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // The decor view is the search root, so ids anywhere in the window are found; setContentView
    // must already have run, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the quoted field and method if the id
    // is missing, and castView throws if the view is not the declared type, so a layout mismatch
    // fails here rather than leaving a null field.
    view = Utils.findRequiredView(source, R.id.left, "field 'backBtn' and method 'setBackBtn'");
    target.backBtn = Utils.castView(view, R.id.left, "field 'backBtn'", TextView.class);
    // Kept so unbind() can remove the click listener set just below.
    view7f0a0193 = view;
    // The debouncing listener ignores a repeat click that arrives before the main thread
    // re-enables it, so a fast double tap calls setBackBtn once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setBackBtn();
      }
    });
    target.toolbarText = Utils.findRequiredViewAsType(source, R.id.toolbarText, "field 'toolbarText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.emailAddress, "field 'emailAddress' and method 'changedTextOnEditEmailPassword'");
    target.emailAddress = Utils.castView(view, R.id.emailAddress, "field 'emailAddress'", EditText.class);
    view7f0a006e = view;
    // Only onTextChanged acts: every edit in the email field, including each typed character,
    // calls changedTextOnEditEmailPassword. The other two callbacks are required by the interface
    // and are left empty.
    view7f0a006eTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.changedTextOnEditEmailPassword();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f0a006eTextWatcher);
    // The password field calls the same activity method as the email field, with no text or field
    // argument, so that method cannot tell which of the two fields changed.
    view = Utils.findRequiredView(source, R.id.password, "field 'password' and method 'changedTextOnEditEmailPassword'");
    target.password = Utils.castView(view, R.id.password, "field 'password'", EditText.class);
    view7f0a0102 = view;
    view7f0a0102TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.changedTextOnEditEmailPassword();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f0a0102TextWatcher);
    // login_button and the fbBtn view bound further down both call setFaceBookBtn, so either view
    // starts the same handler.
    view = Utils.findRequiredView(source, R.id.login_button, "field 'login_button' and method 'setFaceBookBtn'");
    target.login_button = Utils.castView(view, R.id.login_button, "field 'login_button'", LoginButton.class);
    view7f0a00d1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setFaceBookBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.loginBtn, "field 'loginBtn' and method 'setlogin'");
    target.loginBtn = Utils.castView(view, R.id.loginBtn, "field 'loginBtn'", Button.class);
    view7f0a00e9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setlogin();
      }
    });
    // From here to indSelectBtn the views only fill activity fields; no listener is attached, so
    // this binding keeps no reference to them and unbind() only nulls them on the activity.
    target.text_input_email = Utils.findRequiredViewAsType(source, R.id.text_input_email, "field 'text_input_email'", TextInputLayout.class);
    target.text_input_password = Utils.findRequiredViewAsType(source, R.id.text_input_password, "field 'text_input_password'", TextInputLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", GifView.class);
    target.popLayout = Utils.findRequiredViewAsType(source, R.id.popLayout, "field 'popLayout'", RelativeLayout.class);
    target.workOutType = Utils.findRequiredViewAsType(source, R.id.workOutType, "field 'workOutType'", LinearLayout.class);
    target.begginerBtn = Utils.findRequiredViewAsType(source, R.id.begginerBtn, "field 'begginerBtn'", TextView.class);
    target.intermediateBtn = Utils.findRequiredViewAsType(source, R.id.intermediateBtn, "field 'intermediateBtn'", TextView.class);
    target.advanceBtn = Utils.findRequiredViewAsType(source, R.id.advanceBtn, "field 'advanceBtn'", TextView.class);
    target.dietaryReq = Utils.findRequiredViewAsType(source, R.id.dietaryReq, "field 'dietaryReq'", LinearLayout.class);
    target.vagBtn = Utils.findRequiredViewAsType(source, R.id.vagBtn, "field 'vagBtn'", TextView.class);
    target.indianBtn = Utils.findRequiredViewAsType(source, R.id.indianBtn, "field 'indianBtn'", TextView.class);
    target.regularBtn = Utils.findRequiredViewAsType(source, R.id.regularBtn, "field 'regularBtn'", TextView.class);
    target.veganBtn = Utils.findRequiredViewAsType(source, R.id.veganBtn, "field 'veganBtn'", TextView.class);
    target.indaianInfluence = Utils.findRequiredViewAsType(source, R.id.indaianInfluence, "field 'indaianInfluence'", LinearLayout.class);
    target.workoutLayout = Utils.findRequiredViewAsType(source, R.id.workoutLayout, "field 'workoutLayout'", LinearLayout.class);
    target.gymImage = Utils.findRequiredViewAsType(source, R.id.gymImage, "field 'gymImage'", ImageView.class);
    target.indRegularBtn = Utils.findRequiredViewAsType(source, R.id.indRegularBtn, "field 'indRegularBtn'", TextView.class);
    target.indVegetarianBtn = Utils.findRequiredViewAsType(source, R.id.indVegetarianBtn, "field 'indVegetarianBtn'", TextView.class);
    target.indEggBtn = Utils.findRequiredViewAsType(source, R.id.indEggBtn, "field 'indEggBtn'", TextView.class);
    target.indSelectBtn = Utils.findRequiredViewAsType(source, R.id.indSelectBtn, "field 'indSelectBtn'", Button.class);
    // rl_parent is bound for its click alone and has no activity field; a tap on it calls
    // setKeyBoardHidden.
    view = Utils.findRequiredView(source, R.id.rl_parent, "method 'setKeyBoardHidden'");
    view7f0a00b3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setKeyBoardHidden();
      }
    });
    view = Utils.findRequiredView(source, R.id.fbBtn, "method 'setFaceBookBtn'");
    view7f0a00e8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setFaceBookBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.forgotPassword, "method 'setForgot'");
    view7f0a0076 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setForgot();
      }
    });
    view = Utils.findRequiredView(source, R.id.signBtn, "method 'setSignBtn'");
    view7f0a0313 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setSignBtn();
      }
    });
  }

  /**
   * Order matters: the target field is cleared first so a repeat call hits the null check and
   * throws, then the activity's view fields are nulled, then each listener is detached from the
   * view that holds it.
   */
  @Override
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;
    target.toolbarText = null;
    target.emailAddress = null;
    target.password = null;
    target.login_button = null;
    target.loginBtn = null;
    target.text_input_email = null;
    target.text_input_password = null;
    target.progressBar = null;
    target.popLayout = null;
    target.workOutType = null;
    target.begginerBtn = null;
    target.intermediateBtn = null;
    target.advanceBtn = null;
    target.dietaryReq = null;
    target.vagBtn = null;
    target.indianBtn = null;
    target.regularBtn = null;
    target.veganBtn = null;
    target.indaianInfluence = null;
    target.workoutLayout = null;
    target.gymImage = null;
    target.indRegularBtn = null;
    target.indVegetarianBtn = null;
    target.indEggBtn = null;
    target.indSelectBtn = null;

    // Detaching the listeners drops the anonymous classes that capture target, so these views no
    // longer keep the activity reachable through them.
    view7f0a0193.setOnClickListener(null);
    view7f0a0193 = null;
    ((TextView) view7f0a006e).removeTextChangedListener(view7f0a006eTextWatcher);
    view7f0a006eTextWatcher = null;
    view7f0a006e = null;
    ((TextView) view7f0a0102).removeTextChangedListener(view7f0a0102TextWatcher);
    view7f0a0102TextWatcher = null;
    view7f0a0102 = null;
    view7f0a00d1.setOnClickListener(null);
    view7f0a00d1 = null;
    view7f0a00e9.setOnClickListener(null);
    view7f0a00e9 = null;
    view7f0a00b3.setOnClickListener(null);
    view7f0a00b3 = null;
    view7f0a00e8.setOnClickListener(null);
    view7f0a00e8 = null;
    view7f0a0076.setOnClickListener(null);
    view7f0a0076 = null;
    view7f0a0313.setOnClickListener(null);
    view7f0a0313 = null;
  }
}
