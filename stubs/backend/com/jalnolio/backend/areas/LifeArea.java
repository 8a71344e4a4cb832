package com.jalnolio.backend.areas;

import static com.jalnolio.backend.Data.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jalnolio.backend.Call;
import com.jalnolio.backend.Data;
import com.jalnolio.backend.Reply;
import com.jalnolio.backend.Routes;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Life services: the member's fuel cards, fuel-card top-up (direct and monthly packages) and
 * card claims, phone top-up, video VIP offers, and the orders of all of them (list by status,
 * detail, cancel, delete). Replies are {code:200,message,data} except the order filter
 * ({code:1,str,data}).
 * <p>
 * Tables: life_fuelcards (member_id → cards), life_accounts (points), life_coupons (count shown
 * per kind: class_type 1 fuel package, 2 fuel direct, 3 phone package, 4 phone one-off),
 * life_orders (kind oil / receive / phone / video / wz; status 0 待支付, 1 进行中, 2 已完成,
 * 3 已退订, 4 已取消: only 0 can be cancelled, only 2-4 deleted), life_video (offers).
 * Claim addresses come from the mall's "addresses" table.
 */
public final class LifeArea implements Routes.Area {

    /** Fuel amounts of the top-up grids: list price, and the ids of the Sinopec / PetroChina items. */
    private static final int[] OIL_PRICES = {100, 200, 500, 1000};

    @Override
    public void register(Routes routes) {
        routes.on("api.appserver.example", "Member/index", this::memberIndex);
        routes.on("api.oilcard.example", "Member/index", this::memberIndex);
        routes.on("user/add_fuelcard", this::addFuelcard);
        routes.on("user/del_fuelcard", this::delFuelcard);
        routes.on("index/oil", this::oilStraight);
        routes.on("index/oil_meal", this::oilMeal);
        routes.on("index/oil_receive", this::oilReceive);

        routes.on("user/fuelcard_order", call -> orders(call, "oil"));
        routes.on("user/oil_receive", call -> orders(call, "receive"));
        routes.on("user/phone_order", call -> orders(call, "phone"));
        routes.on("user/video_order", call -> orders(call, "video"));
        routes.on("user/receive_details", call -> oilDetail(call, "receive"));
        routes.on("user/fuelcard_details", call -> oilDetail(call, "oil"));
        routes.on("user/phone_details", this::phoneDetail);
        routes.on("order/cancel_order", this::cancel);
        routes.on("order/delete_order", this::delete);

        routes.on("index/telquery", this::telQuery);
        routes.on("index/phone_team", this::phoneList);
        routes.on("index/phone", this::phoneList);

        routes.on("fuli/video_vip", this::videoVip);
        routes.on("fuli/video_detail", this::videoDetail);
        routes.on("api.app.example", "user/integral", this::integral);
        routes.on("user/order_cond", this::orderCond);
    }

    // ---------------------------------------------------------------- fuel cards

    private JsonElement memberIndex(Call call) {
        JsonObject user = call.user();
        if (user == null)
            return Reply.c200Fail(401, "请先登录");
        String memberId = user.get("member_id").getAsString();
        JsonObject data = new JsonObject();
        JsonObject account = Data.find("life_accounts", "member_id", memberId);
        data.addProperty("headimg", account != null ? account.get("headimg").getAsString() : user.get("member_avatar").getAsString());
        data.addProperty("phone", user.get("member_mobile").getAsString());
        data.addProperty("integral", integralOf(memberId));
        data.addProperty("coupon", Integer.toString(rows("life_coupons", memberId).size()));
        data.addProperty("service", "400-800-8888");
        data.addProperty("service_tel", "4008008888");
        data.add("fuelcard", rows("life_fuelcards", memberId));
        return Reply.c200("获取成功", data);
    }

