/*
 * Builds the app's main screen: a pager holding five fragments (workout, meal, progress, blog,
 * profile) linked to a tab bar that shows only icons. The icon list is filled first, with the last
 * icon chosen from the stored user profile's gender. Then the pager gets its adapter, the tab
 * layout takes its tabs from the pager, and only after that are the icons attached, because the
 * tabs exist only once that link is made. Selecting a tab moves the pager and sets the toolbar
 * buttons for that page. On the fifth tab the cart button becomes a logout button that clears
 * preferences and returns to the intro screen.
 */
package com.renlevan.mobile.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.renlevan.mobile.BaseActivity;
import com.renlevan.mobile.R;
import com.renlevan.mobile.adapter.ViewPagerAdapter;
import com.renlevan.mobile.apientity.UserProfileObject;
import com.renlevan.mobile.fragment.BlogFragment;
import com.renlevan.mobile.fragment.MealFragment;
import com.renlevan.mobile.fragment.ProfileFragment;
import com.renlevan.mobile.fragment.ProgressFragment;
import com.renlevan.mobile.splash.IntroActivity;
import com.renlevan.mobile.spotify.Spotify;
import com.renlevan.mobile.tabfragment.Workout_TabFragment;

import customcontrols.ScrollableViewPager;
import customcontrols.StoreKitHelper;

import infrastructure.AppComman;
import infrastructure.AppUtils;

import java.util.ArrayList;

public class HomeActivity extends BaseActivity {

