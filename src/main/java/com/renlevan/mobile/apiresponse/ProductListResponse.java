/*
 * Maps the product list reply: success, error and a result array that Gson turns into a list of
 * ProductListObject, plus errorcode from BaseResponse. Callers read success and error first, since
 * the list is null when the result key is missing or null.
 */
package com.renlevan.mobile.apiresponse;

import com.google.gson.annotations.SerializedName;
import com.renlevan.mobile.apientity.ProductListObject;

import java.util.ArrayList;

public class ProductListResponse extends BaseResponse {

    @SerializedName("success")
    int success;
    @SerializedName("result")
    ArrayList<ProductListObject> productListObjectArrayList;
    @SerializedName("error")
    String error;

    public int getSuccess() {
        return success;
    }

    public void setSuccess(int success) {
        this.success = success;
    }

    /**
     * Product List Object
     */
    public ArrayList<ProductListObject> getProductListObjectArrayList() {
        return productListObjectArrayList;
    }

    public void setProductListObjectArrayList(ArrayList<ProductListObject> productListObjectArrayList) {
        this.productListObjectArrayList = productListObjectArrayList;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

}
