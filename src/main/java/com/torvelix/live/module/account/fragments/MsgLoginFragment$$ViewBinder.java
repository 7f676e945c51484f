/*
 * Binds the four views of a MsgLoginFragment layout to its fields by id, and clears them again in
 * unbind. No click listeners are attached here; MsgLoginFragment sets its own listeners in
 * initView.
 */
package com.torvelix.live.module.account.fragments;

import android.view.View;

import butterknife.ButterKnife;

import com.dordedor.dzmlive.R;

public class MsgLoginFragment$$ViewBinder<T extends MsgLoginFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_msg_login, "field 'mLoginButton'");
    target.mLoginButton = finder.castView(view, R.id.btn_msg_login, "field 'mLoginButton'");
    view = finder.findRequiredView(source, R.id.et_sms_phone, "field 'mPhoneNumField'");
    target.mPhoneNumField = finder.castView(view, R.id.et_sms_phone, "field 'mPhoneNumField'");
    view = finder.findRequiredView(source, R.id.et_sms_code, "field 'mPhoneCodeField'");
    target.mPhoneCodeField = finder.castView(view, R.id.et_sms_code, "field 'mPhoneCodeField'");
    // The cast targets the field's declared type, so the view with this id must be a
    // CountdownButton.
    view = finder.findRequiredView(source, R.id.btn_featch_code, "field 'mGetCodeButton'");
    target.mGetCodeButton = finder.castView(view, R.id.btn_featch_code, "field 'mGetCodeButton'");
  }

  @Override
  public void unbind(T target) {
    // Clears every field that bind set.
    target.mLoginButton = null;
    target.mPhoneNumField = null;
    target.mPhoneCodeField = null;
    target.mGetCodeButton = null;
  }
}