    private JsonElement addFuelcard(Call call) {
        JsonObject user = call.user();
        if (user == null)
            return Reply.c200Fail(401, "请先登录");
        String type = call.param("type");
        String cardno = call.param("cardno");
        String fname = call.param("fname");
        String phone = call.param("phone");
        boolean sinopec = "1".equals(type);
        if (!sinopec && !"2".equals(type))
            return Reply.c200Fail(400, "请选择油卡类型");
        // Sinopec cards have 19 digits starting 100011, PetroChina cards 16 digits starting 9
        if (cardno == null || !(sinopec ? cardno.matches("100011\\d{13}") : cardno.matches("9\\d{15}")))
            return Reply.c200Fail(400, "油卡卡号格式不正确");
        if (fname == null || fname.trim().isEmpty())
            return Reply.c200Fail(400, "请输入持卡人姓名");
        if (phone == null || !phone.matches("1\\d{10}"))
            return Reply.c200Fail(400, "手机格式不正确");
        if (Data.find("life_fuelcards", "cardno", cardno) != null)
            return Reply.c200Fail(400, "该油卡已绑定");
        JsonObject card = new JsonObject();
        card.addProperty("id", Integer.toString(Data.nextId("life_fuelcards", "id")));
        card.addProperty("member_id", user.get("member_id").getAsString());
        card.addProperty("type", sinopec ? 1 : 2);
        card.addProperty("name", sinopec ? "中国石化加油卡" : "中国石油加油卡");
        card.addProperty("fname", fname.trim());
        card.addProperty("cardno", cardno);
        card.addProperty("phone", phone);
        card.addProperty("pic", sinopec ? "https://img.shop.example/oil/sinopec.png" : "https://img.shop.example/oil/petrochina.png");
        card.addProperty("latest_recharg", "0.00");
        card.addProperty("last_recharg", "0.00");
        card.addProperty("accumulation", "0.00");
        card.addProperty("meal_accumulation", "0.00");
        Data.table("life_fuelcards").add(card);
        return Reply.c200("添加成功", null);
    }

    private JsonElement delFuelcard(Call call) {
        JsonObject user = call.user();
        if (user == null)
            return Reply.c200Fail(401, "请先登录");
        JsonObject card = Mall.owned("life_fuelcards", "id", call.param("id"), user);
        if (card == null)
            return Reply.c200Fail(400, "油卡不存在");
        Data.table("life_fuelcards").remove(card);
        return Reply.c200("删除成功", null);
    }

    /** 油卡直充: the amount grid, the member's cards, the coupons usable at gt_money; "uid" names the member of the token. */
    private JsonElement oilStraight(Call call) {
        JsonObject user = uidUser(call);
        if (user == null)
            return Reply.c200Fail(401, "请先登录");
        String memberId = user.get("member_id").getAsString();
        JsonArray oil = new JsonArray();
        for (int i = 0; i < OIL_PRICES.length; i++) {
            JsonObject item = oilItem(i);
            // direct top-up costs 98 % of the amount
            item.addProperty("dis_price", money(OIL_PRICES[i] * 0.98));
            oil.add(item);
        }
        JsonObject data = new JsonObject();
        data.addProperty("coupon", coupons(memberId, 2, number(call.param("gt_money"))));
        data.addProperty("integral", integralOf(memberId));
        data.add("oil", oil);
        data.add("member_oil", memberOil(memberId));
        return Reply.c200("获取成功", data);
    }

