/*
 * One FAQ entry, with a title and content filled by Gson and read through getters.
 */
package com.renlevan.mobile.apientity;

import com.google.gson.annotations.SerializedName;

public class FaqObject {

    @SerializedName("title")
    String title;

    @SerializedName("content")
    String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
