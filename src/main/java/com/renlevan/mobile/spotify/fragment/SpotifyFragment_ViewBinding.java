/*
 * Finds each required view by id in the given root view and stores it in the matching
 * SpotifyFragment field, failing at bind time if a view is missing or has the wrong type. unbind
 * sets all seven fields back to null so the fragment no longer holds its views, and it can be
 * called only once per binding.
 */
package com.renlevan.mobile.spotify.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cunoraz.gifview.library.GifView;
import com.renlevan.mobile.R;

public class SpotifyFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; the first null check below uses this to detect a second call.
   */
  private SpotifyFragment target;

  public SpotifyFragment_ViewBinding(SpotifyFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view cannot be cast, with the
    // quoted field name in the message.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.selectedPlaylistLayout = Utils.findRequiredViewAsType(source, R.id.selectedPlaylistLayout, "field 'selectedPlaylistLayout'", LinearLayout.class);
    target.yourPlaylistRecyclerView = Utils.findRequiredViewAsType(source, R.id.yourPlaylistRecyclerView, "field 'yourPlaylistRecyclerView'", RecyclerView.class);
    target.recommendedPlaylistRecyclerView = Utils.findRequiredViewAsType(source, R.id.recommendedPlaylistRecyclerView, "field 'recommendedPlaylistRecyclerView'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", GifView.class);
  }

  @Override
  public void unbind() {
    SpotifyFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding releases the fragment before the fragment's fields are cleared.
    this.target = null;

    target.title = null;
    target.type = null;
    target.image = null;
    target.selectedPlaylistLayout = null;
    target.yourPlaylistRecyclerView = null;
    target.recommendedPlaylistRecyclerView = null;
    target.progressBar = null;
  }
}
