/*
 * Inflates gif_animation_demo, binds its views with ButterKnife, and gives the GIF view a raw GIF
 * resource to animate.
 */
package com.renlevan.mobile.activity;

import android.os.Bundle;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renlevan.mobile.R;

import customcontrols.GifImageView;

/**
 * Shows an animated GIF.
 */
public class GIFAnimationDemo extends AppCompatActivity {

    @BindView(R.id.gymImage)
    GifImageView gifFile;

    @BindView(R.id.video)
    VideoView videoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gif_animation_demo);
        // Binding must follow setContentView, since it looks the views up in the inflated content.
        ButterKnife.bind(this);
        // This runs after binding, or gifFile would still be null.
        gifFile.setGifImageResource(R.raw.gif_demo);
    }
}
