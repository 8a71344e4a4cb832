package com.jalnolio.app;

import static com.jalnolio.app.AppStart.find;
import static com.jalnolio.app.AppStart.popup;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.androidkun.xtablayout.XTabLayout;
import com.google.gson.JsonObject;
import com.jalnolio.app.mine.activity.BaoKuanActivity;
import com.jalnolio.app.mine.activity.BiMaiHaoWuActivity;
import com.jalnolio.app.mine.activity.BrandJoinDetailActivity;
import com.jalnolio.app.shoppingmall.activity.ActivityXianShiMiaoSha;
import com.jalnolio.app.shoppingmall.activity.CommentListActivity;
import com.jalnolio.app.shoppingmall.activity.FirstCateActivity;
import com.jalnolio.app.shoppingmall.activity.HomeBrandActivity;
import com.jalnolio.app.shoppingmall.activity.HomeKanJiaActivity;
import com.jalnolio.app.shoppingmall.activity.HomePinTuanActivity;
import com.jalnolio.app.shoppingmall.activity.HomeStoreListActivity;
import com.jalnolio.app.shoppingmall.activity.HomeTeMaiActivity;
import com.jalnolio.app.shoppingmall.activity.ProductDetailAct;
import com.jalnolio.app.shoppingmall.activity.SearchResultListActivity;
import com.jalnolio.app.shoppingmall.activity.ShopProductListActivity;
import com.jalnolio.app.shoppingmall.activity.StoreCateActivity;
import com.jalnolio.app.shoppingmall.activity.StoreStreetActivity;
import com.jalnolio.app.shoppingmall.activity.TuiJianNewListActivity;
import com.jalnolio.app.utils.SPUtil;
import com.jalnolio.app.view.activity.SearchAct;
import com.jalnolio.app.view.activity.ShopSelectAct;
import com.jalnolio.backend.Data;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The mall's home tab and browsing: one test per job, against the server stand-in. The home
 * tab is reached as the app opens it (MainActivity with "home"=1); the list screens that nothing in
 * the app opens are started directly. The lists are read from their laid-out rows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h3000dp") // a tall screen lays out every row of the lists
public class MallBrowsingJobsTest extends ServerTest {

