/*
 * Uploads an image file to a card-recognition endpoint on the app's server as a multipart POST and
 * hands the text reply to a listener. recognizeCard reads the file into memory with readFileBytes,
 * picks the endpoint from the card type with getCardUrl, adds the key and secret from string
 * resources plus fixed attribute fields, and sends everything through postMultipart. The endpoint
 * URLs and the form boundary are static fields set once when the class loads, so every request in
 * the process shares the same boundary. The class keeps no instance state and every member is
 * static.
 */
package com.bravevel.driver.util;

import com.bravevel.driver.api.ApiConfig;
import android.util.Log;

import com.bravevel.driver.R;
import com.bravevel.driver.common.Application;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import javax.net.ssl.SSLException;

public class FaceUtils {

    /**
     * Blocks the calling thread on network I/O, so it must not run on the Android main thread. The
     * listener is called only when the post returns. Any exception from the post is logged and
     * thrown on to the caller, and the listener is not called. Non-200 replies still reach the
     * listener with the error body. An SSL failure while opening the reply reaches it as an empty
     * string.
     */
    public static void recognizeCard(String imagePath, int cardType, FaceParseLisenter taskCallBack) throws Exception {
        // Both credentials are read from string resources through the application context, so this
        // needs a working application context before it runs.
        String api_key = Application.getContext().getResources().getString(R.string.face_api_key);
        String api_secret = Application.getContext().getResources().getString(R.string.face_api_secret);

        Log.v(TAG, "parseIdCard");

        // The whole image is held in memory and later written out as a single form part.
        byte[] image = FaceUtils.readFileBytes(new File(imagePath));

        // Any card type outside the four known codes falls back to the ID card endpoint inside
        // getCardUrl.
        String url = getCardUrl(cardType);

        HashMap<String, String> params = new HashMap<>();
        HashMap<String, byte[]> byteData = new HashMap<>();
        // Each entry becomes its own text part. The same landmark and attribute fields are sent
        // whatever the card type is.
        params.put("api_key", api_key);
        params.put("api_secret", api_secret);
        params.put("return_landmark", "1");
        params.put( "return_attributes", "gender,age,smiling,headpose,facequality,blur,eyestatus,emotion,ethnicity,beauty,mouthstatus,eyegaze,skinstatus");

        // This is the only file part, sent under the form name image_file.
        byteData.put("image_file", image);
        try {
            //开始post
            byte[] ret = FaceUtils.postMultipart(url, params, byteData);
            //最终返回的json字符串
            String str = new String(ret);
            // A null listener is allowed, and the result is then only logged.
            if (taskCallBack != null) {
                taskCallBack.onParsed(str);
            }
            Log.v(TAG, "parseIdCard success str=" + str);

        } catch (Exception e) {
            Log.v(TAG, "parseIdCard Exception");
            e.printStackTrace();
            // The exception is rethrown unchanged, so callers must handle a checked Exception.
            throw e;
        }
    }




    private static final String TAG = "FaceUtils";



    /**
     * Both timeouts are in milliseconds: 30 s to connect and 50 s to wait for data once connected.
     */
    private static final int CONNECT_TIMEOUT = 30 * 1000;   //连接超时时间
    private static final int READ_TIMEOUT    = 50 * 1000;    //读取超时时间（除去连接时间）
    /**
     * This is built once at class load and reused for every request: 32 characters drawn by
     * generateBoundary.
     */
    private static       String BOUNDARY         = generateBoundary();                //表单数据分隔线
    /**
     * These are the card type codes that recognizeCard accepts and that getCardUrl maps to
     * endpoints.
     */
    public static final int ID_CARD_TYPE = 1;
    public static final int DRIVER_LICENSE_TYPE = 2;
    public static final int VEHICLE_LICENSE_TYPE = 3;
    public static final int BANK_CARD_TYPE = 4;

