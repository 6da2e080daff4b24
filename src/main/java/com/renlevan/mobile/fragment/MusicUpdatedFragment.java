/*
 * Lists music from the device's media store in a ListView and plays a tapped track through one
 * MediaPlayer shared via AppComman, so the player and the playing row carry over to a new fragment
 * instance. Once storage permission is held, a CursorLoader queries the store and hands its cursor
 * to the adapter. The adapter calls onPlayPauseClick with a row position, which reads that row's
 * file path and toggles or switches playback. When a track completes, the next row plays, wrapping
 * to the first. The shared playing position, previousPosition and the adapter's selected row have
 * to be kept in step.
 */
package com.renlevan.mobile.fragment;

import android.Manifest;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renlevan.mobile.R;
import com.renlevan.mobile.activity.MusicActivity;
import com.renlevan.mobile.adapter.MusicUpdateAdapter;
import com.renlevan.mobile.spotify.interfaces.OnCreateViewCallback;

import infrastructure.AppComman;

import java.io.IOException;

public class MusicUpdatedFragment extends Fragment implements MediaPlayer.OnCompletionListener, LoaderManager.LoaderCallbacks<Cursor> {

    public static final String TAG = MusicUpdatedFragment.class.getSimpleName();
    @BindView(R.id.lv_audio)  ListView listView;
    @BindView(R.id.heading)  TextView heading;
    @BindView(R.id.layout_empty_view)  View emptyView;
    private MusicUpdateAdapter musicUpdateAdapter;
    private MediaPlayer mMediaPlayer = null;
    /**
     * Row last started or toggled; -1 means none, so the first click on any row takes the switch
     * branch in playPauseSong.
     */
    private int previousPosition = -1;
    /**
     * Row count from the last non-empty load; onCompletion uses it to decide when to wrap to row
     * 0.
     */
    private int musicCount = 0;
    private View view;

