/*
 * Pages over a list of Attachment objects. Each page is a fresh ImageView made in instantiateItem
 * and filled by Glide from the attachment's original file name, and destroyItem removes that view
 * again; the view itself serves as the page key.
 */
package com.torvelix.live.module.invite;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.torvelix.live.utils.core.MDAppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 看大图：每页一张图片附件（原图），完整显示在黑底上。
 */
public class PicLookAdapter extends PagerAdapter {
    private List<Attachment> mList;
    private final Context mContext;

    public PicLookAdapter(List<Attachment> list, Context context) {
        mContext = context;
        setData(list);
    }

    public void setData(List<Attachment> list) {
        // A null list becomes an empty one, so getCount returns 0 rather than throwing; setData
        // alone does not refresh the pager, so the caller still calls notifyDataSetChanged.
        mList = list == null ? new ArrayList<Attachment>() : list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(mContext);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setBackgroundColor(Color.BLACK);
        Glide.with(mContext).load(MDAppUtils.getImageSrc(mList.get(position).getOriginalFileName())).into(imageView);
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // This holds because instantiateItem returns the same ImageView it added.
        return view == object;
    }

    /** 数据换了之后让 ViewPager 重建所有页。 */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
