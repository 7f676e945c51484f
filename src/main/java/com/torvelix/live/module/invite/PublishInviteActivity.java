/*
 * Lets the user compose a post from text, up to three pictures or one video or audio recording,
 * and a validity period, then sends it to the server. The picture grid is backed by
 * publishPicList, which holds a placeholder item at index 0; uploadPicList copies it without that
 * entry, and count tracks how many pictures were chosen. Choosing media runs through permission
 * callbacks, a recording screen and onActivityResult. addVideoPhoto then uploads the file with
 * NOSUpload on a background thread and keeps the returned object name. A tap on publish builds the
 * multipart parts and calls publishInviteMedia, which sets the attachment fields and posts the
 * form.
 */
package com.torvelix.live.module.invite;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dordedor.dzmlive.R;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.torvelix.live.AppConfig;
import com.torvelix.live.ComstantQJM;
import com.torvelix.live.api.DataManager;
import com.torvelix.live.api.network.RxHelper;
import com.torvelix.live.api.network.subscriber.BaseRxSubscriber;
import com.torvelix.live.model.AccountModel;
import com.torvelix.live.model.UserModel;
import com.torvelix.live.model.entity.ActionPhotoBean;
import com.torvelix.live.model.entity.BaseEntity;
import com.torvelix.live.module.setting.activies.CommentPhotoActivity;
import com.torvelix.live.module.wangyi.activity.NewEnteringAVActivity;
import com.torvelix.live.module.wangyi.earning.AddVideoResponseEntity;
import com.torvelix.live.module.wangyi.earning.UploadController;
import com.torvelix.live.module.wangyi.earning.VideoItem;
import com.torvelix.live.ui.base.BaseActivity;
import com.torvelix.live.ui.dialog.DialogChoosePic;
import com.torvelix.live.utils.GlideImageLoaderNew;
import com.torvelix.live.utils.core.ToastUtil;
import com.torvelix.live.utils.permission.PermissionFail;
import com.torvelix.live.utils.permission.PermissionGen;
import com.torvelix.live.utils.permission.PermissionSuccess;
import com.torvelix.live.widgets.LoginLoadingDialog;
import com.netease.cloud.nos.android.core.CallRet;
import com.netease.cloud.nos.android.exception.InvalidChunkSizeException;
import com.netease.cloud.nos.android.exception.InvalidParameterException;
import com.netease.vcloudnosupload.AcceleratorConfig;
import com.netease.vcloudnosupload.NOSUpload;
import com.netease.vcloudnosupload.NOSUploadHandler;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Implements UploadController.UploadUi so the controller can attach to this screen, but the media
 * upload used here goes through nosUpload directly.
 */
