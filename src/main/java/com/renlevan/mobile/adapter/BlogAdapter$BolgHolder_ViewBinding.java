/*
 * Binds the blog row holder's image, title and summary views, and routes clicks on parentLayout to
 * the holder's openBlogDetails(). The clicked view is kept in a field so unbind can remove its
 * listener after clearing the holder's fields. Calling unbind a second time throws.
 */
package com.renlevan.mobile.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.renlevan.mobile.R;

public class BlogAdapter$BolgHolder_ViewBinding implements Unbinder {
  private BlogAdapter.BolgHolder target;

  /**
   * The click view is kept here because the holder has no field for it, and unbind needs it to
   * detach the listener.
   */
  private View view2131362410;

  public BlogAdapter$BolgHolder_ViewBinding(final BlogAdapter.BolgHolder target, View source) {
    this.target = target;

    View view;
    target.blogImage = Utils.findRequiredViewAsType(source, R.id.blogImage, "field 'blogImage'", SimpleDraweeView.class);
    target.blogTitile = Utils.findRequiredViewAsType(source, R.id.blogTitile, "field 'blogTitile'", TextView.class);
    target.blogShortDes = Utils.findRequiredViewAsType(source, R.id.blogShortDes, "field 'blogShortDes'", TextView.class);
    view = Utils.findRequiredView(source, R.id.parentLayout, "method 'openBlogDetails'");
    view2131362410 = view;
    // ButterKnife's debouncing listener ignores a repeat click that arrives while the previous one
    // is still being handled. This guards against opening the details screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openBlogDetails();
      }
    });
  }

  @Override
  public void unbind() {
    BlogAdapter.BolgHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.blogImage = null;
    target.blogTitile = null;
    target.blogShortDes = null;

    // Removing the listener drops the anonymous class's reference to the holder.
    view2131362410.setOnClickListener(null);
    view2131362410 = null;
  }
}
