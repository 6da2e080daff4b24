/*
 * Connects ChangePasswordActivity's annotated fields and handlers to views found under a source
 * view, which defaults to the window's decor view. Each required view is looked up and cast by id,
 * and a lookup fails with the quoted field description if the view is missing or has the wrong
 * type. Both password fields get a TextWatcher that calls changedTextOnPassword on every change,
 * and the submit view gets a debounced click listener that calls submitBtn. The views and watchers
 * are kept so unbind can detach them and null the activity's fields; unbind may run only once.
 */
package com.renlevan.mobile.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cunoraz.gifview.library.GifView;
import com.google.android.material.textfield.TextInputLayout;
import com.renlevan.mobile.R;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null target marks the bindings as already released.
     */
    private ChangePasswordActivity target;

    /**
     * The exact watcher instances are kept because removeTextChangedListener only removes the same
     * object that was added.
     */
    private View view2131362207;
    private TextWatcher view2131362207TextWatcher;
    private View view2131361953;
    private TextWatcher view2131361953TextWatcher;
    private View view2131362631;

    public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
        // Using the decor view lets lookups cover the whole window, toolbar included.
        this(target, target.getWindow().getDecorView());
    }

    public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_top, "field 'toolbar'", Toolbar.class);
        target.text_input_old = Utils.findRequiredViewAsType(source, R.id.text_input_old, "field 'text_input_old'", TextInputLayout.class);
        target.text_input_password = Utils.findRequiredViewAsType(source, R.id.text_input_password, "field 'text_input_password'", TextInputLayout.class);
        // One lookup serves both the field and the watcher: the view is cast for oldPassword and
        // also kept uncast in view2131362207.
        view = Utils.findRequiredView(source, R.id.etPassword, "field 'oldPassword' and method 'changedTextOnPassword'");
        target.oldPassword = Utils.castView(view, R.id.etPassword, "field 'oldPassword'", EditText.class);
        view2131362207 = view;
        view2131362207TextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.changedTextOnPassword();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(view2131362207TextWatcher);
        view = Utils.findRequiredView(source, R.id.password, "field 'newPassword' and method 'changedTextOnPassword'");
        target.newPassword = Utils.castView(view, R.id.password, "field 'newPassword'", EditText.class);
        view2131361953 = view;
        view2131361953TextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The new-password field uses its own watcher, so a change in either field
                // recomputes the button state.
                target.changedTextOnPassword();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(view2131361953TextWatcher);
        view = Utils.findRequiredView(source, R.id.submitBtn, "field 'submitBtn' and method 'submitBtn'");
        target.submitBtn = Utils.castView(view, R.id.submitBtn, "field 'submitBtn'", TextView.class);
        view2131362631 = view;
        // A debounced listener ignores rapid repeat taps, so a quick double tap runs submitBtn
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.submitBtn();
            }
        });
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", GifView.class);
    }

    @Override
    public void unbind() {
        ChangePasswordActivity target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.text_input_old = null;
        target.text_input_password = null;
        target.oldPassword = null;
        target.newPassword = null;
        target.submitBtn = null;
        target.progressBar = null;

        ((TextView) view2131362207).removeTextChangedListener(view2131362207TextWatcher);
        view2131362207TextWatcher = null;
        view2131362207 = null;
        ((TextView) view2131361953).removeTextChangedListener(view2131361953TextWatcher);
        view2131361953TextWatcher = null;
        view2131361953 = null;
        view2131362631.setOnClickListener(null);
        view2131362631 = null;
    }
}
