/*
 * Shows picked ImageItem entries in the same cell layout as ChoosePicAdapter and loads the
 * thumbnails with Glide. Each cell is either an add placeholder or a photo with a delete icon.
 * addImageList, addImage and removeImage change choosePicList and tell the RecyclerView what
 * changed.
 */
package com.torvelix.live.module.action;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dordedor.dzmlive.R;
import com.lzy.imagepicker.bean.ImageItem;

import java.util.ArrayList;
import java.util.List;

public class PublishActionAdapter extends BaseQuickAdapter<ImageItem> {

    /**
     * The add and remove methods edit this list. setData replaces it with the caller's list.
     */
    private List<ImageItem> choosePicList = new ArrayList<>();
    private Context mCtx;

    public PublishActionAdapter(List<ImageItem> data, Context ctx) {
        super(R.layout.chooose_pic_item_layout, data);
        this.mCtx = ctx;
    }

    public void setData(List<ImageItem> data){
        this.choosePicList =  data;
    }

    /**
     * 添加多张图片
     */
    public void addImageList(int position,List<ImageItem> data){
        // Items are always appended at the end. position only feeds the notify calls below.
        for(int i=0;i<data.size();i++){
            ImageItem bean = data.get(i);
            choosePicList.add(bean);
        }
        // For example, with 2 items and position 2, adding 3 reports inserts at 2..4 and then
        // refreshes 5 - 2 = 3 cells. These notices match the appended rows only when position
        // equals the old size.
        notifyItemRangeInserted(position, data.size());
        notifyItemRangeChanged(position,choosePicList.size()-position);
    }

    /**
     * 添加图片
     */
    public void addImage(int position,String imagePath){
        ImageItem bean =new ImageItem();
        bean.path = imagePath;
        choosePicList.add(position,bean);
        notifyItemInserted(position);
        // Refreshes from position to the end so later cells rebind. position must be within
        // 0..size, or List.add throws.
        notifyItemRangeChanged(position,choosePicList.size()-position);

    }

    /**
     *  删除图片
     */
    public void removeImage(int position){
        choosePicList.remove(position);
        notifyItemRemoved(position);
        // After the removal, size - position cells from the removed slot onward are rebound. For
        // example, removing index 1 of 4 leaves 3 items and refreshes 2.
        notifyItemRangeChanged(position,choosePicList.size()-position);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ImageItem imageItem) {
        ImageView pic = baseViewHolder.getView(R.id.pic_choose_iv);
        ImageView deleteIv = baseViewHolder.getView(R.id.delete_iv);
        ImageView addIv = baseViewHolder.getView(R.id.add_iv);

        // mimeType "1" marks the "add" placeholder cell
        if(imageItem != null){
            if (imageItem.mimeType !=null && imageItem.mimeType.equals("1")) {
                addIv.setVisibility(View.VISIBLE);
                deleteIv.setVisibility(View.GONE);
            } else {
                addIv.setVisibility(View.GONE);
                deleteIv.setVisibility(View.VISIBLE);
            }
        }
        if (!TextUtils.isEmpty(imageItem.path)) {
            // The literal path "audio" loads the bundled anchor_pic drawable instead of a file.
            // Any other non-empty path goes to Glide unchanged, and an empty path loads nothing.
            if (imageItem.path.equals("audio")) {
                Glide.with(mCtx).load(R.drawable.anchor_pic).into(pic);
            } else{
                Glide.with(mCtx).load(imageItem.path).into(pic);
            }
        }
        baseViewHolder.addOnClickListener(R.id.delete_iv);
        baseViewHolder.addOnClickListener(R.id.add_iv);
    }
}