    // 调用身份证识别接口Url
    public static final String ID_CARD_URL       = ApiConfig.getServer() + "cardpp/v1/ocridcard";

    // 调用驾驶证识别接口Url
    public static final String DRIVER_LICENSE_URL       = ApiConfig.getServer() + "cardpp/v1/ocrdriverlicense";
    // 调用行驶证识别接口Url
    public static final String VEHICLE_LICENSE_URL       = ApiConfig.getServer() + "cardpp/v1/ocrvehiclelicense";
    // 调用银行卡识别接口Url
    public static final String BANK_CARD_URL       = ApiConfig.getServer() + "cardpp/v1/ocrbankcard";
    //对一张图像中所有人脸进行检测，并返回其位置和相关属性信息
    public static final String DETECT_URL  = ApiConfig.getServer() + "facepp/v3/detect";



    /**
     * 发送post网络请求
     *
     * @param url
     *            地址
     * @param textParams
     *            字符串类型的请求网址参数
     * @param byteParams
     *            字节数组类型的请求网址参数
     * @return 返回字节数组
     * @throws Exception
     */
    protected static byte[] postMultipart(String url, HashMap<String, String> textParams, HashMap<String, byte[]> byteParams)
            throws Exception {

        URL u = null;
        HttpURLConnection conn = null;

        // 连接
        u = new URL(url);

        // openConnection does not connect yet. The connection is made when the output stream is
        // opened below.
        conn = (HttpURLConnection) u.openConnection();
        // setDoOutput and every header below must be set before getOutputStream, because they can
        // no longer change once the request is connected.
        conn.setDoOutput(true);
        conn.setUseCaches(false);
        conn.setRequestMethod("POST");
        conn.setConnectTimeout(CONNECT_TIMEOUT);
        conn.setReadTimeout(READ_TIMEOUT);

        conn.setRequestProperty("accept", "*/*");
        // The boundary in this header matches the one written between the parts because both read
        // the same static field.
        conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + BOUNDARY);
        conn.setRequestProperty("connection", "Keep-Alive");
        conn.setRequestProperty("user-agent", "Mozilla/4.0 (compatible;MSIE 6.0;Windows NT 5.1;SV1)");

        // Opening the output stream sends the request line and headers, so from here on only the
        // body is written.
        DataOutputStream obos = new DataOutputStream(conn.getOutputStream());

        // 表单的类型分为两种（普通表单和带文件表单），此处是将普通表单的输入添加到请求中
        for (Map.Entry<String, String> entry : textParams.entrySet()) {
            // HashMap iteration has no fixed order, so text parts may go out in any order, but all
            // of them come before the file parts.
            String key = entry.getKey();
            String value = entry.getValue();
            // Each text part is a dash-dash boundary line, a Content-Disposition header, a blank
            // line, then the value. For api_key that is --BOUNDARY, name="api_key", an empty line,
            // then the key itself.
            obos.writeBytes("--" + BOUNDARY + "\r\n");
            obos.writeBytes("Content-Disposition: form-data; name=\"" + key + "\"" + "\r\n");
            obos.writeBytes("\r\n");
            // writeBytes keeps only the low byte of each char, so keys and values arrive unchanged
            // only when they are ASCII.
            obos.writeBytes(value + "\r\n");
        }

        /*----表单的类型分为两种（普通表单和带文件表单），此处是将【带文件表单】的输入添加到请求中------*/
        if (byteParams != null && byteParams.size() > 0) {

            for (Map.Entry<String, byte[]> entry : byteParams.entrySet()) {
                obos.writeBytes("--" + BOUNDARY + "\r\n");
                // The filename is URLEncoder's form of a single space, which is "+", so every file
                // part carries the same placeholder name. No Content-Type header is written for
                // the part.
                obos.writeBytes("Content-Disposition: form-data; "
                        + "name=\"" + entry.getKey() + "\"; "
                        + "filename=\"" + urlEncode(" ") + "\"" + "\r\n");
                obos.writeBytes("\r\n");
                // write sends the raw bytes, unlike writeBytes, so binary image data passes
                // through untouched.
                obos.write(entry.getValue());
                obos.writeBytes("\r\n");
            }
        }
        /*--------------表单的结尾----------*/
        obos.writeBytes("--" + BOUNDARY + "--" + "\r\n");
        obos.writeBytes("\r\n");

