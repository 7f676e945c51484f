/*
 * Retrofit converter factory for the app's own server: every reply body goes to
 * JsonResponseBodyConverter with the method's declared type, and every request body is written as
 * Gson JSON.
 */
package com.torvelix.live.api.network.converter;

import com.google.gson.Gson;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Replies are read by JsonResponseBodyConverter (BaseResponse envelope); @Body objects are sent
 * as Gson JSON.
 */
public class JsonConverterFactory extends Converter.Factory {
    private static final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");
    private final Gson gson;

    public static JsonConverterFactory create() {
        return new JsonConverterFactory(new Gson());
    }

    private JsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Returns a converter for any type and never null, so converter factories added after this
        // one never get to read a reply.
        return new JsonResponseBodyConverter<>(gson, type);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(final Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        return new Converter<Object, RequestBody>() {
            @Override
            public RequestBody convert(Object value) throws IOException {
                // Passing the declared type keeps generic type details that the value's runtime
                // class alone would lose.
                return RequestBody.create(MEDIA_TYPE, gson.toJson(value, type));
            }
        };
    }
}
