/*
 * Plays a chain of view animations on a single icon when the screen opens. onCreate loads the
 * animations and then registers end listeners that hand off from one animation to the next. Bounce
 * runs first, its end starts zoom out, and zoom out's end starts zoom in. The zoom-in listener
 * starts nothing more, so the sequence ends there.
 */
package com.renlevan.mobile.activity;

import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.renlevan.mobile.BaseActivity;
import com.renlevan.mobile.R;

public class FadeInActivity extends BaseActivity {

  ImageView icon;
  Animation animzoomOut;
  Animation animZoom;
  Animation animRotate;
  Animation animationbounce;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.animation_text);

    // Must be found before any animation starts, since each end callback starts the next animation
    // on this same view.
    icon = findViewById(R.id.icon);
    // load the animation
    animzoomOut = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_out);
    animRotate = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate);
    animZoom = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_in);
    animationbounce = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce);


    // set animation listener
    animZoom.setAnimationListener(new Animation.AnimationListener() {
      public void onAnimationStart(Animation animation) {
      }

      public void onAnimationRepeat(Animation animation) {
      }

      public void onAnimationEnd(Animation animation) {

      }
    });


    animzoomOut.setAnimationListener(new Animation.AnimationListener() {

      @Override
      public void onAnimationStart(Animation animation) {
      }

      @Override
      public void onAnimationRepeat(Animation animation) {
      }

      @Override
      public void onAnimationEnd(Animation animation) {
        // Hands off to the zoom-in animation once zoom out finishes.
        icon.startAnimation(animZoom);
      }
    });

    animRotate.setAnimationListener(new Animation.AnimationListener() {

      @Override
      public void onAnimationStart(Animation animation) {
      }

      @Override
      public void onAnimationRepeat(Animation animation) {
      }

      @Override
      public void onAnimationEnd(Animation animation) {
        icon.startAnimation(animzoomOut);
      }
    });

    animationbounce.setAnimationListener(new Animation.AnimationListener() {

      @Override
      public void onAnimationStart(Animation animation) {
      }

      @Override
      public void onAnimationRepeat(Animation animation) {
      }

      @Override
      public void onAnimationEnd(Animation animation) {
        icon.startAnimation(animzoomOut);
      }
    });

    // Starting only the bounce animation kicks off the chain. For example, bounce ends, zoom_out
    // plays, then zoom_in plays and the sequence stops.
    icon.startAnimation(animationbounce);
  }

}
