/*
 * Signs a user in, either by email and password or through Facebook, then saves the returned
 * profile and opens HomeActivity. On the email path, validation runs on focus loss and on submit
 * before callLoginApi posts the credentials with the Firebase token and country. On the Facebook
 * path, setFaceBookBtn starts an SDK login whose result arrives through onActivityResult.
 * RequestData then reads the Graph profile, and callFacebookApi asks the server whether that id
 * belongs to an account. Both requests block touches and show progressBar until a response or
 * failure arrives. A success stores userProfileObject, which getData reads to persist the session
 * and leave the screen.
 */
package com.renlevan.mobile.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.appsflyer.AppsFlyerLib;
import com.crashlytics.android.Crashlytics;
import com.cunoraz.gifview.library.GifView;
import com.facebook.AccessToken;
import com.facebook.AccessTokenTracker;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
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
import com.renlevan.mobile.apientity.LoginEntity;
import com.renlevan.mobile.apientity.UserProfileObject;
import com.renlevan.mobile.apiresponse.RegistrationResponse;
import com.renlevan.mobile.model.UserModel;

import infrastructure.AppComman;
import infrastructure.AppUtils;
import infrastructure.MyPreference;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginActivity extends BaseActivity {

    /**
     * Facebook login results reach the registered callback only because onActivityResult forwards
     * them to this manager.
     */
    CallbackManager callbackManager = CallbackManager.Factory.create();
    @BindView(R.id.login_button)
    LoginButton login_button;

    /**
     * Updated by both the tracker and a successful login, but the decisions below read
     * AccessToken.getCurrentAccessToken() rather than this field.
     */
    AccessToken accessToken;
    AccessTokenTracker accessTokenTracker;
    @BindView(R.id.left)
    TextView backBtn;
    /**
     * Holds the most recent request; each call to callLoginApi or callFacebookApi overwrites it.
     */
    Call call;
    String fbUserName, fbEmail;
    URL profilePictureUrl;
    @BindView(R.id.password)
    EditText password;
    @BindView(R.id.emailAddress)
    EditText emailAddress;
    @BindView(R.id.text_input_email)
    TextInputLayout text_input_email;
    @BindView(R.id.text_input_password)
    TextInputLayout text_input_password;
    @BindView(R.id.loginBtn)
    Button loginBtn;
    @BindView(R.id.toolbarText)
    TextView toolbarText;
    @BindView(R.id.progressBar)
    GifView progressBar;
    UserProfileObject userProfileObject;
    String facebookId, workDifficulty;
    @BindView(R.id.popLayout)
    RelativeLayout popLayout;
    @BindView(R.id.gymImage)
    ImageView gymImage;
    @BindView(R.id.workoutLayout)
    LinearLayout workoutLayout;
    @BindView(R.id.dietaryReq)
    LinearLayout dietaryReq;
    @BindView(R.id.indianBtn)
    TextView indianBtn;
    @BindView(R.id.veganBtn)
    TextView veganBtn;
    @BindView(R.id.vagBtn)
    TextView vagBtn;
    @BindView(R.id.begginerBtn)
    TextView begginerBtn;
    @BindView(R.id.intermediateBtn)
    TextView intermediateBtn;
    @BindView(R.id.advanceBtn)
    TextView advanceBtn;
    String dietaryReqTxt;
    @BindView(R.id.indSelectBtn)
    Button indSelectBtn;
    @BindView(R.id.indRegularBtn)
    TextView indRegularBtn;
    @BindView(R.id.indEggBtn)
    TextView indEggBtn;
    @BindView(R.id.indVegetarianBtn)
    TextView indVegetarianBtn;
    @BindView(R.id.indaianInfluence)
    LinearLayout indaianInfluence;
    @BindView(R.id.regularBtn)
    TextView regularBtn;
    @BindView(R.id.workOutType)
    LinearLayout workOutType;
    String workOutPefrence, indianInfluence;
    boolean isIndianTrue = false;
    String cityNameText = "";
    String stateNameText = "";
    String countryNameText = "";

    /**
     * Set from the intent extra; when true the stored user object is loaded and marked subscribed
     * during onCreate.
     */
    boolean isSubscription = false;

    int mealID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FacebookSdk.sdkInitialize(getApplicationContext());
        setContentView(R.layout.login_activity);
        ButterKnife.bind(this);

        if (getIntent() != null) {
            isSubscription = getIntent().getBooleanExtra(MyPreference.isSubscription, false);

            if (isSubscription) {
                // Only the in-memory copy gets the "1" subscription flag; nothing in this method
                // saves it back.
                userProfileObject = new Gson().fromJson(AppComman.getInstance(this).getUserObject(), UserProfileObject.class);
                userProfileObject.setIsSubscribed("1");
            }
        }

        backBtn.setVisibility(View.VISIBLE);
        toolbarText.setText(getString(R.string.login));
        // The button starts dimmed and disabled; changedTextOnEditEmailPassword is what turns it
        // back on once both fields pass.
        loginBtn.setAlpha(0.4f);
        loginBtn.setEnabled(false);

        // Keeps accessToken in step with the SDK's current token, including when a logout sets it
        // to null.
        accessTokenTracker = new AccessTokenTracker() {
            @Override
            protected void onCurrentAccessTokenChanged(AccessToken oldAccessToken, AccessToken currentAccessToken) {
                accessToken = currentAccessToken;
            }
        };

        emailAddress.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Errors are shown only when the field loses focus, so typing does not flash
                // messages on every keystroke.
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
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's Go action on the password field submits the same way as the login
                // button, and returning true consumes the event.
                if (actionId == EditorInfo.IME_ACTION_GO) {
                    setlogin();
                    return true;
                }
                return false;
            }
        });

    }

    private boolean isEmailValid(String emailText, boolean isErrorShow) {
        if (TextUtils.isEmpty(emailText)) {
            if (isErrorShow) {
                // The second child of the input layout is toggled only when it has exactly two
                // children, keeping that area's visibility in step with the error.
                if (text_input_email.getChildCount() == 2) {
                    text_input_email.getChildAt(1).setVisibility(View.VISIBLE);
                }
                text_input_email.setError(getString(R.string.emailValidation));
            }
            return false;
        } else if (!Patterns.EMAIL_ADDRESS.matcher(emailText).matches()) {
            if (isErrorShow) {
                if (text_input_email.getChildCount() == 2) {
                    text_input_email.getChildAt(1).setVisibility(View.VISIBLE);
                }
                text_input_email.setError(getString(R.string.emailValidation));
            }
            return false;
        } else {
            if (text_input_email.getChildCount() == 2) {
                text_input_email.getChildAt(1).setVisibility(View.GONE);
            }
            text_input_email.setError(null);
        }
        return true;
    }

    /**
     * Only emptiness is checked, with no length or format rule; because callers trim first, a
     * password of only spaces counts as empty.
     */
    private boolean isPasswordValid(String passwordText, boolean isErrorShow) {
        if (TextUtils.isEmpty(passwordText)) {
            if (isErrorShow) {
                if (text_input_password.getChildCount() == 2) {
                    text_input_password.getChildAt(1).setVisibility(View.VISIBLE);
                }
                text_input_password.setError(getString(R.string.passwordEmpty));
            }
            return false;
        } else {
            if (text_input_password.getChildCount() == 2) {
                text_input_password.getChildAt(1).setVisibility(View.GONE);
            }
            text_input_password.setError(null);
        }
        return true;
    }

    public void changedTextOnEditEmailPassword() {
        // Both checks pass false so this toggle never shows errors; && skips the password check
        // whenever the email fails.
        if (isEmailValid(emailAddress.getText().toString().trim(), false) && isPasswordValid(password.getText().toString().trim(), false)) {
            loginBtn.setAlpha(1.0f);
            loginBtn.setEnabled(true);
        } else {
            loginBtn.setAlpha(0.4f);
            loginBtn.setEnabled(false);
        }
    }

    @OnClick(R.id.main)
    void setKeyBoardHidden() {
        AppComman.getInstance(LoginActivity.this).onHideKeyboard(LoginActivity.this);
    }

    @OnClick({R.id.faceBookBtn, R.id.FBIcon})
    void setFaceBookBtn() {
        // Logging out an existing session first makes the login run fresh, so the token that
        // follows comes from this attempt.
        if (AccessToken.getCurrentAccessToken() != null) {
            LoginManager.getInstance().logOut();
        }
        authorizeFaceBook();
    }

    /**
     * A new callback is registered on every tap, after the login request has started; it only
     * fires once onActivityResult hands the result to callbackManager.
     */
    private void authorizeFaceBook() {

        // Set permissions
        LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("email", "public_profile"));

        // Register a callback for responses
        login_button.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                accessToken = loginResult.getAccessToken();
                // RequestData builds its request from the SDK's current token, not from
                // loginResult, so it runs only when that token is set.
                if (AccessToken.getCurrentAccessToken() != null) {
                    RequestData();
                }
            }

            @Override
            public void onCancel() {
                Snackbar.make(login_button, "You have cancelled login with facebook", Snackbar.LENGTH_SHORT).show();
            }

            @Override
            public void onError(FacebookException exception) {
                Snackbar.make(login_button, "Something went wrong!", Snackbar.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Requests the signed-in user's id, name, link, email and picture. If the profile has no
     * "email" key, getString throws JSONException, which is caught and printed, so the server
     * check never starts and the user stays on this screen.
     */
    private void RequestData() {
        GraphRequest request = GraphRequest.newMeRequest(AccessToken.getCurrentAccessToken(), new GraphRequest.GraphJSONObjectCallback() {
            @Override
            public void onCompleted(final JSONObject object, GraphResponse response) {
                JSONObject json = response.getJSONObject();
                System.out.println("Json data :" + json);
                if (json != null) {
                    try {
                        if (!TextUtils.isEmpty(json.getString("email"))) {

                            facebookId = json.getString("id");
                            profilePictureUrl = new URL("https://graph.facebook.com/" + facebookId + "/picture?type=normal");
                            String picUrl = "https://graph.facebook.com/" + facebookId + "/picture?type=normal";
                            fbUserName = json.getString("name");
                            fbEmail = json.getString("email");
                            UserModel userModel = new UserModel();
                            userModel.setName(fbUserName);
                            userModel.setEmailAddress(fbEmail);
                            userModel.setFacebookId(facebookId);

                            // The local user data is saved before the server check, so it is
                            // stored even when the id turns out to have no account.
                            AppComman.getInstance(LoginActivity.this).setUserData(userModel);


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
        // Without the fields parameter the me request would not list these fields, and the email
        // read above depends on it.
        Bundle parameters = new Bundle();
        parameters.putString("fields", "id,name,link,email,picture");
        request.setParameters(parameters);
        request.executeAsync();
    }

    @OnClick(R.id.left)
    void setBackBtn() {
        LoginActivity.this.onBackPressed();
    }

    @OnClick(R.id.forgot)
    void setForgot() {
        startActivity(new Intent(LoginActivity.this, ForgotPassword.class));
    }

    @OnClick(R.id.loginBtn)
    void setlogin() {
        AppComman.getInstance(LoginActivity.this).onHideKeyboard(LoginActivity.this);
        String emailText = emailAddress.getText().toString().trim();
        String passwordText = password.getText().toString().trim();
        // Because && short-circuits, an invalid email stops the password check; empty email and
        // empty password show only the email error.
        if (isEmailValid(emailText, true) && isPasswordValid(passwordText, true)) {
            callLoginApi(emailText, passwordText);
        }
    }

    /**
     * Touches are blocked before the connectivity check, so every exit (response, failure and
     * offline) has to clear the flags again, and each of them does.
     */
    private void callLoginApi(String email, String password) {
        AppComman.getInstance(LoginActivity.this).setNonTouchableFlags(LoginActivity.this);
        progressBar.setVisibility(View.VISIBLE);
        if (AppComman.getInstance(LoginActivity.this).isConnectingToInternet(LoginActivity.this)) {
            RenleVanService service = ServiceGenerator.createService(RenleVanService.class);
            // Besides the credentials, the request carries the device's Firebase token, the
            // platform string "android" and the country from AppUtils.
            call = service.loginResponseCall(new LoginEntity(email, password, AppUtils.getFirebaseToken(LoginActivity.this), "android", AppUtils.getCountry(LoginActivity.this)));
            call.enqueue(new RetrofitCallback<>(this, new Callback() {
                @Override
                public void onResponse(Call call, Response response) {
                    AppComman.getInstance(LoginActivity.this).clearNonTouchableFlags(LoginActivity.this);
                    if (response != null) {
                        RegistrationResponse loginResponse = (RegistrationResponse) response.body();
                        Log.i("LoginResponse: ", String.valueOf(response.code()));
                        // Success requires the string "1"; any other value with a body shows the
                        // server's own error text, and a missing body shows the generic server
                        // error.
                        if (loginResponse != null && loginResponse.getSuccess().equals("1")) {
                            AppComman.getInstance(getApplicationContext()).setAccessToken(loginResponse.getUser_access_token());
                            userProfileObject = loginResponse.getResult();
                            AppComman.getInstance(LoginActivity.this).setUserObject(new Gson().toJson(loginResponse.getResult()));
                            // getData starts HomeActivity and calls finishAffinity, but that does
                            // not end this method, so the login type is still saved right after.
                            getData();
                            AppComman.getInstance(LoginActivity.this).setLoginType("1");
                        } else if (loginResponse != null) {
                            AppComman.getInstance(LoginActivity.this).showDialog(LoginActivity.this, null, loginResponse.getError());
                        } else {
                            AppComman.getInstance(LoginActivity.this).showDialog(LoginActivity.this, null, getResources().getString(R.string.serverError));
                        }
                    } else {
                        AppComman.getInstance(LoginActivity.this).showDialog(LoginActivity.this, null, getResources().getString(R.string.serverError));
                    }
                    // The progress bar is hidden after every branch above, including the error
                    // dialogs.
                    progressBar.setVisibility(View.GONE);
                }

                @Override
                public void onFailure(Call call, Throwable t) {
                    AppComman.getInstance(LoginActivity.this).clearNonTouchableFlags(LoginActivity.this);
                    // An IOException means the request never completed over the network, so the
                    // internet-failure dialog is shown; any other throwable gets the server-error
                    // dialog.
                    if (t instanceof IOException) {
                        AppComman.getInstance(LoginActivity.this).showDialog(LoginActivity.this, getResources().getString(R.string.internetFailTitle), getResources().getString(R.string.internetFail));
                    } else {
                        AppComman.getInstance(LoginActivity.this).showDialog(LoginActivity.this, null, getResources().getString(R.string.serverError));
                    }
                    progressBar.setVisibility(View.GONE);
                }
            }));
        } else {
            progressBar.setVisibility(View.GONE);
            AppComman.getInstance(LoginActivity.this).clearNonTouchableFlags(LoginActivity.this);
            AppComman.getInstance(LoginActivity.this).showDialog(LoginActivity.this, getResources().getString(R.string.internetFailTitle), getResources().getString(R.string.internetFail));
        }
    }

    /**
     * Mirrors callLoginApi for a Facebook id: the same touch blocking, progress handling and
     * offline branch, but the server's answer decides between logging in and opening the
     * subscription screen.
     */
    private void callFacebookApi(String fbId) {
        AppComman.getInstance(LoginActivity.this).setNonTouchableFlags(LoginActivity.this);
        progressBar.setVisibility(View.VISIBLE);
        if (AppComman.getInstance(LoginActivity.this).isConnectingToInternet(LoginActivity.this)) {
            RenleVanService service = ServiceGenerator.createService(RenleVanService.class);
            call = service.fbIdCheckCall(new FacebookEntity(fbId));
            call.enqueue(new RetrofitCallback<>(this, new Callback() {
                @Override
                public void onResponse(Call call, Response response) {
                    String url = String.valueOf(call.request().url());
                    Log.i("fbReqUrl::", url);
                    AppComman.getInstance(LoginActivity.this).clearNonTouchableFlags(LoginActivity.this);
                    if (response != null) {
                        RegistrationResponse loginResponse = (RegistrationResponse) response.body();
                        Log.i("FacebookIdCheck: ", loginResponse != null ? String.valueOf(loginResponse.getSuccess()) : "null");
                        if (loginResponse != null && loginResponse.getSuccess().equals("1")) {
                            AppComman.getInstance(getApplicationContext()).setAccessToken(loginResponse.getUser_access_token());
                            userProfileObject = loginResponse.getResult();
                            AppComman.getInstance(LoginActivity.this).setUserObject(new Gson().toJson(loginResponse.getResult()));
                            // A success response with an empty user id is treated as not
                            // registered and sends the user to the subscription screen instead of
                            // logging in.
                            if (!TextUtils.isEmpty(userProfileObject.getUserID())) {
                                getData();
                                AppComman.getInstance(LoginActivity.this).setLoginType("1");
                            } else {
                                AppUtils.openSubscriptionActivity(LoginActivity.this, true, true);
                            }
                        } else if (loginResponse != null) {
                            // A non-"1" reply with a body is not shown as an error; it also opens
                            // the subscription screen, with both flags true.
                            AppUtils.openSubscriptionActivity(LoginActivity.this, true, true);
                        } else {
                            AppComman.getInstance(LoginActivity.this).showDialog(LoginActivity.this, null, getResources().getString(R.string.serverError));
                        }
                    } else {
                        AppComman.getInstance(LoginActivity.this).showDialog(LoginActivity.this, null, getResources().getString(R.string.serverError));
                    }
                    progressBar.setVisibility(View.GONE);
                }

                @Override
                public void onFailure(Call call, Throwable t) {
                    AppComman.getInstance(LoginActivity.this).clearNonTouchableFlags(LoginActivity.this);
                    if (t instanceof IOException) {
                        AppComman.getInstance(LoginActivity.this).showDialog(LoginActivity.this, getResources().getString(R.string.internetFailTitle), getResources().getString(R.string.internetFail));
                    } else {
                        AppComman.getInstance(LoginActivity.this).showDialog(LoginActivity.this, null, getResources().getString(R.string.serverError));
                    }
                    progressBar.setVisibility(View.GONE);
                }
            }));
        } else {
            progressBar.setVisibility(View.GONE);
            AppComman.getInstance(LoginActivity.this).clearNonTouchableFlags(LoginActivity.this);
            AppComman.getInstance(LoginActivity.this).showDialog(LoginActivity.this, getResources().getString(R.string.internetFailTitle), getResources().getString(R.string.internetFail));
        }
    }

    /**
     * Finishes a login by recording an af_login event and storing the user id in preferences and
     * Firebase. It also saves the profile JSON, cart count, workout difficulty and notification
     * setting, and tags Crashlytics. It then opens HomeActivity, and finishAffinity removes this
     * task's earlier activities, so Back does not return to login. userProfileObject must already
     * be set by a successful response.
     */
    private void getData() {
        Map<String, Object> eventValue = new HashMap<String, Object>();
        eventValue.put("af_description", "Android");
        AppsFlyerLib.getInstance().trackEvent(getApplicationContext(), "af_login", eventValue);
        AppComman.getInstance(LoginActivity.this).setUserLogin(userProfileObject.getUserID());
        AppUtils.setUserIDInFirebase(LoginActivity.this, userProfileObject.getUserID());
        AppComman.getInstance(LoginActivity.this).setUserObject(new Gson().toJson(userProfileObject));
        AppComman.getInstance(LoginActivity.this).setCartCount(userProfileObject.getCartCount());
        AppComman.getInstance(LoginActivity.this).setworkDifficulty(userProfileObject.getWorkOurDifficulty());
        AppComman.getInstance(LoginActivity.this).setNotificationEnabled(userProfileObject.getPushNotification());
        logUser();
        startActivity(new Intent(LoginActivity.this, HomeActivity.class));
        finishAffinity();
    }

    /**
     * Attaches the user's id, name and email to crash reports so later crashes can be matched to
     * this account.
     */
    private void logUser() {
        Crashlytics.setUserIdentifier(userProfileObject.getUserID());
        Crashlytics.setUserName(userProfileObject.getName());
        Crashlytics.setUserEmail(userProfileObject.getEmailAddress());
    }

    @OnClick(R.id.signBtn)
    void setSignBtn() {
        // finish removes this screen, so going back from sign-up does not return to login.
        startActivity(new Intent(LoginActivity.this, SignUpActivity.class));
        finish();
    }

    @Override
    protected void onDestroy() {
        // The tracker starts on construction in onCreate.
        accessTokenTracker.stopTracking();
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {

        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding the result here is what delivers the Facebook login outcome to the callback
        // registered in authorizeFaceBook.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

}
