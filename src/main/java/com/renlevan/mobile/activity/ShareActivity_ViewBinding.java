/*
 * Connects ShareActivity's toolbar and three invite buttons to the views in its layout. Each
 * button is found once, assigned to its field, and given a click listener that calls the matching
 * invite method. The binding keeps those three views so unbind can detach their listeners. unbind
 * may run only once.
 */
package com.renlevan.mobile.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlevan.mobile.R;

public class ShareActivity_ViewBinding implements Unbinder {
    private ShareActivity target;

    private View viewInviteByEmail;
    private View viewInviteByFb;
    private View viewInviteByText;

    /**
     * Searches the decor view, so the lookups need the layout installed by setContentView first.
     */
    public ShareActivity_ViewBinding(ShareActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ShareActivity_ViewBinding(final ShareActivity target, View source) {
        this.target = target;

        // The toolbar is only assigned to its field and gets no click handler here.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_top, "field 'toolbar'", Toolbar.class);
        View view;
        // Throws if the id is missing from the layout. The description string names the field and
        // method in that error.
        view = Utils.findRequiredView(source, R.id.inviteByEmailBtn, "field 'inviteByEmailBtn' and method 'sendInvitationByEmail'");
        target.inviteByEmailBtn = Utils.castView(view, R.id.inviteByEmailBtn, "field 'inviteByEmailBtn'", TextView.class);
        viewInviteByEmail = view;
        // Repeat taps within the same pass are ignored by the debouncing listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.sendInvitationByEmail();
            }
        });
        view = Utils.findRequiredView(source, R.id.inviteByFbBtn, "field 'inviteByFbBtn' and method 'sendInvitationByFb'");
        target.inviteByFbBtn = Utils.castView(view, R.id.inviteByFbBtn, "field 'inviteByFbBtn'", TextView.class);
        viewInviteByFb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.sendInvitationByFb();
            }
        });
        view = Utils.findRequiredView(source, R.id.inviteByTextBtn, "field 'inviteByTextBtn' and method 'sendInvitationByText'");
        target.inviteByTextBtn = Utils.castView(view, R.id.inviteByTextBtn, "field 'inviteByTextBtn'", TextView.class);
        viewInviteByText = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.sendInvitationByText();
            }
        });
    }

    @Override
    public void unbind() {
        // Copied to a local before this.target is nulled, so the activity's fields can still be
        // cleared.
        ShareActivity target = this.target;
        // A second unbind throws because target has already been cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clearing the fields stops the activity from holding views after unbinding.
        target.toolbar = null;
        target.inviteByEmailBtn = null;
        target.inviteByFbBtn = null;
        target.inviteByTextBtn = null;

        // The listeners capture the activity, so each is removed along with the view reference.
        viewInviteByEmail.setOnClickListener(null);
        viewInviteByEmail = null;
        viewInviteByFb.setOnClickListener(null);
        viewInviteByFb = null;
        viewInviteByText.setOnClickListener(null);
        viewInviteByText = null;
    }
}
