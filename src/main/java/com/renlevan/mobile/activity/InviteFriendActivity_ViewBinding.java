/*
 * Connects InviteFriendActivity's invite and share rows to its click handlers. The constructor
 * finds each required view in the source hierarchy. It stores five of those views into the
 * activity's fields as LinearLayout and keeps its own reference to all six clicked views. It then
 * attaches a debounced listener that calls the matching activity method. unbind reverses this
 * once, clearing the activity fields and detaching every listener; a second call throws.
 */
package com.renlevan.mobile.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlevan.mobile.R;

public class InviteFriendActivity_ViewBinding implements Unbinder {
  private InviteFriendActivity target;

  private View view2131361906;

  private View view2131361913;

  private View view2131361901;

  private View view2131361929;

  private View view2131365049;

  private View view2131361988;

  public InviteFriendActivity_ViewBinding(InviteFriendActivity target) {
    // Using the window's decor view as the root means every id is searched across the whole
    // window, not only the content layout.
    this(target, target.getWindow().getDecorView());
  }

  public InviteFriendActivity_ViewBinding(final InviteFriendActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and the description string only
    // feeds that error message.
    view = Utils.findRequiredView(source, R.id.inviteByEmailBtn, "field 'inviteByEmailBtn' and method 'sendInvitationByEmail'");
    // castView checks that the found view really is a LinearLayout before it is stored into the
    // activity field.
    target.inviteByEmailBtn = Utils.castView(view, R.id.inviteByEmailBtn, "field 'inviteByEmailBtn'", LinearLayout.class);
    // The binding keeps its own reference so unbind can still detach the listener after it has
    // nulled the activity's field.
    view2131361906 = view;
    // Debouncing makes a quick double tap run the handler once instead of sending two invitations.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendInvitationByEmail();
      }
    });
    view = Utils.findRequiredView(source, R.id.inviteByFbBtn, "field 'inviteByFbBtn' and method 'sendInvitationByFb'");
    target.inviteByFbBtn = Utils.castView(view, R.id.inviteByFbBtn, "field 'inviteByFbBtn'", LinearLayout.class);
    view2131361913 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendInvitationByFb();
      }
    });
    view = Utils.findRequiredView(source, R.id.inviteByTextBtn, "field 'inviteByTextBtn' and method 'sendInvitationByText'");
    target.inviteByTextBtn = Utils.castView(view, R.id.inviteByTextBtn, "field 'inviteByTextBtn'", LinearLayout.class);
    view2131361901 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendInvitationByText();
      }
    });
    view = Utils.findRequiredView(source, R.id.inviteByOthers, "field 'inviteByOthers' and method 'sendInvitationByOthers'");
    target.inviteByOthers = Utils.castView(view, R.id.inviteByOthers, "field 'inviteByOthers'", LinearLayout.class);
    view2131361929 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendInvitationByOthers();
      }
    });
    view = Utils.findRequiredView(source, R.id.shareToday, "field 'shareToday' and method 'shareToday'");
    target.shareToday = Utils.castView(view, R.id.shareToday, "field 'shareToday'", LinearLayout.class);
    view2131365049 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareToday();
      }
    });
    // The cancel icon has a click binding but no activity field, so only the binding's own
    // reference is kept.
    view = Utils.findRequiredView(source, R.id.iv_cancel, "method 'closeScreen'");
    view2131361988 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeScreen();
      }
    });
  }

  @Override
  public void unbind() {
    InviteFriendActivity target = this.target;
    // A null target means unbind already ran, so a repeated call fails here instead of touching
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes the guard above trip on any later call.
    this.target = null;

    target.inviteByEmailBtn = null;
    target.inviteByFbBtn = null;
    target.inviteByTextBtn = null;
    target.inviteByOthers = null;
    target.shareToday = null;

    // Each listener captures the activity, so it is removed from its view before the reference is
    // dropped; otherwise a surviving view would keep the activity reachable.
    view2131361906.setOnClickListener(null);
    view2131361906 = null;
    view2131361913.setOnClickListener(null);
    view2131361913 = null;
    view2131361901.setOnClickListener(null);
    view2131361901 = null;
    view2131361929.setOnClickListener(null);
    view2131361929 = null;
    view2131365049.setOnClickListener(null);
    view2131365049 = null;
    view2131361988.setOnClickListener(null);
    view2131361988 = null;
  }
}
