// Stands in for the app's own server: its in-memory data (drivers, tokens, codes, orders,
// carpool routes, wallet, messages...), seeded from seed.json at start.
package stub.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

/**
 * 服务端替身的数据：全部是 JSONObject（字段名与 App 的实体类一致），以 "_" 开头的字段只在服务端用，
 * 发给 App 之前由 pub() 去掉。所有读写都在 synchronized (store) 里进行。
 */
public class Store {

    /** 种子文件：先找 classpath 上的 stub/server/seed.json，再找系统属性 stub.seed 或 stubs/stub/server/seed.json */
    static final String SEED = "stub/server/seed.json";

    StubServer server;
    final JSONObject seed;
    final Map<String, JSONObject> drivers = new LinkedHashMap<>();
    /** token -> 司机 uuid */
    final Map<String, String> tokens = new HashMap<>();
    /** 手机号 -> 已发的验证码 */
    final Map<String, String> codes = new HashMap<>();
    /** 出租车/快车订单 */
    final Map<String, JSONObject> orders = new LinkedHashMap<>();
    /** 拼车：司机发布的行程 */
    final Map<String, JSONObject> routes = new LinkedHashMap<>();
    /** 拼车：乘客订单 */
    final Map<String, JSONObject> passOrders = new LinkedHashMap<>();
    /** 收支流水（每条带 _driverUuid） */
    final List<JSONObject> bills = new ArrayList<>();
    /** 提现记录，邀请奖励的提现记录 */
    final List<JSONObject> withdrawals = new ArrayList<>();
    final List<JSONObject> inviteCash = new ArrayList<>();
    /** 消息、反馈、投诉、上传的文件、注册申请、App 上报的日志 */
    final List<JSONObject> messages = new ArrayList<>();
    final List<JSONObject> feedbacks = new ArrayList<>();
    final List<JSONObject> contacts = new ArrayList<>();
    final List<JSONObject> comments = new ArrayList<>();
    final List<JSONObject> complains = new ArrayList<>();
    final Map<String, byte[]> uploads = new LinkedHashMap<>();
    final List<JSONObject> applies = new ArrayList<>();
    final List<JSONObject> logs = new ArrayList<>();
    private final Random random = new Random();
    private int seq = 1000;

    Store(JSONObject seed) {
        this.seed = seed;
        for (JSONObject d : list(seed, "drivers")) {
            JSONObject driver = copy(d);
            drivers.put(driver.getString("uuid"), driver);
            driver.put("_balance", d.getDoubleValue("_balance"));
            if (driver.get("_vehicles") == null) {
                driver.put("_vehicles", new JSONArray());
            }
            // 首辆车是当前选中的车
            List<JSONObject> vehicles = list(driver, "_vehicles");
            if (!vehicles.isEmpty()) {
                useVehicle(driver, vehicles.get(0));
            }
        }
        for (JSONObject o : list(seed, "orders")) {
            // 等待接单的订单：现在下的单
            JSONObject order = copy(o);
            order.put("createTime", System.currentTimeMillis());
            order.put("departTime", System.currentTimeMillis());
            orders.put(order.getString("uuid"), order);
        }
        for (JSONObject h : list(seed, "history")) {
            // 已完成的历史订单：收入记进钱包（余额只由流水得来）
            JSONObject order = copy(h);
            JSONObject driver = drivers.get(order.getString("_driverUuid"));
            long time = System.currentTimeMillis() - order.getIntValue("_daysAgo") * 86400000L;
            order.putAll(obj("driverUuid", driver.getString("uuid"), "mainStatus", 40, "subStatus", 40100, "payStatus", 400,
                    "createTime", time, "departTime", time, "acceptTime", time, "payTime", time,
                    "drvTotalFare", order.getDoubleValue("totalFare"),
                    "orderCostItemBean", JSON.toJSON(java.util.Collections.singletonList(
                            obj("item", "车费", "cost", order.getString("totalFare"), "sort", 1)))));
            orders.put(order.getString("uuid"), order);
            addBill(driver, order.getDoubleValue("totalFare"), 1, "订单收入 " + order.getString("destAddress"), order.getString("uuid"))
                    .put("createTime", time);
        }
        for (JSONObject c : list(seed, "comments")) {
            // 种子里写的是几天前（_daysAgo），换成时间
            JSONObject comment = copy(c);
            comment.put("createTime", System.currentTimeMillis() - comment.getIntValue("_daysAgo") * 86400000L);
            comments.add(comment);
        }
        for (JSONObject o : list(seed, "passOrders")) {
            // 拼车乘客订单：一小时后出发，出发时间窗一小时
            JSONObject order = copy(o);
            long early = System.currentTimeMillis() + 3600000L;
            order.putAll(obj("departTimeEarly", early, "departTimeLast", early + 3600000L, "departTime", early, "departTimePass", early));
            double fare = CarpoolRoutes.price(this, order) * Math.max(1, order.getIntValue("actualPassNum"));
            order.put("planFare", money(fare));
            order.put("totalFare", money(fare + order.getDoubleValue("thankFee")));
            passOrders.put(order.getString("uuid"), order);
        }
    }

