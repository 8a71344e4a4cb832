package com.jalnolio.backend.areas;

import static com.jalnolio.backend.Data.number;
import static com.jalnolio.backend.Data.rows;
import static com.jalnolio.backend.areas.LiveArea.list;
import static com.jalnolio.backend.areas.LiveArea.page;
import static com.jalnolio.backend.areas.LiveArea.profile;
import static com.jalnolio.backend.areas.Mall.memberId;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.jalnolio.backend.Call;
import com.jalnolio.backend.Data;
import com.jalnolio.backend.Reply;
import com.jalnolio.backend.Routes;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Live streaming, the user's side: the live profile and its editing, messages, the user's posts
 * and likes, watch history, followed stars, a user's home page (guarded stars, honours) and
 * feedback. Live reply shape. Tables (data/tables): users (its live columns, see
 * LiveArea.profile), live_fans, live_user_defaults, live_cities, live_messages,
 * live_posts, live_likes, live_watch_history, live_follows, live_defend_records,
 * live_feedback_categories, live_feedback, video_plays.
 */
public final class LiveMineArea implements Routes.Area {

    private static final String[] MESSAGE_KINDS = {"system", "live", "comment", "reply", "like"};
    private static final String[] MESSAGE_NAMES = {"系统消息", "直播提醒", "评论我的", "回复我的", "点赞我的"};

