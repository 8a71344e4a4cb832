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
import java.util.List;

/**
 * Mine tab: the member's profile and counters (Member/index) and its edits, identity check,
 * WeChat binding, favourites (table "favorites": fav_type goods / store), browsing history
 * ("browse"), messages ("member_messages", "notices"), the service contacts, guard-star records
 * ("defend_star_records"), the order list in the shape of MyOrderBean, and logistics of shipped orders.
 */
public final class MineArea implements Routes.Area {

    static final String SITE_TEL = "400-800-8888";

    @Override
    public void register(Routes routes) {
        routes.on("Member/index", this::index);
        routes.on("Member/edit_information", this::editInformation);
        routes.on("Member/edit_memberavatar", this::editAvatar);
        routes.on("Login/bind", this::bindWeChat);
        routes.on("member_auth/image_upload", this::authImage);
        routes.on("member_auth/index", this::auth);
        routes.on("Memberfavorites/favorites_list", this::goodsFavorites);
        routes.on("Memberfavorites/favorites_del", this::goodsFavoriteDelete);
        routes.on("memberfavoritesstore/favorites_list", this::storeFavorites);
        routes.on("Membergoodsbrowse/browse_list", this::browseList);
        routes.on("Membergoodsbrowse/browse_clearall", this::browseClear);
        routes.on("Member_message/get_list", this::memberMessages);
        routes.on("api.streamhub.example", "find/message_list", this::messageCentre);
        routes.on("api.app.example", "user/message_center", call -> notices(call, "official"));
        routes.on("api.app.example", "find/msg_list", call -> notices(call, "notice"));
        routes.on("api.streamhub.example", "user/service", this::service);
        routes.on("api/defend/star/record", this::starRecords);
        // the mine tab's screen asks on this host; the stores' order lists and order tracking are others
        routes.on("api.shopapp.example", "Memberorder/order_list", this::orderList);
        routes.on("Express/express_info", this::expressList);
        routes.on("Express/expressDetail", this::expressDetail);
    }

    private static String text(JsonObject row, String field, String otherwise) {
        String value = Mall.text(row, field);
        return value == null ? otherwise : value;
    }

    private JsonElement index(Call call) {
        JsonObject member = Mall.member(call);
        if (member == null)
            return Reply.mallFail(11001, "请登录");
        JsonObject info = new JsonObject();
        Data.copy(member, info, "member_id", "member_name", "member_nickname", "member_avatar", "member_mobile",
                "member_birthday");
        info.addProperty("member_mobilebind", text(member, "member_mobile", "").isEmpty() ? "0" : "1");
        info.addProperty("member_auth_state", text(member, "member_auth_state", "0"));
        info.addProperty("member_wxopenid", text(member, "openid", ""));
        if (member.has("wx_nickname")) {
            JsonObject wx = new JsonObject();
            wx.add("nickname", member.get("wx_nickname"));
            info.add("member_wxinfo_info", wx);
        }
        info.addProperty("member_points", text(member, "member_points", "0"));
        info.addProperty("member_signin_days_series", text(member, "member_signin_days_series", "0"));
        info.addProperty("level", text(member, "level", "1"));
        info.addProperty("available_rc_balance", text(member, "available_rc_balance", "0.00"));
        info.addProperty("voucher_count", String.valueOf(Mall.mine("vouchers", member).size()));
        int goods = 0, stores = 0;
        for (JsonObject row : Mall.mine("favorites", member))
            if ("store".equals(Mall.text(row, "fav_type")))
                stores++;
            else
                goods++;
        info.addProperty("collect_total", String.valueOf(goods));
        info.addProperty("focus_total", String.valueOf(stores));
        info.addProperty("foot_total", String.valueOf(Mall.mine("browse", member).size()));
        int[] counts = new int[5];
        for (JsonObject order : Mall.mine("orders", member)) {
            int state = OrderArea.state(order);
            if (state == 40 && order.has("evaluation_state"))
                continue;
            if (state >= 10 && state <= 40)
                counts[state / 10 - 1]++;
        }
        for (JsonObject row : Mall.mine("refunds", member))
            if ("1".equals(Mall.text(row, "refund_state")))
                counts[4]++;
        info.addProperty("order_nopay_count", counts[0]);
        info.addProperty("order_noship_count", counts[1]);
        info.addProperty("order_noreceipt_count", counts[2]);
        info.addProperty("order_noeval_count", counts[3]);
        info.addProperty("order_refund_count", counts[4]);
        info.addProperty("site_tel", SITE_TEL);
        JsonObject result = new JsonObject();
        result.add("member_info", info);
        return Reply.mall("ok", result);
    }

