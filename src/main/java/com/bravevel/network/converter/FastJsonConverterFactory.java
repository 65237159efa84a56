/*
 * Gives each interface method its own FastJsonResponseBodyConverter, carrying the URL that method
 * posts to.
 */
package com.bravevel.network.converter;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.http.POST;

/**
 * 生成 FastJsonResponseBodyConverter，并把接口的请求地址交给它（出错时带在 RequestBean 里）
 */
public class FastJsonConverterFactory extends Converter.Factory {

    public static FastJsonConverterFactory create() {
        return new FastJsonConverterFactory();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Methods without @POST keep the base URL. For @POST the path is resolved against the base
        // by URL rules: a relative path is appended to the base directory, and one starting with /
        // replaces the base path.
        String reqUrl = retrofit.baseUrl().toString();
        for (Annotation annotation : annotations) {
            if (annotation instanceof POST) {
                reqUrl = retrofit.baseUrl().resolve(((POST) annotation).value()).toString();
            }
        }
        return new FastJsonResponseBodyConverter<>(type, reqUrl);
    }
}
