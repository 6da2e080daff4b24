/*
 * Request body holding one email, sent under the JSON key "emailAddress".
 */
package com.renlevan.mobile.apientity;

import com.google.gson.annotations.SerializedName;

public class ForgotPasswordEntitiy {

    @SerializedName("emailAddress")
    String email;

    public ForgotPasswordEntitiy(String email) {
        this.email = email;
    }
}
