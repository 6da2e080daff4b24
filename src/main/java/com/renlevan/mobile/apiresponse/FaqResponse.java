/*
 * Maps the FAQ reply: Gson fills success, error, a prefiximageurl string and the result object.
 * The result becomes a FaqInterface holding the count and the FAQ list, and errorcode comes from
 * BaseResponse.
 */
package com.renlevan.mobile.apiresponse;

import com.google.gson.annotations.SerializedName;

public class FaqResponse extends BaseResponse {

    @SerializedName("success")
    int success;
    @SerializedName("result")
    FaqInterface faqInterface;

    /**
     * Sits at the top level beside result rather than inside each FAQ entry, so one value is
     * shared by the whole list.
     */
    @SerializedName("prefiximageurl")
    String prefiximageurl;
    @SerializedName("error")
    String error;

    public int getSuccess() {
        return success;
    }

    public void setSuccess(int success) {
        this.success = success;
    }

    public String getPrefiximageurl() {
        return prefiximageurl;
    }

    public void setPrefiximageurl(String prefiximageurl) {
        this.prefiximageurl = prefiximageurl;
    }

    /**
     * Faq  object
     */
    public FaqInterface getFaqInterface() {
        return faqInterface;
    }

    public void setFaqInterface(FaqInterface faqInterface) {
        this.faqInterface = faqInterface;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }
}
