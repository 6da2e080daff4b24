/*
 * Collects a user's profile choices (gender, diet, workout level, workout place and date of birth)
 * and forwards them in a UserModel to DownloadSourceActivity. Each group of TextViews acts as a
 * single-choice set through the views' selected state. Every change calls allFieldsSelected, which
 * unlocks the Let's Go button once each group has a pick and a birth date is set. The birth date
 * comes from a managed DatePickerDialog whose listener accepts only ages 14 to 100. A country
 * check swaps the vegan option for an eggetarian one and picks a different set of food-preference
 * codes.
 */
package com.renlevan.mobile.activity;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renlevan.mobile.R;
import com.renlevan.mobile.model.UserModel;

import infrastructure.AppComman;
import infrastructure.AppUtils;
import infrastructure.FileUtils;
import infrastructure.MyPreference;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;

public class PersonaliseActivity extends AppCompatActivity {
    @BindView(R.id.txt_male)
    TextView textMale;
    @BindView(R.id.txt_female)
    TextView textFemale;
    @BindView(R.id.txt_notsay)
    TextView textNotSay;

    @BindView(R.id.txt_regular)
    TextView textRegular;
    @BindView(R.id.txt_vegan)
    TextView textVegan;
    @BindView(R.id.txt_vegetarian)
    TextView textVegetarian;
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

    @BindView(R.id.btnLetsgo)
    Button btnLetsGo;

    @BindView(R.id.edit_text_dob)
    EditText etDob;


    @BindView(R.id.toolbarText)
    TextView toolbarText;


    private UserModel userModel;

