/*
 * Invite screen. It reads the stored user profile JSON to get the user's unique code, then builds
 * an invitation text with the store link and promo code. It offers three ways to share: SMS, a
 * plain-text share to one fixed app package, and email that prefers Gmail. The message is built
 * once in onCreate and reused by the SMS and email handlers, while the package share sends a fixed
 * URL instead.
 */
package com.renlevan.mobile.activity;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.renlevan.mobile.BaseActivity;
import com.renlevan.mobile.R;
import com.renlevan.mobile.apientity.UserProfileObject;

import infrastructure.AppComman;

import java.util.List;

public class ShareActivity extends BaseActivity {

    String appStoreUrl = "";
    /**
     * Read from a string resource. The app's package name is appended to it inside msg.
     */
    String playStoreUrl;
    /**
     * Built in onCreate and read by the SMS and email handlers, so those handlers rely on onCreate
     * having run.
     */
    String msg;
    /**
     * The profile's unique code, shown in the invite as the promo code.
     */
    String userPromoCode;

    @BindView(R.id.toolbar_top)
    Toolbar toolbar;

    @BindView(R.id.inviteByTextBtn)
    TextView inviteByTextBtn;

    @BindView(R.id.inviteByFbBtn)
    TextView inviteByFbBtn;

    @BindView(R.id.inviteByEmailBtn)
    TextView inviteByEmailBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.invite_friends_old);
        ButterKnife.bind(this);
        // The profile is kept in AppComman as a JSON string and parsed with Gson here.
        UserProfileObject userProfileObject = new Gson().fromJson(AppComman.getInstance(this).getUserObject(), UserProfileObject.class);
        userPromoCode = userProfileObject.getUniqueCode();
        ((TextView) toolbar.findViewById(R.id.toolbar_title)).setText(getString(R.string.inviteFrd));
        toolbar.setNavigationIcon(R.drawable.icn_back_black);
        setSupportActionBar(toolbar);
        // Taps on the up arrow are handled by onSupportNavigateUp.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        playStoreUrl = getString(R.string.playStoreUrl);
        // Html.fromHtml turns the resource's markup into styled text. The two spans below cover
        // characters 21 to 39, so the text must be at least 39 characters long or setSpan throws.
        SpannableString spannableString = new SpannableString(Html.fromHtml(getResources().getString(R.string.inviteTwoFriend)));
        // The lines, in order, are a headline with the app name, the Play Store link built from
        // playStoreUrl plus the package name, the promo code, the App Store line, and a sign-off
        // with the app name.
        msg = "Check out the awesome new " + getString(R.string.app_name) + " App!\nPlay Store :" + playStoreUrl + getPackageName() + "\nPromo Code : " + userPromoCode + "\nApp Store: " + appStoreUrl + "\n" + " -via " + getString(R.string.app_name);
        StyleSpan bss = new StyleSpan(Typeface.BOLD); // Span to make text bold
        spannableString.setSpan(bss, 21, 39, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), 21, 39, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }


    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @OnClick(R.id.inviteByTextBtn)
    void sendInvitationByText() {
        // ACTION_VIEW on a bare "sms:" URI opens a messaging app with no recipient, and the
        // "sms_body" extra fills in the text. If no app handles it, startActivity throws
        // ActivityNotFoundException.
        Intent sendIntent = new Intent(Intent.ACTION_VIEW);
        sendIntent.setData(Uri.parse("sms:"));
        sendIntent.putExtra("sms_body", msg);
        startActivity(sendIntent);
    }

    @OnClick(R.id.inviteByFbBtn)
    void sendInvitationByFb() {

        // setPackage limits the share to that one package, so startActivity throws
        // ActivityNotFoundException when it is not installed. The fixed URL is sent here instead
        // of msg.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");


        intent.putExtra(Intent.EXTRA_TEXT, "http://www.fitapp.example/");
        intent.setPackage("com.facebook.katana");
        startActivity(intent);
    }

    /**
     * Email invite, sent through Gmail when it is installed.
     */
    @OnClick(R.id.inviteByEmailBtn)
    void sendInvitationByEmail() {

        final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
        // The text/html type decides which apps are offered as handlers.
        emailIntent.setType("text/html");

        emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, getString(R.string.app_name) + "   App Invitation");
        emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, msg);

        String className = null;
        // The matching activity in that package is looked up among the handlers of this intent.
        List<ResolveInfo> matches = getPackageManager().queryIntentActivities(emailIntent, 0 /*no flags*/);
        for (ResolveInfo info : matches) {
            if (info.activityInfo.packageName.equals("com.google.android.gm")) {
                className = info.activityInfo.name;
                // Breaks only on a non-empty class name, so an empty name keeps the search going.
                if (className != null && !className.isEmpty()) {
                    break;
                }
            }
        }
        // Without Gmail the intent stays open to any app that takes it.
        if (className != null)
            emailIntent.setClassName("com.google.android.gm", className);
        startActivity(emailIntent);
    }

}
