/*
 * Sends HTTP requests and reports their outcome in three ways. postJsonData and getData each start
 * a new thread for the request and send a Message to the caller's Handler, with the reply text or
 * an error string in obj, CODE_SUCCESS or CODE_ERROR in arg1, and the caller's what copied back so
 * one Handler can tell requests apart. requestLogUp and logMain issue a POST on the calling thread
 * and only log the reply. postJson makes an asynchronous OkHttp call and passes the result to a
 * setResponseListener on the main thread through the shared mainHandler.
 */
package com.bravevel.utils;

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

public class UpLogutils {
    /**
     * Equal to 60 seconds and used by postJsonData and getData; it limits only the time to
     * establish the connection, not the time spent reading the reply.
     */
    private static final int CONNECT_TIMEOUT_MS = 60000;
    /**
     * Values carried in Message.arg1: 300 for an HTTP 200 reply, 400 for any other reply or an
     * exception.
     */
    public static final int CODE_SUCCESS = 300;
    public static final int CODE_ERROR = 400;
    /**
     * Created when the class loads and bound to the main Looper, so postJson's listener callbacks,
     * which OkHttp delivers on its own worker threads, run on the UI thread instead.
     */
    private static Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * POST提交json数据，结果通过handler发送
     *
     * @param url  请求地址
     * @param json 请求参数
     */
    public static void postJsonData(final String url, final String json, @NonNull final Handler handler, final int what) {
        // A null url returns before any thread starts, so the handler never receives a Message for
        // that call. A null json is not checked; Writer.append writes the text null for a null
        // sequence.
        if (url == null) {
            return;
        }
        Logger.verbose("error_log_upload","postJsonData请求地址：" + url);
        Logger.debug("error_log_upload","postJsonData请求参数：" + json);
        // The caller is not blocked, and the method returns before any result exists; the outcome
        // arrives later only as a Message.
        new Thread() {

            @Override

            public void run() {

                super.run();

                try {
                    URL path = new URL(url);
                    HttpURLConnection conn = (HttpURLConnection) path.openConnection();
                    // Output must be enabled before getOutputStream is called, or the request body
                    // cannot be written.
                    conn.setDoOutput(true);
                    conn.setConnectTimeout(CONNECT_TIMEOUT_MS);
                    conn.setDoInput(true);
                    conn.setUseCaches(false);
                    conn.setInstanceFollowRedirects(true);
                    conn.setRequestMethod("POST");// 提交模式
                    conn.setRequestProperty("Content-Type", "application/json");

                    // 获取URLConnection对象对应的输出流
                    OutputStreamWriter writer = new OutputStreamWriter(conn.getOutputStream(), "UTF-8");//utf-8编码
                    writer.append(json);
                    writer.flush();
                    // Closing the writer completes the body; getResponseCode then sends the
                    // request if needed and waits for the status line.
                    writer.close();
                    int response_code = conn.getResponseCode();// 获取服务器的响应码
                    Log.d("error_log_upload"," getResponseCode=" + response_code);
                    // Only 200 counts as success, so a 201 reply produces obj "请求错误,201" with arg1
                    // CODE_ERROR.
                    if (response_code == HttpURLConnection.HTTP_OK) {//服务器处理请求完成
                        BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"));// 设置编码,否则中文乱码
                        String line = "";
                        String res = "";
                        // readLine strips line endings, so a reply made of the lines "a" and "b"
                        // arrives as "ab".
                        while ((line = reader.readLine()) != null) {
                            res += line;
                        }

                        Log.d("error_log_upload","postJsonData all line res=" + res);

                        reader.close();
                        Message message = new Message();
                        message.obj = res;
                        message.arg1 = CODE_SUCCESS;
                        message.what = what;
                        if (handler != null) {
                            handler.sendMessage(message);
                        }
                    }else{
                        Log.d("error_log_upload","postJsonData not HTTP_OK ");
                        Message message = new Message();
                        message.obj = "请求错误," + response_code;
                        message.arg1 = CODE_ERROR;
                        message.what = what;
                        if (handler != null) {
                            handler.sendMessage(message);
                        }
                    }
                } catch (Exception e) {
                    // Any exception, including a malformed url or a connect timeout, is reported
                    // with the same fixed network-error text instead of the exception's message.
                    e.printStackTrace();
                    Message message = new Message();
                    message.obj = "请求异常,请检查网络";
                    message.arg1 = CODE_ERROR;
                    message.what = what;
                    if (handler != null) {
                        handler.sendMessage(message);
                    }
                    Log.e("error_log_upload", "POST IOException", e);
                }

            }
        }.start();// 开启子线程
    }

