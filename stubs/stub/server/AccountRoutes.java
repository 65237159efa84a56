// Stands in for the app's own server: accounts (login and token, verification codes, image
// captcha, passwords, driver info, vehicles, duty) and the sign-up ("join") endpoints.
package stub.server;

import com.alibaba.fastjson.JSONObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;

import javax.imageio.ImageIO;

import static stub.server.Store.fail;
import static stub.server.Store.list;
import static stub.server.Store.obj;
import static stub.server.Store.pub;

/**
 * 账号：登录时核对手机号和密码（App 发的是 Base64），发 token；验证码（短信、图片）发出后核对一次即作废
 * （token/code/check 核对过的还能用于随后的 password/reset 一次）。
 */
class AccountRoutes {

    static void register(StubServer s) {
        Store st = s.store;

        // ---------------------------------------------------------------- 登录

        StubServer.Route login = q -> {
            JSONObject d = st.driverByMobile(plain(q.need("mobile")));
            if (d == null || !plain(q.need("password")).equals(d.getString("_password"))) {
                throw new StubServer.Fail(StubServer.WRONG_PASSWORD, "手机号或密码错误");
            }
            if (d.getIntValue("_blocked") == 1) {
                throw new StubServer.Fail(StubServer.BLOCKED, "账号已被冻结，请联系客服");
            }
            st.issueToken(d);
            return userInfo(st, d);
        };
        s.route("login", login);
        s.route("loginType", login);

        s.route("login/code/send", q -> {
            String mobile = plain(q.need("mobile"));
            if (st.driverByMobile(mobile) == null) {
                throw fail("该手机号未注册");
            }
            st.sendCode(mobile);
            return "";
        });

        s.route("login/code", q -> {
            String mobile = plain(q.need("mobile"));
            JSONObject d = st.driverByMobile(mobile);
            if (d == null) {
                throw fail("该手机号未注册");
            }
            st.checkCode(mobile, !q.str("identifyCode").isEmpty() ? q.str("identifyCode") : q.need("code"));
            if (d.getIntValue("_blocked") == 1) {
                throw new StubServer.Fail(StubServer.BLOCKED, "账号已被冻结，请联系客服");
            }
            st.issueToken(d);
            return userInfo(st, d);
        });

        s.route("token/logout", q -> {
            st.logout(q.driver());
            return "";
        });

        s.route("token/user/info/detail", q -> userInfo(st, q.driver()));

        s.route("token/user/checkStatus", q -> {
            JSONObject d = q.driver();
            return obj("status", d.getIntValue("_blocked") == 1 ? 3 : 2, "auditStatus", 2, "isWork", d.getIntValue("_duty"));
        });

        s.route("token/user/changeType", q -> {
            JSONObject d = q.driver();
            if (d.getIntValue("ifChangeType") != 1) {
                throw fail("您的账号不能切换业务");
            }
            if (d.getIntValue("_duty") == 1 || OrderRoutes.doing(st, d) != null) {
                throw fail("请先收车并完成订单");
            }
            int busiType = d.getIntValue("busiType") == 5 ? 1 : 5;
            for (JSONObject v : list(d, "_vehicles")) {
                if (v.getIntValue("busiType") == busiType) {
                    st.useVehicle(d, v);
                }
            }
            d.put("busiType", busiType);
            // 切换后要重新登录
            st.logout(d);
            return "";
        });

        // ---------------------------------------------------------------- 密码

        s.route("token/password/check", q -> {
            if (!plain(q.need("password")).equals(q.driver().getString("_password"))) {
                throw new StubServer.Fail(StubServer.WRONG_PASSWORD, "原密码错误");
            }
            return "";
        });

        s.route("token/password/update", q -> {
            JSONObject d = q.driver();
            if (!plain(q.need("oldPsw")).equals(d.getString("_password"))) {
                throw new StubServer.Fail(StubServer.WRONG_PASSWORD, "原密码错误");
            }
            d.put("_password", checkedPassword(plain(q.need("newPsw"))));
            return "";
        });

        s.route("password/validate", q -> {
            JSONObject d = st.driverByMobile(plain(q.need("mobile")));
            if (d == null || !plain(q.need("idcard")).equalsIgnoreCase(d.getString("_idcard"))) {
                throw fail("手机号与身份证号不匹配");
            }
            st.sendCode(d.getString("mobile"));
            return "";
        });

        s.route("password/reset", q -> {
            JSONObject d = st.driverByMobile(plain(q.need("mobile")));
            if (d == null) {
                throw fail("该手机号未注册");
            }
            if (!q.str("idcard").isEmpty() && !plain(q.str("idcard")).equalsIgnoreCase(d.getString("_idcard"))) {
                throw fail("身份证号不正确");
            }
            // 验证码页已用 token/code/check 核对过的验证码，这里还认一次
            if (!q.need("identifyCode").equals(st.codes.remove("reset:" + d.getString("mobile")))) {
                st.checkCode(d.getString("mobile"), q.need("identifyCode"));
            }
            d.put("_password", checkedPassword(plain(q.need("password"))));
            d.put("isFirst", 0);
            return "";
        });

        s.route("token/code/send", q -> {
            String mobile = plain(q.need("mobile"));
            if (!mobile.matches("1\\d{10}")) {
                throw fail("手机号格式不正确");
            }
            st.sendCode(mobile);
            return "";
        });

        s.route("token/code/check", q -> {
            st.checkCode(plain(q.need("mobile")), q.need("identifyCode"));
            st.codes.put("reset:" + plain(q.need("mobile")), q.need("identifyCode"));
            return "";
        });

        // ---------------------------------------------------------------- 车辆、出车

        s.route("token/car/select", q -> {
            JSONObject d = q.driver();
            if (d.getIntValue("_duty") == 1 || OrderRoutes.doing(st, d) != null) {
                throw fail("请先收车并完成订单");
            }
            for (JSONObject v : list(d, "_vehicles")) {
                // App 发的是司机输入的车牌号
                if (v.getString("uuid").equals(q.need("carUuid")) || q.need("carUuid").equals(v.getString("plateNum"))) {
                    st.useVehicle(d, v);
                    d.put("substitute", 1);
                    return "";
                }
            }
            throw fail("车辆不存在");
        });

        s.route("token/duty/on", q -> {
            JSONObject d = q.driver();
            if (d.getString("vehicleUuid") == null) {
                throw new StubServer.Fail(StubServer.DUTY_FAIL, "请先选择车辆");
            }
            for (JSONObject o : st.orders.values()) {
                if (d.getString("uuid").equals(o.getString("driverUuid")) && o.getIntValue("mainStatus") == 30
                        && !"1".equals(q.str("isForce"))) {
                    throw new StubServer.Fail(StubServer.DUTY_FAIL, "您有待乘客支付的订单，确定要出车吗？");
                }
            }
            if (d.getIntValue("_duty") != 1) {
                d.put("_duty", 1);
                d.put("_dutySince", System.currentTimeMillis());
            }
            location(d, q);
            OrderRoutes.offerWaiting(s, d);
            return "";
        });

        s.route("token/duty/off", q -> {
            JSONObject d = q.driver();
            if (d.getIntValue("_duty") == 1) {
                d.put("_dutyMillis", d.getLongValue("_dutyMillis") + System.currentTimeMillis() - d.getLongValue("_dutySince"));
                d.put("_duty", 0);
            }
            location(d, q);
            return "";
        });

        s.route("token/duty/status", q -> q.driver().getIntValue("_duty") == 1 ? "1" : "2");

        s.route("token/user/recording", q -> {
            JSONObject d = q.driver();
            location(d, q);
            d.put("_device", q.str("deviceBrand") + " " + q.str("deviceModel"));
            return "";
        });

        // ---------------------------------------------------------------- 配置、升级

        s.route("token/sys/config", q -> st.seed.getJSONObject("sysConfig"));

        s.route("token/sys/toggle", q -> st.seed.getJSONObject("toggleConfig"));

        s.route("upgrade/info", q -> {
            // 升级包地址和 H5 页面一样写的是相对地址（h5/）：发完整地址
            JSONObject latest = ServiceRoutes.pages(st, Collections.singletonList(st.seed.getJSONObject("upgrade")), "androidBaseUrl").get(0);
            // App 没报版本号时无从比较：不提示升级
            latest.put("update", !q.str("versionNo").isEmpty() && newer(latest.getString("versionNo"), q.str("versionNo")) ? 1 : 0);
            return latest;
        });

        s.route("token/push/test", q -> {
            JSONObject d = q.driver();
            JSONObject m = st.addMessage(d, 1, "推送测试", "这是一条测试推送", null);
            s.pushToDriver(d.getString("uuid"), 30401, m.getString("title"), pub(m));
            return "";
        });

        // ---------------------------------------------------------------- 验证码

        s.route("open/common/imgCaptcha", q -> {
            String uuid = st.newId("img");
            String code = st.digits(4);
            st.codes.put("img:" + uuid, code);
            return obj("uuid", uuid, "img", Base64.getEncoder().encodeToString(captcha(code)));
        });

        s.route("open/common/sendCode", q -> {
            String mobile = plain(q.need("mobile"));
            if (!mobile.matches("1\\d{10}")) {
                throw fail("手机号格式不正确");
            }
            if (!q.str("uuid").isEmpty()) {
                String img = st.codes.remove("img:" + q.str("uuid"));
                if (img == null || !img.equals(q.str("imgCode"))) {
                    throw new StubServer.Fail(StubServer.WRONG_PASSWORD, "图片验证码错误");
                }
            }
            st.sendCode(mobile);
            return "";
        });

        s.route("open/common/checkMobile", q -> {
            String mobile = plain(q.need("mobile"));
            st.checkCode(mobile, q.need("identifyCode"));
            return obj("mobile", mobile, "registered", st.driverByMobile(mobile) != null);
        });

        // ---------------------------------------------------------------- 注册（加盟）

        s.route("admin/driver/apply/mobile/check", q -> {
            String mobile = plain(q.need("mobile"));
            if (st.driverByMobile(mobile) != null) {
                throw fail("该手机号已注册");
            }
            for (JSONObject a : st.applies) {
                if (mobile.equals(a.getString("mobile"))) {
                    throw fail("该手机号已提交过申请，正在审核");
                }
            }
            return "";
        });

        s.route("admin/driver/apply/idcardNum/check", q -> {
            String id = plain(q.need("idcardNum"));
            if (!validIdCard(id)) {
                throw fail("身份证号不正确");
            }
            for (JSONObject d : st.drivers.values()) {
                if (id.equalsIgnoreCase(d.getString("_idcard"))) {
                    throw fail("该身份证号已注册");
                }
            }
            return "";
        });

        s.route("admin/driver/apply/brandList", q -> {
            List<String> brands = new ArrayList<>();
            for (JSONObject b : list(st.seed, "carBrands")) {
                brands.add(b.getString("brandName"));
            }
            return brands;
        });

        s.route("admin/driver/apply/vehicleModel/list", q -> {
            for (JSONObject b : list(st.seed, "carBrands")) {
                if (b.getString("brandName").equals(q.str("brand"))) {
                    return b.getJSONArray("models");
                }
            }
            return new ArrayList<>();
        });

        s.route("admin/driver/apply/operateList", q -> list(st.seed, "operates"));

        s.route("admin/driver/apply/config/getSeatNum", q -> obj("carNum", String.valueOf(st.seed.getIntValue("maxSeatNum"))));

        s.route("admin/driver/apply/info/add", q -> {
            String mobile = plain(q.need("mobile"));
            if (st.driverByMobile(mobile) != null) {
                throw fail("该手机号已注册");
            }
            JSONObject apply = new JSONObject(true);
            apply.putAll(q.params);
            apply.remove("token");
            apply.put("mobile", mobile);
            apply.put("uuid", st.newId("apply"));
            apply.put("status", 1);
            apply.put("createTime", System.currentTimeMillis());
            st.applies.add(apply);
            return "";
        });

        s.route("admin/h5/driver/WithdrawRule", q -> list(st.seed, "withdrawRules"));

        // ---------------------------------------------------------------- 公司、车队、线路（拼车注册）

        s.route("/api/company/getCompany", q -> list(st.seed, "companies"));

        s.route("/api/company/getFleet", q -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject f : list(st.seed, "fleets")) {
                if (q.str("companyUuid").isEmpty() || q.str("companyUuid").equals(f.getString("companyUuid"))) {
                    out.add(f);
                }
            }
            return out;
        });

        s.route("/api/company/getPathConfig", q -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject r : list(st.seed, "openRoutes")) {
                if (q.str("fleetId").isEmpty() || q.str("fleetId").equals(r.getString("fleetUuid"))) {
                    out.add(r);
                }
            }
            return out;
        });
    }

    /** 新密码：6 到 20 位 */
    static String checkedPassword(String pwd) {
        if (pwd.length() < 6 || pwd.length() > 20) {
            throw fail("密码需为6-20位");
        }
        return pwd;
    }

    /** 请求里带着的当前位置（adcode、lat、lng） */
    static void location(JSONObject d, StubServer.Req q) {
        if (q.dbl("lat", 0) != 0) {
            d.put("_lat", q.dbl("lat", 0));
            d.put("_lng", q.dbl("lng", 0));
        }
        if (!q.str("adcode").isEmpty()) {
            d.put("_adcode", q.str("adcode"));
        }
    }

    /** a 版本号比 b 新（按点分的数字比较） */
    static boolean newer(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.isEmpty() ? new String[0] : b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int xi = i < x.length ? Integer.parseInt("0" + x[i].replaceAll("\\D", "")) : 0;
            int yi = i < y.length ? Integer.parseInt("0" + y[i].replaceAll("\\D", "")) : 0;
            if (xi != yi) {
                return xi > yi;
            }
        }
        return false;
    }

    /** 发给 App 的司机资料（DriverEntity） */
    static JSONObject userInfo(Store st, JSONObject d) {
        JSONObject out = pub(d);
        out.put("isWork", d.getIntValue("_duty"));
        out.put("balance", String.valueOf(d.getDoubleValue("_balance")));
        out.put("canCashAmount", d.getDoubleValue("_balance"));
        out.put("lat", d.getDoubleValue("_lat"));
        out.put("lng", d.getDoubleValue("_lng"));
        int done = 0;
        for (JSONObject o : st.orders.values()) {
            if (d.getString("uuid").equals(o.getString("driverUuid")) && o.getIntValue("mainStatus") == 40) {
                done++;
            }
        }
        out.put("orderCount", done);
        return out;
    }

    /** App 发手机号、密码、身份证号时用 Base64：能解成可打印文本就用解出来的，否则按原文 */
    static String plain(String v) {
        if (v.matches("1\\d{10}")) {
            return v;
        }
        try {
            String decoded = new String(Base64.getMimeDecoder().decode(v), StandardCharsets.UTF_8);
            return !decoded.isEmpty() && decoded.matches("[\\x20-\\x7E]+") ? decoded : v;
        } catch (IllegalArgumentException e) {
            return v;
        }
    }

    /** 18 位身份证号：格式和校验位 */
    static boolean validIdCard(String id) {
        if (!id.matches("\\d{17}[\\dXx]")) {
            return false;
        }
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * w[i];
        }
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
    }

    /** 图片验证码：四位数字画成七段数码管样子的 PNG（不用字体） */
    static byte[] captcha(String code) {
        BufferedImage img = new BufferedImage(120, 48, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 120, 48);
        g.setColor(new Color(0x33, 0x66, 0xCC));
        // 每个数字亮哪几段：a b c d e f g
        int[] segs = {0x7E, 0x30, 0x6D, 0x79, 0x33, 0x5B, 0x5F, 0x70, 0x7F, 0x7B};
        for (int i = 0; i < code.length(); i++) {
            int m = segs[code.charAt(i) - '0'];
            int x = 10 + i * 27;
            int y = 6;
            if ((m & 0x40) != 0) g.fillRect(x + 3, y, 14, 3);          // a
            if ((m & 0x20) != 0) g.fillRect(x + 17, y + 3, 3, 15);     // b
            if ((m & 0x10) != 0) g.fillRect(x + 17, y + 20, 3, 15);    // c
            if ((m & 0x08) != 0) g.fillRect(x + 3, y + 35, 14, 3);     // d
            if ((m & 0x04) != 0) g.fillRect(x, y + 20, 3, 15);         // e
            if ((m & 0x02) != 0) g.fillRect(x, y + 3, 3, 15);          // f
            if ((m & 0x01) != 0) g.fillRect(x + 3, y + 17, 14, 3);     // g
        }
        g.dispose();
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
