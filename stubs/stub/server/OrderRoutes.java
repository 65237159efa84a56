// Stands in for the app's own server: the taxi/express order endpoints of OrderApi (grab,
// accept, pick up, arrive, fare, pay, cancel, complain) and the new-order push to on-duty drivers.
package stub.server;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import stub.server.StubServer.Route;

import static stub.server.Store.fail;
import static stub.server.Store.list;
import static stub.server.Store.money;
import static stub.server.Store.obj;
import static stub.server.Store.page;
import static stub.server.Store.pub;

/**
 * 出租车/快车订单：mainStatus 10 待接单（10100）→ 20 进行中（20100 已接单，20200 去接乘客，
 * 20300 到达上车点，20400 乘客上车，20500 到达目的地）→ 30 费用已确认待支付 → 40 已支付；90 已取消。
 */
class OrderRoutes {

    /** 抢单失败（OrderPopupPresenter 对 1000~1004 显示服务端消息） */
    static final int GRAB_FAIL = 1001;

    static void register(StubServer s) {
        Store st = s.store;

        s.route("order/canVie", q -> {
            JSONObject d = q.driver();
            for (JSONObject o : st.orders.values()) {
                if (o.getIntValue("mainStatus") == 10 && matches(st, d, o)) {
                    return obj("orderDetailBean", pub(o), "type", 1);
                }
            }
            return obj("type", 0);
        });

        s.route("order/manual/receive", q -> {
            // 轮询取单：没推到（或推了还没应答）的等待中订单，每单每个司机取一次
            JSONObject d = q.driver();
            if (d.getIntValue("_duty") != 1) {
                return "";
            }
            for (JSONObject o : st.orders.values()) {
                List<String> polled = o.getJSONArray("_polled") == null ? new ArrayList<>() : o.getJSONArray("_polled").toJavaList(String.class);
                boolean answered = offered(o).contains(d.getString("uuid")) && !pushPending(s, d, o);
                if (o.getIntValue("mainStatus") == 10 && matches(st, d, o) && !answered && !polled.contains(d.getString("uuid"))) {
                    polled.add(d.getString("uuid"));
                    o.put("_polled", polled);
                    return obj("orderNo", o.getString("uuid"), "operateCode", "20201");
                }
            }
            return "";
        });

        s.route("order/list", q -> {
            JSONObject d = q.driver();
            List<JSONObject> mine = new ArrayList<>();
            for (JSONObject o : st.orders.values()) {
                if (d.getString("uuid").equals(o.getString("driverUuid"))) {
                    // OrderSummaryEntity（出发时间字段名是 deparTime）
                    mine.add(0, obj("uuid", o.getString("uuid"), "deparTime", o.getLongValue("departTime"),
                            "typeTime", o.getIntValue("typeTime"), "typeTrip", 1, "actualPasNum", 1,
                            "originAddress", o.getString("originAddress"), "destAddress", o.getString("destAddress"),
                            "totalFare", o.getDoubleValue("totalFare"), "drvTotalFare", o.getDoubleValue("drvTotalFare"),
                            "mainStatus", o.getIntValue("mainStatus"), "subStatus", o.getIntValue("subStatus"),
                            "payStatus", o.getIntValue("payStatus")));
                }
            }
            return page(mine, q.integer("nowPage", 1), 10);
        });

        s.route("order/detail", q -> {
            String uuid = q.need("orderUuid");
            JSONObject o = st.orders.get(uuid);
            if (o == null && st.passOrders.containsKey(uuid)) {
                return pub(st.passOrders.get(uuid));
            }
            if (o == null && st.routes.containsKey(uuid)) {
                return CarpoolRoutes.routeDetail(st, st.routes.get(uuid));
            }
            return pub(order(st, uuid));
        });

        s.route("token/home/work", q -> {
            JSONObject d = q.driver();
            long today = Store.startOfToday();
            long online = d.getLongValue("_dutyMillis") + (d.getIntValue("_duty") == 1 ? System.currentTimeMillis() - d.getLongValue("_dutySince") : 0);
            JSONObject o = doing(st, d);
            return obj("onWorkTime", online, "income", st.incomeSince(d, today, Long.MAX_VALUE),
                    "countComplete", completed(st, d, today, Long.MAX_VALUE).size(),
                    "orderDetailBean", o == null ? null : pub(o), "driverDispatchLog", d.get("_dispatch"), "systemTime", System.currentTimeMillis());
        });

        s.route("order/homepage/status", q -> {
            JSONObject o = doing(st, q.driver());
            return o == null ? obj("status", 0)
                    : obj("orderUuid", o.getString("uuid"), "status", o.getIntValue("subStatus"), "typeTrip", o.getIntValue("typeTrip"));
        });

        s.route("/api/driver/token/have/type/time", q -> {
            JSONObject d = q.driver();
            JSONObject o = doing(st, d);
            // 没有进行中的订单：扫街（ImmediatePresenter.startTrip）用司机当前的业务和车型
            return o == null ? obj("orderStatus", 0, "typeTime", q.integer("typeTime", 0),
                    "vehLvUuid", d.getString("vehLvUuid"), "busiUuid", d.getString("busiUuid"))
                    : obj("orderUuid", o.getString("uuid"), "orderStatus", o.getIntValue("mainStatus"),
                    "vehLvUuid", o.getString("vehLvUuid"), "busiUuid", o.getString("busiUuid"));
        });

        s.route("/api/driver/token/have/drivertypetime", q -> {
            JSONObject d = st.driverByMobile(q.need("driverMobile"));
            if (d == null) {
                throw fail("该手机号没有关联账号");
            }
            return obj("cartype", d.getIntValue("carType"), "mobile", d.getString("mobile"));
        });

        // ---------------------------------------------------------------- 抢单、派单

        s.route("order/vie", q -> {
            JSONObject d = onDuty(q.driver());
            JSONObject o = order(st, q.need("orderUuid"));
            if (o.getIntValue("mainStatus") != 10) {
                throw new StubServer.Fail(GRAB_FAIL, "订单已被抢走");
            }
            if (doing(st, d) != null) {
                throw new StubServer.Fail(GRAB_FAIL, "您还有进行中的订单");
            }
            assign(st, d, o);
            s.pushToDriver(d.getString("uuid"), 30202, "抢单成功", pushData(o));
            return pub(o);
        });

        s.route("order/vie/check", q -> {
            JSONObject d = q.driver();
            JSONObject o = order(st, q.need("orderUuid"));
            if (d.getString("uuid").equals(o.getString("driverUuid"))) {
                return obj("result", 1, "orderDetail", pub(o));
            }
            return obj("result", 2, "failMsg", o.getIntValue("mainStatus") == 90 ? "订单已取消" : "订单已被其他司机抢走");
        });

        Route accept = q -> {
            JSONObject d = onDuty(q.driver());
            JSONObject o = order(st, q.need("orderUuid"));
            if (o.getIntValue("mainStatus") != 10) {
                throw new StubServer.Fail(GRAB_FAIL, o.getIntValue("mainStatus") == 90 ? "订单已取消" : "订单已被其他司机接走");
            }
            assign(st, d, o);
            return pub(o);
        };
        s.route("order/confirm", accept);
        s.route("order/asn", accept);

        s.route("order/asn/refuse", q -> {
            JSONObject d = q.driver();
            if (st.passOrders.containsKey(q.need("orderUuid"))) {
                // 拼车听单栏关掉乘客订单弹窗也走这里：同 intercity/refuse/order，这一单不再拉给这个司机
                CarpoolRoutes.refuse(d, q.need("orderUuid"));
                return "";
            }
            JSONObject o = order(st, q.need("orderUuid"));
            List<String> offered = offered(o);
            offered.add(d.getString("uuid"));
            o.put("_offered", offered);
            if (d.getString("uuid").equals(o.getString("driverUuid")) && o.getIntValue("mainStatus") == 20) {
                o.put("driverUuid", null);
                setStatus(o, 10, 10100);
            }
            return "";
        });

        // ---------------------------------------------------------------- 行程

        s.route("order/pickup", q -> pub(step(st, q, 20100, 20200)));
        s.route("order/wait", q -> {
            JSONObject o = step(st, q, 20200, 20300);
            o.put("drvArrTime", System.currentTimeMillis());
            o.put("drvArrLat", q.driver().getDoubleValue("_lat"));
            o.put("drvArrLng", q.driver().getDoubleValue("_lng"));
            return pub(o);
        });
        s.route("order/lateBilling", q -> {
            JSONObject o = mine(st, q);
            if (o.getIntValue("subStatus") != 20300) {
                throw fail("订单状态错误");
            }
            o.put("isLateBilling", 1);
            o.put("lateTime", System.currentTimeMillis());
            return pub(o);
        });
        s.route("order/depart", q -> {
            JSONObject rec = step(st, q, 20300, 20400);
            rec.put("_departAt", System.currentTimeMillis());
            if (rec.getIntValue("isLateBilling") == 1) {
                rec.put("realLateTime", (System.currentTimeMillis() - rec.getLongValue("lateTime")) / 60000);
            }
            return pub(rec);
        });
        Route arrive = q -> {
            JSONObject o = mine(st, q);
            if (o.getIntValue("subStatus") != 20400) {
                throw fail("订单状态错误");
            }
            o.put("tripDistance", q.dbl("tripDistance", 0));
            computeFare(st, o, 0, 0, 0);
            setStatus(o, 20, 20500);
            return pub(o);
        };
        s.route("order/arrive", arrive);
        s.route("arrive.yueyue", q -> {
            arrive.handle(q);
            return "";
        });
        s.route("order/contToServer", q -> pub(step(st, q, 20500, 20400)));
        s.route("order/checkout", q -> {
            JSONObject o = mine(st, q);
            if (o.getIntValue("subStatus") != 20500 && o.getIntValue("mainStatus") != 30) {
                throw fail("订单状态错误");
            }
            double extra = q.dbl("highwayFare", 0) + q.dbl("bridgeFare", 0) + q.dbl("parkingFare", 0);
            if (q.dbl("fare", 0) > 0) {
                // 出租车：司机按计价器填的车费
                o.put("_meterFare", q.dbl("fare", 0));
            }
            computeFare(st, o, q.dbl("highwayFare", 0), q.dbl("bridgeFare", 0), q.dbl("parkingFare", 0));
            o.put("otherFare", money(extra));
            confirm(st, o);
            return pub(o);
        });
        s.route("order/confirmFare", q -> {
            JSONObject o = mine(st, q);
            if (o.getIntValue("subStatus") != 20500) {
                throw fail("订单状态错误");
            }
            confirm(st, o);
            return pub(o);
        });
        s.route("finish.yueyue", q -> {
            JSONObject o = mine(st, q);
            if (o.getIntValue("subStatus") != 20500) {
                throw fail("订单状态错误");
            }
            confirm(st, o);
            return "";
        });

        // ---------------------------------------------------------------- 费用、支付

        Route fare = q -> {
            JSONObject o = order(st, q.need("orderUuid"));
            if (o.getIntValue("subStatus") == 20400) {
                // 行程中：按已走的时间和司机上报的里程实时算
                computeFare(st, o, 0, 0, 0);
            }
            return obj("totalFare", o.getDoubleValue("totalFare"), "costItemBean", list(o, "orderCostItemBean"));
        };
        s.route("order/fare/detail", fare);
        s.route("getRealtimeFare.yueyue", fare);
        s.route("orderFare.yueyue", fare);

        s.route("order/fare/received", q -> {
            JSONObject d = q.driver();
            JSONObject o = mine(st, q);
            pay(st, d, o, 3);
            if (o.getDoubleValue("pumpinFare") > 0) {
                st.addBill(d, -o.getDoubleValue("pumpinFare"), 2, "订单抽成 " + o.getString("uuid"), o.getString("uuid"));
            }
            if (o.getDoubleValue("subsidyFare") > 0) {
                st.addBill(d, o.getDoubleValue("subsidyFare"), 1, "订单补贴 " + o.getString("uuid"), o.getString("uuid"));
            }
            return "";
        });
        s.route("order/fare/urge", q -> {
            JSONObject o = mine(st, q);
            if (o.getIntValue("mainStatus") != 30) {
                throw fail("订单不是待支付状态");
            }
            o.put("_urged", o.getIntValue("_urged") + 1);
            return "";
        });
        s.route("order/orderSuccess", q -> {
            mine(st, q).put("_reported", true);
            return "";
        });

        Route tradeUrl = q -> {
            JSONObject o = mine(st, q);
            if (o.getIntValue("mainStatus") != 30) {
                throw fail("订单不是待支付状态");
            }
            // 乘客扫码后打开的支付页：访问这个地址就算乘客付了款
            return s.baseUrl() + "stub/pay?orderUuid=" + o.getString("uuid");
        };
        // In WeChat Pay's native (scan) flow, the code URL is issued by WeChat's order API. Here
        // codeUrl is this server's own stub/pay address, returned by tradeUrl, so no request goes
        // to WeChat.
        s.route("/api/driver/token/pay/wx/sweep/tradeUrl", q -> obj("codeUrl", tradeUrl.handle(q),
                "orderUuid", q.str("orderUuid"), "totalFare", order(st, q.str("orderUuid")).getDoubleValue("totalFare")));
        s.route("/api/driver/token/pay/nanyue/sweep/tradeUrl", tradeUrl);
        s.route("pay/alipay/tradeUrl", tradeUrl);
        s.route("pay/wx/tradeUrl", q -> {
            tradeUrl.handle(q);
            // WeChat Pay issues the prepayid, and its sign is a signature computed over the other
            // parameters. In this stub, partnerid is the fixed text "stub", prepayid is a locally
            // made id, and sign comes from st.digits(32), which takes none of the other fields.
            // Nothing here reaches WeChat Pay, and the order is not paid until stub/pay is
            // requested.
            return obj("appid", st.seed.getString("appId"), "partnerid", "stub", "prepayid", st.newId("prepay"),
                    "pkg", "Sign=WXPay", "noncestr", st.digits(16), "timestamp", String.valueOf(System.currentTimeMillis() / 1000),
                    "sign", st.digits(32));
        });
        s.route("pay/balance/tradeUrl", q -> {
            JSONObject d = q.driver();
            JSONObject o = mine(st, q);
            // 余额代付：从司机余额扣，再当作乘客已付入账
            st.addBill(d, -o.getDoubleValue("totalFare"), 2, "余额代付 " + o.getString("uuid"), o.getString("uuid"));
            pay(st, d, o, 4);
            return "";
        });
        // ---------------------------------------------------------------- 乘客一方（这里没有乘客端：叫车、取消、扫码付款由这几个地址代替）

        s.route("stub/order/new", q -> {
            String uuid = st.newId("order");
            long depart = q.str("departTime").isEmpty() ? System.currentTimeMillis() : Long.parseLong(q.str("departTime"));
            JSONObject o = obj("uuid", uuid, "typeTime", q.integer("typeTime", 1), "typeTrip", 1, "fareType", 1,
                    "mainStatus", 10, "subStatus", 10100, "payStatus", 0, "createTime", System.currentTimeMillis(),
                    "departTime", depart, "originAddress", q.need("originAddress"), "originAddressDetail", q.str("originAddressDetail"),
                    "originLat", q.dbl("originLat", 0), "originLng", q.dbl("originLng", 0),
                    "destAddress", q.need("destAddress"), "destAddressDetail", q.str("destAddressDetail"),
                    "destLat", q.dbl("destLat", 0), "destLng", q.dbl("destLng", 0),
                    "vehLvUuid", q.str("vehLvUuid").isEmpty() ? null : q.str("vehLvUuid"), "remark", q.str("remark"),
                    "tip", q.dbl("tip", 0), "totalFare", 0.0, "drvTotalFare", 0.0, "freeWaitTime", 5L,
                    "report", "从" + q.str("originAddress") + "到" + q.str("destAddress"),
                    "passenger", obj("uuid", st.newId("pass"), "nickname", q.str("passengerName").isEmpty() ? "乘客" : q.str("passengerName"),
                            "mobile", q.str("passengerMobile"), "orderCount", 1, "isFirst", 0));
            st.orders.put(uuid, o);
            for (JSONObject d : st.drivers.values()) {
                if (d.getIntValue("_duty") == 1 && doing(st, d) == null) {
                    offerWaiting(s, d);
                }
            }
            return obj("orderUuid", uuid);
        });

        s.route("stub/passenger/cancel", q -> {
            JSONObject o = order(st, q.need("orderUuid"));
            if (o.getIntValue("mainStatus") >= 30 || o.getIntValue("subStatus") >= 20400) {
                throw fail("行程已开始，不能取消");
            }
            setStatus(o, 90, 90100);
            o.put("cancelObject", 1);
            o.put("cancelReason", q.str("reason"));
            o.put("cancelTime", System.currentTimeMillis());
            if (o.getString("driverUuid") != null) {
                s.pushToDriver(o.getString("driverUuid"), 20203, "乘客取消了订单", pushData(o));
            }
            return "";
        });

        s.route("stub/passenger/dest", q -> {
            // 乘客改目的地：记在订单上等司机答复（order/receiveDestUpdate），推 20208 给司机
            JSONObject o = order(st, q.need("orderUuid"));
            if (o.getIntValue("mainStatus") != 20) {
                throw fail("订单不在行程中");
            }
            JSONObject dest = obj("destAddress", q.need("destAddress"), "destAddressDetail", q.str("destAddressDetail"),
                    "destLat", q.dbl("destLat", 0), "destLng", q.dbl("destLng", 0));
            o.put("_newDest", dest);
            JSONObject data = Store.copy(dest);
            data.put("orderUuid", o.getString("uuid"));
            s.pushToDriver(o.getString("driverUuid"), 20208, "乘客修改了目的地", data);
            return "";
        });

        s.route("stub/dispatch", q -> {
            // 调度员给司机指派调度（定向去某地）：首页 token/home/work 的 driverDispatchLog，推 20401 让 App 去取
            JSONObject d = st.drivers.get(q.need("driverUuid"));
            if (d == null) {
                throw fail("司机不存在");
            }
            JSONObject dispatch = obj("uuid", st.newId("dispatch"), "endAddress", q.need("endAddress"),
                    "endLat", q.dbl("endLat", 0), "endLng", q.dbl("endLng", 0), "endRange", q.integer("endRange", 500), "actualTrip", 0.0);
            d.put("_dispatch", dispatch);
            s.pushToDriver(d.getString("uuid"), 20401, "调度通知", obj("dispatchUuid", dispatch.getString("uuid")));
            return obj("dispatchUuid", dispatch.getString("uuid"));
        });

        s.route("stub/pay", q -> {
            JSONObject o = order(st, q.need("orderUuid"));
            JSONObject d = st.drivers.get(o.getString("driverUuid"));
            pay(st, d, o, 1);
            s.pushToDriver(d.getString("uuid"), 20204, "乘客已支付", pushData(o));
            return "";
        });

        // ---------------------------------------------------------------- 取消、投诉

        s.route("order/cancelDescription.yueyue", q -> {
            JSONObject o = order(st, q.need("orderUuid"));
            long waited = o.getLongValue("drvArrTime") == 0 ? 0 : (System.currentTimeMillis() - o.getLongValue("drvArrTime")) / 60000;
            int free = o.getIntValue("freeWaitTime");
            boolean noShow = o.getIntValue("subStatus") == 20300 && waited >= free;
            return obj("description", noShow ? "乘客超时未上车，取消不影响您的服务分" : "订单开始后取消会影响您的服务分",
                    "details", "已等待 " + waited + " 分钟，免费等待 " + free + " 分钟");
        });
        s.route("order/cancel", q -> {
            JSONObject d = q.driver();
            JSONObject o = mine(st, q);
            if (o.getIntValue("mainStatus") >= 30 || o.getIntValue("subStatus") >= 20400) {
                throw fail("乘客已上车，不能取消");
            }
            setStatus(o, 90, 90200);
            o.put("cancelReason", q.str("cancelMsg"));
            o.put("cancelCode", q.str("status"));
            o.put("cancelObject", 2);
            o.put("cancelTime", System.currentTimeMillis());
            d.put("_cancelCount", d.getIntValue("_cancelCount") + 1);
            return "";
        });
        s.route("order/complain/add", q -> {
            JSONObject d = q.driver();
            JSONObject o = mine(st, q);
            for (JSONObject c : st.complains) {
                if (o.getString("uuid").equals(c.getString("_orderUuid"))) {
                    throw fail("该订单已投诉");
                }
            }
            st.complains.add(obj("uuid", st.newId("complain"), "_orderUuid", o.getString("uuid"), "_driverUuid", d.getString("uuid"),
                    "contents", q.str("commentTag"), "remark", q.str("remark"), "result", "", "status", 1,
                    "createTime", System.currentTimeMillis()));
            return "";
        });
        s.route("order/complain/status", q -> {
            for (JSONObject c : st.complains) {
                if (q.need("orderUuid").equals(c.getString("_orderUuid"))) {
                    return pub(c);
                }
            }
            return obj("status", 0);
        });

        // ---------------------------------------------------------------- 改目的地、扫码上车（即时单）、调度

        s.route("order/receiveDestUpdate", q -> {
            // 司机对乘客改的目的地（stub/passenger/dest 记下的）的答复：agree 为 true/1 时改过去，否则作废
            JSONObject o = mine(st, q);
            JSONObject dest = o.getJSONObject("_newDest");
            if (dest == null) {
                throw fail("没有待确认的目的地");
            }
            if ("true".equals(q.str("agree")) || "1".equals(q.str("agree"))) {
                o.putAll(dest);
            }
            o.remove("_newDest");
            return "";
        });
        s.route("/api/driver/token/order/immediate", q -> {
            JSONObject d = onDuty(q.driver());
            if (doing(st, d) != null) {
                throw fail("您还有进行中的订单");
            }
            String uuid = st.newId("order");
            JSONObject o = obj("uuid", uuid, "typeTime", 3, "typeTrip", 1, "createTime", System.currentTimeMillis(),
                    "departTime", System.currentTimeMillis(), "deparTime", System.currentTimeMillis(),
                    "originAddress", q.str("originTitle"), "originAddressDetail", q.str("origin"), "originAdcode", q.str("originAdcode"),
                    "originLat", q.dbl("originLat", d.getDoubleValue("_lat")), "originLng", q.dbl("originLng", d.getDoubleValue("_lng")),
                    "destAddress", q.str("destAddress"), "destAddressDetail", q.str("destAddressDetail"),
                    "destLat", q.dbl("destLat", 0), "destLng", q.dbl("destLng", 0),
                    "vehLvUuid", d.getString("vehLvUuid"), "busiUuid", d.getString("busiUuid"),
                    "passenger", obj("mobile", q.str("mobile"), "nickname", "乘客"), "freeWaitTime", 0,
                    "totalFare", 0.0, "drvTotalFare", 0.0, "payStatus", 0);
            st.orders.put(uuid, o);
            assign(st, d, o);
            setStatus(o, 20, 20400);
            o.put("_departAt", System.currentTimeMillis());
            return pub(o);
        });
        s.route("/api/driver/token/order/immediateupd", q -> {
            JSONObject o = mine(st, q);
            o.put("destAddress", q.str("destTitle"));
            o.put("destAddressDetail", q.str("dest"));
            o.put("destAdcode", q.str("destAdcode"));
            o.put("destLat", q.dbl("destLat", 0));
            o.put("destLng", q.dbl("destLng", 0));
            return obj("orderUuid", o.getString("uuid"), "destAddress", o.getString("destAddress"),
                    "destLat", o.getDoubleValue("destLat"), "destLng", o.getDoubleValue("destLng"));
        });
        s.route("dispatch/complete", q -> {
            q.driver().put("_dispatch", null);
            return "";
        });
    }

