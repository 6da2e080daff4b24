/*
 * Wires NotificationActivity's @BindView fields and its back-button click to views in the
 * activity's layout, and undoes that wiring on unbind. ButterKnife.bind(activity) uses the
 * one-argument constructor, which searches the window's decor view. unbind works once; a second
 * call throws.
 */
package com.renlevan.mobile.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cunoraz.gifview.library.GifView;
import com.renlevan.mobile.R;

public class NotificationActivity_ViewBinding implements Unbinder {
  private NotificationActivity target;

  /**
   * Holds the back button so unbind can detach its click listener.
   */
  private View view2131362315;

  public NotificationActivity_ViewBinding(NotificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NotificationActivity_ViewBinding(final NotificationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view has another
    // type, so a layout change breaks binding at startup.
    target.notificationRecycleView = Utils.findRequiredViewAsType(source, R.id.notificationRecycleView, "field 'notificationRecycleView'", RecyclerView.class);
    target.className = Utils.findRequiredViewAsType(source, R.id.className, "field 'className'", TextView.class);
    view = Utils.findRequiredView(source, R.id.left, "field 'backBtn' and method 'setBackBtn'");
    target.backBtn = Utils.castView(view, R.id.left, "field 'backBtn'", TextView.class);
    view2131362315 = view;
    // The debouncing listener drops rapid repeat clicks before calling setBackBtn.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setBackBtn();
      }
    });
    target.noData = Utils.findRequiredViewAsType(source, R.id.noData, "field 'noData'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", GifView.class);
  }

  @Override
  public void unbind() {
    NotificationActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.notificationRecycleView = null;
    target.className = null;
    target.backBtn = null;
    target.noData = null;
    target.progressBar = null;

    // Detaching the listener stops a late click from calling into an unbound activity.
    view2131362315.setOnClickListener(null);
    view2131362315 = null;
  }
}
