package com.jalnolio.backend.areas;

import com.google.gson.JsonArray;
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
 * After-sales: refund-only requests (refund_type 1) and return-and-refund requests
 * (refund_type 2) of paid orders, both in the table "refunds". A request is for one bought line
 * (order_goods_id = its rec_id) or, refund-only, for the whole order (no order_goods_id).
 * refund_state 1 is open; a return the seller accepted has ship_state "1" (the buyer is to send the
 * goods back), "2" once the buyer has entered the courier and waybill.
 */
public final class RefundArea implements Routes.Area {

    @Override
    public void register(Routes routes) {
        routes.on("Memberrefund/refund_form", this::form);
        routes.on("Memberrefund/upload_pic", this::uploadPic);
        routes.on("Memberrefund/refund_post", this::post);
        routes.on("Memberrefund/get_refund_list", call -> list(call, 1));
        routes.on("Memberrefund/get_refund_info", call -> info(call, 1, "refund_id", "refund_info"));
        routes.on("Memberreturn/get_return_list", call -> list(call, 2));
        routes.on("Memberreturn/get_return_info", call -> info(call, 2, "return_id", "return_info"));
        routes.on("Memberreturn/get_express", this::express);
        routes.on("Memberreturn/ship_post", this::ship);
    }

    /** The order and, if one is named, its bought line; an error reply when they do not fit. */
    private static final class Target {
        JsonObject order;
        JsonObject line;
        JsonObject error;
    }

    private static Target target(Call call, JsonObject member) {
        Target target = new Target();
        target.order = OrderArea.order(member, call.param("order_id"));
        if (target.order == null) {
            target.error = Reply.mallFail(10001, "订单不存在");
            return target;
        }
        int state = OrderArea.state(target.order);
        if (state != 20 && state != 30 && state != 40) {
            target.error = Reply.mallFail(10001, "该订单不能申请售后");
            return target;
        }
        String recId = call.param("order_goods_id");
        if (recId != null && !recId.isEmpty()) {
            target.line = OrderArea.line(target.order, recId);
            if (target.line == null)
                target.error = Reply.mallFail(10001, "订单商品不存在");
        }
        return target;
    }

    /** The most that can be refunded: the line's total, or the whole order's amount. */
    private static BigDecimal max(Target target) {
        BigDecimal amount = Mall.money(Mall.text(target.order, "order_amount"));
        if (target.line == null)
            return amount;
        BigDecimal line = Mall.money(Mall.text(target.line, "goods_price"))
                .multiply(new BigDecimal(Mall.text(target.line, "goods_num")));
        return line.min(amount);
    }

    private static String goodsNum(Target target) {
        if (target.line != null)
            return Mall.text(target.line, "goods_num");
        int n = 0;
        for (JsonElement line : target.order.getAsJsonArray("goods_list"))
            n += line.getAsJsonObject().get("goods_num").getAsInt();
        return String.valueOf(n);
    }

    private JsonElement form(Call call) {
        JsonObject member = Mall.member(call);
        if (member == null)
            return Reply.mallFail(11001, "请登录");
        Target target = target(call, member);
        if (target.error != null)
            return target.error;
        JsonObject order = new JsonObject();
        order.addProperty("order_amount", Mall.money(max(target)));
        JsonObject goods = new JsonObject();
        goods.addProperty("goods_num", goodsNum(target));
        JsonObject result = new JsonObject();
        result.add("order", order);
        result.add("goods", goods);
        return Reply.mall("ok", result);
    }

    private JsonElement uploadPic(Call call) {
        JsonObject member = Mall.member(call);
        if (member == null)
            return Reply.mallFail(11001, "请登录");
        String name = call.file("refund_pic");
        if (name == null)
            return Reply.mallFail(10001, "请选择图片");
        String fileName = Mall.memberId(member) + "_" + System.nanoTime() + ".jpg";
        JsonObject result = new JsonObject();
        result.addProperty("file_name", fileName);
        result.addProperty("pic", "https://img.shop.example/refund/" + fileName);
        return Reply.mall("上传成功", result);
    }

