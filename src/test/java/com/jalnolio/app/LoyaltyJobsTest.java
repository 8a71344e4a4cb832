package com.jalnolio.app;

import static com.jalnolio.app.AppStart.loginBoth;
import static com.jalnolio.app.AppStart.text;
import static com.jalnolio.app.LoyaltyScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RadioGroup;

import com.jalnolio.app.utils.SPUtil;
import com.jalnolio.app.view.activity.IntegeralRecordAct;
import com.jalnolio.app.view.activity.IntegeralShopMainAct;
import com.jalnolio.app.view.activity.LoginingAct;
import com.jalnolio.app.view.activity.LotteryAct;
import com.jalnolio.app.view.activity.MyOrderListAct;
import com.jalnolio.app.view.activity.MyPointsAct;
import com.jalnolio.app.view.activity.MyRewardAct;
import com.jalnolio.app.view.activity.SignAct;
import com.jalnolio.app.view.fragment.JinfenDetailFragment2;
import com.jalnolio.backend.Data;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Loyalty: sign-in, my points and the lottery, my coupons, the points mall. Sign-in and coupons are
 * opened from the main screen's 我的 tab (MineFragment2); my points (MyPointsAct) has no starter and
 * the points mall (IntegeralShopMainAct) is started by FindFrag2 only: they are opened as such.
 */
@RunWith(RobolectricTestRunner.class)
public class LoyaltyJobsTest extends ServerTest {

    /** Logs in and opens the main screen on its 我的 tab, as the login check does after a login. */
    private static Activity mineTab(String phone) throws Exception {
        loginBoth(phone);
        // The main screen opens the tab stored under "home"; 3 is the 我的 tab, the one that holds
        // sign_btn and youhuiquan.
        SPUtil.putAndApply(RuntimeEnvironment.getApplication(), "home", 3);
        // The login check starts the main screen, so the test takes the activity it started rather
        // than building MainActivity itself.
        Activity main = AppStart.next(Robolectric.buildActivity(LoginingAct.class).setup().get());
        // The name label reads 未登录 until the account reply arrives, so later taps would see a
        // signed-out page.
        waitFor(() -> !"未登录".equals(text(main, R.id.account_uesr_name)));
        return main;
    }

    /** Job 7: sign in once a day from the calendar screen; a second tap is refused. */
    @Test
    public void dailySignIn() throws Exception {
        Activity main = mineTab(PHONE);
        AppStart.click(main, R.id.sign_btn);
        Activity sign = AppStart.next(main);
        assertTrue(sign instanceof SignAct);
        // A count of "0" also shows the calendar reply has arrived; the account must not have
        // signed in yet.
        waitFor(() -> text(sign, R.id.sign_sign_text).equals("0"));
        assertTrue(texts(sign).contains("今天"));

        AppStart.click(sign, R.id.iv_qiandao);
        // The toast follows the server's reply, so it is waited for rather than read at once.
        waitFor(() -> "签到成功，获得10积分".equals(AppStart.toast()));
        waitFor(() -> text(sign, R.id.sign_sign_text).equals("1"));
        assertEquals(View.VISIBLE, sign.findViewById(R.id.ll_3).getVisibility());
        AppStart.click(sign, R.id.iv_zhidao);
        assertEquals(View.GONE, sign.findViewById(R.id.ll_2).getVisibility());

        // The second tap is refused without a server round trip: the toast is read at once, with
        // no wait.
        AppStart.click(sign, R.id.iv_qiandao);
        assertEquals("您已签到", AppStart.toast());
        AppStart.click(sign, R.id.iv_right);
        // Moving right is refused on the spot as well.
        assertEquals("请选择之前日期", AppStart.toast());
    }

    /** Job 7: a sign-in tapped when the calendar could not be loaded still goes to the server. */
    @Test
    public void signInWithoutTheCalendar() throws Exception {
        // An account that dailySignIn does not sign in, so its first tap here is a fresh sign-in.
        Activity main = mineTab("13800138000");
        // A one-slot array lets the lambda hand the sign screen out, since captured locals must be
        // effectively final.
        Activity[] sign = new Activity[1];
        // Only the calendar load runs offline; the tap below runs with the server back in reach.
        offline(() -> {
            AppStart.click(main, R.id.sign_btn);
            sign[0] = AppStart.next(main);
            waitFor(() -> "请检查您的网络连接".equals(AppStart.toast()));
        });
        AppStart.click(sign[0], R.id.iv_qiandao);
        waitFor(() -> "签到成功，获得10积分".equals(AppStart.toast()));
    }

