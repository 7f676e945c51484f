/*
 * Looks up each of PublishCommentActivity's fourteen view fields by id and stores it cast to the
 * field's type, then attaches debounced click listeners to the back arrow, the publish text, rel_1
 * and the feedback-type row. All four listeners call the same onViewClicked(View) and pass the
 * clicked view, so the activity can switch on its id. unbind clears every field so the activity
 * drops its view references.
 */
package com.torvelix.live.module.setting.activies;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dordedor.dzmlive.R;

public class PublishCommentActivity$$ViewBinder<T extends PublishCommentActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required: if the layout lacks any of these ids, findRequiredView fails with
   * the quoted field description. The screen then fails at bind time, not later on a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_title_left, "field 'ivTitleLeft' and method 'onViewClicked'");
    target.ivTitleLeft = finder.castView(view, R.id.iv_title_left, "field 'ivTitleLeft'");
    // DebouncingOnClickListener ignores further clicks until a runnable posted on the first click
    // has run, so taps in quick succession lead to one handler call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title_center, "field 'tvTitleCenter'");
    target.tvTitleCenter = finder.castView(view, R.id.tv_title_center, "field 'tvTitleCenter'");
    view = finder.findRequiredView(source, R.id.publish_tv, "field 'publishTv' and method 'onViewClicked'");
    target.publishTv = finder.castView(view, R.id.publish_tv, "field 'publishTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.re1_1, "field 're11'");
    target.re11 = finder.castView(view, R.id.re1_1, "field 're11'");
    view = finder.findRequiredView(source, R.id.to_icon_iv, "field 'toIconIv'");
    target.toIconIv = finder.castView(view, R.id.to_icon_iv, "field 'toIconIv'");
    view = finder.findRequiredView(source, R.id.choose_type, "field 'chooseType'");
    target.chooseType = finder.castView(view, R.id.choose_type, "field 'chooseType'");
    view = finder.findRequiredView(source, R.id.rel_1, "field 'rel1' and method 'onViewClicked'");
    target.rel1 = finder.castView(view, R.id.rel_1, "field 'rel1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // line1 is resolved through com.lj.open.R rather than the app's own R, so its id comes from
    // that library's resources and must still exist in this layout.
    view = finder.findRequiredView(source, com.lj.open.R.id.line1, "field 'line1'");
    target.line1 = finder.castView(view, com.lj.open.R.id.line1, "field 'line1'");
    view = finder.findRequiredView(source, R.id.add_hint_tv, "field 'addHintTv'");
    target.addHintTv = finder.castView(view, R.id.add_hint_tv, "field 'addHintTv'");
    view = finder.findRequiredView(source, R.id.choose_comment_pic_recy, "field 'chooseCommentPicRecy'");
    target.chooseCommentPicRecy = finder.castView(view, R.id.choose_comment_pic_recy, "field 'chooseCommentPicRecy'");
    view = finder.findRequiredView(source, R.id.line2, "field 'line2'");
    target.line2 = finder.castView(view, R.id.line2, "field 'line2'");
    view = finder.findRequiredView(source, R.id.content_edit, "field 'contentEdit'");
    target.contentEdit = finder.castView(view, R.id.content_edit, "field 'contentEdit'");
    view = finder.findRequiredView(source, R.id.choose_comment_type_rel, "field 'chooseCommentTypeRel' and method 'onViewClicked'");
    target.chooseCommentTypeRel = finder.castView(view, R.id.choose_comment_type_rel, "field 'chooseCommentTypeRel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.pic_num, "field 'picNum'");
    target.picNum = finder.castView(view, R.id.pic_num, "field 'picNum'");
  }

  /**
   * Nulls the same fourteen fields set in bind; the click listeners stay attached to the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.ivTitleLeft = null;
    target.tvTitleCenter = null;
    target.publishTv = null;
    target.re11 = null;
    target.toIconIv = null;
    target.chooseType = null;
    target.rel1 = null;
    target.line1 = null;
    target.addHintTv = null;
    target.chooseCommentPicRecy = null;
    target.line2 = null;
    target.contentEdit = null;
    target.chooseCommentTypeRel = null;
    target.picNum = null;
  }
}
