package com.jalnolio.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jalnolio.app.bean.LoginInfo;
import com.jalnolio.app.bean.RUserInfoBean;
import com.jalnolio.app.service.OldSharedInfo;
import com.jalnolio.app.service.SharedInfo;
import com.jalnolio.app.store.MyStroeActivity;
import com.jalnolio.app.store.activity.AddProClassifyActivity;
import com.jalnolio.app.store.activity.MyStoreOrderAct;
import com.jalnolio.app.store.activity.MyVisitingCardActivity;
import com.jalnolio.app.store.activity.SelectProductActivity;
import com.jalnolio.app.store.activity.ShopInfoEditActivity;
import com.jalnolio.app.store.activity.StoreClassifyActivity;
import com.jalnolio.app.store.activity.StoreDetailActivity;
import com.jalnolio.app.store.fragment.StoreAllProFragment;
import com.jalnolio.app.store.fragment.ProductClassifyFragment;
import com.jalnolio.app.store.fragment.StoreHomeFragment;
import com.jalnolio.app.store.fragment.StoreMineFragment;
import com.jalnolio.app.store.fragment.StoreSearchFragment;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * P05 stores. The storefront (MyStroeActivity) is opened the way its callers open it (product
 * detail, cart, orders: an intent with "store_id"); the seller's order screen the way
 * StoreMineFragment opens it (an "intentType" extra).
 */
@RunWith(RobolectricTestRunner.class)
public class P05JobsTest extends ServerTest {

