/*
 * Shows one invite post: a picture pager or an audio/video player, the poster's profile row, the
 * post text and read count, plus share and follow-state controls in the title. initView copies the
 * post id, media kind, coordinates, media path, creator id and picture count from the host
 * activity, sets which media views show, then calls getData. The success callback of getData fills
 * the views through showInviteDetails and, given a link and a path, creates the playback
 * controller that the tap handlers need. The fragment also acts as the player's UI callback and
 * full-screen listener, and receives follow-state events over EventBus from onCreateView to
 * onDestroy.
 */
package com.torvelix.live.module.invite;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dordedor.dzmlive.R;
import com.torvelix.live.api.DataManager;
import com.torvelix.live.api.network.RxHelper;
import com.torvelix.live.api.network.subscriber.BaseRxSubscriber;
import com.torvelix.live.base.BaseTitleFragment;
import com.torvelix.live.event.AttentionTypeEvent;
import com.torvelix.live.model.entity.BaseEntity;
import com.torvelix.live.module.UIHelper;
import com.torvelix.live.utils.TimeUtil;
import com.torvelix.live.utils.core.ToastUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 邀约动态详情
 */
public class InviteDetailsFragment extends BaseTitleFragment implements PlayerContract.PlayerUi, NEVideoControlLayout.FullVisibleListener {
    @Bind(R.id.invite_pic_top)
    ImageView invitePicTop;
    @Bind(R.id.invite_content)
    TextView inviteContent;
    @Bind(R.id.invite_tag_iv)
    ImageView inviteTagIv;
    @Bind(R.id.publish_time)
    TextView publishTime;
    @Bind(R.id.watch_count)
    TextView watchCount;
    @Bind(R.id.online_avatar_all)
    CircleImageView onlineAvatarAll;
    @Bind(R.id.nickname_tv)
    TextView nicknameTv;
    @Bind(R.id.distance_tv_to)
    TextView distanceTvTo;
    @Bind(R.id.time_after_to)
    TextView timeAfterTo;
    @Bind(R.id.pic_count_tv)
    TextView picCountTv;
    @Bind(R.id.to_anchor_rel)
    RelativeLayout toAnchorRel;
    @Bind(R.id.share_icon_iv)
    ImageView shareIconIv;
    @Bind(R.id.anchor_sex)
    ImageView anchorSex;
    @Bind(R.id.invite_pic_viewpage)
    ViewPager invitePicViewpage;
    @Bind(R.id.llLayoutDots)
    LinearLayout llLayoutDots;
    @Bind(R.id.video_view)
    NEVideoView videoView;
    @Bind(R.id.invite_text_tv)
    TextView inviteText;
    @Bind(R.id.null_content)
    TextView nullContent;
    @Bind(R.id.player_icon_image)
    ImageView playerIconImage;
    @Bind(R.id.invite_icon_iv)
    ImageView inviteIconIv;
    /**
     * Set on every DOWN over the pager. The UP test requires it before treating a touch as a tap.
     */
    private boolean isClick;
    /**
     * The same list instance is given to the pager adapter in initView, so adding to it and
     * notifying the adapter updates the pages. showPicView also sends it to the picture viewer.
     */
    List<Attachment> topPicList = new ArrayList<>();
    private InviteDetailsPicAdapter mPicAdapter;
    /**
     * current is the time initView ran, and zero is that time's milliseconds past the last UTC
     * midnight.
     */
    private long current;
    private long zero;
    private int postId;
    private double Longitude;
    private double Latitude;
    private LinearLayout mLlLayoutDots;
    private List<ImageView> dots = new ArrayList<ImageView>();
    private int currPageIndex = 0;
    private LinearLayout.LayoutParams mDotParams;
    private InviteDetailsBean mData;
    /**
     * The creator id. It is 0 until the first successful response stores createUser, so the first
     * request sends 0. After that it is used for the anchor page and the follow state.
     */
    private int mid;
    /**
     * The creator's coordinates from the response, passed to the anchor page. Longitude and
     * Latitude instead come from the activity and go into the request.
     */
    private double longit;
    private double latit;
    private float endX;
    private float endY;
    private float beginX;
    private float beginY;
    /**
     * Blocks a second launch of the picture viewer until onStop resets it.
     */
    private boolean isTouchPic;
    private int attachType;//0显示图片，1显示语音,2显示视频
    private String LinkUrl;
    /**
     * The media path from the host activity. Playback, full screen and controller creation all
     * require it to be non-empty.
     */
    private String path;
    NEVideoControlLayout controlLayout;
    private int anchorMid;
    private int PicNum;
    VideoPlayerController mediaPlayController;
    private boolean isPlayIconShow;
    private boolean isshwoFullIcon=true;
    /**
     * 0 hides the tag image and 1 shows it. Other values leave the layout default.
     */
    private int fromType;
    /**
     * The avatar address, kept for the share thumbnail. It stays null when the profile has no face
     * image.
     */
    private String uri=null;
    /**
     * Takes no arguments, because the fragment reads its inputs from InviteDetailsActivity.
     */
    public static InviteDetailsFragment newInstance() {
        InviteDetailsFragment fragment = new InviteDetailsFragment();
        return fragment;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_invite_details_layout;
    }

