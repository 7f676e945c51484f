/*
 * Connects PayMannerDialogFragment's annotated fields to views in the inflated dialog layout and
 * routes clicks on four of them to its onClick. bind runs when the fragment calls ButterKnife.bind
 * on that layout, and unbind runs when it calls ButterKnife.unbind in onDestroyView, so the fields
 * hold views only between those two calls.
 */
package com.torvelix.live.module.pay.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dordedor.dzmlive.R;

public class PayMannerDialogFragment$$ViewBinder<T extends com.torvelix.live.module.pay.dialog.PayMannerDialogFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception naming the field if the id is absent from the layout,
    // so every id here must exist in the inflated view.
    view = finder.findRequiredView(source, R.id.iv_recharge_alipay, "field 'mIvRechargeAlipay'");
    // castView casts to the field's declared type, so a view of the wrong type fails here during
    // binding rather than on later use.
    target.mIvRechargeAlipay = finder.castView(view, R.id.iv_recharge_alipay, "field 'mIvRechargeAlipay'");
    view = finder.findRequiredView(source, R.id.rb_pay_alipay, "field 'mRbPayAlipay'");
    target.mRbPayAlipay = finder.castView(view, R.id.rb_pay_alipay, "field 'mRbPayAlipay'");
    view = finder.findRequiredView(source, R.id.rl_pay_alipay, "field 'mRlPayAlipay' and method 'onClick'");
    target.mRlPayAlipay = finder.castView(view, R.id.rl_pay_alipay, "field 'mRlPayAlipay'");
    // The debouncing listener drops a second tap that arrives before its posted re-enable runs, so
    // a quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_recharge_wxpay, "field 'mIvRechargeWxpay'");
    target.mIvRechargeWxpay = finder.castView(view, R.id.iv_recharge_wxpay, "field 'mIvRechargeWxpay'");
    view = finder.findRequiredView(source, R.id.rb_pay_wxpay, "field 'mRbPayWxpay'");
    target.mRbPayWxpay = finder.castView(view, R.id.rb_pay_wxpay, "field 'mRbPayWxpay'");
    view = finder.findRequiredView(source, R.id.rl_pay_wxpay, "field 'mRlPayWxpay' and method 'onClick'");
    target.mRlPayWxpay = finder.castView(view, R.id.rl_pay_wxpay, "field 'mRlPayWxpay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
    // The pay and close buttons also forward to onClick, which tells the clicked views apart by
    // view id.
    view = finder.findRequiredView(source, R.id.iv_recharge_pay, "field 'mIvRechargePay' and method 'onClick'");
    target.mIvRechargePay = finder.castView(view, R.id.iv_recharge_pay, "field 'mIvRechargePay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_pay_close, "field 'mIvPayClose' and method 'onClick'");
    target.mIvPayClose = finder.castView(view, R.id.iv_pay_close, "field 'mIvPayClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clearing every field drops the references to the destroyed view hierarchy so the fragment
    // does not keep it alive.
    target.mIvRechargeAlipay = null;
    target.mRbPayAlipay = null;
    target.mRlPayAlipay = null;
    target.mIvRechargeWxpay = null;
    target.mRbPayWxpay = null;
    target.mRlPayWxpay = null;
    target.mIvRechargePay = null;
    target.mIvPayClose = null;
  }
}
