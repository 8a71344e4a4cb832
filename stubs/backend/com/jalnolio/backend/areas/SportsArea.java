package com.jalnolio.backend.areas;

import static com.jalnolio.backend.Data.number;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jalnolio.backend.Call;
import com.jalnolio.backend.Data;
import com.jalnolio.backend.Reply;
import com.jalnolio.backend.Routes;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Sports-expert plans, all in the c1 envelope {code:1,str,data}. Matches by state with their
 * days (plan/index: matchState 0 all, else that state; page "P"), a match with its plans
 * (plan/plan), a plan (plan/details: author with isFollow, isPay 1 while the plan is on sale, its
 * matches, the author's other plans on sale), follow / unfollow an expert (member/follow), buy
 * copies of a plan with points (plan/buy), the experts followed and their plans (member/myFollow,
 * member/plan), and copy-bets: the experts and play types to choose (member/member_list type 1 / 2),
 * start one (plan/with: it copies the expert's plans on sale of that play type, up to its rounds),
 * list (plan/planWith, page "p"), end (plan/cancelPlanWith), its plans (plan/planWithDetais).
 * Tables: sports_experts, sports_matches (matchState "1" not started, "2" in play, "3" over),
 * sports_plans (state 1 on sale, 3 settled, 4 cancelled; picks per match), sports_play_types,
 * sports_points (the points of a member), sports_follows, sports_buys, sports_withs.
 */
public final class SportsArea implements Routes.Area {

    private static final int PAGE = 10;

    @Override
    public void register(Routes routes) {
        routes.on("plan/index", this::matches);
        routes.on("plan/plan", this::matchPlans);
        routes.on("plan/details", this::planDetail);
        routes.on("member/follow", this::follow);
        routes.on("plan/buy", this::buy);
        routes.on("member/myFollow", this::myFollow);
        routes.on("member/plan", this::followedPlans);
        routes.on("member/member_list", this::choices);
        routes.on("plan/with", this::startWith);
        routes.on("plan/planWith", this::withs);
        routes.on("plan/cancelPlanWith", this::cancelWith);
        routes.on("plan/planWithDetais", this::withPlans);
    }

    /** CompitionBean: data.list = the page's matches grouped by day, [{day, list}]. */
    private JsonElement matches(Call call) {
        String state = call.param("matchState");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : Data.table("sports_matches")) {
            JsonObject match = e.getAsJsonObject();
            if (state == null || "0".equals(state) || state.equals(match.get("matchState").getAsString()))
                found.add(match);
        }
        found.sort((a, b) -> Long.compare(a.get("startTime").getAsLong(), b.get("startTime").getAsLong()));
        Map<String, JsonArray> days = new LinkedHashMap<>();
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd EEEE", Locale.CHINA);
        for (JsonObject match : page(found, call.param("P", "p"))) {
            String name = day.format(new Date(match.get("startTime").getAsLong() * 1000L));
            days.computeIfAbsent(name, k -> new JsonArray()).add(matchRow(match));
        }
        JsonArray list = new JsonArray();
        for (Map.Entry<String, JsonArray> e : days.entrySet()) {
            JsonObject row = new JsonObject();
            row.addProperty("day", e.getKey());
            row.add("list", e.getValue());
            list.add(row);
        }
        return Reply.c1("ok", Reply.list(list));
    }

    /** CompitionDetailBean: data.planItem (the match, planCount) and data.list (its plans, paged). */
    private JsonElement matchPlans(Call call) {
        JsonObject match = Data.find("sports_matches", "id", call.param("id"));
        if (match == null)
            return Reply.c1Fail("赛事不存在");
        List<JsonObject> plans = new ArrayList<>();
        for (JsonElement e : Data.table("sports_plans"))
            for (JsonElement pick : e.getAsJsonObject().getAsJsonArray("picks"))
                if (pick.getAsJsonObject().get("match_id").getAsString().equals(match.get("id").getAsString()))
                    plans.add(e.getAsJsonObject());
        JsonObject item = matchRow(match);
        item.addProperty("planCount", String.valueOf(plans.size()));
        JsonArray list = new JsonArray();
        for (JsonObject plan : page(plans, call.param("P", "p"))) {
            JsonObject row = planRow(plan);
            JsonObject expert = expert(plan);
            row.addProperty("identity", expert.get("identity").getAsString());
            row.addProperty("hitRate", expert.get("hitRate").getAsString());
            list.add(row);
        }
        JsonObject data = new JsonObject();
        data.add("planItem", item);
        data.add("list", list);
        return Reply.c1("ok", data);
    }

    /** PlanDetailBean: data {isPay, member {id, username, head, isFollow}, plan {..., list}, plans}. */
    private JsonElement planDetail(Call call) {
        JsonObject plan = Data.find("sports_plans", "id", call.param("id"));
        if (plan == null)
            return Reply.c1Fail("方案不存在");
        JsonObject expert = expert(plan);
        JsonObject user = call.user();
        JsonObject member = new JsonObject();
        member.addProperty("id", expert.get("id").getAsInt());
        member.addProperty("username", expert.get("username").getAsString());
        member.addProperty("head", expert.get("head").getAsString());
        member.addProperty("isFollow", user != null && followRow(user, expert.get("id").getAsString()) != null ? 1 : 0);

        JsonArray picks = plan.getAsJsonArray("picks");
        JsonObject first = Data.find("sports_matches", "id", picks.get(0).getAsJsonObject().get("match_id").getAsString());
        JsonObject detail = new JsonObject();
        Data.copy(plan, detail, "title", "time", "money", "recommend", "planType", "isWin");
        detail.addProperty("startTime", first.get("startTime").getAsLong());
        detail.addProperty("matchState", plan.get("state").getAsInt());
        JsonArray rows = new JsonArray();
        if (plan.get("planType").getAsInt() == 2) {
            rows.add(doubleRow(picks));
        } else {
            for (JsonElement pick : picks) {
                JsonObject match = Data.find("sports_matches", "id", pick.getAsJsonObject().get("match_id").getAsString());
                JsonObject row = matchRow(match);
                Data.copy(match, row, "victory", "letVictory", "letBall", "letTeamARate", "letNoWinRate",
                        "letTeamBRate", "total", "rateArray");
                row.add("buyRateArray", pick.getAsJsonObject().get("buy"));
                row.addProperty("isWin", plan.get("isWin").getAsInt());
                rows.add(row);
            }
        }
        detail.add("list", rows);

        JsonArray others = new JsonArray();
        for (JsonElement e : Data.table("sports_plans")) {
            JsonObject other = e.getAsJsonObject();
            if (other != plan && other.get("expert_id").equals(plan.get("expert_id")) && onSale(other))
                others.add(planRow(other));
        }
        JsonObject data = new JsonObject();
        data.addProperty("isPay", onSale(plan) ? 1 : 0);
        data.add("member", member);
        data.add("plan", detail);
        data.add("plans", others);
        return Reply.c1("ok", data);
    }

    /** Follows the expert "id", or unfollows when already followed. */
    private JsonElement follow(Call call) {
        JsonObject user = call.user();
        if (user == null)
            return Reply.c1Fail("请先登录");
        JsonObject expert = Data.find("sports_experts", "id", call.param("id"));
        if (expert == null)
            return Reply.c1Fail("专家不存在");
        JsonObject row = new JsonObject();
        row.addProperty("member_id", user.get("member_id").getAsString());
        row.addProperty("expert_id", expert.get("id").getAsInt());
        return Reply.c1(Data.toggle("sports_follows", row) ? "关注成功" : "已取消关注", null);
    }

    /** Buys payCount copies of plan "id" at its price in points each. */
    private JsonElement buy(Call call) {
        JsonObject user = call.user();
        if (user == null)
            return Reply.c1Fail("请先登录");
        JsonObject plan = Data.find("sports_plans", "id", call.param("id"));
        if (plan == null)
            return Reply.c1Fail("方案不存在");
        if (!onSale(plan))
            return Reply.c1Fail("该方案已停止销售");
        int count = number(call.param("payCount"), 0);
        if (count < 1)
            return Reply.c1Fail("请输入购买数量");
        int cost = plan.get("money").getAsInt() * count;
        JsonObject points = points(user);
        if (points.get("points").getAsInt() < cost)
            return Reply.c1Fail("积分不足");
        points.addProperty("points", points.get("points").getAsInt() - cost);
        JsonObject bought = new JsonObject();
        bought.addProperty("member_id", user.get("member_id").getAsString());
        bought.addProperty("plan_id", plan.get("id").getAsInt());
        bought.addProperty("count", count);
        bought.addProperty("points", cost);
        Data.table("sports_buys").add(bought);
        return Reply.c1("购买成功", null);
    }

    /** FollowExpertBean: data.list = the experts the user follows, paged. */
    private JsonElement myFollow(Call call) {
        JsonObject user = call.user();
        if (user == null)
            return Reply.c1Fail("请先登录");
        List<JsonObject> experts = new ArrayList<>();
        for (JsonObject follow : Mall.mine("sports_follows", user))
            experts.add(Data.find("sports_experts", "id", follow.get("expert_id").getAsString()));
        JsonArray list = new JsonArray();
        for (JsonObject expert : page(experts, call.param("P", "p")))
            list.add(expert.deepCopy());
        return Reply.c1("ok", Reply.list(list));
    }

    /** FollowExpertPlanBean: data.list = the plans of the experts the user follows, newest first. */
    private JsonElement followedPlans(Call call) {
        JsonObject user = call.user();
        if (user == null)
            return Reply.c1Fail("请先登录");
        List<JsonObject> plans = new ArrayList<>();
        for (JsonElement e : Data.table("sports_plans"))
            if (followRow(user, e.getAsJsonObject().get("expert_id").getAsString()) != null)
                plans.add(e.getAsJsonObject());
        plans.sort((a, b) -> Long.compare(b.get("addTime").getAsLong(), a.get("addTime").getAsLong()));
        JsonArray list = new JsonArray();
        for (JsonObject plan : page(plans, call.param("P", "p"))) {
            JsonObject row = planRow(plan);
            row.addProperty("identity", expert(plan).get("identity").getAsString());
            list.add(row);
        }
        return Reply.c1("ok", Reply.list(list));
    }

    /** GengdanBean: type 1 the experts [{id, username}], type 2 the play types [{id, title, type}]. */
    private JsonElement choices(Call call) {
        JsonArray data = new JsonArray();
        if ("1".equals(call.param("type"))) {
            for (JsonElement e : Data.table("sports_experts")) {
                JsonObject row = new JsonObject();
                row.add("id", e.getAsJsonObject().get("id"));
                row.add("username", e.getAsJsonObject().get("username"));
                data.add(row);
            }
        } else if ("2".equals(call.param("type"))) {
            for (JsonElement e : Data.table("sports_play_types"))
                data.add(e.deepCopy());
        } else {
            return Reply.c1Fail("参数错误");
        }
        return Reply.c1("ok", data);
    }

    /** A copy-bet on expert "id", play "type": "value" points a bet for "count" rounds. */
    private JsonElement startWith(Call call) {
        JsonObject user = call.user();
        if (user == null)
            return Reply.c1Fail("请先登录");
        JsonObject expert = Data.find("sports_experts", "id", call.param("id"));
        JsonObject play = Data.find("sports_play_types", "type", call.param("type"));
        if (expert == null || play == null)
            return Reply.c1Fail("请选择专家和玩法");
        int value = number(call.param("value"), 0);
        int count = number(call.param("count"), 0);
        if (value < 1)
            return Reply.c1Fail("跟投积分须为正整数");
        if (count < 1)
            return Reply.c1Fail("跟投轮数须为正整数");
        JsonArray copied = new JsonArray();
        for (JsonElement e : Data.table("sports_plans")) {
            JsonObject plan = e.getAsJsonObject();
            if (copied.size() < count && plan.get("expert_id").equals(expert.get("id"))
                    && plan.get("planType").getAsString().equals(play.get("type").getAsString()) && onSale(plan))
                copied.add(plan.get("id"));
        }
        JsonObject row = new JsonObject();
        row.addProperty("id", Data.nextId("sports_withs", "id"));
        row.addProperty("member_id", user.get("member_id").getAsString());
        row.addProperty("expert_id", expert.get("id").getAsInt());
        row.addProperty("title", expert.get("username").getAsString() + " · " + play.get("title").getAsString());
        row.addProperty("value", String.valueOf(value));
        row.addProperty("count", String.valueOf(count));
        row.addProperty("status", 0);
        row.addProperty("addTime", System.currentTimeMillis() / 1000L);
        row.add("plans", copied);
        Data.table("sports_withs").add(row);
        return Reply.c1("跟单成功", null);
    }

    /** ContinueDocuRecordBean: data.list = the user's copy-bets, newest first, page "p". */
    private JsonElement withs(Call call) {
        JsonObject user = call.user();
        if (user == null)
            return Reply.c1Fail("请先登录");
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject with : Mall.mine("sports_withs", user))
            mine.add(0, with);
        JsonArray list = new JsonArray();
        for (JsonObject with : page(mine, call.param("p", "P"))) {
            list.add(Data.copy(with, new JsonObject(), "id", "status", "title", "count", "value", "addTime"));
        }
        return Reply.c1("ok", Reply.list(list));
    }

    /** Ends copy-bet "id" of the user (status 0 → 1). */
    private JsonElement cancelWith(Call call) {
        JsonObject with = myWith(call);
        if (with == null)
            return Reply.c1Fail("跟单不存在");
        if (with.get("status").getAsInt() == 1)
            return Reply.c1Fail("此跟单已结束");
        with.addProperty("status", 1);
        return Reply.c1("已退出连续跟单", null);
    }

    /** ContinueDocuDetailBean: data = the plans copy-bet "id" follows, [{id, title, count}]. */
    private JsonElement withPlans(Call call) {
        JsonObject with = myWith(call);
        if (with == null)
            return Reply.c1Fail("跟单不存在");
        JsonArray data = new JsonArray();
        for (JsonElement id : with.getAsJsonArray("plans")) {
            JsonObject plan = Data.find("sports_plans", "id", id.getAsString());
            JsonObject row = new JsonObject();
            row.add("id", plan.get("id"));
            row.add("title", plan.get("title"));
            row.addProperty("count", "每注跟投" + with.get("value").getAsString() + "积分");
            data.add(row);
        }
        return Reply.c1("ok", data);
    }

    private static JsonObject myWith(Call call) {
        JsonObject user = call.user();
        JsonObject with = Data.find("sports_withs", "id", call.param("id"));
        if (user == null || with == null || !with.get("member_id").getAsString().equals(user.get("member_id").getAsString()))
            return null;
        return with;
    }

    /** A match as the lists read it (CompitionBean / PlanDetailBean rows). */
    private static JsonObject matchRow(JsonObject match) {
        JsonObject row = new JsonObject();
        Data.copy(match, row, "id", "league", "startTime", "matchState", "title1", "title2", "logo1", "logo2",
                "teamAGoal", "teamBGoal", "teamARate", "noWinRate", "teamBRate");
        return row;
    }

    /** Both matches of a 2串1 plan in one row: the first under its plain names and "a", the second under "b". */
    private static JsonObject doubleRow(JsonArray picks) {
        JsonObject a = Data.find("sports_matches", "id", picks.get(0).getAsJsonObject().get("match_id").getAsString());
        JsonObject b = Data.find("sports_matches", "id", picks.get(1).getAsJsonObject().get("match_id").getAsString());
        JsonObject row = new JsonObject();
        row.add("title1", a.get("title1"));
        row.add("title2", a.get("title2"));
        row.add("logo1", a.get("logo1"));
        row.add("logo2", a.get("logo2"));
        row.add("leaguea", a.get("league"));
        row.add("start_timea", a.get("startTime"));
        row.add("match_statea", a.get("matchState"));
        row.add("team_a_goala", a.get("teamAGoal"));
        row.add("team_b_goala", a.get("teamBGoal"));
        row.add("victorya", a.get("victory"));
        row.add("letVictorya", a.get("letVictory"));
        row.add("teamARateA", a.get("teamARate"));
        row.add("noWinRateA", a.get("noWinRate"));
        row.add("teamBRateA", a.get("teamBRate"));
        row.add("letBallA", a.get("letBall"));
        row.add("letTeamARateA", a.get("letTeamARate"));
        row.add("letNoWinRateA", a.get("letNoWinRate"));
        row.add("letTeamBRateA", a.get("letTeamBRate"));
        row.add("buyRateArray", picks.get(0).getAsJsonObject().get("buy"));
        row.add("title3", b.get("title1"));
        row.add("title4", b.get("title2"));
        row.add("logo3", b.get("logo1"));
        row.add("logo4", b.get("logo2"));
        row.add("leagueb", b.get("league"));
        row.add("start_timeb", b.get("startTime"));
        row.add("match_stateb", b.get("matchState"));
        row.add("team_a_goalb", b.get("teamAGoal"));
        row.add("team_b_goalb", b.get("teamBGoal"));
        row.add("victoryb", b.get("victory"));
        row.add("letVictoryb", b.get("letVictory"));
        row.add("teamARateB", b.get("teamARate"));
        row.add("noWinRateB", b.get("noWinRate"));
        row.add("teamBRateB", b.get("teamBRate"));
        row.add("letBallB", b.get("letBall"));
        row.add("letTeamARateB", b.get("letTeamARate"));
        row.add("letNoWinRateB", b.get("letNoWinRate"));
        row.add("letTeamBRateB", b.get("letTeamBRate"));
        row.add("buyRateBArray", picks.get(1).getAsJsonObject().get("buy"));
        return row;
    }

    /** A plan in the plan lists: id, title, time, money, with its author's username and head. */
    private static JsonObject planRow(JsonObject plan) {
        JsonObject expert = expert(plan);
        JsonObject row = new JsonObject();
        row.add("id", plan.get("id"));
        row.add("title", plan.get("title"));
        row.add("time", plan.get("time"));
        row.addProperty("money", plan.get("money").getAsString());
        row.add("username", expert.get("username"));
        row.add("head", expert.get("head"));
        return row;
    }

    private static JsonObject expert(JsonObject plan) {
        return Data.find("sports_experts", "id", plan.get("expert_id").getAsString());
    }

    /** Plans are sold until they are settled or cancelled. */
    private static boolean onSale(JsonObject plan) {
        return plan.get("state").getAsInt() == 1;
    }

    private static JsonObject followRow(JsonObject user, String expertId) {
        for (JsonElement e : Data.table("sports_follows")) {
            JsonObject row = e.getAsJsonObject();
            if (row.get("member_id").getAsString().equals(user.get("member_id").getAsString())
                    && row.get("expert_id").getAsString().equals(expertId))
                return row;
        }
        return null;
    }

    /** The member's points row (a member without one has none). */
    private static JsonObject points(JsonObject user) {
        JsonObject row = Data.find("sports_points", "member_id", user.get("member_id").getAsString());
        if (row == null) {
            row = new JsonObject();
            row.addProperty("member_id", user.get("member_id").getAsString());
            row.addProperty("points", 0);
            Data.table("sports_points").add(row);
        }
        return row;
    }

    /** Page "page" (from 1) of the rows; a page past the end is empty. */
    private static List<JsonObject> page(List<JsonObject> rows, String page) {
        return Data.page(rows, number(page, 1), PAGE);
    }
}
