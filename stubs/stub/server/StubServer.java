// Stands in for the app's own server (its HTTP API, the push socket and the location socket),
// which can't be had: a small working replacement on loopback ports, with in-memory state.
package stub.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * 服务端替身：HTTP 接口（每个 Retrofit 接口的路径），位置长连接（Netty TCP，端口 +1）和推送长连接（WebSocket，端口 +2）。
 * <pre>
 *   StubServer s = StubServer.start(0);   // 0: 选一个空闲端口 P，P+1、P+2 也要空着
 *   ApiConfig.setServer(s.baseUrl());     // App 的那一个地址设置指向这里
 *   s.port(); s.pointPort(); s.pushPort();
 *   s.stop();
 * </pre>
 * 乘客一方由几个 stub/ 地址代替：stub/order/new（叫车，推给上班的司机）、stub/passenger/cancel、
 * stub/pay（乘客扫码付款，付款二维码就是这个地址）、stub/passenger/dest（乘客改目的地）、stub/passOrder/new（拼车乘客下单）；
 * 调度员一方：stub/dispatch（给司机指派调度）。
 * 路径按结尾匹配（最长的登记路径优先），所以接口的 base URL 带什么前缀都能找到。
 * 应答：{"returnCode":10000,"msg":"成功","data":"<json 文本>"}，失败时 returnCode 为下面的错误码之一。
 */
public class StubServer {

    public static final int OK = 10000;
    /** 一般业务错误（状态不对、参数不对） */
    public static final int FAIL = 20000;
    /** 账号被封（LoginPresenter 显示服务端消息） */
    public static final int BLOCKED = 20001;
    /** 上下班失败（DutyPresenter 显示服务端消息） */
    public static final int DUTY_FAIL = 20002;
    /** token 无效或没有 token */
    public static final int TOKEN_INVALID = 20003;
    /** 手机号、密码或验证码不对 */
    public static final int WRONG_PASSWORD = 20004;
    /** 请求签名不对 */
    public static final int SIGN_INVALID = 20005;
    /** RequestInterceptor 签名用的 key（RetrofitRequestTool.getKey()） */
    static final String SIGN_KEY = "CLIENT_SIGN_KEY";

    /** 一个接口：从请求算出 data（String 原样作为 data，其他对象转成 JSON 文本），失败抛 Fail */
    public interface Route {
        Object handle(Req q);
    }

    /** 不套信封的应答（人脸/证件识别接口、上传的文件） */
    public static class Raw {
        final byte[] bytes;
        final String contentType;

        public Raw(Object value) {
            this((value instanceof String ? (String) value : JSON.toJSONString(value)).getBytes(StandardCharsets.UTF_8),
                    "application/json;charset=UTF-8");
        }

        public Raw(byte[] bytes, String contentType) {
            this.bytes = bytes;
            this.contentType = contentType;
        }
    }

    /** 失败应答 */
    public static class Fail extends RuntimeException {
        final int code;

        public Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    public final Store store;
    private final Map<String, Route> routes = new HashMap<>();
    private HttpServer http;
    private ExecutorService executor;
    private PushSocketServer push;
    private PointSocketServer point;

    private StubServer(Store store) {
        this.store = store;
        store.server = this;
        AccountRoutes.register(this);
        OrderRoutes.register(this);
        CarpoolRoutes.register(this);
        WalletRoutes.register(this);
        ServiceRoutes.register(this);
    }

