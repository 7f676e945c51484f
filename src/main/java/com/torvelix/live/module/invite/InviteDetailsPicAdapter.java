/*
 * Pages through a post's attachments, one ImageView per page, loading each image through Glide
 * from a fixed image host prefix.
 */
package com.torvelix.live.module.invite;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class InviteDetailsPicAdapter extends PagerAdapter {

    private List<Attachment> mPicList = new ArrayList<>();
    private Context context;

    public InviteDetailsPicAdapter(List<Attachment> mList, Context ctx) {
        this.mPicList = mList;
        this.context = ctx;
    }

    @Override
    public int getCount() {
        return mPicList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        // Type 0 loads the original file name, and type 2 loads the cover image resized to the
        // stored width and height. Any other type still adds an empty ImageView, so the page
        // exists.
        switch (mPicList.get( position ).getAttachType()){
            case 0:         // 图片详情
                Glide.with(context).load("http://images.example/" + mPicList.get( position ).getOriginalFileName()).into(imageView);
                break;
            case 2:         //视频封面
                Glide.with(context).load("http://images.example/" + mPicList.get( position ).getCoverImg())
                        .override( mPicList.get( position ).getImgWidth(), mPicList.get( position ).getImgHeight())
                        .into(imageView);
                break;
        }
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the ImageView itself as the page key, so an identity check is
        // enough; destroyItem relies on the same thing to cast and remove it.
        return view == object;
    }
}
