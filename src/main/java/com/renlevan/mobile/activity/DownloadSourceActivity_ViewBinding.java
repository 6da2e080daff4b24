/*
 * Binds DownloadSourceActivity's six view fields by looking each one up by its id under a root
 * view and assigning it straight into the activity, and clears them again on unbind. The
 * single-argument constructor uses the window's decor view as that root.
 */
package com.renlevan.mobile.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cunoraz.gifview.library.GifView;
import com.renlevan.mobile.R;

public class DownloadSourceActivity_ViewBinding implements Unbinder {
  private DownloadSourceActivity target;

  public DownloadSourceActivity_ViewBinding(DownloadSourceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DownloadSourceActivity_ViewBinding(DownloadSourceActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if a required id is missing from the layout or has the wrong
    // view type, so layout changes must keep these ids and types.
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.downloadSourceTitle, "field 'title'", TextView.class);
    target.letsGoButton = Utils.findRequiredViewAsType(source, R.id.btnLetsgo, "field 'letsGoButton'", Button.class);
    target.othersEditText = Utils.findRequiredViewAsType(source, R.id.othersEditText, "field 'othersEditText'", EditText.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", GifView.class);
  }

  @Override
  public void unbind() {
    DownloadSourceActivity target = this.target;
    // A second unbind throws; the target reference is cleared before the fields so this check
    // holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioGroup = null;
    target.title = null;
    target.letsGoButton = null;
    target.othersEditText = null;
    target.scrollView = null;
    target.progressBar = null;
  }
}
