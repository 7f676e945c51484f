/*
 * Binds each BonusResultInfo to an item_bonus row, showing the nickname, the bonus amount followed
 * by the unit from the shared AppModel trade info, and a circular avatar loaded from a URL.
 */
package com.torvelix.live.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dordedor.dzmlive.R;
import com.torvelix.live.model.AppModel;
import com.torvelix.live.model.entity.BonusResultInfo;
import com.torvelix.live.utils.core.ImageLoader;

import java.util.List;

public class BonusListAdapter extends BaseQuickAdapter<BonusResultInfo> {

    public BonusListAdapter(List data) {
        super(R.layout.item_bonus, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, BonusResultInfo item) {
        baseViewHolder.setText(R.id.user_name_text, item.getNickName())
                .setText(R.id.bonus_coin_text, item.getBonusCoin() + AppModel.getInstance().getTradeInfo().getrUnit());
        ImageLoader.disPlayCircleByUrl(mContext, item.getAvatar(), (ImageView) baseViewHolder.getView(R.id.user_avatar_view));
    }
}
