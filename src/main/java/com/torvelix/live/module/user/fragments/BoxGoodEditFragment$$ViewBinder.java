/*
 * Wires the fragment's seven views by resource id into its package-visible fields and releases
 * them later. Every lookup is required, so a missing id fails at bind time with a message naming
 * the field. The delete icon, the image and the add button get debounced click listeners that
 * forward to onViewClicked. unbind clears every field so the fragment holds no views once its
 * layout is gone.
 */
package com.torvelix.live.module.user.fragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dordedor.dzmlive.R;

public class BoxGoodEditFragment$$ViewBinder<T extends BoxGoodEditFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_goods_delete, "field 'mIvGoodsDelete' and method 'onViewClicked'");
    target.mIvGoodsDelete = finder.castView(view, R.id.iv_goods_delete, "field 'mIvGoodsDelete'");
    // Debouncing drops a second click arriving right after the first, so a double tap triggers
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_good_money, "field 'mEtGoodMoney'");
    target.mEtGoodMoney = finder.castView(view, R.id.et_good_money, "field 'mEtGoodMoney'");
    view = finder.findRequiredView(source, R.id.et_good_url, "field 'mEtGoodUrl'");
    target.mEtGoodUrl = finder.castView(view, R.id.et_good_url, "field 'mEtGoodUrl'");
    view = finder.findRequiredView(source, R.id.et_good_describe, "field 'mEtGoodDescribe'");
    target.mEtGoodDescribe = finder.castView(view, R.id.et_good_describe, "field 'mEtGoodDescribe'");
    view = finder.findRequiredView(source, R.id.tv_good_describe_number, "field 'mTvGoodDescribeNumber'");
    target.mTvGoodDescribeNumber = finder.castView(view, R.id.tv_good_describe_number, "field 'mTvGoodDescribeNumber'");
    view = finder.findRequiredView(source, R.id.iv_goods_img, "field 'mIvGoodsImg' and method 'onViewClicked'");
    target.mIvGoodsImg = finder.castView(view, R.id.iv_goods_img, "field 'mIvGoodsImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_goods_add, "field 'mTvGoodsAdd' and method 'onViewClicked'");
    target.mTvGoodsAdd = finder.castView(view, R.id.tv_goods_add, "field 'mTvGoodsAdd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Cleared in the same set that bind assigns; a field added to bind must also be nulled here.
    target.mIvGoodsDelete = null;
    target.mEtGoodMoney = null;
    target.mEtGoodUrl = null;
    target.mEtGoodDescribe = null;
    target.mTvGoodDescribeNumber = null;
    target.mIvGoodsImg = null;
    target.mTvGoodsAdd = null;
  }
}
