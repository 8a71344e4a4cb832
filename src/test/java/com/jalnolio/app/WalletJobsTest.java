package com.jalnolio.app;

import static com.jalnolio.app.AppStart.click;
import static com.jalnolio.app.AppStart.confirm;
import static com.jalnolio.app.AppStart.next;
import static com.jalnolio.app.AppStart.nextController;
import static com.jalnolio.app.AppStart.open;
import static com.jalnolio.app.AppStart.popup;
import static com.jalnolio.app.AppStart.settle;
import static com.jalnolio.app.AppStart.text;
import static com.jalnolio.app.AppStart.texts;
import static com.jalnolio.app.AppStart.toast;
import static com.jalnolio.app.AppStart.type;
import static com.jalnolio.app.StarChannelScreens.STAR_PHONE;
import static com.jalnolio.app.StarChannelScreens.pick;
import static com.jalnolio.app.StarChannelScreens.rowText;
import static com.jalnolio.app.StarChannelScreens.rowView;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jalnolio.app.mine.activity.MyWalletActivity;
import com.jalnolio.app.utils.SPUtil;
import com.jalnolio.app.utils.library.PullToRefreshListView;
import com.jalnolio.app.view.activity.zhibou.myuserinfo.MyAccountActivity;
import com.jalnolio.app.view.activity.zhibou.myuserinfo.mingxingtongdao.ActivitAddZhiBouSuccess;
import com.jalnolio.app.view.activity.zhibou.myuserinfo.mingxingtongdao.ActivityAddZhiBou;
import com.jalnolio.app.view.activity.zhibou.myuserinfo.mingxingtongdao.ActivityShouZhiMingXi;
import com.jalnolio.app.view.activity.zhibou.zhifu.WithDrawSuccessAct;
import com.jalnolio.backend.Data;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Wallet: statements, bank cards, withdrawals (star wallet and mall wallet), and the live-room
 * application, from the screens down to the server stand-in and back.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletJobsTest extends ServerTest {

    @Before
    public void signIn() throws Exception {
        AppStart.loginBoth(STAR_PHONE);
    }

    @Test
    public void statementsAreShownByKindAndAllTogether() throws Exception {
        Intent starChannel = new Intent().putExtra("type", 1);
        Activity statement = Robolectric.buildActivity(ActivityShouZhiMingXi.class, starChannel).setup().get();
        RecyclerView lines = statement.findViewById(R.id.recycler_view);
        waitFor(() -> texts(lines, R.id.order_num).contains("直播收益"));
        assertFalse(texts(lines, R.id.order_num).contains("充值"));
        assertEquals("￥120.00", rowText(lines, R.id.order_num, "直播收益", R.id.balance_txt));

        click(statement, R.id.tv_all1);
        waitFor(() -> texts(lines, R.id.order_num).contains("充值"));
        assertFalse(texts(lines, R.id.order_num).contains("直播收益"));
        assertEquals("￥-30.00", rowText(lines, R.id.order_num, "送礼物", R.id.balance_txt));

        Activity all = open(MyAccountActivity.class);
        RecyclerView allLines = all.findViewById(R.id.recycler_view);
        waitFor(() -> texts(allLines, R.id.order_num).containsAll(Arrays.asList("直播收益", "充值", "送礼物")));
        assertTrue(text(all, R.id.tv_yuezhichu).startsWith("本月支出："));
    }

    @Test
    public void aKindPickedAfterLoadingMoreShowsOnlyItsLines() throws Exception {
        Activity all = open(MyAccountActivity.class);
        RecyclerView lines = all.findViewById(R.id.recycler_view);
        waitFor(() -> texts(lines, R.id.order_num).containsAll(Arrays.asList("直播收益", "充值")));
        AppStart.loadMore(lines);

        click(all, R.id.tv_all1);
        waitFor(() -> !texts(lines, R.id.order_num).contains("充值"));
        assertTrue(texts(lines, R.id.order_num).contains("直播收益"));
    }

    @Test
    public void bankCardIsAddedWithItsBankThenRemoved() throws Exception {
        Activity wallet = open(MyWalletActivity.class);
        click(wallet, R.id.bank_view);
        ActivityController<? extends Activity> cardsScreen = nextController(wallet);
        Activity cards = cardsScreen.get();
        RecyclerView list = cards.findViewById(R.id.recycler_view);
        waitFor(() -> texts(list, R.id.bank_num).contains("6225880112345678"));

        click(cards, R.id.add_bank);
        Activity add = next(cards);
        type(add, R.id.et_name, "测试用户");
        click(add, R.id.bind_go);
        assertEquals("请输入身份证号", toast());
        type(add, R.id.et_idcard, "440300199001011234");
        type(add, R.id.ed_bank_num, "6217000010012345678");
        type(add, R.id.ed_phone, "13800138000");
        click(add, R.id.bind_go);
        assertEquals("请选择开户行", toast());

        click(add, R.id.vf_code);
        waitFor(() -> text(add, R.id.vf_code).endsWith("秒后重新获取"));

        click(add, R.id.tv_kaihu);
        View banks = popup();
        RecyclerView bankList = banks.findViewById(R.id.rcyview);
        waitFor(() -> texts(bankList, R.id.name).contains("中国建设银行"));
        rowView(bankList, R.id.name, "中国建设银行", R.id.item_view).performClick();
        assertEquals("中国建设银行", text(add, R.id.tv_kaihu));
        click(add, R.id.bind_go);
        assertEquals("请输入验证码", toast());
        type(add, R.id.login_et_code, "138000");

        click(add, R.id.bind_go);
        waitFor(add::isFinishing);
        assertEquals("添加成功", toast());

        // back on the card list, which loads again
        cardsScreen.pause().resume();
        waitFor(() -> texts(list, R.id.bank_num).contains("6217000010012345678"));
        assertEquals("中国建设银行", rowText(list, R.id.bank_num, "6217000010012345678", R.id.bank_name));
        waitForReplies(); // a second load of the list would end the editing below

        click(cards, R.id.finish_btn);
        assertEquals("完成", text(cards, R.id.finish_btn));
        rowView(list, R.id.bank_num, "6217000010012345678", R.id.select_icon).performClick();
        click(cards, R.id.delete_btn);
        confirm();
        waitFor(() -> !texts(list, R.id.bank_num).contains("6217000010012345678"));
        assertTrue(texts(list, R.id.bank_num).contains("6225880112345678"));
    }

    @Test
    public void editingEndsAfterEveryCardIsDeleted() throws Exception {
        JsonElement kept = Data.table("user_banks").deepCopy();
        try {
            Activity wallet = open(MyWalletActivity.class);
            click(wallet, R.id.bank_view);
            Activity cards = next(wallet);
            RecyclerView list = cards.findViewById(R.id.recycler_view);
            waitFor(() -> texts(list, R.id.bank_num).contains("6225880112345678"));
            // both loads of the list (at the start and on showing) are in before cards are picked
            waitFor(() -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));

            click(cards, R.id.finish_btn);
            click(cards, R.id.tv_all);
            click(cards, R.id.delete_btn);
            confirm();
            waitFor(() -> texts(list, R.id.bank_num).isEmpty());

            // done leaves editing, and a card can be added again
            click(cards, R.id.finish_btn);
            assertEquals("编辑", text(cards, R.id.finish_btn));
            assertEquals(View.VISIBLE, cards.findViewById(R.id.add_bank).getVisibility());
        } finally {
            for (int i = Data.table("user_banks").size() - 1; i >= 0; i--)
                Data.table("user_banks").remove(i);
            Data.table("user_banks").addAll(kept.getAsJsonArray());
        }
    }

    @Test
    public void aPickedCardStaysTheWithdrawalCardWhenTheScreenComesBack() throws Exception {
        JsonObject second = new JsonObject();
        second.addProperty("id", Data.nextId("user_banks", "id"));
        second.addProperty("member_id", "71");
        second.addProperty("bank_id", 2);
        second.addProperty("bank_name", "中国建设银行");
        second.addProperty("cardno", "6217000099998888");
        second.addProperty("logo", "https://img.shop.example/bank/ccb_logo.png");
        second.addProperty("image", "https://img.shop.example/bank/ccb_bg.png");
        Data.table("user_banks").add(second);
        try {
            Activity wallet = open(MyWalletActivity.class);
            click(wallet, R.id.withdraw_view);
            ActivityController<? extends Activity> withdrawScreen = nextController(wallet);
            Activity withdraw = withdrawScreen.get();
            waitFor(() -> "招商银行(5678)".equals(text(withdraw, R.id.bank_num)));

            click(withdraw, R.id.have_bank_view);
            Activity cards = next(withdraw);
            RecyclerView list = cards.findViewById(R.id.recycler_view);
            waitFor(() -> texts(list, R.id.bank_num).contains("6217000099998888"));
            rowView(list, R.id.bank_num, "6217000099998888", R.id.item_view).performClick();
            shadowOf(withdraw).receiveResult(cards.getIntent(), shadowOf(cards).getResultCode(), shadowOf(cards).getResultIntent());
            // back on the withdrawal screen, which loads the cards again
            withdrawScreen.pause().resume();
            waitFor(() -> text(withdraw, R.id.bank_num).endsWith(")"));
            assertEquals("中国建设银行(8888)", text(withdraw, R.id.bank_num));

            type(withdraw, R.id.tx_et_money, "10");
            click(withdraw, R.id.tx_go);
            confirm();
            waitFor(() -> shadowOf(withdraw).peekNextStartedActivityForResult() != null);
            JsonElement last = null;
            for (JsonElement row : Data.table("withdrawals"))
                last = row;
            assertEquals(second.get("id").getAsInt(), last.getAsJsonObject().get("bank_id").getAsInt());
        } finally {
            Data.table("user_banks").remove(second);
        }
    }

    /** The withdrawal screen, opened from the wallet, once the balance is in. */
    private static Activity withdrawScreen() throws Exception {
        Activity wallet = open(MyWalletActivity.class);
        click(wallet, R.id.withdraw_view);
        Activity withdraw = next(wallet);
        waitFor(() -> text(withdraw, R.id.balance_txt1).startsWith("可用余额:￥"));
        return withdraw;
    }

    @Test
    public void aLoneDecimalPointInTheAmountIsTakenAsUnfinished() throws Exception {
        Activity withdraw = withdrawScreen();
        type(withdraw, R.id.tx_et_money, ".");
        type(withdraw, R.id.tx_et_money, ".5");
        assertEquals(View.GONE, withdraw.findViewById(R.id.balance_txt).getVisibility());
    }

    @Test
    public void withdrawalToACardIsFollowedToItsProgressAndListed() throws Exception {
        Activity withdraw = withdrawScreen();
        double balance = Double.parseDouble(text(withdraw, R.id.balance_txt1).substring("可用余额:￥".length()));
        waitFor(() -> withdraw.findViewById(R.id.have_bank_view).getVisibility() == View.VISIBLE);
        assertTrue(text(withdraw, R.id.bank_num).endsWith(")"));

        type(withdraw, R.id.tx_et_money, String.valueOf((int) balance + 1));
        assertEquals(View.VISIBLE, withdraw.findViewById(R.id.balance_txt).getVisibility());
        click(withdraw, R.id.tx_go);
        confirm();
        waitFor(() -> "可提现余额不足".equals(toast()));

        type(withdraw, R.id.tx_et_money, "100");
        assertEquals(View.GONE, withdraw.findViewById(R.id.balance_txt).getVisibility());
        click(withdraw, R.id.tx_go);
        confirm();
        waitFor(() -> shadowOf(withdraw).peekNextStartedActivityForResult() != null);
        Activity done = next(withdraw);
        assertTrue(done instanceof WithDrawSuccessAct);
        assertEquals("100.0元", text(done, R.id.tixian_money));

        click(done, R.id.tv_jingdu);
        Activity progress = next(done);
        waitFor(() -> text(progress, R.id.price).equals("100.00"));
        RecyclerView steps = progress.findViewById(R.id.rcyview);
        assertEquals("[提交申请, 审核中]", texts(steps, R.id.tv_title).toString());

        // the withdrawal records of the withdrawal screen
        click(withdraw, R.id.withdraw_record);
        Activity records = next(withdraw);
        waitFor(() -> listTexts(records, R.id.record_item_money).contains("100.00"));
        assertEquals("提现记录", text(records, R.id.actionbar_tv_title));
    }

    @Test
    public void mallWalletWithdrawsToAPickedCard() throws Exception {
        Activity wallet = open(MyWalletActivity.class);
        click(wallet, R.id.recharge_view);
        Activity withdraw = next(wallet);
        settle();
        type(withdraw, R.id.tx_et_money, "50");
        click(withdraw, R.id.tx_go);
        confirm();
        waitFor(() -> "请选择提现银行卡".equals(toast()));

        click(withdraw, R.id.change_bank);
        Activity cards = next(withdraw);
        RecyclerView list = cards.findViewById(R.id.recycler_view);
        waitFor(() -> texts(list, R.id.bank_num).contains("6225880112345678"));
        rowView(list, R.id.bank_num, "6225880112345678", R.id.item_view).performClick();
        assertTrue(cards.isFinishing());
        // the picked card goes back to the withdrawal screen
        shadowOf(withdraw).receiveResult(cards.getIntent(), shadowOf(cards).getResultCode(), shadowOf(cards).getResultIntent());
        assertEquals("招商银行", text(withdraw, R.id.bank_name));

        click(withdraw, R.id.tx_go);
        confirm();
        waitFor(() -> shadowOf(withdraw).peekNextStartedActivityForResult() != null);
        Activity done = next(withdraw, WithDrawSuccessAct.class);
        assertEquals("50.0元", text(done, R.id.withdraw_money));
        assertEquals("6225880112345678", text(done, R.id.accept_account_txt));

        click(wallet, R.id.jiaoyimx_view);
        Activity records = next(wallet);
        assertEquals("充值记录", text(records, R.id.actionbar_tv_title));
        waitFor(() -> listTexts(records, R.id.record_item_money).contains("50.00"));
    }

    @Test
    public void liveRoomApplicationIsSentWithItsTitleAndTime() throws Exception {
        Activity form = open(ActivityAddZhiBou.class);
        type(form, R.id.et_title, "夏日清凉穿搭");
        click(form, R.id.comist);
        assertEquals("请选择直播时间", toast());

        click(form, R.id.tv_time);
        pick();
        String time = text(form, R.id.tv_time);
        assertTrue(time, time.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:00"));

        click(form, R.id.comist);
        waitFor(form::isFinishing);
        SPUtil.putAndApply(form, "kefu_phone", "4008008888"); // as the 服务 tab keeps it
        Activity done = next(form, ActivitAddZhiBouSuccess.class);
        click(done, R.id.recharge_intro);
        confirm();
        assertEquals("tel:4008008888", String.valueOf(shadowOf(done).getNextStartedActivity().getData()));
        boolean listed = false;
        for (JsonElement live : Data.table("star_lives")) {
            JsonObject row = live.getAsJsonObject();
            listed |= row.get("title").getAsString().equals("夏日清凉穿搭") && row.get("show_time").getAsString().equals(time);
        }
        assertTrue(listed);
    }

    /** The texts of the view with this id in the rows of the records list. */
    private static List<String> listTexts(Activity records, int id) {
        AppStart.layout(records.getWindow().getDecorView());
        List<String> texts = new ArrayList<>();
        ListView list = ((PullToRefreshListView) records.findViewById(R.id.pl_listview))
                .getRefreshableView();
        for (int i = 0; i < list.getChildCount(); i++) {
            View view = list.getChildAt(i).findViewById(id);
            if (view instanceof TextView)
                texts.add(((TextView) view).getText().toString());
        }
        return texts;
    }
}
