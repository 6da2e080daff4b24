/*
 * A TextureVideoView with play and stop. play sets a prepared listener that turns on looping and
 * then calls back, and stop only pauses.
 */
package com.renlevan.mobile.autoplayvideo;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;

import infrastructure.TextureVideoView;

/**
 * A looping video that tells its listener once it is prepared to play.
 */
public class VideoView extends TextureVideoView {

    public interface OnPreparedListener {
        void onPrepared();
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The listener must not be null, because it is called without a check once the video is
     * prepared.
     */
    public void play(final OnPreparedListener listener) {
        setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.setLooping(true);
                // Looping is set before the callback, so the caller sees a video that will already
                // repeat.
                listener.onPrepared();
            }
        });
        start();
    }

    /**
     * Pauses rather than releasing, so the view keeps its video.
     */
    public void stop() {
        pause();
    }
}
