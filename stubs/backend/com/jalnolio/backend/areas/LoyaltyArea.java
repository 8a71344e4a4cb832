package com.jalnolio.backend.areas;

import static com.jalnolio.backend.Data.date;
import static com.jalnolio.backend.Data.page;
import static com.jalnolio.backend.areas.Mall.memberId;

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
import java.util.Random;

/**
 * Loyalty: daily sign-in, points, the points mall, the lottery and the gold coins.
 * <ul>
 * <li>Points are "member_points" of the users row (as the mine page reads it), each change is a row
 * of "points_log" (member_id, pl_points, pl_desc, pl_addtime).</li>
 * <li>Sign-in (live replies, user of the bearer header): a row of "signins" (member_id, date
 * yyyy-MM-dd) a day, worth {@link #SIGN_POINTS} points.</li>
 * <li>Points mall (replies {code:1,str,data}, user of the token): the goods of "points_products"
 * and the banner of "points_carousel"; an exchange takes the goods' points and becomes a row of
 * "points_exchanges" (status 1 ordered, 2 shipped, 3 received, 4 cancelled).</li>
 * <li>Lottery: a draw costs {@link #DRAW_POINTS} points and gives a prize of "lottery_prizes"
 * (by weight): type 1 gold coins (added to the users row's "rx_gold"), 2 an interest coupon,
 * 3 a red-packet coupon (both rows of "member_coupons").</li>
 * <li>Gold coins buy the interest coupons of "gold_coupons" (rows of "member_coupons" too).</li>
 * <li>Points become gold coins (CurrentJifenFragment, replies {code:1,str,data}): each conversion
 * takes {@link #CONVERT_POINTS} points for {@link #CONVERT_GOLD} gold coins.</li>
 * </ul>
 */
public final class LoyaltyArea implements Routes.Area {

    static final int SIGN_POINTS = 10;
    static final int DRAW_POINTS = 50;
    static final int CONVERT_POINTS = 100;
    static final int CONVERT_GOLD = 10;
    private static final String SPORTS = "api.sportsapp.example";

    private final Random random = new Random();

    @Override
    public void register(Routes routes) {
        routes.on("api/sign/in/info", this::signInfo);
        routes.on("api/sign/in", this::signIn);
        routes.on("Memberpoints/pointslog", this::pointsLog);
        routes.on("product/index", this::products);
        routes.on("product/exchange", this::exchange);
        routes.on("product/exchange_record", this::exchangeRecords);
        routes.on("user/lotte", this::draw);
        routes.on("user/rx_interest_list", this::goldCoupons);
        routes.on("user/gold_conversion", this::goldConversion);
        routes.on(SPORTS, "user/integral", this::integral);
        routes.on(SPORTS, "user/integral_conversion", this::integralConversion);
    }

    /** data {integral, rule}: the user's points and how they convert. */
    private JsonElement integral(Call call) {
        JsonObject user = call.user();
        if (user == null)
            return Reply.c1Fail("请登录");
        JsonObject data = new JsonObject();
        data.addProperty("integral", points(user) + "");
        data.addProperty("rule", "每次兑换" + CONVERT_POINTS + "积分，可得" + CONVERT_GOLD + "金币");
        return Reply.c1("ok", data);
    }

    private JsonElement integralConversion(Call call) {
        JsonObject user = call.user();
        if (user == null)
            return Reply.c1Fail("请登录");
        if (points(user) < CONVERT_POINTS)
            return Reply.c1Fail("积分不足");
        addPoints(user, -CONVERT_POINTS, "兑换金币");
        user.addProperty("rx_gold", Integer.toString(gold(user) + CONVERT_GOLD));
        return Reply.c1("兑换成功，获得" + CONVERT_GOLD + "金币", null);
    }

