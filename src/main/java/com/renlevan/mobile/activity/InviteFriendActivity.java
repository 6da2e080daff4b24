/*
 * Shows an invite screen. It reads the user's unique code from the stored profile, asks Firebase
 * Dynamic Links for a short link carrying that code, and offers four ways to share an invitation:
 * SMS, a share chooser, the com.facebook.orca app and email. The link is created in the
 * background, so each share method checks mInvitationUrl. While it is null the fixed text in msg
 * is sent; once the callback succeeds, monthTrial, which ends with the short link, is sent
 * instead. Every share logs an AppsFlyer INVITE event whose description names the channel.
 */
package com.renlevan.mobile.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.appsflyer.AFInAppEventParameterName;
import com.appsflyer.AFInAppEventType;
import com.appsflyer.AppsFlyerLib;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.ShortDynamicLink;
import com.google.gson.Gson;
import com.renlevan.mobile.BaseActivity;
import com.renlevan.mobile.R;
import com.renlevan.mobile.apientity.UserProfileObject;

import infrastructure.AppComman;
import infrastructure.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InviteFriendActivity extends BaseActivity {

    @BindView(R.id.inviteByEmailBtn)
    LinearLayout inviteByEmailBtn;
    @BindView(R.id.inviteByFbBtn)
    LinearLayout inviteByFbBtn;
    @BindView(R.id.inviteByTextBtn)
    LinearLayout inviteByTextBtn;
    @BindView(R.id.inviteByOthers)
    LinearLayout inviteByOthers;
    /**
     * msg is set in onCreate and is the fallback text. monthTrial stays null until createLink's
     * callback succeeds, and it is read only when mInvitationUrl, set in that same callback, is
     * non-null.
     */
    String msg, userPromoCode, playStoreUrl, monthTrial;
    String appStoreUrl = "";
    @BindView(R.id.shareToday)
    LinearLayout shareToday;
    /**
     * Null until the short link arrives; it also serves as the flag that picks monthTrial over
     * msg.
     */
    private Uri mInvitationUrl;
    private String bitmapPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.invite_friends);
        ButterKnife.bind(this);
        UserProfileObject user = new Gson().fromJson(AppComman.getInstance(InviteFriendActivity.this).getUserObject(), UserProfileObject.class);
        // Becomes the invitedby query value in createLink, so it must be set before that call.
        userPromoCode = user.getUniqueCode();

        playStoreUrl = getString(R.string.playStoreUrl);
        SpannableString str = new SpannableString(Html.fromHtml(getResources().getString(R.string.inviteTwoFriend)));
        msg = "Get started and download Alex Rivera's app as recommended by your friend. https://coachapp.example/app";
        str.setSpan(new StyleSpan(Typeface.BOLD), 21, 39, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        str.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), 21, 39, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The shareToday row is made visible only when the launching intent carries the boolean
        // extra share set to true; otherwise its visibility is left as the layout defines it.
        if (getIntent() != null) {
            if (getIntent().getBooleanExtra("share", false)) {
                shareToday.setVisibility(View.VISIBLE);
            }
        }
        // Runs last, so userPromoCode is already set; shares tapped before the link returns use
        // msg.
        createLink();

    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @OnClick(R.id.iv_cancel)
    void closeScreen() {
        onBackPressed();
    }

    @OnClick(R.id.shareToday)
    void shareToday() {
        Intent iv = new Intent(InviteFriendActivity.this, ShareWorkoutActivity.class);
        startActivity(iv);
    }

    @OnClick(R.id.inviteByTextBtn)
    void sendInvitationByText() {
        // The try covers both the event log and startActivity. If no app handles the intent,
        // ActivityNotFoundException leads to a dialog instead of a crash. The event is logged
        // before the launch, so it is recorded even when the launch fails.
        try {
            Map<String, Object> eventValue = new HashMap<>();
            eventValue.put(AFInAppEventParameterName.DESCRIPTION, "Invite - Messages");
            AppsFlyerLib.getInstance().trackEvent(getApplicationContext(), AFInAppEventType.INVITE, eventValue);
            Intent sendIntent = new Intent(Intent.ACTION_VIEW);
            sendIntent.setData(Uri.parse("sms:"));
            sendIntent.setType("vnd.android-dir/mms-sms");
            if (mInvitationUrl == null) {
                sendIntent.putExtra("sms_body", msg);
            } else {
                sendIntent.putExtra("sms_body", monthTrial);
            }
            startActivity(sendIntent);
        } catch (ActivityNotFoundException e) {
            AppComman.getInstance(this).showDialog(InviteFriendActivity.this, "No Messaging app found. Please download the app first.");
        }
    }

    @OnClick(R.id.inviteByOthers)
    void sendInvitationByOthers() {
        Map<String, Object> eventValue = new HashMap<>();
        eventValue.put(AFInAppEventParameterName.DESCRIPTION, "Invite - Others");
        AppsFlyerLib.getInstance().trackEvent(getApplicationContext(), AFInAppEventType.INVITE, eventValue);
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        if (mInvitationUrl == null) {
            shareIntent.putExtra(Intent.EXTRA_TEXT, msg);
        } else {
            shareIntent.putExtra(Intent.EXTRA_TEXT, monthTrial);
        }
        // The chooser lets the user pick any app that accepts text/plain.
        startActivity(Intent.createChooser(shareIntent, "Share"));
    }

    @OnClick(R.id.inviteByFbBtn)
    void sendInvitationByFb() {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);

        if (mInvitationUrl == null) {
            shareIntent.putExtra(Intent.EXTRA_TEXT, msg);
        } else {
            shareIntent.putExtra(Intent.EXTRA_TEXT, monthTrial);
        }
        shareIntent.setType("text/plain");
        // setPackage limits the intent to that one package. If it is not installed, startActivity
        // throws ActivityNotFoundException and the catch below shows a dialog, after the event has
        // already been logged.
        shareIntent.setPackage("com.facebook.orca");

        try {

            Map<String, Object> eventValue = new HashMap<>();
            eventValue.put(AFInAppEventParameterName.DESCRIPTION, "Invite - Messenger");
            AppsFlyerLib.getInstance().trackEvent(getApplicationContext(), AFInAppEventType.INVITE, eventValue);
            startActivity(shareIntent);
        } catch (ActivityNotFoundException ex) {
            AppComman.getInstance(this).showDialog(InviteFriendActivity.this, "Facebook Messenger App isn't installed. Please download the app first.");
        }

    }

    @OnClick(R.id.inviteByEmailBtn)
    void sendInvitationByEmail() {
        Map<String, Object> eventValue = new HashMap<>();
        eventValue.put(AFInAppEventParameterName.DESCRIPTION, "Invite - Email");
        AppsFlyerLib.getInstance().trackEvent(getApplicationContext(), AFInAppEventType.INVITE, eventValue);
        Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
        shareIntent.setType("text/html");
        // Builds the subject as the app name followed by " App Invitation"; the empty string adds
        // nothing.
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name) + " App " + "" + "Invitation");

        if (mInvitationUrl == null) {
            shareIntent.putExtra(Intent.EXTRA_TEXT, msg);
        } else {
            shareIntent.putExtra(Intent.EXTRA_TEXT, monthTrial);
        }


        // Finds an activity in package com.google.android.gm that accepts this intent. The loop
        // stops at the first match with a non-empty class name. Without Gmail the intent stays open
        // to any app that takes it.
        List<ResolveInfo> resolveInfos = getPackageManager()
                .queryIntentActivities(shareIntent, 0);
        String className = null;
        int i = 0;
        while (i < resolveInfos.size()) {
            ResolveInfo resolveInfo = resolveInfos.get(i);
            if (resolveInfo.activityInfo.packageName.equals("com.google.android.gm")) {
                className = resolveInfo.activityInfo.name;

                if (className != null && !className.isEmpty()) {

                    break;
                }
            }
            i++;
        }
        // If no activity in that package was found, className stays null and startActivity
        // resolves the intent like any other ACTION_SEND intent.
        if (className != null)
            shareIntent.setClassName("com.google.android.gm",
                    className);
        startActivity(shareIntent);
    }

    /**
     * Deletes any earlier file of the same name before writing. Write errors are only printed, and
     * the path is returned whether or not the write succeeded.
     */
    private String writeBitmap(Bitmap bitmap) {
        File sdcard = Environment.getExternalStorageDirectory();
        File tmpFile = new File(sdcard, "coach_app.png");

        if (tmpFile.exists()) {
            tmpFile.delete();
        }
        try {
            FileOutputStream out = new FileOutputStream(tmpFile);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return FileUtils.getPath(InviteFriendActivity.this, Uri.fromFile(tmpFile));
    }

    public void createLink() {
        // The invitedby parameter carries userPromoCode; for example, a code AB12 gives
        // invitedby=AB12, and a null code is appended as the text null.
        String uri = "https://coachapp.example/?invitedby=" + userPromoCode;

        FirebaseDynamicLinks.getInstance().createDynamicLink()
                .setLink(Uri.parse(uri))
                .setDomainUriPrefix("https://links.coachapp.example")
                .setAndroidParameters(new DynamicLink.AndroidParameters.Builder("com.coachapp.mobile").build())
                .setIosParameters(
                        new DynamicLink.IosParameters.Builder("com.coachapp").setAppStoreId("YOUR_APP_STORE_ID").build())
                .buildShortDynamicLink(ShortDynamicLink.Suffix.SHORT)
                .addOnCompleteListener(InviteFriendActivity.this, new OnCompleteListener<ShortDynamicLink>() {
                    @Override
                    public void onComplete(Task<ShortDynamicLink> task) {
                        // On failure nothing is set, so every share keeps sending msg.
                        if (task.isSuccessful()) {
                            mInvitationUrl = task.getResult().getShortLink();
                            // Both fields are set in one callback on the main thread, so a share
                            // handler never sees mInvitationUrl set while monthTrial is still
                            // null.
                            monthTrial = "Try Alex Rivera's app for one month for free as recommended by your friend!\n\nGet started today and access your free one month trial simply by clicking on the link " + mInvitationUrl.toString();

                        }
                    }
                });
    }
}
