// Stand-in for Google Play Billing (billing service, not rebuilt here): see BillingClient.
package com.android.billingclient.api;

public class AcknowledgePurchaseParams {

    private String purchaseToken;
    /**
     * The developer payload is stored, but unlike the library's class there is no getter for it
     * and nothing reads it.
     */
    private String developerPayload;

    public static Builder newBuilder() {
        return new Builder();
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public static class Builder {
        private final AcknowledgePurchaseParams params = new AcknowledgePurchaseParams();

        public Builder setPurchaseToken(String purchaseToken) {
            params.purchaseToken = purchaseToken;
            return this;
        }

        public Builder setDeveloperPayload(String developerPayload) {
            params.developerPayload = developerPayload;
            return this;
        }

        public AcknowledgePurchaseParams build() {
            return params;
        }
    }
}