    /** RiLiRecyBean1: today's state, this week and the calendar of the month "date" (yyyy-MM). */
    private JsonElement signInfo(Call call) {
        JsonObject user = call.user();
        if (user == null)
            return Reply.liveFail(429, "登录已过期，请重新登录");
        Calendar today = today();
        JsonObject content = new JsonObject();
        content.addProperty("today_sign_in", signed(user, today) ? 1 : 0);

        Calendar day = (Calendar) today.clone();
        if (!signed(user, day))
            day.add(Calendar.DAY_OF_MONTH, -1);
        int continuous = 0;
        for (; signed(user, day); day.add(Calendar.DAY_OF_MONTH, -1))
            continuous++;
        int missed = 0;
        day = (Calendar) today.clone();
        for (day.set(Calendar.DAY_OF_MONTH, 1); day.before(today); day.add(Calendar.DAY_OF_MONTH, 1))
            if (!signed(user, day))
                missed++;
        JsonObject stats = new JsonObject();
        stats.addProperty("continuous_sign_in_days", Integer.toString(continuous));
        stats.addProperty("defend_star", Integer.toString(missed));
        content.add("user", stats);

        JsonArray week = new JsonArray();
        for (day = monday(today); week.size() < 7; day.add(Calendar.DAY_OF_MONTH, 1)) {
            JsonObject d = new JsonObject();
            d.addProperty("is_sign_in", signed(user, day) ? 1 : 0);
            week.add(d);
        }
        content.add("this_week_sign", week);

        // the weeks (Monday first) that hold the month: signed days are 1, the month's other days
        // up to today 2 (missed, or today still open), later days and those of the months beside it 0
        Calendar month = (Calendar) today.clone();
        try {
            if (call.param("date") != null)
                month.setTime(new SimpleDateFormat("yyyy-MM").parse(call.param("date")));
        } catch (java.text.ParseException e) {
            return Reply.liveFail(400, "日期格式错误");
        }
        month.set(Calendar.DAY_OF_MONTH, 1);
        Calendar next = (Calendar) month.clone();
        next.add(Calendar.MONTH, 1);
        JsonArray grid = new JsonArray();
        for (day = monday(month); day.before(next) || grid.size() % 7 != 0; day.add(Calendar.DAY_OF_MONTH, 1)) {
            JsonObject d = new JsonObject();
            d.addProperty("day", Integer.toString(day.get(Calendar.DAY_OF_MONTH)));
            d.addProperty("is_today", key(day).equals(key(today)) ? 1 : 0);
            boolean inMonth = day.get(Calendar.MONTH) == month.get(Calendar.MONTH);
            d.addProperty("is_sign_in", !inMonth || day.after(today) ? 0 : signed(user, day) ? 1 : 2);
            grid.add(d);
        }
        content.add("this_month_week", grid);
        return Reply.live("ok", content);
    }

    private JsonElement signIn(Call call) {
        JsonObject user = call.user();
        if (user == null)
            return Reply.liveFail(429, "登录已过期，请重新登录");
        if (signed(user, today()))
            return Reply.liveFail(400, "今日已签到");
        JsonObject row = new JsonObject();
        row.addProperty("member_id", memberId(user));
        row.addProperty("date", key(today()));
        Data.table("signins").add(row);
        addPoints(user, SIGN_POINTS, "签到");
        return Reply.live("签到成功，获得" + SIGN_POINTS + "积分", null);
    }

    /**
     * MyPointsBean: the user's points and points log, newest first, page (or p) and page_size;
     * "type" 1 keeps the gains, 2 the spendings (0 or none: all). The
     * mall screens read {code:10000,result}, the older one (api.demo-platform.example)
     * {code:1,result}.
     */
    private JsonElement pointsLog(Call call) {
        JsonObject user = call.user();
        boolean old = "api.demo-platform.example".equals(call.host);
        if (user == null)
            return old ? Reply.c1Fail("请登录") : Reply.mallFail(11001, "请登录");
        List<JsonObject> rows = Mall.mine("points_log", user);
        String type = call.param("type");
        if ("1".equals(type) || "2".equals(type))
            rows.removeIf(row -> (row.get("pl_points").getAsInt() > 0) != "1".equals(type));
        rows.sort((a, b) -> Long.compare(b.get("pl_addtime").getAsLong(), a.get("pl_addtime").getAsLong()));
        JsonArray list = new JsonArray();
        for (JsonObject row : page(rows, number(call.param("page", "p"), 1), number(call.param("page_size"), 10))) {
            JsonObject entry = new JsonObject();
            entry.add("pl_points", row.get("pl_points"));
            entry.add("pl_desc", row.get("pl_desc"));
            entry.addProperty("addtimetext", date(row.get("pl_addtime").getAsLong(), "yyyy-MM-dd HH:mm"));
            list.add(entry);
        }
        JsonObject result = new JsonObject();
        result.addProperty("member_points", Integer.toString(points(user)));
        result.add("log_list", list);
        if (!old)
            return Reply.mall("ok", result);
        JsonObject reply = Reply.c1("ok", null);
        reply.add("result", result);
        return reply;
    }

