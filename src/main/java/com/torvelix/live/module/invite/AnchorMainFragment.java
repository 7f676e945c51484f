/*
 * Drives a profile screen for one user. It shows a header with the avatar, a cover picture or
 * media, the signature, counts and the newest invite post, and below it a paged list of that
 * user's posts. initView reads the profile mid from the hosting AnchorMainActivity and decides
 * whether the viewer owns the profile (the type flag). It then wires owner-only or visitor-only
 * controls and starts the posts load (kind "0") and the invite load (kind "1"); each posts reply
 * also reloads the user header. Owners change avatar and cover through camera, gallery, crop and
 * upload steps whose results come back through onActivityResult, routed by select_state. Visitors
 * can follow, call, share and report; server replies, EventBus UserEvent messages and the player
 * callbacks all update the same header views and shared fields.
 */
package com.torvelix.live.module.invite;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dordedor.dzmlive.R;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.torvelix.live.AppConfig;
import com.torvelix.live.api.DataManager;
import com.torvelix.live.api.network.RetrofitHelper;
import com.torvelix.live.api.network.RxHelper;
import com.torvelix.live.api.network.subscriber.BaseRxSubscriber;
import com.torvelix.live.base.BaseTitleFragment;
import com.torvelix.live.common.ConfigConstant;
import com.torvelix.live.common.ContentType;
import com.torvelix.live.event.AttentionTypeEvent;
import com.torvelix.live.event.OnOffLineEvent;
import com.torvelix.live.event.UserEvent;
import com.torvelix.live.interfaces.GeneralClickListener;
import com.torvelix.live.model.AccountModel;
import com.torvelix.live.model.AppModel;
import com.torvelix.live.model.UserModel;
import com.torvelix.live.model.WindowInfo;
import com.torvelix.live.model.entity.AVChatInfo;
import com.torvelix.live.model.entity.BaseEntity;
import com.torvelix.live.model.entity.CallEntity;
import com.torvelix.live.model.entity.ImageEntity;
import com.torvelix.live.model.entity.UserEntity;
import com.torvelix.live.model.entity.third.WalletStatus;
import com.torvelix.live.module.UIHelper;
import com.torvelix.live.module.account.network.AnchorMainNetwork;
import com.torvelix.live.module.action.PublishActionActivity;
import com.torvelix.live.module.chat.network.ChatNetworkHelper;
import com.torvelix.live.module.live.dialog.ChatDialog;
import com.torvelix.live.module.user.fragments.SignOrNameFragment;
import com.torvelix.live.module.wangyi.activity.NewEnteringAVActivity;
import com.torvelix.live.presenters.MDProfileHelper;
import com.torvelix.live.presenters.MDUploadHelper;
import com.torvelix.live.presenters.viewinfaces.MDProfileView;
import com.torvelix.live.presenters.viewinfaces.UploadView;
import com.torvelix.live.ui.dialog.DelOrReportDialog;
import com.torvelix.live.ui.dialog.DialogChoosePic;
import com.torvelix.live.utils.BitmapUtil;
import com.torvelix.live.utils.FileUtils;
import com.torvelix.live.utils.GlideImageLoaderNew;
import com.torvelix.live.utils.ImageUtils;
import com.torvelix.live.utils.PersonalPopuWindow;
import com.torvelix.live.utils.PicPath;
import com.torvelix.live.utils.core.ImageLoader;
import com.torvelix.live.utils.core.MDAppUtils;
import com.torvelix.live.utils.core.ToastUtil;
import com.torvelix.live.widgets.springview.DefaultFooter;
import com.torvelix.live.widgets.springview.RotationHeader;
import com.torvelix.live.widgets.springview.SpringView;
import com.orhanobut.logger.Logger;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class AnchorMainFragment extends BaseTitleFragment implements MDProfileView, UploadView, EasyPermissions.PermissionCallbacks, View.OnClickListener, PlayerContract.PlayerUi {
    /**
     * Directory for cropped avatar files. getUploadTempFile creates it when it is missing and
     * appends a file name directly to it, so the constant has to end with a path separator.
     */
    private static final String FILE_SAVEPATH = ConfigConstant.DEFAULT_SAVE_FILE_PATH;
    /**
     * This is read from the hosting AnchorMainActivity in initView.
     */
    private int mid;
    @Bind(R.id.sv_system_message)
    SpringView svSystemMessage;
    @Bind(R.id.active_recy)
    RecyclerView activeRecy;
    @Bind(R.id.publish_iv)
    ImageView publishIv;
    @Bind(R.id.publish_tv)
    TextView publishTv;
    @Bind(R.id.phone_icon)
    ImageView phoneIcon;
    @Bind(R.id.to_online_btn)
    ImageView toOnlineBtn;
    /**
     * Set in onClick from the current InviteBean: the first attachment's type, or 3 when the post
     * has no attachments. It is passed on to the invite page. The item handlers treat 0 as
     * pictures, 1 as audio and 2 as video.
     */
    int AttachType;//附件类型
    int postID;
    @Bind(R.id.cast_miliao_text)
    TextView castMiliaoText;
    @Bind(R.id.cast_miliao_time)
    TextView castMiliaoTime;
    @Bind(R.id.cast_miliao_tv)
    TextView castMiliaoTv;
    @Bind(R.id.miliao_anchor_setting)
    RelativeLayout miliaoAnchorSetting;
    @Bind(R.id.anchor_publish_rel)
    RelativeLayout anchorPublishRel;
    /**
     * Built in initView and handed to the player controller that initAudienceParam creates;
     * onDestroyView clears both.
     */
    NEVideoControlLayout controlLayout;
    VideoPlayerController mediaPlayController;
    /**
     * Request code for the camera permission; the AfterPermissionGranted annotation uses the same
     * code to tie the EasyPermissions result back to startTakePhotoByPermissions.
     */
    private static final int CAMERA_PERM = 1;
    /**
     * Values for select_state that mark which picture flow is active. The four ANCHOR_TOP_ codes
     * serve the cover (gallery, camera, audio, video) and the two ANCHOR_HEAD_ codes serve the
     * avatar. onActivityResult reads them to choose between cropping for an avatar upload and
     * sending a cover straight to upateAnchorBg.
     */
    public static final int ANCHOR_TOP_IMAGE = 256;
    public static final int ANCHOR_TOP_PHOTO = 257;
    public static final int ANCHOR_TOP_AUDIO = 258;
    public static final int ANCHOR_TOP_VIDEO = 259;
    public static final int ANCHOR_HEAD_IMAGE = 260;
    public static final int ANCHOR_HEAD_PHONE = 261;
    /**
     * Request code for the recording screen opened from the cover menu; onActivityResult has no
     * case for it.
     */
    private final static int PUBLISHTAG = 1000;
    private RelativeLayout inviteRel, shareIV, sharePicIV, PicAndMediaRel, visitorInviteRel;
    private View publishInviteRel;
    private ImageView onlineIcon, anchorAvatar, takeAvatar, topPic, writeContentIcon, reportIcon, reportAllIcon, playerIcon, PICAvatarIV, PICTypeIV, PICshareIV;
    private TextView getZanCount, getAttentionCount, anchorDistance, anchorAgeTag, inviteContent, titleTv, EndTimeTv, ReadCountTv, PICtitleTv, PICEndTimeTv, PICReadCountTv, PICCountTv;
    private String[] headpic, anchorToppic;
    private NEVideoView videoView;
    private PersonalPopuWindow personalPopuWindow;
    private PersonalPopuWindow reportWindow;
    /**
     * Posts shown below the header, handed to the adapter when it is created; every change to this
     * list here is followed by an adapter notify so the rows redraw.
     */
    private List<AnchorActionBean> mList = new ArrayList<>();
    private AnchorMainAdapter mAdapter;
    /**
     * Block and follow flags from the last header load. Tapping the follow button also flips
     * isfollow locally, where 0 means not followed.
     */
    private int isblack, isfollow;
    private MDProfileHelper mProfileHelper;
    private ImagePicker imagePicker;
    private DialogChoosePic dialogPic;
    private List<ImageItem> choosePicList = new ArrayList<>();
    private List<ImageItem> publishPicList = new ArrayList<>();
    private MDUploadHelper mUploadHelper;
    /**
     * File Uri of the camera shot, set in startTakePhoto before the camera opens and read again
     * when request code 1 returns.
     */
    private Uri origUri;
    /**
     * Crop output file chosen in getUploadTempFile. The crop result (request code 0) uploads this
     * file, so it is only valid after startActionCrop has run.
     */
    private File protraitFile;
    private String protraitPath;
    private File mFile;
    /**
     * pageNum is the next posts page to request. It starts at 1, rises by one after each
     * successful load, and goes back to 1 with a cleared list on refresh, delete or a publish
     * result. invitePageNum stays at 1 in this class, so the invite load always requests the first
     * page.
     */
    private int pageNum = 1, invitePageNum = 1;
    private String pageSize = "10";
    /**
     * True when the profile shown belongs to the logged-in user. It selects the owner controls
     * (edit, publish, delete) over the visitor ones (follow, call, report).
     */
    private boolean type = false;
    /**
     * The newest invite post, set in upDateInvite and read by the invite panels' click handler and
     * by deleteAction.
     */
    private AnchorActionBean InviteBean;
    /**
     * Menu rows for the popup. They are cleared and refilled from a string array before each
     * showing, which lets the avatar menu and the cover menu share this list.
     */
    private List<WindowInfo> windowInfos = new ArrayList<>();
    private DelOrReportDialog delOrReportDialog;
    /**
     * Cover media address from the header load. Once it is non-empty, the player controller is
     * built and tapping the cover picture opens a player.
     */
    private String mediaUrl = "";
    private int count = 0;
    /**
     * Call prices passed to the price settings screen. The audio price comes from the header load
     * and the video price from AppConfig; both are "0" until the header arrives.
     */
    private String audioPrice = "0", videoPrice = "0";
    private double longit, latit;
    /**
     * Set from the last avatar or cover menu choice before the picker or camera opens. The later
     * result reads it, so it has to be set first.
     */
    private int select_state = 0;
    /**
     * Filled by the header load and used as the title, thumbnail and description of the profile
     * share card. signature keeps the last non-empty value it received.
     */
    public String nickname = "", signature = "", anchorImage = "";
    /**
     * One callback for every share sheet in this fragment. It only shows a toast for success, for
     * error (with the throwable's message) or for cancel.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            Toast.makeText(getActivity(), "成功了", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            Toast.makeText(getActivity(), "失败" + throwable.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            Toast.makeText(getActivity(), "取消了", Toast.LENGTH_LONG).show();
        }
    };
    /**
     * Report reasons shown in the report popup. showReportSelectWindow matches the tapped text
     * against these same strings and sends the entry's position plus one as the report type.
     * Editing or reordering an entry therefore means changing that switch as well.
     */
    private String[] reportTypeList = {"色情,暴力,赌博", "敏感信息", "民族、宗教歧视", "恶意广告", "谣言", "人身攻击"};
    /**
     * InviteData holds the invite page loaded last. InviteDataBean holds its first post at the
     * moment a report icon is tapped. Bigbean holds the last header record, which the cover click
     * handler reads.
     */
    private List<AnchorActionBean> InviteData = new ArrayList<>();
    private AnchorActionBean InviteDataBean = new AnchorActionBean();
    private AnchorUserBean Bigbean = new AnchorUserBean();

    public static AnchorMainFragment newInstance(int id) {
        AnchorMainFragment fragment = new AnchorMainFragment();
        return fragment;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_anchor_main_layout;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the layout from getContentLayoutId. Binding and EventBus
        // registration happen here and are undone in onDestroyView, so the two places have to stay
        // paired.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        EventBus.getDefault().register(this);
        return rootView;
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        //图片选择事件
        imagePicker = ImagePicker.getInstance();
        // The shared picker allows up to three images and shows no camera tile.
        imagePicker.setSelectLimit(3);
        imagePicker.setImageLoader(new GlideImageLoaderNew());
        imagePicker.setShowCamera(false);
        // The control layout has to exist before initAudienceParam builds the player, and that can
        // happen as soon as the header load returns a media address.
        controlLayout = new NEVideoControlLayout(getActivity(), false, 0);
        mid = ((AnchorMainActivity) getActivity()).getMid();
        // The own-profile check compares the int mid, as text, with the logged-in mid. For
        // example, mid 42 and a stored "42" set type to true, while an empty stored mid leaves it
        // false.
        if (("" + mid).equals(UserModel.getInstance().getMid())) {
            type = true;
        }
        // Starts the wallet switch query early. Its reply calls hideChatPrice again, after the
        // call at the end of this method has already applied the cached switch.
        getWalletSwitch();
        headpic = getActivity().getResources().getStringArray(R.array.photo_handle);
        anchorToppic = getActivity().getResources().getStringArray(R.array.anchor_top_handle);
        Log.d("devC", "AnchorMain===mid=" + mid);
        longit = ((AnchorMainActivity) getActivity()).getLongit();
        latit = ((AnchorMainActivity) getActivity()).getLatit();
        setImgLeftBg(R.drawable.live_chat_room_back);
        setTitleText("");
        setImgLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });
        // Share button for the whole profile. The card uses nickname, anchorImage and signature as
        // they are at tap time, so before the header load returns they are still empty strings.
        setImgRightBg(R.drawable.two_ic_share, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UMWeb web = new UMWeb("http://www.live-app.example/usercenter.html?mid=" + mid);
                web.setTitle(nickname);//标题
                web.setThumb(new UMImage(getActivity(), anchorImage));  //缩略图
                // An empty signature is replaced by two spaces and stored back in the field before
                // it goes into the card.
                if (signature.isEmpty()) {
                    signature = "  ";
                }
                web.setDescription(signature);//描述
                new ShareAction(getActivity()).withText("hello").withMedia(web).setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(shareListener).open();
            }
        });
        mProfileHelper = new MDProfileHelper(this);
        mUploadHelper = new MDUploadHelper(this);
        // Font loaded from the app assets and applied below to the signature and to the invite
        // titles.
        Typeface mtypeface = Typeface.createFromAsset(getActivity().getAssets(), "PingFang Regular.ttf");
        mAdapter = new AnchorMainAdapter(mList, getActivity());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        activeRecy.setLayoutManager(linearLayoutManager);
        activeRecy.setAdapter(mAdapter);
        // Tapping a row opens the post's first attachment according to its type. Type 0 opens the
        // picture viewer with the whole attachment list; 1 and 2 open the audio or video player
        // with that attachment's link, or show a toast when the link is empty. Posts with no
        // attachments do nothing.
        activeRecy.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter baseQuickAdapter, final View view, final int i) {
                if (mList.get(i).getAttachments() != null) {
                    if (mList.get(i).getAttachments() != null && mList.get(i).getAttachments().size() > 0) {
                        if (mList.get(i).getAttachments().get(0).getAttachType() == 0) {
                            List<Attachment> list = mList.get(i).getAttachments();
                            Intent intentPIC = new Intent(getActivity(), PicLookActivity.class);
                            // The cast needs the attachment list to be an ArrayList whose items
                            // are Parcelable, because that is the only type this intent extra
                            // accepts.
                            intentPIC.putParcelableArrayListExtra("list", (ArrayList<? extends Parcelable>) list);
                            startActivity(intentPIC);
                        } else if (mList.get(i).getAttachments().get(0).getAttachType() == 1) {
                            String mediaPath = mList.get(i).getAttachments().get(0).getLinkUrl();
                            Log.d("devC", "mediaPath = = = " + mediaPath);
                            if (!TextUtils.isEmpty(mediaPath)) {
                                Intent intent = new Intent(getActivity(), PlayerAudioActivity.class);
                                intent.putExtra("mediaPath", mediaPath);
                                startActivity(intent);
                            } else {
                                ToastUtil.showToast("音频资源不存在");
                            }
                        } else if (mList.get(i).getAttachments().get(0).getAttachType() == 2) {
                            String mediaPath = mList.get(i).getAttachments().get(0).getLinkUrl();
                            Log.d("devC", "mediaPath = = = " + mediaPath);
                            if (!TextUtils.isEmpty(mediaPath)) {
                                Intent intent = new Intent(getActivity(), PlayerMediaActivity.class);
                                intent.putExtra("mediaPath", mediaPath);
                                startActivity(intent);
                            } else {
                                ToastUtil.showToast("视频资源不存在");
                            }
                        }
                    }
                }
            }

            // Handles taps on buttons inside a row, using that row's post id and creator. More and
            // like send a logged-out user (login type 0) to the login page first.
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                final int itemPostId = mList.get(position).getPostID();
                final int publishMid = mList.get(position).getCreateUser();
                Log.d("devC", "itemPostID = =" + itemPostId);
                Log.d("devC", "publishMid = =" + publishMid);
                switch (view.getId()) {
                    case R.id.more_rel:
                        if (AccountModel.getInstance().getLoginType() == 0) {
                            UIHelper.goLoginPage(getActivity());
                        } else {
                            // For the same post, owners get the dialog in delete mode (1) and
                            // visitors get it in report mode (2).
                            if (type) {
                                showDelState(1, itemPostId, publishMid, position);
                            } else {
                                showDelState(2, itemPostId, publishMid, position);
                            }
                        }
                        break;
                    // The media area repeats the row tap: the first attachment's type chooses the
                    // picture viewer, the audio player or the video player.
                    case R.id.media_rel:
                        if (mList.get(position).getAttachments() != null && mList.get(position).getAttachments().size() > 0) {
                            if (mList.get(position).getAttachments().get(0).getAttachType() == 0) {
                                List<Attachment> list = mList.get(position).getAttachments();
                                Intent intentPIC = new Intent(getActivity(), PicLookActivity.class);
                                intentPIC.putParcelableArrayListExtra("list", (ArrayList<? extends Parcelable>) list);
                                startActivity(intentPIC);
                            } else if (mList.get(position).getAttachments().get(0).getAttachType() == 1) {
                                String mediaPath = mList.get(position).getAttachments().get(0).getLinkUrl();
                                Log.d("devC", "mediaPath = = = " + mediaPath);
                                if (!TextUtils.isEmpty(mediaPath)) {
                                    Intent intent = new Intent(getActivity(), PlayerAudioActivity.class);
                                    intent.putExtra("mediaPath", mediaPath);
                                    startActivity(intent);
                                } else {
                                    ToastUtil.showToast("音频资源不存在");
                                }
                            } else if (mList.get(position).getAttachments().get(0).getAttachType() == 2) {
                                String mediaPath = mList.get(position).getAttachments().get(0).getLinkUrl();
                                Log.d("devC", "mediaPath = = = " + mediaPath);
                                if (!TextUtils.isEmpty(mediaPath)) {
                                    Intent intent = new Intent(getActivity(), PlayerMediaActivity.class);
                                    intent.putExtra("mediaPath", mediaPath);
                                    startActivity(intent);
                                } else {
                                    ToastUtil.showToast("视频资源不存在");
                                }
                            }
                        }
                        break;
                    case R.id.share_rel:
                        // Shares one post. A blank nickname is replaced by a single space before
                        // it becomes the card title, and the post text becomes the description.
                        UMWeb web = new UMWeb("http://www.live-app.example/share.html?postid=" + mList.get(position).getPostID());
                        if (nickname.isEmpty()) {
                            nickname = " ";
                        }
                        web.setTitle(nickname);//标题
                        web.setThumb(new UMImage(getActivity(), R.drawable.logo_image_icon));  //缩略图
                        web.setDescription(mList.get(position).getPContent());//描述
                        new ShareAction(getActivity()).withText("hello").withMedia(web).setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(shareListener).open();
                        break;
                    case R.id.dianzan_fa_rel:
                        if (AccountModel.getInstance().getLoginType() == 0) {
                            UIHelper.goLoginPage(getActivity());
                        } else {
                            final ImageView view1 = (ImageView) view.findViewById(R.id.zan_icon_iv);
                            // Sends the like. On success it raises the local count by one and
                            // marks the post liked without reloading, so the number shown is this
                            // list's value plus one rather than a fresh server figure; for
                            // example, 7 becomes 8.
                            addSubscribe(DataManager.getInstance().getUserApi()
                                    .setClickZan(mList.get(position).getPostID() + "")
                                    .compose(RxHelper.<Integer>defaultHandleResult())
                                    .subscribe(new BaseRxSubscriber<Integer>() {

                                        @Override
                                        protected void onSucc(Integer likeEntity) {
                                            // This local count shadows the field of the same name.
                                            int count = mList.get(position).getLikeCount();
                                            Log.d("devC", "点赞-----position = =" + position);
                                            mList.get(position).setLikeCount(count + 1);
                                            mList.get(position).setIslike(1);
                                            mAdapter.setNewData(mList);
                                            mAdapter.notify(position);
                                        }

                                        @Override
                                        protected void onFail(int code, String msg) {
                                            ToastUtil.showToast(msg);
                                        }
                                    }));
                        }
                        break;
                }
            }
        });
        // Header view for the adapter, inflated without a parent and added as the adapter's header
        // once its views are wired. The views found below belong to it, not to the fragment
        // layout.
        View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.header_anchor_main_layout, null);
        ImageView takePhotoIcon = (ImageView) headerView.findViewById(R.id.take_photo_icon);
        getZanCount = (TextView) headerView.findViewById(R.id.get_zan_count_tv);
        getAttentionCount = (TextView) headerView.findViewById(R.id.get_attention_count_tv);
        inviteContent = (TextView) headerView.findViewById(R.id.invite_content_tv);
        inviteContent.setTypeface(mtypeface);
        writeContentIcon = (ImageView) headerView.findViewById(R.id.write_content_icon_iv);
        anchorAvatar = (ImageView) headerView.findViewById(R.id.anchor_avatar_iv);
        takeAvatar = (ImageView) headerView.findViewById(R.id.take_avatar_iv);
        anchorDistance = (TextView) headerView.findViewById(R.id.anchor_distance_tv);
        anchorAgeTag = (TextView) headerView.findViewById(R.id.anchor_age_tag);
        topPic = (ImageView) headerView.findViewById(R.id.top_pic_iv);
        onlineIcon = (ImageView) headerView.findViewById(R.id.invite_icon_iv);
        videoView = (NEVideoView) headerView.findViewById(R.id.video_view);
        videoView.setVideoScalingMode(1);
        playerIcon = (ImageView) headerView.findViewById(R.id.video_icon);
        topPic.setOnClickListener(this);
        visitorInviteRel = (RelativeLayout) headerView.findViewById(R.id.visitor_invite_rel);
        publishInviteRel = (View) headerView.findViewById(R.id.publish_invite_rel);
        reportIcon = (ImageView) headerView.findViewById(R.id.invite_report);
        reportAllIcon = (ImageView) headerView.findViewById(R.id.invite_all_report);
        // Both report icons act on the first post of InviteData: owners get the delete dialog and
        // visitors the report dialog, with 0 passed as publisher and position. Nothing happens
        // while no invite is loaded or while its post id is 0.
        reportAllIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (InviteData != null && InviteData.size() > 0) {
                    InviteDataBean = InviteData.get(0);
                    if (type) {
                        if (InviteDataBean != null && InviteDataBean.getPostID() != 0) {
                            showDelState(1, InviteDataBean.getPostID(), 0, 0);
                        }
                    } else {
                        if (InviteDataBean != null && InviteDataBean.getPostID() != 0) {
                            showDelState(2, InviteDataBean.getPostID(), 0, 0);
                        }

                    }
                }
            }
        });

        reportIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d("devC", "举报邀约-------");
                if (InviteData != null && InviteData.size() > 0) {
                    InviteDataBean = InviteData.get(0);
                    if (type) {
                        if (InviteDataBean != null && InviteDataBean.getPostID() != 0) {
                            showDelState(1, InviteDataBean.getPostID(), 0, 0);
                        }
                    } else {
                        if (InviteDataBean != null && InviteDataBean.getPostID() != 0) {
                            showDelState(2, InviteDataBean.getPostID(), 0, 0);
                        }

                    }
                }
            }
        });
        RelativeLayout publishInviteRel3 = (RelativeLayout) headerView.findViewById(R.id.publish_invite_rel3);
        // Owner wiring covers the cover menu, invite publishing, the avatar menu and signature
        // editing. The visitor branch hides those controls and shows the visitor invite area
        // instead.
        if (type) {
            publishInviteRel.setVisibility(View.VISIBLE);
            visitorInviteRel.setVisibility(View.GONE);
            reportAllIcon.setVisibility(View.VISIBLE);
            // The cover menu is rebuilt from anchorToppic on each tap; showAnchorTopBg maps its
            // items by index.
            takePhotoIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (windowInfos != null && windowInfos.size() > 0) {
                        windowInfos.clear();
                    }
                    for (int i = 0; i < anchorToppic.length; i++) {
                        WindowInfo windowInfo = new WindowInfo();
                        windowInfo.setContent(anchorToppic[i]);
                        windowInfos.add(windowInfo);
                    }
                    showAnchorTopBg(windowInfos);
                }
            });
            publishInviteRel3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = PublishInviteActivity.newIntent(getActivity());
                    intent.putExtra("Longitude", longit);
                    intent.putExtra("Latitude", latit);
                    intent.putExtra("mid", mid);
                    // Started through the activity with request code 1111; when that result comes
                    // back, onActivityResult reloads the invite.
                    getActivity().startActivityForResult(intent, 1111);
                }
            });
            anchorAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (windowInfos != null && windowInfos.size() > 0) {
                        windowInfos.clear();
                    }

                    for (int i = 0; i < headpic.length; i++) {
                        WindowInfo windowInfo = new WindowInfo();
                        windowInfo.setContent(headpic[i]);
                        windowInfos.add(windowInfo);
                    }
                    showSelectWindow(windowInfos);
                }
            });
            writeContentIcon.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.two_ic_edit));
            writeContentIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the signature editor, prefilled with the text currently shown in the
                    // header.
                    addFragment(SignOrNameFragment.newInstance(ContentType.EDIT_SIGN, inviteContent.getText().toString()));
                }
            });
            publishTv.setText("发布动态");
            publishIv.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.two_ic_action_squashed));
            castMiliaoText.setText("蜜聊价格设置");
        } else {
            reportAllIcon.setVisibility(View.GONE);
            publishInviteRel.setVisibility(View.GONE);
            visitorInviteRel.setVisibility(View.VISIBLE);
            takePhotoIcon.setVisibility(View.GONE);
            takeAvatar.setVisibility(View.GONE);
            toOnlineBtn.setVisibility(View.GONE);
            writeContentIcon.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.two_ic_edit_bg));
            publishIv.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.two_ic_follow));
            castMiliaoText.setText("蜜 聊");
        }
        // Views are still looked up after addHeaderView, which works because each lookup searches
        // headerView itself.
        mAdapter.addHeaderView(headerView);
        inviteRel = (RelativeLayout) headerView.findViewById(R.id.text_invite_rel);
        titleTv = (TextView) headerView.findViewById(R.id.publish_invite_content);
        titleTv.setTypeface(mtypeface);
        EndTimeTv = (TextView) headerView.findViewById(R.id.end_time_tv);
        ReadCountTv = (TextView) headerView.findViewById(R.id.readed_count_tv);
        shareIV = (RelativeLayout) headerView.findViewById(R.id.text_inviete_more_icon_rl);
        sharePicIV = (RelativeLayout) headerView.findViewById(R.id.pic_inviete_more_icon_rl);
        PicAndMediaRel = (RelativeLayout) headerView.findViewById(R.id.pic_invite_rel);
        PICtitleTv = (TextView) headerView.findViewById(R.id.pic_invite_content_tv);
        PICtitleTv.setTypeface(mtypeface);
        PICEndTimeTv = (TextView) headerView.findViewById(R.id.pic_invite_endtime_tv);
        PICReadCountTv = (TextView) headerView.findViewById(R.id.pic_invite_readed_count_tv);
        PICshareIV = (ImageView) headerView.findViewById(R.id.pic_inviete_more_icon);
        PICAvatarIV = (ImageView) headerView.findViewById(R.id.pic_invite_avatar_iv);
        PICTypeIV = (ImageView) headerView.findViewById(R.id.small_pic_count_icon);
        PICCountTv = (TextView) headerView.findViewById(R.id.small_pic_count_tv);
        PicAndMediaRel.setOnClickListener(this);
        inviteRel.setOnClickListener(this);
        // Pull to refresh restarts the posts at page 1 with an empty list and reloads the invite.
        // Load more only requests the next posts page, which pageNum already points to.
        svSystemMessage.setType(SpringView.Type.FOLLOW);
        svSystemMessage.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                pageNum = 1;
                mList.clear();
                getActionList("0");
                getAnchorData("1");
            }

            @Override
            public void onLoadmore() {
                getActionList("0");
            }
        });
        svSystemMessage.setHeader(new RotationHeader(getActivity()));
        svSystemMessage.setFooter(new DefaultFooter(getActivity()));
        // First loads are posts page 1 and the invite. The header user data follows each posts
        // reply, whether that reply succeeds or fails.
        getActionList("0");
        getAnchorData("1");
        // Applies the cached wallet switch until the network value arrives.
        hideChatPrice();
    }
    /**
     * With the wallet switch on, owners see the price settings label and everyone sees the time
     * and price views. With it off, owners see the plain chat label and those views are hidden.
     * The visitor label stays as initView set it.
     */
    public void hideChatPrice(){
        if (type){
            if (AppConfig.getWalletSwitch()){
                castMiliaoText.setText("蜜聊价格设置");
            }else {
                castMiliaoText.setText("蜜 聊");
            }
        }
        if (AppConfig.getWalletSwitch()){
            castMiliaoTime.setVisibility(View.VISIBLE);
            castMiliaoTv.setVisibility(View.VISIBLE);
        }else {
            castMiliaoTime.setVisibility(View.GONE);
            castMiliaoTv.setVisibility(View.GONE);
        }
    }
    /**
     * Reads the wallet switch from the server. "0" stores false, "1" stores true, and any other
     * value leaves the stored switch unchanged; hideChatPrice runs in every case. A failure is
     * ignored, so the cached value stays in use.
     */
    public void getWalletSwitch(){
        addSubscribe(RetrofitHelper.getInstance().getAccountApi().getWalletSwitch()
                .compose(RxHelper.<WalletStatus>defaultHandleResult())
                .subscribe(new BaseRxSubscriber<WalletStatus>() {
                    @Override
                    protected void onSucc(WalletStatus status) {
                        Log.i("devB","getWalletSwitch-----"+status.getWalletStatus());
                        if (status.getWalletStatus().equals("0")){
                            AppConfig.saveWalletSwitch(false);
                        }else if (status.getWalletStatus().equals("1")){
                            AppConfig.saveWalletSwitch(true);
                        }
                        hideChatPrice();
                    }

                    @Override
                    protected void onFail(String msg) {

                    }
                }));
    }
    /**
     * Opens the dialog in mode 1 (delete) or mode 2 (report); the parameter named type shadows the
     * field. Button code 1 deletes the post, 2 opens the report reasons for it, and any other code
     * just closes the dialog.
     */
    private void showDelState(int type, final int itemPostId, final int publishMid, int position) {
        delOrReportDialog = new DelOrReportDialog(getActivity(), type);
        delOrReportDialog.setOnDialogBtnClickListener(new DialogChoosePic.dialogBtnclick() {
            @Override
            public void onClick(int Type) {
                switch (Type) {
                    case 1:
                        deleteAction(itemPostId, position);
                        delOrReportDialog.dismiss();
                        break;
                    case 2:
                        showReportSelectWindow(publishMid, itemPostId);
                        delOrReportDialog.dismiss();
                        break;
                    default:
                        delOrReportDialog.dismiss();
                        break;
                }
            }
        });
        delOrReportDialog.show();
    }

    /**
     * Cover menu: the tapped text is compared with the anchorToppic entries by index. Index 0
     * opens the gallery, 1 the camera, 2 audio recording and 3 video recording. select_state is
     * set first so the later result is known to be for the cover.
     */
    private void showAnchorTopBg(List<WindowInfo> windowInfos) {
        PoppuWindow(windowInfos, "head");
        personalPopuWindow.OnSetTextClickListener(new GeneralClickListener() {
            @Override
            public void onGeneralClick(String type) {
                if (type.equals(anchorToppic[0])) {
                    select_state = ANCHOR_TOP_IMAGE;
                    startImagePick();
                } else if (type.equals(anchorToppic[1])) {
                    select_state = ANCHOR_TOP_PHOTO;
                    startTakePhotoByPermissions();
                } else if (type.equals(anchorToppic[2])) {
                    select_state = ANCHOR_TOP_AUDIO;
                    // Both recording entries store the audio-video type "2" in AppConfig and open
                    // the recorder with fromType 2. Audio uses MediaType 1 and video uses
                    // MediaType 0.
                    AppConfig.saveAudioAndVideoType("2");
                    Intent intentAudio = new Intent(getActivity(),NewEnteringAVActivity.class);
                    intentAudio.putExtra("MediaType", 1);
                    intentAudio.putExtra("fromType", 2);
                    startActivityForResult(intentAudio,PUBLISHTAG);
                } else if (type.equals(anchorToppic[3])) {
                    select_state = ANCHOR_TOP_VIDEO;
                    AppConfig.saveAudioAndVideoType("2");
                    Intent intentvideo = new Intent(getActivity(),NewEnteringAVActivity.class);
                    intentvideo.putExtra("MediaType", 0);
                    intentvideo.putExtra("fromType", 2);
                    startActivityForResult(intentvideo,PUBLISHTAG);
                }
            }

            @Override
            public void onFollowClick(String type, String id) {

            }
        });
    }

    /**
     * Avatar menu: headpic index 0 opens the camera and index 1 the gallery. Each choice marks
     * select_state with an avatar code, so the result is cropped before it is uploaded.
     */
    private void showSelectWindow(List<WindowInfo> windowInfos) {
        PoppuWindow(windowInfos, "head");
        personalPopuWindow.OnSetTextClickListener(new GeneralClickListener() {
            @Override
            public void onGeneralClick(String type) {
                if (type.equals(headpic[0])) {
                    select_state = ANCHOR_HEAD_IMAGE;
                    startTakePhotoByPermissions();
                } else if (type.equals(headpic[1])) {
                    select_state = ANCHOR_HEAD_PHONE;
                    startImagePick();
                }
            }

            @Override
            public void onFollowClick(String type, String id) {

            }
        });
    }

    /**
     * Maps the tapped reason to report types 1 to 6 in the order of reportTypeList; text that
     * matches none of them sends nothing.
     */
    private void showReportSelectWindow(final int reportID, final int postId) {
        showreportDialog();
        reportWindow.OnSetTextClickListener(new GeneralClickListener() {
            @Override
            public void onGeneralClick(String type) {
                switch (type) {
                    case "色情,暴力,赌博":
                        reportAnchor(postId, 1);
                        break;
                    case "敏感信息":
                        reportAnchor(postId, 2);
                        break;
                    case "民族、宗教歧视":
                        reportAnchor(postId, 3);
                        break;
                    case "恶意广告":
                        reportAnchor(postId, 4);
                        break;
                    case "谣言":
                        reportAnchor(postId, 5);
                        break;
                    case "人身攻击":
                        reportAnchor(postId, 6);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onFollowClick(String type, String id) {

            }
        });
    }

    /**
     * Creates a new popup on every call and keeps it in personalPopuWindow, so the caller has to
     * set its click listener on that field right after this returns. It is centred over the
     * activity's anchor_main_all view.
     */
    public void PoppuWindow(List<WindowInfo> windowInfoList, String type) {
        personalPopuWindow = new PersonalPopuWindow(getActivity(), windowInfoList, type);
        personalPopuWindow.showAtLocation((View) getActivity().findViewById(R.id.anchor_main_all), Gravity.CENTER, 0, 0);
    }

    /**
     * Builds the report popup from reportTypeList and keeps it in reportWindow so the caller can
     * attach its listener.
     */
    public void showreportDialog() {
        List<WindowInfo> list = new ArrayList<>();
        for (int i = 0; i < reportTypeList.length; i++) {
            WindowInfo windows = new WindowInfo();
            windows.setContent(reportTypeList[i]);
            list.add(windows);
        }
        reportWindow = new PersonalPopuWindow(getActivity(), list, "head");
        reportWindow.showAtLocation((View) getActivity().findViewById(R.id.anchor_main_all), Gravity.CENTER, 0, 0);
    }

    /**
     * Opens the camera when the permission is already held, and otherwise requests it. Any
     * exception while starting the camera shows the camera error toast instead of escaping.
     */
    @AfterPermissionGranted(CAMERA_PERM)
    private void startTakePhotoByPermissions() {
        String[] perms = {Manifest.permission.CAMERA};

        if (EasyPermissions.hasPermissions(getContext(), perms)) {
            try {
                startTakePhoto();
            } catch (Exception e) {
                Toast.makeText(getContext(), R.string.permissions_camera_error, Toast.LENGTH_LONG).show();
            }
        } else {
            EasyPermissions.requestPermissions(this, getResources().getString(R.string.str_request_camera_message), CAMERA_PERM, perms);
        }
    }

    //获取数据
    private void getActionList(String typeNum) {
        Log.d("devC", "pageNum = =" + pageNum + ",pageSize = =" + pageSize + ",typeNum = =" + typeNum + ",mid = = " + mid + ",UserModel.getInstance().getMid() == " + UserModel.getInstance().getMid());
        // Requests page pageNum, with pageSize 10, for this profile mid and also sends the
        // viewer's mid. On success the page counter advances before the rows are appended. In both
        // outcomes the header user data is reloaded and the spring view's refresh or load state is
        // ended.
        addSubscribe(DataManager.getInstance().getUserApi().getPostsByMid(pageNum + "", pageSize, typeNum, mid, UserModel.getInstance().getMid())
                .compose(RxHelper.<ArrayList<AnchorActionBean>>defaultHandleResult())
                .subscribe(new BaseRxSubscriber<ArrayList<AnchorActionBean>>() {
                    @Override
                    protected void onSucc(ArrayList<AnchorActionBean> data) {
                        pageNum++;
                        upDateActionList(data);
                        getAnchorUser();
                        svSystemMessage.onFinishFreshAndLoad();
                    }

                    @Override
                    protected void onFail(String msg) {
                        getAnchorUser();
                        svSystemMessage.onFinishFreshAndLoad();
                    }

                }));
    }

    private void getAnchorUser() {
        int uid = 0;
        // The viewer id is 0 when no one is logged in. Otherwise the stored mid is parsed as an
        // integer, so it has to be numeric.
        if (!TextUtils.isEmpty(UserModel.getInstance().getMid())) {
            uid = Integer.valueOf(UserModel.getInstance().getMid());
        }
        addSubscribe(DataManager.getInstance().getUserApi().getPostsAnchorUser(uid, mid)
                .compose(RxHelper.<AnchorUserBean>defaultHandleResult())
                .subscribe(new BaseRxSubscriber<AnchorUserBean>() {
                    @Override
                    protected void onSucc(AnchorUserBean data) {
                        upDateAnchorUser(data);
                    }

                    @Override
                    protected void onFail(String msg) {
                        ToastUtil.showToast(msg);
                    }

                }));
    }

    private void getAnchorData(final String typeNum) {
        // Loads page invitePageNum of posts of the given kind. Kind "1" fills the invite panels
        // and keeps the list in InviteData; kind "0" appends to the posts list. A failure hides
        // both invite panels, the visitor invite area and the report icon.
        addSubscribe(DataManager.getInstance().getUserApi().getPostsByMid(invitePageNum + "", pageSize, typeNum, mid, UserModel.getInstance().getMid())
                .compose(RxHelper.<ArrayList<AnchorActionBean>>defaultHandleResult())
                .subscribe(new BaseRxSubscriber<ArrayList<AnchorActionBean>>() {
                    @Override
                    protected void onSucc(ArrayList<AnchorActionBean> data) {
                        svSystemMessage.onFinishFreshAndLoad();
                        if (typeNum.equals("0")) {
                            upDateActionList(data);
                        } else if (typeNum.equals("1")) {
                            upDateInvite(data);
                            if (type) {
                                reportAllIcon.setVisibility(View.VISIBLE);
                            } else {
                                reportAllIcon.setVisibility(View.GONE);
                            }
                            if (InviteData != null) {
                                InviteData = data;
                            }
                        }
                    }

                    @Override
                    protected void onFail(String msg) {
                        inviteRel.setVisibility(View.GONE);
                        PicAndMediaRel.setVisibility(View.GONE);
                        visitorInviteRel.setVisibility(View.GONE);
                        reportAllIcon.setVisibility(View.GONE);
                        svSystemMessage.onFinishFreshAndLoad();
                    }

                }));
    }

    //更新动态
    private void upDateActionList(List<AnchorActionBean> list) {
        // Appends a non-empty page and always notifies the adapter, so an empty or null page adds
        // nothing but still triggers a redraw.
        if (list != null && list.size() > 0) {
            mList.addAll(list);
        }
        mAdapter.notifyDataSetChanged();
    }

    //更新主播信息
    private void upDateAnchorUser(AnchorUserBean bean) {
        // Keeps the whole header record and builds the call target from its face, name, sex, mid
        // and phone. When a media address is present, it also builds the player.
        Bigbean = bean;
        calledEntity = new CallEntity(bean.user_face, bean.nickname, bean.sex + "", bean.mid + "", bean.phone);
        audioPrice = bean.getOne_one_price();
        videoPrice = AppConfig.getVideoPrice();
        if (!TextUtils.isEmpty(bean.getMediaurl())) {
            mediaUrl = bean.getMediaurl();
            initAudienceParam();
        }
        nickname = bean.getNickname();
        setCommonTitle(nickname);
        if (bean != null) {
            if (!TextUtils.isEmpty(bean.getTotal_like_count())) {
                getZanCount.setText(bean.getTotal_like_count());
            }
            if (bean.getFollowcount() != -1) {
                getAttentionCount.setText(bean.getFollowcount() + "");
            }
            if (bean.getSignature().equals("") || bean.getSignature().isEmpty()) {
                inviteContent.setText("暂未设置个性签名");
            } else {
                signature = bean.getSignature();
                inviteContent.setText(bean.getSignature());
            }
            if (!bean.getCity().equals("")) {
                anchorDistance.setText(bean.getCity());
            }
            // The age tag uses the tens digit of the birthday's year. A year value of 1995 gives
            // 1995 / 10 = 199 and 199 % 10 = 9, so the tag reads 90 plus the suffix. Math.abs
            // keeps the digit non-negative.
            anchorAgeTag.setText((Math.abs(bean.getBirthday().getYear() / 10 % 10)) + "0后");
            if (!bean.getUser_face().equals("")) {
                // anchorImage gets the image host prefix for the share thumbnail, while the avatar
                // view is loaded from the raw value.
                anchorImage = AppModel.getInstance().getImageHeader() + bean.getUser_face();
                ImageLoader.disPlayRoundByUrl(getActivity(), bean.getUser_face(), anchorAvatar);
            }
            // A background picture is shown when present; otherwise the large audio picture is
            // shown when media exists. The play icon appears only when a media address exists. The
            // cover click handler uses the same two fields to choose between the video player and
            // the audio player.
            if (!TextUtils.isEmpty(bean.getBackgroundUrl())) {
                Glide.with(getActivity()).load(MDAppUtils.getImageSrc(bean.getBackgroundUrl())).into(topPic);
                if (!TextUtils.isEmpty(bean.getMediaurl())) {
                    topPic.setVisibility(View.VISIBLE);
                    playerIcon.setVisibility(View.VISIBLE);
                } else {
                    topPic.setVisibility(View.VISIBLE);
                    playerIcon.setVisibility(View.GONE);
                }

            } else {
                if (!TextUtils.isEmpty(bean.getMediaurl())) {
                    topPic.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.audio_bg_big));
                    playerIcon.setVisibility(View.VISIBLE);
                    topPic.setVisibility(View.VISIBLE);
                } else {
                    playerIcon.setVisibility(View.GONE);
                    topPic.setVisibility(View.VISIBLE);
                }
            }
            castMiliaoTv.setText(bean.getOne_one_price());
            // Online status 4 counts as offline: the online dot is hidden and the button offers
            // going online. Any other value shows the dot.
            if (bean.getOnLineStatus() == 4) {
                onlineIcon.setVisibility(View.GONE);
                toOnlineBtn.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.tow_to_off_line_icon));
            } else {
                onlineIcon.setVisibility(View.VISIBLE);
                toOnlineBtn.setImageDrawable(getResources().getDrawable(R.drawable.tow_to_on_line_icon));
            }
            isblack = bean.getIsblack();
            isfollow = bean.getIsfollow();
            status = bean.getOnLineStatus();
            Log.i("devA", "---status----" + status);
            // For visitors, the follow state sets the button text, colour and icon. Only status 1
            // gives the active call icon; any other status uses the alternate call icon and
            // recolours the chat texts.
            if (!type) {
                if (isfollow == 0) {
                    Log.d("devC", "加关注------");
                    publishTv.setText("加关注");
                    publishTv.setTextColor(getResources().getColor(com.ljlib.core.R.color.black));
                    publishIv.setImageDrawable(getResources().getDrawable(R.drawable.two_ic_follow));
                } else {
                    Log.d("devC", "已关注------");
                    publishTv.setText("已关注");
                    publishTv.setTextColor(getResources().getColor(R.color.live_text_att));
                    publishIv.setImageDrawable(getResources().getDrawable(R.drawable.two_ic_had_followed));
                }
                if (status == 1) {
                    Log.i("devA", "---status----111111111111111" + status);
                    phoneIcon.setBackground(getResources().getDrawable(R.drawable.ic_call));
                } else {
                    Log.i("devA", "---status---!=-111111111111111" + status);
                    phoneIcon.setBackground(getResources().getDrawable(R.drawable.two_ic_call));
                    castMiliaoText.setTextColor(getActivity().getResources().getColor(R.color.color_heat_view));
                    castMiliaoTime.setTextColor(getActivity().getResources().getColor(R.color.color_heat_view));
                    castMiliaoTv.setTextColor(getActivity().getResources().getColor(R.color.color_heat_view));
                }
            }
        }
    }

    /**
     * Only the first post of the page is shown. The share buttons capture its id and text at this
     * moment. Its first attachment's type picks the panel: 0 shows the picture panel with the
     * thumbnail and the attachment count (three pictures show 3). 1 shows the panel with the small
     * audio picture, 2 the panel with the video thumbnail, and no attachments (type 3) the text
     * panel.
     */
    private void upDateInvite(final List<AnchorActionBean> list) {
        if (list != null && list.size() > 0) {
            AnchorActionBean bean = list.get(0);
            final String content = bean.getPContent();
            final int postid = bean.getPostID();
            // A post whose attachment list is null leaves the panels and share handlers as they
            // were.
            if (bean.getAttachments() != null) {
                shareIV.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        UMWeb web = new UMWeb("http://www.live-app.example/share.html?postid=" + postid);
                        web.setTitle(nickname);//标题
                        web.setThumb(new UMImage(getActivity(), R.drawable.logo_image_icon));  //缩略图
                        web.setDescription(content);//描述
                        new ShareAction(getActivity()).withText("hello").withMedia(web).setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(shareListener).open();
                    }
                });
                sharePicIV.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        UMWeb web = new UMWeb("http://www.live-app.example/share.html?postid=" + postid);
                        web.setTitle(nickname);//标题
                        web.setThumb(new UMImage(getActivity(), R.drawable.logo_image_icon));  //缩略图
                        web.setDescription(content);//描述
                        new ShareAction(getActivity()).withText("hello").withMedia(web).setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(shareListener).open();
                    }
                });
                InviteBean = list.get(0);
                Attachment attachmentBean = null;
                // Inside this method, this local type shadows the own-profile field.
                int type;
                if (InviteBean.getAttachments() != null && InviteBean.getAttachments().size() > 0) {
                    type = InviteBean.getAttachments().get(0).getAttachType();
                    attachmentBean = InviteBean.getAttachments().get(0);
                } else {
                    type = 3;
                }
                switch (type) {
                    case 0:
                        PICCountTv.setVisibility(View.VISIBLE);
                        inviteRel.setVisibility(View.GONE);
                        PicAndMediaRel.setVisibility(View.VISIBLE);
                        Glide.with(getActivity()).load(MDAppUtils.getImageSrc(attachmentBean.getThumbnailFileName())).into(PICAvatarIV);
                        PICTypeIV.setImageDrawable(getResources().getDrawable(R.drawable.two_ic_img_white));
                        PICCountTv.setText("" + InviteBean.getAttachments().size());
                        showMediaInviteView(InviteBean, 0);
                        break;
                    case 1:
                        PICCountTv.setVisibility(View.GONE);
                        inviteRel.setVisibility(View.GONE);
                        PicAndMediaRel.setVisibility(View.VISIBLE);
                        PICAvatarIV.setImageDrawable(getResources().getDrawable(R.drawable.audio_bg_small));
                        PICTypeIV.setImageDrawable(getResources().getDrawable(R.drawable.two_ic_nohand_white));
                        showMediaInviteView(InviteBean, 1);
                        break;
                    case 2:
                        PICCountTv.setVisibility(View.GONE);
                        inviteRel.setVisibility(View.GONE);
                        PicAndMediaRel.setVisibility(View.VISIBLE);
                        Glide.with(getActivity()).load(MDAppUtils.getImageSrc(attachmentBean.getThumbnailFileName())).into(PICAvatarIV);
                        PICTypeIV.setImageDrawable(getResources().getDrawable(R.drawable.two_ic_video));
                        showMediaInviteView(InviteBean, 2);
                        break;
                    default:
                        inviteRel.setVisibility(View.VISIBLE);
                        PicAndMediaRel.setVisibility(View.GONE);
                        if (!TextUtils.isEmpty(InviteBean.getPContent())) {
                            titleTv.setText(InviteBean.getPContent());
                        }
                        if (!TextUtils.isEmpty(InviteBean.getInvalid_endTime())) {
                            EndTimeTv.setText("距结束  " + InviteBean.getInvalid_endTime());
                        }
                        if (InviteBean.getReadCount() != 0) {
                            ReadCountTv.setText("已读 " + InviteBean.getReadCount());
                        }
                        break;
                }
            }
        }
    }

    /**
     * Fills the picture or media panel. The end time is read from InviteBean, which upDateInvite
     * has set to this same post. A read count of 0 is written as 0 instead of leaving the previous
     * text.
     */
    public void showMediaInviteView(AnchorActionBean invitedata, int type) {
        if (!TextUtils.isEmpty(invitedata.getPContent())) {
            PICtitleTv.setText(invitedata.getPContent());
        }
        if (!TextUtils.isEmpty(InviteBean.getInvalid_endTime())) {
            PICEndTimeTv.setText("距结束  " + InviteBean.getInvalid_endTime());
        }
        if (invitedata.getReadCount() != 0) {
            PICReadCountTv.setText("已读 " + invitedata.getReadCount());
        } else {
            PICReadCountTv.setText("已读 0");
        }
    }

    //删除邀约
    private void deleteAction(int postid, final int position) {
        // On success, the invite panels and report icon are hidden if the deleted post is the
        // current invite. The posts list is then reloaded from page 1.
        addSubscribe(DataManager.getInstance().getRelationApi().delPostsById(postid + "")
                .compose(RxHelper.<BaseEntity>defaultHandleResult())
                .subscribe(new BaseRxSubscriber<BaseEntity>() {
                    @Override
                    protected void onSucc(BaseEntity baseEntity) {
                        ToastUtil.showToast("删除成功");
                        if (inviteRel.getVisibility() == View.VISIBLE && InviteBean != null && InviteBean.getPostID() == postid) {
                            inviteRel.setVisibility(View.GONE);
                            reportAllIcon.setVisibility(View.GONE);
                        }
                        if (PicAndMediaRel.getVisibility() == View.VISIBLE && InviteBean != null && InviteBean.getPostID() == postid) {
                            PicAndMediaRel.setVisibility(View.GONE);
                            reportAllIcon.setVisibility(View.GONE);
                        }
                        pageNum = 1;
                        mList.clear();
                        getActionList("0");
                    }

                    @Override
                    protected void onFail(String msg) {
                        super.onFail(msg);
                        ToastUtil.showToast("删除失败");
                    }
                }));
    }

    private void reportAnchor(int postId, int reportType) {
        // Sends the profile mid, the post id and the reason code; on success the server's message
        // is shown.
        addSubscribe(DataManager.getInstance().getRelationApi().tekeReport(mid, postId, reportType)
                .compose(RxHelper.<BaseEntity>defaultHandleResult())
                .subscribe(new BaseRxSubscriber<BaseEntity>() {
                    @Override
                    protected void onSucc(BaseEntity baseEntity) {
                        ToastUtil.showToast(baseEntity.getMsg().toString());
                    }

                    @Override
                    protected void onFail(String msg) {
                        super.onFail(msg);
                    }
                }));
    }

    /**
     * Handles taps on the bottom bar, the call icons and the online button. Each action first
     * sends a logged-out user to the login page.
     */
    @OnClick({R.id.anchor_publish_rel, R.id.miliao, R.id.to_online_btn, R.id.phone_icon, R.id.miliao_anchor_setting})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.anchor_publish_rel:
                if (AccountModel.getInstance().getLoginType() == 0) {
                    UIHelper.goLoginPage(getActivity());
                } else {
                    if (type) { //发布动态
                        Intent intent = PublishActionActivity.newIntent(getActivity());
                        intent.putExtra("Longitude", longit);
                        intent.putExtra("Latitude", latit);
                        intent.putExtra("mid", mid);
                        // Started through the activity with request code 1001; when it returns,
                        // onActivityResult reloads the posts from page 1.
                        getActivity().startActivityForResult(intent, 1001);
                    } else {
                        // isfollow and the button change at once, without waiting for the follow
                        // or unfollow request to finish.
                        if (isfollow == 0) {
                            addFollow();
                            isfollow = 1;
                            publishTv.setText("已关注");
                            publishTv.setTextColor(getResources().getColor(R.color.live_text_att));
                            publishIv.setImageDrawable(getResources().getDrawable(R.drawable.two_ic_had_followed));
                        } else {
                            delFollow(mid + "");
                            isfollow = 0;
                            publishTv.setText("加关注");
                            publishTv.setTextColor(getResources().getColor(com.ljlib.core.R.color.black));
                            publishIv.setImageDrawable(getResources().getDrawable(R.drawable.two_ic_follow));
                        }
                    }
                }
                break;
            case R.id.miliao:
            case R.id.phone_icon:
                if (AccountModel.getInstance().getLoginType() == 0) {
                    UIHelper.goLoginPage(getActivity());
                } else {
                    // Owners cannot call themselves. With the wallet switch on, the button opens
                    // price settings with the current prices; with it off, a toast is shown.
                    // Visitors start a call through callPhone.
                    if (type) {

                        Log.i("devA","anchormain"+audioPrice+"  "+videoPrice);
                        if (AppConfig.getWalletSwitch()){
                            UIHelper.showChatPrice(getActivity(), audioPrice, videoPrice);
                        }else {
                            ToastUtil.showToast("不能与自己通话");
                        }
                    } else {
                        callPhone();
                    }
                }
                break;
            case R.id.to_online_btn:
                if (AccountModel.getInstance().getLoginType() == 0) {
                    UIHelper.goLoginPage(getActivity());
                } else {
                    // The stored online status decides the direction: "4" asks the server for "1"
                    // (online), and anything else asks for "4" (offline). Each success updates the
                    // icon and the stored status and posts an OnOffLineEvent. An empty status does
                    // nothing.
                    if (!UserModel.getInstance().getOnLineStatus().isEmpty()) {
                        if (UserModel.getInstance().getOnLineStatus().equals("4")) {
                            addSubscribe(DataManager.getInstance().getUserApi().setOnLineStatus(UserModel.getInstance().getMid(), "1")
                                    .compose(RxHelper.<String>defaultHandleResult())
                                    .subscribe(new BaseRxSubscriber<String>() {
                                        @Override
                                        protected void onSucc(String s) {
                                            onlineIcon.setVisibility(View.VISIBLE);
                                            toOnlineBtn.setImageDrawable(getResources().getDrawable(R.drawable.tow_to_on_line_icon));
                                            UserModel.getInstance().setOnLineStatus("1");
                                            EventBus.getDefault().post(new OnOffLineEvent("on"));
                                            ToastUtil.showToast("上线成功");
                                        }
                                    }));
                        } else {
                            addSubscribe(DataManager.getInstance().getUserApi().setOnLineStatus(UserModel.getInstance().getMid(), "4")
                                    .compose(RxHelper.<String>defaultHandleResult())
                                    .subscribe(new BaseRxSubscriber<String>() {
                                        @Override
                                        protected void onSucc(String s) {
                                            onlineIcon.setVisibility(View.GONE);
                                            UserModel.getInstance().setOnLineStatus("4");
                                            toOnlineBtn.setImageDrawable(getResources().getDrawable(R.drawable.tow_to_off_line_icon));
                                            EventBus.getDefault().post(new OnOffLineEvent("off"));
                                            ToastUtil.showToast("下线成功");
                                        }
                                    }));
                        }
                    }
                }
                break;
        }
    }

    private void callPhone() {
        // Calls only when the profile's last known status is 1. The shared call info is reset and
        // given calledEntity before the state check starts the call.
        if (status == 1) {
            AVChatInfo.getInstance().reset();
            AVChatInfo.getInstance().setCalledEntity(calledEntity);
            ChatNetworkHelper.checkState(getContext(), calledEntity, "0", "0");
        }
    }

    private void addFollow() {
        // Success posts AttentionTypeEvent 1 so other listeners can refresh; delFollow posts 2.
        addSubscribe(DataManager.getInstance().getRelationApi().addFollow(mid + "")
                .compose(RxHelper.<BaseEntity>defaultHandleResult())
                .subscribe(new BaseRxSubscriber<BaseEntity>() {
                    @Override
                    protected void onSucc(BaseEntity baseEntity) {
                        EventBus.getDefault().post(new AttentionTypeEvent(1));
                        ToastUtil.showToast(getResources().getString(R.string.follow_success));
                    }
                }));
    }

    private void delFollow(String uid) {
        // Removes the follow, using mode 1 and the given user id.
        addSubscribe(DataManager.getInstance().getRelationApi().delFollow(1, uid)
                .compose(RxHelper.<BaseEntity>defaultHandleResult())
                .subscribe(new BaseRxSubscriber<BaseEntity>() {
                    @Override
                    protected void onSucc(BaseEntity baseEntity) {
                        ToastUtil.showToast("已取消关注");
                        EventBus.getDefault().post(new AttentionTypeEvent(2));
                    }

                    @Override
                    protected void onFail(String msg) {
                        ToastUtil.showToast(msg);
                    }
                }));
    }

    /**
     * Call target and online status from the last header load. Both stay unset until that load
     * arrives, and the resulting status 0 keeps callPhone from calling.
     */
    private CallEntity calledEntity;
    private int status;

    /**
     * Codes: 200 and 264 (a cover upload ended) reload the profile, 300 offers the unanswered-call
     * SMS dialog when the wallet is on, 0 applies user info, and any other code shows its message.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UserEvent userEvent) {
        Log.i("devA", "onMessageEvent" + userEvent.getCode());
        if (userEvent.getCode() == 200 || userEvent.getCode() == 264) {//更新关注
            getAnchorUser();
        } else if (userEvent.getCode() == 300) {//发送短信
            if (AppConfig.getWalletSwitch()){
                showSendMessageDialog();
            }
        } else if (userEvent.getCode() == 0) {
            updateUserInfo(userEvent.getUserInfo());
        } else {
            ToastUtil.showToast(userEvent.getMsg());
        }
    }

    /**
     * Builds the unanswered-call dialog with the SMS price as its hint: a price of "2" gives "2"
     * followed by the per-message text, and "0" gives no hint. Send closes the dialog and texts
     * the mid held in the shared call info; cancel only closes it.
     */
    public void showSendMessageDialog() {
        String price = AppModel.getInstance().getTradeInfo().getSmsPrice();
        String hint = "";
        if (!"0".equals(price)) {
            hint = price + "蜜币1条短信";
        } else {
            hint = "";
        }
        final ChatDialog chatDialog = new ChatDialog(getActivity(), getActivity().getString(R.string.call_no_answer), hint, getActivity().getString(R.string.callback_string),
                getActivity().getString(R.string.send), getActivity().getString(R.string.btn_cancel));
        chatDialog.setNegativeButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chatDialog.close();
            }
        });
        chatDialog.setPositiveButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chatDialog.close();
                ChatNetworkHelper.sendTextMessage(AVChatInfo.getInstance().getCalledEntity().getMid());
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request codes are 0 (crop done), 1 (camera), 2 (gallery), 1001 (post published) and 1111
        // (invite published). Codes 0, 1 and 2 are started through the activity, so their results
        // reach the activity's own onActivityResult first.
        if (resultCode == 1004) {
            List<ImageItem> imageTempList = new ArrayList<>();
            if (data != null && requestCode == 100) {
                if (imageTempList != null && imageTempList.size() > 0) {
                    imageTempList.clear();
                }

            } else if (data != null && requestCode == 300) {
                if (imageTempList != null && imageTempList.size() > 0) {
                    imageTempList.clear();
                }
            }
        }
        switch (requestCode) {
            case 0: //上传
                if (resultCode != Activity.RESULT_OK) {
                    break;
                }
                // Avatar crops are uploaded as jpg through the upload helper, and its reply
                // arrives in onUploadSucc or onUploadFail. Cover crops go to upateAnchorBg with a
                // file name built from a millisecond timestamp.
                if (select_state == ANCHOR_HEAD_PHONE || select_state == ANCHOR_HEAD_IMAGE) {
                    uploadImagePre(protraitFile);
                    mUploadHelper.uploadImage("jpg", UserModel.getInstance().getTencentUid(), "2", protraitFile.getPath());
                } else if (select_state == ANCHOR_TOP_IMAGE || select_state == ANCHOR_TOP_PHOTO) {
                    Log.i("devA", "--222---path--- " + protraitFile.getPath());
                    AnchorMainNetwork.upateAnchorBg(0, System.currentTimeMillis() + ".jpg", protraitFile.getPath(), "");
                }

                break;
            case 1://拍照
                // For the camera, an avatar shot is cropped first. A cover shot is prepared by
                // BitmapUtil and uploaded at once under a file name built from a millisecond
                // timestamp.
                if (resultCode == Activity.RESULT_OK) {
                    if (select_state == ANCHOR_HEAD_PHONE || select_state == ANCHOR_HEAD_IMAGE) {
                        startActionCrop(origUri);
                    } else {
                        BitmapUtil bitmapUtil = new BitmapUtil();
                        String cUrlImages = bitmapUtil.prepareFile(origUri.getPath());
                        Log.i("devA", "--origUri " + origUri);
                        Log.i("devA", "-----path--- " + cUrlImages);
                        AnchorMainNetwork.upateAnchorBg(0, System.currentTimeMillis() + ".jpg", cUrlImages, "");
                    }
                }
                break;
            case 2://相册

                // For the gallery, the picked Uri is cropped for an avatar. For a cover it is
                // resolved to a file path, prepared and uploaded.
                if (resultCode == Activity.RESULT_OK) {
                    if (select_state == ANCHOR_HEAD_PHONE || select_state == ANCHOR_HEAD_IMAGE) {
                        startActionCrop(data.getData());
                    } else {
                        BitmapUtil bitmapUtil = new BitmapUtil();
                        String pamerapath = PicPath.getPath(getActivity(), data.getData());
                        String pUrlImages = bitmapUtil.prepareFile(pamerapath);
                        AnchorMainNetwork.upateAnchorBg(0, System.currentTimeMillis() + ".jpg", pUrlImages, "");
                    }
                }
                break;
            case 1001:

                // A new post resets the list to page 1 and reloads it.
                if (mList != null && mList.size() > 0) {
                    mList.clear();
                }
                pageNum = 1;
                getActionList("0");
                break;
            case 1111:
                getAnchorData("1");
                break;
        }
    }

    /**
     * This handler is shared by the top picture and both invite panels. Before dispatching,
     * postID and AttachType are worked out again from the current InviteBean.
     */
    @Override
    public void onClick(View view) {
        if (InviteBean != null) {
            postID = InviteBean.getPostID();
            if (InviteBean.getAttachments() != null && InviteBean.getAttachments().size() > 0) {
                AttachType = InviteBean.getAttachments().get(0).getAttachType();
            } else {
                AttachType = 3;
            }
        }
        switch (view.getId()) {
            case R.id.top_pic_iv:
                // The cover opens a player only when both mediaUrl and Bigbean hold a media
                // address. With a background picture as well it opens the video player; without
                // one it opens the audio player, matching how upDateAnchorUser chose the cover.
                if (!TextUtils.isEmpty(mediaUrl) && !TextUtils.isEmpty(Bigbean.getMediaurl())) {
                    if (!TextUtils.isEmpty(Bigbean.getBackgroundUrl()) && !TextUtils.isEmpty(Bigbean.getMediaurl())) {
                        if (!TextUtils.isEmpty(mediaUrl)) {
                            Intent intent = new Intent(getActivity(), PlayerMediaActivity.class);
                            intent.putExtra("mediaPath", mediaUrl);
                            startActivity(intent);
                        } else {
                            ToastUtil.showToast("视频资源不存在");
                        }
                    } else {
                        if (!TextUtils.isEmpty(mediaUrl)) {
                            Intent intent = new Intent(getActivity(), PlayerAudioActivity.class);
                            intent.putExtra("mediaPath", mediaUrl);
                            startActivity(intent);
                        } else {
                            ToastUtil.showToast("音频资源不存在");
                        }
                    }
                }
                break;
            case R.id.text_invite_rel:
            case R.id.pic_invite_rel:
                if (InviteBean != null) {
                    // Opens the invite page for the first invite post, passing its attachment
                    // count, post id, attachment type and first link. When there are no
                    // attachments it passes a count of 0 and an empty link.
                    if (InviteData.get(0).getAttachments() != null && InviteData.get(0).getAttachments().size() > 0) {
                        String mediaPath = InviteData.get(0).getAttachments().get(0).getLinkUrl();
                        int picNum = InviteData.get(0).getAttachments().size();
                        UIHelper.showInvitePage(getActivity(), picNum, postID, longit, latit, AttachType, mediaPath, mid, 1);
                    } else {
                        UIHelper.showInvitePage(getActivity(), 0, postID, longit, latit, AttachType, "", mid, 1);
                    }
                }
                break;
        }
    }

    /**
     * This releases everything bound or registered in onCreateView and initView. The player
     * controller is released here before it is cleared.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
        mProfileHelper.destory();
        mUploadHelper.onDestory();
        if (mediaPlayController != null) {
            mediaPlayController.onActivityDestroy();
        }
        controlLayout = null;
        mediaPlayController = null;
    }

    /**
     * Player callbacks that need no action here.
     */
    @Override
    public void onBufferingUpdate() {

    }

    @Override
    public void onSeekComplete() {

    }

    @Override
    public boolean onCompletion() {
        Log.d("devC", "onCompletion-----------");
        // When playback ends, the cover picture and play icon come back and the video view is
        // hidden.
        topPic.setVisibility(View.VISIBLE);
        playerIcon.setVisibility(View.VISIBLE);
        videoView.setVisibility(View.GONE);
        return false;
    }

    @Override
    public boolean onError(String errorInfo) {
        return false;
    }

    @Override
    public void setFileName(String name) {

    }

    @Override
    public void showLoading(boolean show) {

    }

    @Override
    public void showAudioAnimate(boolean b) {

    }

    private void startTakePhoto() {
        String savePath = "";
        // Needs mounted external storage and creates zb/Camera under it. The shot is named zb_
        // plus a timestamp, and its plain file Uri is kept in origUri for the result. The camera
        // itself gets the shared Uri from MDAppUtils.shareUri. Without storage the method shows a
        // toast and stops.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            savePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/zb" + "/Camera/";
            File savedir = new File(savePath);
            if (!savedir.exists()) {
                savedir.mkdirs();
            }
        }

        // 没有挂载SD卡，无法保存文件
        if (StringUtils.isEmpty(savePath)) {
            ToastUtil.showToast(getActivity().getResources().getString(R.string.general_save_pic_sd));
            return;
        }
        // The timestamp has one-second resolution, so two shots taken in the same second get the
        // same name.
        String timeStamp = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
        String fileName = "zb" + "_"
                + timeStamp + ".jpg";// 照片命名
        File out = new File(savePath, fileName);
        Uri uri = Uri.fromFile(out);
        origUri = uri;
        String s = savePath + fileName;
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, MDAppUtils.shareUri(getActivity(), out));
        getActivity().startActivityForResult(intent, 1);
    }

    private void uploadImagePre(File imgeFile) {
        //预上传
        Logger.e("originfile: " + imgeFile.length() / 1024);
    }


    //选择本地图片
    private void startImagePick() {
        // Below KitKat it asks for any image content; from KitKat on it picks from the external
        // image store. Both go through a chooser with request code 2, started through the
        // activity.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            getActivity().startActivityForResult(Intent.createChooser(intent, getActivity().getResources().getString(R.string.general_select_pic)),
                    2);
        } else {
            Intent intent = new Intent(Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setType("image/*");
            getActivity().startActivityForResult(Intent.createChooser(intent, getActivity().getResources().getString(R.string.general_select_pic)),
                    2);
        }

    }

    //返回头像截图保存URI
    private Uri getUploadTempFile(Uri uri) {
        // Builds the crop target. It needs mounted storage (otherwise it shows a toast and returns
        // null) and takes the source path from a non-standard Uri or from the media store. It
        // keeps that path's extension, or uses jpg when there is none, and names the file zb_crop_
        // plus a timestamp. It also sets protraitPath and protraitFile, which the crop result
        // later uploads.
        Uri imageFilePath = null;
        String thePath;
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {

            File savedir = new File(FILE_SAVEPATH);
            if (!savedir.exists()) {
                savedir.mkdirs();
            }
        } else {
            ToastUtil.showToast(getActivity().getResources().getString(R.string.general_save_pic_sd));
            return null;
        }

        String timeStamp = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());

        thePath = ImageUtils.getAbsolutePathFromNoStandardUri(uri);

        // 如果是标准Uri
        if (StringUtils.isEmpty(thePath)) {
            thePath = ImageUtils.getAbsoluteImagePath(getActivity(), uri);
        }
        String ext = FileUtils.getFileFormat(thePath);
        ext = StringUtils.isEmpty(ext) ? "jpg" : ext;
        // 照片命名
        String cropFileName = "zb_crop_"
                + timeStamp + "."
                + ext;
        // 裁剪头像的绝对路径
        protraitPath = FILE_SAVEPATH + cropFileName;
        protraitFile = new File(protraitPath);

        imageFilePath = Uri.fromFile(protraitFile);

        return imageFilePath;
    }

    /**
     * EasyPermissions calls this after a grant; the camera is opened by the annotated
     * startTakePhotoByPermissions.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // A denial shows the camera error toast, whatever the request code.
        Toast.makeText(getContext(), R.string.permissions_camera_error, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result is what lets EasyPermissions call the granted or denied callbacks.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * 裁剪图片
     *
     * @param data
     */
    private void startActionCrop(Uri data) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        // The camera's photo (a file Uri) and the output reach the crop through the FileProvider
        // on 7.0+, with leave to read and write them.
        Uri output = MDAppUtils.shareUri(getActivity(), new File(getUploadTempFile(data).getPath()));
        intent.setDataAndType("file".equals(data.getScheme()) ? MDAppUtils.shareUri(getActivity(), new File(data.getPath())) : data, "image/*");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        // Grant flags cover the intent's data Uri and the Uris in its ClipData, so the output Uri
        // is placed in ClipData to let the crop app write to it.
        intent.setClipData(ClipData.newRawUri(null, output));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        // Asks for a square crop scaled to 200 by 200 pixels; the result returns with request code
        // 0.
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 200);
        intent.putExtra("outputY", 200);
        intent.putExtra("scale", true);
        intent.putExtra("scaleUpIfNeeded", true);// 黑边
        getActivity().startActivityForResult(intent, 0);
    }

    private void updateUserHead(String avatorUrl) {
        // Rounded avatar load shared by upload success and by user info updates.
        ImageLoader.disPlayRoundByUrl(getActivity(), avatorUrl, anchorAvatar);
    }

    @Override
    public void onUploadSucc(ImageEntity imageInfo) {
        // MDAppUtils.getImageSrc turns the returned image path into a full source before it
        // replaces the avatar.
        updateUserHead(MDAppUtils.getImageSrc(imageInfo.getImageUrl()));
        ToastUtil.showToast(getActivity().getResources().getString(R.string.edit_uplaod_pic_success));
    }

    @Override
    public void onUploadFail(String msg) {
    }

    @Override
    public void updateUserInfo(UserEntity userInfo) {
        // Also reached from UserEvent code 0. It replaces the avatar and the signature text, but
        // not the signature field that the share card uses.
        updateUserHead(userInfo.getAvatarUrl());
        inviteContent.setText(userInfo.getSignature());
    }

    @Override
    public void onFail(String msg) {

    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // onDestroyView clears the controller, so this only releases one that is still held here.
        if (mediaPlayController != null) {
            mediaPlayController.onActivityDestroy();
        }
        super.onDestroy();
    }

    private void initAudienceParam() {
        Log.d("devC", "initAudienceParam  --- mediaUrl = " + mediaUrl);
        // Creates a new player controller for mediaUrl on the header's video view, with this
        // fragment as its UI callback. It runs on each header load that has a media address and
        // replaces the reference held in mediaPlayController.
        mediaPlayController = new VideoPlayerController(getActivity(), this,
                videoView, controlLayout, mediaUrl, 0,
                false, false, false);
    }

}
