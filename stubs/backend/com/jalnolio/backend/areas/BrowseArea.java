package com.jalnolio.backend.areas;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jalnolio.backend.Call;
import com.jalnolio.backend.Data;
import com.jalnolio.backend.Reply;
import com.jalnolio.backend.Routes;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;

/**
 * Mall browsing: the 商城 tab's page and goods feed, goods search and lists, categories, flash
 * sales, group buys, bargains, brands, labels and the store street, all read from the shared tables
 * home_index, goods, goods_class, brands, goods_labels, groupbuy, pintuan, bargain, stores and
 * store_class.
 */
public final class BrowseArea implements Routes.Area {

    @Override
    public void register(Routes routes) {
        routes.on("Goodslist/goods_list", this::goodsList);
        routes.on("Goodsclass/index", this::goodsClass);
        routes.on("shop/product_class", this::productClass);
        routes.on("shop/product", this::shopProduct);
        routes.on("index/index_list", this::home);
        routes.on("shop/haowu", this::haowu);
        routes.on("GroupBuy/get_group_list", this::groupList);
        routes.on("Pintuan/index", this::pintuanList);
        routes.on("Bargain/get_list", this::bargainList);
        routes.on("Brand/get_list", this::brandList);
        routes.on("Goodslist/popularList", this::popularList);
        routes.on("Goodslabel/label_list", this::labelList);
        routes.on("Goodslist/hot_list", this::hotList);
        routes.on("Index/getProductList", this::productList);
        routes.on("store/get_store_class", this::storeClass);
        routes.on("Store/store_list", this::storeList);
    }

    /** Search: keyword, category (or its children), brand, price range, flash-sale flag, sort, page. */
    private JsonElement goodsList(Call call) {
        String keyword = text(call.param("keyword"));
        String cate = id(call.param("cate_id"));
        String brand = id(call.param("b_id"));
        double from = number(call.param("price_from"), 0);
        double to = number(call.param("price_to"), Double.MAX_VALUE);
        boolean xianshi = "1".equals(call.param("xianshi"));
        List<JsonObject> rows = rows("goods", g -> str(g, "goods_name").contains(keyword)
                && (cate == null || inCategory(g, cate))
                && (brand == null || str(g, "brand_id").equals(brand))
                && price(g) >= from && price(g) <= to
                && (!xianshi || g.get("xianshi").getAsInt() == 1));
        String key = call.param("sort_key");
        if ("goods_price".equals(key) || "goods_salenum".equals(key) || "goods_click".equals(key)) {
            Comparator<JsonObject> order = Comparator.comparingDouble(g -> g.get(key).getAsDouble());
            rows.sort("desc".equals(call.param("sort_order")) ? order.reversed() : order);
        }
        JsonArray list = new JsonArray();
        for (JsonObject g : page(rows, call, "page", "page_size")) {
            JsonObject o = goodsRow(g, "goods_id", "goods_name", "goods_promotion_price", "goods_marketprice", "goods_salenum");
            o.addProperty("goods_image_url", str(g, "goods_image"));
            list.add(o);
        }
        return Reply.mall("ok", with("goods_list", list));
    }

    /** Top categories with their children. */
    private JsonElement goodsClass(Call call) {
        JsonArray list = new JsonArray();
        for (JsonObject top : rows("goods_class", c -> c.get("gc_parent_id").getAsInt() == 0)) {
            JsonObject o = new JsonObject();
            o.addProperty("id", str(top, "gc_id"));
            o.addProperty("value", str(top, "gc_name"));
            JsonArray children = new JsonArray();
            for (JsonObject child : rows("goods_class", c -> str(c, "gc_parent_id").equals(str(top, "gc_id")))) {
                JsonObject ch = new JsonObject();
                ch.addProperty("id", str(child, "gc_id"));
                ch.addProperty("value", str(child, "gc_name"));
                ch.addProperty("image", str(child, "gc_image"));
                children.add(ch);
            }
            o.add("children", children);
            list.add(o);
        }
        return Reply.mall("ok", with("class_list", list));
    }

    /** The top categories as {id,name} ({code:200} reply). */
    private JsonElement productClass(Call call) {
        JsonArray list = new JsonArray();
        for (JsonObject c : rows("goods_class", c -> c.get("gc_parent_id").getAsInt() == 0)) {
            JsonObject o = new JsonObject();
            o.addProperty("id", c.get("gc_id").getAsInt());
            o.addProperty("name", str(c, "gc_name"));
            list.add(o);
        }
        return Reply.c200("ok", list);
    }

