package com.jalnolio.app;

import static com.jalnolio.app.AppStart.click;
import static com.jalnolio.app.AppStart.next;
import static com.jalnolio.app.AppStart.open;
import static com.jalnolio.app.AppStart.popup;
import static com.jalnolio.app.AppStart.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jalnolio.app.mine.activity.ConsigeeAddressListAct;
import com.jalnolio.app.shoppingmall.activity.ConfirmOrderAct;
import com.jalnolio.app.shoppingmall.activity.ProductDetailAct;
import com.jalnolio.app.utils.library.PullToRefreshListView;
import com.jalnolio.app.view.activity.SelectCouponAct;
import com.jalnolio.app.view.activity.zhibou.zhifu.PayAct;
import com.jalnolio.backend.Data;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Buying now (confirm the order with address and coupon), taking a coupon for the order's
 * amount, and paying (the app hands the order to WeChat, which cannot pay here).
 */
@RunWith(RobolectricTestRunner.class)
public class CheckoutJobsTest extends BuyingTest {

    /** The product page's buy-now path to the order confirmation, as the product lists open it. */
    private ConfirmOrderAct buyNow(String goodsId) throws Exception {
        ProductDetailAct detail = open(ProductDetailAct.class, new Intent().putExtra("id", goodsId));
        waitFor(() -> text(detail, R.id.product_name).length() > 0);
        // The buy-now button opens the spec popup, whose confirm leads to the order confirmation.
        click(detail.findViewById(R.id.buy_now2));
        click(popup().findViewById(R.id.confirm_btn));
        ConfirmOrderAct confirm = next(detail, ConfirmOrderAct.class);
        waitFor(() -> text(confirm, R.id.total_price).length() > 0);
        return confirm;
    }

    /** Hands the result of a screen opened for a result back to the screen that opened it. */
    private static void answer(Activity opener, Activity opened) throws InterruptedException {
        // The opener gets the result only when it is handed over here; ConfirmOrderAct reads the
        // address or coupon from it.
        shadowOf(opener).receiveResult(opened.getIntent(), shadowOf(opened).getResultCode(), shadowOf(opened).getResultIntent());
        waitFor(() -> true);
    }

    @Test
    public void buyNowWithTheDefaultAddressAndATakenCouponThenPayByWeChat() throws Exception {
        ConfirmOrderAct confirm = buyNow("2");
        RecyclerView stores = confirm.findViewById(R.id.recycler_view);
        // A buy-now order holds one product, so it lists a single store.
        assertEquals(1, stores.getAdapter().getItemCount());
        assertEquals("张三", text(confirm, R.id.user_name));
        assertEquals("￥169.00", text(confirm, R.id.total_price));
        assertEquals("2张可领取", text(confirm, R.id.coupon_txt));

        // take the store's "满100减10" coupon: the order gets 10 off
        click(confirm.findViewById(R.id.coupon_view));
        SelectCouponAct coupons = next(confirm, SelectCouponAct.class);
        ListView list = ((PullToRefreshListView) coupons.findViewById(R.id.select_coupon_list)).getRefreshableView();
        // Row 1 is expected to be the store's 满100减10 coupon.
        list.performItemClick(list.getChildAt(1), 1, 1);
        waitFor(coupons::isFinishing);
        answer(confirm, coupons);
        // 169.00 - 10.00 = 159.00.
        waitFor(() -> text(confirm, R.id.total_price).equals("￥159.00"));
        assertEquals("-￥10.00", text(confirm, R.id.coupon_txt));

        click(confirm.findViewById(R.id.submit_btn));
        waitFor(confirm::isFinishing);
        PayAct pay = next(confirm, PayAct.class);
        JsonObject order = lastOrder();
        // The pay screen must pay the order just saved, matched by pay_sn.
        assertEquals(pay.getIntent().getStringExtra("pay_sn"), order.get("pay_sn").getAsString());
        assertEquals("159.00", order.get("order_amount").getAsString());
        assertEquals("张三", order.get("reciver_name").getAsString());

        // WeChat (the default) gets the order's pay request; it cannot pay on the JVM ("signature
        // check failed"). Its answer comes back on the event bus (as WeChat's pay callback posts
        // it, with the member's openid): cancelled leaves the order unpaid on this screen.
        int rechargeOrders = Data.table("recharge_orders").size();
        click(pay.findViewById(R.id.pay_btn));
        // Each pay request adds one row to recharge_orders, which shows the request reached the
        // server.
        waitFor(() -> Data.table("recharge_orders").size() == rechargeOrders + 1);
        waitFor(() -> true);
        PayResp cancelled = new PayResp();
        // In the WeChat SDK, -2 is the user-cancel code.
        cancelled.errCode = -2;
        cancelled.openId = "openid-of-the-member";
        EventBus.getDefault().post(cancelled);
        waitFor(() -> toast("支付取消"));
        assertTrue(!pay.isFinishing());
    }

