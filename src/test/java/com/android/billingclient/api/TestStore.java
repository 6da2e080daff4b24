package com.android.billingclient.api;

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

    /** Back to a store where nobody has paid. */
    public static void reset() {
        BillingClient.owned.clear();
    }
}