    /** Goods of a category (class_id 0: all); order 1 price high to low, 2 low to high. */
    private JsonElement shopProduct(Call call) {
        String cls = id(call.param("class_id"));
        List<JsonObject> rows = rows("goods", g -> cls == null || inCategory(g, cls));
        String order = call.param("order");
        if ("1".equals(order))
            rows.sort(Comparator.comparingDouble(BrowseArea::price).reversed());
        else if ("2".equals(order))
            rows.sort(Comparator.comparingDouble(BrowseArea::price));
        return Reply.c200("ok", simpleGoods(page(rows, call, "page", "page_size")));
    }

    /**
     * The 商城 tab's page ({code:200} reply): its banner and welfare strip (table home_index) and
     * the goods feed, the first page of what shop/haowu pages on.
     */
    private JsonElement home(Call call) {
        JsonObject data = Data.table("home_index").get(0).getAsJsonObject().deepCopy();
        data.add("shop_index", simpleGoods(page(rows("goods", g -> true), call, "page", null)));
        return Reply.c200("ok", data);
    }

    /** Home feed load-more: goods pages of ten ({code:200} reply). */
    private JsonElement haowu(Call call) {
        return Reply.c200("ok", simpleGoods(page(rows("goods", g -> true), call, "page", null)));
    }

