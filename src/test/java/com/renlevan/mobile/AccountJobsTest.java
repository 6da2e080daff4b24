/*
 * Runs each account job on Robolectric as a user would. The tests tap views, type into fields, and
 * read back screen text, field errors, dialog messages and the stored login state in AppComman.
 * The helpers share one pattern: click a view, idle the main looper, then wait for the screen or
 * dialog that follows. The dialog field remembers the last dialog read, so each dialogMessage call
 * waits for a newer one. Facebook log-in is answered in-process: the SDK's result intent is built
 * by reflection, and the Graph "me" request is served from a system property through an https
 * handler installed once.
 */
package com.renlevan.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.Parcelable;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.animation.Animation;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.TestStore;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.FacebookSdk;
import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.dynamiclinks.internal.DynamicLinkData;
import com.renlevan.mobile.activity.FadeInActivity;
import com.renlevan.mobile.activity.ForgotPassword;
import com.renlevan.mobile.activity.GIFAnimationDemo;
import com.renlevan.mobile.activity.HomeActivity;
import com.renlevan.mobile.activity.LoginActivity;
import com.renlevan.mobile.activity.MainActivity;
import com.renlevan.mobile.activity.NewSubscriptionActivity;
import com.renlevan.mobile.activity.SeconderySplashActivity;
import com.renlevan.mobile.activity.SignUpActivity;
import com.renlevan.mobile.activity.TermAndConditionActivity;
import com.renlevan.mobile.activity.VarifiactionLinkActivity;
import com.renlevan.mobile.api.RenleVanService;
import com.renlevan.mobile.api.RetrofitCallback;
import com.renlevan.mobile.api.ServiceGenerator;
import com.renlevan.mobile.apiresponse.CommonResponse;
import com.renlevan.mobile.model.UserModel;
import com.renlevan.mobile.splash.IntroActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import infrastructure.AppComman;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

