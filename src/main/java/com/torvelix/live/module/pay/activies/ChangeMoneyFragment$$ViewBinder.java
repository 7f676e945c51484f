/*
 * Binds the seven views of a ChangeMoneyFragment layout into its fields. Clicks on the Alipay
 * radio button, the WeChat radio button and the withdraw button all go to the fragment's single
 * onViewClicked, which tells them apart by view id. The two RelativeLayout rows are bound only as
 * fields, so the fragment can hide them; they get no click listener, so a tap on a row outside its
 * radio button does nothing. unbind nulls each field.
 */
package com.torvelix.live.module.pay.activies;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dordedor.dzmlive.R;

public class ChangeMoneyFragment$$ViewBinder<T extends com.torvelix.live.module.pay.activies.ChangeMoneyFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.change_money_tv, "field 'changeMoneyTv'");
    target.changeMoneyTv = finder.castView(view, R.id.change_money_tv, "field 'changeMoneyTv'");
    view = finder.findRequiredView(source, R.id.money_count, "field 'moneyCount'");
    target.moneyCount = finder.castView(view, R.id.money_count, "field 'moneyCount'");
    // The radio buttons get a plain click listener, not a checked-change listener, so the fragment
    // sets the checked state of both buttons itself.
    view = finder.findRequiredView(source, R.id.rb_pay_alipay, "field 'rbPayAlipay' and method 'onViewClicked'");
    target.rbPayAlipay = finder.castView(view, R.id.rb_pay_alipay, "field 'rbPayAlipay'");
    // Debounced, so a quick double tap on a payment option is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The Alipay row is kept as a field so initView can hide it when only WeChat is bound.
    view = finder.findRequiredView(source, R.id.rl_pay_alipay, "field 'rlPayAlipay'");
    target.rlPayAlipay = finder.castView(view, R.id.rl_pay_alipay, "field 'rlPayAlipay'");
    view = finder.findRequiredView(source, R.id.rb_pay_wxpay, "field 'rbPayWxpay' and method 'onViewClicked'");
    target.rbPayWxpay = finder.castView(view, R.id.rb_pay_wxpay, "field 'rbPayWxpay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_pay_wechat, "field 'rlPayWechat'");
    target.rlPayWechat = finder.castView(view, R.id.rl_pay_wechat, "field 'rlPayWechat'");
    // The withdraw button shares onViewClicked; a double tap is debounced, which guards against
    // two withdrawal requests.
    view = finder.findRequiredView(source, R.id.change_money_btn, "field 'changeMoneyBtn' and method 'onViewClicked'");
    target.changeMoneyBtn = finder.castView(view, R.id.change_money_btn, "field 'changeMoneyBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Runs from the fragment's onDestroyView through ButterKnife.unbind, after which none of these
   * fields may be used.
   */
  @Override
  public void unbind(T target) {
    target.changeMoneyTv = null;
    target.moneyCount = null;
    target.rbPayAlipay = null;
    target.rlPayAlipay = null;
    target.rbPayWxpay = null;
    target.rlPayWechat = null;
    target.changeMoneyBtn = null;
  }
}
