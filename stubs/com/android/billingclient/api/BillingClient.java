// Stand-in for the Google Play Billing library 2.x (a billing service: not rebuilt here). It holds
// the store's SKU list with prices and answers as a store where nobody has paid: the purchase
// history and the owned purchases are empty, and a purchase flow ends without a payment
// (USER_CANCELED). Nothing in the app can make it paid.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class BillingClient {

    public @interface SkuType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    public @interface BillingResponseCode {
        int SERVICE_TIMEOUT = -3;
        int FEATURE_NOT_SUPPORTED = -2;
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int SERVICE_UNAVAILABLE = 2;
        int BILLING_UNAVAILABLE = 3;
        int ITEM_UNAVAILABLE = 4;
        int DEVELOPER_ERROR = 5;
        int ERROR = 6;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
    }

    // The store's catalogue: sku, title, description, price, price in micros.
    private static final String[][] CATALOGUE = {
            {"com.renlevan.1month", "1 Month", "Monthly subscription", "$19.99", "19990000"},
            {"com.renlevan.12months", "12 Months", "Yearly subscription", "$119.99", "119990000"},
            {"natalia_mav_30day.trial", "1 Month", "Monthly subscription with a free trial", "$19.99", "19990000"},
            {"12monthoffer_alarm", "12 Months", "Yearly subscription, discounted", "$59.99", "59990000"},
    };

    // What the user owns in the store. Empty: nobody pays here.
    static final List<Purchase> owned = new ArrayList<>();

    private final PurchasesUpdatedListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    /**
     * The context is ignored, and no connection to the Play Store app is made from it.
     */
    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Always reports OK on the main thread and never calls onBillingServiceDisconnected, while the
     * library's connection to the Play service can fail or drop.
     */
    public void startConnection(final BillingClientStateListener stateListener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                ready = true;
                stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK));
            }
        });
    }

    public void endConnection() {
        ready = false;
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, final SkuDetailsResponseListener responseListener) {
        final List<SkuDetails> details = new ArrayList<>();
        for (String sku : params.getSkusList()) {
            for (String[] item : CATALOGUE) {
                if (item[0].equals(sku)) {
                    details.add(new SkuDetails(item[0], params.getSkuType(), item[1], item[2], item[3], Long.parseLong(item[4])));
                }
            }
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                responseListener.onSkuDetailsResponse(new BillingResult(ready ? BillingResponseCode.OK
                        : BillingResponseCode.SERVICE_DISCONNECTED), ready ? details : null);
            }
        });
    }

    /**
     * Shows no purchase screen and returns OK even before the connection is ready, where the
     * library returns SERVICE_DISCONNECTED. The listener then gets USER_CANCELED or
     * ITEM_ALREADY_OWNED, with no purchases.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        final int code = ownedPurchase(params.getSkuDetails().getSku()) != null
                ? BillingResponseCode.ITEM_ALREADY_OWNED : BillingResponseCode.USER_CANCELED;
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onPurchasesUpdated(new BillingResult(code), null);
            }
        });
        return new BillingResult(BillingResponseCode.OK);
    }

    /**
     * The SKU type is ignored, so in-app and subscription purchases are not told apart as the
     * library does.
     */
    public Purchase.PurchasesResult queryPurchases(String skuType) {
        return new Purchase.PurchasesResult(new BillingResult(ready ? BillingResponseCode.OK
                : BillingResponseCode.SERVICE_DISCONNECTED), new ArrayList<>(owned));
    }

    /**
     * Reports OK even when not connected, and ignores the SKU type.
     */
    public void queryPurchaseHistoryAsync(String skuType, final PurchaseHistoryResponseListener historyListener) {
        final List<PurchaseHistoryRecord> records = new ArrayList<>();
        for (Purchase purchase : owned) {
            records.add(new PurchaseHistoryRecord(purchase.getSku(), purchase.getPurchaseToken(), purchase.getPurchaseTime()));
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                historyListener.onPurchaseHistoryResponse(new BillingResult(BillingResponseCode.OK), records);
            }
        });
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, final AcknowledgePurchaseResponseListener ackListener) {
        int result = BillingResponseCode.ITEM_NOT_OWNED;
        for (Purchase purchase : owned) {
            if (purchase.getPurchaseToken().equals(params.getPurchaseToken())) {
                purchase.acknowledged = true;
                result = BillingResponseCode.OK;
            }
        }
        final BillingResult billingResult = new BillingResult(result);
        handler.post(new Runnable() {
            @Override
            public void run() {
                ackListener.onAcknowledgePurchaseResponse(billingResult);
            }
        });
    }

    private Purchase ownedPurchase(String sku) {
        for (Purchase purchase : owned) {
            if (purchase.getSku().equals(sku)) {
                return purchase;
            }
        }
        return null;
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder enablePendingPurchases() {
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Builds without checking that a listener was set and that pending purchases were enabled,
         * where the library throws IllegalArgumentException.
         */
        public BillingClient build() {
            return new BillingClient(listener);
        }
    }
}
