/*
 * Runs the sign-up screen, which offers two ways into the app: email sign-up and Facebook login.
 * For email, focus-loss listeners validate the name, email and password fields. The sign-up button
 * or the keyboard Go action revalidates all three and asks the server whether the email may be
 * used; on success the entered details are cached through AppComman and the subscription screen
 * opens. For Facebook, the SDK login result triggers a Graph request for the user's profile, whose
 * id is sent to the server; a known user ID leads to the home screen, otherwise to the
 * subscription screen. Both network paths block touches and show the progress view until a result
 * arrives.
 */
package com.renlevan.mobile.activity;

import android.content.Intent;
import android.graphics.Color;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cunoraz.gifview.library.GifView;
import com.facebook.AccessToken;
import com.facebook.AccessTokenTracker;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.renlevan.mobile.BaseActivity;
import com.renlevan.mobile.R;
import com.renlevan.mobile.api.RenleVanService;
import com.renlevan.mobile.api.RetrofitCallback;
import com.renlevan.mobile.api.ServiceGenerator;
import com.renlevan.mobile.apientity.FacebookEntity;
import com.renlevan.mobile.apientity.UserProfileObject;
import com.renlevan.mobile.apiresponse.CommonResponse;
import com.renlevan.mobile.apiresponse.RegistrationResponse;
import com.renlevan.mobile.model.UserModel;

