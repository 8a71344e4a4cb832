package com.jalnolio.backend.areas;

import static com.jalnolio.backend.Data.number;
import static com.jalnolio.backend.Data.page;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jalnolio.backend.Call;
import com.jalnolio.backend.Data;
import com.jalnolio.backend.Reply;
import com.jalnolio.backend.Routes;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores. Storefront: store info (MyStoreInfo, with is_favorate for the caller), store goods
 * (StoreGoodsListInfo, by store, keyword, page), follow / unfollow a store (table favorites, rows
 * with fav_type "store" and fav_id = the store id, as the app sends it; the follow requests carry
 * no key: the user is {@link Mall#member}'s, of the bearer header or the mall session). Seller: the
 * seller's store (shop/seller), its goods to pick (shop/add_product), its orders (Memberorder/order_list,
 * MyOrderBean) and the order actions of the store order screen: cancel (status 0 → 3; OrderArea
 * serves that path and passes these on), confirm receipt (status 1 shipped → 2), delete (status 3,
 * gone). Tables: stores and goods (shared with the home lists), store_details (seller fields;
 * seller_member_id is the account that runs the store), favorites, store_orders.
 */
public final class StoreArea implements Routes.Area {

    private static final String LIVE_MALL = "api.live-mall.example";

    @Override
    public void register(Routes routes) {
        routes.on("Store/store_info", this::storeInfo);
        routes.on("store/store_goods", this::storeGoods);
        routes.on("memberfavoritesstore/favorites_add", this::favoritesAdd);
        routes.on("memberfavoritesstore/favorites_del", this::favoritesDel);
        routes.on("shop/seller", this::seller);
        routes.on("shop/add_product", this::addProduct);
        routes.on("Memberorder/order_list", this::orderList);
        routes.on(LIVE_MALL, "order/queren_order", this::orderReceive);
        routes.on(LIVE_MALL, "train/del", this::orderDelete);
    }

    /** mall {result:{store_info, rec_goods_list}}. */
    private JsonElement storeInfo(Call call) {
        JsonObject store = Data.find("stores", "store_id", call.param("store_id"));
        if (store == null)
            return Reply.mallFail(10001, "店铺不存在");
        JsonObject result = new JsonObject();
        JsonObject info = storeInfo(store);
        JsonObject user = Mall.member(call);
        info.addProperty("is_favorate", user != null && favorite(user, store) != null);
        result.add("store_info", info);
        List<JsonObject> goods = goodsOf(store, null);
        goods.sort((a, b) -> b.get("goods_salenum").getAsInt() - a.get("goods_salenum").getAsInt());
        JsonArray rec = new JsonArray();
        for (JsonObject g : goods)
            rec.add(goodsRow(g));
        result.add("rec_goods_list", rec);
        return Reply.mall("ok", result);
    }

    /** mall {result:{goods_list}}: goods of the store, by keyword in the name, page_size a page. */
    private JsonElement storeGoods(Call call) {
        JsonObject store = Data.find("stores", "store_id", call.param("store_id"));
        if (store == null)
            return Reply.mallFail(10001, "店铺不存在");
        JsonArray list = new JsonArray();
        for (JsonObject g : page(goodsOf(store, call.param("keyword")), number(call.param("page"), 1),
                number(call.param("page_size"), 10)))
            list.add(goodsRow(g));
        JsonObject result = new JsonObject();
        result.add("goods_list", list);
        return Reply.mall("ok", result);
    }

    private JsonElement favoritesAdd(Call call) {
        JsonObject user = Mall.member(call);
        if (user == null)
            return Reply.mallFail(11001, "请登录");
        JsonObject store = Data.find("stores", "store_id", call.param("store_id"));
        if (store == null)
            return Reply.mallFail(10001, "店铺不存在");
        if (favorite(user, store) != null)
            return Reply.mallFail(10001, "您已关注该店铺");
        JsonObject fav = new JsonObject();
        fav.addProperty("member_id", user.get("member_id").getAsString());
        fav.addProperty("fav_id", store.get("store_id").getAsString());
        fav.addProperty("fav_type", "store");
        fav.addProperty("fav_time", System.currentTimeMillis() / 1000);
        Data.table("favorites").add(fav);
        return Reply.mall("关注成功", null);
    }

    /** The app sends the store id as fav_id. */
    private JsonElement favoritesDel(Call call) {
        JsonObject user = Mall.member(call);
        if (user == null)
            return Reply.mallFail(11001, "请登录");
        JsonObject store = Data.find("stores", "store_id", call.param("fav_id"));
        JsonObject fav = store == null ? null : favorite(user, store);
        if (fav == null)
            return Reply.mallFail(10001, "您未关注该店铺");
        Data.table("favorites").remove(fav);
        return Reply.mall("取消成功", null);
    }

    /** c200 {data: store_info of the store the caller runs}. */
    private JsonElement seller(Call call) {
        JsonObject store = sellerStore(call.user());
        if (store == null)
            return Reply.c200Fail(400, call.user() == null ? "请登录" : "您还没有店铺");
        return Reply.c200("ok", storeInfo(store));
    }

    /** c200 {data:{goodsList, brandList}}: the seller's goods, by q ("0" is no query), 10 a page. */
    private JsonElement addProduct(Call call) {
        JsonObject store = sellerStore(call.user());
        if (store == null)
            return Reply.c200Fail(400, call.user() == null ? "请登录" : "您还没有店铺");
        String q = call.param("q");
        List<JsonObject> goods = goodsOf(store, "0".equals(q) ? null : q);
        JsonArray goodsList = new JsonArray();
        JsonArray brandList = new JsonArray();
        List<String> brands = new ArrayList<>();
        for (JsonObject g : page(goods, number(call.param("p"), 1), 10)) {
            JsonObject row = goodsRow(g);
            row.addProperty("select", false);
            goodsList.add(row);
            String brand = g.get("brand_id").getAsString();
            if (!brands.contains(brand)) {
                brands.add(brand);
                JsonObject b = new JsonObject();
                b.addProperty("brand_id", brand);
                brandList.add(b);
            }
        }
        JsonObject data = new JsonObject();
        data.add("goodsList", goodsList);
        data.add("brandList", brandList);
        return Reply.c200("ok", data);
    }

    /**
     * c200 {data:{count, lists}}: the orders of the store the caller runs, else the caller's own.
     * orderType: 0 all, 1 unpaid (status 0), 2 to ship (1, not shipped), 3 shipped (1, shipped),
     * 4 cancelled (3); p pages by 10.
     */
    private JsonElement orderList(Call call) {
        JsonObject user = call.user();
        if (user == null)
            return Reply.c200Fail(400, "请登录");
        JsonObject store = sellerStore(user);
        int type = number(call.param("orderType"), 0);
        List<JsonObject> orders = new ArrayList<>();
        for (JsonElement e : Data.table("store_orders")) {
            JsonObject o = e.getAsJsonObject();
            boolean mine = store != null ? o.get("store_id").getAsString().equals(store.get("store_id").getAsString())
                    : o.get("buyer_id").getAsString().equals(user.get("member_id").getAsString());
            if (mine && ofType(o, type))
                orders.add(o);
        }
        JsonArray lists = new JsonArray();
        for (JsonObject o : page(orders, number(call.param("p"), 1), 10))
            lists.add(o.deepCopy());
        JsonObject data = new JsonObject();
        data.addProperty("count", orders.size());
        data.add("lists", lists);
        return Reply.c200("ok", data);
    }

    /** Memberorder/order_cancel of the store order screen (it names the order by "id"; OrderArea passes it on). */
    static JsonElement orderCancel(Call call) {
        JsonObject order = sellerOrder(call, call.param("id"));
        if (order == null)
            return Reply.c200Fail(400, "订单不存在");
        if (order.get("order_status").getAsInt() != 0)
            return Reply.c200Fail(400, "该订单不能取消");
        order.addProperty("order_status", 3);
        return Reply.c200("订单已取消", null);
    }

    private JsonElement orderReceive(Call call) {
        JsonObject order = sellerOrder(call, call.param("id"));
        if (order == null)
            return Reply.c200Fail(400, "订单不存在");
        if (order.get("order_status").getAsInt() != 1 || order.get("shipping_status").getAsInt() != 1)
            return Reply.c200Fail(400, "该订单还未发货");
        order.addProperty("order_status", 2);
        return Reply.c200("确认收货成功", null);
    }

    /** type 4 is the store order list's record kind. */
    private JsonElement orderDelete(Call call) {
        if (!"4".equals(call.param("type")))
            return Reply.c200Fail(400, "参数错误");
        JsonObject order = sellerOrder(call, call.param("id"));
        if (order == null)
            return Reply.c200Fail(400, "订单不存在");
        if (order.get("order_status").getAsInt() != 3)
            return Reply.c200Fail(400, "只能删除已取消的订单");
        Data.table("store_orders").remove(order);
        return Reply.c200("删除成功", null);
    }

    /** An order of the store the caller runs, else null. */
    private static JsonObject sellerOrder(Call call, String id) {
        JsonObject store = sellerStore(call.user());
        JsonObject order = Data.find("store_orders", "order_id", id);
        if (store == null || order == null
                || !order.get("store_id").getAsString().equals(store.get("store_id").getAsString()))
            return null;
        return order;
    }

    private static boolean ofType(JsonObject order, int type) {
        int status = order.get("order_status").getAsInt();
        int shipped = order.get("shipping_status").getAsInt();
        switch (type) {
            case 1:
                return status == 0;
            case 2:
                return status == 1 && shipped == 0;
            case 3:
                return status == 1 && shipped == 1;
            case 4:
                return status == 3;
            default:
                return true;
        }
    }

    private static JsonObject sellerStore(JsonObject user) {
        if (user == null)
            return null;
        JsonObject details = Data.find("store_details", "seller_member_id", user.get("member_id").getAsString());
        return details == null ? null : Data.find("stores", "store_id", details.get("store_id").getAsString());
    }

    private static JsonObject favorite(JsonObject user, JsonObject store) {
        for (JsonElement e : Data.table("favorites")) {
            JsonObject fav = e.getAsJsonObject();
            if (isStoreFavorite(fav, store) && fav.get("member_id").getAsString().equals(user.get("member_id").getAsString()))
                return fav;
        }
        return null;
    }

    private static boolean isStoreFavorite(JsonObject fav, JsonObject store) {
        return fav.has("fav_type") && "store".equals(fav.get("fav_type").getAsString())
                && fav.get("fav_id").getAsString().equals(store.get("store_id").getAsString());
    }

    /** The store_info fields MyStoreInfo reads, counts made from the tables. */
    private static JsonObject storeInfo(JsonObject store) {
        String id = store.get("store_id").getAsString();
        JsonObject details = Data.find("store_details", "store_id", id);
        JsonObject info = new JsonObject();
        info.addProperty("store_id", id);
        info.addProperty("store_name", store.get("store_name").getAsString());
        info.addProperty("store_avatar", store.get("store_avatar").getAsString());
        info.addProperty("store_avaliable_deposit", store.get("store_avaliable_deposit").getAsString());
        int followers = store.get("store_collect").getAsInt();
        for (JsonElement e : Data.table("favorites"))
            if (isStoreFavorite(e.getAsJsonObject(), store))
                followers++;
        info.addProperty("store_collect", Integer.toString(followers));
        List<JsonObject> goods = goodsOf(store, null);
        info.addProperty("goods_count", Integer.toString(goods.size()));
        int sold = 0;
        for (JsonObject g : goods)
            sold += g.get("goods_salenum").getAsInt();
        info.addProperty("ordernum", Integer.toString(sold));
        if (details != null)
            for (String field : new String[]{"seller_name", "store_phone", "area_info", "store_addtime",
                    "business_licence_number_electronic", "share_store"})
                info.addProperty(field, details.get(field).getAsString());
        info.addProperty("is_company", details == null ? 0 : details.get("is_company").getAsInt());
        return info;
    }

    /** Goods of the store whose name holds the keyword (all for an empty one). */
    private static List<JsonObject> goodsOf(JsonObject store, String keyword) {
        List<JsonObject> goods = new ArrayList<>();
        for (JsonElement e : Data.table("goods")) {
            JsonObject g = e.getAsJsonObject();
            if (g.get("store_id").getAsString().equals(store.get("store_id").getAsString())
                    && (keyword == null || keyword.isEmpty() || g.get("goods_name").getAsString().contains(keyword)))
                goods.add(g);
        }
        return goods;
    }

    private static JsonObject goodsRow(JsonObject g) {
        JsonObject row = new JsonObject();
        row.addProperty("goods_id", g.get("goods_id").getAsString());
        row.addProperty("goods_name", g.get("goods_name").getAsString());
        row.addProperty("goods_image_url", g.get("goods_image").getAsString());
        row.addProperty("goods_price", g.get("goods_promotion_price").getAsString());
        row.addProperty("goods_marketprice", g.get("goods_marketprice").getAsString());
        row.addProperty("goods_salenum", g.get("goods_salenum").getAsString());
        return row;
    }
}
