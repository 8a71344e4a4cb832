package com.jalnolio.app.tickets;

import static com.jalnolio.app.AppStart.confirm;
import static com.jalnolio.app.AppStart.next;
import static com.jalnolio.app.AppStart.open;
import static com.jalnolio.app.AppStart.text;
import static com.jalnolio.app.tickets.Tickets.*;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.androidkun.xtablayout.XTabLayout;
import com.jalnolio.app.AppStart;
import com.jalnolio.app.R;
import com.jalnolio.app.view.activity.trainticket.TrainTickersOrderDetail2Activity;
import com.jalnolio.app.view.activity.trainticket.TrainTicketSelectActivity;
import com.jalnolio.app.view.activity.trainticket.TrainTicketsOrderListAct;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The ticket orders, from 我的订单 of the ticket search (the test account's orders of
 * stubs/backend/data/tables/ticket_orders.json).
 */
@RunWith(RobolectricTestRunner.class)
public class TicketOrderJobsTest extends Tickets {

    /** Unpaid orders are cancelled, cancelled ones deleted, each from its tab. */
    @Test
    public void cancelAnUnpaidTrainOrderAndDeleteACancelledOne() throws Exception {
        AppStart.login("13800138000");
        TrainTicketsOrderListAct orders = orders(0);
        assertEquals("火车票订单", text(orders, R.id.title_name));
        RecyclerView list = orders.findViewById(R.id.rcyview);
        // 全部's own first page is in before the tab changes, so its late reply can't replace 待支付's.
        waitFor(() -> rows(list, R.id.banci).size() > 1);

        // Exactly one row means 待支付's own page has replaced 全部's; the test account has a single
        // unpaid order, priced ￥553.
        tab(orders, 1); // 待支付
        waitFor(() -> rows(list, R.id.banci).size() == 1);
        View unpaid = rows(list, R.id.banci).get(0);
        assertEquals("待支付", text(unpaid, R.id.product_state));
        assertEquals("￥553", text(unpaid, R.id.total_money));
        unpaid.findViewById(R.id.order_btn1).performClick();
        confirm();
        waitFor(() -> "订单已取消".equals(AppStart.toast()));
        // The tab shows its empty view once the only unpaid order is gone, so no stale row can be
        // clicked next.
        waitFor(() -> orders.findViewById(R.id.ll_no_data).getVisibility() == View.VISIBLE);

        tab(orders, 4); // 已取消
        // This tab also holds the order just cancelled, so the row is found by its train, not by
        // its position.
        waitFor(() -> rows(list, R.id.banci).size() >= 2);
        View cancelled = row(rows(list, R.id.banci), R.id.banci, "D301");
        assertEquals("删除订单", text(cancelled, R.id.order_btn1));
        cancelled.findViewById(R.id.order_btn1).performClick();
        confirm();
        waitFor(() -> "订单已删除".equals(AppStart.toast()));
        // texts() holds both the train number and the total of each row, so a deleted D301 drops
        // out of it.
        waitFor(() -> !texts(list).contains("D301"));
    }

    /** A done train order's passengers apply for their refund from the order's detail; flights refuse it. */
    @Test
    public void refundADoneTrainOrderButNotAFlight() throws Exception {
        AppStart.login("13800138000");
        TrainTicketsOrderListAct orders = orders(0);
        RecyclerView list = orders.findViewById(R.id.rcyview);
        tab(orders, 3); // 已完成
        waitFor(() -> texts(list).contains("￥1106"));
        // The done order is picked by its total, ￥1106, the two-passenger booking price.
        row(rows(list, R.id.total_money), R.id.total_money, "￥1106").performClick();
        TrainTickersOrderDetail2Activity detail = next(orders, TrainTickersOrderDetail2Activity.class);
        waitFor(() -> text(detail, R.id.order_state).equals("已完成"));
        ListView people = detail.findViewById(R.id.train_order_listview);
        // One button per passenger; the list has no header row here, so both are counted.
        assertEquals(Arrays.asList("申请退款", "申请退款"), column(people, R.id.apply_refund_btn));
        rows(people).get(0).findViewById(R.id.apply_refund_btn).performClick();
        waitFor(() -> "退票申请已提交".equals(AppStart.toast()));
        // The list is looked up again after the click, and both passengers turn pending from one
        // tap.
        waitFor(() -> column(detail.<ListView>findViewById(R.id.train_order_listview), R.id.apply_refund_btn)
                .equals(Arrays.asList("申请退款中", "申请退款中")));

        TrainTicketsOrderListAct flights = orders(1);
        assertEquals("机票订单", text(flights, R.id.title_name));
        RecyclerView flightList = flights.findViewById(R.id.rcyview);
        waitFor(() -> texts(flightList).contains("CA1501"));
        row(rows(flightList, R.id.banci), R.id.banci, "CA1501").performClick();
        TrainTickersOrderDetail2Activity flight = next(flights, TrainTickersOrderDetail2Activity.class);
        waitFor(() -> text(flight, R.id.order_state).equals("已完成"));
        rows(flight.<ListView>findViewById(R.id.train_order_listview)).get(0).findViewById(R.id.apply_refund_btn).performClick();
        // No wait: the flight refusal comes straight from the click, with no server reply.
        assertEquals("暂不支持退票", AppStart.toast());
    }

    /** The order list of a kind (0 train, 1 flight, 2 coach) from 我的订单 of the ticket search. */
    private static TrainTicketsOrderListAct orders(int kind) {
        // intentType picks the kind; trains and flights both land in the same order list activity.
        TrainTicketSelectActivity search = open(TrainTicketSelectActivity.class, new Intent().putExtra("intentType", kind));
        AppStart.click(search, R.id.my_order_view);
        return next(search, TrainTicketsOrderListAct.class);
    }

    /**
     * Tab indices used here: 0 全部 (shown on opening), 1 待支付, 3 已完成, 4 已取消.
     */
    private static void tab(TrainTicketsOrderListAct orders, int index) {
        ((XTabLayout) orders.findViewById(R.id.xtablayout)).getTabAt(index).select();
    }

    /**
     * Train numbers and totals interleaved, so contains() matches either one.
     */
    private static List<String> texts(RecyclerView list) {
        List<String> texts = new java.util.ArrayList<>();
        for (View row : rows(list, R.id.banci)) {
            texts.add(text(row, R.id.banci));
            texts.add(text(row, R.id.total_money));
        }
        return texts;
    }
}
