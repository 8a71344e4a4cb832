package com.jalnolio.backend.areas;

import static com.jalnolio.backend.Data.date;
import static com.jalnolio.backend.Data.number;
import static com.jalnolio.backend.Data.rows;
import static com.jalnolio.backend.areas.Mall.memberId;
import static com.jalnolio.backend.areas.Mall.mine;
import static com.jalnolio.backend.areas.Mall.money;
import static com.jalnolio.backend.areas.Mall.now;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jalnolio.backend.Call;
import com.jalnolio.backend.Data;
import com.jalnolio.backend.Reply;
import com.jalnolio.backend.Routes;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;

/**
 * The legacy P2P-lending screens (reply shape c1 {code:1,str,data}; the callers read only code 1):
 * projects and their details, investing, investment records, borrowings and their repayment, the
 * HuiFu custody account (real name, bank card, trade password), recharge and withdrawal, fund
 * records, messages and notices, the experience fund, activities.
 * <p>
 * Tables: lend_projects, lend_invests, lend_accounts (per member: open, is_sign, balance, experience,
 * trade_password, bank), lend_banks, lend_loans and lend_repayments (a borrower's loans and their
 * instalments), lend_capital (fund records: type 0 invest, 1 recharge, 2 withdrawal), lend_messages
 * (kind message: a member's own; kind notice: everyone's), lend_activities, lend_coupons. Times are
 * in seconds. The app's login token is the mall login's (OldSharedInfo).
 * <p>
 * The HuiFu custody pages (open an account, bind a card, sign, trade password, recharge, invest) are
 * an outside host's web pages, served here at huifu/STEP: the app opens them with the address these
 * endpoints return (the member's token and the step's order in its query). Sending a page's form
 * does the step for the member and answers with the page that reports back to the app, as such a
 * page does, through its webReturn bridge: webReturn(status, message), status 1 when done. The
 * recharge page is a payment: it answers unpaid.
 */
public final class LendingArea implements Routes.Area {

    private static final String LOGIN = "请先登录";
    private static final String NO_CARD = "您尚未绑定银行卡";
    private static final int PAGE = 10;

    /** refnumber → [member_id, code, checked ("1" once bank/checkmsgcode passed)]. */
    private final Map<String, String[]> resetCodes = new HashMap<>();
    /** member_id → ids of the messages and notices that member has read. */
    private final Map<String, Set<String>> read = new HashMap<>();

    @Override
    public void register(Routes routes) {
        // projects
        routes.on("project/project_detail", this::projectDetail);
        routes.on("project/project_details", this::projectDetail);
        routes.on("project/project_list", this::projectList);
        routes.on("project/project_list2", this::projectSections);
        routes.on("project/project_list3", this::projectPage);
        routes.on("project/invest_list", this::investList);
        // the lending home only: the mall home (HomeFrag2) asks this path elsewhere, data/paths answers it
        routes.on("api.sample-lending.example", "index/index_list", this::home);
        // investing and the investor's records
        routes.on("order/coupon", this::coupons);
        routes.on("project/userinvestment", this::invest);
        routes.on("tender/tender", call -> huiFuPage(call, "tender", "project_id", "amoney", "money", "award_id"));
        routes.on("user/user_invest", this::userInvest);
        routes.on("project/contract", this::contract);
        routes.on("user/huikuan_list", this::huiKuanList);
        routes.on("index/lend_list", this::lendList);
        // borrowings
        routes.on("project/borrowerFunds", this::borrowerFunds);
        routes.on("project/repayment", this::repay);
        routes.on("project/loanRecord", this::loanRecord);
        routes.on("tender/signAgain", call -> huiFuPage(call, "sign"));
        routes.on("tender/signBorrower", call -> huiFuPage(call, "sign"));
        // custody account and bank card
        routes.on("bank/bindingBankNo", this::bindingBankNo);
        routes.on("tender/bindingUserBankCard", call -> huiFuPage(call, "bindcard"));
        routes.on("tender/updataPassword", call -> huiFuPage(call, "password"));
        routes.on("mobileCode/sendCode", this::sendCode);
        routes.on("bank/userBank", this::userBank);
        routes.on("bank/relieveBank", this::relieveBank);
        routes.on("tender/realName", this::realName);
        routes.on("bank/bankList", this::bankLimits);
        routes.on("api.repay-app.example", "bank/bankList", this::banks);
        routes.on("index/html5/id/10", call -> Reply.c1("ok", str("https://img.shop.example/lend/bank_limit.png")));
        // money in and out
        routes.on("tender/recharge", this::recharge);
        routes.on("api.live-app.example", "walletRecord/withdrawParam", this::withdrawParam);
        routes.on("api.live-app.example", "walletRecord/withdraw", this::withdraw);
        routes.on("tender/provinceAndCity", this::provinceAndCity);
        routes.on("user/account_general", this::accountGeneral);
        routes.on("user/capital_record", this::capitalRecord);
        routes.on("bank/applyformes", this::applyResetCode);
        routes.on("bank/checkmsgcode", this::checkResetCode);
        routes.on("bank/updatePassword", this::updatePassword);
        // messages, experience fund, activities
        routes.on("index/message", call -> messages(call, "message"));
        routes.on("Message/get_list", call -> messages(call, "notice"));
        routes.on("Message/get_last", this::lastNotice);
        routes.on("Consult/read_all", this::readAll);
        routes.on("Consult/read_new", this::unread);
        routes.on("user/have_experience", this::haveExperience);
        routes.on("user/experience", this::takeExperience);
        routes.on("index/carousel", call -> activities(false));
        routes.on("index/carousel2", call -> activities(true));
        routes.on("index/activityImage", this::activityImage);
        routes.on("ActivityAward/top_img", this::awardTop);
        routes.on("ActivityAward/get_list", this::awardList);
        // the custody pages those addresses open
        String[] card = {"realname:真实姓名", "idcard:身份证号", "id:银行", "bankcard:银行卡号", "subBranch:开户支行", "mobile:预留手机号"};
        routes.page("huifu/open", custodyPage("实名开户", this::bindingBankNo, card));
        routes.page("huifu/bindcard", custodyPage("绑定银行卡", this::bindingBankNo, card));
        routes.page("huifu/sign", custodyPage("签约", this::sign));
        routes.page("huifu/password", custodyPage("存管密码", this::tradePassword, "password:交易密码"));
        routes.page("huifu/tender", custodyPage("出借", this::invest));
        routes.page("huifu/recharge", custodyPage("充值", call -> Reply.c1Fail("支付未完成")));
    }

