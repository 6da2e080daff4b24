/*
 * Lets a user request a password reset by email. onCreate binds the views and shows the back text
 * in place of the toolbar image. Tapping the forgot button reads the trimmed email and shows an
 * inline error on the input layout if either check fails. Otherwise it calls callForgotPassword,
 * which blocks touches, shows the loading overlay and sends the email to the server
 * asynchronously. A success code shows the reset message through showDialogWithFinish, while
 * failures, offline state and unknown replies show error dialogs. Each path out of the request
 * clears the touch-blocking flags.
 */
package com.renlevan.mobile.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.renlevan.mobile.apientity.ForgotPasswordEntitiy;
import com.renlevan.mobile.apiresponse.CommonResponse;

import infrastructure.AppComman;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForgotPassword extends BaseActivity {

    @BindView(R.id.left)
    TextView backBtn;

    @BindView(R.id.toolbarText)
    ImageView toolbarText;

    @BindView(R.id.forgotInputLayout)
    TextInputLayout forgotInputLayout;

    @BindView(R.id.emailaddress)
    EditText emailaddress;

    @BindView(R.id.progressBarlayout)
    RelativeLayout progressBarlayout;

    @BindView(R.id.progressBar)
    GifView progressBar;

    /**
     * Holds the most recently enqueued reset request.
     */
    Call call;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.forgot_password);
        ButterKnife.bind(this);

        // The shared toolbar shows either the back text or the image, and this screen needs the
        // back text.
        backBtn.setVisibility(View.VISIBLE);
        toolbarText.setVisibility(View.GONE);
    }

    @OnClick(R.id.left)
    void setBackBtn() {
        onBackPressed();
    }

    @OnClick(R.id.forgotButton)
    void setForgotButton() {
        // Trimmed so surrounding spaces neither count as content nor fail the email format check.
        String email = emailaddress.getText().toString().trim();
        // The checks run in order. validation returning true leads to the emailEmpty message, and
        // only then is the format checked, so each tap shows at most one error.
        if (AppComman.getInstance(ForgotPassword.this).validation(email)) {
            forgotInputLayout.setError(getString(R.string.emailEmpty));
        } else if (!AppComman.getInstance(ForgotPassword.this).isEmailValid(email)) {
            forgotInputLayout.setError(getString(R.string.emailValidation));
        } else {
            // Both checks passed, so the trimmed email is sent.
            callForgotPassword(email);
        }
    }

    /* Calling forgot password Api */
    private void callForgotPassword(String email) {
        AppComman.getInstance(ForgotPassword.this).setNonTouchableFlags(ForgotPassword.this);
        // This overlay layout is what the completion branches below hide again.
        progressBarlayout.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);

        if (AppComman.getInstance(ForgotPassword.this).isConnectingToInternet(ForgotPassword.this)) {
            RenleVanService renleVanService = ServiceGenerator.createService(RenleVanService.class);
            call = renleVanService.ForgotPasswordCall(new ForgotPasswordEntitiy(email));
            call.enqueue(new RetrofitCallback(ForgotPassword.this, new Callback() {
                @Override
                public void onResponse(Call call, Response response) {
                    progressBarlayout.setVisibility(View.GONE);
                    AppComman.getInstance(ForgotPassword.this).clearNonTouchableFlags(ForgotPassword.this);

                    if (response != null) {
                        CommonResponse commonResponse = (CommonResponse) response.body();
                        // Success means getSuccess equals 1. A non-null body with any other code
                        // shows the server's error text, and a null body shows the generic server
                        // error.
                        if (commonResponse != null && commonResponse.getSuccess() == 1) {
                            AppComman.getInstance(ForgotPassword.this).showDialogWithFinish(ForgotPassword.this, getResources().getString(R.string.forgotPasswordMsg));
                        } else {
                            if (commonResponse != null) {
                                AppComman.getInstance(ForgotPassword.this).showDialog(ForgotPassword.this, commonResponse.getError());
                            } else {
                                AppComman.getInstance(ForgotPassword.this).showDialog(ForgotPassword.this, getResources().getString(R.string.serverError));
                            }
                        }
                    } else {
                        AppComman.getInstance(ForgotPassword.this).showDialog(ForgotPassword.this, getResources().getString(R.string.serverError));
                    }
                }

                @Override
                public void onFailure(Call call, Throwable t) {
                    progressBarlayout.setVisibility(View.GONE);
                    AppComman.getInstance(ForgotPassword.this).clearNonTouchableFlags(ForgotPassword.this);
                    // An IOException means the request never completed over the network, so a
                    // connection title and message are shown. Other throwables get the generic
                    // error.
                    if (t instanceof IOException) {
                        AppComman.getInstance(ForgotPassword.this).showDialog(ForgotPassword.this, getResources().getString(R.string.internetFailTitle), getResources().getString(R.string.checkConnection));
                    } else {
                        AppComman.getInstance(ForgotPassword.this).showDialog(ForgotPassword.this, getResources().getString(R.string.serverError));
                    }
                }
            }));
        } else {
            // When offline, the loading state set above is undone before the no-internet dialog
            // appears.
            progressBarlayout.setVisibility(View.GONE);
            AppComman.getInstance(ForgotPassword.this).clearNonTouchableFlags(ForgotPassword.this);
            AppComman.getInstance(ForgotPassword.this).showDialog(ForgotPassword.this, getResources().getString(R.string.internetFailTitle), getResources().getString(R.string.internetFail));
        }
    }
}
