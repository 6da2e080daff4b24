/*
 * Stacks a video view and a thumbnail in one frame and switches which is seen. play hides the
 * thumbnail only from the prepared callback, so the thumbnail covers the view until frames can
 * show. Any exception while starting leaves the thumbnail shown, and stop pauses and shows it
 * again.
 */
package com.renlevan.mobile.aah_lib;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import infrastructure.TextureVideoView;

/**
 * A video with its thumbnail laid over it. The thumbnail shows until the video is prepared and
 * again once it stops.
 */
public class AAH_VideoImage extends FrameLayout {

    private TextureVideoView videoView;
    private ImageView imageView;

    public AAH_VideoImage(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Built in code with no attributes, so XML attributes given to this frame are not passed
        // to the video view.
        videoView = new TextureVideoView(context, null);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Added after the video view, so the frame draws it on top and it hides the video while
        // visible.
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public ImageView getImageView() {
        return imageView;
    }

    /**
     * Plays the file or URL muted and looping.
     */
    void play(String path) {
        try {
            // The listener is set before the path, so it is in place before preparing can begin.
            videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.setLooping(true);
                    mp.setVolume(0f, 0f);
                    // INVISIBLE rather than GONE keeps the thumbnail's size in the layout.
                    imageView.setVisibility(INVISIBLE);
                }
            });
            videoView.setVideoPath(path);
            videoView.start();
        } catch (Exception e) {
            // When starting throws, the thumbnail stays up in place of the video.
            imageView.setVisibility(VISIBLE);
        }
    }

    void stop() {
        videoView.pause();
        imageView.setVisibility(VISIBLE);
    }
}
