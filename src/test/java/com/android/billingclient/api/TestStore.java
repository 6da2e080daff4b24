package com.android.billingclient.api;

import java.util.Collections;

/**
 * Test code only: makes the billing stand-in's store hold a paid subscription, as if the user had
 * bought it in the Play Store. Nothing outside the tests can do this.
 */
public final class TestStore {

    private TestStore() {
    }

    public static Purchase pay(String sku) {
        Purchase purchase = new Purchase(sku, "token-" + sku + "-" + System.nanoTime(), System.currentTimeMillis());
        BillingClient.owned.add(purchase);
        return purchase;
    }

    /** The store's answer to a purchase flow that the user paid. */
    public static Purchase paid(PurchasesUpdatedListener listener, String sku) {
        Purchase purchase = pay(sku);
        listener.onPurchasesUpdated(new BillingResult(BillingClient.BillingResponseCode.OK), Collections.singletonList(purchase));
        return purchase;
    }

    public static boolean acknowledged(Purchase purchase) {
        return purchase.acknowledged;
    }

    /** Back to a store where nobody has paid. */
    public static void reset() {
        BillingClient.owned.clear();
    }
}
