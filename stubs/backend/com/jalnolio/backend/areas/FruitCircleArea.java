package com.jalnolio.backend.areas;

import static com.jalnolio.backend.Data.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jalnolio.backend.Call;
import com.jalnolio.backend.Data;
import com.jalnolio.backend.Reply;
import com.jalnolio.backend.Routes;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * Fruit circle (mall reply shape): friends grouped by initial, friend requests (send, agree,
 * refuse), a friend's card (remark, delete), the phone contacts matched with members, the member's
 * labels and badges, and the circle's goods feed with likes.
 * Tables: fruit_friends (member_id → friend_id with the remark member_id gave; state "1" asked,
 * "2" friends, one row each way once agreed), fruit_members (members other than those of "users":
 * nickname, avatar, sex, mobile, chart = initial letter), fruit_labels, fruit_badges (the four
 * badges and the successful recommendations each needs), fruit_badge_records (badges won),
 * fruit_goods, fruit_likes. The member of a call: its token, else the device's session (Mall.member).
 */
public final class FruitCircleArea implements Routes.Area {

    @Override
    public void register(Routes routes) {
        routes.on("Fruitcircle/friend_list", this::friendList);
        routes.on("FruitcircleFriend/apply_list", this::applyList);
        routes.on("FruitcircleFriend/agree_refuse", this::agreeRefuse);
        routes.on("FruitcircleFriend/add_friend", this::addFriend);
        routes.on("FruitcircleFriend/phone_list", this::phoneList);
        routes.on("FruitcircleFriend/friend_detail", this::friendDetail);
        routes.on("FruitcircleFriend/del_friend", this::deleteFriend);
        routes.on("FruitcircleFriend/set_remark", this::setRemark);
        routes.on("FruitcircleLabel/label_list", this::labelList);
        routes.on("FruitcircleLabel/add_label", this::addLabel);
        routes.on("FruitcircleLabel/del_label", this::deleteLabel);
        routes.on("FruitcircleBadge/my_badge", this::myBadge);
        routes.on("Fruitcircle/goods_list", this::goodsList);
        routes.on("FruitcircleLike/like", this::like);
    }

    /** A member by id: an account of "users", else a row of "fruit_members"; null if none. */
    static JsonObject person(String memberId) {
        JsonObject person = Data.find("users", "member_id", memberId);
        return person != null ? person : Data.find("fruit_members", "member_id", memberId);
    }

    private static JsonObject personByMobile(String mobile) {
        JsonObject person = Data.find("users", "member_mobile", mobile);
        return person != null ? person : Data.find("fruit_members", "member_mobile", mobile);
    }

    /** The initial the lists group by: the member's chart, else the name's first letter, else "#". */
    private static String chart(JsonObject person, String name) {
        if (person != null && !text(person, "chart").isEmpty())
            return text(person, "chart");
        char first = name.isEmpty() ? '#' : Character.toUpperCase(name.charAt(0));
        return first >= 'A' && first <= 'Z' ? String.valueOf(first) : "#";
    }

    /** The row "from → to" of fruit_friends, else null. */
    private static JsonObject relation(String from, String to) {
        for (JsonElement e : Data.table("fruit_friends")) {
            JsonObject row = e.getAsJsonObject();
            if (text(row, "member_id").equals(from) && text(row, "friend_id").equals(to))
                return row;
        }
        return null;
    }

    private static boolean friends(String a, String b) {
        JsonObject row = relation(a, b);
        return row != null && text(row, "state").equals("2");
    }

    private static void removeRelation(String from, String to) {
        JsonArray table = Data.table("fruit_friends");
        for (int i = table.size() - 1; i >= 0; i--) {
            JsonObject row = table.get(i).getAsJsonObject();
            if (text(row, "member_id").equals(from) && text(row, "friend_id").equals(to))
                table.remove(i);
        }
    }

    private static JsonObject addRelation(String from, String to, String remark, String state) {
        JsonObject row = new JsonObject();
        row.addProperty("member_id", from);
        row.addProperty("friend_id", to);
        row.addProperty("remark", remark);
        row.addProperty("state", state);
        Data.table("fruit_friends").add(row);
        return row;
    }

    /** What the member calls the friend: the remark, else the friend's nickname. */
    private static String shownName(JsonObject relation, JsonObject friend) {
        String remark = text(relation, "remark");
        return remark.isEmpty() ? text(friend, "member_nickname") : remark;
    }

    private static JsonObject grouped(Map<String, JsonArray> groups) {
        JsonArray list = new JsonArray();
        for (Map.Entry<String, JsonArray> group : groups.entrySet()) {
            JsonObject row = new JsonObject();
            row.addProperty("chart", group.getKey());
            row.add("items", group.getValue());
            list.add(row);
        }
        return Reply.list(list);
    }