    /** IntegralShopBean: the user's points, the banner, hot goods and a page (p, 10 a page) of goods. */
    private JsonElement products(Call call) {
        JsonObject user = call.user();
        if (user == null)
            return Reply.c1Fail("请登录");
        JsonObject data = new JsonObject();
        data.addProperty("integral", points(user) + "");
        JsonArray carousel = new JsonArray();
        JsonArray hot = new JsonArray();
        for (JsonElement row : Data.table("points_carousel")) {
            JsonObject banner = new JsonObject();
            banner.add("image", row.getAsJsonObject().get("image"));
            carousel.add(banner);
            JsonObject goods = new JsonObject();
            goods.add("id", row.getAsJsonObject().get("hot_id"));
            goods.add("image", row.getAsJsonObject().get("image"));
            hot.add(goods);
        }
        data.add("carousel", carousel);
        data.add("hot", hot);
        List<JsonObject> goods = new ArrayList<>();
        for (JsonElement row : Data.table("points_products"))
            goods.add(row.getAsJsonObject());
        JsonArray list = new JsonArray();
        for (JsonObject row : page(goods, number(call.param("p"), 1), 10))
            list.add(row);
        data.add("list", list);
        return Reply.c1("ok", data);
    }

    /**
     * Exchanges the goods "id" for its points (a top-up goes to "mobile", goods to "address_id"):
     * an exchange record.
     */
    private JsonElement exchange(Call call) {
        JsonObject user = call.user();
        if (user == null)
            return Reply.c1Fail("请登录");
        JsonObject goods = Data.find("points_products", "id", call.param("id"));
        if (goods == null)
            return Reply.c1Fail("商品不存在");
        int price = goods.get("integral").getAsInt();
        if (points(user) < price)
            return Reply.c1Fail("积分不足");
        addPoints(user, -price, "兑换" + goods.get("title").getAsString());
        JsonObject record = new JsonObject();
        record.addProperty("id", Data.nextId("points_exchanges", "id"));
        record.addProperty("member_id", memberId(user));
        record.addProperty("product_id", goods.get("id").getAsString());
        record.addProperty("mobile", call.param("mobile"));
        record.addProperty("address_id", call.param("address_id"));
        record.addProperty("status", 1);
        record.addProperty("addtime", System.currentTimeMillis() / 1000);
        Data.table("points_exchanges").add(record);
        return Reply.c1("兑换成功", null);
    }

    /** MyOrderListBean: the user's exchanges of a status (0 all), newest first. */
    private JsonElement exchangeRecords(Call call) {
        JsonObject user = call.user();
        if (user == null)
            return Reply.c1Fail("请登录");
        int status = call.param("status") == null ? 0 : Integer.parseInt(call.param("status"));
        List<JsonObject> rows = Mall.mine("points_exchanges", user);
        rows.sort((a, b) -> b.get("id").getAsInt() - a.get("id").getAsInt());
        JsonArray list = new JsonArray();
        for (JsonObject row : rows) {
            if (status != 0 && row.get("status").getAsInt() != status)
                continue;
            JsonObject goods = Data.find("points_products", "id", row.get("product_id").getAsString());
            JsonObject order = new JsonObject();
            order.add("id", row.get("id"));
            order.add("status", row.get("status"));
            order.add("addtime", row.get("addtime"));
            order.add("product_title", goods.get("title"));
            order.add("integral", goods.get("integral"));
            order.add("image", goods.get("image"));
            list.add(order);
        }
        return Reply.c1("ok", Reply.list(list));
    }

