/*
 * Maps a billing address API reply: Gson sets success, the result object and error from their JSON
 * keys, and sets errorcode through BaseResponse. Callers read success and error to decide whether
 * the BillingAddressObject is usable.
 */
package com.renlevan.mobile.apiresponse;

import com.google.gson.annotations.SerializedName;
import com.renlevan.mobile.apientity.BillingAddressObject;

public class BillingAddressResponse extends BaseResponse {

    /**
     * Stays 0 when the success key is absent, so a 0 cannot be told apart from a missing key.
     */
    @SerializedName("success")
    int success;
    @SerializedName("result")
    BillingAddressObject billingAddressObject;
    @SerializedName("error")
    String error;

    public int getSuccess() {
        return success;
    }

    public void setSuccess(int success) {
        this.success = success;
    }

    /**
     * Details object
     */
    public BillingAddressObject getBillingAddressObject() {
        return billingAddressObject;
    }

    public void setBillingAddressObject(BillingAddressObject billingAddressObject) {
        this.billingAddressObject = billingAddressObject;
    }


    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }
}
