package com.jalnolio.app.tickets;

import static com.jalnolio.app.AppStart.confirm;
import static com.jalnolio.app.AppStart.next;
import static com.jalnolio.app.AppStart.open;
import static com.jalnolio.app.AppStart.text;
import static com.jalnolio.app.tickets.Tickets.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import com.jalnolio.app.AppStart;
import com.jalnolio.app.R;
import com.jalnolio.app.utils.library.PullToRefreshListView;
import com.jalnolio.app.view.activity.trainticket.CheckAllTicketsActivity;
import com.jalnolio.app.view.activity.trainticket.TrainCheCiDetailActivity;
import com.jalnolio.app.view.activity.trainticket.TrainEditPassengerActivity;
import com.jalnolio.app.view.activity.trainticket.TrainScheduleActivity;
import com.jalnolio.app.view.activity.trainticket.TrainSelectPassengerActivity;
import com.jalnolio.app.view.activity.trainticket.TrainTickersOrderDetailActivity;
import com.jalnolio.app.view.activity.trainticket.TrainTicketReServerActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * Trains, from the main screen's 福利 → 火车票 (FuliFrag: intentType 0): the trains between two
 * cities, a train and its stops, passengers, booking.
 */
@RunWith(RobolectricTestRunner.class)
public class TrainJobsTest extends Tickets {

    /**
     * Job 1: the trains 北京 → 上海 of the day (a day before today is refused), then of the next day.
     */
    @Test
    public void searchTrains() throws Exception {
        CheckAllTicketsActivity trains = trains();
        assertEquals("北京-上海", text(trains, R.id.title_name));
        ListView list = ((PullToRefreshListView) trains.findViewById(R.id.listview)).getRefreshableView();
        assertEquals(Arrays.asList("北京南", "北京"), column(list, R.id.train_start_city));
        assertEquals(Arrays.asList("上海虹桥", "上海"), column(list, R.id.train_end_city));
        assertEquals(Arrays.asList("5小时28分", "14小时48分"), column(list, R.id.train_experence_time));
        // Prices as the list prints them, with one decimal.
        assertEquals(Arrays.asList("553.0", "156.5"), column(list, R.id.train_tickers_price));
        AppStart.click(trains, R.id.train_day_before);
        // Today is the first searchable day, so stepping back only toasts.
        assertEquals("过去的票无法获取", AppStart.toast());

        String day = text(trains, R.id.train_day_rili);
        AppStart.click(trains, R.id.train_day_next);
        // Compared as text, which orders dates only while the shown day is fixed-width, year
        // first.
        assertTrue(text(trains, R.id.train_day_rili).compareTo(day) > 0);
        // The next day's list comes from the server again, so it is waited for.
        waitFor(() -> column(list, R.id.train_banci_txt).size() == 2);
        // Adapter position 0 is the pull-to-refresh header: 1 is G101, 2 is T109.
        list.performItemClick(rows(list).get(2), 2, 2);
        TrainCheCiDetailActivity train = next(trains, TrainCheCiDetailActivity.class);
        assertEquals("T109", text(train, R.id.train_banci_txt));
        // The train screen's title is the day chosen in the list.
        assertEquals(text(trains, R.id.train_day_rili), text(train, R.id.title_name));
    }

    /** Job 2: the seats of a train, then its stops from the server. */
    @Test
    public void trainSeatsAndSchedule() throws Exception {
        TrainCheCiDetailActivity train = train();
        assertEquals("北京南", text(train, R.id.train_start_city));
        assertEquals("5小时28分", text(train, R.id.train_experence_time));
        ListView seats = train.findViewById(R.id.train_number_listview);
        assertEquals(Arrays.asList("商务座", "一等座", "二等座"), column(seats, R.id.train_number_yingzuo));
        // Seat rows in order: 0 商务座 (sold out), 1 一等座, 2 二等座; book() takes these indices.
        assertEquals(Arrays.asList("无票", "立即预定", "立即预定"), column(seats, R.id.train_number_yingzuo_yuding));
        // A sold-out seat only toasts and opens no booking screen.
        rows(seats).get(0).findViewById(R.id.train_number_yingzuo_yuding).performClick();
        assertEquals("商务座票已售完", AppStart.toast());

        AppStart.click(train, R.id.schedule_btn);
        TrainScheduleActivity schedule = next(train, TrainScheduleActivity.class);
        assertEquals("时刻表", text(schedule, R.id.title_name));
        waitFor(() -> rows(schedule.findViewById(R.id.recycler_view), R.id.name).size() == 4);
        List<String> stations = new ArrayList<>();
        for (android.view.View row : rows(schedule.findViewById(R.id.recycler_view), R.id.name))
            stations.add(text(row, R.id.name));
        assertEquals(Arrays.asList("北京南", "济南西", "南京南", "上海虹桥"), stations);
    }

