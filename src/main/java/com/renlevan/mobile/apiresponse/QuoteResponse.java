/*
 * Maps the quote reply: Gson reads success and error and parses the single result object into a
 * QuoteInterface, with errorcode from BaseResponse.
 */
package com.renlevan.mobile.apiresponse;

import com.google.gson.annotations.SerializedName;
import com.renlevan.mobile.apientity.QuoteInterface;

public class QuoteResponse extends BaseResponse {

    @SerializedName("success")
    int success;
    /**
     * Null when result is absent or null, so check success or error before reading it.
     */
    @SerializedName("result")
    QuoteInterface quoteInterface;
    @SerializedName("error")
    String error;

    public int getSuccess() {
        return success;
    }

    public void setSuccess(int success) {
        this.success = success;
    }

    /**
     * Quote Object
     */
    public QuoteInterface getQuoteInterface() {
        return quoteInterface;
    }

    public void setQuoteInterface(QuoteInterface quoteInterface) {
        this.quoteInterface = quoteInterface;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }
}
