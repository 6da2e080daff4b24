/*
 * Butter Knife binder for the blog list fragment. Its constructor resolves six required views into
 * the fragment's fields and routes clicks on the retry button to onClickBtnTryAgain through a
 * debouncing listener. unbind nulls those fields and detaches the listener, and a second call
 * throws.
 */
package com.renlevan.mobile.tabfragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cunoraz.gifview.library.GifView;
import com.renlevan.mobile.R;

public class Blogs_TabFragment_ViewBinding implements Unbinder {
  private Blogs_TabFragment target;

  private View tryAgainView;

  @UiThread
  public Blogs_TabFragment_ViewBinding(final Blogs_TabFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when its id is missing from the layout or the view has a different type,
    // naming the field given in the quoted string.
    target.blogRecycleView = Utils.findRequiredViewAsType(source, R.id.blogRecycleView, "field 'blogRecycleView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeContainer, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", GifView.class);
    target.bottomProgressBar = Utils.findRequiredViewAsType(source, R.id.bottomProgressBar, "field 'bottomProgressBar'", ProgressBar.class);
    target.no_data = Utils.findRequiredViewAsType(source, R.id.noData, "field 'no_data'", ImageView.class);
    target.view_no_internet = Utils.findRequiredViewAsType(source, R.id.view_no_internet, "field 'view_no_internet'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_tryAgain, "method 'onClickBtnTryAgain'");
    tryAgainView = view;
    // The debouncing listener drops rapid repeat taps, so the fragment sends one retry request
    // rather than several overlapping ones that would each overwrite its stored call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBtnTryAgain();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    Blogs_TabFragment target = this.target;
    // Clearing target before nulling the fields is what makes any later unbind fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.blogRecycleView = null;
    target.swipeRefreshLayout = null;
    target.progressBar = null;
    target.bottomProgressBar = null;
    target.no_data = null;
    target.view_no_internet = null;

    // Detaching the listener keeps the retry button from calling into a fragment whose views have
    // been released.
    tryAgainView.setOnClickListener(null);
    tryAgainView = null;
  }
}