    /** Flash sales of the two-hour slot the date names (none sent: the slot running now). */
    private JsonElement groupList(Call call) throws ParseException {
        Calendar start = Calendar.getInstance();
        String date = call.param("date");
        if (date != null && !date.isEmpty()) {
            start.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).parse(date));
        } else {
            start.set(Calendar.HOUR_OF_DAY, Math.max(2, start.get(Calendar.HOUR_OF_DAY) / 2 * 2));
        }
        int hour = start.get(Calendar.HOUR_OF_DAY) == 0 ? 24 : start.get(Calendar.HOUR_OF_DAY);
        start.set(Calendar.MINUTE, 0);
        start.set(Calendar.SECOND, 0);
        JsonArray list = new JsonArray();
        for (JsonObject row : page(rows("groupbuy", r -> r.get("start_hour").getAsInt() == hour), call, "page", "page_size")) {
            JsonObject o = goodsRow(row, "goods_id", "groupbuy_name", "groupbuy_image", "groupbuy_price", "goods_price",
                    "storage_num_zong", "yishou");
            o.addProperty("storage_num", String.valueOf(row.get("storage_num_zong").getAsInt() - row.get("yishou").getAsInt()));
            list.add(o);
        }
        JsonObject result = with("list", list);
        result.addProperty("end_time", start.getTimeInMillis() / 1000 + 2 * 3600);
        return Reply.mall("ok", result);
    }

    /** Group buys, running from yesterday for pintuan_days days. */
    private JsonElement pintuanList(Call call) {
        List<JsonObject> all = rows("pintuan", r -> true);
        long now = System.currentTimeMillis() / 1000;
        JsonArray list = new JsonArray();
        for (JsonObject row : page(all, call, "page", "page_size")) {
            JsonObject o = row.deepCopy();
            o.remove("pintuan_days");
            o.addProperty("pintuan_starttime", now - 86400);
            o.addProperty("pintuan_end_time", now - 86400 + row.get("pintuan_days").getAsLong() * 86400);
            o.addProperty("pintuan_state", 1);
            list.add(o);
        }
        JsonObject result = with("pintuan_list", list);
        addPaging(result, all.size(), call);
        return Reply.mall("ok", result);
    }

    private JsonElement bargainList(Call call) {
        List<JsonObject> all = rows("bargain", r -> true);
        JsonArray list = new JsonArray();
        for (JsonObject row : page(all, call, "page", "page_size"))
            list.add(row.deepCopy());
        JsonObject result = with("bargain_list", list);
        addPaging(result, all.size(), call);
        return Reply.mall("ok", result);
    }

    /** Brands grouped by their class (brand_c_app, with the class names at the same index) and the recommended ones. */
    private JsonElement brandList(Call call) {
        List<String> classes = new ArrayList<>();
        for (JsonObject b : rows("brands", b -> true))
            if (!classes.contains(str(b, "brand_class")))
                classes.add(str(b, "brand_class"));
        JsonArray groups = new JsonArray();
        JsonArray names = new JsonArray();
        for (String cls : classes) {
            JsonArray value = new JsonArray();
            for (JsonObject b : rows("brands", b -> str(b, "brand_class").equals(cls)))
                value.add(brand(b));
            JsonObject group = new JsonObject();
            group.addProperty("name", cls);
            group.add("brand_value", value);
            groups.add(group);
            JsonObject name = new JsonObject();
            JsonObject nameValue = new JsonObject();
            nameValue.addProperty("brand_class", cls);
            name.add("brand_value", nameValue);
            names.add(name);
        }
        JsonArray recommended = new JsonArray();
        for (JsonObject b : rows("brands", b -> b.get("brand_recommend").getAsInt() == 1))
            recommended.add(brand(b));
        JsonObject result = with("brand_c_app", groups);
        result.add("brand_class_app", names);
        result.add("brand_r", recommended);
        return Reply.mall("ok", result);
    }

    /** Hot sellers: the goods by sales, best first (no paging). */
    private JsonElement popularList(Call call) {
        List<JsonObject> rows = rows("goods", g -> true);
        rows.sort(Comparator.comparingInt((JsonObject g) -> g.get("goods_salenum").getAsInt()).reversed());
        JsonArray list = new JsonArray();
        for (JsonObject g : rows.subList(0, Math.min(6, rows.size())))
            list.add(goodsRow(g, "goods_id", "goods_name", "goods_image", "goods_price", "goods_marketprice"));
        return Reply.mall("ok", with("list", list));
    }

    private JsonElement labelList(Call call) {
        JsonArray list = new JsonArray();
        for (JsonObject l : page(rows("goods_labels", l -> true), call, "page", "page_size"))
            list.add(l.deepCopy());
        return Reply.mall("ok", with("list", list));
    }

    /** Goods of a label (label_id 0: all), with their store. */
    private JsonElement hotList(Call call) {
        String label = id(call.param("label_id"));
        JsonArray list = new JsonArray();
        for (JsonObject g : page(rows("goods", g -> label == null || str(g, "label_id").equals(label)), call, "page", "page_size")) {
            JsonObject o = goodsRow(g, "goods_id", "goods_name", "goods_salenum");
            o.addProperty("goods_image_url", str(g, "goods_image"));
            JsonObject store = Data.find("stores", "store_id", str(g, "store_id"));
            o.addProperty("store_name", str(store, "store_name"));
            o.addProperty("store_logo", str(store, "store_avatar"));
            list.add(o);
        }
        return Reply.mall("ok", with("list", list));
    }

    /** Hot goods (by clicks) and recent goods (newest first), one page of each. */
    private JsonElement productList(Call call) {
        List<JsonObject> hot = rows("goods", g -> true);
        hot.sort(Comparator.comparingInt((JsonObject g) -> g.get("goods_click").getAsInt()).reversed());
        List<JsonObject> recent = rows("goods", g -> true);
        recent.sort(Comparator.comparingInt((JsonObject g) -> g.get("goods_id").getAsInt()).reversed());
        JsonArray hotList = new JsonArray();
        for (JsonObject g : page(hot, call, "page", "page_size")) {
            JsonObject o = goodsRow(g, "goods_id", "goods_name", "goods_price", "goods_promotion_price", "goods_marketprice");
            o.addProperty("goods_img_480", str(g, "goods_image"));
            hotList.add(o);
        }
        JsonArray recentList = new JsonArray();
        for (JsonObject g : page(recent, call, "page", "page_size")) {
            JsonObject o = goodsRow(g, "goods_id", "goods_name", "goods_price", "goods_marketprice", "goods_salenum");
            o.addProperty("goods_img_480", str(g, "goods_image"));
            recentList.add(o);
        }
        JsonObject result = with("hot_products", hotList);
        result.add("recently_products", recentList);
        return Reply.mall("ok", result);
    }

    private JsonElement storeClass(Call call) {
        JsonArray list = new JsonArray();
        for (JsonObject c : rows("store_class", c -> true))
            list.add(c.deepCopy());
        return Reply.mall("ok", with("store_class", list));
    }

    /** Stores of a class (cate_id 0: all) whose name holds the keyword, sorted by sales or credit. */
    private JsonElement storeList(Call call) {
        String cate = id(call.param("cate_id"));
        String keyword = text(call.param("keyword"));
        List<JsonObject> rows = rows("stores", s -> (cate == null || str(s, "storeclass_id").equals(cate))
                && str(s, "store_name").contains(keyword));
        String key = call.param("sort_key");
        if ("store_sales".equals(key) || "store_credit".equals(key)) {
            Comparator<JsonObject> order = Comparator.comparingInt(s -> s.get(key).getAsInt());
            rows.sort("asc".equals(call.param("order")) ? order : order.reversed());
        }
        JsonArray list = new JsonArray();
        for (JsonObject s : page(rows, call, "page", "pagesize")) {
            JsonObject o = new JsonObject();
            for (String field : new String[]{"store_id", "store_name", "store_avatar", "store_sales", "store_collect",
                    "store_avaliable_deposit"})
                o.addProperty(field, str(s, field));
            JsonArray goods = new JsonArray();
            for (JsonObject g : rows("goods", g -> str(g, "store_id").equals(str(s, "store_id")))) {
                JsonObject item = goodsRow(g, "goods_id", "goods_price");
                item.addProperty("goods_image_url", str(g, "goods_image"));
                goods.add(item);
            }
            o.add("goods_list", goods);
            list.add(o);
        }
        return Reply.mall("ok", with("store_list", list));
    }

    // ---- helpers

    private static List<JsonObject> rows(String table, Predicate<JsonObject> filter) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : Data.table(table))
            if (filter.test(e.getAsJsonObject()))
                rows.add(e.getAsJsonObject());
        return rows;
    }

    /** The page named by the page parameter (from 1), of the size parameter (default 10). */
    private static List<JsonObject> page(List<JsonObject> rows, Call call, String pageName, String sizeName) {
        int size = sizeName == null ? 10 : Math.max(1, (int) number(call.param(sizeName), 10));
        return Data.page(rows, (int) number(call.param(pageName), 1), size);
    }

    private static void addPaging(JsonObject result, int total, Call call) {
        int size = Math.max(1, (int) number(call.param("page_size"), 10));
        int pages = (total + size - 1) / size;
        result.addProperty("page_total", pages);
        result.addProperty("hasmore", number(call.param("page"), 1) < pages);
    }

    private static boolean inCategory(JsonObject goods, String cate) {
        if (str(goods, "gc_id").equals(cate))
            return true;
        JsonObject cls = Data.find("goods_class", "gc_id", str(goods, "gc_id"));
        return cls != null && str(cls, "gc_parent_id").equals(cate);
    }

    private static JsonArray simpleGoods(List<JsonObject> rows) {
        JsonArray list = new JsonArray();
        for (JsonObject g : rows) {
            JsonObject o = new JsonObject();
            o.addProperty("id", str(g, "goods_id"));
            o.addProperty("title", str(g, "goods_name"));
            o.addProperty("cover", str(g, "goods_image"));
            o.addProperty("price", str(g, "goods_price"));
            o.addProperty("dis_price", str(g, "goods_promotion_price"));
            o.addProperty("sold_num", str(g, "goods_salenum"));
            list.add(o);
        }
        return list;
    }

    private static JsonObject brand(JsonObject b) {
        return goodsRow(b, "brand_id", "brand_pic", "gc_id");
    }

    private static JsonObject goodsRow(JsonObject row, String... fields) {
        JsonObject o = new JsonObject();
        for (String field : fields)
            o.add(field, row.get(field));
        return o;
    }

    private static JsonObject with(String name, JsonElement value) {
        JsonObject o = new JsonObject();
        o.add(name, value);
        return o;
    }

    private static double price(JsonObject goods) {
        return goods.get("goods_price").getAsDouble();
    }

    private static String str(JsonObject row, String field) {
        return row == null || row.get(field) == null ? "" : row.get(field).getAsString();
    }

    private static String text(String value) {
        return value == null ? "" : value.trim();
    }

    /** An id filter: absent, empty or 0 means none. */
    private static String id(String value) {
        return value == null || value.isEmpty() || value.equals("0") ? null : value;
    }

    private static double number(String value, double otherwise) {
        try {
            return value == null || value.isEmpty() ? otherwise : Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }
}
