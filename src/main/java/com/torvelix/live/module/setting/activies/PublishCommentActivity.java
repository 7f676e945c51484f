/*
 * Lets the user write feedback, pick a feedback type and attach up to four pictures, then posts it
 * all to the user API. The text is mirrored into pcontent as it changes, the type comes back from
 * OpinionMoldActivity, and pictures come back from CommentPhotoActivity from either the album or
 * the camera. publishPicList drives the picture grid and keeps an add entry at index 0, while
 * uploadPicList holds the same pictures without that entry. On publish, getFile turns
 * uploadPicList into multipart parts for publishComment, or the text goes alone when no picture
 * was chosen. count tracks attached pictures and drives the picNum label and the picker's
 * remaining limit of 4 minus count.
 */
package com.torvelix.live.module.setting.activies;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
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

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dordedor.dzmlive.R;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.torvelix.live.api.DataManager;
import com.torvelix.live.api.network.RxHelper;
import com.torvelix.live.api.network.subscriber.BaseRxSubscriber;
import com.torvelix.live.model.entity.ActionPhotoBean;
import com.torvelix.live.ui.base.BaseActivity;
import com.torvelix.live.ui.dialog.DialogChoosePic;
import com.torvelix.live.utils.GlideImageLoaderNew;
import com.torvelix.live.utils.core.ToastUtil;
import com.torvelix.live.widgets.LoginLoadingDialog;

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

public class PublishCommentActivity extends BaseActivity {

    @Bind(R.id.iv_title_left)
    ImageView ivTitleLeft;
    @Bind(R.id.tv_title_center)
    TextView tvTitleCenter;
    @Bind(R.id.publish_tv)
    TextView publishTv;
    @Bind(R.id.re1_1)
    RelativeLayout re11;
    @Bind(R.id.to_icon_iv)
    ImageView toIconIv;
    @Bind(R.id.choose_type)
    TextView chooseType;
    @Bind(R.id.rel_1)
    RelativeLayout rel1;
    @Bind(com.lj.open.R.id.line1)
    TextView line1;
    @Bind(R.id.add_hint_tv)
    TextView addHintTv;
    @Bind(R.id.choose_comment_pic_recy)
    RecyclerView chooseCommentPicRecy;
    @Bind(R.id.line2)
    TextView line2;
    @Bind(R.id.content_edit)
    EditText contentEdit;
    @Bind(R.id.choose_comment_type_rel)
    RelativeLayout chooseCommentTypeRel;
    @Bind(R.id.pic_num)
    TextView picNum;
    private List<ActionPhotoBean> mList = new ArrayList<>();
    /**
     * Read from the launching intent in initview, falling back to 0 when the extra is absent.
     */
    private int mid;
    private Double longitude;
    private Double latitude;
    private PublishCommentAdapter mAdapter;
    private DialogChoosePic dialogPic;
    //定义图片选择器
    private ImagePicker imagePicker;
    /**
     * Passed to CommentPhotoActivity as the IMAGES extra when the album is opened.
     */
    private List<ImageItem> choosePicList=new ArrayList<>();
    /**
     * Backing list of the picture grid; getData puts an empty ImageItem with mimeType "1" at index
     * 0 as the add entry, so real pictures start at index 1.
     */
    private List<ImageItem> publishPicList=new ArrayList<>();
    private CompositeSubscription compositeSubscription;///注册管理类
    /**
     * Number of attached pictures, from 0 to 4; the add click refuses at 4, and the picker limit
     * is set to 4 minus this value.
     */
    private int count=0;
    private boolean isHaveImage;
    private int ptype=1;
    /**
     * Latest text of contentEdit, set on every change; it stays null until the user types, which
     * TextUtils.isEmpty treats as empty.
     */
    private String pcontent;
    /**
     * Sent as 0 or 1. It is 1 when uploadPicList holds at least one image at publish time, and 0
     * otherwise.
     */
    private int isattachment=0;
    /**
     * Set only from the 311 result; publishComment refuses to send while it is empty.
     */
    private String feedback_type;//意见类型
    private int clienttype = 2;
    public LoginLoadingDialog loginLoadingDialog;
    private int version;//版本号
    /**
     * Pictures that will be sent; rebuilt after each pick as publishPicList minus its add entry,
     * and trimmed on delete.
     */
    private List<ImageItem> uploadPicList=new ArrayList<>();
    /**
     * Multipart parts built by getFile; cleared and reused across publish taps.
     */
    private List<MultipartBody.Part> list;

