package com.jalnolio.app.zhibou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.jalnolio.app.AppStart;
import com.jalnolio.app.MainActivity;
import com.jalnolio.app.R;
import com.jalnolio.app.view.activity.ShopActivity;
import com.jalnolio.app.view.fragment.FindFrg;
import com.jalnolio.app.view.activity.zhibou.dabang.DaBangShouHuActivity;
import com.jalnolio.app.view.activity.zhibou.quanzi.ActivityQuanziShouYe;
import com.jalnolio.app.view.activity.zhibou.zhuyemode.ActivityMingXingZhuYe;
import com.jalnolio.app.view.activity.zhibou.zhuyemode.ActivitySearchGuanJianZi;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Jobs 4, 5 and 6: the charts, the star search with its history, a star's page and following. */
@RunWith(RobolectricTestRunner.class)
public class LiveStarsJobsTest extends LiveTest {

    @Before
    public void signIn() throws Exception {
        Live.login();
    }

    @Test
    public void chartsRankStarsByWeekAndMonthAndLeadToGuarding() throws Exception {
        // the 发现 tab's banner, on its first page (app_type 1), opens the charts (ShopActivity hosts ShopFrag)
        MainActivity main = AppStart.main(0);
        View find = AppStart.tab(main, "发现", FindFrg.class).getView();
        waitFor(() -> {
            Live.layout(find);
            View pages = find.findViewById(R.id.home_flybanner);
            return pages != null && ((ViewGroup) ((ViewGroup) pages).getChildAt(0)).getChildCount() > 0;
        });
        ViewPager banner = (ViewPager) ((ViewGroup) find.findViewById(R.id.home_flybanner)).getChildAt(0);
        for (int i = 0; i < banner.getChildCount(); i++)
            if (banner.getChildAt(i).getLeft() == banner.getScrollX())
                banner.getChildAt(i).performClick();
        ShopActivity charts = (ShopActivity) AppStart.next(main);
        View list = charts.findViewById(R.id.rcyview_head);
        View page = charts.getWindow().getDecorView();
        waitFor(() -> "华语榜".equals(AppStart.text(page, R.id.title_name)) && !AppStart.text(page, R.id.time_select).isEmpty());
        assertEquals("第24周 ", AppStart.text(page, R.id.time_select));

        // the chart of one category: 华语榜, picked from the category list
        AppStart.click(charts, R.id.iv_gengduo);
        View categories = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        Live.layout(categories);
        assertEquals(List.of("华语榜", "新人榜"), Live.texts(categories, R.id.item_view, R.id.name));
        Live.rows(categories, R.id.item_view).get(0).performClick();
        waitFor(() -> Live.texts(list, R.id.item_view, R.id.tv_title).equals(List.of("林小雨", "陈可欣", "周子轩")));
        assertEquals("天使币1834", Live.texts(list, R.id.item_view, R.id.tv_title1).get(0));

        AppStart.click(charts, R.id.ll_yuebang);
        waitFor(() -> Live.texts(list, R.id.item_view, R.id.tv_title1).contains("天使币1934"));
        assertEquals("6月 ", AppStart.text(page, R.id.time_select));

        Live.rows(list, R.id.tv_boufang).get(0).performClick();
        Activity guard = AppStart.next(charts);
        assertTrue(guard instanceof DaBangShouHuActivity);
        assertEquals(1, guard.getIntent().getIntExtra("star_id", 0));
        waitFor(() -> AppStart.text(guard.getWindow().getDecorView(), R.id.tv_gif1).startsWith("荧光棒"));
        AppStart.click(guard, R.id.tv_dabang_shouhu);
        assertEquals("请选择礼物", AppStart.toast());
    }

    @Test
    public void aCategoryPickedAfterLoadingMoreShowsOnlyItsStars() throws Exception {
        ShopActivity charts = AppStart.open(ShopActivity.class);
        View list = charts.findViewById(R.id.rcyview_head);
        View page = charts.getWindow().getDecorView();
        waitFor(() -> "华语榜".equals(AppStart.text(page, R.id.title_name)) && !AppStart.text(page, R.id.time_select).isEmpty());
        waitFor(() -> Live.texts(list, R.id.item_view, R.id.tv_title).contains("林小雨"));
        waitForReplies(); // a first page still on its way would be taken for the next one
        View chart = list;
        do chart = (View) chart.getParent(); while (!(chart instanceof RecyclerView));
        AppStart.loadMore((RecyclerView) chart);

        AppStart.click(charts, R.id.iv_gengduo);
        View categories = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        Live.layout(categories);
        Live.rows(categories, R.id.item_view).get(1).performClick();
        waitFor(() -> !Live.texts(list, R.id.item_view, R.id.tv_title).contains("林小雨"));
        assertEquals(List.of("王一航", "林小鹿"), Live.texts(list, R.id.item_view, R.id.tv_title));
    }