        obos.flush();
        // Closing the stream completes the request body, and getResponseCode then blocks for the
        // reply within READ_TIMEOUT.
        obos.close();

        InputStream ins = null;
        // Only 200 counts as success. Every other status, including other 2xx codes, is read from
        // the error stream.
        int code = conn.getResponseCode();
        try {
            if (code == 200) {
                ins = conn.getInputStream();
            } else {
                ins = conn.getErrorStream();
            }
        } catch (SSLException e) {
            Log.v(TAG, "post Exception");
            e.printStackTrace();
            return new byte[0];
        }

        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        // The reply is copied in 4096-byte chunks until read returns -1 at end of stream.
        byte[] buff = new byte[4096];
        int len;
        while ((len = ins.read(buff)) != -1) {
            baos.write(buff, 0, len);
        }
        byte[] bytes = baos.toByteArray();

        ins.close();
        return bytes;
    }

    /**
     * 生成表单分隔符(随机字符串)
     *
     * @return
     */
    private static String generateBoundary() {
        // The method produces 32 characters, each taken by a random index into the constant
        // alphabet. The default Random seed makes the value differ between process starts.
        final StringBuilder buf = new StringBuilder();
        final Random rand = new Random();
        for (int i = 0; i < 32; i++) {
            buf.append("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789_-".charAt(
                    rand.nextInt("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789_".length())));
        }
        return buf.toString();
    }


    /**
     * url编码
     *
     * @param str
     * @return
     * @throws Exception
     */
    private static String urlEncode(String str) throws Exception {
        // UTF-8 form encoding turns a space into "+", which is the only input this class passes
        // in.
        return URLEncoder.encode(str, "UTF-8");
    }

    /**
     * 将文件转换为字节数组
     *
     * @param file
     * @return
     */
    public static byte[] readFileBytes(File file) {
        // A null file yields null, and any IOException is logged and also yields null.
        if (file == null) return null;
        Log.v(TAG, "getBytesFromFile start");
        try {
            InputStream is = new FileInputStream(file);
            // The file is read in 1000-byte chunks into a growing buffer until end of file.
            ByteArrayOutputStream bytestream = new ByteArrayOutputStream(1000);
            byte[] buffer = new byte[1000];
            int len;
            while ((len = is.read(buffer)) != -1) {
                bytestream.write(buffer, 0, len);
            }
            is.close();
            bytestream.close();
            byte[] data1 = bytestream.toByteArray();
            return data1;
        } catch (IOException e) {
            Log.v(TAG, "getBytesFromFile Exception");
            e.printStackTrace();
        }
        return null;
    }

    private static String getCardUrl(int type) {
        // The method starts from the ID card URL, so any type outside 1 to 4 returns it. For
        // example, type 3 gives VEHICLE_LICENSE_URL and type 0 gives ID_CARD_URL.
        String str = ID_CARD_URL;
        switch (type) {
            case ID_CARD_TYPE:
                str = ID_CARD_URL;
                break;
            case DRIVER_LICENSE_TYPE:
                str = DRIVER_LICENSE_URL;
                break;
            case VEHICLE_LICENSE_TYPE:
                str = VEHICLE_LICENSE_URL;
                break;
            case BANK_CARD_TYPE:
                str = BANK_CARD_URL;
                break;

            default:
                break;
        }
        return str;
    }

    /**
     * This is the callback for recognizeCard. onParsed runs on the thread that called
     * recognizeCard and receives the whole reply body as text.
     */
    public interface FaceParseLisenter {
         void onParsed(String str);
    }
}