    private static JsonObject lastOrder() {
        // The last row of the orders table is the newest order; an empty table makes this throw.
        JsonElement last = null;
        for (JsonElement row : Data.table("orders"))
            last = row;
        return last.getAsJsonObject();
    }

    @Test
    public void theOrderGoesToThePickedAddress() throws Exception {
        // A second, non-default address for member 1, so the confirmation still opens on the
        // default one.
        JsonObject second = new JsonObject();
        second.addProperty("address_id", "90");
        second.addProperty("member_id", "1");
        second.addProperty("address_realname", "李雷");
        second.addProperty("address_mob_phone", "13900000000");
        second.addProperty("area_info", "天津市天津市和平区");
        second.addProperty("address_detail", "南京路1号");
        second.addProperty("address_is_default", "0");
        Data.table("addresses").add(second);
        ConfirmOrderAct confirm = buyNow("4");

        click(confirm.findViewById(R.id.address_view));
        ConsigeeAddressListAct addresses = next(confirm, ConsigeeAddressListAct.class);
        ListView list = ((PullToRefreshListView) addresses.findViewById(R.id.pl_listview)).getRefreshableView();
        waitFor(() -> list.getAdapter().getCount() >= 4);
        int row = 1;
        // Searches the visible rows from 1 for 李雷; the loop runs past the end if the name is not
        // shown.
        while (!"李雷".equals(text(list.getChildAt(row), R.id.consignee_name)))
            row++;
        list.performItemClick(list.getChildAt(row), row, row);
        answer(confirm, addresses);
        assertEquals("李雷", text(confirm, R.id.user_name));

        click(confirm.findViewById(R.id.submit_btn));
        waitFor(confirm::isFinishing);
        assertEquals("李雷", lastOrder().get("reciver_name").getAsString());
        // Taken out again so later tests see the original address table.
        Data.table("addresses").remove(second);
    }

    @Test
    public void noOrderWithoutAnAddress() throws Exception {
        // The rows are copied before removal so finally can restore them even if an assertion
        // fails.
        JsonElement addresses = Data.table("addresses").deepCopy();
        for (int i = Data.table("addresses").size() - 1; i >= 0; i--)
            Data.table("addresses").remove(i);
        int orders = Data.table("orders").size();
        try {
            ConfirmOrderAct confirm = buyNow("4");
            // With no address on file the name field stays empty.
            assertEquals("", text(confirm, R.id.user_name));
            click(confirm.findViewById(R.id.submit_btn));
            assertTrue(toast("请选择收货地址"));
            assertEquals(orders, Data.table("orders").size());
            // A missing address stops the submit before any order is saved or any screen is
            // started.
            assertNull(shadowOf(confirm).getNextStartedActivity());
        } finally {
            Data.table("addresses").addAll(addresses.getAsJsonArray());
        }
    }
}
