package com.jalnolio.backend.areas;

import static com.jalnolio.backend.Data.number;
import static com.jalnolio.backend.areas.Mall.memberId;
import static com.jalnolio.backend.areas.Mall.money;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jalnolio.backend.Call;
import com.jalnolio.backend.Data;
import com.jalnolio.backend.Reply;
import com.jalnolio.backend.Routes;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The star channel (star profile, room admins, blocked words, live sessions and their data,
 * gift ranking) and the wallet (coin recharge options, statements, bank cards, withdrawals).
 * Live reply shape, except the mall wallet paths (walletRecord/..., withdrawals/list: code 200).
 * <p>
 * Tables: users (star profile under "star", next live under "live", coins "star_coin_num",
 * withdrawable yuan "withdraw_price"; LiveMineArea serves them in the live user), star_lives,
 * gift_ranks, star_admins, shield_words, recharge_options, star_records, banks, user_banks,
 * withdrawals.
 */
public final class StarWalletArea implements Routes.Area {

    private static final String LOGIN_AGAIN = "登录已过期，请重新登录";

    @Override
    public void register(Routes routes) {
        routes.on("api/star/show", this::starShow);
        routes.on("api/star/update", this::starUpdate);
        routes.on("api/user/admin/list", this::adminList);
        routes.on("api/user/admin/add", this::adminAdd);
        routes.on("api/user/admin/del", this::adminDel);
        routes.on("api/star/user/search", this::userSearch);
        routes.on("api/shield/list", this::shieldList);
        routes.on("api/shield/create", this::shieldCreate);
        routes.on("api/shield/del", this::shieldDel);
        routes.on("api/star/live/list", this::liveList);
        routes.on("api/star/live/create", this::liveCreate);
        routes.on("api/star/live/data", this::liveData);
        routes.on("api/star/gift/rank", this::giftRank);
        routes.on("api/recharge/list", this::rechargeList);
        routes.on("api/user/star/record", this::starRecord);
        routes.on("api/bank/list", this::bankList);
        routes.on("api/userBank/list", this::userBankList);
        routes.on("api/userBank/create", this::userBankCreate);
        routes.on("api/userBank/del", this::userBankDel);
        routes.on("api/withdraw/price", this::withdrawPrice);
        routes.on("api/withdraw/create", this::withdrawCreate);
        routes.on("api/withdraw/show", this::withdrawShow);
        routes.on("walletRecord/withdrawParam", this::mallWithdrawParam);
        routes.on("walletRecord/withdraw", this::mallWithdraw);
        routes.on("withdrawals/list", this::mallWithdrawals);
    }

    // ---------------------------------------------------------------- star profile

    /** MingXingTongDaoXingZiLiaoBean: content {user_id, avatar_img, name, sex, birthday, introduce}. */
    private JsonElement starShow(Call call) {
        JsonObject user = call.user();
        if (user == null)
            return Reply.liveFail(429, LOGIN_AGAIN);
        JsonObject star = star(user);
        if (star == null)
            return Reply.liveFail(400, "您还不是明星");
        JsonObject content = new JsonObject();
        content.addProperty("user_id", memberId(user));
        for (String field : new String[]{"avatar_img", "name", "sex", "birthday", "introduce"})
            if (star.has(field))
                content.add(field, star.get(field));
        return Reply.live("ok", content);
    }

    /** Changes the fields sent (name, introduce, sex 1|2, birthday in seconds, avatar_img). */
    private JsonElement starUpdate(Call call) {
        JsonObject user = call.user();
        if (user == null)
            return Reply.liveFail(429, LOGIN_AGAIN);
        JsonObject star = star(user);
        if (star == null)
            return Reply.liveFail(400, "您还不是明星");
        String name = call.param("name");
        if (name != null && name.trim().isEmpty())
            return Reply.liveFail(400, "昵称不能为空");
        if (name != null && name.length() > 20)
            return Reply.liveFail(400, "昵称最多20个字");
        String introduce = call.param("introduce");
        if (introduce != null && introduce.length() > 80)
            return Reply.liveFail(400, "简介最多80个字");
        String sex = call.param("sex");
        if (sex != null && !sex.equals("1") && !sex.equals("2"))
            return Reply.liveFail(400, "性别不正确");
        String birthday = call.param("birthday");
        if (birthday != null && !birthday.matches("-?\\d+"))
            return Reply.liveFail(400, "生日不正确");
        String avatar = call.param("avatar_img");
        if (name == null && introduce == null && sex == null && birthday == null && avatar == null)
            return Reply.liveFail(400, "没有要修改的资料");
        if (name != null)
            star.addProperty("name", name.trim());
        if (introduce != null)
            star.addProperty("introduce", introduce);
        if (sex != null)
            star.addProperty("sex", Integer.parseInt(sex));
        if (birthday != null)
            star.addProperty("birthday", Long.parseLong(birthday));
        if (avatar != null)
            star.addProperty("avatar_img", avatar);
        return Reply.live("修改成功", null);
    }