    /**
     * Job 4: two passengers in second class; the server takes the seats on the second status poll
     * (the first says it is still taking them and the app asks again 3 s later); the order is shown,
     * handed to payment, then cancelled.
     */
    @Test
    public void bookTwoSeatsThenCancelTheOrder() throws Exception {
        TrainTicketReServerActivity booking = book(train(), 2, "张伟", "李娜");
        assertEquals("预定总价(共2人)", text(booking, R.id.total_people_count));
        // 2 passengers × ￥553 second class = ￥1106.0.
        assertEquals("￥1106.0", text(booking, R.id.money_all));
        AppStart.click(booking, R.id.recharge);
        // The plain wait would never reach the second status poll, 3 s later; this one advances
        // the clock.
        waitWithClock(booking::isFinishing);

        TrainTickersOrderDetailActivity order = next(booking, TrainTickersOrderDetailActivity.class);
        assertEquals("1106.0", text(order, R.id.price));
        ListView people = order.findViewById(R.id.train_order_listview);
        assertEquals(Arrays.asList("张伟", "李娜"), column(people, R.id.train_order_name));
        assertEquals(Arrays.asList("二等座 ￥553", "二等座 ￥553"), column(people, R.id.train_order_price));
        // Car and seat letter are fixed; the two-digit row may vary.
        assertTrue(column(people, R.id.train_order_seat).get(0).matches("05车\\d\\dA号"));

        AppStart.click(order, R.id.pay_btn);
        // The payment screen isn't started here; only the intent it would get is checked.
        Intent toPay = shadowOf(order).getNextStartedActivity();
        assertEquals("com.jalnolio.app.view.activity.zhibou.zhifu.PayAct", toPay.getComponent().getClassName());
        assertEquals("1106.0", toPay.getStringExtra("trainPrice"));
        assertTrue(toPay.getStringExtra("train_orderno").startsWith("T"));

        AppStart.click(order, R.id.cancel_order_btn);
        confirm();
        waitFor(order::isFinishing);
        assertEquals("取消成功", AppStart.toast());
    }

    /** First class has one seat left: two passengers get the server's refusal (code 201) and stay. */
    @Test
    public void tooFewSeatsLeftEndsTheBooking() throws Exception {
        // Row 1 is first class, with one seat left, so two passengers get code 201.
        TrainTicketReServerActivity booking = book(train(), 1, "张伟", "李娜");
        AppStart.click(booking, R.id.recharge);
        waitWithClock(() -> "余票不足，占座失败".equals(AppStart.toast()));
        // On refusal the booking screen stays, so the passengers can change their choice.
        assertFalse(booking.isFinishing());
    }

    /** Job 3: add a passenger, the same id card again is refused, edit the phone, delete it. */
    @Test
    public void managePassengers() throws Exception {
        AppStart.login("13800138000");
        TrainSelectPassengerActivity picker = open(TrainSelectPassengerActivity.class, new Intent());
        assertEquals("选择乘客", text(picker, R.id.title_name));
        ListView people = ((PullToRefreshListView) picker.findViewById(R.id.select_passenger_listview)).getRefreshableView();
        waitFor(() -> column(people, R.id.select_passenger_name).contains("张伟"));

        TrainEditPassengerActivity add = edit(picker, () -> AppStart.click(picker, R.id.select_passenger_add_view));
        assertEquals("新添乘客", text(add, R.id.title_name));
        fill(add, "赵敏", "510101199901011111", "13611112222");
        AppStart.click(add, R.id.train_passenger_add_confirm);
        waitFor(add::isFinishing);
        assertEquals("添加成功", AppStart.toast());
        // Robolectric delivers no result on its own; the add screen's result is passed back by
        // hand.
        returned(picker, add);
        waitFor(() -> column(people, R.id.select_passenger_name).contains("赵敏"));

        TrainEditPassengerActivity again = edit(picker, () -> AppStart.click(picker, R.id.select_passenger_add_view));
        // Another name and phone but the same id card is refused, so sameness goes by the card.
        fill(again, "赵敏敏", "510101199901011111", "13611113333");
        AppStart.click(again, R.id.train_passenger_add_confirm);
        waitFor(() -> "该乘客已存在".equals(AppStart.toast()));
        assertFalse(again.isFinishing());

        // The edit result isn't handed back; the delete below works from the rows already shown.
        TrainEditPassengerActivity change = edit(picker,
                () -> row(rows(people), R.id.select_passenger_name, "赵敏").findViewById(R.id.select_passenger_edit).performClick());
        assertEquals("编辑乘客", text(change, R.id.title_name));
        assertEquals("13611112222", text(change, R.id.train_passenger_passenger_phone));
        ((EditText) change.findViewById(R.id.train_passenger_passenger_phone)).setText("13644445555");
        AppStart.click(change, R.id.train_passenger_add_confirm);
        waitFor(change::isFinishing);
        assertEquals("修改成功", AppStart.toast());

        row(rows(people), R.id.select_passenger_name, "赵敏").findViewById(R.id.select_passenger_delete).performClick();
        waitFor(() -> !column(people, R.id.select_passenger_name).contains("赵敏"));
    }

