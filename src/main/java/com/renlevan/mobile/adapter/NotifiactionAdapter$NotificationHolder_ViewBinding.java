/*
 * Binds the four views of a notification row into a NotifiactionAdapter.NotificationHolder and
 * clears them on unbind. The constructor runs when the holder calls ButterKnife.bind. unbind works
 * only once and then throws.
 */
package com.renlevan.mobile.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.renlevan.mobile.R;

public class NotifiactionAdapter$NotificationHolder_ViewBinding implements Unbinder {
  private NotifiactionAdapter.NotificationHolder target;

  @UiThread
  public NotifiactionAdapter$NotificationHolder_ViewBinding(
      NotifiactionAdapter.NotificationHolder target, View source) {
    this.target = target;

    // Each lookup throws if the row lacks the ID or the found view is not of the requested type.
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    target.userImage = Utils.findRequiredViewAsType(source, R.id.userImage, "field 'userImage'", SimpleDraweeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotifiactionAdapter.NotificationHolder target = this.target;
    // Guards against a second unbind, because the target reference was already dropped by the
    // first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.time = null;
    target.title = null;
    target.description = null;
    target.userImage = null;
  }
}
