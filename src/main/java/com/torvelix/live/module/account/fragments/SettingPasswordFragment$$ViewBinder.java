/*
 * Connects SettingPasswordFragment's button and two password fields to views found in the layout,
 * and clears them again. bind must run after the layout exists, because findRequiredView fails on
 * an id it cannot find. unbind nulls the same three fields, so the fragment keeps no view
 * references after teardown.
 */
package com.torvelix.live.module.account.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dordedor.dzmlive.R;

public class SettingPasswordFragment$$ViewBinder<T extends SettingPasswordFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_pss_login, "field 'btnPssLogin' and method 'onClick'");
    target.btnPssLogin = finder.castView(view, R.id.btn_pss_login, "field 'btnPssLogin'");
    // DebouncingOnClickListener drops quick repeat clicks, so a double tap on the button does not
    // start two password requests; each accepted click is passed to the fragment's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_pass_one, "field 'etPassOne'");
    target.etPassOne = finder.castView(view, R.id.et_pass_one, "field 'etPassOne'");
    view = finder.findRequiredView(source, R.id.et_pass_two, "field 'etPassTwo'");
    target.etPassTwo = finder.castView(view, R.id.et_pass_two, "field 'etPassTwo'");
  }

  /**
   * Nulls exactly the fields set in bind; a field bound in bind but not cleared here would keep
   * its view alive after the view is gone.
   */
  @Override public void unbind(T target) {
    target.btnPssLogin = null;
    target.etPassOne = null;
    target.etPassTwo = null;
  }
}
