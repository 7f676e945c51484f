/*
 * Binds each post bean to one row of a post list. convert fills the text, location, like count and
 * icon, and a creation-day label. It then picks a media area from the first attachment's type: a
 * single picture, two pictures, a three-column grid, an audio icon or a video cover. Finally it
 * registers child view ids so that taps on more, share, like, media and text reach the adapter's
 * child-click callback. notify rebinds a single row by position.
 */
package com.torvelix.live.module.invite;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dordedor.dzmlive.R;
import com.torvelix.live.utils.CollapsibleTextView;
import com.torvelix.live.utils.TimeUtil;

import java.util.List;
import java.util.TimeZone;

public class AnchorMainAdapter extends BaseQuickAdapter<AnchorActionBean> {

    public Context mCtx;
    private ActionPicListAdapter picAdapter;


    public AnchorMainAdapter(List<AnchorActionBean> datas, Context ctx) {
        super(R.layout.anchor_item_layout,datas);
        this.mCtx=ctx;
    }
    @Override
    protected void convert(BaseViewHolder baseViewHolder, AnchorActionBean actionBean) {
        // Turning off recycling keeps this row from being reused for another post. Otherwise,
        // values set only in some branches below, such as the checked like icon or the location
        // text, would carry over to other posts.
        baseViewHolder.setIsRecyclable(false);
        Log.i("devtag", "-----convert------AnchorMainAdapter--");

        //获取封面信息
        String imageHeaer="http://media.example/";

        //行为内容
        CollapsibleTextView tv= ((CollapsibleTextView) baseViewHolder.getView(R.id.action_content));
        Typeface.createFromAsset(mCtx.getAssets(), "PingFang Regular.ttf");
        //日期
        TextView DayTv=(TextView) baseViewHolder.getView(R.id.action_day);
        //日期
        TextView MonTv=(TextView) baseViewHolder.getView(R.id.action_month);
        //时间
        TextView timeTv=(TextView) baseViewHolder.getView(R.id.time_details);
        ImageView moreIv=(ImageView) baseViewHolder.getView(R.id.more_iv);
        //发布位置
        TextView distanceTv=(TextView)baseViewHolder.getView(R.id.distance_tv);
        //赞数量
        TextView dianzanCountTv=(TextView)baseViewHolder.getView(R.id.dianzan_number_tv);
        //赞图标
        ImageView zanIconIv=(ImageView) baseViewHolder.getView(R.id.zan_icon_iv);
        //评论图标
        ImageView socializeImageView = (ImageView) baseViewHolder.getView(R.id.socialize_image_view);
        ImageView videoIconIv=(ImageView) baseViewHolder.getView(R.id.video_icon);
        //音频图标
        ImageView audioIV =(ImageView) baseViewHolder.getView(R.id.audio_iv);
        //两张图片
        final RelativeLayout twoPicRel=(RelativeLayout) baseViewHolder.getView(R.id.two_pic_rel);
        //只有一张
        CardView cardview=(CardView) baseViewHolder.getView(R.id.only_one_pic_cardview);
        //一张图片
        ImageView onlyOnePicIv=(ImageView) baseViewHolder.getView(R.id.only_one_pic_iv);
        //两张
        ImageView TwoPicFirstIv=(ImageView) baseViewHolder.getView(R.id.two_first_pic_iv);
        ImageView TwoPicSecondIv=(ImageView) baseViewHolder.getView(R.id.two_second_pic_iv);
        //多张图片
        RecyclerView morePicRecyclerView=(RecyclerView) baseViewHolder.getView(R.id.more_pic_recy);

        final RelativeLayout mediaRel=(RelativeLayout) baseViewHolder.getView(R.id.media_rel);

        final RelativeLayout moreRel=(RelativeLayout) baseViewHolder.getView(R.id.more_rel);
        final RelativeLayout shareRel=(RelativeLayout) baseViewHolder.getView(R.id.share_rel);
        final RelativeLayout dianzanFaRel=(RelativeLayout) baseViewHolder.getView(R.id.dianzan_fa_rel);



        //显示文本
        if (!TextUtils.isEmpty(actionBean.getPContent())){
            tv.setDesc(actionBean.getPContent(), TextView.BufferType.NORMAL);
        }

        //显示地址
        if (!TextUtils.isEmpty(actionBean.getLocation())){
            distanceTv.setText(actionBean.getLocation());
        }


        //点赞数量
        if (actionBean.getLikeCount()!=-1){
            dianzanCountTv.setText(actionBean.getLikeCount()+"");
        }


        // Only 1 switches to the checked icon; any other value keeps the layout's icon.
        if (actionBean.getIslike()==1){
            zanIconIv.setImageDrawable(mCtx.getResources().getDrawable(R.drawable.dianzan_checked));
        }

        //创建时间
        if (actionBean.getCreateTime()!=0){
            timeTv.setText(TimeUtil.getTime(actionBean.getCreateTime()));
            long time=System.currentTimeMillis();
            // t is the start of the current local day in milliseconds, and nowTime is how far into
            // that day we are. At 10:00 local time, nowTime/1000 is 36000. A post younger than 36000 s
            // shows 今天, and one younger than 36000+86400 s shows 昨天.
            long offset=TimeZone.getDefault().getOffset(time);
            long t=((time+offset)/(1000*60*60*24))*(1000*60*60*24)-offset;//毫秒
            long nowTime=time-t;
            //表示今天
            if (((System.currentTimeMillis()/1000)-(actionBean.getCreateTime()))<(nowTime/1000)){
                DayTv.setText("今天");
                MonTv.setVisibility(View.GONE);
                //表示昨天
            }else if ((System.currentTimeMillis()/1000)-actionBean.getCreateTime()<(nowTime/1000)+(60*60*24)){
                DayTv.setText("昨天");
                MonTv.setVisibility(View.GONE);
            }else {
                MonTv.setVisibility(View.GONE);
                DayTv.setText(TimeUtil.getYear(actionBean.getCreateTime()));
            }
        }


        // Only the first attachment's type picks the layout. A null or empty list hides the whole
        // media area.
        if (actionBean.getAttachments()!=null&&actionBean.getAttachments().size()>0){
            Attachment at=actionBean.getAttachments().get(0);
            int atttype=at.getAttachType();
            Log.d("gbl","atttype = ="+atttype);
            switch (atttype){
                case 0://图片
                    videoIconIv.setVisibility(View.GONE);

                    audioIV.setVisibility(View.GONE);
                    int size=actionBean.getAttachments().size();
                    //只有一张
                    if (size==1){
                        mediaRel.setVisibility(View.VISIBLE);
                        cardview.setVisibility(View.VISIBLE);
                        twoPicRel.setVisibility(View.GONE);
                        morePicRecyclerView.setVisibility(View.GONE);

                        String imagepath=imageHeaer+at.getFileName();
                        Log.d("gbl","imagepath = ="+imagepath);
                        Glide.with(mCtx).load(imagepath).into(onlyOnePicIv);
                        //只有两张
                    }else if (size==2){
                        mediaRel.setVisibility(View.VISIBLE);
                        cardview.setVisibility(View.GONE);
                        twoPicRel.setVisibility(View.VISIBLE);
                        morePicRecyclerView.setVisibility(View.GONE);
                        String imagepathOne=actionBean.getAttachments().get(0).getOriginalFileName();
                        String imagepathTwo=actionBean.getAttachments().get(1).getOriginalFileName();
                        Log.d("gbl","imagepathOne = ="+imagepathOne);
                        Log.d("gbl","imagepathTwo = ="+imagepathTwo);
                        Glide.with(mCtx).load(imageHeaer+imagepathOne).into(TwoPicFirstIv);
                        Glide.with(mCtx).load(imageHeaer+imagepathTwo).into(TwoPicSecondIv);
                    }else {
                        // Three or more pictures get a new grid adapter on each bind, built over
                        // the bean's attachment list, three per row.
                        picAdapter=new ActionPicListAdapter(actionBean.getAttachments(),mCtx);
                        mediaRel.setVisibility(View.VISIBLE);
                        cardview.setVisibility(View.GONE);
                        twoPicRel.setVisibility(View.GONE);
                        morePicRecyclerView.setVisibility(View.VISIBLE);
                        GridLayoutManager gridLayoutManager = new GridLayoutManager(mCtx, 3);
                        morePicRecyclerView.setLayoutManager(gridLayoutManager);
                        morePicRecyclerView.setAdapter(picAdapter);
                        picAdapter.notifyDataSetChanged();
                    }
                    break;
                // Audio shows only the fixed audio drawable; no attachment file is loaded.
                case 1://音频
                    Log.i("gbl", "-------type----1");
                    videoIconIv.setVisibility(View.GONE);
                    mediaRel.setVisibility(View.VISIBLE);
                    cardview.setVisibility(View.GONE);
                    twoPicRel.setVisibility(View.GONE);
                    audioIV.setVisibility(View.VISIBLE);
                    morePicRecyclerView.setVisibility(View.GONE);
                    Glide.with(mCtx).load(R.drawable.audio_choose_icon).into(audioIV);
                    break;
                // Video reuses the single-picture card to show the cover image, with the video
                // icon shown over it.
                case 2://视频
                    Log.i("gbl", "-------type----2----");
                    audioIV.setVisibility(View.GONE);
                    videoIconIv.setVisibility(View.VISIBLE);
                    mediaRel.setVisibility(View.VISIBLE);
                    cardview.setVisibility(View.VISIBLE);
                    twoPicRel.setVisibility(View.GONE);
                    morePicRecyclerView.setVisibility(View.GONE);
                    Glide.with(mCtx).load(imageHeaer+at.getCoverImg()).into(onlyOnePicIv);
                    break;
                // Any other type leaves the media views as the layout defines them.
                default:
                    break;
            }
        }else {
            mediaRel.setVisibility(View.VISIBLE);
            cardview.setVisibility(View.GONE);
            twoPicRel.setVisibility(View.GONE);
            morePicRecyclerView.setVisibility(View.GONE);
            mediaRel.setVisibility(View.GONE);
        }


        // Taps on these ids go to the adapter's child-click callback, which tells them apart by
        // view id.
        baseViewHolder.addOnClickListener(R.id.more_rel);
        baseViewHolder.addOnClickListener(R.id.share_rel);
        baseViewHolder.addOnClickListener(R.id.dianzan_fa_rel);
        baseViewHolder.addOnClickListener(R.id.media_rel);
        baseViewHolder.addOnClickListener(R.id.action_content);

    }




    /**
     * Runs convert again for one position with that position's bean, so the caller must update the
     * bean before calling this.
     */
    public void notify(int position) {

        this.notifyItemChanged(position);
    }
}
