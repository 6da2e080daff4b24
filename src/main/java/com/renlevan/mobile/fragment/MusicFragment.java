/*
 * Shows the device's external audio files in a list and plays them through one MediaPlayer, with a
 * player panel that slides over the list. onCreateView binds the views, queries MediaStore into a
 * cursor and fetches or creates the player held by AppComman. List taps, the previous, next and
 * play buttons and track completion all lead to playSong, which reads the file path at a cursor
 * position and restarts the player. The cursor, count and currentSongIndex are shared by these
 * handlers and by the adapter, which reads its rows from the same cursor. Once a song starts, a
 * Handler task refreshes the seek bar and time labels every 100 ms, pausing while the user drags
 * the bar.
 */
package com.renlevan.mobile.fragment;

import android.content.Context;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.snackbar.Snackbar;
import com.renlevan.mobile.R;
import com.renlevan.mobile.musicplayer.Utilities;

import infrastructure.AppComman;

import java.io.IOException;
import java.util.Random;

public class MusicFragment extends Fragment implements MediaPlayer.OnCompletionListener, SeekBar.OnSeekBarChangeListener {

    /**
     * count holds the cursor's row count and serves as the adapter size and the wrap bound for
     * navigation; music_column_index is a scratch column index that several methods overwrite.
     */
    int count, music_column_index;
    /**
     * Cursor position of the current song; the navigation handlers keep it within 0..count-1 by
     * wrapping at both ends.
     */
    private int currentSongIndex = 0;
    MediaPlayer mMediaPlayer;
    ListView musiclist;
    @BindView(R.id.musicPlayerLayout)
    RelativeLayout musicPlayerLayout;
    @BindView(R.id.previous)
    ImageView previous;
    @BindView(R.id.previousSmall)
    ImageView previousSmall;
    @BindView(R.id.next)
    ImageView next;
    @BindView(R.id.nextSmall)
    ImageView nextSmall;
    @BindView(R.id.play)
    ImageView play;
    @BindView(R.id.playSmall)
    ImageView playSmall;
    @BindView(R.id.shuffleBtn)
    ImageView shuffleBtn;
    @BindView(R.id.repeatBtn)
    ImageView repeatBtn;
    @BindView(R.id.volumeSeekBar)
    SeekBar volumeSeekBar;
    @BindView(R.id.musicSeekBar)
    SeekBar musicSeekBar;
    @BindView(R.id.songCurrentDurationLabel)
    TextView songCurrentDurationLabel;
    @BindView(R.id.songTotalDurationLabel)
    TextView songTotalDurationLabel;
    Cursor musiccursor;
    @BindView(R.id.music_box)
    RelativeLayout music_box;
    @BindView(R.id.song_title)
    TextView song_title;
    @BindView(R.id.song_title2)
    TextView song_title2;
    @BindView(R.id.song_album)
    TextView song_album;
    /**
     * A Handler built with no Looper argument uses the Looper of the thread that constructs the
     * fragment, and the progress task runs there.
     */
    private Handler mHandler = new Handler();
    private Utilities utils;
    /**
     * Only the two toggle handlers change isShuffle and isRepeat, and turning either one on turns
     * the other off, so at most one is true.
     */
    private boolean isShuffle = false;
    private boolean isRepeat = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.music_layout, container, false);
        ButterKnife.bind(this, view);
        // Must run before the next two lines, since it sets mMediaPlayer, which
        // setOnCompletionListener needs. utils is only read by the progress task and the seek
        // handler, which run only after playback starts or after a touch.
        init_phone_music_grid(view);
        musicSeekBar.setOnSeekBarChangeListener(this);
        mMediaPlayer.setOnCompletionListener(this);
        utils = new Utilities();
        return view;
    }

    /**
     * Loads the track list and prepares the player. count has to be set before the adapter is
     * attached, because getCount returns it.
     */
    private void init_phone_music_grid(View view) {
        System.gc();
        String[] proj = {MediaStore.Audio.Media._ID, MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.DISPLAY_NAME, MediaStore.Audio.AudioColumns.ARTIST, MediaStore.Audio.Media.SIZE};
        // The projection holds DATA for the playback path and DISPLAY_NAME and ARTIST for the list
        // and header text. The cursor of an earlier view is closed first.
        if (musiccursor != null) {
            musiccursor.close();
        }
        // No selection or sort order is given, so every external audio row comes back in the
        // provider's order; row positions are the song indices used throughout.
        musiccursor = getContext().getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, proj, null, null, null);
        count = musiccursor.getCount();
        musiclist = view.findViewById(R.id.PhoneMusicList);
        musiclist.setAdapter(new MusicAdapter(getContext()));
        musiclist.setOnItemClickListener(musicgridlistener);
        // The player comes from AppComman if one is stored there; otherwise a new one is created
        // and stored, so later lookups return the same instance.
        mMediaPlayer = AppComman.getInstance(getContext()).getMediaPlayer();
        if (mMediaPlayer == null) {
            mMediaPlayer = new MediaPlayer();
            AppComman.getInstance(getContext()).setMediaPlayer(mMediaPlayer);
        }
    }

    @OnClick(R.id.musicList)
    void setMusiclist() {
        // Hides the player panel and plays the slide-down animation; setMusic_box below is the
        // reverse and shows it again.
        Animation slideDown = AnimationUtils.loadAnimation(getContext(), R.anim.slide_out_down);
        musicPlayerLayout.setVisibility(View.GONE);
        musicPlayerLayout.startAnimation(slideDown);
    }

    @OnClick(R.id.music_box)
    void setMusic_box() {
        Animation slideUp = AnimationUtils.loadAnimation(getContext(), R.anim.slide_in_up);
        musicPlayerLayout.setVisibility(View.VISIBLE);
        musicPlayerLayout.startAnimation(slideUp);
    }

    private AdapterView.OnItemClickListener musicgridlistener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView parent, View view, int position, long id) {
            System.gc();
            // Moves the cursor to the tapped row and records it as the current song; playSong
            // repeats the column lookup and the move itself.
            music_column_index = musiccursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA);
            musiccursor.moveToPosition(position);
            musiccursor.getString(music_column_index);
            currentSongIndex = position;
            playSong(currentSongIndex);
        }
    };

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        // Repeat is checked before shuffle. Shuffle picks a uniform index in 0..count-1, which may
        // be the song that just ended. Otherwise the next row plays, wrapping at the end: with
        // count 5, index 4 moves to 0.
        if (isRepeat) {
            playSong(currentSongIndex);
        } else if (isShuffle) {
            Random rand=new Random();
            currentSongIndex =rand.nextInt(count);
            playSong(currentSongIndex);
        } else {
            if (currentSongIndex < (count - 1)) {
                playSong(currentSongIndex + 1);
                currentSongIndex = currentSongIndex + 1;
            } else {
                playSong(0);
                currentSongIndex = 0;
            }
        }
    }

    /**
     * Plays the row at Index. prepare() is synchronous, so the calling thread waits while the file
     * is opened. If an exception is caught, the stack trace is printed and the labels and icons
     * stay as they were, but callers still update currentSongIndex after this returns.
     */
    public void playSong(int Index) {
        try {
            music_column_index = musiccursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA);
            musiccursor.moveToPosition(Index);
            String filePath = musiccursor.getString(music_column_index);
            // setDataSource is only allowed in the idle state, and reset returns the player there
            // from whatever song was loaded before.
            mMediaPlayer.reset();
            mMediaPlayer.setDataSource(filePath);
            mMediaPlayer.prepare();
            mMediaPlayer.start();
            song_title.setText(musiccursor.getString(musiccursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DISPLAY_NAME)));
            song_title2.setText(musiccursor.getString(musiccursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DISPLAY_NAME)));
            song_album.setText(musiccursor.getString(musiccursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.ARTIST)));
            play.setImageResource(R.drawable.pause);
            playSmall.setImageResource(R.drawable.pause);
            musicSeekBar.setProgress(0);
            // A maximum of 100 lets the bar show the percentage that the progress task writes into
            // it.
            musicSeekBar.setMax(100);
            updateProgressBar();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.previousSmall, R.id.previous})
    void setPreviousSmall() {
        // Wraps backwards: at index 0 with count 5, the song at index 4 plays.
        if (currentSongIndex > 0) {
            playSong(currentSongIndex - 1);
            currentSongIndex = currentSongIndex - 1;
        } else {
            playSong(count - 1);
            currentSongIndex = count - 1;
        }
    }

    @OnClick({R.id.next, R.id.nextSmall})
    void setNextSmall() {
        // Wraps forwards: the last index goes back to 0.
        if (currentSongIndex < (count - 1)) {
            playSong(currentSongIndex + 1);
            currentSongIndex = currentSongIndex + 1;
        } else {
            playSong(0);
            currentSongIndex = 0;
        }
    }

    @OnClick({R.id.play, R.id.playSmall})
    void setPlaySmall() {
        // Toggles based on the player's real state rather than a flag. The large button shows
        // play_big when paused, but both buttons use the same pause icon while playing.
        if (mMediaPlayer.isPlaying()) {
            if (mMediaPlayer != null) {
                mMediaPlayer.pause();
                playSmall.setImageResource(R.drawable.play);
                play.setImageResource(R.drawable.play_big);
            }
        } else {
            if (mMediaPlayer != null) {
                mMediaPlayer.start();
                playSmall.setImageResource(R.drawable.pause);
                play.setImageResource(R.drawable.pause);
            }
        }
    }

    @OnClick(R.id.repeatBtn)
    void setRepeatBtn() {
        // Turning repeat on also clears shuffle and its icon; turning it off leaves shuffle as it
        // was.
        if (isRepeat) {
            isRepeat = false;
            Snackbar.make(musicPlayerLayout, "Repeat is OFF", Snackbar.LENGTH_SHORT).show();
            repeatBtn.setImageResource(R.drawable.repeat_unselected);
        } else {
            isRepeat = true;
            Snackbar.make(musicPlayerLayout, "Repeat is ON", Snackbar.LENGTH_SHORT).show();
            isShuffle = false;
            repeatBtn.setImageResource(R.drawable.repeat_selected);
            shuffleBtn.setImageResource(R.drawable.shuffle_unselected);
        }
    }

    @OnClick(R.id.shuffleBtn)
    void setShuffleBtn() {
        // Mirrors setRepeatBtn: turning shuffle on clears repeat and resets the repeat icon.
        if (isShuffle) {
            isShuffle = false;
            Snackbar.make(musicPlayerLayout, "Shuffle is OFF", Snackbar.LENGTH_SHORT).show();
            shuffleBtn.setImageResource(R.drawable.shuffle_unselected);
        } else {
            isShuffle = true;
            Snackbar.make(musicPlayerLayout, "Shuffle is ON", Snackbar.LENGTH_SHORT).show();
            isRepeat = false;
            shuffleBtn.setImageResource(R.drawable.shuffle_selected);
            repeatBtn.setImageResource(R.drawable.repeat_unselected);
        }
    }

    /**
     * Schedules the first refresh 100 ms from now; the task posts itself again after each run.
     */
    public void updateProgressBar() {
        mHandler.postDelayed(mUpdateTimeTask, 100);
    }

    // Refreshes the time labels and the seek bar every 100 ms
    private Runnable mUpdateTimeTask = new Runnable() {
        public void run() {
            // Both values are in milliseconds. Utilities formats the labels and turns them into a
            // 0..100 percentage. Because the task always reposts itself, it keeps running until
            // removeCallbacks is called.
            long totalDuration = mMediaPlayer.getDuration();
            long currentDuration = mMediaPlayer.getCurrentPosition();
            songTotalDurationLabel.setText("" + utils.milliSecondsToTimer(totalDuration));
            songCurrentDurationLabel.setText("" + utils.milliSecondsToTimer(currentDuration));
            int progress = utils.getProgressPercentage(currentDuration, totalDuration);
            musicSeekBar.setProgress(progress);
            mHandler.postDelayed(this, 100);
        }
    };

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Stops the refresh during a drag so the task does not move the thumb away from the user's
        // finger.
        mHandler.removeCallbacks(mUpdateTimeTask);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Converts the released percentage back to milliseconds through Utilities, seeks, and then
        // restarts the refresh loop.
        mHandler.removeCallbacks(mUpdateTimeTask);
        int totalDuration = mMediaPlayer.getDuration();
        int currentPosition = utils.progressToTimer(seekBar.getProgress(), totalDuration);
        mMediaPlayer.seekTo(currentPosition);
        updateProgressBar();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The task is removed before release; otherwise a pending run would query a released
        // player.
        mHandler.removeCallbacks(mUpdateTimeTask);
        // This is the player fetched from or stored in AppComman, so it is cleared there too and
        // the next screen creates a new one.
        if (mMediaPlayer != null) {
            // Releases the shared player, so playback stops when the fragment is destroyed.
            mMediaPlayer.release();
            AppComman.getInstance(getContext()).setMediaPlayer(null);
        }
        if (musiccursor != null) {
            musiccursor.close();
        }

    }

    /**
     * One row for each cursor row. getItem and getItemId both return the position itself rather
     * than any stored data.
     */
    public class MusicAdapter extends BaseAdapter {

        private Context mContext;
        LayoutInflater inflater;

        public MusicAdapter(Context mcontext) {
            mContext = mcontext;
            inflater = LayoutInflater.from(mcontext);
        }

        @Override
        public int getCount() {
            return count;
        }

        @Override
        public Object getItem(int i) {
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {
            System.gc();
            TextView txt = new TextView(mContext.getApplicationContext());
            MyViewHolder holder;
            if (view == null) {
                view = inflater.inflate(R.layout.music_row, viewGroup, false);
                holder = new MyViewHolder(view);
                view.setTag(holder);
            } else {
                holder = (MyViewHolder) view.getTag();
            }
            music_column_index = musiccursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DISPLAY_NAME);
            musiccursor.moveToPosition(position);
            holder.songTitle.setText(musiccursor.getString(music_column_index));
            holder.songAlbum.setText(musiccursor.getString(musiccursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.ARTIST)));
            return view;
        }

        /**
         * Caches the row's child views so a recycled row does not repeat its findViewById calls.
         */
        private class MyViewHolder {
            TextView songTitle, songAlbum;
            SimpleDraweeView songImage;

            public MyViewHolder(View item) {

                songTitle = item.findViewById(R.id.song_title);
                songAlbum = item.findViewById(R.id.song_album);
                songImage = item.findViewById(R.id.song_image);
            }
        }

    }

}
