/*
 * Looks up TermAndConditionActivity's toolbar, WebView and progress GIF under a root view and
 * stores them in its fields; unbind nulls them again. The one-argument constructor uses the
 * window's decor view as the root. Each lookup throws if its id is missing or the view has another
 * type.
 */
package com.renlevan.mobile.activity;

import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cunoraz.gifview.library.GifView;
import com.renlevan.mobile.R;

public class TermAndConditionActivity_ViewBinding implements Unbinder {
  private TermAndConditionActivity target;

  public TermAndConditionActivity_ViewBinding(TermAndConditionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TermAndConditionActivity_ViewBinding(TermAndConditionActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_top, "field 'toolbar'", Toolbar.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", WebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", GifView.class);
  }

  @Override
  public void unbind() {
    TermAndConditionActivity target = this.target;
    // A second unbind throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.description = null;
    target.progressBar = null;
  }
}
