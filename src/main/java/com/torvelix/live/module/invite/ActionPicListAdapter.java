/*
 * Feeds a grid of attachment thumbnails. For each row, convert builds an image URL from the app
 * model's image header followed by the attachment's thumbnail file name, and Glide loads it into
 * the row's image view.
 */
package com.torvelix.live.module.invite;

import android.content.Context;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dordedor.dzmlive.R;
import com.torvelix.live.model.AppModel;

import java.util.ArrayList;
import java.util.List;

public class ActionPicListAdapter extends BaseQuickAdapter<Attachment> {
    public List<Attachment> Attachments = new ArrayList<>();
    private Context mContext;

    public ActionPicListAdapter(List<Attachment> data, Context ctx) {
        super(R.layout.action_more_pic_item_llayout,data);
        this.mContext = ctx;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Attachment attachments) {
        ImageView picItem=(ImageView)baseViewHolder.getView(R.id.pic_more_iv);
        // The URL is plain concatenation with no separator, so the header and the file name must
        // join correctly as given.
        String image=AppModel.getInstance().getImageHeader()+attachments.getThumbnailFileName();
        Log.d("gbl","convert------image = = ="+image);
        Log.i("devtagm", "----image---"+image);
        // Glide is tied to the context passed to the constructor, not to the row view.
        Glide.with(mContext).load(image).into(picItem);
    }
}
