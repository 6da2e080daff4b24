/*
 * Binds the views of a recent-blog row into a RecentBlogAdapter.BlogAdapter holder and sends taps
 * on the row layout to its rowClick method. The clicked view is also kept in view7f0a02e3 so that
 * unbind can remove its listener. unbind nulls every bound field and throws if it is called a
 * second time.
 */
package com.renlevan.mobile.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.renlevan.mobile.R;

public class RecentBlogAdapter$BlogAdapter_ViewBinding implements Unbinder {
  private RecentBlogAdapter.BlogAdapter target;

  private View view7f0a02e3;

  @UiThread
  public RecentBlogAdapter$BlogAdapter_ViewBinding(final RecentBlogAdapter.BlogAdapter target,
      View source) {
    this.target = target;

    View view;
    target.shortDescription = Utils.findRequiredViewAsType(source, R.id.shortDescription, "field 'shortDescription'", TextView.class);
    target.blogName = Utils.findRequiredViewAsType(source, R.id.blogName, "field 'blogName'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.authorName = Utils.findRequiredViewAsType(source, R.id.authorName, "field 'authorName'", TextView.class);
    target.image_row = Utils.findRequiredViewAsType(source, R.id.image_row, "field 'image_row'", SimpleDraweeView.class);
    // The row view is both a bound field and the click target. It is found once, then cast to
    // RelativeLayout, and castView throws if the view has another type.
    view = Utils.findRequiredView(source, R.id.row, "field 'row' and method 'rowClick'");
    target.row = Utils.castView(view, R.id.row, "field 'row'", RelativeLayout.class);
    view7f0a02e3 = view;
    // DebouncingOnClickListener ignores further taps until the main thread re-enables it, so a
    // fast double tap calls rowClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rowClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RecentBlogAdapter.BlogAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shortDescription = null;
    target.blogName = null;
    target.date = null;
    target.authorName = null;
    target.image_row = null;
    target.row = null;

    // Removing the listener drops its reference to the holder, and clearing view7f0a02e3 drops the
    // row view.
    view7f0a02e3.setOnClickListener(null);
    view7f0a02e3 = null;
  }
}