    /** 油卡优惠套餐: packages (months, discount in tenths), amounts, cards, coupons and the plan. */
    private JsonElement oilMeal(Call call) {
        JsonObject user = call.user();
        String memberId = user == null ? null : user.get("member_id").getAsString();
        JsonArray meals = new JsonArray();
        int[][] months = {{1, 3, 1}, {2, 6, 1}, {3, 12, 1}, {4, 24, 0}};
        String[] sale = {"9.8", "9.5", "9.2", "9.0"};
        for (int i = 0; i < months.length; i++) {
            JsonObject meal = new JsonObject();
            meal.addProperty("id", Integer.toString(months[i][0]));
            meal.addProperty("num", months[i][1]);
            meal.addProperty("status", months[i][2]);
            meal.addProperty("dis_sale", sale[i]);
            meals.add(meal);
        }
        JsonArray oil = new JsonArray();
        for (int i = 0; i < OIL_PRICES.length; i++)
            oil.add(oilItem(i));
        double total = number(call.param("gt_money"));
        JsonObject data = new JsonObject();
        data.addProperty("coupon", memberId == null ? 0 : coupons(memberId, 1, total));
        data.addProperty("integral", memberId == null ? "0" : integralOf(memberId));
        data.add("oil_meal", meals);
        data.add("oil", oil);
        data.add("member_oil", memberId == null ? new JsonArray() : memberOil(memberId));
        data.add("plan", plan((int) number(call.param("use_num")), total));
        return Reply.c200("获取成功", data);
    }

    /** 领取油卡: the two card kinds with their stock and postage, and the member's addresses. */
    private JsonElement oilReceive(Call call) {
        JsonObject user = call.user();
        if (user == null)
            return Reply.c200Fail(401, "请先登录");
        JsonArray cards = new JsonArray();
        cards.add(receiveCard("1", 1, "120", "https://img.shop.example/oil/sinopec.png"));
        cards.add(receiveCard("2", 2, "80", "https://img.shop.example/oil/petrochina.png"));
        JsonArray address = new JsonArray();
        String memberId = user.get("member_id").getAsString();
        for (JsonElement row : Data.table("addresses")) {
            JsonObject a = row.getAsJsonObject();
            if (!memberId.equals(text(a, "member_id")))
                continue;
            JsonObject item = new JsonObject();
            item.addProperty("id", text(a, "address_id"));
            item.addProperty("name", text(a, "address_realname"));
            item.addProperty("phone", text(a, "address_mob_phone"));
            item.addProperty("province", text(a, "area_info"));
            item.addProperty("city", "");
            item.addProperty("county", "");
            item.addProperty("address", text(a, "address_detail"));
            // the default address first: the screen uses the first one
            if ("1".equals(text(a, "address_is_default"))) {
                JsonArray rest = address;
                address = new JsonArray();
                address.add(item);
                address.addAll(rest);
            } else {
                address.add(item);
            }
        }
        JsonObject data = new JsonObject();
        data.add("fuelcard", cards);
        data.add("address", address);
        return Reply.c200("获取成功", data);
    }

    // ---------------------------------------------------------------- orders

