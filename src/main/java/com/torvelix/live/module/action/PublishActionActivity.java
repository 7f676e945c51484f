/*
 * Lets the user write a post with text, pictures (at most 9) or an audio or video recording, then
 * sends it to the user API. Pictures come back from CommentPhotoActivity, from the album or the
 * camera, and are kept in publishPicList behind an add item at index 0, while uploadPicList holds
 * the same pictures without that item. A recording comes back from NewEnteringAVActivity and is
 * uploaded through NOSUpload on a background thread; its object key is later sent as linkurl. The
 * flags isPhoto, isMedia and isUpload, together with count, decide what the add button offers and
 * whether a publish click goes ahead. The publish click builds multipart parts (getFile for
 * pictures, getPicFile for a video) and calls publishAction, which closes the screen on success.
 */
package com.torvelix.live.module.action;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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

public class PublishActionActivity extends BaseActivity implements UploadController.UploadUi{

    /**
     * The video and audio recorders share this request code, and onActivityResult handles it only
     * when resultCode is not 1004.
     */
    private final static int PUBLISHTAG = 1000;
    @Bind(R.id.iv_title_left)
    ImageView ivTitleLeft;

    @Bind(R.id.content_edit)
    EditText contentEdit;
    @Bind(R.id.rel1)
    RelativeLayout rel1;
    @Bind(R.id.choose_pic_recy)
    RecyclerView choosePicRecy;
    @Bind(R.id.publish_tv)
    TextView publishTv;
    private PublishActionAdapter mAdapter;
    private List<ImageItem> choosePicList = new ArrayList<>();
    private ImagePicker imagePicker;
    private DialogChoosePic dialogPic;
    private String pcontent;
    /**
     * Number of pictures added so far; the picker limit is always reset to 9 - count, so with 4
     * pictures at most 5 more can be picked.
     */
    private int count = 0;
    private int ptype = 0;
    /**
     * Read from the "mid" intent extra, which defaults to 0; publishAction refuses to send while
     * it is 0.
     */
    private int mid;
    private int isattachment = 1;           //附件 0：否 1：是
    private int attachtype = -1;           //附件类型 0：图片 1:音频 2：视频 3：无附件
    private Double latitude;
    private Double longitude;
    private String uriPath;
    public LoginLoadingDialog loginLoadingDialog;
    /**
     * Set when pictures are added and cleared when a recording is added, so the add button offers
     * dialog type 1 only while pictures are present.
     */
    private boolean isPhoto;
    /**
     * Set once a recording has been added; while it is set, the add button refuses further choices
     * and a deleted grid item does not lower count.
     */
    private boolean isMedia;
    /**
     * Gate for the publish click: it is set by a finished media upload, by any chosen picture, or
     * by text with no media, and it is cleared as soon as a publish starts.
     */
    private boolean isUpload;
    /**
     * For a video this is a File built from the content URI string; for audio it is a File built
     * from the word "audio". getPicFile sends it as the single part.
     */
    private File PicFile;
    /**
     * The recording on disk that uploadMedia sends; it also keys the saved resume context.
     */
    private File mFile;
    /**
     * Multipart parts for the request, rebuilt by getPicFile on every upload progress tick for a
     * video, or by getFile for pictures.
     */
    private List<MultipartBody.Part> list;
    /**
     * Sent as-is in the "invalidtime" parameter of every publish request.
     */
    private int invalidtime = 600;
    @Bind(R.id.audio_bg_rel)
    RelativeLayout audioBgRel;
    @Bind(R.id.delete_iv)
    ImageView deleteIv;
    /**
     * The "mediaType" extra from the recorder; "audio" changes the UI, the upload path and
     * attachtype, and any other value is handled like video.
     */
    private String mediaType;

