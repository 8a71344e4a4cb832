package com.jalnolio.app.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.jalnolio.app.AppStart;
import com.jalnolio.app.MainActivity;
import com.jalnolio.app.R;
import com.jalnolio.app.ServerTest;
import com.jalnolio.app.mine.activity.MyPingTuanActivity;
import com.jalnolio.app.mine.activity.MyProductOrderDetailAct;
import com.jalnolio.app.mine.activity.ProductEvaluateActivity;
import com.jalnolio.app.mine.mypingtuan.pintuandetail.ActivityPinTuanDetail1;
import com.jalnolio.app.mine.mypingtuan.pintuandetail.MyProductOrderDetailPinTuan;
import com.jalnolio.app.view.activity.MyMsgeAct;
import com.jalnolio.app.view.activity.OrderTrackingActivity;
import com.jalnolio.app.view.activity.message.ActivityWuLiu;
import com.jalnolio.app.view.activity.message.ActivityWuLiuDetail;
import com.jalnolio.app.view.fragment.HomeFrag2;
import com.jalnolio.backend.Data;

import java.util.Comparator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Orders of the mine tab: detail, cancel, confirm receipt, review, group buys, logistics. */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest extends ServerTest {

    /** The order detail, opened as its callers open it: the order id as an int extra "id". */
    private static MyProductOrderDetailAct detail(int orderId) throws Exception {
        AppStart.login("13800138000");
        MyProductOrderDetailAct detail = Robolectric.buildActivity(MyProductOrderDetailAct.class,
                new Intent().putExtra("id", orderId)).setup().get();
        AppStart.settle();
        return detail;
    }

    private static int state(int orderId) {
        return MineSteps.row("orders", "order_id", String.valueOf(orderId)).get("order_state").getAsInt();
    }

    /**
     * 商城 → 消息 → 订单追踪 lists the member's orders, newest first; the goods of a row open its
     * order's detail.
     */
    @Test
    public void trackedOrdersAreListedAndOneOpens() throws Exception {
        AppStart.login("13800138000");
        MainActivity main = AppStart.main(1);
        AppStart.click(AppStart.tab(main, "商城", HomeFrag2.class).getView(), R.id.message_btn);
        MyMsgeAct messages = AppStart.next(main, MyMsgeAct.class);
        AppStart.click(messages, R.id.bd_view);
        OrderTrackingActivity tracking = AppStart.next(messages, OrderTrackingActivity.class);
        JsonObject newest = MineSteps.rows("orders").stream()
                .max(Comparator.comparingLong(r -> r.get("add_time").getAsLong())).get();
        String goods = newest.getAsJsonArray("goods_list").get(0).getAsJsonObject().get("goods_name").getAsString();
        waitFor(() -> MineSteps.shows(tracking, goods));
        assertTrue(MineSteps.shows(tracking, newest.get("store_name").getAsString() + " >"));

        MineSteps.clickText(tracking, goods);
        MyProductOrderDetailAct detail = AppStart.next(tracking, MyProductOrderDetailAct.class);
        AppStart.settle();
        assertEquals("订单编号：" + newest.get("order_sn").getAsString(), AppStart.text(detail, R.id.order_num));
    }

    @Test
    public void unpaidOrderIsShownAndCancelled() throws Exception {
        MyProductOrderDetailAct detail = detail(1);
        assertEquals("待付款", AppStart.text(detail, R.id.order_status_txt));
        assertEquals("订单编号：202501010001", AppStart.text(detail, R.id.order_num));
        assertTrue(MineSteps.shows(detail, "纯棉休闲男士衬衫"));

        AppStart.click(detail, R.id.tv1_quxiao);
        AppStart.confirm();
        waitFor(() -> state(1) == 0);
    }

    @Test
    public void shippedOrderIsConfirmedReceivedButAnUnshippedOneIsNot() throws Exception {
        MyProductOrderDetailAct shipped = detail(9);
        assertEquals("待收货", AppStart.text(shipped, R.id.order_status_txt));
        AppStart.click(shipped, R.id.tv1_queren);
        AppStart.confirm();
        waitFor(() -> state(9) == 40);

        // a paid order waiting for shipment offers no confirmation
        MyProductOrderDetailAct paid = detail(2);
        assertEquals("待发货", AppStart.text(paid, R.id.order_status_txt));
        assertTrue(!paid.findViewById(R.id.bottom_view1).isShown());
    }

    @Test
    public void receivedOrderIsReviewed() throws Exception {
        AppStart.login("13800138000");
        ProductEvaluateActivity review = Robolectric.buildActivity(ProductEvaluateActivity.class,
                new Intent().putExtra("order_id", "4")).setup().get();
        AppStart.settle();
        assertTrue(MineSteps.shows(review, "碎花雪纺连衣裙"));
        int before = Data.table("goods_evaluate").size();

        AppStart.click(review, R.id.finish_btn);
        assertEquals("请输入碎花雪纺连衣裙商品评价内容", AppStart.toast());

        ((EditText) review.findViewById(R.id.edit_content)).setText("裙子很漂亮，面料舒服");
        AppStart.click(review, R.id.finish_btn);
        waitFor(review::isFinishing);
        assertEquals("评价成功", AppStart.toast());
        assertEquals(before + 1, Data.table("goods_evaluate").size());
        assertTrue(MineSteps.row("orders", "order_id", "4").has("evaluation_state"));
    }

    @Test
    public void groupBuysAreListedByStateAndAnOpenOneIsLeft() throws Exception {
        MainActivity main = MineSteps.mineTab();
        MineSteps.clickText(main, "我的拼团");
        MyPingTuanActivity groups = AppStart.next(main, MyPingTuanActivity.class);
        // 拼团中: the open group of order 6 (a group another test joined may be listed first)
        waitFor(() -> MineSteps.shows(groups, "碎花雪纺连衣裙"));

        MineSteps.clickText(groups, "拼团详情");
        ActivityPinTuanDetail1 open = AppStart.next(groups, ActivityPinTuanDetail1.class);
        AppStart.settle();
        MineSteps.clickText(open, "取消拼团");
        AppStart.confirm();
        waitFor(() -> "已取消拼团".equals(AppStart.toast()));
        String left = open.getIntent().getStringExtra("id");
        assertEquals(0, MineSteps.row("orders", "order_id", left).get("pintuanorder_state").getAsInt());
    }

    @Test
    public void completedGroupBuyOpensItsOrder() throws Exception {
        MainActivity main = MineSteps.mineTab();
        MineSteps.clickText(main, "我的拼团");
        MyPingTuanActivity groups = AppStart.next(main, MyPingTuanActivity.class);
        MineSteps.clickText(groups, "拼团成功");
        waitFor(() -> MineSteps.shows(groups, "星辰X10智能手机"));
        MineSteps.clickText(groups, "订单详情");
        MyProductOrderDetailPinTuan order = AppStart.next(groups, MyProductOrderDetailPinTuan.class);
        AppStart.settle();
        assertEquals("订单编号：202501010007", AppStart.text(order, R.id.order_num));
        assertEquals("交易完成", AppStart.text(order, R.id.order_status_txt));
    }

    /** A completed group buy's detail (opened as its list row opens it) puts the goods in the cart. */
    @Test
    public void completedGroupBuyGoesIntoTheCart() throws Exception {
        AppStart.login("13800138000");
        ActivityPinTuanDetail1 done = Robolectric.buildActivity(ActivityPinTuanDetail1.class,
                new Intent().putExtra("id", "7").putExtra("pintuanorder_state", 2)).setup().get();
        AppStart.settle();
        MineSteps.clickText(done, "加入购物车");
        waitFor(() -> "添加购物车成功".equals(AppStart.toast()));
    }

    /** The logistics messages (a screen no other screen opens) lead to each waybill's stations. */
    @Test
    public void shipmentMessagesOpenTheirWaybills() throws Exception {
        AppStart.login("13800138000");
        ActivityWuLiu messages = Robolectric.buildActivity(ActivityWuLiu.class).setup().get();
        waitFor(() -> MineSteps.shows(messages, "新疆阿克苏苹果"));
        MineSteps.clickText(messages, "新疆阿克苏苹果");
        ActivityWuLiuDetail waybill = AppStart.next(messages, ActivityWuLiuDetail.class);
        waitFor(() -> "运单号SF1000000010".equals(AppStart.text(waybill, R.id.shop_name1)));
        assertEquals("顺丰速运", AppStart.text(waybill, R.id.shop_name));
        assertTrue(MineSteps.shows(waybill, "商家已发货，快件已揽收"));
        RecyclerView stations = waybill.findViewById(R.id.rcyview);
        int stationCount = stations.getAdapter().getItemCount();
        AppStart.pull(stations, false); // to the waybill's end: its next page, which is empty
        waitForReplies();
        assertEquals(stationCount, stations.getAdapter().getItemCount());

        RecyclerView rows = messages.findViewById(R.id.rcyview);
        int shown = rows.getAdapter().getItemCount();
        AppStart.pull(rows, false); // to the list's end: its next page, which is empty
        waitForReplies();
        assertEquals(shown, rows.getAdapter().getItemCount());
    }
}
