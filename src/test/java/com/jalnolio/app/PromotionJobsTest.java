package com.jalnolio.app;

import static com.jalnolio.app.AppStart.loginBoth;
import static com.jalnolio.app.AppStart.text;
import static com.jalnolio.app.LoyaltyScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.jalnolio.app.mine.promote.PromoteManageActivity;
import com.jalnolio.app.mine.promote.PromoteNumberActivity;
import com.jalnolio.app.mine.promote.PromotePerformanceActivity;
import com.jalnolio.app.mine.promote.PromoteTencentActivity;
import com.jalnolio.app.mine.promote.ShareFriendActivity;
import com.jalnolio.app.view.activity.IntegeralRecordAct;
import com.jalnolio.app.view.activity.InviteFriendAct;
import com.jalnolio.app.view.activity.JiFenExchangeActivity;
import com.jalnolio.app.view.activity.fenxiao.AddFengXiaoActivity;
import com.jalnolio.app.view.activity.fenxiao.FragmentFengXiaoHome;
import com.jalnolio.app.view.fragment.CurrentJifenFragment;
import com.jalnolio.backend.Data;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * Promotion (hub, poster, members, performance,
 * official account), inviting friends, the points record and gold for interest coupons. The
 * screens are opened as their callers open them (the mine pages: no extras, or "c_jifen").
 */
@RunWith(RobolectricTestRunner.class)
public class PromotionJobsTest extends ServerTest {

    /**
     * ButterKnife takes one click per main-loop turn: its re-enabling is posted to the looper, so
     * a test that ends on such a click lets it run before the next test's clicks.
     */
    /** Job 1: the hub shows the invitation link, copies it, and opens the QR poster to share. */
    @Test
    public void promotionHubCopiesTheLinkAndSharesThePoster() throws Exception {
        loginBoth(PHONE);
        PromoteManageActivity hub = Robolectric.buildActivity(PromoteManageActivity.class).setup().get();
        String link = "https://api.shop.example/register?inviter_id=31";
        waitFor(() -> text(hub, R.id.promote_url).equals(link));
        AppStart.click(hub, R.id.promote_link);
        ClipboardManager clipboard = (ClipboardManager) hub.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(link, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        AppStart.click(hub, R.id.promote_poster);
        Activity poster = AppStart.next(hub);
        assertTrue(poster instanceof ShareFriendActivity);
        ImageView qr = poster.findViewById(R.id.qrcode_img);
        waitFor(() -> qr.getDrawable() != null);
        AppStart.click(poster, R.id.title_right_btn);
        Intent chooser = shadowOf(poster).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", share.getType());
    }

    /** Job 2: the members the user invited. */
    @Test
    public void promotedMembersAreTheOnesIInvited() throws Exception {
        loginBoth(PHONE);
        PromoteManageActivity hub = Robolectric.buildActivity(PromoteManageActivity.class).setup().get();
        AppStart.click(hub, R.id.promote_number);
        Activity members = AppStart.next(hub);
        assertTrue(members instanceof PromoteNumberActivity);
        waitFor(() -> texts(members).contains("小王"));
        assertTrue(texts(members).contains("小李"));
        assertTrue(texts(members).contains("注册时间：2024-02-01 00:00"));
        assertTrue(!texts(members).contains("小张"));
    }

    /** Job 3: the commissions earned on the invited members' orders. */
    @Test
    public void promotionPerformanceListsTheCommissions() throws Exception {
        loginBoth(PHONE);
        PromoteManageActivity hub = Robolectric.buildActivity(PromoteManageActivity.class).setup().get();
        AppStart.click(hub, R.id.promote_performance);
        Activity performance = AppStart.next(hub);
        assertTrue(performance instanceof PromotePerformanceActivity);
        waitFor(() -> texts(performance).contains("+7.9"));
        assertTrue(texts(performance).containsAll(java.util.Arrays.asList("一级推广：纯棉短袖T恤", "+5.98", "有效")));
    }

    /** Job 4: the official-account QR of the hub's reply, shared as an image. */
    @Test
    public void officialAccountQrIsShown() throws Exception {
        loginBoth(PHONE);
        PromoteManageActivity hub = Robolectric.buildActivity(PromoteManageActivity.class).setup().get();
        waitFor(() -> !text(hub, R.id.promote_url).isEmpty());
        AppStart.click(hub, R.id.promote_tencent);
        Activity official = AppStart.next(hub);
        assertTrue(official instanceof PromoteTencentActivity);
        assertEquals("https://img.shop.example/inviter/weixin_31.png", official.getIntent().getStringExtra("url"));
        ImageView qr = official.findViewById(R.id.qrcode_img);
        waitFor(() -> qr.getDrawable() != null);
        AppStart.click(official, R.id.title_right_btn);
        assertTrue(shadowOf(official).getNextStartedActivity().hasExtra(Intent.EXTRA_INTENT));
    }

    /** Inviting friends: the user's QR, the link to share, and the invite records. */
    @Test
    public void inviteFriendsSharesTheLink() throws Exception {
        loginBoth(PHONE);
        Activity invite = Robolectric.buildActivity(InviteFriendAct.class).setup().get();
        ImageView qr = invite.findViewById(R.id.qrcode_img);
        waitFor(() -> qr.getDrawable() != null);
        AppStart.click(invite, R.id.invite_btn);
        Intent share = shadowOf(invite).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("https://api.shop.example/register?inviter_id=31"));
        AppStart.click(invite, R.id.share_record);
        Activity records = AppStart.next(invite);
        waitFor(() -> texts(records).contains("小王"));
    }

