/*
 * Fragment with two playlist lists, the user's own shown vertically and recommended ones shown
 * horizontally, plus a header for the selected playlist. The lists live in static fields of
 * Spotify, so a new view reuses lists that are already loaded. When a list is empty, playlists are
 * fetched in a chain: first the recommended list, then the current user through getMe, then that
 * user's playlists, and last the selected playlist is shown. Tapping the header or any list item
 * opens SpotifyPlaylistActivity for a result, with the playlist in the "data" extra.
 */
package com.renlevan.mobile.spotify.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.cunoraz.gifview.library.GifView;
import com.renlevan.mobile.R;
import com.renlevan.mobile.spotify.Spotify;
import com.renlevan.mobile.spotify.activity.SpotifyPlaylistActivity;
import com.renlevan.mobile.spotify.adapter.PlaylistSpotifyAdapter;
import com.renlevan.mobile.spotify.interfaces.OnCreateViewCallback;

import infrastructure.AppComman;

import java.util.ArrayList;

import kaaes.spotify.webapi.android.models.Pager;
import kaaes.spotify.webapi.android.models.PlaylistSimple;
import kaaes.spotify.webapi.android.models.UserPrivate;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class SpotifyFragment extends Fragment implements PlaylistSpotifyAdapter.ItemClickListener {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.type)
    TextView type;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.selectedPlaylistLayout)
    LinearLayout selectedPlaylistLayout;
    @BindView(R.id.yourPlaylistRecyclerView)
    RecyclerView yourPlaylistRecyclerView;
    @BindView(R.id.recommendedPlaylistRecyclerView)
    RecyclerView recommendedPlaylistRecyclerView;
    @BindView(R.id.progressBar)
    GifView progressBar;

    /**
     * Both adapters must exist before showSelectedPlaylistView is called, because it calls hide or
     * showAll on each of them.
     */
    private PlaylistSpotifyAdapter yourPlaylistAdapter;
    private PlaylistSpotifyAdapter recommendedPlaylistAdapter;
    /**
     * Last playlist passed to either show method; the header click sends it, and it may be null.
     */
    private PlaylistSimple selectedPlaylist;

    /**
     * Request code used for every launch of SpotifyPlaylistActivity from this fragment.
     */
    public static int SELECTED_PLAYLIST_REQUEST_CODE = 1001;
    public static int SELECTED_PLAYLIST_RESULT_CODE = 1002;

    /**
     * Must be set before onCreateView runs for the heading view to be passed on.
     */
    private OnCreateViewCallback onCreateViewCallback;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_spotify, container, false);
        // Fills the @BindView fields; none of them can be used before this line.
        ButterKnife.bind(this, view);

        yourPlaylistRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recommendedPlaylistRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));

        // The playlist is read when the header is tapped, so the header always opens whichever
        // playlist was shown last.
        selectedPlaylistLayout.setOnClickListener(v -> {
            if (getActivity() != null) {
                Intent intent = new Intent(getActivity(), SpotifyPlaylistActivity.class);
                intent.putExtra("data", selectedPlaylist);
                getActivity().startActivityForResult(intent, SELECTED_PLAYLIST_REQUEST_CODE);
            }
        });

        // The spinner stays visible until the loaded lists are shown or a request finishes.
        progressBar.setVisibility(GifView.VISIBLE);

        if (onCreateViewCallback != null) {
            // Only the heading view is passed, and only when a callback was registered before the
            // view was created.
            onCreateViewCallback.viewCreated(view.findViewById(R.id.heading));
        }

        // Sends the "Update-Spotify-UI" local broadcast once the view is built and bound.
        if (getActivity() != null)
            LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(new Intent("Update-Spotify-UI"));

        return view;
    }

	public void setOnCreateViewCallback(OnCreateViewCallback onCreateViewCallback){
		this.onCreateViewCallback = onCreateViewCallback;
	}

    /**
     * Does nothing while the fragment has no activity. Fetches again when either shared list is
     * empty, so if the user has no playlists every call starts the full request chain.
     */
    public void initiateSpotifyPlaylists() {
        if (getActivity() == null)
            return;

        if (Spotify.recommendedPlaylist.isEmpty() || Spotify.yourPlaylist.isEmpty()) {
           getRecommendedPlaylists();
            return;
        }

		// This view's lists already have their adapters, so they are already showing and only the
		// spinner needs hiding. A view created again gets new lists with none.
		if (recommendedPlaylistRecyclerView.getAdapter() != null && yourPlaylistRecyclerView.getAdapter() != null) {
			progressBar.setVisibility(GifView.GONE);
			return;
		}

		// Adapters get the shared static lists themselves, not copies.
		yourPlaylistAdapter = new PlaylistSpotifyAdapter(getActivity(), Spotify.yourPlaylist, false);
		yourPlaylistAdapter.setClickListener(this);
		yourPlaylistRecyclerView.setAdapter(yourPlaylistAdapter);

		recommendedPlaylistAdapter = new PlaylistSpotifyAdapter(getActivity(), Spotify.recommendedPlaylist, true);
		recommendedPlaylistAdapter.setClickListener(this);
		recommendedPlaylistRecyclerView.setAdapter(recommendedPlaylistAdapter);

		// Called only after both adapters are set, since it uses both.
		showSelectedPlaylistView(Spotify.selectedPlaylist);

		progressBar.setVisibility(GifView.GONE);
	}

	/**
	 * Looks up the current user, then loads that user's playlists with the returned id; the
	 * spinner is hidden whether the lookup succeeds or fails.
	 */
	public void getPlaylists() {
		Spotify.getInstance().getService().getMe(new Callback<UserPrivate>() {
			@Override
			public void success(UserPrivate user, Response response) {
				progressBar.setVisibility(GifView.GONE);
				setUpPlaylists(user.id);
			}

			@Override
			public void failure(RetrofitError error) {
				progressBar.setVisibility(GifView.GONE);
				// network errors carry no response
				Log.e("HERE", error.getResponse() != null ? error.getResponse().getReason() : error.getMessage(), error);
			}
		});
	}

    /**
     * Replaces the shared user list with the items of the returned page only, then builds a new
     * adapter on it.
     */
    private void setUpPlaylists(String id) {
        Spotify.getInstance().getService().getPlaylists(id, new Callback<Pager<PlaylistSimple>>() {
            @Override
            public void success(Pager<PlaylistSimple> playlistSimplePager, Response response) {
                Spotify.yourPlaylist = new ArrayList<>(playlistSimplePager.items);
                yourPlaylistAdapter = new PlaylistSpotifyAdapter(getActivity(), Spotify.yourPlaylist, false);
                yourPlaylistAdapter.setClickListener(SpotifyFragment.this);
                yourPlaylistRecyclerView.setAdapter(yourPlaylistAdapter);
                // Both adapters exist now: the recommended one was set before this request.
                showSelectedPlaylistView(Spotify.selectedPlaylist);
            }

            @Override
            public void failure(RetrofitError error) {
                Log.e("HERE", error.getResponse() != null ? error.getResponse().getReason() : error.getMessage(), error);
            }
        });
    }

    /**
     * First step of the chain: loads the playlists for the fixed id passed here, and on success
     * moves on to getPlaylists.
     */
    private void getRecommendedPlaylists() {
        Spotify.getInstance().getService().getPlaylists("6e75pk0t4b0vmhxrvzccpiabz", new Callback<Pager<PlaylistSimple>>() {
            @Override
            public void success(Pager<PlaylistSimple> playlistSimplePager, Response response) {
                // The page's items go into a new list that becomes the shared recommended list.
                Spotify.recommendedPlaylist = new ArrayList<>(playlistSimplePager.items);
                recommendedPlaylistAdapter = new PlaylistSpotifyAdapter(getActivity(), Spotify.recommendedPlaylist, true);
                recommendedPlaylistAdapter.setClickListener(SpotifyFragment.this);
                recommendedPlaylistRecyclerView.setAdapter(recommendedPlaylistAdapter);

                getPlaylists();
            }

            @Override
            public void failure(RetrofitError error) {
                // On failure the chain stops here, so the user's playlists are not requested.
                progressBar.setVisibility(GifView.GONE);

				// an expired token is dropped so it gets requested again
				if (error.getResponse() != null && error.getResponse().getStatus() == 401) {
					AppComman.getInstance(getActivity()).setSpotifyToken(null);
				}
			}
        });
    }

    /**
     * With null, the header is hidden and both lists show every playlist. Otherwise the header is
     * filled in and the same playlist, matched by id, is collapsed out of both lists so it is not
     * shown twice.
     */
    public void showSelectedPlaylistView(PlaylistSimple playlistSimple) {
        selectedPlaylist = playlistSimple;

        if (selectedPlaylist == null) {
            selectedPlaylistLayout.setVisibility(View.GONE);
            recommendedPlaylistAdapter.showAll();
            yourPlaylistAdapter.showAll();
        } else {
            selectedPlaylistLayout.setVisibility(View.VISIBLE);

            title.setText(playlistSimple.name);
            type.setText(playlistSimple.owner.display_name);

            // With no images, the header keeps whatever image it last showed.
            if (playlistSimple.images != null && playlistSimple.images.size() > 0)
                Glide.with(this).load(playlistSimple.images.get(0).url).into(image);

            recommendedPlaylistAdapter.hide(playlistSimple);
            yourPlaylistAdapter.hide(playlistSimple);
        }
    }

    /**
     * Updates only the header, leaving whichever playlist the lists are hiding as it was.
     */
    public void showSelectedPlayListItemOnly(PlaylistSimple playlistSimple) {
        selectedPlaylist = playlistSimple;

        if (selectedPlaylist == null) {
            selectedPlaylistLayout.setVisibility(View.GONE);
        } else {
            selectedPlaylistLayout.setVisibility(View.VISIBLE);

            title.setText(playlistSimple.name);
            type.setText(playlistSimple.owner.display_name);

            if (playlistSimple.images != null && playlistSimple.images.size() > 0)
                Glide.with(this).load(playlistSimple.images.get(0).url).into(image);
        }
    }

    /**
     * The activity starts the request, so the result goes to the activity's onActivityResult and
     * not to this fragment's.
     */
    @Override
    public void onItemClick(View view, PlaylistSimple playlistSimple) {
        if (getActivity() != null) {
            Intent intent = new Intent(getActivity(), SpotifyPlaylistActivity.class);
            intent.putExtra("data", playlistSimple);
            getActivity().startActivityForResult(intent, SELECTED_PLAYLIST_REQUEST_CODE);
        }
    }
}