    private JsonElement post(Call call) {
        JsonObject member = Mall.member(call);
        if (member == null)
            return Reply.mallFail(11001, "请登录");
        Target target = target(call, member);
        if (target.error != null)
            return target.error;
        int type = "2".equals(call.param("refund_type")) ? 2 : 1;
        if (type == 2 && target.line == null)
            return Reply.mallFail(10001, "请选择退货商品");
        if (target.line != null ? !OrderArea.refundable(target.order, target.line) : OrderArea.locked(target.order))
            return Reply.mallFail(10001, "该商品已申请过售后");
        if (target.line == null && OrderArea.state(target.order) != 20)
            return Reply.mallFail(10001, "订单已发货，请选择商品申请售后");
        BigDecimal amount;
        try {
            amount = new BigDecimal(call.param("refund_amount").trim());
        } catch (RuntimeException e) {
            return Reply.mallFail(10001, "请填写正确的退款金额");
        }
        if (amount.signum() <= 0 || amount.compareTo(max(target)) > 0)
            return Reply.mallFail(10001, "退款金额不能超过" + Mall.money(max(target)) + "元");
        String goodsNum = goodsNum(target);
        if (type == 2) {
            int num;
            try {
                num = Integer.parseInt(call.param("goods_num").trim());
            } catch (RuntimeException e) {
                return Reply.mallFail(10001, "请填写正确的退货数量");
            }
            if (num < 1 || num > Integer.parseInt(goodsNum))
                return Reply.mallFail(10001, "退货数量不能超过" + goodsNum + "件");
            goodsNum = String.valueOf(num);
        }
        String message = call.param("buyer_message");
        if (message == null || message.trim().isEmpty())
            return Reply.mallFail(10001, "请填写退款说明");
        JsonArray pics = new JsonArray();
        String picApp = call.param("refund_pic_app");
        if (picApp != null)
            for (String name : picApp.split(";"))
                if (!name.isEmpty())
                    pics.add("https://img.shop.example/refund/" + name);
        int id = Data.nextId("refunds", "refund_id");
        JsonObject refund = new JsonObject();
        refund.addProperty("refund_id", id);
        refund.addProperty("refund_sn", (type == 2 ? "TH" : "TK") + Data.date(Mall.now(), "yyyyMMdd") + String.format("%04d", id));
        refund.addProperty("member_id", Mall.memberId(member));
        refund.add("order_id", target.order.get("order_id"));
        refund.addProperty("order_goods_id", target.line == null ? "" : Mall.text(target.line, "rec_id"));
        refund.addProperty("goods_id", Mall.text(target.line != null ? target.line
                : target.order.getAsJsonArray("goods_list").get(0).getAsJsonObject(), "goods_id"));
        refund.addProperty("refund_type", type);
        refund.addProperty("refund_amount", Mall.money(amount));
        refund.addProperty("goods_num", goodsNum);
        refund.addProperty("reason_info", type == 2 ? "退货退款" : "仅退款");
        refund.addProperty("buyer_message", message.trim());
        refund.addProperty("seller_state", "待商家处理");
        refund.addProperty("ship_state", "0");
        refund.addProperty("refund_state", "1");
        refund.add("pic_list", pics);
        refund.addProperty("add_time", Mall.now());
        Data.table("refunds").add(refund);
        return Reply.mall("提交成功，请等待商家处理", null);
    }

