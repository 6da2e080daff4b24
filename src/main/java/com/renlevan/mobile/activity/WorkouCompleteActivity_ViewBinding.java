/*
 * Wires WorkouCompleteActivity's bound view fields and click methods to the views found under a
 * given root, and unbind undoes that wiring. The one-argument constructor uses the window's decor
 * view as that root. The left view and completeShareBtn get DebouncingOnClickListeners that call
 * setbackBtn and setShareBtn, and both views are kept in fields so unbind can detach their
 * listeners later. unbind may run only once, because it clears target before anything else.
 */
package com.renlevan.mobile.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlevan.mobile.R;

public class WorkouCompleteActivity_ViewBinding implements Unbinder {
    private WorkouCompleteActivity target;

    private View view7f0a020b;

    private View view7f0a0107;

    public WorkouCompleteActivity_ViewBinding(WorkouCompleteActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public WorkouCompleteActivity_ViewBinding(final WorkouCompleteActivity target, View source) {
        this.target = target;

        View view;
        // Required lookups throw when source has no view with the id or the view has another type,
        // and the quoted text names the field in that error.
        target.toolbarText = Utils.findRequiredViewAsType(source, R.id.toolbarText, "field 'toolbarText'", ImageView.class);
        // One view serves as both the left field and the setbackBtn click source, so it is found
        // once here and cast separately on the next line.
        view = Utils.findRequiredView(source, R.id.left, "field 'left' and method 'setbackBtn'");
        target.left = Utils.castView(view, R.id.left, "field 'left'", TextView.class);
        view7f0a020b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setbackBtn();
            }
        });
        target.toplbarText = Utils.findRequiredViewAsType(source, R.id.toplbarText, "field 'toplbarText'", TextView.class);
        target.workoutName = Utils.findRequiredViewAsType(source, R.id.workoutName, "field 'workoutName'", TextView.class);
        target.fullView = Utils.findRequiredViewAsType(source, R.id.fullView, "field 'fullView'", LinearLayout.class);
        // completeShareBtn has no field on the activity; the view is kept only here, so that its
        // listener can be removed.
        view = Utils.findRequiredView(source, R.id.completeShareBtn, "method 'setShareBtn'");
        view7f0a0107 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setShareBtn();
            }
        });
    }

    @Override
    public void unbind() {
        WorkouCompleteActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes a second unbind throw IllegalStateException rather than
        // clearing fields twice.
        this.target = null;

        target.toolbarText = null;
        target.left = null;
        target.toplbarText = null;
        target.workoutName = null;
        target.fullView = null;

        // Removing the listeners drops the anonymous classes' references to the activity held by
        // these views.
        view7f0a020b.setOnClickListener(null);
        view7f0a020b = null;
        view7f0a0107.setOnClickListener(null);
        view7f0a0107 = null;
    }
}
