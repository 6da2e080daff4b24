/*
 * Binds the progress screen's photo, bottom-sheet and empty-state views to the fragment's fields
 * and routes taps to its photo, share and retry handlers. The constructor finds every view by id
 * in source, stores the typed references on the target and registers debouncing click listeners.
 * Each clicked view is kept in its own field of this class. unbind, which may run only once, nulls
 * the target's fields, removes each listener and clears the kept views.
 */
package com.renlevan.mobile.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cunoraz.gifview.library.GifView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.renlevan.mobile.R;

public class ProgressFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind. A null value makes any further unbind throw.
   */
  private ProgressFragment target;

  /**
   * These six fields hold the clickable views so their listeners can be removed in unbind.
   */
  private View view2131362639;

  private View view2131362228;

  private View view2131362402;

  private View view2131362426;

  private View view2131361920;

  private View view2131362562;

  /**
   * Each id below must be present in source with a compatible type, or the lookup throws. target
   * is final because the click listeners call it.
   */
  public ProgressFragment_ViewBinding(final ProgressFragment target, View source) {
    this.target = target;

    View view;
    target.iv_fantastic = Utils.findRequiredViewAsType(source, R.id.iv_fantastic, "field 'iv_fantastic'", SimpleDraweeView.class);
    target.iv_fantastic_dummy = Utils.findRequiredViewAsType(source, R.id.iv_fantastic_dummy, "field 'iv_fantastic_dummy'", SimpleDraweeView.class);
    target.rl_fantastic = Utils.findRequiredViewAsType(source, R.id.rl_fantastic, "field 'rl_fantastic'", RelativeLayout.class);
    // The view with id bottom_sheet fills the field rl_bottom_sheet, and tapping it calls
    // toggleBottomSheet. It is looked up once and cast, so the field and the listener share one
    // instance.
    view = Utils.findRequiredView(source, R.id.bottom_sheet, "field 'rl_bottom_sheet' and method 'toggleBottomSheet'");
    target.rl_bottom_sheet = Utils.castView(view, R.id.bottom_sheet, "field 'rl_bottom_sheet'", RelativeLayout.class);
    view2131362639 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toggleBottomSheet();
      }
    });
    target.rl_view_photo = Utils.findRequiredViewAsType(source, R.id.rl_view_photo, "field 'rl_view_photo'", RelativeLayout.class);
    target.iv_arrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'iv_arrow'", ImageView.class);
    target.rl_images = Utils.findRequiredViewAsType(source, R.id.rl_images, "field 'rl_images'", RelativeLayout.class);
    target.cl_divided_view = Utils.findRequiredViewAsType(source, R.id.cl_divided_view, "field 'cl_divided_view'", CoordinatorLayout.class);
    // The id rl_no_image_parent is stored in the field rl_no_image, so the id and the field name
    // differ here.
    target.rl_no_image = Utils.findRequiredViewAsType(source, R.id.rl_no_image_parent, "field 'rl_no_image'", RelativeLayout.class);
    // rl_take_photo is both a field and a trigger for takePhoto. iv_camera below also calls
    // takePhoto, so either view starts the same flow.
    view = Utils.findRequiredView(source, R.id.rl_take_photo, "field 'rl_take_photo' and method 'takePhoto'");
    target.rl_take_photo = Utils.castView(view, R.id.rl_take_photo, "field 'rl_take_photo'", RelativeLayout.class);
    view2131362228 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.takePhoto();
      }
    });
    target.rl_fragment_wrapper = Utils.findRequiredViewAsType(source, R.id.rl_fragment_wrapper, "field 'rl_fragment_wrapper'", RelativeLayout.class);
    target.ll_before_after = Utils.findRequiredViewAsType(source, R.id.ll_before_after, "field 'll_before_after'", LinearLayout.class);
    target.allPhotosRecycle = Utils.findRequiredViewAsType(source, R.id.allPhotosRecycle, "field 'allPhotosRecycle'", RecyclerView.class);
    target.tv_empty_view = Utils.findRequiredViewAsType(source, R.id.tv_empty_view, "field 'tv_empty_view'", TextView.class);
    // The field progressBar is bound as a GifView here, not as a ProgressBar.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", GifView.class);
    target.view_no_internet = Utils.findRequiredViewAsType(source, R.id.view_no_internet, "field 'view_no_internet'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_camera, "method 'takePhoto'");
    view2131362402 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.takePhoto();
      }
    });
    // rl_take_photo_bottom calls picPhoto, not takePhoto.
    view = Utils.findRequiredView(source, R.id.rl_take_photo_bottom, "method 'picPhoto'");
    view2131362426 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.picPhoto();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_tryAgain, "method 'onClickBtnTryAgain'");
    view2131361920 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBtnTryAgain();
      }
    });
    // iv_share has no field on the target. Its only binding is the click that calls sharePic.
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'sharePic'");
    view2131362562 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sharePic();
      }
    });
  }

  /**
   * Reverses the constructor. It may run once per binding and throws if the target is already
   * cleared.
   */
  @Override
  public void unbind() {
    ProgressFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled before any cleanup, so a repeat call fails the check above.
    this.target = null;

    // Dropping these references lets the fragment outlive its old view tree without holding on to
    // it.
    target.iv_fantastic = null;
    target.iv_fantastic_dummy = null;
    target.rl_fantastic = null;
    target.rl_bottom_sheet = null;
    target.rl_view_photo = null;
    target.iv_arrow = null;
    target.rl_images = null;
    target.cl_divided_view = null;
    target.rl_no_image = null;
    target.rl_take_photo = null;
    target.rl_fragment_wrapper = null;
    target.ll_before_after = null;
    target.allPhotosRecycle = null;
    target.tv_empty_view = null;
    target.progressBar = null;
    target.view_no_internet = null;

    // Each listener holds the target. Removing it before nulling the field breaks that reference
    // from the view back to the fragment.
    view2131362639.setOnClickListener(null);
    view2131362639 = null;
    view2131362228.setOnClickListener(null);
    view2131362228 = null;
    view2131362402.setOnClickListener(null);
    view2131362402 = null;
    view2131362426.setOnClickListener(null);
    view2131362426 = null;
    view2131361920.setOnClickListener(null);
    view2131361920 = null;
    view2131362562.setOnClickListener(null);
    view2131362562 = null;
  }
}
