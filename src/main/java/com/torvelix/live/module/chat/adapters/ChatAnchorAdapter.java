/*
 * Fills each row of the chat drawer list from one ChatAnchorInfo. The row layout is fixed in the
 * constructor. convert loads a circular header image and writes the anchor's nickname, city and
 * price into the row's text views.
 */
package com.torvelix.live.module.chat.adapters;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dordedor.dzmlive.R;
import com.torvelix.live.model.entity.ChatAnchorInfo;
import com.torvelix.live.utils.core.ImageLoader;

import java.util.List;

public class ChatAnchorAdapter extends BaseQuickAdapter<ChatAnchorInfo>{

    public ChatAnchorAdapter(List<ChatAnchorInfo> data) {
        super(R.layout.fragment_chat_drawer_recyclerview_item,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChatAnchorInfo item) {
        ImageLoader.disPlayCircleByUrl(mContext,"",(ImageView)helper.getView(R.id.header));
        helper.setText(R.id.anchor_name,item.getNickname())
                .setText(R.id.city,item.getCity())
                .setText(R.id.price,item.getPrice());
    }
}
