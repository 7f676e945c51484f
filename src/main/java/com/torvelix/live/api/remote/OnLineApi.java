/*
 * Fetches one page of InviteOnlineBean entries around a position. page, pagesize, longitude and
 * latitude are all String fields, so the caller formats the coordinates, and a null value is
 * omitted.
 */
package com.torvelix.live.api.remote;

import com.torvelix.live.api.network.BaseResponse;
import com.torvelix.live.model.entity.InviteOnlineBean;

import java.util.ArrayList;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface OnLineApi {

    @FormUrlEncoded
    @POST("user/get_MIBO_list")
    Observable<BaseResponse<ArrayList<InviteOnlineBean>>> getOnLineList(
            @Field("page") String page,
            @Field("pagesize") String pageSize,
            @Field("longitude") String longitude,
            @Field("latitude") String latitude);
}
