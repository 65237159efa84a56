// Stands in for the app's own server and for the face / ID-card recognition web APIs the app
// calls: open cities, uploads, logs, feedback, messages, notices, contacts, settings, recognition.
package stub.server;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import static stub.server.Store.fail;
import static stub.server.Store.list;
import static stub.server.Store.obj;
import static stub.server.Store.page;
import static stub.server.Store.pub;

/**
 * 服务类接口。识别接口（Face++ 证件 OCR、人脸检测，百度人脸）不做识别：只按收到的东西回答——
 * 有图就当检测到一张脸，证件字段留空（由司机自己填），人证比对只核对姓名非空、身份证号合法。
 */
class ServiceRoutes {

    static void register(StubServer s) {
        Store st = s.store;

        s.route("pass/common/auth/city/list", q -> list(st.seed, "openCities"));

        s.route("open/common/file/upload", q -> {
            byte[] file = q.files.get("file");
            if (file == null || file.length == 0) {
                throw fail("没有收到文件");
            }
            String url = saveUpload(st, file, q.integer("type", 1));
            return obj("url", url, "uuid", url.substring(url.lastIndexOf('/') + 1));
        });

        s.route("doc", q -> {
            JSONObject log = new JSONObject(true);
            log.putAll(q.params);
            log.put("_time", System.currentTimeMillis());
            st.logs.add(log);
            return "";
        });

        // ---------------------------------------------------------------- App 配置和 H5 页面（不套信封）

        s.route("config/driver.json", q -> new StubServer.Raw(st.seed.getJSONObject("config")));

        s.route("token/analyze/upload", q -> {
            q.driver();
            st.logs.add(obj("data", q.str("data"), "_time", System.currentTimeMillis()));
            return "";
        });

        // ---------------------------------------------------------------- 消息、公告、帮助、任务

        s.route("token/message/list", q -> page(Store.pubAll(st.of(st.messages, q.driver())), q.integer("nowPage", 1), 10));

        s.route("token/message/deleteAll", q -> {
            st.messages.removeAll(st.of(st.messages, q.driver()));
            return "";
        });

        s.route("token/notice/list", q -> {
            q.driver();
            return pages(st, list(st.seed, "notices"), "href");
        });

        s.route("token/problem/list", q -> pages(st, list(st.seed, "problems"), "linkUrl"));

        s.route("token/task/list", q -> {
            JSONObject d = q.driver();
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject t : list(st.seed, "tasks")) {
                JSONObject task = task(st, d, t);
                out.add(obj("uuid", task.getString("uuid"), "taskName", task.getString("taskName"),
                        "duration", task.getString("duration"), "status", task.getIntValue("status"), "statusStr", task.getString("statusStr")));
            }
            return out;
        });

        s.route("token/task/detail", q -> {
            JSONObject d = q.driver();
            for (JSONObject t : list(st.seed, "tasks")) {
                if (t.getString("uuid").equals(q.need("taskUuid"))) {
                    return task(st, d, t);
                }
            }
            throw fail("任务不存在");
        });

        // ---------------------------------------------------------------- 评价、考核、原因

        s.route("token/evaluate/info", q -> {
            JSONObject d = q.driver();
            List<JSONObject> comments = st.of(st.comments, d);
            double sum = 0;
            double recent = 0;
            int recentCount = 0;
            int[] stars = new int[6];
            java.util.Map<String, Integer> tags = new java.util.LinkedHashMap<>();
            List<JSONObject> contents = new ArrayList<>();
            for (JSONObject c : comments) {
                double score = c.getDoubleValue("score");
                sum += score;
                if (c.getLongValue("createTime") > System.currentTimeMillis() - 30 * 86400000L) {
                    recent += score;
                    recentCount++;
                }
                stars[Math.max(1, Math.min(5, (int) Math.round(score)))]++;
                for (String tag : c.getString("evaluateTag").split(",")) {
                    if (!tag.isEmpty()) {
                        tags.put(tag, tags.containsKey(tag) ? tags.get(tag) + 1 : 1);
                    }
                }
                if (!c.getString("content").isEmpty()) {
                    contents.add(obj("uuid", c.getString("uuid"), "content", c.getString("content")));
                }
            }
            List<JSONObject> tagBeans = new ArrayList<>();
            for (java.util.Map.Entry<String, Integer> e : tags.entrySet()) {
                tagBeans.add(obj("tagName", e.getKey(), "tagCount", e.getValue(), "driverUuid", d.getString("uuid")));
            }
            return obj("allAvgScore", comments.isEmpty() ? 5.0 : Store.money(sum / comments.size()),
                    "recentAvgScore", recentCount == 0 ? 5.0 : Store.money(recent / recentCount),
                    "tagBeans", tagBeans, "orderRateContentBeans", contents,
                    "successOrderCnt", OrderRoutes.completed(st, d, 0, Long.MAX_VALUE).size(),
                    "driverScoreCntBean", obj("driverUuid", d.getString("uuid"), "score1", stars[1], "score2", stars[2],
                            "score3", stars[3], "score4", stars[4], "score5", stars[5]));
        });

