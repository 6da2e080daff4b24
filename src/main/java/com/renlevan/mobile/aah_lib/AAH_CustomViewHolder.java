package com.renlevan.mobile.aah_lib;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.renlevan.mobile.R;

/**
 * A row of an AAH_CustomRecyclerView. A row with a video holds an AAH_VideoImage with the id
 * vv_aah and is given its video URL; other rows hold neither.
 */
public class AAH_CustomViewHolder extends RecyclerView.ViewHolder {

    private AAH_VideoImage aahVideoImage;
    private String videoUrl;

    public AAH_CustomViewHolder(View itemView) {
        super(itemView);
        aahVideoImage = itemView.findViewById(R.id.vv_aah);
    }

    public ImageView getAAH_ImageView() {
        return aahVideoImage.getImageView();
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    String getVideoUrl() {
        return videoUrl;
    }

    AAH_VideoImage getAAH_VideoImage() {
        return aahVideoImage;
    }
}
