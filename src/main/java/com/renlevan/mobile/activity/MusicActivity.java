/*
 * Hosts the music screen and picks which fragment fills the container from the stored music
 * provider type. "S" leads to the Spotify screens, "D" to MusicFragment, and any other value to
 * the provider chooser. Choosing a provider calls musicProviderSelected, which re-reads the type
 * and rebuilds the screen. The Spotify dashboard reports its view creation through viewCreated;
 * there shouldShowPlaylistView, set when a playlist is already chosen, decides whether only the
 * selected playlist is shown. Playlist picks made in another activity come back through
 * onActivityResult.
 */
package com.renlevan.mobile.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.renlevan.mobile.R;
import com.renlevan.mobile.fragment.MusicFragment;
import com.renlevan.mobile.fragment.SelectMusicFragment;
import com.renlevan.mobile.spotify.Spotify;
import com.renlevan.mobile.spotify.activity.SpotifyBaseActivity;
import com.renlevan.mobile.spotify.fragment.SpotifyFragment;
import com.renlevan.mobile.spotify.fragment.SpotifyPlayingFragment;
import com.renlevan.mobile.spotify.interfaces.OnCreateViewCallback;
import com.renlevan.mobile.spotify.interfaces.SelectMusicInterface;
import com.renlevan.mobile.spotify.interfaces.SpotifyInterface;

import infrastructure.AppComman;

import kaaes.spotify.webapi.android.models.PlaylistSimple;

public class MusicActivity extends SpotifyBaseActivity implements SelectMusicInterface, SpotifyInterface,OnCreateViewCallback  {

    @BindView(R.id.toolbar_top)
    Toolbar toolbar;
    @BindView(R.id.view_grey_line)
    View line;

    private FragmentTransaction ft;
    /**
     * The four fragments are created once per activity instance, and the same instances are passed
     * to every replace call below.
     */
    private SpotifyFragment spotifyFragment = new SpotifyFragment();
    private SelectMusicFragment selectMusicFragment = new SelectMusicFragment();
    private SpotifyPlayingFragment spotifyPlayingFragment = new SpotifyPlayingFragment();
    private MusicFragment musicFragment = new MusicFragment();

    private String musicType;

    /**
     * Only ever set to true in this class; viewCreated reads it to decide whether to show the
     * selected playlist once the Spotify fragment's view exists.
     */
    private boolean shouldShowPlaylistView;

    private BroadcastReceiver spotifyUIReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.music_activity_layout);
        ButterKnife.bind(this);
        // Must be read before addWorkOutFragment, because that method branches only on this value.
        musicType = AppComman.getInstance(this).getMusicType();
        toolbar.setNavigationIcon(R.drawable.icn_cross);
        // Registers this activity so that viewCreated is called when the Spotify fragment builds
        // its view.
        spotifyFragment.setOnCreateViewCallback(this);
        ((TextView) toolbar.findViewById(R.id.toolbar_title)).setText(getString(R.string.music));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        addWorkOutFragment();
    }


    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's cross icon acts as back, and returning true marks the up event as handled.
        onBackPressed();
        return true;
    }

    public void addWorkOutFragment() {
        // A fresh transaction is begun on each call, since a committed transaction cannot be
        // committed again.
        ft = getSupportFragmentManager().beginTransaction();
        if ("S".equalsIgnoreCase(musicType)) {
            // Connected with a playlist already chosen: the full-screen player replaces the
            // container and the toolbar and divider are hidden. Connected without one: the
            // dashboard is shown and the token is checked.
            if (Spotify.getSpotifyAppRemote() != null && Spotify.getSpotifyAppRemote().isConnected()) {
                if (Spotify.selectedPlaylist != null) {
                    toolbar.setVisibility(View.GONE);
                    line.setVisibility(View.GONE);
                    ft.replace(R.id.container, spotifyPlayingFragment, "2");
                    ft.commit();
                } else {
                    toolbar.setVisibility(View.VISIBLE);
                    ft.replace(R.id.container, spotifyFragment, "1");
                    ft.commit();
                    validateSpotifyToken(this);
                }

            } else {
                toolbar.setVisibility(View.VISIBLE);
                ft.replace(R.id.container, spotifyFragment, "1");
                ft.commit();
                // Not connected: the dashboard is shown first. If Spotify is installed, any
                // existing connection is dropped before reconnecting; otherwise a snackbar reports
                // that it is missing.
                if (Spotify.isSpotifyInstalled(this)) {
                    disconnectSpotify();
                    connectSpotify(this);
                } else {
                    Snackbar.make(findViewById(android.R.id.content), "Spotify not installed.", Snackbar.LENGTH_LONG).show();
                }

            }

        } else if ("D".equalsIgnoreCase(musicType)) {
            toolbar.setVisibility(View.VISIBLE);
            ft.replace(R.id.container, musicFragment, "3");
            ft.commit();
        } else {
            // Any value other than "S" or "D", including null, shows the chooser with this
            // activity as its listener.
            toolbar.setVisibility(View.VISIBLE);
            selectMusicFragment.setSelectMusicInterface(this);
            ft.replace(R.id.container, selectMusicFragment, "4");
            ft.commit();
        }
    }

    @Override
    public void musicProviderSelected() {
        // The chooser has just stored the new type, so it is re-read here before the container is
        // rebuilt.
        musicType = AppComman.getInstance(this).getMusicType();
        addWorkOutFragment();
    }

    public void showSpotifyDashboard() {
        if (spotifyFragment != null) {
            toolbar.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
            // The flag is set before the replace, so viewCreated finds it when the dashboard's
            // view is built again.
            if (Spotify.selectedPlaylist != null) {
                shouldShowPlaylistView = true;
            }
            ft = getSupportFragmentManager().beginTransaction();
            ft.replace(R.id.container, spotifyFragment, "1");
            ft.commit();
            spotifyInitiate();
        }
    }

    @Override
    public void initiateSpotifyPlaylist() {
        if (spotifyFragment != null) {
            if (Spotify.selectedPlaylist != null) {
                shouldShowPlaylistView = true;
            }
            spotifyInitiate();
        }
    }

    private void spotifyInitiate() {
        // commit() only schedules the transaction, so loading the playlists is posted one second
        // later on this thread's looper instead of running straight after the replace.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                spotifyFragment.initiateSpotifyPlaylists();
            }
        }, 1000);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A matching request code with any other result code is dropped here, and only other
        // request codes reach super. A result without an intent shows the view with a null
        // playlist.
        if (SpotifyFragment.SELECTED_PLAYLIST_REQUEST_CODE == requestCode) {
            if (SpotifyFragment.SELECTED_PLAYLIST_RESULT_CODE == resultCode) {
                if (data != null) {
                    spotifyFragment.showSelectedPlaylistView((PlaylistSimple) data.getParcelableExtra("data"));
                }  else {
                    spotifyFragment.showSelectedPlaylistView(null);
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void viewCreated(View view) {
        // The passed view is hidden on every call. The selected playlist is shown only when the
        // flag is set, a playlist exists and the container currently holds a SpotifyFragment.
        view.setVisibility(View.GONE);
        if (shouldShowPlaylistView && Spotify.selectedPlaylist != null) {
            if (getSupportFragmentManager().findFragmentById(R.id.container) instanceof SpotifyFragment) {
                spotifyFragment.showSelectedPlayListItemOnly(Spotify.selectedPlaylist);
            }
        }

    }
}