    // ---- friends

    /** The member's friends, grouped by initial (A..Z, then "#"), paged by group: friend_id, nickname, remark, avatar. */
    private JsonElement friendList(Call call) {
        JsonObject member = Mall.member(call);
        if (member == null)
            return Reply.mallFail(11001, "请登录");
        Map<String, JsonArray> groups = new TreeMap<>();
        for (JsonElement e : Data.table("fruit_friends")) {
            JsonObject row = e.getAsJsonObject();
            JsonObject friend = person(text(row, "friend_id"));
            if (!text(row, "member_id").equals(Mall.memberId(member)) || !text(row, "state").equals("2") || friend == null)
                continue;
            JsonObject item = new JsonObject();
            item.addProperty("friend_id", text(row, "friend_id"));
            item.addProperty("nickname", text(friend, "member_nickname"));
            item.addProperty("remark", shownName(row, friend));
            item.addProperty("avatar", text(friend, "member_avatar"));
            groups.computeIfAbsent(chart(friend, shownName(row, friend)), k -> new JsonArray()).add(item);
        }
        Map<String, JsonArray> page = new TreeMap<>();
        for (Map.Entry<String, JsonArray> group : LifeArea.page(new ArrayList<>(groups.entrySet()), call))
            page.put(group.getKey(), group.getValue());
        return Reply.mall("ok", grouped(page));
    }

