package com.jalnolio.app;

import static com.jalnolio.app.AppStart.loginBoth;
import static com.jalnolio.app.AppStart.next;
import static com.jalnolio.app.AppStart.text;
import static com.jalnolio.app.StoreScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.jalnolio.app.service.OldSharedInfo;
import com.jalnolio.app.service.SharedInfo;
import com.jalnolio.app.store.activity.ActClassifySecondActivity;
import com.jalnolio.app.store.activity.AddActClassifyActivity;
import com.jalnolio.app.store.activity.AddProClassifyActivity;
import com.jalnolio.app.store.activity.SelectProductActivity;
import com.jalnolio.app.store.activity.StoreClassifyActivity;
import com.jalnolio.app.store.activity.StoreDetailActivity;
import com.jalnolio.app.store.fragment.ActClassifyFragment;
import com.jalnolio.app.store.fragment.ProductClassifyFragment;
import com.jalnolio.backend.Data;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * Store details as the store's home opens them (a "store_id" extra), and the store's
 * categories as the seller's page opens them (StoreClassifyActivity).
 */
@RunWith(RobolectricTestRunner.class)
public class StoreDetailsJobsTest extends ServerTest {

    /** Following needs a login: the server's refusal is shown and the button stays. */
    @Test
    public void followWithoutLoginIsRefused() throws Exception {
        // Both local user records are cleared, so neither login is remembered on the device.
        OldSharedInfo.getInstance().setUserInfoBean(null);
        SharedInfo.getInstance().setLoginInfo(null);
        // a device that has never signed in: the server keeps no session of it either
        Data.endSession();
        Intent intent = new Intent().putExtra("store_id", "4");
        // The store id is passed as a string extra, as the store's home passes it.
        StoreDetailActivity detail = Robolectric.buildActivity(StoreDetailActivity.class, intent).setup().get();
        // The details come from the server, so the test waits for the name.
        waitFor(() -> text(detail.getWindow().getDecorView(), R.id.store_name).equals("果园鲜生水果店"));
        detail.findViewById(R.id.edit_btn).performClick();
        waitFor(() -> "请登录".equals(ShadowToast.getTextOfLatestToast()));
        // The refused follow leaves the button reading 关注.
        assertEquals("关注", text(detail.getWindow().getDecorView(), R.id.edit_btn));
    }

    /** Job 8: from the store's categories, add a product category and pick from the store's goods. */
    @Test
    @Config(qualifiers = "w360dp-h2000dp")
    public void sellerPicksGoodsForCategory() throws Exception {
        // The tall screen set by @Config lets all four goods lay out as rows. count() sees only
        // laid-out views, so it can find four select buttons.
        loginBoth("13800138000");
        StoreClassifyActivity classify = Robolectric.buildActivity(StoreClassifyActivity.class).setup().get();
        // Both tabs' titles must show on opening.
        assertTrue(texts(classify.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("商品分类", "活动分类")));
        fragment(classify, ProductClassifyFragment.class).getView().findViewById(R.id.add_btn).performClick();
        AddProClassifyActivity add = next(classify, AddProClassifyActivity.class);
        add.findViewById(R.id.select_pro_view).performClick();
        SelectProductActivity select = next(add, SelectProductActivity.class);
        View root = select.getWindow().getDecorView();
        waitFor(() -> count(root, R.id.select_btn) == 4);
        pull(select.findViewById(R.id.recycler_view));
        // After the pull the count is still four, so a reload replaces the list rather than
        // appending to it.
        waitFor(() -> count(root, R.id.select_btn) == 4);
    }

    /** Job 9: the marketing-activity categories: the group-buy list and its add screen. */
    @Test
    public void sellerOpensGroupBuyCategories() throws Exception {
        StoreClassifyActivity classify = Robolectric.buildActivity(StoreClassifyActivity.class).setup().get();
        ((android.support.v4.view.ViewPager) classify.findViewById(R.id.viewpager)).setCurrentItem(1);
        // Lets the pager show its second page before that page's fragment is looked up.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        fragment(classify, ActClassifyFragment.class).getView().findViewById(R.id.pintuan).performClick();
        ActClassifySecondActivity list = next(classify, ActClassifySecondActivity.class);
        View root = list.getWindow().getDecorView();
        assertEquals("拼团活动", text(root, R.id.title_name));
        // The group-buy list shows three categories.
        assertEquals(3, count(root, R.id.name));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        list.findViewById(R.id.add_btn).performClick();
        assertEquals("拼团新增", text(next(list, AddActClassifyActivity.class).getWindow().getDecorView(), R.id.title_name));
    }
}
