/*
 * Binds the invite-detail fragment's view fields to their layout views and sets up click handling
 * for two of them. bind looks up each view by resource id on the given source, casts it to the
 * field's declared type and stores it on the target, and unbind later clears each of those fields.
 * The fragment depends on bind running before it touches any field, and on unbind running when its
 * view goes away.
 */
package com.torvelix.live.module.invite;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dordedor.dzmlive.R;

public class InviteDetailsFragment$$ViewBinder<T extends InviteDetailsFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails with an error naming the quoted field when its id is missing
   * from the source, so the layout must contain all twenty ids. castView fails the same way when
   * the view's class does not match the field type. The one local view variable is reused for
   * every lookup, so a listener has to be attached before the next assignment overwrites it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.invite_pic_top, "field 'invitePicTop'");
    target.invitePicTop = finder.castView(view, R.id.invite_pic_top, "field 'invitePicTop'");
    view = finder.findRequiredView(source, R.id.invite_content, "field 'inviteContent'");
    target.inviteContent = finder.castView(view, R.id.invite_content, "field 'inviteContent'");
    view = finder.findRequiredView(source, R.id.invite_tag_iv, "field 'inviteTagIv'");
    target.inviteTagIv = finder.castView(view, R.id.invite_tag_iv, "field 'inviteTagIv'");
    view = finder.findRequiredView(source, R.id.publish_time, "field 'publishTime'");
    target.publishTime = finder.castView(view, R.id.publish_time, "field 'publishTime'");
    view = finder.findRequiredView(source, R.id.watch_count, "field 'watchCount'");
    target.watchCount = finder.castView(view, R.id.watch_count, "field 'watchCount'");
    view = finder.findRequiredView(source, R.id.online_avatar_all, "field 'onlineAvatarAll'");
    target.onlineAvatarAll = finder.castView(view, R.id.online_avatar_all, "field 'onlineAvatarAll'");
    view = finder.findRequiredView(source, R.id.nickname_tv, "field 'nicknameTv'");
    target.nicknameTv = finder.castView(view, R.id.nickname_tv, "field 'nicknameTv'");
    view = finder.findRequiredView(source, R.id.distance_tv_to, "field 'distanceTvTo'");
    target.distanceTvTo = finder.castView(view, R.id.distance_tv_to, "field 'distanceTvTo'");
    view = finder.findRequiredView(source, R.id.time_after_to, "field 'timeAfterTo'");
    target.timeAfterTo = finder.castView(view, R.id.time_after_to, "field 'timeAfterTo'");
    view = finder.findRequiredView(source, R.id.pic_count_tv, "field 'picCountTv'");
    target.picCountTv = finder.castView(view, R.id.pic_count_tv, "field 'picCountTv'");
    // The description names both a field and a method because this view is stored and also gets a
    // click listener, which is attached to the local view right after the cast.
    view = finder.findRequiredView(source, R.id.to_anchor_rel, "field 'toAnchorRel' and method 'onViewClicked'");
    target.toAnchorRel = finder.castView(view, R.id.to_anchor_rel, "field 'toAnchorRel'");
    // DebouncingOnClickListener drops extra clicks that arrive in quick succession before passing
    // one on to doClick, so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This uses the same onViewClicked target as the anchor row, and the fragment tells the two
    // apart by view id.
    view = finder.findRequiredView(source, R.id.share_icon_iv, "field 'shareIconIv' and method 'onViewClicked'");
    target.shareIconIv = finder.castView(view, R.id.share_icon_iv, "field 'shareIconIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.anchor_sex, "field 'anchorSex'");
    target.anchorSex = finder.castView(view, R.id.anchor_sex, "field 'anchorSex'");
    view = finder.findRequiredView(source, R.id.invite_pic_viewpage, "field 'invitePicViewpage'");
    target.invitePicViewpage = finder.castView(view, R.id.invite_pic_viewpage, "field 'invitePicViewpage'");
    view = finder.findRequiredView(source, R.id.llLayoutDots, "field 'llLayoutDots'");
    target.llLayoutDots = finder.castView(view, R.id.llLayoutDots, "field 'llLayoutDots'");
    view = finder.findRequiredView(source, R.id.video_view, "field 'videoView'");
    target.videoView = finder.castView(view, R.id.video_view, "field 'videoView'");
    view = finder.findRequiredView(source, R.id.invite_text_tv, "field 'inviteText'");
    target.inviteText = finder.castView(view, R.id.invite_text_tv, "field 'inviteText'");
    view = finder.findRequiredView(source, R.id.null_content, "field 'nullContent'");
    target.nullContent = finder.castView(view, R.id.null_content, "field 'nullContent'");
    view = finder.findRequiredView(source, R.id.player_icon_image, "field 'playerIconImage'");
    target.playerIconImage = finder.castView(view, R.id.player_icon_image, "field 'playerIconImage'");
    view = finder.findRequiredView(source, R.id.invite_icon_iv, "field 'inviteIconIv'");
    target.inviteIconIv = finder.castView(view, R.id.invite_icon_iv, "field 'inviteIconIv'");
  }

  /**
   * Clears the fields that bind set, in the same order, so the fragment no longer holds views
   * after its view is destroyed. The click listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.invitePicTop = null;
    target.inviteContent = null;
    target.inviteTagIv = null;
    target.publishTime = null;
    target.watchCount = null;
    target.onlineAvatarAll = null;
    target.nicknameTv = null;
    target.distanceTvTo = null;
    target.timeAfterTo = null;
    target.picCountTv = null;
    target.toAnchorRel = null;
    target.shareIconIv = null;
    target.anchorSex = null;
    target.invitePicViewpage = null;
    target.llLayoutDots = null;
    target.videoView = null;
    target.inviteText = null;
    target.nullContent = null;
    target.playerIconImage = null;
    target.inviteIconIv = null;
  }
}
