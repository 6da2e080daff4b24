/*
 * Downloads videos quietly ahead of use on the service's worker thread, handling one queued intent
 * at a time. Each intent gives either one "url" or a "urls" list, plus a "path" folder.
 * downloadData streams each URL into a new file there and records the file's absolute path in
 * AAH_Utils under that URL. Later lookups through AAH_Utils can then find a local copy. Unlike the
 * other download service, it has no stop flag and announces nothing.
 */
package com.renlevan.mobile.aah_lib;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Date;

/**
 * Service to store the videos locally. This is a background service
 */
public class AAH_PreDownloadService extends IntentService {

    public AAH_PreDownloadService() {
        super(AAH_PreDownloadService.class.getName());
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String url = intent.getStringExtra("url");
        ArrayList<String> urls = intent.getStringArrayListExtra("urls");
        String path = intent.getStringExtra("path");
        // A non-empty "url" takes precedence and any "urls" list in the same intent is ignored.
        if (!TextUtils.isEmpty(url)){
            downloadData(url, path);
        }else if (urls != null && urls.size() > 0){
            for (int i = 0; i < urls.size(); i++) {
                String videoUrl = urls.get(i);
                // A failed item is skipped and the loop goes on with the next URL.
                if (downloadData(videoUrl, path)) {
                    Log.i("after position: ", String.valueOf(i) + "  url: " + videoUrl);
                    Bundle bundle = new Bundle();
                    bundle.putInt("position", i);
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

            // The file name is the current time in milliseconds, so each download lands in a new
            // file.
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
                // read returns -1 at the end of the stream, which ends the loop; each pass writes
                // only the bytes actually read.
                while ( (bufferLength = inputStream.read(buffer)) > 0 ) {
                    fileOutput.write(buffer, 0, bufferLength);
                }
            } finally {
                conn.disconnect();
            }
            // Recorded only after the copy completed and the streams closed, so the map never
            // points at a partial file.
            AAH_Utils.saveString(getApplicationContext(), url, videoFile.getAbsolutePath());
            return true;
        } catch (Exception e) {
            // Any exception deletes whatever was written and returns false, leaving no preference
            // entry for that URL.
            if (videoFile != null) {
                videoFile.delete();
            }
            return false;
        }
    }
}