    /**
     * Jobs 8 and 11: my points shows the balance and the records and opens the lottery; a draw
     * costs points and shows the prize, and both points lists then show it.
     */
    @Test
    public void myPointsOpenTheLottery() throws Exception {
        loginBoth(PHONE);
        Activity points = Robolectric.buildActivity(MyPointsAct.class).setup().get();
        assertTrue(texts(points).contains("我的积分"));
        int balance = Data.find("users", "member_mobile", PHONE).get("member_points").getAsInt();
        waitFor(() -> text(points, R.id.my_points_integral).equals(String.valueOf(balance)));
        // The account's seeded records include a purchase reward of 1500 points.
        assertTrue(texts(points).containsAll(Arrays.asList("购物赠送", "+1500积分")));
        AppStart.click(points, R.id.my_points_go);
        Activity lottery = AppStart.next(points);
        assertTrue(lottery instanceof LotteryAct);

        AppStart.click(lottery, R.id.lottery_huang);
        View prize = lottery.findViewById(R.id.lotter_liwu);
        waitFor(() -> prize.getVisibility() == View.VISIBLE);
        // A draw yields coins, a rate coupon or a red-packet coupon, so any of the three is
        // accepted.
        assertTrue(texts(lottery).stream().anyMatch(t -> t.matches("获得了\\d+个金币|加息券|红包券")));
        prize.performClick();
        assertEquals(View.GONE, prize.getVisibility());

        // A new instance loads the balance again; a draw costs 50, so a balance of 2000 must read
        // 1950.
        Activity again = Robolectric.buildActivity(MyPointsAct.class).setup().get();
        waitFor(() -> text(again, R.id.my_points_integral).equals(String.valueOf(balance - 50)));
        assertTrue(texts(again).containsAll(Arrays.asList("抽奖", "-50积分")));
        Activity record = Robolectric.buildActivity(IntegeralRecordAct.class).setup().get();
        waitFor(() -> texts(record).contains("抽奖"));
        assertTrue(texts(record).contains("-50积分"));
        // the points list that nothing hosts, in a bare activity
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        // commitNow creates the fragment's view at once, so its texts can be read without another
        // idle.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new JinfenDetailFragment2()).commitNow();
        waitFor(() -> texts(host).containsAll(Arrays.asList("抽奖", "-50积分")));
    }

    /** Job 9: my coupons by state (the coupon of the test account is unused). */
    @Test
    public void myCouponsByState() throws Exception {
        Activity main = mineTab("13800138000");
        AppStart.click(main, R.id.youhuiquan);
        Activity coupons = AppStart.next(main);
        assertTrue(coupons instanceof MyRewardAct);
        assertTrue(texts(coupons).containsAll(Arrays.asList("未使用", "已使用", "已过期")));
        // ￥50 is the unused coupon of this account; the list fills after its reply.
        waitFor(() -> texts(coupons).contains("￥50"));
        assertTrue(texts(coupons).contains("满1000元可用"));
    }

    /** Job 10: the points mall left before its goods arrive shows them when opened again. */
    @Test
    @Config(qualifiers = "w360dp-h1200dp")
    public void pointsMallLeftBeforeItsGoodsArriveOpensAgain() throws Exception {
        loginBoth(PHONE);
        // The first mall is torn down before its replies come; a reply landing on the destroyed
        // screen must not stop the second one from showing its goods.
        Robolectric.buildActivity(IntegeralShopMainAct.class).setup().pause().stop().destroy();
        Activity again = Robolectric.buildActivity(IntegeralShopMainAct.class).setup().get();
        waitFor(() -> texts(again).contains("10元话费"));
    }

    /**
     * Job 10: the points mall: exchange a top-up for points (a dearer one is refused), then the
     * mine tab shows the lower balance, the exchange record and the order.
     */
    @Test
    @Config(qualifiers = "w360dp-h1200dp")
    public void pointsMallExchangesATopUp() throws Exception {
        loginBoth(PHONE);
        Activity mall = Robolectric.buildActivity(IntegeralShopMainAct.class).setup().get();
        RadioGroup tabs = mall.findViewById(R.id.integral_main_tabs);
        // RadioGroup.check selects by view id, not by position; 2 is the id of the tab that shows
        // the current points.
        tabs.check(2);
        waitFor(() -> texts(mall).contains("当前积分"));
        // The balance before the exchange, to compare with the one after.
        int before = Integer.parseInt(text(mall, R.id.current_integral_txt));
        tabs.check(1);
        waitFor(() -> texts(mall).contains("30元话费"));

        RecyclerView goods = mall.findViewById(R.id.recyclerview);
        // The row index counts laid-out children, so it holds only with the tall screen of @Config
        // that lays out every row.
        goods.getChildAt(3).performClick();            // 30元话费, 3000 points
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((EditText) pop.getContentView().findViewById(R.id.input_num_edit)).setText("1390013900");
        pop.getContentView().findViewById(R.id.confirm_btn).performClick();
        assertEquals("手机格式不正确", AppStart.toast());
        ((EditText) pop.getContentView().findViewById(R.id.input_num_edit)).setText(PHONE);
        pop.getContentView().findViewById(R.id.confirm_btn).performClick();
        // 3000 points is more than this account holds, and the refusal comes back from the server.
        waitFor(() -> "积分不足".equals(AppStart.toast()));

        pop.dismiss();
        goods.getChildAt(1).performClick();            // 10元话费, 1000 points
        PopupWindow pop2 = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((EditText) pop2.getContentView().findViewById(R.id.input_num_edit)).setText(PHONE);
        pop2.getContentView().findViewById(R.id.confirm_btn).performClick();
        waitFor(() -> "兑换成功".equals(AppStart.toast()));
        // A successful exchange closes its own input window.
        assertTrue(!pop2.isShowing());

        Activity again = Robolectric.buildActivity(IntegeralShopMainAct.class).setup().get();
        ((RadioGroup) again.findViewById(R.id.integral_main_tabs)).check(2);
        // The 10元话费 costs 1000, so a balance of 5000 must show 4000.
        waitFor(() -> texts(again).contains(Integer.toString(before - 1000)));

        AppStart.click(again, R.id.my_order_view);
        Activity orders = AppStart.next(again);
        assertTrue(orders instanceof MyOrderListAct);
        waitFor(() -> texts(orders).contains("10元话费"));
        assertTrue(texts(orders).containsAll(Arrays.asList("积分兑换/已下单", "1000")));

        AppStart.click(again, R.id.finish_btn);
        Activity record = AppStart.next(again);
        assertTrue(record instanceof IntegeralRecordAct);
        waitFor(() -> texts(record).contains("兑换10元话费"));
    }
}
