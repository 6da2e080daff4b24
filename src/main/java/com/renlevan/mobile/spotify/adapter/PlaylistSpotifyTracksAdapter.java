/*
 * Lists a playlist's tracks as rows with the first artist, the track name and the first album
 * image. One row, set through setSelectedPosition, is marked with a gray background and its
 * current-track layout. Once playing has been called, that row also shows a play or pause icon and
 * an equalizer that follow the last playback state. Both setters rebind every row, and taps reach
 * the listener only on the row that is already selected.
 */
package com.renlevan.mobile.spotify.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.renlevan.mobile.R;

import io.gresse.hugo.vumeterlibrary.VuMeterView;

import java.util.ArrayList;

import kaaes.spotify.webapi.android.models.PlaylistTrack;

public class PlaylistSpotifyTracksAdapter extends RecyclerView.Adapter<PlaylistSpotifyTracksAdapter.ViewHolder> {
	private ArrayList<PlaylistTrack> mData;
	private LayoutInflater mInflater;
	private ItemClickListener mClickListener;
	/**
	 * -1 stands for no selection, because real adapter positions start at 0.
	 */
	private int selectedPosition = -1;
    /**
     * Last playback state passed to playing; it picks the icon and whether the equalizer runs.
     */
    private boolean isPlaying;
    /**
     * Stays false until the first call to playing, which keeps the play icon and equalizer hidden;
     * nothing in this class sets it back to false.
     */
    private boolean fromPlaying;
	private Context context;

    // data is passed into the constructor
	public PlaylistSpotifyTracksAdapter(Context context, ArrayList<PlaylistTrack> data) {
		this.mInflater = LayoutInflater.from(context);
		this.mData = data;
		this.context = context;
	}

	// inflates the row layout from xml when needed
	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = mInflater.inflate(R.layout.your_spotify_item, parent, false);
		return new ViewHolder(view);
	}

    // binds the data to the TextView in each row
	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {
		PlaylistTrack object = mData.get(position);
		// Only the first artist is shown, so each track needs at least one artist.
		holder.type.setText(object.track.artists.get(0).name);
		holder.title.setText(object.track.name);

		if (object.track.album.images != null && object.track.album.images.size() > 0) {
			Glide.with(context).load(object.track.album.images.get(0).url).into(holder.image);
		} else {
			Glide.with(context).clear(holder.image);
		}

		// The holder's current adapter position is compared, not the position argument, so a row
		// whose position has changed is matched by where it is now.
		if (selectedPosition == holder.getAdapterPosition()) {
			holder.currentTrackLayout.setVisibility(View.VISIBLE);
			holder.musicItem.setBackground(ContextCompat.getDrawable(context, R.drawable.gray_background_with_border));

			if (fromPlaying) {
				holder.playImage.setVisibility(View.VISIBLE);
				holder.equalizerView.setVisibility(View.VISIBLE);

				// While playing, the pause icon shows so a tap reads as "pause"; when stopped, the
				// play icon shows.
				if (isPlaying) {
					holder.playImage.setImageResource(R.drawable.pause_spotify);
					holder.equalizerView.resume(true);
				} else {
					holder.equalizerView.stop(true);
					holder.playImage.setImageResource(R.drawable.play_spotify);
				}
			} else {
				holder.playImage.setVisibility(View.GONE);
				holder.equalizerView.setVisibility(View.GONE);
			}
		} else {
			// A recycled holder may have been the selected row, so its equalizer is stopped and
			// the highlight removed.
			holder.equalizerView.stop(false);
			holder.currentTrackLayout.setVisibility(View.GONE);
			holder.musicItem.setBackground(ContextCompat.getDrawable(context, R.drawable.white_background_with_border));

		}
	}

	// total number of rows
	@Override
	public int getItemCount() {
		return mData.size();
	}

	// stores and recycles views as they are scrolled off screen
	public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
		TextView title, type;
		ImageView image, playImage;
		LinearLayout currentTrackLayout, musicItem;
        VuMeterView equalizerView;

        ViewHolder(View itemView) {
			super(itemView);

			title = itemView.findViewById(R.id.title);
			image = itemView.findViewById(R.id.image);
			playImage = itemView.findViewById(R.id.playImage);
			type = itemView.findViewById(R.id.type);
			musicItem = itemView.findViewById(R.id.musicItem);
            currentTrackLayout = itemView.findViewById(R.id.currentTrackLayout);
            equalizerView = itemView.findViewById(R.id.equalizerView);

            itemView.setOnClickListener(this);
		}

		@Override
		public void onClick(View view) {
			// Taps are forwarded only for the selected row, so a tap elsewhere does nothing here;
			// the NO_POSITION check comes first so mData.get is never called with -1.
			if (mClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION && getAdapterPosition() == selectedPosition)
				mClickListener.onItemClick(view, mData.get(getAdapterPosition()));
		}
	}

	// allows clicks events to be caught
	public void setClickListener(ItemClickListener itemClickListener) {
		this.mClickListener = itemClickListener;
	}

	// the listener implements this method to respond to click events
	public interface ItemClickListener {
		void onItemClick(View view, PlaylistTrack playlistTrack);
	}

	/**
	 * For example, setSelectedPosition(2) highlights the third row; a value outside 0..size-1
	 * highlights none.
	 */
	public void setSelectedPosition(int selectedPosition) {
		this.selectedPosition = selectedPosition;
		notifyDataSetChanged();
	}

	/**
	 * Reads the shared list directly, so an index outside 0..size-1 throws
	 * IndexOutOfBoundsException.
	 */
	public PlaylistTrack getItemAtPosition(int position) {
		return mData.get(position);
	}

	/**
	 * Sets the flag that turns on the icon and equalizer for the selected row, then rebinds all
	 * rows.
	 */
	public void playing(boolean isPlaying) {
		this.isPlaying = isPlaying;
		this.fromPlaying = true;
		notifyDataSetChanged();
	}
}
