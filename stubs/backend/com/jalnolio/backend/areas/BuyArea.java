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
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Checkout. cart_id lists "cartId|num" lines of the cart (ifcart 1) or one "goodsId|num" (ifcart
 * 0, with bargain_id for a bargain won or pintuan_id/pintuangroup_id for a group buy; "0" starts a
 * group). buy_step1 shows the order by store with the address, the stores' vouchers the member can
 * still take, the best usable voucher of each store and the amount; buy_step2 makes one order per
 * store under one pay_sn (table "orders", state 10 = to pay), uses the vouchers, takes the goods
 * from storage and the lines from the cart, and starts or joins the group.
 *
 * An order row: order_id, order_sn, pay_sn, member_id, store_id, store_name, add_time, order_state
 * (10 to pay), payment_code, goods_amount, shipping_fee, voucher_price, order_amount,
 * order_message, reciver_name, reciver_info {phone, address}, bargain_id, pintuan_id,
 * pintuangroup_id, goods_list [{rec_id, goods_id, goods_name, goods_price, goods_num, image_url,
 * goods_spec}].
 */
public final class BuyArea implements Routes.Area {

    @Override
    public void register(Routes routes) {
        routes.on("Memberbuy/buy_step1", this::step1);
        routes.on("Memberbuy/buy_step2", this::step2);
    }

    /** One goods line of the order. */
    private static final class Line {
        String cartId;
        String goodsId;
        JsonObject goods;
        int num;
        BigDecimal price;
    }

    /** The lines by store, or the reason there are none. */
    private static final class Order {
        String error;
        Map<String, List<Line>> stores = new LinkedHashMap<>();
    }

    /** The open groups of a group buy, as the detail page lists them. */
    static JsonArray openGroups(String pintuanId) {
        JsonArray groups = new JsonArray();
        for (JsonElement row : Data.table("pintuangroups")) {
            JsonObject group = row.getAsJsonObject();
            if (!pintuanId.equals(Mall.text(group, "pintuan_id")) || group.get("pintuangroup_state").getAsInt() != 1)
                continue;
            JsonObject view = new JsonObject();
            view.addProperty("pintuangroup_id", Mall.text(group, "pintuangroup_id"));
            view.addProperty("pintuangroup_headid", Mall.text(group, "pintuangroup_headid"));
            view.add("pintuangroup_avatar", group.get("pintuangroup_avatar"));
            view.add("member_name", group.get("member_name"));
            view.addProperty("pintuangroup_surplus", String.valueOf(
                    group.get("pintuangroup_limit_number").getAsInt() - group.get("pintuangroup_joined").getAsInt()));
            groups.add(view);
        }
        return groups;
    }

    private static Order order(Call call, JsonObject member) {
        Order order = new Order();
        String cartIds = call.param("cart_id");
        boolean fromCart = "1".equals(call.param("ifcart"));
        String bargainId = call.param("bargain_id");
        String pintuanId = call.param("pintuan_id");
        if (cartIds == null || cartIds.isEmpty()) {
            order.error = "请选择商品";
            return order;
        }
        for (String item : cartIds.split(",")) {
            String[] parts = item.split("\\|");
            Line line = new Line();
            if (fromCart) {
                JsonObject cartLine = CartArea.line(member, parts[0]);
                if (cartLine == null) {
                    order.error = "购物车中没有该商品";
                    return order;
                }
                line.cartId = parts[0];
                line.goodsId = cartLine.get("goods_id").getAsString();
            } else {
                line.goodsId = parts[0];
            }
            line.goods = Mall.goods(line.goodsId);
            line.num = parts.length > 1 && parts[1].matches("\\d+") ? Integer.parseInt(parts[1]) : 0;
            if (line.goods == null) {
                order.error = "商品不存在";
                return order;
            }
            if (line.num < 1) {
                order.error = "请输入正确的数量";
                return order;
            }
            if (line.num > line.goods.get("goods_storage").getAsInt()) {
                order.error = Mall.text(line.goods, "goods_name") + "库存不足";
                return order;
            }
            line.price = Mall.money(Mall.text(line.goods, "goods_price"));
            if (!fromCart && bargainId != null) {
                JsonObject bargainOrder = BargainArea.latestOrder(bargainId, member);
                if (bargainOrder == null || bargainOrder.get("bargainorder_state").getAsInt() != 2) {
                    order.error = "砍价未成功";
                    return order;
                }
                line.price = Mall.money(Mall.text(bargainOrder, "bargainorder_current_price"));
            } else if (!fromCart && pintuanId != null) {
                JsonObject pintuan = Data.find("pintuan", "pintuan_id", pintuanId);
                if (pintuan == null) {
                    order.error = "拼团活动不存在";
                    return order;
                }
                line.price = Mall.money(Mall.text(pintuan, "y_goods_price"));
            }
            order.stores.computeIfAbsent(line.goods.get("store_id").getAsString(), k -> new ArrayList<>()).add(line);
        }
        return order;
    }

