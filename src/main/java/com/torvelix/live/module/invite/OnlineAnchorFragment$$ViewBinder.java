/*
 * Fills the fragment's two bound fields from the view tree. findRequiredView looks up each id and
 * fails with the quoted field name if it is absent, and castView converts the view to the field's
 * type. unbind sets both fields back to null.
 */
package com.torvelix.live.module.invite;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.dordedor.dzmlive.R;
import com.torvelix.live.widgets.springview.SpringView;

public class OnlineAnchorFragment$$ViewBinder<T extends OnlineAnchorFragment>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {

        View view;
        view = (View) finder.findRequiredView(source, R.id.online_recy_all, "field 'onlineRecyAll'");
        target.onlineRecyAll = (RecyclerView) finder.castView(view, R.id.online_recy_all, "field 'onlineRecyAll'");
        view = (View) finder.findRequiredView(source, R.id.spring_view_online, "field 'springViewOnline'");
        target.springViewOnline = (SpringView) finder.castView(view, R.id.spring_view_online, "field 'springViewOnline'");
    }

    @Override
    public void unbind(T target) {
        target.onlineRecyAll = null;
        target.springViewOnline = null;
    }
}
