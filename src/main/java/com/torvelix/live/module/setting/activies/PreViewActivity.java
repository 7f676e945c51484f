/*
 * Shows a swipeable banner of the pictures passed in the chooseList extra and closes when the left
 * image is tapped. onCreate binds the views, reads the list and then calls initView, which
 * attaches an adapter that loads each item's path with Glide and hands the list to the banner.
 */
package com.torvelix.live.module.setting.activies;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dordedor.dzmlive.R;
import com.lzy.imagepicker.bean.ImageItem;
import com.torvelix.live.ui.base.BaseActivity;
import com.torvelix.live.utils.bga.BGABanner;

import java.util.ArrayList;
import java.util.List;

public class PreViewActivity extends BaseActivity{


    @Bind(R.id.iv_preview_left)
    ImageView ivPreviewLeft;
    @Bind(R.id.banner_preview_background)
    BGABanner bannerPreviewBackground;
    /**
     * Defaults to empty, so the banner gets no items when the intent carries no extras.
     */
    private List<ImageItem> previewPicList=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview_layout);
        ButterKnife.bind(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle!=null){
            previewPicList=(List<ImageItem>)bundle.getSerializable("chooseList");
        }
        if(previewPicList!=null&&previewPicList.size()>0){

        }

        initView();
    }

    private void initView() {

        bannerPreviewBackground.setOverScrollMode(View.OVER_SCROLL_NEVER);
        bannerPreviewBackground.setAdapter(new BGABanner.Adapter() {
            @Override
            public void fillBannerItem(BGABanner banner, View view, Object model, int position) {
                ImageItem item = (ImageItem) model;
                           String path=item.path;

                // Each page's view is cast to ImageView, so the banner's pages must be image
                // views; loads use the application context, so they are not tied to this screen's
                // lifecycle.
                Glide.with(getApplicationContext()).load(path).into((ImageView)view);
            }
        });

        bannerPreviewBackground.setData(previewPicList, null);
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Resets the banner background to white each time the screen returns to the front.
        bannerPreviewBackground.setBackgroundResource(android.R.color.white);
    }

    @OnClick(R.id.iv_preview_left)
    public void onViewClicked() {
        finish();
    }


}