    /**
     * GET请求，结果通过handler发送
     *
     * @param url 请求地址
     */
    public static void getData(final String url, final Handler handler, final int what) {
        Log.d("error_log_upload","getData请求地址：" + url);
        new Thread() {

            @Override

            public void run() {

                super.run();

                try {

                    URL path = new URL(url);
                    HttpURLConnection conn = (HttpURLConnection) path.openConnection();
                    conn.setConnectTimeout(CONNECT_TIMEOUT_MS);
                    conn.setRequestMethod("GET");
                    conn.connect();
                    int reponse_code = conn.getResponseCode();
                    Log.d("", String.valueOf(reponse_code));
                    // The literal 200 equals HTTP_OK; every other status, redirects included,
                    // takes the error branch with the code appended.
                    if (reponse_code == 200) {// 连接成功
                        // 获取输入流并转为字符串
                        InputStream is = conn.getInputStream();
                        BufferedReader reader = new BufferedReader(new InputStreamReader(is, "utf-8"));
                        String line = "";
                        String res = "";
                        while ((line = reader.readLine()) != null) {
                            res += line;
                        }
                        Log.d("error_log_upload",res);

                        // The null check only skips building the Message, so with a null handler
                        // the request still runs and its result is discarded.
                        if (handler != null) {
                            Message message = new Message();
                            message.obj = res;
                            message.arg1 = CODE_SUCCESS;
                            message.what = what;
                            handler.sendMessage(message);
                        }
                    } else {// 连接失败
                        if (handler != null) {
                            Message message = new Message();
                            message.obj = "请求错误," + reponse_code;
                            message.arg1 = CODE_ERROR;
                            message.what = what;
                            handler.sendMessage(message);
                        }
                    }

                } catch (IOException e) {
                    // Only IOException is caught here, unlike postJsonData; a RuntimeException
                    // ends the thread without sending any Message.
                    e.printStackTrace();
                    if (handler != null) {
                        Message message = new Message();
                        message.obj = "请求异常,请检查网络";
                        message.arg1 = CODE_ERROR;
                        message.what = what;
                        handler.sendMessage(message);
                    }
                    Log.e("error_log_upload", "GET IOException", e);
                }
            }
        }.start();
    }

