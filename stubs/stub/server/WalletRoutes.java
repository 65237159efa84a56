// Stands in for the app's own server: wallet endpoints (balance, bills, wages, bank cards,
// payment accounts, withdrawals) that keep each driver's balance.
package stub.server;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stub.server.Store.fail;
import static stub.server.Store.list;
import static stub.server.Store.money;
import static stub.server.Store.obj;
import static stub.server.Store.page;

/**
 * 钱包：余额（_balance）只经 Store.addBill 改变——订单收入加，提现减（提现被驳回时退回）。
 * 流水按天汇总成“工资单”（billCode = 日期）：之前各天的已结算（billStatus 1，次日零点转账），当天的未结算（billStatus 2）。
 */
class WalletRoutes {

    static void register(StubServer s) {
        Store st = s.store;

        s.route("token/bill/walletPage", q -> {
            JSONObject d = q.driver();
            return walletPage(st, d);
        });

        s.route("token/intercity/withdraw/getWithdrawAmount", q -> {
            JSONObject d = q.driver();
            JSONObject pay = d.getJSONObject("_payment");
            return obj("name", pay == null ? "" : pay.getString("name"), "payment", pay == null ? "" : pay.getString("payment"),
                    "isPayment", pay == null ? 0 : 1, "drawReward", d.getDoubleValue("_balance"),
                    "drawRewardDate", System.currentTimeMillis(), "ratio", money(CarpoolRoutes.commission(st) * 100));
        });

        s.route("token/intercity/withdraw/addPayment", q -> {
            q.driver().put("_payment", obj("name", q.need("name"), "payment", q.need("payment")));
            return "";
        });

        s.route("token/intercity/withdraw/doWithdraw", q -> {
            JSONObject d = q.driver();
            JSONObject pay = d.getJSONObject("_payment");
            if (pay == null) {
                throw fail("请先添加提现账户");
            }
            withdraw(st, d, q.dbl("withdrawAmount", 0), pay.getString("name"), pay.getString("payment"));
            return "";
        });

        s.route("token/intercity/withdraw/getWithdrawList", q -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject w : st.of(st.withdrawals, q.driver())) {
                out.add(cashItem(w));
            }
            return obj("list", page(out, q.integer("nowPage", 1), q.integer("size", 10)), "total", out.size());
        });

        s.route("token/intercity/withdraw/getDriverAmountIn", q -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject b : st.billsOf(q.driver())) {
                if (b.getDoubleValue("money") > 0) {
                    JSONObject p = st.passOrders.get(b.getString("orderUuid"));
                    JSONObject item = obj("uuid", b.getString("uuid"), "createTime", b.getLongValue("createTime"),
                            "amount", b.getDoubleValue("money"), "transType", b.getIntValue("type"), "mark", b.getString("remark"),
                            "status", 1);
                    if (p != null) {
                        item.putAll(obj("originAddress", p.getString("originAddress"), "destAddress", p.getString("destAddress"),
                                "departTime", p.getLongValue("departTimeEarly"), "payStatus", p.getIntValue("payStatus"),
                                "orderFare", p.getDoubleValue("totalFare"), "peopleCount", p.getIntValue("actualPassNum"),
                                "passUuid", p.getString("passUuid"), "avatar", p.getString("avatar")));
                    }
                    out.add(item);
                }
            }
            return obj("list", page(out, q.integer("nowPage", 1), q.integer("size", 10)), "total", out.size());
        });

        s.route("token/bill/list", q -> {
            JSONObject d = q.driver();
            // nowDate 起始日期、type 结束日期（yyyy-MM 或 yyyy-MM-dd），accountType 0 全部、1 收入、2 支出
            String from = q.str("nowDate");
            String to = q.str("type");
            String type = q.str("accountType");
            double in = 0;
            double out = 0;
            List<JSONObject> items = new ArrayList<>();
            for (JSONObject b : st.billsOf(d)) {
                String when = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(b.getLongValue("createTime")));
                double m = b.getDoubleValue("money");
                if (!from.isEmpty() && when.compareTo(from) < 0 || !to.isEmpty() && when.compareTo(to) > 0 && !when.startsWith(to)) {
                    continue;
                }
                if (m > 0) {
                    in += m;
                } else {
                    out -= m;
                }
                if (type.isEmpty() || "0".equals(type) || "1".equals(type) == m > 0) {
                    items.add(obj("type", b.getIntValue("type"), "money", m, "remark", b.getString("remark"),
                            "createTime", b.getLongValue("createTime")));
                }
            }
            return obj("totalMoney", String.valueOf(d.getDoubleValue("_balance")), "inMoney", String.valueOf(money(in)),
                    "outMoney", String.valueOf(money(out)),
                    "driverAccountBeanList", page(items, q.integer("nowPage", 1), q.integer("size", 10)));
        });

        // ---------------------------------------------------------------- 提现到银行卡

        s.route("token/withdrawal/setting", q -> {
            JSONObject d = q.driver();
            JSONObject cfg = st.seed.getJSONObject("cashSetting");
            return obj("balance", d.getDoubleValue("_balance"), "isCash", d.getJSONObject("_bankCard") == null ? 0 : cfg.getIntValue("isCash"),
                    "remark", cfg.getString("remark"));
        });

        s.route("token/withdrawal/add", q -> {
            JSONObject d = q.driver();
            JSONObject card = d.getJSONObject("_bankCard");
            if (card == null) {
                throw fail("请先绑定银行卡");
            }
            double amount = q.dbl("cash", q.dbl("amount", q.dbl("money", 0)));
            withdraw(st, d, amount, card.getString("bankName"), card.getString("bankNumber"));
            return "";
        });

        s.route("token/withdrawal/list", q -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject w : st.of(st.withdrawals, q.driver())) {
                out.add(obj("uuid", w.getString("uuid"), "cash", w.getDoubleValue("cash"), "status", w.getIntValue("status"),
                        "createTime", w.getLongValue("createTime")));
            }
            return page(out, q.integer("nowPage", 1), 10);
        });

        s.route("token/withdrawal/detail", q -> {
            for (JSONObject w : st.of(st.withdrawals, q.driver())) {
                if (w.getString("uuid").equals(q.need("uuid"))) {
                    JSONObject out = Store.copy(w);
                    out.remove("_driverUuid");
                    out.put("userUuid", w.getString("_driverUuid"));
                    return out;
                }
            }
            throw fail("提现记录不存在");
        });

        s.route("token/bank/list", q -> list(st.seed, "banks"));

        s.route("token/pay/type/list", q -> list(st.seed, "payTypes"));

        // ---------------------------------------------------------------- 邀请

        s.route("token/invite/info", q -> {
            JSONObject d = q.driver();
            List<JSONObject> invites = invitesOf(st, d);
            double total = 0;
            for (JSONObject i : invites) {
                total += i.getDoubleValue("reward");
            }
            double drawn = 0;
            for (JSONObject w : st.of(st.inviteCash, d)) {
                drawn += w.getDoubleValue("amount");
            }
            return obj("inviteCode", d.getString("inviteCode"), "inviteNum", invites.size(), "totalReward", money(total),
                    "drawReward", money(total - drawn));
        });

        s.route("token/invite/list", q -> obj("aaData", page(invitesOf(st, q.driver()), q.integer("nowPage", 1), 10)));

        s.route("token/invite/relation", q -> {
            for (JSONObject d : st.drivers.values()) {
                if (q.need("inviteCode").equalsIgnoreCase(d.getString("inviteCode"))) {
                    return obj("inviteCode", d.getString("inviteCode"), "inviterName", d.getString("name"));
                }
            }
            throw fail("邀请码不存在");
        });

        s.route("token/invite/payment", q -> {
            JSONObject pay = q.driver().getJSONObject("_invitePayment");
            if (pay == null) {
                throw fail("请先添加收款账户");
            }
            return pay;
        });

        s.route("token/invite/payment/add", q -> {
            q.driver().put("_invitePayment", obj("name", q.need("bankName"), "payment", q.need("account")));
            return "";
        });

        s.route("token/invite/cash/add", q -> {
            JSONObject d = q.driver();
            JSONObject pay = d.getJSONObject("_invitePayment");
            if (pay == null) {
                throw fail("请先添加收款账户");
            }
            double amount = q.dbl("amount", 0);
            double total = 0;
            for (JSONObject i : invitesOf(st, d)) {
                total += i.getDoubleValue("reward");
            }
            for (JSONObject w : st.of(st.inviteCash, d)) {
                total -= w.getDoubleValue("amount");
            }
            if (amount <= 0 || amount > money(total)) {
                throw fail("可提现奖励不足");
            }
            st.inviteCash.add(0, obj("uuid", st.newId("icash"), "_driverUuid", d.getString("uuid"), "amount", money(amount),
                    "status", 0, "name", pay.getString("name"), "payment", pay.getString("payment"),
                    "createTime", System.currentTimeMillis()));
            return "";
        });

        s.route("token/invite/cash/list", q -> obj("aaData", page(Store.pubAll(st.of(st.inviteCash, q.driver())),
                q.integer("nowPage", 1), 10)));

        // ---------------------------------------------------------------- 银行卡

        s.route("token/bill/findAllBank", q -> list(st.seed, "banks"));

        s.route("token/bill/getBankNameByNo", q -> {
            String no = q.need("bankLineNumber").replace(" ", "");
            for (JSONObject b : list(st.seed, "banks")) {
                for (Object bin : b.getJSONArray("_bins")) {
                    if (no.startsWith(String.valueOf(bin))) {
                        return obj("bankname", b.getString("bankName"), "bankId", b.getString("bankId"));
                    }
                }
            }
            throw fail("无法识别的银行卡号");
        });

        s.route("token/bill/findDriverMsg", q -> {
            JSONObject d = q.driver();
            return obj("driverName", d.getString("name"), "idCard", d.getString("_idcard"), "mobile", d.getString("mobile"));
        });

        s.route("token/bill/checkDriverIdCard", q -> {
            JSONObject d = q.driver();
            if (!AccountRoutes.plain(q.need("idcardNo")).equalsIgnoreCase(d.getString("_idcard"))) {
                throw fail("身份证号与实名信息不一致");
            }
            d.put("_idChecked", true);
            return "";
        });

        s.route("token/bill/checkDriver", q -> {
            JSONObject d = q.driver();
            if (!q.str("driverName").equals(d.getString("name")) || !q.str("idCard").equalsIgnoreCase(d.getString("_idcard"))) {
                throw fail("姓名或身份证号与实名信息不一致");
            }
            d.put("_idChecked", true);
            return "";
        });

        s.route("token/bill/addDriverBankCard", q -> {
            JSONObject d = q.driver();
            String number = q.need("bankNumber").replace(" ", "");
            if (number.length() < 12 || !number.matches("\\d+")) {
                throw fail("银行卡号不正确");
            }
            String uuid = st.newId("card");
            d.put("_bankCard", obj("uuid", uuid, "bankName", q.need("bankName"), "bankNumber", number,
                    "bankLineNumber", q.str("bankLineNumber"), "bankOpenAccountName",
                    q.str("bankOpenAccountName").isEmpty() ? d.getString("name") : q.str("bankOpenAccountName"),
                    "driverName", d.getString("name"), "idcard", d.getString("_idcard")));
            return obj("uuid", uuid);
        });

        s.route("token/bill/isBindBankCard", q -> {
            JSONObject d = q.driver();
            JSONObject card = d.getJSONObject("_bankCard");
            if (card == null) {
                return "";
            }
            JSONObject out = Store.copy(card);
            out.putAll(account(st, d));
            return out;
        });

        // ---------------------------------------------------------------- 工资单

        StubServer.Route payroll = q -> {
            JSONObject d = q.driver();
            long from = parseTime(q.str("startTime"), 0);
            long to = parseTime(q.str("endTime"), Long.MAX_VALUE);
            int status = q.integer("keyWord", 0);
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject day : payrollDays(st, d).values()) {
                long date = day.getLongValue("billDate");
                if (date >= from && date <= to && (status == 0 || day.getIntValue("billStatus") == status)) {
                    out.add(day);
                }
            }
            return page(out, q.integer("nowPage", 1), 10);
        };
        s.route("token/bill/payroll", payroll);

        s.route("token/bill/billDetail", q -> {
            JSONObject d = q.driver();
            String code = q.need("billDetailCode");
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject b : st.billsOf(d)) {
                if (b.getDoubleValue("money") > 0 && code.equals(dayCode(b.getLongValue("createTime")))) {
                    out.add(billOrderDetail(st, b));
                }
            }
            return obj("billOrderDetail", page(out, q.integer("nowPage", 1), 10));
        });
    }

    /** 司机邀请来的司机（InviteBillEntity） */
    static List<JSONObject> invitesOf(Store st, JSONObject d) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject i : list(st.seed, "invites")) {
            if (d.getString("uuid").equals(i.getString("inviterUuid"))) {
                out.add(i);
            }
        }
        return out;
    }

    /** 余额、今日、昨日收入 */
    static JSONObject account(Store st, JSONObject d) {
        long today = Store.startOfToday();
        JSONObject card = d.getJSONObject("_bankCard");
        return obj("totalAccount", d.getDoubleValue("_balance"), "todayAccount", st.incomeSince(d, today, Long.MAX_VALUE),
                "yesterdayAccount", st.incomeSince(d, today - 86400000L, today), "accountingDate", System.currentTimeMillis(),
                "bankNumber", card == null ? "" : card.getString("bankNumber"));
    }

    static JSONObject walletPage(Store st, JSONObject d) {
        int days = 0;
        double paid = 0;
        double unpaid = 0;
        for (JSONObject day : payrollDays(st, d).values()) {
            days++;
            if (day.getIntValue("billStatus") == 1) {
                paid += day.getDoubleValue("billAmount");
            } else {
                unpaid += day.getDoubleValue("billAmount");
            }
        }
        return obj("account", account(st, d), "attendance", obj("attendanceDay", days,
                "alreadyPay", String.valueOf(money(paid)), "didNotPay", String.valueOf(money(unpaid))));
    }

    /** 提现：从余额扣掉，记一条待审核（status 0）的提现 */
    static JSONObject withdraw(Store st, JSONObject d, double amount, String name, String account) {
        JSONObject cfg = st.seed.getJSONObject("cashSetting");
        if (amount <= 0) {
            throw fail("请输入提现金额");
        }
        if (amount < cfg.getDoubleValue("minAmount")) {
            throw fail("单次提现不能少于" + cfg.getDoubleValue("minAmount") + "元");
        }
        if (amount > d.getDoubleValue("_balance")) {
            throw fail("可提现余额不足");
        }
        double fee = money(amount * cfg.getDoubleValue("feeRate"));
        JSONObject bill = st.addBill(d, -amount, 2, "提现", null);
        JSONObject w = obj("uuid", st.newId("cash"), "_driverUuid", d.getString("uuid"), "cash", money(amount),
                "cashFee", fee, "status", 0, "collectName", name, "collectAccount", account, "collectType", 1,
                "serialNum", bill.getString("uuid"), "createTime", System.currentTimeMillis());
        st.withdrawals.add(0, w);
        return w;
    }

    /** CashListEntity：提现记录的一行 */
    static JSONObject cashItem(JSONObject w) {
        return obj("uuid", w.getString("uuid"), "createTime", w.getLongValue("createTime"), "amount", w.getDoubleValue("cash"),
                "transType", 2, "mark", "提现到 " + w.getString("collectAccount"), "status", w.getIntValue("status"),
                "name", w.getString("collectName"), "payment", w.getString("collectAccount"));
    }

    static String dayCode(long time) {
        return new java.text.SimpleDateFormat("yyyyMMdd").format(new java.util.Date(time));
    }

    static long parseTime(String v, long def) {
        try {
            return v.isEmpty() ? def : Long.parseLong(v);
        } catch (NumberFormatException e) {
            try {
                return new java.text.SimpleDateFormat("yyyy-MM-dd").parse(v).getTime();
            } catch (java.text.ParseException pe) {
                return def;
            }
        }
    }

    /** 按天汇总收入：BillPayrollEntity（billStatus/detailStatus 1 已结算，orderTime 为转账时间；2/0 未结算 = 今天） */
    static Map<String, JSONObject> payrollDays(Store st, JSONObject d) {
        Map<String, JSONObject> days = new LinkedHashMap<>();
        long today = Store.startOfToday();
        JSONObject card = d.getJSONObject("_bankCard");
        for (JSONObject b : st.billsOf(d)) {
            if (b.getDoubleValue("money") <= 0) {
                continue;
            }
            String code = dayCode(b.getLongValue("createTime"));
            JSONObject day = days.get(code);
            if (day == null) {
                long date = WalletRoutes.parseTime(code.substring(0, 4) + "-" + code.substring(4, 6) + "-" + code.substring(6), 0);
                boolean settled = date < today;
                day = obj("billCode", "PR" + code, "billDetailCode", code, "billDate", date, "billAmount", 0.0,
                        "billStatus", settled ? 1 : 2, "detailStatus", settled ? 1 : 0, "driverName", d.getString("name"),
                        "bankNumber", card == null ? "" : card.getString("bankNumber"), "attendanceDay", 1,
                        "orderTime", settled ? String.valueOf(date + 86400000L) : null, "alreadyPay", 0, "didNotPay", 0);
                days.put(code, day);
            }
            day.put("billAmount", money(day.getDoubleValue("billAmount") + b.getDoubleValue("money")));
            day.put(day.getIntValue("billStatus") == 1 ? "alreadyPay" : "didNotPay", (int) Math.round(day.getDoubleValue("billAmount")));
        }
        return days;
    }

    /** BillDetailsPoolEntity：工资单里的一笔订单收入 */
    static JSONObject billOrderDetail(Store st, JSONObject b) {
        String uuid = b.getString("orderUuid");
        JSONObject o = st.orders.containsKey(uuid) ? st.orders.get(uuid) : st.passOrders.get(uuid);
        JSONObject out = obj("billCode", "PR" + dayCode(b.getLongValue("createTime")), "billDetailCode", b.getString("uuid"),
                "billDate", b.getLongValue("createTime"), "billAmount", b.getDoubleValue("money"),
                "billStatus", b.getLongValue("createTime") < Store.startOfToday() ? 1 : 2,
                "orderUuid", uuid, "wagesDetailStatus", b.getLongValue("createTime") < Store.startOfToday() ? 1 : 0);
        if (o != null) {
            out.putAll(obj("driverOrderUuid", o.getString("driverOrderUuid"), "orderAmount", o.getDoubleValue("totalFare"),
                    "payType", o.getIntValue("payType"), "orderTime", o.getLongValue("createTime"),
                    "originAddress", o.getString("originAddress"), "destAddress", o.getString("destAddress"),
                    "tppFee", money(o.getDoubleValue("totalFare") - b.getDoubleValue("money"))));
        }
        return out;
    }
}
