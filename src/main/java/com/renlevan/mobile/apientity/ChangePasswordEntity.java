/*
 * Request body for a password change. The constructor sets all three strings, which are sent under
 * the keys named in the annotations.
 */
package com.renlevan.mobile.apientity;

import com.google.gson.annotations.SerializedName;

public class ChangePasswordEntity {

    @SerializedName("userID")
    String userID;

    @SerializedName("oldPassword")
    String oldPassword;

    @SerializedName("newPassword")
    String newPassword;

    public ChangePasswordEntity(String userID, String oldPassword, String newPassword) {
        this.userID = userID;
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
    }
}
