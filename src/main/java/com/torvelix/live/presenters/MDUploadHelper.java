/*
 * Uploads a local image file to object storage with the OSS SDK, then registers the stored object
 * with the app server and reports the resulting ImageEntity to an UploadView. The endpoint, bucket
 * and credentials come from AppModel when the helper is built, and each upload creates a new OSS
 * client. The server call runs only inside the OSS success callback, so it happens after the
 * object is stored. OSS failures go straight to onUploadFail.
 */
package com.torvelix.live.presenters;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.torvelix.live.AppContext;
import com.torvelix.live.api.network.RetrofitHelper;
import com.torvelix.live.api.network.RxHelper;
import com.torvelix.live.api.network.subscriber.BaseRxSubscriber;
import com.torvelix.live.model.AppModel;
import com.torvelix.live.model.UserModel;
import com.torvelix.live.model.entity.AppEntity;
import com.torvelix.live.model.entity.ImageEntity;
import com.torvelix.live.presenters.viewinfaces.UploadView;
import com.orhanobut.logger.Logger;

public class MDUploadHelper extends MDPresenter {
    private UploadView mUploadView;
    private Context mContext;

    /**
     * Read once in the constructor and used by uploadImage without a null check, so AppModel must
     * already hold the OSS settings.
     */
    private AppEntity.OssInfo mOssInfo;

    public MDUploadHelper(UploadView uploadView) {
        this.mUploadView = uploadView;
        mOssInfo = AppModel.getInstance().getOssInfo();
    }

    public void uploadImage(String keyType, final String fileName, final String uploadType, String localFile) {
        OSSCredentialProvider credentialProvider = new OSSPlainTextAKSKCredentialProvider
                (mOssInfo.getAccessKeyId(), mOssInfo.getAccessKeySecret());
        OSS oss = new OSSClient(AppContext.getInstance(), mOssInfo.getEndPoint(), credentialProvider);
        // The object key is fileName followed by the current time in milliseconds; for example,
        // "img" at 12345 ms gives "img12345". A null or empty fileName leaves just the number. The
        // same key is sent to the server after the upload.
        final StringBuilder mfileName = new StringBuilder();
        if (null != fileName && !TextUtils.isEmpty(fileName)) {
            mfileName.append(fileName);
        }
        mfileName.append(System.currentTimeMillis());
        PutObjectRequest put = new PutObjectRequest(mOssInfo.getBuckey(), mfileName.toString(), localFile);
        // 进度参数
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {

            }
        });
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // Registers the stored key with the server. The first argument is fixed at "3",
                // and uploadType is passed through unchanged.
                addSubscribe(RetrofitHelper.getInstance().getUserApi().uploadPic("3", uploadType, mfileName.toString())
                        .compose(RxHelper.<ImageEntity>defaultHandleResult())
                        .subscribe(new BaseRxSubscriber<ImageEntity>() {
                            @Override
                            protected void onSucc(ImageEntity imageEntity) {
                                // Upload type "2" also saves the returned URL as the current
                                // user's avatar before the view is told.
                                if (uploadType.equals("2")){
                                    UserModel.getInstance().setAvatarUrl(imageEntity.getImageUrl());
                                }
                                if (mUploadView!=null){
                                    mUploadView.onUploadSucc(imageEntity);
                                }

                            }

                            @Override
                            protected void onFail(String msg) {
                                if (mUploadView!=null){
                                    mUploadView.onUploadFail(msg);
                                }
                            }
                        }));

            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {

                // Client and service exceptions are checked separately, so if both are present the
                // view gets onUploadFail twice.
                if (clientExcepion != null) {
                    clientExcepion.printStackTrace();
                    if (mUploadView!=null){
                        mUploadView.onUploadFail(clientExcepion.getMessage());
                    }
                }
                if (serviceException != null) {
                    if (mUploadView!=null){
                        mUploadView.onUploadFail(serviceException.getRawMessage());
                    }
                    Logger.e(serviceException.getErrorCode());
                    Logger.e(serviceException.getRequestId());
                    Logger.e(serviceException.getHostId());
                    Logger.e(serviceException.getRawMessage());
                }
            }
        });
    }


    /**
     * Cancels any pending server registration and clears the view. An OSS upload already running
     * is not stopped here; its later callbacks find the view null.
     */
    @Override
    public void onDestory() {
        unSubscribe();
        mUploadView = null;
    }
}