    @Test
    public void searchFindsStarsKeepsTheSearchAndClearsHistory() throws Exception {
        MainActivity main = AppStart.main(0);
        AppStart.click(main, R.id.search_ll);
        ActivitySearchGuanJianZi search = (ActivitySearchGuanJianZi) AppStart.next(main);
        RecyclerView history = search.findViewById(R.id.rcyview_lishi);
        RecyclerView hot = search.findViewById(R.id.rcyview_hot);
        waitFor(() -> Live.count(history) > 0 && Live.count(hot) > 0);
        int searches = Live.count(history);

        ((EditText) search.findViewById(R.id.search_edit)).setText("可欣");
        assertEquals("搜索", AppStart.text(search.getWindow().getDecorView(), R.id.cancel_btn));
        AppStart.click(search, R.id.cancel_btn);
        RecyclerView found = search.findViewById(R.id.rcyview_liebiao);
        waitFor(() -> Live.count(found) == 1);
        assertEquals(List.of("陈可欣"), Live.texts(found, R.id.item_view, R.id.name));

        // the search is kept on the server: a new search page lists it first
        ActivitySearchGuanJianZi again = Robolectric.buildActivity(ActivitySearchGuanJianZi.class).setup().get();
        RecyclerView kept = again.findViewById(R.id.rcyview_lishi);
        waitFor(() -> Live.count(kept) == searches + 1);
        assertEquals("可欣", Live.texts(kept, R.id.item_view, R.id.name).get(0));

        AppStart.click(again, R.id.btn_clear);
        waitFor(() -> "已清空".equals(AppStart.toast()));
        assertEquals(0, Live.count(kept));
    }

    @Test
    public void aStarsPageShowsItsShowsAndFollowingToggles() throws Exception {
        ActivitySearchGuanJianZi search = Robolectric.buildActivity(ActivitySearchGuanJianZi.class).setup().get();
        ((EditText) search.findViewById(R.id.search_edit)).setText("周子轩");
        AppStart.click(search, R.id.cancel_btn);
        RecyclerView found = search.findViewById(R.id.rcyview_liebiao);
        waitFor(() -> Live.count(found) == 1);
        Live.layout(found);
        Live.rows(found, R.id.item_view).get(0).performClick();
        // turned, the screen is made again with the star's page
        Activity star = AppStart.nextController(search).recreate().get();
        assertTrue(star instanceof ActivityMingXingZhuYe);
        View page = star.getWindow().getDecorView();
        waitFor(() -> "周子轩".equals(AppStart.text(page, R.id.name)));
        assertEquals("18w", AppStart.text(page, R.id.title_name1));
        assertEquals(List.of("周子轩民谣专场"), Live.texts(page.findViewById(R.id.rcyview), R.id.home_list_item_view, R.id.product_name));
        assertEquals("关注", AppStart.text(page, R.id.tv_guanzhu));

        AppStart.click(page, R.id.tv_guanzhu);
        waitFor(() -> "已关注".equals(AppStart.text(page, R.id.tv_guanzhu)));

        AppStart.click(page, R.id.tv_guanzhu);
        assertEquals("确认取消对周子轩的关注吗？", Live.dialogHint());
        Live.confirmDialog();
        waitFor(() -> "关注".equals(AppStart.text(page, R.id.tv_guanzhu)));

        // following on the star's circle shows on the star's page when the circle closes
        AppStart.click(page, R.id.ta_quanzi);
        ActivityController<ActivityQuanziShouYe> circle =
                Robolectric.buildActivity(ActivityQuanziShouYe.class, shadowOf(star).getNextStartedActivity()).setup();
        View circlePage = circle.get().getWindow().getDecorView();
        waitFor(() -> "周子轩".equals(AppStart.text(circlePage.findViewById(R.id.rl_top), R.id.title_name)));
        assertEquals("关注", AppStart.text(circlePage, R.id.tv_guanzhu));
        AppStart.click(circlePage, R.id.tv_guanzhu);
        Live.confirmDialog();
        waitFor(() -> "已关注".equals(AppStart.text(circlePage, R.id.tv_guanzhu)));
        circle.pause().stop().destroy();
        assertEquals("已关注", AppStart.text(page, R.id.tv_guanzhu));
    }

    @Test
    public void aStarsPageThatCouldNotLoadIgnoresItsCircleAndFollowButtons() throws Exception {
        offline(() -> {
            Activity star = AppStart.open(ActivityMingXingZhuYe.class, new Intent().putExtra("store_id", 3));
            waitFor(() -> "网络异常".equals(AppStart.toast()));
            AppStart.click(star, R.id.ta_quanzi);
            AppStart.click(star, R.id.tv_guanzhu);
            assertNull(shadowOf(star).getNextStartedActivity());
        });
    }
}