    // ---------------------------------------------------------------- projects

    /** AssetDetailsBean / ProductDetailInfo: the whole project row. */
    private JsonElement projectDetail(Call call) {
        JsonObject project = Data.find("lend_projects", "id", call.param("id"));
        if (project == null)
            return Reply.c1Fail("标的不存在");
        return Reply.c1("ok", project);
    }

    /** MyProductNewBean: one section {list} of the projects in "status" (all when absent or 0), page "p". */
    private JsonElement projectList(Call call) {
        int status = number(call.param("status"), 0);
        JsonObject section = new JsonObject();
        section.add("list", page(projects(p -> status == 0 || status(p) == status), call));
        JsonArray data = new JsonArray();
        data.add(section);
        return Reply.c1("ok", data);
    }

    /** MyProductNewBean: two sections, the projects open for lending, then the ended ones. */
    private JsonElement projectSections(Call call) {
        JsonArray data = new JsonArray();
        for (Predicate<JsonObject> which : new ArrayList<Predicate<JsonObject>>() {{
            add(p -> status(p) == 2);
            add(p -> status(p) != 2);
        }}) {
            JsonObject section = new JsonObject();
            JsonArray list = new JsonArray();
            projects(which).forEach(list::add);
            section.add("list", list);
            data.add(section);
        }
        return Reply.c1("ok", data);
    }

    /** MyProductBean: data.list, the projects in "status", page "p". */
    private JsonElement projectPage(Call call) {
        int status = number(call.param("status"), 0);
        return Reply.c1("ok", Reply.list(page(projects(p -> status == 0 || status(p) == status), call)));
    }

    /** InvestmentBean: the investors of project "id" (headcount, list of username, amount, add_time). */
    private JsonElement investList(Call call) {
        String id = call.param("id");
        if (Data.find("lend_projects", "id", id) == null)
            return Reply.c1Fail("标的不存在");
        List<JsonObject> rows = new ArrayList<>();
        Set<String> people = new HashSet<>();
        for (JsonObject invest : rows("lend_invests"))
            if (invest.get("project_id").getAsString().equals(id)) {
                JsonObject user = Data.find("users", "member_id", invest.get("member_id").getAsString());
                JsonObject row = new JsonObject();
                row.addProperty("username", user == null ? "" : user.get("member_mobile").getAsString());
                row.addProperty("amount", money(invest.get("amount").getAsBigDecimal()));
                row.addProperty("add_time", date(invest.get("add_time").getAsLong(), "yyyy-MM-dd HH:mm"));
                row.addProperty("at", invest.get("add_time").getAsLong());
                rows.add(row);
                people.add(invest.get("member_id").getAsString());
            }
        newestFirst(rows, "at");
        JsonObject data = new JsonObject();
        data.addProperty("headcount", Integer.toString(people.size()));
        data.add("list", page(rows, call));
        return Reply.c1("ok", data);
    }

    /** HomeBean: carousel, the projects open for lending, the platform totals. */
    private JsonElement home(Call call) {
        JsonArray carousel = new JsonArray();
        for (JsonObject act : rows("lend_activities"))
            if (act.get("past").getAsInt() == 0) {
                JsonObject item = new JsonObject();
                item.add("image", act.get("image"));
                item.add("ext", act.get("ext"));
                carousel.add(item);
            }
        JsonArray project = new JsonArray();
        projects(p -> status(p) == 2).forEach(project::add);
        BigDecimal total = BigDecimal.ZERO;
        Set<String> people = new HashSet<>();
        for (JsonObject invest : rows("lend_invests")) {
            total = total.add(invest.get("amount").getAsBigDecimal());
            people.add(invest.get("member_id").getAsString());
        }
        JsonObject data = new JsonObject();
        data.add("carousel", carousel);
        data.add("project", project);
        data.addProperty("total_intervest", money(total));
        data.addProperty("total_people", Integer.toString(people.size()));
        return Reply.c1("ok", data);
    }

    // ---------------------------------------------------------------- investing

    /** BuyListBean / PurchaseBean: the caller's unused coupons. */
    private JsonElement coupons(Call call) {
        JsonObject user = call.user();
        if (user == null)
            return Reply.c1Fail(LOGIN);
        JsonArray list = new JsonArray();
        for (JsonObject coupon : mine("lend_coupons", user))
            if (coupon.get("used").getAsInt() == 0) {
                JsonObject item = coupon.deepCopy();
                item.remove("member_id");
                item.remove("used");
                list.add(item);
            }
        return Reply.c1("ok", Reply.list(list));
    }

