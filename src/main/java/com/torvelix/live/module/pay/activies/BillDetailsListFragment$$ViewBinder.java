/*
 * Connects the bill details fragment's fields and clicks to its layout. bind finds each required
 * view by id in the source, casts it and stores it in the matching target field. It also gives the
 * overlay and the seven filter tabs a debouncing click listener that calls onScreenViewClick.
 * unbind clears the same eleven fields, so bind must run before the fragment touches any of them,
 * and unbind only after it stops using them.
 */
package com.torvelix.live.module.pay.activies;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dordedor.dzmlive.R;
import com.torvelix.live.widgets.springview.SpringView;

public class BillDetailsListFragment$$ViewBinder<T extends BillDetailsListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each assignment replaces the last.
    View view;
    view = finder.findRequiredView(source, R.id.bill_recy, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.bill_recy, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.spring_view_bill, "field 'mSpring'");
    target.mSpring = finder.castView(view, R.id.spring_view_bill, "field 'mSpring'");
    // The overlay shares the tabs' handler. onScreenViewClick tells them apart by view id and
    // hides the overlay when this id arrives.
    view = finder.findRequiredView(source, R.id.select_bill, "field 'mSelectBill' and method 'onScreenViewClick'");
    target.mSelectBill = finder.castView(view, R.id.select_bill, "field 'mSelectBill'");
    // DebouncingOnClickListener ignores a click that arrives before the main thread has finished
    // with the previous one. A quick double tap on a tab therefore does not start two reloads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onScreenViewClick(p0);
      }
    });
    // Each description string names both the field and the method, so a failed lookup reports
    // which binding broke.
    view = finder.findRequiredView(source, R.id.recharge_list_tv, "field 'rechargeListTv' and method 'onScreenViewClick'");
    target.rechargeListTv = finder.castView(view, R.id.recharge_list_tv, "field 'rechargeListTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onScreenViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.coupon_list_tv, "field 'couponListTv' and method 'onScreenViewClick'");
    target.couponListTv = finder.castView(view, R.id.coupon_list_tv, "field 'couponListTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onScreenViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cash_list_tv, "field 'cashListTv' and method 'onScreenViewClick'");
    target.cashListTv = finder.castView(view, R.id.cash_list_tv, "field 'cashListTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onScreenViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.chat_list_tv, "field 'chatListTv' and method 'onScreenViewClick'");
    target.chatListTv = finder.castView(view, R.id.chat_list_tv, "field 'chatListTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onScreenViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.move_list_tv, "field 'moveListTv' and method 'onScreenViewClick'");
    target.moveListTv = finder.castView(view, R.id.move_list_tv, "field 'moveListTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onScreenViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.other_list_tv, "field 'otherListTv' and method 'onScreenViewClick'");
    target.otherListTv = finder.castView(view, R.id.other_list_tv, "field 'otherListTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onScreenViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.all_list_tv, "field 'allListTv' and method 'onScreenViewClick'");
    target.allListTv = finder.castView(view, R.id.all_list_tv, "field 'allListTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onScreenViewClick(p0);
      }
    });
    // nullDate gets no listener; it is bound only so the fragment can show or hide it.
    view = finder.findRequiredView(source, R.id.null_date, "field 'nullDate'");
    target.nullDate = finder.castView(view, R.id.null_date, "field 'nullDate'");
  }

  /**
   * Only the fragment's references are cleared here. The click listeners set in bind stay attached
   * to the views.
   */
  @Override
  public void unbind(T target) {
    target.mRecyclerView = null;
    target.mSpring = null;
    target.mSelectBill = null;
    target.rechargeListTv = null;
    target.couponListTv = null;
    target.cashListTv = null;
    target.chatListTv = null;
    target.moveListTv = null;
    target.otherListTv = null;
    target.allListTv = null;
    target.nullDate = null;
  }
}
