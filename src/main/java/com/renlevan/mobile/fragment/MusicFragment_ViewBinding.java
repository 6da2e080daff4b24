/*
 * Connects MusicFragment's view fields and click methods to the views of its inflated layout. The
 * constructor looks up each required id in the source view, casts the result into the fragment's
 * field, and for clickable views installs a debouncing listener that calls the fragment's handler.
 * previous and previousSmall both call setPreviousSmall, and the next and play pairs each share a
 * single handler in the same way. Each clickable view is also kept in a private field so that
 * unbind can remove its listener. unbind clears all bound fields and listeners, and it can only be
 * called once.
 */
package com.renlevan.mobile.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlevan.mobile.R;

public class MusicFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private MusicFragment target;

    /**
     * The clickable views are held only so unbind can reach them; the fragment fields are nulled
     * first.
     */
    private View viewMusicBox;

    private View viewPrevious;

    private View viewPreviousSmall;

    private View viewNext;

    private View viewNextSmall;

    private View viewPlay;

    private View viewPlaySmall;

    private View viewShuffleBtn;

    private View viewRepeatBtn;

    private View viewMusicList;

    /**
     * A missing required id, or a view of the wrong class, makes binding fail; the description
     * string names the field or method involved in the error.
     */
    public MusicFragment_ViewBinding(final MusicFragment target, View source) {
        this.target = target;

        View view;
        target.musicPlayerLayout = Utils.findRequiredViewAsType(source, R.id.musicPlayerLayout, "field 'musicPlayerLayout'", RelativeLayout.class);
        // music_box is both a field and a click target, so it is looked up once and the same view
        // is used for the cast and the listener.
        view = Utils.findRequiredView(source, R.id.music_box, "field 'music_box' and method 'setMusic_box'");
        target.music_box = Utils.castView(view, R.id.music_box, "field 'music_box'", RelativeLayout.class);
        viewMusicBox = view;
        // Through the debouncing base class, fast repeated clicks are dropped before they reach
        // setMusic_box.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setMusic_box();
            }
        });
        // previous and previousSmall are separate views that both call setPreviousSmall, so each
        // gets its own listener.
        view = Utils.findRequiredView(source, R.id.previous, "field 'previous' and method 'setPreviousSmall'");
        target.previous = Utils.castView(view, R.id.previous, "field 'previous'", ImageView.class);
        viewPrevious = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setPreviousSmall();
            }
        });
        view = Utils.findRequiredView(source, R.id.previousSmall, "field 'previousSmall' and method 'setPreviousSmall'");
        target.previousSmall = Utils.castView(view, R.id.previousSmall, "field 'previousSmall'", ImageView.class);
        viewPreviousSmall = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setPreviousSmall();
            }
        });
        // The next pair and the play pair below follow the same pattern, each pair sharing one
        // fragment method.
        view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'setNextSmall'");
        target.next = Utils.castView(view, R.id.next, "field 'next'", ImageView.class);
        viewNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setNextSmall();
            }
        });
        view = Utils.findRequiredView(source, R.id.nextSmall, "field 'nextSmall' and method 'setNextSmall'");
        target.nextSmall = Utils.castView(view, R.id.nextSmall, "field 'nextSmall'", ImageView.class);
        viewNextSmall = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setNextSmall();
            }
        });
        view = Utils.findRequiredView(source, R.id.play, "field 'play' and method 'setPlaySmall'");
        target.play = Utils.castView(view, R.id.play, "field 'play'", ImageView.class);
        viewPlay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setPlaySmall();
            }
        });
        view = Utils.findRequiredView(source, R.id.playSmall, "field 'playSmall' and method 'setPlaySmall'");
        target.playSmall = Utils.castView(view, R.id.playSmall, "field 'playSmall'", ImageView.class);
        viewPlaySmall = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setPlaySmall();
            }
        });
        view = Utils.findRequiredView(source, R.id.shuffleBtn, "field 'shuffleBtn' and method 'setShuffleBtn'");
        target.shuffleBtn = Utils.castView(view, R.id.shuffleBtn, "field 'shuffleBtn'", ImageView.class);
        viewShuffleBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setShuffleBtn();
            }
        });
        view = Utils.findRequiredView(source, R.id.repeatBtn, "field 'repeatBtn' and method 'setRepeatBtn'");
        target.repeatBtn = Utils.castView(view, R.id.repeatBtn, "field 'repeatBtn'", ImageView.class);
        viewRepeatBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setRepeatBtn();
            }
        });
        // The seek bars and text labels have no click method, so they are only assigned and no
        // view reference is kept for them.
        target.musicSeekBar = Utils.findRequiredViewAsType(source, R.id.musicSeekBar, "field 'musicSeekBar'", SeekBar.class);
        target.volumeSeekBar = Utils.findRequiredViewAsType(source, R.id.volumeSeekBar, "field 'volumeSeekBar'", SeekBar.class);
        target.songTotalDurationLabel = Utils.findRequiredViewAsType(source, R.id.songTotalDurationLabel, "field 'songTotalDurationLabel'", TextView.class);
        target.songCurrentDurationLabel = Utils.findRequiredViewAsType(source, R.id.songCurrentDurationLabel, "field 'songCurrentDurationLabel'", TextView.class);
        target.song_title = Utils.findRequiredViewAsType(source, R.id.song_title, "field 'song_title'", TextView.class);
        target.song_title2 = Utils.findRequiredViewAsType(source, R.id.song_title2, "field 'song_title2'", TextView.class);
        target.song_album = Utils.findRequiredViewAsType(source, R.id.song_album, "field 'song_album'", TextView.class);
        // musicList has no fragment field and is bound only for its click method, so only the
        // listener and the kept view are set up.
        view = Utils.findRequiredView(source, R.id.musicList, "method 'setMusiclist'");
        viewMusicList = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setMusiclist();
            }
        });
    }

    @Override
    public void unbind() {
        MusicFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields means the fragment no longer holds references to the destroyed
        // layout.
        target.musicPlayerLayout = null;
        target.music_box = null;
        target.previous = null;
        target.previousSmall = null;
        target.next = null;
        target.nextSmall = null;
        target.play = null;
        target.playSmall = null;
        target.shuffleBtn = null;
        target.repeatBtn = null;
        target.musicSeekBar = null;
        target.volumeSeekBar = null;
        target.songTotalDurationLabel = null;
        target.songCurrentDurationLabel = null;
        target.song_title = null;
        target.song_title2 = null;
        target.song_album = null;

        // Each listener is removed before its reference is dropped, so a later click on a view
        // that is still alive cannot call into the fragment.
        viewMusicBox.setOnClickListener(null);
        viewMusicBox = null;
        viewPrevious.setOnClickListener(null);
        viewPrevious = null;
        viewPreviousSmall.setOnClickListener(null);
        viewPreviousSmall = null;
        viewNext.setOnClickListener(null);
        viewNext = null;
        viewNextSmall.setOnClickListener(null);
        viewNextSmall = null;
        viewPlay.setOnClickListener(null);
        viewPlay = null;
        viewPlaySmall.setOnClickListener(null);
        viewPlaySmall = null;
        viewShuffleBtn.setOnClickListener(null);
        viewShuffleBtn = null;
        viewRepeatBtn.setOnClickListener(null);
        viewRepeatBtn = null;
        viewMusicList.setOnClickListener(null);
        viewMusicList = null;
    }
}
