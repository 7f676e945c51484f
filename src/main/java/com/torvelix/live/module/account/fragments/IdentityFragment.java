/*
 * Runs the identity-verification screen, which collects the user's name, card number and three
 * photos (front, reverse and hand). A row click stores which photo is wanted in imageType and
 * opens a popup offering camera or gallery. The photo is started on the host activity with request
 * code 1 or 2, and onActivityResult prepares the file and uploads it under that imageType.
 * IdentityEntity events from EventBus either refresh the labels or re-query the state through
 * ZhiMaIdentityNetwork. origUri and imageType outlive recreation through the saved-instance
 * Bundle, because the camera result can arrive in a new instance.
 */
package com.torvelix.live.module.account.fragments;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.dordedor.dzmlive.R;
import com.torvelix.live.base.BaseTitleFragment;
import com.torvelix.live.event.IdentityEvent;
import com.torvelix.live.interfaces.GeneralClickListener;
import com.torvelix.live.model.WindowInfo;
import com.torvelix.live.model.entity.IdentityEntity;
import com.torvelix.live.model.entity.ImageEntity;
import com.torvelix.live.module.UIHelper;
import com.torvelix.live.module.account.network.ZhiMaIdentityNetwork;
import com.torvelix.live.presenters.viewinfaces.UploadView;
import com.torvelix.live.utils.BitmapUtil;
import com.torvelix.live.utils.PersonalPopuWindow;
import com.torvelix.live.utils.PicPath;
import com.torvelix.live.utils.core.MDAppUtils;
import com.torvelix.live.utils.core.ToastUtil;
import com.torvelix.live.utils.permission.PermissionGen;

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

/**
 * 身份认证
 */