    static Store load() {
        try {
            String text = null;
            try (InputStream in = Store.class.getClassLoader().getResourceAsStream(SEED)) {
                if (in != null) {
                    text = new String(StubServer.Req.readAll(in), StandardCharsets.UTF_8);
                }
            }
            if (text == null) {
                File file = new File(System.getProperty("stub.seed", "stubs/" + SEED));
                text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            }
            return new Store(JSON.parseObject(text));
        } catch (Exception e) {
            throw new IllegalStateException("seed file " + SEED + " not found or not readable", e);
        }
    }

    // ---------------------------------------------------------------- 工具

    static JSONObject obj(Object... kv) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i + 1 < kv.length; i += 2) {
            o.put((String) kv[i], kv[i + 1]);
        }
        return o;
    }

    static JSONObject copy(JSONObject o) {
        return JSON.parseObject(o.toJSONString());
    }

    /** 去掉 "_" 开头的服务端字段 */
    static JSONObject pub(JSONObject rec) {
        JSONObject out = new JSONObject(true);
        for (Map.Entry<String, Object> e : rec.entrySet()) {
            if (!e.getKey().startsWith("_")) {
                out.put(e.getKey(), e.getValue());
            }
        }
        return out;
    }

    static List<JSONObject> pubAll(Collection<JSONObject> recs) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject r : recs) {
            out.add(pub(r));
        }
        return out;
    }

    /** 取出 JSONObject 里的数组（没有时放一个空数组进去，所以返回的列表可以直接改） */
    @SuppressWarnings("unchecked")
    static List<JSONObject> list(JSONObject o, String key) {
        JSONArray a = o.getJSONArray(key);
        if (a == null) {
            a = new JSONArray();
            o.put(key, a);
        }
        List<JSONObject> out = new ArrayList<>();
        for (int i = 0; i < a.size(); i++) {
            out.add(a.getJSONObject(i));
        }
        // 数组里的元素本来就是 JSONObject，所以 out 里的对象就是数组里的对象，改它就是改数据
        return out;
    }

    /** 第 nowPage 页（从 1 开始），每页 size 条 */
    static <T> List<T> page(List<T> all, int nowPage, int size) {
        int from = Math.max(0, (Math.max(nowPage, 1) - 1) * size);
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    static double money(double v) {
        return Math.round(v * 100) / 100.0;
    }

    String newId(String prefix) {
        return prefix + (++seq) + UUID.randomUUID().toString().replace("-", "").substring(0, 8);
    }

    String digits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            sb.append(random.nextInt(10));
        }
        return sb.toString();
    }

    static StubServer.Fail fail(String msg) {
        return new StubServer.Fail(StubServer.FAIL, msg);
    }

    // ---------------------------------------------------------------- 司机、token、验证码

    JSONObject driverByToken(String token) {
        String uuid = token == null ? null : tokens.get(token);
        return uuid == null ? null : drivers.get(uuid);
    }

    JSONObject driverByMobile(String mobile) {
        for (JSONObject d : drivers.values()) {
            if (d.getString("mobile").equals(mobile)) {
                return d;
            }
        }
        return null;
    }

    /** 登录成功：发一个新 token（旧 token 作废） */
    String issueToken(JSONObject driver) {
        tokens.values().remove(driver.getString("uuid"));
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, driver.getString("uuid"));
        driver.put("token", token);
        return token;
    }

    void logout(JSONObject driver) {
        tokens.values().remove(driver.getString("uuid"));
        driver.put("token", null);
        driver.put("_duty", 0);
    }

    /** 发验证码（4 位，App 的验证码框都是 4 位；这里没有短信：验证码打印到服务端日志，测试用 StubServer.lastCode 取） */
    String sendCode(String mobile) {
        String code = digits(4);
        codes.put(mobile, code);
        System.out.println("[stub server] 验证码 " + mobile + ": " + code);
        return code;
    }

    /** 校验验证码：对了就用掉 */
    void checkCode(String mobile, String code) {
        String sent = codes.get(mobile);
        if (sent == null || !sent.equals(code)) {
            throw new StubServer.Fail(StubServer.WRONG_PASSWORD, "验证码错误");
        }
        codes.remove(mobile);
    }

    void useVehicle(JSONObject driver, JSONObject vehicle) {
        driver.put("vehicleUuid", vehicle.getString("uuid"));
        driver.put("vehicleNo", vehicle.getString("plateNum"));
        driver.put("plateNum", vehicle.getString("plateNum"));
        driver.put("brandName", vehicle.getString("brandName"));
        driver.put("carColor", vehicle.getString("carColor"));
        driver.put("vehLvUuid", vehicle.getString("vehLvUuid"));
        driver.put("seats", vehicle.getIntValue("seats"));
        // have/drivertypetime 的 cartype：当前车辆的业务类型（5 出租车才有扫街）
        driver.put("carType", vehicle.getIntValue("busiType"));
    }

    JSONObject vehicleLevel(String vehLvUuid) {
        for (JSONObject lv : list(seed, "carLevels")) {
            if (lv.getString("uuid").equals(vehLvUuid)) {
                return lv;
            }
        }
        return list(seed, "carLevels").get(0);
    }

    // ---------------------------------------------------------------- 钱包

    /** 记一笔收支：amount 正为收入、负为支出，余额跟着变 */
    JSONObject addBill(JSONObject driver, double amount, int type, String remark, String orderUuid) {
        double balance = money(driver.getDoubleValue("_balance") + amount);
        if (balance < 0) {
            throw fail("余额不足");
        }
        driver.put("_balance", balance);
        JSONObject bill = obj("uuid", newId("bill"), "_driverUuid", driver.getString("uuid"),
                "type", type, "money", money(amount), "balance", balance, "remark", remark,
                "orderUuid", orderUuid, "createTime", System.currentTimeMillis());
        bills.add(0, bill);
        return bill;
    }

    List<JSONObject> billsOf(JSONObject driver) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject b : bills) {
            if (driver.getString("uuid").equals(b.getString("_driverUuid"))) {
                out.add(b);
            }
        }
        return out;
    }

    /** 某个时间之后的收入合计 */
    double incomeSince(JSONObject driver, long since, long until) {
        double sum = 0;
        for (JSONObject b : billsOf(driver)) {
            long t = b.getLongValue("createTime");
            if (b.getDoubleValue("money") > 0 && t >= since && t < until) {
                sum += b.getDoubleValue("money");
            }
        }
        return money(sum);
    }

    static long startOfToday() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.set(java.util.Calendar.HOUR_OF_DAY, 0);
        c.set(java.util.Calendar.MINUTE, 0);
        c.set(java.util.Calendar.SECOND, 0);
        c.set(java.util.Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    /** 给司机存一条消息（消息中心列表用；在线时也经长连接推送） */
    JSONObject addMessage(JSONObject driver, int type, String title, String content, String orderUuid) {
        String[] typeNames = {"", "系统消息", "订单消息", "钱包消息", "活动消息", "安全消息"};
        JSONObject m = obj("uuid", newId("msg"), "_driverUuid", driver.getString("uuid"), "driverUuid", driver.getString("uuid"),
                "type", type, "typeStr", typeNames[Math.max(0, Math.min(type, typeNames.length - 1))],
                "title", title, "content", content, "report", content, "orderUuid", orderUuid, "linkUrl", "",
                "createTime", System.currentTimeMillis(), "pushTime", System.currentTimeMillis());
        messages.add(0, m);
        return m;
    }

    List<JSONObject> of(List<JSONObject> all, JSONObject driver) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject r : all) {
            if (driver.getString("uuid").equals(r.getString("_driverUuid"))) {
                out.add(r);
            }
        }
        return out;
    }
}
