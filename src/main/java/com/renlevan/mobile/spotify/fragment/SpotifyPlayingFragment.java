/*
 * Shows the playlist held in Spotify.selectedPlaylist as a playing screen, with a header, a track
 * list, a seek bar and play, pause, shuffle and skip controls that send commands through
 * Spotify.getSpotifyAppRemote().getPlayerApi(). onCreateView binds the views, fills the header and
 * loads the tracks, either from Spotify.playlistMap or from the web API, and then subscribes this
 * fragment and the adapter through Spotify.subscribe. Each PlayerState passed to playerState
 * refreshes the icons, the skip and seek permissions, the duration and the position. It also
 * starts or stops the inner TrackProgressBar ticker, which advances the bar between states.
 * onDestroyView stops the ticker and unsubscribes.
 */
package com.renlevan.mobile.spotify.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.cunoraz.gifview.library.GifView;
import com.google.android.material.snackbar.Snackbar;
import com.renlevan.mobile.R;
import com.renlevan.mobile.activity.MusicActivity;
import com.renlevan.mobile.spotify.Spotify;
import com.renlevan.mobile.spotify.adapter.PlaylistSpotifyTracksAdapter;
import com.renlevan.mobile.spotify.interfaces.SpotifyPlayerInterface;
import com.spotify.protocol.types.PlayerContext;
import com.spotify.protocol.types.PlayerState;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import kaaes.spotify.webapi.android.SpotifyCallback;
import kaaes.spotify.webapi.android.SpotifyError;
import kaaes.spotify.webapi.android.models.Playlist;
import kaaes.spotify.webapi.android.models.PlaylistSimple;
import kaaes.spotify.webapi.android.models.PlaylistTrack;

import retrofit.client.Response;

public class SpotifyPlayingFragment extends Fragment implements PlaylistSpotifyTracksAdapter.ItemClickListener, SpotifyPlayerInterface {

    @BindView(R.id.playlistSelectionButton) TextView playlistButton;
    @BindView(R.id.yourPlaylistRecyclerView) RecyclerView recyclerView;
    @BindView(R.id.posterImage) ImageView posterImage;
    @BindView(R.id.title) TextView title;
    @BindView(R.id.type) TextView type;
    @BindView(R.id.progressBar) GifView progressBar;
    @BindView(R.id.timeElapsed) TextView timeElapsed;
    @BindView(R.id.totalTime) TextView totalTime;
    @BindView(R.id.spotifySeekbar) AppCompatSeekBar spotifySeekbar;
    @BindView(R.id.playPause) ImageView playPause;
    @BindView(R.id.shuffle) ImageView shuffle;
    @BindView(R.id.next) ImageView next;
    @BindView(R.id.previous) ImageView previous;
    @BindView(R.id.playControlLayout) LinearLayout playControlLayout;

    private PlaylistSpotifyTracksAdapter adapter;
    /**
     * Created once per view in onCreateView, after binding, and stopped in onDestroyView.
     */
    TrackProgressBar mTrackProgressBar;

    /**
     * Copied from the last PlayerState's restrictions. Both start false, so until a state arrives
     * the next and previous buttons only show the skip-limit Snackbar.
     */
    private boolean canSkipNext;
    private boolean canSkipPrev;