    @Before
    public void newProcess() throws Exception {
        // Each test starts from a fresh app process so one test's state does not reach the next.
        AppStart.restart();
        // ButterKnife takes one click per main-loop turn (a static flag it sets again by a post);
        // a test that ends right after a click leaves the flag down for the next test.
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    @Test
    public void homeTabShowsItsHeaderAndAShortcutOpensItsList() throws Exception {
        // "home"=1 opens the 商城 tab as the app does.
        SPUtil.putAndApply(RuntimeEnvironment.getApplication(), "home", 1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The first fragment is taken as the home tab's page; the header views are looked up under
        // its view.
        View home = main.getSupportFragmentManager().getFragments().get(0).getView();
        // Lets the page's posted layout work run before its texts are read.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> shown = texts(home);
        assertTrue(shown.containsAll(list("品牌加盟", "行业招聘", "转租业务", "本地服务", "福利专区", "品牌推荐", "岗位推荐")));
        // the page's reply puts the stand-in's two welfare tiles in place of the three the page starts with
        RecyclerView fuli = home.findViewById(R.id.fuli_recycler);
        waitFor(() -> fuli.getAdapter().getItemCount() == 2);
        assertEquals(8, tabCount(home.findViewById(R.id.xtablayout)));

        // the city label opens the picker; a hot city becomes the label
        AppStart.click(home, R.id.location_txt);
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment picker = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("CityPicker");
        ListView cities = find(picker.getView(), ListView.class);
        cities.performItemClick(null, 4, 4); // 当前定位, 点击定位, 热门城市, 北京, 上海
        assertEquals("上海", ((TextView) home.findViewById(R.id.location_txt)).getText().toString());

        AppStart.click(home, R.id.paipailianme);
        Activity list = AppStart.next(main);
        assertTrue(list instanceof HomeStoreListActivity);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("品牌加盟", ((TextView) list.findViewById(R.id.title_name)).getText().toString());
        assertEquals(5, count(texts(list.findViewById(R.id.rcyview)), "拾忆餐厅"));
    }

    /** The 商城 tab's goods feed loads with the page and again on a swipe refresh; a goods opens its page. */
    @Test
    public void homeFeedListsGoodsAndReloadsOnASwipe() throws Exception {
        SPUtil.putAndApply(RuntimeEnvironment.getApplication(), "home", 1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View home = main.getSupportFragmentManager().getFragments().get(0).getView();
        View feed = home.findViewById(R.id.rcyview);
        // More than two names, so the subList(0, 3) below cannot throw.
        waitFor(() -> names(feed).size() > 2);
        assertEquals(list("纯棉休闲男士衬衫", "修身直筒男士牛仔裤", "碎花雪纺连衣裙"), names(feed).subList(0, 3));
        assertTrue(texts(feed).containsAll(list("￥99.00", "已售356件")));

        // one more sold on the server (taken back after) shows after a swipe down
        JsonObject shirt = Data.find("goods", "goods_id", "1");
        // The goods table is shared by every test, so the change is undone in the finally block.
        shirt.addProperty("goods_salenum", 357);
        try {
            SwipeRefreshLayout swipe = home.findViewById(R.id.swipeLayout);
            AppStart.pull(swipe, true);
            assertTrue(swipe.isRefreshing());
            // the swipe reports itself when its spinner's animation ends, which Robolectric does not tell the spinner
            Method animationEnd = View.class.getDeclaredMethod("onAnimationEnd");
            animationEnd.setAccessible(true);
            animationEnd.invoke(swipe.getChildAt(1)); // the spinner, over the list
            waitFor(() -> texts(feed).contains("已售357件"));
        } finally {
            shirt.addProperty("goods_salenum", 356);
        }

        clickText(feed, "修身直筒男士牛仔裤");
        // Only the intent is checked; the product screen is not built.
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(ProductDetailAct.class.getName(), detail.getComponent().getClassName());
        assertEquals("2", detail.getStringExtra("id"));
    }

    @Test
    public void searchFromHomeShowsHotWordsKeepsHistoryAndListsMatchingGoods() throws Exception {
        SPUtil.putAndApply(RuntimeEnvironment.getApplication(), "home", 1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppStart.click(main.getSupportFragmentManager().getFragments().get(0).getView(), R.id.search_edit);
        SearchAct search = (SearchAct) AppStart.next(main);
        TagFlowLayout hot = search.findViewById(R.id.search_hot_flow);
        waitFor(() -> hot.getChildCount() == 6);
        assertTrue(texts(hot).contains("坚果"));

        ((EditText) search.findViewById(R.id.search_edit)).setText("坚果");
        // With text in the box the cancel button turns into the search button.
        assertEquals("搜索", ((TextView) search.findViewById(R.id.cancel_btn)).getText().toString());
        AppStart.click(search, R.id.cancel_btn);
        Activity results = AppStart.next(search);
        assertTrue(results instanceof SearchResultListActivity);
        waitFor(() -> names(results.findViewById(R.id.recycler_view)).equals(list("每日坚果礼盒")));

        // the term is in the history of the next search screen
        SearchAct again = Robolectric.buildActivity(SearchAct.class).setup().get();
        // The history outlives the screen, so a new SearchAct shows the term typed before.
        assertEquals(list("坚果"), texts(again.findViewById(R.id.search_flow)));
    }

    @Test
    public void searchHistoryKeepsSixteenTermsNewestFirstAndClearEmptiesIt() throws Exception {
        SearchAct search = Robolectric.buildActivity(SearchAct.class).setup().get();
        EditText box = search.findViewById(R.id.search_edit);
        // 词2 comes twice: the history must stay at three distinct terms.
        for (String term : new String[]{"词1", "词2", "词3", "词2"}) {
            box.setText(term);
            box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        }
        // a repeated term keeps its place
        assertEquals(list("词3", "词2", "词1"), texts(search.findViewById(R.id.search_flow)));
        // 14 more terms make 17 distinct ones, one more than the 16 the history keeps.
        for (int i = 4; i <= 17; i++) {
            box.setText("词" + i);
            box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        }
        List<String> history = texts(search.findViewById(R.id.search_flow));
        assertEquals(16, history.size());
        assertEquals("词16", history.get(0));
        assertFalse(history.contains("词17"));

        AppStart.click(search, R.id.btn_clear);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, ((TagFlowLayout) search.findViewById(R.id.search_flow)).getChildCount());
        SearchAct again = Robolectric.buildActivity(SearchAct.class).setup().get();
        // Clearing empties the stored history as well, not only the shown one.
        assertEquals(0, ((TagFlowLayout) again.findViewById(R.id.search_flow)).getChildCount());
    }

    @Test
    public void categoryTabsAndSubCategoriesListTheirGoods() throws Exception {
        FirstCateActivity cate = Robolectric.buildActivity(FirstCateActivity.class).setup().get();
        View goods = cate.findViewById(R.id.recycler_view);
        waitFor(() -> texts(goods).contains("纯棉休闲男士衬衫"));
        XTabLayout tabs = cate.findViewById(R.id.xtablayout);
        assertEquals(3, tabCount(tabs));
        assertTrue(texts(goods).containsAll(list("男装", "女装", "鞋靴")));

        tabs.getTabAt(1).select(); // 数码家电, by price
        // Lowest price first.
        waitFor(() -> names(goods).equals(list("暖居静音电风扇", "暖居家用电饭煲", "星辰降噪蓝牙耳机", "星辰X10智能手机")));

        // a sub-category tile searches its goods
        clickText(goods, "家电");
        Activity results = AppStart.next(cate);
        assertTrue(results instanceof SearchResultListActivity);
        waitFor(() -> names(results.findViewById(R.id.recycler_view)).equals(list("暖居家用电饭煲", "暖居静音电风扇")));
    }

    @Test
    public void categoryTabChosenBeforeTheFirstGoodsArriveShowsItsSubCategories() throws Exception {
        FirstCateActivity cate = Robolectric.buildActivity(FirstCateActivity.class).setup().get();
        XTabLayout tabs = cate.findViewById(R.id.xtablayout);
        waitFor(() -> tabCount(tabs) == 3);
        // The tab is chosen before the first tab's reply lands; that late reply must not replace
        // the second tab's sub-categories.
        tabs.getTabAt(1).select(); // 数码家电, while the first tab's goods are still on the way
        waitFor(() -> texts(cate.findViewById(R.id.recycler_view)).contains("家电"));
    }

    @Test
    public void selectedGoodsFilterByCategoryAndSortByPrice() throws Exception {
        ShopSelectAct select = Robolectric.buildActivity(ShopSelectAct.class).setup().get();
        View goods = select.findViewById(R.id.recycler_view);
        waitFor(() -> texts(goods).contains("纯棉休闲男士衬衫"));
        // Without this wait the category popup could open before its list has arrived.
        waitForReplies(); // the categories come in a reply of their own

        AppStart.click(select, R.id.rb_shop_select);
        ListView classes = find(popup(), ListView.class);
        classes.performItemClick(null, 2, 2); // 服饰鞋包, 数码家电, 食品生鲜
        waitFor(() -> !texts(goods).contains("纯棉休闲男士衬衫"));
        assertEquals("食品生鲜", ((TextView) select.findViewById(R.id.product_select_name)).getText().toString());
        assertEquals(list("每日坚果礼盒", "香辣牛肉干", "赣南脐橙5斤装", "新疆阿克苏苹果"), names(goods));

        AppStart.click(select, R.id.rb_sort);
        find(popup(), ListView.class).performItemClick(null, 2, 2); // 价格由低到高
        // Cheapest first; the nut box is the dearest of the four.
        waitFor(() -> names(goods).equals(list("香辣牛肉干", "赣南脐橙5斤装", "新疆阿克苏苹果", "每日坚果礼盒")));
        assertEquals("价格由低到高", ((TextView) select.findViewById(R.id.sort_txt)).getText().toString());
    }

    @Test
    public void specialOffersListOnlyFlashSaleGoods() throws Exception {
        HomeTeMaiActivity temai = Robolectric.buildActivity(HomeTeMaiActivity.class).setup().get();
        View list = temai.findViewById(R.id.recycler_view);
        waitFor(() -> names(list).equals(list("赣南脐橙5斤装", "每日坚果礼盒", "纯棉休闲男士衬衫", "碎花雪纺连衣裙",
                "暖居家用电饭煲", "星辰X10智能手机")));
        assertEquals("天天特卖", ((TextView) temai.findViewById(R.id.title_name)).getText().toString());
    }

    @Test
    public void flashSaleSlotShowsThatHoursGoods() throws Exception {
        ActivityXianShiMiaoSha sale = Robolectric.buildActivity(ActivityXianShiMiaoSha.class).setup().get();
        View list = sale.findViewById(R.id.rcyview);
        waitFor(() -> ((TextView) sale.findViewById(R.id.tv5)).getText().toString().startsWith("本场还剩"));
        RecyclerView slots = sale.findViewById(R.id.pintuan_recycler);
        assertEquals(12, slots.getAdapter().getItemCount());

        // Brings the first slots into the laid-out rows, so clickText can find 02:00.
        slots.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        clickText(slots, "02:00");
        waitFor(() -> names(list).equals(list("纯棉休闲男士衬衫", "修身直筒男士牛仔裤")));
        // The label right after a slot time is that slot's state.
        assertEquals("抢购中", texts(slots).get(texts(slots).indexOf("02:00") + 1));
        assertEquals(2, count(texts(list), "马上抢"));
    }

    @Test
    public void groupBuysLoadThreeAtATime() throws Exception {
        HomePinTuanActivity pintuan = Robolectric.buildActivity(HomePinTuanActivity.class).setup().get();
        SuperRecyclerView list = pintuan.findViewById(R.id.recycler_view);
        waitFor(() -> count(texts(list), "去拼团") == 3);

        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE); // at rest with the end in view: load more
        // The second page brings the last two group buys: 3 + 2 = 5.
        waitFor(() -> count(texts(list), "去拼团") == 5);
        assertTrue(texts(list).contains("暖居家用电饭煲 3人团"));
    }

    @Test
    public void groupBuysLoadAgainThePageThatFailed() throws Exception {
        HomePinTuanActivity pintuan = Robolectric.buildActivity(HomePinTuanActivity.class).setup().get();
        SuperRecyclerView list = pintuan.findViewById(R.id.recycler_view);
        waitFor(() -> count(texts(list), "去拼团") == 3);

        // a load-more with the server out of reach fails; the next one brings that page
        offline(() -> {
            // The failed load-more must not move the page number on, or the retry below would skip
            // that page.
            list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
            waitFor(() -> "网络异常".equals(AppStart.toast()));
        });
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        waitFor(() -> count(texts(list), "去拼团") == 5);
    }

    @Test
    public void bargainGoodsOpenTheirProductPage() throws Exception {
        HomeKanJiaActivity kanjia = Robolectric.buildActivity(HomeKanJiaActivity.class).setup().get();
        View list = kanjia.findViewById(R.id.recycler_view);
        waitFor(() -> texts(list).contains("砍价免费拿 星辰降噪蓝牙耳机"));
        assertTrue(texts(list).contains("原价:￥399.00"));

        clickText(list, "砍价免费拿 星辰降噪蓝牙耳机");
        Intent detail = shadowOf(kanjia).getNextStartedActivity();
        assertEquals(ProductDetailAct.class.getName(), detail.getComponent().getClassName());
        assertEquals("6", detail.getStringExtra("id"));
        assertEquals("1", detail.getStringExtra("bargain_id"));
    }

    @Test
    public void brandHallGroupsBrandsByClassAndBrandDetailOpensReviews() throws Exception {
        HomeBrandActivity brands = Robolectric.buildActivity(HomeBrandActivity.class).setup().get();
        View list = brands.findViewById(R.id.recycler_view);
        waitFor(() -> texts(list).containsAll(list("服饰", "数码", "食品")));
        RecyclerView recommended = list.findViewById(R.id.head_recycler);
        // The recommended row holds 3 brands.
        assertEquals(3, recommended.getAdapter().getItemCount() - 2); // less its refresh and load-more rows

        BrandJoinDetailActivity detail = Robolectric.buildActivity(BrandJoinDetailActivity.class).setup().get();
        assertEquals(list("餐饮类", "夜宵"), texts(detail.findViewById(R.id.label_tag)));
        AppStart.click(detail, R.id.comment_view);
        assertEquals(CommentListActivity.class.getName(),
                shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void hotAndRecommendedListsShowTheirGoods() throws Exception {
        BaoKuanActivity baokuan = Robolectric.buildActivity(BaoKuanActivity.class).setup().get();
        View hot = baokuan.findViewById(R.id.rcyview);
        // each of the six best sellers once, best first
        waitFor(() -> names(hot).equals(list("每日坚果礼盒", "香辣牛肉干", "赣南脐橙5斤装", "星辰降噪蓝牙耳机",
                "新疆阿克苏苹果", "碎花雪纺连衣裙")));

        BiMaiHaoWuActivity bimai = Robolectric.buildActivity(BiMaiHaoWuActivity.class).setup().get();
        View goods = bimai.findViewById(R.id.rcyview);
        XTabLayout labels = bimai.findViewById(R.id.xtablayout);
        waitFor(() -> tabCount(labels) == 3 && texts(goods).contains("纯棉休闲男士衬衫"));
        labels.getTabAt(1).select(); // 数码精选
        waitFor(() -> names(goods).equals(list("星辰X10智能手机", "星辰降噪蓝牙耳机")));

        TuiJianNewListActivity recent = Robolectric.buildActivity(TuiJianNewListActivity.class).setup().get();
        waitFor(() -> names(recent.findViewById(R.id.rcyview)).indexOf("新疆阿克苏苹果") == 0); // newest first

        ShopProductListActivity products = Robolectric.buildActivity(ShopProductListActivity.class).setup().get();
        waitFor(() -> names(products.findViewById(R.id.rcyview)).indexOf("星辰X10智能手机") == 0); // most viewed first
        assertEquals("商品列表", ((TextView) products.findViewById(R.id.title_name)).getText().toString());
    }

    @Test
    public void hotListKeepsEachBestSellerOnceAtItsEnd() throws Exception {
        BaoKuanActivity baokuan = Robolectric.buildActivity(BaoKuanActivity.class).setup().get();
        SuperRecyclerView hot = baokuan.findViewById(R.id.rcyview);
        // All six best sellers, before any load-more.
        waitFor(() -> names(hot).size() == 6);

        hot.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE); // at rest with the end in view
        // Lets the load-more reply and its layout finish before the count is read.
        AppStart.settle();
        // A load-more past the end must add no repeats: the count stays 6.
        assertEquals(6, hot.getAdapter().getItemCount() - 2); // less its refresh and load-more rows
    }

    @Test
    public void storeCategoryOpensTheStoreStreetOfThatCategory() throws Exception {
        StoreCateActivity cate = Robolectric.buildActivity(StoreCateActivity.class).setup().get();
        TagFlowLayout tags = cate.findViewById(R.id.store_lable);
        waitFor(() -> tags.getChildCount() == 3);
        clickText(tags, "美食特产");
        Activity street = AppStart.next(cate);
        assertTrue(street instanceof StoreStreetActivity);
        View stores = street.findViewById(R.id.recycler_view);
        waitFor(() -> texts(stores).containsAll(list("味道工坊零食铺", "果园鲜生水果店")));
        assertFalse(texts(stores).contains("雅致服饰旗舰店"));

        // sales, low to high
        AppStart.click(street, R.id.sales_view);
        clickText(popup(), "由低到高");
        // The >= 0 test keeps a missing fruit shop, whose index is -1, from passing as first.
        waitFor(() -> texts(stores).indexOf("果园鲜生水果店") >= 0
                && texts(stores).indexOf("果园鲜生水果店") < texts(stores).indexOf("味道工坊零食铺"));
    }

    // ---- helpers

    /** The texts of the shown TextViews under root, in layout order. */
    static List<String> texts(View root) {
        // Idles the main looper first, so posted updates are on screen before reading.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // Views laid out with no height are left out, but ones not yet laid out are kept.
        if (view.getVisibility() != View.VISIBLE || (view.isLaidOut() && view.getHeight() == 0))
            return;
        // Empty text views are skipped, so blank labels do not fill the lists.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                collect(((ViewGroup) view).getChildAt(i), out);
    }

    /** The goods names shown in a list (the texts that name a goods of the stand-in). */
    static List<String> names(View list) {
        List<String> out = new ArrayList<>();
        for (String text : texts(list))
            if (GOODS.contains(text))
                out.add(text);
        return out;
    }

    private static final List<String> GOODS = list("纯棉休闲男士衬衫", "修身直筒男士牛仔裤", "碎花雪纺连衣裙",
            "轻便透气跑步鞋", "星辰X10智能手机", "星辰降噪蓝牙耳机", "暖居家用电饭煲", "暖居静音电风扇", "每日坚果礼盒",
            "香辣牛肉干", "赣南脐橙5斤装", "新疆阿克苏苹果");

    /** Clicks the shown view that has this text, or its nearest clickable parent. */
    static void clickText(View root, String text) {
        shadowOf(Looper.getMainLooper()).idle();
        View view = withText(root, text);
        if (view == null)
            throw new AssertionError("no view with text " + text);
        // Walks up to the first parent with a click listener; if none has one, the root is
        // clicked.
        while (!view.hasOnClickListeners() && view.getParent() instanceof View)
            view = (View) view.getParent();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View withText(View view, String text) {
        // Unlike collect, this does not skip views of zero height.
        if (view.getVisibility() != View.VISIBLE)
            return null;
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()))
            return view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null)
                    return found;
            }
        return null;
    }

    /** The tabs of an XTabLayout: the views of its strip. */
    private static int tabCount(View tabs) {
        // The first child of an XTabLayout is its strip, one view per tab.
        return ((ViewGroup) ((ViewGroup) tabs).getChildAt(0)).getChildCount();
    }

    private static int count(List<String> texts, String text) {
        int n = 0;
        for (String t : texts)
            if (t.equals(text))
                n++;
        return n;
    }

    /**
     * A plain ArrayList, so equals compares it with the lists texts and names return.
     */
    private static List<String> list(String... items) {
        List<String> out = new ArrayList<>();
        for (String item : items)
            out.add(item);
        return out;
    }
}
