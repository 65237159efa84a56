// Stands in for the app's own server: the intercity carpool endpoints of DriverApiCarPool
// (routes a driver publishes, passenger orders on them, carpool status and notices).
package stub.server;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import static stub.server.Store.fail;
import static stub.server.Store.list;
import static stub.server.Store.money;
import static stub.server.Store.obj;
import static stub.server.Store.page;
import static stub.server.Store.pub;

/**
 * 拼车（城际）：司机发布行程（mainStatus 10 待出发、20 进行中、40 已完成、90 已取消），
 * 乘客订单（10100 待接单 → 20100 已接单 → 20200 去接乘客 → 20300 到达上车点 → 20400 乘客上车
 * → 40100 已送达（线上支付入账）；90 已取消）。
 */
class CarpoolRoutes {

    static void register(StubServer s) {
        Store st = s.store;

        s.route("token/carpool/getEntBusiness", q -> areasOf(st, q.integer("cityCode", 0)));

        s.route("token/carpool/getDriverStatus", q -> driverStatus(st, q.driver()));

        s.route("token/upload/driver/location", q -> {
            JSONObject d = q.driver();
            d.put("_lat", q.dbl("lat", 0));
            d.put("_lng", q.dbl("lng", 0));
            d.put("_angle", q.dbl("angle", 0));
            d.put("_adcode", q.str("adcode"));
            return "";
        });

        s.route("token/intercity/remind/setting", q -> {
            q.driver().put("_remindType", q.integer("typeTime", 0));
            // 有没结束的行程时在听单：回行程 id，没有时回空（DutyPoolPresenter 据此显示听单中/出车）
            JSONObject r = current(st, q.driver());
            return r == null ? "" : r.getString("driverOrderUuid");
        });

        // ---------------------------------------------------------------- 行程

        s.route("token/intercity/order/makeDriverOrder", q -> {
            JSONObject d = q.driver();
            if (current(st, d) != null) {
                throw fail("您还有未完成的行程");
            }
            String uuid = st.newId("route");
            int seats = Math.max(1, d.getIntValue("seats") - 1);
            JSONObject r = obj("uuid", uuid, "driverOrderUuid", uuid, "_driverUuid", d.getString("uuid"),
                    "departTime", q.str("departTime").isEmpty() ? System.currentTimeMillis() : Long.parseLong(q.str("departTime")),
                    "typeTime", q.integer("typeTime", 1), "source", q.integer("source", 1),
                    "originAddress", q.str("originAddress"), "originAddressDetail", q.str("originAddressDetail"),
                    "originCity", q.str("originCity"), "originAdcode", q.str("originAdcode"),
                    "originLat", q.dbl("originLat", 0), "originLng", q.dbl("originLng", 0),
                    "destAddress", q.str("destAddress"), "destAddressDetail", q.str("destAddressDetail"),
                    "destCity", q.str("destCity"), "destAdcode", q.str("destAdcode"),
                    "destLat", q.dbl("destLat", 0), "destLng", q.dbl("destLng", 0),
                    "mainStatus", 10, "status", 10, "allSeats", seats, "seats", seats, "orderFare", 0.0,
                    "recommendCommission", 0.0, "createTime", System.currentTimeMillis());
            st.routes.put(uuid, r);
            d.put("_driverOrderUuid", uuid);
            return obj("driverOrderUuid", uuid);
        });

        s.route("token/intercity/order/getDriverDoingOrder", q -> {
            JSONObject r = current(st, q.driver());
            return r == null ? "" : r.getString("driverOrderUuid");
        });

        s.route("token/intercity/order/driverOrderByUuid", q -> routeDetail(st, routeOf(st, q.driver(), q.need("driverOrderUuid"))));

        s.route("token/intercity/order/self", q -> {
            // type：0 我的行程（全部行程），1 行程账单（已完成的行程和乘客付的车费 orderFare）
            JSONObject d = q.driver();
            int type = q.integer("type", 0);
            List<JSONObject> mine = new ArrayList<>();
            for (JSONObject r : st.routes.values()) {
                if (d.getString("uuid").equals(r.getString("_driverUuid")) && (type == 0 || r.getIntValue("mainStatus") == 40)) {
                    mine.add(0, routeSummary(st, r, q.integer("nowPage", 1)));
                }
            }
            return obj("list", page(mine, q.integer("nowPage", 1), q.integer("size", 10)), "total", mine.size());
        });

        s.route("token/intercity/order/cancel", q -> {
            JSONObject r = routeOf(st, q.driver(), q.need("driverOrderUuid"));
            if (r.getIntValue("mainStatus") >= 40) {
                throw fail("行程已结束，不能取消");
            }
            for (JSONObject p : passesOf(st, r)) {
                if (p.getIntValue("mainStatus") == 20 && p.getIntValue("subStatus") >= 20400) {
                    throw fail("已有乘客上车，不能取消行程");
                }
            }
            for (JSONObject p : passesOf(st, r)) {
                if (p.getIntValue("mainStatus") == 20) {
                    backToPool(p); // 乘客还要走：订单回到待接单
                }
            }
            setRouteStatus(r, 90);
            return "";
        });

        s.route("token/intercity/order/allArrive", q -> {
            JSONObject d = q.driver();
            JSONObject r = routeOf(st, d, q.need("driverOrderUuid"));
            List<JSONObject> onBoard = new ArrayList<>();
            for (JSONObject p : passesOf(st, r)) {
                int sub = p.getIntValue("subStatus");
                if (p.getIntValue("mainStatus") == 20 && sub < 20400) {
                    throw fail("还有乘客未上车");
                }
                if (sub == 20400 || sub == 20500) {
                    onBoard.add(p);
                }
            }
            if (onBoard.isEmpty()) {
                throw fail("车上没有乘客");
            }
            for (JSONObject p : onBoard) {
                arrive(st, d, p);
            }
            setRouteStatus(r, 40);
            return "";
        });

        s.route("token/intercity/update/path", q -> {
            JSONObject d = q.driver();
            JSONObject path = null;
            for (JSONObject p : list(st.seed, "openRoutes")) {
                if (p.getString("carpoolUuid").equals(q.need("configUuid"))) {
                    path = p;
                }
            }
            if (path == null) {
                throw fail("线路不存在");
            }
            d.put("_carpool", path);
            return "";
        });

        // ---------------------------------------------------------------- 乘客订单

        s.route("token/intercity/pull/newOrder", q -> {
            JSONObject d = q.driver();
            JSONObject r = current(st, d);
            if (r == null || r.getIntValue("seats") <= 0) {
                return "";
            }
            for (JSONObject p : waitingFor(st, r)) {
                if (!p.getString("uuid").equals(q.str("passOrderUuid"))) {
                    return obj("passOrderUuid", p.getString("uuid"), "jurisdiction", 1);
                }
            }
            return "";
        });

        s.route("token/intercity/order/queryOrderOnTheWay", q -> {
            JSONObject r = routeOf(st, q.driver(), q.need("driverOrderUuid"));
            List<JSONObject> found = new ArrayList<>();
            for (JSONObject p : waitingFor(st, r)) {
                JSONObject item = pub(p);
                item.put("nowPage", q.integer("nowPage", 1));
                found.add(item);
            }
            return obj("list", page(found, q.integer("nowPage", 1), q.integer("size", 10)), "total", found.size());
        });

        s.route("token/intercity/order/passOrderByUuid", q -> pub(pass(st, q.need("passOrderUuid"))));

        s.route("token/intercity/order/confirm", q -> {
            JSONObject d = q.driver();
            JSONObject r = routeOf(st, d, q.need("driverOrderUuid"));
            JSONObject p = pass(st, q.need("passOrderUuid"));
            if (p.getIntValue("mainStatus") != 10) {
                throw fail("订单已被其他司机接走");
            }
            if (r.getIntValue("mainStatus") >= 40) {
                throw fail("行程已结束");
            }
            int people = Math.max(1, p.getIntValue("actualPassNum"));
            if (r.getIntValue("seats") < people) {
                throw fail("座位不足");
            }
            double fare = money(price(st, p) * people + p.getDoubleValue("thankFee"));
            p.put("planFare", money(price(st, p) * people));
            p.put("totalFare", fare);
            p.put("driverOrderUuid", r.getString("driverOrderUuid"));
            setPassStatus(p, 20, 20100);
            r.put("seats", r.getIntValue("seats") - people);
            r.put("orderFare", money(r.getDoubleValue("orderFare") + fare));
            r.put("recommendCommission", money(r.getDoubleValue("orderFare") * commission(st)));
            return "";
        });

        s.route("token/intercity/refuse/order", q -> {
            refuse(q.driver(), q.need("orderUuid"));
            return "";
        });

        s.route("token/intercity/order/updatePassOrderStatus", q -> {
            JSONObject d = q.driver();
            JSONObject r = routeOf(st, d, q.need("driverOrderUuid"));
            JSONObject p = passOn(st, r, q.need("passOrderUuid"));
            int sub = p.getIntValue("subStatus");
            int type = q.integer("type", 0);
            // 1 出发去接乘客，2 到达上车点，3/4 乘客上车（开始计费；这里没有乘客端，提醒即视为乘客已确认），5 计费结束
            int[][] steps = {{1, 20100, 20200}, {2, 20200, 20300}, {3, 20300, 20400}, {3, 20301, 20400},
                    {4, 20300, 20400}, {5, 20400, 20500}};
            for (int[] step : steps) {
                if (step[0] == type && step[1] == sub) {
                    setPassStatus(p, 20, step[2]);
                    if (r.getIntValue("mainStatus") == 10) {
                        setRouteStatus(r, 20);
                    }
                    return "";
                }
            }
            throw fail("订单状态错误");
        });

        s.route("token/intercity/order/cancelPassOrder", q -> {
            JSONObject r = routeOf(st, q.driver(), q.need("driverOrderUuid"));
            JSONObject p = passOn(st, r, q.need("passOrderUuid"));
            if (p.getIntValue("mainStatus") != 20 || p.getIntValue("subStatus") >= 20400) {
                throw fail("乘客已上车，不能取消");
            }
            r.put("seats", r.getIntValue("seats") + Math.max(1, p.getIntValue("actualPassNum")));
            r.put("orderFare", money(r.getDoubleValue("orderFare") - p.getDoubleValue("totalFare")));
            setPassStatus(p, 90, 90200);
            p.put("cancelTime", System.currentTimeMillis());
            return "";
        });

        s.route("token/intercity/add/cancelReason", q -> {
            String uuid = q.need("orderUuid");
            JSONObject o = st.passOrders.containsKey(uuid) ? st.passOrders.get(uuid)
                    : st.routes.containsKey(uuid) ? st.routes.get(uuid) : st.orders.get(uuid);
            if (o == null) {
                throw fail("订单不存在");
            }
            String reason = !q.str("cancelMsg").isEmpty() ? q.str("cancelMsg") : q.str("comment");
            o.put("cancelReason", reason);
            if (q.files.containsKey("voice")) {
                o.put("cancelVoiceUrl", ServiceRoutes.saveUpload(st, q.files.get("voice"), 2));
            }
            return "";
        });

        s.route("token/intercity/order/encryptionMobile", q -> {
            String uuid = q.need("orderUuid");
            JSONObject o = st.passOrders.containsKey(uuid) ? st.passOrders.get(uuid) : st.orders.get(uuid);
            if (o == null) {
                JSONObject r = st.routes.get(uuid);
                List<JSONObject> ps = r == null ? new ArrayList<>() : passesOf(st, r);
                o = ps.isEmpty() ? null : ps.get(0);
            }
            if (o == null) {
                throw fail("订单不存在");
            }
            return OrderRoutes.secretNumber(st, o, q);
        });

        s.route("token/intercity/order/passOrderByDriverUuid", q -> {
            JSONObject r = routeOf(st, q.driver(), q.need("driverOrderUuid"));
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject p : passesOf(st, r)) {
                out.add(obj("uuid", p.getString("uuid"), "originAddress", p.getString("originAddress"),
                        "destAddress", p.getString("destAddress"), "totalFare", p.getDoubleValue("totalFare"),
                        "payType", p.getIntValue("payType"), "status", p.getIntValue("mainStatus"),
                        "orderTime", p.getLongValue("departTimeEarly"), "nickName", p.getString("nickName")));
            }
            return out;
        });

