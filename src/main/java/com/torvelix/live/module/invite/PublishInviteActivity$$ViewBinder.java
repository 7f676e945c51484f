/*
 * Fills the view fields of PublishInviteActivity from its inflated layout and sends taps to its
 * single onViewClicked handler. bind finds each id in source through the finder, casts the view to
 * the field's declared type and assigns it. Five of the views also get a click listener: the back
 * arrow, publish, delete, plus-time and minus-time. unbind clears the same fourteen fields, so it
 * only makes sense after bind and is part of the activity's teardown.
 */
package com.torvelix.live.module.invite;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dordedor.dzmlive.R;

/**
 * GENERATED CODE
 */
public class PublishInviteActivity$$ViewBinder<T extends PublishInviteActivity> implements ButterKnife.ViewBinder<T> {

    /**
     * Every lookup is required. In ButterKnife a missing id makes findRequiredView throw with the
     * quoted description, and castView throws when the view is not of the field's type, so the
     * layout and the fields must change together.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, and the listeners read the view passed to doClick
        // rather than this local, so reassigning it later does not affect earlier listeners.
        View view;
        view = (View)finder.findRequiredView(source, R.id.iv_title_left, "field 'ivTitleLeft' and method 'onViewClicked'");
        target.ivTitleLeft = (ImageView) finder.castView(view, R.id.iv_title_left, "field 'ivTitleLeft'");
        // DebouncingOnClickListener drops a second click that arrives before the first has been
        // handled, so a quick double tap on back or publish reaches onViewClicked once. All five
        // listeners call the same method, which tells them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        view = (View)finder.findRequiredView(source, R.id.tv_title_center, "field 'tvTitleCenter'");
        target.tvTitleCenter = (TextView) finder.castView(view, R.id.tv_title_center, "field 'tvTitleCenter'");

        view = (View)finder.findRequiredView(source, R.id.publish_tv, "field 'publishTv' and method 'onViewClicked'");
        target.publishTv = (TextView) finder.castView(view, R.id.publish_tv, "field 'publishTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        view = (View)finder.findRequiredView(source, R.id.re1_1, "field 're11'");
        target.re11 = (RelativeLayout) finder.castView(view, R.id.re1_1, "field 're11'");

        view = (View)finder.findRequiredView(source, R.id.invite_hint, "field 'inviteHint'");
        target.inviteHint = (TextView) finder.castView(view, R.id.invite_hint, "field 'inviteHint'");

        view = (View)finder.findRequiredView(source, R.id.section_time, "field 'sectionTime'");
        target.sectionTime = (TextView) finder.castView(view, R.id.section_time, "field 'sectionTime'");

        view = (View)finder.findRequiredView(source, R.id.rel_1, "field 'rel1'");
        target.rel1 = (RelativeLayout) finder.castView(view, R.id.rel_1, "field 'rel1'");

        // This id is taken from a different R class than the rest, so the layout must use that
        // resource for the lookup to succeed.
        view = (View)finder.findRequiredView(source, com.lj.open.R.id.line1, "field 'line1'");
        target.line1 = (TextView) finder.castView(view, com.lj.open.R.id.line1, "field 'line1'");

        view = (View)finder.findRequiredView(source, R.id.invite_content_edit, "field 'inviteContentEdit'");
        target.inviteContentEdit = (EditText) finder.castView(view, R.id.invite_content_edit, "field 'inviteContentEdit'");

        view = (View)finder.findRequiredView(source, R.id.invite_choose_pic_recy, "field 'inviteChoosePicRecy'");
        target.inviteChoosePicRecy = (RecyclerView) finder.castView(view, R.id.invite_choose_pic_recy, "field 'inviteChoosePicRecy'");

        view = (View)finder.findRequiredView(source, R.id.audio_bg_rel, "field 'audioBgRel'");
        target.audioBgRel = (RelativeLayout) finder.castView(view, R.id.audio_bg_rel, "field 'audioBgRel'");

        view = (View)finder.findRequiredView(source, R.id.delete_iv, "field 'deleteIv' and method 'onViewClicked'");
        target.deleteIv = (ImageView) finder.castView(view, R.id.delete_iv, "field 'deleteIv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        view = (View)finder.findRequiredView(source, R.id.plus_time_tv, "field 'plusTimeTv' and method 'onViewClicked'");
        target.plusTimeTv = (TextView) finder.castView(view, R.id.plus_time_tv, "field 'plusTimeTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        view = (View)finder.findRequiredView(source, R.id.minus_time_tv, "field 'minusTimeTv' and method 'onViewClicked'");
        target.minusTimeTv = (TextView) finder.castView(view, R.id.minus_time_tv, "field 'minusTimeTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    /**
     * Only the field references are cleared; the click listeners set in bind stay attached to the
     * views themselves.
     */
    @Override
    public void unbind(T target) {
        target.ivTitleLeft = null;
        target.tvTitleCenter = null;
        target.publishTv = null;
        target.re11 = null;
        target.inviteHint = null;
        target.sectionTime = null;
        target.rel1 = null;
        target.line1 = null;
        target.inviteContentEdit = null;
        target.inviteChoosePicRecy = null;
        target.audioBgRel = null;
        target.deleteIv = null;
        target.plusTimeTv = null;
        target.minusTimeTv = null;
    }
}
