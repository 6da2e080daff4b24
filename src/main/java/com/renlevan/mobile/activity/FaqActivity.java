/*
 * Shows a list of frequently asked questions fetched from the server. onCreate binds the views,
 * sets up the toolbar with a back arrow, and then calls callFaqApi. That method blocks touches and
 * shows a progress GIF while an asynchronous Retrofit request runs. On success, the returned
 * entries replace faqObjectList and a new FaqAdapter is set on the list. Every other outcome hides
 * the progress indicator, restores touch and shows an error dialog. The touch flags set at the
 * start are cleared on each branch, so the screen does not stay locked.
 */
package com.renlevan.mobile.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cunoraz.gifview.library.GifView;
import com.renlevan.mobile.BaseActivity;
import com.renlevan.mobile.R;
import com.renlevan.mobile.adapter.FaqAdapter;
import com.renlevan.mobile.api.RenleVanService;
import com.renlevan.mobile.api.RetrofitCallback;
import com.renlevan.mobile.api.ServiceGenerator;
import com.renlevan.mobile.apientity.FaqObject;
import com.renlevan.mobile.apiresponse.FaqInterface;
import com.renlevan.mobile.apiresponse.FaqResponse;

import infrastructure.AppComman;

import java.io.IOException;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FaqActivity extends BaseActivity {
    @BindView(R.id.toolbar_top)
    Toolbar toolbar;
    @BindView(R.id.lv_faq)
    ListView lv_faq;
    @BindView(R.id.progressBar)
    GifView progressBar;
    /**
     * Holds the most recently enqueued request and is reassigned on each callFaqApi.
     */
    Call call;
    private FaqAdapter faqAdapter;
    /**
     * Backing list handed to the adapter. It is cleared and refilled on each successful response,
     * so repeat loads do not duplicate entries.
     */
    private ArrayList<FaqObject> faqObjectList = new ArrayList<FaqObject>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faq);
        // Must run after setContentView, so the annotated fields can be found in the inflated
        // layout.
        ButterKnife.bind(this);

        // The title goes on a TextView inside the toolbar, and the built-in title is hidden below
        // so it does not appear twice.
        TextView textView = (TextView) toolbar.findViewById(R.id.toolbar_title);
        textView.setText(getString(R.string.faq));
        toolbar.setNavigationIcon(R.drawable.icn_back_black);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        callFaqApi();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Returning true tells the framework the up navigation was handled.
        onBackPressed();
        return true;
    }

    /* Calling FAQ Api */
    private void callFaqApi() {
        AppComman.getInstance(FaqActivity.this).setNonTouchableFlags(FaqActivity.this);
        progressBar.setVisibility(View.VISIBLE);
        // When offline, the request is skipped and the else branch undoes the loading state.
        if (AppComman.getInstance(FaqActivity.this).isConnectingToInternet(FaqActivity.this)) {
            RenleVanService renleVanService = ServiceGenerator.createService(RenleVanService.class);
            call = renleVanService.callFaqApi();
            call.enqueue(new RetrofitCallback(FaqActivity.this, new Callback() {
                @Override
                public void onResponse(Call call, Response response) {
                    progressBar.setVisibility(View.GONE);
                    AppComman.getInstance(FaqActivity.this).clearNonTouchableFlags(FaqActivity.this);

                    if (response != null) {
                        FaqResponse faqResponse = (FaqResponse) response.body();
                        // A body counts as success only when getSuccess returns 1. Any other value
                        // shows the server's own error text.
                        if (faqResponse != null && faqResponse.getSuccess() == 1) {
                            faqObjectList.clear();
                            FaqInterface faqInterface = faqResponse.getFaqInterface();
                            faqObjectList.addAll(faqInterface.getFaqObjectArrayList());
                            faqAdapter = new FaqAdapter(FaqActivity.this, R.layout.layout_faq, faqObjectList);
                            lv_faq.setAdapter(faqAdapter);
                        } else {
                            if (faqResponse != null) {
                                AppComman.getInstance(FaqActivity.this).showDialog(FaqActivity.this, faqResponse.getError());
                            } else {
                                AppComman.getInstance(FaqActivity.this).showDialog(FaqActivity.this, getResources().getString(R.string.serverError));
                            }
                        }
                    } else {
                        AppComman.getInstance(FaqActivity.this).showDialog(FaqActivity.this, getResources().getString(R.string.serverError));
                    }
                }

                @Override
                public void onFailure(Call call, Throwable t) {
                    progressBar.setVisibility(View.GONE);
                    AppComman.getInstance(FaqActivity.this).clearNonTouchableFlags(FaqActivity.this);
                    // An IOException signals a network problem, so the user is asked to check the
                    // connection. Other throwables get the generic server error.
                    if (t instanceof IOException) {
                        AppComman.getInstance(FaqActivity.this).showDialog(FaqActivity.this, getResources().getString(R.string.checkConnection));
                    } else {
                        AppComman.getInstance(FaqActivity.this).showDialog(FaqActivity.this, getResources().getString(R.string.serverError));
                    }
                }
            }));
        } else {
            progressBar.setVisibility(View.GONE);
            AppComman.getInstance(FaqActivity.this).clearNonTouchableFlags(FaqActivity.this);
            // This dialog overload takes a title as well as a message.
            AppComman.getInstance(FaqActivity.this).showDialog(FaqActivity.this, getResources().getString(R.string.internetFailTitle), getResources().getString(R.string.internetFail));
        }
    }
}