public class IdentityFragment  extends BaseTitleFragment implements UploadView {
    @Bind(R.id.tv_identity_nickname)
    TextView tvIdentityNickname;
    @Bind(R.id.rl_identity_nickname)
    RelativeLayout rlIdentityNickname;
    @Bind(R.id.tv_identity_number)
    TextView tvIdentityNumber;
    @Bind(R.id.rl_identity_number)
    RelativeLayout rlIdentityNumber;
    @Bind(R.id.tv_identity_phone_front_state)
    TextView tvIdentityPhoneFrontState;
    @Bind(R.id.tv_identity_phone_background_state)
    TextView tvIdentityPhoneBackgroundState;
    @Bind(R.id.tv_identity_phone_hand_state)
    TextView tvIdentityPhoneReverseState;
    @Bind(R.id.rl_identity_phone_front)
    RelativeLayout rlIdentityPhoneFront;
    @Bind(R.id.rl_identity_hand)
    RelativeLayout rlIdentityReverse;
    /**
     * This field is static, so it is shared by every instance. initView reads whatever event the
     * most recent newInstance call stored.
     */
    private static IdentityEvent mIdentityEvent;
    /**
     * These are the popup's option labels from R.array.photo_handle. Index 0 starts the camera and
     * index 1 starts the gallery.
     */
    private String [] headpic;
    private List<WindowInfo> windowInfos = new ArrayList<>();
    private PersonalPopuWindow personalPopuWindow;
    /**
     * These type codes are compared against IdentityEntity.getType() in onMessageEvent. Only
     * IDENTITY_INFORMATION fills the labels, and the other three trigger a fresh state query.
     */
    public static String IDENTITY_INFORMATION = "3";
    public static String UPLOAD_IMAGE = "4";
    public static String CARD_ID = "5";
    public static String NAME = "6";
    private static final int CAMERA_PERM = 1;
    public static final int PHOTO_PERM = 2;
    /**
     * This holds "front", "reverse" or "hand" between the row click and the upload in
     * onActivityResult.
     */
    public  String imageType = "";
    /**
     * This is the camera output file URI, kept so the camera branch of onActivityResult can find
     * the photo.
     */
    private Uri origUri;

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_identity;
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        // Asks for external-storage write permission using request code 300. startTakePhoto writes
        // into external storage.
        PermissionGen.needPermission(getActivity(), 300, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
        });
        setCommonTitle(R.string.identity_title, R.color.bgColor_overlay);
        setImgLeftBg(R.drawable.two_bigback);
        setRightBtn(getString(R.string.feedback_submit), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The title bar's submit button sends the whole authentication; the individual
                // fields were uploaded earlier.
                ZhiMaIdentityNetwork.authenticationSubmit(getActivity());
            }
        }, com.ljlib.core.R.color.black);
        headpic = getActivity().getResources().getStringArray(R.array.photo_handle);
        // Type 1 puts the event message into the name label, and any other type puts it into the
        // card-number label.
        if (mIdentityEvent != null){
            if (mIdentityEvent.getType() == 1){
                tvIdentityNickname.setText(mIdentityEvent.getMessage());
            }else {
                tvIdentityNumber.setText(mIdentityEvent.getMessage());
            }
        }
        ZhiMaIdentityNetwork.authenticationState();
    }

    public static IdentityFragment newInstance(IdentityEvent identityEvent) {
        IdentityFragment fragment = new IdentityFragment();
        mIdentityEvent = identityEvent;
        return fragment;
    }

    /**
     * Only RESULT_OK results are handled, so a cancelled camera or picker uploads nothing. The
     * upload name is the current millisecond count plus ".jpg", for example 1700000000000.jpg.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (resultCode == Activity.RESULT_OK) {
            BitmapUtil bitmapUtil = new BitmapUtil();
            Log.i("zouj","----onActivityResult--" + requestCode);
            switch (requestCode) {
                case CAMERA_PERM:
                    // This branch uses origUri rather than data, because the capture intent was
                    // told where to write the file.
                    String cUrlImages = bitmapUtil.prepareFile(origUri.getPath());
                    ZhiMaIdentityNetwork.authenticationUploadImg(imageType,System.currentTimeMillis() + ".jpg",cUrlImages);
                    break;
                case PHOTO_PERM:
                    // The picked content URI comes back in data and is turned into a file path
                    // before upload.
                    String pamerapath = PicPath.getPath(getActivity(), data.getData());
                    String pUrlImages = bitmapUtil.prepareFile(pamerapath);
                    ZhiMaIdentityNetwork.authenticationUploadImg(imageType,System.currentTimeMillis() + ".jpg",pUrlImages);
                    break;
            }
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Passes the result to EasyPermissions, which then calls the @AfterPermissionGranted
        // method when CAMERA_PERM is granted.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // origUri and imageType are restored before anything else so that a pending camera or
        // picker result can still be uploaded.
        if (savedInstanceState != null) {
            if (savedInstanceState.getParcelable("origUri") != null) {
                origUri = savedInstanceState.getParcelable("origUri");
            }
            if (savedInstanceState.getString("imageType") != null) {
                imageType = savedInstanceState.getString("imageType");
            }
        }
        // Registering with EventBus here pairs with unregistering in onDestroyView, so events
        // reach only a fragment whose view exists.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this, super.onCreateView(inflater, container, savedInstanceState));
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("origUri", origUri);
        outState.putString("imageType", imageType);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        ButterKnife.unbind(this);
    }

    /**
     * Each photo row first records its imageType and then opens the shared source popup. The name
     * and number rows open the input screen with the matching type code.
     */
    @OnClick({R.id.rl_identity_nickname, R.id.rl_identity_number, R.id.rl_identity_phone_front, R.id.rl_identity_phone_background, R.id.rl_identity_hand})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_identity_nickname:
                UIHelper.showIdentityInputContent(getContext(), IdentityInputContentFragment.IDENTITY_NAME);
                break;
            case R.id.rl_identity_number:
                UIHelper.showIdentityInputContent(getContext(),IdentityInputContentFragment.IDENTITY_NUMBER);
                break;
            case R.id.rl_identity_phone_front:
                imageType = "front";
                uploadPhoto();
                break;
            case R.id.rl_identity_phone_background:
                imageType = "reverse";
                uploadPhoto();
                break;
            case R.id.rl_identity_hand:
                imageType = "hand";
                uploadPhoto();
                break;
        }
    }

    @Override
    public void onUploadSucc(ImageEntity imageInfo) {
    }

    @Override
    public void onUploadFail(String msg) {
    }
    /**
     * 手机图片上传
     **/
    public void uploadPhoto() {
        // The list is cleared first so that repeated clicks don't add the labels to it again.
        windowInfos.clear();
        for (int i = 0; i < headpic.length; i++) {
            WindowInfo windowInfo = new WindowInfo();
            windowInfo.setContent(headpic[i]);
            windowInfos.add(windowInfo);
        }
        PoppuWindow(windowInfos, "head");
        personalPopuWindow.OnSetTextClickListener(new GeneralClickListener() {
            @Override
            public void onGeneralClick(String type) {
                // Choices are matched by label text. Any option other than the first two does
                // nothing.
                if (type.equals(headpic[0])){
                    startTakePhotoByPermissions();
                }else if(type.equals(headpic[1])){
                    startImagePick();
                }
            }

            @Override
            public void onFollowClick(String type, String id) {

            }
        });
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(IdentityEntity event) {
        Log.i("zouj","onMessageEvent IdentityFragment" + event.getType());
        if (event.getType().equals(IDENTITY_INFORMATION)){
            updateMessage(event);
        }else if (event.getType().equals(UPLOAD_IMAGE)){
            ZhiMaIdentityNetwork.authenticationState();
        }else if (event.getType().equals(CARD_ID)){
            ZhiMaIdentityNetwork.authenticationState();
        }else if (event.getType().equals(NAME)){
            ZhiMaIdentityNetwork.authenticationState();
        }
    }
    public void updateMessage(IdentityEntity event) {
        Log.i("zouj","updateMessage name " +event.getTrue_name() +  "  cardId " + event.getIdentity_card()
                + "  frontImage " + event.getImg_front() + " " + event.getImg_hand() +"  " + event.getImg_reverse() );
        // The "filled in" text is shown only for a value that is non-empty and is neither the
        // literal "null" nor "0". For example, a name of "0" leaves the label as it was.
        if (!event.getTrue_name().isEmpty()&&!event.getTrue_name().equals("null")&&!event.getTrue_name().equals("0")){
            tvIdentityNickname.setText(getString(R.string.auther_fill_in));
        }
        if (!event.getIdentity_card().isEmpty()&&!event.getIdentity_card().equals("null")&&!event.getIdentity_card().equals("0")){
            tvIdentityNumber.setText(getString(R.string.auther_fill_in));
        }
        // A photo label switches to the uploaded text and blue colour only when its flag is
        // exactly "1". Any other value keeps the current text.
        if (event.getImg_front().equals("1")){
            tvIdentityPhoneFrontState.setText(getString(R.string.anchor_upload));
            tvIdentityPhoneFrontState.setTextColor(getResources().getColor(R.color.edit_blue_cursor));
        }
        if (event.getImg_reverse().equals("1")){
            tvIdentityPhoneBackgroundState.setText(getString(R.string.anchor_upload));
            tvIdentityPhoneBackgroundState.setTextColor(getResources().getColor(R.color.edit_blue_cursor));
        }
        if (event.getImg_hand().equals("1")){
            tvIdentityPhoneReverseState.setText(getString(R.string.anchor_upload));
            tvIdentityPhoneReverseState.setTextColor(getResources().getColor(R.color.edit_blue_cursor));
        }
    }
    public void PoppuWindow(List<WindowInfo> windowInfoList, String type) {
        personalPopuWindow = new PersonalPopuWindow(getActivity(), windowInfoList, type);
        // The popup is centred over the view R.id.identify found in the host activity.
        personalPopuWindow.showAtLocation((View) getActivity().findViewById(R.id.identify), Gravity.CENTER, 0, 0);
    }

    /**
     * 拍照（需相机权限）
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

    private void startTakePhoto() {
        String savePath = "";

        // savePath stays empty unless external storage is mounted. In that case the check below
        // shows a toast and returns.
        if (Environment.getExternalStorageState().
                equals(Environment.MEDIA_MOUNTED)) {
            savePath = Environment.getExternalStorageDirectory().
                    getAbsolutePath() + "/zb/Camera/";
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

        // The yyyyMMddHHmmss pattern gives 14 digits, so the name is "zb_", then 14 digits, then
        // ".jpg". Two shots within the same second get the same name.
        String timeStamp = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
        String fileName = "zb_" + timeStamp + ".jpg";
        File out = new File(savePath, fileName);
        Uri uri = Uri.fromFile(out);
        // origUri has to be stored before the camera launches, because onActivityResult and
        // onSaveInstanceState read it.
        origUri = uri;

        String path = savePath + fileName;//这是文件的路径
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera is told to write its output to the URI that MDAppUtils.shareUri builds for
        // the output file.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, MDAppUtils.shareUri(getActivity(), out));
        getActivity().startActivityForResult(intent, CAMERA_PERM);
    }
    /**
     * 图片选取
     *
     */
    private void startImagePick() {
        // Below API 19 the fragment uses ACTION_GET_CONTENT, and otherwise ACTION_PICK on external
        // images. Both are wrapped in a chooser, and their results return under PHOTO_PERM.
        if (Build.VERSION.SDK_INT < 19) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            getActivity().startActivityForResult(Intent.createChooser(intent, getActivity().getResources().getString(R.string.general_select_pic)), PHOTO_PERM);
        } else {
            Intent intent = new Intent(Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setType("image/*");
            getActivity().startActivityForResult(Intent.createChooser(intent, getActivity().getResources().getString(R.string.general_select_pic)), PHOTO_PERM);
        }
    }

}
