/*
 * Binds six views of a ModifyPasswordFragment layout to the target's fields and sends clicks on
 * three of them to its onClick. bind finds each view by id in source through the finder, casts it
 * to the field's type and stores it on the target. unbind nulls all six fields so the target stops
 * holding the views.
 */
package com.torvelix.live.module.account.fragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dordedor.dzmlive.R;

public class ModifyPasswordFragment$$ViewBinder<T extends ModifyPasswordFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field in the error ButterKnife raises when this id is
    // missing from the layout.
    view = finder.findRequiredView(source, R.id.et_modify_phone, "field 'mEtModifyPhone'");
    target.mEtModifyPhone = finder.castView(view, R.id.et_modify_phone, "field 'mEtModifyPhone'");
    view = finder.findRequiredView(source, R.id.et_modify_code, "field 'mEtModifyCode'");
    target.mEtModifyCode = finder.castView(view, R.id.et_modify_code, "field 'mEtModifyCode'");
    view = finder.findRequiredView(source, R.id.btn_get_code, "field 'mGetCodeButton' and method 'onClick'");
    target.mGetCodeButton = finder.castView(view, R.id.btn_get_code, "field 'mGetCodeButton'");
    // The get-code button, the submit text and the eye icon all share target.onClick, which tells
    // them apart by view id. The debouncing listener drops a repeated tap that arrives before the
    // previous click has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.et_modify_pass, "field 'mEtModifyPass'");
    target.mEtModifyPass = finder.castView(view, R.id.et_modify_pass, "field 'mEtModifyPass'");
    view = finder.findRequiredView(source, R.id.tv_modify_login, "field 'mTvModifyLogin' and method 'onClick'");
    target.mTvModifyLogin = finder.castView(view, R.id.tv_modify_login, "field 'mTvModifyLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.eys_state, "field 'eysState' and method 'onClick'");
    target.eysState = finder.castView(view, R.id.eys_state, "field 'eysState'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Each field is cleared in turn; any field bound in bind must also be cleared here.
    target.mEtModifyPhone = null;
    target.mEtModifyCode = null;
    target.mGetCodeButton = null;
    target.mEtModifyPass = null;
    target.mTvModifyLogin = null;
    target.eysState = null;
  }
}
