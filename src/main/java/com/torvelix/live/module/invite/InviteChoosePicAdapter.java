/*
 * Binds picked images into rows of chooose_pic_item_layout. Each row shows its image through Glide
 * plus either an add icon or a delete icon. The rows are drawn from the list passed to the
 * constructor. addImage, addImageList and removeImage edit choosePicList and then send change
 * notifications, so those positions match the drawn rows only once setData has been given that
 * same list.
 */
package com.torvelix.live.module.invite;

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

public class InviteChoosePicAdapter extends BaseQuickAdapter<ImageItem> {

    private Context mCtx;
    private List<ActionPhotoBean> mList = new ArrayList<>();

    private List<ImageItem> choosePicList = new ArrayList<>();


    public InviteChoosePicAdapter(List<ImageItem> data, Context cxt) {
        super(R.layout.chooose_pic_item_layout, data);
        this.mCtx = cxt;
    }

    public void setData(List<ImageItem> data) {
        this.choosePicList = data;
    }

    /**
     * The items are appended at the end whatever pos is, so pos must be the old size. Example:
     * with 3 items and 2 new ones, pos 3 notifies inserts at 3 and 4, then a change of 5 - 3 = 2
     * rows.
     */
    public void addImageList(int pos, List<ImageItem> list) {
        for (int i = 0; i < list.size(); i++) {
            ImageItem bean = list.get(i);
            choosePicList.add(bean);
        }
        notifyItemRangeInserted(pos, list.size());
        notifyItemRangeChanged(pos, choosePicList.size() - pos);
    }

    //添加
    public void addImage(int position, String param) {
        // The new item gets only a path, so its mimeType stays null and convert shows it with the
        // delete icon.
        ImageItem bean = new ImageItem();
        bean.path = param;
        choosePicList.add(position, bean);
        notifyItemInserted(position);
        notifyItemRangeChanged(position, choosePicList.size() - position);
    }

    //删除
    public void removeImage(int position) {
        choosePicList.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, choosePicList.size() - position);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ImageItem item) {

        ImageView choosePic = baseViewHolder.getView( R.id.pic_choose_iv );
        ImageView deleteIv = baseViewHolder.getView( R.id.delete_iv );
        ImageView addIv = baseViewHolder.getView( R.id.add_iv );

        if(item!=null){
            // A mimeType of "1" marks the add placeholder row, which shows the add icon and hides
            // delete; any other value, including null, shows delete.
            if(item.mimeType!=null&&item.mimeType.equals( "1" )){
                addIv.setVisibility(View.VISIBLE);
                deleteIv.setVisibility(View.GONE);
            }else{
                addIv.setVisibility(View.GONE);
                deleteIv.setVisibility(View.VISIBLE);
            }
        }

        if(!TextUtils.isEmpty( item.path )){
            Glide.with(mCtx).load(item.path)
                    .into(choosePic);
        }

        baseViewHolder.addOnClickListener( R.id.delete_iv );
        baseViewHolder.addOnClickListener( R.id.add_iv );

    }
}
