package com.android.billingclient.api;

import java.util.Collections;

/** Test code only: the store's answer to a purchase flow that the user paid. */
public final class StorePayment {

    private StorePayment() {
    }

    public static Purchase paid(PurchasesUpdatedListener listener, String sku) {
        Purchase purchase = TestStore.pay(sku);
        listener.onPurchasesUpdated(new BillingResult(BillingClient.BillingResponseCode.OK), Collections.singletonList(purchase));
        return purchase;
    }

    public static boolean acknowledged(Purchase purchase) {
        return purchase.acknowledged;
    }
}