    /** Requests to the member not answered yet, latest first: friend_id (who asks), nickname, remark (their note), avatar, sex. */
    private JsonElement applyList(Call call) {
        JsonObject member = Mall.member(call);
        if (member == null)
            return Reply.mallFail(11001, "请登录");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : Data.table("fruit_friends")) {
            JsonObject row = e.getAsJsonObject();
            JsonObject asker = person(text(row, "member_id"));
            if (!text(row, "friend_id").equals(Mall.memberId(member)) || !text(row, "state").equals("1") || asker == null)
                continue;
            JsonObject item = new JsonObject();
            item.addProperty("friend_id", text(row, "member_id"));
            item.addProperty("nickname", text(asker, "member_nickname"));
            item.addProperty("remark", text(row, "remark"));
            item.addProperty("avatar", text(asker, "member_avatar"));
            item.addProperty("sex", text(asker, "member_sex"));
            found.add(0, item);
        }
        JsonArray list = new JsonArray();
        for (JsonObject item : LifeArea.page(found, call))
            list.add(item);
        return Reply.mall("ok", Reply.list(list));
    }

    /** state 1 agrees to the request of friend_id (both become friends), state 2 refuses it. */
    private JsonElement agreeRefuse(Call call) {
        JsonObject member = Mall.member(call);
        if (member == null)
            return Reply.mallFail(11001, "请登录");
        String asker = call.param("friend_id");
        String state = call.param("state");
        JsonObject request = asker == null ? null : relation(asker, Mall.memberId(member));
        if (request == null || !text(request, "state").equals("1"))
            return Reply.mallFail(10001, "好友申请不存在");
        if ("1".equals(state)) {
            request.addProperty("state", "2");
            removeRelation(Mall.memberId(member), asker);
            addRelation(Mall.memberId(member), asker, "", "2");
            return Reply.mall("已同意好友申请", null);
        }
        if ("2".equals(state)) {
            removeRelation(asker, Mall.memberId(member));
            return Reply.mall("已拒绝好友申请", null);
        }
        return Reply.mallFail(10001, "参数错误");
    }

    /** Asks friend_id to be a friend; remark is what the member will call them. */
    private JsonElement addFriend(Call call) {
        JsonObject member = Mall.member(call);
        if (member == null)
            return Reply.mallFail(11001, "请登录");
        String friendId = call.param("friend_id");
        if (friendId == null || person(friendId) == null)
            return Reply.mallFail(10001, "该用户不存在");
        if (friendId.equals(Mall.memberId(member)))
            return Reply.mallFail(10001, "不能添加自己为好友");
        if (friends(Mall.memberId(member), friendId))
            return Reply.mallFail(10001, "你们已经是好友了");
        JsonObject asked = relation(Mall.memberId(member), friendId);
        if (asked != null)
            return Reply.mallFail(10001, "已发送申请，请等待对方通过");
        addRelation(Mall.memberId(member), friendId, call.param("remark") == null ? "" : call.param("remark").trim(), "1");
        return Reply.mall("好友申请已发送", null);
    }

    /**
     * The phone's contacts (phone_list: a JSON array of {name, mobile}) with their state for the
     * member, grouped by initial: "0" not a member (invite), "1" asked and waiting, "2" friends,
     * "3" a member who can be added. remark is the contact's name, mobile its number.
     */
    private JsonElement phoneList(Call call) {
        JsonObject member = Mall.member(call);
        if (member == null)
            return Reply.mallFail(11001, "请登录");
        JsonArray contacts;
        try {
            contacts = JsonParser.parseString(call.param("phone_list") == null ? "[]" : call.param("phone_list")).getAsJsonArray();
        } catch (RuntimeException e) {
            return Reply.mallFail(10001, "通讯录格式错误");
        }
        Map<String, JsonArray> groups = new TreeMap<>();
        for (JsonElement e : contacts) {
            JsonObject contact = e.getAsJsonObject();
            String name = text(contact, "name");
            String mobile = text(contact, "mobile").replaceAll("[^0-9]", "");
            if (mobile.startsWith("86") && mobile.length() == 13)
                mobile = mobile.substring(2);
            JsonObject person = mobile.isEmpty() ? null : personByMobile(mobile);
            if (person != null && Mall.memberId(person).equals(Mall.memberId(member)))
                continue;
            String state;
            if (person == null)
                state = "0";
            else if (friends(Mall.memberId(member), Mall.memberId(person)))
                state = "2";
            else if (relation(Mall.memberId(member), Mall.memberId(person)) != null || relation(Mall.memberId(person), Mall.memberId(member)) != null)
                state = "1";
            else
                state = "3";
            JsonObject item = new JsonObject();
            item.addProperty("friend_id", person == null ? "" : Mall.memberId(person));
            item.addProperty("nickname", person == null ? "" : text(person, "member_nickname"));
            item.addProperty("remark", name.isEmpty() ? mobile : name);
            item.addProperty("avatar", person == null ? "" : text(person, "member_avatar"));
            item.addProperty("state", state);
            item.addProperty("mobile", mobile);
            groups.computeIfAbsent(chart(person, name), k -> new JsonArray()).add(item);
        }
        return Reply.mall("ok", grouped(groups));
    }

    /** A friend's card: member_nickname, member_sex (1 male, 2 female), avatar, badge_name, remark, labels. */
    private JsonElement friendDetail(Call call) {
        JsonObject member = Mall.member(call);
        if (member == null)
            return Reply.mallFail(11001, "请登录");
        String friendId = call.param("friend_id");
        JsonObject friend = friendId == null ? null : person(friendId);
        if (friend == null || !friends(Mall.memberId(member), friendId))
            return Reply.mallFail(10001, "该好友不存在");
        JsonObject result = new JsonObject();
        result.addProperty("member_nickname", text(friend, "member_nickname"));
        String sex = text(friend, "member_sex");
        result.addProperty("member_sex", sex.matches("[12]") ? Integer.parseInt(sex) : 0);
        result.addProperty("avatar", text(friend, "member_avatar"));
        String badge = "暂无勋章";
        for (JsonElement e : Data.table("fruit_badge_records"))
            if (text(e.getAsJsonObject(), "member_id").equals(friendId))
                badge = text(e.getAsJsonObject(), "badge_name");
        result.addProperty("badge_name", badge);
        result.addProperty("remark", shownName(relation(Mall.memberId(member), friendId), friend));
        JsonArray labels = new JsonArray();
        for (JsonObject label : labels(friendId)) {
            JsonObject item = new JsonObject();
            item.add("label_name", label.get("label_name"));
            labels.add(item);
        }
        result.add("labels", labels);
        return Reply.mall("ok", result);
    }

    /** Ends the friendship both ways. */
    private JsonElement deleteFriend(Call call) {
        JsonObject member = Mall.member(call);
        if (member == null)
            return Reply.mallFail(11001, "请登录");
        String friendId = call.param("friend_id");
        if (friendId == null || !friends(Mall.memberId(member), friendId))
            return Reply.mallFail(10001, "该好友不存在");
        removeRelation(Mall.memberId(member), friendId);
        removeRelation(friendId, Mall.memberId(member));
        return Reply.mall("删除成功", null);
    }

    /** What the member calls the friend; an empty remark shows the nickname again. */
    private JsonElement setRemark(Call call) {
        JsonObject member = Mall.member(call);
        if (member == null)
            return Reply.mallFail(11001, "请登录");
        String friendId = call.param("friend_id");
        String remark = call.param("remark") == null ? "" : call.param("remark").trim();
        if (friendId == null || !friends(Mall.memberId(member), friendId))
            return Reply.mallFail(10001, "该好友不存在");
        if (remark.length() > 16)
            return Reply.mallFail(10001, "备注不能超过16个字");
        relation(Mall.memberId(member), friendId).addProperty("remark", remark);
        return Reply.mall("备注修改成功", null);
    }

    // ---- labels and badges

    private static List<JsonObject> labels(String memberId) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement e : Data.table("fruit_labels"))
            if (text(e.getAsJsonObject(), "member_id").equals(memberId))
                mine.add(e.getAsJsonObject());
        return mine;
    }

    private JsonElement labelList(Call call) {
        JsonObject member = Mall.member(call);
        if (member == null)
            return Reply.mallFail(11001, "请登录");
        JsonArray list = new JsonArray();
        for (JsonObject label : labels(Mall.memberId(member))) {
            JsonObject item = new JsonObject();
            item.add("id", label.get("id"));
            item.add("label_name", label.get("label_name"));
            list.add(item);
        }
        return Reply.mall("ok", Reply.list(list));
    }

    private JsonElement addLabel(Call call) {
        JsonObject member = Mall.member(call);
        if (member == null)
            return Reply.mallFail(11001, "请登录");
        String name = call.param("label_name") == null ? "" : call.param("label_name").trim();
        if (name.isEmpty())
            return Reply.mallFail(10001, "请输入标签");
        if (name.length() > 8)
            return Reply.mallFail(10001, "标签不能超过8个字");
        for (JsonObject label : labels(Mall.memberId(member)))
            if (text(label, "label_name").equals(name))
                return Reply.mallFail(10001, "标签已存在");
        JsonObject label = new JsonObject();
        label.addProperty("id", Data.nextId("fruit_labels", "id"));
        label.addProperty("member_id", Mall.memberId(member));
        label.addProperty("label_name", name);
        Data.table("fruit_labels").add(label);
        return Reply.mall("添加成功", null);
    }

    private JsonElement deleteLabel(Call call) {
        JsonObject member = Mall.member(call);
        if (member == null)
            return Reply.mallFail(11001, "请登录");
        JsonArray table = Data.table("fruit_labels");
        for (int i = 0; i < table.size(); i++) {
            JsonObject label = table.get(i).getAsJsonObject();
            if (text(label, "id").equals(call.param("id")) && text(label, "member_id").equals(Mall.memberId(member))) {
                table.remove(i);
                return Reply.mall("删除成功", null);
            }
        }
        return Reply.mallFail(10001, "标签不存在");
    }

    /** The four badges (badge_name, success_num needed) and the member's badges won, in order. */
    private JsonElement myBadge(Call call) {
        JsonObject member = Mall.member(call);
        if (member == null)
            return Reply.mallFail(11001, "请登录");
        JsonArray record = new JsonArray();
        for (JsonObject row : Mall.mine("fruit_badge_records", member)) {
            JsonObject item = new JsonObject();
            item.add("badge_name", row.get("badge_name"));
            item.add("create_time", row.get("create_time"));
            record.add(item);
        }
        JsonObject result = new JsonObject();
        result.add("list", Data.table("fruit_badges").deepCopy());
        result.add("record", record);
        return Reply.mall("ok", result);
    }

    // ---- goods feed

    /** The circle's goods whose name holds goods_name, a page at a time, with is_like of the member. */
    private JsonElement goodsList(Call call) {
        JsonObject member = Mall.member(call);
        String name = call.param("goods_name") == null ? "" : call.param("goods_name").trim();
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : Data.table("fruit_goods")) {
            JsonObject goods = e.getAsJsonObject();
            if (!text(goods, "goods_name").toLowerCase(Locale.ROOT).contains(name.toLowerCase(Locale.ROOT)))
                continue;
            JsonObject item = goods.deepCopy();
            item.addProperty("is_like", member != null && liked(Mall.memberId(member), text(goods, "goods_id")) != null ? 1 : 0);
            found.add(item);
        }
        JsonArray list = new JsonArray();
        for (JsonObject item : LifeArea.page(found, call))
            list.add(item);
        return Reply.mall("ok", Reply.list(list));
    }

    private static JsonObject liked(String memberId, String goodsId) {
        for (JsonElement e : Data.table("fruit_likes"))
            if (text(e.getAsJsonObject(), "member_id").equals(memberId) && text(e.getAsJsonObject(), "goods_id").equals(goodsId))
                return e.getAsJsonObject();
        return null;
    }

    /** status 1 likes goods_id, 0 takes the like back. */
    private JsonElement like(Call call) {
        JsonObject member = Mall.member(call);
        if (member == null)
            return Reply.mallFail(11001, "请登录");
        String goodsId = call.param("goods_id");
        if (goodsId == null || Data.find("fruit_goods", "goods_id", goodsId) == null)
            return Reply.mallFail(10001, "商品不存在");
        JsonObject like = liked(Mall.memberId(member), goodsId);
        if ("1".equals(call.param("status"))) {
            if (like == null) {
                like = new JsonObject();
                like.addProperty("member_id", Mall.memberId(member));
                like.addProperty("goods_id", goodsId);
                Data.table("fruit_likes").add(like);
            }
            return Reply.mall("点赞成功", null);
        }
        Data.table("fruit_likes").remove(like);
        return Reply.mall("已取消点赞", null);
    }
}