    /** A passenger row the list reuses for another passenger (as it does on scrolling) shows that one's own check mark. */
    @Test
    public void aReusedPassengerRowShowsItsOwnCheckMark() throws Exception {
        AppStart.login("13800138000");
        TrainSelectPassengerActivity picker = open(TrainSelectPassengerActivity.class, new Intent());
        ListView people = ((PullToRefreshListView) picker.findViewById(R.id.select_passenger_listview)).getRefreshableView();
        waitFor(() -> column(people, R.id.select_passenger_name).containsAll(Arrays.asList("张伟", "李娜")));
        List<android.view.View> shown = rows(people);
        android.view.View zhang = row(shown, R.id.select_passenger_name, "张伟");
        zhang.findViewById(R.id.check_train_select_btn).performClick();

        // rows() builds one view per adapter position, header included, so this index is the
        // adapter position.
        int li = shown.indexOf(row(shown, R.id.select_passenger_name, "李娜"));
        // Passing 张伟's checked row as convertView copies the list's recycling on scroll.
        android.view.View reused = people.getAdapter().getView(li, zhang, people);
        assertEquals("李娜", text(reused, R.id.select_passenger_name));
        assertFalse(((CheckBox) reused.findViewById(R.id.check_train_select_btn)).isChecked());
    }

    /** From the start: the trains 北京 → 上海 of today, G101 and T109. */
    private static CheckAllTicketsActivity trains() throws Exception {
        CheckAllTicketsActivity trains = next(search(R.id.train_ticket_btn, "北京", "上海"), CheckAllTicketsActivity.class);
        ListView list = ((PullToRefreshListView) trains.findViewById(R.id.listview)).getRefreshableView();
        // Waits for exactly G101 then T109, so callers can rely on those positions.
        waitFor(() -> column(list, R.id.train_banci_txt).equals(Arrays.asList("G101", "T109")));
        return trains;
    }

    /** G101 (北京南 - 上海虹桥) tapped in the train list. */
    private static TrainCheCiDetailActivity train() throws Exception {
        CheckAllTicketsActivity trains = trains();
        ListView list = ((PullToRefreshListView) trains.findViewById(R.id.listview)).getRefreshableView();
        // Position 1 is G101, right after the header.
        list.performItemClick(rows(list).get(1), 1, 1);
        return next(trains, TrainCheCiDetailActivity.class);
    }

    /** Books the seat of this row for these passengers (picked from the saved ones), with a contact. */
    private static TrainTicketReServerActivity book(TrainCheCiDetailActivity train, int seatRow, String... names) throws Exception {
        ListView seats = train.findViewById(R.id.train_number_listview);
        rows(seats).get(seatRow).findViewById(R.id.train_number_yingzuo_yuding).performClick();
        TrainTicketReServerActivity booking = next(train, TrainTicketReServerActivity.class);
        AppStart.click(booking, R.id.train_reserve_add_user);
        // The picker is started for a result, which Robolectric only records; it is opened from
        // that intent.
        ShadowActivity.IntentForResult toPicker = shadowOf(booking).getNextStartedActivityForResult();
        TrainSelectPassengerActivity picker = open(TrainSelectPassengerActivity.class, toPicker.intent);
        ListView people = ((PullToRefreshListView) picker.findViewById(R.id.select_passenger_listview)).getRefreshableView();
        waitFor(() -> column(people, R.id.select_passenger_name).containsAll(Arrays.asList(names)));
        for (String name : names)
            row(rows(people), R.id.select_passenger_name, name).findViewById(R.id.check_train_select_btn).performClick();
        AppStart.click(picker, R.id.confirm_btn);
        // The picked passengers reach the booking only through this result.
        shadowOf(booking).receiveResult(toPicker.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        ((EditText) booking.findViewById(R.id.edit_name)).setText("张伟");
        ((EditText) booking.findViewById(R.id.edit_phone)).setText("13800138000");
        return booking;
    }

    /** Opens the add/edit screen the way the click does (for a result) and starts it. */
    private static TrainEditPassengerActivity edit(TrainSelectPassengerActivity picker, Runnable click) {
        click.run();
        ShadowActivity.IntentForResult opened = shadowOf(picker).getNextStartedActivityForResult();
        TrainEditPassengerActivity edit = open(TrainEditPassengerActivity.class, opened.intent);
        // Kept for returned(), which must follow the edit() whose screen it hands back.
        lastOpened = opened.intent;
        return edit;
    }

    /**
     * One static slot: only the latest edit() can be returned, and the value outlives a test.
     */
    private static Intent lastOpened;

    /** Hands the add/edit screen's result back to the picker. */
    private static void returned(TrainSelectPassengerActivity picker, TrainEditPassengerActivity edit) {
        shadowOf(picker).receiveResult(lastOpened, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
    }

    private static void fill(TrainEditPassengerActivity edit, String name, String idCard, String phone) {
        ((EditText) edit.findViewById(R.id.train_passenger_name)).setText(name);
        ((EditText) edit.findViewById(R.id.train_passenger_zhengjian_num)).setText(idCard);
        ((EditText) edit.findViewById(R.id.train_passenger_passenger_phone)).setText(phone);
    }
}
