/*
 * Form for adding a box good, or for editing one passed in through newInstance: a null box means
 * add mode, otherwise the fields are prefilled and the existing image is kept. The goods image
 * comes from the camera or the gallery through a popup. The picked file is uploaded by
 * MDUploadHelper, which reports back through onUploadSucc or onUploadFail to set mImageInfo and
 * close the progress dialog. Saving checks price, description, link and image in that order, then
 * sends one modifyBox request whose empty or filled id selects create or update, and removes the
 * fragment on success.
 */
package com.torvelix.live.module.user.fragments;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.blankj.utilcode.util.EmptyUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.dordedor.dzmlive.R;
import com.ljlib.core.util.LogUtil;
import com.torvelix.live.api.DataManager;
import com.torvelix.live.api.network.RxHelper;
import com.torvelix.live.api.network.subscriber.BaseRxSubscriber;
import com.torvelix.live.base.BaseTitleFragment;
import com.torvelix.live.interfaces.GeneralClickListener;
import com.torvelix.live.model.UserModel;
import com.torvelix.live.model.WindowInfo;
import com.torvelix.live.model.entity.BaseEntity;
import com.torvelix.live.model.entity.BoxV2Enetity;
import com.torvelix.live.model.entity.ImageEntity;
import com.torvelix.live.presenters.MDUploadHelper;
import com.torvelix.live.presenters.viewinfaces.UploadView;
import com.torvelix.live.utils.PersonalPopuWindow;
import com.torvelix.live.utils.PicPath;
import com.torvelix.live.utils.core.ImageLoader;
import com.torvelix.live.utils.core.MDAppUtils;
import com.torvelix.live.utils.core.ToastUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 盒子商品添加或修改页
 */

public class BoxGoodEditFragment extends BaseTitleFragment implements UploadView, EasyPermissions.PermissionCallbacks {
    @Bind(R.id.iv_goods_delete)
    ImageView mIvGoodsDelete;
    @Bind(R.id.et_good_money)
    EditText mEtGoodMoney;
    @Bind(R.id.et_good_url)
    EditText mEtGoodUrl;
    @Bind(R.id.et_good_describe)
    EditText mEtGoodDescribe;
    @Bind(R.id.tv_good_describe_number)
    TextView mTvGoodDescribeNumber;
    @Bind(R.id.iv_goods_img)
    ImageView mIvGoodsImg;
    @Bind(R.id.tv_goods_add)
    TextView mTvGoodsAdd;
    /**
     * Popup rows rebuilt from headpic on each image tap; cleared first so repeated taps do not
     * stack duplicates.
     */
    private List<WindowInfo> windowInfos = new ArrayList<>();
    public static final int AUTH_DESC = 3;
    /**
     * The box being edited, read from the arguments in onCreate; null selects add mode in initView
     * and mBoxUpload.
     */
    private BoxV2Enetity boxs;
    private PersonalPopuWindow personalPopuWindow; //拍照
    /**
     * Popup option labels from the photo_handle array; index 0 launches the camera and index 1 the
     * gallery.
     */
    private String[] headpic;
    private MDUploadHelper mUploadHelper;
    /**
     * Image sent on save: seeded from the edited box, replaced by each upload result, and required
     * non-empty by mBoxUpload.
     */
    private ImageEntity mImageInfo;
    /**
     * File Uri the camera was told to write to, read back in onActivityResult to locate the photo.
     */
    private Uri origUri;

    private static final int CAPTURE_IMAGE_CAMERA = 100;// 相机
    private static final int IMAGE_STORE = 200; // 相册
    private static final int CAMERA_PERM = 1; // 相机权限请求码
    /**
     * Description length limit used by the text watcher, shown as remaining characters over 30.
     */
    private static final int mNum = 30;

