package com.jalnolio.app;

import static com.jalnolio.app.AppStart.click;
import static com.jalnolio.app.AppStart.next;
import static com.jalnolio.app.AppStart.open;
import static com.jalnolio.app.AppStart.popup;
import static com.jalnolio.app.AppStart.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.CountDownTimer;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jalnolio.app.shoppingmall.activity.CanTuanActivity;
import com.jalnolio.app.shoppingmall.activity.CommentListActivity;
import com.jalnolio.app.shoppingmall.activity.ConfirmOrderAct;
import com.jalnolio.app.shoppingmall.activity.KanjiaDetailActivity;
import com.jalnolio.app.shoppingmall.activity.ProductDetailAct;
import com.jalnolio.app.shoppingmall.activity.ProductDetailActPinTuan;
import com.jalnolio.app.service.OldSharedInfo;
import com.jalnolio.app.view.activity.Login2Act;
import com.jalnolio.app.view.activity.SelectCouponAct;
import com.jalnolio.backend.Data;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starting a bargain and sharing it, joining an open group buy, and reviews by type,
 * from the product page as the bargain and group-buy lists open it.
 */
@RunWith(RobolectricTestRunner.class)
public class BargainAndGroupBuyTest extends BuyingTest {

    private static ProductDetailAct detail(Intent intent) throws Exception {
        ProductDetailAct detail = open(ProductDetailAct.class, intent);
        waitFor(() -> text(detail, R.id.product_name).length() > 0);
        return detail;
    }

