/*
 * Calls a remote face-recognition HTTP API to fetch an access token, detect a face on an ID photo,
 * and verify a person against a name and ID number. getBaiduToken posts with the credentials in
 * the query string. detectIdCard and verifyPerson encode the image file as Base64 and send it with
 * other fields through postMultipart, whose body uses a boundary generated once when the class
 * loads. Both post helpers return the raw response body, and the public methods turn it into a
 * String with the platform default charset, leaving parsing to callers.
 */
package com.bravevel.driver.util;

import com.bravevel.driver.api.ApiConfig;
import android.text.TextUtils;
import android.util.Base64;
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

/**
 * 百度人脸识别接口
 */

public class BdFaceUtils {
    // 百度token验证url
    private static final String TOKEN_URL = ApiConfig.getServer() + "oauth/2.0/token?grant_type=client_credentials";
    // 识别人脸数据接口
    private static final String DETECT_URL = ApiConfig.getServer() + "rest/2.0/face/v3/detect?access_token=";
    // 校验身份认证
    private static final String VERIFY_URL = ApiConfig.getServer() + "rest/2.0/face/v3/person/verify?access_token=";
    // 连接时间
    private static final int CONNECT_TIMEOUT = 30 * 1000;
    // 读取时间
    private static final int READ_TIMEOUT = 50 * 1000;

    // 分隔界面值
    private static String boundary = randomBoundary();

    // 获取百度token
    public static String getBaiduToken() throws Exception {
        // client_id and client_secret are read from string resources and appended to the query
        // string; the request itself has no body.
        byte[] resultBd = postJson(TOKEN_URL + "&client_id=" + Application.getContext().getResources().getString(R.string.bd_face_api_key) +
                "&client_secret=" + Application.getContext().getResources().getString(R.string.bd_face_api_secret));
        String str = new String(resultBd);
        Log.v("BdFaceUtils", "getBdToken success");
        return str;
    }

    // 人脸识别信息-解析身份证
    public static String detectIdCard(String path, String token) throws Exception {
        // The token is appended directly to DETECT_URL, which already ends in "access_token=".
        return parseIdCard(path, DETECT_URL + token);
    }


    // 百度提交
    protected static byte[] postJson(String urlStr) throws Exception {
        Log.v("BdFaceUtils", "postBd urlStr: " + (urlStr == null));
        URL url = new URL(urlStr);
        HttpURLConnection urlConn = (HttpURLConnection) url.openConnection();
        urlConn.setDoOutput(true); // http正文内，因此需要设为true, 默认情况下是false;
        urlConn.setUseCaches(false);// 不使用缓存
        urlConn.setRequestMethod("POST");
        urlConn.setConnectTimeout(CONNECT_TIMEOUT);
        urlConn.setReadTimeout(READ_TIMEOUT);
        urlConn.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
        // getResponseCode sends the request and waits, bounded by the connect and read timeouts of
        // 30 s and 50 s.
        int code = urlConn.getResponseCode();
        Log.v("BdFaceUtils", "postBd code=" + code);
        InputStream is;
        try {
            // A 200 response is read from getInputStream and any other code from getErrorStream,
            // so error bodies are returned to the caller instead of being thrown.
            if (code == 200) {
                is = urlConn.getInputStream();
            } else {
                is = urlConn.getErrorStream();
            }

        } catch (SSLException e) {
            Log.v("BdFaceUtils", "postBd Exception");
            e.printStackTrace();
            // An SSL failure while opening the stream gives an empty array, which callers turn
            // into an empty String.
            return new byte[0];
        }
        ByteArrayOutputStream bytestreams = new ByteArrayOutputStream();
        int ch = 0;
        byte[] buffer = new byte[1024 * 4];
        // Copies the stream in 4 KB chunks until read returns -1.
        while ((ch = is.read(buffer)) != -1) {
            bytestreams.write(buffer, 0, ch);
        }
        byte[] out = bytestreams.toByteArray();
        is.close();
        return out;
    }

    private static String randomBoundary() {
        StringBuilder sb = new StringBuilder();
        String KEYS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789_";
        Random random = new Random();
        // Picks 32 characters, each uniformly from the 63 in KEYS.
        for (int i = 0; i < 32; ++i) {
            sb.append(KEYS.charAt(random.nextInt(KEYS.length())));
        }

        return sb.toString();
    }

    private static String urlEncode(String source) throws Exception {
        String result = source;
        // UTF-8 percent-encoding turns the text into plain ASCII; for example, a space becomes
        // "+".
        result = URLEncoder.encode(source, "UTF-8");
        return result;
    }

    public static byte[] readFileBytes(File file) {
        // Returns null for a null file or on an IOException; otherwise it returns the whole file,
        // copied in 1000-byte chunks.
        byte[] result = null;
        if (file != null) {
            Log.v("BdFaceUtils", "getBytesFromFile start");
            try {
                InputStream fins = new FileInputStream(file);
                ByteArrayOutputStream output = new ByteArrayOutputStream(
                        1000);
                byte[] buffer = new byte[1000];
                int count;
                while ((count = fins.read(buffer)) != -1) {
                    output.write(buffer, 0, count);
                }
                fins.close();
                output.close();
                result = output.toByteArray();
            } catch (IOException e) {
                Log.v("BdFaceUtils", "getBytesFromFile Exception");
                e.printStackTrace();
            }
        }
        return result;
    }

