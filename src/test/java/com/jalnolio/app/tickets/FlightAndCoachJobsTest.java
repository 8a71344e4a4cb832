package com.jalnolio.app.tickets;

import static com.jalnolio.app.AppStart.next;
import static com.jalnolio.app.AppStart.open;
import static com.jalnolio.app.AppStart.text;
import static com.jalnolio.app.tickets.Tickets.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.jalnolio.app.AppStart;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.CheckAllAirLineListBean;
import com.jalnolio.app.utils.library.PullToRefreshListView;
import com.jalnolio.app.view.activity.airlinetickets.AirLineCheCiDetailActivity;
import com.jalnolio.app.view.activity.airlinetickets.AirLineTicketReServerActivity;
import com.jalnolio.app.view.activity.airlinetickets.CheckAllAirLineTicketsActivity;
import com.jalnolio.app.view.activity.carTickets.CheckAllCarTicketsActivity;
import com.jalnolio.app.view.activity.trainticket.TrainSelectPassengerActivity;
import com.jalnolio.app.view.activity.trainticket.TrainTicketSelectActivity;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * Flights and coaches, from the ticket search as the welfare page's 机票 / 汽车票
 * buttons open it (FuliFrag: intentType 1 / 2).
 */
@RunWith(RobolectricTestRunner.class)
public class FlightAndCoachJobsTest extends Tickets {

