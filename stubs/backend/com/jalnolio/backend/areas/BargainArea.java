package com.jalnolio.backend.areas;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jalnolio.backend.Call;
import com.jalnolio.backend.Data;
import com.jalnolio.backend.Reply;
import com.jalnolio.backend.Routes;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Bargains: a member starts a bargain order of a bargain (table "bargain"), which makes the
 * first cut of a tenth of the way down to the floor price; its detail, the list of cuts and the
 * share page. Tables written: bargain_orders, bargain_logs. Order states: 0 cancelled, 1 running,
 * 2 succeeded (floor price reached), 3 failed.
 */
public final class BargainArea implements Routes.Area {

    /** 2030-01-01, the end of bargains whose row gives none. */
    private static final long DEFAULT_END = 1893456000L;

    @Override
    public void register(Routes routes) {
        routes.on("Member_bargain/add", this::add);
        routes.on("member_bargain/bargain_share", this::share);
        routes.on("Bargain/get_log_list", this::logList);
        routes.on("Bargain/get_order_info", this::orderInfo);
    }

    static long endTime(JsonObject bargain) {
        return bargain.has("bargain_endtime") ? bargain.get("bargain_endtime").getAsLong() : DEFAULT_END;
    }

    /** The member's newest bargain order of this bargain, else null. */
    static JsonObject latestOrder(String bargainId, JsonObject member) {
        JsonObject latest = null;
        for (JsonObject row : Mall.mine("bargain_orders", member))
            if (bargainId.equals(Mall.text(row, "bargain_id")))
                latest = row;
        return latest;
    }

    private JsonElement add(Call call) {
        JsonObject member = Mall.member(call);
        if (member == null)
            return Reply.mallFail(11001, "请登录");
        String bargainId = call.param("bargain_id");
        JsonObject bargain = Data.find("bargain", "bargain_id", bargainId);
        if (bargain == null)
            return Reply.mallFail(10001, "砍价活动不存在");
        JsonObject running = latestOrder(bargainId, member);
        if (running != null && running.get("bargainorder_state").getAsInt() == 1)
            return Reply.mallFail(10001, "您已发起过该砍价");
        BigDecimal price = Mall.money(Mall.text(bargain, "bargain_goods_price"));
        BigDecimal floor = Mall.money(Mall.text(bargain, "bargain_floorprice"));
        BigDecimal cut = price.subtract(floor).divide(BigDecimal.TEN);
        int orderId = Data.nextId("bargain_orders", "bargainorder_id");
        JsonObject order = new JsonObject();
        order.addProperty("bargainorder_id", orderId);
        order.addProperty("bargain_id", Integer.parseInt(bargainId));
        order.addProperty("member_id", Mall.memberId(member));
        order.addProperty("bargainorder_state", 1);
        order.addProperty("bargainorder_times", 1);
        order.addProperty("bargainorder_current_price", Mall.money(price.subtract(cut)));
        order.addProperty("bargainorder_begintime", Mall.now());
        order.addProperty("bargainorder_endtime", endTime(bargain));
        Data.table("bargain_orders").add(order);
        JsonObject log = new JsonObject();
        log.addProperty("pbargainlog_id", Data.nextId("bargain_logs", "pbargainlog_id"));
        log.addProperty("bargainorder_id", orderId);
        log.addProperty("bargain_id", Integer.parseInt(bargainId));
        log.addProperty("pbargainlog_member_id", member.get("member_id").getAsInt());
        log.addProperty("pbargainlog_member_name", Mall.text(member, "member_nickname"));
        log.addProperty("pbargainlog_member_avatar", Mall.text(member, "member_avatar"));
        log.addProperty("pbargainlog_price", Mall.money(cut));
        log.addProperty("pbargainlog_time", Mall.now());
        Data.table("bargain_logs").add(log);
        JsonObject result = new JsonObject();
        result.addProperty("bargainorder_id", String.valueOf(orderId));
        return Reply.mall("发起砍价成功", result);
    }

    private JsonElement share(Call call) {
        JsonObject order = Data.find("bargain_orders", "bargainorder_id", call.param("bargainorder_id"));
        if (order == null)
            return Reply.mallFail(10001, "砍价不存在");
        JsonObject bargain = Data.find("bargain", "bargain_id", order.get("bargain_id").getAsString());
        JsonObject result = new JsonObject();
        result.addProperty("url", "https://api.mall.example/h5/bargain.html?bargainorder_id=" + order.get("bargainorder_id").getAsString());
        result.add("bargain_name", bargain.get("bargain_name"));
        result.add("bargain_goods_name", bargain.get("bargain_goods_name"));
        result.add("bargain_goods_image_url", bargain.get("bargain_goods_image_url"));
        return Reply.mall("ok", result);
    }

    private JsonElement logList(Call call) {
        String orderId = call.param("bargainorder_id");
        if (Data.find("bargain_orders", "bargainorder_id", orderId) == null)
            return Reply.mallFail(10001, "砍价不存在");
        int page = Data.number(call.param("page"), 1);
        int size = Data.number(call.param("page_size"), 10);
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject row : Data.rows("bargain_logs"))
            if (orderId.equals(Mall.text(row, "bargainorder_id")))
                all.add(row);
        JsonObject result = Mall.page("bargainlog_list", all, page, size);
        result.addProperty("page_total", (all.size() + size - 1) / size);
        return Reply.mall("ok", result);
    }

    private JsonElement orderInfo(Call call) {
        JsonObject order = Data.find("bargain_orders", "bargainorder_id", call.param("bargainorder_id"));
        if (order == null)
            return Reply.mallFail(10001, "砍价不存在");
        JsonObject bargain = Data.find("bargain", "bargain_id", order.get("bargain_id").getAsString());
        JsonObject member = Data.find("users", "member_id", order.get("member_id").getAsString());
        BigDecimal price = Mall.money(Mall.text(bargain, "bargain_goods_price"));
        BigDecimal current = Mall.money(Mall.text(order, "bargainorder_current_price"));
        JsonObject info = order.deepCopy();
        info.remove("member_id");
        info.add("bargain_name", bargain.get("bargain_name"));
        info.add("bargain_goods_id", bargain.get("bargain_goods_id"));
        info.add("bargain_goods_name", bargain.get("bargain_goods_name"));
        info.add("bargain_goods_price", bargain.get("bargain_goods_price"));
        info.add("bargain_goods_image", bargain.get("bargain_goods_image_url"));
        info.add("bargain_goods_image_url", bargain.get("bargain_goods_image_url"));
        info.add("store_id", bargain.get("store_id"));
        info.addProperty("order_id", 0);
        info.add("bargainorder_initiator_id", member.get("member_id"));
        info.add("bargainorder_initiator_name", member.get("member_nickname"));
        info.add("bargainorder_initiator_avatar", member.get("member_avatar"));
        info.addProperty("bargain_goods_diff_price", current.subtract(Mall.money(Mall.text(bargain, "bargain_floorprice"))).doubleValue());
        info.addProperty("bargain_total", Mall.money(price.subtract(current)));
        info.addProperty("bargain_percent", price.subtract(current).multiply(BigDecimal.valueOf(100))
                .divide(price.subtract(Mall.money(Mall.text(bargain, "bargain_floorprice"))), 0, BigDecimal.ROUND_DOWN).toPlainString());
        JsonObject result = new JsonObject();
        result.add("bargainorder_info", info);
        return Reply.mall("ok", result);
    }
}
