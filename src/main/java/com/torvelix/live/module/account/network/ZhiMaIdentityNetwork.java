/*
 * Static requests for the identity-verification flow. Each calls IdentityApi through
 * RetrofitHelper, unwraps the reply with RxHelper.defaultHandleResult, and reports by toast, log
 * or a post to the default EventBus. Most results travel as an IdentityEntity whose type tells
 * listeners which step finished. initZhiMa sets "0", zhimiQuery sets "1" or "2", and the edit and
 * upload calls use IdentityFragment constants. Both submit calls chain into getCertifyState, which
 * posts the returned IdentityStateInfo itself. The class extends MDPresenter, and onDestory calls
 * its unSubscribe; the static methods subscribe directly.
 */
package com.torvelix.live.module.account.network;

import android.app.Activity;
import android.util.Log;

import com.torvelix.live.api.network.RetrofitHelper;
import com.torvelix.live.api.network.RxHelper;
import com.torvelix.live.api.network.subscriber.BaseRxSubscriber;
import com.torvelix.live.api.remote.IdentityApi;
import com.torvelix.live.model.entity.IdentityEntity;
import com.torvelix.live.model.entity.IdentityStateInfo;
import com.torvelix.live.module.account.fragments.IdentityFragment;
import com.torvelix.live.presenters.MDPresenter;
import com.torvelix.live.utils.core.ToastUtil;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import rx.schedulers.Schedulers;

public class ZhiMaIdentityNetwork extends MDPresenter {

    @Override
    public void onDestory() {
        unSubscribe();
    }
/*仅用于认证----开始认证身份时向后台初始化认证*/

    public static void initZhiMa() {
        // subscribeOn(Schedulers.io()) makes the request off the calling thread.
        RetrofitHelper.getInstance().getIdentityApi()
                .identityInit("android")
                .subscribeOn(Schedulers.io())
                .compose(RxHelper.<IdentityEntity>defaultHandleResult())
                .subscribe(new BaseRxSubscriber<IdentityEntity>() {

                    @Override
                    protected void onSucc(IdentityEntity identityEntity) {
                        Log.i("ZhiMa", "success" + identityEntity.getAppid() + "   " + identityEntity.getBiz_no() + "   " + identityEntity.getUrl());
                        // The server's entity, with its appid, biz_no and url, is posted as it
                        // came, tagged "0" so listeners can tell it from the query results.
                        identityEntity.setType("0");
                        EventBus.getDefault().post(identityEntity);
                    }

                    @Override
                    protected void onFail(String msg) {
                        // Failure is only logged and nothing is posted, so a listener waiting for
                        // type "0" receives no event.
                        Log.i("ZhiMa", "fail" + msg);

                    }

                });
    }

    /**
     * @param bizNo
     * @function  后台查询芝麻认证结果
     **/
    public static void zhimiQuery(String bizNo) {
        IdentityApi identityApi = RetrofitHelper.getInstance().getIdentityApi();
        // Either outcome posts a newly created entity rather than the server string. Type "1"
        // marks success and "2" marks failure.
        identityApi.identityQuery(bizNo)
                .subscribeOn(Schedulers.io())
                .compose(RxHelper.<String>defaultHandleResult())
                .subscribe(new BaseRxSubscriber<String>() {
                    @Override
                    protected void onSucc(String s) {
                        Log.i("ZhiMa", "success--------zhimiidentity_query" + s);
                        IdentityEntity identityEntity = new IdentityEntity();
                        identityEntity.setType("1");
                        EventBus.getDefault().post(identityEntity);
                    }

                    @Override
                    protected void onFail(String msg) {
                        Log.i("ZhiMa", "fail" + msg);
                        IdentityEntity identityEntity = new IdentityEntity();
                        identityEntity.setType("2");
                        EventBus.getDefault().post(identityEntity);
                    }
                });
    }

    /**
     * @function 获取用户状态
     **/
    public static void authenticationState() {
        // On success, the server's entity is posted with type IDENTITY_INFORMATION. Failure is
        // only logged.
        RetrofitHelper.getInstance().getIdentityApi()
                .authenticationState("")
                .subscribeOn(Schedulers.io())
                .compose(RxHelper.<IdentityEntity>defaultHandleResult())
                .subscribe(new BaseRxSubscriber<IdentityEntity>() {

                    @Override
                    protected void onSucc(IdentityEntity identityEntity) {
                        identityEntity.setType(IdentityFragment.IDENTITY_INFORMATION);
                        EventBus.getDefault().post(identityEntity);
                        Log.i("Certify", "success--------authenticationState");
                    }

                    @Override
                    protected void onFail(String msg) {
                        Log.i("Certify", "fail" + msg);

                    }

                });
    }

    /**
     * @param trueName
     * @function 修改用户的用户姓名
     **/
    public static void authenticationModifyName(String trueName) {
        IdentityApi identityApi = RetrofitHelper.getInstance().getIdentityApi();
        // On success this shows a toast and posts a new entity typed NAME. On failure it toasts
        // the server message and posts no event.
        identityApi.authenticationModifyName(trueName)
                .subscribeOn(Schedulers.io())
                .compose(RxHelper.<String>defaultHandleResult())
                .subscribe(new BaseRxSubscriber<String>() {
                    @Override
                    protected void onSucc(String s) {
                        Log.i("ZhiMa", "success--------authenticationState");
                        ToastUtil.showToast("姓名修改成功");
                        IdentityEntity identityEntity = new IdentityEntity();
                        identityEntity.setType(IdentityFragment.NAME);
                        EventBus.getDefault().post(identityEntity);
                    }

                    @Override
                    protected void onFail(String msg) {
                        Log.i("ZhiMa", "fail" + msg);
                        ToastUtil.showToast(msg);
                    }
                });
    }


