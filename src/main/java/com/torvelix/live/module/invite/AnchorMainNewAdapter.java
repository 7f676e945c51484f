/*
 * Renders a list of AnchorActionBean posts in a RecyclerView, one anchor_item_layout row per post.
 * setData replaces the list that getItemCount and onBindViewHolder read, and it does not notify
 * the adapter, so the caller must do that. onBindViewHolder fills in the text, location and like
 * state, then a day label worked out from the post's createTime, and then a media area chosen by
 * the first attachment's type and by the number of attachments. AnchorHolder finds each view once
 * when a row is created. The public Attachments list is shared by all rows, so it only ever holds
 * the attachments of the last post bound that had any.
 */
package com.torvelix.live.module.invite;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dordedor.dzmlive.R;
import com.torvelix.live.utils.CollapsibleTextView;
import com.torvelix.live.utils.TimeUtil;

import java.util.ArrayList;
import java.util.List;

public class AnchorMainNewAdapter extends RecyclerView.Adapter<AnchorMainNewAdapter.AnchorHolder> {
    /**
     * This context inflates the rows, loads the resources and drawables, and scopes every Glide
     * request.
     */
    public Context mCtx;
    /**
     * Cleared and refilled by each bind of a post that has attachments, so its contents follow
     * bind order, not any one visible row.
     */
    public List<Attachment> Attachments = new ArrayList<>();
    /**
     * Replaced every time a post with three or more pictures is bound, so it refers only to the
     * grid adapter of the latest such row.
     */
    private ActionPicListAdapter picAdapter;
    private List<AnchorActionBean> mList = new ArrayList<>();
    public AnchorMainNewAdapter(Context mCtx) {
        this.mCtx = mCtx;
    }
    /**
     * The list is stored as given, with no copy. It must not be null, because getItemCount calls
     * size() on it.
     */
    public void setData(List<AnchorActionBean> list){
        mList = list;
    }

