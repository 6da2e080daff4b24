/*
 * Connects a ProgressShareActivity's views to its fields and click handlers; ButterKnife.bind in
 * the activity's onCreate finds this class by its name. The constructor assigns nine views found
 * by id in the source view to the activity's fields. It also attaches debounced listeners to three
 * clickable views, which forward to onDownloadImage, onShareFbImage and onShareInstagramImage.
 * unbind undoes all of this once, and a second call throws IllegalStateException.
 */
package com.renlevan.mobile.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.renlevan.mobile.R;

public class ProgressShareActivity_ViewBinding implements Unbinder {
  /**
   * Nulled at the start of unbind; a null here marks the bindings as already cleared.
   */
  private ProgressShareActivity target;

  /**
   * The activity has no field for the download view, so this reference is the only way unbind can
   * remove its listener; the two fields below serve the same purpose for the share views.
   */
  private View downloadImageView;

  private View shareFbImageView;

  private View shareInstagramImageView;

  @UiThread
  public ProgressShareActivity_ViewBinding(ProgressShareActivity target) {
    // Uses the window's decor view, so the activity must have called setContentView first, or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProgressShareActivity_ViewBinding(final ProgressShareActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with the quoted field name when the id is missing or the view has another
    // type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_top, "field 'toolbar'", Toolbar.class);
    target.rl_parent = Utils.findRequiredViewAsType(source, R.id.rl_parent, "field 'rl_parent'", RelativeLayout.class);
    target.rl_content = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rl_content'", RelativeLayout.class);
    target.tv_weight_before = Utils.findRequiredViewAsType(source, R.id.tv_weight_before, "field 'tv_weight_before'", TextView.class);
    target.tv_week_before = Utils.findRequiredViewAsType(source, R.id.tv_week_before, "field 'tv_week_before'", TextView.class);
    target.tv_weight_after = Utils.findRequiredViewAsType(source, R.id.tv_weight_after, "field 'tv_weight_after'", TextView.class);
    target.tv_week_after = Utils.findRequiredViewAsType(source, R.id.tv_week_after, "field 'tv_week_after'", TextView.class);
    target.ll_before_after = Utils.findRequiredViewAsType(source, R.id.ll_before_after, "field 'll_before_after'", LinearLayout.class);
    target.iv_before = Utils.findRequiredViewAsType(source, R.id.iv_before, "field 'iv_before'", SimpleDraweeView.class);
    // No cast is needed because the clicked view is not stored on the activity, only here.
    view = Utils.findRequiredView(source, R.id.iv_download, "method 'onDownloadImage'");
    downloadImageView = view;
    // Debouncing drops further clicks until this one has been handled, so a double tap does not
    // capture and save the card twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDownloadImage();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_fb, "method 'onShareFbImage'");
    shareFbImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareFbImage();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_insta, "method 'onShareInstagramImage'");
    shareInstagramImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareInstagramImage();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProgressShareActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field first makes any later call fail at the null check above.
    this.target = null;

    target.toolbar = null;
    target.rl_parent = null;
    target.rl_content = null;
    target.tv_weight_before = null;
    target.tv_week_before = null;
    target.tv_weight_after = null;
    target.tv_week_after = null;
    target.ll_before_after = null;
    target.iv_before = null;

    // Removing the listeners releases the anonymous classes, which hold a reference to the
    // activity.
    downloadImageView.setOnClickListener(null);
    downloadImageView = null;
    shareFbImageView.setOnClickListener(null);
    shareFbImageView = null;
    shareInstagramImageView.setOnClickListener(null);
    shareInstagramImageView = null;
  }
}