public class PublishInviteActivity extends BaseActivity implements UploadController.UploadUi {
    @Bind(R.id.iv_title_left)
    ImageView ivTitleLeft;
    @Bind(R.id.tv_title_center)
    TextView tvTitleCenter;
    @Bind(R.id.publish_tv)
    TextView publishTv;
    @Bind(R.id.re1_1)
    RelativeLayout re11;
    @Bind(R.id.invite_hint)
    TextView inviteHint;
    @Bind(R.id.section_time)
    TextView sectionTime;
    @Bind(R.id.rel_1)
    RelativeLayout rel1;
    @Bind(com.lj.open.R.id.line1)
    TextView line1;
    @Bind(R.id.invite_content_edit)
    EditText inviteContentEdit;
    @Bind(R.id.invite_choose_pic_recy)
    RecyclerView inviteChoosePicRecy;
    @Bind(R.id.audio_bg_rel)
    RelativeLayout audioBgRel;
    @Bind(R.id.delete_iv)
    ImageView deleteIv;
    @Bind(R.id.plus_time_tv)
    TextView plusTimeTv;
    @Bind(R.id.minus_time_tv)
    TextView minusTimeTv;
    private List<ActionPhotoBean> mList = new ArrayList<>();
    private DialogChoosePic dialogPic;
    /**
     * Handed to CommentPhotoActivity as its IMAGES extra when the gallery option is picked.
     */
    private List<ImageItem> choosePicList = new ArrayList<>();
    /**
     * Backs the grid adapter. Index 0 holds the placeholder inserted by getData, so the first
     * picture sits at grid position 1.
     */
    private List<ImageItem> publishPicList = new ArrayList<>();
    /**
     * publishPicList without its placeholder. These are the picture files that getFile turns into
     * parts named image0, image1 and so on.
     */
    private List<ImageItem> uploadPicList = new ArrayList<>();
    private InviteChoosePicAdapter mAdapter;
    /**
     * Pictures currently chosen, from 0 to 3. The picker limit is kept at 3 - count, so with 2
     * chosen the limit is 1, and at 3 showChooseDialog refuses to open.
     */
    private int count = 0;
    public LoginLoadingDialog loginLoadingDialog;
    private static final int PUBLISHTAG = 1000;
    private static int REQUEST_CODE_AUDIO = 11111;
    private int ptype = 1;
    /**
     * isattachment and attachtype are recomputed by publishInviteMedia on every publish; the pair
     * 0 and 3 is what a post without an attachment sends.
     */
    private int isattachment = 0;
    private int attachtype = 3;
    private int invalidtime = 600;
    private String linkurl = "";
    private ImagePicker imagePicker;
    private int mid;
    private Double longitude;
    private Double latitude;
    /**
     * isPhoto means pictures are in the grid and isMedia means a recording was chosen. isupLoad
     * lets publish proceed and is set either on the publish tap or by upload progress.
     */
    private boolean isPhoto, isMedia, isupLoad;
    private boolean isHaveImage;
    /**
     * mFile is the recorded media file passed to putFileByHttp. PicFile is built from uriPath and
     * sent as a multipart part with video posts.
     */
    private File mFile;
    private File PicFile;
    /**
     * Holds the item's URI string for video and the literal "audio" for audio; getPicFile also
     * uses it as the form field name.
     */
    private String uriPath;
    private String pcontent;
    /**
     * Multipart parts sent with the post: getPicFile fills it for video and getFile fills it for
     * pictures.
     */
    private List<MultipartBody.Part> list;
    /**
     * The mediaType extra returned by the recording screen, compared with "audio" and "video" in
     * several places, so it must be set before those checks run.
     */
    private String mediaType;
    private String mNosToken;
    private AcceleratorConfig acceleratorConf = new AcceleratorConfig();
    private NOSUpload nosUpload = NOSUpload.getInstace(this);
    //当前的上传任务
    private NOSUpload.UploadExecutor executor = null;
    private String mBucket;
    /**
     * Object name returned by the upload init and sent as linkurl. While it is empty, a media post
     * is not considered ready on the publish tap.
     */
    private String mObject;
    private CompositeSubscription compositeSubscription;
    /**
     * Validity in hours, from 0.5 to 24, changed by the plus and minus buttons. It is sent as
     * valid * 60 minutes, so 2 hours becomes 120.0.
     */
    private double valid = 0.5;

