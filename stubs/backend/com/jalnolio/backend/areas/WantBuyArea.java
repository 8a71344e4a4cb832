package com.jalnolio.backend.areas;

import static com.jalnolio.backend.Data.text;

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
 * Want-buy (zhongcao) feed of store dynamics, mall reply shape: the member's feed, one store's
 * dynamics, following a store, hiding a dynamic from one's feed and liking it. Tables:
 * wantbuy_dynamics (id, store, text, images or a video, goods), wantbuy_fabulous (likes),
 * wantbuy_follows (member_id, store_id), wantbuy_shields (member_id, wantbuy_id).
 * Wantbuylist/list of api.ticketapp.example is another screen's call, hence the host.
 */
public final class WantBuyArea implements Routes.Area {

    @Override
    public void register(Routes routes) {
        routes.on("api.shop.example", "Wantbuylist/list", call -> feed(call, null));
        routes.on("api.shop.example", "Wantbuylist/storeDynamic", call -> feed(call, call.param("store_id")));
        routes.on("Wantbuy/follow", this::follow);
        routes.on("Wantbuy/shield", this::shield);
        routes.on("Wantbuy/fabulous", this::fabulous);
    }

    /** The first row of table whose two fields have these values, else null. */
    private static JsonObject pair(String table, String field1, String value1, String field2, String value2) {
        for (JsonElement e : Data.table(table))
            if (text(e.getAsJsonObject(), field1).equals(value1) && text(e.getAsJsonObject(), field2).equals(value2))
                return e.getAsJsonObject();
        return null;
    }

    /** A row of these two fields, e.g. a member's like of a dynamic. */
    private static JsonObject row(String field1, String value1, String field2, String value2) {
        JsonObject row = new JsonObject();
        row.addProperty(field1, value1);
        row.addProperty(field2, value2);
        return row;
    }

    /**
     * Dynamics, latest first, of one store (storeId) or of all stores, less those the member hid,
     * with fabulous_num, is_fabulous and is_follow for the member.
     */
    private JsonElement feed(Call call, String storeId) {
        JsonObject member = Mall.member(call);
        String memberId = member == null ? "" : Mall.memberId(member);
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : Data.table("wantbuy_dynamics")) {
            JsonObject dynamic = e.getAsJsonObject();
            if (storeId != null && !text(dynamic, "store_id").equals(storeId))
                continue;
            if (pair("wantbuy_shields", "member_id", memberId, "wantbuy_id", text(dynamic, "id")) != null)
                continue;
            int likes = 0;
            for (JsonElement like : Data.table("wantbuy_fabulous"))
                if (text(like.getAsJsonObject(), "wantbuy_id").equals(text(dynamic, "id")))
                    likes++;
            JsonObject item = dynamic.deepCopy();
            item.addProperty("fabulous_num", String.valueOf(likes));
            item.addProperty("is_fabulous", pair("wantbuy_fabulous", "member_id", memberId, "wantbuy_id", text(dynamic, "id")) != null ? 1 : 0);
            item.addProperty("is_follow", pair("wantbuy_follows", "member_id", memberId, "store_id", text(dynamic, "store_id")) != null ? 1 : 0);
            found.add(item);
        }
        found.sort((a, b) -> text(b, "create_time").compareTo(text(a, "create_time")));
        JsonArray list = new JsonArray();
        for (JsonObject item : Data.page(found, Data.number(call.param("page"), 1), Data.number(call.param("page_size"), 20)))
            list.add(item);
        return Reply.mall("ok", Reply.list(list));
    }

    /** Follows store_id, or stops following it when the member does. */
    private JsonElement follow(Call call) {
        JsonObject member = Mall.member(call);
        if (member == null)
            return Reply.mallFail(11001, "请登录");
        String storeId = call.param("store_id");
        if (storeId == null || Data.find("wantbuy_dynamics", "store_id", storeId) == null)
            return Reply.mallFail(10001, "店铺不存在");
        boolean added = Data.toggle("wantbuy_follows", row("member_id", Mall.memberId(member), "store_id", storeId));
        return Reply.mall(added ? "关注成功" : "已取消关注", null);
    }

    /** Hides the dynamic wantbuy_id from the member's lists. */
    private JsonElement shield(Call call) {
        JsonObject member = Mall.member(call);
        if (member == null)
            return Reply.mallFail(11001, "请登录");
        String id = call.param("wantbuy_id");
        if (id == null || Data.find("wantbuy_dynamics", "id", id) == null)
            return Reply.mallFail(10001, "动态不存在");
        if (pair("wantbuy_shields", "member_id", Mall.memberId(member), "wantbuy_id", id) == null)
            Data.table("wantbuy_shields").add(row("member_id", Mall.memberId(member), "wantbuy_id", id));
        return Reply.mall("屏蔽成功", null);
    }

    /** Likes the dynamic wantbuy_id, or takes the like back. */
    private JsonElement fabulous(Call call) {
        JsonObject member = Mall.member(call);
        if (member == null)
            return Reply.mallFail(11001, "请登录");
        String id = call.param("wantbuy_id");
        if (id == null || Data.find("wantbuy_dynamics", "id", id) == null)
            return Reply.mallFail(10001, "动态不存在");
        boolean added = Data.toggle("wantbuy_fabulous", row("member_id", Mall.memberId(member), "wantbuy_id", id));
        return Reply.mall(added ? "点赞成功" : "已取消点赞", null);
    }
}