    // ---------------------------------------------------------------- 订单

    static JSONObject order(Store st, String uuid) {
        JSONObject o = st.orders.get(uuid);
        if (o == null) {
            throw fail("订单不存在");
        }
        return o;
    }

    /** 请求里 orderUuid 指的、属于当前司机的订单 */
    static JSONObject mine(Store st, StubServer.Req q) {
        JSONObject d = q.driver();
        JSONObject o = order(st, q.need("orderUuid"));
        if (!d.getString("uuid").equals(o.getString("driverUuid"))) {
            throw fail("不是您的订单");
        }
        return o;
    }

    static JSONObject step(Store st, StubServer.Req q, int from, int to) {
        JSONObject o = mine(st, q);
        if (o.getIntValue("subStatus") != from) {
            throw fail("订单状态错误");
        }
        setStatus(o, 20, to);
        return o;
    }

    static JSONObject onDuty(JSONObject d) {
        if (d.getIntValue("_duty") != 1) {
            throw new StubServer.Fail(StubServer.DUTY_FAIL, "请先出车");
        }
        return d;
    }

    /** 司机正在进行的订单（20 或 30） */
    static JSONObject doing(Store st, JSONObject d) {
        for (JSONObject o : st.orders.values()) {
            int main = o.getIntValue("mainStatus");
            if (d.getString("uuid").equals(o.getString("driverUuid")) && (main == 20 || main == 30)) {
                return o;
            }
        }
        return null;
    }

