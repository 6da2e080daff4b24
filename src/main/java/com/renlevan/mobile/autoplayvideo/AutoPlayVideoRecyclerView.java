/*
 * Each time scrolling settles, measures every attached VideoHolder's video centre against the
 * list's vertical centre and keeps the nearest one playing. handingVideoHolder is the one shared
 * piece of state, the holder now playing. Stop is always called on the old holder before play on
 * the new one, so at most one holder is told to play. getHandingVideoHolder exposes it, for
 * example to stop it from outside.
 */
package com.renlevan.mobile.autoplayvideo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * When scrolling stops, the VideoHolder whose video is nearest the list's centre plays and the
 * one that played before stops.
 */
public class AutoPlayVideoRecyclerView extends RecyclerView {

    /**
     * The holder last told to play, or null when none is.
     */
    private VideoHolder handingVideoHolder;

    public AutoPlayVideoRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Only the idle state triggers a pick, so a fling never switches videos
                // mid-scroll.
                if (newState == SCROLL_STATE_IDLE) {
                    playCentreVideo();
                }
            }
        });
    }

    public VideoHolder getHandingVideoHolder() {
        return handingVideoHolder;
    }

    private void playCentreVideo() {
        VideoHolder nearest = null;
        int nearestDistance = Integer.MAX_VALUE;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            ViewHolder holder = getChildViewHolder(child);
            if (holder instanceof VideoHolder) {
                View video = ((VideoHolder) holder).getVideoLayout();
                // Adds the video's top to its row's top, so the video view must sit directly in
                // the row's root for this to be its place in the list. For example, row top 100,
                // video top 20 and height 200 give a centre of 220; against a 600 px list, whose
                // centre is 300, the distance is 80.
                int distance = Math.abs(child.getTop() + video.getTop() + video.getHeight() / 2 - getHeight() / 2);
                // Strict less-than means that on a tie the earlier child wins.
                if (distance < nearestDistance) {
                    nearestDistance = distance;
                    nearest = (VideoHolder) holder;
                }
            }
        }
        // An unchanged pick does nothing, so the video playing is not restarted.
        if (nearest != handingVideoHolder) {
            if (handingVideoHolder != null) {
                handingVideoHolder.stopVideo();
            }
            // Stored before play, so the holder is current even if playVideo throws.
            handingVideoHolder = nearest;
            if (nearest != null) {
                nearest.playVideo();
            }
        }
    }
}
