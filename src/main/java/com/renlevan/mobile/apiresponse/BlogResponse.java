/*
 * Maps the blog listing reply: Gson fills success, error and the result array, turning each
 * element into a BlogArrayList, while BaseResponse supplies errorcode. The list field is null, not
 * empty, when the result key is missing or null.
 */
package com.renlevan.mobile.apiresponse;

import com.google.gson.annotations.SerializedName;
import com.renlevan.mobile.apientity.BlogArrayList;

import java.util.ArrayList;

public class BlogResponse extends BaseResponse  {

    @SerializedName("success")
    int success;
    @SerializedName("result")
    ArrayList<BlogArrayList> blogArrayLists;
    @SerializedName("error")
    String error;

    public int getSuccess() {
        return success;
    }

    public void setSuccess(int success) {
        this.success = success;
    }

    /**
     * All blogs
     */
    public ArrayList<BlogArrayList> getBlogArrayLists() {
        return blogArrayLists;
    }

    public void setBlogArrayLists(ArrayList<BlogArrayList> blogArrayLists) {
        this.blogArrayLists = blogArrayLists;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }
}
