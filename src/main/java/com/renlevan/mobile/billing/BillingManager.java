/*
 * Wraps one Play Billing client for one activity. The constructor builds the client with itself as
 * purchase listener and opens the connection. Each query or purchase request is wrapped in a
 * Runnable, which startServiceConnectionIfNeeded runs at once when the client is ready or after a
 * successful setup. Purchase results come back through onPurchasesUpdated, which forwards them to
 * the owning activity. Static maps hold the subscription product ids, and getSkus picks the
 * regular or trial list depending on the stored referrer. The history, owned-purchase and
 * acknowledge methods call the client directly, and destroy ends the connection.
 */
package com.renlevan.mobile.billing;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.renlevan.mobile.R;
import com.renlevan.mobile.activity.DiscountSubscriptionActivity;
import com.renlevan.mobile.activity.HomeActivity;
import com.renlevan.mobile.activity.NewSubscriptionActivity;

import infrastructure.AppComman;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Handles the interactions with Play Store (via Billing library) and maintains the connection to
 * it through BillingClient.
 */
public class BillingManager implements PurchasesUpdatedListener {
    private static final String TAG = "BillingManager";
    /**
     * Regular subscription ids, keyed by SKU type; only the "subs" key is filled, so getSkus with
     * any other type returns null.
     */
    private static final HashMap<String, List<String>> SKUS = new HashMap<>();

    /**
     * Alternate list returned by getSkus when a referrer is stored; its second entry is the same
     * as the second entry of SKUS.
     */
    private static final HashMap<String, List<String>> SKUSTRIAL;
    /**
     * List returned by getPromoSubscriptionSKUs; its first entry matches the first entry of SKUS
     * and its second entry differs.
     */
    private static final HashMap<String, List<String>> SKUS_SUBSCRIPTION_PROMO;

    static {
        SKUS.put("subs", Arrays.asList("com.renlevan.1month", "com.renlevan.12months"));

        SKUSTRIAL = new HashMap<>();
        SKUSTRIAL.put("subs", Arrays.asList("natalia_mav_30day.trial", "com.renlevan.12months"));

        SKUS_SUBSCRIPTION_PROMO = new HashMap<>();
        SKUS_SUBSCRIPTION_PROMO.put("subs", Arrays.asList("com.renlevan.1month", "12monthoffer_alarm"));

    }

    /**
     * One client for this manager's whole life, created in the constructor and closed only by
     * destroy.
     */
    private final BillingClient mBillingClient;
    /**
     * Activity used to build the client, to host the purchase screen in startPurchaseFlow and to
     * receive results in onPurchasesUpdated.
     */
    private final Activity mActivity;

    /**
     * Connects right away with a null runnable, so when setup succeeds the given listener is the
     * one notified.
     */
    public BillingManager(Activity activity, final BillingClientStateListener listener) {

        mActivity = activity;
        mBillingClient = BillingClient.newBuilder(mActivity).enablePendingPurchases().setListener(this).build();
        startServiceConnectionIfNeeded(null, listener);
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        final int responseCode = billingResult.getResponseCode();
        Log.i(TAG, "onPurchasesUpdated() response: " + responseCode);
        // Results of launchBillingFlow arrive here and are routed by the activity's concrete type;
        // for any other activity they are only logged.
        if (mActivity instanceof NewSubscriptionActivity) {
            ((NewSubscriptionActivity) mActivity).onPurchasesUpdated(responseCode, purchases);
        } else if (mActivity instanceof DiscountSubscriptionActivity) {
            ((DiscountSubscriptionActivity) mActivity).onPurchasesUpdated(responseCode, purchases);
        } else if (mActivity instanceof HomeActivity) {
            ((HomeActivity) mActivity).onPurchasesUpdated(responseCode, purchases);
        }


    }

    /**
     * Runs executeOnSuccess right away if the client is ready; otherwise starts a connection to the
     * Play Store and, once set up, runs executeOnSuccess or notifies the given listener.
     */


