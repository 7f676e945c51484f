/*
 * Backs a grid of picked images, where each cell shows its image plus either a delete badge or an
 * add badge. addImage and removeImage edit the adapter's own data and notify the shifted range so
 * later cells rebind, while setData and addImageList work on the separate choosePicList. convert
 * picks the badge from mimeType and makes pathless cells clickable so the host's child-click
 * listener can react.
 */
package com.torvelix.live.module.setting.activies;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dordedor.dzmlive.R;
import com.lzy.imagepicker.bean.ImageItem;
import com.torvelix.live.model.entity.ActionPhotoBean;

import java.util.ArrayList;
import java.util.List;

public class PublishCommentAdapter extends BaseQuickAdapter<ImageItem> {

    private Context mCtx;
    private List<ActionPhotoBean> mList = new ArrayList<>();

    /**
     * Holds the list given to setData by reference, so addImageList appends into the caller's own
     * list.
     */
    private List<ImageItem> choosePicList = new ArrayList<>();

    public PublishCommentAdapter(List<ImageItem> data, Context ctx) {
        super(R.layout.chooose_pic_item_layout, data);
        mCtx = ctx;
    }

    public void setData(List<ImageItem> list) {
        choosePicList = list;
    }

    /**
     * Inserts into the adapter's data and refreshes from position to the end of it. For example,
     * position 2 in a five-item list refreshes 3 items.
     */
    public void addImage(int position, String imagePath) {
        ImageItem item = new ImageItem();
        item.path = imagePath;
        // position must lie from 0 to the current size inclusive, or List.add throws
        // IndexOutOfBoundsException.
        getData().add(position, item);
        notifyItemInserted(position);
        notifyItemRangeChanged(position, getData().size() - position);
    }


    public void addImageList(int position, List<ImageItem> data) {
        for (int i = 0; i < data.size(); i++) {
            ImageItem bean = data.get(i);
            choosePicList.add(bean);
        }

        notifyItemRangeInserted(position, data.size());
        // The count uses choosePicList's new size; for example, position 2 with five items after
        // appending refreshes 3 rows.
        notifyItemRangeChanged(position, choosePicList.size() - position);
    }

    public void removeImage(int position) {
        getData().remove(position);
        notifyItemRemoved(position);
        // Rebinds the rows that slid up one place; for example, removing index 1 from four items
        // leaves three and refreshes 2.
        notifyItemRangeChanged(position, getData().size() - position);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ImageItem imageItem) {
        ImageView picIv = baseViewHolder.getView(R.id.pic_choose_iv);
        ImageView deleteIv = baseViewHolder.getView(R.id.delete_iv);
        ImageView addIv = baseViewHolder.getView(R.id.add_iv);
        if (null != imageItem) {
            // A mimeType of exactly "1" shows the add badge and hides delete; any other value, or
            // null, shows delete instead.
            if (null != imageItem.mimeType &&
                    imageItem.mimeType.equals("1")) {
                addIv.setVisibility(View.VISIBLE);
                deleteIv.setVisibility(View.GONE);
            } else {
                addIv.setVisibility(View.GONE);
                deleteIv.setVisibility(View.VISIBLE);
            }
        }

        if (!TextUtils.isEmpty(imageItem.path)) {
            Glide.with(mCtx).load(imageItem.path).into(picIv);
        }

        // Registers both badges for child clicks on every row, so the host's item-child click
        // listener receives taps on them.
        baseViewHolder.addOnClickListener(R.id.delete_iv);
        baseViewHolder.addOnClickListener(R.id.add_iv);
        // Only a cell without a path makes the picture itself clickable, so a loaded picture does
        // not report taps.
        if (TextUtils.isEmpty(imageItem.path)) {
            baseViewHolder.addOnClickListener(R.id.pic_choose_iv);
        }

    }
}