    /**
     * Blocks the calling thread for the whole exchange and returns nothing; the outcome is visible
     * only in the log.
     */
    public static void requestLogUp(String LogMainApi) {
        Log.e("error_log_upload", "requestLogUp ");
        try {
            RequestParams.Builder paramsBld = new RequestParams.Builder();
            JSONObject temp = new JSONObject();
            temp.put("client_type", "andriod");
            HttpURLConnection connection = (HttpURLConnection) new URL(LogMainApi).openConnection();
            connection.setConnectTimeout(5 * 1000);//设置连接超时为5秒
                    connection.setDoOutput(true);
                    connection.setDoInput(true);
                    connection.setRequestMethod("POST");
                    connection.setRequestProperty("Content-Type", "application/json");
                    connection.connect();
            if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                InputStreamReader inputStream = new InputStreamReader(connection.getInputStream());
                BufferedReader reader = new BufferedReader(inputStream);
                String line;
                String result = "";
                // Unlike postJsonData and getData, a newline is appended after every line, so "a"
                // and "b" become "a\nb\n".
                while ((line = reader.readLine()) != null) {
                    result += line + "\n";
                }
                Log.e("error_log_upload", "requestLogUp 200 HTTP_OK result=" + result);
                inputStream.close();//关闭流
                connection.disconnect();//断开连接
            } else {
                // HttpURLConnection keeps the status it already read, so this second
                // getResponseCode call does not issue a new request.
                Log.e("error_log_upload", "requestLogUp fail " + connection.getResponseCode());
            }

        } catch (Exception e) {
            Log.e("error_log_upload", "requestLogUp Exception");
            e.printStackTrace();
        }

    }
     /**
      * Blocks the calling thread, sends the small JSON object built below as the body, and only
      * logs the result.
      */
     public static void logMain(final String LogMainApi) {
         Log.e("error_log_upload", "logMain ");

         try {
             JSONObject obj = new JSONObject();
             obj.put("client_type","andriod");
             URL url = new URL(LogMainApi);
             HttpURLConnection connection = (HttpURLConnection) url.openConnection();
             connection.setDoOutput(true);
             connection.setDoInput(true);
             connection.setUseCaches(false);
             connection.setRequestMethod("POST");
             connection.setRequestProperty("Charset", "UTF-8");
             // The header length and the bytes written below come from the same
             // toString().getBytes() call, so the declared length always matches the body that is
             // sent.
             connection.setRequestProperty("Content-Length", String.valueOf(obj.toString().getBytes().length));
             connection.setRequestProperty("Content-Type", "application/json");
             connection.connect();

             OutputStream out = connection.getOutputStream();
             out.write(obj.toString().getBytes());//写入json数据
             out.flush();
             out.close();

             if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                 Log.e("error_log_upload", "logMain success 连接成功");
                 InputStream resp = connection.getInputStream();
                 try {
                     byte[] result = new byte[resp.available()];
                     resp.read(result);
                     String string = new String(result);
                     System.out.println(string);
                 } catch (Exception e) {
                     e.printStackTrace();
                 }
             } else {
                 Log.e("error_log_upload", "logMain fail code=" + connection.getResponseCode());
             }
         } catch (Exception e) {
             Log.e("error_log_upload", "logMain Exception ");
             e.printStackTrace();
         }


     }

    /**
     * Enqueues the call and returns at once. Listener callbacks are posted to the main thread, and
     * a null listener only suppresses them. A reply that is not successful goes to onFailure2 with
     * its status code.
     */
    public static void postJson(String url, Map<Object, Object> jsonMap, final setResponseListener listener) {
        Log.e("error_log_upload", "postJson  ");
        OkHttpClient client = new OkHttpClient();
        // json
        String content = JSON.toJSONString(jsonMap);
        // The charset in this media type makes RequestBody.create encode content as UTF-8; an
        // empty map is sent as {}.
        MediaType MEDIA_TYPE_MARKDOWN
                = MediaType.get("application/json;charset=utf-8");
        RequestBody body = RequestBody.create(MEDIA_TYPE_MARKDOWN,
                content);
        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .build();
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                // This callback covers failures where no HTTP reply arrived, such as an
                // unreachable host, a timeout or a cancelled call. The text passed on is
                // e.getMessage(), which can be null.
                Log.e("error_log_upload", "postJson onFailure ");
                //主线程
                if (listener != null) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Exceptions thrown by the listener are caught and printed so that
                            // they do not propagate out of the main thread's Looper.
                            try {
                                listener.onFailure2(e.getMessage());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {

                Log.e("error_log_upload", "postJson onResponse " + response.message());

                //主线程
                if (response.isSuccessful() && listener != null) {
                    // The Response is handed over still open, so the listener owns it and is
                    // responsible for reading or closing its body.
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                listener.onSuccess(response);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                } else if (listener != null) {
                    // The status code is captured before the response is closed; a 404 reply, for
                    // example, yields "请求错误,404". Closing releases the connection because the
                    // listener receives only this text.
                    final String errorMsg = "请求错误," + response.code();
                    response.close();
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                listener.onFailure2(errorMsg);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            }
        });

    }


    /**
     * When a listener is given, postJson calls exactly one of these methods for each request, and
     * always on the main thread.
     */
    public interface setResponseListener {
        /**
         * Receives either the IOException message, which may be null, or "请求错误," followed by the
         * HTTP status code.
         */
        void onFailure2(String e);

        void onSuccess(Response response);
    }

}
