package infrastructure;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Passes a download-success broadcast on to the listener given at construction.
 */
public class ImageResultReceiver extends BroadcastReceiver {
    /**
     * Listener notified when a download finishes.
     */
    private ImageDownloadListener imageDownloadListener;

    /**
     * Instantiates a new image result receiver.
     */
    public ImageResultReceiver () {
    }

    /**
     * Image result receiver
     *
     * @param imageDownloadListener the download listener
     */
    public ImageResultReceiver(ImageDownloadListener imageDownloadListener) {
        this.imageDownloadListener = imageDownloadListener;
    }

    /**
     * On receive
     *
     * @param context called context
     * @param intent  calling intent
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        // Only the download action is handled; all other actions are ignored.
        if (intent.getAction().equals(Constants.INTENT_FILTER)) {
           // A missing position extra becomes 0.
           int position= intent.getIntExtra("position",0);
            // The "videoUrl" extra is passed on to the listener.
            String videoUrl = intent.getStringExtra("videoUrl");

            imageDownloadListener.onDownloadSuccess(position,videoUrl);
        }
    }
}
