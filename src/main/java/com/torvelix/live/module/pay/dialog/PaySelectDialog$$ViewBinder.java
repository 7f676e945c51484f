/*
 * Connects PaySelectDialog's annotated fields to the views of its inflated layout and sends clicks
 * on the two method rows, the pay button and the close button to its onClick. bind runs when the
 * dialog calls ButterKnife.bind in onCreateDialog, and unbind sets each field back to null.
 */
package com.torvelix.live.module.pay.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dordedor.dzmlive.R;

public class PaySelectDialog$$ViewBinder<T extends com.torvelix.live.module.pay.dialog.PaySelectDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception naming the field if the id is missing, so all eight ids
    // must exist in dialog_pay_manner, the layout PaySelectDialog inflates.
    view = finder.findRequiredView(source, R.id.iv_recharge_alipay, "field 'mIvRechargeAlipay'");
    // castView casts to the declared field type, so a view of the wrong type in the layout fails
    // during binding.
    target.mIvRechargeAlipay = finder.castView(view, R.id.iv_recharge_alipay, "field 'mIvRechargeAlipay'");
    view = finder.findRequiredView(source, R.id.rb_pay_alipay, "field 'mRbPayAlipay'");
    target.mRbPayAlipay = finder.castView(view, R.id.rb_pay_alipay, "field 'mRbPayAlipay'");
    view = finder.findRequiredView(source, R.id.rl_pay_alipay, "field 'mRlPayAlipay' and method 'onClick'");
    target.mRlPayAlipay = finder.castView(view, R.id.rl_pay_alipay, "field 'mRlPayAlipay'");
    // DebouncingOnClickListener drops taps that arrive before its posted re-enable runs, so a
    // quick double tap reaches onClick only once.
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
    view = finder.findRequiredView(source, R.id.iv_recharge_pay, "field 'mIvRechargePay' and method 'onClick'");
    target.mIvRechargePay = finder.castView(view, R.id.iv_recharge_pay, "field 'mIvRechargePay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
    // The close button's click goes to onClick, which dismisses the dialog.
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
    // Nulling the fields releases the view hierarchy once the dialog's views are torn down.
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