    /**
     * The date the picker opens on. It is set in onCreate and overwritten with each accepted birth
     * date.
     */
    private int year;
    private int month;
    private int day;
    /**
     * Id passed to showDialog and matched in onCreateDialog to build the date picker.
     */
    static final int DATE_PICKER_ID = 1111;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personalise);
        ButterKnife.bind(PersonaliseActivity.this);
        toolbarText.setText(getString(R.string.personalise));
        // The button starts dimmed and disabled; only allFieldsSelected turns it on.
        btnLetsGo.setAlpha(0.4f);
        btnLetsGo.setEnabled(false);
        // Marks personalisation as incomplete each time this screen is created.
        AppComman.getInstance(this).setPersonalisedComplete(false);
        userModel = AppComman.getInstance(this).getUserData();
        // Vegan shows by default; for India the eggetarian option replaces it, and the same check
        // later chooses the food-preference codes.
        textEggetarian.setVisibility(View.GONE);
        textVegan.setVisibility(View.VISIBLE);
        if (FileUtils.isCountryIndia(PersonaliseActivity.this)) {
            textVegan.setVisibility(View.GONE);
            textEggetarian.setVisibility(View.VISIBLE);
        }
        final Calendar c = Calendar.getInstance();
        // The picker opens 14 years before today, the youngest age the date listener accepts.
        year = c.get(Calendar.YEAR) - 14;
        month = c.get(Calendar.MONTH);
        day = c.get(Calendar.DAY_OF_MONTH);
        etDob.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Managed dialog call; the activity asks onCreateDialog for DATE_PICKER_ID.
                showDialog(DATE_PICKER_ID);
            }

        });
    }

    @OnClick(R.id.txt_female)
    void setOnFemaleSelection() {
        // The guard makes a repeat tap on the chosen option a no-op. Otherwise the three gender
        // options are made mutually exclusive, and the same pattern repeats for every group below.
        if (!textFemale.isSelected()) {
            textFemale.setSelected(true);
            textMale.setSelected(false);
            textNotSay.setSelected(false);
            allFieldsSelected();
        }
    }

    @OnClick(R.id.txt_male)
    void setOnMaleSelection() {
        if (!textMale.isSelected()) {
            textFemale.setSelected(false);
            textMale.setSelected(true);
            textNotSay.setSelected(false);
            allFieldsSelected();
        }
    }

    @OnClick(R.id.txt_notsay)
    void setOnNotSaySelection() {
        if (!textNotSay.isSelected()) {
            textFemale.setSelected(false);
            textMale.setSelected(false);
            textNotSay.setSelected(true);
            allFieldsSelected();
        }
    }


    @OnClick(R.id.txt_regular)
    void setOnRegularSelection() {
        // Selecting regular clears all three other diet options, including the one hidden for the
        // current country.
        if (!textRegular.isSelected()) {
            textRegular.setSelected(true);
            textVegan.setSelected(false);
            textEggetarian.setSelected(false);
            textVegetarian.setSelected(false);
            allFieldsSelected();

        }
    }

    /**
     * Bound to both the vegan and eggetarian views, so one handler serves whichever is visible. In
     * India it selects eggetarian, elsewhere vegan.
     */
    @OnClick({R.id.txt_vegan, R.id.txt_eggetarian})
    void setOnVeganSelection() {
        if (!textVegan.isSelected()) {
            textRegular.setSelected(false);
            if (FileUtils.isCountryIndia(PersonaliseActivity.this)) {
                textEggetarian.setSelected(true);
            } else {
                textVegan.setSelected(true);
            }
            textVegetarian.setSelected(false);
            allFieldsSelected();
        }
    }

    @OnClick(R.id.txt_vegetarian)
    void setOnVegetarianSelection() {
        if (!textVegetarian.isSelected()) {
            textRegular.setSelected(false);
            textVegan.setSelected(false);
            textEggetarian.setSelected(false);
            textVegetarian.setSelected(true);
            allFieldsSelected();

        }
    }


    @OnClick(R.id.txt_beginner)
    void setOnBeginnerSelection() {
        if (!textBeginner.isSelected()) {
            textBeginner.setSelected(true);
            textIntermediate.setSelected(false);
            textAdvanced.setSelected(false);
            allFieldsSelected();
        }
    }

    @OnClick(R.id.txt_intermediate)
    void setOnIntermediateSelection() {
        if (!textIntermediate.isSelected()) {
            textBeginner.setSelected(false);
            textIntermediate.setSelected(true);
            textAdvanced.setSelected(false);
            allFieldsSelected();
        }
    }

    @OnClick(R.id.txt_advanced)
    void setOnAdvancedSelection() {
        if (!textAdvanced.isSelected()) {
            textBeginner.setSelected(false);
            textIntermediate.setSelected(false);
            textAdvanced.setSelected(true);
            allFieldsSelected();
        }
    }

    /**
     * Gym and home form a two-way choice.
     */
    @OnClick(R.id.txt_gym)
    void setOnGymSelection() {
        if (!textGym.isSelected()) {
            textGym.setSelected(true);
            textHome.setSelected(false);
            allFieldsSelected();
        }
    }

    @OnClick(R.id.txt_home)
    void setOnHomeSelection() {
        if (!textHome.isSelected()) {
            textGym.setSelected(false);
            textHome.setSelected(true);
            allFieldsSelected();
        }
    }

    @OnClick(R.id.btnLetsgo)
    void onLetsGoClick() {
        // Fills the UserModel loaded in onCreate with the current choices before handing it on as
        // the "user_model" extra.
        userModel = collectPersonaliseData();
        Intent intent = new Intent(PersonaliseActivity.this, DownloadSourceActivity.class);
        intent.putExtra("user_model", userModel);
        startActivity(intent);

    }


    private void allFieldsSelected() {
        // Needs one pick in each of the four groups plus a non-blank date of birth. Every handler
        // only moves a selection and the date is only ever replaced, so nothing here disables the
        // button again.
        if ((textFemale.isSelected() || textMale.isSelected() || textNotSay.isSelected())
                && (textRegular.isSelected() || textVegan.isSelected() || textEggetarian.isSelected() || textVegetarian.isSelected())
                && (textBeginner.isSelected() || textIntermediate.isSelected() || textAdvanced.isSelected())
                && (textGym.isSelected() || textHome.isSelected()) && !TextUtils.isEmpty(etDob.getText().toString().trim())) {
            btnLetsGo.setAlpha(1);
            btnLetsGo.setEnabled(true);
        }
    }


    private UserModel collectPersonaliseData() {
        // Gender, workout difficulty and workout preference store the chosen view's visible text,
        // trimmed and lower-cased, so they follow the displayed strings. If several ifs matched,
        // the last would win, but the handlers keep one pick per group.
        if (textFemale.isSelected()) userModel.setGender(textFemale.getText().toString().trim().toLowerCase());
        if (textMale.isSelected()) userModel.setGender(textMale.getText().toString().trim().toLowerCase());
        if (textNotSay.isSelected()) userModel.setGender(textNotSay.getText().toString().trim().toLowerCase());
        // Food preference is sent as a code string chosen by country, so regular maps to a
        // different code in India than elsewhere.
        if (FileUtils.isCountryIndia(PersonaliseActivity.this)) {
            if (textRegular.isSelected()) userModel.setFoodPreferences("65");
            if (textVegetarian.isSelected()) userModel.setFoodPreferences("10");
            if (textEggetarian.isSelected()) userModel.setFoodPreferences("11");
        } else {
            if (textRegular.isSelected()) userModel.setFoodPreferences("8");
            if (textVegan.isSelected()) userModel.setFoodPreferences("9");
            if (textVegetarian.isSelected()) userModel.setFoodPreferences("6");
        }
        if (textBeginner.isSelected()) userModel.setWorkOurDifficulty(textBeginner.getText().toString().trim().toLowerCase());
        if (textIntermediate.isSelected()) userModel.setWorkOurDifficulty(textIntermediate.getText().toString().trim().toLowerCase());
        if (textAdvanced.isSelected()) userModel.setWorkOurDifficulty(textAdvanced.getText().toString().trim().toLowerCase());
        if (textGym.isSelected()) userModel.setWorkoutPreference(textGym.getText().toString().trim().toLowerCase());
        if (textHome.isSelected()) userModel.setWorkoutPreference(textHome.getText().toString().trim().toLowerCase());
        // This is the yyyy-MM-dd text written by the date listener, trimmed to drop its trailing
        // space.
        userModel.setDob(etDob.getText().toString().trim());
        // Purchase package, subscription id and token come from stored preferences, and the
        // Firebase token and country from AppUtils, read fresh on each call.
        userModel.setGooglePurchase_packageName(AppComman.getInstance(this).getString(MyPreference.inAppPurchasePackage));
        userModel.setGooglePurchase_subscriptionId(AppComman.getInstance(this).getString(MyPreference.inAppPurchaseSubscriptionId));
        userModel.setGooglePurchase_token(AppComman.getInstance(this).getString(MyPreference.inAppPurchaseToken));
        userModel.setFirebaseTokenId(AppUtils.getFirebaseToken(this));
        userModel.setCountry(AppUtils.getCountry(this));
        return userModel;
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        // The activity calls this the first time showDialog runs for an id and reuses the dialog
        // afterwards, so year, month and day seed only the first display. Unknown ids get null.
        switch (id) {
            case DATE_PICKER_ID:
                return new DatePickerDialog(PersonaliseActivity.this, pickerListener, year, month, day);
        }
        return null;
    }

    private DatePickerDialog.OnDateSetListener pickerListener = new DatePickerDialog.OnDateSetListener() {

        // called when the user confirms a date in the picker
        public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {

            // Both date strings below use a 0-based month, Calendar's for today and the picker's
            // for the choice, so the two are built the same way before parsing with dd/MM/yyyy.
            Calendar calendar = Calendar.getInstance();
            int currentYear = calendar.get(Calendar.YEAR);
            int currentMonth = calendar.get(Calendar.MONTH);
            int currentDay = calendar.get(Calendar.DAY_OF_MONTH);


            final SimpleDateFormat myFormat = new SimpleDateFormat("dd/MM/yyyy");
            String currentDate = currentDay + "/" + currentMonth + "/" + currentYear;
            String enteredDate = selectedDay + "/" + selectedMonth + "/" + selectedYear;

            // Age counts whole 365-day blocks. A picked 10 June 2000 (string 10/5/2000) against a
            // today of 10 June 2024 (10/5/2024) is 8766 days apart, and 8766 / 365 gives 24, which
            // passes.
            int years = (int) getDateDiff(myFormat, enteredDate, currentDate) / 365;

            // An accepted date becomes the picker's start value and is shown as yyyy-MM-dd with a
            // 1-based month. selectedMonth 5 on 10 June 2000 shows as 2000-06-10 followed by a
            // space.
            if (years >= 14 && years <= 100) {

                PersonaliseActivity.this.year = selectedYear;
                PersonaliseActivity.this.month = selectedMonth;
                PersonaliseActivity.this.day = selectedDay;
                etDob.setText(new StringBuilder().append(year).append("-").append(doubleDigit(month + 1)).append("-")
                        .append(doubleDigit(day)).append(" "));
                // Re-checks the form because the date is one of the required fields.
                allFieldsSelected();
            } else {
                // An out-of-range age, including 0 from a parse failure, leaves the field
                // unchanged and shows a message.
                AppComman.getInstance(PersonaliseActivity.this).showDialog(PersonaliseActivity.this, "Age should be between 14 to 100 years");
            }
        }
    };

    /**
     * Returns newDate minus oldDate in whole days, truncated toward zero, or 0 if either string
     * fails to parse. The result is negative when oldDate is later.
     */
    public static long getDateDiff(SimpleDateFormat format, String oldDate, String newDate) {
        try {
            return TimeUnit.DAYS.convert(format.parse(newDate).getTime() - format.parse(oldDate).getTime(), TimeUnit.MILLISECONDS);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    private String doubleDigit(int x) {
        // Pads to at least two digits: 6 becomes 06, and 12 stays 12.
        return new DecimalFormat("00").format(x);
    }


}
