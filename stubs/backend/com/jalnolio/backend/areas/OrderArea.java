package com.jalnolio.backend.areas;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jalnolio.backend.Call;
import com.jalnolio.backend.Data;
import com.jalnolio.backend.Reply;
import com.jalnolio.backend.Routes;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Orders of the mine tab: the order tracking list, an order's detail, cancelling it, confirming
 * receipt, reviewing its goods, and the member's group-buy orders. Orders are the table "orders"
 * (rows as Memberbuy/buy_step2 writes them: order_state 10 to pay, 20 paid, 30 shipped, 40
 * received, 0 cancelled; goods_list of the bought lines). A group-buy order carries pintuan_id and
 * either pintuangroup_id (its group in "pintuangroups", whose state 1 open / 2 done / 0 failed is
 * the order's group state) or its own pintuanorder_state.
 */
public final class OrderArea implements Routes.Area {

    static final int AUTO_CANCEL_SECONDS = 24 * 3600;

    @Override
    public void register(Routes routes) {
        routes.on("api.appserver.example", "Memberorder/order_list", this::list);
        routes.on("Memberorder/order_info", this::info);
        routes.on("Memberorder/order_cancel", this::cancel);
        routes.on("Memberorder/order_receive", this::receive);
        routes.on("memberorder/order_pintuan", this::pintuanList);
        routes.on("memberorder/del_pintuan", this::pintuanDelete);
        routes.on("memberorder/pintuan_detail", this::pintuanDetail);
        routes.on("memberorder/quxiao_pintuan", this::pintuanQuit);
        routes.on("Memberevaluate/index", this::evaluateForm);
        routes.on("Memberevaluate/save", this::evaluateSave);
    }

    /** The member's order with this id, else null. */
    static JsonObject order(JsonObject member, String orderId) {
        return Mall.owned("orders", "order_id", orderId, member);
    }

    static int state(JsonObject order) {
        return order.get("order_state").getAsInt();
    }

    static String stateDesc(int state) {
        switch (state) {
            case 10:
                return "待付款";
            case 20:
                return "待发货";
            case 30:
                return "待收货";
            case 40:
                return "交易完成";
            default:
                return "已取消";
        }
    }

    /** The bought line of an order with this rec_id, else null. */
    static JsonObject line(JsonObject order, String recId) {
        for (JsonElement goods : order.getAsJsonArray("goods_list"))
            if (goods.getAsJsonObject().get("rec_id").getAsString().equals(recId))
                return goods.getAsJsonObject();
        return null;
    }

    /** True while a refund or return of the order is being handled. */
    static boolean locked(JsonObject order) {
        for (JsonElement row : Data.table("refunds")) {
            JsonObject refund = row.getAsJsonObject();
            if (Mall.text(refund, "order_id").equals(Mall.text(order, "order_id"))
                    && "1".equals(Mall.text(refund, "refund_state")))
                return true;
        }
        return false;
    }

    static String time(JsonObject row, String field) {
        JsonElement value = row.get(field);
        return value == null || value.isJsonNull() ? "" : Data.date(value.getAsLong(), "yyyy-MM-dd HH:mm:ss");
    }

    private JsonElement info(Call call) {
        JsonObject member = Mall.member(call);
        if (member == null)
            return Reply.mallFail(11001, "请登录");
        JsonObject order = order(member, call.param("order_id"));
        if (order == null)
            return Reply.mallFail(10001, "订单不存在");
        JsonObject info = new JsonObject();
        Data.copy(order, info, "order_id", "order_sn", "pay_sn", "store_id", "store_name", "order_state",
                "shipping_fee", "order_amount", "goods_amount");
        info.addProperty("state_desc", stateDesc(state(order)));
        info.addProperty("order_cancel_day", order.get("add_time").getAsLong() + AUTO_CANCEL_SECONDS);
        info.addProperty("add_time", time(order, "add_time"));
        info.addProperty("payment_name", order.has("payment_name") ? Mall.text(order, "payment_name") : "在线支付");
        info.addProperty("payment_time", time(order, "payment_time"));
        JsonObject common = new JsonObject();
        common.add("reciver_name", order.get("reciver_name"));
        common.add("reciver_info", order.get("reciver_info"));
        info.add("extend_order_common", common);
        JsonArray extend = new JsonArray();
        JsonArray goodsList = new JsonArray();
        for (JsonElement row : order.getAsJsonArray("goods_list")) {
            JsonObject goods = row.getAsJsonObject();
            JsonObject rec = new JsonObject();
            rec.add("rec_id", goods.get("rec_id"));
            extend.add(rec);
            goodsList.add(goodsLine(order, goods));
        }
        info.add("extend_order_goods", extend);
        info.add("goods_list", goodsList);
        if (order.has("pintuan_id"))
            info.add("pintuanorder_list", pintuanMembers(order));
        JsonObject result = new JsonObject();
        result.add("order_info", info);
        return Reply.mall("ok", result);
    }

    /** A bought line as the order screens read it: with its order, its image and whether it can be refunded. */
    private static JsonObject goodsLine(JsonObject order, JsonObject goods) {
        JsonObject line = goods.deepCopy();
        line.add("order_id", order.get("order_id"));
        line.add("goods_image_url", goods.get("image_url"));
        line.addProperty("refund", refundable(order, goods) ? "1" : "0");
        return line;
    }

    /**
     * The order tracking list (ProductOrderListBean in a {code:200} reply): the member's orders,
     * newest first, "p" pages; the orders paid together (one pay_sn) form one group.
     */
    private JsonElement list(Call call) {
        JsonObject member = Mall.member(call);
        if (member == null)
            return Reply.c200Fail(11001, "请登录");
        List<JsonObject> rows = Mall.mine("orders", member);
        rows.sort((a, b) -> Long.compare(b.get("add_time").getAsLong(), a.get("add_time").getAsLong()));
        Map<String, JsonArray> groups = new LinkedHashMap<>();
        for (JsonObject order : LifeArea.page(rows, call)) {
            JsonObject item = Data.copy(order, new JsonObject(), "order_id", "pay_sn", "store_id", "store_name",
                    "order_amount", "shipping_fee", "order_state");
            item.addProperty("state_desc", stateDesc(state(order)));
            item.addProperty("if_lock", locked(order));
            item.addProperty("if_evaluation", state(order) == 40 && !order.has("evaluation_state"));
            JsonArray goodsList = new JsonArray();
            String refund = "0";
            for (JsonElement goods : order.getAsJsonArray("goods_list")) {
                JsonObject line = goodsLine(order, goods.getAsJsonObject());
                refund = "1".equals(Mall.text(line, "refund")) ? "1" : refund;
                goodsList.add(line);
            }
            item.addProperty("refund", refund);
            item.add("extend_order_goods", goodsList);
            groups.computeIfAbsent(Mall.text(order, "pay_sn"), sn -> new JsonArray()).add(item);
        }
        JsonArray list = new JsonArray();
        for (JsonArray orders : groups.values()) {
            JsonObject group = new JsonObject();
            group.add("order_list", orders);
            list.add(group);
        }
        JsonObject result = new JsonObject();
        result.add("order_group_list", list);
        JsonObject reply = Reply.c200("ok", null);
        reply.add("result", result);
        return reply;
    }

    /** A line can be refunded once the order is paid and while no request for it is open. */
    static boolean refundable(JsonObject order, JsonObject goods) {
        int state = state(order);
        if (state != 20 && state != 30 && state != 40)
            return false;
        for (JsonElement row : Data.table("refunds")) {
            JsonObject refund = row.getAsJsonObject();
            if (Mall.text(refund, "order_id").equals(Mall.text(order, "order_id"))
                    && (goods.get("rec_id").getAsString().equals(Mall.text(refund, "order_goods_id"))
                    || Mall.text(refund, "order_goods_id").isEmpty()))
                return false;
        }
        return true;
    }

    /** The store order screen cancels one of its store's orders, named by "id" (StoreArea); the others name an order_id. */
    private JsonElement cancel(Call call) {
        if (call.param("id") != null)
            return StoreArea.orderCancel(call);
        return changeState(call, 10, 0, "订单已取消", "只有待付款的订单可以取消");
    }

    private JsonElement receive(Call call) {
        return changeState(call, 30, 40, "已确认收货", "订单尚未发货");
    }

    private JsonElement changeState(Call call, int from, int to, String done, String refused) {
        JsonObject member = Mall.member(call);
        if (member == null)
            return Reply.mallFail(11001, "请登录");
        JsonObject order = order(member, call.param("order_id"));
        if (order == null)
            return Reply.mallFail(10001, "订单不存在");
        if (state(order) != from)
            return Reply.mallFail(10001, refused);
        order.addProperty("order_state", to);
        if (to == 40)
            order.addProperty("finnshed_time", Mall.now());
        return Reply.mall(done, null);
    }

    /** The group of a group-buy order, else null (orders that keep their own state). */
    static JsonObject group(JsonObject order) {
        String groupId = Mall.text(order, "pintuangroup_id");
        return Data.find("pintuangroups", "pintuangroup_id", groupId);
    }

    /** 1 the group is open, 2 it is complete, 0 it failed (or the member left it). */
    static int pintuanState(JsonObject order) {
        if (order.has("pintuanorder_state"))
            return order.get("pintuanorder_state").getAsInt();
        JsonObject group = group(order);
        return group == null ? 0 : group.get("pintuangroup_state").getAsInt();
    }

    private static JsonArray pintuanMembers(JsonObject order) {
        JsonArray members = new JsonArray();
        JsonObject group = group(order);
        if (group != null)
            members.add(avatar(group.get("pintuangroup_avatar")));
        JsonObject me = Data.find("users", "member_id", Mall.text(order, "member_id"));
        if (group == null || !Mall.text(group, "pintuangroup_headid").equals(Mall.text(order, "member_id")))
            members.add(avatar(me.get("member_avatar")));
        return members;
    }

    /** A group member as the lists show one: the avatar under both names the screens read. */
    private static JsonObject avatar(JsonElement image) {
        JsonObject member = new JsonObject();
        member.add("pintuanorder_avatar", image);
        member.add("member_avatar", image);
        return member;
    }

    private List<JsonObject> pintuanOrders(JsonObject member) {
        List<JsonObject> orders = new ArrayList<>();
        for (JsonObject order : Mall.mine("orders", member))
            if (order.has("pintuan_id") && !order.has("pintuan_del"))
                orders.add(order);
        return orders;
    }

    private JsonElement pintuanList(Call call) {
        JsonObject member = Mall.member(call);
        if (member == null)
            return Reply.mallFail(11001, "请登录");
        String type = call.param("pintuan_type");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject order : pintuanOrders(member))
            if (type == null || type.equals(String.valueOf(pintuanState(order))))
                rows.add(order);
        rows.sort((a, b) -> Long.compare(b.get("add_time").getAsLong(), a.get("add_time").getAsLong()));
        JsonArray list = new JsonArray();
        for (JsonObject order : LifeArea.page(rows, call)) {
            JsonObject goods = order.getAsJsonArray("goods_list").get(0).getAsJsonObject();
            JsonObject item = new JsonObject();
            item.addProperty("order_id", Mall.text(order, "order_id"));
            item.addProperty("pintuanorder_id", Mall.text(order, "order_id"));
            item.addProperty("pintuanorder_state", pintuanState(order));
            item.add("pintuangroup_goods_id", order.get("pintuan_id"));
            item.add("goods_name", goods.get("goods_name"));
            item.add("goods_image_url", goods.get("image_url"));
            item.add("order_amount", order.get("order_amount"));
            item.add("member_avatar", pintuanMembers(order));
            list.add(item);
        }
        JsonObject result = new JsonObject();
        result.add("order_list", list);
        return Reply.mall("ok", result);
    }

    /** The group-buy order the app names by "pintuanorder_id" (it sends the order id there). */
    private static JsonObject pintuanOrder(Call call, JsonObject member) {
        JsonObject order = order(member, call.param("pintuanorder_id"));
        return order != null && order.has("pintuan_id") ? order : null;
    }

    private JsonElement pintuanDelete(Call call) {
        JsonObject member = Mall.member(call);
        if (member == null)
            return Reply.mallFail(11001, "请登录");
        JsonObject order = pintuanOrder(call, member);
        if (order == null)
            return Reply.mallFail(10001, "拼团订单不存在");
        if (pintuanState(order) == 1)
            return Reply.mallFail(10001, "拼团进行中，不能删除");
        order.addProperty("pintuan_del", 1);
        return Reply.mall("删除成功", null);
    }

    private JsonElement pintuanDetail(Call call) {
        JsonObject member = Mall.member(call);
        if (member == null)
            return Reply.mallFail(11001, "请登录");
        JsonObject order = pintuanOrder(call, member);
        if (order == null)
            return Reply.mallFail(10001, "拼团订单不存在");
        JsonObject pintuan = Data.find("pintuan", "pintuan_id", Mall.text(order, "pintuan_id"));
        JsonObject group = group(order);
        int limit = pintuan.get("pintuan_limit_number").getAsInt();
        long start = group != null ? group.get("pintuangroup_starttime").getAsLong() : order.get("add_time").getAsLong();
        int days = pintuan.has("pintuan_days") ? pintuan.get("pintuan_days").getAsInt() : 1;
        JsonObject result = new JsonObject();
        result.add("pintuanorder_id", order.get("order_id"));
        result.add("pintuan_id", pintuan.get("pintuan_id"));
        result.addProperty("pintuangroup_id", group == null ? 0 : group.get("pintuangroup_id").getAsInt());
        result.add("order_id", order.get("order_id"));
        result.add("order_sn", order.get("order_sn"));
        result.addProperty("pintuanorder_state", pintuanState(order));
        result.add("member_id", member.get("member_id"));
        result.add("pintuangroup_goods_id", pintuan.get("pintuan_goods_id"));
        result.addProperty("pintuangroup_limit_number", limit);
        result.addProperty("pintuangroup_joined", group != null ? group.get("pintuangroup_joined").getAsInt()
                : pintuanState(order) == 2 ? limit : 1);
        result.addProperty("pintuangroup_starttime", start);
        result.addProperty("pintuangroup_endtime", start + days * 86400L);
        result.addProperty("pintuangroup_state", pintuanState(order));
        JsonObject info = new JsonObject();
        Data.copy(pintuan, info, "pintuan_id", "pintuan_name", "pintuan_goods_id", "pintuan_goods_name",
                "pintuan_goods_price", "pintuan_limit_number", "pintuan_count", "yipin", "store_id");
        info.add("pintuan_price", pintuan.get("y_goods_price"));
        info.add("goods_image_url", pintuan.get("pintuan_image"));
        info.add("pintuan_image", pintuan.get("pintuan_image"));
        info.add("store_name", Mall.store(Mall.text(pintuan, "store_id")).get("store_name"));
        result.add("pintuan", info);
        result.add("child_list", pintuanMembers(order));
        return Reply.mall("ok", result);
    }

    /** Leaves an open group: the member's place is given back and the order is cancelled. */
    private JsonElement pintuanQuit(Call call) {
        JsonObject member = Mall.member(call);
        if (member == null)
            return Reply.mallFail(11001, "请登录");
        JsonObject order = pintuanOrder(call, member);
        if (order == null)
            return Reply.mallFail(10001, "拼团订单不存在");
        if (pintuanState(order) != 1)
            return Reply.mallFail(10001, "该拼团已结束，不能取消");
        JsonObject group = group(order);
        group.addProperty("pintuangroup_joined", group.get("pintuangroup_joined").getAsInt() - 1);
        order.addProperty("pintuanorder_state", 0);
        order.addProperty("order_state", 0);
        return Reply.mall("已取消拼团", null);
    }

    private JsonElement evaluateForm(Call call) {
        JsonObject member = Mall.member(call);
        if (member == null)
            return Reply.mallFail(11001, "请登录");
        JsonObject order = order(member, call.param("order_id"));
        if (order == null)
            return Reply.mallFail(10001, "订单不存在");
        if (state(order) != 40 || order.has("evaluation_state"))
            return Reply.mallFail(10001, "该订单不能评价");
        JsonArray goodsList = new JsonArray();
        for (JsonElement row : order.getAsJsonArray("goods_list")) {
            JsonObject goods = row.getAsJsonObject();
            JsonObject item = new JsonObject();
            Data.copy(goods, item, "goods_id", "goods_name", "goods_price", "goods_num");
            item.add("goods_image_url", goods.get("image_url"));
            item.addProperty("score", 5);
            goodsList.add(item);
        }
        JsonObject result = new JsonObject();
        result.add("order_goods", goodsList);
        return Reply.mall("ok", result);
    }

    /** Each reviewed goods ("goods": JSON [{good_id, comment, score}]) joins the goods' reviews. */
    private JsonElement evaluateSave(Call call) {
        JsonObject member = Mall.member(call);
        if (member == null)
            return Reply.mallFail(11001, "请登录");
        JsonObject order = order(member, call.param("order_id"));
        if (order == null)
            return Reply.mallFail(10001, "订单不存在");
        if (state(order) != 40 || order.has("evaluation_state"))
            return Reply.mallFail(10001, "该订单不能评价");
        JsonArray reviews;
        try {
            reviews = JsonParser.parseString(call.param("goods")).getAsJsonArray();
        } catch (RuntimeException e) {
            return Reply.mallFail(10001, "评价内容有误");
        }
        if (reviews.size() == 0)
            return Reply.mallFail(10001, "评价内容有误");
        for (JsonElement element : reviews) {
            JsonObject review = element.getAsJsonObject();
            String comment = Mall.text(review, "comment");
            if (comment == null || comment.trim().isEmpty())
                return Reply.mallFail(10001, "请填写评价内容");
        }
        JsonArray table = Data.table("goods_evaluate");
        for (JsonElement element : reviews) {
            JsonObject review = element.getAsJsonObject();
            int score = review.has("score") ? review.get("score").getAsInt() : 0;
            JsonObject row = new JsonObject();
            row.addProperty("geval_id", Data.nextId("goods_evaluate", "geval_id"));
            row.addProperty("geval_goodsid", Integer.parseInt(Mall.text(review, "good_id")));
            row.addProperty("geval_orderid", order.get("order_id").getAsInt());
            row.addProperty("geval_scores", String.valueOf(score < 1 ? 5 : Math.min(score, 5)));
            row.addProperty("geval_content", Mall.text(review, "comment"));
            row.addProperty("geval_addtime", String.valueOf(Mall.now()));
            row.add("geval_frommembername", member.get("member_nickname"));
            row.add("member_avatar", member.get("member_avatar"));
            table.add(row);
        }
        order.addProperty("evaluation_state", 1);
        return Reply.mall("评价成功", null);
    }
}