    private JsonElement orders(Call call, String kind) {
        JsonObject user = call.user();
        if (user == null)
            return Reply.c200Fail(401, "请先登录");
        String memberId = user.get("member_id").getAsString();
        int status = (int) number(call.param("status"), -1);
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement row : Data.table("life_orders")) {
            JsonObject o = row.getAsJsonObject();
            if (memberId.equals(text(o, "member_id")) && kind.equals(text(o, "kind"))
                    && (status < 0 || o.get("status").getAsInt() == status))
                found.add(o);
        }
        // newest first
        found.sort((a, b) -> b.get("id").getAsInt() - a.get("id").getAsInt());
        JsonArray list = new JsonArray();
        for (JsonObject o : page(found, call))
            list.add(listItem(o));
        return Reply.c200("获取成功", list);
    }

    private JsonObject listItem(JsonObject o) {
        JsonObject item = new JsonObject();
        item.addProperty("id", o.get("id").getAsInt());
        item.addProperty("status", o.get("status").getAsInt());
        item.addProperty("status_text", statusText(o));
        for (String key : new String[]{"orderno", "order_time", "title", "phone", "price", "money", "yuan_jia",
                "coupon", "num", "total_periods", "pay_type_text"})
            item.addProperty(key, text(o, key));
        return item;
    }

    private JsonElement oilDetail(Call call, String kind) {
        JsonObject o = order(call, kind);
        if (o == null)
            return Reply.c200Fail(400, "订单不存在");
        JsonObject data = listItem(o);
        data.addProperty("type", o.get("type").getAsInt());
        data.addProperty("oid", o.get("oid").getAsInt());
        for (String key : new String[]{"name", "oil_name", "oil_no", "content", "amount", "postage"})
            data.addProperty(key, text(o, key));
        data.add("plan", o.get("plan"));
        return Reply.c200("获取成功", data);
    }

    private JsonElement phoneDetail(Call call) {
        JsonObject o = order(call, "phone");
        if (o == null)
            return Reply.c200Fail(400, "订单不存在");
        JsonObject data = listItem(o);
        data.addProperty("content", text(o, "content"));
        data.add("plan", o.get("plan"));
        return Reply.c200("获取成功", data);
    }

    /** The member's order of this kind named by the "id" parameter. */
    static JsonObject order(Call call, String kind) {
        JsonObject user = call.user();
        if (user == null)
            return null;
        JsonObject o = Mall.owned("life_orders", "id", call.param("id"), user);
        return o != null && kind.equals(text(o, "kind")) ? o : null;
    }

    private JsonElement cancel(Call call) {
        JsonObject user = call.user();
        if (user == null)
            return Reply.c200Fail(401, "请先登录");
        JsonObject o = Mall.owned("life_orders", "id", call.param("id"), user);
        if (o == null)
            return Reply.c200Fail(400, "订单不存在");
        if (o.get("status").getAsInt() != 0)
            return Reply.c200Fail(400, "该订单不能取消");
        o.addProperty("status", 4);
        return Reply.c200("订单已取消", null);
    }

    /** The order lists of the life services and of the tickets delete here; type 7 names a ticket order. */
    private JsonElement delete(Call call) {
        if ("7".equals(call.param("type")))
            return TicketArea.delete(call);
        JsonObject user = call.user();
        if (user == null)
            return Reply.c200Fail(401, "请先登录");
        JsonObject o = Mall.owned("life_orders", "id", call.param("id"), user);
        if (o == null)
            return Reply.c200Fail(400, "订单不存在");
        if (o.get("status").getAsInt() < 2)
            return Reply.c200Fail(400, "该订单不能删除");
        Data.table("life_orders").remove(o);
        return Reply.c200("订单已删除", null);
    }

    static String statusText(JsonObject o) {
        int status = o.get("status").getAsInt();
        String[] texts;
        switch (text(o, "kind")) {
            case "receive":
                texts = new String[]{"待付款", "待发货", "已完成", "已退订", "已取消"};
                break;
            case "wz":
                texts = new String[]{"待支付", "办理中", "已完成", "已退订", "已取消"};
                break;
            default:
                texts = new String[]{"待支付", "充值中", "已完成", "已退订", "已取消"};
        }
        return status >= 0 && status < texts.length ? texts[status] : "";
    }

    // ---------------------------------------------------------------- phone top-up

    private JsonElement telQuery(Call call) {
        String phone = call.param("phone");
        if (phone == null || !phone.matches("1\\d{10}"))
            return Reply.c200Fail(400, "手机号码格式不正确");
        JsonObject data = new JsonObject();
        data.addProperty("phone_query", carrier(phone));
        return Reply.c200("查询成功", data);
    }

    /** Both top-up lists (packages, one-off amounts) with the member's number and coupons. */
    private JsonElement phoneList(Call call) {
        JsonObject user = call.user();
        if (user == null)
            return Reply.c200Fail(401, "请先登录");
        String memberId = user.get("member_id").getAsString();
        String phone = user.get("member_mobile").getAsString();
        boolean packages = call.path.endsWith("phone_team");
        double total = number(call.param("gt_money"));
        JsonArray team = new JsonArray();
        int[] months = {3, 6, 12};
        String[] sale = {"9.8", "9.5", "9.2"};
        for (int i = 0; i < months.length; i++) {
            JsonObject t = new JsonObject();
            t.addProperty("num", months[i]);
            t.addProperty("sale", sale[i]);
            team.add(t);
        }
        JsonArray recharge = new JsonArray();
        for (int price : new int[]{30, 50, 100, 200, 300, 500}) {
            JsonObject r = new JsonObject();
            r.addProperty("price", Integer.toString(price));
            r.addProperty("dis_price", money(price * 0.985));
            recharge.add(r);
        }
        JsonObject data = new JsonObject();
        data.addProperty("phone", phone);
        data.addProperty("phone_query", carrier(phone));
        data.addProperty("coupon", Integer.toString(coupons(memberId, packages ? 3 : 4, total)));
        data.addProperty("integral", integralOf(memberId));
        data.add("phone_team", team);
        data.add("recharge", recharge);
        data.add("plan", packages ? plan((int) number(call.param("use_num")), total) : new JsonArray());
        return Reply.c200("获取成功", data);
    }

    private static String carrier(String phone) {
        String prefix = phone.substring(0, 3);
        if ("130 131 132 145 155 156 166 175 176 185 186".contains(prefix))
            return "中国联通";
        if ("133 149 153 173 177 180 181 189 191 199".contains(prefix))
            return "中国电信";
        return "中国移动";
    }

    // ---------------------------------------------------------------- video VIP

    private JsonElement videoVip(Call call) {
        JsonArray video = new JsonArray();
        JsonArray vip = new JsonArray();
        for (JsonElement row : Data.table("life_video")) {
            JsonObject v = row.getAsJsonObject();
            video.add(videoTile(v));
            JsonObject offer = new JsonObject();
            offer.addProperty("vid", v.get("id").getAsInt());
            offer.addProperty("money", text(v, "money"));
            offer.addProperty("spec_pic", text(v, "background"));
            vip.add(offer);
        }
        JsonObject data = new JsonObject();
        data.add("video", video);
        data.add("video_vip", vip);
        return Reply.c200("获取成功", data);
    }

    private JsonElement videoDetail(Call call) {
        JsonObject v = Data.find("life_video", "id", call.param("id"));
        if (v == null)
            return Reply.c200Fail(400, "该视频会员不存在");
        JsonObject video = new JsonObject();
        for (String key : new String[]{"title", "desc", "pic", "background"})
            video.addProperty(key, text(v, key));
        video.add("label_text", v.get("label_text"));
        JsonObject data = new JsonObject();
        data.add("video", video);
        data.add("spec", v.get("spec"));
        return Reply.c200("获取成功", data);
    }

    private JsonElement integral(Call call) {
        JsonObject user = call.user();
        if (user == null)
            return Reply.c200Fail(401, "请先登录");
        JsonObject reply = Reply.c200("获取成功", null);
        reply.addProperty("data", Integer.parseInt(integralOf(user.get("member_id").getAsString())));
        return reply;
    }

    /** 订单筛选: the "experts" and the periods to filter orders by. */
    private JsonElement orderCond(Call call) {
        JsonArray member = new JsonArray();
        String[][] experts = {{"1", "全部"}, {"2", "油卡"}, {"3", "话费"}, {"4", "视频会员"}};
        for (String[] e : experts) {
            JsonObject m = new JsonObject();
            m.addProperty("id", e[0]);
            m.addProperty("username", e[1]);
            member.add(m);
        }
        JsonArray date = new JsonArray();
        String[][] periods = {{"1", "近一周"}, {"2", "近一个月"}, {"3", "近三个月"}, {"4", "近一年"}};
        for (String[] p : periods) {
            JsonObject d = new JsonObject();
            d.addProperty("id", p[0]);
            d.addProperty("name", p[1]);
            date.add(d);
        }
        JsonObject data = new JsonObject();
        data.add("member", member);
        data.add("date", date);
        return Reply.c1("获取成功", data);
    }

    // ---------------------------------------------------------------- helpers

    /** A video-membership offer as the welfare page and the video VIP page list it. */
    static JsonObject videoTile(JsonObject v) {
        JsonObject tile = new JsonObject();
        tile.addProperty("id", v.get("id").getAsInt());
        tile.addProperty("title", text(v, "title"));
        tile.addProperty("name", text(v, "name"));
        tile.addProperty("money", text(v, "money"));
        tile.addProperty("vip_pic", text(v, "pic"));
        return tile;
    }

    private static JsonObject oilItem(int i) {
        JsonObject item = new JsonObject();
        item.addProperty("price", Integer.toString(OIL_PRICES[i]));
        item.addProperty("oil_item_id", 11 + i);
        item.addProperty("zsy_oil_item_id", 21 + i);
        return item;
    }

    private static JsonObject receiveCard(String id, int type, String num, String pic) {
        JsonObject card = new JsonObject();
        card.addProperty("id", id);
        card.addProperty("type", type);
        card.addProperty("num", num);
        card.addProperty("pic", pic);
        card.addProperty("postage", "10");
        return card;
    }

    private static JsonArray memberOil(String memberId) {
        JsonArray cards = new JsonArray();
        for (JsonElement row : rows("life_fuelcards", memberId)) {
            JsonObject c = row.getAsJsonObject();
            JsonObject card = new JsonObject();
            card.addProperty("id", text(c, "id"));
            card.addProperty("type", c.get("type").getAsInt());
            card.addProperty("name", text(c, "name"));
            card.addProperty("cardno", text(c, "cardno"));
            card.addProperty("pic", text(c, "pic"));
            cards.add(card);
        }
        return cards;
    }

    /** A top-up plan: one period a month from this month, the total split evenly. */
    private static JsonArray plan(int months, double total) {
        JsonArray plan = new JsonArray();
        if (months <= 0 || total <= 0)
            return plan;
        Calendar when = Calendar.getInstance();
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);
        for (int i = 1; i <= months; i++) {
            JsonObject p = new JsonObject();
            p.addProperty("no", "第" + i + "期");
            p.addProperty("price", money(total / months));
            p.addProperty("time", day.format(when.getTime()));
            plan.add(p);
            when.add(Calendar.MONTH, 1);
        }
        return plan;
    }

    /** The member's coupons of this kind that an order of this amount may use (none before an amount is chosen). */
    private static int coupons(String memberId, int classType, double amount) {
        int n = 0;
        if (amount <= 0)
            return 0;
        for (JsonElement row : rows("life_coupons", memberId)) {
            JsonObject c = row.getAsJsonObject();
            if (c.get("class_type").getAsInt() == classType && number(text(c, "min_money")) <= amount)
                n++;
        }
        return n;
    }

    static String integralOf(String memberId) {
        JsonObject account = Data.find("life_accounts", "member_id", memberId);
        return account == null ? "0" : account.get("integral").getAsString();
    }

    /** The rows of this table that belong to the member. */
    private static JsonArray rows(String table, String memberId) {
        JsonArray rows = new JsonArray();
        for (JsonElement row : Data.table(table))
            if (memberId.equals(text(row.getAsJsonObject(), "member_id")))
                rows.add(row);
        return rows;
    }

    /** The page the call asks for ("page" or "p" from 1, "page_size", 15 by default). */
    static <T> List<T> page(List<T> all, Call call) {
        return Data.page(all, Data.number(call.param("page", "p"), 1), Math.max(1, Data.number(call.param("page_size"), 15)));
    }

    /** The user of the call's token, if "uid" names that member; else null. */
    static JsonObject uidUser(Call call) {
        JsonObject user = call.user();
        return user != null && text(user, "member_id").equals(call.param("uid")) ? user : null;
    }

    static double number(String value) {
        return number(value, 0);
    }

    static double number(String value, double otherwise) {
        try {
            return value == null ? otherwise : Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    static String money(double value) {
        return String.format(Locale.ROOT, "%.2f", value);
    }
}
