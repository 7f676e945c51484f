/*
 * Binds the coupon list fragment's views. bind looks up the RecyclerView and SpringView by id and
 * casts them into the target's fields. unbind clears both fields, so the fragment holds no views
 * once ButterKnife.unbind runs in onDestroyView.
 */
package com.torvelix.live.module.pay.activies;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.dordedor.dzmlive.R;
import com.torvelix.live.widgets.springview.SpringView;

public class CouponListFragment$$ViewBinder<T extends com.torvelix.live.module.pay.activies.CouponListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the layout, and the description string
    // names the field in that error.
    view = finder.findRequiredView(source, R.id.coupon_recy_all, "field 'couponRecyAll'");
    target.couponRecyAll = (RecyclerView) finder.castView(view, R.id.coupon_recy_all, "field 'couponRecyAll'");
    view = finder.findRequiredView(source, R.id.spring_view_coupon, "field 'springViewCoupon'");
    target.springViewCoupon = (SpringView) finder.castView(view, R.id.spring_view_coupon, "field 'springViewCoupon'");
  }

  @Override
  public void unbind(T target) {
    target.couponRecyAll = null;
    target.springViewCoupon = null;
  }
}