    /**
     * Invests "trfamt" yuan in "projectId" from the balance; "realAmount" is what the balance pays
     * (less a red packet "redPackId" of "redPackAmt"). The custody tender page names them
     * "amoney", "project_id", "money" and "award_id".
     */
    private JsonElement invest(Call call) {
        JsonObject user = call.user();
        if (user == null)
            return Reply.c1Fail(LOGIN);
        JsonObject project = Data.find("lend_projects", "id", call.param("projectId", "project_id"));
        if (project == null)
            return Reply.c1Fail("标的不存在");
        if (status(project) != 2)
            return Reply.c1Fail("该标已结束");
        BigDecimal amount = decimal(call.param("trfamt", "amoney"));
        BigDecimal pay = decimal(call.param("realAmount", "money"));
        if (pay == null)
            pay = amount;
        BigDecimal min = new BigDecimal(project.get("money_min").getAsString());
        if (amount == null || amount.compareTo(min) < 0)
            return Reply.c1Fail("出借金额不能低于" + min.toPlainString() + "元");
        if (amount.remainder(min).signum() != 0)
            return Reply.c1Fail("出借金额须为" + min.toPlainString() + "元的整数倍");
        if (amount.compareTo(project.get("able").getAsBigDecimal()) > 0)
            return Reply.c1Fail("超出剩余可出借金额");
        JsonObject account = account(user);
        if (account.get("open").getAsInt() == 0)
            return Reply.c1Fail("您尚未开户");
        if (pay.compareTo(account.get("balance").getAsBigDecimal()) > 0)
            return Reply.c1Fail("账户余额不足");
        JsonObject coupon = Mall.owned("lend_coupons", "id", call.param("redPackId", "award_id"), user);
        if (coupon != null)
            coupon.addProperty("used", 1);
        long now = now();
        JsonObject invest = new JsonObject();
        invest.addProperty("id", Data.nextId("lend_invests", "id"));
        invest.addProperty("project_id", project.get("id").getAsString());
        invest.addProperty("member_id", memberId(user));
        invest.addProperty("amount", amount);
        invest.addProperty("add_time", now);
        invest.addProperty("status", 2);
        invest.addProperty("due_interest", amount.multiply(project.get("user_interest").getAsBigDecimal())
                .multiply(BigDecimal.valueOf(project.get("duration").getAsInt()))
                .divide(BigDecimal.valueOf(36000), 2, RoundingMode.HALF_UP));
        Data.table("lend_invests").add(invest);
        BigDecimal able = project.get("able").getAsBigDecimal().subtract(amount);
        project.addProperty("able", able);
        BigDecimal total = project.get("amount").getAsBigDecimal();
        project.addProperty("residue", total.subtract(able).multiply(BigDecimal.valueOf(100))
                .divide(total, 0, RoundingMode.DOWN).intValue());
        if (able.signum() == 0)
            project.addProperty("status", 3);
        account.addProperty("balance", account.get("balance").getAsBigDecimal().subtract(pay));
        capital(user, 0, pay.negate(), now);
        return Reply.c1("出借成功", null);
    }

