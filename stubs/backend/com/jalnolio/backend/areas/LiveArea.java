package com.jalnolio.backend.areas;

import static com.jalnolio.backend.Data.number;
import static com.jalnolio.backend.Data.rows;
import static com.jalnolio.backend.areas.Mall.memberId;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jalnolio.backend.Call;
import com.jalnolio.backend.Data;
import com.jalnolio.backend.Reply;
import com.jalnolio.backend.Routes;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeSet;

/**
 * Live streaming, the shows side: the live list, tickets, the room's gifts, the
 * charts, stars, follows and the star search. Live reply shape {result:{success,code,msg},content}.
 * Tables (data/tables): live_shows, live_stars, live_tickets, live_follows, live_gifts,
 * live_hit_categories, live_defend_records (gifts given to stars: the charts), live_banners,
 * live_areas (the stars' regions, their area_id), live_search_history, live_hot_search, and the live columns of "users" (see {@link #profile}). A call that needs a login and has none gets code 429, which sends the app to
 * its login screen.
 */
public final class LiveArea implements Routes.Area {

    @Override
    public void register(Routes routes) {
        routes.on("api/live/list", this::liveList);
        routes.on("api/buy/ticket", this::buyTicket);
        routes.on("api/live/detail", this::liveDetail);
        routes.on("api/gift/list", call -> Reply.live("ok", list(Data.table("live_gifts"))));
        routes.on("api/hit/category/list", call -> Reply.live("ok", Data.table("live_hit_categories")));
        routes.on("api/get/weeks", call -> periods(true));
        routes.on("api/get/months", call -> periods(false));
        routes.on("api/hit/week/list", call -> chart(call, true));
        routes.on("api/hit/month/list", call -> chart(call, false));
        routes.on("api/ad/list", call -> Reply.live("ok", list(Data.table("live_banners"))));
        routes.on("api/follow", this::follow);
        routes.on("api/star/list", this::starList);
        routes.on("api/area/list", call -> Reply.live("ok", list(page(rows("live_areas"), call))));
        routes.on("api/search/history", this::searchHistory);
        routes.on("api/search/history/del", this::searchHistoryDel);
        routes.on("api/hot/search", call -> Reply.live("ok", list(page(rows("live_hot_search"), call))));
    }

    // ---- shows and tickets

    /** Shows live now first, then those to come, then past ones; with star_id only that star's, plus the star and whether the user follows it. */
    private JsonElement liveList(Call call) {
        JsonObject user = call.user();
        String starId = call.param("star_id");
        List<JsonObject> shows = new ArrayList<>();
        for (JsonObject show : rows("live_shows"))
            if (starId == null || show.get("star_id").getAsString().equals(starId))
                shows.add(show);
        shows.sort(Comparator.comparingInt((JsonObject s) -> -s.get("state").getAsInt())
                .thenComparingInt(s -> s.get("id").getAsInt()));
        JsonArray list = new JsonArray();
        for (JsonObject show : page(shows, call)) {
            JsonObject item = show.deepCopy();
            item.addProperty("is_buy_ticket", hasTicket(user, show) ? 1 : 0);
            list.add(item);
        }
        JsonObject content = new JsonObject();
        content.add("list", list);
        if (starId != null) {
            JsonObject star = Data.find("live_stars", "id", starId);
            if (star == null)
                return Reply.liveFail(404, "明星不存在");
            content.add("star", starView(star));
            content.addProperty("is_my_follow", follows(user, star.get("id").getAsInt()) ? 1 : 0);
        }
        return Reply.live("ok", content);
    }

    private static boolean hasTicket(JsonObject user, JsonObject show) {
        if (show.get("ticket_price").getAsInt() == 0)
            return true;
        if (user == null)
            return false;
        for (JsonObject t : rows("live_tickets"))
            if (t.get("member_id").getAsString().equals(memberId(user))
                    && t.get("live_id").getAsInt() == show.get("id").getAsInt())
                return true;
        return false;
    }

