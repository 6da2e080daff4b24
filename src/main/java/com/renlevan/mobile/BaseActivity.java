/*
 * Checks the Google Play subscription state for the home screen and routes the user to the
 * subscription screen when nothing is owned. The flow runs in a fixed order: initPurchaseHistory
 * builds the BillingManager, a successful setup calls onManagerReady, and that queries purchase
 * history and then active subscriptions through getBillingManager. If subscriptions are found,
 * each is acknowledged and the newest one's SKU and token are saved to preferences before
 * AppUtils.appSubscription runs. The class also shows a logout dialog for an ended session and a
 * delayed in-app review prompt.
 */
package com.renlevan.mobile;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.renlevan.mobile.activity.HomeActivity;
import com.renlevan.mobile.api.ServiceGenerator;
import com.renlevan.mobile.billing.BillingManager;
import com.renlevan.mobile.billing.BillingProvider;
import com.renlevan.mobile.splash.IntroActivity;

import customcontrols.StoreKitHelper;

import infrastructure.AppComman;
import infrastructure.AppUtils;
import infrastructure.MyPreference;

import java.util.Collections;
import java.util.List;

public class BaseActivity extends AppCompatActivity implements BillingProvider {
    private Handler handler = new Handler();
    private static final String TAG = BaseActivity.class.getSimpleName();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    /**
     * Set to this activity once billing setup succeeds, so calls through it reach the
     * mBillingManager field below.
     */
    private BillingProvider mBillingProvider;
    /**
     * Stays null until initPurchaseHistory runs, so getBillingManager and the purchase handlers
     * depend on that call happening first.
     */
    private BillingManager mBillingManager;