    /**
     * Job 6 + 7: from the main screen's 福利 tab, flights of a day, the next day, one flight's fares,
     * then booking it up to payment.
     */
    @Test
    public void searchAFlightAndBookIt() throws Exception {
        TrainTicketSelectActivity search = search(R.id.airline_ticket_btn, "北京", "上海");
        assertEquals("机票", text(search, R.id.title_name));

        CheckAllAirLineTicketsActivity flights = next(search, CheckAllAirLineTicketsActivity.class);
        assertEquals("北京-上海", text(flights, R.id.title_name));
        ListView list = ((PullToRefreshListView) flights.findViewById(R.id.listview)).getRefreshableView();
        waitFor(() -> column(list, R.id.train_banci_txt).size() == 2);
        assertEquals(Arrays.asList("中国国航  CA1501", "东方航空  MU5102"), column(list, R.id.train_banci_txt));
        assertEquals(Arrays.asList("620.0", "860.0"), column(list, R.id.train_tickers_price));
        String day = text(flights, R.id.train_day_rili);
        AppStart.click(flights, R.id.train_day_next);
        assertTrue(text(flights, R.id.train_day_rili).compareTo(day) > 0);
        waitFor(() -> column(list, R.id.train_banci_txt).size() == 2);

        list.performItemClick(rows(list).get(1), 1, 1);
        AirLineCheCiDetailActivity flight = next(flights, AirLineCheCiDetailActivity.class);
        assertEquals("中国国航CA 330机型", text(flight, R.id.train_banci_txt));
        ListView fares = flight.findViewById(R.id.train_number_listview);
        assertEquals(Arrays.asList("经济舱 10折", "经济舱 5折", "头等舱 10折"), column(fares, R.id.train_number_yingzuo));
        rows(fares).get(1).findViewById(R.id.reserve_btn).performClick();
        assertEquals("暂无该时间段的票", AppStart.toast());
        rows(fares).get(0).findViewById(R.id.reserve_btn).performClick();

        AirLineTicketReServerActivity booking = next(flight, AirLineTicketReServerActivity.class);
        // the fare 1240 with its fuel tax 50 and airport tax 50 added
        assertEquals("1340.0", text(booking, R.id.train_number_yingzuo_price));
        assertEquals("机建燃油￥100.0", text(booking, R.id.oil_price));
        AppStart.click(booking, R.id.recharge);
        assertEquals("请添加乘客信息", AppStart.toast());

        AppStart.click(booking, R.id.train_reserve_add_user);
        ShadowActivity.IntentForResult toPicker = shadowOf(booking).getNextStartedActivityForResult();
        TrainSelectPassengerActivity picker = open(TrainSelectPassengerActivity.class, toPicker.intent);
        assertEquals("选择乘机人", text(picker, R.id.title_name));
        ListView people = ((PullToRefreshListView) picker.findViewById(R.id.select_passenger_listview)).getRefreshableView();
        waitFor(() -> column(people, R.id.select_passenger_name).contains("张伟"));
        View zhang = row(rows(people), R.id.select_passenger_name, "张伟");
        zhang.findViewById(R.id.check_train_select_btn).performClick();
        AppStart.click(picker, R.id.confirm_btn);
        shadowOf(booking).receiveResult(toPicker.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("预定总价(共1人)", text(booking, R.id.total_people_count));
        assertEquals("￥1340.0", text(booking, R.id.money_all));

        ((android.widget.EditText) booking.findViewById(R.id.edit_name)).setText("张伟");
        ((android.widget.EditText) booking.findViewById(R.id.edit_phone)).setText("13800138000");
        AppStart.click(booking, R.id.recharge);
        Intent toPay = shadowOf(booking).getNextStartedActivity();
        assertEquals("com.jalnolio.app.view.activity.zhibou.zhifu.PayAct", toPay.getComponent().getClassName());
        assertEquals(1340.0, toPay.getDoubleExtra("money", 0), 0.001);
        assertEquals("张伟,13800138000,110101199003071234", toPay.getStringExtra("passengers"));
        CheckAllAirLineListBean.DataBean paid = (CheckAllAirLineListBean.DataBean) toPay.getSerializableExtra("airlinePayInfo");
        assertEquals("CA1501", paid.getFlightNo());
        assertEquals(1, paid.getPassgerCount());
    }

    /** Job 7: a passenger taken off the booking is taken off the total and the amount paid. */
    @Test
    public void removingAPassengerLowersTheAmountPaid() throws Exception {
        CheckAllAirLineTicketsActivity flights = next(search(R.id.airline_ticket_btn, "北京", "上海"), CheckAllAirLineTicketsActivity.class);
        ListView list = ((PullToRefreshListView) flights.findViewById(R.id.listview)).getRefreshableView();
        waitFor(() -> column(list, R.id.train_banci_txt).size() == 2);
        list.performItemClick(rows(list).get(1), 1, 1);
        AirLineCheCiDetailActivity flight = next(flights, AirLineCheCiDetailActivity.class);
        rows(flight.<ListView>findViewById(R.id.train_number_listview)).get(0).findViewById(R.id.reserve_btn).performClick();
        AirLineTicketReServerActivity booking = next(flight, AirLineTicketReServerActivity.class);
        AppStart.click(booking, R.id.train_reserve_add_user);
        ShadowActivity.IntentForResult toPicker = shadowOf(booking).getNextStartedActivityForResult();
        TrainSelectPassengerActivity picker = open(TrainSelectPassengerActivity.class, toPicker.intent);
        ListView people = ((PullToRefreshListView) picker.findViewById(R.id.select_passenger_listview)).getRefreshableView();
        waitFor(() -> column(people, R.id.select_passenger_name).containsAll(Arrays.asList("张伟", "李娜")));
        for (String name : Arrays.asList("张伟", "李娜"))
            row(rows(people), R.id.select_passenger_name, name).findViewById(R.id.check_train_select_btn).performClick();
        AppStart.click(picker, R.id.confirm_btn);
        shadowOf(booking).receiveResult(toPicker.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("￥2680.0", text(booking, R.id.money_all));

        ListView chosen = booking.findViewById(R.id.train_reserve_listview);
        row(rows(chosen), R.id.reserve_passenger_name, "李娜").findViewById(R.id.reserve_passenger_delete).performClick();
        assertEquals("预定总价(共1人)", text(booking, R.id.total_people_count));
        assertEquals("￥1340.0", text(booking, R.id.money_all));
        ((android.widget.EditText) booking.findViewById(R.id.edit_name)).setText("张伟");
        ((android.widget.EditText) booking.findViewById(R.id.edit_phone)).setText("13800138000");
        AppStart.click(booking, R.id.recharge);
        assertEquals(1340.0, shadowOf(booking).getNextStartedActivity().getDoubleExtra("money", 0), 0.001);
    }

    /** Job 8: coaches between two cities, switched to from the train tab, with the cities swapped. */
    @Test
    public void searchCoaches() throws Exception {
        TrainTicketSelectActivity search = open(TrainTicketSelectActivity.class, new Intent().putExtra("intentType", 0));
        ((com.androidkun.xtablayout.XTabLayout) search.findViewById(R.id.xtablayout)).getTabAt(2).select();
        assertEquals("汽车票", text(search, R.id.title_name));
        AppStart.click(search, R.id.start_city);
        pickCity(search, "上海");
        AppStart.click(search, R.id.end_city);
        pickCity(search, "杭州");
        AppStart.click(search, R.id.exchange_btn);
        assertEquals("杭州", text(search, R.id.start_city));
        AppStart.click(search, R.id.check_btn);

        CheckAllCarTicketsActivity coaches = next(search, CheckAllCarTicketsActivity.class);
        assertEquals("杭州-上海", text(coaches, R.id.title_name));
        ListView list = ((PullToRefreshListView) coaches.findViewById(R.id.listview)).getRefreshableView();
        waitFor(() -> column(list, R.id.rest_num).size() == 2);
        assertEquals(Arrays.asList("余23张", "余0张"), column(list, R.id.rest_num));
        assertEquals(Arrays.asList("有票", "无票"), column(list, R.id.train_experence_time));
    }

    /** A search needs two different cities. */
    @Test
    public void searchNeedsTwoDifferentCities() throws Exception {
        TrainTicketSelectActivity search = open(TrainTicketSelectActivity.class, new Intent().putExtra("intentType", 1));
        AppStart.click(search, R.id.check_btn);
        assertEquals("请选择出发城市", AppStart.toast());
        AppStart.click(search, R.id.start_city);
        pickCity(search, "广州");
        AppStart.click(search, R.id.end_city);
        pickCity(search, "广州");
        AppStart.click(search, R.id.check_btn);
        assertEquals("出发城市和到达城市不能相同", AppStart.toast());
        assertEquals(null, shadowOf(search).getNextStartedActivity());
    }
}
