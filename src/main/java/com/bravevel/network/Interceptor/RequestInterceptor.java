/*
 * Signs every outgoing request. It adds the stored headers, rebuilds a form or multipart body with
 * appid, noncestr and token added, and gathers the signed parameters in a key-sorted map. It then
 * appends an MD5 sign computed over those parameters plus a key. The parameters are logged with
 * the token masked and saved as an AnalyzeLog. A background thread resolves the host's IP
 * addresses and posts one log entry per address, while the rebuilt request proceeds down the
 * chain.
 */
package com.bravevel.network.Interceptor;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.bravevel.driver.api.ApiConfig;
import com.socks.library.KLog;
import com.bravevel.network.RetrofitRequestTool;
import com.bravevel.network.entity.AnalyzeLog;
import com.bravevel.utils.DateUtil;
import com.bravevel.utils.Logger;
import com.bravevel.utils.SP;
import com.bravevel.utils.UpLogutils;
import com.bravevel.utils.security.EncryptionUtil;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Description: 请求接口的时候，添加头部信息
 *
 */

public class RequestInterceptor implements Interceptor {

    /**
     * Passed to RetrofitRequestTool to read the stored headers and the user token.
     */
    private final SP mSP;

    public RequestInterceptor( SP sp ) {
        mSP = sp;
    }


    /**
     * These names are used both as body field names and as keys in the signing map; the sign field
     * itself is never put into the map, so it is not part of what gets signed.
     */
    private static final String KEY_APPID = "appid";
    private static final String KEY_NONCESTR = "noncestr";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_SIGN = "sign";

