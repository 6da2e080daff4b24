/*
 * Maps the cart reply: Gson reads success and error, parses the single result object into a
 * GetCardObject, and reads errorcode through BaseResponse.
 */
package com.renlevan.mobile.apiresponse;

import com.google.gson.annotations.SerializedName;
import com.renlevan.mobile.apientity.GetCardObject;

public class GetCartResponse extends BaseResponse {


    @SerializedName("success")
    int success;
    /**
     * The result key holds one object here, not an array; a JSON array in its place makes Gson
     * fail to parse the reply.
     */
    @SerializedName("result")
    GetCardObject getCardObject;
    @SerializedName("error")
    String error;

    public int getSuccess() {
        return success;
    }

    public void setSuccess(int success) {
        this.success = success;
    }

    /**
     * Cart Object
     */
    public GetCardObject getGetCardObject() {
        return getCardObject;
    }

    public void setGetCardObject(GetCardObject getCardObject) {
        this.getCardObject = getCardObject;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }
}
