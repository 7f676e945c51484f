/*
 * Connects PublishInviteFragment to its inflated layout: bind finds the time label, the content
 * edit field and the photo grid by id and casts each into the fragment's field. The lookup fails
 * if an id is missing. No click handlers are wired here, and unbind sets all three fields to null.
 */
package com.torvelix.live.module.invite;

import android.view.View;

import butterknife.ButterKnife;

import com.dordedor.dzmlive.R;

public class PublishInviteFragment$$ViewBinder<T extends PublishInviteFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.section_time, "field 'sectionTime'");
    target.sectionTime = finder.castView(view, R.id.section_time, "field 'sectionTime'");
    view = finder.findRequiredView(source, R.id.invite_content_edit, "field 'inviteContentEdit'");
    target.inviteContentEdit = finder.castView(view, R.id.invite_content_edit, "field 'inviteContentEdit'");
    view = finder.findRequiredView(source, R.id.invite_choose_pic_recy, "field 'inviteChoosePicRecy'");
    target.inviteChoosePicRecy = finder.castView(view, R.id.invite_choose_pic_recy, "field 'inviteChoosePicRecy'");
  }

  @Override public void unbind(T target) {
    target.sectionTime = null;
    target.inviteContentEdit = null;
    target.inviteChoosePicRecy = null;
  }
}