    private static BigDecimal total(List<Line> lines) {
        BigDecimal total = BigDecimal.ZERO;
        for (Line line : lines)
            total = total.add(line.price.multiply(BigDecimal.valueOf(line.num)));
        return total;
    }

    /** The member's unused voucher of the store with the largest price the store total reaches, else null. */
    private static JsonObject bestVoucher(JsonObject member, String storeId, BigDecimal total) {
        JsonObject best = null;
        BigDecimal bestPrice = BigDecimal.ZERO;
        for (JsonElement row : VoucherArea.usable(member, storeId)) {
            JsonObject template = VoucherArea.template(row.getAsJsonObject());
            BigDecimal price = Mall.money(Mall.text(template, "vouchertemplate_price"));
            if (total.compareTo(Mall.money(Mall.text(template, "vouchertemplate_limit"))) >= 0 && price.compareTo(bestPrice) > 0) {
                best = row.getAsJsonObject();
                bestPrice = price;
            }
        }
        return best;
    }

    private static BigDecimal voucherPrice(JsonObject voucher) {
        return voucher == null ? BigDecimal.ZERO : Mall.money(Mall.text(VoucherArea.template(voucher), "vouchertemplate_price"));
    }

    private JsonElement step1(Call call) {
        JsonObject member = Mall.member(call);
        if (member == null)
            return Reply.mallFail(11001, "请登录");
        Order order = order(call, member);
        if (order.error != null)
            return Reply.mallFail(10001, order.error);
        JsonArray storeList = new JsonArray();
        JsonArray vouchers = new JsonArray();
        BigDecimal discount = BigDecimal.ZERO;
        BigDecimal amount = BigDecimal.ZERO;
        for (Map.Entry<String, List<Line>> entry : order.stores.entrySet()) {
            String storeId = entry.getKey();
            BigDecimal total = total(entry.getValue());
            JsonObject store = new JsonObject();
            store.addProperty("store_id", storeId);
            store.add("store_name", Mall.store(storeId).get("store_name"));
            store.addProperty("store_goods_total", Mall.money(total));
            JsonArray goodsList = new JsonArray();
            for (Line line : entry.getValue()) {
                JsonObject goods = new JsonObject();
                goods.addProperty("goods_id", line.goodsId);
                goods.add("goods_name", line.goods.get("goods_name"));
                goods.add("goods_image_url", line.goods.get("goods_image"));
                goods.addProperty("goods_price", Mall.money(line.price));
                goods.addProperty("goods_num", String.valueOf(line.num));
                goods.addProperty("goods_freight", "0.00");
                goodsList.add(goods);
            }
            store.add("goods_list", goodsList);
            storeList.add(store);
            for (JsonElement template : VoucherArea.templates(storeId))
                if (!taken(member, Mall.text(template.getAsJsonObject(), "vouchertemplate_id")))
                    vouchers.add(template);
            BigDecimal off = voucherPrice(bestVoucher(member, storeId, total));
            discount = discount.add(off);
            amount = amount.add(total).subtract(off);
        }
        JsonObject result = new JsonObject();
        result.add("store_cart_list_api", storeList);
        JsonObject address = AddressArea.address(member, call.param("address_id"));
        if (address != null) {
            JsonObject info = address.deepCopy();
            info.remove("member_id");
            result.add("address_info", info);
        }
        result.add("voucher", vouchers);
        if (discount.signum() > 0)
            result.addProperty("voucher_price", Mall.money(discount));
        result.addProperty("order_amount", Mall.money(amount));
        return Reply.mall("ok", result);
    }

    private static boolean taken(JsonObject member, String templateId) {
        for (JsonObject row : Mall.mine("vouchers", member))
            if (templateId.equals(Mall.text(row, "vouchertemplate_id")))
                return true;
        return false;
    }

