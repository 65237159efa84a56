/*
 * Sends HTTP requests in three styles that report results in different ways. postJsonData and
 * getData run an HttpURLConnection on a new thread and reply with a Message to the caller's
 * Handler: arg1 is successCode or errorCode, and what echoes the caller's tag. uploadRequestLog
 * and uploadMainLog block the calling thread and only log what happens. postJson enqueues an
 * OkHttp call and hands its result to a setResponseListener on the main thread through the shared
 * mainHandler. Receivers of a Message must check arg1 before treating obj as a response body or as
 * an error text.
 */
package com.bravevel.driver.module.mainpool.routecode;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bravevel.network.RequestParams;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class BaseRequest {
    /**
     * Set in Message.arg1 when the server returned status 200; obj then holds the whole body.
     * Receivers compare arg1 to this constant, not to an HTTP status.
     */
    public static final int successCode = 300;
    /**
     * Set in arg1 for any status other than 200 or for an exception; obj then holds a readable
     * error text instead of a body.
     */
    public static final int errorCode = 400;
    /**
     * Bound to the main Looper when the class loads, so every listener callback in postJson runs
     * on the UI thread, whichever OkHttp thread produced it.
     */
    private static Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Connect timeout of 60 s, used by postJsonData and getData only.
     */
    private static final int timeoutMillis = 60000;


    /**
     * POST请求---请求数据为json格式   在子线程中运行
     * @param url 请求链接
     * @param json//JSON.toJSONString(map)
     */
    public static void postJsonData(final String url,final String json,@NonNull final Handler handler,final int what){
        // A null url returns at once: no thread starts and the handler never gets a message, so a
        // caller waiting for a reply hears nothing.
        if (url == null) {
            return;
        }
        final String TAG = "netlog";
        Log.d(TAG," =========================== 网络请求 start ===================== ");
        Log.v(TAG,"postJsonData请求地址："+url);
        Log.d(TAG,"postJsonData请求参数："+json);
        Log.d(TAG," =========================== 网络请求 end ===================== ");
        // Android forbids network I/O on the main thread, so the whole exchange runs on a fresh
        // thread, and results come back only through handler.
        Thread thread = new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    URL murl = new URL(url);
                    HttpURLConnection connection = (HttpURLConnection) murl.openConnection();
                    connection.setDoOutput(true);
                    connection.setConnectTimeout(timeoutMillis);
                    connection.setDoInput(true);
                    connection.setUseCaches(false);
                    connection.setInstanceFollowRedirects(true);
                    connection.setRequestMethod("POST");
                    connection.setRequestProperty("Content-Type", "application/json");
                    // Writing and closing the body sends the request; the getResponseCode call
                    // below then blocks until the server answers.
                    OutputStreamWriter out = new OutputStreamWriter(connection
                            .getOutputStream(), "UTF-8");
                    out.append(json);
                    out.flush();
                    out.close();
                    Log.d(TAG," getResponseCode="+String.valueOf(connection.getResponseCode()));
                    // Only exactly 200 counts as success; for example, a 201 takes the error
                    // branch with obj "请求错误,201".
                    if (connection.getResponseCode() == 200) {
                        BufferedReader reader = null;
                        reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
                        String line;
                        String insertName = "";
                        // readLine strips line terminators, so a body with several lines arrives
                        // as one joined string without newlines.
                        while ((line = reader.readLine()) != null) {
                            insertName += line;
                        }
                        Log.d(TAG,"postJsonData all line res="+insertName);
                        //一定要记着关流
                        reader.close();
                        // what carries the caller's tag, so one Handler can tell several requests
                        // apart.
                        Message msg = new Message();
                        msg.obj = insertName;
                        msg.arg1 = successCode;
                        msg.what = what;
                        if (handler != null) {
                            handler.sendMessage(msg);
                        }
                    }else{
                        Log.d(TAG,"postJsonData not HTTP_OK ");
                        Message msg = new Message();
                        msg.obj = ("请求错误,"+connection.getResponseCode());
                        msg.arg1 = errorCode;
                        msg.what = what;
                        if (handler != null) {
                            handler.sendMessage(msg);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Message msg = new Message();
                    msg.obj = ("请求异常,请检查网络");
                    msg.arg1 = errorCode;
                    msg.what = what;
                    if (handler != null) {
                        handler.sendMessage(msg);
                    }
                    Log.e(TAG, "POST IOException", e);
                }
            }
        };
        thread.start();
    }

    /**
     * get请求-----在子线程中运行
     * @param url
     */
    public static void getData(final String url, final Handler handler, final int what) {
        // Same reply contract as postJsonData: a Message whose arg1 is successCode or errorCode
        // and whose what echoes the caller's tag.
        Log.d("netlog","getData请求地址："+url);
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    URL murl = new URL(url);
                    HttpURLConnection connection = (HttpURLConnection) murl.openConnection();
                    connection.setConnectTimeout(timeoutMillis);
                    connection.setRequestMethod("GET");
                    connection.connect();
                    Log.d("", String.valueOf(connection.getResponseCode()));
                    // As in postJsonData, only status 200 is treated as success.
                    if (connection.getResponseCode() == 200) {
                        InputStream is = connection.getInputStream();
                        BufferedReader reader = new BufferedReader(new InputStreamReader(is, "utf-8"));
                        String line;
                        String insertName = "";
                        while ((line = reader.readLine()) != null) {
                            insertName += line;
                        }
                        Log.d("netlog",insertName);
                        // With a null handler the body is still read and logged, then dropped.
                        if (handler != null){
                            Message msg = new Message();
                            msg.obj = insertName;
                            msg.arg1 = successCode;
                            msg.what = what;
                            handler.sendMessage(msg);
                        }
                    }else{
                        Message msg = new Message();
                        msg.obj = ("请求错误,"+connection.getResponseCode());
                        msg.arg1 = errorCode;
                        msg.what = what;
                        if (handler != null) {
                            handler.sendMessage(msg);
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    Message msg = new Message();
                    msg.obj = ("请求异常,请检查网络");
                    msg.arg1 = errorCode;
                    msg.what = what;
                    if (handler != null) {
                        handler.sendMessage(msg);
                    }
                    Log.e("netlog","GET IOException",e);
                }
            }
        }.start();
    }

    //上传请求日志
    public static void uploadRequestLog(final String upUrl){
        // Runs on the calling thread. On the main thread Android throws
        // NetworkOnMainThreadException, which the catch below turns into a log line.
        Log.e("netlog", "requestLogUp ");
        try {
            RequestParams.Builder builder  = new RequestParams.Builder();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("client_type", "andriod");
            URL url = new URL(upUrl);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(5000);
            connection.setDoOutput(true);
            connection.setDoInput(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/json");
            connection.connect();
            //与后台建立连接

            // 得到响应状态码的返回值 responseCode
            int code = connection.getResponseCode();

            // 如果返回值正常，数据在网络中是以流的形式得到服务端返回的数据
            if (code == HttpURLConnection.HTTP_OK) {
                //从返回的输入流读取响应信息，采用字符串拼接的方法
                InputStreamReader in = new InputStreamReader(connection.getInputStream());
                // Each line is joined back with "\n", so the logged reply keeps its line breaks,
                // unlike the bodies in the request helpers.
                BufferedReader bufferedReader=new BufferedReader(in);
                String line;
                String s0="";
                while ((line=bufferedReader.readLine())!=null){
                    s0+=line + "\n";
                }
                Log.e("netlog", "requestLogUp 200 HTTP_OK result="+s0);
                in.close();
                // 掐断连接
                connection.disconnect();
            }else{
                // A non-200 code is only logged; the caller gets no return value and no callback
                // in any case.
                Log.e("netlog", "requestLogUp fail "+code);
            }
        } catch (Exception e) {
            Log.e("netlog", "requestLogUp Exception");
            e.printStackTrace();
        }
    }

    //上传主线程异常日志
    public static void uploadMainLog(final String upUrl){
        // Also synchronous: it POSTs the JSON object as the body and logs the outcome; failures
        // only reach the log.
        Log.e("netlog", "logMain ");
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("client_type", "andriod");
            URL url = new URL(upUrl);
            HttpURLConnection connection = (HttpURLConnection)url.openConnection();
            connection.setDoOutput(true);
            connection.setDoInput(true);
            connection.setUseCaches(false);
            connection.setRequestMethod("POST");//连接类型
            connection.setRequestProperty("Charset", "UTF-8");
            // The length comes from the same toString().getBytes() that is written below, so the
            // header matches the body; for example, the compact {"client_type":"andriod"} is 25
            // bytes and is sent as "25".
            connection.setRequestProperty("Content-Length", String.valueOf(jsonObject.toString().getBytes().length));
            connection.setRequestProperty("Content-Type", "application/json");
            connection.connect();
            //与后台建立连接

            OutputStream outStream = connection.getOutputStream();
            String pwd = jsonObject.toString();
//将要上传的内容写入流中
            outStream.write(pwd.getBytes());
//刷新、关闭
            outStream.flush();
            outStream.close();
            // 得到响应状态码的返回值 responseCode
            if(connection.getResponseCode()==200){
                Log.e("netlog", "logMain success 连接成功");
                InputStream inputStream=connection.getInputStream();
                try {
                    // available() counts only the bytes that can be read without blocking, so this
                    // array and the single read cover just what has already arrived.
                    byte[] temp = new byte[inputStream.available()];
                    inputStream.read(temp);
                    String reback=new String(temp);
                    System.out.println(reback);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }else
                Log.e("netlog", "logMain fail code=" + connection.getResponseCode());
        } catch (Exception e) {
            Log.e("netlog", "logMain Exception ");
            e.printStackTrace();
        }
    }

    //向后台发送请求数据
    public static void postJson(String pushUrl,Map<Object,Object> para,final setResponseListener listener){
        // Asynchronous: enqueue returns at once and OkHttp runs the call on its own thread;
        // results reach listener on the main thread.
        Log.e("netlog", "postJson  ");
        // Each call builds its own OkHttpClient, so no connection pool is shared with other calls.
        final OkHttpClient client = new OkHttpClient();
        //创建json请求
        MediaType jsonType = MediaType.get("application/json;charset=utf-8");
        // fastjson serialises the map; for example, {client_type=andriod} becomes
        // {"client_type":"andriod"}.
        String json = JSON.toJSONString(para);
        RequestBody requestBody = RequestBody.create(jsonType, json);

        Request request = new Request.Builder()
                .url(pushUrl)
                .post(requestBody)
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                // Transport failures such as no connection, a timeout or a cancelled call arrive
                // here, and the listener receives only the exception's message.
                Log.e("netlog", "postJson onFailure ");
                if (listener != null) {
                    // Posting to mainHandler moves the callback onto the UI thread. The try/catch
                    // stops an exception thrown by the listener from crashing the main looper.
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {

                            try {
                                listener.onError(e.getMessage());
                            } catch (Exception e2) {
                                e2.printStackTrace();
                            }
                        }
                    });
                }
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                Log.d("netlog"," =========================== 网络返回 start ===================== ");
                Log.d("netlog", "postJson onResponse " + response.message());
                Log.d("netlog"," =========================== 网络返回 end ===================== ");
                // The listener hears about a response through onResponse2 only when this check
                // passes; otherwise onError gets the status code.
                if (response.isSuccessful()) { //回调的方法执行在子线程。
                    if (listener != null) {
                        // The Response is handed over still open, so the listener owns its body
                        // and must read or close it.
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {

                                try {
                                    listener.onResponse2(response);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                } else {
                    final String errorMsg = "请求错误," + response.code();
                    // On this path the response is closed here, and the listener receives only the
                    // text, for example "请求错误,404".
                    response.close();
                    if (listener != null) {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {

                                try {
                                    listener.onError(errorMsg);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * Callbacks from postJson, each posted to the main thread. onResponse2 gets the open OkHttp
     * Response; onError gets a message text.
     */
    public interface setResponseListener{
        void onResponse2(Response response);

        void onError(String str);
    }
}
