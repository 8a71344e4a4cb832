package com.jalnolio.app;

import static com.jalnolio.app.AppStart.login;
import static com.jalnolio.app.AppStart.next;
import static com.jalnolio.app.AppStart.text;
import static com.jalnolio.app.StoreScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;

import com.jalnolio.app.store.MyStroeActivity;
import com.jalnolio.app.store.activity.MyVisitingCardActivity;
import com.jalnolio.app.store.activity.StoreDetailActivity;
import com.jalnolio.app.store.fragment.StoreAllProFragment;
import com.jalnolio.app.store.fragment.StoreHomeFragment;
import com.jalnolio.app.store.fragment.StoreSearchFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Storefront: the store's home, goods and search, following it, its details and card.
 * MyStroeActivity is opened the way its callers open it (product detail, cart, orders: an intent
 * with "store_id").
 */
@RunWith(RobolectricTestRunner.class)
public class StorefrontJobsTest extends ServerTest {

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
        // the tab first lists all the store's goods; the search is typed once they are shown
        waitFor(() -> texts(search).contains("碎花雪纺连衣裙"));
        EditText edit = search.findViewById(R.id.search_edit);
        edit.setText("男士");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> texts(search).contains("修身直筒男士牛仔裤") && !texts(search).contains("碎花雪纺连衣裙"));
        assertTrue(texts(search).contains("纯棉休闲男士衬衫"));
    }

    /** Job 2: follow a store from its home, then unfollow it, with the mall login alone. */
    @Test
    public void followAndUnfollowStore() throws Exception {
        login("13800138000");
        MyStroeActivity store = openStore("4");
        View home = fragment(store, StoreHomeFragment.class).getView();
        waitFor(() -> text(home, R.id.edit_btn).equals("关注") && text(home, R.id.huitoulv_num).equals("120关注"));

        home.findViewById(R.id.edit_btn).performClick();
        waitFor(() -> text(home, R.id.edit_btn).equals("已关注"));
        assertEquals("121关注", text(home, R.id.huitoulv_num));

        home.findViewById(R.id.edit_btn).performClick();
        waitFor(() -> text(home, R.id.edit_btn).equals("关注"));
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
        assertEquals("120关注", text(home, R.id.huitoulv_num));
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

    private static MyStroeActivity openStore(String id) {
        Intent intent = new Intent().putExtra("store_id", id);
        return Robolectric.buildActivity(MyStroeActivity.class, intent).setup().get();
    }
}
