/*
 * Serves the app's backend routes from in-memory JSON state: load reads a seed file into D,
 * rewrites "@N" times into the current month, and resets sessions, SMS codes, uploads, pay-code
 * keys and the id counter, so it must run before any route. call looks up the route, runs tick so
 * overdue unpaid orders expire, then resolves the token per the route's auth level (PUB, OPT,
 * USER) and runs the handler, which rejects input by throwing Fail. Money is kept in fen; acct,
 * pay and credit move it between the wallet and the bound card and append ledger rows. hook
 * performs the actions of parties the app lacks, such as till scans and order advances.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.math.BigDecimal;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.SecretKeySpec;

import stubserver.StubServer.Fail;
import stubserver.StubServer.Req;

/**
 * Stub (not part of the app): state, helpers, the main ("SmartCampus") routes and the /stub hooks of
 * the backend replacement. Money is kept in fen; each reply field uses the unit the app expects.
 */
final class Api {
    static final Gson G = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    static final int PUB = 0, OPT = 1, USER = 2;
    static final SecureRandom RND = new SecureRandom();

    static JsonObject D;                                          // seed-shaped state
    static final Map<String, String> SESSIONS = new HashMap<>();  // token -> userId
    static final Map<String, Object[]> SMS = new HashMap<>();     // phone -> {code, expiresMs, sentMs}
    static final Map<String, Object[]> UPLOADS = new HashMap<>(); // path -> {contentType, bytes}
    static final Map<String, String> KEYS = new HashMap<>();      // userId -> pay-code key
    static final Map<String, Route> ROUTES = new HashMap<>();
    static int seq;

    interface Fn {
        Object run(Req q, JsonObject u);
    }

    record Route(int auth, Fn fn) {
    }

    static {
        routes();
        Market.routes();
    }

    private Api() {
    }

    static void r(String path, int auth, Fn fn) {
        ROUTES.put(path, new Route(auth, fn));
    }

    // ---------------------------------------------------------------- state

    static void load(String path) {
        String text;
        try {
            text = new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException("stub seed not readable: " + path, e);
        }
        JsonObject d = JsonParser.parseString(text).getAsJsonObject();
        Calendar c = Calendar.getInstance();
        long now = c.getTimeInMillis();
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        times(d, now, Math.max(60_000L, now - c.getTimeInMillis()));
        for (String k : new String[]{"recharges", "passiveOrders", "suggestions", "secondOrders"})
            if (!d.has(k)) d.add(k, new JsonArray());
        synchronized (Api.class) {
            D = d;
            SESSIONS.clear();
            SMS.clear();
            UPLOADS.clear();
            KEYS.clear();
            seq = 1000;
        }
    }

