/*
 * Binds the guide banner, the skip text and the enter button by id into GuideFragment's fields,
 * with no click listeners; GuideFragment.setListener attaches those itself. unbind nulls the same
 * three fields.
 */
package com.torvelix.live.module.start.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dordedor.dzmlive.R;
import com.torvelix.live.utils.bga.BGABanner;

public class GuideFragment$$ViewBinder<T extends GuideFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.banner_guide_background, "field 'mBannerGuideBackground'");
    target.mBannerGuideBackground = finder.castView(view, R.id.banner_guide_background, "field 'mBannerGuideBackground'");
    view = finder.findRequiredView(source, R.id.tv_guide_skip, "field 'mTvGuideSkip'");
    target.mTvGuideSkip = finder.castView(view, R.id.tv_guide_skip, "field 'mTvGuideSkip'");
    view = finder.findRequiredView(source, R.id.btn_guide_enter, "field 'mBtnGuideEnter'");
    target.mBtnGuideEnter = finder.castView(view, R.id.btn_guide_enter, "field 'mBtnGuideEnter'");
  }

  @Override public void unbind(T target) {
    target.mBannerGuideBackground = null;
    target.mTvGuideSkip = null;
    target.mBtnGuideEnter = null;
  }
}