    @Override
    public AnchorHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself and only needs the
        // parent here for layout parameters.
        AnchorHolder holder = new AnchorHolder(LayoutInflater.from(mCtx).inflate(R.layout.anchor_item_layout,parent,false));
        return holder;
    }

    @Override
    public void onBindViewHolder(AnchorHolder holder, int position) {
        // Every image URL below is built by joining this prefix to a file name taken from the
        // attachment.
        String imageHeaer = "http://images.example/";
        Typeface.createFromAsset(mCtx.getAssets(), "PingFang Regular.ttf");
        // Acts as a guard for an empty list, so that get(position) cannot run past the end.
        if (mList == null || mList.isEmpty()) return;
        AnchorActionBean anchorActionBean = mList.get(position);
        if (!TextUtils.isEmpty(anchorActionBean.getPContent()))
            holder.tv.setDesc(anchorActionBean.getPContent(), TextView.BufferType.NORMAL);
        holder.distanceTv.setText(TextUtils.isEmpty(anchorActionBean.getLocation()) ? "" : anchorActionBean.getLocation());
        // A like count of -1 leaves the count text as it already stood.
        if (anchorActionBean.getLikeCount()!=-1)
        holder.dianzanCountTv.setText(anchorActionBean.getLikeCount()+"");
        // Only the value 1 shows the checked icon. Any other value restores the drawable that the
        // holder captured from the layout.
        if (anchorActionBean.getIslike() == 1) {
            holder.zanIconIv.setImageDrawable(mCtx.getResources().getDrawable(R.drawable.dianzan_checked));
        } else {
            holder.zanIconIv.setImageDrawable(holder.defaultZanIcon);
        }
        // A createTime of 0 skips all time labels. Elsewhere createTime is handled as seconds,
        // since it is compared with currentTimeMillis/1000.
        if (anchorActionBean.getCreateTime()!=0)
        {
            holder.timeTv.setText(TimeUtil.getTime(anchorActionBean.getCreateTime()));
            //当天（UTC）已过去的毫秒数
            long currentTimeMillis = System.currentTimeMillis();
            int i = (int) (currentTimeMillis/86400000);
            // Example: at 3,600,000 ms past the most recent UTC midnight, i counts whole days
            // since the epoch and createtime comes out as 3,600,000, which is 3600 s.
            long createtime = currentTimeMillis - i * 86400000L;
            // With 3600 s elapsed today, a post 1800 s old shows 今天, a post 5000 s old is under
            // 86400+3600 and shows 昨天, and an older post gets TimeUtil.getYear. Every branch hides
            // MonTv.
            if (System.currentTimeMillis()/1000 - anchorActionBean.getCreateTime()<createtime/1000) {
                holder.DayTv.setText("今天");
                holder.MonTv.setVisibility(View.GONE);
            }
            else if (System.currentTimeMillis()/1000 - anchorActionBean.getCreateTime()<86400 + createtime/1000){
                holder.DayTv.setText("昨天");
                holder.MonTv.setVisibility(View.GONE);
            }
            else {
                holder.MonTv.setVisibility(View.GONE);
                holder.DayTv.setText(TimeUtil.getYear(anchorActionBean.getCreateTime()));
            }



        }
        Attachment attachment ;
        if (anchorActionBean.getAttachments()!=null&&anchorActionBean.getAttachments().size()>0){
             Attachments.clear();
             Attachments.addAll(anchorActionBean.getAttachments());
             // Only the first attachment's type picks the layout for the whole post, so a post
             // with mixed types is laid out by its first entry.
             attachment = anchorActionBean.getAttachments().get(0);
             int atttype = attachment.getAttachType();
            Log.d("gbl","atttype = ="+atttype);
            // Per Attachment's field notes, 0 is a picture, 1 is audio and 2 is video.
            switch (atttype){
                case 0:
                    holder.videoIconIv.setVisibility(View.GONE);
                    holder.audioIV.setVisibility(View.GONE);
                    int size = anchorActionBean.getAttachments().size();
                    // A single picture loads its FileName into the card, whereas the two-picture
                    // case below uses OriginalFileName.
                    if (size ==1){
                        holder.mediaRel.setVisibility(View.VISIBLE);
                        holder.cardview.setVisibility(View.VISIBLE);
                        holder.twoPicRel.setVisibility(View.GONE);
                        holder.morePicRecyclerView.setVisibility(View.GONE);
                        String imagepath = imageHeaer+attachment.getFileName();
                        Log.d("gbl","imagepath = ="+imagepath);
                        Glide.with(mCtx).load(imagepath).into(holder.onlyOnePicIv);
                    }else if (size ==2){
                        // Two pictures hide the single card and the grid, then load each
                        // OriginalFileName into its own image view.
                        holder.mediaRel.setVisibility(View.VISIBLE);
                        holder.cardview.setVisibility(View.GONE);
                        holder.twoPicRel.setVisibility(View.VISIBLE);
                        holder.morePicRecyclerView.setVisibility(View.GONE);
                        String imagepathOne = anchorActionBean.getAttachments().get(0).getOriginalFileName();
                        String imagepathTwo = anchorActionBean.getAttachments().get(1).getOriginalFileName();
                        Log.d("gbl","imagepathOne = ="+imagepathOne);
                        Log.d("gbl","imagepathTwo = ="+imagepathTwo);
                        Glide.with(mCtx).load(imageHeaer+imagepathOne).into(holder.TwoPicFirstIv);
                        Glide.with(mCtx).load(imageHeaer+imagepathTwo).into(holder.TwoPicSecondIv);

                    }else {
                        // Three or more pictures go in a three-column grid backed by a copy of
                        // this item's attachments. Attachments is cleared and refilled so that it
                        // holds exactly this item's attachments before the grid is notified.
                        picAdapter = new ActionPicListAdapter(new ArrayList<Attachment>(anchorActionBean.getAttachments()),mCtx);
                        // The grid adapter gets its own copy of the list, so later changes to the
                        // shared Attachments field do not reach it.
                        holder.mediaRel.setVisibility(View.VISIBLE);
                        holder.cardview.setVisibility(View.GONE);
                        holder.twoPicRel.setVisibility(View.GONE);
                        holder.morePicRecyclerView.setVisibility(View.VISIBLE);
                        // Three columns. The layout manager and adapter are set again on every
                        // bind, because the row may have been recycled from a different post.
                        GridLayoutManager gridLayoutManager = new GridLayoutManager(mCtx, 3);
                        holder.morePicRecyclerView.setLayoutManager(gridLayoutManager);
                        holder.morePicRecyclerView.setAdapter(picAdapter);
                        if (Attachments!=null&&Attachments.size()>0)
                        Attachments.clear();
                        Log.d("gbl","Attachments.size = ="+ Attachments.size());
                        Log.d("gbl","anchorActionBean.getAttachments().size = ="+ anchorActionBean.getAttachments().size());
                        Attachments.addAll(anchorActionBean.getAttachments());
                        // The adapter was just built with its data, so this notify asks the grid
                        // to lay out what it already holds.
                        picAdapter.notifyDataSetChanged();
                    }
                    break;
                // Audio hides the picture containers and shows a fixed icon loaded from a drawable
                // resource, so no file from the attachment is used.
                case 1:
                    holder.videoIconIv.setVisibility(View.GONE);
                    holder.mediaRel.setVisibility(View.VISIBLE);
                    holder.cardview.setVisibility(View.GONE);
                    holder.twoPicRel.setVisibility(View.GONE);
                    holder.audioIV.setVisibility(View.VISIBLE);
                    holder.morePicRecyclerView.setVisibility(View.GONE);
                    Glide.with(mCtx).load(R.drawable.audio_choose_icon).into(holder.audioIV);
                    break;
                // Video reuses the single-picture card for the cover image and shows the video
                // icon over it.
                case 2:
                    holder.audioIV.setVisibility(View.GONE);
                    holder.videoIconIv.setVisibility(View.VISIBLE);
                    holder.mediaRel.setVisibility(View.VISIBLE);
                    holder.cardview.setVisibility(View.VISIBLE);
                    holder.twoPicRel.setVisibility(View.GONE);
                    holder.morePicRecyclerView.setVisibility(View.GONE);
                    String vpath = attachment.getCoverImg();
                    Glide.with(mCtx).load(imageHeaer+vpath).into(holder.onlyOnePicIv);
                    break;
                // Any other type changes no views.
                default:
                    break;
            }
        }else {
            // With no attachments the picture containers are hidden, and since mediaRel is set to
            // GONE last, the whole media area ends up hidden.
            holder.mediaRel.setVisibility(View.VISIBLE);
            holder.cardview.setVisibility(View.GONE);
            holder.twoPicRel.setVisibility(View.GONE);
            holder.morePicRecyclerView.setVisibility(View.GONE);
            holder.mediaRel.setVisibility(View.GONE);

        }
    }

    @Override
    public int getItemCount() {
        // Counts from the list last passed to setData.
        return mList.size();
    }

    /**
     * Finds every row view once when the row is created, so binds avoid repeated lookups.
     */
    public class AnchorHolder extends RecyclerView.ViewHolder{
        CollapsibleTextView tv;
        TextView  DayTv,MonTv,timeTv,distanceTv,dianzanCountTv;
        ImageView videoIconIv,audioIV, onlyOnePicIv,TwoPicFirstIv,TwoPicSecondIv,moreIv,zanIconIv,shareIv;
        RecyclerView morePicRecyclerView;
        RelativeLayout mediaRel,twoPicRel,moreRel,shareRel,dianzanRel;
        CardView cardview;
        Drawable defaultZanIcon;
        public AnchorHolder(View itemView) {
            super(itemView);
            tv = (CollapsibleTextView) itemView.findViewById(R.id.action_content);
            DayTv = (TextView) itemView.findViewById(R.id.action_day);
            MonTv = (TextView) itemView.findViewById(R.id.action_month);
            timeTv = (TextView) itemView.findViewById(R.id.time_details);
            moreIv = (ImageView) itemView.findViewById(R.id.more_iv);
            distanceTv = (TextView) itemView.findViewById(R.id.distance_tv);
            dianzanCountTv = (TextView) itemView.findViewById(R.id.dianzan_number_tv);
            zanIconIv = (ImageView) itemView.findViewById(R.id.zan_icon_iv);
            // Captured before any bind changes the icon, so that the unchecked like state can be
            // restored on recycled rows.
            defaultZanIcon = zanIconIv.getDrawable();
            shareIv = (ImageView) itemView.findViewById(R.id.socialize_image_view);
            videoIconIv = (ImageView) itemView.findViewById(R.id.video_icon);
            audioIV = (ImageView) itemView.findViewById(R.id.audio_iv);
            twoPicRel = (RelativeLayout) itemView.findViewById(R.id.two_pic_rel);
            cardview = (CardView) itemView.findViewById(R.id.only_one_pic_cardview);
            onlyOnePicIv = (ImageView) itemView.findViewById(R.id.only_one_pic_iv);
            TwoPicFirstIv = (ImageView) itemView.findViewById(R.id.two_first_pic_iv);
            TwoPicSecondIv = (ImageView) itemView.findViewById(R.id.two_second_pic_iv);
            morePicRecyclerView = (RecyclerView) itemView.findViewById(R.id.more_pic_recy);
            mediaRel = (RelativeLayout) itemView.findViewById(R.id.media_rel);
            moreRel = (RelativeLayout) itemView.findViewById(R.id.more_rel);
            shareRel = (RelativeLayout) itemView.findViewById(R.id.share_rel);
            dianzanRel = (RelativeLayout) itemView.findViewById(R.id.dianzan_fa_rel);

        }
    }
}
