package com.jalnolio.app.zhibou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jalnolio.app.AppStart;
import com.jalnolio.app.MainActivity;
import com.jalnolio.app.R;
import com.jalnolio.app.view.activity.zhibou.AppointmentActivity;
import com.jalnolio.app.view.activity.zhibou.myuserinfo.ActivityYuEr;
import com.jalnolio.app.view.activity.zhibou.zhibou.TCAudienceActivity;
import com.jalnolio.app.view.activity.zhibou.zhifu.MyAccountAct;
import com.jalnolio.backend.areas.LiveArea;

import java.math.BigDecimal;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 1: the live list of the 直播 tab, buying a ticket for a paid show, entering a room, booking. */
@RunWith(RobolectricTestRunner.class)
public class LiveShowsJobsTest extends LiveTest {

    private MainActivity main;
    private View list;

    @Before
    public void openLiveTab() throws Exception {
        Live.login();
        main = AppStart.main(0);
        list = main.findViewById(R.id.rcyview);
        // Each test starts once the free show's row is listed, so every row lookup sees a loaded
        // list.
        waitFor(() -> row("林小雨《夏夜》新歌首唱会") != null);
    }

    /** The row of the show with this title, once the list shows it. */
    private View row(String title) {
        // Rows only exist after layout, so each lookup lays the list out again. It returns null
        // while the title is not shown.
        Live.layout(list);
        for (View row : Live.rows(list, R.id.home_list_item_view))
            if (title.equals(AppStart.text(row, R.id.product_name)))
                return row;
        return null;
    }

    private static int coins() {
        // The coin field is read as a double and cut to whole coins, so a value with a fraction
        // still parses.
        return (int) Double.parseDouble(LiveArea.profile("1").get("star_coin_num").getAsString());
    }

    @Test
    public void buyingATicketPaysItsPriceAndOpensTheRoom() throws Exception {
        View show = row("陈可欣粉丝见面会");
        assertEquals("立即观看", AppStart.text(show, R.id.tv_add));
        int before = coins();
        show.performClick();
        // The ticket costs 30, and exactly 30 leaves the balance.
        assertEquals("需支付30天使币解锁后，才能观看", Live.dialogHint());
        Live.confirmDialog();
        waitFor(() -> "购票成功".equals(AppStart.toast()));
        assertEquals(before - 30, coins());

        // A paid ticket opens the room of that show, pusher_id "2".
        Activity room = AppStart.next(main);
        assertTrue(room instanceof TCAudienceActivity);
        assertEquals("2", room.getIntent().getStringExtra("pusher_id"));
    }

    @Test
    public void aTicketDearerThanTheBalanceSendsToTheAccountScreen() throws Exception {
        int before = coins();
        // This ticket costs more than the balance. Nothing is charged, and the account screen
        // opens instead.
        row("林小鹿的周末电台").performClick();
        Live.confirmDialog();
        waitFor(() -> "余额不足，请先充值".equals(AppStart.toast()));
        assertEquals(before, coins());
        assertEquals(MyAccountAct.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aShowToComeOpensItsBookingPage() throws Exception {
        View show = row("周子轩民谣专场");
        // A show still to come offers booking instead of watching.
        assertEquals("立即预约", AppStart.text(show, R.id.tv_add));
        show.performClick();
        Activity booking = AppStart.next(main);
        assertTrue(booking instanceof AppointmentActivity);
        assertEquals("周子轩民谣专场", AppStart.text(booking.getWindow().getDecorView(), R.id.tv_live_title));
        assertEquals("326人已预约", AppStart.text(booking.getWindow().getDecorView(), R.id.tv_appointment_num));
    }

    @Test
    public void aFreeShowOpensTheRoomAtOnce() throws Exception {
        row("林小雨《夏夜》新歌首唱会").performClick();
        // A free show opens its room with no dialog.
        shadowOf(Looper.getMainLooper()).idle();
        Activity room = AppStart.next(main);
        assertTrue(room instanceof TCAudienceActivity);
        assertEquals("1", room.getIntent().getStringExtra("pusher_id"));
    }

    /** The room asks for the detail of its own show (the pusher_id its callers put). */
    @Test
    public void theRoomOfAShowThatIsGoneSaysSo() throws Exception {
        // No show has pusher_id "99".
        AppStart.open(TCAudienceActivity.class, new Intent().putExtra("pusher_id", "99"));
        waitFor(() -> "直播不存在".equals(AppStart.toast()));
    }

    /** A ticket's price is a line of the member's statement and part of the day's spending on 余额. */
    @Test
    public void aTicketBoughtIsInTheStatementAndTheDaysSpending() throws Exception {
        // Today's spending is read before buying from a freshly opened balance page, which reads
        // it anew.
        BigDecimal before = spentToday(AppStart.next(balancePage(), ActivityYuEr.class));
        row("林小雨生日会").performClick();
        Live.confirmDialog();
        waitFor(() -> "购票成功".equals(AppStart.toast()));

        ActivityYuEr balance = AppStart.next(balancePage(), ActivityYuEr.class);
        // The ticket costs 10. BigDecimal equals counts the scale too, so the page must show the
        // same number of decimals before and after.
        assertEquals(before.add(BigDecimal.TEN), spentToday(balance));
        AppStart.click(balance, R.id.my_tixian_view);
        RecyclerView lines = AppStart.next(balance).findViewById(R.id.recycler_view);
        waitFor(() -> AppStart.texts(lines, R.id.order_num).contains("购买门票"));
        assertEquals("￥-10.00", AppStart.text(AppStart.row(lines, R.id.order_num, "购买门票"), R.id.balance_txt));
    }

    /** The 个人 tab, once it shows the member's coins as they are now, after a tap on 余额. */
    private static MainActivity balancePage() throws Exception {
        MainActivity mine = AppStart.main(5);
        // Waits until the tab shows the server's current coins, so the balance page opened next is
        // up to date.
        waitFor(() -> AppStart.text(mine, R.id.tv1).equals(Integer.toString(coins())));
        AppStart.click(mine, R.id.ll1);
        return mine;
    }

    private static BigDecimal spentToday(ActivityYuEr balance) {
        // tv1 reads "今日支出" followed by the amount. Only the amount is parsed.
        return new BigDecimal(AppStart.text(balance, R.id.tv1).replace("今日支出", ""));
    }
}
