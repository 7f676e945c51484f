/*
 * Binds the eleven views of the withdrawal detail screen into the fragment's fields. It also wires
 * the record button and the confirm text to the fragment's onClick, and unbind nulls every bound
 * field.
 */
package com.torvelix.live.module.pay.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dordedor.dzmlive.R;

public class ProfitDetailFragment$$ViewBinder<T extends ProfitDetailFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;

    // findRequiredView fails at bind time if the layout lacks the id and names the field in the
    // message; castView then converts the view to the field's type.
    view = finder.findRequiredView(source, R.id.iv_profit_state, "field 'mIvProfitState'");
    target.mIvProfitState = finder.castView(view, R.id.iv_profit_state, "field 'mIvProfitState'");

    view = finder.findRequiredView(source, R.id.tv_profit_state, "field 'mTvProfitState'");
    target.mTvProfitState = finder.castView(view, R.id.tv_profit_state, "field 'mTvProfitState'");

    view = finder.findRequiredView(source, R.id.ll_profit_conduct, "field 'mLlProfitConduct'");
    target.mLlProfitConduct = finder.castView(view, R.id.ll_profit_conduct, "field 'mLlProfitConduct'");

    view = finder.findRequiredView(source, R.id.ll_profit_arrival, "field 'mLlProfitArrival'");
    target.mLlProfitArrival = finder.castView(view, R.id.ll_profit_arrival, "field 'mLlProfitArrival'");

    view = finder.findRequiredView(source, R.id.ll_profit_success, "field 'mLlProfitSuccess'");
    target.mLlProfitSuccess = finder.castView(view, R.id.ll_profit_success, "field 'mLlProfitSuccess'");

    view = finder.findRequiredView(source, R.id.tv_profit_money, "field 'mTvProfitMoney'");
    target.mTvProfitMoney = finder.castView(view, R.id.tv_profit_money, "field 'mTvProfitMoney'");

    view = finder.findRequiredView(source, R.id.tv_profit_bank, "field 'mTvProfitBank'");
    target.mTvProfitBank = finder.castView(view, R.id.tv_profit_bank, "field 'mTvProfitBank'");

    view = finder.findRequiredView(source, R.id.tv_profit_name, "field 'mTvProfitName'");
    target.mTvProfitName = finder.castView(view, R.id.tv_profit_name, "field 'mTvProfitName'");

    view = finder.findRequiredView(source, R.id.tv_profit_number, "field 'mTvProfitNumber'");
    target.mTvProfitNumber = finder.castView(view, R.id.tv_profit_number, "field 'mTvProfitNumber'");

    // The description names both the field and the method, so a missing view reports both uses.
    view = finder.findRequiredView(source, R.id.btn_profit_record, "field 'mBtnProfitRecord' and method 'onClick'");
    target.mBtnProfitRecord = finder.castView(view, R.id.btn_profit_record, "field 'mBtnProfitRecord'");
    // Sets view's click listener
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });

    // Same wiring as the record button; onClick handles both ids alike.
    view = finder.findRequiredView(source, R.id.tv_profit_confirm, "field 'mTvProfitConfirm' and method 'onClick'");
    target.mTvProfitConfirm = finder.castView(view, R.id.tv_profit_confirm, "field 'mTvProfitConfirm'");
    // Sets view's click listener
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * Only the field references are cleared; the click listeners set in bind stay attached to the
   * views.
   */
  @Override
  public void unbind(T target) {
    // Removes target field references
    target.mIvProfitState = null;
    target.mTvProfitState = null;
    target.mLlProfitConduct = null;
    target.mLlProfitArrival = null;
    target.mLlProfitSuccess = null;
    target.mTvProfitMoney = null;
    target.mTvProfitBank = null;
    target.mTvProfitName = null;
    target.mTvProfitNumber = null;
    target.mBtnProfitRecord = null;
    target.mTvProfitConfirm = null;
  }
}
