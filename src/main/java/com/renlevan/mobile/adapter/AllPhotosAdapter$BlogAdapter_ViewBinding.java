/*
 * Binds AllPhotosAdapter.BlogAdapter's four view fields and four click handlers inside one item
 * view. row is both a field and the click source for rowClick. The before, after and delete views
 * have no fields on the holder and are kept here only so unbind can remove their listeners. Each
 * listener is a ButterKnife DebouncingOnClickListener, which shares one enabled flag across all
 * such listeners and re-enables it on the next main-thread post. A second click on any bound view
 * before that post runs is therefore dropped.
 */
package com.renlevan.mobile.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.renlevan.mobile.R;

public class AllPhotosAdapter$BlogAdapter_ViewBinding implements Unbinder {
    private AllPhotosAdapter.BlogAdapter target;

    private View view7f0a02e3;

    private View view7f0a03a0;

    private View view7f0a039c;

    private View view7f0a01e1;

    /**
     * Only the source-view constructor exists, because a view holder binds against its item view
     * rather than a window.
     */
    public AllPhotosAdapter$BlogAdapter_ViewBinding(final AllPhotosAdapter.BlogAdapter target, View source) {
        this.target = target;

        View view;
        // A required lookup throws when the id is missing from this item layout or the view is not
        // a SimpleDraweeView.
        target.image_row = Utils.findRequiredViewAsType(source, R.id.image_row, "field 'image_row'", SimpleDraweeView.class);
        target.image_dummy = Utils.findRequiredViewAsType(source, R.id.image_dummy, "field 'image_dummy'", SimpleDraweeView.class);
        // The row view is found once and used both for the field and for the rowClick listener, so
        // the cast is a separate step.
        view = Utils.findRequiredView(source, R.id.row, "field 'row' and method 'rowClick'");
        target.row = Utils.castView(view, R.id.row, "field 'row'", RelativeLayout.class);
        view7f0a02e3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.rowClick();
            }
        });
        target.rl_shadow = Utils.findRequiredViewAsType(source, R.id.rl_shadow, "field 'rl_shadow'", RelativeLayout.class);
        // These three action views have no fields on the holder, so these binding fields are the
        // only references kept to them.
        view = Utils.findRequiredView(source, R.id.tv_before_bottom_sheet, "method 'onBeforeClick'");
        view7f0a03a0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBeforeClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_after_bottom_sheet, "method 'onAfterClick'");
        view7f0a039c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAfterClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_delete_bottom_sheet, "method 'onDeleteClick'");
        view7f0a01e1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDeleteClick();
            }
        });
    }

    @Override
    public void unbind() {
        AllPhotosAdapter.BlogAdapter target = this.target;
        // Clearing target first makes a repeated unbind throw instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.image_row = null;
        target.image_dummy = null;
        target.row = null;
        target.rl_shadow = null;

        // Detaching the listeners drops the views' references to the holder captured by the
        // anonymous listener classes.
        view7f0a02e3.setOnClickListener(null);
        view7f0a02e3 = null;
        view7f0a03a0.setOnClickListener(null);
        view7f0a03a0 = null;
        view7f0a039c.setOnClickListener(null);
        view7f0a039c = null;
        view7f0a01e1.setOnClickListener(null);
        view7f0a01e1 = null;
    }
}
