/*
 * Workout-day screen with three tabs: the day's exercise videos, the equipment, and a music tab
 * whose fragment depends on the stored music type. On first use a chain of tooltips walks through
 * the tabs and the start button; paging, tabs and start stay disabled until every tooltip key is
 * stored, after which tabsUI(true) unlocks them. Choosing a music provider restarts the activity
 * with its original intent so the adapter is rebuilt with the matching fragment. Opening the music
 * tab loads built-in music or, for Spotify, reconnects the app remote when it is missing or
 * disconnected.
 */
package com.renlevan.mobile.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.renlevan.mobile.R;
import com.renlevan.mobile.adapter.ViewPagerAdapter;
import com.renlevan.mobile.fragment.EquipmentVideoFragment;
import com.renlevan.mobile.fragment.MusicUpdatedFragment;
import com.renlevan.mobile.fragment.SelectMusicFragment;
import com.renlevan.mobile.fragment.WorkoutAutoVideoListFragment;
import com.renlevan.mobile.spotify.Spotify;
import com.renlevan.mobile.spotify.activity.SpotifyBaseActivity;
import com.renlevan.mobile.spotify.fragment.SpotifyFragment;
import com.renlevan.mobile.spotify.interfaces.SelectMusicInterface;
import com.renlevan.mobile.spotify.interfaces.SpotifyInterface;

import customcontrols.CustomViewPager;

import infrastructure.AppComman;
import infrastructure.MyPreference;

import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip;

import kaaes.spotify.webapi.android.models.PlaylistSimple;

public class ExerciseDayListActivity extends SpotifyBaseActivity implements SpotifyInterface, SelectMusicInterface {

    /**
     * Icon order must match the adapter's page order: exercises, equipment, music.
     */
    private int[] tabIcons = {
            R.drawable.excercise_tab_selector,
            R.drawable.equipment_tab_selector,
            R.drawable.music_tab_selector};

    @BindView(R.id.tabs)
    TabLayout tabLayout;

    @SuppressWarnings("unused")
    @BindView(R.id.viewpager)
    CustomViewPager viewPager;

    @SuppressWarnings("unused")
    @BindView(R.id.toolbarText)
    ImageView toolbarText;

    @BindView(R.id.toplbarText)
    TextView toplbarText;

    @SuppressWarnings("unused")
    @BindView(R.id.startBtn)
    TextView startBtn;
    @SuppressWarnings("unused")
    @BindView(R.id.left)
    TextView backBtn;

    private ViewPagerAdapter adapter;

    String selectedDay = null;

    /**
     * Fragments are created with the activity so the same instances can be added to the adapter
     * and called directly from the click, result and callback methods.
     */
    WorkoutAutoVideoListFragment workoutVideoListFragment = new WorkoutAutoVideoListFragment();
    MusicUpdatedFragment musicFragment = new MusicUpdatedFragment();
    SpotifyFragment spotifyFragment = new SpotifyFragment();
    SelectMusicFragment selectMusicFragment = new SelectMusicFragment();

    /**
     * Read once in onCreate; a provider change restarts the activity, so the cached value matches
     * the music page that was added.
     */
    private String musicType;

    private AppComman appComman;

