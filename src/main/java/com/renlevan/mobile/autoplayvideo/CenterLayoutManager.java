/*
 * A LinearLayoutManager whose smoothScrollToPosition uses a scroller that aims a row's centre at
 * the list's centre. It ignores the snap preference.
 */
package com.renlevan.mobile.autoplayvideo;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A vertical list that smooth-scrolls a row to the centre rather than to an edge.
 */
public class CenterLayoutManager extends LinearLayoutManager {

    public CenterLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
                // Returns the gap between the box centre and the view centre. For example, box
                // 0..1000 and view 100..300 give 500 - 200 = 300, which moves the view 300 px down
                // so its centre lands at 500.
                return (boxStart + boxEnd) / 2 - (viewStart + viewEnd) / 2;
            }
        };
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }
}