    /**
     * 在 port 上启动 HTTP，位置长连接（TCP）在 port+1，推送长连接（WebSocket）在 port+2：
     * App 由 ApiConfig 的一个服务端地址推出这三个端口。port 为 0 时找一个后面两个端口也空着的空闲端口。
     */
    public static StubServer start(int port) {
        if (port != 0) {
            return start(port, port + 1, port + 2);
        }
        RuntimeException last = null;
        for (int attempt = 0; attempt < 20; attempt++) {
            int free;
            try (java.net.ServerSocket probe = new java.net.ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
                free = probe.getLocalPort();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            if (free > 65533) {
                continue;
            }
            try {
                return start(free, free + 1, free + 2);
            } catch (RuntimeException e) {
                if (!(e.getCause() instanceof java.net.BindException)) {
                    throw e;
                }
                last = e; // 后面两个端口有一个被占了：换一个
            }
        }
        throw last;
    }

    private static StubServer start(int httpPort, int pointPort, int pushPort) {
        StubServer s = new StubServer(Store.load());
        try {
            InetAddress loopback = InetAddress.getLoopbackAddress();
            s.http = HttpServer.create(new InetSocketAddress(loopback, httpPort), 0);
            s.http.createContext("/", s::serve);
            s.executor = Executors.newCachedThreadPool();
            s.http.setExecutor(s.executor);
            s.point = PointSocketServer.open(s, new InetSocketAddress(loopback, pointPort));
            s.push = PushSocketServer.open(s, new InetSocketAddress(loopback, pushPort));
            s.http.start();
        } catch (Exception e) {
            s.stop();
            throw new IllegalStateException("stub server failed to start on " + httpPort, e);
        }
        return s;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public int pushPort() {
        return push.boundPort();
    }

    public int pointPort() {
        return point.boundPort();
    }

    /** 服务端地址（ApiConfig 的那一个设置），如 http://127.0.0.1:18080/ */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        if (http != null) {
            http.stop(0);
        }
        if (executor != null) {
            executor.shutdownNow();
        }
        if (push != null) {
            push.close();
        }
        if (point != null) {
            point.close();
        }
    }

    /** 最近发给这个手机号、还没用掉的验证码（没有短信，测试从这里取） */
    public String lastCode(String mobile) {
        synchronized (store) {
            return store.codes.get(mobile);
        }
    }

    /** 发出还没被应答的推送：pushUuid -> 推送内容（SocketPushContent），以及发给谁 */
    private final Map<String, JSONObject> pending = new LinkedHashMap<>();
    private final Map<String, String> pendingTo = new HashMap<>();

    /**
     * 推送给司机（opCode 见 App 的 SocketPushType；30401 是消息）：发到司机登录着的推送长连接，没有时发到位置长连接。
     * 司机应答（PUSH_RESPONSE / 301）之前推送一直留着，司机重新登录长连接时再发一次。
     */
    void pushToDriver(String driverUuid, int opCode, String title, JSONObject data) {
        String pushUuid = store.newId("push");
        JSONObject content = Store.obj("pushUuid", pushUuid, "appId", store.seed.getString("appId"), "title", title,
                "alert", title, "opCode", opCode, "report", title, "to", driverUuid, "data", data);
        pending.put(pushUuid, content);
        pendingTo.put(pushUuid, driverUuid);
        if (push == null || !push.push(driverUuid, content)) {
            if (point != null) {
                point.push(driverUuid, content);
            }
        }
    }

    List<JSONObject> pendingPushes(String driverUuid) {
        List<JSONObject> out = new ArrayList<>();
        for (java.util.Iterator<Map.Entry<String, JSONObject>> it = pending.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<String, JSONObject> e = it.next();
            JSONObject content = e.getValue();
            JSONObject data = content.getJSONObject("data");
            JSONObject order = data == null || data.getString("orderUuid") == null ? null : store.orders.get(data.getString("orderUuid"));
            int op = content.getIntValue("opCode");
            if ((op == 20201 || op == 20202) && (order == null || order.getIntValue("mainStatus") != 10)) {
                // 订单已经不能接了：这条推送作废
                pendingTo.remove(e.getKey());
                it.remove();
            } else if (driverUuid.equals(pendingTo.get(e.getKey()))) {
                out.add(content);
            }
        }
        return out;
    }

    void pushAnswered(String pushUuid) {
        pending.remove(pushUuid);
        pendingTo.remove(pushUuid);
    }

    void route(String path, Route route) {
        routes.put(path.startsWith("/") ? path.substring(1) : path, route);
    }

    private Route find(String path) {
        Route best = null;
        int bestLen = -1;
        for (Map.Entry<String, Route> e : routes.entrySet()) {
            String key = e.getKey();
            if ((path.equals("/" + key) || path.endsWith("/" + key)) && key.length() > bestLen) {
                best = e.getValue();
                bestLen = key.length();
            }
        }
        return best;
    }

    private void serve(HttpExchange ex) throws IOException {
        String text;
        Raw raw = null;
        int status = 200;
        try {
            Req q = Req.parse(ex, store);
            String path = ex.getRequestURI().getPath();
            if (!q.signValid()) {
                throw new Fail(SIGN_INVALID, "签名错误");
            }
            Route route = find(path);
            if (path.startsWith("/stub/file/")) {
                // 上传过的文件
                String id = path.substring(11).replaceAll("\\..*$", "");
                byte[] file;
                synchronized (store) {
                    file = store.uploads.get(id);
                }
                status = file == null ? 404 : 200;
                raw = new Raw(file == null ? new byte[0] : file, "application/octet-stream");
                text = "";
            } else if (path.equals("/h5/" + store.seed.getJSONObject("upgrade").getString("androidFileName"))) {
                // 升级包（upgrade/info 的 androidBaseUrl + androidFileName）
                raw = new Raw(apk(store.seed.getJSONObject("upgrade").getString("versionNo")), "application/vnd.android.package-archive");
                text = "";
            } else if (path.startsWith("/h5/")) {
                // 协议、规则等 H5 页面（MyConfig 里的相对地址）
                JSONObject page = store.seed.getJSONObject("pages").getJSONObject(path.substring(4));
                status = page == null ? 404 : 200;
                String html = page == null ? "<html><body>404</body></html>"
                        : "<html><head><meta charset=\"utf-8\"><title>" + page.getString("title") + "</title></head><body><h3>"
                        + page.getString("title") + "</h3><p>" + page.getString("content") + "</p></body></html>";
                raw = new Raw(html.getBytes(StandardCharsets.UTF_8), "text/html;charset=UTF-8");
                text = "";
            } else if (route == null) {
                status = 404;
                text = envelope(FAIL, "接口不存在: " + ex.getRequestURI().getPath(), null);
            } else {
                Object data;
                synchronized (store) {
                    data = route.handle(q);
                }
                raw = data instanceof Raw ? (Raw) data : null;
                text = raw != null ? "" : envelope(OK, "成功", data);
            }
        } catch (Fail f) {
            text = envelope(f.code, f.getMessage(), null);
        } catch (RuntimeException e) {
            e.printStackTrace();
            text = envelope(FAIL, "服务器错误: " + e, null);
        }
        byte[] body = raw != null ? raw.bytes : text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", raw != null ? raw.contentType : "application/json;charset=UTF-8");
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    /** APK 是个 zip：当场打一个只有清单（写着版本号）的小包，仓库里不放二进制 */
    static byte[] apk(String versionNo) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("META-INF/MANIFEST.MF"));
            zip.write(("Manifest-Version: 1.0\nVersion: " + versionNo + "\n").getBytes(StandardCharsets.UTF_8));
        }
        return out.toByteArray();
    }

