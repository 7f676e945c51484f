/*
 * Binds the fragment's six view fields to views looked up by id in the given source, and sends
 * clicks on the submit and get-code buttons to the fragment's onClick. unbind clears the same
 * fields. Each lookup is required, so bind fails if the layout lacks any of these ids. bind
 * therefore has to run after the fragment's layout is inflated.
 */
package com.torvelix.live.module.account.fragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dordedor.dzmlive.R;

public class BindPhoneFragment$$ViewBinder<T extends BindPhoneFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mi_regist_head, "field 'mAtatarView'");
    target.mAtatarView = finder.castView(view, R.id.mi_regist_head, "field 'mAtatarView'");
    view = finder.findRequiredView(source, R.id.tv_me_nickname, "field 'mNickNameField'");
    target.mNickNameField = finder.castView(view, R.id.tv_me_nickname, "field 'mNickNameField'");
    // The submit and get-code buttons share one onClick, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.btn_banding_next, "field 'mSubmitButton' and method 'onClick'");
    target.mSubmitButton = finder.castView(view, R.id.btn_banding_next, "field 'mSubmitButton'");
    // The debouncing listener drops a repeat click that comes right after an accepted one, so a
    // quick double tap does not send the bind or code request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_phonenum, "field 'mPhoneNumField'");
    target.mPhoneNumField = finder.castView(view, R.id.et_phonenum, "field 'mPhoneNumField'");
    view = finder.findRequiredView(source, R.id.et_checkcode, "field 'mPhoneCodeField'");
    target.mPhoneCodeField = finder.castView(view, R.id.et_checkcode, "field 'mPhoneCodeField'");
    view = finder.findRequiredView(source, R.id.btn_getcode, "field 'mGetCodeButton' and method 'onClick'");
    target.mGetCodeButton = finder.castView(view, R.id.btn_getcode, "field 'mGetCodeButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears every bound field so the fragment stops holding views from a torn-down layout.
   */
  @Override public void unbind(T target) {
    target.mAtatarView = null;
    target.mNickNameField = null;
    target.mSubmitButton = null;
    target.mPhoneNumField = null;
    target.mPhoneCodeField = null;
    target.mGetCodeButton = null;
  }
}