    /**
     * Builds an intent with no extras, so initview falls back to 0 for mid and the coordinates.
     */
    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, PublishCommentActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_publish_comment_layout);
        ButterKnife.bind(this);

        imagePicker = ImagePicker.getInstance();
        // The picker starts with a limit of 4; later picks and deletes lower or raise it to 4
        // minus count.
        imagePicker.setSelectLimit(4);    //选中数量限制
        imagePicker.setImageLoader(new GlideImageLoaderNew());   //设置图片加载器
        //图片的话不显示拍照图片
        imagePicker.setShowCamera(false);
        initview();


        version = getVersion();
    }

    /**
     * Returns the installed package's versionCode, or -1 if the package manager cannot find this
     * package.
     */
    public int getVersion(){
        PackageManager pm=this.getPackageManager();
        PackageInfo pi=null;
        int versionCode= -1;

        try {
            pi = pm.getPackageInfo(this.getPackageName(), 0);
            versionCode=pi.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }
    private void initview() {
        Intent inetnt = getIntent();
        if (inetnt !=null){
            mid = inetnt.getIntExtra("mid",0);
            longitude= inetnt.getDoubleExtra("Longitude",0);
            latitude= inetnt.getDoubleExtra("Latitude",0);
        }
        // Only onTextChanged does any work: it copies the whole current text into pcontent, so the
        // publish click reads the latest input without querying the view.
        contentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
               pcontent=s.toString();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        //适配器
        mAdapter = new PublishCommentAdapter(publishPicList,getApplicationContext());
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(),4);
        chooseCommentPicRecy.setLayoutManager(gridLayoutManager);
        chooseCommentPicRecy.setAdapter(mAdapter);
        // Only child clicks inside grid items are handled: the add and pick icons open the source
        // dialog, and the delete icon removes a picture.
        chooseCommentPicRecy.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.pic_choose_iv:
                    case R.id.add_iv:
                        // Checked before the dialog is built, so at count 4 no picker opens; at
                        // count 3 the dialog still opens and the picker allows 4-3 = 1 more.
                        if (count==4) {
                            ToastUtil.showToast("最多可以上传4张图片");
                            return;
                        }
                        dialogPic = new DialogChoosePic(PublishCommentActivity.this, count,1);
                        dialogPic.setOnDialogBtnClickListener(new DialogChoosePic.dialogBtnclick() {
                            @Override
                            public void onClick(int Type) {
                                switch (Type) {
                                    case 1://拍照
                                        //开启拍照
                                        ImagePicker.getInstance().setSelectLimit(1);
                                        Intent intent = new Intent(getApplicationContext(), CommentPhotoActivity.class);
                                        intent.putExtra("TAKE",true);
                                        // Request code 300 marks a camera result and 100 an album
                                        // result; onActivityResult branches on these codes.
                                        startActivityForResult(intent,300);
                                        dialogPic.dismiss();
                                        break;
                                    case 2://相册

                                        Intent intentPhoto = new Intent(getApplicationContext(), CommentPhotoActivity.class);
                                        intentPhoto.putExtra("IMAGES", (Serializable)choosePicList);
                                        startActivityForResult(intentPhoto, 100);
                                        dialogPic.dismiss();
                                        break;

                                    case 3://取消
                                        dialogPic.dismiss();
                                        break;
                                    default:
                                        break;
                                }
                            }
                        });
                        dialogPic.show();
                        break;
                    case R.id.delete_iv:
                    mAdapter.removeImage(position);
                    // The upload list is the grid without its add entry at index 0.
                    uploadPicList.remove(position - 1);
                        // Example: with 3 pictures, a delete leaves count 2, the label "2/4" and a
                        // picker limit of 2.
                        count=count-1;
                        picNum.setText(count + "/4");
                        imagePicker.setSelectLimit(4-count);
                        picNum.setText(count + "/4");
                        break;
                    default:
                        break;
                }
            }

        });
        // Runs after the adapter is attached, so the add entry is in the grid before any picture
        // is chosen.
        getData();
    }
    private void getData() {
        if(publishPicList.size()<4){
            ImageItem bean=new ImageItem();
            bean.mimeType="1";
            // Inserted at index 0 so the add entry leads the grid and pictures appended later
            // follow it.
            publishPicList.add(0,bean);

        }
        mAdapter.setData(publishPicList);
        mAdapter.notifyDataSetChanged();
        //用于索引显示选择按钮
            isHaveImage = true;



    }

    /**
     * A null Medialist selects the text-only endpoint, otherwise the multipart endpoint; both send
     * the same parameter map.
     */
    private void publishComment(List<MultipartBody.Part> Medialist) {
        if(uploadPicList.size()>=1){
            isattachment=1;
        }else{
            isattachment=0;
        }
        // Checked before any dialog or request starts, so a missing type only shows a toast and
        // the user can tap publish again.
        if (TextUtils.isEmpty(feedback_type)){
            ToastUtil.showToast("请选择问题类型");
        }else{
            // Not cancellable; it is closed in both the success and failure callbacks, and again
            // in onDestroy.
            startProgressDialog(false);
            Map<String, Object> parsms = new HashMap<>();
            parsms.put("content", pcontent);
            parsms.put("version", version);
            parsms.put("clienttype", clienttype);
            parsms.put("isattachment", isattachment);
            parsms.put("feedback_type", feedback_type);
            Log.d("gbl", "params ----- pcontent = ="+pcontent+",version = ="+version+",clienttype = ="+clienttype+",isattachment = ="+isattachment+
                    ",feedback_type == "+feedback_type);

            if (Medialist!=null){
                // The subscription goes into compositeSubscription so onDestroy can stop it; on
                // success the screen finishes, and on failure it stays open for another try.
                addSubscribe(DataManager.getInstance().getUserApi().getCommentMap(parsms, Medialist)
                        .compose(RxHelper.defaultHandleResult())
                        .subscribe(new BaseRxSubscriber<String>() {
                            @Override
                            protected void onSucc(String data) {
                                stopProgressDialog();
                                ToastUtil.showToast("发布成功");
                                finish();
                            }


                            @Override
                            protected void onFail(String msg) {
                                stopProgressDialog();
                                ToastUtil.showToast(msg);

                            }
                        }));
            }else{
                addSubscribe(DataManager.getInstance().getUserApi().getCommentNoPic(parsms)
                        .compose(RxHelper.defaultHandleResult())
                        .subscribe(new BaseRxSubscriber<String>() {
                            @Override
                            protected void onSucc(String data) {
                                stopProgressDialog();
                                ToastUtil.showToast("发布成功");
                                finish();
                            }


                            @Override
                            protected void onFail(String msg) {
                                stopProgressDialog();
                                ToastUtil.showToast(msg);

                            }
                        }));
            }

        }

    }


    /**
     * Bound by the binder to four views; the switch picks the action by the clicked view's id.
     */
    @OnClick({R.id.publish_tv,R.id.iv_title_left, R.id.choose_comment_type_rel,R.id.rel_1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.publish_tv://发布
                // Content is required first. A non-empty uploadPicList then goes through getFile,
                // while an empty one publishes text only; the type check lives inside
                // publishComment.
                if(!TextUtils.isEmpty(pcontent)){
                    if(uploadPicList!=null&&uploadPicList.size()>0){
                        getFile();
                       
                    }else if(uploadPicList!=null&&uploadPicList.size()==0){
                        publishComment(null);
                    }
                }else{
                    ToastUtil.showToast("请输入意见内容");
                }

                break;
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.choose_comment_type_rel://选择意见类型
                // The result comes back with request code 311 and a content extra that becomes
                // feedback_type.
                Intent intent=new Intent(getApplicationContext(), OpinionMoldActivity.class);
                startActivityForResult(intent,311);
                break;
        }
    }
    
    
    /**
     * Each picture path becomes an application/octet-stream file part named image plus its index,
     * carrying the file's own name; two pictures give image0 and image1.
     */
    private void getFile() {
        // Clearing an existing list keeps parts from an earlier publish attempt from being sent
        // again.
        if (list!=null&&list.size()>0){
            list.clear();
        }else{
            list=new ArrayList<>();
        }

        if(uploadPicList!=null&&uploadPicList.size()>0){
            for(int i = 0; i<uploadPicList.size(); i++){
                String path=uploadPicList.get(i).path;
                File file= new File(path);
                RequestBody requestFile=RequestBody.create(MediaType.parse("application/octet-stream"), file);
                MultipartBody.Part body = MultipartBody.Part.createFormData("image"+i, file.getName(), requestFile);
                list.add(body);


            }
            // Reached only when at least one picture exists, so publishComment gets a non-null
            // list here and uses the multipart request.
            publishComment(list);
        }


    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picture results are handled only with result code 1004; the type result at 311 is
        // checked separately below.
        if(resultCode == 1004){
            List<ImageItem>imageTempList=new ArrayList<>();
            if (data != null && requestCode == 100) {

                if(imageTempList!=null&&imageTempList.size()>0){
                    imageTempList.clear();
                }
                // Selected items come back under extra_result_items.
                imageTempList = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                //图数据加入list
                mAdapter.addImageList(publishPicList.size(),imageTempList);
                int imageCount=imageTempList.size();
                // Example: count 1 plus two new pictures gives count 3 and a picker limit of 1.
                count += imageCount;
                //用于索引显示选择按钮
                picNum.setText(count + "/4");
                imagePicker.setSelectLimit(4-count);
                isHaveImage = true;
                if(uploadPicList!=null&&uploadPicList.size()>0){
                    uploadPicList.clear();
                }
                // Copied from publishPicList after the append, then index 0, the add entry, is
                // dropped, so the size equals the real pictures shown in picNum.
                uploadPicList.addAll(publishPicList);
                uploadPicList.remove(0);
                picNum.setText(uploadPicList.size()+"/4");

            }

            else if(data != null && requestCode == 300){
                if(imageTempList!=null&&imageTempList.size()>0){
                    imageTempList.clear();
                }

                imageTempList = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                mAdapter.addImageList(publishPicList.size(),imageTempList);
                if(uploadPicList!=null&&uploadPicList.size()>0){
                    uploadPicList.clear();
                }

                uploadPicList.addAll(publishPicList);
                uploadPicList.remove(0);
                picNum.setText(uploadPicList.size()+"/4");
                // The camera path adds one picture, so count grows by exactly 1 and the limit
                // drops with it.
                count += 1;
                picNum.setText(count + "/4");
                imagePicker.setSelectLimit(4-count);
                //用于索引显示选择按钮
                isHaveImage = true;
            }else if(data == null && requestCode == 300){
                // A camera visit that returned no data restores the limit of 4-count that was
                // narrowed to 1 before launch.
                imagePicker.setSelectLimit(4-count);
            }

        }
        // Not nested under the 1004 check, so a type result is accepted with any result code as
        // long as data is present.
        if (requestCode==311&&data!=null){
            feedback_type = data.getStringExtra("content");
            chooseType.setText(feedback_type);
        }

        // Covers a cancelled camera visit. It arrives with RESULT_CANCELED and skips the 1004
        // block, so the limit narrowed to 1 goes back to 4 minus count.
        if(resultCode==RESULT_CANCELED&&requestCode==300&&data==null){
            Log.d("gbl", "requestCode---------------");
            imagePicker.setSelectLimit(4-count);
        }
    }

    @Override
    protected void onDestroy() {
        // Subscriptions are cancelled first, so a late response cannot run its callbacks on a
        // destroyed screen.
        unSubscribe();
        stopProgressDialog();
        super.onDestroy();
        if(dialogPic!=null){
            dialogPic=null;
        }
        // Unbinding nulls the bound view fields, so nothing may touch them after this point.
        ButterKnife.unbind(this);
    }

    /**
     * Created on first use and again after unSubscribe nulls it, because an unsubscribed
     * CompositeSubscription cancels anything added to it afterwards.
     */
    public void addSubscribe(Subscription subscription) {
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

    /**
     * Shows a new dialog only when none is open, so repeated publish taps don't stack dialogs;
     * canCancel only takes effect when a new dialog is created.
     */
    public void startProgressDialog(boolean canCancel) {
        if (loginLoadingDialog == null) {
            loginLoadingDialog = new LoginLoadingDialog(this, "正在发布中", canCancel);
            loginLoadingDialog.show();
        }
    }

    /**
     * Nulling the field lets the next startProgressDialog create a fresh dialog.
     */
    public void stopProgressDialog() {
        if (loginLoadingDialog != null) {
            loginLoadingDialog.close();
            loginLoadingDialog = null;
        }
    }
}