    private SimpleTooltip simpleTooltip;
    /**
     * Set just before Back dismisses a tooltip so the dismiss listener neither marks it as seen
     * nor opens the next one; the listener resets it.
     */
    private boolean isDismissByNavigation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.exercise_tab);
        ButterKnife.bind(this);

        appComman = AppComman.getInstance(this);

        // Registers this activity as the fragment's SelectMusicInterface.
        selectMusicFragment.setSelectMusicInterface(this);
        selectMusicFragment.initial();

        backBtn.setVisibility(View.VISIBLE);
        toplbarText.setVisibility(View.VISIBLE);
        startBtn.setVisibility(View.VISIBLE);
        toolbarText.setVisibility(View.GONE);
        toplbarText.setText(AppComman.getInstance(this).getWorkoutName());

        // With three pages, a limit of 2 keeps all of them alive from any position, so leaving a
        // tab does not destroy its fragment.
        viewPager.setOffscreenPageLimit(2);
        setupViewPager(viewPager);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabRippleColor(null);
        setupTabIcons();

        reduceMarginsInTabs(tabLayout, (int) getResources().getDimension(R.dimen.dp10));

        musicType = AppComman.getInstance(this).getMusicType();

        if (getIntent() != null) {
            // Index of the tab to open; it must be 0 to 2, because getTabAt returns null outside
            // that range and select() would throw.
            int selected = getIntent().getIntExtra("selected", 0);
            tabLayout.getTabAt(selected).select();
        }
        // Attached after the initial tab is chosen, so that selection does not reach this
        // listener.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position == 2) {
                    // "D" is the built-in music provider, "S" is Spotify
                    if ("D".equalsIgnoreCase(musicType)) {
                        musicFragment.loadMusic();
                    } else if ("S".equalsIgnoreCase(musicType)) {
                        // Reconnects only when there is no app remote or it has dropped; it
                        // disconnects before connecting so no stale connection is left.
                        if (Spotify.getSpotifyAppRemote() == null || !Spotify.getSpotifyAppRemote().isConnected()) {
                            if (Spotify.isSpotifyInstalled(ExerciseDayListActivity.this)) {
                                disconnectSpotify();
                                connectSpotify(ExerciseDayListActivity.this);
                            } else {
                                Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), "Spotify not installed.", Snackbar.LENGTH_LONG);
                                snackbar.show();
                            }
                        }
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Locks paging, tabs and start before the tooltip chain; showPopOverHover unlocks them at
        // once if every tooltip has already been seen.
        tabsUI(false);
        showPopOverHover();
    }

    @OnClick(R.id.startBtn)
    void setStartBtn() {
        // Reachable only after the tooltips are done, since tabsUI keeps the button disabled until
        // then.
        workoutVideoListFragment.playAllVideos();
    }

    @OnClick(R.id.left)
    void setBackBtn() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Dismissing here runs the dismiss listener with the navigation flag set, so the current
        // tooltip is shown again on the next visit.
        if (simpleTooltip != null && simpleTooltip.isShowing()) {
            isDismissByNavigation = true;
            simpleTooltip.dismiss();
            simpleTooltip = null;
        }
        super.onBackPressed();
    }

    private void setupTabIcons() {
        LayoutInflater inflater = LayoutInflater.from(this);
        // getTabAt(i) needs a tab for every icon, which holds because setupViewPager always gives
        // the adapter three pages.
        for (int i = 0; i < tabIcons.length; i++) {
            View customView = inflater.inflate(R.layout.custom_tab, null);
            ImageView view = customView.findViewById(R.id.icon);
            view.setImageResource(tabIcons[i]);
            tabLayout.getTabAt(i).setCustomView(view);
        }
    }

    private void setupViewPager(ViewPager viewPager) {
        adapter = new ViewPagerAdapter(getSupportFragmentManager());

        adapter.addFrag(workoutVideoListFragment, "");
        adapter.addFrag(new EquipmentVideoFragment(), "");

        // Adds exactly one music fragment as the third page, so the adapter has three pages to
        // match the icons and the tab indexes used by tabsUI.
        checkForMusicProvider();


        viewPager.setAdapter(adapter);
    }

    private void reduceMarginsInTabs(TabLayout tabLayout, int marginOffset) {

        // The TabLayout's first child is its tab strip, which holds one view per tab; nothing is
        // changed if it is not a ViewGroup.
        View tabStrip = tabLayout.getChildAt(0);
        if (tabStrip instanceof ViewGroup) {
            ViewGroup tabStripGroup = (ViewGroup) tabStrip;
            for (int i = 0; i < tabStripGroup.getChildCount(); i++) {
                View tabView = tabStripGroup.getChildAt(i);
                if (tabView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                    ((ViewGroup.MarginLayoutParams) tabView.getLayoutParams()).leftMargin = marginOffset;
                    ((ViewGroup.MarginLayoutParams) tabView.getLayoutParams()).rightMargin = marginOffset;
                    ((ViewGroup.MarginLayoutParams) tabView.getLayoutParams()).bottomMargin = 0;
                    ((ViewGroup.MarginLayoutParams) tabView.getLayoutParams()).topMargin = 0;
                }
            }
            // Margin fields were changed in place, so a layout pass is requested for them to take
            // effect.
            tabLayout.requestLayout();
        }
    }

    private void checkForMusicProvider() {
        if (adapter != null) {
            // Reads the type fresh from AppComman: "S" adds the Spotify fragment, "D" the built-in
            // one, and any other value, including none, adds the provider picker.
            if ("S".equalsIgnoreCase(AppComman.getInstance(this).getMusicType())) {
                adapter.addFrag(spotifyFragment, "");
            } else if ("D".equalsIgnoreCase(AppComman.getInstance(this).getMusicType())) {
                adapter.addFrag(musicFragment, "");
            } else {
                adapter.addFrag(selectMusicFragment, "");
            }
        }
    }

    @Override
    public void initiateSpotifyPlaylist() {
        spotifyFragment.initiateSpotifyPlaylists();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        // For the playlist request, only the selected-playlist result code is handled and other
        // result codes are ignored without calling super; a missing intent passes null to the
        // fragment.
        if (SpotifyFragment.SELECTED_PLAYLIST_REQUEST_CODE == requestCode) {
            if (SpotifyFragment.SELECTED_PLAYLIST_RESULT_CODE == resultCode) {
                if (data != null) {
                    PlaylistSimple playlist = data.getParcelableExtra("data");
                    spotifyFragment.showSelectedPlaylistView(playlist);
                } else {
                    spotifyFragment.showSelectedPlaylistView(null);
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void musicProviderSelected() {
        // Restarts with the same intent, including the "selected" tab extra, so setupViewPager
        // runs again and adds the fragment for the newly stored provider.
        finish();
        startActivity(getIntent());
    }

    private void showTooltip(View anchor, String description, final String key) {
        // Outside touches do not dismiss the tooltip, so the user has to tap it to move on.
        simpleTooltip = new SimpleTooltip.Builder(this)
                .anchorView(anchor)
                .contentView(R.layout.tooltip_layout)
                .gravity(Gravity.BOTTOM)
                .animated(false)
                .setWidth((int) getResources().getDimension(R.dimen.simpletooltip_custom_width))
                .transparentOverlay(true)
                .dismissOnOutsideTouch(false)
                .dismissOnInsideTouch(true)
                .onDismissListener(new SimpleTooltip.OnDismissListener() {
                    @Override
                    public void onDismiss(SimpleTooltip simpleTooltip) {
                        // A dismissal by tap stores the key as seen and shows the next tooltip;
                        // for example, on a first visit tapping the exercises tooltip stores
                        // keyWorkout and the equipment tooltip appears next.
                        if (!isDismissByNavigation) {
                            appComman.setBoolean(key, true);
                            showPopOverHover();
                        }
                        isDismissByNavigation = false;
                    }
                })
                .build();

        TextView tooltipView = simpleTooltip.findViewById(R.id.tooltipDesc);
        tooltipView.setText(description);

        simpleTooltip.show();

    }

    /**
     * Shows the first tooltip whose key is not yet stored, in the order exercises tab, equipment
     * tab, music tab, start button; once all four are stored it unlocks the screen.
     */
    private void showPopOverHover() {
        if (!appComman.getBoolean(MyPreference.keyWorkout)) {
            showTooltip(tabLayout.getTabAt(0).getCustomView(), "Scroll down to view all the\nexercises in today's workout!", MyPreference.keyWorkout);
        } else {
            if (!appComman.getBoolean(MyPreference.keyEquipment)) {
                showTooltip(tabLayout.getTabAt(1).getCustomView(), "Find out what equipment is\nrequired for today's workout.", MyPreference.keyEquipment);
            } else {
                if (!appComman.getBoolean(MyPreference.keyMusic)) {
                    showTooltip(tabLayout.getTabAt(2).getCustomView(), "Workout to your favourite music.", MyPreference.keyMusic);
                } else {
                    if (!appComman.getBoolean(MyPreference.keyStart)) {
                        showTooltip(startBtn, "Start today's\nworkout now!", MyPreference.keyStart);
                    } else {
                        tabsUI(true);
                    }
                }
            }
        }
    }

    private void tabsUI(boolean value) {
        // Locking covers swiping, the start button and taps on each of the three tab views.
        viewPager.setPagingEnabled(value);
        startBtn.setEnabled(value);
        ViewGroup tabLayoutViewGroup = (ViewGroup) tabLayout.getChildAt(0);
        tabEnableDisable(0, value, tabLayoutViewGroup);
        tabEnableDisable(1, value, tabLayoutViewGroup);
        tabEnableDisable(2, value, tabLayoutViewGroup);
    }

    private void tabEnableDisable(int index, boolean isEnabled, ViewGroup tabLayoutViewGroup) {
        // Each tab view is enabled or disabled as a whole.
        ViewGroup view = (ViewGroup) tabLayoutViewGroup.getChildAt(index);
        view.setEnabled(isEnabled);
    }
}