    /** LotteryBean: one draw for {@link #DRAW_POINTS} points; the prize is the user's at once. */
    private JsonElement draw(Call call) {
        JsonObject user = call.user();
        if (user == null)
            return Reply.c1Fail("请登录");
        if (points(user) < DRAW_POINTS)
            return Reply.c1Fail("积分不足");
        int total = 0;
        for (JsonElement row : Data.table("lottery_prizes"))
            total += row.getAsJsonObject().get("weight").getAsInt();
        int pick = random.nextInt(total);
        JsonObject prize = null;
        for (JsonElement row : Data.table("lottery_prizes")) {
            prize = row.getAsJsonObject();
            pick -= prize.get("weight").getAsInt();
            if (pick < 0)
                break;
        }
        addPoints(user, -DRAW_POINTS, "抽奖");
        int type = prize.get("type").getAsInt();
        String amount = prize.get("amount").getAsString();
        if (type == 1)
            user.addProperty("rx_gold", Integer.toString(gold(user) + Integer.parseInt(amount)));
        else
            addCoupon(user, type, amount);
        JsonObject data = new JsonObject();
        data.addProperty("type", type);
        data.addProperty("amount", amount);
        return Reply.c1("ok", data);
    }

    /** MyGoldBean: the user's gold and the interest coupons it can buy. */
    private JsonElement goldCoupons(Call call) {
        JsonObject user = call.user();
        if (user == null)
            return Reply.c1Fail("请登录");
        JsonObject data = new JsonObject();
        data.addProperty("rx_gold", Integer.toString(gold(user)));
        data.add("list", Data.table("gold_coupons").deepCopy());
        return Reply.c1("ok", data);
    }

    private JsonElement goldConversion(Call call) {
        JsonObject user = call.user();
        if (user == null)
            return Reply.c1Fail("请登录");
        JsonObject coupon = Data.find("gold_coupons", "type", call.param("type"));
        if (coupon == null)
            return Reply.c1Fail("加息券不存在");
        int price = coupon.get("rx_gold").getAsInt();
        if (gold(user) < price)
            return Reply.c1Fail("金币不足");
        user.addProperty("rx_gold", Integer.toString(gold(user) - price));
        addCoupon(user, 2, coupon.get("interest").getAsString());
        return Reply.c1("兑换成功", null);
    }

    private static void addPoints(JsonObject user, int points, String desc) {
        user.addProperty("member_points", Integer.toString(points(user) + points));
        JsonObject row = new JsonObject();
        row.addProperty("member_id", memberId(user));
        row.addProperty("pl_points", Integer.toString(points));
        row.addProperty("pl_desc", desc);
        row.addProperty("pl_addtime", System.currentTimeMillis() / 1000);
        Data.table("points_log").add(row);
    }

    private static void addCoupon(JsonObject user, int type, String amount) {
        JsonObject row = new JsonObject();
        row.addProperty("member_id", memberId(user));
        row.addProperty("type", type);
        row.addProperty("amount", amount);
        Data.table("member_coupons").add(row);
    }

    private static int points(JsonObject user) {
        return user.has("member_points") ? user.get("member_points").getAsInt() : 0;
    }

    private static int gold(JsonObject user) {
        return user.has("rx_gold") ? user.get("rx_gold").getAsInt() : 0;
    }

    private static boolean signed(JsonObject user, Calendar day) {
        for (JsonObject row : Mall.mine("signins", user))
            if (row.get("date").getAsString().equals(key(day)))
                return true;
        return false;
    }

    private static Calendar today() {
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        return today;
    }

    /** The Monday on or before the day. */
    private static Calendar monday(Calendar day) {
        Calendar monday = (Calendar) day.clone();
        while (monday.get(Calendar.DAY_OF_WEEK) != Calendar.MONDAY)
            monday.add(Calendar.DAY_OF_MONTH, -1);
        return monday;
    }

    private static String key(Calendar day) {
        return new SimpleDateFormat("yyyy-MM-dd").format(day.getTime());
    }

    private static int number(String value, int otherwise) {
        try {
            return value == null ? otherwise : Math.max(1, Integer.parseInt(value));
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }
}
