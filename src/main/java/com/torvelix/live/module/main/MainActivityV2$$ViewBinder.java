/*
 * Binds the three tab ImageView fields of MainActivityV2 to views by resource id and later
 * releases them. bind finds each required view in the source through the Finder and casts it to
 * ImageView; unbind nulls the same fields, so after it the activity holds no reference to those
 * views.
 */
package com.torvelix.live.module.main;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.dordedor.dzmlive.R;

public class MainActivityV2$$ViewBinder<T extends MainActivityV2> implements ButterKnife.ViewBinder<T> {

    /**
     * The string given with each lookup names the target field and appears in the error the Finder
     * raises when the view is absent or of the wrong type.
     */
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view2 = (View) finder.findRequiredView(source, R.id.iv_tab_home, "field 'mImgTabHome'");
        target.mImgTabHome = (ImageView) finder.castView(view2, R.id.iv_tab_home, "field 'mImgTabHome'");
        View view3 = (View) finder.findRequiredView(source, R.id.iv_tab_publish, "field 'mImgTabPublish'");
        target.mImgTabPublish = (ImageView) finder.castView(view3, R.id.iv_tab_publish, "field 'mImgTabPublish'");
        View view4 = (View) finder.findRequiredView(source, R.id.iv_tab_me, "field 'mImgTabMe'");
        target.mImgTabMe = (ImageView) finder.castView(view4, R.id.iv_tab_me, "field 'mImgTabMe'");
    }

    public void unbind(T target) {
        target.mImgTabHome = null;
        target.mImgTabPublish = null;
        target.mImgTabMe = null;
    }
}
