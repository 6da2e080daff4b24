/*
 * Fills song rows from a MediaStore audio cursor: each row shows the title and album, album art
 * looked up by album ID, and a play or pause icon. The constructor passes no cursor, so the list
 * stays empty until one is supplied; newView builds and caches each row's views and bindView
 * refills them for the cursor's current row. Playback is handled by the fragment: tapping a row's
 * icon reports that row's cursor position to it. The pause icon appears only on the row whose
 * position matches the one given to setSelectedPosition, and only while setPlaying(true) holds.
 */
package com.renlevan.mobile.adapter;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cursoradapter.widget.CursorAdapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.renlevan.mobile.R;
import com.renlevan.mobile.fragment.MusicUpdatedFragment;

import java.io.File;

public class MusicUpdateAdapter extends CursorAdapter {

    private final LayoutInflater inflater;
    private final MusicUpdatedFragment fragment;
    private Context mContext;
    /**
     * Cursor position of the row shown as selected; -1 matches no row, because row positions start
     * at 0.
     */
    private int selectedPosition = -1;
    private boolean isPlaying = false;

    public MusicUpdateAdapter(Context context, MusicUpdatedFragment fragment) {
        // The null cursor leaves the adapter empty until a cursor is swapped in; the true flag
        // turns on auto-requery.
        super(context, null, true);
        mContext = context;
        this.inflater = LayoutInflater.from(context);
        this.fragment = fragment;
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        View view = inflater.inflate(R.layout.music_row, null);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        myViewHolder.songTitle = view.findViewById(R.id.song_title);
        myViewHolder.songAlbum = view.findViewById(R.id.song_album);
        myViewHolder.songImage = view.findViewById(R.id.song_image);
        myViewHolder.iv_play_pause = view.findViewById(R.id.iv_play_pause);
        // Storing the holder as the row's tag lets bindView reuse the found child views instead of
        // searching the row on every bind.
        view.setTag(myViewHolder);

        return view;
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        MyViewHolder myViewHolder = (MyViewHolder) view.getTag();
        // getColumnIndexOrThrow throws IllegalArgumentException if the cursor was queried without
        // the TITLE, ALBUM or ALBUM_ID column.
        String songTitle = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.TITLE));
        String songAlbum = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM));
        int albumId = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM_ID));
        myViewHolder.songTitle.setText(songTitle);
        myViewHolder.songAlbum.setText(songAlbum);

        Uri albumArtUri = getAlbumArt(albumId);
        if (albumArtUri != null) {
            myViewHolder.songImage.setImageURI(albumArtUri);
        } else {

            Uri imageUri = Uri.parse("res:///" + R.drawable.music_placeholder);
            myViewHolder.songImage.setImageURI(imageUri);
        }

        // Both checks are needed: a paused song keeps its selected position but still shows the
        // play icon.
        if (selectedPosition == cursor.getPosition() && isPlaying) {

            myViewHolder.iv_play_pause.setImageResource(R.drawable.icn_pause_music);
        } else {

            myViewHolder.iv_play_pause.setImageResource(R.drawable.icn_play_songs_copy_2);
        }

        // The listener reads the position from this tag at click time, so it reports the cursor
        // position written by the latest bind of this recycled row.
        myViewHolder.iv_play_pause.setTag(cursor.getPosition());
        myViewHolder.iv_play_pause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int clickedPosition = (int) view.getTag();
                fragment.onPlayPauseClick(clickedPosition);
            }
        });
    }

    /**
     * Queries the albums table for the row whose _ID equals albumId and turns its ALBUM_ART path
     * into a file URI. It returns null when the query yields no cursor, when no row matches, or
     * when the art path is null; bindView then shows the placeholder. The cursor is closed in both
     * the found and the not-found branches.
     */
    private Uri getAlbumArt(int albumId) {
        Uri albumArtUri = null;
        String albumArtPath = null;
        String[] projection = {MediaStore.Audio.Albums._ID, MediaStore.Audio.Albums.ALBUM_ART};
        String selection = MediaStore.Audio.Albums._ID + "=?";
        String[] selectionArgs = {String.valueOf(albumId)};

        Cursor cursor = mContext.getContentResolver().query(
                MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI,
                projection,
                selection,
                selectionArgs,
                null);

        if (cursor != null && cursor.moveToFirst()) {
            int columnIndex = cursor.getColumnIndex(MediaStore.Audio.Albums.ALBUM_ART);
            albumArtPath = cursor.getString(columnIndex);
            cursor.close();
        } else if (cursor != null) {
            cursor.close();
        }

        if (albumArtPath != null) {
            File albumArtFile = new File(albumArtPath);
            albumArtUri = Uri.fromFile(albumArtFile);
        }

        return albumArtUri;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    public void setPlaying(boolean isPlaying) {
        this.isPlaying = isPlaying;
    }

    /**
     * Caches the four child views of one song row so that binding does not repeat findViewById.
     */
    private class MyViewHolder {
        TextView songTitle;
        TextView songAlbum;
        SimpleDraweeView songImage;
        ImageView iv_play_pause;

        public MyViewHolder(View view) {
            songTitle = view.findViewById(R.id.song_title);
            songAlbum = view.findViewById(R.id.song_album);
            songImage = view.findViewById(R.id.song_image);
            iv_play_pause = view.findViewById(R.id.iv_play_pause);
        }
    }
}
