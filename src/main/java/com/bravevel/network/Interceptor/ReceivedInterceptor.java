/*
 * An OkHttp interceptor that lets the request go through first, then takes each Set-Cookie header
 * of the response and passes its name=value part to RetrofitRequestTool.addHeader under "Cookie",
 * using the shared SP, so that later requests can send it.
 */
package com.bravevel.network.Interceptor;

import com.bravevel.network.RetrofitRequestTool;
import com.bravevel.utils.SP;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

import rx.Observable;

/**
 * Description: retrofit2.0 获取Cookie
 */

public class ReceivedInterceptor implements Interceptor {

    private final SP mSP;

    public ReceivedInterceptor( SP sp ) {
        mSP = sp;
    }

    @Override public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed( chain.request() );
        //这里获取请求返回的cookie
        if ( !response.headers( "Set-Cookie" ).isEmpty() ) {
            StringBuffer cookieBuffer = new StringBuffer();
            Observable.from( response.headers( "Set-Cookie" ) )
                    .map( s -> {
                        // Only the text before the first semicolon is kept, so "sid=abc; Path=/"
                        // gives "sid=abc" and the cookie attributes are dropped.
                        String[] cookieArray = s.split( ";" );
                        return cookieArray[ 0 ];
                    } )
                    .subscribe( s -> RetrofitRequestTool.addHeader( mSP, "Cookie", s ) );
        }
        return response;
    }
}
