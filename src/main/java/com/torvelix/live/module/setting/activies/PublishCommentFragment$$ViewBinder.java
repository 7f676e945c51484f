/*
 * Wires PublishCommentFragment's four fields to their views. bind finds each required view by id
 * in the source, casts it into the matching field and hooks the rel_1 click to onViewClicked,
 * while unbind clears the same four fields.
 */
package com.torvelix.live.module.setting.activies;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dordedor.dzmlive.R;

public class PublishCommentFragment$$ViewBinder<T extends PublishCommentFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.choose_type, "field 'chooseType'");
        target.chooseType = finder.castView(view, R.id.choose_type, "field 'chooseType'");
        view = finder.findRequiredView(source, R.id.rel_1, "field 'rel1' and method 'onViewClicked'");
        target.rel1 = finder.castView(view, R.id.rel_1, "field 'rel1'");
        // DebouncingOnClickListener drops a click that follows too soon after another, so rapid
        // taps on rel_1 reach onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        view = finder.findRequiredView(source, R.id.choose_comment_pic_recy, "field 'chooseCommentPicRecy'");
        target.chooseCommentPicRecy = finder.castView(view, R.id.choose_comment_pic_recy, "field 'chooseCommentPicRecy'");
        view = finder.findRequiredView(source, R.id.content_edit, "field 'contentEdit'");
        target.contentEdit = finder.castView(view, R.id.content_edit, "field 'contentEdit'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields lets the destroyed views be released while the fragment object lives
        // on.
        target.chooseType = null;
        target.rel1 = null;
        target.chooseCommentPicRecy = null;
        target.contentEdit = null;
    }
}
