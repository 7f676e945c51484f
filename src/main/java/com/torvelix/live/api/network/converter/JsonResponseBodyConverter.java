/*
 * Turns a Retrofit response body into the declared BaseResponse<X>. The text is read once and
 * parsed as a raw BaseResponse to get code and msg. If X is BaseEntity, or data is an empty JSON
 * array, data becomes a new BaseEntity carrying that code and msg. Otherwise the text is parsed
 * again as the full type, and a failed parse falls back to that same BaseEntity. A non-generic
 * type, or a raw type other than BaseResponse, raises ApiException with ERROR_SERVER_NONE.
 */
package com.torvelix.live.api.network.converter;

import com.dordedor.dzmlive.R;
import com.google.gson.Gson;
import com.torvelix.live.AppContext;
import com.torvelix.live.api.network.BaseResponse;
import com.torvelix.live.api.network.exception.ApiErrorCode;
import com.torvelix.live.api.network.exception.ApiException;
import com.torvelix.live.model.entity.BaseEntity;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public class JsonResponseBodyConverter<T> implements Converter<ResponseBody,T> {
    private final Gson gson;
    private Type type;

    public JsonResponseBodyConverter(Gson gson,Type type){
        this.gson=gson;
        this.type=type;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        // An OkHttp body can be consumed only once, so the text is kept in response and both Gson
        // parses below reuse it.
        String response = value.string();
        if (type instanceof ParameterizedType){
            Type rawType = ((ParameterizedType) type).getRawType();
            Type argumentType = ((ParameterizedType) type).getActualTypeArguments()[0];
            if (rawType!= BaseResponse.class){
                throw  new ApiException(ApiErrorCode.ERROR_SERVER_NONE, AppContext.getInstance().getResources().
                        getString(R.string.error_back_data),null);
            }else{
                // Parsed without the type argument, so data holds Gson's generic form; a JSON
                // array such as "data":[] becomes an empty List, which the next check relies on.
                BaseResponse b = gson.fromJson(response, BaseResponse.class);
                if (argumentType.equals(BaseEntity.class) ) {
                    value.close();
                     BaseEntity entity = new BaseEntity();
                     entity.setCode(b.getCode());
                     entity.setMsg(b.getMsg());
                    b.setData(entity);
                    T t= (T) b;
                    return  t;
                }else if (b.getData() instanceof List && ((List) b.getData()).size() == 0){
                    value.close();
                      BaseEntity entity= new BaseEntity();
                    entity.setCode(b.getCode());
                    entity.setMsg(b.getMsg());
                    b.setData(entity);
                    T t= (T) b;
                    return  t;

                } else {
                    try {
                        T t = gson.fromJson(response,type);
                        return  t;
                    }catch (Exception e){
                        // A mismatch between the JSON and the declared type ends here instead of
                        // propagating; an example is data sent as an object where a list is
                        // declared.
                        BaseEntity entity= new BaseEntity();
                        entity.setCode(b.getCode());
                        entity.setMsg(b.getMsg());
                        b.setData(entity);
                        T t= (T) b;
                        return  t;
                    }finally {
                        value.close();
                    }


                }

            }
        }else{
            // A raw BaseResponse return type, as setInstall declares, is a plain Class rather than
            // a ParameterizedType and lands here.
            value.close();
            throw  new ApiException(ApiErrorCode.ERROR_SERVER_NONE, AppContext.getInstance().getResources().
                    getString(R.string.app_interface_error),null);

        }
    }
}
