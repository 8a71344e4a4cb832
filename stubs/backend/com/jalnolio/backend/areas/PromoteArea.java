package com.jalnolio.backend.areas;

import static com.jalnolio.backend.Data.date;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jalnolio.backend.Call;
import com.jalnolio.backend.Data;
import com.jalnolio.backend.Reply;
import com.jalnolio.backend.Routes;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Promotion and distribution (mall replies {code:10000,message,result}). The screens send no
 * token: the user is the one of the bearer header (the live login). Who invited whom is the
 * "inviter_id" of the users rows (registration with an inviter sets it); the commissions are the
 * table "promote_orders" (orderinviter_member_id = the earner, buyer_member_id = the invited buyer,
 * orderinviter_level 1 or 2). A member applies to distribute (AddFengXiaoActivity, the user of the
 * "token" sent) with the bank card the commissions go to: a row of "distributors" (status 0 under
 * review).
 */
public final class PromoteArea implements Routes.Area {

    @Override
    public void register(Routes routes) {
        routes.on("memberinviter/index", this::index);
        routes.on("memberinviter/user", this::members);
        routes.on("memberinviter/order", this::orders);
        routes.on("invite/lowerList", this::lowerList);
        routes.on("invite/personEarn", this::personEarn);
        routes.on("api.ticketapp.example", "Wantbuylist/list", this::apply);
    }

    /** The application to distribute: name, ID card, bank card and its bank (name and number), phone and its SMS code (captcha). */
    private JsonElement apply(Call call) {
        JsonObject user = call.user();
        if (user == null)
            return Reply.mallFail(11001, "请登录");
        String id = user.get("member_id").getAsString();
        if (Data.find("distributors", "member_id", id) != null)
            return Reply.mallFail(10001, "您已提交过申请，请等待审核");
        String name = call.param("memberbank_truename");
        String bank = call.param("memberbank_name");
        if (name == null || name.trim().isEmpty() || bank == null || bank.trim().isEmpty())
            return Reply.mallFail(10001, "请填写真实姓名和开户行名称");
        if (!String.valueOf(call.param("memberbank_idcard")).trim().matches("\\d{17}[\\dXx]"))
            return Reply.mallFail(10001, "身份证号码格式不正确");
        if (!String.valueOf(call.param("memberbank_no")).trim().matches("\\d{12,19}"))
            return Reply.mallFail(10001, "银行卡号格式不正确");
        if (!String.valueOf(call.param("memberbank_name_number")).trim().matches("\\d{12}"))
            return Reply.mallFail(10001, "开户行行号为12位数字");
        if (!String.valueOf(call.param("memberbank_phone")).matches("1\\d{10}"))
            return Reply.mallFail(10001, "请输入正确的银行预留手机号");
        if (!AccountArea.usesCode(call.param("memberbank_phone"), call.param("captcha")))
            return Reply.mallFail(10001, "验证码错误");
        JsonObject row = new JsonObject();
        row.addProperty("member_id", id);
        for (String field : new String[]{"memberbank_truename", "memberbank_idcard", "memberbank_no", "memberbank_name",
                "memberbank_name_number", "memberbank_phone"})
            row.addProperty(field, call.param(field).trim());
        row.addProperty("status", 0);
        row.addProperty("addtime", System.currentTimeMillis() / 1000);
        Data.table("distributors").add(row);
        return Reply.mall("申请已提交，请等待审核", null);
    }

    /** PromoteInfoBean: the invitation link and the QR images of the user. */
    private JsonElement index(Call call) {
        JsonObject user = call.user();
        if (user == null)
            return Reply.mallFail(11001, "请登录");
        String id = user.get("member_id").getAsString();
        JsonObject result = new JsonObject();
        result.addProperty("inviter_url", "https://api.shop.example/register?inviter_id=" + id);
        result.addProperty("refer_qrcode_logo", "https://img.shop.example/inviter/" + id + ".png");
        result.addProperty("refer_qrcode_weixin", "https://img.shop.example/inviter/weixin_" + id + ".png");
        result.addProperty("wx_error_msg", "");
        return Reply.mall("ok", result);
    }

    /** PromoteMenmberBean: the members the user invited, newest first, page_size a page. */
    private JsonElement members(Call call) {
        JsonObject user = call.user();
        if (user == null)
            return Reply.mallFail(11001, "请登录");
        List<JsonObject> invited = invited(user.get("member_id").getAsString());
        invited.sort((a, b) -> Long.compare(time(b, "member_addtime"), time(a, "member_addtime")));
        JsonArray list = new JsonArray();
        for (JsonObject member : page(invited, call)) {
            JsonObject row = new JsonObject();
            row.add("member_name", member.get("member_nickname"));
            row.add("member_avatar", member.get("member_avatar"));
            row.addProperty("member_addtime", date(time(member, "member_addtime"), "yyyy-MM-dd HH:mm"));
            list.add(row);
        }
        return Reply.mall("ok", Reply.list(list));
    }

