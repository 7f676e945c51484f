/*
 * Binds RelationInfo entries to fans_items2 rows for a fans or follow list, chosen by the
 * ContentType given at construction. Each row gets a circular avatar, a sex icon, an online icon,
 * name, city and a birth-decade label. FANS shows the enter-page view and the black swipe action,
 * while FOLLOW hides both and shows the state view. Each uses its own delete background. Swipe
 * delete and black taps go to one optional onSwipeListener with the row's position at tap time.
 */
package com.torvelix.live.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dordedor.dzmlive.R;
import com.torvelix.live.common.ContentType;
import com.torvelix.live.model.entity.RelationInfo;
import com.torvelix.live.utils.core.ImageLoader;

import java.util.List;

public class RelationAdapter2 extends BaseQuickAdapter<RelationInfo> {
    /**
     * Fixed at construction; it selects which row controls are shown on every bind.
     */
    private ContentType mContentType;

    public RelationAdapter2(List data, ContentType contentType) {
        super(R.layout.fans_items2, data);

        mContentType = contentType;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, RelationInfo followInfo) {
        ImageView dial_circle_imageview = (ImageView) baseViewHolder.getView(R.id.civ_relation_head);
        ImageLoader.disPlayCircleByUrl(mContext, followInfo.getAvatarUrl(), dial_circle_imageview);

        String sex = followInfo.getSex();
        int onOffLint = followInfo.getOnLineStatus();
        // Stays 0 for "0" and for any value other than "1" or "2", and is passed to Glide as is.
        int resId2 = 0;
        ImageView imageSex = (ImageView) baseViewHolder.getView(R.id.iv_relation_sex);
        ImageView imageOnOff = (ImageView) baseViewHolder.getView(R.id.message_icon);
        if (sex.equals("1")) {
            resId2 = R.drawable.two_ic_man;
        } else if (sex.equals("2")) {
            resId2 = R.drawable.two_ic_women;
        } else if (sex.equals("0")) {
        }
        // Only 0 counts as offline; any other value, such as 2, shows the ring-on icon.
        if (onOffLint == 0) {
            Glide.with(mContext).load(R.drawable.two_ic_ringoff).into(imageOnOff);
        } else {
            Glide.with(mContext).load(R.drawable.two_ic_ringon).into(imageOnOff);
        }
        // A type other than FANS or FOLLOW sets none of these views, so a recycled row keeps its
        // previous state.
        if (mContentType == ContentType.FANS) {
            baseViewHolder.getView(R.id.enter_mine_pager).setVisibility(View.VISIBLE);
            baseViewHolder.getView(R.id.off_on_message).setVisibility(View.GONE);
            baseViewHolder.getView(R.id.civ_ralation_state).setVisibility(View.GONE);
            baseViewHolder.getView(R.id.swipe_delete).setBackgroundColor(mContext.getResources().getColor(R.color.fans_delete_bg));
            baseViewHolder.getView(R.id.swipe_black).setVisibility(View.VISIBLE);

        } else if (mContentType == ContentType.FOLLOW) {
            baseViewHolder.getView(R.id.enter_mine_pager).setVisibility(View.GONE);
            baseViewHolder.getView(R.id.off_on_message).setVisibility(View.GONE);
            baseViewHolder.getView(R.id.civ_ralation_state).setVisibility(View.VISIBLE);
            baseViewHolder.getView(R.id.swipe_delete).setBackgroundColor(mContext.getResources().getColor(R.color.login_indicator_color));
            baseViewHolder.getView(R.id.swipe_black).setVisibility(View.GONE);
        }
        // Clears any background a recycled row carried before the sex icon is loaded as its image.
        imageSex.setBackgroundResource(0);
        Glide.with(mContext).load(resId2).into(imageSex);

        baseViewHolder.setText(R.id.tv_fans_name, followInfo.getNickname());
        // Registered as child clicks, so a tap on them is not also a tap on the row.
        baseViewHolder.addOnClickListener(R.id.swipe_delete);
        baseViewHolder.addOnClickListener(R.id.swipe_black);
        baseViewHolder.setText(R.id.location_text, followInfo.getCity());
        // Decade label from the birth year's third digit, e.g. "1990-..." -> "90后"
        baseViewHolder.setText(R.id.age_text, followInfo.getBirthday().split("-")[0].charAt(2) + "0后");
        // getAdapterPosition is read at tap time rather than bind time, so it stays correct after
        // rows above are removed, and it is -1 while the row itself is being removed.
        baseViewHolder.getView(R.id.swipe_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnSwipeListener != null) {
                    mOnSwipeListener.onDel(baseViewHolder.getAdapterPosition());
                }
            }
        });
        baseViewHolder.getView(R.id.swipe_black).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnSwipeListener != null) {
                    mOnSwipeListener.onBlack(baseViewHolder.getAdapterPosition());
                }
            }
        });
    }

    /**
     * Null until setOnDelOrBlackListener is called; swipe taps do nothing before then.
     */
    private onSwipeListener mOnSwipeListener;

    public void setOnDelOrBlackListener(onSwipeListener mOnDelListener) {
        this.mOnSwipeListener = mOnDelListener;
    }

    /**
     * Both callbacks get the adapter position of the row whose swipe action was tapped.
     */
    public interface onSwipeListener {
        void onDel(int pos);

        void onBlack(int pos);

    }
}
