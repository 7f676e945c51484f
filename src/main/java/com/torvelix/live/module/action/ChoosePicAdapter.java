/*
 * Backs a photo grid of ActionPhotoBean cells, inflating one layout per cell and showing each cell
 * either as an add placeholder or as a removable photo. addImage and removeImage edit mList and
 * send the matching RecyclerView notifications. The host handles the delete and add taps that
 * convert registers.
 */
package com.torvelix.live.module.action;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dordedor.dzmlive.R;
import com.torvelix.live.model.entity.ActionPhotoBean;

import java.util.ArrayList;
import java.util.List;

public class ChoosePicAdapter extends BaseQuickAdapter<ActionPhotoBean>{

    /**
     * addImage and removeImage edit this list. It is the list last passed to setData, which is not
     * the constructor's list unless the caller passes the same object to both, as
     * PublishActionFragment does.
     */
    private List<ActionPhotoBean> mList = new ArrayList<>();
    private Context mCtx;

    public ChoosePicAdapter(List<ActionPhotoBean> data, Context ctx) {
        super(R.layout.chooose_pic_item_layout, data);
        this.mCtx = ctx;
    }

    public void setData(List<ActionPhotoBean> data){
        this.mList =  data;
    }

    public void addImage(int position,String imagePath){
        ActionPhotoBean bean =new ActionPhotoBean();
        bean.setPic(imagePath);
        mList.add(position,bean);
        notifyItemInserted(position);
        // Rebinds every cell from position to the end so their positions stay current. For
        // example, inserting at 1 into a list that then holds 4 items refreshes 3 cells. position
        // must lie in 0..size before the insert, or List.add throws.
        notifyItemRangeChanged(position,mList.size()-position);

    }

    public void removeImage(int position){
        mList.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position,mList.size()-position);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ActionPhotoBean actionPhotoBean) {
        ImageView pic = baseViewHolder.getView(R.id.pic_choose_iv);
        ImageView deleteIv = baseViewHolder.getView(R.id.delete_iv);
        ImageView addIv = baseViewHolder.getView(R.id.add_iv);

        // type 1 marks the "add" placeholder cell
        if(actionPhotoBean != null){
            if (actionPhotoBean.getType() == 1) {
                addIv.setVisibility(View.VISIBLE);
                deleteIv.setVisibility(View.GONE);
            } else {
                addIv.setVisibility(View.GONE);
                deleteIv.setVisibility(View.VISIBLE);
                if (actionPhotoBean.getPic() != null) {
                    pic.setImageURI(Uri.parse(actionPhotoBean.getPic()));
                }
            }
        }
        // Registered on every bind, so the host's child-click listener gets taps on whichever icon
        // is visible.
        baseViewHolder.addOnClickListener(R.id.delete_iv);
        baseViewHolder.addOnClickListener(R.id.add_iv);
    }
}
