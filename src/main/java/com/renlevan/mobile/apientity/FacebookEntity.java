/*
 * Request body with one id, sent under the key "facebookId" whatever the field is named.
 */
package com.renlevan.mobile.apientity;

import com.google.gson.annotations.SerializedName;

public class FacebookEntity {

    @SerializedName("facebookId")
    String fbId;

    public FacebookEntity(String fbId) {
        this.fbId = fbId;
    }
}