    private JsonElement step2(Call call) {
        JsonObject member = Mall.member(call);
        if (member == null)
            return Reply.mallFail(11001, "请登录");
        String addressId = call.param("address_id");
        JsonObject address = addressId == null || addressId.isEmpty() ? null : AddressArea.address(member, addressId);
        if (address == null)
            return Reply.mallFail(10001, "请选择收货地址");
        Order order = order(call, member);
        if (order.error != null)
            return Reply.mallFail(10001, order.error);
        String pintuanId = "1".equals(call.param("ifcart")) ? null : call.param("pintuan_id");
        String groupId = pintuanId == null ? null : group(pintuanId, call.param("pintuangroup_id"), member);
        if (pintuanId != null && groupId == null)
            return Reply.mallFail(10001, "该团已满或已结束");

        JsonArray orders = Data.table("orders");
        String paySn = String.valueOf(Mall.now() * 1000 + Data.nextId("orders", "order_id") % 1000);
        BigDecimal payAmount = BigDecimal.ZERO;
        List<String> cartIds = new ArrayList<>();
        for (Map.Entry<String, List<Line>> entry : order.stores.entrySet()) {
            String storeId = entry.getKey();
            BigDecimal total = total(entry.getValue());
            JsonObject voucher = bestVoucher(member, storeId, total);
            BigDecimal off = voucherPrice(voucher);
            int orderId = Data.nextId("orders", "order_id");
            JsonObject row = new JsonObject();
            row.addProperty("order_id", orderId);
            row.addProperty("order_sn", paySn + orderId);
            row.addProperty("pay_sn", paySn);
            row.addProperty("member_id", Mall.memberId(member));
            row.addProperty("store_id", storeId);
            row.add("store_name", Mall.store(storeId).get("store_name"));
            row.addProperty("add_time", Mall.now());
            row.addProperty("order_state", 10);
            row.addProperty("payment_code", "online");
            row.addProperty("goods_amount", Mall.money(total));
            row.addProperty("shipping_fee", "0.00");
            row.addProperty("voucher_price", Mall.money(off));
            row.addProperty("order_amount", Mall.money(total.subtract(off)));
            String message = call.param("pay_message[" + storeId + "]");
            row.addProperty("order_message", message == null ? "" : message);
            row.add("reciver_name", address.get("address_realname"));
            JsonObject reciver = new JsonObject();
            reciver.add("phone", address.get("address_mob_phone"));
            reciver.addProperty("address", Mall.text(address, "area_info") + " " + Mall.text(address, "address_detail"));
            row.add("reciver_info", reciver);
            if (call.param("bargain_id") != null)
                row.addProperty("bargain_id", call.param("bargain_id"));
            if (pintuanId != null) {
                row.addProperty("pintuan_id", pintuanId);
                row.addProperty("pintuangroup_id", groupId);
            }
            JsonArray goodsList = new JsonArray();
            int recId = Data.nextId("orders", "order_id") * 100;
            for (Line line : entry.getValue()) {
                JsonObject goods = new JsonObject();
                goods.addProperty("rec_id", String.valueOf(recId++));
                goods.addProperty("goods_id", line.goodsId);
                goods.add("goods_name", line.goods.get("goods_name"));
                goods.addProperty("goods_price", Mall.money(line.price));
                goods.addProperty("goods_num", String.valueOf(line.num));
                goods.add("image_url", line.goods.get("goods_image"));
                goods.addProperty("goods_spec", Mall.specText(line.goodsId));
                goodsList.add(goods);
                takeStorage(line.goodsId, line.num);
                if (line.cartId != null)
                    cartIds.add(line.cartId);
            }
            row.add("goods_list", goodsList);
            orders.add(row);
            if (voucher != null) {
                voucher.addProperty("voucher_state", 2);
                voucher.addProperty("voucher_order_id", orderId);
            }
            payAmount = payAmount.add(total).subtract(off);
        }
        CartArea.remove(member, cartIds);
        JsonObject result = new JsonObject();
        result.addProperty("pay_sn", paySn);
        result.addProperty("payment_code", "online");
        result.addProperty("order_amount", Mall.money(payAmount));
        return Reply.mall("下单成功", result);
    }

    /** Starts a group ("0") or joins an open one that has room; its id, else null. */
    private static String group(String pintuanId, String groupId, JsonObject member) {
        JsonObject pintuan = Data.find("pintuan", "pintuan_id", pintuanId);
        if (groupId == null || "0".equals(groupId)) {
            JsonObject group = new JsonObject();
            int id = Data.nextId("pintuangroups", "pintuangroup_id");
            group.addProperty("pintuangroup_id", id);
            group.addProperty("pintuan_id", Integer.parseInt(pintuanId));
            group.addProperty("pintuangroup_headid", Mall.memberId(member));
            group.add("member_name", member.get("member_nickname"));
            group.add("pintuangroup_avatar", member.get("member_avatar"));
            group.add("pintuangroup_limit_number", pintuan.get("pintuan_limit_number"));
            group.addProperty("pintuangroup_joined", 1);
            group.addProperty("pintuangroup_state", 1);
            group.addProperty("pintuangroup_starttime", Mall.now());
            Data.table("pintuangroups").add(group);
            return String.valueOf(id);
        }
        JsonObject group = Data.find("pintuangroups", "pintuangroup_id", groupId);
        if (group == null || group.get("pintuangroup_state").getAsInt() != 1 || !pintuanId.equals(Mall.text(group, "pintuan_id")))
            return null;
        int joined = group.get("pintuangroup_joined").getAsInt() + 1;
        group.addProperty("pintuangroup_joined", joined);
        if (joined >= group.get("pintuangroup_limit_number").getAsInt())
            group.addProperty("pintuangroup_state", 2);
        return groupId;
    }

    /** Takes the sold quantity from the row that keeps the goods' storage (goods or its variant). */
    private static void takeStorage(String goodsId, int num) {
        JsonObject row = Data.find("goods", "goods_id", goodsId);
        if (row == null)
            row = Mall.sku(Mall.family(goodsId), goodsId);
        if (!row.has("goods_storage"))
            row = Data.find("goods", "goods_id", Mall.family(goodsId).get("goods_id").getAsString());
        row.addProperty("goods_storage", row.get("goods_storage").getAsInt() - num);
    }
}
