/*
 * Sign-up step screen where the user picks how they found the app from a radio group; picking the
 * option with id ds_radiobutton_others reveals a text field. The radio listener and the text
 * watcher share the downloadSource and othersText fields and both apply the same rule to the "Lets
 * Go" button. When the button is pressed, onLetsGoClick stores the final answer on the UserModel
 * passed in the intent and sends it through the sign-up call. On success, the returned profile and
 * token go into AppComman and the task is replaced by HomeActivity; on any other outcome a dialog
 * is shown.
 */
package com.renlevan.mobile.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.appsflyer.AFInAppEventParameterName;
import com.appsflyer.AFInAppEventType;
import com.appsflyer.AppsFlyerLib;
import com.cunoraz.gifview.library.GifView;
import com.google.gson.Gson;
import com.renlevan.mobile.BaseActivity;
import com.renlevan.mobile.R;
import com.renlevan.mobile.api.RenleVanService;
import com.renlevan.mobile.api.RetrofitCallback;
import com.renlevan.mobile.api.ServiceGenerator;
import com.renlevan.mobile.apientity.UserProfileObject;
import com.renlevan.mobile.apiresponse.ResponsePersonalise;
import com.renlevan.mobile.model.UserModel;

import infrastructure.AppComman;
import infrastructure.AppUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DownloadSourceActivity extends BaseActivity {
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.downloadSourceTitle)
    TextView title;
    @BindView(R.id.othersEditText)
    EditText othersEditText;
    @BindView(R.id.btnLetsgo)
    Button letsGoButton;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.progressBar)
    GifView progressBar;
    /**
     * UserModel received as the "user_model" intent extra; it is filled in here and sent as the
     * sign-up request body.
     */
    private UserModel userModel;
    /**
     * Label text of the checked radio button, trimmed; it gets the typed text appended only when
     * the request is sent.
     */
    private String downloadSource;
    /**
     * Trimmed contents of the Others field, so text of only spaces counts as empty; it starts as
     * "" so the empty checks work before any typing.
     */
    private String othersText = "";
    /**
     * Latest sign-up request, kept after enqueue.
     */
    Call call;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download_source);
        ButterKnife.bind(this);
        // Colours characters 19 to 27 of the title string (the end index 28 is exclusive), so each
        // localized title must be at least 28 characters long or setSpan throws.
        SpannableString ss = new SpannableString(getResources().getString(R.string.download_source_title));
        ForegroundColorSpan fcs = new ForegroundColorSpan(getResources().getColor(R.color.pink_color));
        ss.setSpan(fcs, 19, 28, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        title.setText(ss);
        title.setMovementMethod(LinkMovementMethod.getInstance());
        userModel = (UserModel) getIntent().getSerializableExtra("user_model");
        // The button starts disabled so nothing can be sent before an option is chosen.
        setEnabledButton(false);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                // The checked id is used to read the button's label, which becomes the stored
                // source text.
                AppCompatRadioButton radioButton = radioGroup.findViewById(id);
                downloadSource = radioButton.getText().toString().trim();
                boolean isOthersSelected = isOthersSelected();
                othersEditText.setVisibility(isOthersSelected ? View.VISIBLE : View.GONE);
                if (id == R.id.ds_radiobutton_others) {
                    othersEditText.requestFocus();
                    showKeyboard();
                } else {
                    hideKeyboard();
                }
                // Shared enable rule: the button is disabled only when Others is checked and its
                // text is empty, so switching back to Others with text already typed enables it at
                // once.
                if (isOthersSelected && othersText.isEmpty()) {
                    setEnabledButton(false);
                } else {
                    setEnabledButton(true);
                }
            }
        });
        othersEditText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only key-down is handled, so Enter is consumed once per press; returning true
                // keeps the field from acting on Enter, and every other key returns false and is
                // handled normally.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_ENTER:
                            hideKeyboard();
                            return true;
                        default:
                            break;
                    }
                }
                return false;
            }
        });
        othersEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // Posting defers the scroll until queued layout work has run, such as the
                    // field becoming visible, so the scroll reaches the real bottom.
                    scrollView.post(new Runnable() {
                        public void run() {
                            scrollView.fullScroll(View.FOCUS_DOWN);
                        }
                    });
                }
            }
        });
        othersEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Re-checked on every edit, which also covers clearing the field while Others
                // stays checked.
                othersText = editable.toString().trim();
                if (isOthersSelected() && othersText.isEmpty()) {
                    setEnabledButton(false);
                } else {
                    setEnabledButton(true);
                }
            }
        });
    }

    private void hideKeyboard() {
        // Uses the Others field's window token, which belongs to the whole activity window, so the
        // keyboard is hidden even when another view has focus.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(othersEditText.getWindowToken(), 0);
    }

    private void showKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT asks for the keyboard without forcing it; it is called right after
        // requestFocus so the field is the input target.
        imm.showSoftInput(othersEditText, InputMethodManager.SHOW_IMPLICIT);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Builds the final source text: with Others checked and a button labelled "Others" and typed
     * text "Friend", downloadSource becomes "Others - Friend"; otherwise it stays the checked
     * label set by the radio listener.
     */
    public void onLetsGoClick(View view) {
        if (isOthersSelected() && !othersText.isEmpty()) {
            RadioButton radioButton = radioGroup.findViewById(R.id.ds_radiobutton_others);
            downloadSource = radioButton.getText().toString().trim() + " - " + othersText;
        }
        userModel.setDownloadSource(downloadSource);
        callSignUpApi(userModel);
    }

    private boolean isOthersSelected() {
        // Reads the group's current state instead of a cached flag, so both listeners and the
        // button see the same answer.
        int selectedId = radioGroup.getCheckedRadioButtonId();
        return (selectedId == R.id.ds_radiobutton_others);
    }

    private void callSignUpApi(UserModel userModel) {
        // Blocks touches and shows the progress view before the connectivity check, so every
        // branch below has to hide the progress view and clear the flags again.
        AppComman.getInstance(this).setNonTouchableFlags(this);
        progressBar.setVisibility(View.VISIBLE);
        if (AppComman.getInstance(this).isConnectingToInternet(this)) {
            RenleVanService renleVanService = ServiceGenerator.createService(RenleVanService.class);
            call = renleVanService.callSignUpApi(userModel);
            // The response and failure handlers run as callbacks after enqueue returns, and both
            // first restore the screen before deciding which dialog or screen to show.
            call.enqueue(new RetrofitCallback<ResponsePersonalise>(this, new Callback() {
                @Override
                public void onResponse(Call call, Response response) {
                    progressBar.setVisibility(View.GONE);
                    AppComman.getInstance(DownloadSourceActivity.this).clearNonTouchableFlags(DownloadSourceActivity.this);
                    if (response != null) {
                        ResponsePersonalise customObject = (ResponsePersonalise) response.body();
                        // Only a body with success equal to 1 counts as a completed sign-up; a
                        // body with another value shows the server's own error text, and a missing
                        // body shows the generic server error.
                        if (customObject != null && customObject.getSuccess() == 1) {
                            Map<String, Object> eventValue = new HashMap<>();
                            eventValue.put(AFInAppEventParameterName.DESCRIPTION, "Android");
                            AppsFlyerLib.getInstance().trackEvent(getApplicationContext(), AFInAppEventType.COMPLETE_REGISTRATION, eventValue);
                            AppComman.getInstance(getApplicationContext()).setAccessToken(customObject.getUser_access_token());
                            UserProfileObject profileObject = customObject.getResult();
                            // The profile JSON is written here and again a few lines below from
                            // the same object, so the stored value ends up the same.
                            AppComman.getInstance(DownloadSourceActivity.this).setUserObject(new Gson().toJson(customObject.getResult()));
                            AppComman.getInstance(DownloadSourceActivity.this).setPersonalisedComplete(true);
                            // The user id from the profile is the value stored as the login and
                            // passed to AppUtils.setUserIDInFirebase.
                            AppComman.getInstance(DownloadSourceActivity.this).setUserLogin(profileObject.getUserID());
                            AppUtils.setUserIDInFirebase(DownloadSourceActivity.this, profileObject.getUserID());
                            AppComman.getInstance(DownloadSourceActivity.this).setUserObject(new Gson().toJson(profileObject));
                            AppComman.getInstance(DownloadSourceActivity.this).setCartCount(profileObject.getCartCount());
                            AppComman.getInstance(DownloadSourceActivity.this).setworkDifficulty(profileObject.getWorkOurDifficulty());
                            AppComman.getInstance(DownloadSourceActivity.this).setNotificationEnabled(profileObject.getPushNotification());
                            startActivity(new Intent(DownloadSourceActivity.this, HomeActivity.class));
                            // finishAffinity finishes this activity and the sign-up activities
                            // below it in the task, so Back from HomeActivity cannot return to
                            // sign-up.
                            finishAffinity();
                        } else if (customObject != null) {
                            AppComman.getInstance(DownloadSourceActivity.this).showDialog(DownloadSourceActivity.this, null, customObject.getError());
                        } else {
                            AppComman.getInstance(DownloadSourceActivity.this).showDialog(DownloadSourceActivity.this, null, getResources().getString(R.string.serverError));
                        }
                    } else {
                        AppComman.getInstance(DownloadSourceActivity.this).showDialog(DownloadSourceActivity.this, null, getResources().getString(R.string.serverError));
                    }
                }

                @Override
                public void onFailure(Call call, Throwable t) {
                    progressBar.setVisibility(View.GONE);
                    AppComman.getInstance(DownloadSourceActivity.this).clearNonTouchableFlags(DownloadSourceActivity.this);
                    // Retrofit reports network problems as IOException, so those get the
                    // no-internet dialog and all other throwables get the generic server error.
                    if (t instanceof IOException) {
                        AppComman.getInstance(DownloadSourceActivity.this).showDialog(DownloadSourceActivity.this, getResources().getString(R.string.internetFailTitle), getResources().getString(R.string.internetFail));
                    } else {
                        AppComman.getInstance(DownloadSourceActivity.this).showDialog(DownloadSourceActivity.this, null, getResources().getString(R.string.serverError));
                    }
                }
            }));
        } else {
            // Without a connection no request is made, and the screen is restored at once.
            progressBar.setVisibility(View.GONE);
            AppComman.getInstance(this).clearNonTouchableFlags(this);
            AppComman.getInstance(this).showDialog(this, getResources().getString(R.string.internetFailTitle), getResources().getString(R.string.internetFail));
        }
    }

    public void setEnabledButton(boolean value) {
        letsGoButton.setEnabled(value);
        // A disabled button is also dimmed to 40% opacity so its state is visible.
        letsGoButton.setAlpha(value ? 1.0f : 0.4f);
    }
}
