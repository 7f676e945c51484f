/*
 * Binds invite posts into cards for a two-column feed. Each card shows the poster's avatar,
 * distance and a relative post time. The first attachment's type decides the layout: an image with
 * a count, an audio placeholder, a video cover, or a text-only background when there are no
 * attachments. The image loads use a shared card_width. It starts at a fixed default and is
 * replaced by the card's measured width after the first layout pass, so later binds request images
 * at the real column width.
 */
package com.torvelix.live.module.home.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dordedor.dzmlive.R;
import com.torvelix.live.model.entity.InviteBean;
import com.torvelix.live.model.entity.UserInfo;
import com.torvelix.live.module.invite.Attachment;
import com.torvelix.live.utils.TimeUtil;
import com.torvelix.live.utils.core.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class HomeInviteAdapter extends BaseQuickAdapter<InviteBean> {

    private Context mCtx;
    private List<Integer> mHeights;
    private int count_height = 0;
    /**
     * Shared by every item, because each bind's layout listener overwrites it with the card's
     * measured width.
     */
    private int card_width = 495;//双列瀑布流适应图片宽度

    public HomeInviteAdapter(List<InviteBean> data, Context context) {
        super(R.layout.home_invite_item_layout_2, data);
        mCtx = context;
    }

    /**
     * Replaces the list on each call with one random height per entry; Math.random() lies in
     * [0,1), so heights run from 700 to 999, e.g. 0.5 gives 850.
     */
    public void getRandomHeight(List<InviteBean> mList) {
        mHeights = new ArrayList<>();
        for (int i = 0; i < mList.size(); i++) {
            int h = (int) (700 + Math.random() * 300);
            mHeights.add(h);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int positions) {
        super.onBindViewHolder(holder, positions);
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        // Setting the item's own params back on it asks for a new layout; position 0 is left as
        // bound.
        if (positions != 0) {
            holder.itemView.setLayoutParams(layoutParams);
        }
    }

    @Override
    protected void convert(final BaseViewHolder baseViewHolder, InviteBean inviteBean) {
        // The font is loaded from assets again on every bind, and the same typeface is used for
        // the body and the title.
        Typeface mtypeface = Typeface.createFromAsset(mCtx.getAssets(), "PingFang Regular.ttf");
        ImageView picActive = (ImageView) baseViewHolder.getView(R.id.pic_active);
        RelativeLayout textContentBg = (RelativeLayout) baseViewHolder.getView(R.id.text_bg_rel);
        ImageView bgIV = (ImageView) baseViewHolder.getView(R.id.only_text_iv);
        TextView textContentTv = (TextView) baseViewHolder.getView(R.id.content_tv);
        textContentTv.setTypeface(mtypeface);
        ImageView inviteTag = (ImageView) baseViewHolder.getView(R.id.invite_tag);
        TextView titleActive = (TextView) baseViewHolder.getView(R.id.title_content_tv);
        titleActive.setTypeface(mtypeface);
        ImageView userAvatar = (ImageView) baseViewHolder.getView(R.id.publish_avatar_iv);
        TextView destanceTv = (TextView) baseViewHolder.getView(R.id.destance_tv);
        TextView timeTv = (TextView) baseViewHolder.getView(R.id.time_tv);

        ImageView activeTypeIv = (ImageView) baseViewHolder.getView(R.id.dynamic_type_icon);
        TextView picCount = (TextView) baseViewHolder.getView(R.id.pic_count_num_tv);

        final CardView picActive_card = (CardView) baseViewHolder.getView(R.id.cardview_all);

        if (inviteBean != null) {

            // Loads only when there is at least one user and the first face path is not empty;
            // getUserFace must be non-null because equals is called on it.
            if (inviteBean.getUserinfos() != null && inviteBean.getUserinfos().size() > 0 && !inviteBean.getUserinfos().get(0).getUserFace().equals("")) {
                ImageLoader.disPlayCircleByUrl(mCtx, "http://media.example/" + inviteBean.getUserinfos().get(0).getUserFace(), userAvatar);
            }
            destanceTv.setText(inviteBean.getDistance());

            // createTime is in seconds; elapsed time in minutes
            long time = (System.currentTimeMillis() / 1000 - inviteBean.getCreateTime()) / 60;
            // Example: 150 minutes gives 150 / 60 = 2 with integer division, so "2小时前"; 3 minutes
            // gives "刚刚".
            if (time <= 5) {
                timeTv.setText("刚刚");
            } else if (time > 5 && time < 60) {//1小时内
                timeTv.setText(time + "分钟前");
            } else if (time >= 60 && time < 60 * 24) {//1天内
                timeTv.setText(time / 60 + "小时前");
            } else {
                // Counts whole elapsed 24-hour blocks, not calendar days: 3000 minutes / 1440 = 2
                // shows "前天" with the creation time's HH:mm, and 3 or more blocks go to TimeUtil.
                Calendar calenderCreate = Calendar.getInstance();
                // The 1000L keeps the seconds-to-milliseconds product in long arithmetic.
                calenderCreate.setTimeInMillis(inviteBean.getCreateTime() * 1000L);
                switch ((int) (time / (60 * 24))) {
                    case 1:
                        String date1 = new SimpleDateFormat("昨天 HH:mm").format(calenderCreate.getTime());
                        timeTv.setText(date1);
                        break;
                    case 2:
                        String date2 = new SimpleDateFormat("前天 HH:mm").format(calenderCreate.getTime());
                        timeTv.setText(date2);
                        break;
                    default:
                        timeTv.setText(TimeUtil.getChatTimeStr(inviteBean.getCreateTime()));
                        break;
                }
            }

            long l = (((System.currentTimeMillis() - inviteBean.getCreateTime()) / 1000) / 60) % 60;//多长时间前
            String result = l + "分钟前";
            // Only 1 and 0 are handled; any other pType leaves the tag's visibility from the
            // previous bind.
            if (inviteBean.getPType() == 1) {//私约，可显示标识
                inviteTag.setVisibility(View.VISIBLE);
            } else if (inviteBean.getPType() == 0) {//非私约，标识不显示
                inviteTag.setVisibility(View.GONE);
            }
            // The layout and icon follow the first attachment's type only; an unmatched type
            // leaves the picture and icon as they were.
            if (inviteBean.getAttachments() != null && inviteBean.getAttachments().size() > 0) {

                activeTypeIv.setVisibility(View.VISIBLE);
                textContentBg.setVisibility(View.GONE);
                picActive.setVisibility(View.VISIBLE);
                titleActive.setVisibility(View.VISIBLE);

                switch (inviteBean.getAttachments().get(0).getAttachType()) {
                    case 0://图片
                        picCount.setVisibility(View.VISIBLE);
                        // The badge counts every attachment, not only images.
                        int count = inviteBean.getAttachments().size();
                        picCount.setText(count + "");
                        activeTypeIv.setImageDrawable(mCtx.getResources().getDrawable(R.drawable.two_ic_img_white));
                        // The width is card_width and the height is the attachment's own
                        // imgHeight, centre-cropped into the card.
                        Glide.with(mCtx).load("http://media.example/" + inviteBean.getAttachments().get(0).getOriginalFileName()).override(card_width, inviteBean.getAttachments().get(0).getImgHeight()).centerCrop().into(picActive);
                        break;
                    case 1://音频
                        // Audio shows a bundled background and makes no remote load.
                        picCount.setVisibility(View.GONE);
                        picActive.setImageDrawable(mCtx.getResources().getDrawable(R.drawable.audio_bg_small));
                        activeTypeIv.setImageDrawable(mCtx.getResources().getDrawable(R.drawable.two_ic_nohand_white));
                        break;
                    case 2://视频
                        picCount.setVisibility(View.GONE);
                        int height = 500;
                        // Only positive heights are used as given. Zero or negative heights fall
                        // back to 500.
                        if (inviteBean.getAttachments().get(0).getImgHeight() > 0) {
                            height = inviteBean.getAttachments().get(0).getImgHeight();
                        }
                        activeTypeIv.setImageDrawable(mCtx.getResources().getDrawable(R.drawable.two_ic_video));
                        Glide.with(mCtx).load("http://media.example/" + inviteBean.getAttachments().get(0).getCoverImg())
                                .override(card_width, height).centerCrop().into(picActive);
                        break;
                }
                // The title is replaced only when the content is non-empty.
                if (!TextUtils.isEmpty(inviteBean.getPContent()))
                    titleActive.setText(inviteBean.getPContent());
            } else {
                // Text-only post: the picture, title and type icon are hidden, and the body text
                // is shown over a fixed background.
                picCount.setVisibility(View.GONE);
                textContentBg.setVisibility(View.VISIBLE);
                picActive.setVisibility(View.GONE);
                titleActive.setVisibility(View.GONE);
                activeTypeIv.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(inviteBean.getPContent()))
                    textContentTv.setText(inviteBean.getPContent());
                bgIV.setImageDrawable(mCtx.getResources().getDrawable(R.drawable.two_home_text_bg));

            }
            // A one-shot listener is added on each bind. It updates card_width from the card's
            // real width for later image loads.
            ViewTreeObserver vto = picActive_card.getViewTreeObserver();
            vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    card_width = picActive_card.getMeasuredWidth();
                    // The listener removes itself on its first call, so each one reads the width
                    // once.
                    picActive_card.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
            });
        }
    }
}