    /**
     * Adds no extras, so mid stays 0 and publishing stops at the missing-user check unless the
     * caller adds a "mid" extra.
     */
    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, PublishInviteActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_publish_invite_layout);
        ButterKnife.bind(this);
        // The picker is a shared instance. Its limit starts at 3 to match the three-picture cap
        // and is lowered as pictures are added.
        imagePicker = ImagePicker.getInstance();
        imagePicker.setSelectLimit(3);
        imagePicker.setImageLoader(new GlideImageLoaderNew());
        //展示图片不需要拍照
        imagePicker.setShowCamera(false);
        initview();
        // Both outcomes of request 100 only log; the camera, video and audio actions ask again
        // with their own codes when chosen.
        PermissionGen.needPermission(this, 100, new String[]{
                Manifest.permission
                        .WRITE_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA,
        });
        // Defaults are applied first and the try block below overwrites chunk size, chunk retries,
        // connection timeout and refresh interval. The final chunk size is therefore 7 * 1024,
        // while the socket, LBS and monitor settings keep their defaults.
        loadDefaultAcceleratorConf();
        if (nosUpload != null) {
            // 初始化配置
            NOSUpload.Config config = new NOSUpload.Config();
            // 配置appkey
            config.appKey = "YOUR_NETEASE_APP_KEY";
            // 配置账号
            config.accid = UserModel.getInstance().getPhone();
            // 配置token
            config.token = AccountModel.getInstance().getMedia_token();
            nosUpload.setConfig(config);
        }
        // An exception in one setter skips the rest of the block. Only the generic Exception case
        // returns before setAcceConfig; the other cases still apply whatever was set.
        try {
            acceleratorConf.setConnectionTimeout(30 * 1000);
            acceleratorConf.setRefreshInterval(1000);
            acceleratorConf.setChunkSize(7 * 1024);
            acceleratorConf.setChunkRetryCount(1);
            acceleratorConf.setQueryRetryCount(1);
        } catch (InvalidParameterException e) {
            e.printStackTrace();
        } catch (InvalidChunkSizeException e) {
            e.printStackTrace();
        } catch (NumberFormatException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        nosUpload.setAcceConfig(acceleratorConf);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // The permission result is handed to PermissionGen; the methods below are tagged with the
        // request code each one handles.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @PermissionSuccess(requestCode = 100)
    public void initRequestPermissionSuccess() {
        Log.i("100", "存储，照相，录音获取权限成功，可以做事情，也可以不做");
    }

    @PermissionFail(requestCode = 100)
    public void initRequestPermissionFail() {
        Log.i("100", "存储，照相，录音获取相关权限失败，可以做事情，也可以不做");
    }

    /**
     * Permission code 200 opens the capture screen under activity request code 300, which
     * onActivityResult handles separately from the gallery's request code 100.
     */
    @PermissionSuccess(requestCode = 200)
    public void clickCameraPermissionSuccess() {
        Log.i("200", "存储，照相获取权限成功，可以做事情，也可以不做");
        // A camera capture yields one image, so the limit drops to 1. onActivityResult restores
        // 3 - count when the capture is cancelled.
        ImagePicker.getInstance().setSelectLimit(1);
        Intent intent = new Intent(getApplicationContext(), CommentPhotoActivity.class);
        intent.putExtra("TAKE", true);
        startActivityForResult(intent, 300);
        dialogPic.dismiss();
    }

    @PermissionFail(requestCode = 200)
    public void clickCameraPermissionFail() {
        Log.i("200", "存储，照相获取权限失败，可以做事情，也可以不做");
        Toast.makeText(this, "相关权限获取失败，请重新授权", Toast.LENGTH_SHORT).show();
    }

    /**
     * Launches NewEnteringAVActivity with MediaType 0 and fromType 3, and expects the result under
     * PUBLISHTAG (1000) rather than under this permission code.
     */
    @PermissionSuccess(requestCode = 300)
    public void clickVideoPermissionSuccess() {
        Log.i("300", "存储，照相,录音获取权限成功，可以做事情，也可以不做");
        Intent intentvideo = new Intent(getApplicationContext(), NewEnteringAVActivity.class);
        intentvideo.putExtra("MediaType", 0);
        intentvideo.putExtra("fromType", 3);
        startActivityForResult(intentvideo, PUBLISHTAG);
        AppConfig.saveAudioAndVideoType("1");
        dialogPic.dismiss();
    }

    @PermissionFail(requestCode = 300)
    public void clickVideoPermissionFail() {
        Toast.makeText(this, "相关权限获取失败，请重新授权", Toast.LENGTH_SHORT).show();
        Log.i("300", "存储，照相，录音获取权限失败，可以做事情，也可以不做");
    }

    /**
     * Same as the code 300 path but with MediaType 1; both results come back through the
     * requestCode 1000 branch of onActivityResult.
     */
    @PermissionSuccess(requestCode = 400)
    public void clickAudioPermissionSuccess() {
        Log.i("400", "存储，照相,录音获取权限成功，可以做事情，也可以不做");
        Intent intentAudio = new Intent(getApplicationContext(), NewEnteringAVActivity.class);
        intentAudio.putExtra("MediaType", 1);
        intentAudio.putExtra("fromType", 3);
        startActivityForResult(intentAudio, PUBLISHTAG);
        AppConfig.saveAudioAndVideoType("1");
        dialogPic.dismiss();
    }

    @PermissionFail(requestCode = 400)
    public void clickAudioPermissionFail() {
        Toast.makeText(this, "相关权限获取失败，请重新授权", Toast.LENGTH_SHORT).show();
        Log.i("400", "存储，照相，录音获取权限失败，可以做事情，也可以不做");
    }

    //初始化上传控制器并绑定当前界面
    private void initLoad() {
        UploadController.getInstance().init(getApplicationContext());
        UploadController.getInstance().attachUi(this);
    }

    private void initview() {
        Intent inetnt = getIntent();
        if (inetnt != null) {
            // Missing extras leave mid, longitude and latitude at 0, and a mid of 0 later blocks
            // publishing.
            mid = inetnt.getIntExtra("mid", 0);
            longitude = inetnt.getDoubleExtra("Longitude", 0);
            latitude = inetnt.getDoubleExtra("Latitude", 0);
        }
        inviteContentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int before, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int after) {
                // pcontent stays null until the first edit. The publish checks use
                // TextUtils.isEmpty, which treats null as empty.
                pcontent = charSequence.toString();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Four columns fit the placeholder plus the three allowed pictures in one row.
        mAdapter = new InviteChoosePicAdapter(publishPicList, getApplicationContext());
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(), 4);
        inviteChoosePicRecy.setLayoutManager(gridLayoutManager);
        inviteChoosePicRecy.setAdapter(mAdapter);
        inviteChoosePicRecy.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {

            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // Once media is chosen nothing else can be added. With pictures present the
                    // dialog opens as type 1, otherwise as type 2.
                    case R.id.add_iv:
                        if (isMedia) {
                            ToastUtil.showToast("不可再选择其他图片或音视频");
                        } else {
                            if (isPhoto) {
                                showChooseDialog(1);
                            } else {
                                showChooseDialog(2);
                            }
                        }
                        break;
                    // Grid positions include the placeholder at 0, so deleting position 2 removes
                    // uploadPicList index 1. The limit rises again, from 0 to 1 after one of three
                    // pictures is deleted.
                    case R.id.delete_iv:
                        mAdapter.removeImage(position);
                        // A recording in the grid was never counted among the pictures.
                        if (!isMedia) count = count - 1;
                        isMedia = false;
                        imagePicker.setSelectLimit(3 - count);
                        if (uploadPicList.size() > 0) {
                            uploadPicList.remove(position - 1);
                        }
                        // When the last picture is gone the post is no longer a picture post, so
                        // the add button opens type 2 again.
                        if (uploadPicList.size() == 0) {
                            isPhoto = false;
                        }
                        break;
                }
            }
        });
        getData();
    }

    /**
     * Inserts the placeholder only while the list has fewer than 4 entries. At startup the list is
     * empty, so the placeholder lands at index 0 and the grid shows just that cell.
     */
    private void getData() {
        if (publishPicList.size() < 4) {
            ImageItem bean = new ImageItem();
            bean.mimeType = "1";
            publishPicList.add(0, bean);
        }
        mAdapter.setData(publishPicList);
        mAdapter.notifyDataSetChanged();
        isHaveImage = true;
    }

    /**
     * At 3 pictures only a toast appears. Otherwise the dialog gets count and type, and each
     * button maps to an action: 1 camera via permission 200, 2 gallery with request 100, 3 close,
     * 4 permission 300, 5 permission 400.
     */
    private void showChooseDialog(int type) {
        if (count == 3) {
            ToastUtil.showToast("最多可以上传3张图片");
        } else {
            dialogPic = new DialogChoosePic(this, count, type);
            dialogPic.setOnDialogBtnClickListener(new DialogChoosePic.dialogBtnclick() {
                @Override
                public void onClick(int Type) {
                    switch (Type) {
                        case 1:
                            PermissionGen.needPermission(PublishInviteActivity.this, 200,
                                    new String[]{
                                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                            Manifest.permission.CAMERA
                                    }
                            );
                            break;
                        case 2:
                            Intent intentPhoto = new Intent(getApplicationContext(), CommentPhotoActivity.class);
                            // The gallery result comes back under request 100 and is handled only
                            // when its resultCode is 1004.
                            intentPhoto.putExtra("IMAGES", (Serializable) choosePicList);
                            startActivityForResult(intentPhoto, 100);
                            dialogPic.dismiss();
                            break;
                        case 3:
                            dialogPic.dismiss();
                            break;
                        case 4:
                            PermissionGen.needPermission(PublishInviteActivity.this, 300,
                                    new String[]{
                                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                            Manifest.permission.RECORD_AUDIO,
                                            Manifest.permission.CAMERA
                                    }
                            );
                            break;
                        case 5:
                            PermissionGen.needPermission(PublishInviteActivity.this, 400,
                                    new String[]{
                                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                            Manifest.permission.RECORD_AUDIO,
                                    }
                            );
                            break;
                    }
                }
            });
            dialogPic.show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result from the recording screen. Setting isMedia and clearing isPhoto makes publish
        // take the media path; addVideoPhoto has already started the upload by then.
        if (requestCode == 1000 && data != null) {
            VideoItem videoItem = (VideoItem) data.getSerializableExtra("video_item");
            mediaType = data.getStringExtra("mediaType");
            Log.d("gbl", "上传-------videoItem == " + videoItem);
            addVideoPhoto(videoItem, mediaType);
            isMedia = true;
            isPhoto = false;
        } else if (resultCode == 0 && requestCode == 300 && data == null) {
            Log.d("gbl","requestCode---------------");
            ImagePicker.getInstance().setSelectLimit(3 - count);
        }
        // Only resultCode 1004 leads to pictures being added, from either the gallery (100) or the
        // capture screen (300).
        if (resultCode == 1004) {
            List<ImageItem> imageTempList = new ArrayList<>();
            if (data != null && requestCode == 100) {//照片选择
                if (imageTempList != null && imageTempList.size() > 0) {
                    imageTempList.clear();
                }
                imageTempList = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                // Returned items are appended after the existing ones, and count rises by their
                // number: 1 + 2 gives 3, which sets the limit to 0.
                mAdapter.addImageList(publishPicList.size(), imageTempList);
                int imageCount = imageTempList.size();
                count = count + imageCount;
                imagePicker.setSelectLimit(3 - count);
                isHaveImage = true;
                if (uploadPicList != null && uploadPicList.size() > 0) {
                    uploadPicList.clear();
                }
                // uploadPicList is rebuilt from the whole grid and then drops index 0, the
                // placeholder, so it keeps the same order as the grid.
                uploadPicList.addAll(publishPicList);
                uploadPicList.remove(0);
                isPhoto = true;
                isMedia = false;
            } else if (data != null && requestCode == 300) {// 拍照
                if (imageTempList != null && imageTempList.size() > 0) {
                    imageTempList.clear();
                }
                imageTempList = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                mAdapter.addImageList(publishPicList.size(), imageTempList);
                if (uploadPicList != null && uploadPicList.size() > 0) {
                    uploadPicList.clear();
                }
                uploadPicList.addAll(publishPicList);
                uploadPicList.remove(0);
                // Here count rises by one for a capture, whatever the size of the returned list.
                count = count + 1;
                imagePicker.setSelectLimit(3 - count);
                isHaveImage = true;
                isPhoto = true;
                isMedia = false;
            }
        }
    }

    /**
     * Adds the chosen recording to the form and starts its upload. Video enters the grid as an
     * item whose path is the URI string. Audio is shown in the separate audio panel with its
     * delete icon while the grid is hidden, so publishPicList keeps only the placeholder. mFile
     * points at the file path and PicFile at uriPath before uploadInit starts the upload.
     */
    private void addVideoPhoto(VideoItem videoItem, String type) {
        videoItem.setType(1);
        videoItem.setState(0);
        if (uriPath != null) {
            uriPath = null;
        }
        Log.d("gbl", "addVideoPhoto----type = =" + type);
        if (!type.equals("audio")) {
            uriPath = videoItem.getUriString();
        } else {
            uriPath = "audio";
        }
        String FilePath = videoItem.getFilePath();
        String name = videoItem.getDisplayName();
        Log.d("gbl", "uriPath = = " + uriPath);
        Log.d("gbl", "FilePath = = " + FilePath);
        Log.d("gbl", "Filename = = " + name);
        List<ImageItem> imageTempList = new ArrayList<>();
        ImageItem imageItem = new ImageItem();
        imageItem.path = uriPath;
        imageTempList.add(imageItem);
        if (!type.equals("audio")) {
            deleteIv.setVisibility(View.GONE);
            audioBgRel.setVisibility(View.GONE);
            inviteChoosePicRecy.setVisibility(View.VISIBLE);
            mAdapter.addImageList(publishPicList.size(), imageTempList);
        } else {
            uriPath = "audio";
            deleteIv.setVisibility(View.VISIBLE);
            audioBgRel.setVisibility(View.VISIBLE);
            inviteChoosePicRecy.setVisibility(View.GONE);
        }
        isMedia = true;
        mFile = new File(FilePath);
        PicFile = new File(uriPath);
        uploadInit();
    }

    /**
     * Gets a token, bucket and object name, then starts the upload. On failure nothing is uploaded,
     * the reason is shown and mObject stays unset, so the media is not published.
     */
    private void uploadInit() {
        // The object name is built from MEDIA_NAME plus ".mp4" for both audio and video.
        nosUpload.fileUploadInit(ComstantQJM.MEDIA_NAME + ".mp4", null, -1, -1, null, null, -1, null, new NOSUploadHandler.UploadInitCallback() {
            @Override
            public void onSuccess(String nosToken, String bucket, String object) {
                Log.d("gbl", "onSuccess-------------");
                mNosToken = nosToken;
                mBucket = bucket;
                mObject = object;
                Log.d("gbl", "mBucket = =" + mBucket + ",mObject = =" + mObject);
                uploadMedia();
            }

            @Override
            public void onFail(int code, String msg) {
                Log.d("gbl", "onFail-------------" + msg);
                ToastUtil.showToast(msg);
            }
        });
    }

    /**
     * Runs on its own thread because executor.join blocks until the transfer ends.
     */
    private void uploadMedia() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String uploadContext = null;
                //先尝试获取可断点续传的uploadcontext
                String tmp = nosUpload.getUploadContext(mFile);
                // A stored context lets an interrupted upload of the same file resume; a null or
                // empty context starts from the beginning.
                if (tmp != null && !tmp.equals("")) {
                    uploadContext = tmp;
                }
                try {
                    //开始提交数据，此处可能会抛InterruptedException
                    executor = nosUpload.putFileByHttp(mFile, uploadContext, mBucket, mObject, mNosToken, new NOSUploadHandler.UploadCallback() {
                        @Override
                        public void onUploadContextCreate(String oldUploadContext, String newUploadContext) {
                            // Saving each new context is what lets the lookup above find it on the
                            // next attempt.
                            nosUpload.setUploadContext(mFile, newUploadContext);
                        }

                        @Override
                        public void onProcess(long current, long total) {
                            // Each progress report rebuilds the video part and marks the post
                            // ready. Audio gets no part, so its readiness comes from mObject when
                            // publish is tapped.
                            if (!mediaType.equals("audio")) {
                                getPicFile();
                                isupLoad = true;
                            }
                        }

                        @Override
                        public void onSuccess(CallRet ret) {
                            // executor is cleared on success, failure and cancel alike, so a null
                            // value means no transfer is running.
                            executor = null;
                            //清除缓存，成功后一定清除uploadcontext
                            nosUpload.setUploadContext(mFile, "");
                            Log.d("gbl", "upload_success----ret.getResponce = " + ret.getResponse());
                        }

                        @Override
                        public void onFailure(CallRet ret) {
                            executor = null;
                        }

                        @Override
                        public void onCanceled(CallRet ret) {
                            executor = null;
                        }
                    });
                    executor.join();
                } catch (Exception e) {
                }
            }
        }).start();
    }

    /**
     * Replaces list with a single part whose form field name is uriPath and whose file is PicFile.
     * It is called on every progress report, so the last call wins.
     */
    private void getPicFile() {
        if (PicFile != null) {
            list = new ArrayList<>();
            RequestBody requestFile = RequestBody.create(MediaType.parse("application/otcet-stream"), PicFile);
            MultipartBody.Part body = MultipartBody.Part.createFormData(uriPath, PicFile.getName(), requestFile);
            list.add(body);
        }
    }

    /**
     * Rebuilds list from uploadPicList, naming parts by index, so two pictures become image0 and
     * image1. Publishing happens only when at least one picture exists; an empty uploadPicList
     * sends nothing.
     */
    private void getFile() {
        if (list != null && list.size() > 0) {
            list.clear();
        } else {
            list = new ArrayList<>();
        }
        if (uploadPicList != null && uploadPicList.size() > 0) {
            for (int i = 0; i < uploadPicList.size(); i++) {
                String path = uploadPicList.get(i).path;
                File file = new File(path);
                RequestBody requestFile = RequestBody.create(MediaType.parse("application/otcet-stream"), file);
                MultipartBody.Part body = MultipartBody.Part.createFormData("image" + i, file.getName(), requestFile);
                list.add(body);
            }
            Log.d("gbl", "5555555555555555");
            publishInviteMedia(list);
        }
    }

    private void publishInvite() {

    }

    /**
     * Derives the attachment fields, then posts with parts when Medialist is non-null and as a
     * plain form otherwise. The pairs are: nothing attached gives isattachment 0 and attachtype 3,
     * pictures give 1 and 0, audio 1 and 1, and video 1 and 2.
     */
    private void publishInviteMedia(List<MultipartBody.Part> Medialist) {
        // The loading dialog opens first, and every exit below closes it, including the mid check
        // and both failure callbacks.
        startProgressDialog(false);
        if (!isMedia && !isPhoto) {
            attachtype = 3;
            isattachment = 0;
        } else {
            isattachment = 1;
            if (isPhoto) {
                attachtype = 0;
            } else {
                if (mediaType.equals("audio")) {
                    attachtype = 1;
                    isattachment = 1;
                } else {
                    attachtype = 2;
                }
            }
        }
        // Without a completed upload init mObject is null; it is sent as an empty linkurl instead.
        if (TextUtils.isEmpty(mObject)) {
            mObject = "";
        }
        if (mid == 0) {
            stopProgressDialog();
            ToastUtil.showToast("未获取到用户数据");
        } else {
            Map<String, Object> parsms = new HashMap<>();
            parsms.put("mid", mid);
            parsms.put("name", "");
            parsms.put("longitude", longitude);//经度
            parsms.put("latitude", latitude);//纬度
            parsms.put("pcontent", pcontent);//文字内容
            parsms.put("ptype", ptype);//动态类型
            parsms.put("location", "");//位置信息
            parsms.put("isattachment", isattachment);//是否带有附件
            parsms.put("attachtype", attachtype);//附件类型
            // valid is in hours and is converted here, so 0.5 becomes 30.0 minutes.
            parsms.put("invalidtime", valid * 60);//有效时长(分钟)
            parsms.put("linkurl", mObject);//上传的媒体对象
            parsms.put("linktitle", "");
            if (Medialist != null) {
                addSubscribe(DataManager.getInstance().getUserApi()
                        .getInvitePublishMap(parsms, Medialist)
                        .compose(RxHelper.defaultHandleResult())
                        .subscribe(new BaseRxSubscriber<BaseEntity>() {

                            @Override
                            protected void onSucc(BaseEntity data) {
                                Log.d("gbl","onSUcc-------------");
                                stopProgressDialog();
                                ToastUtil.showToast("发布成功");
                                Intent intent = new Intent();
                                // Sets result code 1111 for the starting screen and closes this
                                // one.
                                setResult(1111, intent);
                                finish();
                            }

                            @Override
                            protected void onFail(String msg) {
                                stopProgressDialog();
                                Log.d("gbl","onFail-------------code = =" + msg);
                                ToastUtil.showToast(msg);
                            }
                        })
                );
            } else {
                addSubscribe(DataManager.getInstance().getUserApi()
                        .getInvitePublish(parsms)
                        .compose(RxHelper.defaultHandleResult())
                        .subscribe(new BaseRxSubscriber<BaseEntity>() {

                            @Override
                            protected void onSucc(BaseEntity data) {
                                stopProgressDialog();
                                Log.d("gbl","onSUcc-------------");
                                ToastUtil.showToast("发布成功");
                                Intent intent = new Intent();
                                setResult(1111, intent);
                                finish();
                            }

                            @Override
                            protected void onFail(String msg) {
                                stopProgressDialog();
                                Log.d("gbl","onFail-------------code = =" + msg);
                                ToastUtil.showToast(msg);
                            }
                        })
                );
            }
        }
    }

    @OnClick({R.id.publish_tv, R.id.iv_title_left, R.id.delete_iv, R.id.plus_time_tv, R.id.minus_time_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.publish_tv:
                // Images or typed text allow publishing, text with media once its upload has an
                // object name. For video, the first progress report also sets isupLoad.
                if (uploadPicList != null && uploadPicList.size() > 0) {
                    isupLoad = true;
                } else if (!TextUtils.isEmpty(pcontent) && (!isMedia || !TextUtils.isEmpty(mObject))) {
                    isupLoad = true;
                }
                if (isupLoad) {
                    // A publishPicList size above 1 means the grid holds more than the
                    // placeholder, either pictures or a video item. Audio is not added to the
                    // grid, so audio posts take the size == 1 branch below and are sent without
                    // parts.
                    if (!TextUtils.isEmpty(inviteContentEdit.getText().toString()) && publishPicList.size() > 1) {
                        if (isMedia) {
                            if (mediaType.equals("video")) {
                                // For video, list holds the part that getPicFile built during
                                // upload progress.
                                publishInviteMedia(list);
                            } else {
                                publishInviteMedia(null);
                            }
                        } else {
                            // Picture posts go through getFile, which builds the parts and then
                            // publishes.
                            getFile();
                        }
                    } else if (!TextUtils.isEmpty(inviteContentEdit.getText().toString()) && publishPicList.size() == 1) {
                        Log.d("gbl","4444444444");
                        publishInviteMedia(null);
                    } else {
                        ToastUtil.showToast("请输入动态内容");
                    }
                } else {
                    if (TextUtils.isEmpty(inviteContentEdit.getText().toString())) {
                        ToastUtil.showToast("请输入动态内容");
                    } else {
                        // Text is typed, but the media upload has no object name yet.
                        ToastUtil.showToast("正在处理···请稍等");
                    }

                }

                break;
            // Hides the audio panel and shows the grid again; clearing both flags lets the add
            // button open the dialog.
            case R.id.delete_iv:
                deleteIv.setVisibility(View.GONE);
                audioBgRel.setVisibility(View.GONE);
                inviteChoosePicRecy.setVisibility(View.VISIBLE);
                isMedia = false;
                isPhoto = false;
                break;
            // Steps go 0.5, 1, 2 and so on up to 24. The label shows the double value, so 1
            // appears as "1.0" followed by the hour suffix.
            case R.id.plus_time_tv:
                if (valid >= 24) {
                    ToastUtil.showToast("有效时间最多24小时");
                } else {
                    if (valid == 0.5) {
                        valid = 1;
                    } else {
                        valid = valid + 1;
                    }
                    sectionTime.setText(valid + "小时");
                }
                break;
            // Mirror of plus: 1 drops to 0.5, and 0.5 is the floor.
            case R.id.minus_time_tv:
                if (valid == 1) {
                    valid = 0.5;
                    sectionTime.setText(valid + "小时");
                } else if (valid == 0.5) {
                    ToastUtil.showToast("有效时间最少0.5小时");
                } else {
                    valid = valid - 1;
                    sectionTime.setText(valid + "小时");
                }
                break;
        }
    }

    /**
     * Unsubscribing stops a pending publish request from calling finish or touching the dialog
     * after the screen is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (dialogPic != null) {
            dialogPic = null;
        }
        UploadController.getInstance().suspend();
        unSubscribe();
        ButterKnife.unbind(this);
    }

    /**
     * These UploadUi callbacks have empty bodies or return fixed values, so UploadController
     * events change nothing on this screen.
     */
    @Override
    public boolean isUiInit() {
        return false;
    }

    @Override
    public void updateAllItems() {

    }

    @Override
    public void updateUploadState(int state) {

    }

    @Override
    public void updateItemProgress(String id, int progress, int state) {

    }

    @Override
    public void onAddVideoResult(final int code, final String id, final AddVideoResponseEntity addVideoResponseEntity) {

    }

    @Override
    public Context getContext() {
        return null;
    }

    @Override
    public void onDataSetChanged(List<VideoItem> data) {

    }

    /**
     * 添加订阅
     */
    public void addSubscribe(Subscription subscription) {
        // Created lazily. unSubscribe sets it back to null because an unsubscribed
        // CompositeSubscription would at once unsubscribe anything added to it later.
        if (compositeSubscription == null) {
            compositeSubscription = new CompositeSubscription();
        }
        compositeSubscription.add(subscription);
    }

    /**
     * 取消订阅
     */
    public void unSubscribe() {
        // Safe to call more than once: the second call sees null and does nothing.
        if (compositeSubscription != null) {
            compositeSubscription.unsubscribe();
            compositeSubscription = null;
        }
    }

    /**
     * Sets the baseline accelerator values. A rejected chunk size or parameter stops the remaining
     * setters and leaves the earlier ones applied.
     */
    private void loadDefaultAcceleratorConf() {
        try {
            acceleratorConf.setChunkSize(32 * 1024);
            acceleratorConf.setChunkRetryCount(2);
            acceleratorConf.setConnectionTimeout(10 * 1000);
            acceleratorConf.setSoTimeout(30 * 1000);
            acceleratorConf.setLbsConnectionTimeout(10 * 1000);
            acceleratorConf.setLbsSoTimeout(10 * 1000);
            acceleratorConf.setRefreshInterval(2 * 60 * 60);
            acceleratorConf.setMonitorInterval(2 * 60 * 1000);
            acceleratorConf.setMonitorThread(true);
        } catch (InvalidChunkSizeException e) {
            e.printStackTrace();
        } catch (InvalidParameterException e) {
            e.printStackTrace();
        }
    }

    /**
     * 开启Loading框
     *
     * @param canCancel 是否可取消
     */
    public void startProgressDialog(boolean canCancel) {
        // Only one dialog exists at a time: a call while one is open does nothing, and canCancel
        // only takes effect when a new dialog is created.
        if (loginLoadingDialog == null) {
            loginLoadingDialog = new LoginLoadingDialog(this, "正在发布中", canCancel);
            loginLoadingDialog.show();
        }
    }

    /**
     * 关闭Loading框
     */
    public void stopProgressDialog() {
        // Clearing the reference lets the next startProgressDialog create and show a fresh dialog.
        if (loginLoadingDialog != null) {
            loginLoadingDialog.close();
            loginLoadingDialog = null;
        }
    }
}