    /** Job 8: the points record the mine page opens with the balance ("c_jifen"). */
    @Test
    @Config(qualifiers = "w360dp-h1200dp")
    public void pointsRecordListsThePointsLog() throws Exception {
        loginBoth(PHONE);
        Intent intent = new Intent().putExtra("c_jifen", "1500");
        Activity record = Robolectric.buildActivity(IntegeralRecordAct.class, intent).setup().get();
        assertEquals("我的积分：1500", text(record, R.id.current_jifen));
        waitFor(() -> texts(record).contains("购物赠送"));
        assertTrue(texts(record).containsAll(java.util.Arrays.asList("+1500积分", "-20积分", "2024-01-01 00:00")));
        // the reply's points balance goes into the (hidden) points label
        assertEquals(Data.find("users", "member_mobile", PHONE).get("member_points").getAsString(),
                text(record, R.id.current_integral_txt));
    }

    /** Job 8: the record's income and expense tabs show only the points gained, or spent. */
    @Test
    @Config(qualifiers = "w360dp-h1200dp")
    public void pointsRecordTabsShowIncomeOrExpense() throws Exception {
        loginBoth(PHONE);
        Activity record = Robolectric.buildActivity(IntegeralRecordAct.class, new Intent().putExtra("c_jifen", "1500")).setup().get();
        waitFor(() -> texts(record).contains("购物赠送"));

        AppStart.click(record, R.id.integral_expend);
        waitFor(() -> !texts(record).contains("购物赠送"));
        assertTrue(texts(record).contains("-20积分"));
        AppStart.click(record, R.id.integral_income);
        waitFor(() -> texts(record).contains("购物赠送"));
        assertFalse(texts(record).contains("-20积分"));
    }

    /** Job 12: the dialog after an exchange names the coupon bought. */
    @Test
    public void goldExchangeDialogNamesTheCoupon() throws Exception {
        loginBoth(PHONE);
        Activity exchange = Robolectric.buildActivity(JiFenExchangeActivity.class).setup().get();
        GridView grid = exchange.findViewById(R.id.jifen_gridview);
        waitFor(() -> grid.getChildCount() == 3);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        AppStart.click(exchange, R.id.exchange_btn);
        waitFor(() -> shownDialogWith(R.id.dialog_gold_text));
        for (android.app.Dialog dialog : org.robolectric.shadows.ShadowDialog.getShownDialogs())
            if (dialog.isShowing() && dialog.findViewById(R.id.dialog_gold_text) != null)
                assertEquals("+0.5%加息券", text(dialog.getWindow().getDecorView(), R.id.dialog_gold_text));
    }

    /**
     * Job 12: gold buys an interest coupon; a coupon dearer than the gold is refused and the gold
     * stays.
     */
    @Test
    public void goldBuysAnInterestCoupon() throws Exception {
        loginBoth(PHONE);
        Activity exchange = Robolectric.buildActivity(JiFenExchangeActivity.class).setup().get();
        GridView grid = exchange.findViewById(R.id.jifen_gridview);
        waitFor(() -> grid.getChildCount() == 3);
        int gold = Integer.parseInt(text(exchange, R.id.my_gold));

        AppStart.click(exchange, R.id.exchange_btn);
        assertEquals("请选择要兑换的加息券", AppStart.toast());
        grid.performItemClick(grid.getChildAt(2), 2, 2);
        AppStart.click(exchange, R.id.exchange_btn);
        waitFor(() -> "金币不足".equals(AppStart.toast()));

        grid.performItemClick(grid.getChildAt(1), 1, 1);
        AppStart.click(exchange, R.id.exchange_btn);
        waitFor(() -> text(exchange, R.id.my_gold).equals(Integer.toString(gold - 200)));
        assertEquals("兑换成功", AppStart.toast());
        assertTrue(shownDialogWith(R.id.dialog_gold_text));
    }