    static String envelope(int code, String msg, Object data) {
        JSONObject env = new JSONObject();
        env.put("returnCode", code);
        env.put("msg", msg);
        env.put("success", code == OK);
        // data 总是 JSON 文本（字符串）：FastJsonResponseBodyConverter 再把它解析成接口的返回类型
        env.put("data", data == null ? "" : data instanceof String ? data : JSON.toJSONString(data));
        return env.toJSONString();
    }

    /** 一个请求：查询参数、表单字段、multipart 的文本字段和文件，以及请求头里的 token */
    public static class Req {
        final String path;
        final Map<String, String> params = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();
        /** 表单字段和查询参数，按出现的顺序（签名核对用） */
        final List<String[]> form = new ArrayList<>();
        final List<String[]> query = new ArrayList<>();
        boolean multipart;
        private final Store store;

        private Req(String path, Store store) {
            this.path = path;
            this.store = store;
        }

        static Req parse(HttpExchange ex, Store store) throws IOException {
            Req q = new Req(ex.getRequestURI().getPath(), store);
            parseForm(ex.getRequestURI().getRawQuery(), q.params, q.query);
            byte[] body = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/")) {
                // RequestInterceptor 重建的 multipart 保留原来的类型（form-data）
                q.multipart = true;
                Multipart.parse(body, type, q.params, q.files);
            } else if (type != null && type.contains("json") && body.length > 0) {
                Object json = JSON.parse(new String(body, StandardCharsets.UTF_8));
                if (json instanceof JSONObject) {
                    for (Map.Entry<String, Object> e : ((JSONObject) json).entrySet()) {
                        q.params.put(e.getKey(), String.valueOf(e.getValue()));
                    }
                }
            } else {
                parseForm(new String(body, StandardCharsets.UTF_8), q.params, q.form);
            }
            String token = ex.getRequestHeaders().getFirst("token");
            if (token != null && !q.params.containsKey("token")) {
                q.params.put("token", token);
            }
            return q;
        }