    public static String encodeFileBase64(String path) {
        // A null or empty path returns null, as does any failure while opening or reading. The
        // finally block closes the stream in every case once it has been opened.
        if (!TextUtils.isEmpty(path)) {
            String result = null;
            InputStream in = null;
            try {
                in = new FileInputStream(path);

                // The buffer is sized by available() and filled by a single read. Base64.DEFAULT
                // wraps the encoded text across lines.
                byte[] data = new byte[in.available()];
                in.read(data);
                result = Base64.encodeToString(data, Base64.DEFAULT);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            return result;
        }
        return null;
    }

    public static String parseIdCard(String imagePath, String urlStr) throws Exception {
        HashMap<String, String> map = new HashMap<String, String>();
        // If encodeFileBase64 returns null, that null goes into the map, and the string
        // concatenation in postMultipart writes it as the text "null".
        map.put("image", encodeFileBase64(imagePath));
        map.put("image_type", "BASE64");
        byte[] resultBytes = postMultipart(urlStr, map);
        String str = new String(resultBytes);
        Log.v("BdFaceUtils", "parseIdCard success str=" + str);
        return str;
    }

    public static String verifyPerson(String name, String idNum, String imagePath, String token) throws Exception {
        String urlStr = VERIFY_URL + token;
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("image", encodeFileBase64(imagePath));
        map.put("image_type", "BASE64");
        map.put("id_card_number", idNum);
        // Only the name is URL-encoded; the ID number is sent as given. postMultipart writes
        // values with writeBytes, which keeps only the low byte of each char, so a non-ASCII name
        // needs this step to arrive intact.
        map.put("name", urlEncode(name));
        byte[] resultBytes = postMultipart(urlStr, map);
        String str = new String(resultBytes);
        Log.v("BdFaceUtils", "parseIdcard success str=" + str);
        return str;
    }

    /**
     * 请求接口
     *
     * @throws Exception
     */
    protected static byte[] postMultipart(String urlStr, HashMap<String, String> map)
            throws Exception {

        URL url = new URL(urlStr);
        HttpURLConnection urlConn = (HttpURLConnection) url.openConnection();
        urlConn.setDoOutput(true); // http正文内，因此需要设为true, 默认情况下是false;
        urlConn.setUseCaches(false);// 不使用缓存
        urlConn.setRequestMethod("POST");
        urlConn.setConnectTimeout(CONNECT_TIMEOUT);
        urlConn.setReadTimeout(READ_TIMEOUT);
        // 设置contentType
        urlConn.setRequestProperty("accept", "*/*");
        // The boundary is the class-wide random string, so every request made by this process uses
        // the same one.
        urlConn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
        urlConn.setRequestProperty("connection", "Keep-Alive");
        urlConn.setRequestProperty("user-agent", "Mozilla/4.0 (compatible;MSIE 6.0;Windows NT 5.1;SV1)");

        // getOutputStream opens the connection, so all headers have to be set before this line.
        DataOutputStream os = new DataOutputStream(urlConn.getOutputStream());

        // text
        for (Map.Entry<String, String> entry : map.entrySet()) {
            // Each field becomes one part: a boundary line, a Content-Disposition header, a blank
            // line, then the value and CRLF. HashMap iteration decides the order of the parts.
            String inputName = entry.getKey();
            String inputValue = entry.getValue();
            os.writeBytes("--" + boundary + "\r\n");
            os.writeBytes("Content-Disposition: form-data; name=\"" + inputName + "\"\r\n");
            os.writeBytes("\r\n");
            os.writeBytes(inputValue + "\r\n");
        }

        // Two dashes after the boundary mark the closing delimiter that ends the body.
        os.writeBytes("--" + boundary + "--" + "\r\n");
        os.writeBytes("\r\n");

        os.flush();
        os.close();

        // The response handling below works the same way as in postJson.
        int code = urlConn.getResponseCode();
        Log.v("BdFaceUtils", "post -- code=" + code);
        InputStream is;
        try {
            if (code == 200) {
                is = urlConn.getInputStream();
            } else {
                is = urlConn.getErrorStream();
            }

        } catch (SSLException e) {
            Log.v("BdFaceUtils", "post Exception");
            e.printStackTrace();
            return new byte[0];
        }
        ByteArrayOutputStream bytestreams = new ByteArrayOutputStream();
        int ch = 0;
        byte[] buffer = new byte[1024 * 4];
        while ((ch = is.read(buffer)) != -1) {
            bytestreams.write(buffer, 0, ch);
        }
        byte[] out = bytestreams.toByteArray();
        is.close();
        return out;
    }

}
