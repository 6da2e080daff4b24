/*
 * Connects SpotifyPlayingFragment's @BindView fields to the views of an inflated layout. The
 * constructor looks up each view by id in source and assigns it to the matching field of target;
 * findRequiredViewAsType fails if a view is absent or of another type. unbind clears the same
 * fields and the stored target, and it refuses a second call.
 */
package com.renlevan.mobile.spotify.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cunoraz.gifview.library.GifView;
import com.renlevan.mobile.R;

public class SpotifyPlayingFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value marks the bindings as cleared.
   */
  private SpotifyPlayingFragment target;

  public SpotifyPlayingFragment_ViewBinding(SpotifyPlayingFragment target, View source) {
    this.target = target;

    // The quoted field names appear only in the error raised when a lookup fails.
    target.playControlLayout = Utils.findRequiredViewAsType(source, R.id.playControlLayout, "field 'playControlLayout'", LinearLayout.class);
    target.playlistButton = Utils.findRequiredViewAsType(source, R.id.playlistSelectionButton, "field 'playlistButton'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.yourPlaylistRecyclerView, "field 'recyclerView'", RecyclerView.class);
    target.posterImage = Utils.findRequiredViewAsType(source, R.id.posterImage, "field 'posterImage'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", GifView.class);
    target.timeElapsed = Utils.findRequiredViewAsType(source, R.id.timeElapsed, "field 'timeElapsed'", TextView.class);
    target.totalTime = Utils.findRequiredViewAsType(source, R.id.totalTime, "field 'totalTime'", TextView.class);
    target.spotifySeekbar = Utils.findRequiredViewAsType(source, R.id.spotifySeekbar, "field 'spotifySeekbar'", AppCompatSeekBar.class);
    target.playPause = Utils.findRequiredViewAsType(source, R.id.playPause, "field 'playPause'", ImageView.class);
    target.shuffle = Utils.findRequiredViewAsType(source, R.id.shuffle, "field 'shuffle'", ImageView.class);
    target.next = Utils.findRequiredViewAsType(source, R.id.next, "field 'next'", ImageView.class);
    target.previous = Utils.findRequiredViewAsType(source, R.id.previous, "field 'previous'", ImageView.class);
  }

  @Override
  public void unbind() {
    SpotifyPlayingFragment target = this.target;
    // A second unbind throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binder no longer reaches the fragment.
    this.target = null;

    // Drops every view reference, so the fragment holds no views from the discarded layout.
    target.playControlLayout = null;
    target.playlistButton = null;
    target.recyclerView = null;
    target.posterImage = null;
    target.title = null;
    target.type = null;
    target.progressBar = null;
    target.timeElapsed = null;
    target.totalTime = null;
    target.spotifySeekbar = null;
    target.playPause = null;
    target.shuffle = null;
    target.next = null;
    target.previous = null;
  }
}