    /**
     * @param cardId
     * @function 修改用户的身份证号码
     **/
    public static void authenticationModifyCardId(String cardId) {
        IdentityApi identityApi = RetrofitHelper.getInstance().getIdentityApi();
        // Same pattern as the name change, but the success entity is typed CARD_ID.
        identityApi.authenticationModifyCardId(cardId)
                .subscribeOn(Schedulers.io())
                .compose(RxHelper.<String>defaultHandleResult())
                .subscribe(new BaseRxSubscriber<String>() {
                    @Override
                    protected void onSucc(String s) {
                        Log.i("ZhiMa", "success--------authenticationState");
                        ToastUtil.showToast("身份证号码修改成功");
                        IdentityEntity identityEntity = new IdentityEntity();
                        identityEntity.setType(IdentityFragment.CARD_ID);
                        EventBus.getDefault().post(identityEntity);
                    }

                    @Override
                    protected void onFail(String msg) {
                        Log.i("ZhiMa", "fail" + msg);
                        ToastUtil.showToast(msg);

                    }
                });
    }

    /**
     * @param type
     * @param fileName
     * @param imagePath
     * @function  修改用户身份证图片
     **/
    public static void authenticationUploadImg(String type, String fileName, String imagePath) {
        // Builds the same single image part as the background upload. The type string is sent as a
        // separate argument. This call and the ones below set no subscribeOn of their own.
        File file = new File(imagePath);//imagePath 图片地址
        RequestBody requestFile = RequestBody.create(MediaType.parse("application/otcet-stream"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("image.jpg", fileName, requestFile);//"image.jpg"后台接收图片流的参数名
        IdentityApi identityApi = RetrofitHelper.getInstance().getIdentityApi();
        identityApi.authenticationModifyIma(type, body)
                .compose(RxHelper.<String>defaultHandleResult())
                .subscribe(new BaseRxSubscriber<String>() {
                    @Override
                    protected void onSucc(String imageEntity) {
                        Log.i("Certify", "---uploadImage");
                        ToastUtil.showToast("图片上传成功");
                        IdentityEntity identityEntity = new IdentityEntity();
                        identityEntity.setType(IdentityFragment.UPLOAD_IMAGE);
                        EventBus.getDefault().post(identityEntity);
                    }

                    @Override
                    protected void onFail(String msg) {
                        // Failure shows a toast only, so no UPLOAD_IMAGE event follows.
                        ToastUtil.showToast("图片上传失败");
                    }
                });
    }

    /**
     * @param activity
     * @function   将用户的信息提交到总后台
     **/
    public static void authenticationSubmit(final Activity activity) {
        // activity is final so the success callback can close it. On success, the state refresh
        // starts before finish, and its IdentityStateInfo is posted on the EventBus whether or not
        // the activity is still open.
        IdentityApi identityApi = RetrofitHelper.getInstance().getIdentityApi();
        identityApi.authenticationSubmit()
                .compose(RxHelper.<String>defaultHandleResult())
                .subscribe(new BaseRxSubscriber<String>() {
                    @Override
                    protected void onSucc(String imageEntity) {
                        Log.i("Certify", "---uploadImage");
                        getCertifyState();

                        ToastUtil.showToast("提交成功");
                        activity.finish();
                    }

                    @Override
                    protected void onFail(String msg) {
                        // On failure the activity stays open and shows the server message.
                        ToastUtil.showToast(msg);
                    }
                });
    }


    /**
     * @function    将用户的信息提交到总后台-------修改个人信息,然后申请认证接口
     **/
    public static void authenticationSubmitAptitude() {
        IdentityApi identityApi = RetrofitHelper.getInstance().getIdentityApi();
        // The state is refreshed after both success and failure, so listeners receive the current
        // state either way.
        identityApi.authenticationSubmitAptitude()
                .compose(RxHelper.<String>defaultHandleResult())
                .subscribe(new BaseRxSubscriber<String>() {
                    @Override
                    protected void onSucc(String imageEntity) {
                        Log.i("Certify", "---uploadImage");
                        ToastUtil.showToast("提交成功");
                        getCertifyState();
                    }

                    @Override
                    protected void onFail(String msg) {
                        ToastUtil.showToast("提交失败");
                        getCertifyState();
                    }
                });
    }


    /**
     * @function 查询当前认证状态
     **/
    public static void getCertifyState() {
        IdentityApi identityApi = RetrofitHelper.getInstance().getIdentityApi();
        // The result is posted as an IdentityStateInfo, not an IdentityEntity, so subscribers need
        // a handler for that type. Failure only shows the same toast text as a failed aptitude
        // submit.
        identityApi.getUserState()
                .compose(RxHelper.<IdentityStateInfo>defaultHandleResult())
                .subscribe(new BaseRxSubscriber<IdentityStateInfo>() {
                    @Override
                    protected void onSucc(IdentityStateInfo imageEntity) {
                        Log.i("ZhiMa", "--getCertifyState-----uploadImage---");
                        EventBus.getDefault().post(imageEntity);
                    }

                    @Override
                    protected void onFail(String msg) {
                        ToastUtil.showToast("提交失败");
                    }
                });
    }

}
