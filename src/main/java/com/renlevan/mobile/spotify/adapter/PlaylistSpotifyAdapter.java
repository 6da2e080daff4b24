/*
 * Shows Spotify playlists in a RecyclerView, either as recommended cards (horizontal items with a
 * right margin) or as the user's own rows (full-width with a top margin), chosen once by the
 * constructor flag. At most one playlist, matched by id, can be collapsed out of view through
 * hide, and showAll brings it back; both rebind every row so the change shows at once. A tap on a
 * row passes that row's playlist to the registered ItemClickListener, if one is set.
 */
package com.renlevan.mobile.spotify.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.renlevan.mobile.R;

import java.util.ArrayList;

import kaaes.spotify.webapi.android.models.PlaylistSimple;

public class PlaylistSpotifyAdapter extends RecyclerView.Adapter<PlaylistSpotifyAdapter.ViewHolder> {
	/**
	 * The caller's list is stored by reference, not copied, so later changes to it show here after
	 * a notify call.
	 */
	private ArrayList<PlaylistSimple> mData;
	private LayoutInflater mInflater;
	private ItemClickListener mClickListener;
	private boolean isRecommendedPlaylist;
	/**
	 * Playlist to collapse out of the list, compared by id in onBindViewHolder; null means every
	 * row is shown.
	 */
	private PlaylistSimple playlistSimpleHidden;
	private Context context;

	// data is passed into the constructor
	public PlaylistSpotifyAdapter(Context context, ArrayList<PlaylistSimple> data, boolean isRecommendedPlaylist) {
		this.mInflater = LayoutInflater.from(context);
		this.mData = data;
		this.isRecommendedPlaylist = isRecommendedPlaylist;
		this.context = context;
	}

	// inflates the row layout from xml when needed
	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Both layouts are expected to hold the title, type and image views that the holder looks
		// up and bind fills.
		View view = isRecommendedPlaylist ? mInflater.inflate(R.layout.recommended_spotify_item, parent, false) : mInflater.inflate(R.layout.your_spotify_item, parent, false);
		return new ViewHolder(view);
	}

	// binds the data to the TextView in each row
	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {
		PlaylistSimple object = mData.get(position);

		// GONE alone would still leave a slot in the list, so the row also gets 0 by 0 layout
		// params to take no space.
		if (playlistSimpleHidden != null && playlistSimpleHidden.id.equals(object.id)) {
			holder.itemView.setVisibility(View.GONE);
			LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(0, 0);
			holder.itemView.setLayoutParams(param);
		} else {
			// Holders are recycled, so a holder that was collapsed for the hidden playlist must
			// get its visibility and size back here or it would stay invisible for another
			// playlist.
			holder.itemView.setVisibility(View.VISIBLE);

			if (isRecommendedPlaylist) {
				LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				// setMargins takes pixels, so recommended cards get 20 px on the right and rows in
				// the other list get 20 px on top.
				param.setMargins(0, 0, 20, 0);
				holder.itemView.setLayoutParams(param);
			} else {
				LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				param.setMargins(0, 20, 0, 0);
				holder.itemView.setLayoutParams(param);
			}

			// Owner name goes in the type view, so each playlist is expected to have an owner.
			holder.type.setText(object.owner.display_name);
			holder.title.setText(object.name);

			// Only the first image is used; with no images the view is cleared so a recycled
			// holder does not keep the previous playlist's art.
			if (object.images != null && object.images.size() > 0)
				Glide.with(context).load(object.images.get(0).url).into(holder.image);
			else
				Glide.with(context).clear(holder.image);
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
		ImageView image;

		LinearLayout musicItem;
		LinearLayout musicItemSubLayout;

		ViewHolder(View itemView) {
			super(itemView);

			title = itemView.findViewById(R.id.title);
			image = itemView.findViewById(R.id.image);
			type = itemView.findViewById(R.id.type);
			musicItem = itemView.findViewById(R.id.musicItem);
			musicItemSubLayout = itemView.findViewById(R.id.musicItemSubLayout);

			itemView.setOnClickListener(this);
		}

		@Override
		public void onClick(View view) {
			// NO_POSITION (-1) comes back while the item is being removed or laid out; the check
			// keeps mData.get from being called with -1.
			if (mClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION)
				mClickListener.onItemClick(view, mData.get(getAdapterPosition()));
		}
	}

	// allows clicks events to be caught
	public void setClickListener(ItemClickListener itemClickListener) {
		this.mClickListener = itemClickListener;
	}

	// the listener implements this method to respond to click events
	public interface ItemClickListener {
		void onItemClick(View view, PlaylistSimple playlistSimple);
	}

	/**
	 * Clears the hidden playlist and rebinds all rows so a collapsed row takes its normal size
	 * again.
	 */
	public void showAll() {
		this.playlistSimpleHidden = null;
		notifyDataSetChanged();
	}

	/**
	 * Replaces any earlier hidden playlist, so only the latest one is collapsed.
	 */
	public void hide(PlaylistSimple playlistSimple) {
		this.playlistSimpleHidden = playlistSimple;
		notifyDataSetChanged();
	}

}
