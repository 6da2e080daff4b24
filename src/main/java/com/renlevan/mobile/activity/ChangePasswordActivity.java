/*
 * Lets a signed-in user change their password. Both fields are validated as the user types, and
 * the submit button stays dimmed and disabled until both pass. A tap, or the keyboard's Go action
 * on the new-password field, validates again with errors shown, then posts the stored user id with
 * the old and new passwords. While the request runs, the progress GIF is visible and AppComman's
 * non-touchable flags are set. Every outcome except a cancelled call hides the GIF and clears the
 * flags before a dialog appears, and the pending call is kept in a field so onDestroy can cancel
 * it.
 */
package com.renlevan.mobile.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cunoraz.gifview.library.GifView;
import com.google.android.material.textfield.TextInputLayout;
import com.renlevan.mobile.BaseActivity;
import com.renlevan.mobile.R;
import com.renlevan.mobile.api.RenleVanService;
import com.renlevan.mobile.api.RetrofitCallback;
import com.renlevan.mobile.api.ServiceGenerator;
import com.renlevan.mobile.apientity.ChangePasswordEntity;
import com.renlevan.mobile.apiresponse.CommonResponse;

import infrastructure.AppComman;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangePasswordActivity extends BaseActivity {

    @BindView(R.id.text_input_old)
    TextInputLayout text_input_old;
    @BindView(R.id.text_input_password)
    TextInputLayout text_input_password;
    @BindView(R.id.etPassword)
    EditText oldPassword;
    @BindView(R.id.password)
    EditText newPassword;
    @BindView(R.id.submitBtn)
    TextView submitBtn;
    @BindView(R.id.progressBar)
    GifView progressBar;
    @BindView(R.id.toolbar_top)
    Toolbar toolbar;

    /**
     * Holds the latest change-password request. It is null until a submit reaches the online
     * branch and is replaced by each later submit, so onDestroy cancels only the newest one.
     */
    Call call;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);

        ButterKnife.bind(this);

        TextView toolbar_title = (TextView) toolbar.findViewById(R.id.toolbar_title);
        toolbar_title.setText(getString(R.string.change_password));
        toolbar.setNavigationIcon(R.drawable.icn_back_black);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // The button starts at 40% opacity and disabled; changedTextOnPassword then switches it
        // between 0.4 and 1.0 as the fields change.
        submitBtn.setAlpha((float) 0.4);
        submitBtn.setEnabled(false);

        // Leaving the old-password field while it is empty shows its error at once; the
        // new-password field gets no check when it loses focus.
        oldPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    isOldPasswordValid(oldPassword.getText().toString().trim(), true);
                }
            }
        });
        // The Go action runs the same path as tapping submit, even while the button is disabled,
        // so submitBtn() still applies both validations.
        newPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Identifier of the action. This will be either the identifier you supplied,
                // or EditorInfo.IME_NULL if being called due to the enter key being pressed.
                if (actionId == EditorInfo.IME_ACTION_GO) {
                    submitBtn();
                    return true;
                }
                // Returning false leaves every other action, including the Enter key's IME_NULL,
                // to the default handling.
                return false;
            }
        });
    }

    /**
     * Returns false only for an empty string; any non-empty text counts as valid. With isShowError
     * false, an empty value fails silently and leaves any shown error in place. A non-empty value
     * always clears the error, whatever isShowError is.
     */
    private boolean isOldPasswordValid(String password, boolean isShowError) {
        if (TextUtils.isEmpty(password)) {
            if (isShowError) {
                // The layout's second child is shown with the error and hidden when the error
                // clears; the count check skips this unless the layout has exactly two children.
                if (text_input_old.getChildCount() == 2) {
                    text_input_old.getChildAt(1).setVisibility(View.VISIBLE);
                }
                text_input_old.setError(getString(R.string.passwordEmpty));
            }
            return false;
        } else {
            if (text_input_old.getChildCount() == 2) {
                text_input_old.getChildAt(1).setVisibility(View.GONE);
            }
            text_input_old.setError(null);
        }
        return true;
    }

    /**
     * Follows the same pattern with a length rule on the trimmed text. For example, "" fails as
     * empty, "abc12" (5 chars) fails with passwordValidation, and "abc123" passes. Unlike the
     * empty case, the short-length error is shown even when isShowError is false, so it appears
     * live while typing.
     */
    private boolean isNewPasswordValid(String password, boolean isShowError) {
        if (TextUtils.isEmpty(password)) {
            if (isShowError) {
                if (text_input_password.getChildCount() == 2) {
                    text_input_password.getChildAt(1).setVisibility(View.VISIBLE);
                }
                text_input_password.setError(getString(R.string.passwordEmpty));
            }
            return false;
        } else if (password.length() < 6) {
            if (text_input_password.getChildCount() == 2) {
                text_input_password.getChildAt(1).setVisibility(View.VISIBLE);
            }
            text_input_password.setError(getString(R.string.passwordValidation));
            return false;
        } else {
            if (text_input_password.getChildCount() == 2) {
                text_input_password.getChildAt(1).setVisibility(View.GONE);
            }
            text_input_password.setError(null);
        }
        return true;
    }

    // Called by the view binding whenever either password field changes
    public void changedTextOnPassword() {
        // && short-circuits here: while the old password is empty, the new password is not
        // checked, and its error state is not updated on that keystroke.
        if (isOldPasswordValid(oldPassword.getText().toString().trim(), false) && isNewPasswordValid(newPassword.getText().toString().trim(), false)) {
            submitBtn.setAlpha((float) 1.0);
            submitBtn.setEnabled(true);
        } else {
            submitBtn.setAlpha((float) 0.4);
            submitBtn.setEnabled(false);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Makes the toolbar's back arrow act like the system back key.
        onBackPressed();
        return true;
    }

    @OnClick(R.id.submitBtn)
    void submitBtn() {
        // Both values are trimmed, so leading and trailing spaces are never sent.
        String passwordStr = oldPassword.getText().toString().trim();
        String newPasswordStr = newPassword.getText().toString().trim();
        // With both checks short-circuited, an empty old password means the new password's error
        // is not shown until a later tap.
        if (isOldPasswordValid(passwordStr, true) && isNewPasswordValid(newPasswordStr, true)) {
            callChangePasswordApi(passwordStr, newPasswordStr);
        }
    }

    private void callChangePasswordApi(String passwordStr, String newPasswordStr) {
        // Touch blocking and the GIF are set before the connectivity check, so the offline branch
        // has to undo both itself.
        AppComman.getInstance(this).setNonTouchableFlags(ChangePasswordActivity.this);
        progressBar.setVisibility(View.VISIBLE);

        if (AppComman.getInstance(this).isConnectingToInternet(this)) {
            RenleVanService renleVanService = ServiceGenerator.createService(RenleVanService.class);
            // Builds the payload from the stored user id and the trimmed old and new passwords, in
            // that order.
            call = renleVanService.callChangePassword(new ChangePasswordEntity(AppComman.getInstance(ChangePasswordActivity.this).getUserID(), passwordStr, newPasswordStr));

            call.enqueue(new RetrofitCallback<>(this, new Callback<CommonResponse>() {

                @Override
                public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                    progressBar.setVisibility(View.GONE);
                    AppComman.getInstance(ChangePasswordActivity.this).clearNonTouchableFlags(ChangePasswordActivity.this);
                    if (response != null) {
                        CommonResponse commonResponse = response.body();
                        // A success value of 1 shows the resetPassword text through
                        // showDialogWithFinish. Any other value shows the server's error text. A
                        // null body, which Retrofit returns for non-2xx statuses, falls back to
                        // serverError.
                        if (commonResponse != null && commonResponse.getSuccess() == 1) {

                            AppComman.getInstance(ChangePasswordActivity.this).showDialogWithFinish(ChangePasswordActivity.this, getString(R.string.resetPassword));

                        } else if (commonResponse != null) {
                            AppComman.getInstance(ChangePasswordActivity.this).showDialog(ChangePasswordActivity.this, commonResponse.getError());
                        } else {
                            AppComman.getInstance(ChangePasswordActivity.this).showDialog(ChangePasswordActivity.this, getResources().getString(R.string.serverError));
                        }
                    } else {
                        AppComman.getInstance(ChangePasswordActivity.this).showDialog(ChangePasswordActivity.this, getResources().getString(R.string.serverError));
                    }
                }

                @Override
                public void onFailure(Call<CommonResponse> call, Throwable t) {
                    // onDestroy's cancel ends here too, when the screen is already gone.
                    if (call.isCanceled()) {
                        return;
                    }
                    progressBar.setVisibility(View.GONE);
                    AppComman.getInstance(ChangePasswordActivity.this).clearNonTouchableFlags(ChangePasswordActivity.this);

                    // In Retrofit, an IOException means a network-level failure such as a timeout
                    // or dropped connection, so it gets checkConnection; any other throwable, such
                    // as a conversion error, gets serverError.
                    if (t instanceof IOException) {
                        AppComman.getInstance(ChangePasswordActivity.this).showDialog(ChangePasswordActivity.this, getResources().getString(R.string.checkConnection));
                    } else {
                        AppComman.getInstance(ChangePasswordActivity.this).showDialog(ChangePasswordActivity.this, getResources().getString(R.string.serverError));
                    }
                }
            }));

        } else {
            progressBar.setVisibility(View.GONE);
            AppComman.getInstance(this).clearNonTouchableFlags(ChangePasswordActivity.this);

            // When offline, the two-string showDialog form is used, with a title and a message.
            AppComman.getInstance(this).showDialog(ChangePasswordActivity.this, getResources().getString(R.string.internetFailTitle), getResources().getString(R.string.internetFail));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // call stays null if no submit ever reached the online branch, hence the check.
        if (call != null) {
            call.cancel();
        }
    }
}
