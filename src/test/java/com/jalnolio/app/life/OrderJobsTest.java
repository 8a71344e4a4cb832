package com.jalnolio.app.life;

import static com.jalnolio.app.AppStart.click;
import static com.jalnolio.app.AppStart.confirm;
import static com.jalnolio.app.AppStart.next;
import static com.jalnolio.app.AppStart.open;
import static com.jalnolio.app.AppStart.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.jalnolio.app.AppStart;
import com.jalnolio.app.MainActivity;
import com.jalnolio.app.R;
import com.jalnolio.app.mine.activity.MyOrderAct;
import com.jalnolio.app.view.activity.MyOilCardOrderDetail2Act;
import com.jalnolio.app.view.activity.MyOilCardOrderListAct;
import com.jalnolio.app.view.activity.MyOilOrderDetailAct;
import com.jalnolio.app.view.activity.MyOrderFilterAct;
import com.jalnolio.app.view.activity.MyPhoneOrderListAct;
import com.jalnolio.app.view.activity.MyVdieoRechOrderListAct;
import com.jalnolio.app.view.activity.PhoneRechargeOrderDetailAct;
import com.jalnolio.app.view.activity.RechargeOrderListActivity;
import com.jalnolio.app.view.activity.zhibou.zhifu.PayAct;
import com.jalnolio.app.view.fragment.MyFragment;
import com.jalnolio.backend.Data;

