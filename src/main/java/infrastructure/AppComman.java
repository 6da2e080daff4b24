/*
 * Keeps one app-wide instance that reads and writes user, session, location and workout state in
 * Android SharedPreferences, and adds small helpers for JSON, dialogs, time text, image requests,
 * the keyboard and touch blocking. getInstance(Context) stores a context in a static field. Every
 * preference accessor and the dialog titles read that field, so getInstance(Context) must run
 * before any of them; getInstance() alone never sets it. Values are spread over four file-name
 * constants: a login file, a device-token file, a sign-up file, and a general file that holds
 * everything else, including what the generic key-based setters write. Objects such as the user
 * model, blog list, progress data, exercise list and quotes are stored as Gson JSON text and read
 * back through the static parseJson overloads, which give null when nothing was stored.
 * clearPreference empties the login, token and general files and leaves the sign-up file alone.
 */
package infrastructure;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.util.Base64;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TimePicker;

import androidx.appcompat.app.AlertDialog;

import com.facebook.common.internal.Preconditions;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.DraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.iambedant.text.R;
import com.renlevan.mobile.apientity.BlogArrayList;
import com.renlevan.mobile.apientity.ExerciseObject;
import com.renlevan.mobile.apientity.QuoteObject;
import com.renlevan.mobile.apiresponse.ProgressResponseObject;
import com.renlevan.mobile.model.UserModel;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jp.wasabeef.fresco.processors.BlurPostprocessor;

public class AppComman {
    private static final String LOG_TAG = AppComman.class.getSimpleName();
    /**
     * Created lazily by either getInstance overload and never reset, so a single instance lives
     * for as long as the process does.
     */
    private static AppComman mInstance = null;
    /**
     * Every preference accessor and the dialog titles read this field. It is replaced on each
     * getInstance(Context) call and is null until the first such call, so a preference method
     * called before then throws NullPointerException.
     */
    static Context mContext;
    /**
     * Kept only in memory on the singleton and never written to preferences, unlike the playing
     * position that setMPPlayingPosition saves.
     */
    private MediaPlayer mediaPlayer = null;
    /**
     * Not persisted: it starts false and is false again whenever the process restarts.
     */
    public static boolean isFromNotification;


    /**
     * A new Gson is built on each call. A null json string makes Gson return null instead of
     * throwing, and the stored-object getters below pass that null on when their key was never
     * written.
     */
    public static <T> T parseJson(String json, Class<T> classOfT) {
        return (new Gson()).fromJson(json, classOfT);
    }

    /**
     * Same as the String overload, but takes a tree that has already been parsed, such as a member
     * read from the JsonObject that parseJson(String) returns.
     */
    public static <T> T parseJson(JsonElement json, Class<T> classOfT) {
        return (new Gson()).fromJson(json, classOfT);

    }

    /**
     * Takes a reflected Type so that generic lists keep their element type. Callers build it with
     * an anonymous TypeToken subclass, as getBlogData does, because a class literal cannot carry
     * ArrayList<BlogArrayList>.
     */
    public static <T> T parseJson(String json, Type typeOfT) {
        return (new Gson()).fromJson(json, typeOfT);
    }

    /**
     * Parses into a generic tree. getAsJsonObject throws IllegalStateException when the top-level
     * value is an array or a primitive, so array responses need getJsonElement instead.
     */
    public static JsonObject parseJson(String jData) {
        JsonParser parser = new JsonParser();
        return parser.parse(jData).getAsJsonObject();
    }

    /**
     * Counterpart of parseJson(String) for text whose top level is a JSON array. An object at the
     * top level makes getAsJsonArray throw IllegalStateException.
     */
    public static JsonArray getJsonElement(String response) {
        JsonParser parser = new JsonParser();
        return parser.parse(response).getAsJsonArray();
    }

    /**
     * Splits on a literal dot, because "[.]" is a character class while a bare "." would match any
     * character. For "photo.jpg" the parts are {"photo", "jpg"}, so "jpg" is returned. A name
     * without a dot gives a single part, and index 1 then throws ArrayIndexOutOfBoundsException.
     */
    public static String getExt(String name) {
        String[] fileName = name.split("[.]");
        return fileName[1];
    }

    public static String getJson(Object s) {
        // A null argument becomes the text "null", which parses back to null.
        // clearExerciseResumePrefs depends on this when it blanks the stored exercise list.
        return new Gson().toJson(s); // convert java object to JSON format,
    }

