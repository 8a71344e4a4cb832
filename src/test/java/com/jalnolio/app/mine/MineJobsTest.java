package com.jalnolio.app.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jalnolio.app.AppStart;
import com.jalnolio.app.MainActivity;
import com.jalnolio.app.R;
import com.jalnolio.app.ServerTest;
import com.jalnolio.app.bean.UserInfoNew;
import com.jalnolio.app.mine.activity.BindUserActivity;
import com.jalnolio.app.mine.activity.IdentificationActivity;
import com.jalnolio.app.mine.activity.LookHistoryActivity;
import com.jalnolio.app.mine.activity.MyCollectionActivity;
import com.jalnolio.app.mine.activity.MyOrderAct;
import com.jalnolio.app.mine.activity.SetMaterialActivity;
import com.jalnolio.app.service.SharedInfo;
import com.jalnolio.app.shoppingmall.activity.MsgActivity;
import com.jalnolio.app.utils.SPUtil;
import com.jalnolio.app.view.activity.zhibou.firstentry.LoginVerificationAct;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Comparator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The mine tab's own jobs: dashboard, profile, identity, favourites, history, messages. */
@RunWith(RobolectricTestRunner.class)
public class MineJobsTest extends ServerTest {

    @Test
    public void dashboardShowsTheMembersNameAndCounters() throws Exception {
        MainActivity main = MineSteps.mineTab();
        assertEquals(MineSteps.row("users", "member_id", "1").get("member_nickname").getAsString(),
                AppStart.text(main, R.id.account_uesr_name));
        assertEquals("ID:1", AppStart.text(main, R.id.content));
        long goods = MineSteps.rows("favorites").stream().filter(r -> "goods".equals(r.get("fav_type").getAsString())).count();
        assertEquals(String.valueOf(goods), AppStart.text(main, R.id.tv_number1));
        long toPay = MineSteps.rows("orders").stream().filter(r -> r.get("order_state").getAsInt() == 10).count();
        assertEquals(String.valueOf(toPay), AppStart.text(main, R.id.daifukuan_num));
    }

