/*
 * Shows the signed-in user's name, email and photo from what AppComman stores, and handles each
 * tap on the profile screen. ButterKnife binds both the view fields and the click handlers when
 * the view is created. The photo path runs from the addImage tap to a gallery pick, then
 * onActivityResult, then a multipart upload, and finally the new address is stored and read back
 * by showProfilePicture. Log-out asks for confirmation, calls the server, then clears the stored
 * login and the HTTP cache before opening Intro. Upload and log-out share one failure handler, and
 * the last request is kept in call so onDestroy can cancel it.
 */
package com.renlevan.mobile.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.renlevan.mobile.R;
import com.renlevan.mobile.activity.ChangePasswordActivity;
import com.renlevan.mobile.activity.FaqActivity;
import com.renlevan.mobile.activity.InviteFriendActivity;
import com.renlevan.mobile.activity.PersonaliseUpdateActivity;
import com.renlevan.mobile.activity.TermAndConditionActivity;
import com.renlevan.mobile.api.RenleVanService;
import com.renlevan.mobile.api.RetrofitCallback;
import com.renlevan.mobile.api.ServiceGenerator;
import com.renlevan.mobile.apientity.UserProfileObject;
import com.renlevan.mobile.apiresponse.CommonResponse;
import com.renlevan.mobile.apiresponse.UploadImageResponse;
import com.renlevan.mobile.splash.IntroActivity;

import infrastructure.AppComman;
import infrastructure.FileUtils;
import infrastructure.MyPreference;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Home's profile tab: name, email and photo, the music provider, and the links to the account
 * screens, the store, the social pages, FAQ, contact, terms, privacy and log-out.
 */
public class ProfileFragment extends Fragment {

    /**
     * Ties the gallery pick started in onLoadImageClick to its result in onActivityResult.
     */
    private static final int PICK_IMAGE = 1001;