    /** member_birthday comes as yyyyMMdd (empty: unchanged) and is kept as seconds. */
    private JsonElement editInformation(Call call) throws ParseException {
        JsonObject member = Mall.member(call);
        if (member == null)
            return Reply.mallFail(11001, "请登录");
        String nickname = call.param("member_nickname");
        if (nickname == null || nickname.trim().isEmpty())
            return Reply.mallFail(10001, "请输入昵称");
        String birthday = call.param("member_birthday");
        if (birthday != null && !birthday.isEmpty()) {
            if (!birthday.matches("\\d{8}"))
                return Reply.mallFail(10001, "生日格式不正确");
            member.addProperty("member_birthday", String.valueOf(
                    new SimpleDateFormat("yyyyMMdd").parse(birthday).getTime() / 1000));
        }
        member.addProperty("member_nickname", nickname.trim());
        return Reply.mall("保存成功", null);
    }

    private JsonElement editAvatar(Call call) {
        JsonObject member = Mall.member(call);
        if (member == null)
            return Reply.mallFail(11001, "请登录");
        if (call.file("memberavatar") == null)
            return Reply.mallFail(10001, "请选择头像");
        String url = "https://img.shop.example/avatar/" + Mall.memberId(member) + "_" + Mall.now() + ".png";
        member.addProperty("member_avatar", url);
        JsonObject result = new JsonObject();
        result.addProperty("member_avatar", url);
        return Reply.mall("头像修改成功", result);
    }

    /** Binds a WeChat openid to the account named by username + password. */
    private JsonElement bindWeChat(Call call) {
        JsonObject user = Data.find("users", "member_name", call.param("username"));
        if (user == null || !Mall.text(user, "password").equals(call.param("password")))
            return Reply.mallFail(10001, "账号或密码错误");
        String openid = call.param("openid");
        if (openid == null || openid.isEmpty())
            return Reply.mallFail(10001, "微信授权信息有误");
        JsonObject other = Data.find("users", "openid", openid);
        if (other != null && other != user)
            return Reply.mallFail(10001, "该微信已绑定其他账号");
        user.addProperty("openid", openid);
        user.addProperty("wx_nickname", text(call, "nickname"));
        return Reply.mall("绑定成功", null);
    }

    private static String text(Call call, String name) {
        String value = call.param(name);
        return value == null ? "" : value;
    }

    /**
     * The file is sent under the name given in "id" (member_idcard_image1..3); it is kept under that
     * name and its address comes back as file_path.
     */
    private JsonElement authImage(Call call) {
        JsonObject member = Mall.member(call);
        if (member == null)
            return Reply.mallFail(11001, "请登录");
        String field = call.param("id");
        if (field == null || call.file(field) == null)
            return Reply.mallFail(10001, "请选择图片");
        String path = "https://img.shop.example/auth/" + Mall.memberId(member) + "_" + field + ".png";
        member.addProperty(field, path);
        JsonObject result = new JsonObject();
        result.addProperty("file_path", path);
        return Reply.mall("上传成功", result);
    }

    /** Hands in the identity check: the state becomes 1 (under review). */
    private JsonElement auth(Call call) {
        JsonObject member = Mall.member(call);
        if (member == null)
            return Reply.mallFail(11001, "请登录");
        String name = call.param("member_truename");
        String idcard = call.param("member_idcard");
        if (name == null || name.trim().isEmpty())
            return Reply.mallFail(10001, "请输入真实姓名");
        if (idcard == null || !idcard.matches("\\d{17}[\\dXx]"))
            return Reply.mallFail(10001, "身份证号码格式不正确");
        for (String image : new String[]{"member_idcard_image1", "member_idcard_image2", "member_idcard_image3"})
            if (call.param(image) == null || call.param(image).isEmpty())
                return Reply.mallFail(10001, "请上传身份证照片");
        if ("1".equals(Mall.text(member, "member_auth_state")) || "3".equals(Mall.text(member, "member_auth_state")))
            return Reply.mallFail(10001, "请勿重复提交");
        member.addProperty("member_truename", name.trim());
        member.addProperty("member_idcard", idcard);
        member.addProperty("member_auth_state", "1");
        return Reply.mall("提交成功，请等待审核", null);
    }

