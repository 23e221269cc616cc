/*
 * Serves the second-hand market routes from in-memory JSON collections through the Api helpers:
 * tick moves products whose review time has passed from review to on sale, and cancels unpaid
 * orders whose payment deadline has lapsed. A product that is saved or edited goes back into
 * review. confirm creates an unpaid order, or returns the caller's existing one. submit pays for
 * it, holds the money and takes the product off the shelf. The buyer then either confirms receipt,
 * which credits the seller, or asks for a refund. The seller grants the refund, with any remainder
 * credited to the seller and the product relisted on a full refund, or refuses it.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer.Req;

import static stubserver.Api.*;

/**
 * Stub (not part of the app): the second-hand market routes ("appservice/secondary/...") of the backend
 * replacement. Products: isStatus 0 review, 1 on sale, 2 rejected, 3 off the shelf. Orders: 0 unpaid,
 * 1 cancelled, 2 paid (money held), 3 done, 4 refund asked, 5 refunded, 6 refund refused. Prices in yuan.
 */
final class Market {
    private Market() {
    }

    /** Pending products pass review after config.reviewDelaySeconds; unpaid orders lapse after 30 min. */
    static void tick(long now) {
        for (JsonObject p : all("products", p -> n(p, "isStatus") == 0 && n(p, "reviewAt") <= now))
            p.addProperty("isStatus", 1);
        for (JsonObject o : all("secondOrders", o -> n(o, "orderStatus") == 0 && n(o, "payDeadline") > 0 && n(o, "payDeadline") < now)) {
            o.addProperty("orderStatus", 1);
            log(o, 1, "超时未付款，订单已取消");
        }
    }

    static JsonObject review(Req q) {
        JsonObject p = find("products", "productCode", q.p("productCode"));
        if (p == null) return obj("error", "unknown product");
        p.addProperty("isStatus", q.p("approve").equals("0") ? 2 : 1);
        p.addProperty("opDescribe", q.p("reason"));
        return productOut(p);
    }

    static JsonObject productOut(JsonObject p) {
        JsonObject o = p.deepCopy(), owner = user(s(p, "addUserId"));
        o.remove("reviewAt");
        o.addProperty("categoryName", s(find("categories", "categoryId", s(p, "categoryId")), "cateName"));
        o.addProperty("addUserName", s(owner, "name"));
        o.addProperty("upUserId", s(p, "addUserId"));
        o.addProperty("upUserName", s(owner, "name"));
        o.addProperty("upTime", p.has("upTime") ? s(p, "upTime") : s(p, "addTime"));
        o.add("user", obj("userId", s(owner, "userId"), "name", s(owner, "name"), "iconUrl", s(owner, "iconUrl"),
                "phone", s(owner, "phone")));
        return o;
    }

    private static JsonObject catOut(JsonObject c) {
        return obj("categoryId", n(c, "categoryId"), "cateName", s(c, "cateName"),
                "iconAddress", "img/cate/" + s(c, "categoryId") + ".png", "isHot", n(c, "isHot"), "isStatus", 1,
                "addAccount", "", "addTime", "", "upAccount", "", "upTime", "", "productCategoryList", new JsonArray());
    }

    private static JsonArray products(List<JsonObject> l, Req q) {
        return page(newest(l, "addTime").stream().map(Market::productOut).toList(), q);
    }

    private static boolean inOrder(String code) {
        return !all("secondOrders", o -> s(o, "productCode").equals(code)
                && List.of(0L, 2L, 4L).contains(n(o, "orderStatus"))).isEmpty();
    }

    private static void log(JsonObject o, int type, String text) {
        o.getAsJsonArray("logs").add(obj("opType", type, "addTime", now(), "opDescribe", text));
    }

    private static JsonObject order(Req q, JsonObject u, boolean buyer, long status) {
        JsonObject o = find("secondOrders", "orderId", q.p("orderId"));
        need(o != null && s(o, buyer ? "buyerId" : "sellerId").equals(s(u, "userId")), "订单不存在");
        need(n(o, "orderStatus") == status, "订单状态已变更");
        return o;
    }

    private static JsonObject addr(JsonObject a) {
        return obj("addressId", s(a, "addressId"), "name", s(a, "name"), "phone", s(a, "phone"), "sex", n(a, "sex"),
                "site", s(a, "site"), "detail", s(a, "detail"));
    }

