/*
 * Carries six string values (user, transaction, payment source, token, identifier and subscription
 * type). Gson maps each one to and from JSON under the key named in its @SerializedName. The
 * constructor fills all six at once, and each setter replaces a single value.
 */
package com.renlevan.mobile.apientity;

import com.google.gson.annotations.SerializedName;

public class BilingEntity {

    /**
     * The annotation, not the field name, fixes the JSON key, so renaming a field keeps the same
     * key as long as its annotation stays unchanged.
     */
    @SerializedName("userID")
    String userID;

    @SerializedName("txnID")
    String txnID;

    @SerializedName("paymentSource")
    String paymentSource;

    @SerializedName("token")
    String token;

    @SerializedName("identifier")
    String identifier;

    @SerializedName("subscriptionType")
    String subscriptionType;

    /**
     * Stores each argument as given with no checks, so a null argument becomes a null field, which
     * Gson leaves out of its JSON output by default.
     */
    public BilingEntity(String userID, String txnID, String paymentSource, String token, String identifier, String subscriptionType) {
        this.userID = userID;
        this.txnID = txnID;
        this.paymentSource = paymentSource;
        this.token = token;
        this.identifier = identifier;
        this.subscriptionType = subscriptionType;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getTxnID() {
        return txnID;
    }

    public void setTxnID(String txnID) {
        this.txnID = txnID;
    }

    public String getPaymentSource() {
        return paymentSource;
    }

    public void setPaymentSource(String paymentSource) {
        this.paymentSource = paymentSource;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public String getSubscriptionType() {
        return subscriptionType;
    }

    public void setSubscriptionType(String subscriptionType) {
        this.subscriptionType = subscriptionType;
    }
}
