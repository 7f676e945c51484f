/*
 * Binds each BlackInfo to an item_black_list row, showing nickname, city, a decade label derived
 * from the birthday, a circular avatar and a sex icon. The delete text is registered as a child
 * click, so the hosting list's item-child listener receives the tap together with the row
 * position.
 */
package com.torvelix.live.module.fuliao.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dordedor.dzmlive.R;
import com.torvelix.live.model.entity.BlackInfo;
import com.torvelix.live.utils.core.ImageLoader;
import com.torvelix.live.utils.core.SexUtil;

import java.util.List;

public class BlackListAdapter extends BaseQuickAdapter<BlackInfo> {
    public BlackListAdapter(List<BlackInfo> data) {
        super(R.layout.item_black_list, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, BlackInfo blackListEntity) {

        // The age label uses the third character of the year before the first "-". For example,
        // "1995-03-02" gives "1995", then '9', then "90后". The birthday must therefore be non-null
        // and its year part must have at least three characters.
        baseViewHolder.setText(R.id.tv_black_name, blackListEntity.getNickname())
                .setText(R.id.black_location_tv, blackListEntity.getCity())
                .setText(R.id.black_age_tv, blackListEntity.getBirthday().split("-")[0].charAt(2) + "0后")
                .addOnClickListener(R.id.tv_black_delete);
        ImageLoader.disPlayCircleByUrl(mContext,blackListEntity.getUserface(),
                ((ImageView) baseViewHolder.getView(R.id.mi_black_pic)));

        ImageView imageSex = baseViewHolder.getView(R.id.iv_black_sex);
        SexUtil.setSexImage(mContext, blackListEntity.getSex(), imageSex);
    }
}