    /** Leaving the main screen while it shows the 我的 tab closes it (the tab's views are let go once). */
    @Test
    public void mainScreenOnTheMineTabCloses() throws Exception {
        AppStart.login("13800138000");
        SPUtil.putAndApply(RuntimeEnvironment.getApplication(), "home", 3);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> !"未登录".equals(AppStart.text(main.get(), R.id.account_uesr_name)));
        main.pause().stop().destroy();
        assertTrue(main.get().isDestroyed());
    }

    @Test
    public void profileNicknameIsSavedAndShownOnTheMineTab() throws Exception {
        MainActivity main = MineSteps.mineTab();
        AppStart.click(main, R.id.head_icon_view);
        SetMaterialActivity profile = AppStart.next(main, SetMaterialActivity.class);
        AppStart.settle();
        assertEquals("13800138000", AppStart.text(profile, R.id.phone_number));

        // a WeChat profile that gives no gender goes on to binding (the sign-in SDK's answer, handed to its listener)
        java.lang.reflect.Field auth = SetMaterialActivity.class.getDeclaredField("authListener");
        auth.setAccessible(true);
        ((UMAuthListener) auth.get(profile)).onComplete(SHARE_MEDIA.WEIXIN, 2, new java.util.HashMap<>());
        assertEquals(BindUserActivity.class.getName(), shadowOf(profile).peekNextStartedActivity().getComponent().getClassName());

        // an empty nickname is not sent: the app's own toast (MineToast) asks for it
        AppStart.type(profile, R.id.username, "");
        MineSteps.clickText(profile, "保存");
        assertEquals("请输入姓名", AppStart.text(ShadowToast.getLatestToast().getView(), R.id.toast_tv));
        assertTrue(!profile.isFinishing());

        AppStart.type(profile, R.id.username, "小张");
        MineSteps.clickText(profile, "保存");
        waitFor(profile::isFinishing);
        assertEquals("保存成功", AppStart.toast());
        assertEquals("小张", MineSteps.row("users", "member_id", "1").get("member_nickname").getAsString());
    }

    @Test
    public void identityCheckUploadsThreePhotosAndGoesUnderReview() throws Exception {
        MainActivity main = MineSteps.mineTab();
        AppStart.click(main, R.id.head_icon_view);
        SetMaterialActivity profile = AppStart.next(main, SetMaterialActivity.class);
        AppStart.settle();
        assertEquals("未认证", AppStart.text(profile, R.id.identi_txt));
        MineSteps.clickText(profile, "实名认证");
        IdentificationActivity identity = AppStart.next(profile, IdentificationActivity.class);

        AppStart.type(identity, R.id.user_name_edit, "张三");
        AppStart.type(identity, R.id.idcard_edit, "110101199001011234");
        for (int slot : new int[]{R.id.idcard_front, R.id.idcard_back, R.id.idcard_hand}) {
            AppStart.click(identity, slot);
            MineSteps.clickInDialog(R.id.photo);
            MineSteps.pickImage(identity);
            AppStart.settle();
        }
        AppStart.click(identity, R.id.confirm);
        waitFor(identity::isFinishing);
        assertEquals("提交申请成功", AppStart.toast());
        assertEquals("1", MineSteps.row("users", "member_id", "1").get("member_auth_state").getAsString());
    }

    @Test
    @Config(qualifiers = "w360dp-h3000dp") // every row is laid out, also of goods other tests collect (newest first)
    public void favouriteGoodsAreListedAndOneIsRemoved() throws Exception {
        MainActivity main = MineSteps.mineTab();
        AppStart.click(main, R.id.shangpinsc);
        MyCollectionActivity favourites = AppStart.next(main, MyCollectionActivity.class);
        waitFor(() -> MineSteps.shows(favourites, "修身直筒男士牛仔裤"));
        assertTrue(MineSteps.shows(favourites, "星辰降噪蓝牙耳机"));

        MineSteps.clickText(favourites, "编辑");
        View row = MineSteps.withText(favourites.getWindow().getDecorView(), "修身直筒男士牛仔裤").get(0);
        while (row.getId() != R.id.item_view)
            row = (View) row.getParent();
        row.findViewById(R.id.check_item).performClick();
        MineSteps.clickText(favourites, "取消收藏");
        waitFor(() -> "取消收藏成功".equals(AppStart.toast()));
        assertTrue(MineSteps.rows("favorites").stream().noneMatch(
                r -> "goods".equals(r.get("fav_type").getAsString()) && "2".equals(r.get("fav_id").getAsString())));
    }

    @Test
    @Config(qualifiers = "w360dp-h3000dp")
    public void removedFavouriteLeavesTheList() throws Exception {
        MainActivity main = MineSteps.mineTab();
        AppStart.click(main, R.id.shangpinsc);
        MyCollectionActivity favourites = AppStart.next(main, MyCollectionActivity.class);
        waitFor(() -> MineSteps.shows(favourites, "赣南脐橙5斤装"));

        MineSteps.clickText(favourites, "编辑");
        View row = MineSteps.withText(favourites.getWindow().getDecorView(), "赣南脐橙5斤装").get(0);
        while (row.getId() != R.id.item_view)
            row = (View) row.getParent();
        row.findViewById(R.id.check_item).performClick();
        MineSteps.clickText(favourites, "取消收藏");
        waitFor(() -> !MineSteps.shows(favourites, "赣南脐橙5斤装"));
    }

    @Test
    public void followedStoresAreListed() throws Exception {
        MainActivity main = MineSteps.mineTab();
        AppStart.click(main, R.id.dianpushoucang);
        MyCollectionActivity stores = AppStart.next(main, MyCollectionActivity.class);
        assertEquals("我的关注", AppStart.text(stores, R.id.title_name));
        waitFor(() -> MineSteps.shows(stores, "星辰数码专营店"));
        assertTrue(MineSteps.shows(stores, "味道工坊零食铺"));
    }

    @Test
    public void browsingHistoryIsListedAndCleared() throws Exception {
        MainActivity main = MineSteps.mineTab();
        AppStart.click(main, R.id.zuji_view);
        LookHistoryActivity history = AppStart.next(main, LookHistoryActivity.class);
        // the latest visit comes first (other tests' visits of product pages are newer than the seeds)
        JsonObject latest = MineSteps.rows("browse").stream()
                .max(Comparator.comparingLong(r -> r.get("browsetime").getAsLong())).get();
        String name = MineSteps.row("goods", "goods_id", latest.get("goods_id").getAsString()).get("goods_name").getAsString();
        waitFor(() -> MineSteps.shows(history, name));

        AppStart.click(history, R.id.finish_btn);
        waitFor(() -> "清空成功".equals(AppStart.toast()));
        assertTrue(MineSteps.rows("browse").isEmpty());
        waitFor(() -> !MineSteps.shows(history, name));
    }

    @Test
    public void messagesAreListedNewestFirst() throws Exception {
        MainActivity main = MineSteps.mineTab();
        AppStart.click(main, R.id.home_msg_btn);
        MsgActivity messages = AppStart.next(main, MsgActivity.class);
        waitFor(() -> MineSteps.shows(messages, "您的订单20250101000003已发货，请注意查收。"));
        assertTrue(MineSteps.shows(messages, "商城年中大促即将开始，全场满199减30。"));
    }

    /**
     * 待付款 with the mall login only: the records' reply asks for the live login, which the app
     * opens; once logged in there, the records show.
     */
    @Test
    public void orderRecordsAskForTheLiveLoginFirst() throws Exception {
        MainActivity main = MineSteps.mineTab();
        AppStart.click(main, R.id.wait_pay_view);
        ActivityController<? extends Activity> records = AppStart.nextController(main);
        assertEquals("守护星明细", AppStart.text(records.get(), R.id.title_name));
        waitFor(() -> shadowOf(records.get()).peekNextStartedActivity() != null);
        assertEquals(LoginVerificationAct.class.getName(),
                shadowOf(records.get()).getNextStartedActivity().getComponent().getClassName());

        AppStart.liveLogin("13800138000");
        records.pause().resume();
        waitFor(() -> MineSteps.shows(records.get(), "守护主播消耗"));
    }

    /**
     * 查看全部订单 opens MyOrderAct, which lists the live account's guard-star records (what the
     * screen really loads, whatever order state its callers name).
     */
    @Test
    public void guardStarRecordsAreListedByTab() throws Exception {
        MainActivity main = MineSteps.mineTab();
        // the live account: SMS login, then its user as the 个人 tab stores it after loading it
        Activity live = Robolectric.buildActivity(LoginVerificationAct.class).setup().get();
        AppStart.type(live, R.id.login_et_phone, "13800138000");
        AppStart.click(live, R.id.login_code);
        waitFor(() -> "验证码已发送".equals(AppStart.toast()));
        AppStart.type(live, R.id.login_et_code, "138000");
        AppStart.click(live, R.id.login_btn);
        waitFor(live::isFinishing);
        SharedInfo.getInstance().setUserInfoBean(new Gson().fromJson(
                "{\"content\":{\"user\":{\"id\":1,\"star_coin_num\":\"15\"}}}", UserInfoNew.class));

        AppStart.click(main, R.id.look_over_all_order);
        MyOrderAct records = AppStart.next(main, MyOrderAct.class);
        assertEquals("守护星明细", AppStart.text(records, R.id.title_name));
        assertEquals("15", AppStart.text(records, R.id.tv_jine));
        waitFor(() -> MineSteps.shows(records, "守护主播消耗"));
        assertTrue(MineSteps.shows(records, "观看直播获得"));

        MineSteps.clickText(records, "使用");
        waitFor(() -> !MineSteps.shows(records, "观看直播获得"));
        assertTrue(MineSteps.shows(records, "-10"));
    }
}