    /** The show "live_id" (the room's pusher_id) with its star and whether the user has a ticket. */
    private JsonElement liveDetail(Call call) {
        JsonObject show = Data.find("live_shows", "id", call.param("live_id"));
        if (show == null)
            return Reply.liveFail(404, "直播不存在");
        JsonObject content = show.deepCopy();
        content.addProperty("is_buy_ticket", hasTicket(call.user(), show) ? 1 : 0);
        content.add("star", starView(Data.find("live_stars", "id", show.get("star_id").getAsString())));
        return Reply.live("ok", content);
    }

    /** Pays the show's ticket price in star coins from the user's balance; the statement shows it. */
    private JsonElement buyTicket(Call call) {
        JsonObject user = call.user();
        if (user == null)
            return Reply.liveFail(429, "请先登录");
        JsonObject show = Data.find("live_shows", "id", call.param("live_id"));
        if (show == null)
            return Reply.liveFail(404, "直播不存在");
        if (hasTicket(user, show))
            return Reply.live("已购票", null);
        JsonObject profile = profile(memberId(user));
        int price = show.get("ticket_price").getAsInt();
        int coins = (int) Double.parseDouble(profile.get("star_coin_num").getAsString());
        if (coins < price)
            return Reply.liveFail(400, "余额不足，请先充值");
        profile.addProperty("star_coin_num", String.valueOf(coins - price));
        StarWalletArea.record(user, 2, "购买门票", BigDecimal.valueOf(-price));
        JsonObject ticket = new JsonObject();
        ticket.addProperty("member_id", memberId(user));
        ticket.addProperty("live_id", show.get("id").getAsInt());
        Data.table("live_tickets").add(ticket);
        return Reply.live("购票成功", null);
    }

    // ---- charts (da bang): gifts given to stars, summed by week or month

    private static final String DAY = "yyyy-MM-dd";

    /** The week (its Monday) or month (yyyy-MM) of a record's created_at. */
    private static String period(String createdAt, boolean week) {
        try {
            Calendar c = Calendar.getInstance(Locale.CHINA);
            c.setTime(new SimpleDateFormat(DAY, Locale.ROOT).parse(createdAt.substring(0, 10)));
            if (!week)
                return createdAt.substring(0, 7);
            c.setFirstDayOfWeek(Calendar.MONDAY);
            c.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
            return new SimpleDateFormat(DAY, Locale.ROOT).format(c.getTime());
        } catch (ParseException e) {
            throw new IllegalStateException(createdAt, e);
        }
    }

    /** The weeks or months that have chart records, newest first: {num, time}, and this_week/this_month. */
    private JsonElement periods(boolean week) {
        TreeSet<String> times = new TreeSet<>(Comparator.reverseOrder());
        for (JsonObject r : rows("live_defend_records"))
            times.add(period(r.get("created_at").getAsString(), week));
        JsonArray list = new JsonArray();
        for (String time : times) {
            JsonObject item = new JsonObject();
            item.addProperty("num", week ? weekName(time) : Integer.parseInt(time.substring(5)) + "月");
            item.addProperty("time", time);
            list.add(item);
        }
        JsonObject content = new JsonObject();
        String newest = times.isEmpty() ? "" : times.first();
        if (week)
            content.addProperty("this_week", times.isEmpty() ? "" : weekName(newest));
        else
            content.addProperty("this_month", times.isEmpty() ? "" : Integer.parseInt(newest.substring(5)) + "月");
        content.add("list", list);
        return Reply.live("ok", content);
    }

    private static String weekName(String monday) {
        try {
            Calendar c = Calendar.getInstance(Locale.CHINA);
            c.setFirstDayOfWeek(Calendar.MONDAY);
            c.setMinimalDaysInFirstWeek(4);
            c.setTime(new SimpleDateFormat(DAY, Locale.ROOT).parse(monday));
            return "第" + c.get(Calendar.WEEK_OF_YEAR) + "周";
        } catch (ParseException e) {
            throw new IllegalStateException(monday, e);
        }
    }

