package com.jalnolio.backend.areas;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jalnolio.backend.Call;
import com.jalnolio.backend.Data;
import com.jalnolio.backend.Reply;
import com.jalnolio.backend.Routes;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Cart of the member (table "cart": cart_id, member_id, goods_id, goods_num): count, list by
 * store, add (the same goods adds to its line), change quantity, delete. A line shows the goods as
 * they are now (name, image, spec, price).
 */
public final class CartArea implements Routes.Area {

    @Override
    public void register(Routes routes) {
        routes.on("Membercart/cart_count", this::count);
        routes.on("Membercart/cart_list", this::list);
        routes.on("membercart/cart_add", this::add);
        routes.on("membercart/cart_edit_quantity", this::editQuantity);
        routes.on("membercart/cart_del", this::delete);
    }

    private JsonElement count(Call call) {
        JsonObject member = Mall.member(call);
        JsonObject result = new JsonObject();
        result.addProperty("cart_count", member == null ? 0 : Mall.mine("cart", member).size());
        return Reply.mall("ok", result);
    }

    private JsonElement list(Call call) {
        JsonObject member = Mall.member(call);
        if (member == null)
            return Reply.mallFail(11001, "请登录");
        Map<String, JsonObject> stores = new LinkedHashMap<>();
        BigDecimal sum = BigDecimal.ZERO;
        List<JsonObject> lines = Mall.mine("cart", member);
        for (JsonElement row : lines) {
            JsonObject line = row.getAsJsonObject();
            String goodsId = line.get("goods_id").getAsString();
            JsonObject goods = Mall.goods(goodsId);
            String storeId = goods.get("store_id").getAsString();
            JsonObject store = stores.get(storeId);
            if (store == null) {
                store = new JsonObject();
                store.addProperty("store_id", storeId);
                store.add("store_name", Mall.store(storeId).get("store_name"));
                store.add("goods", new JsonArray());
                stores.put(storeId, store);
            }
            JsonObject item = new JsonObject();
            item.addProperty("cart_id", line.get("cart_id").getAsString());
            item.addProperty("goods_id", goodsId);
            item.add("goods_name", goods.get("goods_name"));
            item.add("goods_image_url", goods.get("goods_image"));
            item.addProperty("goods_spec", Mall.specText(goodsId));
            item.add("goods_price", goods.get("goods_price"));
            item.addProperty("goods_num", line.get("goods_num").getAsInt());
            store.getAsJsonArray("goods").add(item);
            sum = sum.add(Mall.money(Mall.text(goods, "goods_price")).multiply(BigDecimal.valueOf(line.get("goods_num").getAsInt())));
        }
        JsonArray cartVal = new JsonArray();
        for (JsonObject store : stores.values())
            cartVal.add(store);
        JsonObject result = new JsonObject();
        result.addProperty("sum", Mall.money(sum));
        result.addProperty("cart_count", String.valueOf(lines.size()));
        result.add("cart_val", cartVal);
        return Reply.mall("ok", result);
    }

    private JsonElement add(Call call) {
        JsonObject member = Mall.member(call);
        if (member == null)
            return Reply.mallFail(11001, "请登录");
        String goodsId = call.param("goods_id");
        JsonObject goods = goodsId == null ? null : Mall.goods(goodsId);
        if (goods == null)
            return Reply.mallFail(10001, "商品不存在");
        int quantity = quantity(call.param("quantity"));
        if (quantity < 1)
            return Reply.mallFail(10001, "请输入正确的数量");
        JsonObject line = null;
        for (JsonObject row : Mall.mine("cart", member))
            if (goodsId.equals(row.get("goods_id").getAsString()))
                line = row;
        int total = quantity + (line == null ? 0 : line.get("goods_num").getAsInt());
        if (total > goods.get("goods_storage").getAsInt())
            return Reply.mallFail(10001, "库存不足");
        if (line == null) {
            line = new JsonObject();
            line.addProperty("cart_id", Data.nextId("cart", "cart_id"));
            line.addProperty("member_id", Mall.memberId(member));
            line.addProperty("goods_id", Integer.parseInt(goodsId));
            line.addProperty("bl_id", 0);
            Data.table("cart").add(line);
        }
        line.addProperty("goods_num", total);
        return Reply.mall("添加购物车成功", null);
    }

    private JsonElement editQuantity(Call call) {
        JsonObject member = Mall.member(call);
        if (member == null)
            return Reply.mallFail(11001, "请登录");
        JsonObject line = line(member, call.param("cart_id"));
        if (line == null)
            return Reply.mallFail(10001, "购物车中没有该商品");
        int quantity = quantity(call.param("quantity"));
        if (quantity < 1)
            return Reply.mallFail(10001, "请输入正确的数量");
        JsonObject goods = Mall.goods(line.get("goods_id").getAsString());
        if (quantity > goods.get("goods_storage").getAsInt())
            return Reply.mallFail(10001, "库存不足");
        line.addProperty("goods_num", quantity);
        JsonObject result = new JsonObject();
        result.addProperty("quantity", quantity);
        result.add("goods_price", goods.get("goods_price"));
        result.addProperty("total_price", Mall.money(Mall.money(Mall.text(goods, "goods_price")).multiply(BigDecimal.valueOf(quantity))));
        return Reply.mall("ok", result);
    }

    private JsonElement delete(Call call) {
        JsonObject member = Mall.member(call);
        if (member == null)
            return Reply.mallFail(11001, "请登录");
        String ids = call.param("cart_id");
        if (ids == null || ids.isEmpty())
            return Reply.mallFail(10001, "请选择删除的商品");
        remove(member, Arrays.asList(ids.split(",")));
        return Reply.mall("删除成功", null);
    }

    /** Removes these cart lines of the member (also used when an order is made from them). */
    static void remove(JsonObject member, List<String> cartIds) {
        JsonArray cart = Data.table("cart");
        for (int i = cart.size() - 1; i >= 0; i--) {
            JsonObject line = cart.get(i).getAsJsonObject();
            if (Mall.memberId(member).equals(Mall.text(line, "member_id")) && cartIds.contains(line.get("cart_id").getAsString()))
                cart.remove(i);
        }
    }

    /** The member's cart line with this id, else null. */
    static JsonObject line(JsonObject member, String cartId) {
        return Mall.owned("cart", "cart_id", cartId, member);
    }

    private static int quantity(String text) {
        try {
            return text == null ? 0 : Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