    /**
     * The playlist on screen, read from Spotify.selectedPlaylist when the view is created. Its uri
     * is the key into Spotify.playlistMap.
     */
    private PlaylistSimple playlistSimple;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_spotify_playlist, container, false);

        ButterKnife.bind(this, view);
        playControlLayout.setVisibility(View.VISIBLE);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Spotify.selectedPlaylist must be set before this view is created, because its name and
        // owner are read right away. It is also published as Spotify.playlistSimple.
        playlistSimple = Spotify.selectedPlaylist;
        Spotify.playlistSimple = playlistSimple;

        title.setText(playlistSimple.name);
        type.setText(playlistSimple.owner.display_name);

        // Must come after ButterKnife.bind so that spotifySeekbar exists; the constructor attaches
        // the seek listener to it.
        mTrackProgressBar = new TrackProgressBar(spotifySeekbar);

        getTracksOfPlaylist(playlistSimple);

        // Only the first image is loaded. An empty or missing image list, or a fragment with no
        // activity, leaves the poster as laid out.
        if (playlistSimple.images != null && playlistSimple.images.size() > 0 && getActivity() != null) {
            Glide.with(getActivity()).load(playlistSimple.images.get(0).url).into(posterImage);
        }


        if (Spotify.selectedPlaylist != null && Spotify.selectedPlaylist.id.equals(playlistSimple.id))
            playlistButton.setText(getString(R.string.deselect_playlist));

        playlistButton.setText(getString(R.string.change_playlist));
        playlistButton.setEnabled(true);

        // Only a MusicActivity host reacts to the tap; any other host ignores it.
        playlistButton.setOnClickListener(v-> {
            if (getActivity() instanceof MusicActivity) {
                ((MusicActivity)getActivity()).showSpotifyDashboard();
            }
        });
        
        // Hands the playlist uri to the installed Spotify app through ACTION_VIEW, with this app's
        // package as an android-app referrer. When the app is not installed, a Snackbar is shown
        // instead.
        view.findViewById(R.id.spotify_open).setOnClickListener(v -> {
            if ((getActivity() != null) && (Spotify.isSpotifyInstalled(getActivity()))) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(playlistSimple.uri));
                intent.putExtra(Intent.EXTRA_REFERRER, Uri.parse("android-app://" + getActivity().getPackageName()));
                startActivity(intent);
            } else {
                Snackbar.make(view, "Spotify not installed.", Snackbar.LENGTH_LONG).show();
            }
        });

        view.findViewById(R.id.iv_back).setOnClickListener(v -> {
            if (getActivity() != null) getActivity().onBackPressed();
        });

        // Skipping is allowed only if the last PlayerState permitted it; otherwise the limit
        // message is shown.
        view.findViewById(R.id.next).setOnClickListener(v -> {
            if (canSkipNext) {
                Spotify.getSpotifyAppRemote().getPlayerApi().skipNext();
            } else
                Snackbar.make(getActivity().findViewById(android.R.id.content), "Spotify: Maximum user skip limit reached", Snackbar.LENGTH_SHORT).show();
        });

        view.findViewById(R.id.previous).setOnClickListener(v -> {
            if (canSkipPrev) {
                Spotify.getSpotifyAppRemote().getPlayerApi().skipPrevious();
            } else
                Snackbar.make(getActivity().findViewById(android.R.id.content), "Spotify: Maximum user skip limit reached", Snackbar.LENGTH_SHORT).show();

        });

        // Sends resume or pause according to the last known Spotify.player.isPaused and switches
        // the icon at once, without waiting for a new state. Nothing happens while Spotify.player
        // is null.
        view.findViewById(R.id.playPause).setOnClickListener(v -> {
            if (Spotify.player != null) {
                if (Spotify.player.isPaused) {
                    Spotify.getSpotifyAppRemote().getPlayerApi().resume();
                    playPause.setImageResource(R.drawable.pause_spotify);

                } else {
                    Spotify.getSpotifyAppRemote().getPlayerApi().pause();
                    playPause.setImageResource(R.drawable.play_spotify);

                }
            }
        });


        // Follows the same pattern for shuffle: it flips the current isShuffling value and sets
        // the matching icon immediately.
        shuffle.setOnClickListener(v -> {
            if (Spotify.player != null) {


                if (Spotify.player.playbackOptions.isShuffling) {
                    Spotify.getSpotifyAppRemote().getPlayerApi().setShuffle(false);
                    shuffle.setImageResource(R.drawable.shuffle_spotify_off);

                } else {
                    Spotify.getSpotifyAppRemote().getPlayerApi().setShuffle(true);
                    shuffle.setImageResource(R.drawable.shuffle_spotify_on);

                }


            }
        });


        // Keeps the track list from taking focus, so the playlist header holds the initial focus.
        recyclerView.setFocusable(false);
        view.findViewById(R.id.playlist_info).requestFocus();

        return view;
    }

    /**
     * The bar's ticker and the player updates end with the view; a new view subscribes again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mTrackProgressBar.pause();
        Spotify.unsubscribe();
    }


    /**
     * Both paths build the adapter from a fresh copy of the tracks and subscribe only after the
     * adapter is set. A cached playlist is used directly. Otherwise the playlist is fetched by
     * owner id and playlist id and stored under its uri, so a later visit skips the request. On
     * failure only the spinner is hidden, and no adapter or subscription is set up.
     */
    private void getTracksOfPlaylist(PlaylistSimple playlistSimple) {
        progressBar.setVisibility(View.VISIBLE);

        if (Spotify.playlistMap.containsKey(playlistSimple.uri)) {
            // The copy lets Spotify.items change without touching the cached Playlist's own track
            // list.
            Spotify.items = new ArrayList<>(Objects.requireNonNull(Spotify.playlistMap.get(playlistSimple.uri)).tracks.items);
            adapter = new PlaylistSpotifyTracksAdapter(getActivity(), Spotify.items);
            adapter.setClickListener(SpotifyPlayingFragment.this);
            recyclerView.setAdapter(adapter);
            Spotify.subscribe(SpotifyPlayingFragment.this, adapter);

            progressBar.setVisibility(View.GONE);
        } else {
            Spotify.getInstance().getService().getPlaylist(playlistSimple.owner.id, playlistSimple.id, new SpotifyCallback<Playlist>() {
                @Override
                public void failure(SpotifyError spotifyError) {
                    progressBar.setVisibility(View.GONE);
                }

                @Override
                public void success(Playlist playlist, Response response) {
                    Spotify.items = new ArrayList<>(playlist.tracks.items);

                    Spotify.playlistMap.put(playlistSimple.uri, playlist);
                    adapter = new PlaylistSpotifyTracksAdapter(getActivity(), Spotify.items);
                    adapter.setClickListener(SpotifyPlayingFragment.this);
                    recyclerView.setAdapter(adapter);
                    Spotify.subscribe(SpotifyPlayingFragment.this, adapter);

                    progressBar.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * Picks the play/pause and shuffle icons from Spotify.player rather than from the incoming
     * state, so Spotify.player must be non-null whenever this runs.
     */
    private void changePlayerControlImages() {
        if (Spotify.player.isPaused)
            playPause.setImageResource(R.drawable.play_spotify);
        else
            playPause.setImageResource(R.drawable.pause_spotify);

        if (Spotify.player.playbackOptions.isShuffling)
            shuffle.setImageResource(R.drawable.shuffle_spotify_on);
        else shuffle.setImageResource(R.drawable.shuffle_spotify_off);
    }

    /**
     * A click on any row toggles playback the same way as the play/pause button; the clicked track
     * itself is not used.
     */
    @Override
    public void onItemClick(View view, PlaylistTrack item) {
        if (Spotify.player.isPaused) {
            Spotify.getSpotifyAppRemote().getPlayerApi().resume();
            playPause.setImageResource(R.drawable.pause_spotify);
        } else {
            Spotify.getSpotifyAppRemote().getPlayerApi().pause();
            playPause.setImageResource(R.drawable.play_spotify);
        }
    }

    @Override
    public void playerContext(PlayerContext playerContext) {
    }

    /**
     * Formats milliseconds as minutes:seconds, where the seconds are what remains after the whole
     * minutes. For example, 125000 ms gives 2 minutes and 125 - 120 = 5 seconds, shown as 02:05.
     * Minutes are not wrapped into hours, so 3725000 ms shows as 62:05.
     */
    private String getTime(long time) {
        return String.format(Locale.ENGLISH, "%02d:%02d",
                TimeUnit.MILLISECONDS.toMinutes(time),
        TimeUnit.MILLISECONDS.toSeconds(time) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(time)));
    }

    /**
     * States with no track or an empty track uri only refresh the icons.
     */
    @Override
    public void playerState(PlayerState playerState) {
        changePlayerControlImages();
        if (playerState.track != null && !playerState.track.uri.isEmpty()) {
            // A positive playback speed means playing, so the ticker runs. Zero stops the ticker,
            // and the bar stays at the reported position.
            if (playerState.playbackSpeed > 0) mTrackProgressBar.unpause();
            else mTrackProgressBar.pause();

            // The max is the track length in milliseconds, so progress values and seekTo positions
            // are in milliseconds too.
            spotifySeekbar.setMax((int) playerState.track.duration);
            mTrackProgressBar.setDuration(playerState.track.duration);
            // Resets the bar to the reported position, which corrects drift from the 500 ms
            // ticker; timeElapsed changes only on the next tick.
            mTrackProgressBar.update(playerState.playbackPosition);

            canSkipNext = playerState.playbackRestrictions.canSkipNext;
            canSkipPrev = playerState.playbackRestrictions.canSkipPrev;

            // When the player forbids toggling shuffle, the button is hidden and disabled
            // together.
            shuffle.setVisibility((playerState.playbackRestrictions.canToggleShuffle) ? View.VISIBLE : View.GONE);
            shuffle.setEnabled(playerState.playbackRestrictions.canToggleShuffle);

            totalTime.setText(getTime(playerState.track.duration));
            // Tells the adapter whether playback is running, using Spotify.player rather than this
            // state.
            adapter.playing(!Spotify.player.isPaused);

            // A new listener replaces the old one with each state and captures that state's
            // canSeek. Returning true consumes the touch so the bar cannot be dragged; returning
            // false lets the SeekBar handle it normally.
            spotifySeekbar.setOnTouchListener((v, event) -> {
                if (!playerState.playbackRestrictions.canSeek) {
                    // Swallow touches while seeking is restricted
                    return true;
                }
                return false;
            });
        }
    }

    /**
     * Moves the seek bar between PlayerState updates: a Handler steps the progress forward 500 ms
     * every 500 ms. When a user drag on the bar ends, it sends seekTo with the new position.
     */
    private class TrackProgressBar {

        /**
         * Serves as both the tick interval and the step added per tick, in milliseconds. The two
         * must match for the bar to move in real time.
         */
        private static final int LOOP_DURATION = 500;
        private final SeekBar mSeekBar;
        private final Handler mHandler;

        private final SeekBar.OnSeekBarChangeListener mSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The progress is in milliseconds because the max was set to the track duration.
                Spotify.getSpotifyAppRemote().getPlayerApi().seekTo(seekBar.getProgress());
            }
        };

        private TrackProgressBar(SeekBar seekBar) {
            mSeekBar = seekBar;
            mSeekBar.setOnSeekBarChangeListener(mSeekBarChangeListener);
            // The no-argument Handler binds to the creating thread's looper. Since it is built in
            // onCreateView, the ticks run on the main thread and may touch views.
            mHandler = new Handler();
        }

        private void setDuration(long duration) {
            mSeekBar.setMax((int) duration);
        }

        private void update(long progress) {
            mSeekBar.setProgress((int) progress);
        }

        private void pause() {
            mHandler.removeCallbacks(mSeekRunnable);
        }

        /**
         * Removing first keeps at most one tick pending, so repeated playing states do not make
         * the bar move twice as fast.
         */
        private void unpause() {
            mHandler.removeCallbacks(mSeekRunnable);
            mHandler.postDelayed(mSeekRunnable, LOOP_DURATION);
        }

        private final Runnable mSeekRunnable = new Runnable() {
            @Override
            public void run() {
                // For example, at 61000 ms the bar moves to 61500 and timeElapsed shows 01:01.
                // SeekBar keeps its progress within 0 to max.
                int progress = mSeekBar.getProgress();
                mSeekBar.setProgress(progress + LOOP_DURATION);

                // Reschedules itself until pause(), the next unpause() or the view's end removes it.
                mHandler.postDelayed(mSeekRunnable, LOOP_DURATION);
                timeElapsed.setText(getTime(progress+LOOP_DURATION));
            }
        };
    }

}
