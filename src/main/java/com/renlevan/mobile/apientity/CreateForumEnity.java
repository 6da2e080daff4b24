/*
 * Holds the user ID, title and content of a new forum post, which Gson maps under the keys userID,
 * forumTitle and formContent.
 */
package com.renlevan.mobile.apientity;

import com.google.gson.annotations.SerializedName;

public class CreateForumEnity {
    @SerializedName("userID")
    String userID;

    @SerializedName("forumTitle")
    String forumTitle;


    /**
     * The key is formContent, spelled like the field rather than like forumTitle, so any consumer
     * of this JSON finds the content under that exact key.
     */
    @SerializedName("formContent")
    String formContent;

    public CreateForumEnity(String userID, String forumTitle, String formContent) {
        this.userID = userID;
        this.forumTitle = forumTitle;
        this.formContent = formContent;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getForumTitle() {
        return forumTitle;
    }

    public void setForumTitle(String forumTitle) {
        this.forumTitle = forumTitle;
    }

    public String getFormContent() {
        return formContent;
    }

    public void setFormContent(String formContent) {
        this.formContent = formContent;
    }
}
