/*
 * Binds the views of PublishActionActivity's layout to the activity's fields, and sends clicks on
 * the back icon, the publish label and the delete icon to its click handlers; unbind clears those
 * same fields again. bind runs inside ButterKnife.bind(this), which onCreate calls after
 * setContentView, so every id must already be in the inflated layout.
 */
package com.torvelix.live.module.action;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dordedor.dzmlive.R;

public class PublishActionActivity$$ViewBinder<T extends PublishActionActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is not in the layout, and the quoted text names the
    // field in that error.
    view = finder.findRequiredView(source, R.id.content_edit, "field 'contentEdit'");
    target.contentEdit = finder.castView(view, R.id.content_edit, "field 'contentEdit'");
    view = finder.findRequiredView(source, R.id.rel1, "field 'rel1'");
    target.rel1 = finder.castView(view, R.id.rel1, "field 'rel1'");
    view = finder.findRequiredView(source, R.id.choose_pic_recy, "field 'choosePicRecy'");
    target.choosePicRecy = finder.castView(view, R.id.choose_pic_recy, "field 'choosePicRecy'");
    view = finder.findRequiredView(source, R.id.iv_title_left, "field 'ivTitleLeft' and method 'onViewClicked'");
    target.ivTitleLeft = finder.castView(view, R.id.iv_title_left, "field 'ivTitleLeft'");
    // DebouncingOnClickListener drops a click that arrives right after another debounced click, so
    // a quick double tap on publish reaches the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.publish_tv, "field 'publishTv' and method 'onViewClicked'");
    target.publishTv = finder.castView(view, R.id.publish_tv, "field 'publishTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.audio_bg_rel, "field 'audioBgRel'");
    target.audioBgRel = finder.castView(view, R.id.audio_bg_rel, "field 'audioBgRel'");
    // delete_iv is bound by two @OnClick methods, so its one listener calls onViewClicked(View)
    // first and then the no-argument onViewClicked().
    view = finder.findRequiredView(source, R.id.delete_iv, "field 'deleteIv', method 'onViewClicked', and method 'onViewClicked'");
    target.deleteIv = finder.castView(view, R.id.delete_iv, "field 'deleteIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are dropped; the click listeners set in bind stay on the views.
    target.contentEdit = null;
    target.rel1 = null;
    target.choosePicRecy = null;
    target.ivTitleLeft = null;
    target.publishTv = null;
    target.audioBgRel = null;
    target.deleteIv = null;
  }
}