    /**
     * The box travels as a Serializable argument; passing null still yields a non-empty Bundle, so
     * onCreate reads null and the form opens in add mode.
     */
    public static BoxGoodEditFragment newInstance(BoxV2Enetity boxInfo) {
        Bundle args = new Bundle();
        args.putSerializable("extra_box_info", boxInfo);
        BoxGoodEditFragment fragment = new BoxGoodEditFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the camera target, since the host may be recreated while the camera app is in
        // front and the result still needs the path.
        if (savedInstanceState != null) {
            origUri = savedInstanceState.getParcelable("orig_uri");
        }
        // Without arguments the fragment removes itself and boxs stays null.
        if (EmptyUtils.isEmpty(getArguments())) {
            removeFragment();
        } else {
            boxs = (BoxV2Enetity) getArguments().getSerializable("extra_box_info");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("orig_uri", origUri);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_good_edit;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Hides any keyboard left open by the form fields when the view is torn down.
        KeyboardUtils.hideSoftInput(getActivity());
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        // Add mode shows the bottom add button; edit mode instead puts a done button in the title
        // bar that runs the same mBoxUpload.
        if (EmptyUtils.isEmpty(boxs)) {
            setCommonTitle(R.string.good_add, R.color.color_white);
            mTvGoodsAdd.setVisibility(View.VISIBLE);
        } else {
            setCommonTitle(R.string.good_attribute, R.color.color_white);
            setRightBtn(getActivity().getResources().getString(R.string.general_success), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mBoxUpload();
                }
            });
            // Seeding the current image lets an edit be saved without uploading a new picture.
            mImageInfo = new ImageEntity(boxs.getGoodImgId(), boxs.getGoodImg());
            mIvGoodsDelete.setVisibility(View.VISIBLE);
            setBoxInfo(boxs);
        }
        // The clear icon is visible only while the price field has focus, so the edit-mode
        // visibility set above lasts only until the first focus change.
        mEtGoodMoney.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    mIvGoodsDelete.setVisibility(View.VISIBLE);
                } else {
                    mIvGoodsDelete.setVisibility(View.GONE);
                }
            }
        });
        // The helper reports results back to this fragment through the UploadView callbacks.
        mUploadHelper = new MDUploadHelper(this);
        headpic = getActivity().getResources().getStringArray(R.array.photo_handle);
        mEtGoodDescribe.addTextChangedListener(textWatcher);

    }

    private void setBoxInfo(BoxV2Enetity boxInfo) {
        // The description field is filled from the good's name, and mBoxUpload sends that field
        // back as the description argument.
        mEtGoodMoney.setText(boxInfo.getGoodPrice());
        mEtGoodUrl.setText(boxInfo.getGoodUrl());
        mEtGoodDescribe.setText(boxInfo.getGoodName());

        ImageLoader.displayByUrl(getActivity(), boxInfo.getGoodImg(), mIvGoodsImg, 0);
    }


    @OnClick({R.id.iv_goods_delete, R.id.iv_goods_img, R.id.tv_goods_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //输入框的删除按钮
            case R.id.iv_goods_delete:
                mEtGoodMoney.setText("");
                break;
            //添加图片
            case R.id.iv_goods_img:
                windowInfos.clear();
                for (int i = 0; i < headpic.length; i++) {
                    WindowInfo picInfo = new WindowInfo();
                    picInfo.setContent(headpic[i]);
                    windowInfos.add(picInfo);
                }
                // The popup must exist before the listener below is attached, since PoppuWindow
                // replaces the personalPopuWindow field.
                PoppuWindow(windowInfos, "head");
                personalPopuWindow.OnSetTextClickListener(new GeneralClickListener() {
                    @Override
                    public void onGeneralClick(String title) {
                        // Choices are matched by label text; labels other than the first two do
                        // nothing.
                        if (title.equals(headpic[0])) {
                            startTakePhotoByPermissions();
                        } else if (title.equals(headpic[1])) {
                            startImagePick();
                        }
                    }

                    @Override
                    public void onFollowClick(String title, String categoryid) {

                    }
                });
                break;
            //点击上传或修改
            case R.id.tv_goods_add:
                mBoxUpload();
                break;
            default:
                break;
        }
    }

    private void mBoxUpload() {
        // Checks run in the order price, description, link, image, and stop at the first empty one
        // with its own toast, so an empty price is reported even when every field is empty.
        String goodMoney = mEtGoodMoney.getText().toString();
        String goodDescribe = mEtGoodDescribe.getText().toString();
        String goodUrl = mEtGoodUrl.getText().toString();
        if (EmptyUtils.isNotEmpty(goodMoney)) {
            if (EmptyUtils.isNotEmpty(goodDescribe)) {
                if (EmptyUtils.isNotEmpty(goodUrl)) {
                    if (EmptyUtils.isEmpty(mImageInfo)) {
                        ToastUtil.showToast("图片不能为空！");
                        return;
                    }
                    // The id string decides the request kind: the edited good's id, e.g. 42 sent
                    // as "42", for an update, and an empty string for a new good.
                    if (EmptyUtils.isNotEmpty(boxs)) {
                        mUploadBox(goodUrl, goodDescribe, ""+boxs.getGoodId(),
                                mImageInfo.getImageId(), mImageInfo.getImageUrl(), goodMoney);
                    } else {
                        mUploadBox(goodUrl, goodDescribe, "",
                                mImageInfo.getImageId(), mImageInfo.getImageUrl(), goodMoney);
                    }
                } else {
                    ToastUtil.showToast("商品链接不能为空！");
                }
            } else {
                ToastUtil.showToast("商品描述不能为空！");
            }
        } else {
            ToastUtil.showToast("商品价格不能为空！");
        }
    }


    /**
     * 上传或修改盒子
     *
     * @param id       id为空则上传，id不为空则修改
     */
    private void mUploadBox(String goodUrl, String goodDescribe, String id, String imageId, String imageUrl, String goodMoney) {
        // One request covers both create and update; on success the server message is shown and
        // the fragment closes, while failures get the base subscriber's handling.
        addSubscribe(DataManager.getInstance().getUserApi().modifyBox(goodUrl, goodDescribe, id, imageId, imageUrl, goodMoney)
                .compose(RxHelper.defaultHandleResult())
                .subscribe(new BaseRxSubscriber<BaseEntity>() {
                    @Override
                    protected void onSucc(BaseEntity baseEntity) {
                        ToastUtil.showToast(baseEntity.getMsg());
                        removeFragment();
                    }

                    @Override
                    protected void onFail(String msg) {
                        super.onFail(msg);
                    }
                }));

    }


    public void PoppuWindow(List<WindowInfo> headpic, String type) {
        personalPopuWindow = new PersonalPopuWindow(getActivity(), headpic, type);
        // Anchored on rl_box_all, which is looked up in the host activity, so the popup needs a
        // host layout that contains that view.
        personalPopuWindow.showAtLocation((View) getActivity().findViewById(R.id.rl_box_all), Gravity.CENTER, 0, 0);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Canceled picks are ignored and leave mImageInfo as it was.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case CAPTURE_IMAGE_CAMERA:
                    // origUri is the file Uri set by startTakePhoto or restored in onCreate, so
                    // getPath yields the photo's file system path.
                    String path = origUri.getPath();
                    LogUtil.e("相机路径：" + path);
                    mUploadHelper.uploadImage("jpg", UserModel.getInstance().getTencentUid(), "7", path);
                    // The progress dialog is closed by onUploadSucc or onUploadFail.
                    startProgressDialog(getActivity().getResources().getString(R.string.general_loading), true);
                    break;
                case IMAGE_STORE:
                    // The gallery returns a content Uri, which PicPath turns into a file path
                    // before upload.
                    String f = PicPath.getPath(getActivity(), data.getData());
                    LogUtil.e("相册路径：" + f);
                    mUploadHelper.uploadImage("jpg", UserModel.getInstance().getTencentUid(), "7", f);
                    startProgressDialog(getActivity().getResources().getString(R.string.general_loading), true);
                    break;
            }
        }
    }

    private void startImagePick() {
        // Below API 19 a generic content request is used; from 19 on the pick targets the external
        // MediaStore images, both wrapped in a chooser.
        if (Build.VERSION.SDK_INT < 19) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            // Started from the activity, so the result goes to the host activity first and arrives
            // here only if it forwards onActivityResult.
            getActivity().startActivityForResult(Intent.createChooser(intent, getActivity().getResources().getString(R.string.general_select_pic)),
                    IMAGE_STORE);
        } else {
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setType("image/*");// 相片类型
            getActivity().startActivityForResult(Intent.createChooser(intent, getActivity().getResources().getString(R.string.general_select_pic)),
                    IMAGE_STORE);
        }
    }

    /**
     * Rerun by EasyPermissions after a grant for request code CAMERA_PERM; without the permission
     * it asks with a rationale and returns.
     */
    @AfterPermissionGranted(CAMERA_PERM)
    private void startTakePhotoByPermissions() {
        String[] perms = {android.Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(this.getContext(), perms)) {
            // Any failure while launching the camera is reported with the camera permission error
            // toast.
            try {
                startTakePhoto();
            } catch (Exception e) {
                Toast.makeText(getContext(), R.string.permissions_camera_error, Toast.LENGTH_LONG).show();
            }
        } else {
            EasyPermissions.requestPermissions(this,
                    this.getResources().getString(R.string.str_request_camera_message),
                    CAMERA_PERM, perms);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // The camera is launched by the method annotated with AfterPermissionGranted.
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        Toast.makeText(getContext(), R.string.permissions_camera_error, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result lets EasyPermissions call the grant and deny callbacks and rerun
        // the annotated method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    private void startTakePhoto() {
        String filePath = "";
        // filePath stays empty unless external storage is mounted, and an empty path aborts with a
        // toast before the camera opens.
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            String savePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/zb/Camera";
            filePath = savePath + "/";
            // 没有目录先创建目录
            File dir = new File(savePath);
            if (!dir.exists()) {
                dir.mkdirs();
            }
        }
        if (StringUtils.isEmpty(filePath)) {
            ToastUtil.showToast(getActivity().getResources().getString(R.string.general_save_pic_sd));
            return;
        } else {
            // 系统常量， 启动相机的关键
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // Names take the form zb_ plus a fourteen-digit year-to-second timestamp plus .jpg, so
            // two captures in the same second share a name.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
            String timestamp = dateFormat.format(new Date());
            String name = "zb_" + timestamp + ".jpg";
            File out = new File(filePath, name);
            Uri uri = Uri.fromFile(out);
            // Kept as a plain file Uri for reading the path back, while the camera receives the
            // Uri from MDAppUtils.shareUri for the same file.
            origUri = uri;
            String theLarge = filePath + name;
            intent.putExtra(MediaStore.EXTRA_OUTPUT, MDAppUtils.shareUri(getActivity(), out));
            getActivity().startActivityForResult(intent, CAPTURE_IMAGE_CAMERA);
        }
    }

    @Override
    public void onUploadSucc(ImageEntity imageInfo) {
        // A null result also replaces the previous image, so saving afterward is refused until
        // another upload succeeds.
        mImageInfo = imageInfo;
        if (EmptyUtils.isNotEmpty(mImageInfo)) {
            ImageLoader.displayByUrl(getActivity(), mImageInfo.getImageUrl(), mIvGoodsImg, 0);
        }
        stopProgressDialog();
    }

    @Override
    public void onUploadFail(String msg) {
        ToastUtil.showToast(msg);
        stopProgressDialog();
    }

    /**
     * Keeps the description counter current and trims input past 30 characters.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        private CharSequence mTemp;
        private int mSelectionStart;
        private int mSelectionEnd;

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Holds the latest text so afterTextChanged can check its length.
            mTemp = s;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Example: 31 characters gives -1, so the counter turns red and reads "-1/30"; with
            // the cursor at 31 the character before it is deleted, and setText reruns this watcher
            // with 30 characters, which restores the normal color and shows "0/30" before the
            // cursor moves to 30.
            int number = mNum - mEtGoodDescribe.length();
            if (number < 0) {
                mTvGoodDescribeNumber.setTextColor(Color.RED);
                mTvGoodDescribeNumber.setText(number + "/30");
                mSelectionStart = mEtGoodDescribe.getSelectionStart();
                mSelectionEnd = mEtGoodDescribe.getSelectionEnd();
                // Trimming relies on mTemp holding the current text from onTextChanged, which runs
                // before this method for the same edit.
                if (mTemp.length() > mNum) {
                    s.delete(mSelectionStart - 1, mSelectionEnd);
                    int tempSelection = mSelectionEnd;
                    mEtGoodDescribe.setText(s);
                    mEtGoodDescribe.setSelection(tempSelection - 1);
                }
            } else {
                mTvGoodDescribeNumber.setTextColor(getResources().getColor(R.color.personal_title_color));
                mTvGoodDescribeNumber.setText(String.valueOf(number) + "/30");
            }
        }
    };
}
