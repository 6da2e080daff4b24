package com.renlevan.mobile.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;
import com.microsoft.appcenter.AppCenter;
import com.microsoft.appcenter.analytics.Analytics;
import com.microsoft.appcenter.crashes.Crashes;
import com.renlevan.mobile.R;
import com.splunk.mint.Mint;

import infrastructure.AppComman;
import infrastructure.AppUtils;

/**
 * Entry screen that starts the SDKs and reads any pending dynamic link. It then routes to
 * HomeActivity or SeconderySplashActivity and finishes.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //initialize tools
        Mint.initAndStartSession(getApplication(), "YOUR_MINT_API_KEY");

        //initialize app center
        AppCenter.start(getApplication(), getString(R.string.app_center_key),
                Analytics.class, Crashes.class);

        // navigate() runs on both success and failure, so this screen always moves on. The
        // listeners are not tied to this activity, so they still fire if it was stopped meanwhile.
        FirebaseDynamicLinks.getInstance()
                .getDynamicLink(getIntent())
                .addOnSuccessListener(new OnSuccessListener<PendingDynamicLinkData>() {
                    @Override
                    public void onSuccess(PendingDynamicLinkData pendingDynamicLinkData) {
                        // Get deep link from result (may be null if no link is found)
                        Uri deepLink = null;
                        if (pendingDynamicLinkData != null) {
                            deepLink = pendingDynamicLinkData.getLink();
                        }
                        // getBooleanQueryParameter is false when invitedby is absent, "false" or
                        // "0". A referrer is stored only for other values.
                        if (deepLink != null && deepLink.getBooleanQueryParameter("invitedby", false)) {
                            String referrerUid = deepLink.getQueryParameter("invitedby");

                            AppComman.getInstance(MainActivity.this).setReferrer(referrerUid);
                        }
                        navigate();
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        Log.w("Dynamic Link", "getDynamicLink:onFailure", e);
                        navigate();
                    }
                });
    }

    private void navigate() {

        // Set before the next activity starts so it can see the static flag.
        if (getIntent() != null && getIntent().getBooleanExtra("FROM_NOTIFICATION", false)) {
            AppComman.isFromNotification = true;
        }
        AppUtils.alarm(true, this);
        if (AppComman.getInstance(this).isUserLogIn()) {
            startActivity(new Intent(MainActivity.this, HomeActivity.class));
        } else {
            startActivity(new Intent(MainActivity.this, SeconderySplashActivity.class));
        }
        // Finished so Back does not return to this routing screen.
        finish();
    }
}
