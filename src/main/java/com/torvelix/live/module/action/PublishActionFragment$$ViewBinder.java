/*
 * Binds PublishActionFragment's text editor and picture grid fields to views in its inflated
 * layout, and clears them on unbind.
 */
package com.torvelix.live.module.action;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.dordedor.dzmlive.R;

public class PublishActionFragment$$ViewBinder<T extends PublishActionFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field name if the layout lacks this id, so the
        // layout ids and the fields must stay in step.
        view = finder.findRequiredView(source, R.id.content_edit, "field 'contentEdit'");
        target.contentEdit = finder.castView(view, R.id.content_edit, "field 'contentEdit'");
        view = finder.findRequiredView(source, R.id.choose_pic_recy, "field 'choosePicRecy'");
        target.choosePicRecy = finder.castView(view, R.id.choose_pic_recy, "field 'choosePicRecy'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields lets the fragment drop its view references once its view is
        // destroyed.
        target.contentEdit = null;
        target.choosePicRecy = null;
    }
}
