/*
 * Attaches a WorkoutInProgressFragment to the views under a layout root, and unbind detaches it
 * again. The constructor looks up every view by id and casts it to the field's type. A view that
 * is absent or of another type makes construction fail with the quoted description in the error.
 * The five buttons and the music icon also get click listeners that call the fragment's handlers.
 * Each of those six views is kept in a field of its own, so unbind, which may run only once, can
 * remove the listeners and null the fragment's view fields.
 */
package com.renlevan.mobile.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cunoraz.gifview.library.GifView;
import com.renlevan.mobile.R;

import infrastructure.TextureVideoView;

public class WorkoutInProgressFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; unbind uses that null to tell that the bindings were already cleared.
   */
  private WorkoutInProgressFragment target;

  /**
   * Each of these view fields holds a view whose click listener was set in the constructor, so
   * unbind can remove it. For the music icon this field is the only reference, since no field on
   * the fragment receives that view.
   */
  private View view7f090076;

  private View view7f090071;

  private View view7f090073;

  private View view7f090074;

  private View view7f090075;

  private View view7f090082;

  public WorkoutInProgressFragment_ViewBinding(final WorkoutInProgressFragment target,
      View source) {
    this.target = target;

    // Reused for each clickable view, because each one is needed both as a raw View for the
    // listener and as a cast field.
    View view;
    target.exerciseNameView = Utils.findRequiredViewAsType(source, R.id.excerciseNameText, "field 'exerciseNameView'", TextView.class);
    target.exerciseDescriptionView = Utils.findRequiredViewAsType(source, R.id.excerciseDescText, "field 'exerciseDescriptionView'", TextView.class);
    target.exerciseSubDescView = Utils.findRequiredViewAsType(source, R.id.excerciseSubDesc, "field 'exerciseSubDescView'", TextView.class);
    target.roundNoView = Utils.findRequiredViewAsType(source, R.id.roundNo, "field 'roundNoView'", TextView.class);
    target.circuitNoView = Utils.findRequiredViewAsType(source, R.id.circuitNo, "field 'circuitNoView'", TextView.class);
    target.timeSpentView = Utils.findRequiredViewAsType(source, R.id.tv_spend_time, "field 'timeSpentView'", TextView.class);
    target.tv_passedTime = Utils.findRequiredViewAsType(source, R.id.tv_passedTime, "field 'tv_passedTime'", TextView.class);
    target.fl_video = Utils.findRequiredViewAsType(source, R.id.videoLayout, "field 'fl_video'", FrameLayout.class);
    target.videoImage = Utils.findRequiredViewAsType(source, R.id.vv_aah, "field 'videoImage'", TextureVideoView.class);
    target.iv_thumbnail = Utils.findRequiredViewAsType(source, R.id.iv_thumbnail, "field 'iv_thumbnail'", ImageView.class);
    // The lookup and the cast run as two calls here. The uncast View is what gets the listener and
    // what is stored for unbind, while the cast result goes to the fragment's field.
    view = Utils.findRequiredView(source, R.id.btn_previous, "field 'previousBtn' and method 'onPreviousClick'");
    target.previousBtn = Utils.castView(view, R.id.btn_previous, "field 'previousBtn'", ImageButton.class);
    view7f090075 = view;
    // ButterKnife's debouncing listener drops a click that arrives while another debounced click
    // is still pending. A quick double tap, even across two of these buttons, therefore runs only
    // one handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This calls the constructor's final parameter, not this.target, so nulling this.target
        // would not stop it. That is why unbind removes the listeners as well.
        target.onPreviousClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'nextBtn' and method 'onNextClick'");
    target.nextBtn = Utils.castView(view, R.id.btn_next, "field 'nextBtn'", ImageButton.class);
    view7f090073 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pause, "field 'pauseBtn' and method 'onPauseClick'");
    target.pauseBtn = Utils.castView(view, R.id.btn_pause, "field 'pauseBtn'", ImageButton.class);
    view7f090071 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPauseClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_play, "field 'playBtn' and method 'onPlayClick'");
    target.playBtn = Utils.castView(view, R.id.btn_play, "field 'playBtn'", ImageButton.class);
    view7f090076 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlayClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_quit, "field 'quitBtn' and method 'onQuitClick'");
    target.quitBtn = Utils.castView(view, R.id.btn_quit, "field 'quitBtn'", ImageButton.class);
    view7f090074 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onQuitClick();
      }
    });
    target.pbExercise = Utils.findRequiredViewAsType(source, R.id.pb_exercise_progress, "field 'pbExercise'", ProgressBar.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", GifView.class);
    target.rl_play_state = Utils.findRequiredViewAsType(source, R.id.rl_play_state, "field 'rl_play_state'", RelativeLayout.class);
    target.rl_pause_state = Utils.findRequiredViewAsType(source, R.id.rl_pause_state, "field 'rl_pause_state'", RelativeLayout.class);
    // The music icon is bound only for its click, with no field on the fragment.
    view = Utils.findRequiredView(source, R.id.iv_music, "method 'onMusicClick'");
    view7f090082 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMusicClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Taken into a local first because this.target is nulled before the fragment's fields are
    // cleared.
    WorkoutInProgressFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields lets the views be released while the fragment object itself lives on.
    target.exerciseNameView = null;
    target.exerciseDescriptionView = null;
    target.exerciseSubDescView = null;
    target.roundNoView = null;
    target.circuitNoView = null;
    target.timeSpentView = null;
    target.tv_passedTime = null;
    target.fl_video = null;
    target.videoImage = null;
    target.iv_thumbnail = null;
    target.previousBtn = null;
    target.nextBtn = null;
    target.pauseBtn = null;
    target.playBtn = null;
    target.quitBtn = null;
    target.pbExercise = null;
    target.progressBar = null;
    target.rl_play_state = null;
    target.rl_pause_state = null;

    // Without this step the anonymous listeners would keep a reference to the fragment through the
    // captured target.
    view7f090075.setOnClickListener(null);
    view7f090075 = null;
    view7f090073.setOnClickListener(null);
    view7f090073 = null;
    view7f090071.setOnClickListener(null);
    view7f090071 = null;
    view7f090076.setOnClickListener(null);
    view7f090076 = null;
    view7f090074.setOnClickListener(null);
    view7f090074 = null;
    view7f090082.setOnClickListener(null);
    view7f090082 = null;
  }
}
