/*
 * Connects each view field of RechargeFragment to the view with the matching id inside the given
 * source, and later clears those fields again. bind looks up each id through the finder, casts the
 * view to the field's declared type and stores it on the target. unbind sets the same thirty-one
 * fields back to null. The fragment's init() and its click, text and focus handlers read these
 * fields, so bind has to run before any of them. After unbind, every field read gives null.
 */
package com.torvelix.live.module.pay.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dordedor.dzmlive.R;

/**
 * The type parameter lets one binder serve RechargeFragment and its subclasses. It assigns the
 * target's fields directly, so those fields must stay visible to this class's package.
 */
public class RechargeFragment$$ViewBinder<T extends RechargeFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Every field gets the same two steps. findRequiredView fails with an error naming the field,
   * taken from the third argument, when source has no view with that id. castView then casts the
   * view to the field's type, and a view of another class fails there instead. Binding stops at
   * the first failure, so the fields after it stay unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The one local `view` is reused for every lookup. Only the cast result stored on the target
    // is kept.
    view = finder.findRequiredView(source, R.id.tv_recharge_money, "field 'tvRechargeMoney'");
    target.tvRechargeMoney = finder.castView(view, R.id.tv_recharge_money, "field 'tvRechargeMoney'");
    view = finder.findRequiredView(source, R.id.tv_recharge_one, "field 'tvRechargeOne'");
    target.tvRechargeOne = finder.castView(view, R.id.tv_recharge_one, "field 'tvRechargeOne'");
    view = finder.findRequiredView(source, R.id.rl_recharge_one, "field 'rlRechargeOne'");
    target.rlRechargeOne = finder.castView(view, R.id.rl_recharge_one, "field 'rlRechargeOne'");
    view = finder.findRequiredView(source, R.id.tv_recharge_two, "field 'tvRechargeTwo'");
    target.tvRechargeTwo = finder.castView(view, R.id.tv_recharge_two, "field 'tvRechargeTwo'");
    view = finder.findRequiredView(source, R.id.rl_recharge_two, "field 'rlRechargeTwo'");
    target.rlRechargeTwo = finder.castView(view, R.id.rl_recharge_two, "field 'rlRechargeTwo'");
    view = finder.findRequiredView(source, R.id.tv_recharge_three, "field 'tvRechargeThree'");
    target.tvRechargeThree = finder.castView(view, R.id.tv_recharge_three, "field 'tvRechargeThree'");
    view = finder.findRequiredView(source, R.id.rl_recharge_three, "field 'rlRechargeThree'");
    target.rlRechargeThree = finder.castView(view, R.id.rl_recharge_three, "field 'rlRechargeThree'");
    view = finder.findRequiredView(source, R.id.tv_recharge_four, "field 'tvRechargeFour'");
    target.tvRechargeFour = finder.castView(view, R.id.tv_recharge_four, "field 'tvRechargeFour'");
    view = finder.findRequiredView(source, R.id.rl_recharge_four, "field 'rlRechargeFour'");
    target.rlRechargeFour = finder.castView(view, R.id.rl_recharge_four, "field 'rlRechargeFour'");
    // This field is the binder's only EditText. The view with this id must be an EditText or a
    // subclass for the cast to succeed.
    view = finder.findRequiredView(source, R.id.et_recharge_other, "field 'etRechargeOther'");
    target.etRechargeOther = finder.castView(view, R.id.et_recharge_other, "field 'etRechargeOther'");
    view = finder.findRequiredView(source, R.id.tv_recharge_pay, "field 'tvRechargePay'");
    target.tvRechargePay = finder.castView(view, R.id.tv_recharge_pay, "field 'tvRechargePay'");
    view = finder.findRequiredView(source, R.id.rl_payment_wechat, "field 'rlPaymentWechat'");
    target.rlPaymentWechat = finder.castView(view, R.id.rl_payment_wechat, "field 'rlPaymentWechat'");
    view = finder.findRequiredView(source, R.id.rl_payment_alipay, "field 'rlPaymentAlipay'");
    target.rlPaymentAlipay = finder.castView(view, R.id.rl_payment_alipay, "field 'rlPaymentAlipay'");
    view = finder.findRequiredView(source, R.id.rl_recharge_submit, "field 'rlRechargeSubmit'");
    target.rlRechargeSubmit = finder.castView(view, R.id.rl_recharge_submit, "field 'rlRechargeSubmit'");
    view = finder.findRequiredView(source, R.id.tv_money_one, "field 'tvMoneyOne'");
    target.tvMoneyOne = finder.castView(view, R.id.tv_money_one, "field 'tvMoneyOne'");
    view = finder.findRequiredView(source, R.id.tv_money_two, "field 'tvMoneyTwo'");
    target.tvMoneyTwo = finder.castView(view, R.id.tv_money_two, "field 'tvMoneyTwo'");
    view = finder.findRequiredView(source, R.id.tv_money_three, "field 'tvMoneyThree'");
    target.tvMoneyThree = finder.castView(view, R.id.tv_money_three, "field 'tvMoneyThree'");
    view = finder.findRequiredView(source, R.id.tv_money_four, "field 'tvMoneyFour'");
    target.tvMoneyFour = finder.castView(view, R.id.tv_money_four, "field 'tvMoneyFour'");
    // The label strings use the field names, including the m prefix, not the id names. An error
    // for this entry names mTvRechargeRatio, not tv_recharge_ratio.
    view = finder.findRequiredView(source, R.id.tv_recharge_ratio, "field 'mTvRechargeRatio'");
    target.mTvRechargeRatio = finder.castView(view, R.id.tv_recharge_ratio, "field 'mTvRechargeRatio'");
    view = finder.findRequiredView(source, R.id.tv_unit_other, "field 'mTvUnitOther'");
    target.mTvUnitOther = finder.castView(view, R.id.tv_unit_other, "field 'mTvUnitOther'");
    view = finder.findRequiredView(source, R.id.tv_current_unit, "field 'mTvCurrentUnit'");
    target.mTvCurrentUnit = finder.castView(view, R.id.tv_current_unit, "field 'mTvCurrentUnit'");
    view = finder.findRequiredView(source, R.id.tv_recharge_total, "field 'mTvRechargeTotal'");
    target.mTvRechargeTotal = finder.castView(view, R.id.tv_recharge_total, "field 'mTvRechargeTotal'");
    // rl_recharge_ones is a separate id from rl_recharge_one bound earlier. Both are required, so
    // the layout must contain the singular ids and the plural ids alike.
    view = finder.findRequiredView(source, R.id.rl_recharge_ones, "field 'mRlRechargeOnes'");
    target.mRlRechargeOnes = finder.castView(view, R.id.rl_recharge_ones, "field 'mRlRechargeOnes'");
    view = finder.findRequiredView(source, R.id.tv_recharge_extra_one, "field 'mTvRechargeExtraOne'");
    target.mTvRechargeExtraOne = finder.castView(view, R.id.tv_recharge_extra_one, "field 'mTvRechargeExtraOne'");
    view = finder.findRequiredView(source, R.id.rl_recharge_twos, "field 'mRlRechargeTwos'");
    target.mRlRechargeTwos = finder.castView(view, R.id.rl_recharge_twos, "field 'mRlRechargeTwos'");
    view = finder.findRequiredView(source, R.id.tv_recharge_extra_two, "field 'mTvRechargeExtraTwo'");
    target.mTvRechargeExtraTwo = finder.castView(view, R.id.tv_recharge_extra_two, "field 'mTvRechargeExtraTwo'");
    view = finder.findRequiredView(source, R.id.rl_recharge_threes, "field 'mRlRechargeThrees'");
    target.mRlRechargeThrees = finder.castView(view, R.id.rl_recharge_threes, "field 'mRlRechargeThrees'");
    view = finder.findRequiredView(source, R.id.tv_recharge_extra_three, "field 'mTvRechargeExtraThree'");
    target.mTvRechargeExtraThree = finder.castView(view, R.id.tv_recharge_extra_three, "field 'mTvRechargeExtraThree'");
    view = finder.findRequiredView(source, R.id.rl_recharge_fours, "field 'mRlRechargeFours'");
    target.mRlRechargeFours = finder.castView(view, R.id.rl_recharge_fours, "field 'mRlRechargeFours'");
    view = finder.findRequiredView(source, R.id.tv_recharge_extra_four, "field 'mTvRechargeExtraFour'");
    target.mTvRechargeExtraFour = finder.castView(view, R.id.tv_recharge_extra_four, "field 'mTvRechargeExtraFour'");
    view = finder.findRequiredView(source, R.id.tv_recharge_tips, "field 'mTvRechargeTips'");
    target.mTvRechargeTips = finder.castView(view, R.id.tv_recharge_tips, "field 'mTvRechargeTips'");
  }

  /**
   * Clears exactly the fields bind assigned, in the same order. A field added to bind also needs a
   * line here, or the fragment keeps a reference to that view after unbinding. Listeners set on
   * the views are not removed here.
   */
  @Override public void unbind(T target) {
    target.tvRechargeMoney = null;
    target.tvRechargeOne = null;
    target.rlRechargeOne = null;
    target.tvRechargeTwo = null;
    target.rlRechargeTwo = null;
    target.tvRechargeThree = null;
    target.rlRechargeThree = null;
    target.tvRechargeFour = null;
    target.rlRechargeFour = null;
    target.etRechargeOther = null;
    target.tvRechargePay = null;
    target.rlPaymentWechat = null;
    target.rlPaymentAlipay = null;
    target.rlRechargeSubmit = null;
    target.tvMoneyOne = null;
    target.tvMoneyTwo = null;
    target.tvMoneyThree = null;
    target.tvMoneyFour = null;
    target.mTvRechargeRatio = null;
    target.mTvUnitOther = null;
    target.mTvCurrentUnit = null;
    target.mTvRechargeTotal = null;
    target.mRlRechargeOnes = null;
    target.mTvRechargeExtraOne = null;
    target.mRlRechargeTwos = null;
    target.mTvRechargeExtraTwo = null;
    target.mRlRechargeThrees = null;
    target.mTvRechargeExtraThree = null;
    target.mRlRechargeFours = null;
    target.mTvRechargeExtraFour = null;
    target.mTvRechargeTips = null;
  }
}