        s.route("token/evaluate/yesterday", q -> {
            long today = Store.startOfToday();
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject c : st.of(st.comments, q.driver())) {
                if (c.getLongValue("createTime") >= today - 86400000L && c.getLongValue("createTime") < today) {
                    out.add(pub(c));
                }
            }
            return page(out, q.integer("nowPage", 1), 10);
        });

        s.route("token/assessment", q -> {
            JSONObject d = q.driver();
            long from = WalletRoutes.parseTime(q.str("time"), Store.startOfToday());
            long to = from + 86400000L;
            List<JSONObject> done = OrderRoutes.completed(st, d, from, to);
            int accepted = 0;
            double km = 0;
            for (JSONObject o : st.orders.values()) {
                long t = o.getLongValue("acceptTime");
                if (d.getString("uuid").equals(o.getString("driverUuid")) && t >= from && t < to) {
                    accepted++;
                }
            }
            for (JSONObject o : done) {
                km += o.getDoubleValue("tripDistance");
            }
            int complains = 0;
            for (JSONObject c : st.of(st.complains, d)) {
                if (c.getLongValue("createTime") >= from && c.getLongValue("createTime") < to) {
                    complains++;
                }
            }
            long online = d.getLongValue("_dutyMillis") + (d.getIntValue("_duty") == 1 ? System.currentTimeMillis() - d.getLongValue("_dutySince") : 0);
            return obj("totalIncome", String.valueOf(st.incomeSince(d, 0, Long.MAX_VALUE)),
                    "income", String.valueOf(st.incomeSince(d, from, to)), "serviceMileage", String.valueOf(Store.money(km)),
                    "onlineMileage", String.valueOf(Store.money(km)), "dispatchMileage", 0.0,
                    "onlineTime", String.valueOf(online / 60000), "onserviceTime", String.valueOf(online / 60000),
                    "countConfirm", String.valueOf(accepted), "countComplete", String.valueOf(done.size()),
                    "complainCnt", String.valueOf(complains),
                    "successOrderRate", accepted == 0 ? "0" : String.valueOf(Store.money(100.0 * done.size() / accepted)),
                    "averageScore", "5.0", "perfScore", 100.0);
        });

        s.route("token/reason/cancel", q -> list(st.seed, "cancelReasons"));
        s.route("token/reason/complain", q -> list(st.seed, "complainReasons"));

        s.route("token/secret/number", q -> {
            q.driver();
            JSONObject o = OrderRoutes.order(st, q.need("orderUuid"));
            q.params.put("keepMinute", q.str("keepTime"));
            return OrderRoutes.secretNumber(st, o, q);
        });

        // ---------------------------------------------------------------- 意见反馈（出租车）

        s.route("token/feedback/add", q -> {
            JSONObject d = q.driver();
            if (q.str("content").isEmpty()) {
                throw fail("请填写反馈内容");
            }
            st.feedbacks.add(0, obj("uuid", st.newId("fb"), "_driverUuid", d.getString("uuid"), "userUuid", d.getString("uuid"),
                    "title", "意见反馈", "content", q.str("content"), "problemDescribe", q.str("content"), "label", "意见反馈",
                    "status", 0, "identity", 2, "replyContent", "", "createTime", System.currentTimeMillis()));
            return "";
        });

        s.route("token/feedback/list", q -> page(Store.pubAll(st.of(st.feedbacks, q.driver())), q.integer("nowPage", 1), 10));

        // ---------------------------------------------------------------- 紧急联系人、行程分享

        s.route("token/user/contact/list", q -> Store.pubAll(st.of(st.contacts, q.driver())));

        s.route("token/user/contact/add", q -> {
            JSONObject d = q.driver();
            if (st.of(st.contacts, d).size() >= 5) {
                throw fail("最多添加5个紧急联系人");
            }
            String mobile = contactMobile(q);
            st.contacts.add(obj("uuid", st.newId("contact"), "_driverUuid", d.getString("uuid"), "contactName", q.str("name"),
                    "contactMobile", mobile, "tripNotice", q.integer("tripNotice", 0)));
            d.put("driverContact", 1);
            return "";
        });

        s.route("token/user/contact/update", q -> {
            JSONObject c = contact(st, q);
            c.put("contactMobile", contactMobile(q));
            c.put("contactName", q.str("name"));
            c.put("tripNotice", q.integer("tripNotice", 0));
            return "";
        });

        s.route("token/user/contact/delete", q -> {
            JSONObject d = q.driver();
            st.contacts.remove(contact(st, q));
            d.put("driverContact", st.of(st.contacts, d).isEmpty() ? 0 : 1);
            return "";
        });

        s.route("token/user/location/switch", q -> {
            q.driver().put("realTimeLocation", q.integer("status", 0));
            return "";
        });

        // ---------------------------------------------------------------- 意见反馈（拼车）

        s.route("token/get/suggest/label", q -> list(st.seed, "suggestLabels"));

        s.route("token/add/suggest", q -> {
            JSONObject d = q.driver();
            String label = "";
            for (JSONObject l : list(st.seed, "suggestLabels")) {
                if (l.getString("uuid").equals(q.str("labelUuid"))) {
                    label = l.getString("label");
                }
            }
            if (q.str("problemDescribe").isEmpty()) {
                throw fail("请填写问题描述");
            }
            st.feedbacks.add(0, obj("uuid", st.newId("fb"), "_driverUuid", d.getString("uuid"), "label", label,
                    "labelUuid", q.str("labelUuid"), "problemDescribe", q.str("problemDescribe"), "title", label,
                    "content", q.str("problemDescribe"), "status", 0, "createTime", System.currentTimeMillis()));
            return "";
        });

        s.route("token/get/suggest/list", q -> page(Store.pubAll(st.of(st.feedbacks, q.driver())),
                q.integer("page", 1), q.integer("size", 10)));

        // ---------------------------------------------------------------- 识别（Face++）

        s.route("cardpp/v1/ocridcard", q -> ocr(q, 1));
        s.route("cardpp/v1/ocrdriverlicense", q -> ocr(q, 2));
        s.route("cardpp/v1/ocrvehiclelicense", q -> ocr(q, 3));
        s.route("cardpp/v1/ocrbankcard", q -> ocr(q, 4));
        s.route("facepp/v3/detect", q -> {
            JSONObject err = faceppCheck(q);
            if (err != null) {
                return new StubServer.Raw(err);
            }
            List<JSONObject> faces = new ArrayList<>();
            // Each face in this stub carries only a face_token, whereas Face++ detect also returns
            // a face_rectangle for every face, so code that reads other per-face fields finds them
            // absent here.
            faces.add(obj("face_token", st.newId("face")));
            return new StubServer.Raw(obj("request_id", st.newId("req"), "faces", faces, "face_num", faces.size()));
        });

        // ---------------------------------------------------------------- 识别（百度人脸）

        s.route("oauth/2.0/token", q -> {
            // Any non-empty client_id and client_secret get a token here, and the secret is never
            // compared with anything, whereas Baidu's token endpoint issues a token only for a
            // registered application's matching key and secret.
            if (q.str("client_id").isEmpty() || q.str("client_secret").isEmpty()) {
                return new StubServer.Raw(obj("error", "invalid_client", "error_description", "unknown client id"));
            }
            String token = st.newId("bd");
            st.codes.put("bd:" + token, q.str("client_id"));
            return new StubServer.Raw(obj("access_token", token, "expires_in", 2592000));
        });
        s.route("rest/2.0/face/v3/detect", q -> {
            JSONObject err = baiduCheck(st, q);
            if (err != null) {
                return new StubServer.Raw(err);
            }
            List<JSONObject> faces = new ArrayList<>();
            faces.add(obj("face_token", st.newId("face"), "face_probability", 1));
            return new StubServer.Raw(obj("error_code", 0, "error_msg", "SUCCESS",
                    "result", obj("face_num", faces.size(), "face_list", faces)));
        });
        s.route("rest/2.0/face/v3/person/verify", q -> {
            JSONObject err = baiduCheck(st, q);
            if (err != null) {
                return new StubServer.Raw(err);
            }
            String name = StubServer.Req.decode(q.str("name"));
            if (name.isEmpty() || !AccountRoutes.validIdCard(q.str("id_card_number"))) {
                return new StubServer.Raw(obj("error_code", 222351, "error_msg", "id number and name not match or id number not exist"));
            }
            return new StubServer.Raw(obj("error_code", 0, "error_msg", "SUCCESS", "result", obj("score", 100)));
        });
    }

    static JSONObject contact(Store st, StubServer.Req q) {
        for (JSONObject c : st.of(st.contacts, q.driver())) {
            if (c.getString("uuid").equals(q.need("uuid"))) {
                return c;
            }
        }
        throw fail("联系人不存在");
    }

    /** 种子里 H5 页面写的是相对地址（h5/...）：发给 App 的是本服务的完整地址 */
    static List<JSONObject> pages(Store st, List<JSONObject> items, String key) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject item : items) {
            JSONObject copy = Store.copy(item);
            if (copy.getString(key) != null && copy.getString(key).startsWith("h5/")) {
                copy.put(key, st.server.baseUrl() + copy.getString(key));
            }
            out.add(copy);
        }
        return out;
    }

    static String contactMobile(StubServer.Req q) {
        String mobile = AccountRoutes.plain(q.need("mobile"));
        if (!mobile.matches("1\\d{10}")) {
            throw fail("手机号格式不正确");
        }
        return mobile;
    }

    /** 任务进度：要求的完成单数和司机已完成的单数 */
    static JSONObject task(Store st, JSONObject d, JSONObject t) {
        JSONObject task = Store.copy(t);
        int reach = OrderRoutes.completed(st, d, 0, Long.MAX_VALUE).size();
        boolean done = reach >= t.getIntValue("reqOrderCnt");
        task.put("driverUuid", d.getString("uuid"));
        task.put("taskUuid", t.getString("uuid"));
        task.put("reachOrderCnt", Math.min(reach, t.getIntValue("reqOrderCnt")));
        task.put("status", done ? 2 : 1);
        task.put("statusStr", done ? "已完成" : "进行中");
        return task;
    }

    static String saveUpload(Store st, byte[] file, int type) {
        String id = st.newId("file");
        st.uploads.put(id, file);
        return st.server.baseUrl() + "stub/file/" + id + (type == 1 ? ".jpg" : ".amr");
    }

    /** Face++ 要 api_key、api_secret 和图片 */
    static JSONObject faceppCheck(StubServer.Req q) {
        // Only presence is checked: any non-empty api_key and api_secret pass in this stub,
        // whereas Face++ rejects keys it does not know with an authentication error.
        if (q.str("api_key").isEmpty() || q.str("api_secret").isEmpty()) {
            return obj("error_message", "MISSING_ARGUMENTS: api_key");
        }
        byte[] image = q.files.get("image_file");
        if (image == null || image.length == 0) {
            return obj("error_message", "MISSING_ARGUMENTS: image_file");
        }
        return null;
    }

    /** 证件 OCR：收到了图就回一张对应类型的证件，识别出的字段为空 */
    static StubServer.Raw ocr(StubServer.Req q, int type) {
        JSONObject err = faceppCheck(q);
        if (err != null) {
            return new StubServer.Raw(err);
        }
        JSONObject card = obj("type", type, "side", "front");
        String[] fields = type == 1 ? new String[]{"name", "gender", "id_card_number", "birthday", "address", "issued_by", "valid_date"}
                : type == 2 ? new String[]{"name", "license_number", "issue_date", "valid_date", "class"}
                : type == 3 ? new String[]{"plate_no", "engine_no", "vin", "register_date", "owner"}
                : new String[]{"number", "bank"};
        for (String f : fields) {
            card.put(f, "");
        }
        List<JSONObject> cards = new ArrayList<>();
        cards.add(card);
        return new StubServer.Raw(obj("request_id", String.valueOf(System.nanoTime()), "cards", cards,
                "image_size", q.files.get("image_file").length));
    }

    /** 百度：access_token 要是这里发的，要有 BASE64 图片 */
    static JSONObject baiduCheck(Store st, StubServer.Req q) {
        if (!st.codes.containsKey("bd:" + q.str("access_token"))) {
            return obj("error_code", 110, "error_msg", "Access token invalid or no longer valid");
        }
        String image = q.str("image");
        if (image.isEmpty() || "null".equals(image)) {
            return obj("error_code", 222200, "error_msg", "request body should be json format");
        }
        try {
            if (Base64.getMimeDecoder().decode(image).length == 0) {
                throw new IllegalArgumentException();
            }
        } catch (IllegalArgumentException e) {
            return obj("error_code", 222202, "error_msg", "pic not has face");
        }
        return null;
    }
}
