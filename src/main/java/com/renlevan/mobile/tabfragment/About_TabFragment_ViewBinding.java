/*
 * Butter Knife binder for the about fragment. Its constructor looks up each required view in the
 * inflated layout, stores it in the matching fragment field, and wires the retry button to
 * onClickBtnTryAgain through a debouncing listener. unbind reverses all of this and can succeed
 * only once.
 */
package com.renlevan.mobile.tabfragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cunoraz.gifview.library.GifView;
import com.renlevan.mobile.R;

public class About_TabFragment_ViewBinding implements Unbinder {
  private About_TabFragment target;

  private View tryAgainView;

  @UiThread
  public About_TabFragment_ViewBinding(final About_TabFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if an id is missing or the view has the wrong type; the quoted
    // string names the field in that error.
    target.aboutName = Utils.findRequiredViewAsType(source, R.id.aboutName, "field 'aboutName'", TextView.class);
    target.aboutDetailsText = Utils.findRequiredViewAsType(source, R.id.aboutDetailsText, "field 'aboutDetailsText'", WebView.class);
    target.view_no_internet = Utils.findRequiredViewAsType(source, R.id.view_no_internet, "field 'view_no_internet'", RelativeLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", GifView.class);
    view = Utils.findRequiredView(source, R.id.btn_tryAgain, "method 'onClickBtnTryAgain'");
    tryAgainView = view;
    // The debouncing listener suppresses rapid repeat taps, so a quick double tap starts one retry
    // rather than two.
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
    About_TabFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aboutName = null;
    target.aboutDetailsText = null;
    target.view_no_internet = null;
    target.progressBar = null;

    // The listener is cleared so the button no longer holds a reference back to the fragment.
    tryAgainView.setOnClickListener(null);
    tryAgainView = null;
  }
}
