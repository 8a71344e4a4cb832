package com.jalnolio.backend.areas;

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
 * Goods detail: the detail page (goods, specs and variants, store, images, reviews, the
 * store's vouchers, group buy and bargain state of the member, the goods' video with the goods it
 * shows: the row's "video" {id, video_url, video_cover, goods: ids}), reviews by type, browse
 * records and favourites. Tables: goods, goods_specs, stores, goods_evaluate, vouchertemplates, pintuan,
 * pintuangroups, bargain, bargain_orders; written: browse, favorites.
 */
public final class GoodsArea implements Routes.Area {

    private static final int EVALUATE_PAGE_SIZE = 10;

    @Override
    public void register(Routes routes) {
        routes.on("Goods/goods_detail_app", this::detail);
        routes.on("goods/goods_evaluate", this::evaluate);
        routes.on("Membergoodsbrowse/addbrowse", this::addBrowse);
        routes.on("Memberfavorites/favorites_add", this::addFavorite);
    }

    private JsonElement detail(Call call) {
        String goodsId = call.param("goods_id");
        JsonObject goods = Mall.goods(goodsId);
        if (goods == null)
            return Reply.mallFail(10001, "商品不存在");
        JsonObject member = Mall.member(call);
        String storeId = goods.get("store_id").getAsString();
        JsonObject family = Mall.family(goodsId);
        // the product a variant belongs to: group buys, bargains and reviews are kept by product
        String productId = family != null ? family.get("goods_id").getAsString() : goodsId;

        JsonObject info = new JsonObject();
        Data.copy(goods, info, "goods_id", "goods_name", "goods_advword", "goods_price", "goods_marketprice",
                "goods_storage", "goods_salenum");
        String body = "<p>" + Mall.text(goods, "goods_name") + "</p><img src=\"" + Mall.text(goods, "goods_image") + "\"/>";
        info.addProperty("goods_body", body);
        info.addProperty("mobile_body", body);
        JsonArray selected = new JsonArray();
        for (JsonElement value : Mall.specValues(goodsId)) {
            JsonObject spec = new JsonObject();
            spec.add("spec_v", value);
            selected.add(spec);
        }
        info.add("goods_spec", selected);
        if (family != null)
            info.add("spec_name", family.get("spec_name"));
        addPintuan(info, productId);
        addBargain(info, call.param("bargain_id"), productId, member);

        JsonObject result = new JsonObject();
        result.add("goods_info", info);
        JsonObject store = Mall.store(storeId);
        if (store != null) {
            JsonObject storeInfo = new JsonObject();
            storeInfo.add("store_id", store.get("store_id"));
            storeInfo.add("store_name", store.get("store_name"));
            storeInfo.add("store_avatar", store.get("store_avatar"));
            int count = 0;
            for (JsonElement row : Data.table("goods"))
                if (storeId.equals(Mall.text(row.getAsJsonObject(), "store_id")))
                    count++;
            storeInfo.addProperty("goods_count", count);
            result.add("store_info", storeInfo);
        }
        String image = Mall.text(goods, "goods_image");
        result.addProperty("goods_image", image + "," + image.replace(".png", "_2.png"));
        result.addProperty("share_url", "https://api.mall.example/h5/goods_detail.html?goods_id=" + goodsId);
        result.addProperty("is_favorate", member != null && favorite(member, goodsId) != null);
        JsonObject hair = new JsonObject();
        hair.addProperty("content", "免运费");
        result.add("goods_hair_info", hair);

        List<JsonObject> reviews = reviews(productId, 0);
        JsonObject evaluateInfo = new JsonObject();
        evaluateInfo.addProperty("all", reviews.size());
        evaluateInfo.addProperty("good", reviews(productId, 1).size());
        evaluateInfo.addProperty("normal", reviews(productId, 2).size());
        evaluateInfo.addProperty("bad", reviews(productId, 3).size());
        result.add("goods_evaluate_info", evaluateInfo);
        JsonArray evalList = new JsonArray();
        for (int i = 0; i < reviews.size() && i < 3; i++)
            evalList.add(reviews.get(i));
        result.add("goods_eval_list", evalList);

        JsonArray specList = new JsonArray();
        if (family != null)
            for (JsonElement sku : family.getAsJsonArray("skus")) {
                JsonObject entry = new JsonObject();
                entry.add("spec", sku.getAsJsonObject().get("spec"));
                entry.add("goods_id", sku.getAsJsonObject().get("goods_id"));
                specList.add(entry);
            }
        result.add("spec_list", specList);

        JsonObject video = goods.getAsJsonObject("video");
        if (video != null) {
            result.add("video_info", Data.copy(video, new JsonObject(), "id", "video_url", "video_cover"));
            JsonArray bound = new JsonArray();
            for (JsonElement id : video.getAsJsonArray("goods"))
                bound.add(Data.copy(Mall.goods(id.getAsString()), new JsonObject(),
                        "goods_id", "store_id", "goods_name", "goods_price", "goods_image"));
            result.add("video_bind_goods", bound);
        }

        // always a list, as the pages read it (the group-buy page takes its size)
        result.add("voucher", VoucherArea.templates(storeId));
        return Reply.mall("ok", result);
    }

    /** The group buy of the product, with its open groups. */
    private static void addPintuan(JsonObject info, String productId) {
        JsonObject pintuan = Data.find("pintuan", "pintuan_goods_id", productId);
        if (pintuan == null)
            return;
        String pintuanId = pintuan.get("pintuan_id").getAsString();
        info.addProperty("pintuan_id", pintuanId);
        info.addProperty("pintuan_type", "1");
        info.add("pintuan_title", pintuan.get("pintuan_name"));
        info.add("pintuan_price", pintuan.get("y_goods_price"));
        int days = pintuan.has("pintuan_days") ? pintuan.get("pintuan_days").getAsInt() : 1;
        info.addProperty("pintuan_end_time", String.valueOf(Mall.now() + days * 86400L));
        info.add("yipin", pintuan.get("yipin"));
        JsonArray groups = BuyArea.openGroups(pintuanId);
        info.addProperty("pintuangroup_count", groups.size());
        info.add("pintuangroup_list", groups);
    }

    /** The bargain the page was opened for, and the member's bargain order of it. */
    private static void addBargain(JsonObject info, String bargainId, String productId, JsonObject member) {
        JsonObject bargain = Data.find("bargain", "bargain_id", bargainId);
        if (bargain == null || !productId.equals(Mall.text(bargain, "bargain_goods_id")))
            return;
        JsonObject bargainInfo = new JsonObject();
        Data.copy(bargain, bargainInfo, "bargain_name", "bargain_goods_name", "bargain_goods_price",
                "bargain_floorprice");
        bargainInfo.addProperty("bargain_endtime", String.valueOf(BargainArea.endTime(bargain)));
        info.add("bargain_info", bargainInfo);
        JsonObject order = member == null ? null : BargainArea.latestOrder(bargainId, member);
        if (order != null) {
            JsonObject orderInfo = new JsonObject();
            orderInfo.addProperty("bargainorder_id", order.get("bargainorder_id").getAsString());
            orderInfo.addProperty("bargainorder_state", order.get("bargainorder_state").getAsString());
            orderInfo.addProperty("bargain_id", bargainId);
            info.add("bargainorder_info", orderInfo);
        }
    }

    /** Reviews of the product by type (0 all, 1 good: 4-5 stars, 2 middle: 3, 3 bad: 1-2), newest first. */
    private static List<JsonObject> reviews(String productId, int type) {
        List<JsonObject> reviews = new ArrayList<>();
        for (JsonElement row : Data.table("goods_evaluate")) {
            JsonObject review = row.getAsJsonObject();
            if (!productId.equals(Mall.text(review, "geval_goodsid")))
                continue;
            int scores = review.get("geval_scores").getAsInt();
            if (type == 0 || (type == 1 && scores >= 4) || (type == 2 && scores == 3) || (type == 3 && scores <= 2))
                reviews.add(review);
        }
        reviews.sort((a, b) -> Long.compare(b.get("geval_addtime").getAsLong(), a.get("geval_addtime").getAsLong()));
        return reviews;
    }

    private JsonElement evaluate(Call call) {
        String goodsId = call.param("goods_id");
        JsonObject family = goodsId == null ? null : Mall.family(goodsId);
        String productId = family != null ? family.get("goods_id").getAsString() : goodsId;
        int type = Data.number(call.param("type"), 0);
        int page = Data.number(call.param("page"), 1);
        List<JsonObject> reviews = productId == null ? new ArrayList<>() : reviews(productId, type);
        return Reply.mall("ok", Mall.page("goods_eval_list", reviews, page, EVALUATE_PAGE_SIZE));
    }

    private JsonElement addBrowse(Call call) {
        JsonObject member = Mall.member(call);
        String goodsId = call.param("gid");
        if (member == null)
            return Reply.mallFail(11001, "请登录");
        if (goodsId == null || Mall.goods(goodsId) == null)
            return Reply.mallFail(10001, "商品不存在");
        JsonArray browse = Data.table("browse");
        for (int i = browse.size() - 1; i >= 0; i--) {
            JsonObject row = browse.get(i).getAsJsonObject();
            if (Mall.memberId(member).equals(Mall.text(row, "member_id")) && goodsId.equals(Mall.text(row, "goods_id")))
                browse.remove(i);
        }
        JsonObject row = new JsonObject();
        row.addProperty("member_id", Mall.memberId(member));
        row.addProperty("goods_id", goodsId);
        row.addProperty("browsetime", Mall.now());
        browse.add(row);
        return Reply.mall("ok", null);
    }

    private JsonElement addFavorite(Call call) {
        JsonObject member = Mall.member(call);
        String goodsId = call.param("goods_id");
        if (member == null)
            return Reply.mallFail(11001, "请登录");
        JsonObject goods = goodsId == null ? null : Mall.goods(goodsId);
        if (goods == null)
            return Reply.mallFail(10001, "商品不存在");
        if (favorite(member, goodsId) != null)
            return Reply.mallFail(10001, "您已经收藏了该商品");
        JsonObject row = new JsonObject();
        row.addProperty("member_id", Mall.memberId(member));
        row.addProperty("fav_id", goodsId);
        row.addProperty("fav_type", "goods");
        row.add("store_id", goods.get("store_id"));
        row.addProperty("fav_time", Mall.now());
        Data.table("favorites").add(row);
        return Reply.mall("收藏成功", null);
    }

    private static JsonObject favorite(JsonObject member, String goodsId) {
        for (JsonObject fav : Mall.mine("favorites", member)) {
            if ("goods".equals(Mall.text(fav, "fav_type")) && goodsId.equals(Mall.text(fav, "fav_id")))
                return fav;
        }
        return null;
    }
}