        static void parseForm(String raw, Map<String, String> into, List<String[]> pairs) {
            if (raw == null || raw.isEmpty()) {
                return;
            }
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String k = decode(eq < 0 ? pair : pair.substring(0, eq));
                String v = eq < 0 ? "" : decode(pair.substring(eq + 1));
                into.put(k, v);
                pairs.add(new String[]{k, v});
            }
        }

        /**
         * 核对 RequestInterceptor 的签名：按 key 排序的 k=v&...&key=CLIENT_SIGN_KEY 的 MD5（大写）。
         * 表单：除最后加上的 sign 外所有非空字段（同名的以后出现的为准）；multipart：appid、noncestr、token，
         * 取消原因接口另加 URL 里的 orderUuid 和 voiceSource=Android。没有 sign 的请求（识别接口等）不核对。
         */
        boolean signValid() {
            if (!params.containsKey("sign")) {
                return true;
            }
            Map<String, String> signed = new TreeMap<>();
            if (multipart) {
                for (String k : new String[]{"appid", "noncestr", "token"}) {
                    if (!str(k).isEmpty()) {
                        signed.put(k, params.get(k));
                    }
                }
                if (path.contains("/api/driver/token/intercity/add/cancelReason")) {
                    String orderUuid = null;
                    for (String[] pair : query) {
                        if ("orderUuid".equals(pair[0])) {
                            orderUuid = pair[1];
                        }
                    }
                    signed.put("orderUuid", String.valueOf(orderUuid));
                    signed.put("voiceSource", "Android");
                }
            } else {
                int lastSign = -1;
                for (int i = 0; i < form.size(); i++) {
                    if ("sign".equals(form.get(i)[0])) {
                        lastSign = i;
                    }
                }
                for (int i = 0; i < form.size(); i++) {
                    String k = form.get(i)[0];
                    String v = form.get(i)[1];
                    if (i != lastSign && !v.isEmpty() && !(" ".equals(v) && "name".contains(k))) {
                        signed.put(k, v);
                    }
                }
            }
            StringBuilder sb = new StringBuilder();
            for (Map.Entry<String, String> e : signed.entrySet()) {
                sb.append(e.getKey()).append('=').append(e.getValue()).append('&');
            }
            sb.append("key=").append(SIGN_KEY);
            return md5(sb.toString()).equals(params.get("sign"));
        }

        static String md5(String text) {
            try {
                byte[] digest = java.security.MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
                StringBuilder hex = new StringBuilder();
                for (byte b : digest) {
                    hex.append(String.format("%02X", b));
                }
                return hex.toString();
            } catch (java.security.NoSuchAlgorithmException e) {
                throw new IllegalStateException(e);
            }
        }

        static String decode(String v) {
            try {
                return URLDecoder.decode(v, "UTF-8");
            } catch (java.io.UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }

        static byte[] readAll(InputStream in) throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        }

        public String str(String key) {
            String v = params.get(key);
            return v == null ? "" : v.trim();
        }

        /** 必填字段，为空时失败 */
        public String need(String key) {
            String v = str(key);
            if (v.isEmpty()) {
                throw new Fail(FAIL, "缺少参数 " + key);
            }
            return v;
        }

        public int integer(String key, int def) {
            try {
                return (int) Double.parseDouble(str(key));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        public double dbl(String key, double def) {
            try {
                return Double.parseDouble(str(key));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        /** 当前登录的司机（由 token 找到）；没有 token 或 token 不认识时失败 */
        public JSONObject driver() {
            JSONObject d = store.driverByToken(str("token"));
            if (d == null) {
                throw new Fail(TOKEN_INVALID, "登录已失效，请重新登录");
            }
            return d;
        }
    }

    /** multipart/form-data：文本字段进 params，带 filename 的字段进 files */
    static class Multipart {
        static void parse(byte[] body, String contentType, Map<String, String> params, Map<String, byte[]> files) {
            int b = contentType.indexOf("boundary=");
            if (b < 0) {
                return;
            }
            String boundary = contentType.substring(b + 9).replace("\"", "").split(";")[0].trim();
            byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(body, delim, 0);
            while (pos >= 0) {
                int start = pos + delim.length;
                if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                    break;
                }
                start += 2; // CRLF
                int next = indexOf(body, delim, start);
                if (next < 0) {
                    break;
                }
                int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                if (headerEnd < 0 || headerEnd > next) {
                    break;
                }
                String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
                int dataStart = headerEnd + 4;
                int dataEnd = Math.max(dataStart, next - 2); // CRLF 前
                byte[] data = java.util.Arrays.copyOfRange(body, dataStart, dataEnd);
                String name = attr(headers, "name");
                if (name != null) {
                    if (attr(headers, "filename") != null) {
                        files.put(name, data);
                    } else {
                        params.put(name, new String(data, StandardCharsets.UTF_8));
                    }
                }
                pos = next;
            }
        }

        private static String attr(String headers, String key) {
            int i = headers.indexOf("; " + key + "=\"");
            if (i < 0) {
                i = headers.indexOf(";" + key + "=\"");
                if (i < 0) {
                    return null;
                }
                i -= 1;
            }
            int from = i + key.length() + 4;
            int to = headers.indexOf('"', from);
            return to < 0 ? null : headers.substring(from, to);
        }

        private static int indexOf(byte[] data, byte[] pattern, int from) {
            outer:
            for (int i = from; i <= data.length - pattern.length; i++) {
                for (int j = 0; j < pattern.length; j++) {
                    if (data[i + j] != pattern[j]) {
                        continue outer;
                    }
                }
                return i;
            }
            return -1;
        }
    }

    /** 作为程序启动：java stub.server.StubServer [port]，默认 18080（App 的默认服务端地址 http://127.0.0.1:18080/） */
    public static void main(String[] args) throws Exception {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 18080);
        System.out.println("stub server: http " + s.baseUrl() + "  point tcp://127.0.0.1:" + s.pointPort()
                + "  push ws://127.0.0.1:" + s.pushPort() + "/");
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        Thread.currentThread().join();
    }
}