    @Override
    public Response intercept( Chain chain ) throws IOException {
        Request req = chain.request();

        // Holds the parameters the sign is computed over, ordered by key; adding a key that is
        // already present replaces its value.
        SortMap sortMap = new SortMap();
        //添加头部，token
        Request.Builder builder = chain.request().newBuilder();
        // addHeader does not replace headers of the same name already on the request, so both
        // copies are sent.
        Map<String, String> headers = RetrofitRequestTool.getHeaders( mSP );
        for ( Map.Entry<String, String> headerEntry : headers.entrySet() ) {
            builder.addHeader( headerEntry.getKey(), headerEntry.getValue() );
        }

        // This builder is always created, so appid, noncestr, token and sign are always written to
        // it, but it becomes the request body only under the condition checked further down.
        FormBody.Builder formBodyBuilder = new FormBody.Builder();
        if ( req.body() instanceof FormBody ) {
            FormBody formBody = (FormBody) req.body();
            for ( int i = 0; i < formBody.size(); i++ ) {
                String encodedName = formBody.encodedName( i );
                String encodedValue = formBody.encodedValue( i );
                // Only pairs whose name and value are both non-empty are copied and signed; the
                // body keeps the encoded form, while the map holds the decoded text, so the sign
                // is computed over decoded values.
                if ( !TextUtils.isEmpty( encodedName ) && !TextUtils.isEmpty( encodedValue ) ) {
                    formBodyBuilder.addEncoded( encodedName, encodedValue );
                    sortMap.put( URLDecoder.decode( encodedName ), URLDecoder.decode( encodedValue ) );
                }
                if ( !TextUtils.isEmpty( encodedName ) && TextUtils.isEmpty( encodedValue ) ) {
                    // A field with an empty value is re-sent as a single space only when its name
                    // is a substring of "name" (for example "name" or "na"); any other empty field
                    // is dropped. Neither case is signed.
                    if ( "name".contains( encodedName ) ) {
                        //name 字段为空时用空格代替
                        formBodyBuilder.addEncoded( encodedName, " " );
                    }
                }
            }
        }

        String url = req.url().toString();
        MultipartBody.Builder builder1 = null;
        if ( req.body() instanceof MultipartBody ) {
            Log.v( "RequestInterceptor", "intercept MultipartBody" );
            MultipartBody multipartBody1 = (MultipartBody) req.body();
            // Every part is copied unchanged into a new builder of the same multipart type; parts
            // are not signed, except for the log-file name handled below.
            builder1 = new MultipartBody.Builder().setType( multipartBody1.type() );
            Log.v( "RequestInterceptor", "intercept MultipartBody size=" + multipartBody1.size() );
            for ( int i = 0; i < multipartBody1.size(); i++ ) {
                MultipartBody.Part part = multipartBody1.parts().get( i );
                builder1.addPart( part );
                try {
                    // Each declared field of the part is read through reflection and turned into
                    // text, which is then searched for name=" and filename=". The offsets 6 and 10
                    // skip those prefixes; for example, form-data; name="logFile";
                    // filename="abc.txt" yields name logFile and fileName abc.
                    Field[] field = part.getClass().getDeclaredFields();
                    for ( Field value : field ) {
                        value.setAccessible( true );
                        String content = "" + value.get( part );
                        Log.v( "RequestInterceptor", "intercept MultipartBody content=" + content );
                        int namePostion = content.indexOf( "name=" );
                        int filePostion = content.toLowerCase().indexOf( "filename=" );
                        if ( namePostion != -1 && filePostion != -1 ) {
                            String name = content.substring( namePostion + 6, content.indexOf( "\"", namePostion + 6 ) );
                            String fileName = content.substring( filePostion + 10, content.indexOf( "\"", filePostion + 10 ) );
                            fileName = fileName.replaceAll( ".txt", "" );
                            //日志 文件上传
                            if ( name.equals( "logFile" ) ) {
                                // The file name is signed as orderUuid or as fileName depending on
                                // the upload path; parts with other names add nothing to the map.
                                if ( url.contains( "log/path/upload" ) ) {
                                    sortMap.put( "orderUuid", URLDecoder.decode( fileName ) );
                                } else if ( url.contains( "log/local/upload" ) ) {
                                    sortMap.put( "fileName", URLDecoder.decode( fileName ) );
                                }
                            }
                        }
                    }
                } catch ( Exception e ) {
                    // A failure while reading one part is only printed; that part has already been
                    // added, so the request is still sent.
                    e.printStackTrace();
                }
            }
        }

        //添加应用ID
        String appid = RetrofitRequestTool.getAppid();
        // Empty values are skipped entirely, so they are neither sent nor signed.
        if ( !TextUtils.isEmpty( appid ) ) {
            sortMap.put( KEY_APPID, appid );
            if ( null != formBodyBuilder ) {
                formBodyBuilder.addEncoded( KEY_APPID, appid );
            }
            if ( null != builder1 ) {
                builder1.addFormDataPart( KEY_APPID, appid );
            }
        }

        //添加随机字符串
        String str = String.valueOf( System.currentTimeMillis() );
        // The nonce is the current time in milliseconds, so it is never empty.
        if ( !TextUtils.isEmpty( str ) ) {
            sortMap.put( KEY_NONCESTR, str );
            if ( null != formBodyBuilder ) {
                formBodyBuilder.addEncoded( KEY_NONCESTR, str );
            }
            if ( null != builder1 ) {
                builder1.addFormDataPart( KEY_NONCESTR, str );
            }
        }

        //添加用户token
        String token = RetrofitRequestTool.getToken( mSP );
        if ( !TextUtils.isEmpty( token ) ) {
            sortMap.put( KEY_TOKEN, token );
            if ( null != formBodyBuilder ) {
                formBodyBuilder.addEncoded( KEY_TOKEN, token );
            }
            if ( null != builder1 ) {
                builder1.addFormDataPart( KEY_TOKEN, token );
            }
        }

        if ( null != builder1 ) {
            //取消原因接口：把url中的orderUuid加入签名参数
            if ( null != url && url.contains( "/api/driver/token/intercity/add/cancelReason" ) ) {
                sortMap.put( "orderUuid", getParambyKey( url, "orderUuid" ) );
                sortMap.put( "voiceSource", "Android" );
            }
            String mulSign = getClientSign( sortMap );
            Log.v( "网络请求", "newMultipartBody mulSign=" + mulSign );
            // The sign is appended as the last multipart field.
            builder1.addFormDataPart( "sign", mulSign );
        } else {
            Log.v( "网络请求", "FormBody sortMap=" + paramsForLog( sortMap ) );
            String bodySign = getClientSign( sortMap );
            Log.v( "网络请求", "FormBody bodySign=" + bodySign );
            // In the form case the sign is appended as the last field of the form body.
            formBodyBuilder.addEncoded( KEY_SIGN, bodySign );
        }

        // Builds one line made of the URL and the sorted key=value pairs, with the token shown as
        // ***; this line is reused for the DNS log upload and for the saved AnalyzeLog.
        StringBuilder sb = new StringBuilder();
        sb.append( url + " " );
        Logger.error( "网络请求 url=RequestInterceptor=" + url );
        if ( null != sortMap && sortMap.size() > 0 ) {
            for ( String key : sortMap.keySet() ) {
                String value = KEY_TOKEN.equals( key ) ? "***" : sortMap.get( key );
                Logger.error( key + "=" + value );
                String param = key + "=" + value;
                sb.append( param + " " );
            }
        }
        Logger.error( "param-str=" + sb );

        // 解析某个网络请求域名对应的IP地址
        //解析域名
        startParseIp( url, sb );
        //保存 日志；
        AnalyzeLog analyzeLog = new AnalyzeLog( System.currentTimeMillis(), "网络请求", sb.toString() );
        // save() returns whether storing succeeded; the result is only logged.
        Logger.error( "日志是否保存成功：" + analyzeLog.save() );

        // The rebuilt form body replaces the original when the original was a form or had a
        // content length of zero, so signing fields are also added to empty bodies. A request with
        // no body, such as a GET, keeps its original body.
        if ( req.body() instanceof FormBody || ( null != req.body() && req.body().contentLength() == 0 ) ) {
            builder.method( req.method(), formBodyBuilder.build() );
        }
        // The multipart body is set after the form body, so for multipart requests it wins.
        if ( null != builder1 ) {
            req.body();
            builder.method( req.method(), builder1.build() );
        }

        Logger.debug( "===================== 网络请求 req start ==============================" );
        KLog.v( paramsForLog( sortMap ) );
        Logger.debug( "网络请求 str=" + sb.toString() );
        Logger.debug( "===================== 网络请求 req end ==============================" );

        // The request proceeds with the added headers and rebuilt body.
        return chain.proceed( builder.build() );
    }

