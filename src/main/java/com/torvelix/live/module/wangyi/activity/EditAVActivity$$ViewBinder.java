/*
 * Wires an EditAVActivity to its inflated layout. bind looks up seven views by resource id, stores
 * each in the matching activity field, and gives the back and commit views a debounced click
 * listener that forwards to onViewClicked. unbind sets the same seven fields back to null, so bind
 * must run before the activity reads any of them.
 */
package com.torvelix.live.module.wangyi.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dordedor.dzmlive.R;

public class EditAVActivity$$ViewBinder<T extends EditAVActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from the source, and the description string
    // names the field and method in that error.
    view = finder.findRequiredView(source, R.id.video_view, "field 'videoView'");
    target.videoView = finder.castView(view, R.id.video_view, "field 'videoView'");
    view = finder.findRequiredView(source, R.id.back_preview_iv, "field 'backPreviewIv' and method 'onViewClicked'");
    target.backPreviewIv = finder.castView(view, R.id.back_preview_iv, "field 'backPreviewIv'");
    // DebouncingOnClickListener drops a repeat click that arrives before the first one is handled,
    // so a double tap does not start two actions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.commit_btn, "field 'commitBtn' and method 'onViewClicked'");
    target.commitBtn = finder.castView(view, R.id.commit_btn, "field 'commitBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.preview_rel, "field 'previewRel'");
    target.previewRel = finder.castView(view, R.id.preview_rel, "field 'previewRel'");
    view = finder.findRequiredView(source, R.id.combination_layout, "field 'combinationLayout'");
    target.combinationLayout = finder.castView(view, R.id.combination_layout, "field 'combinationLayout'");
    view = finder.findRequiredView(source, R.id.loading_image, "field 'loadingImage'");
    target.loadingImage = finder.castView(view, R.id.loading_image, "field 'loadingImage'");
    // This id comes from the com.chad.library R class rather than the app's own R, and the
    // activity's @Bind uses the same id.
    view = finder.findRequiredView(source, com.chad.library.R.id.loading_view, "field 'loadingView'");
    target.loadingView = finder.castView(view, com.chad.library.R.id.loading_view, "field 'loadingView'");
  }

  /**
   * Only the field references are cleared; the click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.videoView = null;
    target.backPreviewIv = null;
    target.commitBtn = null;
    target.previewRel = null;
    target.combinationLayout = null;
    target.loadingImage = null;
    target.loadingView = null;
  }
}