    /** Job 1: the store's home (info and goods), all its goods, a search in them. */
    @Test
    public void visitStoreAndSearchItsGoods() throws Exception {
        MyStroeActivity store = openStore("1");
        View home = fragment(store, StoreHomeFragment.class).getView();
        waitFor(() -> text(home, R.id.store_name).equals("雅致服饰旗舰店"));
        assertEquals("店主： 测试用户", text(home, R.id.user_name));
        assertEquals("4 商品", text(home, R.id.product_num));
        assertTrue(texts(home).contains("碎花雪纺连衣裙"));

        store.findViewById(R.id.rb_find).performClick();
        View all = fragment(store, StoreAllProFragment.class).getView();
        waitFor(() -> texts(all).contains("纯棉休闲男士衬衫"));
        assertTrue(texts(all).contains("修身直筒男士牛仔裤"));

        store.findViewById(R.id.rb_mine).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View search = fragment(store, StoreSearchFragment.class).getView();
        EditText edit = search.findViewById(R.id.search_edit);
        edit.setText("男士");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> texts(search).contains("修身直筒男士牛仔裤") && !texts(search).contains("碎花雪纺连衣裙"));
        assertTrue(texts(search).contains("纯棉休闲男士衬衫"));
    }

    /** Job 2: follow a store from its home, then unfollow it. */
    @Test
    public void followAndUnfollowStore() throws Exception {
        login();
        MyStroeActivity store = openStore("2");
        View home = fragment(store, StoreHomeFragment.class).getView();
        waitFor(() -> text(home, R.id.edit_btn).equals("关注") && text(home, R.id.huitoulv_num).equals("210关注"));

        home.findViewById(R.id.edit_btn).performClick();
        waitFor(() -> text(home, R.id.edit_btn).equals("已关注"));
        assertEquals("211关注", text(home, R.id.huitoulv_num));

        home.findViewById(R.id.edit_btn).performClick();
        waitFor(() -> text(home, R.id.edit_btn).equals("关注"));
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
        assertEquals("210关注", text(home, R.id.huitoulv_num));
    }

    /** Following needs a login: the server's refusal is shown and the button stays. */
    @Test
    public void followWithoutLoginIsRefused() throws Exception {
        OldSharedInfo.getInstance().setUserInfoBean(null);
        SharedInfo.getInstance().setLoginInfo(null);
        Intent intent = new Intent().putExtra("store_id", "4");
        StoreDetailActivity detail = Robolectric.buildActivity(StoreDetailActivity.class, intent).setup().get();
        waitFor(() -> text(detail.getWindow().getDecorView(), R.id.store_name).equals("果园鲜生水果店"));
        detail.findViewById(R.id.edit_btn).performClick();
        waitFor(() -> "请登录".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("关注", text(detail.getWindow().getDecorView(), R.id.edit_btn));
    }

    /** Jobs 3 and 4: the store's details from its home header, then its card with the QR code. */
    @Test
    public void storeDetailsAndCard() throws Exception {
        MyStroeActivity store = openStore("3");
        View home = fragment(store, StoreHomeFragment.class).getView();
        waitFor(() -> text(home, R.id.store_name).equals("味道工坊零食铺"));
        home.findViewById(R.id.head_icon_view).performClick();

        StoreDetailActivity detail = next(store, StoreDetailActivity.class);
        View root = detail.getWindow().getDecorView();
        waitFor(() -> text(root, R.id.store_name).equals("味道工坊零食铺"));
        assertEquals("王味", text(root, R.id.user_name));
        assertEquals("028-55550303", text(root, R.id.phone_txt));
        assertEquals("四川省 成都市 锦江区", text(root, R.id.location_txt));
        assertEquals(View.GONE, detail.findViewById(R.id.compan_zy_view).getVisibility());

        detail.findViewById(R.id.store_card_view).performClick();
        MyVisitingCardActivity card = next(detail, MyVisitingCardActivity.class);
        assertEquals("店主： 王味", text(card.getWindow().getDecorView(), R.id.shopkeeper_name));
        assertNotNull(((ImageView) card.findViewById(R.id.qrcode_img)).getDrawable());
    }

    /** Job 7: the seller lists the unpaid orders of the store, cancels one, then deletes it. */
    @Test
    @Config(qualifiers = "w360dp-h2000dp")
    public void sellerCancelsAndDeletesOrder() throws Exception {
        login();
        Intent intent = new Intent().putExtra("intentType", 1);
        MyStoreOrderAct orders = Robolectric.buildActivity(MyStoreOrderAct.class, intent).setup().get();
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

    /**
     * Job 5: the seller's page (StoreMineFragment; nothing in the app hosts it, so a bare activity
     * does here) opens the shop info, which shows the seller's own store.
     */
    @Test
    public void sellerOpensShopInfo() throws Exception {
        login();
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new StoreMineFragment()).commitNow();
        host.findViewById(R.id.my_store_info_view).performClick();
        ShopInfoEditActivity info = next(host, ShopInfoEditActivity.class);
        View root = info.getWindow().getDecorView();
        waitFor(() -> text(root, R.id.store_name).equals("雅致服饰旗舰店"));
        assertEquals("021-55550101", text(root, R.id.phone_txt));
    }

    /** Job 8: from the store's categories, add a product category and pick from the store's goods. */
    @Test
    @Config(qualifiers = "w360dp-h2000dp")
    public void sellerPicksGoodsForCategory() throws Exception {
        login();
        StoreClassifyActivity classify = Robolectric.buildActivity(StoreClassifyActivity.class).setup().get();
        assertTrue(texts(classify.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("商品分类", "活动分类")));
        fragment(classify, ProductClassifyFragment.class).getView().findViewById(R.id.add_btn).performClick();
        AddProClassifyActivity add = next(classify, AddProClassifyActivity.class);
        add.findViewById(R.id.select_pro_view).performClick();
        SelectProductActivity select = next(add, SelectProductActivity.class);
        View root = select.getWindow().getDecorView();
        assertEquals(8, count(root, R.id.select_btn));
        pull(select.findViewById(R.id.recycler_view));
        waitFor(() -> count(root, R.id.select_btn) == 4);
    }

    private static MyStroeActivity openStore(String id) {
        Intent intent = new Intent().putExtra("store_id", id);
        return Robolectric.buildActivity(MyStroeActivity.class, intent).setup().get();
    }

    /** Logs in as the test user: what the login screens store (mall login; the bearer token). */
    private static void login() throws Exception {
        URL url = new URL("https://api.shop.example/api/auth/phone/login");
        HttpURLConnection c = (HttpURLConnection) url.openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write("username=13800138000&password=123456".getBytes(StandardCharsets.UTF_8));
        }
        String body;
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8")) {
            body = s.useDelimiter("\\A").next();
        }
        RUserInfoBean user = new Gson().fromJson(body, RUserInfoBean.class);
        OldSharedInfo.getInstance().setUserInfoBean(user);
        SharedInfo.getInstance().setLoginInfo(new Gson().fromJson(
                "{\"content\":{\"access_token\":\"" + user.getResult().getToken() + "\"}}", LoginInfo.class));
    }

    @SuppressWarnings("unchecked")
    private static <F extends Fragment> F fragment(FragmentActivity activity, Class<F> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments())
            if (type.isInstance(f))
                return (F) f;
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static <A extends Activity> A next(Activity from, Class<A> type) {
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(type, started).setup().get();
    }

    /** A pull-to-refresh gesture on the list. */
    private static void pull(RecyclerView list) {
        long t = SystemClock.uptimeMillis();
        list.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        for (int y = 200; y <= 1000; y += 100)
            list.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
        list.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 1000, 0));
    }

    private static void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.dia_tv_ensuere).performClick();
    }

    private static void xtabSelect(Activity activity, int index) {
        com.androidkun.xtablayout.XTabLayout tabs = activity.findViewById(R.id.xtablayout);
        tabs.getTabAt(index).select();
    }

    private static int count(View root, int id) {
        List<View> found = new ArrayList<>();
        collect(root, new ArrayList<>(), v -> {
            if (v.getId() == id)
                found.add(v);
        });
        return found.size();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static List<String> texts(View root) {
        List<String> all = new ArrayList<>();
        collect(root, all, null);
        return all;
    }

    private static List<View> buttons(View root, String label) {
        List<View> found = new ArrayList<>();
        collect(root, new ArrayList<>(), v -> {
            if (v instanceof TextView && v.getId() == R.id.order_btn1 && v.getVisibility() == View.VISIBLE
                    && label.equals(((TextView) v).getText().toString()))
                found.add(v);
        });
        return found;
    }

    private static void collect(View v, List<String> texts, java.util.function.Consumer<View> each) {
        if (v.getVisibility() != View.VISIBLE)
            return;
        if (each != null)
            each.accept(v);
        if (v instanceof TextView)
            texts.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                collect(((ViewGroup) v).getChildAt(i), texts, each);
    }
}
