package com.jalnolio.app;

import static com.jalnolio.app.AppStart.confirm;
import static com.jalnolio.app.AppStart.loginBoth;
import static com.jalnolio.app.AppStart.next;
import static com.jalnolio.app.AppStart.text;
import static com.jalnolio.app.StoreScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jalnolio.app.store.activity.MyStoreOrderAct;
import com.jalnolio.app.store.activity.ShopInfoEditActivity;
import com.jalnolio.app.store.activity.StoreFenXiaoActivity;
import com.jalnolio.app.store.activity.StoreMsgListActivity;
import com.jalnolio.app.store.activity.StrorEvaluateReplyActivity;
import com.jalnolio.app.store.adapter.StoreOrderAdapter;
import com.jalnolio.app.store.fragment.StoreMineFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * Seller jobs: the store's order screen as StoreMineFragment opens it (an "intentType" extra)
 * and the seller's page itself. Nothing in the app hosts StoreMineFragment, so a bare activity does.
 */
@RunWith(RobolectricTestRunner.class)
public class SellerJobsTest extends ServerTest {

    /** Job 7: the seller lists the unpaid orders of the store, cancels one, then deletes it. */
    @Test
    @Config(qualifiers = "w360dp-h2000dp")
    public void sellerCancelsAndDeletesOrder() throws Exception {
        MyStoreOrderAct orders = storeOrders();
        View root = orders.getWindow().getDecorView();
        RecyclerView list = orders.findViewById(R.id.rcyview);
        pull(list);
        waitFor(() -> buttons(root, "取消订单").size() == 2);

        buttons(root, "取消订单").get(0).performClick();
        confirm();
        waitFor(() -> "订单已取消".equals(ShadowToast.getTextOfLatestToast()) && buttons(root, "取消订单").size() == 1);

        // the 已取消 tab lists it; deleting it takes it off the list
        xtabSelect(orders, 4);
        pull(list);
        waitFor(() -> buttons(root, "删除订单").size() == 2);
        buttons(root, "删除订单").get(0).performClick();
        confirm();
        waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()) && buttons(root, "删除订单").size() == 1);
    }

    /** The order screen lists its tab's orders on opening and on a tab change, with no pull. */
    @Test
    @Config(qualifiers = "w360dp-h2000dp")
    public void orderScreenListsTheChosenTab() throws Exception {
        MyStoreOrderAct orders = storeOrders();
        View root = orders.getWindow().getDecorView();
        waitFor(() -> !buttons(root, "取消订单").isEmpty() && buttons(root, "提醒发货").isEmpty());
        xtabSelect(orders, 4);
        waitFor(() -> !buttons(root, "删除订单").isEmpty() && buttons(root, "取消订单").isEmpty());
    }

    /** The store's order screen as StoreMineFragment opens it, for the seller 13800138000. */
    private MyStoreOrderAct storeOrders() throws Exception {
        loginBoth("13800138000");
        Intent intent = new Intent().putExtra("intentType", 1);
        return Robolectric.buildActivity(MyStoreOrderAct.class, intent).setup().get();
    }

    /** Rows bound as refunds and then rebound as orders no longer say they wait for the store. */
    @Test
    @Config(qualifiers = "w360dp-h2000dp")
    public void orderRowsLeaveTheRefundStateWithTheType() throws Exception {
        MyStoreOrderAct orders = storeOrders();
        View root = orders.getWindow().getDecorView();
        waitFor(() -> !buttons(root, "取消订单").isEmpty());
        StoreOrderAdapter adapter = ReflectionHelpers.getField(orders, "adapter");
        adapter.setType(2);
        waitFor(() -> texts(root).contains("等待店家同意"));
        adapter.setType(0);
        waitFor(() -> texts(root).contains("订单号："));
        assertFalse(texts(root).contains("等待店家同意"));
    }

    /**
     * Job 5: the seller's page (StoreMineFragment; nothing in the app hosts it, so a bare activity
     * does here) opens the shop info, which shows the seller's own store.
     */
    @Test
    public void sellerOpensShopInfo() throws Exception {
        loginBoth("13800138000");
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new StoreMineFragment()).commitNow();
        host.findViewById(R.id.my_store_info_view).performClick();
        ShopInfoEditActivity info = next(host, ShopInfoEditActivity.class);
        View root = info.getWindow().getDecorView();
        waitFor(() -> text(root, R.id.store_name).equals("雅致服饰旗舰店"));
        assertEquals("021-55550101", text(root, R.id.phone_txt));
    }

    /** Jobs 10 to 12: the seller's page opens distribution, messages (two tabs) and review replies. */
    @Test
    public void sellerPageOpensDistributionMessagesAndReviews() throws Exception {
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new StoreMineFragment()).commitNow();
        host.findViewById(R.id.my_fenxiao_view).performClick();
        assertEquals("商品分销列表", text(next(host, StoreFenXiaoActivity.class).getWindow().getDecorView(), R.id.title_name));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        host.findViewById(R.id.my_message_view).performClick();
        View messages = next(host, StoreMsgListActivity.class).getWindow().getDecorView();
        assertTrue(texts(messages).containsAll(java.util.Arrays.asList("消息列表", "最近消息", "通知消息")));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        host.findViewById(R.id.wait_pingjia_view).performClick();
        assertEquals("评价", text(next(host, StrorEvaluateReplyActivity.class).getWindow().getDecorView(), R.id.title_name));
    }
}
