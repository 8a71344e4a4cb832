package com.jalnolio.backend.areas;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jalnolio.backend.Call;
import com.jalnolio.backend.Data;
import com.jalnolio.backend.Reply;
import com.jalnolio.backend.Routes;

/**
 * Payment screen (PayAct, live reply shape): a recharge order of option recharge_id (1-based
 * place in table "recharge_options") paid by pay_type 1 Alipay (content.params, the order string)
 * or 2 WeChat (content: the PayReq values); and its result. No payment reaches this stand-in, so
 * an order stays unpaid (pay_status 0). Table written: recharge_orders.
 */
public final class PayArea implements Routes.Area {

    @Override
    public void register(Routes routes) {
        routes.on("api/create/order", this::createOrder);
        routes.on("api/get/recharge/result", this::result);
    }

    private JsonElement createOrder(Call call) {
        JsonObject member = Mall.member(call);
        if (member == null)
            return Reply.liveFail(401, "请登录");
        JsonArray options = Data.table("recharge_options");
        String rechargeId = call.param("recharge_id");
        int index = rechargeId != null && rechargeId.matches("\\d+") ? Integer.parseInt(rechargeId) - 1 : -1;
        if (index < 0 || index >= options.size())
            return Reply.liveFail(400, "充值项不存在");
        String payType = call.param("pay_type");
        if (!"1".equals(payType) && !"2".equals(payType))
            return Reply.liveFail(400, "请选择支付方式");
        JsonObject option = options.get(index).getAsJsonObject();
        String orderSn = "R" + Mall.now() + Data.nextId("recharge_orders", "id");
        JsonObject order = new JsonObject();
        order.addProperty("id", Data.nextId("recharge_orders", "id"));
        order.addProperty("order_sn", orderSn);
        order.addProperty("member_id", Mall.memberId(member));
        order.addProperty("recharge_id", index + 1);
        order.addProperty("pay_type", Integer.parseInt(payType));
        order.addProperty("pay_status", 0);
        order.addProperty("actual_payment_price", Mall.text(option, "price"));
        Data.table("recharge_orders").add(order);

        JsonObject content = new JsonObject();
        content.addProperty("order_sn", orderSn);
        // Both payment bodies carry fixed app ids and the sign "unsigned". Alipay and WeChat Pay
        // accept only an order signed by the merchant, and WeChat also needs a prepayid it issued
        // itself, so a payment started from these replies cannot go through.
        if ("1".equals(payType)) {
            content.addProperty("params", "app_id=2021000000000000&method=alipay.trade.app.pay&charset=utf-8"
                    + "&out_trade_no=" + orderSn + "&total_amount=" + Mall.text(option, "price") + "&sign=unsigned");
        } else {
            content.addProperty("appid", "wx0000000000000000");
            content.addProperty("partnerid", "1900000109");
            content.addProperty("prepayid", "wx" + orderSn);
            content.addProperty("package", "Sign=WXPay");
            content.addProperty("noncestr", Long.toHexString(Mall.now()));
            content.addProperty("timestamp", String.valueOf(Mall.now()));
            content.addProperty("sign", "unsigned");
        }
        return Reply.live("ok", content);
    }

    private JsonElement result(Call call) {
        JsonObject order = Data.find("recharge_orders", "order_sn", call.param("order_sn"));
        if (order == null)
            return Reply.liveFail(400, "订单不存在");
        JsonObject view = new JsonObject();
        view.add("pay_status", order.get("pay_status"));
        view.add("pay_type", order.get("pay_type"));
        view.add("actual_payment_price", order.get("actual_payment_price"));
        JsonObject content = new JsonObject();
        content.add("order", view);
        return Reply.live("ok", content);
    }
}