    /**
     * Binds views on the root returned by the base class and registers for EventBus. The
     * registration is undone only in onDestroy.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, root);
        EventBus.getDefault().register(this);
        return root;
    }

    /**
     * The host must be an InviteDetailsActivity, because each getter call below casts
     * getActivity() to it.
     */
    @Override
    protected void initView(View root) {
        super.initView(root);
        current = System.currentTimeMillis();
        // With current = 90,000,000 ms, integer division by 86,400,000 gives 1, so zero =
        // 90,000,000 - 86,400,000 = 3,600,000, one hour past UTC midnight.
        zero = current - current / (1000 * 3600 * 24) * (1000 * 3600 * 24);
        postId = ((InviteDetailsActivity) getActivity()).getPostId();
        attachType = ((InviteDetailsActivity) getActivity()).getAttachType();
        Longitude = ((InviteDetailsActivity) getActivity()).getLongitude();
        Latitude = ((InviteDetailsActivity) getActivity()).getLatitude();
        path = ((InviteDetailsActivity) getActivity()).getPath();
        anchorMid = ((InviteDetailsActivity) getActivity()).getMid();
        PicNum = ((InviteDetailsActivity) getActivity()).getPicNum();
        fromType = ((InviteDetailsActivity) getActivity()).getType();
        if (fromType==0){
            inviteTagIv.setVisibility(View.GONE);
        }else if (fromType==1){
            inviteTagIv.setVisibility(View.VISIBLE);
        }
        setCommonTitle(R.string.title_null);
        setTitleBgColor(com.ljlib.core.R.color.black);
        setHeadLineVisible(false);
        setTitleLeftText("返回", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeFragment();
            }
        });
        // The control layout and file utility are set up only for audio and video. Video passes
        // isshwoFullIcon, which is true, with mode 1, and audio passes false with 0.
        if (attachType == 1 || attachType == 2) {
            if (attachType==2){
                controlLayout=new NEVideoControlLayout(getActivity(),isshwoFullIcon,1);
            }else {
                controlLayout=new NEVideoControlLayout(getActivity(),false,0);
            }
            setonListener();
            VcloudFileUtils.getInstance(getActivity()).init();
            videoView.setVideoScalingMode(1);
        }
        // The font must exist in assets under exactly this name, or Typeface.createFromAsset
        // throws.
        Typeface mtypeface= Typeface.createFromAsset(getActivity().getAssets(),"PingFang Regular.ttf");
        inviteText.setTypeface(mtypeface);
        inviteContent.setTypeface(mtypeface);
        nicknameTv.setTypeface(mtypeface);
        if (attachType == 0) {
            // The counter starts at one of PicNum, the activity's count. onPageSelected later
            // rewrites it using the size of the loaded list.
            picCountTv.setText("1/"+PicNum);
            picCountTv.setVisibility(View.VISIBLE);
            playerIconImage.setVisibility(View.GONE);
            invitePicViewpage.setVisibility(View.VISIBLE);
            invitePicTop.setVisibility(View.GONE);
            inviteText.setVisibility(View.GONE);
            videoView.setVisibility(View.GONE);
            nullContent.setVisibility(View.INVISIBLE);
        } else if (attachType == 1) {
            playerIconImage.setVisibility(View.VISIBLE);
            invitePicViewpage.setVisibility(View.GONE);
            invitePicTop.setVisibility(View.VISIBLE);
            inviteText.setVisibility(View.GONE);
            invitePicTop.setImageDrawable(getResources().getDrawable(R.drawable.audio_bg_big));
            videoView.setVisibility(View.GONE);
            nullContent.setVisibility(View.INVISIBLE);
            picCountTv.setText(getResources().getString(R.string.audio));
        } else if (attachType == 2) {
            playerIconImage.setVisibility(View.VISIBLE);
            invitePicViewpage.setVisibility(View.VISIBLE);
            invitePicTop.setVisibility(View.GONE);
            inviteText.setVisibility(View.GONE);
            videoView.setVisibility(View.GONE);
            nullContent.setVisibility(View.INVISIBLE);
            picCountTv.setText(getResources().getString(R.string.video));
        } else {
            playerIconImage.setVisibility(View.GONE);
            invitePicViewpage.setVisibility(View.GONE);
            invitePicTop.setVisibility(View.GONE);
            inviteText.setBackground(getActivity().getResources().getDrawable(R.drawable.two_home_text_bg));
            videoView.setVisibility(View.GONE);
            picCountTv.setVisibility(View.GONE);
            inviteContent.setVisibility(View.GONE);
            nullContent.setVisibility(View.GONE);
        }
        // Starts playback only after getData has created mediaPlayController. Before that, or when
        // there is no path, it shows a missing-audio or missing-video toast. Picture posts ignore
        // the tap.
        playerIconImage.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (attachType == 2 || attachType == 1) {
                    if (!TextUtils.isEmpty(path) && mediaPlayController != null) {
                        mediaPlayController.initVideo();
                        invitePicViewpage.setVisibility(View.GONE);
                        videoView.setVisibility(View.VISIBLE);
                        playerIconImage.setVisibility(View.GONE);
                    } else {
                        if (attachType == 1) {
                            ToastUtil.showToast("音频资源不存在");
                        } else if (attachType == 2) {
                            ToastUtil.showToast("视频资源不存在");
                        }
                    }
                }
            }
        });
        // The same start-or-toast logic as the play icon, applied to the audio cover image.
        invitePicTop.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (attachType == 2 || attachType == 1) {
                    if (!TextUtils.isEmpty(path) && mediaPlayController != null) {
                        mediaPlayController.initVideo();
                        invitePicViewpage.setVisibility(View.GONE);
                        videoView.setVisibility(View.VISIBLE);
                        playerIconImage.setVisibility(View.GONE);
                    } else {
                        if (attachType == 1) {
                            ToastUtil.showToast("音频资源不存在");
                        } else if (attachType == 2) {
                            ToastUtil.showToast("视频资源不存在");
                        }
                    }
                }
            }
        });
        setImgLeftBg(R.drawable.back_iv_bg);
        mPicAdapter = new InviteDetailsPicAdapter(topPicList, getActivity());
        invitePicViewpage.setAdapter(mPicAdapter);
        // Returning false leaves every event to the pager, so swiping still works while this
        // listener only watches for taps.
        invitePicViewpage.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    float XX = endX - beginX;
                    float YY = endY - beginY;
                    // A release only counts as a tap when the horizontal travel from DOWN to the
                    // last MOVE (none: no travel) is between -10 and 30 px. Larger swipes are left to the pager.
                    if (30 > XX && XX > -10 && isClick) {
                        showPicView();
                    }
                } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    beginX = event.getX();
                    beginY = event.getY();
                    endX = beginX;
                    endY = beginY;
                    isClick = true;
                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    endX = event.getX();
                    endY = event.getY();
                }
                return false;
            }
        });
        // One dot is made per PicNum, the count from the activity, not per loaded attachment.
        invitePicViewpage.setOnPageChangeListener(new ViewPagerIndicator(getActivity(), invitePicViewpage, llLayoutDots, PicNum));
        // Runs after the adapter and listeners are attached, so the response has views to fill.
        getData();
    }

    /**
     * Handles a tap on the pager. Audio or video starts playback the same way the icon does, but
     * the icon is not hidden here. A picture post opens PicLookActivity with the attachment list,
     * once per visit, until onStop clears isTouchPic.
     */
    private void showPicView() {
        if (attachType == 2 || attachType == 1) {
            if (!TextUtils.isEmpty(path) && mediaPlayController != null) {
                mediaPlayController.initVideo();
                invitePicViewpage.setVisibility(View.GONE);
                videoView.setVisibility(View.VISIBLE);
            } else {
                if (attachType == 1) {
                    ToastUtil.showToast("音频资源不存在");
                } else if (attachType == 2) {
                    ToastUtil.showToast("视频资源不存在");
                }
            }
        } else if (attachType == 0 && !isTouchPic) {
            isTouchPic = true;
            Intent intentPIC = new Intent(getActivity(), PicLookActivity.class);
            // The cast holds because topPicList is created as an ArrayList. Its Attachment items
            // must be Parcelable to go in the extra.
            intentPIC.putParcelableArrayListExtra("list", (ArrayList<? extends Parcelable>) topPicList);
            startActivity(intentPIC);
        }
    }

    /**
     * Requests the post with mid, the activity's creator id, the post id and the activity's
     * coordinates. RxHelper's default handler turns the response into the list passed to onSucc.
     */
    private void getData() {
        Log.d("gbl", "邀约动态详情------getData-----mid = = " + mid);
        Log.d("gbl", "邀约动态详情------getData-----anchorMid = = " + anchorMid);
        addSubscribe(DataManager.getInstance().getUserApi().getInviteDetails(mid,anchorMid,postId,Longitude,Latitude)
                .compose(RxHelper.<ArrayList<InviteDetailsBean>>defaultHandleResult())
                .subscribe(new BaseRxSubscriber<ArrayList<InviteDetailsBean>>() {
                    @Override
                    protected void onSucc(ArrayList<InviteDetailsBean> data) {
                        // Only the first element is used, and a null or empty list leaves the
                        // views untouched. mid is set before showInviteDetails because the
                        // follow-state title there needs the creator id.
                        if (data != null && data.size() > 0) {
                            Log.d("gbl", "data = == = =" + data);
                            mid = data.get(0).getCreateUser();
                            Log.d("gbl", "details----mid = = " + mid);
                            showInviteDetails(data);
                            longit = data.get(0).getLongitude();
                            latit = data.get(0).getLatitude();
                        }
                    }
                    // A failure only shows the message, with no retry.
                    @Override
                    protected void onFail(String msg) {
                        ToastUtil.showToast(msg);
                    }
                }));
    }

    private void showInviteDetails(List<InviteDetailsBean> list) {
        if (list != null && list.size() > 0) {
            InviteDetailsBean bean = list.get(0);
            if (attachType == 0) {
                if (bean.getAttachments() != null && bean.getAttachments().size() > 0) {
                    Log.d("gbl", "bean.getAttachments().size() = = = = =" + bean.getAttachments().size());
                    // Dots appear only for picture posts with more than one attachment.
                    if (bean.getAttachments().size() > 1) {
                        llLayoutDots.setVisibility(View.VISIBLE);
                    }
                }

            }
            if (bean.getAttachments() != null && bean.getAttachments().size() > 0) {
                Attachment attachment = bean.getAttachments().get(0);
                // The link of the first attachment decides further down whether a player is
                // created.
                LinkUrl = attachment.getLinkUrl();
            }
            if (bean.getUserinfo() != null && !bean.getUserinfo().isEmpty()) {
                // Any online status other than 4 shows the badge.
                if (bean.getUserinfo().get(0).getOn_line_status() != 4) {
                    inviteIconIv.setVisibility(View.VISIBLE);
                } else {
                    inviteIconIv.setVisibility(View.GONE);
                }
            }
            long time;
            if (bean.getCreateTime() > 0) {
                // Create time is in seconds, since it is multiplied by 1000 for Calendar, so time
                // is whole minutes elapsed. For example, 200 minutes gives 200/60 = 3 hours, 3000
                // minutes gives 3000/1440 = 2 and the day-before-yesterday format, and 5 minutes
                // or a future time gives "just now".
                time = ((System.currentTimeMillis() / 1000) - bean.getCreateTime()) / 60;
                if (time <= 5) {
                    publishTime.setText("刚刚");
                } else if (time > 5 && time < 60) {
                    publishTime.setText(time + "分钟前");
                } else if (time >= 60 && time < 1440) {
                    publishTime.setText((time / 60) + "小时前");
                } else {
                    Calendar calenderCreate = Calendar.getInstance();
                    calenderCreate.setTimeInMillis(bean.getCreateTime() * 1000L);
                    // Days are counted as whole 24-hour spans back from now, not calendar days. So
                    // 30 hours ago is case 1 even when the date falls two days back.
                    switch ((int) (time / 1440)) {

                        case 1:
                            String date1 = (new SimpleDateFormat("昨天 HH:mm")).format(calenderCreate.getTime());
                            publishTime.setText(date1);
                            break;
                        case 2:
                            String date2 = (new SimpleDateFormat("前天 HH:mm")).format(calenderCreate.getTime());
                            publishTime.setText(date2);
                            break;
                        default:
                            publishTime.setText(TimeUtil.getChatTimeStr(bean.getCreateTime()));
                            break;
                    }
                }
            }
            if (bean.getUserinfo() != null && bean.getUserinfo().size() > 0) {
                if (bean.getUserinfo().get(0).getLast_login_time() != 0) {
                    // The same minute buckets as the post time, applied to the last login time. A
                    // login time of 0 leaves the text unset.
                    time = ((System.currentTimeMillis() / 1000) - bean.getUserinfo().get(0).getLast_login_time()) / 60;
                    if (time <= 5) {
                        timeAfterTo.setText("刚刚");
                    } else if (time > 5 && time < 60) {
                        timeAfterTo.setText(time + "分钟前");
                    } else if (time >= 60 && time < 1440) {
                        timeAfterTo.setText((time / 60) + "小时前");
                    } else {
                        Calendar calenderCreate = Calendar.getInstance();
                        calenderCreate.setTimeInMillis(bean.getUserinfo().get(0).getLast_login_time() * 1000L);
                        switch ((int) (time / 1440)) {

                            case 1:
                                String date1 = (new SimpleDateFormat("昨天 HH:mm")).format(calenderCreate.getTime());
                                timeAfterTo.setText(date1);
                                break;
                            case 2:
                                String date2 = (new SimpleDateFormat("前天 HH:mm")).format(calenderCreate.getTime());
                                timeAfterTo.setText(date2);
                                break;
                            default:
                                timeAfterTo.setText(TimeUtil.getChatTimeStr(bean.getUserinfo().get(0).getLast_login_time()));
                                break;
                        }
                    }
                }
            }
            // An empty content string leaves inviteText with its layout text.
            if (!list.get(0).getPContent().equals("")) {
                inviteText.setText(list.get(0).getPContent());
            }
            Log.d("gbl", "LinkUrl---------------------------" + LinkUrl);
            // The controller is built only when both the link and the activity's path are present.
            // With a link but no path only a toast appears, and with no link nothing happens, so
            // the play handlers keep showing their toast.
            if (!TextUtils.isEmpty(LinkUrl)) {
                if (!TextUtils.isEmpty(path)){
                    initAudienceParam();
                }else {
                    if (attachType == 1) {
                        ToastUtil.showToast("音频资源不存在");
                    } else if (attachType == 2) {
                        ToastUtil.showToast("视频资源不存在");
                    }
                }


            }
            if (list.get(0).getUserinfo() != null && list.get(0).getUserinfo().size() > 0) {
                InviteUserInfo tempUserInfo = list.get(0).getUserinfo().get(0);
                if (!TextUtils.isEmpty(tempUserInfo.getNickname())) {
                    nicknameTv.setText(tempUserInfo.getNickname());
                }
                if (!TextUtils.isEmpty(tempUserInfo.getUser_face())) {
                    // The same address is stored in uri for the share thumbnail.
                    uri="http://images.example/" + tempUserInfo.getUser_face();
                    Glide.with(getActivity()).load("http://images.example/" + tempUserInfo.getUser_face()).into(onlineAvatarAll);
                }
                if (!TextUtils.isEmpty(tempUserInfo.getSex())) {
                    // Sex "1" picks the man icon and "2" the woman icon. Other values keep the
                    // layout drawable.
                    if (tempUserInfo.getSex().equals("1")) {
                        anchorSex.setImageDrawable(getResources().getDrawable(R.drawable.two_ic_man));
                    } else if (tempUserInfo.getSex().equals("2")) {
                        anchorSex.setImageDrawable(getResources().getDrawable(R.drawable.two_ic_women));
                    }
                }
            }
            Log.d("gbl", "bean.getPContent() = =" + bean.getPContent());
            if (bean.getAttachments() != null && bean.getAttachments().size() > 0) {
                topPicList.addAll(bean.getAttachments());
                mPicAdapter.notifyDataSetChanged();
            }
            if (!TextUtils.isEmpty(bean.getPContent())) {
                inviteContent.setText(bean.getPContent());
            }
            // A count of -1 leaves the read counter unset.
            if (bean.getReadCount() != -1) {
                watchCount.setText("阅读  " + bean.getReadCount());
            }
            if (!TextUtils.isEmpty(bean.getDistance())) {
                distanceTvTo.setText(bean.getDistance());
            }
            Log.d("gbl","isFollow = = "+bean.getIsfollow());
            // Follow state 0 maps to title state 1 and any other value to 2, both paired with the
            // creator id.
            if (bean.getIsfollow()==0){
                setTitleAttention(1,mid);
            }else {
                setTitleAttention(2,mid);
            }
        }
    }

    /**
     * Builds one dot per picture in the given layout. On each page selection it whitens the
     * current dot, greys the rest and updates the picture counter.
     */
    public class ViewPagerIndicator implements ViewPager.OnPageChangeListener {
        //定义context
        private Context contextA;
        private ViewPager viewPagerP;
        private LinearLayout dotLayoutD;
        private int sizeS;

        public ViewPagerIndicator(Context context, ViewPager viewPager,
                                  LinearLayout dotLayout, int size) {
            this.contextA = context;
            this.viewPagerP = viewPager;
            this.dotLayoutD = dotLayout;
            this.sizeS = size;
            // imgSize and dotViewLists are declared below the constructor, but as field
            // initializers they run before its body, so imgSize is already 18 here. A size of 0
            // adds no dots.
            for (int i = 0; i < size; i++) {
                ImageView imageView = new ImageView(context);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        new ViewGroup.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                params.leftMargin = 12;//小点的左边间距
                params.rightMargin = 12;
                params.height = imgSize;
                params.width = imgSize;
                // 第一启动应用，选中第一个
                if (i == 0) {
                    imageView.setImageDrawable(getResources().getDrawable(R.drawable.pic_dot_write_shape));
                } else {
                    imageView.setImageDrawable(getResources().getDrawable(R.drawable.pic_dot_gray_shape));
                }
                dotLayout.addView(imageView, params);
                dotViewLists.add(imageView);
            }
        }

        private List<ImageView> dotViewLists = new ArrayList<ImageView>();
        private int imgSize = 18;

        @Override
        public void onPageScrolled(int position, float positionOffset,
                                   int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            for (int i = 0; i < sizeS; i++) {
                // With sizeS = 4, position 5 lights dot 1. If sizeS is 0 the loop never runs, so
                // the modulo is never evaluated.
                if (position % sizeS == i) {
                    dotViewLists.get(i).setImageDrawable(getResources()
                            .getDrawable(R.drawable.pic_dot_write_shape));
                } else {
                    dotViewLists.get(i).setImageDrawable(getResources()
                            .getDrawable(R.drawable.pic_dot_gray_shape));
                }
            }
            if (attachType == 0) {
                // Position is zero-based, so page index 2 with 5 loaded pictures shows 3/5. Only
                // picture posts update the counter.
                picCountTv.setText("图片 " + (position + 1) + "/" + topPicList.size());
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }

    }
    /**
     * Empties the picture list, resets ids and coordinates, and releases the player. It is called
     * from onDestroyView after unbinding.
     */
    public void destoryData(){
        if (topPicList!=null && topPicList.size()>0){
            topPicList.clear();
        }
        topPicList=null;
        postId=0;
        Longitude=0.0D;
        Latitude=0.0D;
        if (dots!=null && dots.size()>0){
            dots.clear();
        }
        dots=null;
        mPicAdapter=null;
        mid=0;
        longit=0.0D;
        latit=0.0D;
        attachType=0;
        controlLayout=null;
        if (mediaPlayController!=null){
            // Releases the player before the reference is cleared. The same check in onDestroy
            // then finds null.
            mediaPlayController.onActivityDestroy();
        }
        mediaPlayController=null;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        destoryData();
    }
    /**
     * Delivered on the main thread. Event type 1 sets title state 2 and type 2 sets title state 1,
     * and other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AttentionTypeEvent changeBalanceEvent){
        if (changeBalanceEvent!=null){
            if (changeBalanceEvent.getType()==1){
                setTitleAttention(2,mid);
            }else if (changeBalanceEvent.getType()==2){
                setTitleAttention(1,mid);
            }
        }
    }

    /**
     * Share builds a web card from the post id, the nickname and post text shown on screen, and
     * the avatar uri, offered to QQ, WeChat and WeChat Moments. The anchor row opens the creator's
     * page with the creator id and coordinates from the response, which stay 0 until data arrives.
     */
    @OnClick({ R.id.share_icon_iv, R.id.to_anchor_rel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.share_icon_iv:
                UMWeb web = new UMWeb("http://web.example/share.html?postid="+postId);
                web.setTitle(nicknameTv.getText().toString());//标题
                web.setThumb(new UMImage(getActivity(), uri));  //缩略图
                web.setDescription(inviteContent.getText().toString());//描述
                new ShareAction(getActivity()).withText("hello")
                        .withMedia(web)
                        .setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN,SHARE_MEDIA.WEIXIN_CIRCLE)
                        .setCallback(shareListener).open();
                break;
            case R.id.to_anchor_rel:
                UIHelper.showAnchorMain(getActivity(),mid,longit,latit);
                break;
        }
    }
    /**
     * Sends a follow request for uid and shows a toast on success. Only the success callback is
     * overridden here.
     */
    private void addFollow(String uid){
        addSubscribe(DataManager.getInstance().getRelationApi().addFollow(uid).compose(RxHelper.<BaseEntity>defaultHandleResult())
                .subscribe(new BaseRxSubscriber<BaseEntity>() {
                    @Override
                    protected void onSucc(BaseEntity baseEntity) {
                        ToastUtil.showToast(getResources().getString(R.string.follow_success));
                    }
                }));
    }
    /**
     * 友盟分享回调
     */
    private UMShareListener shareListener = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(getActivity(), "成功了", Toast.LENGTH_LONG).show();

        }

        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(getActivity(), "失败" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(getActivity(), "取消了", Toast.LENGTH_LONG).show();

        }
    };
    /**
     * Releases any remaining player, then unregisters from EventBus, pairing with the registration
     * in onCreateView.
     */
    @Override
    public void onDestroy() {
        if (mediaPlayController!=null){
            mediaPlayController.onActivityDestroy();
        }
        super.onDestroy();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }
    /**
     * Must run after controlLayout is created. It makes this fragment receive showFull, while the
     * visibility callbacks only log.
     */
    private void setonListener() {
        controlLayout.setShowFullListener(this);
        controlLayout.setChangeVisibleListener(new NEVideoControlLayout.ChangeVisibleListener() {
            @Override
            public void onShown() {
                Log.d("gbl","onShown--------");
            }

            @Override
            public void onHidden() {
                Log.d("gbl","onHidden--------");
            }
        });
    }
    private void initAudienceParam() {
        // Passes this fragment as the PlayerUi, along with the bound video view, the controlLayout
        // built in initView and the activity's path.
        mediaPlayController = new VideoPlayerController(getActivity(),this, videoView, controlLayout, path, 0,false, false, true);
    }


    @Override
    public void setFileName(String name) {

    }

    @Override
    public void showLoading(boolean bshow) {
        // The first call only records that loading began and leaves the play icon visible. Every
        // later call hides the icon.
        Log.d("gbl","showLoading------");
        if (isPlayIconShow){
            playerIconImage.setVisibility(View.GONE);
        }else {
            isPlayIconShow=true;
        }

    }

    @Override
    public void onBufferingUpdate() {
        Log.d("gbl","onBufferingUpdate------");
        // Any buffering progress hides the play icon.
        playerIconImage.setVisibility(View.GONE);
    }

    @Override
    public boolean onError(String error) {
        return false;
    }

    @Override
    public boolean onCompletion() {
        return false;
    }

    @Override
    public void onSeekComplete() {

    }

    @Override
    public void showAudioAnimate(boolean bshow) {

    }
    /**
     * Clearing isTouchPic here lets a tap open the picture viewer again after the user returns.
     */
    @Override
    public void onStop() {
        super.onStop();
        isTouchPic=false;
    }

    /**
     * Opens PlayerMediaActivity with the path and Full set to 1. An empty path does nothing.
     */
    @Override
    public void showFull() {
        Log.d("gbl","mediaPath = = = "+path);
        if (!TextUtils.isEmpty(path)){
            Intent intent=new Intent(getActivity(),PlayerMediaActivity.class);
            intent.putExtra("mediaPath",path);
            intent.putExtra("Full",1);
            startActivity(intent);
        }
    }
}