    private static JsonObject rowOut(JsonObject o) {
        JsonObject p = find("products", "productCode", s(o, "productCode"));
        JsonObject b = user(s(o, "buyerId")), se = user(s(o, "sellerId")), a = o.getAsJsonObject("address");
        return obj("orderId", s(o, "orderId"), "productCode", n(o, "productCode"), "productTitle", s(p, "productTitle"),
                "categoryId", n(p, "categoryId"), "cateName", s(find("categories", "categoryId", s(p, "categoryId")), "cateName"),
                "sellerId", s(se, "userId"), "sellerName", s(se, "name"), "sellerPhone", s(se, "phone"), "sellerOperationId", "",
                "sellerSchoolName", s(find("schools", "operator_id", s(se, "belongSchool")), "school_name"),
                "buyerId", s(b, "userId"), "buyerName", s(b, "name"), "buyerPhone", s(b, "phone"), "buyerOperationId", "",
                "buyerSchoolName", s(find("schools", "operator_id", s(b, "belongSchool")), "school_name"),
                "payMoney", n(o, "payMoney"), "orderStatus", n(o, "orderStatus"), "refundReason", s(o, "refundReason"),
                "createTime", s(o, "createTime"), "remark", s(o, "remark"), "buyerAddress", s(a, "site") + s(a, "detail"),
                "show", null, "paySource", null, "accountBalance", null, "submitOrderTime", s(o, "submitOrderTime"),
                "sellerPicURL", s(se, "iconUrl"), "buyerPicURL", s(b, "iconUrl"));
    }

    private static long pending(JsonObject u) {
        return all("secondOrders", o -> s(o, "sellerId").equals(s(u, "userId"))
                && (n(o, "orderStatus") == 2 || n(o, "orderStatus") == 4)).size();
    }

