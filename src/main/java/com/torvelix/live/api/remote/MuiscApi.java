/*
 * Two GET methods of identical shape fetch a raw ResponseBody from a caller-supplied path,
 * inserted without percent-encoding.
 */
package com.torvelix.live.api.remote;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface MuiscApi {


    @GET("{url}")
    Call<ResponseBody> downloadMuisc(@Path(value = "url", encoded = true) String fileUrl);


    @GET("{url}")
    Call<ResponseBody> downloadMuiscLrc(@Path(value = "url", encoded = true) String fileUrl);


}