    /** "@N" = N hours before now, squeezed into the current month (so month filters find it). */
    private static void times(JsonElement e, long now, long span) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
                JsonElement v = en.getValue();
                if (v.isJsonPrimitive() && v.getAsString().matches("@\\d+")) {
                    long off = Long.parseLong(v.getAsString().substring(1)) * 3_600_000L;
                    en.setValue(new JsonPrimitive(fmt(now - off * span / (off + span))));
                } else times(v, now, span);
            }
        } else if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) times(x, now, span);
        }
    }

    static Object call(String route, Req q) {
        Route r = ROUTES.get(route);
        if (r == null) throw fail("接口不存在：" + route);
        tick();
        JsonObject u = null;
        if (r.auth != PUB) {
            String t = q.token();
            String uid = t.isEmpty() ? null : SESSIONS.get(t);
            if (uid != null) u = find("users", "userId", uid);
            else if (!t.isEmpty() && r.auth == USER) throw new Fail(401, "登录已失效，请重新登录");
            if (u == null && r.auth == USER) throw fail("请先登录");
        }
        return r.fn.run(q, u);
    }

    /** Lazy clocks: unpaid orders expire, pending products pass review. */
    static void tick() {
        long now = System.currentTimeMillis();
        for (JsonObject o : all("orders", o -> n(o, "state") == 11 && n(o, "payDeadline") > 0 && n(o, "payDeadline") < now)) {
            o.addProperty("state", -3);
            o.addProperty("expired", true);
        }
        Market.tick(now);
    }

    // ---------------------------------------------------------------- json helpers

    static JsonElement tree(Object o) {
        return o == null ? JsonNull.INSTANCE : o instanceof JsonElement ? (JsonElement) o : G.toJsonTree(o);
    }

    static String json(Object o) {
        return G.toJson(tree(o));
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], tree(kv[i + 1]));
        return o;
    }

    static JsonArray arr(Collection<? extends JsonElement> l) {
        JsonArray a = new JsonArray();
        l.forEach(a::add);
        return a;
    }

    static JsonArray a(String name) {
        return D.getAsJsonArray(name);
    }

    static List<JsonObject> all(String name, Predicate<JsonObject> f) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : a(name)) if (f.test(e.getAsJsonObject())) l.add(e.getAsJsonObject());
        return l;
    }

    static JsonObject find(String name, String key, Object val) {
        for (JsonElement e : a(name))
            if (s(e.getAsJsonObject(), key).equals(String.valueOf(val))) return e.getAsJsonObject();
        return null;
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static long n(JsonObject o, String k) {
        try {
            return new BigDecimal(s(o, k)).longValue();
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static JsonObject cfg() {
        return D.getAsJsonObject("config");
    }

    /** Page pageNo (1-based) of pageSize rows. */
    static JsonArray page(List<? extends JsonElement> l, Req q) {
        int size = Math.max(1, q.i("pageSize", 20)), no = Math.max(1, q.i("pageNo", 1));
        return arr(l.subList(Math.min(l.size(), (no - 1) * size), Math.min(l.size(), no * size)));
    }

    static <T extends JsonObject> List<T> newest(List<T> l, String timeKey) {
        l.sort(Comparator.comparing((JsonObject o) -> s(o, timeKey)).reversed());
        return l;
    }

    static Fail fail(String msg) {
        return new Fail(-1, msg);
    }

    static Fail fail(int code, String msg) {
        return new Fail(code, msg);
    }

    static void need(boolean ok, String msg) {
        if (!ok) throw fail(msg);
    }

    // ---------------------------------------------------------------- small values

    static String fmt(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(ms));
    }

    static String now() {
        return fmt(System.currentTimeMillis());
    }

    static String nextId(String prefix) {
        return prefix + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + (++seq);
    }

    static String hex(int bytes) {
        byte[] b = new byte[bytes];
        RND.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    static String md5(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8)))
                sb.append(String.format("%02x", x));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** "15.00" */
    static String yuan(long fen) {
        return BigDecimal.valueOf(fen, 2).toPlainString();
    }

    /** "15", "2.5" (catalog prices) */
    static String yuanShort(long fen) {
        return fen == 0 ? "0" : BigDecimal.valueOf(fen, 2).stripTrailingZeros().toPlainString();
    }

    static double yd(long fen) {
        return fen / 100.0;
    }

    /** A typed yuan amount ("12.5") as fen, or -1 when malformed. */
    static long fen(String yuan) {
        try {
            BigDecimal b = new BigDecimal(yuan.trim());
            return b.scale() > 2 || b.signum() <= 0 ? -1 : b.movePointRight(2).longValueExact();
        } catch (RuntimeException e) {
            return -1;
        }
    }

    static String mask(String name) {
        return name.isEmpty() ? "匿名" : name.charAt(0) + "**";
    }

    // ---------------------------------------------------------------- users, money

    static JsonObject user(String id) {
        return find("users", "userId", id);
    }

    static JsonObject userOut(JsonObject u, String token) {
        JsonObject sch = find("schools", "operator_id", s(u, "belongSchool"));
        JsonObject o = obj("userId", s(u, "userId"), "token", token, "bbsName", s(u, "phone"),
                "schoolName", s(sch, "school_name"), "cityName", s(sch, "city_name"));
        for (String k : new String[]{"iconUrl", "name", "phone", "dormitory", "accountType", "belongSchool",
                "walletStatus", "IDCard", "realName", "phoneId"})
            o.addProperty(k, s(u, k));
        return o;
    }

    static String newSession(JsonObject u, Req q) {
        String t = hex(16);
        SESSIONS.put(t, s(u, "userId"));
        q.outToken = t;
        return t;
    }

    static void checkCode(String phone, String code) {
        Object[] c = SMS.get(phone);
        if (c == null || !c[0].equals(code) || (long) c[1] < System.currentTimeMillis())
            throw fail("验证码错误或已过期");
        SMS.remove(phone);
    }

    static boolean pwdFormat(String p) {
        return p.matches("\\w{6,16}");
    }

    static JsonObject card(JsonObject u) {
        return s(u, "cardNo").isEmpty() ? null : find("cards", "no", s(u, "cardNo"));
    }

    /** The account a payment uses: the wallet (the user object) or the bound card; must be usable. */
    static JsonObject acct(JsonObject u) {
        if ("1".equals(s(u, "accountType"))) {
            JsonObject c = card(u);
            if (c == null) throw fail(1, "未绑定一卡通");
            if (!s(c, "cardStatus").contains("正常")) throw fail(1, "该卡状态异常");
            return c;
        }
        if (!"1".equals(s(u, "walletStatus"))) throw fail(1, "钱包未开通");
        return u;
    }

    /** Pay password of an account; the plain text or its MD5 (second-hand payment) is accepted. */
    static boolean pwdOk(JsonObject acct, String given) {
        String stored = s(acct, acct.has("no") ? "password" : "payPassword");
        return !stored.isEmpty() && (stored.equals(given) || md5(stored).equalsIgnoreCase(given));
    }

    /** Checks password and balance, debits, writes the ledger row; returns where the money came from. */
    static String pay(JsonObject u, String pwd, long fen, int pwdCode, int balCode, int billType, String seller) {
        JsonObject ac = acct(u);
        if (!pwdOk(ac, pwd)) throw fail(pwdCode, "支付密码错误");
        if (n(ac, "balance") < fen) throw fail(balCode, "余额不足，请充值");
        ac.addProperty("balance", n(ac, "balance") - fen);
        ledger(u, billType, seller, fen);
        return ac.has("no") ? s(ac, "no") : "wallet";
    }

    /** Credits the account money came from ("wallet" or a card number), or the active account. */
    static void credit(JsonObject u, String from, long fen, int billType, String seller) {
        JsonObject ac = from == null ? ("1".equals(s(u, "accountType")) && card(u) != null ? card(u) : u)
                : "wallet".equals(from) ? u : find("cards", "no", from);
        if (ac == null) ac = u;
        ac.addProperty("balance", n(ac, "balance") + fen);
        ledger(u, billType, seller, fen);
    }

    static void ledger(JsonObject u, int billType, String seller, long fen) {
        a("ledger").add(obj("billId", nextId("b"), "userId", s(u, "userId"), "billType", billType,
                "sellerName", seller, "amount", fen, "createTime", now()));
    }

    static long balance(JsonObject u) {
        JsonObject c = "1".equals(s(u, "accountType")) ? card(u) : u;
        return n(c, "balance");
    }

    static JsonObject cardOut(String no, long fen, String status, String name) {
        return obj("employeeStrId", no, "balance", yuan(fen), "balanceStr", yuan(fen), "cardStatus", status, "name", name);
    }

    /** A card that exists, has this password, is usable and is free or the caller's. */
    static JsonObject checkCard(JsonObject u, String no, String pwd) {
        JsonObject c = find("cards", "no", no);
        need(c != null && !no.isEmpty(), "一卡通账号不存在");
        need(s(c, "password").equals(pwd), "一卡通密码错误");
        need(s(c, "cardStatus").contains("正常"), "该卡状态异常");
        need(s(c, "userId").isEmpty() || s(c, "userId").equals(s(u, "userId")), "该卡已被绑定");
        return c;
    }

    // ---------------------------------------------------------------- stores, orders

    static JsonObject storeOut(JsonObject st) {
        JsonObject o = st.deepCopy();
        o.addProperty("storePic", "img/store/" + s(st, "storeId") + ".png");
        o.addProperty("typeName", s(find("storeTypes", "typeId", s(st, "typeId")), "typeName"));
        o.addProperty("commentScoreStr", String.format("%.1f", Double.parseDouble(s(st, "commentScore"))));
        o.addProperty("deliveryFee", n(st, "isService") == 0 ? yd(n(cfg(), "deliveryFee")) : 0.0);
        return o;
    }

    static JsonObject goodsOut(JsonObject g) {
        String id = s(g, "goodsId"), pic = "img/goods/" + id + ".png";
        return obj("goodsId", id, "goodsName", s(g, "goodsName"), "goodsPic", pic, "price", yuanShort(n(g, "price")),
                "element", s(g, "element"), "surpluNum", s(g, "stock"),
                "titlePics", G.toJson(List.of(pic, "img/goods/" + id + "-2.png")), "summary", s(g, "summary"),
                "summaryPic", "", "boxesFee", s(g, "boxesFee"), "cartId", "", "number", "");
    }

    static JsonObject order(Req q, JsonObject u) {
        JsonObject o = find("orders", "orderId", q.p("orderId"));
        if (o == null || !s(o, "userId").equals(s(u, "userId"))) throw fail("订单不存在");
        return o;
    }

    /** MyOrderBean.orderType (list code) from the detail state. */
    static int listCode(JsonObject o) {
        int st = (int) n(o, "state");
        if (o.has("expired")) return 6;
        return switch (st) {
            case 11 -> 1;
            case 0 -> 2;
            case 1, 2, 3, 4, 5 -> 3;
            case 10 -> 4;
            case 6 -> 5;
            default -> st;
        };
    }

    static JsonObject storeOrderOut(JsonObject o) {
        List<JsonElement> gs = new ArrayList<>();
        for (JsonElement e : o.getAsJsonArray("items")) {
            JsonObject i = e.getAsJsonObject();
            gs.add(obj("goodsId", s(i, "goodsId"), "goodsName", s(i, "goodsName"),
                    "goodsPic", "img/goods/" + s(i, "goodsId") + ".png", "price", s(i, "price"), "number", s(i, "number")));
        }
        String sid = s(o, "storeId");
        return obj("storeId", sid, "storeName", s(o, "storeName"), "storePic", "img/store/" + sid + ".png",
                "deliveryFee", yd(n(o, "deliveryFen")), "boxesFee", yd(n(o, "boxesFen")), "goodses", arr(gs));
    }

    static int isService(JsonObject o) {
        JsonObject st = find("stores", "storeId", s(o, "storeId"));
        return st == null || n(o, "payType") != 1 ? 1 : (int) n(st, "isService");
    }

    static boolean isFirstOrder(JsonObject u, String storeId) {
        return u == null || all("orders", o -> s(o, "userId").equals(s(u, "userId")) && s(o, "storeId").equals(storeId)
                && !s(o, "payTime").isEmpty()).isEmpty();
    }

    static JsonElement addrOut(JsonObject a) {
        if (a == null) return JsonNull.INSTANCE;
        JsonObject o = a.deepCopy();
        o.remove("userId");
        return o;
    }

    static JsonObject defaultAddr(JsonObject u) {
        List<JsonObject> l = all("addresses", x -> s(x, "userId").equals(s(u, "userId")) && n(x, "isDefault") == 1);
        return l.isEmpty() ? null : l.get(0);
    }

    static void restock(JsonObject o, int sign) {
        for (JsonElement e : o.getAsJsonArray("items")) {
            JsonObject g = find("goods", "goodsId", s(e.getAsJsonObject(), "goodsId"));
            if (g != null) g.addProperty("stock", n(g, "stock") + sign * n(e.getAsJsonObject(), "number"));
        }
    }

    static JsonObject newOrder(JsonObject u, JsonObject store, String storeName, int payType, long fen) {
        JsonObject o = obj("orderId", nextId("o"), "orderNo", nextId(""), "userId", s(u, "userId"),
                "storeId", store == null ? "" : s(store, "storeId"), "storeName", storeName, "payType", payType, "state", 11,
                "items", new JsonArray(), "goodsFen", fen, "boxesFen", 0, "deliveryFen", 0, "promotionType", -1,
                "discount", 0, "satisfy", 0, "payable", fen, "address", null, "remark", "", "paidFrom", "",
                "createTime", now(), "payTime", "", "endTime", "", "isComment", 0, "courierName", "", "courierPhone", "",
                "payDeadline", System.currentTimeMillis() + 15 * 60_000L);
        a("orders").add(o);
        return o;
    }

    // ---------------------------------------------------------------- main routes

    private static void routes() {
        // --- account
        r("basic/login", PUB, (q, u) -> {
            need(q.has("phone") && q.has("password"), "参数错误");
            JsonObject x = find("users", "phone", q.p("phone"));
            need(x != null, "该手机号未注册");
            need(s(x, "password").equals(q.p("password")), "账号或密码错误");
            return userOut(x, newSession(x, q));
        });
        r("basic/register", PUB, (q, u) -> {
            String phone = q.p("phone");
            need(phone.matches("1[3-9]\\d{9}"), "手机号格式不正确");
            need(find("users", "phone", phone) == null, "该手机号已注册");
            need(find("schools", "operator_id", q.p("schoolId")) != null && q.has("schoolId"), "请选择学校");
            need(pwdFormat(q.p("password")), "密码格式不正确");
            checkCode(phone, q.p("code"));
            String id = "u" + (++seq);
            while (user(id) != null) id = "u" + (++seq);
            JsonObject x = obj("userId", id, "phone", phone, "password", q.p("password"),
                    "name", "用户" + phone.substring(7), "realName", "", "IDCard", "", "iconUrl", "", "dormitory", "",
                    "belongSchool", q.p("schoolId"), "accountType", "0", "walletStatus", "0", "phoneId", "",
                    "walletNo", "", "balance", 0, "payPassword", "", "cardNo", "");
            a("users").add(x);
            return userOut(x, newSession(x, q));
        });
        r("basic/resetPwd", PUB, (q, u) -> {
            JsonObject x = find("users", "phone", q.p("phone"));
            need(x != null && q.has("phone"), "该手机号未注册");
            need(pwdFormat(q.p("password")), "密码格式不正确");
            checkCode(q.p("phone"), q.p("code"));
            x.addProperty("password", q.p("password"));
            return obj();
        });
        r("basic/verify", PUB, (q, u) -> {
            String phone = q.p("phone");
            need(phone.matches("1[3-9]\\d{9}"), "手机号格式不正确");
            if (q.p("verifyType").equals("1")) need(find("users", "phone", phone) == null, "该手机号已注册");
            if (q.p("verifyType").equals("2")) need(find("users", "phone", phone) != null, "该手机号未注册");
            long now = System.currentTimeMillis();
            Object[] old = SMS.get(phone);
            long gap = Long.getLong("stub.smsInterval", n(cfg(), "smsIntervalSeconds")) * 1000;
            need(old == null || now - (long) old[2] >= gap, "请稍后再试");
            String code = System.getProperty("stub.smsCode", String.format("%06d", RND.nextInt(1_000_000)));
            SMS.put(phone, new Object[]{code, now + 5 * 60_000L, now});
            System.out.println("[stub] SMS to " + phone + ": " + code);
            return obj();
        });
        r("basic/logout", OPT, (q, u) -> {
            SESSIONS.remove(q.token());
            return obj();
        });
        r("basic/userInfo", USER, (q, u) -> userOut(u, q.token()));
        r("basic/newEquipmentSMSVerify", USER, (q, u) -> {
            checkCode(s(u, "phone"), q.p("code"));
            if (q.has("phoneId")) u.addProperty("phoneId", q.p("phoneId"));
            q.outToken = q.token();
            return userOut(u, q.token());
        });
        r("basic/addEquipmentNumber", USER, (q, u) -> {
            need(q.has("phoneId"), "设备号为空");
            u.addProperty("phoneId", q.p("phoneId"));
            return obj();
        });
        r("info/changePSW", USER, (q, u) -> {
            need(s(u, "password").equals(q.p("oldPassword")), "原密码错误");
            need(pwdFormat(q.p("newPassword")), "密码格式不正确");
            u.addProperty("password", q.p("newPassword"));
            return obj();
        });
        r("info/updateUserTel", USER, (q, u) -> {
            String phone = q.p("phone");
            need(phone.matches("1[3-9]\\d{9}"), "手机号格式不正确");
            JsonObject other = find("users", "phone", phone);
            need(other == null || other == u, "该手机号已被使用");
            checkCode(phone, q.p("code"));
            u.addProperty("phone", phone);
            return obj();
        });
        r("info/updateUserInfo", USER, (q, u) -> {
            need(q.has("name") || q.has("dorm") || q.has("iconUrl"), "录入信息不能为空");
            if (q.has("name")) {
                need(q.p("name").length() <= 6, "姓名最多6个字");
                u.addProperty("name", q.p("name"));
            }
            if (q.has("dorm")) {
                need(q.p("dorm").length() <= 8, "宿舍最多8个字");
                u.addProperty("dormitory", q.p("dorm"));
            }
            if (q.has("iconUrl")) {
                need(UPLOADS.containsKey(q.p("iconUrl")) || q.p("iconUrl").startsWith("img/"), "图片不存在");
                u.addProperty("iconUrl", q.p("iconUrl"));
            }
            return obj();
        });
        r("basic/uploadFile", PUB, (q, u) -> {
            need(q.file != null && q.file.length > 0, "请选择图片");
            need(q.file.length <= 5 * 1024 * 1024, "图片过大");
            String fn = q.fileName.replace('\\', '/');
            String ext = fn.contains(".") ? fn.substring(fn.lastIndexOf('.')).toLowerCase() : ".jpg";
            if (!ext.matches("\\.[a-z0-9]{1,5}")) ext = ".jpg";
            String path = "upload/" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + "/" + hex(6) + ext;
            String type = q.fileType == null || !q.fileType.startsWith("image/") || q.fileType.contains("*")
                    ? (ext.equals(".png") ? "image/png" : "image/jpeg") : q.fileType;
            UPLOADS.put(path, new Object[]{type, q.file});
            return obj("picUrl", path);
        });
        r("basic/suggest", OPT, (q, u) -> {
            need(q.has("content"), "请输入内容");
            a("suggestions").add(obj("userId", s(u, "userId"), "content", q.p("content"), "time", now()));
            return obj();
        });
        r("basic/checkVersion", PUB, (q, u) -> cfg().get("version"));
        r("basic/queryAddrAndroid", PUB, (q, u) -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : a("provinces")) {
                JsonArray cities = new JsonArray();
                for (JsonElement c : e.getAsJsonObject().getAsJsonArray("cities"))
                    if (find("schools", "city_name", c.getAsString()) != null) cities.add(c);
                if (cities.size() > 0) out.add(obj("province", s(e.getAsJsonObject(), "province"), "cities", cities));
            }
            return obj("address", out);
        });
        r("basic/schoolList", PUB, (q, u) ->
                obj("schoolList", arr(all("schools", x -> s(x, "city_name").equals(q.p("cityName"))))));
        r("basic/adList", PUB, (q, u) -> ads("1"));
        r("advertising/advInfo", OPT, (q, u) -> ads(q.has("position") ? q.p("position") : q.p("displayPosition")));

        // --- home, notices
        r("index/indexInfo", PUB, (q, u) -> {
            List<JsonElement> ns = new ArrayList<>();
            for (JsonObject x : newest(all("notices", x -> n(x, "type") == 0), "createTime"))
                if (ns.size() < 5) ns.add(obj("noticeId", s(x, "noticeId"), "title", s(x, "noticeName")));
            return obj("ads", new JsonArray(), "notices", arr(ns), "types", a("storeTypes"));
        });
        r("index/indexStoreList", PUB, (q, u) -> {
            List<JsonObject> l = all("stores", x -> true);
            l.sort(Comparator.comparing((JsonObject x) -> n(x, "sellStatus") + n(x, "sellTimeStatus") > 0)
                    .thenComparing(x -> -Double.parseDouble(s(x, "commentScore"))));
            return obj("stores", page(l.stream().map(Api::storeOut).toList(), q));
        });
        r("notice/noticeList", PUB, (q, u) -> {
            List<JsonObject> l = newest(all("notices", x -> s(x, "type").equals(q.p("type"))
                    && s(x, "noticeName").contains(q.p("keyWord"))), "createTime");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject x : l)
                out.add(obj("noticeId", s(x, "noticeId"), "noticeName", s(x, "noticeName"), "type", n(x, "type"),
                        "createTime", s(x, "createTime"), "endTime", "", "noticePic", "img/notice/" + s(x, "noticeId") + ".png",
                        "commentNum", "0", "matchName", "", "matchId", "", "matchPic", ""));
            return obj("city", "广州市", "notices", page(out, q), "matchs", new JsonArray());
        });
        r("notice/noticeInfo", PUB, (q, u) -> {
            JsonObject x = find("notices", "noticeId", q.p("noticeId"));
            need(x != null, "公告不存在");
            return obj("noticeId", s(x, "noticeId"), "noticeName", s(x, "noticeName"), "createTime", s(x, "createTime"),
                    "content", s(x, "content"), "phone", "020-00000003");
        });

        // --- stores, goods
        r("store/storeList", PUB, (q, u) -> {
            List<JsonObject> l = all("stores", x -> (!q.has("typeId") || s(x, "typeId").equals(q.p("typeId")))
                    && (!q.has("type") || q.p("type").equals("-1")
                    || s(find("storeTypes", "typeId", s(x, "typeId")), "type").equals(q.p("type")))
                    && s(x, "storeName").contains(q.p("keyWord")));
            return obj("stores", page(l.stream().map(Api::storeOut).toList(), q));
        });
        r("store/storeInfo", PUB, (q, u) -> {
            JsonObject st = find("stores", "storeId", q.has("storeId") ? q.p("storeId") : "1");
            need(st != null, "店铺不存在");
            return storeOut(st);
        });
        r("store/commentList", PUB, (q, u) -> {
            List<JsonObject> l = newest(all("comments", x -> s(x, "storeId").equals(q.p("storeId"))), "commentTime");
            return obj("comments", page(l, q));
        });
        r("store/goodsType", PUB, (q, u) ->
                obj("goodsTypes", arr(all("goodsTypes", x -> s(x, "storeId").equals(q.p("storeId"))))));
        r("store/goodsList", PUB, (q, u) -> {
            List<JsonObject> l = all("goods", x -> s(x, "storeId").equals(q.p("storeId"))
                    && (!q.has("typeId") || s(x, "typeId").equals(q.p("typeId"))));
            return obj("goods", page(l.stream().map(Api::goodsOut).toList(), q));
        });
        r("store/goodsInfo", PUB, (q, u) -> {
            JsonObject g = find("goods", "goodsId", q.p("goodsId"));
            need(g != null && q.has("goodsId"), "商品不存在");
            return goodsOut(g);
        });
        r("change/deliveryFeeRule", PUB, (q, u) -> obj("deliveryFee", n(cfg(), "deliveryFee")));
        r("order/isFirstOrder", OPT, (q, u) -> obj("isFirstOrder", isFirstOrder(u, q.p("storeId")) ? "0" : "1"));
        r("store/addComment", OPT, (q, u) -> {
            need(u != null, "请先登录");
            int score = q.i("score", 0);
            JsonObject o = order(q, u);
            comment(u, o, score, q.p("content"));
            return obj();
        });
        r("change/addComment", USER, (q, u) -> {
            JsonObject o = order(q, u);
            comment(u, o, q.i("storeScore", 0), q.p("storeContent"));
            return obj();
        });

        // --- take-away orders
        r("change/confirm", USER, (q, u) -> confirm(q, u));
        r("change/submitAfter", USER, (q, u) -> {
            JsonObject o = order(q, u);
            need(!o.has("expired"), "订单已过期");
            need(n(o, "state") == 11, "订单状态已变更");
            need(isService(o) == 1 || !s(o.getAsJsonObject("address"), "name").isEmpty(), "请添加收货地址");
            o.addProperty("remark", q.p("remark"));
            return obj();
        });
        r("change/submit", USER, (q, u) -> {
            JsonObject o = order(q, u);
            if (o.has("expired")) throw fail(1, "订单已过期");
            need(n(o, "state") == 11 && n(o, "payType") == 1, "订单状态已变更");
            for (JsonElement e : o.getAsJsonArray("items")) {
                JsonObject g = find("goods", "goodsId", s(e.getAsJsonObject(), "goodsId"));
                need(g != null && n(g, "stock") >= n(e.getAsJsonObject(), "number"), "库存不足");
            }
            String from = pay(u, q.p("password"), n(o, "payable"), -1, -1, 2, s(o, "storeName"));
            restock(o, -1);
            o.addProperty("state", 0);
            o.addProperty("payTime", now());
            o.addProperty("paidFrom", from);
            if (q.has("remark")) o.addProperty("remark", q.p("remark"));
            return obj();
        });
        r("change/orderCancel", USER, (q, u) -> {
            JsonObject o = order(q, u);
            int st = (int) n(o, "state");
            need(st == 11 || st == 0, st > 0 && st < 11 ? "商家已接单，无法取消" : "订单当前状态不可取消");
            if (st == 0) {
                credit(u, s(o, "paidFrom"), n(o, "payable"), 10, s(o, "storeName"));
                restock(o, 1);
            }
            o.addProperty("state", -1);
            return obj();
        });
        r("change/orderList", USER, (q, u) -> {
            List<JsonObject> l = newest(all("orders", o -> s(o, "userId").equals(s(u, "userId"))
                    && s(o, "createTime").startsWith(q.p("time"))
                    && (q.i("type", 0) == 0 || listCode(o) == q.i("type", 0))), "createTime");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : l) {
                StringBuilder c = new StringBuilder();
                for (JsonElement e : o.getAsJsonArray("items"))
                    c.append(c.length() > 0 ? " " : "").append(s(e.getAsJsonObject(), "goodsName")).append('x')
                            .append(s(e.getAsJsonObject(), "number"));
                if (c.length() == 0) c.append(n(o, "payType") == 3 ? "自动售货机" : "到店消费");
                out.add(obj("orderId", s(o, "orderId"), "storeName", s(o, "storeName"),
                        "storePic", "img/store/" + s(o, "storeId") + ".png", "createTime", s(o, "createTime"),
                        "content", c.toString(), "remark", s(o, "remark"), "totalPrice", n(o, "payable"),
                        "orderType", listCode(o), "refundStatus", 0, "isComment", n(o, "isComment"),
                        "payType", n(o, "payType"), "isService", isService(o)));
            }
            return obj("orders", page(out, q));
        });
        r("change/orderInfo", USER, (q, u) -> {
            JsonObject o = order(q, u);
            long left = n(o, "state") == 11 ? Math.max(0, n(o, "payDeadline") - System.currentTimeMillis()) : 0;
            String from = s(o, "paidFrom");
            long num = 0;
            for (JsonElement e : o.getAsJsonArray("items")) num += n(e.getAsJsonObject(), "number");
            return obj("orderId", s(o, "orderId"), "orderNo", s(o, "orderNo"), "createTime", s(o, "createTime"),
                    "payTime", s(o, "payTime"), "endTime", s(o, "endTime"), "remark", s(o, "remark"),
                    "staffPhone", s(cfg(), "staffPhone"), "payType", n(o, "payType"),
                    "payTypeStr", from.isEmpty() ? "在线支付" : from.equals("wallet") ? "钱包支付" : "一卡通支付",
                    "status", n(o, "state"), "isComment", n(o, "isComment"), "isService", isService(o),
                    "promotionType", n(o, "promotionType"), "totalNum", num, "totalPrice", yd(n(o, "payable")),
                    "discountsFee", yd(n(o, "discount")), "satisfyAmount", yd(n(o, "satisfy")), "surplusTime", left,
                    "address", o.get("address"), "store", storeOrderOut(o),
                    "deliveryInfo", obj("courierName", s(o, "courierName"), "courierPhone", s(o, "courierPhone")));
        });

        // --- addresses
        r("change/addressList", USER, (q, u) -> {
            List<JsonObject> l = all("addresses", x -> s(x, "userId").equals(s(u, "userId")));
            l.sort(Comparator.comparing((JsonObject x) -> -n(x, "isDefault")));
            return obj("addresses", arr(l.stream().map(Api::addrOut).toList()));
        });
        r("change/saveAddress", USER, (q, u) -> {
            need(q.has("name"), "请输入收货人姓名");
            need(q.p("phone").matches("\\d{11}"), "请输入正确的手机号");
            need(q.has("detail"), "请输入收货详细地址");
            JsonObject x = null;
            if (q.has("addressId") && !q.p("addressId").equals("null")) {
                x = find("addresses", "addressId", q.p("addressId"));
                need(x != null && s(x, "userId").equals(s(u, "userId")), "地址不存在");
            }
            String tower = q.has("towerId") ? q.p("towerId") : x != null ? s(x, "towerId") : "";
            need(tower.matches("[012]"), "请选择收货地址");
            List<JsonObject> mine = all("addresses", y -> s(y, "userId").equals(s(u, "userId")));
            if (x == null) {
                x = obj("addressId", nextId("a"), "userId", s(u, "userId"));
                a("addresses").add(x);
            }
            boolean def = q.p("isDefault").equals("1") || mine.isEmpty() || mine.size() == 1 && mine.get(0) == x;
            if (def) for (JsonObject y : mine) y.addProperty("isDefault", 0);
            x.addProperty("name", q.p("name"));
            x.addProperty("phone", q.p("phone"));
            x.addProperty("sex", q.i("sex", 0) == 1 ? 1 : 0);
            x.addProperty("towerId", tower);
            x.addProperty("site", q.has("site") ? q.p("site") : tower.equals("1") ? "男生宿舍" : tower.equals("2") ? "女生宿舍" : "其他");
            x.addProperty("detail", q.p("detail"));
            x.addProperty("isDefault", def ? 1 : 0);
            JsonObject o = find("orders", "orderId", q.p("orderId"));
            if (o != null && s(o, "userId").equals(s(u, "userId")) && n(o, "state") == 11) o.add("address", addrOut(x));
            return addrOut(x);
        });
        r("change/removeAddress", USER, (q, u) -> {
            JsonObject x = find("addresses", "addressId", q.p("addressId"));
            need(x != null && s(x, "userId").equals(s(u, "userId")), "地址不存在");
            a("addresses").remove(x);
            List<JsonObject> rest = all("addresses", y -> s(y, "userId").equals(s(u, "userId")));
            if (n(x, "isDefault") == 1 && !rest.isEmpty()) rest.get(rest.size() - 1).addProperty("isDefault", 1);
            return obj();
        });
        r("change/updareOrderAddress", USER, (q, u) -> {
            JsonObject o = order(q, u);
            need(n(o, "state") == 11, "订单状态已变更");
            JsonObject x = find("addresses", "addressId", q.p("addressId"));
            need(x != null && s(x, "userId").equals(s(u, "userId")), "地址不存在");
            o.add("address", addrOut(x));
            return obj();
        });
        r("change/queryUserAddress", USER, (q, u) -> {
            JsonObject o = order(q, u);
            if (o.get("address").isJsonObject()) return o.get("address");
            JsonObject x = defaultAddr(u);
            if (x == null) return obj();
            if (n(o, "state") == 11) o.add("address", addrOut(x));
            return addrOut(x);
        });
        r("change/towerList", OPT, (q, u) -> obj("towers", G.toJsonTree(List.of(
                Map.of("towerId", "1", "towerName", "男生宿舍"), Map.of("towerId", "2", "towerName", "女生宿舍"),
                Map.of("towerId", "0", "towerName", "其他")))));

        // --- scan and pay
        r("order/newSubmit", USER, (q, u) -> {
            JsonObject st = find("stores", "storeId", q.p("storeId"));
            need(st != null && q.has("storeId"), "商家不存在");
            long fen = fen(q.p("totalPrice"));
            need(fen > 0, "金额不正确");
            JsonObject o = newOrder(u, st, s(st, "storeName"), 2, fen);
            o.addProperty("remark", q.p("remarks"));
            return obj("id", s(o, "orderId"), "orderMoney", yuan(fen), "payTime", "", "balance", "");
        });
        r("order/payOrder", USER, (q, u) -> {
            JsonObject o = order(q, u);
            need(n(o, "payType") == 2, "订单不存在");
            need(n(o, "state") == 11, "订单已支付");
            String from = pay(u, q.p("password"), n(o, "payable"), -1, -1, 1, s(o, "storeName"));
            o.addProperty("state", 10);
            o.addProperty("payTime", now());
            o.addProperty("paidFrom", from);
            return obj("id", s(o, "orderId"), "orderMoney", yuan(n(o, "payable")), "payTime", s(o, "payTime"),
                    "balance", String.valueOf(balance(u)));
        });
        r("change/machinePay", USER, (q, u) -> {
            String[] f;
            try {
                Cipher c = Cipher.getInstance("DES/ECB/PKCS5Padding");
                c.init(Cipher.DECRYPT_MODE, SecretKeyFactory.getInstance("DES")
                        .generateSecret(new DESKeySpec("CHANGEME".getBytes(StandardCharsets.UTF_8))));
                String plain = new String(c.doFinal(Base64.getMimeDecoder().decode(q.p("data"))), StandardCharsets.UTF_8);
                f = plain.substring(1).split("\\^");
                if (!plain.startsWith("#") || f.length < 4 || Integer.parseInt(f[2]) <= 0) throw new IllegalArgumentException();
            } catch (Exception e) {
                throw fail(1, "无效的二维码");
            }
            String no = f[1];
            if (!all("orders", o -> s(o, "machineNo").equals(no)).isEmpty()) throw fail(1, "该订单已支付");
            long fen = Long.parseLong(f[2]);
            String from = pay(u, q.p("payPassword"), fen, -3, 1, 1, f[3]);
            if (D.has("machineFaults") && a("machineFaults").contains(new JsonPrimitive(no))) {
                credit(u, from, fen, 11, f[3]); // the machine could not dispense: money back
                throw fail(2, "出货失败");
            }
            JsonObject o = newOrder(u, null, f[3], 3, fen);
            o.addProperty("machineNo", no);
            o.addProperty("state", 10);
            o.addProperty("payTime", now());
            o.addProperty("paidFrom", from);
            return obj("id", s(o, "orderId"), "orderMoney", yuan(fen), "payTime", s(o, "payTime"),
                    "balance", String.valueOf(balance(u)));
        });
        r("change/regetKey", USER, (q, u) -> {
            String k = hex(16);
            KEYS.put(s(u, "userId"), k);
            return obj("key", k);
        });
        r("change/detectionPassiveOrder", USER, (q, u) -> {
            List<JsonObject> l = all("passiveOrders", p -> s(p, "userId").equals(s(u, "userId")) && !p.has("reported"));
            if (l.isEmpty()) return null;
            JsonObject p = l.get(l.size() - 1);
            if (n(p, "promptStatus") != 8) p.addProperty("reported", true);
            return passiveOut(p, u);
        });
        r("change/passivePay", USER, (q, u) -> {
            JsonObject p = find("passiveOrders", "orderId", q.p("orderId"));
            if (p == null || !s(p, "userId").equals(s(u, "userId"))) throw fail("订单不存在");
            if (n(p, "promptStatus") != 8) throw fail(1, "付款码已过期");
            String from = pay(u, q.p("payPassword"), n(p, "totalPrice"), -3, 1, 4, s(p, "storeName"));
            p.addProperty("promptStatus", 9);
            p.addProperty("payTime", now());
            JsonObject o = newOrder(u, find("stores", "storeId", s(p, "storeId")), s(p, "storeName"), 2, n(p, "totalPrice"));
            o.addProperty("state", 10);
            o.addProperty("payTime", s(p, "payTime"));
            o.addProperty("paidFrom", from);
            return passiveOut(p, u);
        });

        // --- wallet and card
        r("ykt/yktInfo", USER, (q, u) -> {
            JsonObject c = card(u);
            need(c != null, "未绑定一卡通");
            return cardOut(s(c, "no"), n(c, "balance"), s(c, "cardStatus"), s(c, "name"));
        });
        r("wallet/walletInfo", USER, (q, u) -> {
            need("1".equals(s(u, "walletStatus")) && !"1".equals(s(u, "accountType")), "钱包未开通");
            String no = s(u, "walletNo").isEmpty() ? s(u, "phone") : s(u, "walletNo");
            return cardOut(no, n(u, "balance"), "正常", s(u, "realName"));
        });
        r("ykt/queryNotice", USER, (q, u) -> obj("notice", s(cfg(), "cardNotice")));
        r("ykt/queryStatus", USER, (q, u) -> {
            JsonObject c = card(u);
            boolean ok = "1".equals(s(u, "accountType")) ? c != null && s(c, "cardStatus").contains("正常")
                    : "1".equals(s(u, "walletStatus"));
            return obj("status", ok ? 1 : 0);
        });
        r("wallet/queryStatus", USER, (q, u) -> obj("status", n(u, "walletStatus")));
        r("ykt/consumeDedailed", USER, (q, u) -> {
            int dir = q.i("type", 0);
            List<JsonObject> l = newest(all("ledger", x -> s(x, "userId").equals(s(u, "userId"))
                    && (n(x, "billType") >= 5 ? 1 : 0) == dir && s(x, "createTime").startsWith(q.p("time"))), "createTime");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject x : l)
                out.add(obj("billId", s(x, "billId"), "billType", n(x, "billType"), "sellerName", s(x, "sellerName"),
                        "createTime", s(x, "createTime"), "transactionAmount", yuan(n(x, "amount"))));
            return obj("details", page(out, q));
        });
        r("ykt/yktBinding", USER, (q, u) -> {
            need(card(u) == null, "已绑定一卡通");
            JsonObject c = checkCard(u, q.p("employeeStrID"), q.p("password"));
            c.addProperty("userId", s(u, "userId"));
            u.addProperty("cardNo", s(c, "no"));
            u.addProperty("accountType", "1");
            u.addProperty("walletStatus", "1");
            if (s(u, "realName").isEmpty()) u.addProperty("realName", s(c, "name"));
            return obj();
        });
        r("ykt/yktRelieveNew", USER, (q, u) -> {
            JsonObject c = card(u);
            need(c != null && s(c, "no").equals(q.p("employeeStrID")), "未绑定该一卡通");
            need(s(c, "password").equals(q.p("password")), "一卡通密码错误");
            c.addProperty("userId", "");
            u.addProperty("cardNo", "");
            return obj();
        });
        r("ykt/changePwd", USER, (q, u) -> {
            JsonObject c = card(u);
            need(c != null, "未绑定一卡通");
            need(s(c, "password").equals(q.p("oldPwd")), "原密码错误");
            need(pwdFormat(q.p("newPwd")), "密码格式不正确");
            c.addProperty("password", q.p("newPwd"));
            return obj();
        });
        r("wallet/changePwd", USER, (q, u) -> {
            need("1".equals(s(u, "walletStatus")) && !s(u, "payPassword").isEmpty(), "钱包未开通");
            need(s(u, "payPassword").equals(q.p("oldPwd")), "原密码错误");
            need(pwdFormat(q.p("newPwd")), "密码格式不正确");
            u.addProperty("payPassword", q.p("newPwd"));
            return obj();
        });
        r("wallet/verifyYKT", USER, (q, u) -> {
            JsonObject c = checkCard(u, q.p("employeeStrID"), q.p("payPassword"));
            return cardOut(s(c, "no"), n(c, "balance"), s(c, "cardStatus"), s(c, "name"));
        });
        r("wallet/openWallet", USER, (q, u) -> {
            need(!"1".equals(s(u, "walletStatus")), "钱包已开通");
            need(q.p("IDCard").matches("[a-zA-Z0-9]+"), "身份证格式不正确");
            need(q.p("payPassword").length() >= 6, "支付密码最少要6位");
            need(q.has("name"), "请输入姓名");
            openWallet(u, q, s(u, "phone"), q.p("payPassword"));
            return obj();
        });
        r("wallet/yktShiftWallet", USER, (q, u) -> {
            need(q.p("IDCard").matches("[a-zA-Z0-9]+"), "身份证格式不正确");
            JsonObject c = checkCard(u, q.p("employeeStrID"), q.p("payPassword"));
            long moved = n(c, "balance");
            c.addProperty("balance", 0);
            c.addProperty("userId", s(u, "userId"));
            long before = "1".equals(s(u, "walletStatus")) && !"1".equals(s(u, "accountType")) ? n(u, "balance") : 0;
            openWallet(u, q, s(c, "no"), s(c, "password"));
            u.addProperty("balance", before + moved);
            u.addProperty("cardNo", "");
            return obj();
        });
        r("wallet/resetPayPwd", USER, (q, u) -> {
            need(s(u, "IDCard").equalsIgnoreCase(q.p("IDCard")) && q.has("IDCard"), "身份证号码不正确");
            need(pwdFormat(q.p("newPwd")), "密码格式不正确");
            checkCode(s(u, "phone"), q.p("phoneCode"));
            u.addProperty("payPassword", q.p("newPwd"));
            return obj();
        });
        r("basic/resetPayPwd", USER, (q, u) -> {
            JsonObject c = card(u);
            need(c != null, "未绑定一卡通");
            need(q.p("phone").equals(s(u, "phone")), "手机号不正确");
            need(q.has("cardNo") && (q.p("cardNo").equalsIgnoreCase(s(c, "IDCard"))
                    || q.p("cardNo").equalsIgnoreCase(s(u, "IDCard"))), "身份证号码不正确");
            need(pwdFormat(q.p("password")), "密码格式不正确");
            checkCode(s(u, "phone"), q.p("code"));
            c.addProperty("password", q.p("password"));
            return obj();
        });
        r("pay/configInfo", USER, (q, u) -> cfg().get("payConfig"));
        // billing: third-party payment is never completed here; answer "unpaid", credit nothing
        r("ykt/recharge", USER, (q, u) -> recharge(q, u, q.p("money")));
        r("wallet/recharge", USER, (q, u) -> recharge(q, u, q.p("money")));
        r("pay/recharge", USER, (q, u) -> {
            JsonObject rc = recharge(q, u, q.p("money"));
            String ali = "rechargeId=" + s(rc, "rechargeId") + "&money=" + s(rc, "money") + "&status=unpaid";
            JsonObject wx = obj("appid", "", "noncestr", hex(8), "package", "Sign=WXPay", "partnerid", "",
                    "prepayid", s(rc, "rechargeId"), "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", "");
            return obj("aliCharge", q.p("type").equals("1") ? null : ali, "wxCharge", q.p("type").equals("1") ? wx : null);
        });
        r("ykt/requestYiPay", USER, (q, u) -> yiPay(q, u));
        r("wallet/requestYiPay", USER, (q, u) -> yiPay(q, u));
    }

    private static JsonObject ads(String position) {
        List<JsonElement> l = new ArrayList<>();
        for (JsonObject ad : all("ads", x -> s(x, "position").equals(position))) {
            String mod = s(ad, "module");
            l.add(obj("relationId", l.size() + 1, "beginTime", "2024-01-01 00:00:00", "endTime", "2099-12-31 23:59:59",
                    "imgUrl", s(ad, "imgUrl"),
                    "advertising", obj("adId", s(ad, "adId"), "adName", s(ad, "adName"), "clientName", "", "clientPhone", "",
                            "showDay", 30, "remark", "", "operationId", "", "operationName", "", "deliveryAndroid", 2,
                            "deliveryIos", 1, "linkType", n(ad, "linkType"), "outSideLinkAdr", s(ad, "link"),
                            "innerModuleType", obj("moduleId", mod.isEmpty() ? "" : mod.startsWith("Store") ? "000001" : "000002",
                                    "moduleName", mod.isEmpty() ? "" : mod.startsWith("Store") ? "店铺" : "公告", "moduleClassName", mod),
                            "moduleParam", s(ad, "param"), "schoolAuditFlag", 1, "sysAuditFlag", 1, "status", 1),
                    "advPosition", obj("positionId", position, "positionName", "广告位" + position, "displayPage", 1,
                            "displayPosition", Integer.parseInt(position), "displayType", 1, "displayNum", 5, "format", "png",
                            "picSize", 0, "positionStatus", 1, "addTime", "", "addUser", "", "upUser", "", "upTime", "")));
        }
        return obj("AdvPositionList", arr(l));
    }

    /** A till's scan: phone + the TOTP (RFC 6238, 60 s, 6 digits) of the user's current key, now or a step ago. */
    static boolean payCodeOk(JsonObject u, String code) {
        String key = KEYS.get(s(u, "userId"));
        long step = System.currentTimeMillis() / 60000;
        try {
            byte[] k = new byte[key.length() / 2];
            for (int i = 0; i < k.length; i++) k[i] = (byte) Integer.parseInt(key.substring(2 * i, 2 * i + 2), 16);
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(k, "HmacSHA1"));
            for (long st = step; st >= step - 1; st--) {
                byte[] h = mac.doFinal(ByteBuffer.allocate(8).putLong(st).array());
                int otp = (ByteBuffer.wrap(h, h[h.length - 1] & 0xf, 4).getInt() & 0x7fffffff) % 1000000;
                if (code.equals(s(u, "phone") + String.format("%06d", otp))) return true;
            }
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        return false;
    }

    private static JsonObject passiveOut(JsonObject p, JsonObject u) {
        return obj("promptStatus", n(p, "promptStatus"), "orderId", s(p, "orderId"), "storeName", s(p, "storeName"),
                "totalPrice", n(p, "totalPrice"), "payTime", s(p, "payTime"), "balance", yuan(balance(u)));
    }

    private static void comment(JsonObject u, JsonObject o, int score, String content) {
        need(n(o, "state") == 5 || n(o, "state") == 10, "订单未完成，暂不能评价");
        need(n(o, "isComment") == 0, "该订单已评价");
        need(score >= 1 && score <= 5, "请为商家评分");
        a("comments").add(obj("commentId", nextId("c"), "storeId", s(o, "storeId"), "name", mask(s(u, "name")),
                "score", score, "commentTime", now(), "content", content));
        o.addProperty("isComment", 1);
        JsonObject st = find("stores", "storeId", s(o, "storeId"));
        List<JsonObject> cs = all("comments", c -> s(c, "storeId").equals(s(o, "storeId")));
        if (st != null) st.addProperty("commentScore",
                Math.round(cs.stream().mapToLong(c -> n(c, "score")).average().orElse(0) * 10) / 10.0);
    }

    private static JsonObject confirm(Req q, JsonObject u) {
        JsonArray goods;
        try {
            goods = JsonParser.parseString(q.p("goods")).getAsJsonArray();
        } catch (RuntimeException e) {
            throw fail("请选择商品");
        }
        need(goods.size() > 0, "请选择商品");
        JsonObject store = null;
        JsonArray items = new JsonArray();
        long goodsFen = 0, boxesFen = 0, num = 0;
        for (JsonElement e : goods) {
            JsonObject line = e.getAsJsonObject();
            JsonObject g = find("goods", "goodsId", s(line, "goodsId"));
            need(g != null, "商品不存在");
            long k = n(line, "number");
            need(k >= 1, "请选择商品");
            need(n(g, "stock") >= k, "库存不足");
            if (store == null) store = find("stores", "storeId", s(g, "storeId"));
            need(s(store, "storeId").equals(s(g, "storeId")), "请分店下单");
            items.add(obj("goodsId", s(g, "goodsId"), "goodsName", s(g, "goodsName"), "price", n(g, "price"),
                    "number", k, "boxesFee", n(g, "boxesFee")));
            goodsFen += n(g, "price") * k;
            boxesFen += n(g, "boxesFee") * k;
            num += k;
        }
        need(n(store, "sellStatus") == 0 && n(store, "sellTimeStatus") == 0, "商家休息中");
        long delivery = n(store, "isService") == 0 ? n(cfg(), "deliveryFee") : 0;
        boolean first = isFirstOrder(u, s(store, "storeId"));
        JsonObject promo = null;
        for (JsonElement e : store.getAsJsonArray("promotionList")) {
            JsonObject p = e.getAsJsonObject();
            if (s(p, "promotionId").equals(q.p("promotionId")) && goodsFen + boxesFen >= n(p, "satisfyAmount")
                    && (n(p, "promotionType") != 0 || first)) promo = p;
        }
        long discount = promo == null ? 0 : n(promo, "subtractAmount"), total = goodsFen + boxesFen + delivery;
        JsonObject o = newOrder(u, store, s(store, "storeName"), 1, total - discount);
        o.add("items", items);
        o.addProperty("goodsFen", goodsFen);
        o.addProperty("boxesFen", boxesFen);
        o.addProperty("deliveryFen", delivery);
        o.addProperty("promotionType", promo == null ? -1 : n(promo, "promotionType"));
        o.addProperty("discount", discount);
        o.addProperty("satisfy", promo == null ? 0 : n(promo, "satisfyAmount"));
        o.add("address", addrOut(defaultAddr(u)));
        return obj("orderId", s(o, "orderId"), "orderNo", s(o, "orderNo"), "totalNum", num, "totalPrice", total,
                "isService", n(store, "isService"), "address", o.get("address"), "store", storeOrderOut(o),
                "isFirstOrder", first ? "0" : "1", "promotionType", n(o, "promotionType"), "discountsFee", discount,
                "satisfyAmount", n(o, "satisfy"));
    }

    private static void openWallet(JsonObject u, Req q, String walletNo, String payPassword) {
        u.addProperty("realName", q.p("name"));
        u.addProperty("IDCard", q.p("IDCard"));
        u.addProperty("walletNo", walletNo);
        u.addProperty("payPassword", payPassword);
        u.addProperty("balance", 0);
        u.addProperty("accountType", "0");
        u.addProperty("walletStatus", "1");
    }

    private static JsonObject recharge(Req q, JsonObject u, String money) {
        long fen;
        try {
            fen = Long.parseLong(money.replaceAll("\\.0+$", ""));
        } catch (NumberFormatException e) {
            fen = -1;
        }
        need(fen > 0, "金额不正确");
        need(!q.has("type") || q.p("type").matches("[012]"), "请选择支付方式");
        JsonObject rc = obj("rechargeId", nextId("r"), "userId", s(u, "userId"), "money", fen, "type", q.p("type"),
                "status", "unpaid", "createTime", now());
        a("recharges").add(rc);
        return obj("rechargeId", s(rc, "rechargeId"), "money", fen, "type", q.p("type"), "status", "unpaid");
    }

    private static JsonObject yiPay(Req q, JsonObject u) {
        long fen = fen(q.p("money"));
        need(fen > 0, "金额不正确");
        JsonObject rc = obj("rechargeId", nextId("r"), "userId", s(u, "userId"), "money", fen, "type", "2",
                "status", "unpaid", "createTime", now());
        a("recharges").add(rc);
        return obj("rechargeId", s(rc, "rechargeId"), "money", q.p("money"), "status", "unpaid", "payUrl", "");
    }

    // ---------------------------------------------------------------- /stub hooks (parties the app lacks)

    static Object hook(String name, Req q) {
        tick();
        switch (name) {
            case "sms": {
                Object[] c = SMS.get(q.p("phone"));
                return obj("code", c == null ? null : c[0]);
            }
            case "pos/scan": {
                JsonObject u = q.has("phone") ? find("users", "phone", q.p("phone")) : null;
                if (u == null && q.has("payCode"))
                    for (JsonElement e : a("users"))
                        if (q.p("payCode").startsWith(s(e.getAsJsonObject(), "phone"))) u = e.getAsJsonObject();
                JsonObject st = find("stores", "storeId", q.p("storeId"));
                long fen = q.i("money", 0);
                if (u == null || st == null || fen <= 0) return obj("error", "unknown user, store or money");
                int status;
                if (!KEYS.containsKey(s(u, "userId")) || q.has("payCode") && !payCodeOk(u, q.p("payCode"))) status = 2;
                else {
                    try {
                        status = acct(u) != null && balance(u) >= fen ? 8 : 6;
                    } catch (Fail f) {
                        status = 5;
                    }
                }
                JsonObject p = obj("orderId", nextId("po"), "userId", s(u, "userId"), "storeId", s(st, "storeId"),
                        "storeName", s(st, "storeName"), "totalPrice", fen, "promptStatus", status, "payTime", "");
                a("passiveOrders").add(p);
                return p;
            }
            case "orders/advance": {
                JsonObject o = find("orders", "orderId", q.p("orderId"));
                int st = q.i("status", 99);
                if (o == null || !(st >= 1 && st <= 5 || st == 10 || st == -2)) return obj("error", "unknown order or status");
                if (st == -2 && !s(o, "payTime").isEmpty() && n(o, "state") != -1 && n(o, "state") != -2) {
                    credit(user(s(o, "userId")), s(o, "paidFrom"), n(o, "payable"), 10, s(o, "storeName"));
                    restock(o, 1);
                }
                o.addProperty("state", st);
                if (st == 5 || st == 10) o.addProperty("endTime", now());
                if (q.has("courierName")) o.addProperty("courierName", q.p("courierName"));
                if (q.has("courierPhone")) o.addProperty("courierPhone", q.p("courierPhone"));
                return obj("orderId", s(o, "orderId"), "state", st);
            }
            case "recharges": { // what the billing stand-in recorded for a user (all unpaid)
                JsonObject u = find("users", "phone", q.p("phone"));
                return obj("recharges", G.toJsonTree(all("recharges", r -> u != null && s(r, "userId").equals(s(u, "userId")))));
            }
            case "machine/fault": { // the vending machine will fail to dispense this order
                if (!D.has("machineFaults")) D.add("machineFaults", new JsonArray());
                a("machineFaults").add(q.p("orderNo"));
                return obj("orderNo", q.p("orderNo"));
            }
            case "market/review":
                return Market.review(q);
            default:
                return obj("error", "unknown hook " + name);
        }
    }
}
