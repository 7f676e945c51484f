/*
 * Fills the four view fields of RelationFragment2 from its inflated layout and clears them again.
 * bind looks up each view by id with findRequiredView, which fails with the quoted field name in
 * the message if the layout lacks that id, then casts it to the field's declared type. unbind
 * nulls the same fields so the fragment stops holding views after its layout goes away.
 */
package com.torvelix.live.module.user.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.dordedor.dzmlive.R;
import com.torvelix.live.widgets.springview.SpringView;

public class RelationFragment2$$ViewBinder<T extends RelationFragment2> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each lookup is cast and stored before the next one
    // starts.
    View view;
    view = finder.findRequiredView(source, R.id.ll_fans_no, "field 'llFansNo'");
    target.llFansNo = finder.castView(view, R.id.ll_fans_no, "field 'llFansNo'");
    view = finder.findRequiredView(source, R.id.rv_relation_list, "field 'mRelationRecyclerView'");
    target.mRelationRecyclerView = finder.castView(view, R.id.rv_relation_list, "field 'mRelationRecyclerView'");
    view = finder.findRequiredView(source, R.id.spring_view, "field 'mSpringView'");
    target.mSpringView = finder.castView(view, R.id.spring_view, "field 'mSpringView'");
    view = finder.findRequiredView(source, R.id.iv_relation_null, "field 'mIvReationNull'");
    target.mIvReationNull = finder.castView(view, R.id.iv_relation_null, "field 'mIvReationNull'");
  }

  @Override
  public void unbind(T target) {
    target.llFansNo = null;
    target.mRelationRecyclerView = null;
    target.mSpringView = null;
    target.mIvReationNull = null;
  }
}
