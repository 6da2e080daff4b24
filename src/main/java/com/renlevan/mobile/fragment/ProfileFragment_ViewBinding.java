/*
 * Connects the profile screen's views to the fragment's fields and sends taps on its rows to the
 * fragment's handler methods. The constructor finds each view by id in the inflated source tree
 * and assigns typed references to the target's fields. It also attaches a debouncing click
 * listener to every tappable view and keeps that view in a field of this class. unbind reverses
 * all of it. It nulls the target's fields, removes each listener and drops the kept views. It may
 * run only once per binding and throws on a second call.
 */
package com.renlevan.mobile.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.renlevan.mobile.R;

public class ProfileFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind. Null means the bindings are already cleared, and unbind
   * checks for this to reject a repeat call.
   */
  private ProfileFragment target;

  /**
   * Each of these view fields keeps one clicked view so that unbind can take its listener off
   * again. The constructor sets all of them, and unbind nulls all of them.
   */
  private View view2131362064;

  private View view2131362203;

  private View view2131362209;

  private View view2131362215;

  private View view2131362216;

  private View view2131362220;

  private View view2131362221;

  private View view2131362219;

  private View view2131362218;

  private View view2131362214;

  private View view2131362213;

  private View view2131362217;

  /**
   * Every id used below must exist in source with a compatible type, or the lookup throws. The
   * quoted text names the field or method for that error message. target is final so the anonymous
   * listeners can call it after the constructor returns.
   */
  public ProfileFragment_ViewBinding(final ProfileFragment target, View source) {
    this.target = target;

    View view;
    target.profileImage = Utils.findRequiredViewAsType(source, R.id.profileImage, "field 'profileImage'", SimpleDraweeView.class);
    // addImage is both a field and a click target. The view is found once as a plain View and then
    // cast for the field, so the field and the listener refer to the same instance.
    view = Utils.findRequiredView(source, R.id.addImage, "field 'addImage' and method 'onLoadImageClick'");
    target.addImage = Utils.castView(view, R.id.addImage, "field 'addImage'", ImageView.class);
    view2131362064 = view;
    // The debouncing listener ignores a tap that lands while an earlier one is still being
    // handled. A quick double tap therefore runs onLoadImageClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoadImageClick();
      }
    });
    // These views are field-only lookups with no listener, so the fragment can read and update
    // them later. The music provider widgets are among them.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tv_email = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tv_email'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.musicArrow = Utils.findRequiredViewAsType(source, R.id.music_provider_arrow, "field 'musicArrow'", ImageView.class);
    target.musicProviderImageLayout = Utils.findRequiredViewAsType(source, R.id.music_provider_image_layout, "field 'musicProviderImageLayout'", LinearLayout.class);
    target.spotifyView = Utils.findRequiredViewAsType(source, R.id.spotifyView, "field 'spotifyView'", FrameLayout.class);
    target.deviceMusicView = Utils.findRequiredViewAsType(source, R.id.deviceMusicView, "field 'deviceMusicView'", FrameLayout.class);
    target.musicProviderLayout = Utils.findRequiredViewAsType(source, R.id.music_provider_layout, "field 'musicProviderLayout'", RelativeLayout.class);
    // The settings rows from here on are bound only for clicks, so no target field is assigned.
    // The local view variable is reused for each row, and its value is copied into the matching
    // field before it is overwritten.
    view = Utils.findRequiredView(source, R.id.rl_personalise, "method 'onPersonaliseClick'");
    view2131362209 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPersonaliseClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_invite, "method 'onInviteClick'");
    view2131362218 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInviteClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_change_password, "method 'onChangePasswordClick'");
    view2131362203 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangePasswordClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_rate_us, "method 'onRateUsClick'");
    view2131362221 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRateUsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_follow_instagram, "method 'onFollowInstagramClicked'");
    view2131362215 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFollowInstagramClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_follow_facebook, "method 'onFollowFacebookClicked'");
    view2131362214 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFollowFacebookClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_faq, "method 'onFaq'");
    view2131362213 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFaq();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_contact_us, "method 'onContactUsClick'");
    view2131362220 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContactUsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_terms, "method 'onTermsClick'");
    view2131362219 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTermsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_privacy, "method 'onPrivacyClick'");
    view2131362217 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPrivacyClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_logout, "method 'onLogoutClick'");
    view2131362216 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogoutClick();
      }
    });
  }

  /**
   * Clears the fragment's view fields and detaches every listener registered in the constructor.
   * Nothing here removes the views themselves.
   */
  @Override
  public void unbind() {
    ProfileFragment target = this.target;
    // A second unbind fails loudly instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the reference first means any later call fails the check above, even though the
    // cleanup below is still running.
    this.target = null;

    // With these fields nulled, the fragment no longer points into the old view tree, so that tree
    // can be collected while the fragment object lives on.
    target.profileImage = null;
    target.addImage = null;
    target.tvName = null;
    target.tv_email = null;
    target.progressBar = null;
    target.musicArrow = null;
    target.musicProviderImageLayout = null;
    target.spotifyView = null;
    target.deviceMusicView = null;
    target.musicProviderLayout = null;

    // Each listener captures the target. Removing the listeners cuts the link from the views back
    // to the fragment, and nulling the field lets the view go.
    view2131362064.setOnClickListener(null);
    view2131362064 = null;
    view2131362209.setOnClickListener(null);
    view2131362209 = null;
    view2131362218.setOnClickListener(null);
    view2131362218 = null;
    view2131362203.setOnClickListener(null);
    view2131362203 = null;
    view2131362221.setOnClickListener(null);
    view2131362221 = null;
    view2131362215.setOnClickListener(null);
    view2131362215 = null;
    view2131362214.setOnClickListener(null);
    view2131362214 = null;
    view2131362213.setOnClickListener(null);
    view2131362213 = null;
    view2131362220.setOnClickListener(null);
    view2131362220 = null;
    view2131362219.setOnClickListener(null);
    view2131362219 = null;
    view2131362217.setOnClickListener(null);
    view2131362217 = null;
    view2131362216.setOnClickListener(null);
    view2131362216 = null;
  }
}
