/*
 * Picks and plays one video in the list on every scroll callback, and builds download lists for
 * the two download services. playAvailableVideos and stopVideos share playingHolder, the one row
 * now playing, so a row is started only when the pick changes. isPlayable is the single filter for
 * both playing and downloading, so checkForMp4 changes both at once. setActivity must be called
 * before a download with downloadVideos on, because startDownload calls startService on that
 * activity.
 */
package com.renlevan.mobile.aah_lib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * A list whose first row with a video visible by at least the set share plays that video, from
 * its downloaded copy when there is one, else from its URL. It also downloads lists of videos
 * into the download path through AAH_DownloadService (which reports each success by broadcast) or
 * AAH_PreDownloadService (which does not).
 */
public class AAH_CustomRecyclerView extends RecyclerView {

    /**
     * Used for the path lookups in AAH_Utils.getString and to start the download services.
     */
    private Activity activity;
    /**
     * When true, only URLs ending in ".mp4" count as playable. When false, any non-null URL does.
     */
    private boolean checkForMp4 = true;
    /**
     * Starts false, so no download service is ever started until this is set to true.
     */
    private boolean downloadVideos;
    private String downloadPath;
    /**
     * The share of a video's height that must be on screen before it can play. The default 1f
     * needs the whole video; 0.5 on a 400 px video needs 200 px.
     */
    private float visiblePercent = 1f;
    /**
     * Null when nothing plays. It is compared by identity, so the same row is never restarted.
     */
    private AAH_CustomViewHolder playingHolder;

    public AAH_CustomRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Runs the whole pick on each scroll step. This is cheap, because it walks only
                // attached children and does nothing when the pick is unchanged.
                playAvailableVideos();
            }
        });
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setCheckForMp4(boolean checkForMp4) {
        this.checkForMp4 = checkForMp4;
    }

    public void setDownloadPath(String downloadPath) {
        this.downloadPath = downloadPath;
    }

    public void setDownloadVideos(boolean downloadVideos) {
        this.downloadVideos = downloadVideos;
    }

    public void setVisiblePercent(float visiblePercent) {
        this.visiblePercent = visiblePercent;
    }

    public void preDownloadAllvideos(List<String> urls) {
        startDownload(AAH_DownloadService.class, urls);
    }

    public void preDownloadTodaysAllvideos(List<String> urls) {
        startDownload(AAH_PreDownloadService.class, urls);
    }

    /**
     * Videos whose downloaded file is still there are not fetched again.
     */
    private void startDownload(Class<?> service, List<String> urls) {
        // An ArrayList, because putStringArrayListExtra accepts only that type.
        ArrayList<String> toDownload = new ArrayList<>();
        for (String url : urls) {
            if (!isPlayable(url)) {
                continue;
            }
            String path = AAH_Utils.getString(activity, url);
            // A null path means no copy is known. A path whose file is gone means the copy was
            // removed, so the URL is fetched again.
            if (path == null || !new File(path).exists()) {
                toDownload.add(url);
            }
        }
        // The list is built even when downloadVideos is off, but no service starts then, nor for
        // an empty list.
        if (downloadVideos && toDownload.size() > 0) {
            activity.startService(new Intent(activity, service)
                    .putStringArrayListExtra("urls", toDownload)
                    .putExtra("path", downloadPath));
        }
    }

    /**
     * endsWith is case-sensitive, so with checkForMp4 on, "clip.MP4" is not playable.
     */
    private boolean isPlayable(String url) {
        return url != null && (!checkForMp4 || url.endsWith(".mp4"));
    }

    private void playAvailableVideos() {
        AAH_CustomViewHolder toPlay = null;
        Rect rect = new Rect();
        // Children are checked in child order, and the loop ends at the first row that qualifies,
        // so a higher row beats a more visible lower one.
        for (int i = 0; i < getChildCount() && toPlay == null; i++) {
            ViewHolder holder = getChildViewHolder(getChildAt(i));
            if (holder instanceof AAH_CustomViewHolder && isPlayable(((AAH_CustomViewHolder) holder).getVideoUrl())) {
                AAH_VideoImage videoImage = ((AAH_CustomViewHolder) holder).getAAH_VideoImage();
                // The height check keeps out an unmeasured view, which would pass any threshold as
                // 0 >= 0 * p. getLocalVisibleRect is false when the view is wholly clipped, and
                // otherwise fills rect with its visible part.
                if (videoImage.getHeight() > 0 && videoImage.getLocalVisibleRect(rect)
                        && rect.height() >= videoImage.getHeight() * visiblePercent) {
                    toPlay = (AAH_CustomViewHolder) holder;
                }
            }
        }
        // If the pick is unchanged, playback goes on untouched. If no row qualifies, the current
        // one stops and playingHolder becomes null.
        if (toPlay != playingHolder) {
            stopVideos();
            if (toPlay != null) {
                String path = AAH_Utils.getString(activity, toPlay.getVideoUrl());
                // A downloaded file is preferred only if it still exists on disk; otherwise the
                // URL is streamed.
                toPlay.getAAH_VideoImage().play(path != null && new File(path).exists() ? path : toPlay.getVideoUrl());
                playingHolder = toPlay;
            }
        }
    }

    /**
     * Clearing playingHolder lets the next scroll start a row again, even the same one.
     */
    public void stopVideos() {
        if (playingHolder != null) {
            playingHolder.getAAH_VideoImage().stop();
            playingHolder = null;
        }
    }
}