    // ---------------------------------------------------------------- room admins

    /** MyGuanLiYuanBean: content [{user_id, nickname, avatar_img}], paged. */
    private JsonElement adminList(Call call) {
        JsonObject user = call.user();
        if (user == null)
            return Reply.liveFail(429, LOGIN_AGAIN);
        List<JsonObject> admins = new ArrayList<>();
        for (JsonElement row : Data.table("star_admins")) {
            JsonObject admin = row.getAsJsonObject();
            if (!admin.get("star_member_id").getAsString().equals(memberId(user)))
                continue;
            JsonObject member = LiveArea.profile(admin.get("user_id").getAsString());
            JsonObject item = new JsonObject();
            item.add("user_id", member.get("id"));
            item.add("nickname", member.get("nickname"));
            item.add("avatar_img", member.get("avatar_img"));
            admins.add(item);
        }
        return Reply.live("ok", page(admins, call));
    }

    private JsonElement adminAdd(Call call) {
        JsonObject user = call.user();
        if (user == null)
            return Reply.liveFail(429, LOGIN_AGAIN);
        JsonObject member = Data.find("users", "member_id", call.param("user_id"));
        if (member == null)
            return Reply.liveFail(400, "用户不存在");
        if (memberId(member).equals(memberId(user)))
            return Reply.liveFail(400, "不能添加自己为管理员");
        if (admin(user, memberId(member)) != null)
            return Reply.liveFail(400, "该用户已是管理员");
        JsonObject admin = new JsonObject();
        admin.addProperty("star_member_id", memberId(user));
        admin.addProperty("user_id", Integer.parseInt(memberId(member)));
        Data.table("star_admins").add(admin);
        return Reply.live("添加成功", null);
    }

    private JsonElement adminDel(Call call) {
        JsonObject user = call.user();
        if (user == null)
            return Reply.liveFail(429, LOGIN_AGAIN);
        JsonObject admin = admin(user, call.param("user_id"));
        if (admin == null)
            return Reply.liveFail(400, "该用户不是管理员");
        Data.table("star_admins").remove(admin);
        return Reply.live("已取消管理员", null);
    }

    /** SearchGuanLiYuanBean: the user with this phone, content {id, nickname, avatar_img, province_name, city_name}. */
    private JsonElement userSearch(Call call) {
        if (call.user() == null)
            return Reply.liveFail(429, LOGIN_AGAIN);
        JsonObject member = Data.find("users", "member_mobile", call.param("phone"));
        if (member == null)
            return Reply.liveFail(400, "未找到该用户");
        member = LiveArea.profile(memberId(member));
        JsonObject content = new JsonObject();
        for (String field : new String[]{"id", "nickname", "avatar_img", "province_name", "city_name"})
            if (member.has(field))
                content.add(field, member.get(field));
        return Reply.live("ok", content);
    }

    // ---------------------------------------------------------------- blocked words

