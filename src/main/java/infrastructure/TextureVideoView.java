/*
 * setVideoPath creates one MediaPlayer, or resets the existing one, and prepares it
 * asynchronously. The surface is attached then if the texture already exists, or later in
 * onSurfaceTextureAvailable. isPrepared and startWhenPrepared carry state between calls: start()
 * records the request and plays at once only when the video is prepared, and the prepared callback
 * plays it when start came first. Detaching from the window releases the player, and a later
 * setVideoPath builds a new one.
 */
package infrastructure;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;

import java.io.IOException;

/**
 * Plays one video file or URL through a MediaPlayer onto this TextureView. start() before the
 * video is prepared starts it as soon as it is.
 */
public class TextureVideoView extends TextureView implements TextureView.SurfaceTextureListener {

    private MediaPlayer mediaPlayer;
    private MediaPlayer.OnPreparedListener onPreparedListener;
    /**
     * isPrepared keeps start, pause and isPlaying from reaching the player before preparation;
     * startWhenPrepared is the pending start request.
     */
    private boolean isPrepared, startWhenPrepared;

    public TextureVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSurfaceTextureListener(this);
    }

    public void setVideoPath(String path) throws IOException {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    isPrepared = true;
                    if (onPreparedListener != null) {
                        onPreparedListener.onPrepared(mp);
                    }
                    if (startWhenPrepared) {
                        mp.start();
                    }
                }
            });
        } else {
            // reset returns the existing player to idle so that a new data source can be set.
            mediaPlayer.reset();
        }
        // Cleared before preparing, so a start() that comes before onPrepared waits instead of
        // calling the player early.
        isPrepared = false;
        mediaPlayer.setDataSource(path);
        if (isAvailable()) {
            // If the texture is not there yet, onSurfaceTextureAvailable attaches it when it
            // arrives.
            mediaPlayer.setSurface(new Surface(getSurfaceTexture()));
        }
        mediaPlayer.prepareAsync();
    }

    public void setOnPreparedListener(MediaPlayer.OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void start() {
        startWhenPrepared = true;
        // Before any setVideoPath, isPrepared is false, so a null player is never touched here.
        if (isPrepared) {
            mediaPlayer.start();
        }
    }

    public void pause() {
        startWhenPrepared = false;
        // Before preparation, pause only cancels the pending start.
        if (isPlaying()) {
            mediaPlayer.pause();
        }
    }

    public boolean isPlaying() {
        return isPrepared && mediaPlayer.isPlaying();
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        if (mediaPlayer != null) {
            mediaPlayer.setSurface(new Surface(surface));
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Returning true lets the TextureView release the SurfaceTexture itself.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mediaPlayer != null) {
            // Released and cleared together, so setVideoPath after reattaching creates a fresh
            // player.
            mediaPlayer.release();
            mediaPlayer = null;
            isPrepared = false;
        }
    }
}
