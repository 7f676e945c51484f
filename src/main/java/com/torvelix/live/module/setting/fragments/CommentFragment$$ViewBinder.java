/*
 * Binds CommentFragment's single EditText field to the et_comment view in bind, failing with the
 * quoted description if that view is absent, and sets the field back to null in unbind.
 */
package com.torvelix.live.module.setting.fragments;

import android.view.View;

import butterknife.ButterKnife;

import com.dordedor.dzmlive.R;

public class CommentFragment$$ViewBinder<T extends CommentFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.et_comment, "field 'mEditComment'");
        target.mEditComment = finder.castView(view, R.id.et_comment, "field 'mEditComment'");
    }

    @Override
    public void unbind(T target) {
        target.mEditComment = null;
    }
}