        s.route("token/get/notify", q -> {
            JSONObject d = q.driver();
            List<JSONObject> notes = list(d, "_notify");
            d.remove("_notify");
            return notes;
        });

        // 乘客一方（这里没有乘客端）：下一个拼车订单，同方向有行程的司机收到通知
        s.route("stub/passOrder/new", q -> {
            String uuid = st.newId("pass");
            long early = q.str("departTimeEarly").isEmpty() ? System.currentTimeMillis() : Long.parseLong(q.str("departTimeEarly"));
            int people = Math.max(1, q.integer("actualPassNum", 1));
            JSONObject p = obj("uuid", uuid, "passOrderUuid", uuid, "passUuid", st.newId("user"),
                    "nickName", q.str("nickName").isEmpty() ? "乘客" : q.str("nickName"), "mobile", q.str("mobile"),
                    "passName", q.str("nickName").isEmpty() ? "乘客" : q.str("nickName"),
                    "passMobile", q.str("mobile"), "avatar", "", "departTimeEarly", early, "departTimeLast", early + 3600000L,
                    "departTime", early, "departTimePass", early,
                    "originAddress", q.need("originAddress"), "originAddressDetail", q.str("originAddressDetail"),
                    "originAdcode", q.need("originAdcode"), "originLat", q.dbl("originLat", 0), "originLng", q.dbl("originLng", 0),
                    "destAddress", q.need("destAddress"), "destAddressDetail", q.str("destAddressDetail"),
                    "destAdcode", q.need("destAdcode"), "destLat", q.dbl("destLat", 0), "destLng", q.dbl("destLng", 0),
                    "actualPassNum", people, "passNum", people, "seats", people, "thankFee", q.dbl("thankFee", 0),
                    "thanksFare", q.dbl("thankFee", 0), "isInvited", 0, "isNewUser", 0, "payStatus", 0, "rate", "5.0");
            setPassStatus(p, 10, 10100);
            p.put("planFare", money(price(st, p) * people));
            p.put("totalFare", money(price(st, p) * people + q.dbl("thankFee", 0)));
            st.passOrders.put(uuid, p);
            for (JSONObject d : st.drivers.values()) {
                JSONObject r = current(st, d);
                if (r != null && waitingFor(st, r).contains(p)) {
                    List<JSONObject> notes = list(d, "_notify");
                    notes.add(obj("content", "新乘客订单：" + p.getString("originAddress") + "到" + p.getString("destAddress")
                            + "，" + people + "人"));
                    d.put("_notify", notes);
                }
            }
            return obj("passOrderUuid", uuid);
        });

