package com.renlevan.mobile.autoplayvideo;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A row of an AutoPlayVideoRecyclerView that plays its video while it is the row nearest the
 * list's centre.
 */
public abstract class VideoHolder extends RecyclerView.ViewHolder {

    public VideoHolder(View itemView) {
        super(itemView);
    }

    public abstract View getVideoLayout();

    public abstract void playVideo();

    public abstract void stopVideo();
}