/** The start and account jobs (A1-A9), each run from the app's start as its user runs it. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /**
     * Used both to create accounts and to log in, so the credentials always match.
     */
    private static final String EMAIL = "mia@mail.example.com";

    /**
     * The last dialog dialogMessage returned. It starts null, so the first wait accepts any
     * dialog.
     */
    private Dialog dialog;

    /**
     * Cold start with no login and an invite link: the splash comes first, then the intro screen,
     * and the invite code from the link ends up stored as the referrer.
     */
    @Test
    public void startLoggedOutShowsSplashThenIntroAndKeepsTheInviteReferrer() {
        Intent link = new Intent();
        // Puts DynamicLinkData into the launch intent under Firebase's extra key, the form an
        // opened dynamic link takes. Its invitedby query carries the code checked below.
        SafeParcelableSerializer.serializeToIntentExtra(new DynamicLinkData(null,
                "https://renlevan.example/join?invitedby=MIAKO1", 0, 0L, null, null), link,
                "com.google.firebase.dynamiclinks.DYNAMIC_LINK_DATA");
        Host.launch(MainActivity.class, link);
        // Waits up to 5000 ms for MainActivity to start the splash, which is then opened to read
        // its text.
        Intent splash = Host.waitForStart(5000);
        assertEquals(SeconderySplashActivity.class.getName(), splash.getComponent().getClassName());
        assertTrue(Host.text(Host.open(splash)).contains("RenleVan"));
        Activity intro = Host.nextScreen();
        assertTrue(intro instanceof IntroActivity);
        // The expected text is the title, the tagline and both button labels, each ending in a
        // newline, so any added or reordered label fails here.
        assertEquals("RenleVan\nTrain at home or at the gym, with meals planned for you.\nLog in\nSign up\n", Host.text(intro));
        assertEquals("MIAKO1", AppComman.getInstance(intro).getReferrer());
        AlarmManager alarms = (AlarmManager) intro.getSystemService(Context.ALARM_SERVICE);
        // Startup must leave at least one alarm scheduled; which alarm it is goes unchecked.
        assertNotNull(shadowOf(alarms).getNextScheduledAlarm());
    }

    /**
     * With a stored login, a fresh start lands on home instead of the intro.
     */
    @Test
    public void startLoggedInGoesToHome() throws Exception {
        // Home is finished first, so the start below can decide only from the stored login.
        Host.logIn(EMAIL, "secret12").finish();
        assertTrue(Host.start() instanceof HomeActivity);
    }

    /**
     * The server's error messages appear as dialogs, and only the right password logs in and
     * reaches home.
     */
    @Test
    public void logInShowsTheServersErrorThenGoesHomeWithTheToken() throws Exception {
        // Arguments after the password are gender, food preference, difficulty and workout place,
        // the same values the Facebook test sets through the user's setters.
        Host.account(EMAIL, "secret12", "female", "8", "beginner", "home");
        Activity login = tap(Host.start(), R.id.loginBtn);
        assertTrue(login instanceof LoginActivity);
        type(login, R.id.emailAddress, EMAIL);
        // The password is off by one character; the server's own message is expected back in the
        // dialog.
        type(login, R.id.password, "secret13");
        click(login, R.id.loginBtn);
        assertEquals("The password is incorrect.", dialogMessage());
        type(login, R.id.emailAddress, "nobody@mail.example.com");
        click(login, R.id.loginBtn);
        assertEquals("No account is registered with this email address.", dialogMessage());
        // After both refusals, no login is stored.
        assertFalse(AppComman.getInstance(login).isUserLogIn());

        type(login, R.id.emailAddress, EMAIL);
        type(login, R.id.password, "secret12");
        click(login, R.id.loginBtn);
        Activity home = Host.nextScreen();
        assertTrue(home instanceof HomeActivity);
        // The login flag is set by the time home opens.
        assertTrue(AppComman.getInstance(home).isUserLogIn());
        // the week's schedule is the server's answer to the stored token
        Host.waitFor(() -> Host.text(home).contains("Full Body Burn"));
    }

    /**
     * Local checks come first, on the password keyboard's Go, and a registered email is refused
     * only by the server. A fresh email then leads to the subscription screen.
     */
    @Test
    public void signUpRefusesBadInputAndTakenEmailThenGoesToThePaywall() throws Exception {
        Host.account(EMAIL, "secret12", "female", "8", "beginner", "home");
        Activity signUp = tap(Host.start(), R.id.signBtn);
        assertTrue(signUp instanceof SignUpActivity);
        type(signUp, R.id.emailAddress, "ana@mail.example.com");
        type(signUp, R.id.password, "secret12");
        // The button stays disabled while the name is empty, even with email and password filled
        // in.
        assertFalse(signUp.findViewById(R.id.signBtn).isEnabled());
        // Go reports one error at a time, in order: name, then email, then password length.
        assertEquals("Please enter your name.", go(signUp, R.id.text_input_name));
        type(signUp, R.id.et_name, "Ana Horvat");
        type(signUp, R.id.emailAddress, "ana@mail");
        assertEquals("Please enter a valid email address.", go(signUp, R.id.text_input_email));
        type(signUp, R.id.emailAddress, "ana@mail.example.com");
        type(signUp, R.id.password, "sec12");
        // "sec12" has 5 characters, one short of the required 6.
        assertEquals("Password must be at least 6 characters.", go(signUp, R.id.text_input_password));

        type(signUp, R.id.password, "secret12");
        type(signUp, R.id.emailAddress, EMAIL);
        // With every field valid, the button is enabled again.
        assertTrue(signUp.findViewById(R.id.signBtn).isEnabled());
        click(signUp, R.id.signBtn);
        // The taken email passes every local check, so this message can only come from the server.
        assertEquals("This email address is already registered. Please log in.", dialogMessage());

        type(signUp, R.id.emailAddress, "ana@mail.example.com");
        click(signUp, R.id.signBtn);
        // A successful sign-up goes to the paywall, not home.
        assertTrue(Host.nextScreen() instanceof NewSubscriptionActivity);
    }

    /**
     * Cancelling shows a message and stays put. An unknown Facebook id goes to the paywall, and
     * once that id is registered with a paid subscription, the same log-in goes home.
     */
    @Test
    public void facebookLogInGoesHomeForAKnownIdAndToThePaywallForANewOne() throws Exception {
        Activity login = tap(Host.start(), R.id.loginBtn);
        // Cancel carries no result data; the screen must stay open and show the cancel text.
        facebook(login, Activity.RESULT_CANCELED, null);
        Host.waitFor(() -> Host.text(login).contains("You have cancelled login with facebook"));
        facebook(login, Activity.RESULT_OK, "{\"id\":\"5550001\",\"name\":\"Ana Horvat\",\"email\":\"ana@mail.example.com\"}");
        // The id 5550001 is not registered yet, so the paywall opens.
        assertTrue(Host.nextScreen() instanceof NewSubscriptionActivity);

        // A paid purchase gives the token that the direct sign-up below sends with the profile
        // fields.
        Purchase purchase = TestStore.pay("com.renlevan.1month");
        // The user data the Facebook log-in stored is reused, so the registered account keeps the
        // Facebook id and email.
        UserModel user = AppComman.getInstance(login).getUserData();
        user.setGender("female");
        user.setFoodPreferences("8");
        user.setWorkOurDifficulty("beginner");
        user.setWorkoutPreference("home");
        user.setGooglePurchase_token(purchase.getPurchaseToken());
        // execute() runs the call synchronously, so the account exists before the next start.
        ServiceGenerator.createService(RenleVanService.class).callSignUpApi(user).execute();
        Activity again = tap(Host.start(), R.id.loginBtn);
        facebook(again, Activity.RESULT_OK, "{\"id\":\"5550001\",\"name\":\"Ana Horvat\",\"email\":\"ana@mail.example.com\"}");
        // Same Facebook answer as before, now for a known id, so home opens.
        assertTrue(Host.nextScreen() instanceof HomeActivity);
    }

    /**
     * The empty email is caught locally as a field error. An unknown email and an offline device
     * each give a dialog. The right email sends the link, and closing that dialog ends the screen.
     */
    @Test
    public void forgotPasswordChecksTheEmailAndSendsTheLink() throws Exception {
        Host.account(EMAIL, "secret12", "female", "8", "beginner", "home");
        Activity forgot = tap(tap(Host.start(), R.id.loginBtn), R.id.forgotPassword);
        assertTrue(forgot instanceof ForgotPassword);
        click(forgot, R.id.forgotButton);
        // An empty email never reaches the server; it fails as an error on the field layout.
        assertEquals("Please enter your email address.", error(forgot, R.id.forgotInputLayout));
        type(forgot, R.id.emailaddress, "nobody@mail.example.com");
        click(forgot, R.id.forgotButton);
        assertEquals("No account is registered with this email address.", dialogMessage());
        type(forgot, R.id.emailaddress, EMAIL);
        // Offline is caught before any request: the dialog shows and the progress overlay never
        // appears.
        Host.network(NetworkInfo.State.DISCONNECTED);
        click(forgot, R.id.forgotButton);
        assertEquals("You are offline. Please connect to the internet and try again.", dialogMessage());
        assertFalse(forgot.findViewById(R.id.progressBarlayout).isShown());
        Host.network(NetworkInfo.State.CONNECTED);
        click(forgot, R.id.forgotButton);
        assertEquals("We have sent a link to reset your password to your email.", dialogMessage());
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The finish happens only after the main looper runs the queued work.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(forgot.isFinishing());
    }

    /**
     * Each of the two links in the sign-up terms text opens TermAndConditionActivity. The page
     * shows the matching title, and its web view gets HTML with that title as a heading.
     */
    @Test
    public void termsAndPrivacyLinksShowTheServersPages() {
        Activity signUp = tap(Host.start(), R.id.signBtn);
        Spanned text = (Spanned) ((TextView) signUp.findViewById(R.id.terms_policy)).getText();
        // The spans come back in text order: terms first, then privacy, which the titles array
        // follows.
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals("Terms & Conditions", text.subSequence(text.getSpanStart(links[0]), text.getSpanEnd(links[0])).toString());
        assertEquals("Privacy Policy", text.subSequence(text.getSpanStart(links[1]), text.getSpanEnd(links[1])).toString());
        String[] titles = {"Terms and Conditions", "Privacy Policy"};
        for (int i = 0; i < 2; i++) {
            links[i].onClick(signUp.findViewById(R.id.terms_policy));
            Activity page = Host.open(Host.waitForStart(1000));
            assertTrue(page instanceof TermAndConditionActivity);
            assertEquals(titles[i] + "\n", Host.text(page));
            ShadowWebView web = shadowOf((WebView) page.findViewById(R.id.description));
            // The HTML arrives asynchronously, so the test waits for the first load before reading
            // it.
            Host.waitFor(() -> web.getLastLoadDataWithBaseURL() != null);
            assertTrue(web.getLastLoadDataWithBaseURL().data.contains("<h3>" + titles[i] + "</h3>"));
        }
    }

    /**
     * The verification screen shows its message, and Continue opens login and closes this screen.
     */
    @Test
    public void verificationScreenLeadsToLogIn() {
        Activity verify = Host.launch(VarifiactionLinkActivity.class, new Intent());
        assertTrue(Host.text(verify).contains("verify your account"));
        assertTrue(tap(verify, R.id.continueBtn) instanceof LoginActivity);
        // Finishing means Back from login will not return to the verification screen.
        assertTrue(verify.isFinishing());
    }

    /**
     * After the server ends the session, the next authenticated call gets the session-expired
     * dialog. Its positive button logs the user out and lands on the intro screen.
     */
    @Test
    public void endedSessionShowsTheDialogAndEndsOnIntroLoggedOut() throws Exception {
        HomeActivity home = Host.logIn(EMAIL, "secret12");
        // the server ends the session, as a log-out on another device does
        ServiceGenerator.createService(RenleVanService.class).callLogOutApi(AppComman.getInstance(home).getUserID()).execute();
        // Changing the password is simply an authenticated call that the ended session makes fail.
        Activity change = tap(home, R.id.rl_change_password);
        type(change, R.id.etPassword, "secret12");
        type(change, R.id.password, "secret34");
        click(change, R.id.submitBtn);
        assertEquals("Your session has been expired. Please login again.", dialogMessage());
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(Host.nextScreen() instanceof IntroActivity);
        // The screen that met the expired session closes as well.
        assertTrue(change.isFinishing());
        assertFalse(AppComman.getInstance(home).isUserLogIn());
    }

    /**
     * RetrofitCallback is fed a 500 response directly, with no network involved. The wrapper must
     * pass it on to onFailure as an HttpException.
     */
    @Test
    public void anErrorStatusReachesTheScreensFailureHandler() {
        Activity login = tap(Host.start(), R.id.loginBtn);
        // An array, so that the anonymous callback can store what it receives.
        Throwable[] failure = {null};
        new RetrofitCallback<CommonResponse>(login, new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                failure[0] = t;
            }
        }).onResponse(null, Response.error(500, ResponseBody.create(null, "")));
        assertTrue(failure[0] instanceof HttpException);
    }

    /**
     * The icon's three animations run in order, and the last keeps its end state. The GIF screen
     * shows a GifDrawable with the bundled frames.
     */
    @Test
    public void iconAnimationAndGifScreensPlayWhenStarted() {
        Activity fadeIn = Host.launch(FadeInActivity.class, new Intent());
        // Moves the main looper's clock 2 s ahead so the timed animations run to the end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // bounce, zoom-out, then zoom-in, which keeps its end state, have run on the icon
        List<Animation> played = shadowOf((View) fadeIn.findViewById(R.id.icon)).getAnimations();
        assertEquals(3, played.size());
        assertTrue(played.get(2).hasEnded() && played.get(2).getFillAfter());

        Activity gif = Host.launch(GIFAnimationDemo.class, new Intent());
        ImageView gifView = gif.findViewById(R.id.gymImage);
        Host.waitFor(() -> gifView.getDrawable() instanceof GifDrawable);
        // The expected frame count of the bundled gym GIF.
        assertEquals(2, ((GifDrawable) gifView.getDrawable()).getFrameCount());
    }

    /**
     * Clicks the view, waits up to 2000 ms for an activity start, and returns the activity opened
     * from that intent.
     */
    private static Activity tap(Activity activity, int id) {
        click(activity, id);
        return Host.open(Host.waitForStart(2000));
    }

    /**
     * setText still reaches the field's text watchers, with no focus or key events needed.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Presses Go on the password keyboard and returns the error the given field then shows. */
    private static String go(Activity activity, int layoutId) {
        ((EditText) activity.findViewById(R.id.password)).onEditorAction(EditorInfo.IME_ACTION_GO);
        return error(activity, layoutId);
    }

    /**
     * Null when the layout shows no error.
     */
    private static String error(Activity activity, int layoutId) {
        CharSequence error = ((TextInputLayout) activity.findViewById(layoutId)).getError();
        return error == null ? null : error.toString();
    }

    /** Waits for the next dialog the screen shows and returns its message. */
    private String dialogMessage() {
        // Compared against the last dialog read, so a dialog shown before the action is never
        // returned twice.
        Dialog last = dialog;
        Host.waitFor(() -> ShadowDialog.getLatestDialog() != last);
        dialog = ShadowDialog.getLatestDialog();
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /** Taps a view; ButterKnife takes the next tap only once the main looper has run. */
    private static void click(Activity activity, int id) {
        // ButterKnife drops a tap that comes before the looper has run after the last one, so the
        // looper is idled after each click.
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Taps the Facebook button, which starts Facebook's log-in screen for a result, and answers as
     * Facebook would: cancelled, or signed in with a token, after which the Graph API's "me" request
     * gets the given user. Facebook's service is not here, so the test stands in for it.
     */
    private static void facebook(Activity screen, int resultCode, String me) throws Exception {
        // The Facebook button must start the SDK's FacebookActivity for a result.
        click(screen, R.id.fbBtn);
        ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals("com.facebook.FacebookActivity", started.intent.getComponent().getClassName());
        // The log-in must use the request code the test expects, or the screen would not treat the
        // result as Facebook's.
        assertEquals(64206, started.requestCode);
        // Drops the application's record of that same start, so it is not later taken for a new
        // screen.
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(); // the same start
        Intent result = null;
        if (me != null) {
            // The handler reads this JSON on every Graph request, so the latest answer wins.
            System.setProperty("test.graph.me", me);
            Graph.install();
            // The SDK's own request parcel is reused, so the success result matches the request it
            // began.
            Parcelable request = started.intent.getBundleExtra("com.facebook.LoginFragment:Request").getParcelable("request");
            AccessToken token = new AccessToken("fb-token", FacebookSdk.getApplicationId(), "5550001", Arrays.asList("email", "public_profile"),
                    null, null, AccessTokenSource.FACEBOOK_APPLICATION_WEB, null, null, null);
            // The factory is not public, so it is reached by reflection to build a token result
            // for that request.
            Method created = Class.forName("com.facebook.login.LoginClient$Result")
                    .getDeclaredMethod("createTokenResult", request.getClass(), AccessToken.class);
            created.setAccessible(true);
            result = new Intent().putExtra("com.facebook.LoginFragment:Result", (Parcelable) created.invoke(null, request, token));
        }
        // Delivers the result as if returning from Facebook; RESULT_CANCELED with null data is the
        // cancel case.
        shadowOf(screen).receiveResult(started.intent, resultCode, result);
    }

    /** Stands in for Facebook's Graph API at graph.facebook.com; other https hosts stay unreachable, as offline. */
    private static final class Graph extends HttpURLConnection {

        /**
         * URL.setURLStreamHandlerFactory may be set only once per JVM, so a system property marks
         * it as done.
         */
        static void install() {
            if (System.getProperty("test.graph") == null) {
                System.setProperty("test.graph", "on");
                // For protocols other than https the factory returns null, which keeps the JDK's
                // default handlers; every https URL goes to Graph.
                URL.setURLStreamHandlerFactory(protocol -> !"https".equals(protocol) ? null : new URLStreamHandler() {
                    @Override
                    protected URLConnection openConnection(URL url) {
                        return new Graph(url);
                    }
                });
            }
        }

        Graph(URL url) {
            super(url);
        }

        @Override
        public void connect() throws IOException {
            // Any other host fails the way a name lookup with no network does.
            if (!"graph.facebook.com".equals(url.getHost())) {
                throw new UnknownHostException(url.getHost());
            }
        }

        @Override
        public int getResponseCode() throws IOException {
            // graph.facebook.com always answers 200; any other host throws from connect first.
            connect();
            return 200;
        }

        @Override
        public InputStream getInputStream() throws IOException {
            connect();
            // Every request path gets the same JSON, taken from the system property.
            return new ByteArrayInputStream(System.getProperty("test.graph.me").getBytes(StandardCharsets.UTF_8));
        }

        @Override
        public void disconnect() {
        }

        @Override
        public boolean usingProxy() {
            return false;
        }
    }
}
