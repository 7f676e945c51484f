/*
 * Connects PreViewActivity's banner and left image fields to their views by id and routes a click
 * on the left image to onViewClicked, with rapid repeat clicks debounced. unbind clears both
 * fields so the activity no longer holds the views.
 */
package com.torvelix.live.module.setting.activies;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dordedor.dzmlive.R;
import com.torvelix.live.utils.bga.BGABanner;

public class PreViewActivity$$ViewBinder<T extends PreViewActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the layout lacks the id, so a
    // missing or renamed id shows up at bind time.
    view = finder.findRequiredView(source, R.id.banner_preview_background, "field 'bannerPreviewBackground'");
    target.bannerPreviewBackground = finder.castView(view, R.id.banner_preview_background, "field 'bannerPreviewBackground'");
    view = finder.findRequiredView(source, R.id.iv_preview_left, "field 'ivPreviewLeft' and method 'onViewClicked'");
    target.ivPreviewLeft = finder.castView(view, R.id.iv_preview_left, "field 'ivPreviewLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    target.bannerPreviewBackground = null;
    target.ivPreviewLeft = null;
  }
}
