/*
 * Shown at the end of a workout. It displays the workout name, the time from the "timeSpent" extra
 * and a random congratulations quote, starts confetti after half a second, and reports the
 * finished workout to the server, marking it complete locally on success. It also bumps
 * StoreKitHelper's completed-workout count and calls showAppRaterDialog. The back icon captures
 * the congratulations layout as a bitmap, stores it through AppComman, and opens
 * InviteFriendActivity with "share" set before finishing. Most values read and written here live
 * in the AppComman singleton: user id, workout id and name, quotes, time spent, share quote and
 * bitmap.
 */
package com.renlevan.mobile.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renlevan.mobile.BaseActivity;
import com.renlevan.mobile.R;
import com.renlevan.mobile.api.RenleVanService;
import com.renlevan.mobile.api.RetrofitCallback;
import com.renlevan.mobile.api.ServiceGenerator;
import com.renlevan.mobile.apientity.CompleteWorkOut;
import com.renlevan.mobile.apientity.QuoteObject;
import com.renlevan.mobile.apiresponse.CommanStringResponse;

import customcontrols.StoreKitHelper;

import infrastructure.AppComman;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import nl.dionsegijn.konfetti.KonfettiView;
import nl.dionsegijn.konfetti.models.Shape;
import nl.dionsegijn.konfetti.models.Size;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CongratulationsActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.viewKonfetti)
    KonfettiView konfettiView;

    @BindView(R.id.tv_exercise_name)
    TextView tv_exercise_name;

    @BindView(R.id.tv_quote)
    TextView tv_quote;

    @BindView(R.id.tv_exercise_time)
    TextView tv_exercise_time;

    @BindView(R.id.congratulationsLayout)
    RelativeLayout screeToShare;

    /**
     * Set from the intent in onCreate and read by getCompleteObject; it is null when the extra is
     * absent.
     */
    private String timeSpent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_congratulations);
        ButterKnife.bind(this);


        // startAnimation reads konfettiView.getWidth(), which is 0 until the view is laid out;
        // posting it 500 ms later runs it well after onCreate returns.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startAnimation();
            }
        }, 500);

        tv_exercise_name.setText(AppComman.getInstance(this).getWorkoutName());

        if (getIntent() != null) {
            timeSpent = getIntent().getStringExtra("timeSpent");
            tv_exercise_time.setText(timeSpent);
            // The same text is saved in AppComman before callWorkoutCompleteApi reads the
            // timeSpent field.
            AppComman.getInstance(this).setTimeSpentWorkout(timeSpent);
            callWorkoutCompleteApi();
        }
        setCongratsQuote(AppComman.getInstance(this).getMotivationalQuotes());


        //Count the completed workout and offer the app rating dialog
        StoreKitHelper.incrementNumberOfWorkoutsCompleted();
        showAppRaterDialog();
    }

    /**
     * Keeps only quotes whose screen equals "Congratulations Screen", ignoring case, then picks
     * one at random. Every quote needs a non-null screen for the comparison. With no match, the
     * quote view and the stored share quote are left unchanged.
     */
    private void setCongratsQuote(List<QuoteObject> motivationalQuotes) {
        List<QuoteObject> congratsQuotes = new ArrayList<>();

        for (int i = 0; i < motivationalQuotes.size(); i++) {
            QuoteObject quotes = motivationalQuotes.get(i);
            String screen = quotes.getScreen();
            if (screen.equalsIgnoreCase("Congratulations Screen")) {
                congratsQuotes.add(quotes);
            }
        }

        if (congratsQuotes.size() > 0) {
            Random random = new Random();
            // nextInt(n) returns 0 to n-1, so with 3 matches the index is 0, 1 or 2, each equally
            // likely.
            int i = random.nextInt(congratsQuotes.size());
            String quotes = congratsQuotes.get(i).getQuotes();

            //removePhara tags and lineBreaks from string
            quotes = quotes.replaceAll("\n", "");
            // These replaceAll patterns contain no regex metacharacters, so they match literally.
            // For example, "<p>Keep going</p>\n" becomes Keep going. It is shown wrapped in
            // quotation marks and parsed as HTML, but stored for sharing without the marks.
            quotes = quotes.replaceAll("<p>", "");
            quotes = quotes.replaceAll("</p>", "");

            tv_quote.setText(Html.fromHtml("\"" + quotes + "\""));
            AppComman.getInstance(this).setShareQuote(quotes);
        }
    }

    @OnClick(R.id.iv_back)
    void onBackClick() {

        // Captures the layout as drawn at tap time, including the name, time and quote already
        // set.
        Bitmap shareBitmap = screenShot(screeToShare);
        // The bitmap reaches InviteFriendActivity through AppComman; only the "share" flag travels
        // in the intent.
        AppComman.getInstance(this).setBitmapToPref(shareBitmap);

        Intent intent = new Intent(this, InviteFriendActivity.class);
        intent.putExtra("share", true);
        startActivity(intent);
        finish();
    }

    /**
     * Bitmap.createBitmap throws for a zero width or height, so the view must already be laid out,
     * as it is by the time the back icon can be tapped.
     */
    private Bitmap screenShot(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    private void callWorkoutCompleteApi() {
        // In both branches, touch blocking is cleared right after it is set, so the screen stays
        // usable while the request runs.
        AppComman.getInstance(this).setNonTouchableFlags(this);

        if (AppComman.getInstance(this).isConnectingToInternet(this)) {
            AppComman.getInstance(this).clearNonTouchableFlags(this);
            RenleVanService renleVanService = ServiceGenerator.createService(RenleVanService.class);
            Call<CommanStringResponse> completeWorkoutCall = renleVanService.completeWorkout(getCompleteObject());

            completeWorkoutCall.enqueue(new RetrofitCallback<>(this, new Callback<CommanStringResponse>() {
                @Override
                public void onResponse(Call<CommanStringResponse> call, Response<CommanStringResponse> response) {
                    Log.i("CompleteUrl::", call.request().url().toString());
                    if (response != null) {
                        CommanStringResponse commonResponse = response.body();
                        // Only a success value of 1 marks the workout complete; every other
                        // outcome leaves that flag unchanged and shows nothing.
                        if (commonResponse != null && commonResponse.getSuccess() == 1) {
                            AppComman.getInstance(CongratulationsActivity.this).setWorkoutComplete(true);
                        }
                    }
                }

                @Override
                public void onFailure(Call<CommanStringResponse> call, Throwable t) {
                    AppComman.getInstance(CongratulationsActivity.this).clearNonTouchableFlags(CongratulationsActivity.this);
                }
            }));
        } else {
            AppComman.getInstance(this).clearNonTouchableFlags(this);
        }
    }

    private CompleteWorkOut getCompleteObject() {

        String userID = AppComman.getInstance(this).getUserID();
        // The id of the workout chosen on the schedule, with status fixed to "completed".
        String workoutID = AppComman.getInstance(this).getWorkoutId();
        String time = timeSpent;

        return new CompleteWorkOut(userID, workoutID, time, "completed");
    }

    /**
     * Emits rectangles and circles at Size(12, 5) in the four colors, in every direction from 0 to
     * 359 degrees. They start from a line just above the view that extends 50 px past each side,
     * and each piece lives 2 s and fades out. streamFor(300, 50000L) emits 300 pieces per second
     * for 50 s.
     */
    private void startAnimation() {
        konfettiView.build()
                .addColors(Color.YELLOW, Color.GREEN, Color.MAGENTA, Color.RED)
                .setDirection(0, 359)
                .setSpeed(1f, 5f)
                .setFadeOutEnabled(true)
                .setTimeToLive(2000L)
                .addShapes(Shape.RECT, Shape.CIRCLE)
                .addSizes(new Size(12, 5))
                .setPosition(-50f, konfettiView.getWidth() + 50f, -50f, -50f)
                .streamFor(300, 50000L);
    }

    /**
     * Clicks on the confetti view end here and do nothing.
     */
    @OnClick(R.id.viewKonfetti)
    void onViewKonfettiClick() {

    }
}
