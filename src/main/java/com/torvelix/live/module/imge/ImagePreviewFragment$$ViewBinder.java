/*
 * Connects the preview fragment to its two views. bind looks up the image view and the check box
 * by id in the source and assigns them to the fragment's fields. unbind clears both fields so the
 * fragment no longer holds the views.
 */
package com.torvelix.live.module.imge;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.dordedor.dzmlive.R;

public class ImagePreviewFragment$$ViewBinder<T extends com.torvelix.live.module.imge.ImagePreviewFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is not in the inflated
    // layout.
    view = finder.findRequiredView(source, R.id.iv_preview, "field 'mImgPreview'");
    target.mImgPreview = finder.castView(view, R.id.iv_preview, "field 'mImgPreview'");
    view = finder.findRequiredView(source, R.id.cb_preview, "field 'mCheckPreview'");
    target.mCheckPreview = finder.castView(view, R.id.cb_preview, "field 'mCheckPreview'");
  }

  @Override
  public void unbind(T target) {
    target.mImgPreview = null;
    target.mCheckPreview = null;
  }
}