    /** PromoteYeJiBean: the commissions the user earned, newest first. */
    private JsonElement orders(Call call) {
        JsonObject user = call.user();
        if (user == null)
            return Reply.mallFail(11001, "请登录");
        List<JsonObject> earned = earned(user.get("member_id").getAsString(), null);
        int size = number(call.param("page_size"), 10);
        JsonArray list = new JsonArray();
        for (JsonObject order : page(earned, call)) {
            JsonObject row = order.deepCopy();
            row.remove("buyer_member_id");
            row.addProperty("orderinviter_addtime", date(time(order, "orderinviter_addtime"), "yyyy-MM-dd HH:mm"));
            list.add(row);
        }
        JsonObject result = new JsonObject();
        result.addProperty("page_total", (earned.size() + size - 1) / size);
        result.addProperty("hasmore", number(call.param("page"), 1) * size < earned.size());
        result.add("list", list);
        return Reply.mall("ok", result);
    }

    /** FengXiaolowerList: the members of a level (type 1, 2, 3) below the user, with who invited them. */
    private JsonElement lowerList(Call call) {
        JsonObject user = call.user();
        if (user == null)
            return Reply.mallFail(11001, "请登录");
        int level = number(call.param("type"), 1);
        List<JsonObject> members = new ArrayList<>();
        members.add(user);
        for (int i = 0; i < level; i++) {
            List<JsonObject> below = new ArrayList<>();
            for (JsonObject member : members)
                below.addAll(invited(member.get("member_id").getAsString()));
            members = below;
        }
        JsonArray list = new JsonArray();
        for (JsonObject member : page(members, call)) {
            JsonObject row = new JsonObject();
            row.add("member_nickname", member.get("member_nickname"));
            row.add("member_avatar", member.get("member_avatar"));
            JsonObject parent = Data.find("users", "member_id", member.get("inviter_id").getAsString());
            row.add("parent_member", parent.get("member_nickname"));
            list.add(row);
        }
        return Reply.mall("ok", Reply.list(list));
    }

    /** PersonEarnBean: the user's commissions of a level (type), the total and this month's. */
    private JsonElement personEarn(Call call) {
        JsonObject user = call.user();
        if (user == null)
            return Reply.mallFail(11001, "请登录");
        String id = user.get("member_id").getAsString();
        BigDecimal total = BigDecimal.ZERO;
        BigDecimal month = BigDecimal.ZERO;
        Calendar start = Calendar.getInstance();
        start.set(Calendar.DAY_OF_MONTH, 1);
        start.set(Calendar.HOUR_OF_DAY, 0);
        start.set(Calendar.MINUTE, 0);
        start.set(Calendar.SECOND, 0);
        for (JsonObject order : earned(id, null)) {
            BigDecimal money = order.get("orderinviter_money").getAsBigDecimal();
            total = total.add(money);
            if (time(order, "orderinviter_addtime") * 1000 >= start.getTimeInMillis())
                month = month.add(money);
        }
        JsonArray list = new JsonArray();
        for (JsonObject order : page(earned(id, call.param("type")), call)) {
            JsonObject buyer = Data.find("users", "member_id", order.get("buyer_member_id").getAsString());
            JsonObject row = new JsonObject();
            row.add("member_avatar", buyer.get("member_avatar"));
            row.add("member_nickname", buyer.get("member_nickname"));
            row.addProperty("orderinviter_addtime", date(time(order, "orderinviter_addtime"), "yyyy-MM-dd HH:mm"));
            row.addProperty("orderinviter_money", order.get("orderinviter_money").getAsBigDecimal().setScale(2).toPlainString());
            row.add("orderinviter_goods_amount", order.get("orderinviter_goods_amount"));
            list.add(row);
        }
        JsonObject result = new JsonObject();
        result.addProperty("person_cumulative_earn", total.setScale(2).toPlainString());
        result.addProperty("month_cumulative_earn", month.setScale(2).toPlainString());
        result.add("list", list);
        return Reply.mall("ok", result);
    }

    private static List<JsonObject> invited(String memberId) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement row : Data.table("users")) {
            JsonElement inviter = row.getAsJsonObject().get("inviter_id");
            if (inviter != null && inviter.getAsString().equals(memberId))
                rows.add(row.getAsJsonObject());
        }
        return rows;
    }

    /** The commissions of the earner (of this level, if given), newest first. */
    private static List<JsonObject> earned(String memberId, String level) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement row : Data.table("promote_orders")) {
            JsonObject order = row.getAsJsonObject();
            if (order.get("orderinviter_member_id").getAsString().equals(memberId)
                    && (level == null || order.get("orderinviter_level").getAsString().equals(level)))
                rows.add(order);
        }
        rows.sort((a, b) -> Long.compare(time(b, "orderinviter_addtime"), time(a, "orderinviter_addtime")));
        return rows;
    }

    private static List<JsonObject> page(List<JsonObject> rows, Call call) {
        return Data.page(rows, number(call.param("page"), 1), number(call.param("page_size"), 10));
    }

    /** Seconds of a time field; registrations without one count as now. */
    private static long time(JsonObject row, String field) {
        JsonElement value = row.get(field);
        return value == null ? System.currentTimeMillis() / 1000 : value.getAsLong();
    }

    private static int number(String value, int otherwise) {
        try {
            return value == null ? otherwise : Math.max(1, Integer.parseInt(value));
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }
}