    private List<JsonObject> favorites(JsonObject member, String type) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : Mall.mine("favorites", member))
            if (type.equals(text(row, "fav_type", "goods")))
                rows.add(row);
        rows.sort((a, b) -> Long.compare(b.get("fav_time").getAsLong(), a.get("fav_time").getAsLong()));
        return rows;
    }

    private static int collectors(String type, String id) {
        int n = 0;
        for (JsonElement row : Data.table("favorites"))
            if (type.equals(text(row.getAsJsonObject(), "fav_type", "goods")) && id.equals(Mall.text(row.getAsJsonObject(), "fav_id")))
                n++;
        return n;
    }

    private JsonElement goodsFavorites(Call call) {
        JsonObject member = Mall.member(call);
        if (member == null)
            return Reply.mallFail(11001, "请登录");
        JsonArray list = new JsonArray();
        for (JsonObject row : LifeArea.page(favorites(member, "goods"), call)) {
            JsonObject goods = Mall.goods(Mall.text(row, "fav_id"));
            if (goods == null)
                continue;
            JsonObject item = new JsonObject();
            item.addProperty("goods_id", goods.get("goods_id").getAsInt());
            item.add("goods_name", goods.get("goods_name"));
            item.add("goods_price", goods.get("goods_price"));
            item.addProperty("goods_collect", String.valueOf(collectors("goods", Mall.text(row, "fav_id"))));
            item.add("goods_image_url", goods.get("goods_image"));
            list.add(item);
        }
        JsonObject result = new JsonObject();
        result.add("favorites_list", list);
        return Reply.mall("ok", result);
    }

    private JsonElement goodsFavoriteDelete(Call call) {
        JsonObject member = Mall.member(call);
        if (member == null)
            return Reply.mallFail(11001, "请登录");
        String goodsId = call.param("goods_id");
        JsonArray table = Data.table("favorites");
        for (int i = table.size() - 1; i >= 0; i--) {
            JsonObject row = table.get(i).getAsJsonObject();
            if (Mall.memberId(member).equals(Mall.text(row, "member_id")) && "goods".equals(text(row, "fav_type", "goods"))
                    && Mall.text(row, "fav_id").equals(goodsId)) {
                table.remove(i);
                return Reply.mall("取消收藏成功", null);
            }
        }
        return Reply.mallFail(10001, "收藏不存在");
    }

    private JsonElement storeFavorites(Call call) {
        JsonObject member = Mall.member(call);
        if (member == null)
            return Reply.mallFail(11001, "请登录");
        JsonArray list = new JsonArray();
        for (JsonObject row : LifeArea.page(favorites(member, "store"), call)) {
            String storeId = Mall.text(row, "fav_id");
            JsonObject store = Mall.store(storeId);
            if (store == null)
                continue;
            int goods = 0;
            for (JsonElement g : Data.table("goods"))
                if (storeId.equals(Mall.text(g.getAsJsonObject(), "store_id")))
                    goods++;
            JsonObject item = new JsonObject();
            item.addProperty("store_id", storeId);
            item.add("store_name", store.get("store_name"));
            item.add("store_avatar_url", store.get("store_avatar"));
            item.addProperty("goods_count", String.valueOf(goods));
            list.add(item);
        }
        JsonObject result = new JsonObject();
        result.add("favorites_list", list);
        return Reply.mall("ok", result);
    }

    /** Newest first; "date" (yyyy-MM-dd) keeps that day's views only. */
    private JsonElement browseList(Call call) {
        JsonObject member = Mall.member(call);
        if (member == null)
            return Reply.mallFail(11001, "请登录");
        String day = call.param("date");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject view : Mall.mine("browse", member)) {
            if (day == null || day.isEmpty() || "null".equals(day)
                    || day.equals(Data.date(view.get("browsetime").getAsLong(), "yyyy-MM-dd")))
                rows.add(view);
        }
        rows.sort((a, b) -> Long.compare(b.get("browsetime").getAsLong(), a.get("browsetime").getAsLong()));
        JsonArray list = new JsonArray();
        for (JsonObject row : LifeArea.page(rows, call)) {
            JsonObject goods = Mall.goods(Mall.text(row, "goods_id"));
            if (goods == null)
                continue;
            JsonObject item = new JsonObject();
            item.addProperty("goods_id", Mall.text(goods, "goods_id"));
            item.add("goods_name", goods.get("goods_name"));
            item.add("goods_image_url", goods.get("goods_image"));
            item.add("goods_marketprice", goods.get("goods_marketprice"));
            item.add("goods_promotion_price", goods.get("goods_promotion_price"));
            item.addProperty("browsetime", Data.date(row.get("browsetime").getAsLong(), "yyyy-MM-dd"));
            list.add(item);
        }
        JsonObject result = new JsonObject();
        result.add("goodsbrowse_list", list);
        return Reply.mall("ok", result);
    }

    private JsonElement browseClear(Call call) {
        JsonObject member = Mall.member(call);
        if (member == null)
            return Reply.mallFail(11001, "请登录");
        JsonArray table = Data.table("browse");
        for (int i = table.size() - 1; i >= 0; i--)
            if (Mall.memberId(member).equals(Mall.text(table.get(i).getAsJsonObject(), "member_id")))
                table.remove(i);
        return Reply.mall("清空成功", null);
    }

    /** The member's own messages and those for everyone (to_member_id 0), newest first. */
    private JsonElement memberMessages(Call call) {
        JsonObject member = Mall.member(call);
        if (member == null)
            return Reply.mallFail(11001, "请登录");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : Data.rows("member_messages")) {
            String to = Mall.text(row, "to_member_id");
            if ("0".equals(to) || Mall.memberId(member).equals(to))
                rows.add(row);
        }
        rows.sort((a, b) -> Long.compare(b.get("message_time").getAsLong(), a.get("message_time").getAsLong()));
        JsonArray list = new JsonArray();
        for (JsonObject row : LifeArea.page(rows, call)) {
            JsonObject item = new JsonObject();
            item.add("message_body", row.get("message_body"));
            item.addProperty("message_time", Mall.text(row, "message_time"));
            list.add(item);
        }
        JsonObject result = new JsonObject();
        result.add("notice_list", list);
        return Reply.mall("ok", result);
    }

    /** The message centre's summary: the newest notice of each kind. */
    private JsonElement messageCentre(Call call) {
        JsonObject data = new JsonObject();
        for (JsonObject row : Data.rows("notices"))
            data.add(Mall.text(row, "type"), row.get("msg"));
        return Reply.c200("ok", data);
    }

    private JsonElement notices(Call call, String type) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : Data.rows("notices"))
            if (type.equals(Mall.text(row, "type")))
                rows.add(row);
        rows.sort((a, b) -> Long.compare(Long.parseLong(Mall.text(b, "create_time")), Long.parseLong(Mall.text(a, "create_time"))));
        JsonArray data = new JsonArray();
        for (JsonObject row : LifeArea.page(rows, call)) {
            JsonObject item = row.deepCopy();
            item.remove("type");
            item.addProperty("create_time", Data.date(Long.parseLong(Mall.text(row, "create_time")), "yyyy-MM-dd HH:mm"));
            item.addProperty("push_time", Data.date(Long.parseLong(Mall.text(row, "push_time")), "yyyy-MM-dd HH:mm"));
            data.add(item);
        }
        return Reply.c200("ok", data);
    }

    private JsonElement service(Call call) {
        JsonObject data = new JsonObject();
        data.addProperty("qq", "800088888");
        data.addProperty("service_time", "周一至周日 9:00-21:00");
        data.addProperty("email", "service@shop.example");
        data.addProperty("tel", SITE_TEL);
        data.addProperty("weixin", "shop_kefu");
        data.addProperty("weixin_img", "https://img.shop.example/kefu/weixin.png");
        return Reply.c200("ok", data);
    }

    /** type -1 all, 1 received, 0 spent; newest first. */
    private JsonElement starRecords(Call call) {
        JsonObject user = call.user();
        if (user == null)
            return Reply.liveFail(429, "请先登录");
        String type = call.param("type");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject record : Mall.mine("defend_star_records", user)) {
            if (type == null || "-1".equals(type) || type.equals(Mall.text(record, "type")))
                rows.add(record);
        }
        rows.sort((a, b) -> Long.compare(b.get("created_at").getAsLong(), a.get("created_at").getAsLong()));
        JsonArray list = new JsonArray();
        for (JsonObject row : LifeArea.page(rows, call)) {
            JsonObject item = new JsonObject();
            item.add("type_text", row.get("type_text"));
            item.addProperty("num", ("0".equals(Mall.text(row, "type")) ? "-" : "+") + Mall.text(row, "num"));
            item.addProperty("created_at", Data.date(row.get("created_at").getAsLong(), "yyyy-MM-dd HH:mm"));
            list.add(item);
        }
        return Reply.live("ok", Reply.list(list));
    }

    /** The member's orders in the {code:200, data:{count, lists}} shape, newest first, "p" pages. */
    private JsonElement orderList(Call call) {
        JsonObject member = Mall.member(call);
        if (member == null)
            return Reply.c200Fail(11001, "请登录");
        List<JsonObject> rows = Mall.mine("orders", member);
        rows.sort((a, b) -> Long.compare(b.get("add_time").getAsLong(), a.get("add_time").getAsLong()));
        JsonArray lists = new JsonArray();
        for (JsonObject order : LifeArea.page(rows, call)) {
            JsonObject item = new JsonObject();
            item.add("order_id", order.get("order_id"));
            item.add("order_sn", order.get("order_sn"));
            item.add("order_amount", order.get("order_amount"));
            item.add("order_status", order.get("order_state"));
            item.addProperty("shipping_status", OrderArea.state(order) >= 30 ? 1 : 0);
            item.addProperty("order_prom_type", order.has("pintuan_id") ? "pintuan" : "");
            JsonArray goodsList = new JsonArray();
            for (JsonElement line : order.getAsJsonArray("goods_list")) {
                JsonObject goods = new JsonObject();
                goods.add("goods_id", line.getAsJsonObject().get("goods_id"));
                goods.add("goods_name", line.getAsJsonObject().get("goods_name"));
                goods.add("goods_num", line.getAsJsonObject().get("goods_num"));
                goods.add("goods_price", line.getAsJsonObject().get("goods_price"));
                goods.add("original_img", line.getAsJsonObject().get("image_url"));
                goodsList.add(goods);
            }
            item.add("goods_list", goodsList);
            lists.add(item);
        }
        JsonObject data = new JsonObject();
        data.addProperty("count", rows.size());
        data.add("lists", lists);
        return Reply.c200("ok", data);
    }

    private static List<JsonObject> shipped(JsonObject member) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : Mall.mine("orders", member))
            if (row.has("shipping_code"))
                rows.add(row);
        rows.sort((a, b) -> Long.compare(b.get("shipping_time").getAsLong(), a.get("shipping_time").getAsLong()));
        return rows;
    }

    /** One logistics message per shipped order (id = order id). */
    private JsonElement expressList(Call call) {
        JsonObject member = Mall.member(call);
        if (member == null)
            return Reply.mallFail(11001, "请登录");
        JsonArray list = new JsonArray();
        for (JsonObject order : LifeArea.page(shipped(member), call)) {
            JsonObject item = new JsonObject();
            item.add("id", order.get("order_id"));
            item.addProperty("title", OrderArea.state(order) == 40 ? "订单已签收" : "订单已发货");
            item.add("store_id", order.get("store_id"));
            item.add("store_name", order.get("store_name"));
            item.addProperty("create_time", OrderArea.time(order, "shipping_time"));
            JsonArray goodsInfo = new JsonArray();
            for (JsonElement line : order.getAsJsonArray("goods_list")) {
                JsonObject goods = new JsonObject();
                goods.add("goods_name", line.getAsJsonObject().get("goods_name"));
                goods.add("goods_image", line.getAsJsonObject().get("image_url"));
                goodsInfo.add(goods);
            }
            item.add("goods_info", goodsInfo);
            list.add(item);
        }
        return Reply.mall("ok", Reply.list(list));
    }

    /** The waybill of a shipped order ("id"): courier, number and its stations, newest first, paged. */
    private JsonElement expressDetail(Call call) {
        JsonObject member = Mall.member(call);
        if (member == null)
            return Reply.mallFail(11001, "请登录");
        JsonObject order = OrderArea.order(member, call.param("id"));
        if (order == null || !order.has("shipping_code"))
            return Reply.mallFail(10001, "暂无物流信息");
        JsonObject express = Data.find("express", "express_id", Mall.text(order, "express_id"));
        long shipped = order.get("shipping_time").getAsLong();
        List<JsonObject> stations = new ArrayList<>();
        String[] steps = {"商家已发货，快件已揽收", "快件已到达转运中心", "快件正在派送中", "快件已签收"};
        int done = OrderArea.state(order) == 40 ? steps.length : steps.length - 1;
        for (int i = done - 1; i >= 0; i--) {
            JsonObject station = new JsonObject();
            station.addProperty("acceptTime", Data.date(shipped + i * 12 * 3600L, "yyyy-MM-dd HH:mm:ss"));
            station.addProperty("acceptStation", steps[i]);
            stations.add(station);
        }
        JsonObject data = new JsonObject();
        data.add("store_logo", Mall.store(Mall.text(order, "store_id")).get("store_avatar"));
        data.add("shipper_code", express.get("express_name"));
        data.add("express_code", order.get("shipping_code"));
        JsonArray page = new JsonArray();
        LifeArea.page(stations, call).forEach(page::add);
        data.add("express_data", page);
        JsonObject result = new JsonObject();
        result.add("data", data);
        return Reply.mall("ok", result);
    }
}
