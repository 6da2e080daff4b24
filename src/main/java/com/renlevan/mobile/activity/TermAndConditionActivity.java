/*
 * Shows one policy document as HTML in a WebView, chosen by the title string passed in the Intent.
 * onCreate sets the toolbar title from the extra and maps it to a type code: the privacy-policy
 * title gives "1", the terms title gives "2", and any other text gives "3". callGetDataApi
 * requests that document, blocking touches and showing the GIF until the reply. The returned HTML
 * is wrapped in a page that uses the bundled font. If the server reports no success or the call
 * fails, a Snackbar shows the reason and the activity finishes; onDestroy cancels the stored call.
 */
package com.renlevan.mobile.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cunoraz.gifview.library.GifView;
import com.google.android.material.snackbar.Snackbar;
import com.renlevan.mobile.BaseActivity;
import com.renlevan.mobile.R;
import com.renlevan.mobile.api.RenleVanService;
import com.renlevan.mobile.api.RetrofitCallback;
import com.renlevan.mobile.api.ServiceGenerator;
import com.renlevan.mobile.apiresponse.PoliciesResponse;

import infrastructure.AppComman;
import infrastructure.MyPreference;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TermAndConditionActivity extends BaseActivity {

    @BindView(R.id.toolbar_top)
    Toolbar toolbar;

    @BindView(R.id.description)
    WebView description;

    @BindView(R.id.progressBar)
    GifView progressBar;

    /**
     * Holds the last enqueued request so onDestroy can cancel it when the screen closes.
     */
    Call call;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.term_condition);

        ButterKnife.bind(this);

        // The title goes into this TextView because the action bar's own title is switched off
        // below.
        TextView mTitle = toolbar.findViewById(R.id.toolbar_title);
        toolbar.setNavigationIcon(R.drawable.icn_back_black);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        if (getIntent() != null) {
            mTitle.setText(getIntent().getStringExtra(MyPreference.className));
            String TYPE;
            // The trimmed title must exactly equal a localized string; a title that matches
            // neither string yields type "3".
            if (mTitle.getText().toString().trim().equals(getString(R.string.privacyPolicy))) {
                TYPE = "1";
            } else if (mTitle.getText().toString().trim().equals(getString(R.string.termAndCondition))) {
                TYPE = "2";
            } else {
                TYPE = "3";
            }
            callGetDataApi(TYPE);
        }
    }

    private void callGetDataApi(String TYPE) {

        AppComman.getInstance(this).setNonTouchableFlags(TermAndConditionActivity.this);
        progressBar.setVisibility(View.VISIBLE);

        if (AppComman.getInstance(TermAndConditionActivity.this).isConnectingToInternet(this)) {

            Call<PoliciesResponse> call;
            RenleVanService mServices = ServiceGenerator.createService(RenleVanService.class);

            // The request carries the user id, the current language and the type code, in that
            // order.
            call = mServices.callPolicyiesApi(AppComman.getInstance(this).getUserID(), AppComman.getInstance(this).getCurrentLanguage(), TYPE);
            // Stored in the field so onDestroy can cancel it.
            this.call = call;

            call.enqueue(new RetrofitCallback<>(TermAndConditionActivity.this, new Callback<PoliciesResponse>() {
                @Override
                public void onResponse(Call<PoliciesResponse> call, Response<PoliciesResponse> response) {

                    Log.i("T&C", call.request().toString());

                    progressBar.setVisibility(View.GONE);
                    AppComman.getInstance(TermAndConditionActivity.this).clearNonTouchableFlags(TermAndConditionActivity.this);

                    if (response != null) {
                        PoliciesResponse responseBody = response.body();
                        if (responseBody != null && responseBody.getSuccess() == 1) {
                            // set the data.
                            String html_data = "<html><head><meta name='viewport' " +
                                    "content='target-densityDpi=device-dpi'/><style>" +
                                    "@font-face {font-family: 'PROXIMANOVASOFT-REGULAR';" +
                                    "src: url('file:///android_asset/PROXIMANOVASOFT-REGULAR.OTF');}" +
                                    "body {font-family: 'PROXIMANOVASOFT-REGULAR';}</style></head>" +
                                    "<body style=\"font-family: PROXIMANOVASOFT-REGULAR\">" + responseBody.getPoliciesDetails() + "</body></html>";
                            description.loadDataWithBaseURL("file:///android_asset/", html_data, "text/html", "UTF-8", null);

                        } else {
                            if (responseBody != null && responseBody.getError() != null) {
                                Snackbar.make(description, responseBody.getError(), Snackbar.LENGTH_SHORT).show();
                            } else {
                                Snackbar.make(description, getString(R.string.serverError), Snackbar.LENGTH_SHORT).show();
                            }

                            // Nothing is shown to the user without a policy, so the screen closes
                            // after the message.
                            finish();
                        }
                    } else {
                        Snackbar.make(description, getString(R.string.serverError), Snackbar.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<PoliciesResponse> call, Throwable t) {
                    progressBar.setVisibility(View.GONE);
                    AppComman.getInstance(TermAndConditionActivity.this).clearNonTouchableFlags(TermAndConditionActivity.this);
                    // An IOException means a network-level failure and is shown as a connection
                    // problem; anything else is reported as a server error.
                    if (t instanceof IOException) {
                        Snackbar.make(description, getString(R.string.checkConnection), Snackbar.LENGTH_SHORT).show();
                    } else {
                        Snackbar.make(description, getString(R.string.serverError), Snackbar.LENGTH_SHORT).show();
                    }

                    finish();
                }
            }));

        } else {
            progressBar.setVisibility(View.GONE);
            AppComman.getInstance(TermAndConditionActivity.this).clearNonTouchableFlags(TermAndConditionActivity.this);
            // When offline no request is made; the dialog variant used here is the one that
            // finishes the activity.
            AppComman.getInstance(TermAndConditionActivity.this).showDialogWithFinish(TermAndConditionActivity.this, getResources().getString(R.string.internetFail));
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // call is null when no request was made, for example when offline.
        if (call != null) {
            call.cancel();
        }
    }
}
