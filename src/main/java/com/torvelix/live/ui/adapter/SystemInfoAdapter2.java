/*
 * Binds UserNews items to system_info_item2 rows, showing a date, title, description and header
 * image. createTime is read as seconds, turned into milliseconds and formatted as month and day.
 * Row taps and swipe-delete taps go to separate optional listeners, each given the row's adapter
 * position at tap time. The header shows the first attached user's avatar, or a circular default
 * image when that list is null or empty.
 */
package com.torvelix.live.ui.adapter;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dordedor.dzmlive.R;
import com.torvelix.live.model.entity.UserEntity;
import com.torvelix.live.model.entity.UserNews;
import com.torvelix.live.utils.core.ImageLoader;
import com.torvelix.live.widgets.GlideCircleTransform;

import java.util.List;

public class SystemInfoAdapter2 extends BaseQuickAdapter<UserNews> {


    public SystemInfoAdapter2(List<UserNews> data) {
        super(R.layout.system_info_item2, data);
    }

    @Override
    protected void convert(final BaseViewHolder baseViewHolder, UserNews item) {
        // createTime must parse as a long or Long.valueOf throws; "60" becomes 60000 ms before
        // formatting with the "MM-dd " pattern, trailing space included.
        baseViewHolder.setText(R.id.tv_item_message_time, TimeUtils.millis2String(Long.valueOf(item.getCreateTime()) * 1000, "MM-dd "))
                .setText(R.id.tv_item_message_title, item.getTitle())
                .setText(R.id.tv_item_message_content, item.getDesc());
        baseViewHolder.getView(R.id.swipe_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnSwipeListener != null) {
                    mOnSwipeListener.onDel(baseViewHolder.getAdapterPosition());
                }
            }
        });

        // The whole message_item view takes the row tap and reports the position, not the item.
        baseViewHolder.getView(R.id.message_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onMessageClickListener != null) {
                    onMessageClickListener.onClick(baseViewHolder.getAdapterPosition());
                }
            }
        });
        Log.i("jdoe", "----" + item.getUserinfo() + (item.getUserinfo() != null ? item.getUserinfo().size() : 0));
        ImageView headerView = (ImageView) baseViewHolder.getView(R.id.header);
        // Element 0 is cast to UserEntity, so the list is expected to hold UserEntity objects;
        // only the first user's avatar is shown.
        if (item.getUserinfo() != null && item.getUserinfo().size() > 0) {
            ImageLoader.disPlayCircleByUrl(mContext, ((UserEntity) item.getUserinfo().get(0)).getAvatarUrl(), headerView);
        } else {
            // The fallback uses the same image on error and a circle transform, so it matches the
            // shape of the URL avatars.
            Glide.with(mContext).load(R.drawable.default_head_circle)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(R.drawable.default_head_circle)
                    .transform(new GlideCircleTransform(mContext))
                    .into(headerView);
        }
    }

    /**
     * Null until setOnDelOrBlackListener is called; delete taps are ignored before then.
     */
    private onSwipeListener mOnSwipeListener;

    public void setOnDelOrBlackListener(onSwipeListener mOnDelListener) {
        this.mOnSwipeListener = mOnDelListener;
    }


    public interface onSwipeListener {
        void onDel(int pos);
    }


    /**
     * Null until setOnMessageClickListener is called; row taps are ignored before then.
     */
    private OnMessageClickListener onMessageClickListener;

    public void setOnMessageClickListener(OnMessageClickListener onMessageClickListener) {
        this.onMessageClickListener = onMessageClickListener;
    }


    /**
     * pos is the adapter position at tap time, which is -1 while the row is being removed.
     */
    public interface OnMessageClickListener {
        void onClick(int pos);
    }
}
