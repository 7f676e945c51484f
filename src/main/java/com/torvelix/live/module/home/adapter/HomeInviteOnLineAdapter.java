/*
 * Binds the online-users strip, showing each user's avatar as a circle and an invite badge when
 * the user has an invite. An avatar value containing "egPicture" is replaced by a bundled image
 * with the same circular transform. Other non-empty values are resolved through
 * MDAppUtils.getImageSrc before loading.
 */
package com.torvelix.live.module.home.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dordedor.dzmlive.R;
import com.torvelix.live.model.entity.InviteOnlineBean;
import com.torvelix.live.utils.GlideCircleTansformV2;
import com.torvelix.live.utils.core.MDAppUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class HomeInviteOnLineAdapter extends BaseQuickAdapter<InviteOnlineBean> {

    private Context mCtx;

    public HomeInviteOnLineAdapter(List<InviteOnlineBean> data, Context context) {
        super(R.layout.header_online_item_2, data);
        mCtx = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, InviteOnlineBean inviteOnlineBean) {
        ImageView publishTagIv = (ImageView) baseViewHolder.getView(R.id.invite_icon_iv);
        CircleImageView inviteUserAvatar = (CircleImageView) baseViewHolder.getView(R.id.online_avatar);
        if (inviteOnlineBean != null) {


            // An empty avatar skips the remote load and clears the view instead.
            if (!"".equals(inviteOnlineBean.getUserAvatar())) {
                // The bundled image stands in for this marker value instead of loading it.
                if (inviteOnlineBean.getUserAvatar().contains("egPicture")) {//默认
                    Glide.with(mCtx).load(R.drawable.two_more_online_squashed)
                            .transform(new BitmapTransformation[]{new GlideCircleTansformV2(mCtx, 3, mCtx.getResources().getColor(R.color.color_white))})
                            .into(inviteUserAvatar);
                } else {
                    // Logs the resolved avatar URL under the "gbl" tag on every bind.
                    Log.d("gbl", "MDAppUtils.getImageSrc(inviteOnlineBean.getUserAvatar() = ="+MDAppUtils.getImageSrc(inviteOnlineBean.getUserAvatar()));
                    Glide.with(mCtx).load(MDAppUtils.getImageSrc(inviteOnlineBean.getUserAvatar()))
                            .transform(new BitmapTransformation[]{new GlideCircleTansformV2(mCtx, 3, mCtx.getResources().getColor(R.color.color_white))})
                            .into(inviteUserAvatar);
                }
            } else {
                Glide.with(mCtx).load((String) null).into(inviteUserAvatar);
            }

            // The badge shows only when getIsInvite is true and is hidden otherwise, so a recycled
            // view never keeps a stale badge.
            if (inviteOnlineBean.getIsInvite()) {//有邀约，可显示标识
                publishTagIv.setVisibility(View.VISIBLE);
            } else {//无邀约，标识不显示
                publishTagIv.setVisibility(View.GONE);
            }
        }
    }
}
