/*
 * Reads a PlaylistSimple from the intent and checks by id whether it is the selected one. It fills
 * the header and fetches the full playlist from the Web API to list its tracks. The fetched
 * playlist is cached in Spotify.playlistMap under its uri. The selection button either replaces or
 * clears Spotify.selectedPlaylist, then closes the screen.
 */
package com.renlevan.mobile.spotify.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.renlevan.mobile.BaseActivity;
import com.renlevan.mobile.R;
import com.renlevan.mobile.spotify.Spotify;
import com.renlevan.mobile.spotify.adapter.PlaylistSpotifyTracksAdapter;
import com.renlevan.mobile.spotify.fragment.SpotifyFragment;

import java.util.ArrayList;

import kaaes.spotify.webapi.android.SpotifyCallback;
import kaaes.spotify.webapi.android.SpotifyError;
import kaaes.spotify.webapi.android.models.Playlist;
import kaaes.spotify.webapi.android.models.PlaylistSimple;

import retrofit.client.Response;

/**
 * Shows the tracks of the playlist in the "data" extra and lets the user choose it as the workout
 * music, which starts it in the Spotify app, or drop it when it is the chosen one. Both return
 * SELECTED_PLAYLIST_RESULT_CODE: a chosen playlist comes back in "data", a dropped one with no
 * data.
 */
public class SpotifyPlaylistActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spotify_playlist);
        // Precondition: the caller puts the playlist under "data"; every line below reads it.
        PlaylistSimple playlist = getIntent().getParcelableExtra("data");
        // Compared by id, so another object for the same playlist still counts as selected. The
        // value is fixed when the screen opens and decides both the button label and what a tap
        // does.
        boolean selected = Spotify.selectedPlaylist != null && Spotify.selectedPlaylist.id.equals(playlist.id);

        ((TextView) findViewById(R.id.title)).setText(playlist.name);
        ((TextView) findViewById(R.id.type)).setText(playlist.owner.display_name);
        // Only the first image is used; when there are none, the poster keeps whatever the layout
        // gives it.
        if (playlist.images != null && playlist.images.size() > 0)
            Glide.with(this).load(playlist.images.get(0).url).into((ImageView) findViewById(R.id.posterImage));

        TextView playlistButton = findViewById(R.id.playlistSelectionButton);
        playlistButton.setText(selected ? R.string.deselect_playlist : R.string.select_playlist);
        playlistButton.setOnClickListener(v -> {
            // Stays null on deselect, so the caller receives the result code with no data.
            Intent result = null;
            if (selected) {
                Spotify.selectedPlaylist = null;
            } else {
                Spotify.selectedPlaylist = playlist;
                // With no remote, the choice is still stored but nothing starts playing.
                if (Spotify.getSpotifyAppRemote() != null)
                    Spotify.getSpotifyAppRemote().getPlayerApi().play(playlist.uri);
                result = new Intent().putExtra("data", playlist);
            }
            // Both cases share one result code; the caller tells them apart by whether data is
            // null.
            setResult(SpotifyFragment.SELECTED_PLAYLIST_RESULT_CODE, result);
            finish();
        });
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());

        RecyclerView recyclerView = findViewById(R.id.yourPlaylistRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        View progressBar = findViewById(R.id.progressBar);
        // The spinner shows until the fetch answers, whether it succeeds or fails.
        progressBar.setVisibility(View.VISIBLE);
        // The request is made with both the owner id and the playlist id.
        Spotify.getInstance().getService().getPlaylist(playlist.owner.id, playlist.id, new SpotifyCallback<Playlist>() {
            @Override
            public void success(Playlist result, Response response) {
                // Cached under the uri, the key Spotify.playlistMap is read by.
                Spotify.playlistMap.put(playlist.uri, result);
                // The tracks are copied into a new ArrayList for the adapter.
                recyclerView.setAdapter(new PlaylistSpotifyTracksAdapter(SpotifyPlaylistActivity.this, new ArrayList<>(result.tracks.items)));
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void failure(SpotifyError error) {
                // On failure only the spinner hides; the list stays empty and no message is shown.
                progressBar.setVisibility(View.GONE);
            }
        });
    }
}