import com.androidkun.xtablayout.XTabLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Jobs 5, 8 and 13: the order menu (RechargeOrderListActivity) and the fuel-card, claim, phone and
 * video orders: list by status, detail, pay an unpaid one, cancel it, delete a finished one.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest extends LifeServicesTest {

    @Test
    public void fuelCardOrdersListCancelDeleteAndDetail() throws Exception {
        RechargeOrderListActivity menu = open(RechargeOrderListActivity.class);
        click(menu, R.id.oid_recharge_view);
        MyOilCardOrderListAct list = next(menu, MyOilCardOrderListAct.class);
        assertEquals("油卡充值订单", text(list, R.id.title_name));
        RecyclerView rows = list.findViewById(R.id.rcyview);
        waitFor(() -> rows(rows, R.id.product_order_num).size() == 3);

        // the unpaid package order: pay hands its number and price to the payment screen
        View unpaid = row(rows, R.id.product_order_num, "订单号： YK202612010001");
        assertEquals("待支付", text(unpaid, R.id.product_state));
        assertEquals("合计：￥285.00", text(unpaid, R.id.total_money));
        click(unpaid, R.id.order_btn2);
        Intent pay = opened(list);
        assertEquals(PayAct.class.getName(), pay.getComponent().getClassName());
        assertEquals("YK202612010001", pay.getStringExtra("orderno"));
        assertEquals("285.00", pay.getStringExtra("price"));

        // cancel it
        click(unpaid, R.id.order_btn1);
        confirm();
        waitFor(() -> "订单已取消".equals(AppStart.toast()));
        waitFor(() -> text(row(rows, R.id.product_order_num, "订单号： YK202612010001"), R.id.product_state).equals("已取消"));

        // the finished one is deleted
        click(row(rows, R.id.product_order_num, "订单号： YK202611150002"), R.id.order_btn1);
        confirm();
        waitFor(() -> "订单已删除".equals(AppStart.toast()));
        waitFor(() -> rows(rows, R.id.product_order_num).size() == 2);

        // the "in progress" tab holds the running package only; its detail shows the card and plan
        click(row(rows, R.id.product_order_num, "订单号： YK202611010003"), R.id.order_item_view);
        MyOilCardOrderDetail2Act detail = next(list, MyOilCardOrderDetail2Act.class);
        waitFor(() -> text(detail, R.id.order_number).equals("YK202611010003"));
        assertEquals("充值中", text(detail, R.id.order_status_txt));
        assertEquals("9030000012345678", text(detail, R.id.oil_num));
        assertEquals("客服", text(detail, R.id.cancel_order_btn));
    }

    /**
     * From the start (服务 → 充值订单 → 油卡领取订单): a finished claim is deleted and the list stays
     * the claims; the unpaid claim opens the claim detail, where it is cancelled.
     */
    @Test
    public void claimOrdersDeleteThenTheDetailCancelsAnUnpaidClaim() throws Exception {
        AppStart.login("13800138000");
        MainActivity main = AppStart.main();
        click(AppStart.tab(main, "服务", MyFragment.class).getView(), R.id.recharge_order_view);
        RechargeOrderListActivity menu = next(main, RechargeOrderListActivity.class);
        click(menu, R.id.oid_get_view);
        MyOilCardOrderListAct list = next(menu, MyOilCardOrderListAct.class);
        RecyclerView rows = list.findViewById(R.id.rcyview);
        waitFor(() -> rows(rows, R.id.product_order_num).stream().anyMatch(r -> text(r, R.id.product_order_num).equals("订单号： LK202610100005")));
        click(row(rows, R.id.product_order_num, "订单号： LK202610100005"), R.id.order_btn1);
        confirm();
        waitFor(() -> "订单已删除".equals(AppStart.toast()));
        waitFor(() -> rows(rows, R.id.product_order_num).stream().noneMatch(r -> text(r, R.id.product_order_num).equals("订单号： LK202610100005")));
        View claim = row(rows, R.id.product_order_num, "订单号： LK202612020004");
        assertEquals("x1", text(claim, R.id.product_num));

        click(claim, R.id.order_item_view);
        MyOilOrderDetailAct detail = next(list, MyOilOrderDetailAct.class);
        waitFor(() -> text(detail, R.id.order_number).equals("LK202612020004"));
        assertEquals("待付款", text(detail, R.id.order_status_txt));
        click(detail, R.id.cancel_order_btn);
        confirm();
        waitFor(() -> "订单已取消".equals(AppStart.toast()));
    }

    /** The claim orders have no 进行中 tab: 已完成 and 已取消 list just the claims in those states. */
    @Test
    public void claimOrderTabsListTheirOwnStates() throws Exception {
        JsonObject done = claim(2), cancelled = claim(4);
        try {
            RechargeOrderListActivity menu = open(RechargeOrderListActivity.class);
            click(menu, R.id.oid_get_view);
            MyOilCardOrderListAct list = next(menu, MyOilCardOrderListAct.class);
            RecyclerView rows = list.findViewById(R.id.rcyview);
            waitFor(() -> !rows(rows, R.id.product_state).isEmpty());
            XTabLayout tabs = list.findViewById(R.id.xtablayout);
            tabs.getTabAt(2).select();
            waitFor(() -> onlyState(rows, "已完成"));
            tabs.getTabAt(3).select();
            waitFor(() -> onlyState(rows, "已取消"));
        } finally {
            Data.table("life_orders").remove(done);
            Data.table("life_orders").remove(cancelled);
        }
    }

    private static JsonObject claim(int status) {
        JsonObject claim = Data.find("life_orders", "id", "4").deepCopy();
        claim.addProperty("id", Data.nextId("life_orders", "id"));
        claim.addProperty("orderno", "LK20261201009" + status);
        claim.addProperty("status", status);
        Data.table("life_orders").add(claim);
        return claim;
    }

    private static boolean onlyState(RecyclerView list, String state) {
        List<View> shown = rows(list, R.id.product_state);
        return !shown.isEmpty() && shown.stream().allMatch(row -> text(row, R.id.product_state).equals(state));
    }

    /** The package order's own detail cancels an unpaid order, says so and shows it cancelled. */
    @Test
    public void fuelCardOrderDetailCancelsAnUnpaidOrder() throws Exception {
        JsonObject unpaid = Data.find("life_orders", "id", "1").deepCopy();
        unpaid.addProperty("id", Data.nextId("life_orders", "id"));
        unpaid.addProperty("status", 0);
        Data.table("life_orders").add(unpaid);
        try {
            MyOilCardOrderDetail2Act detail = open(MyOilCardOrderDetail2Act.class,
                    new Intent().putExtra("id", unpaid.get("id").getAsInt()).putExtra("type", 1));
            waitFor(() -> text(detail, R.id.order_status_txt).equals("待支付"));
            click(detail, R.id.cancel_order_btn);
            confirm();
            waitFor(() -> text(detail, R.id.order_status_txt).equals("已取消"));
            assertEquals("订单已取消", AppStart.toast());
            assertEquals("删除订单", text(detail, R.id.cancel_order_btn));
        } finally {
            Data.table("life_orders").remove(unpaid);
        }
    }

    /** A claim whose detail does not load (it is gone) answers a tap on its package row with a message. */
    @Test
    public void packageRowOfAClaimWhoseDetailFailedShowsAMessage() throws Exception {
        MyOilOrderDetailAct detail = open(MyOilOrderDetailAct.class, new Intent().putExtra("id", 999));
        waitFor(() -> "订单不存在".equals(AppStart.toast()));
        click(detail, R.id.package_detail_view);
        assertEquals("系统异常，请重新登陆尝试", AppStart.toast());
    }

    @Test
    public void phoneOrdersDeleteAndDetail() throws Exception {
        RechargeOrderListActivity menu = open(RechargeOrderListActivity.class);
        click(menu, R.id.phone_recharge_view);
        MyPhoneOrderListAct list = next(menu, MyPhoneOrderListAct.class);
        RecyclerView rows = list.findViewById(R.id.rcyview);
        waitFor(() -> rows(rows, R.id.product_state).size() == 3);
        assertTrue(text(row(rows, R.id.product_state, "待支付"), R.id.phone_num).contains("13800138000"));

        // the unsubscribed one (status 3) is deleted
        View unsubscribed = row(rows, R.id.product_state, "已退订");
        click(unsubscribed, R.id.order_btn1);
        confirm();
        waitFor(() -> "订单已删除".equals(AppStart.toast()));
        waitFor(() -> rows(rows, R.id.product_state).size() == 2);

        // the unpaid one opens its detail, which offers pay and no cancel (the code hides it at status 0)
        click(row(rows, R.id.product_state, "待支付"), R.id.order_item_view);
        PhoneRechargeOrderDetailAct detail = next(list, PhoneRechargeOrderDetailAct.class);
        waitFor(() -> text(detail, R.id.order_number).equals("HF202612030006"));
        assertTrue(detail.findViewById(R.id.pay_btn).isShown());
        assertFalse(detail.findViewById(R.id.cancel_order_btn).isShown());
    }

    @Test
    public void videoOrdersFilterByTabAndCancel() throws Exception {
        RechargeOrderListActivity menu = open(RechargeOrderListActivity.class);
        click(menu, R.id.video_rech_view);
        MyVdieoRechOrderListAct list = next(menu, MyVdieoRechOrderListAct.class);
        RecyclerView rows = list.findViewById(R.id.rcyview);
        waitFor(() -> rows(rows, R.id.state_txt).size() == 2);

        View unpaid = row(rows, R.id.state_txt, "待支付");
        assertEquals("爱奇艺黄金会员", text(unpaid, R.id.title));
        click(unpaid, R.id.order_btn1);
        confirm();
        waitFor(() -> "订单已取消".equals(AppStart.toast()));
        waitFor(() -> rows(rows, R.id.state_txt).stream().noneMatch(r -> text(r, R.id.state_txt).equals("待支付")));
    }

    @Test
    public void theOrderFilterPicksAClassAndAPeriodForTheOrderList() throws Exception {
        RechargeOrderListActivity menu = open(RechargeOrderListActivity.class);
        click(menu, R.id.video_rech_view);
        MyVdieoRechOrderListAct list = next(menu, MyVdieoRechOrderListAct.class);
        click(list, R.id.finish_btn);
        MyOrderFilterAct filter = next(list, MyOrderFilterAct.class);
        TagFlowLayout experts = filter.findViewById(R.id.expert_flow);
        TagFlowLayout periods = filter.findViewById(R.id.time_flow);
        waitFor(() -> experts.getChildCount() == 4 && periods.getChildCount() == 4);
        experts.getChildAt(3).performClick();
        periods.getChildAt(1).performClick();
        click(filter, R.id.confirm_btn);
        Intent orders = opened(filter);
        assertEquals(MyOrderAct.class.getName(), orders.getComponent().getClassName());
        assertEquals("4", orders.getStringExtra("member_id"));
        assertEquals("2", orders.getStringExtra("date_type"));
    }
}