    @Test
    public void startABargainFollowItAndShareIt() throws Exception {
        ProductDetailAct detail = detail(new Intent().putExtra("id", "6").putExtra("bargain_id", "1"));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.bottom_bargain_view).getVisibility());
        assertEquals("活动价格￥39.90", text(detail, R.id.product_price2));
        assertEquals("开始砍价", text(detail, R.id.continue_bargain_btn));

        click(detail.findViewById(R.id.continue_bargain_btn));
        click(popup().findViewById(R.id.confirm_btn));
        waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        KanjiaDetailActivity bargain = next(detail, KanjiaDetailActivity.class);
        View list = bargain.findViewById(R.id.recycler_view);
        waitFor(() -> list.findViewById(R.id.product_price) != null
                && text(list, R.id.product_price).startsWith("当前价格"));
        // the first cut is a tenth of the way from 399.00 down to 39.90
        assertEquals("帮砍￥35.91", text(list, R.id.price));
        assertEquals("当前价格：￥363.09", text(list, R.id.product_price));

        click(list.findViewById(R.id.invite_btn));
        waitFor(() -> shadowOf(bargain).peekNextStartedActivity() != null);
        Intent share = shadowOf(bargain).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(
                "bargainorder_id=" + bargain.getIntent().getStringExtra("bargainorder_id")));

        // the product page shows the member's running bargain from now on
        ProductDetailAct again = detail(new Intent().putExtra("id", "6").putExtra("bargain_id", "1"));
        assertEquals("继续砍价", text(again, R.id.continue_bargain_btn));
    }

    @Test
    public void joinAnOpenGroupBuy() throws Exception {
        ProductDetailAct detail = detail(new Intent().putExtra("id", "3"));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.cantuan_btn).getVisibility());

        click(detail.findViewById(R.id.cantuan_btn));
        click(popup().findViewById(R.id.confirm_btn));
        CanTuanActivity groups = next(detail, CanTuanActivity.class);
        RecyclerView rows = groups.findViewById(R.id.recycler_view);
        waitFor(() -> rows.getChildCount() > 0);
        View lisi = (View) AppStart.findText(rows, "李四").getParent();
        assertEquals("还差2人", text(lisi, R.id.num));

        click(lisi);
        ConfirmOrderAct confirm = next(groups, ConfirmOrderAct.class);
        waitFor(() -> text(confirm, R.id.total_price).length() > 0);
        assertEquals("￥159.00", text(confirm, R.id.total_price));
        click(confirm.findViewById(R.id.submit_btn));
        waitFor(confirm::isFinishing);
        JsonObject group = Data.find("pintuangroups", "pintuangroup_id", "1");
        assertEquals(2, group.get("pintuangroup_joined").getAsInt());
    }

    /**
     * The group-buy page lists the open groups: a tap on 李四's joins that group, not a new one;
     * 单独购买 then buys alone.
     */
    @Test
    public void joinAGroupFromTheGroupBuyPagesList() throws Exception {
        ProductDetailActPinTuan detail = open(ProductDetailActPinTuan.class, new Intent().putExtra("id", "3"));
        RecyclerView groups = detail.findViewById(R.id.pintuan_recycler);
        waitFor(() -> groups.getChildCount() == 2);
        // the store has vouchers, so their row shows
        assertEquals(View.VISIBLE, detail.findViewById(R.id.get_voucher_view).getVisibility());
        click(groups.getChildAt(0).findViewById(R.id.tobuy_btn));
        click(popup().findViewById(R.id.tv_liji_goumai));
        Intent order = shadowOf(detail).getNextStartedActivity();
        assertEquals(ConfirmOrderAct.class.getName(), order.getComponent().getClassName());
        assertEquals("1", order.getStringExtra("pintuangroup_id"));
        // 单独购买 afterwards is a plain order, in no group
        click(detail, R.id.buy_now2);
        click(popup().findViewById(R.id.tv_liji_goumai));
        assertEquals(null, shadowOf(detail).getNextStartedActivity().getStringExtra("pintuan_id"));
    }

    /** Goods whose store the server leaves out: the voucher row still opens the picker, naming no store. */
    @Test
    public void theVoucherRowOfGoodsWithoutStoreInfoOpensThePicker() throws Exception {
        JsonObject store = Data.find("stores", "store_id", "1");
        JsonElement id = store.remove("store_id");
        try {
            ProductDetailActPinTuan detail = open(ProductDetailActPinTuan.class, new Intent().putExtra("id", "3"));
            RecyclerView groups = detail.findViewById(R.id.pintuan_recycler);
            waitFor(() -> groups.getChildCount() == 2);
            click(detail, R.id.get_voucher_view);
            SelectCouponAct coupons = next(detail, SelectCouponAct.class);
            assertEquals("限店铺使用", text(coupons, R.id.use_type));
        } finally {
            store.add("store_id", id);
        }
    }

    /** A spec picked on the group-buy page reloads it: the countdown of the first load stops, only the new one runs. */
    @Test
    public void aSpecPickStopsTheEarlierCountdown() throws Exception {
        ProductDetailActPinTuan detail = open(ProductDetailActPinTuan.class, new Intent().putExtra("id", "5"));
        waitFor(() -> text(detail, R.id.product_name).length() > 0);
        Field timer = ProductDetailActPinTuan.class.getDeclaredField("timer");
        timer.setAccessible(true);
        CountDownTimer first = (CountDownTimer) timer.get(detail);
        click(detail, R.id.select_spec_view);
        View pop = popup();
        // 曜石黑 is marked, so 256G makes goods 1004, of which 40 are in stock
        click((View) AppStart.findText(pop, "256G").getParent());
        waitFor(() -> text(pop, R.id.product_kucun).equals("库存40件"));
        assertTrue(timer.get(detail) != first);
        assertFalse("the first countdown still runs", shadowOf(first).hasStarted());
    }

    /** A tap on an open group by a member who is not logged in opens the login. */
    @Test
    public void aGroupTapLoggedOutOpensTheLogin() throws Exception {
        OldSharedInfo.getInstance().setUserInfoBean(null);
        ProductDetailActPinTuan detail = open(ProductDetailActPinTuan.class, new Intent().putExtra("id", "3"));
        RecyclerView groups = detail.findViewById(R.id.pintuan_recycler);
        waitFor(() -> groups.getChildCount() == 2);
        click(groups.getChildAt(0).findViewById(R.id.tobuy_btn));
        assertEquals(Login2Act.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void reviewsByType() throws Exception {
        ProductDetailAct detail = detail(new Intent().putExtra("id", "1"));
        click(detail.findViewById(R.id.comment_view));
        CommentListActivity reviews = next(detail, CommentListActivity.class);
        View list = reviews.findViewById(R.id.recycler_view);
        // "全部" is marked and all reviews are listed, newest first (two rows fit the screen)
        waitFor(() -> all(list, R.id.comment_content).size() == 2);
        assertEquals("线头太多", text(list, R.id.comment_content));

        click((View) AppStart.findText(reviews.findViewById(R.id.taglayout), "差评").getParent());
        waitFor(() -> all(list, R.id.comment_content).size() == 1);
        assertEquals("线头太多", text(list, R.id.comment_content));
    }
}