    private void startServiceConnectionIfNeeded(
            final Runnable executeOnSuccess, final BillingClientStateListener billingClientStateListener) {
        // When already connected, the runnable runs synchronously on the calling thread and the
        // listener is not called.
        if (mBillingClient.isReady()) {
            if (executeOnSuccess != null) {
                executeOnSuccess.run();
            }
        } else {
            mBillingClient.startConnection(new BillingClientStateListener() {
                @Override
                public void onBillingSetupFinished(BillingResult billingResult) {
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        Log.i(TAG, "onBillingSetupFinished() response: " + billingResult.getResponseCode());

                        // The runnable takes precedence: at most one of the runnable and the
                        // listener runs, so callers pass one of them and null for the other.
                        if (executeOnSuccess != null) {
                            executeOnSuccess.run();
                        } else {
                            if (billingClientStateListener != null) {
                                billingClientStateListener.onBillingSetupFinished(billingResult);
                            }
                        }
                    } else {
                        // On a failed setup only a warning is logged; neither callback runs, so
                        // the pending query or purchase is dropped.
                        Log.w(TAG, "onBillingSetupFinished() error code: " + billingResult.getResponseCode());
                    }
                }

                @Override
                public void onBillingServiceDisconnected() {
                    // A dropped connection is retried with the same runnable and listener while
                    // the device has internet; otherwise a dialog with the connection-failure
                    // title is shown and no retry follows.
                    if (AppComman.getInstance(mActivity).isConnectingToInternet(mActivity))
                        startServiceConnectionIfNeeded(executeOnSuccess, billingClientStateListener);
                    else {


                        AppComman.getInstance(mActivity).showDialog(mActivity, mActivity.getString(R.string.internetFailTitle));

                    }
                }
            });
        }
    }

    /**
     * Query Google Play Billing for the details of the given SKUs and pass the result to the listener.
     */
    public void querySkuDetailsAsync(@BillingClient.SkuType final String itemType, final List<String> sku,
                                     final SkuDetailsResponseListener listener) {
        // Specify a runnable to start when connection to Billing client is established.
        Runnable executeOnConnectedService = new Runnable() {
            @Override
            public void run() {
                // The params are built inside the runnable, so the request is only sent once the
                // client is connected.
                SkuDetailsParams skuDetailsParams = SkuDetailsParams.newBuilder()
                        .setSkusList(sku).setType(itemType).build();
                mBillingClient.querySkuDetailsAsync(skuDetailsParams,
                        new SkuDetailsResponseListener() {
                            @Override
                            public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
                                // Passes the result through as received, so the caller must handle
                                // error codes and an empty or null list.
                                listener.onSkuDetailsResponse(billingResult, skuDetailsList);
                            }
                        });
            }
        };

        // Connects first if the client isn't ready, then executes the query.
        startServiceConnectionIfNeeded(executeOnConnectedService, null);
    }

    /**
     * With no referrer (null or empty) this returns the regular list, and with any stored referrer
     * it returns the trial list.
     */
    public List<String> getSkus(final String itemType) {
        if (TextUtils.isEmpty(AppComman.getInstance(mActivity).getReferrer()))
            return SKUS.get(itemType);
        else {
            return SKUSTRIAL.get(itemType);

        }

    }

    public List<String> getPromoSubscriptionSKUs() {
        // Always reads the "subs" entry, so the promo list does not depend on the referrer.
        return SKUS_SUBSCRIPTION_PROMO.get("subs");
    }

    /**
     * Looks up details for the single given id and then opens the Play purchase screen on
     * mActivity; the outcome arrives later in onPurchasesUpdated, not as a return value.
     */
    public void startPurchaseFlow(final String skuId, final String billingType) {
        // Specify a runnable to start when connection to Billing client is established.
        Runnable executeOnConnectedService = new Runnable() {
            @Override
            public void run() {
                List<String> skuList = new ArrayList<>();
                skuList.add(skuId);
                SkuDetailsParams skuDetailsParam = SkuDetailsParams.newBuilder()
                        .setType(billingType)
                        .setSkusList(skuList)
                        .build();

                mBillingClient.querySkuDetailsAsync(skuDetailsParam, new SkuDetailsResponseListener() {
                    @Override
                    public void onSkuDetailsResponse(BillingResult billingResult, final List<SkuDetails> querySkuDetailsList) {
                        // When the lookup returns no details, nothing is launched and no callback
                        // tells the caller.
                        if (querySkuDetailsList == null || querySkuDetailsList.isEmpty()) {
                            return;
                        }
                        // Only the first entry is used, which matches the single id that was
                        // requested.
                        BillingFlowParams purchaseParams = BillingFlowParams.newBuilder()
                                .setSkuDetails(querySkuDetailsList.get(0))
                                .build();
                        mBillingClient.launchBillingFlow(mActivity, purchaseParams);
                    }
                });

            }
        };

        // Connects first if the client isn't ready, then starts the purchase.
        startServiceConnectionIfNeeded(executeOnConnectedService, null);
    }

    /**
     * Reads owned subscriptions synchronously; the listener is called on this thread, and only for
     * an OK code with a non-null list.
     */
    public void queryActiveSubs(final PurchasesUpdatedListener listener) {
        Purchase.PurchasesResult res = mBillingClient.queryPurchases(BillingClient.SkuType.SUBS);

        if (res.getResponseCode() == BillingClient.BillingResponseCode.OK && res.getPurchasesList() != null) {
            listener.onPurchasesUpdated(res.getBillingResult(), res.getPurchasesList());
        }
    }

    /**
     * Errors and null lists are filtered out here, so the listener only receives successful
     * results.
     */
    public void queryPurchaseHistory(final PurchaseHistoryResponseListener listener) {
        mBillingClient.queryPurchaseHistoryAsync(BillingClient.SkuType.SUBS, new PurchaseHistoryResponseListener() {
            @Override
            public void onPurchaseHistoryResponse(BillingResult billingResult, List<PurchaseHistoryRecord> purchaseHistoryRecordList) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchaseHistoryRecordList != null) {
                    listener.onPurchaseHistoryResponse(billingResult, purchaseHistoryRecordList);
                }
            }
        });

    }

    /**
     * Sends the same request as queryPurchaseHistory but forwards every result, so the listener
     * must handle error codes and a null list itself.
     */
    public void queryCachedPurchaseHistory(final PurchaseHistoryResponseListener listener) {
        mBillingClient.queryPurchaseHistoryAsync(BillingClient.SkuType.SUBS, new PurchaseHistoryResponseListener() {
            @Override
            public void onPurchaseHistoryResponse(BillingResult billingResult, List<PurchaseHistoryRecord> purchaseHistoryRecordList) {
                listener.onPurchaseHistoryResponse(billingResult, purchaseHistoryRecordList);
            }
        });

    }

    /**
     * Returns the raw result; callers must check its response code before they read the purchase
     * list.
     */
    public Purchase.PurchasesResult getPurchaseItems() {
        return mBillingClient.queryPurchases(BillingClient.SkuType.SUBS);

    }

    public void acknowledge(Purchase purchase) {
        // The acknowledgement is keyed by the purchase token and carries over the purchase's
        // developer payload.
        AcknowledgePurchaseParams.Builder builder = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken())
                .setDeveloperPayload(purchase.getDeveloperPayload());
        mBillingClient.acknowledgePurchase(builder.build(), new AcknowledgePurchaseResponseListener() {
            @Override
            public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
            }
        });

    }

    /**
     * Clean up the resources
     */
    public void destroy() {

        mBillingClient.endConnection();
    }

}