        s.route("token/user/contact/contactPolice", q -> {
            JSONObject d = q.driver();
            st.addMessage(d, 5, "一键报警", "已报警，位置：" + q.str("callAddress"), q.str("orderUuid"));
            return "";
        });
    }

    // ---------------------------------------------------------------- 数据

    static List<JSONObject> areasOf(Store st, int cityCode) {
        List<JSONObject> all = list(st.seed, "areas");
        String city = String.valueOf(cityCode);
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject a : all) {
            // 城市本身（type 2）和它的区县（parent 是城市的 code）
            if (cityCode == 0 || city.equals(a.getString("code")) || city.equals(a.getString("parent"))) {
                out.add(a);
            }
        }
        return out.isEmpty() ? all : out;
    }

    static JSONObject driverStatus(Store st, JSONObject d) {
        JSONObject path = d.getJSONObject("_carpool");
        JSONObject r = current(st, d);
        long today = Store.startOfToday();
        int enter = 0;
        for (JSONObject route : st.routes.values()) {
            if (d.getString("uuid").equals(route.getString("_driverUuid")) && route.getLongValue("createTime") >= today
                    && route.getIntValue("mainStatus") != 90) {
                enter++;
            }
        }
        JSONObject out = obj("status", r != null && r.getIntValue("mainStatus") == 20 ? 2 : 1,
                "driverOrderUuid", r == null ? "" : r.getString("driverOrderUuid"),
                "enterCount", enter, "totalFare", st.incomeSince(d, today, Long.MAX_VALUE),
                "auditStatus", 2);
        if (path != null) {
            out.putAll(obj("carpoolUuid", path.getString("carpoolUuid"), "fleetUuid", d.getString("fleetUuid"),
                    "belongAdcode", path.getIntValue("belongAdcode"), "belongName", path.getString("belongName"),
                    "originAdcode", path.getIntValue("originAdcode"), "originName", path.getString("originName"),
                    "destAdcode", path.getIntValue("destAdcode"), "destName", path.getString("destName"),
                    "auditBelongName", path.getString("belongName"), "auditOriginName", path.getString("originName"),
                    "auditDestName", path.getString("destName")));
        }
        return out;
    }

    /** 司机当前没结束的行程（10 或 20），没有时 null */
    static JSONObject current(Store st, JSONObject d) {
        for (JSONObject r : st.routes.values()) {
            if (d.getString("uuid").equals(r.getString("_driverUuid")) && r.getIntValue("mainStatus") < 40) {
                return r;
            }
        }
        return null;
    }

    static JSONObject routeOf(Store st, JSONObject d, String uuid) {
        JSONObject r = st.routes.get(uuid);
        if (r == null || !d.getString("uuid").equals(r.getString("_driverUuid"))) {
            throw fail("行程不存在");
        }
        return r;
    }

    static JSONObject pass(Store st, String uuid) {
        JSONObject p = st.passOrders.get(uuid);
        if (p == null) {
            throw fail("订单不存在");
        }
        return p;
    }

    static JSONObject passOn(Store st, JSONObject r, String uuid) {
        JSONObject p = pass(st, uuid);
        if (!r.getString("driverOrderUuid").equals(p.getString("driverOrderUuid"))) {
            throw fail("订单不在这个行程里");
        }
        return p;
    }

    static List<JSONObject> passesOf(Store st, JSONObject r) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject p : st.passOrders.values()) {
            if (r.getString("driverOrderUuid").equals(p.getString("driverOrderUuid"))) {
                out.add(p);
            }
        }
        return out;
    }

    /** 行程同方向（起点、终点同一个城市）还在等司机的乘客订单，司机拒过的不算 */
    static List<JSONObject> waitingFor(Store st, JSONObject r) {
        JSONObject d = st.drivers.get(r.getString("_driverUuid"));
        List<String> refused = d.getJSONArray("_refused") == null ? new ArrayList<>()
                : d.getJSONArray("_refused").toJavaList(String.class);
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject p : st.passOrders.values()) {
            if (p.getIntValue("mainStatus") == 10 && !refused.contains(p.getString("uuid"))
                    && sameCity(p.getString("originAdcode"), r.getString("originAdcode"))
                    && sameCity(p.getString("destAdcode"), r.getString("destAdcode"))
                    && Math.max(1, p.getIntValue("actualPassNum")) <= r.getIntValue("seats")) {
                out.add(p);
            }
        }
        return out;
    }

    /** 司机拒过的乘客订单不再拉给他 */
    static void refuse(JSONObject d, String passOrderUuid) {
        List<String> refused = d.getJSONArray("_refused") == null ? new ArrayList<>()
                : d.getJSONArray("_refused").toJavaList(String.class);
        refused.add(passOrderUuid);
        d.put("_refused", refused);
    }

    static boolean sameCity(String a, String b) {
        return a != null && b != null && a.length() >= 4 && b.length() >= 4 && a.substring(0, 4).equals(b.substring(0, 4));
    }

    /** 每座价格：开通线路里起终点城市对得上的那条（夜间用夜间价），没有时用第一条 */
    static double price(Store st, JSONObject p) {
        List<JSONObject> routes = list(st.seed, "openRoutes");
        JSONObject match = routes.get(0);
        for (JSONObject r : routes) {
            if (sameCity(r.getString("originAdcode"), p.getString("originAdcode"))
                    && sameCity(r.getString("destAdcode"), p.getString("destAdcode"))) {
                match = r;
            }
        }
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.setTimeInMillis(p.getLongValue("departTimeEarly") == 0 ? System.currentTimeMillis() : p.getLongValue("departTimeEarly"));
        int hour = c.get(java.util.Calendar.HOUR_OF_DAY);
        boolean night = hour >= 22 || hour < 6;
        return night ? match.getDoubleValue("nightPrice") : match.getDoubleValue("dayPrice");
    }

    static double commission(Store st) {
        return st.seed.getDoubleValue("commissionRate");
    }

    /** 乘客送达：订单完成，线上已付，扣掉平台抽成后进司机钱包 */
    static void arrive(Store st, JSONObject d, JSONObject p) {
        setPassStatus(p, 40, 40100);
        p.put("payStatus", 1);
        p.put("payType", 1);
        p.put("arriveTime", System.currentTimeMillis());
        double income = money(p.getDoubleValue("totalFare") * (1 - commission(st)));
        p.put("driverIncome", income);
        st.addBill(d, income, 1, "拼车收入 " + p.getString("originAddress") + "-" + p.getString("destAddress"), p.getString("uuid"));
    }

    static void backToPool(JSONObject p) {
        p.put("driverOrderUuid", null);
        setPassStatus(p, 10, 10100);
    }

    static void setPassStatus(JSONObject p, int main, int sub) {
        p.put("mainStatus", main);
        p.put("subStatus", sub);
        p.put("status", main);
    }

    static void setRouteStatus(JSONObject r, int main) {
        r.put("mainStatus", main);
        r.put("status", main);
    }

    /** DetailRouteEntity：行程加上它的乘客订单 */
    static JSONObject routeDetail(Store st, JSONObject r) {
        JSONObject out = pub(r);
        List<JSONObject> ps = new ArrayList<>();
        for (JSONObject p : passesOf(st, r)) {
            ps.add(pub(p));
        }
        out.put("orderList", ps);
        return out;
    }

    /** OrderPoolEntity：行程列表里的一行 */
    static JSONObject routeSummary(Store st, JSONObject r, int nowPage) {
        int people = 0;
        String passUuid = "";
        String avatar = "";
        int payStatus = 0;
        for (JSONObject p : passesOf(st, r)) {
            if (p.getIntValue("mainStatus") != 90) {
                people += Math.max(1, p.getIntValue("actualPassNum"));
                passUuid = p.getString("passUuid");
                avatar = p.getString("avatar");
                payStatus = p.getIntValue("payStatus");
            }
        }
        return obj("driverOrderUuid", r.getString("driverOrderUuid"), "departTime", r.getLongValue("departTime"),
                "status", r.getIntValue("mainStatus"), "mainStatus", r.getIntValue("mainStatus"),
                "originAddress", r.getString("originAddress"), "destAddress", r.getString("destAddress"),
                "peopleCount", people, "orderFare", String.valueOf(r.getDoubleValue("orderFare")), "nowPage", nowPage,
                // 行程行的支付状态（ListPoolAdapter、DetailPoolFragment）：200 未支付，300 已支付，400 已取消
                "passUuid", passUuid, "avatar", avatar, "source", r.getIntValue("source"),
                "payStatus", r.getIntValue("mainStatus") == 90 ? 400 : payStatus == 1 ? 300 : 200,
                "driverSource", r.getIntValue("source"), "passSource", 1, "isNewUser", 0);
    }
}