    /** Stars of a category ranked by the gifts they got in the week/month of "date" (the latest without it). */
    private JsonElement chart(Call call, boolean week) {
        String date = call.param("date");
        if (date == null || date.isEmpty()) {
            date = "";
            for (JsonObject r : rows("live_defend_records")) {
                String p = period(r.get("created_at").getAsString(), week);
                if (p.compareTo(date) > 0)
                    date = p;
            }
        }
        String category = call.param("hit_category_id");
        Map<Integer, Integer> sums = new LinkedHashMap<>();
        for (JsonObject star : rows("live_stars"))
            if (category == null || category.equals("0") || star.get("hit_category_id").getAsString().equals(category))
                sums.put(star.get("id").getAsInt(), 0);
        for (JsonObject r : rows("live_defend_records")) {
            int starId = r.get("star_id").getAsInt();
            if (sums.containsKey(starId) && period(r.get("created_at").getAsString(), week).equals(date))
                sums.put(starId, sums.get(starId) + r.get("num").getAsInt());
        }
        List<JsonObject> ranked = new ArrayList<>();
        for (Map.Entry<Integer, Integer> e : sums.entrySet()) {
            JsonObject star = Data.find("live_stars", "id", e.getKey().toString());
            JsonObject item = new JsonObject();
            item.addProperty("star_id", e.getKey());
            item.addProperty("name", star.get("name").getAsString());
            item.addProperty("avatar_img", star.get("avatar_img").getAsString());
            item.addProperty("defend_star_num", e.getValue().toString());
            ranked.add(item);
        }
        ranked.sort(Comparator.comparingInt((JsonObject o) -> o.get("defend_star_num").getAsInt()).reversed());
        return Reply.live("ok", list(page(ranked, call)));
    }

    // ---- stars, follows and search

    /**
     * Follows the star, or stops following it when the user already does. The reply's msg names
     * the new state: a star's circle (FragmentQuanZiShouYe) takes exactly "已关注" as followed.
     */
    private JsonElement follow(Call call) {
        JsonObject user = call.user();
        if (user == null)
            return Reply.liveFail(429, "请先登录");
        JsonObject star = Data.find("live_stars", "id", call.param("star_id"));
        if (star == null)
            return Reply.liveFail(404, "明星不存在");
        JsonObject f = new JsonObject();
        f.addProperty("member_id", memberId(user));
        f.addProperty("star_id", star.get("id").getAsInt());
        return Reply.live(Data.toggle("live_follows", f) ? "已关注" : "已取消关注", null);
    }

    static boolean follows(JsonObject user, int starId) {
        if (user == null)
            return false;
        for (JsonObject f : rows("live_follows"))
            if (f.get("member_id").getAsString().equals(memberId(user)) && f.get("star_id").getAsInt() == starId)
                return true;
        return false;
    }

    /** What the app reads of a star: id, name, introduce, avatar_img, follow_num (in ten thousands), circle_bgc_img, post_num. */
    static JsonObject starView(JsonObject star) {
        JsonObject view = star.deepCopy();
        view.remove("hit_category_id");
        return view;
    }

    /**
     * Stars whose name holds "name", of the area "area_id", the hot ones for is_hot=1 (all without
     * them), with is_follow; is_recommend=1 leaves out the stars the user follows. A signed-in search
     * is kept in the history.
     */
    private JsonElement starList(Call call) {
        String name = call.param("name");
        String area = call.param("area_id");
        boolean hot = "1".equals(call.param("is_hot"));
        JsonObject user = call.user();
        boolean recommend = "1".equals(call.param("is_recommend"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject star : rows("live_stars"))
            if ((name == null || star.get("name").getAsString().contains(name))
                    && (area == null || area.equals(Data.text(star, "area_id"))) && (!hot || "1".equals(Data.text(star, "is_hot")))
                    && !(recommend && follows(user, star.get("id").getAsInt()))) {
                JsonObject view = starView(star);
                view.addProperty("is_follow", follows(user, star.get("id").getAsInt()) ? 1 : 0);
                found.add(view);
            }
        if (user != null && name != null && !name.trim().isEmpty())
            remember(memberId(user), name.trim());
        return Reply.live("ok", list(page(found, call)));
    }

    private static void remember(String memberId, String keywords) {
        JsonArray history = Data.table("live_search_history");
        for (int i = 0; i < history.size(); i++) {
            JsonObject h = history.get(i).getAsJsonObject();
            if (h.get("member_id").getAsString().equals(memberId) && h.get("keywords").getAsString().equals(keywords)) {
                history.remove(i);
                break;
            }
        }
        JsonObject h = new JsonObject();
        h.addProperty("id", Data.nextId("live_search_history", "id"));
        h.addProperty("member_id", memberId);
        h.addProperty("keywords", keywords);
        history.add(h);
    }

    /** The user's searches, latest first: {id, keywords}. */
    private JsonElement searchHistory(Call call) {
        JsonObject user = call.user();
        if (user == null)
            return Reply.liveFail(429, "请先登录");
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject h : Mall.mine("live_search_history", user)) {
            JsonObject item = new JsonObject();
            item.add("id", h.get("id"));
            item.add("keywords", h.get("keywords"));
            mine.add(0, item);
        }
        return Reply.live("ok", list(page(mine, call)));
    }

