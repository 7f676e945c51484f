package com.torvelix.live.api.network;

import com.torvelix.live.api.network.exception.ApiException;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Compose helpers for the service calls: the request runs on the io scheduler and the result is
 * delivered on the main thread.
 */
public class RxHelper {
    /**
     * 服务器成功返回码
     */
    public static final int SUCCESS_CODE = 0;

    /**
     * Unwraps BaseResponse: code 0 emits data (may be null), any other code becomes an
     * ApiException carrying the server's code and msg.
     */
    public static <T> Observable.Transformer<BaseResponse<T>, T> defaultHandleResult() {
        return new Observable.Transformer<BaseResponse<T>, T>() {
            @Override
            public Observable<T> call(Observable<BaseResponse<T>> upstream) {
                return upstream.flatMap(new Func1<BaseResponse<T>, Observable<T>>() {
                    @Override
                    public Observable<T> call(BaseResponse<T> response) {
                        if (response.getCode() == SUCCESS_CODE) {
                            return Observable.just(response.getData());
                        }
                        return Observable.error(new ApiException(response.getCode(), response.getMsg()));
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /**
     * Schedulers only: work on io, results on the main thread.
     */
    public static <T> Observable.Transformer<T, T> rxSchedulerHelper() {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> upstream) {
                return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            }
        };
    }
}
