/*
 * Static helpers that send a background media change for the user to the user API and report the
 * outcome by toast and by a UserEvent on the default EventBus. Each call builds a map with ptype
 * and mediaurl, sends it through RetrofitHelper's UserApi, and unwraps it with
 * RxHelper.defaultHandleResult. The image call posts code 200 only on success. The audio and video
 * calls post code 264 on both success and failure, so listeners hear from those two either way. No
 * state is kept between calls.
 */
package com.torvelix.live.module.account.network;

import com.torvelix.live.api.network.RetrofitHelper;
import com.torvelix.live.api.network.RxHelper;
import com.torvelix.live.api.network.subscriber.BaseRxSubscriber;
import com.torvelix.live.api.remote.UserApi;
import com.torvelix.live.event.UserEvent;
import com.torvelix.live.model.entity.BackgroundImgEntity;
import com.torvelix.live.utils.core.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class AnchorMainNetwork {

    //更改圖片
    public static final int TYPE_PICTURE = 0;
    //更改音頻
    public static final int TYPE_AUDIO = 1;
    //更改視頻
    public static final int TYPE_VIDEO = 2;

    /**
     * @param attachtype
     * @param fileName
     * @param imagePath
     * @param mObject
     * @function 上传背景图片
     **/
    public static void upateAnchorBg(int attachtype, String fileName, String imagePath, String mObject) {
        // Here ptype takes the attachtype argument as passed, while the audio and video methods
        // write fixed constants instead.
        Map<String, Object> parsms = new HashMap<>();
        parsms.put("ptype", attachtype);
        parsms.put("mediaurl", mObject);
        List<MultipartBody.Part> list = new ArrayList<>();
        // RequestBody.create with a File reads the file only when the body is written during the
        // request, not at this line.
        File file = new File(imagePath);//imagePath 图片地址
        RequestBody requestFile = RequestBody.create(MediaType.parse("application/otcet-stream"), file);
        // fileName becomes the filename in the part's Content-Disposition header, separate from
        // the form field name.
        MultipartBody.Part body = MultipartBody.Part.createFormData("image.jpg", fileName, requestFile);//"image.jpg"后台接收图片流的参数名
        list.add(body);
        UserApi userApi = RetrofitHelper.getInstance().getUserApi();
        // The map and a one-element part list go to the same endpoint that the video upload uses.
        userApi.updataMebackimgMap(parsms, list)
                .compose(RxHelper.<BackgroundImgEntity>defaultHandleResult())
                .subscribe(new BaseRxSubscriber<BackgroundImgEntity>() {
                    @Override
                    protected void onSucc(BackgroundImgEntity strings) {
                        ToastUtil.showToast("图片上传成功");
                        // Code 200 is posted only here; a failure produces a toast and no event.
                        EventBus.getDefault().post(new UserEvent(200,"",null));
                    }

                    @Override
                    protected void onFail(String msg) {
                        ToastUtil.showToast("图片上传失败" + msg);
                    }
                });
    }

    /**
     * @param attachtype
     * @param mObject
     * @function 上传背景音频
     **/
    public static void upateAnchorBgAudio(int attachtype, String mObject) {
        Map<String, Object> parsms = new HashMap<>();
        // attachtype is not used: ptype is always TYPE_AUDIO (1). No file part is sent, only the
        // map through updataMebackimg.
        parsms.put("ptype", AnchorMainNetwork.TYPE_AUDIO);
        parsms.put("mediaurl", mObject);
        UserApi userApi = RetrofitHelper.getInstance().getUserApi();
        userApi.updataMebackimg(parsms)
                .compose(RxHelper.<BackgroundImgEntity>defaultHandleResult())
                .subscribe(new BaseRxSubscriber<BackgroundImgEntity>() {
                    @Override
                    protected void onSucc(BackgroundImgEntity strings) {
                        ToastUtil.showToast("上传音频成功");
                        EventBus.getDefault().post(new UserEvent(264,"",null));
                    }

                    @Override
                    protected void onFail(String msg) {
                        ToastUtil.showToast("上传音频失败" + msg);
                        // Failure posts the same UserEvent 264 as success, so a listener cannot
                        // tell the two outcomes apart from the event alone.
                        EventBus.getDefault().post(new UserEvent(264,"",null));
                    }
                });
    }

    /**
     * @param attachtype
     * @param mObject
     * @function 上传背景视频
     **/
    public static void upateAnchorBgVideo(int attachtype, String mObject, List<MultipartBody.Part> list) {
        Map<String, Object> parsms = new HashMap<>();
        // ptype is fixed to TYPE_VIDEO (2). The caller builds the multipart list, and it is passed
        // on unchanged.
        parsms.put("ptype", AnchorMainNetwork.TYPE_VIDEO);
        parsms.put("mediaurl", mObject);
        UserApi userApi = RetrofitHelper.getInstance().getUserApi();
        userApi.updataMebackimgMap(parsms, list)
                .compose(RxHelper.<BackgroundImgEntity>defaultHandleResult())
                .subscribe(new BaseRxSubscriber<BackgroundImgEntity>() {
                    @Override
                    protected void onSucc(BackgroundImgEntity strings) {
                        ToastUtil.showToast("上传视频成功");
                        EventBus.getDefault().post(new UserEvent(264,"",null));
                    }

                    @Override
                    protected void onFail(String msg) {
                        ToastUtil.showToast("上传视频失败" + msg);
                        // As with audio, failure posts the same event as success, after the
                        // failure toast.
                        EventBus.getDefault().post(new UserEvent(264,"",null));
                    }
                });
    }
}
