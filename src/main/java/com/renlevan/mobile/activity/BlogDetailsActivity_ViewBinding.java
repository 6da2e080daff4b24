/*
 * Connects BlogDetailsActivity's fields to the views in its layout by id and sends back-button
 * taps to setBackBtn. unbind clears every field and the listener, and a second unbind throws.
 */
package com.renlevan.mobile.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.renlevan.mobile.R;

public class BlogDetailsActivity_ViewBinding implements Unbinder {
  private BlogDetailsActivity target;

  /**
   * Holds the back button view so unbind can remove its listener without going through the
   * activity's field.
   */
  private View backBtnView;

  public BlogDetailsActivity_ViewBinding(BlogDetailsActivity target) {
    // Looks up ids from the window's decor view, which holds the whole layout.
    this(target, target.getWindow().getDecorView());
  }

  public BlogDetailsActivity_ViewBinding(final BlogDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.recentBlogRecycle = Utils.findRequiredViewAsType(source, R.id.recentBlogRecycle, "field 'recentBlogRecycle'", RecyclerView.class);
    // The back button is both a field and a click target, so it is first found as a plain View and
    // then cast.
    view = Utils.findRequiredView(source, R.id.left, "field 'backBtn' and method 'setBackBtn'");
    // castView throws if the view is not an ImageButton, so a layout mismatch fails at bind time.
    target.backBtn = Utils.castView(view, R.id.left, "field 'backBtn'", ImageButton.class);
    backBtnView = view;
    // The debouncing listener drops a tap that follows the previous one too closely, so back is
    // not pressed twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setBackBtn();
      }
    });
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", SimpleDraweeView.class);
    target.blogName = Utils.findRequiredViewAsType(source, R.id.blogName, "field 'blogName'", TextView.class);
    target.aoutherName = Utils.findRequiredViewAsType(source, R.id.aoutherName, "field 'aoutherName'", TextView.class);
    target.publishDate = Utils.findRequiredViewAsType(source, R.id.publishDate, "field 'publishDate'", TextView.class);
    target.blogDetailsText = Utils.findRequiredViewAsType(source, R.id.blogDetailsText, "field 'blogDetailsText'", WebView.class);
    target.recentText = Utils.findRequiredViewAsType(source, R.id.recentText, "field 'recentText'", TextView.class);
  }

  @Override
  public void unbind() {
    BlogDetailsActivity target = this.target;
    // Fails on a second call, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recentBlogRecycle = null;
    target.backBtn = null;
    target.img = null;
    target.blogName = null;
    target.aoutherName = null;
    target.publishDate = null;
    target.blogDetailsText = null;
    target.recentText = null;

    // Removing the listener stops a late tap from calling into an activity whose fields are
    // already null.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
  }
}
