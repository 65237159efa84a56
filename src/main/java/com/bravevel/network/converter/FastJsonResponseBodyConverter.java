/*
 * Turns a Retrofit response body into the caller's type with fastjson. The whole body is read as
 * text, logged, and parsed as a RequestBean envelope whose return code decides the outcome. A code
 * other than 10000 becomes a RequestError carrying the request URL. Otherwise the envelope's data
 * text is returned as is for String targets, or parsed again into the target type.
 */
package com.bravevel.network.converter;

import com.alibaba.fastjson.JSON;
import com.socks.library.KLog;
import com.bravevel.network.RequestBean;
import com.bravevel.network.RequestError;
import com.bravevel.utils.Logger;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;

/**
 * Response Body 转换器FastJson
 */
public class FastJsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private final Type type;
    private String reqUrl;

    FastJsonResponseBodyConverter(Type type, String reqUrl) {
        this.type = type;
        this.reqUrl = reqUrl;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        // The body can be read only once, so the text is kept for both the log lines and the
        // parsing below.
        String response = value.string();
        Logger.debug("==============================" + " 网络请求返回数据 start " + "==============================");
        Logger.debug("网络请求返回数据 = " + response);
        KLog.v(response);
        Logger.debug("==============================" + " 网络请求返回数据 end " + "==============================");
        RequestBean requestBean = JSON.parseObject(response, RequestBean.class);
        // Any return code other than 10000 fails the call. The envelope is parsed a second time so
        // the request URL can be attached to it before the throw.
        if (requestBean.getReturnCode() != 10000) {
            RequestBean reqBean = JSON.parseObject(response, RequestBean.class);
            reqBean.setReqUrl(reqUrl);
            throw new RequestError(reqBean);
        } else {
            // For String targets the data text is handed back without JSON parsing.
            if (type == String.class) {
                Logger.verbose("driver"," FastJsonResponseBodyConverter str:" + requestBean.getData());
                return (T)requestBean.getData();
            }
            // The data is parsed once here only to build the log line, and parsed again for the
            // return value.
            Logger.verbose("driver"," FastJsonResponseBodyConverter Json :" + JSON.toJSONString(JSON.parseObject(requestBean.getData(), type)));
            return JSON.parseObject(requestBean.getData(), type);//此代码判断了泛型，即我们要转换成的实体，然后用的是fastjson,将返回的joString，转成实体
        }
    }
}