    private static List<JsonObject> mine(JsonObject member, int type) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : Mall.mine("refunds", member))
            if (row.get("refund_type").getAsInt() == type)
                rows.add(row);
        rows.sort((a, b) -> Long.compare(b.get("add_time").getAsLong(), a.get("add_time").getAsLong()));
        return rows;
    }

    private static String image(JsonObject refund) {
        JsonObject goods = Mall.goods(Mall.text(refund, "goods_id"));
        return goods == null ? "" : Mall.text(goods, "goods_image");
    }

    private JsonElement list(Call call, int type) {
        JsonObject member = Mall.member(call);
        if (member == null)
            return Reply.mallFail(11001, "请登录");
        JsonArray list = new JsonArray();
        for (JsonObject refund : LifeArea.page(mine(member, type), call)) {
            JsonObject item = new JsonObject();
            Data.copy(refund, item, "refund_id", "refund_sn", "refund_amount", "seller_state");
            if (type == 2) {
                item.add("ship_state", refund.get("ship_state"));
                item.addProperty("goods_img_480", image(refund));
            } else {
                JsonArray goodsList = new JsonArray();
                JsonObject order = Data.find("orders", "order_id", Mall.text(refund, "order_id"));
                for (JsonElement line : order.getAsJsonArray("goods_list")) {
                    String recId = Mall.text(refund, "order_goods_id");
                    if (recId.isEmpty() || recId.equals(Mall.text(line.getAsJsonObject(), "rec_id"))) {
                        JsonObject goods = new JsonObject();
                        goods.add("goods_img_480", line.getAsJsonObject().get("image_url"));
                        goodsList.add(goods);
                    }
                }
                item.add("goods_list", goodsList);
            }
            list.add(item);
        }
        JsonObject result = new JsonObject();
        result.add(type == 2 ? "return_list" : "refund_list", list);
        return Reply.mall("ok", result);
    }

    private static JsonObject request(JsonObject member, String id, int type) {
        JsonObject refund = Mall.owned("refunds", "refund_id", id, member);
        return refund != null && refund.get("refund_type").getAsInt() == type ? refund : null;
    }

    private JsonElement info(Call call, int type, String param, String key) {
        JsonObject member = Mall.member(call);
        if (member == null)
            return Reply.mallFail(11001, "请登录");
        JsonObject refund = request(member, call.param(param), type);
        if (refund == null)
            return Reply.mallFail(10001, type == 2 ? "退货记录不存在" : "退款记录不存在");
        JsonObject info = new JsonObject();
        Data.copy(refund, info, "refund_id", "refund_sn", "refund_amount", "reason_info", "buyer_message",
                "seller_state", "goods_num", "ship_state");
        JsonObject result = new JsonObject();
        result.add(key, info);
        result.add("pic_list", refund.get("pic_list"));
        return Reply.mall("ok", result);
    }

    private JsonElement express(Call call) {
        JsonObject result = new JsonObject();
        result.add("express_list_app", Data.table("express"));
        return Reply.mall("ok", result);
    }

    /** The buyer sends the goods of an accepted return back: courier and waybill number. */
    private JsonElement ship(Call call) {
        JsonObject member = Mall.member(call);
        if (member == null)
            return Reply.mallFail(11001, "请登录");
        JsonObject refund = request(member, call.param("return_id"), 2);
        if (refund == null)
            return Reply.mallFail(10001, "退货记录不存在");
        if (!"1".equals(Mall.text(refund, "ship_state")))
            return Reply.mallFail(10001, "该退货当前不需要发货");
        JsonObject express = Data.find("express", "express_id", call.param("express_id"));
        if (express == null)
            return Reply.mallFail(10001, "请选择物流公司");
        String invoice = call.param("invoice_no");
        if (invoice == null || !invoice.trim().matches("[A-Za-z0-9]{6,30}"))
            return Reply.mallFail(10001, "请填写正确的物流单号");
        refund.add("express_id", express.get("express_id"));
        refund.addProperty("invoice_no", invoice.trim());
        refund.addProperty("ship_state", "2");
        refund.addProperty("seller_state", "买家已发货，等待商家收货");
        return Reply.mall("提交成功", null);
    }
}
