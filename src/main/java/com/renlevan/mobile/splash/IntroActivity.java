/*
 * Shows the intro layout and opens LoginActivity or SignUpActivity from its two buttons. This
 * screen stays on the back stack beneath either one.
 */
package com.renlevan.mobile.splash;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.renlevan.mobile.R;
import com.renlevan.mobile.activity.LoginActivity;
import com.renlevan.mobile.activity.SignUpActivity;

/**
 * Logged-out screen: the user chooses to log in or to sign up.
 */
public class IntroActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.intro_activity);

        findViewById(R.id.loginBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This activity is not finished, so Back from the login or sign-up screen returns
                // here.
                startActivity(new Intent(IntroActivity.this, LoginActivity.class));
            }
        });
        findViewById(R.id.signBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(IntroActivity.this, SignUpActivity.class));
            }
        });
    }
}
