/*
 * Fills the two RelativeLayout fields of a LoginOutDialogFragment from a view tree and clears them
 * again. bind looks up each id as required, so a missing view fails, and casts it to the field's
 * type. unbind sets both fields back to null.
 */
package com.torvelix.live.ui.dialog;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.dordedor.dzmlive.R;

public class LoginOutDialogFragment$$ViewBinder<T extends LoginOutDialogFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rl_login_out, "field 'mLoginOutLayout'");
        target.mLoginOutLayout = finder.castView(view, R.id.rl_login_out, "field 'mLoginOutLayout'");
        view = finder.findRequiredView(source, R.id.rl_cancel, "field 'mRlCancel'");
        target.mRlCancel = finder.castView(view, R.id.rl_cancel, "field 'mRlCancel'");
    }

    @Override
    public void unbind(T target) {
        target.mLoginOutLayout = null;
        target.mRlCancel = null;
    }
}
