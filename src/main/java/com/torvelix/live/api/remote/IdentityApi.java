/*
 * Retrofit declarations for real-name checks and anchor certification: init and query by biz_no,
 * status reads, then separate uploads of image, true name and ID number, followed by the submit
 * calls. The image call is multipart, with type in the URL query and the file sent as a part.
 */
package com.torvelix.live.api.remote;

import com.torvelix.live.api.network.BaseResponse;
import com.torvelix.live.model.entity.IdentityEntity;
import com.torvelix.live.model.entity.IdentityStateInfo;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

import rx.Observable;

public interface IdentityApi {
    /**
     * 实名认证初始化
     */
    @FormUrlEncoded
    @POST("user/zhima_init")
    Observable<BaseResponse<IdentityEntity>> identityInit(@Field("origin") String origin);

    /**
     * 实名认证查询
     */
    @FormUrlEncoded
    @POST("user/zhima_query")
    Observable<BaseResponse<String>> identityQuery(@Field("biz_no") String biz_no);

    /**
     * 主播认证状态
     */
    @FormUrlEncoded
    @POST("user/get_audit_status_port")
    Observable<BaseResponse<IdentityEntity>> authenticationState(@Field("m") String m);

    /**
     * Takes no parameters and returns IdentityStateInfo, unlike authenticationState, which sends m
     * and returns IdentityEntity.
     */
    @POST("user/get_certify_status_port")
    Observable<BaseResponse<IdentityStateInfo>> getUserState();

    /**
     * 提交主播认证资质
     */
    @Multipart
    @POST("user/audit_add_img_port")
    Observable<BaseResponse<String>> authenticationModifyIma(@Query("type") String type, @Part MultipartBody.Part part);

    @FormUrlEncoded
    @POST("user/audit_add_name_port")
    Observable<BaseResponse<String>> authenticationModifyName(@Field("true_name") String nikeName);

    @FormUrlEncoded
    @POST("user/audit_add_identity_port")
    Observable<BaseResponse<String>> authenticationModifyCardId(@Field("identity_card") String cardId);

    /**
     * Neither this call nor authenticationSubmit sends any parameters, and both expect a
     * BaseResponse<String>.
     */
    @POST("user/submit_aptitude_port")
    Observable<BaseResponse<String>> authenticationSubmitAptitude();

    @POST("user/audit_submit_port")
    Observable<BaseResponse<String>> authenticationSubmit();
}