    private OnCreateViewCallback onCreateViewCallback;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.fragment_music_layout, container, false);
        ButterKnife.bind(this, fragmentView);

        // The adapter must exist before initMediaPlayer, which may mark a row as selected and
        // playing on it.
        musicUpdateAdapter = new MusicUpdateAdapter(getActivity(), this);
        listView.setAdapter(musicUpdateAdapter);

        initMediaPlayer();

        // When hosted in MusicActivity the heading is hidden and permission is requested; the
        // answer arrives in onRequestPermissionsResult.
        if (getActivity() instanceof MusicActivity) {
            heading.setVisibility(View.GONE);
            loadMusic();
        }

        // With permission already held the loader starts here, otherwise only after the grant;
        // both places use id 1, so a second initLoader call reuses the existing loader.
        if (isPermissionGranted()) {
            getLoaderManager().initLoader(1, null, this);
        }

        this.view = fragmentView;

        if (onCreateViewCallback != null) {
            onCreateViewCallback.viewCreated(fragmentView.findViewById(R.id.heading));
        }
        return fragmentView;
    }

    public void setOnCreateViewCallback(OnCreateViewCallback callback) {
        this.onCreateViewCallback = callback;
    }

    public void onPlayPauseClick(int position) {
        // getItem returns the adapter's cursor, which is moved to the row before the DATA column,
        // holding the file path, is read.
        Cursor data = (Cursor) musicUpdateAdapter.getItem(position);
        int data_idx = data.getColumnIndex(MediaStore.Audio.Media.DATA);
        data.moveToPosition(position);
        String audioPath = data.getString(data_idx);
        playPauseSong(audioPath, position);
    }

    /**
     * Reuses the player stored in AppComman or creates and stores a new one; a reused player that
     * is still playing has its saved row restored as selected and playing in the adapter.
     */
    private void initMediaPlayer() {
        mMediaPlayer = AppComman.getInstance(getActivity()).getMediaPlayer();

        if (mMediaPlayer == null) {
            mMediaPlayer = new MediaPlayer();
            mMediaPlayer.setOnCompletionListener(this);
            AppComman.getInstance(getActivity()).setMediaPlayer(mMediaPlayer);
        } else {
            // A shared player kept from an earlier fragment reports its completions here now.
            mMediaPlayer.setOnCompletionListener(this);
            if (mMediaPlayer.isPlaying()) {
                previousPosition = AppComman.getInstance(getActivity()).getMPPlayingPosition();
                musicUpdateAdapter.setSelectedPosition(previousPosition);
                musicUpdateAdapter.setPlaying(true);
                musicUpdateAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public Loader<Cursor> onCreateLoader (int id, Bundle args) {
        return getCursorLoader();
    }

    @Override
    public void onLoadFinished (Loader<Cursor> loader, Cursor data) {
        // moveToNext on a fresh cursor fails only when it has no rows, so both a null and an empty
        // result show the empty view and leave the adapter's cursor unchanged.
        if (data == null || ! data.moveToNext()) {
            listView.setEmptyView(emptyView);
        } else {
            musicCount = data.getCount();
            musicUpdateAdapter.swapCursor(data);
        }
    }

    @Override
    public void onLoaderReset (Loader<Cursor> loader) {
        // Removes the cursor from the adapter when the loader's data is no longer valid.
        musicUpdateAdapter.swapCursor(null);
    }

    private Loader<Cursor> getCursorLoader() {
        String[] projection = new String[] {
            MediaStore.Audio.Media._ID,
            MediaStore.Audio.Media.DISPLAY_NAME,
            MediaStore.Audio.Media.ARTIST,
            MediaStore.Audio.Media.ALBUM_ID,
            MediaStore.Audio.Media.ALBUM,
            MediaStore.Audio.Media.DATA,
            MediaStore.Audio.Media.TITLE
                };

        // Keeps only music rows of type audio/mpeg longer than 10000 ms (10 seconds); results are
        // sorted by title ascending with localized collation.
        String selection = MediaStore.Audio.Media.IS_MUSIC + " != 0 AND " +
                MediaStore.Audio.Media.MIME_TYPE + "= 'audio/mpeg' AND " +
                MediaStore.Audio.Media.DURATION + " > "+10000;

        return new CursorLoader (
            getActivity(),
            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
            projection,
            selection,
            null,
            MediaStore.Audio.Media.TITLE + " COLLATE LOCALIZED " + "ASC");
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        musicUpdateAdapter.setSelectedPosition(-1);
        AppComman.getInstance(getActivity()).setMPPlayingPosition(-1);

        // Move on to the next track, wrapping around to the first one
        try {
            // Example: with musicCount 5 and previousPosition 3, row 4 plays next; with
            // previousPosition 4, row 0 plays. Cursor or player exceptions here are only printed.
            if (previousPosition < musicCount-1) {
                onPlayPauseClick(previousPosition+1);
            } else {
                onPlayPauseClick(0);
                previousPosition = 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void playPauseSong(String audioPath, int position) {
        if (mMediaPlayer == null) {
            initMediaPlayer();
        }

        try {
            // Same row: a playing track is stopped and its player released, while a stopped one
            // starts again from the beginning. A different row is recorded and started.
            if (previousPosition == position) {
                if (mMediaPlayer.isPlaying()) {
                    stopMusic();
                } else {
                    startMusic(audioPath, position);
                }
            } else {
                previousPosition = position;
                startMusic(audioPath, position);
            }

            // Redraws the rows so the selection and playing state set above show up.
            musicUpdateAdapter.notifyDataSetChanged();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            // Drops the player, here and in AppComman, and retries once; the retry goes through
            // initMediaPlayer because the field is now null, and gets a new player.
            mMediaPlayer = null;
            AppComman.getInstance(getActivity()).setMediaPlayer(null);
            playPauseSong(audioPath, position);
            e.printStackTrace();
        }
    }

    /**
     * Releases the player and clears it here and in AppComman, so the next playPauseSong builds a
     * fresh one through initMediaPlayer; the adapter is marked not playing even if stop throws.
     */
    private void stopMusic() {
        try {
            if(mMediaPlayer!=null) {
                mMediaPlayer.stop();
                mMediaPlayer.release();
                mMediaPlayer = null;
                AppComman.getInstance(getActivity()).setMediaPlayer(mMediaPlayer);
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        musicUpdateAdapter.setPlaying(false);
    }

    /**
     * Position and selection are recorded before the player is touched, so after an IOException
     * they stay set while the adapter is not marked playing; prepare blocks the calling thread
     * until the file is ready.
     */
    private void startMusic(String audioPath, int position) {
        try {
            AppComman.getInstance(getActivity()).setMPPlayingPosition(position);
            musicUpdateAdapter.setSelectedPosition(position);

            mMediaPlayer.reset();
            mMediaPlayer.setDataSource(audioPath);
            mMediaPlayer.prepare();
            mMediaPlayer.start();

            musicUpdateAdapter.setPlaying(true);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void loadMusic() {
        requestGalleryPermission();
    }

    private void requestGalleryPermission() {
        if (!isPermissionGranted()) {
            requestPermissions(
                new String[] {Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE},
                1 );   }
    }

    private boolean isPermissionGranted() {
        // Below API 23 permissions are granted at install, so this is true; from API 23 the
        // fragment must be attached and both read and write must be granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return (getActivity() != null)
                && (getActivity().checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
                && (getActivity().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
        }

        return true;
    }

    @Override
    public void onRequestPermissionsResult (int requestCode, String[] permissions, int[] grantResults) {
        // The loader starts only when both permissions come back granted in the order requested;
        // the request code is not checked.
        if (permissions.length >= 2 && grantResults.length >= 2
            && permissions[0].equals(Manifest.permission.READ_EXTERNAL_STORAGE)
            && grantResults[0] == PackageManager.PERMISSION_GRANTED
            && permissions[1].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
            getLoaderManager().initLoader(1, null, this);
        }
    }
}