    /** MyDepositsHistorytBean: the caller's investments in "status" (2 held, 4 settled), page "p". */
    private JsonElement userInvest(Call call) {
        JsonObject user = call.user();
        if (user == null)
            return Reply.c1Fail(LOGIN);
        int status = number(call.param("status"), 0);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject invest : mine("lend_invests", user)) {
            if (status != 0 && invest.get("status").getAsInt() != status)
                continue;
            JsonObject project = Data.find("lend_projects", "id", invest.get("project_id").getAsString());
            JsonObject row = new JsonObject();
            row.add("id", project.get("id"));
            row.add("title", project.get("title"));
            row.addProperty("state", invest.get("status").getAsInt() == 4 ? "已结束" : "持有中");
            row.addProperty("add_time", date(invest.get("add_time").getAsLong(), "yyyy-MM-dd HH:mm:ss"));
            row.addProperty("user_interest", project.get("user_interest").getAsBigDecimal().toPlainString());
            row.addProperty("inv_total", money(invest.get("amount").getAsBigDecimal()));
            row.addProperty("accrual", money(invest.get("due_interest").getAsBigDecimal()));
            rows.add(row);
        }
        return Reply.c1("ok", Reply.list(page(rows, call)));
    }

    /** The loan contract of project "id" for an investor of it: data is the contract's address. */
    private JsonElement contract(Call call) {
        JsonObject user = call.user();
        if (user == null)
            return Reply.c1Fail(LOGIN);
        String id = call.param("id");
        for (JsonObject invest : mine("lend_invests", user))
            if (invest.get("project_id").getAsString().equals(id))
                return Reply.c1("ok", str("https://" + call.host + "/project/contract/" + id + "/" + memberId(user) + ".pdf"));
        return Reply.c1Fail("您未出借该标，没有合同");
    }

    /** HuiKuanListInfo: what the caller's held investments bring back (capital, interest, dates). */
    private JsonElement huiKuanList(Call call) {
        JsonObject user = call.user();
        if (user == null)
            return Reply.c1Fail(LOGIN);
        JsonArray list = new JsonArray();
        for (JsonObject invest : mine("lend_invests", user)) {
            if (invest.get("status").getAsInt() != 2)
                continue;
            JsonObject project = Data.find("lend_projects", "id", invest.get("project_id").getAsString());
            JsonObject row = new JsonObject();
            row.add("title", project.get("title"));
            row.addProperty("add_time", date(invest.get("add_time").getAsLong(), "yyyy-MM-dd"));
            row.addProperty("end_time", date(project.get("realPaydate").getAsLong(), "yyyy-MM-dd"));
            row.addProperty("due_capital", money(invest.get("amount").getAsBigDecimal()));
            row.addProperty("due_interest", money(invest.get("due_interest").getAsBigDecimal()));
            list.add(row);
        }
        return Reply.c1("ok", Reply.list(list));
    }

    /** LendlistBean: the investors ranked by what they have lent in all (masked phone). */
    private JsonElement lendList(Call call) {
        Map<String, BigDecimal> sums = new LinkedHashMap<>();
        for (JsonObject invest : rows("lend_invests"))
            sums.merge(invest.get("member_id").getAsString(), invest.get("amount").getAsBigDecimal(), BigDecimal::add);
        List<Map.Entry<String, BigDecimal>> ranked = new ArrayList<>(sums.entrySet());
        ranked.sort(Map.Entry.<String, BigDecimal>comparingByValue().reversed());
        JsonArray list = new JsonArray();
        int rank = 0;
        for (Map.Entry<String, BigDecimal> entry : ranked) {
            JsonObject user = Data.find("users", "member_id", entry.getKey());
            String phone = user == null ? "" : user.get("member_mobile").getAsString();
            JsonObject row = new JsonObject();
            row.addProperty("rank", Integer.toString(++rank));
            row.addProperty("mobile", phone.length() == 11 ? phone.substring(0, 3) + "****" + phone.substring(7) : phone);
            row.addProperty("due_capital", money(entry.getValue()));
            list.add(row);
        }
        return Reply.c1("ok", Reply.list(list));
    }

    // ---------------------------------------------------------------- borrowings

    /**
     * RepaymentBean / RefundPlanInfo: the caller's loan total, the next instalment due, what is
     * left to repay, and the instalments in "payStatus" (or "status"; 0 or absent: all), page "p".
     */
    private JsonElement borrowerFunds(Call call) {
        JsonObject user = call.user();
        if (user == null)
            return Reply.c1Fail(LOGIN);
        int payStatus = number(call.param("payStatus", "status"), 0);
        BigDecimal loans = BigDecimal.ZERO;
        for (JsonObject loan : mine("lend_loans", user))
            loans = loans.add(loan.get("amount").getAsBigDecimal());
        BigDecimal waiting = BigDecimal.ZERO;
        JsonObject next = null;
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject repayment : mine("lend_repayments", user)) {
            if (repayment.get("payStatus").getAsInt() == 1) {
                waiting = waiting.add(repayment.get("value").getAsBigDecimal());
                if (next == null || repayment.get("repayment_time").getAsLong() < next.get("repayment_time").getAsLong())
                    next = repayment;
            }
            if (payStatus == 0 || repayment.get("payStatus").getAsInt() == payStatus) {
                JsonObject row = repayment.deepCopy();
                row.remove("member_id");
                row.remove("loan_id");
                rows.add(row);
            }
        }
        rows.sort(Comparator.comparingLong(r -> r.get("repayment_time").getAsLong()));
        JsonObject data = new JsonObject();
        data.addProperty("loanAmount", money(loans));
        data.addProperty("nowRepay", money(next == null ? BigDecimal.ZERO : next.get("value").getAsBigDecimal()));
        data.addProperty("waitRepay", money(waiting));
        data.add("list", page(rows, call));
        return Reply.c1("ok", data);
    }

    /** Repays the caller's instalment "id" from the balance. */
    private JsonElement repay(Call call) {
        JsonObject user = call.user();
        if (user == null)
            return Reply.c1Fail(LOGIN);
        JsonObject repayment = Mall.owned("lend_repayments", "id", call.param("id"), user);
        if (repayment == null)
            return Reply.c1Fail("还款记录不存在");
        if (repayment.get("payStatus").getAsInt() != 1)
            return Reply.c1Fail("该期已还款");
        JsonObject account = account(user);
        BigDecimal value = repayment.get("value").getAsBigDecimal();
        if (value.compareTo(account.get("balance").getAsBigDecimal()) > 0)
            return Reply.c1Fail("账户余额不足，请先充值");
        account.addProperty("balance", account.get("balance").getAsBigDecimal().subtract(value));
        repayment.addProperty("payStatus", 2);
        repayment.addProperty("real_time", now());
        return Reply.c1("还款成功", null);
    }

    /** RefundPlanInfo: the caller's loans paid out (title, amount, time), newest first, page "p". */
    private JsonElement loanRecord(Call call) {
        JsonObject user = call.user();
        if (user == null)
            return Reply.c1Fail(LOGIN);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject loan : mine("lend_loans", user)) {
            JsonObject row = new JsonObject();
            row.add("title", loan.get("title"));
            row.addProperty("value", money(loan.get("amount").getAsBigDecimal()));
            row.add("real_time", loan.get("loan_time"));
            rows.add(row);
        }
        rows.sort(Comparator.comparingLong((JsonObject r) -> r.get("real_time").getAsLong()).reversed());
        return Reply.c1("ok", Reply.list(page(rows, call)));
    }

    // ---------------------------------------------------------------- custody account, bank card

    /**
     * With "bankcard": binds that card (bank "id", "realname", "idcard", "mobile", "subBranch") to
     * the caller, which opens the custody account. Without: data is the custody page that opens
     * the account (real name).
     */
    private JsonElement bindingBankNo(Call call) {
        if (call.param("bankcard") == null)
            return huiFuPage(call, "open");
        JsonObject user = call.user();
        if (user == null)
            return Reply.c1Fail(LOGIN);
        String card = call.param("bankcard").replace(" ", "");
        String idcard = call.param("idcard");
        if (idcard == null || !idcard.matches("\\d{17}[\\dXx]|\\d{15}"))
            return Reply.c1Fail("身份证号格式不正确");
        JsonObject bank = Data.find("lend_banks", "id", call.param("id"));
        if (bank == null)
            return Reply.c1Fail("请选择银行");
        if (!card.matches("\\d{16,19}"))
            return Reply.c1Fail("银行卡号格式不正确");
        JsonObject account = account(user);
        if (account.has("bank"))
            return Reply.c1Fail("您已绑定银行卡，请先解绑");
        JsonObject bound = new JsonObject();
        bound.addProperty("bank_id", bank.get("id").getAsString());
        bound.addProperty("cardNo", card);
        bound.addProperty("subBranch", call.param("subBranch"));
        bound.addProperty("realname", call.param("realname"));
        bound.addProperty("idcard", idcard);
        bound.addProperty("mobile", call.param("mobile"));
        account.add("bank", bound);
        account.addProperty("open", 1);
        return Reply.c1("绑定成功", null);
    }

    private JsonElement sendCode(Call call) {
        if (call.user() == null)
            return Reply.c1Fail(LOGIN);
        String mobile = call.param("mobile");
        if (mobile == null || !mobile.matches("1\\d{10}"))
            return Reply.c1Fail("请输入正确的手机号");
        return Reply.c1("验证码已发送", null);
    }

    /** MyBankInfo / PersonalBankInfo / BankInfoBean: the caller's card, its limits and the balance. */
    private JsonElement userBank(Call call) {
        JsonObject user = call.user();
        if (user == null)
            return Reply.c1Fail(LOGIN);
        JsonObject account = account(user);
        if (!account.has("bank"))
            return Reply.c1Fail(NO_CARD);
        JsonObject card = account.getAsJsonObject("bank");
        JsonObject bank = Data.find("lend_banks", "id", card.get("bank_id").getAsString());
        JsonObject data = new JsonObject();
        data.add("cardNo", card.get("cardNo"));
        data.add("bankCardNo", card.get("cardNo"));
        data.add("title", bank.get("title"));
        data.add("bankName", bank.get("title"));
        data.add("logo", bank.get("logo"));
        data.add("per_day", bank.get("per_day"));
        data.add("per_transaction", bank.get("per_transaction"));
        data.addProperty("balance", money(account.get("balance").getAsBigDecimal()));
        data.add("accountAble", account.get("balance"));
        return Reply.c1("ok", data);
    }

    private JsonElement relieveBank(Call call) {
        JsonObject user = call.user();
        if (user == null)
            return Reply.c1Fail(LOGIN);
        JsonObject account = account(user);
        if (!account.has("bank"))
            return Reply.c1Fail(NO_CARD);
        account.remove("bank");
        return Reply.c1("解绑成功", null);
    }

    /** The sign page: the caller, whose account is open, signs. */
    private JsonElement sign(Call call) {
        JsonObject user = call.user();
        if (user == null)
            return Reply.c1Fail(LOGIN);
        JsonObject account = account(user);
        if (account.get("open").getAsInt() == 0)
            return Reply.c1Fail("您尚未开户");
        account.addProperty("is_sign", 1);
        return Reply.c1("签约成功", null);
    }

    /** The trade password page: sets the caller's trade password ("password", six digits). */
    private JsonElement tradePassword(Call call) {
        JsonObject user = call.user();
        if (user == null)
            return Reply.c1Fail(LOGIN);
        String password = call.param("password");
        if (password == null || !password.matches("\\d{6}"))
            return Reply.c1Fail("交易密码须为6位数字");
        account(user).addProperty("trade_password", password);
        return Reply.c1("设置成功", null);
    }

    /** Whether the caller's custody account is open (data.open 0|1). */
    private JsonElement realName(Call call) {
        JsonObject user = call.user();
        if (user == null)
            return Reply.c1Fail(LOGIN);
        JsonObject data = new JsonObject();
        data.add("open", account(user).get("open"));
        return Reply.c1("ok", data);
    }

    /** BankListBean2 (api.repay-app.example): data is the list of banks to choose from. */
    private JsonElement banks(Call call) {
        JsonArray data = new JsonArray();
        for (JsonObject bank : rows("lend_banks")) {
            JsonObject item = new JsonObject();
            item.addProperty("id", bank.get("id").getAsString());
            item.add("title", bank.get("title"));
            item.add("logo", bank.get("logo"));
            data.add(item);
        }
        return Reply.c1("ok", data);
    }

    /** BankListBean: data.list, each bank with its daily and single limits. */
    private JsonElement bankLimits(Call call) {
        JsonArray list = new JsonArray();
        for (JsonObject bank : rows("lend_banks")) {
            JsonObject item = new JsonObject();
            item.add("bank_name", bank.get("title"));
            item.add("per_day", bank.get("per_day"));
            item.add("per_transaction", bank.get("per_transaction"));
            list.add(item);
        }
        return Reply.c1("ok", Reply.list(list));
    }

    // ---------------------------------------------------------------- money in and out

    /** A recharge of "money" yuan: data is the custody page that takes the payment. */
    private JsonElement recharge(Call call) {
        JsonObject user = call.user();
        if (user == null)
            return Reply.c1Fail(LOGIN);
        BigDecimal money = decimal(call.param("money"));
        if (money == null || money.signum() <= 0)
            return Reply.c1Fail("请正确输入金额");
        if (!account(user).has("bank"))
            return Reply.c1Fail(NO_CARD);
        return huiFuPage(call, "recharge", "money");
    }

    /** TixianBean: the smallest withdrawal, the balance, the rules. */
    private JsonElement withdrawParam(Call call) {
        JsonObject user = call.user();
        if (user == null)
            return Reply.c1Fail(LOGIN);
        JsonObject data = new JsonObject();
        data.addProperty("lifting", "单笔提现不少于100元");
        data.addProperty("accountAble", money(account(user).get("balance").getAsBigDecimal()));
        data.addProperty("explain", "提现到绑定的银行卡，1-3个工作日到账");
        return Reply.c1("ok", data);
    }

    /** Withdraws "amount" yuan from the balance to the bound card. */
    private JsonElement withdraw(Call call) {
        JsonObject user = call.user();
        if (user == null)
            return Reply.c1Fail(LOGIN);
        JsonObject account = account(user);
        BigDecimal amount = decimal(call.param("amount"));
        if (amount == null || amount.signum() <= 0)
            return Reply.c1Fail("请正确输入金额");
        if (!account.has("bank"))
            return Reply.c1Fail(NO_CARD);
        if (amount.compareTo(BigDecimal.valueOf(100)) < 0)
            return Reply.c1Fail("单笔提现不少于100元");
        if (amount.compareTo(account.get("balance").getAsBigDecimal()) > 0)
            return Reply.c1Fail("可提现金额不足");
        account.addProperty("balance", account.get("balance").getAsBigDecimal().subtract(amount));
        capital(user, 2, amount.negate(), now());
        return Reply.c1("提现申请已提交", null);
    }

    /** The province and city of the bound card's bank. */
    private JsonElement provinceAndCity(Call call) {
        JsonObject user = call.user();
        if (user == null)
            return Reply.c1Fail(LOGIN);
        JsonObject account = account(user);
        if (!account.has("bank"))
            return Reply.c1Fail(NO_CARD);
        JsonObject card = account.getAsJsonObject("bank");
        card.addProperty("province", call.param("bankProvince"));
        card.addProperty("city", call.param("bankCity"));
        return Reply.c1("开户行省市已保存", null);
    }

    /**
     * AccountBean: total assets, interest earned, balance, interest still to come; the custody
     * state: open (account opened), is_sign (signed), bank (card bound), each 0 or 1.
     */
    private JsonElement accountGeneral(Call call) {
        JsonObject user = call.user();
        if (user == null)
            return Reply.c1Fail(LOGIN);
        JsonObject account = account(user);
        BigDecimal balance = account.get("balance").getAsBigDecimal();
        BigDecimal held = BigDecimal.ZERO;
        BigDecimal earned = BigDecimal.ZERO;
        BigDecimal coming = BigDecimal.ZERO;
        for (JsonObject invest : mine("lend_invests", user))
            if (invest.get("status").getAsInt() == 2) {
                held = held.add(invest.get("amount").getAsBigDecimal());
                coming = coming.add(invest.get("due_interest").getAsBigDecimal());
            } else {
                earned = earned.add(invest.get("due_interest").getAsBigDecimal());
            }
        JsonObject data = new JsonObject();
        data.addProperty("account_total", money(balance.add(held).add(coming)));
        data.addProperty("totalInvestInterest", money(earned));
        data.addProperty("account_able", money(balance));
        data.addProperty("wait_interest", money(coming));
        data.add("open", account.get("open"));
        data.add("is_sign", account.get("is_sign"));
        data.addProperty("bank", account.has("bank") ? 1 : 0);
        return Reply.c1("ok", data);
    }

    /** CapitalRecordBean: the caller's fund records of "type" (1 recharge, 2 withdrawal, else all), newest first. */
    private JsonElement capitalRecord(Call call) {
        JsonObject user = call.user();
        if (user == null)
            return Reply.c1Fail(LOGIN);
        int type = number(call.param("type"), 3);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject record : mine("lend_capital", user))
            if (type != 1 && type != 2 || record.get("type").getAsInt() == type) {
                JsonObject row = new JsonObject();
                row.add("type", record.get("type"));
                row.add("value", record.get("value"));
                row.addProperty("addTime", date(record.get("time").getAsLong(), "yyyy-MM-dd HH:mm"));
                row.add("time", record.get("time"));
                rows.add(row);
            }
        newestFirst(rows, "time");
        return Reply.c1("ok", Reply.list(page(rows, call)));
    }

    /**
     * BankCodeBean: sends a code to the phone of the bound card (its last six digits) for a new
     * trade password; data.refnumber names this reset.
     */
    private JsonElement applyResetCode(Call call) {
        JsonObject user = call.user();
        if (user == null)
            return Reply.c1Fail(LOGIN);
        JsonObject account = account(user);
        if (!account.has("bank"))
            return Reply.c1Fail(NO_CARD);
        String mobile = account.getAsJsonObject("bank").get("mobile").getAsString();
        String refnumber = UUID.randomUUID().toString().replace("-", "").substring(0, 12);
        resetCodes.put(refnumber, new String[]{memberId(user), mobile.substring(mobile.length() - 6), "0"});
        JsonObject data = new JsonObject();
        data.addProperty("refnumber", refnumber);
        return Reply.c1("验证码已发送", data);
    }

    private JsonElement checkResetCode(Call call) {
        JsonObject user = call.user();
        if (user == null)
            return Reply.c1Fail(LOGIN);
        String[] reset = resetCodes.get(call.param("refnumber"));
        if (reset == null || !reset[0].equals(memberId(user)) || !reset[1].equals(call.param("msgCode")))
            return Reply.c1Fail("验证码错误");
        reset[2] = "1";
        return Reply.c1("验证成功", null);
    }

    private JsonElement updatePassword(Call call) {
        JsonObject user = call.user();
        if (user == null)
            return Reply.c1Fail(LOGIN);
        String[] reset = resetCodes.get(call.param("refnumber"));
        if (reset == null || !reset[0].equals(memberId(user)) || !"1".equals(reset[2]))
            return Reply.c1Fail("请先验证手机验证码");
        resetCodes.remove(call.param("refnumber"));
        account(user).addProperty("trade_password", call.param("password"));
        return Reply.c1("修改成功", null);
    }

    // ---------------------------------------------------------------- messages, experience, activities

    /** MessageBean: data is the list, the caller's messages (kind message) or the notices, newest first. */
    private JsonElement messages(Call call, String kind) {
        JsonObject user = call.user();
        if (user == null && kind.equals("message"))
            return Reply.c1Fail(LOGIN);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject message : rows("lend_messages"))
            if (message.get("kind").getAsString().equals(kind)
                    && (kind.equals("notice") || message.get("member_id").getAsString().equals(memberId(user)))) {
                JsonObject row = new JsonObject();
                Data.copy(message, row, "id", "title", "desc", "content", "msg", "pic");
                String time = date(message.get("time").getAsLong(), "yyyy-MM-dd HH:mm");
                row.addProperty("create_time", time);
                row.addProperty("push_time", time);
                row.add("time", message.get("time"));
                rows.add(row);
            }
        newestFirst(rows, "time");
        return Reply.c1("ok", page(rows, call));
    }

    /** The latest notice: data.title. */
    private JsonElement lastNotice(Call call) {
        JsonObject last = null;
        for (JsonObject message : rows("lend_messages"))
            if (message.get("kind").getAsString().equals("notice")
                    && (last == null || message.get("time").getAsLong() > last.get("time").getAsLong()))
                last = message;
        if (last == null)
            return Reply.c1Fail("暂无公告");
        JsonObject data = new JsonObject();
        data.add("id", last.get("id"));
        data.add("title", last.get("title"));
        return Reply.c1("ok", data);
    }

    /** Marks all the caller's messages and the notices read. */
    private JsonElement readAll(Call call) {
        JsonObject user = call.user();
        if (user == null)
            return Reply.c1Fail(LOGIN);
        Set<String> seen = read.computeIfAbsent(memberId(user), k -> new HashSet<>());
        for (JsonObject message : visible(user))
            seen.add(message.get("id").getAsString());
        return Reply.c1("已全部标记已读", null);
    }

    /** row: how many of the caller's messages and notices are unread. */
    private JsonElement unread(Call call) {
        JsonObject user = call.user();
        if (user == null)
            return Reply.c1Fail(LOGIN);
        Set<String> seen = read.getOrDefault(memberId(user), new HashSet<>());
        int count = 0;
        for (JsonObject message : visible(user))
            if (!seen.contains(message.get("id").getAsString()))
                count++;
        JsonObject reply = Reply.c1("ok", null);
        reply.addProperty("row", count);
        return reply;
    }

    /** data "1" when the caller has taken the experience fund, "0" when it is still to take. */
    private JsonElement haveExperience(Call call) {
        JsonObject user = call.user();
        if (user == null)
            return Reply.c1Fail(LOGIN);
        return Reply.c1("ok", str(account(user).get("experience").getAsString()));
    }

    private JsonElement takeExperience(Call call) {
        JsonObject user = call.user();
        if (user == null)
            return Reply.c1Fail(LOGIN);
        JsonObject account = account(user);
        if (account.get("experience").getAsInt() == 1)
            return Reply.c1Fail("您已领取过体验金");
        account.addProperty("experience", 1);
        return Reply.c1("领取成功，8888元体验金已到账", null);
    }

    /** HotActBean: data is the list of the running activities, or of the past ones. */
    private JsonElement activities(boolean past) {
        JsonArray data = new JsonArray();
        for (JsonObject act : rows("lend_activities"))
            if ((act.get("past").getAsInt() == 1) == past) {
                JsonObject item = act.deepCopy();
                item.remove("past");
                data.add(item);
            }
        return Reply.c1("ok", data);
    }

    /** The running activity's pop-up: data {image, display (1 shows it), h5}. */
    private JsonElement activityImage(Call call) {
        for (JsonObject act : rows("lend_activities"))
            if (act.get("past").getAsInt() == 0) {
                JsonObject data = new JsonObject();
                data.add("image", act.get("image"));
                data.addProperty("display", "1");
                data.add("h5", act.get("ext"));
                return Reply.c1("ok", data);
            }
        return Reply.c1Fail("暂无活动");
    }

    /** FuLiZhongXinTopBean: the welfare centre's entries (type 0: a web page). */
    private JsonElement awardTop(Call call) {
        JsonArray data = new JsonArray();
        for (JsonObject act : rows("lend_activities"))
            if (act.get("past").getAsInt() == 0) {
                JsonObject item = new JsonObject();
                item.add("logo", act.get("image"));
                item.add("title", act.get("title"));
                item.add("url", act.get("ext"));
                item.addProperty("type", 0);
                item.addProperty("android_type", "0");
                data.add(item);
            }
        return Reply.c1("ok", data);
    }

    /**
     * FuLiZhongXinBean: the caller's welfare tasks (state 1 done) and sign 1 when the caller has
     * checked in today (the daily check-ins of table "signins": member_id, date yyyy-MM-dd).
     */
    private JsonElement awardList(Call call) {
        JsonObject user = call.user();
        if (user == null)
            return Reply.c1Fail(LOGIN);
        JsonObject account = account(user);
        JsonArray list = new JsonArray();
        list.add(task("实名开户", "开通存管账户", account.get("open").getAsInt()));
        list.add(task("绑定银行卡", "绑定存管银行卡", account.has("bank") ? 1 : 0));
        list.add(task("领取体验金", "8888元体验金", account.get("experience").getAsInt()));
        JsonObject data = new JsonObject();
        String today = date(now(), "yyyy-MM-dd");
        boolean signed = false;
        for (JsonObject row : mine("signins", user))
            signed |= today.equals(row.get("date").getAsString());
        data.addProperty("sign", signed ? 1 : 0);
        data.add("list", list);
        return Reply.c1("ok", data);
    }

    private static JsonObject task(String title, String subTitle, int state) {
        JsonObject task = new JsonObject();
        task.addProperty("title", title);
        task.addProperty("sub_title", subTitle);
        task.addProperty("state", state);
        return task;
    }

    // ---------------------------------------------------------------- helpers

    /**
     * data: the address of the custody page for this step (the caller opens it in WebViewHuiFuAct),
     * with the caller's token and these parameters of the call (the step's order).
     */
    private JsonElement huiFuPage(Call call, String step, String... params) {
        if (call.user() == null)
            return Reply.c1Fail(LOGIN);
        StringBuilder url = new StringBuilder("https://" + call.host + "/huifu/" + step + "?token=" + encode(call.param("token")));
        for (String name : params)
            url.append('&').append(name).append('=').append(encode(call.param(name)));
        return Reply.c1("ok", str(url.toString()));
    }

    private static String encode(String value) {
        return URLEncoder.encode(Objects.toString(value, ""), StandardCharsets.UTF_8);
    }

    /**
     * A custody page: shown, a form of these fields ("name:label"; the bank "id" is chosen from a
     * list) that posts to the page's own address; posted, it does the step and reports the step's
     * reply through webReturn.
     */
    private static Routes.Page custodyPage(String title, Routes.Handler step, String... fields) {
        return call -> {
            StringBuilder body = new StringBuilder();
            if (call.method.equals("POST")) {
                JsonObject reply = step.handle(call).getAsJsonObject();
                body.append("<script>webReturn.webReturn(\"").append(reply.get("code").getAsInt()).append("\", ")
                        .append(reply.get("str")).append(");</script>");
            } else {
                body.append("<form method=\"post\">");
                for (String field : fields) {
                    String name = field.substring(0, field.indexOf(':'));
                    body.append("<p>").append(field.substring(name.length() + 1));
                    if (name.equals("id")) {
                        body.append(" <select name=\"id\">");
                        for (JsonObject bank : rows("lend_banks"))
                            body.append("<option value=\"").append(bank.get("id").getAsString()).append("\">")
                                    .append(bank.get("title").getAsString()).append("</option>");
                        body.append("</select></p>");
                    } else {
                        body.append(" <input name=\"").append(name).append("\"></p>");
                    }
                }
                body.append("<button>确认</button></form>");
            }
            return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body>"
                    + body + "</body></html>";
        };
    }

    /** The caller's lending account; a member without one gets an empty account. */
    private static JsonObject account(JsonObject user) {
        JsonObject account = Data.find("lend_accounts", "member_id", memberId(user));
        if (account == null) {
            account = new JsonObject();
            account.addProperty("member_id", memberId(user));
            account.addProperty("open", 0);
            account.addProperty("is_sign", 0);
            account.addProperty("balance", 0);
            account.addProperty("experience", 0);
            account.addProperty("trade_password", "");
            Data.table("lend_accounts").add(account);
        }
        return account;
    }

    private static void capital(JsonObject user, int type, BigDecimal value, long time) {
        JsonObject record = new JsonObject();
        record.addProperty("member_id", memberId(user));
        record.addProperty("type", type);
        record.addProperty("value", value);
        record.addProperty("time", time);
        Data.table("lend_capital").add(record);
    }

    private List<JsonObject> visible(JsonObject user) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject message : rows("lend_messages"))
            if (message.get("kind").getAsString().equals("notice") || message.get("member_id").getAsString().equals(memberId(user)))
                list.add(message);
        return list;
    }

    private static List<JsonObject> projects(Predicate<JsonObject> which) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject project : rows("lend_projects"))
            if (which.test(project))
                list.add(project);
        return list;
    }

    private static int status(JsonObject project) {
        return project.get("status").getAsInt();
    }

    /** Sorts the rows newest first by the seconds in this field, then takes the field out (the reply has no such field). */
    private static void newestFirst(List<JsonObject> rows, String field) {
        rows.sort(Comparator.comparingLong((JsonObject r) -> r.get(field).getAsLong()).reversed());
        rows.forEach(r -> r.remove(field));
    }

    /** Page "p" (from 1) of the rows, PAGE a page. */
    private static JsonArray page(List<JsonObject> rows, Call call) {
        JsonArray list = new JsonArray();
        Data.page(rows, number(call.param("p"), 1), PAGE).forEach(list::add);
        return list;
    }

    private static BigDecimal decimal(String text) {
        try {
            return new BigDecimal(text.trim());
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static JsonElement str(String value) {
        return new com.google.gson.JsonPrimitive(value);
    }
}