    @BindView(R.id.viewpager)
    ScrollableViewPager viewPager;
    @BindView(R.id.tabs)
    TabLayout tabLayout;
    @BindView(R.id.shareBtn)
    ImageView shareBtn;
    @BindView(R.id.notificationBtn)
    ImageView notificationBtn;
    @BindView(R.id.testBtn)
    ImageView testBtn;
    @BindView(R.id.cartBtn)
    ImageView cartBtn;
    @BindView(R.id.cartCount)
    TextView cartCount;
    /**
     * The icon for tab i sits at index i. The list must end up with one entry per fragment added
     * in setupViewPager, because setupTabIcons calls getTabAt(i) for each entry and a tab that
     * doesn't exist comes back null.
     */
    private ArrayList<Integer> tabsIcon = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_layout);
        // Must follow setContentView, because the bound views are looked up in that layout; before
        // this line every @BindView field is null.
        ButterKnife.bind(this);

        AppUtils.alarmDisable(HomeActivity.this);

        tabsIcon.add(R.drawable.workout_selector);
        tabsIcon.add(R.drawable.meals_selector);
        tabsIcon.add(R.drawable.progress_selector);
        tabsIcon.add(R.drawable.forum_selector);

        // The profile is stored as a JSON string and parsed with Gson. A stored profile is a
        // precondition: Gson returns null for a null string, and the gender check below would then
        // throw.
        UserProfileObject user = new Gson().fromJson(AppComman.getInstance(HomeActivity.this).getUserObject(), UserProfileObject.class);
        // Matching ignores case, so "male" or "MALE" picks the male icon; a null gender or any
        // other text falls through to the neutral icon.
        if (user.getGender() != null && user.getGender().equalsIgnoreCase("Male")) {
            tabsIcon.add(R.drawable.profile_male_selector);
        } else if (user.getGender() != null && user.getGender().equalsIgnoreCase("Female")) {
            tabsIcon.add(R.drawable.profile_female_selector);
        } else {
            tabsIcon.add(R.drawable.profile_neutral_selector);
        }

        viewPager.setCanScroll(false);
        // With five pages, a limit of 4 keeps every page's fragment alive, so switching tabs does
        // not recreate them.
        viewPager.setOffscreenPageLimit(4);
        setupViewPager(viewPager);
        // Creates one tab per adapter page, in adapter order; every page title is empty, so the
        // tabs carry nothing until setupTabIcons adds the icons.
        tabLayout.setupWithViewPager(viewPager);
        setupTabIcons();
        tabLayout.getTabAt(0);

        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int pos = tab.getPosition();
                viewPager.setCurrentItem(pos, false);
                // Positions follow the order of the addFrag calls in setupViewPager: 0 workout, 1
                // meal, 2 progress, 3 blog, 4 profile.
                switch (pos) {
                    case 0:
                        shareBtn.setVisibility(View.GONE);
                        notificationBtn.setVisibility(View.GONE);
                        testBtn.setVisibility(View.GONE);
                        cartBtn.setVisibility(View.GONE);
                        cartCount.setVisibility(View.GONE);
                        break;
                    case 1:
                        shareBtn.setVisibility(View.GONE);
                        notificationBtn.setVisibility(View.GONE);
                        testBtn.setVisibility(View.GONE);
                        cartBtn.setVisibility(View.GONE);
                        cartCount.setVisibility(View.GONE);
                        break;
                    case 2:
                        shareBtn.setVisibility(View.GONE);
                        notificationBtn.setVisibility(View.GONE);
                        testBtn.setVisibility(View.GONE);
                        cartBtn.setVisibility(View.GONE);
                        cartCount.setVisibility(View.GONE);
                        break;
                    case 3:
                        shareBtn.setVisibility(View.GONE);
                        notificationBtn.setVisibility(View.GONE);
                        testBtn.setVisibility(View.GONE);
                        cartBtn.setVisibility(View.GONE);
                        cartCount.setVisibility(View.GONE);
                        break;
                    case 4:
                        shareBtn.setVisibility(View.GONE);
                        notificationBtn.setVisibility(View.GONE);
                        testBtn.setVisibility(View.GONE);
                        cartBtn.setVisibility(View.GONE);
                        cartCount.setVisibility(View.GONE);
                        // The profile tab replaces cartBtn's image and click listener with logout.
                        // Cases 0 to 3 only change visibility, so the logout image and listener
                        // stay on cartBtn after another tab is chosen.
                        cartBtn.setImageResource(R.drawable.logout);
                        cartCount.setVisibility(View.GONE);
                        cartBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                final AlertDialog.Builder builder = new AlertDialog.Builder(HomeActivity.this);
                                builder.setTitle(getResources().getString(R.string.app_name));
                                builder.setIcon(R.mipmap.ic_launcher);
                                builder.setMessage(getResources().getString(R.string.log_out));
                                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Preferences are cleared before the intro screen starts.
                                        // finishAffinity then closes this activity and those below
                                        // it with the same affinity, so Back cannot return to the
                                        // home screen.
                                        AppComman.getInstance(HomeActivity.this).clearPreference();
                                        Intent intent = new Intent(HomeActivity.this, IntroActivity.class);
                                        startActivity(intent);
                                        finishAffinity();
                                    }
                                });
                                builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                                builder.show();
                            }
                        });
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        initPurchaseHistory(this);

        StoreKitHelper.showAppRaterDialog(HomeActivity.this);
    }

    @OnClick(R.id.shareBtn)
    void setShareBtn() {
        Intent iv = new Intent(this, InviteFriendActivity.class);
        startActivity(iv);
    }

    @OnClick(R.id.notificationBtn)
    void setNotificationBtn() {
        Intent iv = new Intent(this, NotificationActivity.class);
        this.startActivity(iv);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Switching tabs needs all three: RESULT_OK, request code 1234, and a string extra
        // isContinuePressed equal to "1". select() fires the tab listener set in onCreate, which
        // moves the pager to the progress page.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1234) {
                if(data.getStringExtra("isContinuePressed")!=null && data.getStringExtra("isContinuePressed").equals("1"))
                    tabLayout.getTabAt(2).select();
            }
        }
    }

    private void caseOne() {
        shareBtn.setVisibility(View.VISIBLE);
        notificationBtn.setVisibility(View.VISIBLE);
        testBtn.setVisibility(View.VISIBLE);
        cartBtn.setVisibility(View.VISIBLE);
        cartCount.setVisibility(View.VISIBLE);
    }

    /**
     * For each icon a fresh custom_tab layout is inflated, and the view with id icon inside it
     * becomes that tab's custom view.
     */
    private void setupTabIcons() {
        LayoutInflater inflater = LayoutInflater.from(this);

        for (int i = 0; i < tabsIcon.size(); i++) {
            View view = inflater.inflate(R.layout.custom_tab, null);
            ImageView img = view.findViewById(R.id.icon);
            img.setImageResource(tabsIcon.get(i));
            tabLayout.getTabAt(i).setCustomView(img);
        }
    }


    /**
     * The order of the addFrag calls fixes the tab positions that the switch in onCreate and the
     * select() in onActivityResult rely on; titles are empty because the tabs show icons only.
     */
    private void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFrag(new Workout_TabFragment(), "");
        adapter.addFrag(new MealFragment(), "");
        adapter.addFrag(new ProgressFragment(), "");
        adapter.addFrag(new BlogFragment(), "");
        adapter.addFrag(new ProfileFragment(), "");
        viewPager.setAdapter(adapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        onDestroyHomeActivity();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including each return from InviteFriendActivity or
        // NotificationActivity.
        Spotify.clearSpotifyAPI();
    }


}
