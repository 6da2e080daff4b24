/*
 * One blog post, filled from JSON by Gson using the keys set by @SerializedName. Values come only
 * from parsing, since it has getters but no setters.
 */
package com.renlevan.mobile.apientity;

import com.google.gson.annotations.SerializedName;

/**
 * One blog post; publishDate is a Unix time in seconds, as text.
 */
public class BlogArrayList {

    @SerializedName("blogID")
    String blogID;

    @SerializedName("name")
    String name;

    @SerializedName("content")
    String content;

    @SerializedName("imgSrc")
    String imgSrc;

    @SerializedName("authorName")
    String authorName;

    /**
     * To get Java milliseconds, parse the text to a long and multiply by 1000; for example, "60"
     * gives 60000.
     */
    @SerializedName("publishDate")
    String publishDate;

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }

    public String getImgSrc() {
        return imgSrc;
    }

    public String getAuthorName() {
        return authorName;
    }

    public String getPublishDate() {
        return publishDate;
    }
}