    private static final int REQUEST_CODE_AUDIO = 11111;
    private static int REQUEST_CODE_WIRTE = 22222;
    /**
     * Data of the grid adapter; index 0 holds the add item from getData, so real entries start at
     * 1.
     */
    private List<ImageItem> publishPicList = new ArrayList<>();
    /**
     * The chosen pictures without the add item, so entry i here is grid position i + 1; getFile
     * turns each one into a part.
     */
    private List<ImageItem> uploadPicList = new ArrayList<>();

    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, PublishActionActivity.class);
        return intent;
    }

    private AcceleratorConfig acceleratorConf = new AcceleratorConfig();
    /**
     * Fetched once while the activity is being constructed; onCreate then gives it the account
     * config and the accelerator settings.
     */
    private NOSUpload nosUpload = NOSUpload.getInstace(this);
    private NOSUpload.UploadExecutor executor = null;
    /**
     * Token, bucket and object name from fileUploadInit; uploadMedia needs all three, and mObject
     * becomes the post's linkurl.
     */
    private String mNosToken;
    private String mBucket;
    private String mObject;

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Hands the result to PermissionGen, which calls the @PermissionSuccess or @PermissionFail
        // method that carries the same request code.
        PermissionGen.onRequestPermissionsResult(PublishActionActivity.this, requestCode, permissions, grantResults);
    }

    @PermissionSuccess(requestCode = 100)
    public void initRequestPermissionSuccess() {
        Log.i("100", "存储，照相，录音获取权限成功，可以做事情，也可以不做");
    }

    @PermissionFail(requestCode = 100)
    public void initRequestPermissionFail() {
        Log.i("100", "存储，照相，录音获取相关权限失败，可以做事情，也可以不做");
    }

    @PermissionSuccess(requestCode = 200)
    public void clickCameraPermissionSuccess() {
        Log.i("200", "存储，照相获取权限成功，可以做事情，也可以不做");
        // The camera returns a single shot. The limit goes back to 9 - count after a photo or on
        // cancel (see onActivityResult).
        ImagePicker.getInstance().setSelectLimit(1);
        Intent intent = new Intent(getApplicationContext(), CommentPhotoActivity.class);
        intent.putExtra("TAKE", true);
        // The result comes back with request code 300 and is handled as a camera shot in
        // onActivityResult.
        startActivityForResult(intent, 300);
        dialogPic.dismiss();
    }

    @PermissionFail(requestCode = 200)
    public void clickCameraPermissionFail() {
        Toast.makeText(this, "相关权限获取失败，请重新授权", Toast.LENGTH_SHORT).show();
    }

    @PermissionSuccess(requestCode = 300)
    public void clickVideoPermissionSuccess() {
        Intent intentvideo = new Intent(getApplicationContext(), NewEnteringAVActivity.class);
        // MediaType 0 here and 1 for audio are the only difference between the two recorder
        // launches; both return with PUBLISHTAG.
        intentvideo.putExtra("MediaType", 0);
        intentvideo.putExtra("fromType", 2);
        startActivityForResult(intentvideo, PUBLISHTAG);
        AppConfig.saveAudioAndVideoType("1");
        dialogPic.dismiss();
    }

    @PermissionFail(requestCode = 300)
    public void clickVideoPermissionFail() {
        Toast.makeText(this, "相关权限获取失败，请重新授权", Toast.LENGTH_SHORT).show();
    }

    @PermissionSuccess(requestCode = 400)
    public void clickAudioPermissionSuccess() {
        Log.i("400", "存储，照相,录音获取权限成功，可以做事情，也可以不做");
        Intent intentAudio = new Intent(getApplicationContext(), NewEnteringAVActivity.class);
        intentAudio.putExtra("MediaType", 1);
        intentAudio.putExtra("fromType", 2);
        startActivityForResult(intentAudio, PUBLISHTAG);
        AppConfig.saveAudioAndVideoType("1");
        dialogPic.dismiss();
    }

    @PermissionFail(requestCode = 400)
    public void clickAudioPermissionFail() {
        Toast.makeText(this, "相关权限获取失败，请重新授权", Toast.LENGTH_SHORT).show();
    }

    private void PicPermission() {
        PermissionGen.needPermission(PublishActionActivity.this, 200,
                new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA
                }
        );
    }

    private void VideoPermission() {
        PermissionGen.needPermission(PublishActionActivity.this, 300,
                new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.CAMERA}
        );
    }

    private void AudioPermission() {
        PermissionGen.needPermission(PublishActionActivity.this, 400,
                new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.RECORD_AUDIO,
                }
        );
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_publish_action_layout);
        ButterKnife.bind(this);
        // Code 100 asks for every permission at start, and its success and failure handlers only
        // log; the camera, video and audio choices ask again with their own codes.
        PermissionGen.needPermission(PublishActionActivity.this, 100,
                new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.CAMERA}
        );
        initView();
        initLoad();
        // The defaults are loaded first so the try block below can overwrite chunk size, retry
        // count, connection timeout and refresh interval; the socket, LBS and monitor settings
        // keep their default values.
        loadDefaultAcceleratorConf();
        if (nosUpload != null) {
            NOSUpload.Config config = new NOSUpload.Config();
            config.appKey = "YOUR_APP_KEY";
            config.accid = UserModel.getInstance().getPhone();
            config.token = AccountModel.getInstance().getMedia_token();
            nosUpload.setConfig(config);
        }
        try {
            // 6 * 5 * 1000 = 30000 ms, and the chunk size is 7 * 1024 = 7168 bytes.
            acceleratorConf.setConnectionTimeout(6 * 5 * 1000); // set connection timeout millisecond
            acceleratorConf.setRefreshInterval(1 * 1000); // set refresh interval millisecond
            acceleratorConf.setChunkSize(7 * 1024); // set chunk size byte
            acceleratorConf.setChunkRetryCount(1); // set chunk retry count
            acceleratorConf.setQueryRetryCount(1); // set query retry count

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

    public void initView() {

        Intent inetnt = getIntent();
        if (inetnt != null) {
            // Longitude and latitude fall back to 0.0 when the extras are missing and are sent as
            // they are.
            mid = inetnt.getIntExtra("mid", 0);
            longitude = inetnt.getDoubleExtra("Longitude", 0.0);
            latitude = inetnt.getDoubleExtra("Latitude", 0.0);
        }
        // ImagePicker is a shared singleton, so the limit set here, and later changed, also holds
        // for the CommentPhotoActivity screens that this activity opens.
        imagePicker = ImagePicker.getInstance();
        imagePicker.setSelectLimit(9);
        imagePicker.setImageLoader(new GlideImageLoaderNew());
        imagePicker.setShowCamera(false);

        mAdapter = new PublishActionAdapter(publishPicList, getApplicationContext());
        // Four columns are used, so the add item plus up to three pictures fill the first row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(), 4);
        choosePicRecy.setLayoutManager(gridLayoutManager);
        choosePicRecy.setAdapter(mAdapter);
        choosePicRecy.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // With a recording, nothing more can be added; with pictures, the dialog opens
                    // as type 1, and otherwise as type 2.
                    case R.id.add_iv:
                        if (isMedia) {
                            ToastUtil.showToast("不可再选择其他图片或音视频");
                        } else if (isPhoto) {
                            showChooseDialog(1);
                        } else {
                            showChooseDialog(2);
                        }
                        break;

                    case R.id.delete_iv:
                        mAdapter.removeImage(position);
                        // A recording in the grid was never counted among the pictures.
                        if (!isMedia) count = count - 1;
                        isMedia = false;
                        // For example, deleting one of 5 pictures leaves count at 4, so the limit
                        // becomes 5.
                        imagePicker.setSelectLimit(9 - count);
                        if(uploadPicList.size()>0){
                            // The grid position is one more than the index here because of the add
                            // item; for example, position 2 removes uploadPicList entry 1.
                            uploadPicList.remove(position-1);
                        }
                        if(uploadPicList.size()==0){
                            isPhoto = false;
                        }
                        break;
                    default:
                        break;
                }
            }
        });

        contentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // pcontent stays null until the first edit and always holds the full current text,
                // which is sent as "pcontent".
                pcontent = charSequence.toString();

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        getData();
    }

    private void showChooseDialog(int type) {
        // count is at most 9 through the picker limit, so at 9 the dialog is not shown at all.
        if (count == 9) {
            ToastUtil.showToast("最多可以上传9张图片");
        } else {
            dialogPic = new DialogChoosePic(this, count, type);
            dialogPic.setOnDialogBtnClickListener(new DialogChoosePic.dialogBtnclick() {
                @Override
                public void onClick(int Type) {
                    switch (Type) {
                        case 1:
                            // Each permission request continues in the matching @PermissionSuccess
                            // method: 200 for the camera, 300 for video and 400 for audio.
                            PicPermission();
                            break;
                        case 2:
                            Intent intentPhoto = new Intent(getApplicationContext(), CommentPhotoActivity.class);
                            intentPhoto.putExtra("IMAGES", (Serializable) choosePicList);
                            // Request 100 returns the album result, which onActivityResult adds to
                            // the grid.
                            startActivityForResult(intentPhoto, 100);
                            dialogPic.dismiss();
                            break;
                        case 3:
                            dialogPic.dismiss();
                            break;
                        case 4:
                            VideoPermission();
                            break;
                        case 5:
                            AudioPermission();
                            break;
                        default:
                            break;
                    }

                }
            });
            dialogPic.show();
        }

    }

    private void initLoad() {
        UploadController.getInstance().init(getApplicationContext());
        // This activity is registered as the controller's UI; the UploadUi methods further down do
        // not change this screen, and the recording's progress is followed through the NOSUpload
        // callbacks instead.
        UploadController.getInstance().attachUi(this);
    }

    private void getData() {
        // Runs once from initView while the list is empty, so the add item (mimeType "1") always
        // goes in at index 0, and every other index shift in this class assumes it is there.
        if (publishPicList.size() < 4) {
            ImageItem bean = new ImageItem();
            bean.mimeType = "1";
            publishPicList.add(0, bean);
        }

        mAdapter.setData(publishPicList);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1004 marks a result from CommentPhotoActivity; request 100 is the album and 300 is the
        // camera.
        if (resultCode == 1004) {

            List<ImageItem> imageTempList = new ArrayList<>();
            //添加图片回调
            if (data != null && requestCode == 100) {
                if (imageTempList != null && imageTempList.size() > 0) {
                    imageTempList.clear();
                }
                imageTempList = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                // New pictures go after the last grid entry; the adapter was built on
                // publishPicList, and uploadPicList is copied from that list right below.
                mAdapter.addImageList(publishPicList.size(),imageTempList);
                int imageCount = imageTempList.size();
                // For example, picking 3 pictures when count is 2 gives count 5 and a limit of 4.
                count += imageCount;
                imagePicker.setSelectLimit(9 - count);
                if (uploadPicList != null && uploadPicList.size() > 0) {
                    uploadPicList.clear();
                }
                uploadPicList.addAll(publishPicList);
                // Drops the add item so uploadPicList matches the grid, shifted by one.
                uploadPicList.remove(0);
                isPhoto = true;
                isMedia = false;
            } else if (data != null && requestCode == 300) {
                //拍照回调
                if (imageTempList != null && imageTempList.size() > 0) {
                    imageTempList.clear();
                }
                imageTempList = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                mAdapter.addImageList(publishPicList.size(),imageTempList);
                if (uploadPicList != null && uploadPicList.size() > 0) {
                    uploadPicList.clear();
                }
                uploadPicList.addAll(publishPicList);
                uploadPicList.remove(0);
                // A camera result counts as exactly one picture, whatever the list holds, and this
                // also restores the limit that was set to 1 before the camera opened.
                count++;
                imagePicker.setSelectLimit(9 - count);
                isPhoto = true;
                isMedia = false;
            }

        } else if (requestCode == PUBLISHTAG && data != null) {
            //添加音视频回调
            VideoItem videoItem = (VideoItem) data.getSerializableExtra("video_item");
            if (videoItem != null) {
                videoItem = (VideoItem) data.getSerializableExtra("video_item");
                mediaType = data.getStringExtra("mediaType");
                Log.d("gbl", "上传-------videoItem == " + videoItem);
                // A result without a VideoItem leaves the screen unchanged.
                addVideoPhoto(videoItem, mediaType);
                isMedia = true;
                isPhoto = false;
            }

        }
        // A cancelled camera (result 0 with no data) never reaches the branches above, so the
        // limit set to 1 for the camera is undone here.
        if (resultCode == 0 && requestCode == 300 && data == null) {
            imagePicker.setSelectLimit(9 - count);
        }

    }

    private void addVideoPhoto(VideoItem videoItem, String type) {
        // This recording's upload has not ended yet, whatever an earlier one did.
        isUpload = false;
        videoItem.setType(1);
        videoItem.setState(0);
        if (uriPath != null) {
            uriPath = null;
        }
        // Any type other than "audio" is shown as an extra grid item by its URI; audio hides the
        // grid and shows the audio background with its delete icon instead.
        if (!type.equals("audio")) {
            uriPath = videoItem.getUriString();
        } else {
            uriPath = "audio";
        }
        String FilePath = videoItem.getFilePath();
        String DisplayName = videoItem.getDisplayName();

        List<ImageItem> imageTempList = new ArrayList<>();
        ImageItem imageItem = new ImageItem();
        imageItem.path = uriPath;
        imageTempList.add(imageItem);


        if (!type.equals("audio")) {
            deleteIv.setVisibility(View.GONE);
            audioBgRel.setVisibility(View.GONE);
            choosePicRecy.setVisibility(View.VISIBLE);
            mAdapter.addImageList(publishPicList.size(), imageTempList);
        } else {
            uriPath = "audio";
            deleteIv.setVisibility(View.VISIBLE);
            audioBgRel.setVisibility(View.VISIBLE);
            choosePicRecy.setVisibility(View.GONE);
        }

        isMedia = true;
        // Both files are set before uploadInit, because uploadMedia and getPicFile read them later
        // from other callbacks.
        mFile = new File(FilePath);
        PicFile = new File(uriPath);
        uploadInit();
    }

    private void uploadInit() {
        // The object name always ends in ".mp4", for audio as well; on failure nothing is stored,
        // so isUpload stays false and the publish click keeps showing the wait toast.
        nosUpload.fileUploadInit(ComstantQJM.MEDIA_NAME + ".mp4", null, -1, -1, null, null, -1, null, new NOSUploadHandler.UploadInitCallback() {
            @Override
            public void onSuccess(String nosToken, String bucket, String object) {
                mNosToken = nosToken;
                mBucket = bucket;
                mObject = object;
                Log.d("gbl", "mNosToken" + " = =" + mNosToken + ",mBucket" + " = =" + mBucket + ",mObject" + " = =" + mObject);
                uploadMedia();

            }

            @Override
            public void onFail(int code, String msg) {
            }
        });
    }

    private void uploadMedia() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String uploadContext = null;
                // A non-empty saved context resumes an earlier partial upload of the same file;
                // otherwise the upload starts from the beginning.
                String tmp = nosUpload.getUploadContext(mFile);
                if (tmp != null && !tmp.equals("")) {
                    uploadContext = tmp;
                }
                try {
                    executor = nosUpload.putFileByHttp(mFile, uploadContext, mBucket, mObject, mNosToken, new NOSUploadHandler.UploadCallback() {

                        @Override
                        public void onUploadContextCreate(String oldUploadContext, String newUploadContext) {
                            // Saving each new context is what lets a later upload of this file
                            // resume.
                            nosUpload.setUploadContext(mFile, newUploadContext);
                        }

                        @Override
                        public void onProcess(long current, long total) {
                            // For a video, the thumbnail part list is rebuilt on every progress
                            // tick, so it exists by the time publishing is allowed.
                            if (!mediaType.equals("audio")) {
                                getPicFile();
                            }


                        }

                        @Override
                        public void onSuccess(CallRet ret) {
                            executor = null;
                            // The saved context is cleared so the next upload of the same file
                            // starts fresh, and only now may a media post be published.
                            nosUpload.setUploadContext(mFile, "");
                            isUpload = true;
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


                    // Blocks this worker thread, not the UI thread, until the upload ends; any
                    // exception is swallowed, which leaves isUpload false.
                    executor.join();

                } catch (Exception e) {
                }
            }
        }).start();
    }


    private void publishAction(List<MultipartBody.Part> Medialist) {
        startProgressDialog(false);
        // For example, a recording with mediaType "audio" gives isattachment 1 and attachtype 1,
        // while no pictures and no recording give 0 and 3.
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
        // Without an uploaded object, linkurl is sent as an empty string.
        if (TextUtils.isEmpty(mObject)) {
            mObject = "";
        }

        // The progress dialog is already showing at this point, so each path below closes it
        // again.
        if (mid == 0) {
            stopProgressDialog();
            ToastUtil.showToast("未获取到用户数据");
        } else {
            Map<String, Object> parsms = new HashMap<>();
            parsms.put("mid", mid);
            parsms.put("name", "");
            parsms.put("longitude", longitude);
            parsms.put("latitude", latitude);
            parsms.put("pcontent", pcontent);
            parsms.put("ptype", ptype);
            parsms.put("location", "");
            parsms.put("isattachment", isattachment);
            parsms.put("attachtype", attachtype);
            parsms.put("invalidtime", invalidtime);
            parsms.put("linkurl", mObject);
            parsms.put("linktitle", "");
            if (Medialist != null) {
                // A part list goes to the multipart endpoint; without one, only the parameter map
                // is sent.
                addSubscribe(DataManager.getInstance().getUserApi().getInvitePublishMap(parsms, Medialist).compose(RxHelper.defaultHandleResult()).subscribe(new BaseRxSubscriber<BaseEntity>() {
                    @Override
                    protected void onSucc(BaseEntity data) {
                        stopProgressDialog();
                        ToastUtil.showToast("发布成功");
                        // Closing the screen on success means a second publish of the same post
                        // cannot happen from here.
                        PublishActionActivity.this.finish();
                    }

                    @Override
                    protected void onFail(String msg) {
                        stopProgressDialog();
                        // The upload, if any, is still done, so another click may publish again.
                        isUpload = true;
                        ToastUtil.showToast(msg);
                    }
                }));
            } else {
                addSubscribe(DataManager.getInstance().getUserApi().getInvitePublish(parsms).compose(RxHelper.defaultHandleResult()).subscribe(new BaseRxSubscriber<BaseEntity>() {
                    @Override
                    protected void onSucc(BaseEntity data) {
                        stopProgressDialog();
                        ToastUtil.showToast("发布成功");
                        PublishActionActivity.this.finish();
                    }

                    @Override
                    protected void onFail(String msg) {
                        stopProgressDialog();
                        isUpload = true;
                        ToastUtil.showToast(msg);
                    }
                }));
            }

        }
    }


    @OnClick({R.id.iv_title_left, R.id.publish_tv, R.id.delete_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.publish_tv:
                // Any chosen picture, or typed text with no media attached, allows publishing.
                // Otherwise only a finished media upload (isUpload set in onSuccess) does.
                if (uploadPicList != null && uploadPicList.size() > 0) {
                    isUpload = true;
                } else if (!isMedia && !TextUtils.isEmpty(pcontent)) {
                    isUpload = true;
                }

                if (isUpload) {
                    // Cleared before sending, so a second click while the request runs only shows
                    // the wait toast.
                    isUpload = false;
                    // More than one grid entry means pictures or a video thumbnail are present;
                    // audio adds no grid entry, so an audio post follows the text-only branch,
                    // which also sends no parts.
                    if (!TextUtils.isEmpty(contentEdit.getText().toString()) && publishPicList.size() > 1) {
                        if (isMedia) {
                            if (mediaType.equals("video")) {
                                // list here is the single thumbnail part that getPicFile built
                                // during the upload.
                                publishAction(list);
                            } else {
                                publishAction(null);
                            }
                        } else {
                            getFile();
                        }

                    } else if (!TextUtils.isEmpty(contentEdit.getText().toString()) && publishPicList.size() == 1) {
                        publishAction(null);
                    } else {
                        // Nothing went out, so a finished upload still counts for the next click.
                        isUpload = true;
                        ToastUtil.showToast("请输入动态内容");
                    }
                } else {
                    if (TextUtils.isEmpty(contentEdit.getText().toString())) {
                        ToastUtil.showToast("请输入动态内容");
                    } else {
                        ToastUtil.showToast("正在处理···请稍等");
                    }
                }
                break;
            case R.id.delete_iv:
                // This path removes only the audio view and the flags; mObject keeps its value and
                // is still sent as linkurl.
                deleteIv.setVisibility(View.GONE);
                audioBgRel.setVisibility(View.GONE);
                choosePicRecy.setVisibility(View.VISIBLE);
                isMedia = false;
                isPhoto = false;
                break;
        }
    }

    private void getPicFile() {
        if (PicFile != null) {
            list = new ArrayList<>();
            // Uses the URI string as the form field name and the file's name as the filename.
            RequestBody requestFile = RequestBody.create(MediaType.parse("application/otcet-stream"), PicFile);
            MultipartBody.Part body = MultipartBody.Part.createFormData(uriPath, PicFile.getName(), requestFile);
            list.add(body);
        }
    }

    private void getFile() {
        // The list is emptied or created before use, so parts from an earlier attempt are never
        // sent twice.
        if (list != null && list.size() > 0) {
            list.clear();
        } else {
            list = new ArrayList<>();
        }

        if (uploadPicList != null && uploadPicList.size() > 0){
            for (int i = 0; i < uploadPicList.size(); i++) {
                String path = uploadPicList.get(i).path;
                File file = new File(path);
                RequestBody requestFile = RequestBody.create(MediaType.parse("application/otcet-stream"), file);
                // Parts are named image0, image1 and so on in list order; for example, 3 pictures
                // give image0 to image2.
                MultipartBody.Part body = MultipartBody.Part.createFormData("image" + i, file.getName(), requestFile);
                list.add(body);
            }
            // With no pictures, nothing is sent and no message is shown.
            publishAction(list);
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (dialogPic != null) {
            dialogPic = null;
        }
        UploadController.getInstance().suspend();
        // Cancels any publish request still pending, so its callbacks do not close dialogs or
        // finish a destroyed activity.
        unSubscribe();
        ButterKnife.unbind(this);
    }


    private CompositeSubscription compositeSubscription;

    public void addSubscribe(Subscription subscription) {
        // Created lazily, and created again after unSubscribe, because an unsubscribed
        // CompositeSubscription would unsubscribe every subscription added to it at once.
        if (compositeSubscription == null) {
            compositeSubscription = new CompositeSubscription();
        }
        compositeSubscription.add(subscription);

    }

    public void unSubscribe() {
        if (compositeSubscription != null) {
            compositeSubscription.unsubscribe();
            compositeSubscription = null;
        }

    }

    @Override
    public boolean isUiInit() {
        // The controller is told that the UI is not ready, and getContext below returns null.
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
    public Context getContext() {
        return null;
    }

    @Override
    public void onDataSetChanged(List<VideoItem> data) {

    }

    @Override
    public void onAddVideoResult(int code, String id, AddVideoResponseEntity addVideoResponseEntity) {

    }

    private void loadDefaultAcceleratorConf() {
        try {
            acceleratorConf.setChunkSize(32 * 1024);
            acceleratorConf.setChunkRetryCount(2);
            acceleratorConf.setConnectionTimeout(10000);
            acceleratorConf.setSoTimeout(30000);
            acceleratorConf.setLbsConnectionTimeout(10000);
            acceleratorConf.setLbsSoTimeout(10000);
            acceleratorConf.setRefreshInterval(2 * 60 * 60);
            acceleratorConf.setMonitorInterval(2*60*1000);
            acceleratorConf.setMonitorThread(true);

        } catch (InvalidChunkSizeException e) {
            e.printStackTrace();
        } catch (InvalidParameterException e) {
            e.printStackTrace();
        }
    }

    //===========================以下普通加载窗==================

    /**
     * 加载进度窗.
     */
    public void startProgressDialog(boolean canCancel) {
        // Only one dialog exists at a time, so a second call while one is showing does nothing.
        if (loginLoadingDialog == null) {
            loginLoadingDialog = new LoginLoadingDialog(this, "正在发布中", canCancel);
            loginLoadingDialog.show();
        }

    }

    /**
     * 停止加载进度窗.
     */
    public void stopProgressDialog() {
        // Nulling the field lets the next startProgressDialog create and show a fresh dialog.
        if (loginLoadingDialog != null) {
            loginLoadingDialog.close();
            loginLoadingDialog = null;
        }

    }

    /**
     * On each delete_iv click the binder calls this right after onViewClicked(View); it adds
     * nothing to that handling.
     */
    @OnClick(R.id.delete_iv)
    public void onViewClicked() {
    }
}