    //计算签名
    private static String getClientSign( Map<String, String> params ) {
        //把参数根据key排序拼接成字符串
        StringBuilder sb = new StringBuilder();

        // The order of iteration follows the map. With SortMap, keys {token=t, appid=a,
        // noncestr=1} give "appid=a&noncestr=1&token=t&key=" plus the value of
        // RetrofitRequestTool.getKey(); the MD5 hex of that string, in upper case, is the sign.
        for ( String key : params.keySet() ) {
            String value = params.get( key );
            sb.append( key ).append( "=" ).append( value ).append( "&" );
        }

        //准备key
        int paramsLength = sb.length();
        sb.append( "key=" + RetrofitRequestTool.getKey() );
        // Only the parameter prefix is logged; the key part is printed as ***.
        Log.v( "RequestInterceptor", "getClientSign params=" + sb.substring( 0, paramsLength ) + "key=***" );

        //md5加密并转成大写
        String md5Str = EncryptionUtil.md5( sb.toString() ).toUpperCase();
        return md5Str;
    }

    private static String paramsForLog( Map<String, String> params ) {
        // Masking is done on a copy, so the token in the signing map stays intact; TreeMap's
        // natural ordering gives the same order as SortMap.
        Map<String, String> copy = new TreeMap<>( params );
        if ( copy.containsKey( KEY_TOKEN ) ) {
            copy.put( KEY_TOKEN, "***" );
        }
        return copy.toString();
    }

