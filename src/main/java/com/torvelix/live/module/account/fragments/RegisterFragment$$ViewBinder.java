/*
 * Connects RegisterFragment's eight view fields to views of its inflated layout by resource id,
 * and nulls them in unbind. Unlike the phone-verification binder, it sets no click listeners. The
 * fragment attaches its own listeners to these views in initView.
 */
package com.torvelix.live.module.account.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dordedor.dzmlive.R;

public class RegisterFragment$$ViewBinder<T extends RegisterFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    // Each findRequiredView call fails, naming the quoted field, when its id is missing. castView
    // then checks that the view has the field's widget type, such as Button for btn_getcode.
    View view;
    view = finder.findRequiredView(source, R.id.btn_getcode, "field 'mGetCodeButton'");
    target.mGetCodeButton = (Button) finder.castView(view, R.id.btn_getcode, "field 'mGetCodeButton'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'mPhoneNumField'");
    target.mPhoneNumField = (EditText) finder.castView(view, R.id.et_phone, "field 'mPhoneNumField'");
    view = finder.findRequiredView(source, R.id.et_phone_code, "field 'mPhoneCodeField'");
    target.mPhoneCodeField = (EditText) finder.castView(view, R.id.et_phone_code, "field 'mPhoneCodeField'");
    view = finder.findRequiredView(source, R.id.et_register_password, "field 'mPasswordField'");
    target.mPasswordField = (EditText) finder.castView(view, R.id.et_register_password, "field 'mPasswordField'");
    view = finder.findRequiredView(source, R.id.et_register_confirm_password, "field 'mConfirmPasswordField'");
    target.mConfirmPasswordField = (EditText) finder.castView(view, R.id.et_register_confirm_password, "field 'mConfirmPasswordField'");
    view = finder.findRequiredView(source, R.id.cb_regist_check, "field 'checkBox'");
    target.checkBox = (CheckBox) finder.castView(view, R.id.cb_regist_check, "field 'checkBox'");
    view = finder.findRequiredView(source, R.id.tv_regist_caluse, "field 'tvRegistCaluse'");
    target.tvRegistCaluse = (TextView) finder.castView(view, R.id.tv_regist_caluse, "field 'tvRegistCaluse'");
    // btn_regsit becomes the submit button; its click handling is attached by the fragment, not
    // here.
    view = finder.findRequiredView(source, R.id.btn_regsit, "field 'mSubmitButton'");
    target.mSubmitButton = (Button) finder.castView(view, R.id.btn_regsit, "field 'mSubmitButton'");
  }

  /**
   * Clears all eight fields set in bind, so the fragment must not reach its views through them
   * afterwards.
   */
  @Override
  public void unbind(T target) {
    target.mGetCodeButton = null;
    target.mPhoneNumField = null;
    target.mPhoneCodeField = null;
    target.mPasswordField = null;
    target.mConfirmPasswordField = null;
    target.checkBox = null;
    target.tvRegistCaluse = null;
    target.mSubmitButton = null;
  }
}
