/*
 * Binds fan entries into item_profile_fans rows, showing each fan's avatar through ImageLoader's
 * circle display call on the row's image view.
 */
package com.torvelix.live.module.user.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dordedor.dzmlive.R;
import com.torvelix.live.model.entity.FeverEntity;
import com.torvelix.live.utils.core.ImageLoader;

import java.util.List;

public class ProfileFansAdapter extends BaseQuickAdapter<FeverEntity> {

    public ProfileFansAdapter(List<FeverEntity> data) {
        super(R.layout.item_profile_fans, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, FeverEntity iUserFansInfo) {
        // The avatar URL is passed straight from the entity with no fallback when it is empty.
        ImageLoader.disPlayCircleByUrl(mContext,iUserFansInfo.getAvatar(), (ImageView) baseViewHolder.getView(R.id.iv_item_fans_pic));
        ImageView iv = (ImageView) baseViewHolder.getView(R.id.iv_item_fans_vip);
    }


}