    /** type 0 deletes the search "id", type 1 clears the user's history. */
    private JsonElement searchHistoryDel(Call call) {
        JsonObject user = call.user();
        if (user == null)
            return Reply.liveFail(429, "请先登录");
        boolean all = "1".equals(call.param("type"));
        String id = call.param("id");
        JsonArray history = Data.table("live_search_history");
        int removed = 0;
        for (int i = history.size() - 1; i >= 0; i--) {
            JsonObject h = history.get(i).getAsJsonObject();
            if (h.get("member_id").getAsString().equals(memberId(user))
                    && (all || h.get("id").getAsString().equals(id))) {
                history.remove(i);
                removed++;
            }
        }
        if (!all && removed == 0)
            return Reply.liveFail(404, "记录不存在");
        return Reply.live(all ? "已清空" : "已删除", null);
    }

    // ---- helpers shared with LiveMineArea

    /** The live columns of a user row, with the values a user starts with. */
    private static final String[][] LIVE_COLUMNS = {{"personal_sign", ""}, {"sex", "0"}, {"province_name", ""},
            {"city_name", ""}, {"star_coin_num", "0"}, {"is_star", "0"}, {"is_bind_wx", "0"}};

    /**
     * The live side of a person: for an account, its row of the table "users" with the live
     * columns (id, nickname, avatar_img, unique_number, personal_sign, sex, province_name,
     * city_name, star_coin_num, is_star, is_bind_wx), filled in on first use from the account and
     * from live_user_defaults; else a row of live_fans (people of the data who have no account).
     */
    public static JsonObject profile(String memberId) {
        JsonObject row = Data.find("users", "member_id", memberId);
        if (row == null) {
            JsonObject fan = Data.find("live_fans", "member_id", memberId);
            return fan != null ? fan : Data.find("live_fans", "member_id", "0");
        }
        if (!row.has("nickname")) {
            JsonObject defaults = Data.find("live_user_defaults", "member_id", memberId);
            row.addProperty("id", Integer.parseInt(memberId));
            row.add("nickname", row.get("member_nickname"));
            row.add("avatar_img", row.get("member_avatar"));
            row.addProperty("unique_number", String.valueOf(100000 + Integer.parseInt(memberId)));
            for (String[] column : LIVE_COLUMNS)
                if (!row.has(column[0]))
                    row.add(column[0], defaults != null && defaults.has(column[0])
                            ? defaults.get(column[0]) : new com.google.gson.JsonPrimitive(column[1]));
        }
        return row;
    }

    /** The page "page" (from 1) of "page_size" rows (all when not sent). */
    static List<JsonObject> page(List<JsonObject> rows, Call call) {
        return Data.page(rows, number(call.param("page"), 1), number(call.param("page_size"), rows.size()));
    }

    /** {list:[...]}: the content of the list replies. */
    static JsonObject list(Iterable<? extends JsonElement> rows) {
        JsonArray list = new JsonArray();
        for (JsonElement row : rows)
            list.add(row.deepCopy());
        return Reply.list(list);
    }
}