import infrastructure.AppComman;
import infrastructure.AppUtils;
import infrastructure.MyPreference;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SignUpActivity extends BaseActivity {
    @BindView(R.id.signBtn)
    Button signUpBtn;
    @BindView(R.id.password)
    EditText password;
    @BindView(R.id.left)
    TextView backBtn;
    @BindView(R.id.emailAddress)
    EditText emailAddress;
    @BindView(R.id.toolbarText)
    TextView toolbarText;
    @BindView(R.id.terms_policy)
    TextView terms_policy;
    @BindView(R.id.progressBar)
    GifView progressBar;
    @BindView(R.id.login_button)
    LoginButton login_button;
    @BindView(R.id.text_input_email)
    TextInputLayout text_input_email;
    @BindView(R.id.text_input_password)
    TextInputLayout text_input_password;
    @BindView(R.id.text_input_name)
    TextInputLayout text_input_name;
    @BindView(R.id.et_name)
    EditText etName;
    /**
     * Holds the most recently enqueued Retrofit request; the email check and the Facebook id check
     * both overwrite it, so only the last request is reachable from this field.
     */
    Call call;

    /*facebook data*/
    CallbackManager callbackManager = CallbackManager.Factory.create();
    /**
     * Filled from the Graph response in RequestData; facebookId is also the value callFacebookApi
     * sends to the server.
     */
    String fbUserName, fbEmail , facebookId;
    URL profilePictureUrl;
    /**
     * Set from the login result in onSuccess; RequestData itself reads the SDK's current token
     * rather than this field.
     */
    AccessToken accessToken;
    AccessTokenTracker accessTokenTracker;

    /**
     * These start empty and are overwritten only by getAddress, each one only when the geocoder
     * returns a non-null value for that part.
     */
    String cityNameText = "";
    String stateNameText = "";
    String countryNameText = "";
    /**
     * Set from the Facebook id check response; getData reads its user ID and work difficulty, so
     * it must be assigned before getData runs.
     */
    UserProfileObject userProfileObject;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sign_up_activity);
        // Binds the @BindView fields and @OnClick handlers; every view field is null until this
        // runs, so all listener setup below must come after it.
        ButterKnife.bind(this);

        /*set toolbar data*/
        backBtn.setVisibility(View.VISIBLE);
        toolbarText.setText(getString(R.string.signUp));

        /*check for button enable or disable*/
        signUpBtn.setAlpha(0.4f);
        // The button starts dimmed and disabled; changedTextOnEditEmailPassword restores full
        // opacity and enables it once all three fields pass.
        signUpBtn.setEnabled(false);

        // Each field is validated with errors shown only when it loses focus, so the user is not
        // flagged while still typing.
        etName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    isFullNameValid(etName.getText().toString().trim(), true);
                }
            }
        });

        emailAddress.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    isEmailValid(emailAddress.getText().toString().trim(), true);
                }
            }
        });

        password.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    isPasswordValid(password.getText().toString().trim(), true);
                }
            }
        });

        password.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId,
                                          KeyEvent event) {
                // The keyboard Go action on the password field runs the same path as tapping the
                // sign-up button, including full validation. Returning true consumes the action,
                // and any other action falls through to default handling.
                if (actionId == EditorInfo.IME_ACTION_GO) {
                    setCreateProfile();
                    return true;
                }
                return false;
            }
        });
        // Html.fromHtml strips the markup, so the span offsets below count characters of the
        // rendered text, not of the raw string resource.
        SpannableString ss2 = new SpannableString(Html.fromHtml(getResources().getString(R.string.terms_policy)));
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                Intent intent = new Intent(SignUpActivity.this, TermAndConditionActivity.class);
                // Both spans open the same activity and differ only in the extra stored under
                // MyPreference.className: the terms title here and the privacy title below.
                intent.putExtra(MyPreference.className,getResources().getString(R.string.termAndCondition));
                startActivity(intent);
            }
        };
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                Intent intent = new Intent(SignUpActivity.this, TermAndConditionActivity.class);
                intent.putExtra(MyPreference.className,getResources().getString(R.string.privacyPolicy));
                startActivity(intent);
            }
        };
        // The offsets are half-open character ranges: 39 to 57 covers 18 characters and 62 to 76
        // covers 14. They must match the rendered resource text. If that text is shorter than 76
        // characters, setSpan throws IndexOutOfBoundsException, and changed wording moves the
        // links off their words. Each range gets a click span and a white colour span.
        ss2.setSpan(clickableSpan1, 39, 57, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss2.setSpan(new ForegroundColorSpan(Color.parseColor("#ffffff")), 39, 57, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss2.setSpan(clickableSpan2, 62, 76, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss2.setSpan(new ForegroundColorSpan(Color.parseColor("#ffffff")), 62, 76, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        terms_policy.setText(ss2);
        // Without LinkMovementMethod the TextView does not deliver taps to the ClickableSpans.
        terms_policy.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @OnClick(R.id.left)
    void setBackBtn() {
        // The toolbar's left view, made visible in onCreate, acts as back.
        onBackPressed();
    }

    /**
     * name validation
     *
     * @param name - user enter name
     * @return -return the name is valid or invalid
     */
    private boolean isFullNameValid(String name, boolean isShowError) {
        if (TextUtils.isEmpty(name)) {
            if (isShowError) {
                if (text_input_name.getChildCount() == 2) {
                    text_input_name.getChildAt(1).setVisibility(View.VISIBLE);
                }
                text_input_name.setError(getString(R.string.nameValidation));
            }
            return false;
        }
        if (text_input_name.getChildCount() == 2) {
            text_input_name.getChildAt(1).setVisibility(View.GONE);
        }
        text_input_name.setError(null);
        return true;
    }

    /**
     * Email validation
     *
     * @param email - for checking as valid email
     * @return return valid as true;
     */
    private boolean isEmailValid(String email, boolean isShowError) {
        if (TextUtils.isEmpty(email)) {
            if (isShowError) {
                if (text_input_email.getChildCount() == 2) {
                    text_input_email.getChildAt(1).setVisibility(View.VISIBLE);
                }
                text_input_email.setError(getString(R.string.emailValidation));
            }
            return false;
        }
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            if (isShowError) {
                if (text_input_email.getChildCount() == 2) {
                    text_input_email.getChildAt(1).setVisibility(View.VISIBLE);
                }
                text_input_email.setError(getString(R.string.emailValidation));
            }
            return false;
        }
        if (text_input_email.getChildCount() == 2) {
            text_input_email.getChildAt(1).setVisibility(View.GONE);
        }
        text_input_email.setError(null);
        return true;
    }

    /*check for password length*/

    /**
     * @param value this value is for checking password as empty or shorter than 6 characters
     * @return return valid as true or false.
     */
    private boolean isPasswordValid(String value, boolean isShowError) {
        if (TextUtils.isEmpty(value)) {
            if (isShowError) {
                if (text_input_password.getChildCount() == 2) {
                    text_input_password.getChildAt(1).setVisibility(View.VISIBLE);
                }
                text_input_password.setError(getString(R.string.passwordEmpty));
            }
            return false;
        } else if (value.length() < 6) {
            if (text_input_password.getChildCount() == 2) {
                text_input_password.getChildAt(1).setVisibility(View.VISIBLE);
            }
            text_input_password.setError(getString(R.string.passwordValidation));
            return false;
        }
        if (text_input_password.getChildCount() == 2) {
            text_input_password.getChildAt(1).setVisibility(View.GONE);
        }
        text_input_password.setError(null);
        return true;
    }

    /**
     * enables the sign up button only when email, password and name are all valid.
     */
    public void changedTextOnEditEmailPassword() {
        // Calls each validator with isShowError false so the check can run repeatedly. The &&
        // short-circuits left to right (email, then password, then name), so later fields are not
        // checked once one fails.
        if (isEmailValid(emailAddress.getText().toString().trim(), false) && isPasswordValid(password.getText().toString().trim(), false) && isFullNameValid(etName.getText().toString().trim(), false)) {
            signUpBtn.setAlpha(1);
            signUpBtn.setEnabled(true);
        } else {
            signUpBtn.setAlpha(0.4f);
            signUpBtn.setEnabled(false);
        }
    }

    @OnClick(R.id.main_layout)
    void setKeyBoardHidden() {
        // Tapping the root layout hides the soft keyboard through AppComman.
        AppComman.getInstance(this).onHideKeyboard(this);
    }

    @OnClick(R.id.signBtn)
    void setCreateProfile() {
        AppComman.getInstance(this).onHideKeyboard(this);
        String emailValue = emailAddress.getText().toString().trim();
        String passwordValue = password.getText().toString().trim();
        String fullName = etName.getText().toString().trim();
        // Validation runs with errors shown. Because of short-circuiting, an invalid email leaves
        // the password and name errors untouched until the email passes. Only when all three pass
        // does the server check start.
        if (isEmailValid(emailValue, true) && isPasswordValid(passwordValue, true) && isFullNameValid(fullName, true)) {
            callCheckEmailStatus(emailValue, passwordValue, fullName);
        }
    }

    /**
     * Blocks touches and shows the progress view first. Every exit path below (response, failure
     * and no connection) clears the flags and hides the view again, and any new branch must do the
     * same or the screen stays frozen.
     */
    private void callCheckEmailStatus(String email, String passwordValue, final String fullName) {
        AppComman.getInstance(this).setNonTouchableFlags(this);
        progressBar.setVisibility(View.VISIBLE);
        if (AppComman.getInstance(this).isConnectingToInternet(this)) {
            call = ServiceGenerator.createService(RenleVanService.class).callCheckUserEmail(email);
            call.enqueue(new RetrofitCallback<>(SignUpActivity.this, new Callback() {
                @Override
                public void onResponse(Call call, Response response) {
                    progressBar.setVisibility(View.GONE);
                    AppComman.getInstance(SignUpActivity.this).clearNonTouchableFlags(SignUpActivity.this);
                    if (response != null) {
                        // Here success is compared as an int. A value of 1 means the email is
                        // accepted; any other value shows the server's error text, and a missing
                        // body falls back to the generic server-error dialog.
                        CommonResponse baseResponse = (CommonResponse) response.body();
                        if (baseResponse != null && baseResponse.getSuccess() == 1) {
                            UserModel userModel = new UserModel();
                            userModel.setName(fullName);
                            userModel.setEmailAddress(email);
                            userModel.setPassword(passwordValue);
                            AppComman.getInstance(SignUpActivity.this).setUserData(userModel);
                            // The cached UserModel is how the entered name, email and password
                            // reach later screens. The two true flags are passed straight to
                            // AppUtils.openSubscriptionActivity.
                            AppUtils.openSubscriptionActivity(SignUpActivity.this, true, true);
                        } else if (baseResponse != null) {
                            AppComman.getInstance(SignUpActivity.this).showDialog(SignUpActivity.this, null, baseResponse.getError());
                        } else {
                            AppComman.getInstance(SignUpActivity.this).showDialog(SignUpActivity.this, null, getResources().getString(R.string.serverError));
                        }
                    } else {
                        AppComman.getInstance(SignUpActivity.this).showDialog(SignUpActivity.this, null, getResources().getString(R.string.serverError));
                    }
                }

                @Override
                public void onFailure(Call call, Throwable t) {
                    progressBar.setVisibility(View.GONE);
                    AppComman.getInstance(SignUpActivity.this).clearNonTouchableFlags(SignUpActivity.this);
                    // An IOException means the request did not complete at the network level, so
                    // the connectivity dialog is shown; any other throwable gets the generic
                    // server-error dialog.
                    if (t instanceof IOException) {
                        AppComman.getInstance(SignUpActivity.this).showDialog(SignUpActivity.this, getResources().getString(R.string.internetFailTitle), getResources().getString(R.string.internetFail));
                    } else {
                        AppComman.getInstance(SignUpActivity.this).showDialog(SignUpActivity.this, null, getResources().getString(R.string.serverError));
                    }
                }
            }));
        } else {
            progressBar.setVisibility(View.GONE);
            AppComman.getInstance(SignUpActivity.this).clearNonTouchableFlags(SignUpActivity.this);
            AppComman.getInstance(SignUpActivity.this).showDialog(SignUpActivity.this, getResources().getString(R.string.internetFailTitle), getResources().getString(R.string.internetFail));
        }
    }

    /*for moving to login activity from sign up*/
    @OnClick(R.id.lgnTxt)
    void setLoginBtn() {
        startActivity(new Intent(SignUpActivity.this, LoginActivity.class));
        // finish removes sign-up from the back stack, so pressing back on the login screen does
        // not return here.
        finish();
    }

    /*set the on click listener for login with facebook button*/
    @OnClick({R.id.fb_btn, R.id.fbBtn})
    void setFaceBookBtn() {
        // Any existing Facebook session is logged out first, so each tap starts a fresh login
        // rather than reusing the previous account.
        if (AccessToken.getCurrentAccessToken() != null) {
            LoginManager.getInstance().logOut();
        }
        authorizeFaceBook();
    }

    /*authorize face book */
    private void authorizeFaceBook() {
        // Starts the SDK login for email and public_profile. The result comes back through
        // onActivityResult, which forwards it to callbackManager, and from there to the callback
        // registered on login_button below.
        LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("email", "public_profile"));
        login_button.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult result) {
                accessToken = result.getAccessToken();
                // The Graph request reads the SDK's current token, so it runs only when one is
                // present.
                if (AccessToken.getCurrentAccessToken() != null) {
                    RequestData();
                }
            }

            @Override
            public void onCancel() {
                // Shows a short snackbar anchored to the sign-up button; no state changes, so the
                // user can tap again.
                Snackbar.make(signUpBtn, "You have cancelled login with facebook", Snackbar.LENGTH_SHORT).show();
            }

            @Override
            public void onError(FacebookException error) {
                Snackbar.make(signUpBtn, "You have cancelled login with facebook", Snackbar.LENGTH_SHORT).show();
            }
        });
    }

    /*get data from face book*/
    private void RequestData() {
        // Asks Graph for the fields listed in the parameters bundle. executeAsync returns at once,
        // and onCompleted runs later with the result.
        GraphRequest request = GraphRequest.newMeRequest(AccessToken.getCurrentAccessToken(),
                new GraphRequest.GraphJSONObjectCallback() {
                    @Override
                    public void onCompleted(JSONObject object, GraphResponse response) {
                        JSONObject jsonObject = response.getJSONObject();
                        System.out.println("Json data :" +jsonObject);
                        if (jsonObject != null) {
                            try {
                                // getString throws JSONException when the key is absent, so a
                                // profile without an email lands in the catch below and neither
                                // caches data nor calls the server.
                                if (!jsonObject.getString("email").equals("") && !jsonObject.getString("email").equals(null)) {
                                    facebookId = jsonObject.getString("id");
                                    profilePictureUrl = new URL("https://graph.facebook.com/" + facebookId + "/picture?type=normal");
                                    String profile_picture_url = "https://graph.facebook.com/" + facebookId + "/picture?type=normal";
                                    fbUserName = jsonObject.getString("name");
                                    fbEmail = jsonObject.getString("email");
                                    facebookId = jsonObject.getString("id");

                                    UserModel userModel = new UserModel();
                                    userModel.setName(fbUserName);
                                    userModel.setEmailAddress(fbEmail);
                                    userModel.setFacebookId(facebookId);
                                    // The Facebook name, email and id are cached before the server
                                    // check, so they are already stored if the server sends the
                                    // user on to the subscription screen.
                                    AppComman.getInstance(SignUpActivity.this).setUserData(userModel);
                                    callFacebookApi(facebookId);
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            } catch (MalformedURLException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
        Bundle parameters = new Bundle();
        parameters.putString("fields", "id,name,link,email,picture");
        request.setParameters(parameters);
        request.executeAsync();
    }

    /**
     * Follows the same touch-blocking pattern as callCheckEmailStatus, but hides the progress view
     * at the end of each callback rather than at the start.
     */
    private void callFacebookApi(final String fbId) {
        AppComman.getInstance(this).setNonTouchableFlags(this);
        progressBar.setVisibility(View.VISIBLE);
        if (AppComman.getInstance(this).isConnectingToInternet(this)) {
            call = ServiceGenerator.createService(RenleVanService.class).fbIdCheckCall(new FacebookEntity(fbId));
            call.enqueue(new RetrofitCallback<>(SignUpActivity.this, new Callback() {
                @Override
                public void onResponse(Call call, Response response) {
                    // Logs only the request URL, which carries no response data.
                    Log.i("fbReqUrl::", String.valueOf(call.request().url()));
                    AppComman.getInstance(SignUpActivity.this).clearNonTouchableFlags(SignUpActivity.this);
                    if (response != null) {
                        RegistrationResponse registrationResponse = (RegistrationResponse) response.body();
                        // the response carries the user access token, so only the status is logged
                        Log.i("FacebookIdCheck: ", String.valueOf(registrationResponse != null ? registrationResponse.getSuccess() : null));
                        // Here success is compared as the string "1". On success, the user access
                        // token and the serialized result are stored. A non-empty user ID means an
                        // existing account: it goes to getData and then records login type "1". An
                        // empty ID, or a body whose success is not "1", leads to the subscription
                        // screen.
                        if (registrationResponse != null && registrationResponse.getSuccess().equals("1")) {
                            AppComman.getInstance(getApplicationContext()).setAccessToken(registrationResponse.getUser_access_token());
                            userProfileObject = registrationResponse.getResult();
                            AppComman.getInstance(SignUpActivity.this).setUserObject(new Gson().toJson(registrationResponse.getResult()));
                            if (!TextUtils.isEmpty(userProfileObject.getUserID())) {
                                getData();
                                AppComman.getInstance(SignUpActivity.this).setLoginType("1");
                            } else {
                                AppUtils.openSubscriptionActivity(SignUpActivity.this, true, true);
                            }
                        } else if (registrationResponse != null) {
                            AppUtils.openSubscriptionActivity(SignUpActivity.this, true, true);
                        } else {
                            AppComman.getInstance(SignUpActivity.this).showDialog(SignUpActivity.this, null, getResources().getString(R.string.serverError));
                        }
                    } else {
                        AppComman.getInstance(SignUpActivity.this).showDialog(SignUpActivity.this, null, getResources().getString(R.string.serverError));
                    }
                    progressBar.setVisibility(View.GONE);
                }

                @Override
                public void onFailure(Call call, Throwable t) {
                    AppComman.getInstance(SignUpActivity.this).clearNonTouchableFlags(SignUpActivity.this);
                    if (t instanceof IOException) {
                        AppComman.getInstance(SignUpActivity.this).showDialog(SignUpActivity.this, getResources().getString(R.string.internetFailTitle), getResources().getString(R.string.internetFail));
                    } else {
                        AppComman.getInstance(SignUpActivity.this).showDialog(SignUpActivity.this, null, getResources().getString(R.string.serverError));
                    }
                    progressBar.setVisibility(View.GONE);
                }
            }));
        } else {
            progressBar.setVisibility(View.GONE);
            AppComman.getInstance(SignUpActivity.this).clearNonTouchableFlags(SignUpActivity.this);
            AppComman.getInstance(SignUpActivity.this).showDialog(SignUpActivity.this, getResources().getString(R.string.internetFailTitle), getResources().getString(R.string.internetFail));
        }
    }

    private void getAddress(float latitude, float longitude) {
        // A latitude or longitude of exactly 0 skips the lookup entirely.
        if (latitude != 0 && longitude != 0) {
            Geocoder geocoder;
            List<Address> addresses;
            geocoder = new Geocoder(this, Locale.getDefault());
            try {
                // Asks for at most one result and reads only the first address. Each part is
                // copied only if non-null, and an IOException from the geocoder leaves all three
                // values as they were.
                addresses = geocoder.getFromLocation(latitude, longitude, 1);
                if (addresses != null && !addresses.isEmpty()) {
                    if (addresses.get(0).getCountryName() != null) {
                        countryNameText = addresses.get(0).getCountryName();
                    }
                    if (addresses.get(0).getAdminArea() != null) {
                        stateNameText = addresses.get(0).getAdminArea();
                    }
                    if (addresses.get(0).getSubAdminArea() != null) {
                        cityNameText = addresses.get(0).getSubAdminArea();
                    }
                    AppComman.getInstance(SignUpActivity.this).onHideKeyboard(SignUpActivity.this);
                }
            } catch (IOException e) {
            }
        }
    }

    /**
     * Requires userProfileObject to be set. Records the user ID as logged in, passes it to
     * AppUtils for Firebase, and re-stores the serialized profile and work difficulty before
     * opening HomeActivity. finishAffinity then closes this activity and those below it in the
     * task, so back does not return to sign-up.
     */
    private void getData() {
        AppComman.getInstance(this).setUserLogin(userProfileObject.getUserID());
        AppUtils.setUserIDInFirebase(this, userProfileObject.getUserID());
        AppComman.getInstance(this).setUserObject(new Gson().toJson(userProfileObject));
        AppComman.getInstance(this).setworkDifficulty(userProfileObject.getWorkOurDifficulty());
        startActivity(new Intent(SignUpActivity.this, HomeActivity.class));
        finishAffinity();
    }

    @Override
    public void onActivityResult(int requestCode, int responseCode, Intent data) {
        super.onActivityResult(requestCode, responseCode, data);
        // Forwarding to callbackManager is what delivers the Facebook login result to the
        // FacebookCallback; without this call, onSuccess, onCancel and onError never fire.
        callbackManager.onActivityResult(requestCode, responseCode, data);
    }
}