    /** 司机在这段时间里完成（已支付）的订单 */
    static List<JSONObject> completed(Store st, JSONObject d, long from, long to) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject o : st.orders.values()) {
            long t = o.getLongValue("payTime");
            if (d.getString("uuid").equals(o.getString("driverUuid")) && o.getIntValue("mainStatus") == 40 && t >= from && t < to) {
                out.add(o);
            }
        }
        return out;
    }

    /** 订单的车型和司机当前的车型一致（订单没指定车型时都可以接） */
    static boolean matches(Store st, JSONObject d, JSONObject o) {
        String lv = o.getString("vehLvUuid");
        return lv == null || lv.equals(d.getString("vehLvUuid"));
    }

    /** 这个订单推给司机的推送还没被应答 */
    static boolean pushPending(StubServer s, JSONObject d, JSONObject o) {
        for (JSONObject p : s.pendingPushes(d.getString("uuid"))) {
            JSONObject data = p.getJSONObject("data");
            if (data != null && o.getString("uuid").equals(data.getString("orderUuid"))) {
                return true;
            }
        }
        return false;
    }

    static List<String> offered(JSONObject o) {
        return o.getJSONArray("_offered") == null ? new ArrayList<>() : o.getJSONArray("_offered").toJavaList(String.class);
    }

    static void assign(Store st, JSONObject d, JSONObject o) {
        o.put("driverUuid", d.getString("uuid"));
        o.put("driver", obj("uuid", d.getString("uuid"), "name", d.getString("name"), "mobile", d.getString("mobile"),
                "plateNum", d.getString("plateNum"), "vehicleNo", d.getString("vehicleNo")));
        o.put("vehLvUuid", d.getString("vehLvUuid"));
        o.put("acceptTime", System.currentTimeMillis());
        setStatus(o, 20, 20100);
    }

    static void setStatus(JSONObject o, int main, int sub) {
        o.put("mainStatus", main);
        o.put("subStatus", sub);
    }

    /**
     * 费用确认，待支付。抽成方式按车型（carLevels 的 isPumping）：1 线上收款（收了现金也经支付页付）；
     * 2、3 现金收款，确认后从余额扣抽成（车费 × commissionRate），发车型的补贴（车费 × subsidyRate）。
     */
    static void confirm(Store st, JSONObject o) {
        setStatus(o, 30, 30100);
        o.put("payStatus", 200);
        o.put("canHurryPay", 1);
        JSONObject lv = st.vehicleLevel(o.getString("vehLvUuid"));
        boolean cash = lv.getIntValue("isPumping") == 2 || lv.getIntValue("isPumping") == 3;
        o.put("isPumping", lv.getInteger("isPumping"));
        o.put("pumpinFare", cash ? money(o.getDoubleValue("totalFare") * st.seed.getDoubleValue("commissionRate")) : 0.0);
        o.put("subsidyFare", cash ? money(o.getDoubleValue("totalFare") * lv.getDoubleValue("subsidyRate")) : 0.0);
    }

    /** 乘客付款（或司机确认收到现金）：订单完成，车费进司机钱包 */
    static void pay(Store st, JSONObject d, JSONObject o, int payType) {
        if (o.getIntValue("mainStatus") != 30) {
            throw fail("订单不是待支付状态");
        }
        setStatus(o, 40, 40100);
        o.put("payStatus", 400);
        o.put("payType", payType);
        o.put("payTime", System.currentTimeMillis());
        o.put("canHurryPay", 0);
        st.addBill(d, o.getDoubleValue("totalFare"), 1, "订单收入 " + o.getString("destAddress"), o.getString("uuid"));
    }

    /**
     * 车费：出租车用司机填的计价器车费；快车按车型计价（起步价含起步里程和时长，超出的里程费、时长费，
     * 晚上另加夜间里程费，超出免费等候时间的等候费），再加高速、过桥、停车费。
     */
    static void computeFare(Store st, JSONObject o, double highway, double bridge, double parking) {
        JSONObject lv = st.vehicleLevel(o.getString("vehLvUuid"));
        double km = o.getDoubleValue("tripDistance");
        long start = o.getLongValue("_departAt");
        double minutes = start == 0 ? 0 : (System.currentTimeMillis() - start) / 60000.0;
        List<JSONObject> items = new ArrayList<>();
        double total;
        if (o.containsKey("_meterFare") || o.getIntValue("fareType") != 1) {
            // 计价器订单（扫街，不按车型计价）：车费是司机在 checkout 填的，填之前只有另加的费用
            total = o.getDoubleValue("_meterFare");
            if (o.containsKey("_meterFare")) {
                items.add(obj("item", "车费", "cost", String.valueOf(money(total)), "sort", 1));
            }
        } else {
            double startFare = lv.getDoubleValue("startFare");
            double tripFare = Math.max(0, km - lv.getDoubleValue("startTrip")) * lv.getDoubleValue("beyondTripFare");
            double timeFare = Math.max(0, minutes - lv.getIntValue("startDuration")) * lv.getDoubleValue("beyondTimeFare");
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(start == 0 ? System.currentTimeMillis() : start);
            int hour = c.get(Calendar.HOUR_OF_DAY);
            double nightFare = hour >= 23 || hour < 5 ? km * lv.getDoubleValue("nightTripFare") : 0;
            double waitFare = o.getDoubleValue("realLateTime") > 0
                    ? Math.max(0, o.getDoubleValue("realLateTime") - lv.getIntValue("freeWaitTime")) * lv.getDoubleValue("beyondWaitFare") : 0;
            total = startFare + tripFare + timeFare + nightFare + waitFare;
            items.add(obj("item", "起步价", "cost", String.valueOf(money(startFare)), "sort", 1));
            items.add(obj("item", "里程费（" + money(km) + "公里）", "cost", String.valueOf(money(tripFare)), "sort", 2));
            items.add(obj("item", "时长费（" + (int) minutes + "分钟）", "cost", String.valueOf(money(timeFare)), "sort", 3));
            if (nightFare > 0) {
                items.add(obj("item", "夜间费", "cost", String.valueOf(money(nightFare)), "sort", 4));
            }
            if (waitFare > 0) {
                items.add(obj("item", "等候费", "cost", String.valueOf(money(waitFare)), "sort", 5));
            }
        }
        double extra = highway + bridge + parking;
        if (extra > 0) {
            items.add(obj("item", "高速/过桥/停车费", "cost", String.valueOf(money(extra)), "sort", 6));
        }
        double tip = o.getDoubleValue("tip");
        if (tip > 0) {
            items.add(obj("item", "小费", "cost", String.valueOf(money(tip)), "sort", 7));
        }
        total = money(total + extra + tip);
        o.put("totalFare", total);
        o.put("drvTotalFare", total);
        o.put("orderCostItemBean", items);
    }

    /** 推送里的 data（SocketData）：订单号和订单详情 */
    static JSONObject pushData(JSONObject o) {
        return obj("orderUuid", o.getString("uuid"), "orderDetailBean", pub(o), "orderType", String.valueOf(o.getIntValue("typeTime")),
                "loops", 1, "loopCnt", 1, "returnCode", StubServer.OK);
    }

    /** 把所有等待中的订单推给这个（刚出车的）司机 */
    static void offerWaiting(StubServer s, JSONObject d) {
        for (JSONObject o : s.store.orders.values()) {
            List<String> offered = offered(o);
            if (o.getIntValue("mainStatus") == 10 && matches(s.store, d, o) && !offered.contains(d.getString("uuid"))) {
                offered.add(d.getString("uuid"));
                o.put("_offered", offered);
                s.pushToDriver(d.getString("uuid"), 20201, "新订单", pushData(o));
            }
        }
    }

    /** 隐私号：把一个虚拟号绑到订单的乘客手机上；带着还有效的 secretNo/subsId 来时沿用 */
    static JSONObject secretNumber(Store st, JSONObject o, StubServer.Req q) {
        JSONObject bind = o.getJSONObject("_secret");
        if (bind == null || !bind.getString("subsId").equals(q.str("subsId")) && !q.str("subsId").isEmpty()
                || bind.getLongValue("expire") < System.currentTimeMillis()) {
            int keep = q.integer("keepMinute", 0) > 0 ? q.integer("keepMinute", 0) : 30;
            bind = obj("secretNo", "170" + st.digits(8), "subsId", st.newId("subs"), "extension", "",
                    "expire", System.currentTimeMillis() + keep * 60000L);
            o.put("_secret", bind);
        }
        return obj("code", "OK", "message", "OK", "requestId", st.newId("req"),
                "secretBindDTO", obj("secretNo", bind.getString("secretNo"), "subsId", bind.getString("subsId"), "extension", ""));
    }
}