    class SortMap extends TreeMap<String, String> {
        public SortMap() {
            // -b.compareTo(a) has the same sign as a.compareTo(b), so keys sort in ascending
            // order, and the sign string depends on this order.
            super( ( a, b ) -> -b.compareTo( a ) );
        }

    }


    /*
     * 根据 key 获取 url 中对应的参数值
     * uri: 请求地址
     * key: 想要获取值的参数名
     * return: 对应的参数值，不存在时返回 null
     */
    public static String getParambyKey( String uri, String key ) {
        Uri getParam = Uri.parse( uri );
        return getParam.getQueryParameter( key );
    }

    private void startParseIp( String url, StringBuilder sb ) {
        // A new thread is started for each request, so the DNS lookup and log upload never delay
        // the request itself.
        new Thread( new Runnable() {
            @Override public void run() {
                parseHostGetIPAddress( url, sb );
            }
        } ).start();

    }

    public void parseHostGetIPAddress( String url, StringBuilder sb ) {
        Log.v( "RequestInterceptor", "passenger parseHostGetIPAddress reqUrl=" + url );
        try {
            if ( !TextUtils.isEmpty( url ) && url.contains( "http" ) ) {
                String[] domainStrs = url.split( "/" );
                String host = null;
                if ( null != domainStrs && domainStrs.length > 0 ) {
                    for ( int i = 0; i < domainStrs.length; i++ ) {
                        if ( domainStrs[ i ].contains( ".com" ) || domainStrs[ i ].contains( ".cn" ) ) {
                            host = domainStrs[ i ];
                            break;
                        }
                    }
                    // The lookup can block or fail; any exception is caught below and only logged.
                    InetAddress[] allByName = InetAddress.getAllByName( host );
                    if ( null != allByName && allByName.length > 0 ) {
                        String[] ips = new String[ allByName.length ];
                        for ( int i = 0; i < allByName.length; i++ ) {
                            ips[ i ] = allByName[ i ].getHostAddress();
                            String hostAddress = allByName[ i ].getHostAddress();
                            Log.v( "RequestInterceptor", "passenger parseHostGetIPAddress i=" + i + ", hostAddress=" + allByName[ i ].getHostAddress() );
                            // One log upload is made per resolved address, so a host with several
                            // addresses produces several posts.
                            uploadLog( url, hostAddress, sb );
                        }
                    }
                }
            }
        } catch ( Exception e ) {
            Log.v( "RequestInterceptor", "passenger parseHostGetIPAddress Exception" );
            e.printStackTrace();
        }
    }

    /**
     * 日志上传
     */
    private void uploadLog( String url, String hostAddress, StringBuilder sb ) {
        Log.v( "error_log_upload", "start" );
        // Formats the current time for the msg field, which also carries the resolved address.
        String date = DateUtil.formatWithPattern( "yyyy-MM-dd HH:mm:ss", System.currentTimeMillis() );
        Map<String, Object> map = new HashMap<>();
        map.put( "domain", "" );
        map.put( "apiname", url );
        map.put( "parameters", "" + sb );
        map.put( "time", System.currentTimeMillis() );
        map.put( "uuid", "接口请求" );
        map.put( "mobile", "" );
        map.put( "msg", "请求时间 " + date + " tcp:" + hostAddress );

        // Posts the map as JSON to the error-log base URL with "doc" appended.
        String apiWithDate = ApiConfig.getErrorLogApiUrl() + "doc";
        map.put( "client_type", "andriod driver" );
        UpLogutils.postJsonData( apiWithDate, JSON.toJSONString( map ), null, 1 );
    }

}
