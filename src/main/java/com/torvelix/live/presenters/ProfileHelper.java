/*
 * Fetches the signed-in user's profile, stores it in UserModel and its cache, and broadcasts it
 * app-wide as a UserEvent on the default EventBus. loadMyProfile does the fetch and caching and is
 * package-visible, so other helpers can chain on it. getMyProfile adds thread scheduling, the
 * event post and a toast on failure.
 */
package com.torvelix.live.presenters;

import com.torvelix.live.api.network.BaseResponse;
import com.torvelix.live.api.network.RetrofitHelper;
import com.torvelix.live.api.network.RxHelper;
import com.torvelix.live.api.network.subscriber.BaseRxSubscriber;
import com.torvelix.live.event.UserEvent;
import com.torvelix.live.model.UserModel;
import com.torvelix.live.model.entity.UserEntity;
import com.torvelix.live.utils.core.ToastUtil;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.functions.Func1;

/**
 * desription :个人资料的公共函数封装
 */
public class ProfileHelper {



    public static void getMyProfile() {
        // The subscription is not added to any presenter, so no onDestory cancels it.
        loadMyProfile().compose(RxHelper.<UserEntity>rxSchedulerHelper())
                .subscribe(new BaseRxSubscriber<UserEntity>() {
                    @Override
                    protected void onSucc(UserEntity userEntity) {
                        // Listeners receive the user inside an event with code 0 and an empty
                        // message.
                        EventBus.getDefault().post(new UserEvent(0, "", userEntity));

                    }

                    @Override
                    protected void onFail(String msg) {
                        ToastUtil.showToast(msg);
                    }
                });
    }

    /**
     * 获取用户信息并写入缓存；LoginHelper 登录成功后也用它
     */
    static Observable<UserEntity> loadMyProfile() {
        return RetrofitHelper.getInstance().getUserApi()
                .getMyInfo()
                .map(new Func1<BaseResponse<UserEntity>, UserEntity>() {
                    @Override
                    public UserEntity call(BaseResponse<UserEntity> userEntityBaseResult) {
                        UserEntity userEntity = userEntityBaseResult.data;
                        // A response with no data becomes an error, so subscribers get onFail
                        // instead of a null user, and the cache is left untouched.
                        if (userEntity == null) {
                            throw new IllegalStateException("user info is empty");
                        }
                        // The model is updated before the cache write, so the cache stores this
                        // user.
                        UserModel.getInstance().setUserInfo(userEntity);
                        UserModel.getInstance().writeToCache();
                        return userEntity;
                    }
                });
    }




}