    /**
     * The given context is stored on every call, so the context from the most recent caller is the
     * one all later preference reads and dialog titles use.
     */
    public static AppComman getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new AppComman();
        }
        mContext = context;
        return mInstance;
    }

    /**
     * Returns the same singleton and leaves the stored context unchanged, so later preference
     * calls work only if getInstance(Context) has already run in this process.
     */
    public static AppComman getInstance() {
        if (mInstance == null) {
            mInstance = new AppComman();
        }

        return mInstance;
    }

    //show dialog
    public void showDialog(Activity context, String msg) {
        // Shows nothing when the activity is finishing, because adding a dialog window to a
        // finishing activity can fail with a bad token error.
        if (!context.isFinishing()) {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);

            // The dialog cannot be cancelled with back or an outside tap, so the OK button is the
            // only way to close it.
            alertDialog.setCancelable(false);
            // The title is read through the shared mContext, not the activity argument, so
            // getInstance(Context) must have been called before this.
            alertDialog.setTitle(mContext.getString(R.string.app_name));
            alertDialog.setMessage(msg);
            alertDialog.setIcon(com.renlevan.mobile.R.mipmap.ic_launcher);
            // The single button is set as the negative button, so it takes the negative button's
            // place in the dialog layout.
            alertDialog.setNegativeButton("OK",
                    (dialog, which) -> dialog.dismiss());

            alertDialog.show();
        }
    }

    public void showDialog(Activity context, String title, String msg) {
        if (!context.isFinishing()) {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);

            alertDialog.setCancelable(false);
            // A null title falls back to the same string resource that showDialog(Activity,
            // String) uses; any non-null title is shown as given. Unlike that overload, this one
            // sets no icon.
            if (title != null) {
                alertDialog.setTitle(title);
            } else {
                alertDialog.setTitle(mContext.getString(R.string.app_name));
            }

            alertDialog.setMessage(msg);
            alertDialog.setNegativeButton("OK",
                    (dialog, which) -> dialog.dismiss());

            alertDialog.show();
        }
    }

    public void showDialogWithFinish(Activity mActivity, String msg) {
        if (!mActivity.isFinishing()) {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(mActivity);

            alertDialog.setCancelable(false);
            // Like the other dialogs, the title comes from mContext, so this depends on
            // getInstance(Context) having run.
            alertDialog.setTitle(mContext.getString(R.string.app_name));
            alertDialog.setMessage(msg);
            alertDialog.setIcon(com.renlevan.mobile.R.mipmap.ic_launcher);
            alertDialog.setNegativeButton("OK",
                    (dialog, which) -> {
                        // Dismissing first takes the dialog down before its owning activity
                        // finishes. Because the dialog cannot be cancelled, acknowledging the
                        // message always ends the activity.
                        dialog.dismiss();
                        mActivity.finish();
                    });

            alertDialog.show();
        }
    }

    public boolean isEmailValid(String email) {
        String regExpn =
                "^[\\w\\.-]+@([\\w\\-]+\\.)+[A-Z]{2,4}$";

        CharSequence inputStr = email;

        // CASE_INSENSITIVE lets [A-Z] match lower-case endings such as "com". The pattern is
        // compiled again on every call.
        Pattern pattern = Pattern.compile(regExpn, Pattern.CASE_INSENSITIVE);
        // A null email makes Pattern.matcher throw NullPointerException, so callers should check
        // for null before calling.
        Matcher matcher = pattern.matcher(inputStr);

        return matcher.matches();
    }

    /**
     * FLAG_NOT_TOUCHABLE makes the whole window ignore touches until clearNonTouchableFlags
     * removes it. Each call here needs a matching clear on every path, error paths included. A
     * null activity is ignored.
     */
    public void setNonTouchableFlags(Activity context) {
        if (context != null) {
            context.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }

    public void clearNonTouchableFlags(Activity context) {
        if (context != null) {
            // Only the touch flag is cleared; other window flags stay as they are.
            context.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }

    /**
     * Returns true as soon as any network reports CONNECTED, and false when the connectivity
     * service or its network list is missing. It checks link state only, not whether a remote host
     * answers.
     */
    public boolean isConnectingToInternet(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity != null) {
            NetworkInfo[] info = connectivity.getAllNetworkInfo();
            if (info != null) {
                for (int i = 0; i < info.length; i++) {
                    // Only the CONNECTED state counts. CONNECTING and every other state fall
                    // through to the next entry and finally to false.
                    if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }

                }
            }
        }
        return false;
    }

    public void setUserLogin(String userId) {
        // The login flag and the user id are written in one editor, so both become visible
        // together. isUserLogIn then reads true until clearPreference empties the login file.
        SharedPreferences mPrefs = mContext.getSharedPreferences(MyPreference.mUserLogin, Context.MODE_PRIVATE);
        SharedPreferences.Editor mEditor = mPrefs.edit();
        mEditor.putBoolean(MyPreference.login, true);
        mEditor.putString(MyPreference.userId, userId);
        mEditor.apply();
    }

    public boolean isUserLogIn() {
        SharedPreferences mPrefs = mContext.getSharedPreferences(MyPreference.mUserLogin, Context.MODE_PRIVATE);
        // Reads false when nothing was stored, for example on first launch or after
        // clearPreference.
        return mPrefs.getBoolean(MyPreference.login, false);
    }

    public String getUserID() {
        SharedPreferences mPrefs = mContext.getSharedPreferences(MyPreference.mUserLogin, Context.MODE_PRIVATE);
        // Gives an empty string, not null, when no user id was stored.
        return mPrefs.getString(MyPreference.userId, "");
    }

    public void setNotificationEnabled(String status) {
        // The status is stored as a String rather than a boolean. getpushNotification reads "0"
        // until something is written.
        SharedPreferences mPrefs = mContext.getSharedPreferences(MyPreference.mPreferences, Context.MODE_PRIVATE);
        SharedPreferences.Editor mEditor = mPrefs.edit();
        mEditor.putString(MyPreference.isPushNotificationsEnabled, status);
        mEditor.apply();
    }

    public String getpushNotification() {
        SharedPreferences mPrefs = mContext.getSharedPreferences(MyPreference.mPreferences, Context.MODE_PRIVATE);
        // Default is "0". Callers compare the text, so they must use the same string values that
        // setNotificationEnabled writes.
        return mPrefs.getString(MyPreference.isPushNotificationsEnabled, "0");

    }

    public void setVerified(String isVerified) {
        SharedPreferences mPrefs = mContext.getSharedPreferences(MyPreference.mPreferences, Context.MODE_PRIVATE);
        SharedPreferences.Editor mEditor = mPrefs.edit();
        mEditor.putString(MyPreference.verify, isVerified);
        mEditor.apply();
    }

    public String getVerified() {
        SharedPreferences mPrefs = mContext.getSharedPreferences(MyPreference.mPreferences, Context.MODE_PRIVATE);
        return mPrefs.getString(MyPreference.verify, "");
    }

    /**
     * Both coordinates are saved as strings in one edit. These keys are separate from the float
     * values that setUserLatitude and setUserLongitude write, so the two pairs can hold different
     * positions.
     */
    public void setLocation(String lat, String lng) {
        SharedPreferences mPrefs = mContext.getSharedPreferences(MyPreference.mPreferences, Context.MODE_PRIVATE);
        SharedPreferences.Editor mEditor = mPrefs.edit();
        mEditor.putString(MyPreference.latitude, lat);
        mEditor.putString(MyPreference.longitude, lng);
        mEditor.apply();
    }

    public String getLatitude() {
        SharedPreferences mPrefs = mContext.getSharedPreferences(MyPreference.mPreferences, Context.MODE_PRIVATE);
        return mPrefs.getString(MyPreference.latitude, "");
    }

    public String getLongitude() {
        SharedPreferences mPrefs = mContext.getSharedPreferences(MyPreference.mPreferences, Context.MODE_PRIVATE);
        return mPrefs.getString(MyPreference.longitude, "");
    }

    // SET EMAIL
    public void setEmail(String email) {
        SharedPreferences mPrefs = mContext.getSharedPreferences(MyPreference.mUserLogin, Context.MODE_PRIVATE);
        SharedPreferences.Editor mEditor = mPrefs.edit();
        mEditor.putString(MyPreference.email, email);
        mEditor.apply();
    }

    public String getEmail() {
        SharedPreferences mPrefs = mContext.getSharedPreferences(MyPreference.mUserLogin, Context.MODE_PRIVATE);
        // Unlike most getters here, the default is null rather than "", so callers must check for
        // null before using the result.
        return mPrefs.getString(MyPreference.email, null);
    }

    // FIRST NAME
    public void setFirstName(String fName) {
        SharedPreferences mPrefs = mContext.getSharedPreferences(MyPreference.mUserLogin, Context.MODE_PRIVATE);
        SharedPreferences.Editor mEditor = mPrefs.edit();
        mEditor.putString(MyPreference.fname, fName);
        mEditor.apply();
    }

    public String getFirstName() {
        SharedPreferences mPrefs = mContext.getSharedPreferences(MyPreference.mUserLogin, Context.MODE_PRIVATE);
        // First name, last name, email, contact number and language live in the login file, while
        // most other profile fields live in the general file. clearPreference empties both.
        return mPrefs.getString(MyPreference.fname, "");
    }

    //LAST NAME
    public void setLastName(String lname) {
        SharedPreferences mPrefs = mContext.getSharedPreferences(MyPreference.mUserLogin, Context.MODE_PRIVATE);
        SharedPreferences.Editor mEditor = mPrefs.edit();
        mEditor.putString(MyPreference.lname, lname);
        mEditor.apply();
    }

    public String getLastName() {
        SharedPreferences mPrefs = mContext.getSharedPreferences(MyPreference.mUserLogin, Context.MODE_PRIVATE);
        return mPrefs.getString(MyPreference.lname, "");
    }

    //CONTACT NUMBER
    public void setContactNumber(String num) {
        SharedPreferences mPrefs = mContext.getSharedPreferences(MyPreference.mUserLogin, Context.MODE_PRIVATE);
        SharedPreferences.Editor mEditor = mPrefs.edit();
        mEditor.putString(MyPreference.phoneNumber, num);
        mEditor.apply();
    }

    public String getContactNumber() {
        SharedPreferences mPrefs = mContext.getSharedPreferences(MyPreference.mUserLogin, Context.MODE_PRIVATE);
        return mPrefs.getString(MyPreference.phoneNumber, "");
    }

    // APP LANGUAGE
    public void setCurrentLanguage(String language) {
        SharedPreferences mPrefs = mContext.getSharedPreferences(MyPreference.mUserLogin, Context.MODE_PRIVATE);
        SharedPreferences.Editor mEditor = mPrefs.edit();
        mEditor.putString(MyPreference.language, language);
        mEditor.apply();
    }

    public String getCurrentLanguage() {
        SharedPreferences mPrefs = mContext.getSharedPreferences(MyPreference.mUserLogin, Context.MODE_PRIVATE);
        // Defaults to "en". The language is kept in the login file, so clearPreference also resets
        // it to "en".
        return mPrefs.getString(MyPreference.language, "en");
    }

    public void setTokenId(String token) {
        // The token has its own device-token file, apart from the login and general files;
        // clearPreference still empties it.
        SharedPreferences mPrefs = mContext.getSharedPreferences(MyPreference.mDeviceToken, Context.MODE_PRIVATE);
        SharedPreferences.Editor mEditor = mPrefs.edit();
        mEditor.putString(MyPreference.tokenId, token);
        mEditor.apply();
    }

    public String getTokenId() {
        SharedPreferences mPrefs = mContext.getSharedPreferences(MyPreference.mDeviceToken, Context.MODE_PRIVATE);
        return mPrefs.getString(MyPreference.tokenId, "");
    }

    /**
     * Uses three separate editors, one each for the login, device-token and general files. The
     * sign-up file written by setSingUpData is not touched, so its data survives this call.
     */
    public void clearPreference() {

        SharedPreferences mPrefs = mContext.getSharedPreferences(MyPreference.mUserLogin, Context.MODE_PRIVATE);
        SharedPreferences.Editor mEditor = mPrefs.edit();
        mEditor.clear();
        // apply updates the in-memory copy at once and writes to disk later, so reads made
        // straight after this method already see the defaults.
        mEditor.apply();

        SharedPreferences mPrefsToken = mContext.getSharedPreferences(MyPreference.mDeviceToken, Context.MODE_PRIVATE);
        SharedPreferences.Editor mEditorToken = mPrefsToken.edit();
        mEditorToken.clear();
        mEditorToken.apply();

        SharedPreferences spref = mContext.getSharedPreferences(MyPreference.mPreferences, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = spref.edit();
        editor.clear();
        editor.apply();
    }

    public void setUserName(String name) {
        // The user name is stored in the general file, unlike first and last name, which are in
        // the login file.
        SharedPreferences spref = mContext.getSharedPreferences(MyPreference.mPreferences, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = spref.edit();
        editor.putString(MyPreference.userName, name);
        editor.apply();
    }

    public String getUserName() {
        SharedPreferences spref = mContext.getSharedPreferences(MyPreference.mPreferences, Context.MODE_PRIVATE);
        return spref.getString(MyPreference.userName, "");
    }

    public void setApartmentNumber(String aptNumber) {
        SharedPreferences spref = mContext.getSharedPreferences(MyPreference.mPreferences, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = spref.edit();
        editor.putString(MyPreference.unit, aptNumber);
        editor.apply();
    }

    public String getApartmentNumber() {
        SharedPreferences spref = mContext.getSharedPreferences(MyPreference.mPreferences, Context.MODE_PRIVATE);
        return spref.getString(MyPreference.unit, "");
    }

    public void setStreetAddress(String streetAddress) {
        SharedPreferences spref = mContext.getSharedPreferences(MyPreference.mPreferences, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = spref.edit();
        editor.putString(MyPreference.streetAddress, streetAddress);
        editor.apply();
    }

    public String getStreetAddress() {
        SharedPreferences spref = mContext.getSharedPreferences(MyPreference.mPreferences, Context.MODE_PRIVATE);
        return spref.getString(MyPreference.streetAddress, "");
    }

    public void setSuburb(String suburb) {
        SharedPreferences spref = mContext.getSharedPreferences(MyPreference.mPreferences, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = spref.edit();
        editor.putString(MyPreference.suburb, suburb);
        editor.apply();
    }

    public String getSuburb() {
        SharedPreferences spref = mContext.getSharedPreferences(MyPreference.mPreferences, Context.MODE_PRIVATE);
        return spref.getString(MyPreference.suburb, "");
    }

    public void setState(String state) {
        SharedPreferences spref = mContext.getSharedPreferences(MyPreference.mPreferences, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = spref.edit();
        editor.putString(MyPreference.state, state);
        editor.apply();
    }

    public String getState() {
        SharedPreferences spref = mContext.getSharedPreferences(MyPreference.mPreferences, Context.MODE_PRIVATE);
        return spref.getString(MyPreference.state, "");
    }

    public void setPostcode(String zip_code) {
        SharedPreferences spref = mContext.getSharedPreferences(MyPreference.mPreferences, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = spref.edit();
        editor.putString(MyPreference.post_code, zip_code);
        editor.apply();
    }

    public String getPostcode() {
        SharedPreferences spref = mContext.getSharedPreferences(MyPreference.mPreferences, Context.MODE_PRIVATE);
        return spref.getString(MyPreference.post_code, "");
    }

    public void setProfilePicture(String path) {
        SharedPreferences spref = mContext.getSharedPreferences(MyPreference.mPreferences, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = spref.edit();
        editor.putString(MyPreference.profileImageUrl, path);
        editor.apply();
    }

    public String getProfilePicture() {
        SharedPreferences spref = mContext.getSharedPreferences(MyPreference.mPreferences, Context.MODE_PRIVATE);
        return spref.getString(MyPreference.profileImageUrl, "");
    }

    public void setAboutMe(String about) {
        SharedPreferences spref = mContext.getSharedPreferences(MyPreference.mPreferences, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = spref.edit();
        editor.putString(MyPreference.aboutMe, about);
        editor.apply();
    }

    public String getAboutMe() {
        SharedPreferences spref = mContext.getSharedPreferences(MyPreference.mPreferences, Context.MODE_PRIVATE);
        return spref.getString(MyPreference.aboutMe, "");
    }

    //set title
    public void setTitle(String title) {
        SharedPreferences spref = mContext.getSharedPreferences(MyPreference.mPreferences, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = spref.edit();
        editor.putString(MyPreference.title, title);
        editor.apply();
    }

    public String getTitle() {
        SharedPreferences spref = mContext.getSharedPreferences(MyPreference.mPreferences, Context.MODE_PRIVATE);
        return spref.getString(MyPreference.title, "");
    }

    public void setCountry(String country) {
        SharedPreferences spref = mContext.getSharedPreferences(MyPreference.mPreferences, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = spref.edit();
        editor.putString(MyPreference.country, country);
        editor.apply();
    }

    public String getCountry() {
        SharedPreferences spref = mContext.getSharedPreferences(MyPreference.mPreferences, Context.MODE_PRIVATE);
        return spref.getString(MyPreference.country, "");
    }

    //set auth token
    public void setAuthenticateToken(String token) {
        SharedPreferences spref = mContext.getSharedPreferences(MyPreference.mPreferences, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = spref.edit();
        // The auth token, client token, access token and device token are four separate keys; each
        // setter and getter touches only its own key.
        editor.putString(MyPreference.authToken, token);
        editor.apply();
    }

    //get auth token
    public String getAuthenticateToken() {
        SharedPreferences spref = mContext.getSharedPreferences(MyPreference.mPreferences, Context.MODE_PRIVATE);
        return spref.getString(MyPreference.authToken, "");
    }

    public void setSingUpData(String data) {
        // Kept in its own sign-up file, which clearPreference does not clear.
        SharedPreferences mPrefs = mContext.getSharedPreferences(MyPreference.SingUpPreferences, Context.MODE_PRIVATE);
        SharedPreferences.Editor mEditor = mPrefs.edit();
        mEditor.putString(MyPreference.singUp, data);
        mEditor.apply();
    }

    public String getSingUpData() {
        SharedPreferences mPrefs = mContext.getSharedPreferences(MyPreference.SingUpPreferences, Context.MODE_PRIVATE);
        return mPrefs.getString(MyPreference.singUp, "");
    }

    /**
     * Returns true when the text is empty, so true means the check failed. Whitespace-only text
     * counts as non-empty, and a null argument throws NullPointerException.
     */
    public boolean validation(String text) {
        return text.isEmpty();
    }

    //get ABN
    public String getAbn() {
        SharedPreferences spref = mContext.getSharedPreferences(MyPreference.mPreferences, Context.MODE_PRIVATE);
        return spref.getString(MyPreference.abn, "");
    }

    //set ABN
    public void setAbn(String abn) {
        SharedPreferences spref = mContext.getSharedPreferences(MyPreference.mPreferences, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = spref.edit();
        editor.putString(MyPreference.abn, abn);
        editor.apply();
    }

    // TO HIDE KEYBOARD
    public void onHideKeyboard(Activity mActivity) {
        InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Activity.INPUT_METHOD_SERVICE);

        // The focused view supplies the window token that hideSoftInputFromWindow needs.
        View view = mActivity.getCurrentFocus();

        if (view == null) {
            // When no view has focus, a new View stands in. It is not attached to any window, so
            // its token is null, but getWindowToken is never called on a null reference.
            view = new View(mActivity);
        }

        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Stores whatever raw string the caller passes. setUserData writes a Gson-serialized UserModel
     * under a different key, so the two values are independent.
     */
    public void setUserObject(String loginObject) {
        SharedPreferences spref = mContext.getSharedPreferences(MyPreference.mPreferences, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = spref.edit();
        editor.putString(MyPreference.loginObj, loginObject);
        editor.apply();
    }

    public String getUserObject() {
        SharedPreferences mPrefs = mContext.getSharedPreferences(MyPreference.mPreferences, Context.MODE_PRIVATE);
        return mPrefs.getString(MyPreference.loginObj, "");
    }

    public void setCartCount(int cart_count) {
        // Written under the count constant. setCount uses the workoutCount constant instead.
        SharedPreferences spref = mContext.getSharedPreferences(MyPreference.mPreferences, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = spref.edit();
        editor.putInt(MyPreference.count, cart_count);
        editor.apply();
    }

    public int getCartCount() {
        SharedPreferences spref = mContext.getSharedPreferences(MyPreference.mPreferences, Context.MODE_PRIVATE);
        return spref.getInt(MyPreference.count, 0);
    }

    /**
     * Only the reference is kept. This class never starts, stops or releases the player, so
     * releasing it stays with the caller.
     */
    public void setMediaPlayer(MediaPlayer player) {
        mediaPlayer = player;
    }

    public MediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    public void setPassword(String password) {
        SharedPreferences spref = mContext.getSharedPreferences(MyPreference.mPreferences, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = spref.edit();
        editor.putString(MyPreference.password, password);
        editor.apply();
    }

    public String getPassword() {
        SharedPreferences mPrefs = mContext.getSharedPreferences(MyPreference.mPreferences, Context.MODE_PRIVATE);
        return mPrefs.getString(MyPreference.password, "");
    }


    /**
     * The timestamp is in seconds and is multiplied by 1000 to line up with currentTimeMillis. A
     * non-numeric string throws NumberFormatException. Any time on an earlier day is shown as a
     * clock time only, without a date.
     */
    public String getTimeElapsed(String timestamp) {
        Long tsLong = System.currentTimeMillis();
        Long ts = (Long.parseLong(timestamp) * 1000);
        long Diff = tsLong - ts;

        String time = null;
        // Same calendar day and less than an hour ago gives whole minutes, so 25 minutes earlier
        // gives "25  min ago" with two spaces. Otherwise the result is "hh:mm aaa", such as "08:05
        // AM" in an English locale.
        if (checkDate(tsLong, ts)) {
            // 1000 * 60 * 60 is one hour, 3,600,000 ms. toMinutes truncates, so 59 minutes 59
            // seconds shows as 59.
            if (Diff < (1000 * 60 * 60)) {
                time = String.valueOf(TimeUnit.MILLISECONDS.toMinutes(Diff)) + "  min ago";
            } else {
                time = callTimeFormat(ts, "hh:mm aaa");
            }

        } else {
            time = callTimeFormat(ts, "hh:mm aaa");
        }

        return time;
    }

    /**
     * Follows the same rules as getTimeElapsed, except that a different calendar day is shown as
     * day, short month and year instead of a clock time.
     */
    public String getTimeElapsedDate(String timestamp) {
        Long tsLong = System.currentTimeMillis();
        Long ts = (Long.parseLong(timestamp) * 1000);
        long Diff = tsLong - ts;

        String time = null;
        if (checkDate(tsLong, ts)) {
            if (Diff < (1000 * 60 * 60)) {
                time = String.valueOf(TimeUnit.MILLISECONDS.toMinutes(Diff)) + "  min ago";
            } else {
                time = callTimeFormat(ts, "hh:mm aaa");
            }

        } else {
            // The format string starts with a space, so the date text comes back with a leading
            // space.
            time = callTimeFormat(ts, " dd MMM yyyy");
        }
        return time;
    }

    // true when both timestamps fall on the same calendar day
    private boolean checkDate(Long tslong, long ts) {

        // Both instants are formatted with the device's default time zone and locale, so the day
        // boundary is local midnight. Two times one minute apart on either side of midnight count
        // as different days.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd.MMM.yyyy");
        Calendar calforTs = Calendar.getInstance();
        calforTs.setTimeInMillis(tslong);
        Calendar calTs = Calendar.getInstance();
        calTs.setTimeInMillis(ts);

        String toDate = simpleDateFormat.format(calforTs.getTime());
        String lastDate = simpleDateFormat.format(calTs.getTime());

        // Equal day strings mean the same local calendar day.
        return (toDate.equals(lastDate));
    }

    /**
     * t is in milliseconds since the epoch. A new SimpleDateFormat is built on each call, so no
     * instance of that non-thread-safe class is shared between threads.
     */
    public String callTimeFormat(long t, String format) {
        String time = null;
        SimpleDateFormat formatter = new SimpleDateFormat(format);

        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(t);
        time = formatter.format(cal.getTime());
        return time;
    }

    public static DraweeController getDraweeController(DraweeView imageView, String url, int width) {
        // ResizeOptions(width, width) asks the image pipeline to decode the image to fit roughly
        // inside a width-by-width box, so width should be the view size in pixels. Uri.parse takes
        // the url as given, without checking it.
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url))
                .setResizeOptions(new ResizeOptions(width, width))
                .setProgressiveRenderingEnabled(false)
                .build();

        // Passing the view's current controller as the old one lets Fresco reuse it instead of
        // building a fresh one. Tap to retry lets the user reload the image after a failed load.
        return Fresco.newDraweeControllerBuilder()
                .setOldController(imageView.getController())
                .setTapToRetryEnabled(true)
                .setImageRequest(request)
                .build();
    }

    /**
     * Builds the same request as getDraweeController and adds a blur postprocessor. The context
     * parameter hides the static mContext, so this method works even before getInstance(Context)
     * has run.
     */
    public static DraweeController getDraweeBlurController(Context mContext, DraweeView imageView, String url, int width) {
        Uri uri = Uri.parse(url);
        // BlurPostprocessor is built with 10 as its second argument and runs on the decoded image
        // before it is displayed.
        BlurPostprocessor blurPostprocessor = new BlurPostprocessor(mContext, 10);
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(uri)
                .setResizeOptions(new ResizeOptions(width, width))
                .setPostprocessor(blurPostprocessor)
                .setProgressiveRenderingEnabled(false)
                .build();

        return Fresco.newDraweeControllerBuilder()
                .setOldController(imageView.getController())
                .setTapToRetryEnabled(true)
                .setImageRequest(request)
                .build();
    }

    public void setLocalUserId(String id) {
        SharedPreferences spref = mContext.getSharedPreferences(MyPreference.mPreferences, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = spref.edit();
        editor.putString(MyPreference.localUserId, id);
        editor.apply();
    }

    public String getLocalUserId() {
        SharedPreferences spref = mContext.getSharedPreferences(MyPreference.mPreferences, Context.MODE_PRIVATE);
        return spref.getString(MyPreference.localUserId, "");
    }

    //time pick
    public void showTimePicker(final Activity activity, final EditText editText) {

        // The picker opens at the current local hour and minute. The false argument turns off
        // 24-hour mode.
        Calendar mcurrentTime = Calendar.getInstance();
        int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
        int minute = mcurrentTime.get(Calendar.MINUTE);
        TimePickerDialog mTimePicker;
        mTimePicker = new TimePickerDialog(activity, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                String status = "AM";
                // selectedHour is 0 to 23. Hours 12 and above get "PM".
                if (selectedHour > 11) {
                    status = "PM";
                }
                int hour_of_12_hour_format;
                // Maps 12 to 23 onto 0 to 11, so noon becomes 0 here and setTimeEditText turns it
                // into 12. For example, 15:07 becomes hour 3 with "PM" and finally "03:07 PM".
                if (selectedHour >= 12) {
                    hour_of_12_hour_format = selectedHour - 12;
                } else {
                    hour_of_12_hour_format = selectedHour;
                }

                // Overwrites whatever the field held with the formatted text.
                editText.setText(setTimeEditText(hour_of_12_hour_format, selectedMinute, status));
            }
        }, hour, minute, false);
        mTimePicker.show();

    }

    /**
     * Pads hour and minute to two digits. Examples: hour 0, minute 5, "AM" gives "12:05 AM"; hour
     * 9, minute 30 gives "09:30"; hour 11, minute 7 gives "11:07".
     */
    private String setTimeEditText(int hour, int minutes, String status) {

        String hour_string;
        String minute_string = "";
        if (hour == 0) {
            hour = 12; // To change 0 to 12am
        } else if (hour > 12) {
            hour = hour - 12;  // Change 13 - 23 to 1pm-11pm
        }

        // The four branches handle zero-padding of the hour and of the minute separately; all of
        // them produce the "hh:mm status" shape.
        if (hour < 10) {
            if (minutes < 10) {
                hour_string = "0" + hour;
                minute_string = "0" + minutes;
                return hour_string + ":" + minute_string + " " + status;
            } else {
                hour_string = "0" + hour;
                minute_string = minutes + "";
                return hour_string + ":" + minute_string + " " + status;
            }

        } else {
            if (minutes < 10) {
                hour_string = hour + "";
                minute_string = "0" + minutes;
                return hour_string + ":" + minute_string + " " + status;
            } else {
                hour_string = hour + "";
                minute_string = minutes + "";
                return hour_string + ":" + minute_string + " " + status;
            }
        }
    }

    /**
     * Request codes for the location-services prompt and the location permission request. They
     * must stay different from each other so that result callbacks can tell which request is
     * answering.
     */
    public final static int ENABLE_LOCATION_SERVICES_REQUEST_CODE = 205;
    public final static int LOCATION_PERMISSION_REQUEST_CODE = 1000;

    public void setLoginType(String loginType) {
        SharedPreferences spref = mContext.getSharedPreferences(MyPreference.mPreferences, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = spref.edit();
        editor.putString(MyPreference.loginType, loginType);
        editor.apply();
    }

    public String getLoginType() {
        SharedPreferences spref = mContext.getSharedPreferences(MyPreference.mPreferences, Context.MODE_PRIVATE);
        return spref.getString(MyPreference.loginType, "");
    }

    public void setIsFirstTimeLogin(boolean firstTimeLogin) {
        SharedPreferences spref = mContext.getSharedPreferences(MyPreference.mPreferences, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = spref.edit();
        editor.putBoolean(MyPreference.isFirstTime, firstTimeLogin);
        editor.apply();
    }

    public boolean isFirstTimeLogin() {
        SharedPreferences spref = mContext.getSharedPreferences(MyPreference.mPreferences, Context.MODE_PRIVATE);
        // Reads false when nothing was stored or after clearPreference.
        return spref.getBoolean(MyPreference.isFirstTime, false);
    }

    public void setItemOwned(boolean status) {
        SharedPreferences spref = mContext.getSharedPreferences(MyPreference.mPreferences, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = spref.edit();
        editor.putBoolean(MyPreference.itemOwned, status);
        editor.apply();
    }

    public boolean isItemOwned() {
        SharedPreferences spref = mContext.getSharedPreferences(MyPreference.mPreferences, Context.MODE_PRIVATE);
        // Reads false when nothing was stored, the same as before any purchase state has been
        // written.
        return spref.getBoolean(MyPreference.itemOwned, false);
    }

    public void setClientToken(String token) {
        SharedPreferences spref = mContext.getSharedPreferences(MyPreference.mPreferences, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = spref.edit();
        editor.putString(MyPreference.clientToken, token);
        editor.apply();
    }

    public String getClientToken() {
        SharedPreferences spref = mContext.getSharedPreferences(MyPreference.mPreferences, Context.MODE_PRIVATE);
        return spref.getString(MyPreference.clientToken, "");
    }

    public void setSelectedDay(String day) {
        SharedPreferences spref = mContext.getSharedPreferences(MyPreference.mPreferences, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = spref.edit();
        editor.putString(MyPreference.SelectedDay, day);
        editor.apply();
    }

    public String getSelectedDay() {
        SharedPreferences spref = mContext.getSharedPreferences(MyPreference.mPreferences, Context.MODE_PRIVATE);
        return spref.getString(MyPreference.SelectedDay, "");
    }

    /**
     * The double is narrowed to a float, which keeps about seven significant digits, so 12.3456789
     * reads back close to 12.345679. commit writes to disk synchronously, and its boolean result
     * is ignored.
     */
    public void setUserLatitude(double userLatitude) {
        SharedPreferences sPrefs = mContext.getSharedPreferences(MyPreference.mPreferences, Context.MODE_PRIVATE);
        SharedPreferences.Editor eEditor = sPrefs.edit();
        eEditor.putFloat(MyPreference.USER_LATITUDE, (float) userLatitude);
        eEditor.commit();
    }

    public void setUserLongitude(double userLongitude) {
        SharedPreferences sPrefs = mContext.getSharedPreferences(MyPreference.mPreferences, Context.MODE_PRIVATE);
        SharedPreferences.Editor eEditor = sPrefs.edit();
        eEditor.putFloat(MyPreference.USER_LONGITUDE, (float) userLongitude);
        eEditor.commit();
    }

    /**
     * Reads 0 when nothing is stored, which looks the same as a stored coordinate of exactly 0.
     */
    public float getUserLatitude() {
        SharedPreferences sPrefs = mContext.getSharedPreferences(MyPreference.mPreferences, Context.MODE_PRIVATE);
        return sPrefs.getFloat(MyPreference.USER_LATITUDE, 0);
    }

    public float getUserLongitude() {
        SharedPreferences sPrefs = mContext.getSharedPreferences(MyPreference.mPreferences, Context.MODE_PRIVATE);
        return sPrefs.getFloat(MyPreference.USER_LONGITUDE, 0);
    }

    public int getMealId() {
        SharedPreferences sPrefs = mContext.getSharedPreferences(MyPreference.mPreferences, Context.MODE_PRIVATE);
        return sPrefs.getInt(MyPreference.MEAL_ID, 0);
    }

    /**
     * This setter and the others down to setServCount use commit, which blocks the calling thread
     * until the write finishes; most setters elsewhere use apply.
     */
    public void setMealId(int mealId) {
        SharedPreferences spref = mContext.getSharedPreferences(MyPreference.mPreferences, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = spref.edit();
        editor.putInt(MyPreference.MEAL_ID, mealId);
        editor.commit();
    }

    /**
     * Stored under the WorkoutProgram constant, despite the difficulty name.
     */
    public String getworkDifficulty() {
        SharedPreferences spref = mContext.getSharedPreferences(MyPreference.mPreferences, Context.MODE_PRIVATE);
        return spref.getString(MyPreference.WorkoutProgram, "");
    }

    public void setworkDifficulty(String workDifficulty) {
        SharedPreferences spref = mContext.getSharedPreferences(MyPreference.mPreferences, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = spref.edit();
        editor.putString(MyPreference.WorkoutProgram, workDifficulty);
        editor.commit();
    }

    public String getWorkoutName() {
        SharedPreferences spref = mContext.getSharedPreferences(MyPreference.mPreferences, Context.MODE_PRIVATE);
        return spref.getString(MyPreference.WORKOUTNAME, "");
    }

    public void setWorkoutName(String workoutName) {
        SharedPreferences spref = mContext.getSharedPreferences(MyPreference.mPreferences, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = spref.edit();
        editor.putString(MyPreference.WORKOUTNAME, workoutName);
        editor.commit();
    }

    /**
     * Uses the literal key "workoutId" instead of a MyPreference constant. The key is in the
     * general file, so setString("workoutId", ...) writes the same value.
     */
    public String getWorkoutId() {
        SharedPreferences spref = mContext.getSharedPreferences(MyPreference.mPreferences, Context.MODE_PRIVATE);
        return spref.getString("workoutId", "");
    }

    public void setWorkoutId(String workoutId) {
        SharedPreferences spref = mContext.getSharedPreferences(MyPreference.mPreferences, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = spref.edit();
        editor.putString("workoutId", workoutId);
        editor.commit();
    }

    public String getGresoryList() {
        SharedPreferences spref = mContext.getSharedPreferences(MyPreference.mPreferences, Context.MODE_PRIVATE);
        return spref.getString(MyPreference.groseryList, "");
    }

    public void setGresoryList(String groseryList) {
        SharedPreferences spref = mContext.getSharedPreferences(MyPreference.mPreferences, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = spref.edit();
        editor.putString(MyPreference.groseryList, groseryList);
        editor.commit();
    }

    public void setfirstDayMiliSec(long firstDay) {
        SharedPreferences spref = mContext.getSharedPreferences(MyPreference.mPreferences, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = spref.edit();
        editor.putLong(MyPreference.firstLong, firstDay);
        editor.commit();
    }

    public long getFirstDayMiliSec() {
        SharedPreferences spref = mContext.getSharedPreferences(MyPreference.mPreferences, Context.MODE_PRIVATE);
        // Reads 0 when nothing was stored.
        return spref.getLong(MyPreference.firstLong, 0);
    }

    public String getSubscription() {
        SharedPreferences spref = mContext.getSharedPreferences(MyPreference.mPreferences, Context.MODE_PRIVATE);
        return spref.getString(MyPreference.Subscription, "");
    }

    public void setSubscription(String Subscription) {
        SharedPreferences spref = mContext.getSharedPreferences(MyPreference.mPreferences, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = spref.edit();
        editor.putString(MyPreference.Subscription, Subscription);
        editor.commit();
    }

    public int getServCount() {
        SharedPreferences spref = mContext.getSharedPreferences(MyPreference.mPreferences, Context.MODE_PRIVATE);
        // Defaults to 1, not 0, when nothing was stored.
        return spref.getInt(MyPreference.ServeCount, 1);
    }

    public void setServCount(int servCount) {
        SharedPreferences spref = mContext.getSharedPreferences(MyPreference.mPreferences, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = spref.edit();
        editor.putInt(MyPreference.ServeCount, servCount);
        editor.commit();
    }


    public void setPersonalisedComplete(boolean personalisedlogin) {
        SharedPreferences spref = mContext.getSharedPreferences(MyPreference.mPreferences, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = spref.edit();
        editor.putBoolean(MyPreference.personalisedScreen, personalisedlogin);
        editor.apply();
    }

    public boolean isPersonalisedComplete() {
        SharedPreferences spref = mContext.getSharedPreferences(MyPreference.mPreferences, Context.MODE_PRIVATE);
        // Defaults to true, so a new install or a cleared file reads as complete until false is
        // written.
        return spref.getBoolean(MyPreference.personalisedScreen, true);
    }

    public void setUserData(UserModel userData) {
        SharedPreferences spref = mContext.getSharedPreferences(MyPreference.mPreferences, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = spref.edit();
        // Stored as Gson JSON text; calling toString on that String returns the same text.
        editor.putString(MyPreference.userModel, AppComman.getJson(userData).toString());
        editor.apply();
    }

    /**
     * A missing key gives the null default, and Gson returns null for a null string, so callers
     * must handle a null UserModel.
     */
    public UserModel getUserData() {
        SharedPreferences spref = mContext.getSharedPreferences(MyPreference.mPreferences, Context.MODE_PRIVATE);
        String userData = spref.getString(MyPreference.userModel, null);
        return AppComman.parseJson(userData, UserModel.class);
    }

    public String getDayOfMonthSuffix(final int n) {
        // Preconditions.checkArgument throws IllegalArgumentException for any value outside 1 to
        // 31, with the value in the message.
        Preconditions.checkArgument(n >= 1 && n <= 31, "illegal day of month: " + n);
        // 11, 12 and 13 are checked first so they get "th" instead of the suffix their last digit
        // would give: 12 gives "12<sup>th</sup>", while 22 gives "22<sup>nd</sup>".
        if (n >= 11 && n <= 13) {
            return n + "<sup>th</sup>";
        }
        // The last digit picks the suffix: 1 gives "st", 2 "nd", 3 "rd", anything else "th". So 31
        // gives "31<sup>st</sup>" and 24 gives "24<sup>th</sup>". The result contains HTML tags,
        // so it only looks right where HTML is rendered.
        switch (n % 10) {
            case 1:
                return n + "<sup>st</sup>";
            case 2:
                return n + "<sup>nd</sup>";
            case 3:
                return n + "<sup>rd</sup>";
            default:
                return n + "<sup>th</sup>";
        }
    }

    public void setBlogObject(ArrayList<BlogArrayList> blogs) {
        SharedPreferences spref = mContext.getSharedPreferences(MyPreference.mPreferences, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = spref.edit();
        editor.putString(MyPreference.blogData, AppComman.getJson(blogs).toString());
        editor.apply();
    }

    /**
     * The anonymous TypeToken keeps the element type so that Gson builds BlogArrayList items; with
     * a raw list type, Gson would build generic maps. Returns null when no blogs were stored.
     */
    public ArrayList<BlogArrayList> getBlogData() {
        SharedPreferences spref = mContext.getSharedPreferences(MyPreference.mPreferences, Context.MODE_PRIVATE);
        String blogData = spref.getString(MyPreference.blogData, null);
        return AppComman.parseJson(blogData, new TypeToken<ArrayList<BlogArrayList>>() {
        }.getType());
    }

    public void setCurrentTime(long time) {
        SharedPreferences spref = mContext.getSharedPreferences(MyPreference.mPreferences, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = spref.edit();
        editor.putLong(MyPreference.currentTime, time);
        editor.apply();
    }

    public long getCurrentTime() {
        SharedPreferences spref = mContext.getSharedPreferences(MyPreference.mPreferences, Context.MODE_PRIVATE);
        // Reads 0 when nothing was stored.
        return spref.getLong(MyPreference.currentTime, 0);
    }

    public void setProgressData(ProgressResponseObject responseObject) {
        SharedPreferences spref = mContext.getSharedPreferences(MyPreference.mPreferences, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = spref.edit();
        editor.putString(MyPreference.progressData, AppComman.getJson(responseObject).toString());
        editor.apply();
    }

    /**
     * Returns null when no progress data was stored; otherwise a new object parsed from the stored
     * JSON on each call.
     */
    public ProgressResponseObject getProgressData() {
        SharedPreferences spref = mContext.getSharedPreferences(MyPreference.mPreferences, Context.MODE_PRIVATE);
        String progressData = spref.getString(MyPreference.progressData, null);
        return AppComman.parseJson(progressData, ProgressResponseObject.class);
    }

    public void setLastWeight(final int weight) {
        SharedPreferences spref = mContext.getSharedPreferences(MyPreference.mPreferences, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = spref.edit();
        editor.putInt(MyPreference.lastWeight, weight);
        editor.apply();
    }

    public int getLastWeight() {
        SharedPreferences spref = mContext.getSharedPreferences(MyPreference.mPreferences, Context.MODE_PRIVATE);
        // Defaults to 30 when no weight was stored, unlike the point and unit getters below, which
        // default to 0.
        return spref.getInt(MyPreference.lastWeight, 30);
    }

    public void setLastPoint(final int point) {
        SharedPreferences spref = mContext.getSharedPreferences(MyPreference.mPreferences, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = spref.edit();
        editor.putInt(MyPreference.lastPoint, point);
        editor.apply();
    }

    public int getLastPoint() {
        SharedPreferences spref = mContext.getSharedPreferences(MyPreference.mPreferences, Context.MODE_PRIVATE);
        return spref.getInt(MyPreference.lastPoint, 0);
    }

    public void setLastUnit(final int unit) {
        SharedPreferences spref = mContext.getSharedPreferences(MyPreference.mPreferences, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = spref.edit();
        editor.putInt(MyPreference.lastUnit, unit);
        editor.apply();
    }

    public int getLastUnit() {
        SharedPreferences spref = mContext.getSharedPreferences(MyPreference.mPreferences, Context.MODE_PRIVATE);
        return spref.getInt(MyPreference.lastUnit, 0);
    }

    /**
     * Uses the singular form only for values up to 1: "0" gives "0 min", "1" gives "1 min", "5"
     * gives "5 mins". The original text is kept, and a non-numeric value throws
     * NumberFormatException.
     */
    public static String getFormattedMinute(String time) {
        return Integer.parseInt(time) <= 1 ? time + " min" : time + " mins";
    }

    public void setMPPlayingPosition(int position) {
        SharedPreferences spref = mContext.getSharedPreferences(MyPreference.mPreferences, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = spref.edit();
        editor.putInt(MyPreference.mp_playing_position, position);
        editor.apply();
    }

    public int getMPPlayingPosition() {
        SharedPreferences spref = mContext.getSharedPreferences(MyPreference.mPreferences, Context.MODE_PRIVATE);
        // Defaults to -1, so callers can tell "no saved position" apart from position 0.
        return spref.getInt(MyPreference.mp_playing_position, -1);
    }

    public void setWorkoutResumeDayId(String workoutResumeId) {
        SharedPreferences spref = mContext.getSharedPreferences(MyPreference.mPreferences, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = spref.edit();
        editor.putString(MyPreference.workout_resume_id, workoutResumeId);
        editor.apply();
    }

    /**
     * Defaults to null. setWorkoutResumeDayId(null) removes the key, because SharedPreferences
     * treats putString with null as a removal.
     */
    public String getWorkoutResumeDayId() {
        SharedPreferences spref = mContext.getSharedPreferences(MyPreference.mPreferences, Context.MODE_PRIVATE);
        return spref.getString(MyPreference.workout_resume_id, null);
    }

    public void setRoundNo(int roundNo) {
        SharedPreferences spref = mContext.getSharedPreferences(MyPreference.mPreferences, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = spref.edit();
        editor.putInt(MyPreference.roundNo, roundNo);
        editor.apply();
    }

    public int getRoundNo() {
        SharedPreferences spref = mContext.getSharedPreferences(MyPreference.mPreferences, Context.MODE_PRIVATE);
        return spref.getInt(MyPreference.roundNo, 0);
    }

    public void setCircuitNo(int circuitNo) {
        SharedPreferences spref = mContext.getSharedPreferences(MyPreference.mPreferences, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = spref.edit();
        editor.putInt(MyPreference.circuitNo, circuitNo);
        editor.apply();
    }

    public int getCircuitNo() {
        SharedPreferences spref = mContext.getSharedPreferences(MyPreference.mPreferences, Context.MODE_PRIVATE);
        return spref.getInt(MyPreference.circuitNo, 0);
    }

    public void setExerciseNo(int exerciseNo) {
        SharedPreferences spref = mContext.getSharedPreferences(MyPreference.mPreferences, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = spref.edit();
        editor.putInt(MyPreference.exerciseNo, exerciseNo);
        editor.apply();
    }

    public int getExerciseNo() {
        SharedPreferences spref = mContext.getSharedPreferences(MyPreference.mPreferences, Context.MODE_PRIVATE);
        return spref.getInt(MyPreference.exerciseNo, 0);
    }

    public void setListPosition(int position) {
        SharedPreferences spref = mContext.getSharedPreferences(MyPreference.mPreferences, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = spref.edit();
        editor.putInt(MyPreference.listPosition, position);
        editor.apply();
    }

    public int getListPosition() {
        SharedPreferences spref = mContext.getSharedPreferences(MyPreference.mPreferences, Context.MODE_PRIVATE);
        return spref.getInt(MyPreference.listPosition, 0);
    }

    public void setTotalProgress(int totalProgress) {
        SharedPreferences spref = mContext.getSharedPreferences(MyPreference.mPreferences, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = spref.edit();
        editor.putInt(MyPreference.totalProgress, totalProgress);
        editor.apply();
    }

    public int getTotalProgress() {
        SharedPreferences spref = mContext.getSharedPreferences(MyPreference.mPreferences, Context.MODE_PRIVATE);
        return spref.getInt(MyPreference.totalProgress, 0);
    }

    public void setExerciseList(List<ExerciseObject> list) {
        SharedPreferences spref = mContext.getSharedPreferences(MyPreference.mPreferences, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = spref.edit();
        // Uses the literal key "exercise_list". A null list is stored as the text "null", which
        // getExerciseList parses back to null.
        editor.putString("exercise_list", AppComman.getJson(list).toString());
        editor.apply();
    }

    /**
     * Returns null when nothing was stored or after clearExerciseResumePrefs. Otherwise it returns
     * a new list parsed on each call, so changes to the list are saved only by calling
     * setExerciseList.
     */
    public ArrayList<ExerciseObject> getExerciseList() {
        SharedPreferences spref = mContext.getSharedPreferences(MyPreference.mPreferences, Context.MODE_PRIVATE);
        String exerciseList = spref.getString("exercise_list", null);
        return AppComman.parseJson(exerciseList, new TypeToken<ArrayList<ExerciseObject>>() {
        }.getType());
    }

    /**
     * Each reset is a separate apply call on the general file. apply updates memory at once, so
     * getters see the reset state straight away even before the disk writes finish.
     * isWorkoutComplete is not changed here.
     */
    public void clearExerciseResumePrefs() {
        setCircuitNo(0);
        setRoundNo(0);
        setExerciseNo(0);
        setListPosition(0);
        // A null list is stored as the JSON text "null"; the key is not removed.
        setExerciseList(null);
        // A null value removes the key, so getWorkoutResumeDayId returns its null default
        // afterwards.
        setWorkoutResumeDayId(null);
        // 2 * 60 * 60 * 1000 = 7,200,000 ms, the same value getRemainingTime returns when the key
        // is missing.
        setRemainingTime(2 * 60 * 60 * 1000);
        setTotalProgress(0);
    }



    public void setRemainingTime(long time) {
        SharedPreferences spref = mContext.getSharedPreferences(MyPreference.mPreferences, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = spref.edit();
        editor.putLong(MyPreference.remainingTime, time);
        editor.apply();
    }

    public long getRemainingTime() {
        SharedPreferences spref = mContext.getSharedPreferences(MyPreference.mPreferences, Context.MODE_PRIVATE);
        // The default matches the reset value in clearExerciseResumePrefs, so a key that was never
        // set and a key that was reset read the same.
        return spref.getLong(MyPreference.remainingTime, 2 * 60 * 60 * 1000);
    }

    public void setWorkoutComplete(boolean status) {
        SharedPreferences spref = mContext.getSharedPreferences(MyPreference.mPreferences, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = spref.edit();
        editor.putBoolean(MyPreference.workout_complete, status);
        editor.apply();
    }

    public boolean isWorkoutComplete() {
        SharedPreferences spref = mContext.getSharedPreferences(MyPreference.mPreferences, Context.MODE_PRIVATE);
        // Reads false when nothing was stored. clearExerciseResumePrefs does not reset it, but
        // clearPreference does.
        return spref.getBoolean(MyPreference.workout_complete, false);
    }

    public void setMotivationalQuotes(List<QuoteObject> quotes) {
        SharedPreferences spref = mContext.getSharedPreferences(MyPreference.mPreferences, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = spref.edit();
        editor.putString(MyPreference.motivational_quote, AppComman.getJson(quotes).toString());
        editor.apply();
    }

    /**
     * Returns null when nothing was stored; otherwise a new list parsed on each call.
     */
    public ArrayList<QuoteObject> getMotivationalQuotes() {
        SharedPreferences spref = mContext.getSharedPreferences(MyPreference.mPreferences, Context.MODE_PRIVATE);
        String response = spref.getString(MyPreference.motivational_quote, null);
        return AppComman.parseJson(response, new TypeToken<ArrayList<QuoteObject>>() {
        }.getType());
    }


    public void setAccessToken(String token) {
        SharedPreferences spref = mContext.getSharedPreferences(MyPreference.mPreferences, Context.MODE_PRIVATE);
        SharedPreferences.Editor mEditor = spref.edit();
        mEditor.putString(MyPreference.ACCESS_TOKEN, token);
        mEditor.apply();
    }

    public String getAccessToken() {
        SharedPreferences mPrefs = mContext.getSharedPreferences(MyPreference.mPreferences, Context.MODE_PRIVATE);
        // Defaults to an empty string. This key is separate from both the auth token and the
        // client token.
        return mPrefs.getString(MyPreference.ACCESS_TOKEN, "");
    }



    public void setLastVersion(int newVersion) {
        SharedPreferences spref = mContext.getSharedPreferences(MyPreference.mPreferences, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = spref.edit();
        editor.putInt(MyPreference.lastVersion, newVersion);
        editor.apply();
    }

    public int getLastVersion() {
        SharedPreferences spref = mContext.getSharedPreferences(MyPreference.mPreferences, Context.MODE_PRIVATE);
        // Reads 0 when nothing was stored, so any positive value differs from the default.
        return spref.getInt(MyPreference.lastVersion, 0);
    }

    public void setCount(int size) {
        SharedPreferences spref = mContext.getSharedPreferences(MyPreference.mPreferences, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = spref.edit();
        editor.putInt(MyPreference.workoutCount, size);
        editor.apply();
    }

    public int getCount() {
        SharedPreferences spref = mContext.getSharedPreferences(MyPreference.mPreferences, Context.MODE_PRIVATE);
        // Reads the workoutCount key, which is separate from the cart count key that getCartCount
        // reads.
        return spref.getInt(MyPreference.workoutCount, 0);
    }

    public void setBitmapToPref(Bitmap bitmap) {
        SharedPreferences spref = mContext.getSharedPreferences(MyPreference.mPreferences, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = spref.edit();
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Compresses to JPEG at quality 100. JPEG has no alpha channel, so transparent areas are
        // not kept. A null bitmap throws NullPointerException.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        byte[] imageBytes = baos.toByteArray();
        // Base64.DEFAULT inserts line breaks into the text. Base64.decode in getBitmapFromPref
        // accepts them when reading back.
        String encodedImage = Base64.encodeToString(imageBytes, Base64.DEFAULT);
        editor.putString(MyPreference.bitmap, encodedImage);
        editor.apply();
    }

    public Bitmap getBitmapFromPref() {
        SharedPreferences spref = mContext.getSharedPreferences(MyPreference.mPreferences, Context.MODE_PRIVATE);
        String encodedImage = spref.getString(MyPreference.bitmap, "");
        // An empty or missing value returns null without decoding anything.
        if (!encodedImage.isEmpty()) {
            byte[] imageAsBytes = Base64.decode(encodedImage, Base64.DEFAULT);
            // decodeByteArray also returns null when the stored bytes do not decode to an image.
            Bitmap bitmap = BitmapFactory.decodeByteArray(imageAsBytes, 0, imageAsBytes.length);
            return bitmap;
        } else {
            return null;
        }
    }

    public void setReferrer(String referrer) {
        SharedPreferences spref = mContext.getSharedPreferences(MyPreference.mPreferences, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = spref.edit();
        editor.putString(MyPreference.referrer, referrer);
        editor.apply();
    }

    public String getReferrer() {
        SharedPreferences spref = mContext.getSharedPreferences(MyPreference.mPreferences, Context.MODE_PRIVATE);
        return spref.getString(MyPreference.referrer, "");
    }

    public void setTimeSpentWorkout(String time) {
        SharedPreferences spref = mContext.getSharedPreferences(MyPreference.mPreferences, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = spref.edit();
        editor.putString(MyPreference.timeSpentWorkOut, time);
        editor.apply();
    }

    public String getTimeSpentWorkout() {
        SharedPreferences spref = mContext.getSharedPreferences(MyPreference.mPreferences, Context.MODE_PRIVATE);
        return spref.getString(MyPreference.timeSpentWorkOut, "");
    }

    public void setShareQuote(String quote) {
        SharedPreferences spref = mContext.getSharedPreferences(MyPreference.mPreferences, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = spref.edit();
        editor.putString(MyPreference.quote, quote);
        editor.apply();
    }

    public String getShareQuote() {
        SharedPreferences spref = mContext.getSharedPreferences(MyPreference.mPreferences, Context.MODE_PRIVATE);
        return spref.getString(MyPreference.quote, "");
    }

    public void setSpotifyToken(String token) {
        SharedPreferences spref = mContext.getSharedPreferences(MyPreference.mPreferences, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = spref.edit();
        editor.putString(MyPreference.spotifyToken, token);
        editor.apply();
    }

    public String getSpotifyToken() {
        SharedPreferences spref = mContext.getSharedPreferences(MyPreference.mPreferences, Context.MODE_PRIVATE);
        return spref.getString(MyPreference.spotifyToken, "");
    }

    public void setSpotifyTokenExpiry(long expiry) {
        SharedPreferences spref = mContext.getSharedPreferences(MyPreference.mPreferences, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = spref.edit();
        editor.putLong(MyPreference.spotifyTokenExpiry, expiry);
        editor.apply();
    }

    public long getSpotifyTokenExpiry() {
        SharedPreferences spref = mContext.getSharedPreferences(MyPreference.mPreferences, Context.MODE_PRIVATE);
        // Reads 0 when no expiry was stored.
        return spref.getLong(MyPreference.spotifyTokenExpiry, 0);
    }

    public void setMusicType(String type) {
        SharedPreferences spref = mContext.getSharedPreferences(MyPreference.mPreferences, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = spref.edit();
        editor.putString(MyPreference.musicType, type);
        editor.apply();
    }

    public String getMusicType() {
        SharedPreferences spref = mContext.getSharedPreferences(MyPreference.mPreferences, Context.MODE_PRIVATE);
        // Defaults to an empty string.
        return spref.getString(MyPreference.musicType, "");
    }

    /**
     * The generic setters write any key into the general file. A key passed here can overwrite a
     * value that one of the named accessors owns, and clearPreference removes these keys too.
     */
    public void setString(String key, String value) {
        SharedPreferences spref = mContext.getSharedPreferences(MyPreference.mPreferences, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = spref.edit();
        editor.putString(key, value);
        editor.apply();
    }

    public String getString(String key) {
        SharedPreferences spref = mContext.getSharedPreferences(MyPreference.mPreferences, Context.MODE_PRIVATE);
        // Gives an empty string for a missing key. getLong and getInt default to 0, and getBoolean
        // defaults to false.
        return spref.getString(key, "");
    }

    public void setLong(String key, long value) {
        SharedPreferences spref = mContext.getSharedPreferences(MyPreference.mPreferences, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = spref.edit();
        editor.putLong(key, value);
        editor.apply();
    }

    public long getLong(String key) {
        SharedPreferences spref = mContext.getSharedPreferences(MyPreference.mPreferences, Context.MODE_PRIVATE);
        // Reads 0 for a missing key. A key that holds a value of another type makes
        // SharedPreferences throw ClassCastException.
        return spref.getLong(key, 0);
    }

    public void setInt(String key, int value) {
        SharedPreferences spref = mContext.getSharedPreferences(MyPreference.mPreferences, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = spref.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public int getInt(String key) {
        SharedPreferences spref = mContext.getSharedPreferences(MyPreference.mPreferences, Context.MODE_PRIVATE);
        // Reads 0 for a missing key. The same ClassCastException applies if the key was written as
        // a different type.
        return spref.getInt(key, 0);
    }

    public void setBoolean(String key, boolean value) {
        SharedPreferences spref = mContext.getSharedPreferences(MyPreference.mPreferences, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = spref.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public boolean getBoolean(String key) {
        SharedPreferences spref = mContext.getSharedPreferences(MyPreference.mPreferences, Context.MODE_PRIVATE);
        // Reads false for a missing key.
        return spref.getBoolean(key, false);
    }
}