    static void routes() {
        r("secondary/homePage", OPT, (q, u) -> obj(
                "productCategoryList", arr(all("categories", c -> true).stream().map(Market::catOut).toList()),
                "newProduct", products(all("products", p -> n(p, "isStatus") == 1), q), "pending", pending(u)));
        r("secondary/productList", PUB, (q, u) -> obj("productList", products(all("products", p -> n(p, "isStatus") == 1
                && (!q.has("categoryId") || s(p, "categoryId").equals(q.p("categoryId")))
                && s(p, "productTitle").contains(q.p("productTitle"))), q)));
        r("secondary/productCategory", USER, (q, u) ->
                obj("productCategoryList", arr(all("categories", c -> true).stream().map(Market::catOut).toList())));
        r("secondary/productCategoryLabel", USER, (q, u) -> {
            List<JsonElement> out = new ArrayList<>();
            for (JsonObject l : all("labels", l -> s(l, "categoryId").equals(q.p("categoryId")))) {
                JsonArray kids = new JsonArray();
                for (JsonElement k : l.getAsJsonArray("children"))
                    kids.add(obj("labelChildId", k.getAsJsonArray().get(0).getAsInt(),
                            "labelChildName", k.getAsJsonArray().get(1).getAsString(), "labelId", n(l, "labelId")));
                out.add(obj("labelId", n(l, "labelId"), "labelClassName", s(l, "labelClassName"),
                        "categoryId", n(l, "categoryId"), "isStatus", 1, "productLabelChildren", kids,
                        "productLabels", new JsonArray()));
            }
            return obj("productLabels", arr(out));
        });
        r("secondary/product", USER, (q, u) -> {
            JsonObject in;
            try {
                in = JsonParser.parseString(q.p("product")).getAsJsonObject();
            } catch (RuntimeException e) {
                throw fail("参数错误");
            }
            String title = s(in, "productTitle").trim();
            need(!title.isEmpty() && title.length() <= 20, "请输入商品名称");
            need(!s(in, "productDescription").trim().isEmpty(), "请输入商品描述");
            JsonArray imgs = new JsonArray(), labels = new JsonArray();
            if (in.get("productImgRelations") instanceof JsonArray ia)
                for (JsonElement e : ia) {
                    String path = s(e.getAsJsonObject(), "imgUrl");
                    if (UPLOADS.containsKey(path) || path.startsWith("img/")) imgs.add(obj("imgUrl", path));
                }
            need(imgs.size() > 0, "请至少上传一张商品照片");
            need(n(in, "transferPrice") > 0, "请输入价格");
            need(find("categories", "categoryId", n(in, "categoryId")) != null, "请选择一个分类");
            if (in.get("productLabelRelations") instanceof JsonArray la)
                for (JsonElement e : la) labels.add(obj("labelChildName", s(e.getAsJsonObject(), "labelChildName")));
            JsonObject p;
            if (n(in, "productCode") > 0) {
                p = find("products", "productCode", n(in, "productCode"));
                need(p != null, "商品不存在");
                need(s(p, "addUserId").equals(s(u, "userId")), "无权修改");
                need(!inOrder(s(p, "productCode")), "商品有未完成的订单");
                p.addProperty("upTime", now());
            } else {
                long code = 10000;
                for (JsonElement e : a("products")) code = Math.max(code, n(e.getAsJsonObject(), "productCode"));
                p = obj("productCode", code + 1, "addUserId", s(u, "userId"), "viewNum", 0, "addTime", now(), "opDescribe", "");
                a("products").add(p);
            }
            p.addProperty("productTitle", title);
            p.addProperty("categoryId", n(in, "categoryId"));
            for (String k : new String[]{"transferPrice", "startingPrice", "isBargain", "isFace", "isOnline"})
                p.addProperty(k, n(in, k));
            p.addProperty("productDescription", s(in, "productDescription"));
            p.addProperty("address", s(in, "address").isEmpty() ? s(find("schools", "operator_id", s(u, "belongSchool")), "school_name") : s(in, "address"));
            p.add("productImgRelations", imgs);
            p.add("productLabelRelations", labels);
            p.addProperty("isStatus", 0);
            p.addProperty("reviewAt", System.currentTimeMillis() + n(cfg(), "reviewDelaySeconds") * 1000);
            return obj();
        });
        r("secondary/ownProduct", USER, (q, u) -> {
            boolean onSale = q.i("productType", 1) == 1;
            return obj("products", products(all("products", p -> s(p, "addUserId").equals(s(u, "userId"))
                    && (n(p, "isStatus") == 1) == onSale), q));
        });
        r("secondary/productDetail", USER, (q, u) -> {
            JsonObject p = find("products", "productCode", q.p("productCode"));
            need(p != null && q.has("productCode"), "商品不存在");
            if (!s(p, "addUserId").equals(s(u, "userId"))) {
                need(n(p, "isStatus") == 1, "商品已下架");
                p.addProperty("viewNum", n(p, "viewNum") + 1);
            }
            return productOut(p);
        });
        r("secondary/updateProductStatus", USER, (q, u) -> {
            JsonObject p = find("products", "productCode", q.p("productCode"));
            need(p != null && s(p, "addUserId").equals(s(u, "userId")), "无权操作");
            need(!inOrder(s(p, "productCode")), "商品有未完成的订单");
            long from = n(p, "isStatus"), to = q.p("status").equals("0") ? 3 : q.p("status").equals("1") ? 1 : -1;
            need(to == 3 && from == 1 || to == 1 && from == 3, "当前状态不可操作");
            p.addProperty("isStatus", to);
            return obj();
        });
        r("secondary/confirm", USER, (q, u) -> {
            JsonObject p = find("products", "productCode", q.p("productCode"));
            need(p != null && q.has("productCode"), "商品不存在");
            need(!s(p, "addUserId").equals(s(u, "userId")), "不能购买自己的商品");
            for (JsonObject mine : all("secondOrders", o -> s(o, "productCode").equals(s(p, "productCode"))
                    && s(o, "buyerId").equals(s(u, "userId")) && n(o, "orderStatus") == 0)) // the caller's unpaid order: again
                return obj("orderId", s(mine, "orderId"), "productTitle", s(p, "productTitle"), "price", n(mine, "payMoney"),
                        "address", mine.get("address"));
            need(!inOrder(s(p, "productCode")), "该商品已被他人拍下");
            need(n(p, "isStatus") == 1, "商品已下架");
            JsonObject a = addr(defaultAddr(u));
            JsonObject o = obj("orderId", nextId("so"), "productCode", n(p, "productCode"), "buyerId", s(u, "userId"),
                    "sellerId", s(p, "addUserId"), "payMoney", n(p, "transferPrice"), "orderStatus", 0, "refundType", -1,
                    "refundAmount", 0, "refundReason", "", "remark", "", "createTime", now(), "submitOrderTime", "",
                    "payDeadline", System.currentTimeMillis() + 30 * 60_000L, "address", a, "logs", new JsonArray());
            log(o, 0, "创建订单");
            a("secondOrders").add(o);
            return obj("orderId", s(o, "orderId"), "productTitle", s(p, "productTitle"), "price", n(p, "transferPrice"), "address", a);
        });
        r("secondary/updateOrderAddress", USER, (q, u) -> {
            JsonObject o = order(q, u, true, 0);
            JsonObject a = q.has("addressId") && !q.p("addressId").equals("null")
                    ? find("addresses", "addressId", q.p("addressId")) : defaultAddr(u);
            need(a != null && s(a, "userId").equals(s(u, "userId")), "地址不存在");
            o.add("address", addr(a));
            return obj();
        });
        r("secondary/countDown", USER, (q, u) -> {
            JsonObject o = find("secondOrders", "orderId", q.p("orderId"));
            need(o == null || n(o, "orderStatus") != 1, "订单已取消");
            o = order(q, u, true, 0);
            need(!s(o.getAsJsonObject("address"), "detail").isEmpty(), "请添加收货地址");
            o.addProperty("remark", q.p("remark"));
            o.addProperty("payDeadline", System.currentTimeMillis() + 30 * 60_000L);
            return obj();
        });
        r("secondary/submit", USER, (q, u) -> {
            JsonObject o = order(q, u, true, 0);
            JsonObject seller = user(s(o, "sellerId"));
            String from = pay(u, q.p("password"), n(o, "payMoney") * 100, -3, 1, 3, s(seller, "name"));
            o.addProperty("paidFrom", from);
            o.addProperty("orderStatus", 2);
            o.addProperty("submitOrderTime", now());
            find("products", "productCode", s(o, "productCode")).addProperty("isStatus", 3);
            log(o, 2, "付款成功");
            return obj();
        });
        r("secondary/cancelOrder", USER, (q, u) -> {
            JsonObject o = order(q, u, true, 0);
            o.addProperty("orderStatus", 1);
            log(o, 1, "买家取消订单");
            return obj();
        });
        r("secondary/buyOrderOperation", USER, (q, u) -> {
            JsonObject o = order(q, u, true, 2);
            long pay = n(o, "payMoney");
            if (q.p("operationType").equals("1")) {
                credit(user(s(o, "sellerId")), null, pay * 100, 8, s(u, "name"));
                o.addProperty("orderStatus", 3);
                log(o, 3, "买家确认收货，交易完成");
            } else {
                need(q.p("operationType").equals("2"), "参数错误");
                need(q.has("cause"), "请输入退款理由");
                boolean full = q.p("refundType").equals("1");
                long amt = full ? pay : q.i("refundAmount", 0);
                need(amt >= 1 && amt <= pay, "退款金额不正确");
                o.addProperty("refundType", full ? 1 : 0);
                o.addProperty("refundAmount", amt);
                o.addProperty("refundReason", q.p("cause"));
                o.addProperty("orderStatus", 4);
                log(o, 4, q.p("cause"));
            }
            return obj();
        });
        r("secondary/sellOrderOperation", USER, (q, u) -> {
            JsonObject o = order(q, u, false, 4);
            if (q.p("operationType").equals("1")) {
                long pay = n(o, "payMoney"), amt = n(o, "refundAmount");
                credit(user(s(o, "buyerId")), s(o, "paidFrom"), amt * 100, 9, "跳蚤市场退款");
                if (pay > amt) credit(u, null, (pay - amt) * 100, 8, s(user(s(o, "buyerId")), "name"));
                if (amt == pay) find("products", "productCode", s(o, "productCode")).addProperty("isStatus", 1);
                o.addProperty("orderStatus", 5);
                log(o, 5, "卖家同意退款");
            } else {
                need(q.p("operationType").equals("2"), "参数错误");
                need(q.has("cause"), "请输入拒绝理由");
                o.addProperty("orderStatus", 6);
                log(o, 6, q.p("cause"));
            }
            return obj();
        });
        r("secondary/buyOrder", USER, (q, u) -> obj("secondOrders", page(newest(all("secondOrders",
                o -> s(o, "buyerId").equals(s(u, "userId")) && s(o, "createTime").startsWith(q.p("time"))), "createTime")
                .stream().map(Market::rowOut).toList(), q)));
        r("secondary/sellOrder", USER, (q, u) -> obj("secondOrders", page(newest(all("secondOrders",
                o -> s(o, "sellerId").equals(s(u, "userId"))), "createTime").stream().map(Market::rowOut).toList(), q),
                "pending", pending(u)));
        r("secondary/orderInfo", USER, (q, u) -> {
            JsonObject o = find("secondOrders", "orderId", q.p("orderId"));
            need(o != null && (s(o, "buyerId").equals(s(u, "userId")) || s(o, "sellerId").equals(s(u, "userId"))), "订单不存在");
            JsonObject p = find("products", "productCode", s(o, "productCode")), row = rowOut(o);
            row.addProperty("refundAmount", n(o, "refundAmount"));
            row.addProperty("refundType", n(o, "refundType"));
            return obj("order", row, "product", obj("productCode", n(p, "productCode"), "productTitle", s(p, "productTitle"),
                    "imgUrl", s(p.getAsJsonArray("productImgRelations").get(0).getAsJsonObject(), "imgUrl"),
                    "transferPrice", n(p, "transferPrice")), "address", o.get("address"), "orderLog", o.get("logs"));
        });
    }
}