    /**
     * Must be called before any billing query; the setup result arrives later through the
     * listener, not when this method returns.
     */
    protected void initPurchaseHistory(HomeActivity activity) {
        final BillingClientStateListener billingClientStateListener = new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // Any setup code other than OK stops the flow silently, with no error logged and
                // no subscription screen opened.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    onManagerReady(BaseActivity.this);
                }
            }

            @Override
            public void onBillingServiceDisconnected() {

            }
        };
        mBillingManager = new BillingManager(activity, billingClientStateListener);
    }


    /**
     * Gets the manager through the BillingProvider interface rather than the field directly; here
     * the provider is always this activity.
     */
    private void onManagerReady(BillingProvider billingProvider) {
        this.mBillingProvider = billingProvider;
        checkPurchaseHistory();
    }

    /**
     * Runs two queries in turn: purchase history first, then active subscriptions only when the
     * history is not empty.
     */
    private void checkPurchaseHistory() {
        final PurchaseHistoryResponseListener mListener = new PurchaseHistoryResponseListener() {
            @Override
            public void onPurchaseHistoryResponse(@NonNull BillingResult billingResult, @Nullable List<PurchaseHistoryRecord> list) {
                // A null list is treated like an empty history and opens the subscription screen
                // without checking the response code.
                if (list != null) {
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        // An empty history means the user never bought anything, so the active
                        // subscription query is skipped.
                        if (list.size() == 0) {
                            openSub();
                        } else {
                            final PurchasesUpdatedListener listener = new PurchasesUpdatedListener() {
                                @Override
                                public void onPurchasesUpdated(BillingResult billingResult, @Nullable List<Purchase> purchases) {
                                    if (purchases != null) {
                                        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                                            if (purchases.size() == 0) {
                                                openSub();
                                            } else {
                                                // Acknowledges every active purchase before saving,
                                                // whatever its purchase time.
                                                for (final Purchase purchase : purchases) {
                                                    mBillingManager.acknowledge(purchase);
                                                }
                                                // Sorting by purchase time ascending puts the newest
                                                // purchase last; with times 100 and 200, the
                                                // purchase at 200 supplies the saved SKU and token.
                                                Collections.sort(purchases, (p1, p2) -> Long.compare(p1.getPurchaseTime(), p2.getPurchaseTime()));
                                                AppComman.getInstance(BaseActivity.this).setString(MyPreference.inAppPurchasePackage, "com.renlevan.mobile");
                                                AppComman.getInstance(BaseActivity.this).setString(MyPreference.inAppPurchaseSubscriptionId, purchases.get(purchases.size() - 1).getSku());
                                                AppComman.getInstance(BaseActivity.this).setString(MyPreference.inAppPurchaseToken, purchases.get(purchases.size() - 1).getPurchaseToken());
                                                AppUtils.appSubscription(BaseActivity.this);
                                            }
                                        } else {
                                            final int responseCode = billingResult.getResponseCode();
                                            displayAnErrorIfNeeded(responseCode);
                                        }
                                    } else {
                                        openSub();
                                    }
                                }
                            };
                            mBillingProvider
                                    .getBillingManager()
                                    .queryActiveSubs(listener);
                        }
                    } else {
                        // A history error only logs the code; the subscription screen is not
                        // opened in this case.
                        int responseCode = billingResult.getResponseCode();
                        displayAnErrorIfNeeded(responseCode);
                    }
                } else {
                    openSub();
                }
            }
        };

        mBillingProvider
                .getBillingManager()
                .queryPurchaseHistory(mListener);
    }

    /**
     * The slide-up animation has to be set right after the subscription activity starts so it
     * applies to that transition.
     */
    private void openSub() {
        AppUtils.openSubscriptionActivity(BaseActivity.this, false, false);
        overridePendingTransition(R.anim.slide_in_up, R.anim.stay);
    }

    /**
     * Only writes to the log and shows nothing to the user; codes missing from the switch produce
     * no output at all.
     */
    private void displayAnErrorIfNeeded(int responseCode) {
        // Skips logging once the activity is closing, because a late billing callback may arrive
        // after the user has left.
        if (isFinishing()) {
            Log.i(TAG, "No need to show an error - activity is finishing already");
            return;
        }
        switch (responseCode) {
            case BillingClient.BillingResponseCode.OK:
                Log.e(TAG, "BillingResponse during SKUs detail: OK");
                break;
            case BillingClient.BillingResponseCode.USER_CANCELED:
                Log.e(TAG, "BillingResponse during SKUs detail: USER_CANCELED");
                break;
            case BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE:
                Log.e(TAG, "BillingResponse during SKUs detail: SERVICE_UNAVAILABLE");
                break;
            case BillingClient.BillingResponseCode.BILLING_UNAVAILABLE:
                Log.e(TAG, "BillingResponse during SKUs detail: BILLING_UNAVAILABLE");
                break;
            case BillingClient.BillingResponseCode.ITEM_UNAVAILABLE:
                Log.e(TAG, "BillingResponse during SKUs detail: ITEM_UNAVAILABLE");
                break;
            case BillingClient.BillingResponseCode.DEVELOPER_ERROR:
                Log.e(TAG, "BillingResponse during SKUs detail: DEVELOPER_ERROR");
                break;
            case BillingClient.BillingResponseCode.ERROR:
                Log.e(TAG, "BillingResponse during SKUs detail: ERROR");
                break;
            case BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED:
                Log.e(TAG, "BillingResponse during SKUs detail: FEATURE_NOT_SUPPORTED");
                break;
            case BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED:
                Log.e(TAG, "BillingResponse during SKUs detail: ITEM_ALREADY_OWNED");
                break;
            case BillingClient.BillingResponseCode.ITEM_NOT_OWNED:
                Log.e(TAG, "BillingResponse during SKUs detail: ITEM_NOT_OWNED");
                break;
            case BillingClient.BillingResponseCode.SERVICE_DISCONNECTED:
                Log.e(TAG, "BillingResponse during SKUs detail: SERVICE_DISCONNECTED");
                break;

        }


    }

    @Override
    public BillingManager getBillingManager() {
        return mBillingManager;
    }

    /**
     * Releases the billing connection; it does nothing if initPurchaseHistory was never called.
     */
    protected void onDestroyHomeActivity() {
        if (mBillingManager != null) {
            mBillingManager.destroy();
        }

    }


    /**
     * OK with purchases appends them to the manager's stored list, and USER_CANCELED with
     * purchases replaces the list. Every other case, including OK with an empty list, goes to the
     * logging path.
     */
    public void onPurchasesUpdated(int resultCode, List<Purchase> purchases) {
        if (resultCode == BillingClient.BillingResponseCode.OK && purchases != null && purchases.size() > 0) {
            getBillingManager().getPurchaseItems().getPurchasesList().addAll(purchases);
        }
        else if (resultCode == BillingClient.BillingResponseCode.USER_CANCELED && purchases != null && purchases.size() > 0) {
            // Clears the list before adding so the stored list holds exactly the purchases given
            // in this call.
            final Purchase.PurchasesResult purchases1 = getBillingManager().getPurchaseItems();
            purchases1.getPurchasesList().clear();
            purchases1.getPurchasesList().addAll(purchases);
        }
        else {
            displayAnErrorIfNeeded(resultCode);
        }
    }


    /**
     * Ends the local session only when the user taps Logout; the dialog has no other button.
     */
    public void sessionTerminate(String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(BaseActivity.this);
        builder.setTitle(getResources().getString(R.string.app_name));
        builder.setIcon(R.mipmap.ic_launcher);
        builder.setMessage(msg);
        builder.setPositiveButton("Logout", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                // Clears the preferences and the service cache before moving to the intro screen,
                // so the next screen starts without the old user's data.
                AppComman.getInstance(BaseActivity.this).clearPreference();


                ServiceGenerator.clearAllCache();
                dialog.dismiss();
                Intent intent = new Intent(BaseActivity.this, IntroActivity.class);
                startActivity(intent);
                // Finishes every activity in this task below the current one, so Back cannot
                // return to a logged-in screen.
                finishAffinity();

            }
        });
        builder.show();

    }

    /**
     * Waits 3000 ms before asking the review helper to show its prompt.
     */
    public void showAppRaterDialog() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Checked after the delay because the activity may have closed during the 3000 ms
                // wait.
                if (!isFinishing())
                    StoreKitHelper.displayStoreKitReviewIfAppropriate(BaseActivity.this);
            }
        }, 3000);
    }
}
