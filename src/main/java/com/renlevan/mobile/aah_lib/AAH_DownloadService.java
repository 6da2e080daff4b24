/*
 * Downloads videos to a folder on the service's worker thread, one intent at a time. Each intent
 * gives either one "url" or a "urls" list, plus a "path" folder. downloadData writes each file and
 * records its absolute path in AAH_Utils under the URL. In the list case, every success is
 * announced by a broadcast with its position and URL. Other code can set the shared shouldContinue
 * flag to false to drop the next intent, and onDestroy sets it back to true.
 */
package com.renlevan.mobile.aah_lib;

import android.app.IntentService;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Date;

public class AAH_DownloadService extends IntentService {
    public static final int DOWNLOAD_SUCCESS = 2;
    public static final int DOWNLOAD_ERROR = 3;
    /**
     * Volatile because other threads write it while the worker thread reads it at the start of
     * each intent.
     */
    public static volatile boolean shouldContinue = true;
    public static volatile boolean isDownloading;

    public AAH_DownloadService() {
        super(AAH_DownloadService.class.getName());
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Checked once per intent, before any download, so a list already in progress runs to its
        // end.
        if (!shouldContinue){
            stopSelf();
            return;
        }

        String url = intent.getStringExtra("url");
        ArrayList<String> urls = intent.getStringArrayListExtra("urls");
        String path = intent.getStringExtra("path");
        // A non-empty "url" wins and the list is then ignored; the single case sends no broadcast.
        if (!TextUtils.isEmpty(url)){
            downloadData(url, path);
        }else if (urls != null && urls.size() > 0){
            for (int i = 0; i < urls.size(); i++) {
                String videoUrl = urls.get(i);
                // Failed items send no broadcast, so positions can have gaps: success, failure,
                // success gives broadcasts for 0 and 2 only.
                if(downloadData(videoUrl, path)){
                    Log.i("after position: ", String.valueOf(i) + "  url: " + videoUrl);
                    Intent broadcastIntent = new Intent("com.renlevan.broadcastreceiver.DOWNLOAD_SUCCESS");
                    broadcastIntent.putExtra("position", i);
                    broadcastIntent.putExtra("videoUrl", videoUrl);
                    sendBroadcast(broadcastIntent);
                }
            }
        }
    }

    private boolean downloadData(String url, String path) {
        File videoFile = null;
        try {
            File dest = new File(path);
            if (!dest.exists()) {
                dest.mkdir();
            }

            // The name is the current time in milliseconds, so each download gets a new file
            // instead of overwriting an earlier one.
            videoFile = new File(dest, (new Date().getTime()) + ".mp4" );
            if (!videoFile.exists()) {
                videoFile.createNewFile();
            }

            URL downloadUrl = new URL(url);
            HttpURLConnection conn = (HttpURLConnection) downloadUrl.openConnection();
            conn.setRequestMethod("GET");
            conn.connect();

            // this will be used to write the downloaded data into the file we created
            try (FileOutputStream fileOutput = new FileOutputStream(videoFile);
                 InputStream inputStream = conn.getInputStream()) {
                byte[] buffer = new byte[1024];
                int bufferLength = 0;
                while ( (bufferLength = inputStream.read(buffer)) > 0 ) {
                    fileOutput.write(buffer, 0, bufferLength);
                }
            } finally {
                conn.disconnect();
            }
            // Saved only after the streams have closed, so a URL is recorded only for a finished
            // download.
            AAH_Utils.saveString(getApplicationContext(), url, videoFile.getAbsolutePath());
            return true;
        } catch (Exception e) {
            // Any failure, including an HTTP error status that makes getInputStream throw, removes
            // the partial file and returns false.
            if (videoFile != null) {
                videoFile.delete();
            }
            return false;
        }
    }

    @Override
    public void onDestroy() {
        // Resetting here means a stop request ends only this run, and the next start downloads
        // again.
        shouldContinue = true;
        super.onDestroy();
    }
}
