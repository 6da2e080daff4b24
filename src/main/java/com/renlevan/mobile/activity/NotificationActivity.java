/*
 * Loads the notifications for the user id held by AppComman and lists them in a vertical
 * RecyclerView, or shows an empty-state image instead. onCreate binds the views and starts a
 * single request. The Retrofit callback hides the GIF spinner, re-enables touches, and then either
 * builds the adapter or reveals noData. The in-flight Call is kept in a field so onDestroy can
 * cancel it, and the failure callback ignores that cancellation. Being offline before the request,
 * or a transport failure, ends in a dialog that finishes the screen.
 */
package com.renlevan.mobile.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cunoraz.gifview.library.GifView;
import com.google.gson.Gson;
import com.renlevan.mobile.BaseActivity;
import com.renlevan.mobile.R;
import com.renlevan.mobile.adapter.NotifiactionAdapter;
import com.renlevan.mobile.api.RenleVanService;
import com.renlevan.mobile.api.ServiceGenerator;
import com.renlevan.mobile.apientity.NotificationObject;
import com.renlevan.mobile.apiresponse.NotificationResponse;

import infrastructure.AppComman;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotificationActivity extends BaseActivity {

    @BindView(R.id.notificationRecycleView)
    RecyclerView notificationRecycleView;

    @BindView(R.id.className)
    TextView className;

    @BindView(R.id.left)
    TextView backBtn;

    @BindView(R.id.progressBar)
    GifView progressBar;

    @BindView(R.id.noData)
    ImageView noData;

    NotifiactionAdapter notifiactionAdapter;

    /**
     * Raw Retrofit call, kept so onDestroy can cancel it. It stays null when the device was
     * offline and no request was sent.
     */
    Call call;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.notification_activity);
        // Must run after setContentView, because binding looks the views up in the inflated
        // layout; every @BindView field is null before this.
        ButterKnife.bind(NotificationActivity.this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        notificationRecycleView.setLayoutManager(layoutManager);

        className.setText(getString(R.string.notifiaction));

        backBtn.setVisibility(View.VISIBLE);

        // The fetch starts once per creation, so a recreated activity, for example after rotation,
        // sends a new request.
        callGetNOtification();
    }

    @OnClick(R.id.left)
    void setBackBtn() {
        onBackPressed();
    }

    private void callGetNOtification() {
        // The spinner and touch lock are only set up when a request will actually be sent.
        if (AppComman.getInstance(NotificationActivity.this).isConnectingToInternet(NotificationActivity.this)) {
            progressBar.setVisibility(View.VISIBLE);

            // Blocks touches on the window while loading; both callbacks clear the lock again so
            // the screen does not stay frozen.
            AppComman.getInstance(NotificationActivity.this).setNonTouchableFlags(NotificationActivity.this);

            // The raw Call declares no response type, so onResponse has to cast body() to
            // NotificationResponse.
            call = ServiceGenerator.createService(RenleVanService.class).callNotification(AppComman.getInstance(NotificationActivity.this).getUserID());

            call.enqueue(new Callback() {
                @Override
                public void onResponse(Call call, Response response) {
                    // Retrofit's body() is null for non-2xx responses, which falls through to the
                    // outer else and shows noData.
                    NotificationResponse allNotifyListResponse = (NotificationResponse) response.body();
                    progressBar.setVisibility(View.GONE);

                    Log.i("getNotification_url::->", call.request().url().toString());
                    Log.i("notiResponse::->", new Gson().toJson(allNotifyListResponse));

                    AppComman.getInstance(NotificationActivity.this).clearNonTouchableFlags(NotificationActivity.this);

                    // Only success == 1 with a non-empty list fills the adapter. Any other success
                    // value, an empty list or a null body shows the noData image.
                    if (allNotifyListResponse != null) {
                        if (allNotifyListResponse.getSuccess() == 1) {
                            if (allNotifyListResponse.getNotificationObjectArrayList().size() != 0) {

                                noData.setVisibility(View.GONE);
                                setAdapter(allNotifyListResponse.getNotificationObjectArrayList());
                            } else {
                                noData.setVisibility(View.VISIBLE);
                            }
                        } else {
                            noData.setVisibility(View.VISIBLE);
                        }
                    } else {
                        noData.setVisibility(View.VISIBLE);

                    }
                }

                @Override
                public void onFailure(Call call, Throwable t) {
                    // onDestroy's cancel ends here too, when the screen is already gone.
                    if (call.isCanceled()) {
                        return;
                    }
                    AppComman.getInstance(NotificationActivity.this).clearNonTouchableFlags(NotificationActivity.this);
                    progressBar.setVisibility(View.GONE);
                    // The dialog finishes the activity, so a failed load leaves the screen rather
                    // than showing an empty list.
                    AppComman.getInstance(NotificationActivity.this).showDialogWithFinish(NotificationActivity.this, getString(R.string.noNotificationFound));
                }
            });
        } else {
            progressBar.setVisibility(View.GONE);
            AppComman.getInstance(NotificationActivity.this).clearNonTouchableFlags(NotificationActivity.this);
            AppComman.getInstance(NotificationActivity.this).showDialogWithFinish(NotificationActivity.this, getResources().getString(R.string.internetFail));
        }
    }

    private void setAdapter(ArrayList<NotificationObject> notiListEntityArrayList) {
        // Each call builds a fresh adapter over the given list and replaces any previous one.
        notifiactionAdapter = new NotifiactionAdapter(NotificationActivity.this, notiListEntityArrayList);
        notificationRecycleView.setAdapter(notifiactionAdapter);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (call != null) {
            call.cancel();
        }
    }
}
