/*
 * Lets the user change their food preference, workout difficulty and workout place, then sends the
 * choice to the server. onCreate binds the views and reads the stored user model and profile JSON.
 * It shows either the vegan or the eggetarian option depending on FileUtils.isCountryIndia, and
 * populateData pre-selects the stored choices. Each click handler keeps one view selected per
 * group and calls allFieldsSelected, which enables the button once every group has a choice.
 * onLetsGoClick copies the selections into userModel and callUpdateApi posts them; on success the
 * stored profile JSON is rewritten and the activity finishes.
 */
package com.renlevan.mobile.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cunoraz.gifview.library.GifView;
import com.google.gson.Gson;
import com.renlevan.mobile.BaseActivity;
import com.renlevan.mobile.R;
import com.renlevan.mobile.api.RenleVanService;
import com.renlevan.mobile.api.RetrofitCallback;
import com.renlevan.mobile.api.ServiceGenerator;
import com.renlevan.mobile.apientity.UserProfileObject;
import com.renlevan.mobile.apiresponse.CommonResponse;
import com.renlevan.mobile.model.UserModel;

import infrastructure.AppComman;
import infrastructure.FileUtils;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PersonaliseUpdateActivity extends BaseActivity {

    @BindView(R.id.txt_regular)
    TextView textRegular;
    @BindView(R.id.txt_vegetarian)
    TextView textVegetarian;
    @BindView(R.id.txt_vegan)
    TextView textVegan;
    @BindView(R.id.txt_eggetarian)
    TextView textEggetarian;

    @BindView(R.id.txt_beginner)
    TextView textBeginner;
    @BindView(R.id.txt_intermediate)
    TextView textIntermediate;
    @BindView(R.id.txt_advanced)
    TextView textAdvanced;
    @BindView(R.id.txt_gym)
    TextView textGym;
    @BindView(R.id.txt_home)
    TextView textHome;


    /**
     * Bound as a TextView even though the id names a button. Only its alpha and enabled state are
     * changed here.
     */
    @BindView(R.id.btnLetsgo)
    TextView btnLetsGo;

    static final int DATE_PICKER_ID = 1111;
    /**
     * Read from AppComman in onCreate, or a fresh UserModel when nothing is stored.
     * collectPersonaliseData writes the selections into it, and the request reads them back out.
     */
    private UserModel userModel;
    /**
     * Parsed from the stored profile JSON. populateData and callUpdateApi dereference it, so a
     * profile must already be stored when this screen opens.
     */
    private UserProfileObject userProfileObject;

    @BindView(R.id.progressBar)
    GifView progressBar;
    /**
     * Holds the request enqueued by callUpdateApi. It is a raw type, which is why response.body()
     * has to be cast.
     */
    Call call;

    @BindView(R.id.toolbar_top)
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personalise_update);
        ButterKnife.bind(this);
        TextView toolbarText = toolbar.findViewById(R.id.toolbar_title);
        toolbarText.setText(getString(R.string.personalise));
        toolbar.setNavigationIcon(R.drawable.icn_back_black);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // The button starts dimmed and disabled. populateData ends with allFieldsSelected, so it
        // is re-enabled at once only if the stored profile already fills all three groups.
        btnLetsGo.setAlpha(0.4f);
        btnLetsGo.setEnabled(false);

        AppComman.getInstance(this).setPersonalisedComplete(false);
        userModel = AppComman.getInstance(this).getUserData();
        if (userModel == null) {
            userModel = new UserModel();
        }
        userProfileObject = new Gson().fromJson(AppComman.getInstance(this).getUserObject(), UserProfileObject.class);

        // Only one of vegan and eggetarian is visible: vegan by default, eggetarian in India. The
        // food codes used in populateData and collectPersonaliseData follow the same split.
        textEggetarian.setVisibility(View.GONE);
        textVegan.setVisibility(View.VISIBLE);
        if (FileUtils.isCountryIndia(this)) {
            textVegan.setVisibility(View.GONE);
            textEggetarian.setVisibility(View.VISIBLE);
        }
        populateData();
    }

    /**
     * Food preference is matched against fixed per-country codes. In India, 65, 10 and 11 select
     * regular, vegetarian and eggetarian; elsewhere, 8, 9 and 6 select regular, vegan and
     * vegetarian. For example, a non-India profile storing "6" selects textVegetarian. A code
     * outside the set leaves the food group empty, and the button stays disabled.
     */
    private void populateData() {
        if (FileUtils.isCountryIndia(this)) {
            if (userProfileObject.getFoodPreferences().equalsIgnoreCase("65")) {
                textRegular.setSelected(true);
            }

            if (userProfileObject.getFoodPreferences().equalsIgnoreCase("10")) {
                textVegetarian.setSelected(true);
            }

            if (userProfileObject.getFoodPreferences().equalsIgnoreCase("11")) {
                textEggetarian.setSelected(true);
            }
        } else {
            if (userProfileObject.getFoodPreferences().equalsIgnoreCase("8")) {
                textRegular.setSelected(true);
            }

            if (userProfileObject.getFoodPreferences().equalsIgnoreCase("9")) {
                textVegan.setSelected(true);
            }

            if (userProfileObject.getFoodPreferences().equalsIgnoreCase("6")) {
                textVegetarian.setSelected(true);
            }
        }


        // Difficulty and place are stored as the trimmed, lowercased label text. A stored value
        // such as "beginner" therefore matches only while the layout label still reads Beginner,
        // ignoring case.
        if (userProfileObject.getWorkOurDifficulty().equalsIgnoreCase(textBeginner.getText().toString().trim().toLowerCase())) {
            textBeginner.setSelected(true);
        } else if (userProfileObject.getWorkOurDifficulty().equalsIgnoreCase(textIntermediate.getText().toString().trim().toLowerCase())) {
            textIntermediate.setSelected(true);
        } else if (userProfileObject.getWorkOurDifficulty().equalsIgnoreCase(textAdvanced.getText().toString().trim().toLowerCase())) {
            textAdvanced.setSelected(true);
        }

        if (userProfileObject.getWorkoutPreference().equalsIgnoreCase(textGym.getText().toString().trim().toLowerCase())) {
            textGym.setSelected(true);
        } else if (userProfileObject.getWorkoutPreference().equalsIgnoreCase(textHome.getText().toString().trim().toLowerCase())) {
            textHome.setSelected(true);
        }
        // Runs last, so a fully populated profile enables the button straight away.
        allFieldsSelected();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /************
     * On regular selection
     * </> ****/
    @OnClick(R.id.txt_regular)
    void setOnRegularSelection() {

        // The guard makes a repeat click on the selected option do nothing. Clicking never
        // deselects, so once a group has a choice it always keeps exactly one.
        if (!textRegular.isSelected()) {
            textRegular.setSelected(true);
            textVegan.setSelected(false);
            textVegetarian.setSelected(false);
            textEggetarian.setSelected(false);
            allFieldsSelected();
        }
    }


    /*************
     * On vegan selection
     * @txtEggetarian linked to the same action as vegan
     * </>***/
    @OnClick({R.id.txt_vegan, R.id.txt_eggetarian})
    void setOnVeganSelection() {

        // This handler is shared by vegan and eggetarian. The guard tests textVegan, and the
        // country check picks which view becomes selected. In India textVegan is hidden and never
        // selected, so the body always runs there, marking textEggetarian.
        if (!textVegan.isSelected()) {
            textRegular.setSelected(false);
            if (FileUtils.isCountryIndia(this)) {
                textEggetarian.setSelected(true);
            } else {
                textVegan.setSelected(true);
            }
            textVegetarian.setSelected(false);
            allFieldsSelected();
        }
    }

    /*****************
     * On vegetarian selection
     * </>*/
    @OnClick(R.id.txt_vegetarian)
    void setOnVegetarianSelection() {
        // Vegetarian clears every other food option, including the one hidden for this country, so
        // the group stays single-choice.
        if (!textVegetarian.isSelected()) {
            textRegular.setSelected(false);
            textVegan.setSelected(false);
            textVegetarian.setSelected(true);
            textEggetarian.setSelected(false);
            allFieldsSelected();
        }
    }

    /*****************
     * On beginner selection
     * </>*/
    @OnClick(R.id.txt_beginner)
    void setOnBeginnerSelection() {
        // Difficulty group: beginner, intermediate and advanced follow the same pattern of one
        // selected, the others cleared.
        if (!textBeginner.isSelected()) {
            textBeginner.setSelected(true);
            textIntermediate.setSelected(false);
            textAdvanced.setSelected(false);
            allFieldsSelected();
        }
    }

    /*****************
     * On intermediate selection
     * </>*/
    @OnClick(R.id.txt_intermediate)
    void setOnIntermediateSelection() {
        if (!textIntermediate.isSelected()) {
            textBeginner.setSelected(false);
            textIntermediate.setSelected(true);
            textAdvanced.setSelected(false);
            allFieldsSelected();
        }
    }

    /*****************
     * On advanced selection
     * </>*/
    @OnClick(R.id.txt_advanced)
    void setOnAdvancedSelection() {
        if (!textAdvanced.isSelected()) {
            textBeginner.setSelected(false);
            textIntermediate.setSelected(false);
            textAdvanced.setSelected(true);
            allFieldsSelected();
        }
    }

    /*****************
     * On gym selection
     * </>*/
    @OnClick(R.id.txt_gym)
    void setOnGymSelection() {
        // Place group: gym and home exclude each other.
        if (!textGym.isSelected()) {
            textGym.setSelected(true);
            textHome.setSelected(false);
            allFieldsSelected();
        }
    }

    /*****************
     * On home selection
     * </>*/
    @OnClick(R.id.txt_home)
    void setOnHomeSelection() {
        if (!textHome.isSelected()) {
            textGym.setSelected(false);
            textHome.setSelected(true);
            allFieldsSelected();
        }
    }

    /*************
     * On let's go click
     * </>***/
    @OnClick(R.id.btnLetsgo)
    void onLetsGoClick() {
        // The button is enabled only after all three groups have a choice, so
        // collectPersonaliseData finds one selection in each group.
        userModel = collectPersonaliseData();
        callUpdateApi(userModel);
    }

    /*****************
     * Check if all selected
     * </>*/
    private void allFieldsSelected() {
        // This method only enables the button and has no path that disables it. The handlers can
        // move a selection within a group but never clear a group, so the condition cannot turn
        // false again.
        if ((textRegular.isSelected() || textVegan.isSelected() || textEggetarian.isSelected() || textVegetarian.isSelected()) && (textBeginner.isSelected() || textIntermediate.isSelected() || textAdvanced.isSelected()) && (textGym.isSelected() || textHome.isSelected())) {
            btnLetsGo.setAlpha(1f);
            btnLetsGo.setEnabled(true);
        }
    }


    /********
     * Function to collect all personalise data
     * </>***/
    private UserModel collectPersonaliseData() {

        // The codes mirror those read in populateData, so a saved choice reloads as the same
        // selected view. Because each group holds one selection, at most one branch per group
        // runs.
        if (FileUtils.isCountryIndia(this)) {
            if (textRegular.isSelected()) {
                userModel.setFoodPreferences("65");
            }

            if (textVegetarian.isSelected()) {
                userModel.setFoodPreferences("10");
            }

            if (textEggetarian.isSelected()) {
                userModel.setFoodPreferences("11");
            }
        } else {
            if (textRegular.isSelected()) {
                userModel.setFoodPreferences("8");
            }

            if (textVegan.isSelected()) {
                userModel.setFoodPreferences("9");
            }

            if (textVegetarian.isSelected()) {
                userModel.setFoodPreferences("6");
            }
        }
        // Difficulty and place are sent as trimmed, lowercased label text, the same form
        // populateData compares against.
        if (textBeginner.isSelected()) {
            userModel.setWorkOurDifficulty(textBeginner.getText().toString().trim().toLowerCase());
        }
        if (textIntermediate.isSelected()) {
            userModel.setWorkOurDifficulty(textIntermediate.getText().toString().trim().toLowerCase());
        }
        if (textAdvanced.isSelected()) {
            userModel.setWorkOurDifficulty(textAdvanced.getText().toString().trim().toLowerCase());
        }

        if (textGym.isSelected()) {
            userModel.setWorkoutPreference(textGym.getText().toString().trim().toLowerCase());
        }
        if (textHome.isSelected()) {
            userModel.setWorkoutPreference(textHome.getText().toString().trim().toLowerCase());
        }

        return userModel;
    }


    /**************
     * Function to call update user api
     * </>***/
    private void callUpdateApi(final UserModel userModel) {
        // Touches are blocked while the request runs. Every exit path below (success, error,
        // failure or offline) hides the progress bar and clears the flags again.
        AppComman.getInstance(this).setNonTouchableFlags(this);
        progressBar.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        // Connectivity is checked first, so in the offline case the internet dialog appears and
        // nothing is enqueued.
        if (AppComman.getInstance(this).isConnectingToInternet(this)) {
            RenleVanService renleVanService = ServiceGenerator.createService(RenleVanService.class, true);
            // Sends the user ID from the stored profile and the three chosen values. The last
            // argument is always an empty string.
            call = renleVanService.callUserPreference(userProfileObject.getUserID(), userModel.getWorkOurDifficulty(), userModel.getFoodPreferences(), userModel.getWorkoutPreference(), "");
            call.enqueue(new RetrofitCallback<>(this, new Callback() {
                @Override
                public void onResponse(Call call, Response response) {
                    progressBar.setVisibility(View.GONE);
                    AppComman.getInstance(PersonaliseUpdateActivity.this).clearNonTouchableFlags(PersonaliseUpdateActivity.this);
                    if (response != null) {
                        CommonResponse commonResponse = (CommonResponse) response.body();
                        // Only success == 1 counts as a save. The new values are copied into the
                        // profile object, which is reserialised to storage so the next
                        // populateData sees them, and the screen then closes.
                        if (commonResponse != null && commonResponse.getSuccess() == 1) {
                            userProfileObject.setFoodPreferences(userModel.getFoodPreferences());
                            userProfileObject.setWorkOurDifficulty(userModel.getWorkOurDifficulty());
                            userProfileObject.setWorkoutPreference(userModel.getWorkoutPreference());
                            AppComman.getInstance(PersonaliseUpdateActivity.this).setUserObject(new Gson().toJson(userProfileObject));
                            finish();
                        } else {
                            // A body whose success is not 1 shows its own error text. A null body,
                            // as Retrofit gives for a non-2xx reply, shows the generic server
                            // error.
                            if (commonResponse != null) {
                                AppComman.getInstance(PersonaliseUpdateActivity.this).showDialog(PersonaliseUpdateActivity.this, null, commonResponse.getError());
                            } else {
                                AppComman.getInstance(PersonaliseUpdateActivity.this).showDialog(PersonaliseUpdateActivity.this, null, getResources().getString(R.string.serverError));
                            }
                        }
                    } else {
                        AppComman.getInstance(PersonaliseUpdateActivity.this).showDialog(PersonaliseUpdateActivity.this, null, getResources().getString(R.string.serverError));
                    }
                }

                @Override
                public void onFailure(Call call, Throwable t) {
                    progressBar.setVisibility(View.GONE);
                    AppComman.getInstance(PersonaliseUpdateActivity.this).clearNonTouchableFlags(PersonaliseUpdateActivity.this);
                    // An IOException means the request failed at the network level, so the
                    // internet dialog is shown. Any other throwable, such as a conversion error,
                    // gets the server-error dialog.
                    if (t instanceof IOException) {
                        AppComman.getInstance(PersonaliseUpdateActivity.this).showDialog(PersonaliseUpdateActivity.this, getResources().getString(R.string.internetFailTitle), getResources().getString(R.string.internetFail));
                    } else {
                        AppComman.getInstance(PersonaliseUpdateActivity.this).showDialog(PersonaliseUpdateActivity.this, null, getResources().getString(R.string.serverError));
                    }
                }
            }));
        } else {
            // Offline path: the touch flags and progress bar are undone here, since no callback
            // will run to undo them.
            progressBar.setVisibility(View.GONE);
            AppComman.getInstance(PersonaliseUpdateActivity.this).clearNonTouchableFlags(PersonaliseUpdateActivity.this);
            AppComman.getInstance(this).showDialog(this, getResources().getString(R.string.internetFailTitle), getResources().getString(R.string.internetFail));
        }
    }


}
