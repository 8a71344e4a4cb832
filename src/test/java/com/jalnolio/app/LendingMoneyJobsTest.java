package com.jalnolio.app;

import static com.jalnolio.app.AppStart.click;
import static com.jalnolio.app.AppStart.next;
import static com.jalnolio.app.AppStart.open;
import static com.jalnolio.app.AppStart.text;
import static com.jalnolio.app.AppStart.texts;
import static com.jalnolio.app.AppStart.toast;
import static com.jalnolio.app.AppStart.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jalnolio.app.utils.SPUtil;
import com.jalnolio.app.utils.library.PullToRefreshListView;
import com.jalnolio.app.view.activity.ChongZhiAct;
import com.jalnolio.app.view.activity.RechargeSucceedAct;
import com.jalnolio.app.view.activity.TiXianAct;
import com.jalnolio.app.view.activity.ZiJInRecordAct;
import com.jalnolio.backend.Data;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Lending money in and out, entered from the main screen's 出借账户 tab (MyFrag2): recharge (its payment is
 * the custody page's, which answers unpaid), withdrawal to the bound card, the balance after it
 * (RechargeSucceedAct: nothing opens it), and the fund records (资金记录).
 */
@RunWith(RobolectricTestRunner.class)
public class LendingMoneyJobsTest extends ServerTest {

    @Test
    public void rechargeIsLeftUnpaidOnTheCustodyPaymentPage() throws Exception {
        MainActivity main = LendingScreens.main("13812120125");
        click(LendingScreens.account(main), R.id.account_recharge);
        Activity recharge = next(main);
        assertTrue(recharge instanceof ChongZhiAct);
        type(recharge, R.id.cz_et_money, "1000");
        click(recharge, R.id.cz_go);
        // The custody page starts only after the server answers the recharge, so the test waits
        // for it.
        waitFor(() -> shadowOf(recharge).peekNextStartedActivityForResult() != null);
        Activity page = next(recharge);
        assertEquals("充值", text(page, R.id.title_name));
        // The payment page gets no fields and answers unpaid, so the toast says so and the page
        // stays open.
        LendingScreens.complete(page);
        assertEquals("支付未完成", toast());
        assertFalse(page.isFinishing());
    }

    @Test
    public void withdrawalLeavesTheBalanceAndARecord() throws Exception {
        MainActivity main = LendingScreens.main("13812120122");
        View account = LendingScreens.account(main);
        click(account, R.id.account_withdraw);
        Activity withdraw = next(main);
        assertTrue(withdraw instanceof TiXianAct);
        // 8000.00 is available to withdraw.
        waitFor(() -> text(withdraw, R.id.tx_money).equals("8000.00"));
        type(withdraw, R.id.tx_et_money, "50");
        click(withdraw, R.id.tx_go);
        // 50 is under the 100 minimum per withdrawal, 9000 is over the 8000.00 available, and 500
        // is accepted.
        waitFor(() -> "单笔提现不少于100元".equals(toast()));
        type(withdraw, R.id.tx_et_money, "9000");
        click(withdraw, R.id.tx_go);
        waitFor(() -> "可提现金额不足".equals(toast()));
        assertFalse(withdraw.isFinishing());
        type(withdraw, R.id.tx_et_money, "500");
        click(withdraw, R.id.tx_go);
        waitFor(withdraw::isFinishing);
        assertEquals("提现申请已提交", toast());

        // The balance here comes from the server, whatever "trfamt" holds: 8000.00 less the 500
        // withdrawn leaves 7500.00.
        Activity done = open(RechargeSucceedAct.class, new Intent().putExtra("trfamt", "0"));
        waitFor(() -> text(done, R.id.chenggong_yue).equals("7500.00"));

        click(account, R.id.zijin_jilu);
        Activity records = next(main);
        assertTrue(records instanceof ZiJInRecordAct);
        // Page 2 of the records pager lists only withdrawals, newest first: the 500 just made,
        // then an earlier 5000.
        ListView withdrawals = LendingScreens.list(records, 2);
        waitFor(() -> texts(withdrawals, R.id.account_zijin_amount_txt).equals(Arrays.asList("-500.0元", "-5000.0元")));
        ListView all = LendingScreens.list(records, 0);
        // Page 0 lists every record, newest first, so the withdrawal just made leads.
        waitFor(() -> texts(all, R.id.account_zijin_title).equals(
                Arrays.asList("提现", "购买产品", "提现", "购买产品", "购买产品", "充值", "购买产品", "充值")));
    }

    @Test
    public void withdrawalAmountThatIsNoNumberIsRefused() throws Exception {
        AppStart.login("13812120122");
        Activity withdraw = open(TiXianAct.class);
        AppStart.settle();
        // A lone "." is not a number, and the refusal shows at once.
        type(withdraw, R.id.tx_et_money, ".");
        click(withdraw, R.id.tx_go);
        assertEquals("请正确输入金额", toast());
        assertFalse(withdraw.isFinishing());
    }

    @Test
    public void hiddenAmountsStayHiddenWhenTheAccountReloads() throws Exception {
        ActivityController<MainActivity> screen = LendingScreens.mainScreen("13812120125");
        MainActivity main = screen.get();
        View account = LendingScreens.account(main);
        assertEquals("3000.00", text(account, R.id.account_able));
        // The eye hides the amounts as ****.
        click(account, R.id.account_yanjing_dian);
        assertEquals("****", text(account, R.id.account_able));
        // back to the front: the account comes again (its reply stores the custody state anew)
        SPUtil.putAndApply(main, "bank", -1);
        screen.pause().resume();
        waitFor(() -> (int) SPUtil.get(main, "bank", 0) != -1);
        // Both hidden amounts must stay hidden after the reload writes new values.
        assertEquals("****", text(account, R.id.account_able));
        assertEquals("****", text(account, R.id.account_total));
    }

    @Test
    public void fundRecordsPastTheFirstPageComeOnPullUp() throws Exception {
        // twelve records of this member: a page holds ten
        JsonArray capital = Data.table("lend_capital");
        // The added records are kept so they can be removed in finally, leaving the table as it
        // was for other tests.
        List<JsonObject> added = new ArrayList<>();
        for (int i = 0; i < 12; i++) {
            JsonObject record = new JsonObject();
            record.addProperty("member_id", "121");
            record.addProperty("type", 1);
            // Values run from 100 to 111, one hour apart, so value 100 is the oldest.
            record.addProperty("value", 100 + i);
            record.addProperty("time", 1704790800L + i * 3600L);
            capital.add(record);
            added.add(record);
        }
        try {
            MainActivity main = LendingScreens.main("13812120121");
            click(LendingScreens.account(main), R.id.zijin_jilu);
            Activity records = next(main);
            ListView all = LendingScreens.list(records, 0);
            waitFor(() -> texts(all, R.id.account_zijin_title).size() == 10);
            // Pulling up (false) asks for the second page.
            AppStart.pull((PullToRefreshListView) all.getParent(), false);
            // the oldest record, the last of the second page, at the end of the list (before its footer)
            waitFor(() -> {
                // The list is scrolled again on each try because its count grows when the second
                // page arrives. The getCount() - 2 skips the footer.
                all.setSelection(all.getCount() - 2);
                return texts(all, R.id.account_zijin_amount_txt).contains("100.0元");
            });
        } finally {
            for (JsonObject record : added)
                capital.remove(record);
        }
    }
}