    @BindView(R.id.profileImage)
    SimpleDraweeView profileImage;
    @BindView(R.id.addImage)
    ImageView addImage;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_email)
    TextView tv_email;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.music_provider_arrow)
    ImageView musicArrow;
    @BindView(R.id.music_provider_image_layout)
    LinearLayout musicProviderImageLayout;
    @BindView(R.id.spotifyView)
    FrameLayout spotifyView;
    @BindView(R.id.deviceMusicView)
    FrameLayout deviceMusicView;
    @BindView(R.id.music_provider_layout)
    RelativeLayout musicProviderLayout;

    /**
     * Holds only the latest request; an upload or log-out replaces it, so onDestroy cancels
     * whichever was sent last.
     */
    Call call;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_profile, container, false);
        // Must run before any bound field is used below; until then they are all null.
        ButterKnife.bind(this, rootView);

        // Decoded once per view creation, so the name and email shown change only when the view is
        // rebuilt.
        UserProfileObject user = new Gson().fromJson(AppComman.getInstance(getActivity()).getUserObject(), UserProfileObject.class);
        tvName.setText(user.getName());
        tv_email.setText(user.getEmailAddress());
        showProfilePicture();

        // The provider row opens and closes the two choices; a choice is kept as SelectMusicFragment
        // keeps it ("S" Spotify, "D" device music).
        musicProviderLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // GONE and INVISIBLE both count as closed, so a tap from either state opens the
                // choices.
                boolean open = musicProviderImageLayout.getVisibility() != View.VISIBLE;
                musicProviderImageLayout.setVisibility(open ? View.VISIBLE : View.GONE);
                // The arrow turns 90 degrees while the choices are open and returns to 0 when they
                // close.
                musicArrow.setRotation(open ? 90 : 0);
            }
        });
        spotifyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectMusicType("S");
            }
        });
        deviceMusicView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectMusicType("D");
            }
        });
        return rootView;
    }

    /**
     * Read again each time the tab shows, as the day screen's music tab can change the choice.
     */
    @Override
    public void onResume() {
        super.onResume();
        // The stored value is passed back through selectMusicType, which writes it again unchanged
        // and sets the highlights; a value other than "S" or "D" leaves both views unselected.
        selectMusicType(AppComman.getInstance(getActivity()).getMusicType());
    }

    private void selectMusicType(String type) {
        // Stores the choice before highlighting it, so the stored value and the selected view stay
        // in step.
        AppComman.getInstance(getActivity()).setMusicType(type);
        spotifyView.setSelected("S".equals(type));
        deviceMusicView.setSelected("D".equals(type));
    }

    private void showProfilePicture() {
        String url = AppComman.getInstance(getActivity()).getProfilePicture();
        // With no stored address, the layout's default image stays in place.
        if (!TextUtils.isEmpty(url)) {
            profileImage.setController(AppComman.getDraweeController(profileImage, url, 300));
        }
    }

    @OnClick(R.id.addImage)
    void onLoadImageClick() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        // ACTION_PICK with an image MIME type lets the user choose one image from any gallery app.
        intent.setType("image/*");
        startActivityForResult(intent, PICK_IMAGE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or a result with no URI, is ignored.
        if (requestCode == PICK_IMAGE && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            // FileUtils turns the picked content URI into a File, which the multipart body below
            // needs.
            callPhotoUpload(FileUtils.getFile(getActivity(), data.getData()));
        }
    }

    private void callPhotoUpload(File file) {
        progressBar.setVisibility(View.VISIBLE);
        // The user id travels as a plain form field beside the image part.
        RequestBody userId = RequestBody.create(MultipartBody.FORM, AppComman.getInstance(getActivity()).getUserID());
        // "profilePicture" is the part name the server reads; the upload keeps the file's own
        // name.
        MultipartBody.Part imgFile = MultipartBody.Part.createFormData("profilePicture", file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
        call = ServiceGenerator.createService(RenleVanService.class).callPhotoUpload(userId, imgFile);
        call.enqueue(new RetrofitCallback<>(getActivity(), new Callback<UploadImageResponse>() {
            @Override
            public void onResponse(Call<UploadImageResponse> call, Response<UploadImageResponse> response) {
                progressBar.setVisibility(View.GONE);
                UploadImageResponse uploadImageResponse = response.body();
                // The server answers with the stored file's name, kept as its full address.
                if (uploadImageResponse.getSuccess() == 1) {
                    // showProfilePicture reads this stored address straight back, so the new photo
                    // appears without reloading the profile.
                    AppComman.getInstance(getActivity()).setProfilePicture(ServiceGenerator.AWS_USER_PROFILE_BASE_URL + uploadImageResponse.getResult());
                    showProfilePicture();
                } else {
                    AppComman.getInstance(getActivity()).showDialog(getActivity(), uploadImageResponse.getError());
                }
            }

            @Override
            public void onFailure(Call<UploadImageResponse> call, Throwable t) {
                onCallFailure(t);
            }
        }));
    }

    private void onCallFailure(Throwable t) {
        progressBar.setVisibility(View.GONE);
        // An IOException means the network layer failed, for example no connection or a timeout,
        // and gives the connection message; any other throwable, such as a parse error, gives the
        // server message.
        AppComman.getInstance(getActivity()).showDialog(getActivity(), getString(t instanceof IOException ? R.string.checkConnection : R.string.serverError));
    }

    @OnClick(R.id.rl_personalise)
    void onPersonaliseClick() {
        startActivity(new Intent(getActivity(), PersonaliseUpdateActivity.class));
    }

    @OnClick(R.id.rl_invite)
    void onInviteClick() {
        startActivity(new Intent(getActivity(), InviteFriendActivity.class));
    }

    @OnClick(R.id.rl_change_password)
    void onChangePasswordClick() {
        startActivity(new Intent(getActivity(), ChangePasswordActivity.class));
    }

    @OnClick(R.id.rl_rate_us)
    void onRateUsClick() {
        // The package name is appended so the store page that opens is this app's own listing.
        openUrl(getString(R.string.playStoreUrl) + getActivity().getPackageName());
    }

    @OnClick(R.id.rl_follow_instagram)
    void onFollowInstagramClicked() {
        openUrl(getString(R.string.instagramUrl));
    }

    @OnClick(R.id.rl_follow_facebook)
    void onFollowFacebookClicked() {
        openUrl(getString(R.string.facebookUrl));
    }

    @OnClick(R.id.rl_faq)
    void onFaq() {
        startActivity(new Intent(getActivity(), FaqActivity.class));
    }

    @OnClick(R.id.rl_contact_us)
    void onContactUsClick() {
        // ACTION_SENDTO with a mailto URI offers only email apps, and the subject is filled with
        // the app name.
        startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + getString(R.string.contactEmail)))
                .putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name)));
    }

    @OnClick(R.id.rl_terms)
    void onTermsClick() {
        openPage(R.string.termAndCondition);
    }

    @OnClick(R.id.rl_privacy)
    void onPrivacyClick() {
        openPage(R.string.privacyPolicy);
    }

    private void openUrl(String url) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /**
     * TermAndConditionActivity picks the page by its title.
     */
    private void openPage(int title) {
        startActivity(new Intent(getActivity(), TermAndConditionActivity.class).putExtra(MyPreference.className, getString(title)));
    }

    @OnClick(R.id.rl_logout)
    void onLogoutClick() {
        // The server call runs only after OK; Cancel just dismisses the dialog.
        new AlertDialog.Builder(getActivity())
                .setTitle(R.string.app_name)
                .setIcon(R.mipmap.ic_launcher)
                .setMessage(R.string.log_out)
                .setPositiveButton("OK", (dialog, which) -> callLogOutApi())
                .setNegativeButton("Cancel", null)
                .show();
    }

    /**
     * On success the stored login is cleared and every screen of the task closes on Intro, as
     * BaseActivity.sessionTerminate does.
     */
    private void callLogOutApi() {
        progressBar.setVisibility(View.VISIBLE);
        call = ServiceGenerator.createService(RenleVanService.class).callLogOutApi(AppComman.getInstance(getActivity()).getUserID());
        call.enqueue(new RetrofitCallback<>(getActivity(), new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                progressBar.setVisibility(View.GONE);
                if (response.body().getSuccess() == 1) {
                    AppComman.getInstance(getActivity()).clearPreference();
                    // Dropping the HTTP cache keeps cached answers for this user from being served
                    // to the next one who signs in.
                    ServiceGenerator.clearAllCache();
                    startActivity(new Intent(getActivity(), IntroActivity.class));
                    // finishAffinity closes this activity and those below it in the task, so Back
                    // cannot return to a signed-out screen.
                    getActivity().finishAffinity();
                } else {
                    AppComman.getInstance(getActivity()).showDialog(getActivity(), response.body().getError());
                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                onCallFailure(t);
            }
        }));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // call is null if no upload or log-out was ever sent.
        if (call != null) {
            call.cancel();
        }
    }
}
