/*
 * Every getService call builds its own OkHttpClient and Retrofit, so services from separate calls
 * share no client or interceptor instances. The two upload helpers differ only in the media type
 * they set.
 */
package com.bravevel.network;

import com.bravevel.network.Interceptor.ReceivedInterceptor;
import com.bravevel.network.Interceptor.RequestInterceptor;
import com.bravevel.network.converter.FastJsonConverterFactory;
import com.bravevel.utils.SP;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

/**
 * Retrofit 工具：按 baseUrl 生成接口实例，以及上传文件用的 MultipartBody.Part
 */
public class RetrofitUtil {

    /**
     * Seconds, used alike for the connect, read and write timeouts.
     */
    private static final int TIMEOUT = 15;

    /**
     * 请求经 RequestInterceptor 加上请求头、公共参数和签名，返回经 ReceivedInterceptor 取出 Cookie，
     * 返回体由 FastJsonResponseBodyConverter 解析，接口方法返回 rx.Observable
     */
    public static <T> T getService(Class<T> clazz, String baseUrl, SP sp) {
        // Interceptors run in the order added on the way out, RequestInterceptor first. The
        // response passes back through ReceivedInterceptor before reaching it.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT, TimeUnit.SECONDS)
                .addInterceptor(new RequestInterceptor(sp))
                .addInterceptor(new ReceivedInterceptor(sp))
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(FastJsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        return retrofit.create(clazz);
    }

    /**
     * 图片文件
     */
    public static MultipartBody.Part getRequestPart(String name, File file) {
        return getPart(name, file, "image/*");
    }

    /**
     * 录音文件
     */
    public static MultipartBody.Part getRequestPartAudio(String name, File file) {
        return getPart(name, file, "audio/*");
    }

    private static MultipartBody.Part getPart(String name, File file, String type) {
        RequestBody body = RequestBody.create(MediaType.parse(type), file);
        // The part's filename is the file's own name, without its directory.
        return MultipartBody.Part.createFormData(name, file.getName(), body);
    }
}
