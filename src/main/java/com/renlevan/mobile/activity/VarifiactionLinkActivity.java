/*
 * A screen with one continue button that opens LoginActivity and finishes this activity.
 */
package com.renlevan.mobile.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renlevan.mobile.R;

public class VarifiactionLinkActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.varifcation_activity);
        ButterKnife.bind(VarifiactionLinkActivity.this);
    }

    @OnClick(R.id.continueBtn)
    void setContinueBtn() {
        Intent intent = new Intent(this, LoginActivity.class);
        VarifiactionLinkActivity.this.startActivity(intent);
        // finishAffinity also finishes the activities below this one in the task, so going back
        // from login does not return to them.
        VarifiactionLinkActivity.this.finishAffinity();
    }
}