    /** PingBiCiGuanLiBean: content {list [{id, value}]} of the star_id sent, paged. */
    private JsonElement shieldList(Call call) {
        if (call.user() == null)
            return Reply.liveFail(429, LOGIN_AGAIN);
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement row : Data.table("shield_words"))
            if (row.getAsJsonObject().get("star_id").getAsString().equals(call.param("star_id"))) {
                JsonObject item = new JsonObject();
                item.add("id", row.getAsJsonObject().get("id"));
                item.add("value", row.getAsJsonObject().get("value"));
                list.add(item);
            }
        return Reply.live("ok", Reply.list(page(list, call)));
    }

    private JsonElement shieldCreate(Call call) {
        JsonObject user = call.user();
        if (user == null)
            return Reply.liveFail(429, LOGIN_AGAIN);
        if (!ownStar(user, call.param("star_id")))
            return Reply.liveFail(400, "无权管理该直播间");
        String value = call.param("value");
        if (value == null || value.trim().isEmpty())
            return Reply.liveFail(400, "请输入屏蔽词");
        for (JsonElement row : Data.table("shield_words")) {
            JsonObject word = row.getAsJsonObject();
            if (word.get("star_id").getAsString().equals(call.param("star_id"))
                    && word.get("value").getAsString().equals(value.trim()))
                return Reply.liveFail(400, "该屏蔽词已存在");
        }
        JsonObject word = new JsonObject();
        word.addProperty("id", Data.nextId("shield_words", "id"));
        word.addProperty("star_id", Integer.parseInt(call.param("star_id")));
        word.addProperty("value", value.trim());
        Data.table("shield_words").add(word);
        return Reply.live("添加成功", null);
    }

    private JsonElement shieldDel(Call call) {
        JsonObject user = call.user();
        if (user == null)
            return Reply.liveFail(429, LOGIN_AGAIN);
        if (!ownStar(user, call.param("star_id")))
            return Reply.liveFail(400, "无权管理该直播间");
        JsonObject word = Data.find("shield_words", "id", call.param("id"));
        if (word == null || !word.get("star_id").getAsString().equals(call.param("star_id")))
            return Reply.liveFail(400, "屏蔽词不存在");
        Data.table("shield_words").remove(word);
        return Reply.live("删除成功", null);
    }

    // ---------------------------------------------------------------- live sessions

    /** ZhiBouLieBiaoBean1: the caller's sessions, newest first, content [{id, title, cover, show_time, play_num}]. */
    private JsonElement liveList(Call call) {
        JsonObject user = call.user();
        if (user == null)
            return Reply.liveFail(429, LOGIN_AGAIN);
        List<JsonObject> lives = new ArrayList<>();
        for (JsonObject live : Mall.mine("star_lives", user)) {
            lives.add(Data.copy(live, new JsonObject(), "id", "title", "cover", "show_time", "play_num"));
        }
        lives.sort((a, b) -> b.get("show_time").getAsString().compareTo(a.get("show_time").getAsString()));
        return Reply.live("ok", page(lives, call));
    }

    /** A live-room application: title and show_time ("yyyy-MM-dd HH:mm:ss", not in the past). */
    private JsonElement liveCreate(Call call) {
        JsonObject user = call.user();
        if (user == null)
            return Reply.liveFail(429, LOGIN_AGAIN);
        String title = call.param("title");
        String showTime = call.param("show_time");
        if (title == null || title.trim().isEmpty())
            return Reply.liveFail(400, "请输入直播标题");
        Date time;
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            format.setLenient(false);
            time = format.parse(showTime == null ? "" : showTime);
        } catch (java.text.ParseException e) {
            return Reply.liveFail(400, "直播时间不正确");
        }
        if (time.getTime() < System.currentTimeMillis() - 60_000L)
            return Reply.liveFail(400, "直播时间不能早于当前时间");
        JsonObject live = new JsonObject();
        live.addProperty("id", Data.nextId("star_lives", "id"));
        live.addProperty("member_id", memberId(user));
        live.addProperty("title", title.trim());
        live.addProperty("cover", "https://img.shop.example/live/" + live.get("id").getAsInt() + ".png");
        live.addProperty("show_time", showTime);
        for (String field : new String[]{"play_num", "live_time", "star_coin_num", "tatol_user_num", "new_fans_num",
                "click_num", "total_barrage"})
            live.addProperty(field, "0");
        Data.table("star_lives").add(live);
        JsonObject next = new JsonObject();
        next.addProperty("title", title.trim());
        next.addProperty("show_time", showTime);
        user.add("live", next);
        JsonObject star = star(user);
        if (star != null)
            star.addProperty("live_num", Integer.toString(Integer.parseInt(star.get("live_num").getAsString()) + 1));
        return Reply.live("申请成功", null);
    }

    /** BenChanZhiBouShuJuBean: content [one session's figures]. */
    private JsonElement liveData(Call call) {
        JsonObject user = call.user();
        if (user == null)
            return Reply.liveFail(429, LOGIN_AGAIN);
        JsonObject live = Mall.owned("star_lives", "id", call.param("live_id"), user);
        if (live == null)
            return Reply.liveFail(400, "直播不存在");
        JsonObject item = new JsonObject();
        Data.copy(live, item, "cover", "show_time", "live_time", "star_coin_num", "tatol_user_num", "new_fans_num",
                "click_num", "total_barrage");
        JsonArray content = new JsonArray();
        content.add(item);
        return Reply.live("ok", content);
    }

    /** BenChangBangDangBean: the givers of one session by coins, content [{avatar_img, nickname, star_coin_num}], paged. */
    private JsonElement giftRank(Call call) {
        if (call.user() == null)
            return Reply.liveFail(429, LOGIN_AGAIN);
        List<JsonObject> givers = new ArrayList<>();
        for (JsonElement row : Data.table("gift_ranks"))
            if (row.getAsJsonObject().get("live_id").getAsString().equals(call.param("live_id"))) {
                JsonObject item = row.getAsJsonObject().deepCopy();
                item.remove("live_id");
                givers.add(item);
            }
        givers.sort((a, b) -> new BigDecimal(b.get("star_coin_num").getAsString())
                .compareTo(new BigDecimal(a.get("star_coin_num").getAsString())));
        return Reply.live("ok", page(givers, call));
    }

    // ---------------------------------------------------------------- coins and statements

    /** MyAccountBean: content {list [{price, num}], user {star_coin_num}}. */
    private JsonElement rechargeList(Call call) {
        JsonObject user = call.user();
        if (user == null)
            return Reply.liveFail(429, LOGIN_AGAIN);
        JsonObject coins = new JsonObject();
        coins.add("star_coin_num", user.get("star_coin_num"));
        JsonObject content = new JsonObject();
        content.add("list", Data.table("recharge_options").deepCopy());
        content.add("user", coins);
        return Reply.live("ok", content);
    }

    /**
     * ZhangDanShuJuBean: the caller's statement lines of type 1 (star channel) or 2 (platform), 0 all,
     * of one day when "date" (yyyy-MM-dd) is sent, newest first and paged; with the month's totals.
     */
    private JsonElement starRecord(Call call) {
        JsonObject user = call.user();
        if (user == null)
            return Reply.liveFail(429, LOGIN_AGAIN);
        String type = call.param("type") == null ? "0" : call.param("type");
        String date = call.param("date");
        String month = new SimpleDateFormat("yyyy-MM").format(new Date());
        BigDecimal spending = BigDecimal.ZERO;
        BigDecimal profit = BigDecimal.ZERO;
        BigDecimal recharge = BigDecimal.ZERO;
        List<JsonObject> lines = new ArrayList<>();
        for (JsonObject record : Mall.mine("star_records", user)) {
            String createdAt = record.get("created_at").getAsString();
            BigDecimal num = new BigDecimal(record.get("num").getAsString());
            if (createdAt.startsWith(month)) {
                if ("充值".equals(record.get("resource_type_text").getAsString()))
                    recharge = recharge.add(num);
                else if (num.signum() < 0)
                    spending = spending.add(num.negate());
                else
                    profit = profit.add(num);
            }
            if (!type.equals("0") && !type.equals(record.get("type").getAsString()))
                continue;
            if (date != null && !date.isEmpty() && !createdAt.startsWith(date))
                continue;
            JsonObject line = new JsonObject();
            line.add("resource_type_text", record.get("resource_type_text"));
            line.add("num", record.get("num"));
            line.add("created_at", record.get("created_at"));
            lines.add(line);
        }
        lines.sort((a, b) -> b.get("created_at").getAsString().compareTo(a.get("created_at").getAsString()));
        JsonObject content = new JsonObject();
        content.addProperty("month_spending", money(spending));
        content.addProperty("month_profi", money(profit));
        content.addProperty("month_recharge", money(recharge));
        content.add("list", page(lines, call));
        return Reply.live("ok", content);
    }

    // ---------------------------------------------------------------- bank cards

    /** AddHankKaiHuBean: the banks a card can be of, content [{id, name}]. */
    private JsonElement bankList(Call call) {
        JsonArray content = new JsonArray();
        for (JsonElement row : Data.table("banks")) {
            JsonObject item = new JsonObject();
            item.add("id", row.getAsJsonObject().get("id"));
            item.add("name", row.getAsJsonObject().get("name"));
            content.add(item);
        }
        return Reply.live("ok", content);
    }

    /** BankInfoBean1: the caller's cards, content [{id, bank_name, cardno, image, logo}], paged. */
    private JsonElement userBankList(Call call) {
        JsonObject user = call.user();
        if (user == null)
            return Reply.liveFail(429, LOGIN_AGAIN);
        List<JsonObject> cards = new ArrayList<>();
        for (JsonObject card : Mall.mine("user_banks", user)) {
            cards.add(Data.copy(card, new JsonObject(), "id", "bank_name", "cardno", "image", "logo"));
        }
        return Reply.live("ok", page(cards, call));
    }

    /** Binds a card: cardno, name, mobile, bank_id, carded (id card), code (mobile's SMS code); the encrypted "data" copy is not read. */
    private JsonElement userBankCreate(Call call) {
        JsonObject user = call.user();
        if (user == null)
            return Reply.liveFail(429, LOGIN_AGAIN);
        String cardno = call.param("cardno");
        String name = call.param("name");
        String mobile = call.param("mobile");
        String carded = call.param("carded");
        JsonObject bank = Data.find("banks", "id", call.param("bank_id"));
        if (name == null || name.trim().isEmpty())
            return Reply.liveFail(400, "请输入持卡人姓名");
        if (carded == null || !carded.matches("\\d{17}[\\dXx]"))
            return Reply.liveFail(400, "身份证号不正确");
        if (cardno == null || !cardno.matches("\\d{12,19}"))
            return Reply.liveFail(400, "银行卡号不正确");
        if (mobile == null || !mobile.matches("1\\d{10}"))
            return Reply.liveFail(400, "预留手机号不正确");
        if (bank == null)
            return Reply.liveFail(400, "请选择开户行");
        if (!AccountArea.usesCode(mobile, call.param("code")))
            return Reply.liveFail(400, "验证码错误");
        for (JsonObject card : Mall.mine("user_banks", user))
            if (card.get("cardno").getAsString().equals(cardno))
                return Reply.liveFail(400, "该银行卡已绑定");
        JsonObject card = new JsonObject();
        card.addProperty("id", Data.nextId("user_banks", "id"));
        card.addProperty("member_id", memberId(user));
        card.add("bank_id", bank.get("id"));
        card.add("bank_name", bank.get("name"));
        card.addProperty("cardno", cardno);
        card.addProperty("name", name.trim());
        card.addProperty("mobile", mobile);
        card.addProperty("carded", carded);
        card.add("logo", bank.get("logo"));
        card.add("image", bank.get("image"));
        Data.table("user_banks").add(card);
        return Reply.live("添加成功", null);
    }

    /** Removes the caller's cards of "ids" (comma-separated; empty items are skipped). */
    private JsonElement userBankDel(Call call) {
        JsonObject user = call.user();
        if (user == null)
            return Reply.liveFail(429, LOGIN_AGAIN);
        List<JsonObject> cards = new ArrayList<>();
        for (String id : (call.param("ids") == null ? "" : call.param("ids")).split(",")) {
            if (id.trim().isEmpty())
                continue;
            JsonObject card = Mall.owned("user_banks", "id", id.trim(), user);
            if (card == null)
                return Reply.liveFail(400, "银行卡不存在");
            cards.add(card);
        }
        if (cards.isEmpty())
            return Reply.liveFail(400, "请选择要删除的银行卡");
        for (JsonObject card : cards)
            Data.table("user_banks").remove(card);
        return Reply.live("删除成功", null);
    }

    // ---------------------------------------------------------------- withdrawals

    /** TixianYuErBean: content {price}, the yuan the caller can withdraw. */
    private JsonElement withdrawPrice(Call call) {
        JsonObject user = call.user();
        if (user == null)
            return Reply.liveFail(429, LOGIN_AGAIN);
        JsonObject content = new JsonObject();
        content.addProperty("price", available(user));
        return Reply.live("ok", content);
    }

    /** A withdrawal of "price" yuan to the caller's card "id"; BankInfoBean2: content {id} of the withdrawal. */
    private JsonElement withdrawCreate(Call call) {
        JsonObject user = call.user();
        if (user == null)
            return Reply.liveFail(429, LOGIN_AGAIN);
        String problem = withdrawProblem(user, call.param("id"), call.param("price"));
        if (problem != null)
            return Reply.liveFail(400, problem);
        JsonObject withdrawal = withdraw(user, call.param("id"), new BigDecimal(call.param("price")));
        JsonObject content = new JsonObject();
        content.add("id", withdrawal.get("id"));
        return Reply.live("提现申请已提交", content);
    }

    /** TiXianJingDuBean: content {order_sn, price, created_at, schedule_list [{title, info, created_at}]}. */
    private JsonElement withdrawShow(Call call) {
        JsonObject user = call.user();
        if (user == null)
            return Reply.liveFail(429, LOGIN_AGAIN);
        JsonObject withdrawal = Mall.owned("withdrawals", "id", call.param("id"), user);
        if (withdrawal == null)
            return Reply.liveFail(400, "提现记录不存在");
        long created = withdrawal.get("created_at").getAsLong();
        JsonArray schedule = new JsonArray();
        schedule.add(step("提交申请", "提现申请已提交", created));
        if ("1".equals(withdrawal.get("status").getAsString())) {
            schedule.add(step("审核通过", "平台已审核", created + 3600));
            schedule.add(step("已到账", "款项已到账，请注意查收", created + 7200));
        } else {
            schedule.add(step("审核中", "预计1-3个工作日到账", created));
        }
        JsonObject content = new JsonObject();
        content.add("order_sn", withdrawal.get("order_sn"));
        content.add("price", withdrawal.get("price"));
        content.addProperty("created_at", created);
        content.add("schedule_list", schedule);
        return Reply.live("ok", content);
    }

    // ---------------------------------------------------------------- mall wallet (code 200)

    /** TixianBean: data {lifting (least yuan), accountAble (yuan that can be withdrawn), explain}. */
    private JsonElement mallWithdrawParam(Call call) {
        JsonObject user = call.user();
        if (user == null)
            return Reply.c200Fail(401, "请先登录");
        JsonObject data = new JsonObject();
        data.addProperty("lifting", "10.00");
        data.addProperty("accountAble", money(BigDecimal.valueOf(available(user))));
        data.addProperty("explain", "单笔提现不少于10元，1-3个工作日到账");
        return Reply.c200("ok", data);
    }

    /** Withdraws "cash_money" yuan to the card "bank_id"; data {time, content}. */
    private JsonElement mallWithdraw(Call call) {
        JsonObject user = call.user();
        if (user == null)
            return Reply.c200Fail(401, "请先登录");
        String problem = withdrawProblem(user, call.param("bank_id"), call.param("cash_money"));
        if (problem == null && new BigDecimal(call.param("cash_money")).compareTo(BigDecimal.TEN) < 0)
            problem = "单笔提现不少于10元";
        if (problem != null)
            return Reply.c200Fail(400, problem);
        JsonObject withdrawal = withdraw(user, call.param("bank_id"), new BigDecimal(call.param("cash_money")));
        JsonObject data = new JsonObject();
        data.addProperty("time", Data.date(withdrawal.get("created_at").getAsLong(), "yyyy-MM-dd HH:mm"));
        data.addProperty("content", "提现" + withdrawal.get("price").getAsString() + "元已提交，预计1-3个工作日到账");
        return Reply.c200("提现申请已提交", data);
    }

    /** WitndrawRecordBean: the caller's withdrawals, newest first, 10 a page ("p"). */
    private JsonElement mallWithdrawals(Call call) {
        JsonObject user = call.user();
        if (user == null)
            return Reply.c200Fail(401, "请先登录");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject withdrawal : Mall.mine("withdrawals", user)) {
            JsonObject item = new JsonObject();
            item.add("money", withdrawal.get("price"));
            item.add("status", withdrawal.get("status"));
            item.add("create_time", withdrawal.get("created_at"));
            JsonObject card = Data.find("user_banks", "id", withdrawal.get("bank_id").getAsString());
            if (card != null) {
                JsonObject bankInfo = new JsonObject();
                bankInfo.add("card_name", card.get("bank_name"));
                bankInfo.add("card_logo", card.get("logo"));
                item.add("bank_info", bankInfo);
            }
            rows.add(item);
        }
        rows.sort((a, b) -> Long.compare(b.get("create_time").getAsLong(), a.get("create_time").getAsLong()));
        JsonArray list = new JsonArray();
        Data.page(rows, number(call.param("p"), 1), 10).forEach(list::add);
        return Reply.c200("ok", Reply.list(list));
    }

    // ---------------------------------------------------------------- helpers

    private static String withdrawProblem(JsonObject user, String cardId, String price) {
        if (Mall.owned("user_banks", "id", cardId, user) == null)
            return "请选择提现银行卡";
        BigDecimal amount;
        try {
            amount = new BigDecimal(price == null ? "" : price.trim());
        } catch (NumberFormatException e) {
            return "请输入正确的提现金额";
        }
        if (amount.signum() <= 0 || amount.scale() > 2)
            return "请输入正确的提现金额";
        if (amount.compareTo(BigDecimal.valueOf(available(user))) > 0)
            return "可提现余额不足";
        return null;
    }

    /** Takes the amount off the caller's withdrawable yuan and records the withdrawal (status "0": in progress). */
    private static JsonObject withdraw(JsonObject user, String cardId, BigDecimal amount) {
        long now = Mall.now();
        user.addProperty("withdraw_price", BigDecimal.valueOf(available(user)).subtract(amount).doubleValue());
        JsonObject withdrawal = new JsonObject();
        int id = Data.nextId("withdrawals", "id");
        withdrawal.addProperty("id", id);
        withdrawal.addProperty("member_id", memberId(user));
        withdrawal.addProperty("order_sn", "TX" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + String.format("%06d", id));
        withdrawal.addProperty("price", money(amount));
        withdrawal.addProperty("bank_id", Integer.parseInt(cardId));
        withdrawal.addProperty("created_at", now);
        withdrawal.addProperty("status", "0");
        Data.table("withdrawals").add(withdrawal);
        record(user, 1, "提现", amount.negate());
        return withdrawal;
    }

    /** A line of the user's statement, now: type 1 the star's earnings, 2 the coins. */
    static void record(JsonObject user, int type, String text, BigDecimal num) {
        JsonObject record = new JsonObject();
        record.addProperty("member_id", memberId(user));
        record.addProperty("type", type);
        record.addProperty("resource_type_text", text);
        record.addProperty("num", money(num));
        record.addProperty("created_at", Data.date(Mall.now(), "yyyy-MM-dd HH:mm:ss"));
        Data.table("star_records").add(record);
    }

    /**
     * The sum of the member's statement lines of this type (1 earnings, 2 coins) and sign (+1 in,
     * -1 out) made on days that start with "day" ("" for all), as a positive amount.
     */
    static String sum(String memberId, int type, int sign, String day) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject record : Data.rows("star_records")) {
            BigDecimal num = new BigDecimal(record.get("num").getAsString());
            if (record.get("member_id").getAsString().equals(memberId) && record.get("type").getAsInt() == type
                    && num.signum() == sign && record.get("created_at").getAsString().startsWith(day))
                sum = sum.add(num.abs());
        }
        return money(sum);
    }

    private static JsonObject step(String title, String info, long createdAt) {
        JsonObject step = new JsonObject();
        step.addProperty("title", title);
        step.addProperty("info", info);
        step.addProperty("created_at", createdAt);
        return step;
    }

    private static double available(JsonObject user) {
        return user.has("withdraw_price") ? user.get("withdraw_price").getAsDouble() : 0;
    }

    private static JsonObject star(JsonObject user) {
        JsonElement star = user.get("star");
        return star != null && star.isJsonObject() ? star.getAsJsonObject() : null;
    }

    private static boolean ownStar(JsonObject user, String starId) {
        JsonObject star = star(user);
        return star != null && star.get("star_id").getAsString().equals(starId);
    }

    private static JsonObject admin(JsonObject user, String userId) {
        for (JsonElement row : Data.table("star_admins")) {
            JsonObject admin = row.getAsJsonObject();
            if (admin.get("star_member_id").getAsString().equals(memberId(user))
                    && admin.get("user_id").getAsString().equals(userId))
                return admin;
        }
        return null;
    }

    /** Page "page" of "page_size" rows (defaults 1 and 20). */
    private static JsonArray page(List<JsonObject> rows, Call call) {
        JsonArray list = new JsonArray();
        Data.page(rows, number(call.param("page"), 1), number(call.param("page_size"), 20)).forEach(list::add);
        return list;
    }
}