    @Override
    public void register(Routes routes) {
        routes.on("api/auth/user", this::authUser);
        routes.on("api/update/user", this::updateUser);
        routes.on("api/user/upload/avatar", this::uploadAvatar);
        routes.on("api/province/city/list", call -> Reply.live("ok", list(Data.table("live_cities"))));
        routes.on("api/message", this::messageSummary);
        routes.on("api/message/list", this::messageList);
        routes.on("api/star/circle", this::posts);
        routes.on("api/like", this::like);
        routes.on("api/del/circle", this::deletePost);
        routes.on("api/watch/history", this::watchHistory);
        routes.on("api/del/watch/history", this::deleteWatchHistory);
        routes.on("api/circle/follow", this::followedStars);
        routes.on("api/circle/defend/star", this::guardedStars);
        routes.on("api/circle/defend/honor", this::honours);
        routes.on("api/user/circle/home", this::userHome);
        routes.on("api/feedback/category", call -> Reply.live("ok", list(Data.table("live_feedback_categories"))));
        routes.on("api/feedback/submit", this::feedback);
        routes.on("Video/addPlayNum", this::addPlayNum);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).format(new Date());
    }

    // ---- profile

    /**
     * content.user: the signed-in user's live profile (the live columns of its row, and star{...},
     * live{...} and the wallet figures where the row has them), with follow_num and post_num
     * counted from the follows and the posts, today's earnings and today's and all spending from
     * the statement (star_records).
     */
    private JsonElement authUser(Call call) {
        JsonObject user = call.user();
        if (user == null)
            return Reply.liveFail(429, "请先登录");
        String id = memberId(user);
        JsonObject p = profile(id);
        JsonObject view = new JsonObject();
        for (String field : USER_FIELDS)
            if (p.has(field))
                view.add(field, p.get(field).deepCopy());
        int sex = p.get("sex").getAsInt();
        view.addProperty("sex_text", sex == 1 ? "男" : sex == 2 ? "女" : "");
        view.addProperty("follow_num", String.valueOf(count("live_follows", "member_id", id)));
        view.addProperty("post_num", String.valueOf(count("live_posts", "user_id", id)));
        String today = Data.date(Mall.now(), "yyyy-MM-dd");
        view.addProperty("today_profit", StarWalletArea.sum(id, 1, 1, today));
        view.addProperty("today_spending", StarWalletArea.sum(id, 2, -1, today));
        view.addProperty("history_spending", StarWalletArea.sum(id, 2, -1, ""));
        JsonObject content = new JsonObject();
        content.add("user", view);
        return Reply.live("ok", content);
    }

    /** The fields of UserInfoNew.UserBean that a user row holds. */
    private static final String[] USER_FIELDS = {"id", "nickname", "avatar_img", "personal_sign", "sex",
            "city_name", "unique_number", "star_coin_num", "total_star_coin_num", "is_star", "is_bind_wx", "star", "live"};

    private static int count(String table, String field, String value) {
        int n = 0;
        for (JsonObject row : rows(table))
            if (row.get(field).getAsString().equals(value))
                n++;
        return n;
    }

    /** {province, city} of these codes in live_cities, null if they name no city of that province. */
    private static JsonObject[] place(int provinceCode, int cityCode) {
        for (JsonObject province : rows("live_cities"))
            if (province.get("province_code").getAsInt() == provinceCode)
                for (JsonElement city : province.getAsJsonArray("cityList"))
                    if (city.getAsJsonObject().get("city_code").getAsInt() == cityCode)
                        return new JsonObject[]{province, city.getAsJsonObject()};
        return null;
    }

    /** Changes the fields sent: nickname, personal_sign, sex (1 or 2), province_code with city_code. */
    private JsonElement updateUser(Call call) {
        JsonObject user = call.user();
        if (user == null)
            return Reply.liveFail(429, "请先登录");
        JsonObject p = profile(memberId(user));
        String nickname = call.param("nickname");
        if (nickname != null) {
            nickname = nickname.trim();
            if (nickname.isEmpty())
                return Reply.liveFail(400, "昵称不能为空");
            if (nickname.length() > 16)
                return Reply.liveFail(400, "昵称不能超过16个字");
        }
        String sign = call.param("personal_sign");
        if (sign != null && sign.length() > 60)
            return Reply.liveFail(400, "签名不能超过60个字");
        String sex = call.param("sex");
        if (sex != null && !sex.equals("1") && !sex.equals("2"))
            return Reply.liveFail(400, "请选择性别");
        String provinceCode = call.param("province_code");
        String cityCode = call.param("city_code");
        JsonObject[] place = null;
        if (provinceCode != null || cityCode != null) {
            place = place(number(provinceCode, -1), number(cityCode, -1));
            if (place == null)
                return Reply.liveFail(400, "请选择正确的地区");
        }
        if (place != null) {
            p.add("province_name", place[0].get("name"));
            p.add("city_name", place[1].get("name"));
        }
        if (nickname != null)
            p.addProperty("nickname", nickname);
        if (sign != null)
            p.addProperty("personal_sign", sign.trim());
        if (sex != null) {
            p.addProperty("sex", Integer.parseInt(sex));
            p.addProperty("sex_text", sex.equals("1") ? "男" : "女");
        }
        return Reply.live("修改成功", null);
    }

    /** A new avatar, the multipart file "avatar": it gets its own image address. */
    private JsonElement uploadAvatar(Call call) {
        JsonObject user = call.user();
        if (user == null)
            return Reply.liveFail(429, "请先登录");
        String file = call.file("avatar");
        if (file == null)
            return Reply.liveFail(400, "请选择头像");
        JsonObject p = profile(memberId(user));
        String name = file.replaceAll("[^A-Za-z0-9._-]", "_");
        p.addProperty("avatar_img", "https://img.shop.example/avatar/" + memberId(user) + "/" + name);
        return Reply.live("头像上传成功", null);
    }

    // ---- messages: type 0 system, 1 booked shows to come, 2 booked shows past, 3 comments, 4 replies, 5 likes

    private static List<JsonObject> messages(String memberId, int... types) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject m : rows("live_messages"))
            if (m.get("member_id").getAsString().equals(memberId))
                for (int type : types)
                    if (m.get("type").getAsInt() == type)
                        found.add(0, m);
        return found;
    }

    private static boolean unread(JsonObject m) {
        return !m.has("read_at") || m.get("read_at").isJsonNull();
    }

    /** One row per kind of message (latest message, unread count), and all unread in total_num. */
    private JsonElement messageSummary(Call call) {
        JsonObject user = call.user();
        if (user == null)
            return Reply.liveFail(429, "请先登录");
        int[][] kinds = {{0}, {1, 2}, {3}, {4}, {5}};
        JsonObject list = new JsonObject();
        int total = 0;
        for (int k = 0; k < kinds.length; k++) {
            List<JsonObject> found = messages(memberId(user), kinds[k]);
            if (found.isEmpty())
                continue;
            JsonObject latest = found.get(0);
            int unread = 0;
            for (JsonObject m : found)
                if (unread(m))
                    unread++;
            total += unread;
            JsonObject row = new JsonObject();
            row.addProperty("title", MESSAGE_NAMES[k]);
            String text = latest.get("content").getAsString();
            row.addProperty("content", text.isEmpty() ? latest.get("title").getAsString() : text);
            row.addProperty("date", latest.get("created_at").getAsString());
            row.addProperty("num", unread);
            row.addProperty("icon", "https://img.shop.example/live/message/" + MESSAGE_KINDS[k] + ".png");
            list.add(MESSAGE_KINDS[k], row);
        }
        JsonObject content = new JsonObject();
        content.addProperty("total_num", total);
        content.add("list", list);
        return Reply.live("ok", content);
    }

    /** The messages of one type, latest first, in the shape of that type's screen; they count as read. */
    private JsonElement messageList(Call call) {
        JsonObject user = call.user();
        if (user == null)
            return Reply.liveFail(429, "请先登录");
        int type = number(call.param("type"), 0);
        List<JsonObject> found = page(messages(memberId(user), type), call);
        JsonArray list = new JsonArray();
        for (JsonObject m : found) {
            JsonObject item = new JsonObject();
            item.add("id", m.get("id"));
            item.add("title", m.get("title"));
            item.add("content", m.get("content"));
            item.add("created_at", m.get("created_at"));
            item.add("read_at", m.has("read_at") ? m.get("read_at") : JsonNull.INSTANCE);
            if (m.has("live_id")) {
                JsonObject show = Data.find("live_shows", "id", m.get("live_id").getAsString());
                JsonObject expand = new JsonObject();
                expand.addProperty("live_id", show.get("id").getAsInt());
                expand.add("title", show.get("title"));
                expand.add("cover", show.get("cover"));
                expand.add("state_text", show.get("state_text"));
                expand.add("week", show.get("week"));
                expand.add("date", show.get("show_time"));
                item.add("expand", expand);
            }
            if (m.has("from_member_id")) {
                JsonObject from = profile(m.get("from_member_id").getAsString());
                item.add("avatar_img", from.get("avatar_img"));
                item.add("nickname", from.get("nickname"));
                item.add("resource_id", m.get("resource_id"));
                JsonObject expand = new JsonObject();
                expand.add("image_url", m.get("image_url"));
                item.add("expand", expand);
            }
            list.add(item);
            if (unread(m))
                m.addProperty("read_at", now());
        }
        return Reply.live("ok", Reply.list(list));
    }

    // ---- posts

    /** A star's circle (star_id, with the star and is_follow), else the signed-in user's own posts. */
    private JsonElement posts(Call call) {
        JsonObject user = call.user();
        String starId = call.param("star_id");
        if (starId == null && user == null)
            return Reply.liveFail(429, "请先登录");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject post : rows("live_posts"))
            if (starId != null ? post.get("star_id").getAsString().equals(starId)
                    : post.get("user_id").getAsString().equals(memberId(user)))
                found.add(0, postView(post, user));
        JsonObject content = list(page(found, call));
        if (starId != null) {
            JsonObject star = Data.find("live_stars", "id", starId);
            if (star == null)
                return Reply.liveFail(404, "明星不存在");
            content.add("star", LiveArea.starView(star));
            content.addProperty("is_follow", LiveArea.follows(user, star.get("id").getAsInt()) ? 1 : 0);
        }
        return Reply.live("ok", content);
    }

    /** A post as the lists and the post's page show it: author, like_num, is_like. */
    static JsonObject postView(JsonObject post, JsonObject user) {
        JsonObject view = post.deepCopy();
        JsonObject author = profile(post.get("user_id").getAsString());
        view.addProperty("user_id", post.get("user_id").getAsInt());
        view.add("avatar", author.get("avatar_img"));
        view.add("nickname", author.get("nickname"));
        int likes = 0;
        boolean mine = false;
        for (JsonObject like : rows("live_likes"))
            if (like.get("post_id").getAsInt() == post.get("id").getAsInt()) {
                likes++;
                mine |= user != null && like.get("member_id").getAsString().equals(memberId(user));
            }
        view.addProperty("like_num", likes);
        view.addProperty("is_like", mine ? 1 : 0);
        return view;
    }

    /** Likes the post resource_id (type 0), or takes the like back. */
    private JsonElement like(Call call) {
        JsonObject user = call.user();
        if (user == null)
            return Reply.liveFail(429, "请先登录");
        JsonObject post = Data.find("live_posts", "id", call.param("resource_id"));
        if (post == null)
            return Reply.liveFail(404, "帖子不存在");
        JsonObject like = new JsonObject();
        like.addProperty("member_id", memberId(user));
        like.addProperty("post_id", post.get("id").getAsInt());
        return Reply.live(Data.toggle("live_likes", like) ? "点赞成功" : "已取消点赞", null);
    }

    /** Deletes one of the user's own posts. */
    private JsonElement deletePost(Call call) {
        JsonObject user = call.user();
        if (user == null)
            return Reply.liveFail(429, "请先登录");
        JsonArray posts = Data.table("live_posts");
        for (int i = 0; i < posts.size(); i++) {
            JsonObject post = posts.get(i).getAsJsonObject();
            if (post.get("id").getAsString().equals(call.param("id"))) {
                if (!post.get("user_id").getAsString().equals(memberId(user)))
                    return Reply.liveFail(403, "只能删除自己的帖子");
                posts.remove(i);
                return Reply.live("删除成功", null);
            }
        }
        return Reply.liveFail(404, "帖子不存在");
    }

    // ---- watch history

    private JsonElement watchHistory(Call call) {
        JsonObject user = call.user();
        if (user == null)
            return Reply.liveFail(429, "请先登录");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject h : Mall.mine("live_watch_history", user)) {
            JsonObject show = Data.find("live_shows", "id", h.get("live_id").getAsString());
            JsonObject item = new JsonObject();
            item.add("id", h.get("id"));
            item.add("live_id", h.get("live_id"));
            item.add("title", show.get("title"));
            item.add("cover", show.get("cover"));
            item.add("date_time", h.get("date_time"));
            item.add("live_time", show.get("live_time"));
            item.add("play_num", show.get("click_num"));
            found.add(0, item);
        }
        return Reply.live("ok", list(page(found, call)));
    }

    /** Deletes the user's records "ids" (comma separated). */
    private JsonElement deleteWatchHistory(Call call) {
        JsonObject user = call.user();
        if (user == null)
            return Reply.liveFail(429, "请先登录");
        String ids = call.param("ids");
        if (ids == null || ids.trim().isEmpty())
            return Reply.liveFail(400, "请选择要删除的记录");
        List<String> wanted = java.util.Arrays.asList(ids.split(","));
        JsonArray history = Data.table("live_watch_history");
        int removed = 0;
        for (int i = history.size() - 1; i >= 0; i--) {
            JsonObject h = history.get(i).getAsJsonObject();
            if (h.get("member_id").getAsString().equals(memberId(user)) && wanted.contains(h.get("id").getAsString())) {
                history.remove(i);
                removed++;
            }
        }
        return removed == 0 ? Reply.liveFail(404, "记录不存在") : Reply.live("删除成功", null);
    }

    // ---- follows and the user's home page

    /** The stars the user follows: star_id, name, avatar_img, follow_num, post_num. */
    private JsonElement followedStars(Call call) {
        JsonObject user = call.user();
        if (user == null)
            return Reply.liveFail(429, "请先登录");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject f : Mall.mine("live_follows", user)) {
            JsonObject star = Data.find("live_stars", "id", f.get("star_id").getAsString());
            JsonObject item = new JsonObject();
            item.add("star_id", star.get("id"));
            item.add("name", star.get("name"));
            item.add("avatar_img", star.get("avatar_img"));
            item.addProperty("follow_num", star.get("follow_num").getAsString());
            item.addProperty("post_num", star.get("post_num").getAsString());
            found.add(item);
        }
        return Reply.live("ok", list(page(found, call)));
    }

    /** star id → gifts the member gave it, in the order first given. */
    private static Map<Integer, Integer> guarded(String memberId) {
        Map<Integer, Integer> sums = new LinkedHashMap<>();
        for (JsonObject r : rows("live_defend_records"))
            if (r.get("member_id").getAsString().equals(memberId))
                sums.merge(r.get("star_id").getAsInt(), r.get("num").getAsInt(), Integer::sum);
        return sums;
    }

    /** The stars the user guards (gave gifts to): name, avatar_img. */
    private JsonElement guardedStars(Call call) {
        JsonObject user = call.user();
        if (user == null)
            return Reply.liveFail(429, "请先登录");
        List<JsonObject> found = new ArrayList<>();
        for (int starId : guarded(memberId(user)).keySet()) {
            JsonObject star = Data.find("live_stars", "id", String.valueOf(starId));
            JsonObject item = new JsonObject();
            item.add("name", star.get("name"));
            item.add("avatar_img", star.get("avatar_img"));
            found.add(item);
        }
        return Reply.live("ok", list(page(found, call)));
    }

    /** The user's place among each guarded star's guardians: name, avatar_img, honor ("守护榜第1名"). */
    private JsonElement honours(Call call) {
        JsonObject user = call.user();
        if (user == null)
            return Reply.liveFail(429, "请先登录");
        List<JsonObject> found = new ArrayList<>();
        for (Map.Entry<Integer, Integer> mine : guarded(memberId(user)).entrySet()) {
            Map<String, Integer> byMember = new HashMap<>();
            for (JsonObject r : rows("live_defend_records"))
                if (r.get("star_id").getAsInt() == mine.getKey())
                    byMember.merge(r.get("member_id").getAsString(), r.get("num").getAsInt(), Integer::sum);
            int rank = 1;
            for (int sum : byMember.values())
                if (sum > mine.getValue())
                    rank++;
            JsonObject star = Data.find("live_stars", "id", String.valueOf(mine.getKey()));
            JsonObject item = new JsonObject();
            item.add("name", star.get("name"));
            item.add("avatar_img", star.get("avatar_img"));
            item.addProperty("honor", "守护榜第" + rank + "名");
            found.add(item);
        }
        return Reply.live("ok", list(page(found, call)));
    }

    /** The home page header of user_id: nickname, avatar_img, unique_number, personal_sign, place. */
    private JsonElement userHome(Call call) {
        String id = call.param("user_id");
        if (id == null || (Data.find("live_fans", "member_id", id) == null && Data.find("users", "member_id", id) == null))
            return Reply.liveFail(404, "用户不存在");
        JsonObject p = profile(id);
        JsonObject content = new JsonObject();
        Data.copy(p, content, "nickname", "avatar_img", "unique_number", "personal_sign", "province_name", "city_name");
        return Reply.live("ok", content);
    }

    // ---- feedback and product videos

    private JsonElement feedback(Call call) {
        JsonObject user = call.user();
        if (user == null)
            return Reply.liveFail(429, "请先登录");
        if (Data.find("live_feedback_categories", "id", call.param("feedback_category_id")) == null)
            return Reply.liveFail(400, "请选择问题类型");
        String describe = call.param("describe");
        if (describe == null || describe.trim().isEmpty())
            return Reply.liveFail(400, "请描述您的问题");
        JsonObject row = new JsonObject();
        row.addProperty("id", Data.nextId("live_feedback", "id"));
        row.addProperty("member_id", memberId(user));
        row.addProperty("feedback_category_id", Integer.parseInt(call.param("feedback_category_id")));
        row.addProperty("describe", describe.trim());
        row.addProperty("images", call.param("images") == null ? "" : call.param("images"));
        row.addProperty("phone_info", call.param("phone_info") == null ? "" : call.param("phone_info"));
        row.addProperty("created_at", now());
        Data.table("live_feedback").add(row);
        return Reply.live("提交成功，感谢您的反馈", null);
    }

    /** Counts a play of the product video video_id (mall reply shape). */
    private JsonElement addPlayNum(Call call) {
        String videoId = call.param("video_id");
        if (videoId == null || videoId.isEmpty())
            return Reply.mallFail(10001, "视频不存在");
        JsonObject row = Data.find("video_plays", "video_id", videoId);
        if (row == null) {
            row = new JsonObject();
            row.addProperty("video_id", videoId);
            row.addProperty("play_num", 0);
            Data.table("video_plays").add(row);
        }
        row.addProperty("play_num", row.get("play_num").getAsInt() + 1);
        JsonObject result = new JsonObject();
        result.add("play_num", row.get("play_num"));
        return Reply.mall("ok", result);
    }
}
