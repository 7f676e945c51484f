/*
 * Binds an AnchorMainFragment's layout views to its fields and wires its clickable views to one
 * handler. bind looks up each view by id in source, casts it and stores it on target. For five
 * views it installs a DebouncingOnClickListener that passes the clicked view to
 * target.onViewClicked, so that method must tell the views apart by the view it receives. unbind
 * nulls the eleven fields that bind set, so bind has to run before the fields are used.
 */
package com.torvelix.live.module.invite;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dordedor.dzmlive.R;
import com.torvelix.live.widgets.springview.SpringView;

public class AnchorMainFragment$$ViewBinder<T extends AnchorMainFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Uses the Finder that Butter Knife supplies for the source object, which is a View or an
   * Activity, so one binder serves both kinds of host.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, because each listener reads the clicked view from its
    // doClick argument and not from this variable.
    View view;
    // findRequiredView fails at once if the id is absent from the layout, and the quoted
    // description names the field in the resulting error.
    view = finder.findRequiredView(source, R.id.active_recy, "field 'activeRecy'");
    target.activeRecy = finder.castView(view, R.id.active_recy, "field 'activeRecy'");
    view = finder.findRequiredView(source, R.id.anchor_publish_rel, "field 'anchorPublishRel' and method 'onViewClicked'");
    target.anchorPublishRel = finder.castView(view, R.id.anchor_publish_rel, "field 'anchorPublishRel'");
    // The debouncing listener drops clicks that arrive right after another click, so a double tap
    // calls onViewClicked only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.miliao_anchor_setting, "field 'miliaoAnchorSetting' and method 'onViewClicked'");
    target.miliaoAnchorSetting = finder.castView(view, R.id.miliao_anchor_setting, "field 'miliaoAnchorSetting'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.to_online_btn, "field 'toOnlineBtn' and method 'onViewClicked'");
    target.toOnlineBtn = finder.castView(view, R.id.to_online_btn, "field 'toOnlineBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.sv_system_message, "field 'svSystemMessage'");
    target.svSystemMessage = finder.castView(view, R.id.sv_system_message, "field 'svSystemMessage'");
    view = finder.findRequiredView(source, R.id.publish_tv, "field 'publishTv'");
    target.publishTv = finder.castView(view, R.id.publish_tv, "field 'publishTv'");
    view = finder.findRequiredView(source, R.id.publish_iv, "field 'publishIv'");
    target.publishIv = finder.castView(view, R.id.publish_iv, "field 'publishIv'");
    view = finder.findRequiredView(source, R.id.cast_miliao_tv, "field 'castMiliaoTv'");
    target.castMiliaoTv = finder.castView(view, R.id.cast_miliao_tv, "field 'castMiliaoTv'");
    view = finder.findRequiredView(source, R.id.cast_miliao_time, "field 'castMiliaoTime'");
    target.castMiliaoTime = finder.castView(view, R.id.cast_miliao_time, "field 'castMiliaoTime'");
    view = finder.findRequiredView(source, R.id.cast_miliao_text, "field 'castMiliaoText'");
    target.castMiliaoText = finder.castView(view, R.id.cast_miliao_text, "field 'castMiliaoText'");
    view = finder.findRequiredView(source, R.id.phone_icon, "field 'phoneIcon' and method 'onViewClicked'");
    target.phoneIcon = finder.castView(view, R.id.phone_icon, "field 'phoneIcon'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    // The miliao view gets a click handler but no field, which is why unbind has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.miliao, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Nulls only the fields that bind set, which drops the fragment's references to the views, while
   * the click listeners stay attached to the views.
   */
  @Override
  public void unbind(T target) {
    target.activeRecy = null;
    target.anchorPublishRel = null;
    target.miliaoAnchorSetting = null;
    target.toOnlineBtn = null;
    target.svSystemMessage = null;
    target.publishTv = null;
    target.publishIv = null;
    target.castMiliaoTv = null;
    target.castMiliaoTime = null;
    target.castMiliaoText = null;
    target.phoneIcon = null;
  }
}