    /**
     * Job 13: the distribution application goes to the server, which checks it (an ID card of 17
     * digits is refused) and keeps it for the member; the form closes only when it is taken.
     */
    @Test
    public void distributionApplicationIsCheckedAndKept() throws Exception {
        AppStart.login(PHONE);
        Activity form = Robolectric.buildActivity(AddFengXiaoActivity.class).setup().get();
        AppStart.type(form, R.id.et_name, "李四");
        AppStart.type(form, R.id.et_kaihuhan_hanhao, "102100099996");
        AppStart.type(form, R.id.et_kaihuhan, "中国工商银行北京西城支行");
        AppStart.type(form, R.id.et_idcard, "11010519491231002");
        AppStart.type(form, R.id.ed_bank_num, "6222020200112233445");
        AppStart.type(form, R.id.ed_phone, "13900139000");
        AppStart.click(form, R.id.bind_go);
        waitFor(() -> "身份证号码格式不正确".equals(AppStart.toast()));
        assertFalse(form.isFinishing());

        AppStart.type(form, R.id.et_idcard, "11010519491231002X");
        AppStart.click(form, R.id.bind_go);
        waitFor(() -> "验证码错误".equals(AppStart.toast()));
        AppStart.click(form, R.id.vf_code);
        waitForReplies();
        AppStart.type(form, R.id.login_et_code, "139000");
        AppStart.click(form, R.id.bind_go);
        waitFor(form::isFinishing);
        assertEquals("添加成功", AppStart.toast());
        assertEquals("李四", Data.find("distributors", "memberbank_idcard", "11010519491231002X")
                .get("memberbank_truename").getAsString());
    }

    /** The distribution page's first-level members, again after its screen is made again (turned). */
    @Test
    public void distributionMembersShowAfterTheScreenIsMadeAgain() throws Exception {
        loginBoth(PHONE);
        ActivityController<BaseActivity> host = Robolectric.buildActivity(BaseActivity.class).setup();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, new FragmentFengXiaoHome()).commitNow();
        waitFor(() -> texts(host.get()).contains("小王"));
        Activity again = host.recreate().get();
        waitFor(() -> texts(again).contains("小王"));
        assertTrue(texts(again).contains("分销等级：1级   推荐人：积分用户"));
    }

    /** First-level members after loading more, turning to the third level and back: none shows twice. */
    @Test
    public void distributionMembersShowOnceAfterTurningBack() throws Exception {
        loginBoth(PHONE);
        List<JsonObject> added = new ArrayList<>();
        for (int i = 1; i <= 14; i++) { // with 小李 and 小王, 16 members: a second page of one
            JsonObject member = new JsonObject();
            member.addProperty("member_id", Integer.toString(900 + i));
            member.addProperty("member_nickname", "成员" + i);
            member.addProperty("inviter_id", "31");
            added.add(member);
            Data.table("users").add(member);
        }
        try {
            BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
            FragmentFengXiaoHome home = new FragmentFengXiaoHome();
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
            waitFor(() -> texts(host).contains("小王"));
            ViewPager pager = host.findViewById(R.id.viewpager);
            String firstLevel = "android:switcher:" + pager.getId() + ":0";
            RecyclerView list = home.getChildFragmentManager().findFragmentByTag(firstLevel).getView().findViewById(R.id.rcyview);
            int firstPage = list.getAdapter().getItemCount();
            list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, 720, list.getMeasuredHeight());
            list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE); // at rest with the end in view: load more
            waitFor(() -> list.getAdapter().getItemCount() == firstPage + 1);
            AppStart.layout(pager);
            pager.setCurrentItem(2, false); // the first level's page is taken down
            pager.setCurrentItem(0, false); // and made again
            waitForReplies();
            RecyclerView again = home.getChildFragmentManager().findFragmentByTag(firstLevel).getView().findViewById(R.id.rcyview);
            assertTrue(again != list);
            assertEquals(firstPage, again.getAdapter().getItemCount()); // the first page again, no row twice
        } finally {
            for (JsonObject member : added)
                Data.table("users").remove(member);
        }
    }

    /** Job 14: the points page shows the points and their rule; a conversion turns 100 points into 10 gold. */
    @Test
    public void pointsBecomeGold() throws Exception {
        AppStart.login(PHONE);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new CurrentJifenFragment()).commitNow();
        waitFor(() -> !text(host, R.id.current_jifen).isEmpty());
        assertEquals("每次兑换100积分，可得10金币", text(host, R.id.rule_txt));
        int points = Integer.parseInt(text(host, R.id.current_jifen));
        int gold = Data.find("users", "member_mobile", PHONE).get("rx_gold").getAsInt();

        AppStart.click(host, R.id.exchange_btn);
        waitFor(() -> text(host, R.id.current_jifen).equals(Integer.toString(points - 100)));
        assertEquals("兑换成功，获得10金币", AppStart.toast());
        assertEquals(gold + 10, Data.find("users", "member_mobile", PHONE).get("rx_gold").getAsInt());
    }
}
