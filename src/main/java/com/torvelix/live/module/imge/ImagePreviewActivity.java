/*
 * Hosts one ImagePreviewFragment for a single image path. newIntent stores the path under the
 * fragment's key, and getFirstFragment reads that same extra back and hands it to the fragment, so
 * both sides must use that one key.
 */
package com.torvelix.live.module.imge;

import android.content.Context;
import android.content.Intent;

import com.ljlib.core.base.BaseFragment;
import com.torvelix.live.base.BaseCommonActivity;

/**
 * 聊天或选择照片时，预览大图的Activity，Fragment位于
 * {@link ImagePreviewFragment}
 *
 */
public class ImagePreviewActivity extends BaseCommonActivity {
    public static Intent newIntent(Context context, String path) {
        Intent intent = new Intent(context, ImagePreviewActivity.class);
        intent.putExtra(ImagePreviewFragment.EXTRA_IMG_PREVIEW_PATH, path);
        return intent;
    }

    @Override
    protected BaseFragment getFirstFragment() {
        // If the extra is absent, getStringExtra returns null and the fragment receives null as
        // its path.
        return ImagePreviewFragment.newInstance(
                getIntent().getStringExtra(ImagePreviewFragment.EXTRA_IMG_PREVIEW_PATH));
    }

}
