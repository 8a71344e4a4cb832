package com.jalnolio.app;

import static com.jalnolio.app.AppStart.click;
import static com.jalnolio.app.AppStart.confirm;
import static com.jalnolio.app.AppStart.next;
import static com.jalnolio.app.AppStart.nextController;
import static com.jalnolio.app.AppStart.open;
import static com.jalnolio.app.AppStart.popup;
import static com.jalnolio.app.AppStart.pull;
import static com.jalnolio.app.AppStart.text;
import static com.jalnolio.app.AppStart.texts;
import static com.jalnolio.app.AppStart.toast;
import static com.jalnolio.app.AppStart.type;
import static com.jalnolio.app.StarChannelScreens.STAR_PHONE;
import static com.jalnolio.app.StarChannelScreens.pick;
import static com.jalnolio.app.StarChannelScreens.rowText;
import static com.jalnolio.app.StarChannelScreens.rowView;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.google.gson.JsonObject;
import com.jalnolio.app.utils.SPUtil;
import com.jalnolio.app.view.activity.zhibou.myuserinfo.ActivityYuEr;
import com.jalnolio.app.view.activity.zhibou.myuserinfo.mingxingtongdao.ActivityMingXingTongDaoHome;
import com.jalnolio.app.view.activity.zhibou.zhifu.PayAct;
import com.jalnolio.backend.Data;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * The star channel (anchor hub, star profile, room admins, blocked words, live data and gift
 * ranking, live-room application) and the wallet (balance, recharge, statements, bank cards,
 * withdrawals), from the screens down to the server stand-in and back.
 */
@RunWith(RobolectricTestRunner.class)
public class StarChannelJobsTest extends ServerTest {

    @Before
    public void signIn() throws Exception {
        AppStart.loginBoth(STAR_PHONE);
    }

    // ------------------------------------------------------------------ jobs

    @Test
    public void starChannelShowsTheStarAndItsNextLiveAndOpensItsTools() throws Exception {
        Activity hub = starChannel();
        assertEquals("林小雨", text(hub, R.id.account_uesr_name));
        assertEquals("1280", text(hub, R.id.tv1));
        JsonObject next = Data.find("users", "member_mobile", STAR_PHONE).getAsJsonObject("live");
        assertEquals(next.get("title").getAsString(), text(hub, R.id.zhibou_title));
        assertTrue(text(hub, R.id.ta_quanzi).startsWith("直播倒计时 "));

        click(hub, R.id.account_shezi);
        Activity settings = next(hub);
        assertEquals("直播设置", text(settings, R.id.title_name));
        click(hub, R.id.my_coupon);
        assertEquals("我的钱包", text(next(hub), R.id.title_name));
        click(hub, R.id.my_invite_view);
        assertEquals("星资料", text(next(hub), R.id.title_name));
    }

    @Test
    public void liveListOpensTheDataOfASessionAndItsGiftRanking() throws Exception {
        Activity hub = starChannel();
        click(hub, R.id.rl_mingxin_tongdao);
        Activity list = next(hub);
        RecyclerView lives = list.findViewById(R.id.rcyview);
        waitFor(() -> texts(lives, R.id.tv_title).contains("春季新品试穿"));
        assertEquals("播放量3.2万", rowText(lives, R.id.tv_title, "春季新品试穿", R.id.tv_boufang));

        rowView(lives, R.id.tv_title, "春季新品试穿", R.id.item_view).performClick();
        // turned, the screen is made again with its session's data
        Activity data = nextController(list).recreate().get();
        waitFor(() -> text(data, R.id.tv1).equals("1.8w"));
        assertEquals("2024-03-16 20:00:00 /  共计95分钟", text(data, R.id.time));
        assertEquals("12.5w", text(data, R.id.tv4));
        RecyclerView avatars = data.findViewById(R.id.recycler_touxiang);
        waitFor(() -> avatars.getAdapter().getItemCount() == 3);

        click(data, R.id.my_tixian);
        Activity ranking = next(data);
        RecyclerView givers = ranking.findViewById(R.id.rcyview);
        waitFor(() -> texts(givers, R.id.name1).size() == 3);
        assertEquals("[小助理, 场控阿明, 路人甲]", texts(givers, R.id.name1).toString());
        assertEquals("星币：880w", rowText(givers, R.id.name1, "小助理", R.id.nick_name));
    }

    @Test
    public void roomAdminIsFoundByPhoneAddedThenRemoved() throws Exception {
        Activity hub = starChannel();
        click(hub, R.id.account_shezi);
        Activity settings = next(hub);
        click(settings, R.id.guanliyuan_view);
        Activity admins = next(settings);
        RecyclerView list = admins.findViewById(R.id.rcyview);
        waitFor(() -> texts(list, R.id.tv_title).contains("场控阿明"));
        assertFalse(texts(list, R.id.tv_title).contains("找回密码用户"));

        click(admins, R.id.title_right_btn);
        Activity search = next(admins);
        // any member is found by phone, also one that has not used the live side yet
        type(search, R.id.search_edit, "13700137000");
        assertEquals("搜索", text(search, R.id.cancel_btn));
        click(search, R.id.cancel_btn);
        waitFor(() -> shadowOf(search).peekNextStartedActivityForResult() != null);
        Activity add = next(search);
        assertEquals("找回密码用户", text(add, R.id.tv1));
        assertEquals("ID:2", text(add, R.id.tv2));

        click(add, R.id.tv_xunwen);
        confirm();
        waitFor(add::isFinishing);
        assertEquals("添加成功", toast());

        // back on the list, a pull reloads it
        pull(list, true);
        waitFor(() -> texts(list, R.id.tv_title).contains("找回密码用户"));

        rowView(list, R.id.tv_title, "找回密码用户", R.id.tv_boufang).performClick();
        confirm();
        waitFor(() -> "已取消管理员".equals(toast()));
        waitFor(() -> !texts(list, R.id.tv_title).contains("找回密码用户"));
        assertTrue(texts(list, R.id.tv_title).contains("场控阿明"));
    }

    @Test
    public void blockedWordsAreAddedAndDeleted() throws Exception {
        Activity hub = starChannel();
        click(hub, R.id.account_shezi);
        Activity settings = next(hub);
        click(settings, R.id.pingbici_view);
        Activity words = next(settings);
        RecyclerView list = words.findViewById(R.id.rcyview);
        waitFor(() -> texts(list, R.id.sort_txt).contains("加微信"));
        AppStart.loadMore(list);
        assertEquals(1, Collections.frequency(texts(list, R.id.sort_txt), "加微信"));

        click(words, R.id.tv_add);
        assertEquals("请输入屏蔽词", toast());
        type(words, R.id.search_edit, "  刷礼物  ");
        click(words, R.id.tv_add);
        waitFor(() -> texts(list, R.id.sort_txt).contains("刷礼物"));
        assertEquals("添加成功", toast());
        click(words, R.id.tv_add);
        waitFor(() -> "该屏蔽词已存在".equals(toast()));

        rowView(list, R.id.sort_txt, "刷礼物", R.id.tv_delect).performClick();
        confirm();
        waitFor(() -> !texts(list, R.id.sort_txt).contains("刷礼物"));
        assertEquals("删除成功", toast());
    }

    @Test
    public void starProfileNameIntroSexAndBirthdayAreEdited() throws Exception {
        Activity hub = starChannel();
        click(hub, R.id.my_invite_view);
        ActivityController<? extends Activity> profileScreen = nextController(hub);
        Activity profile = profileScreen.get();
        waitFor(() -> text(profile, R.id.tv_id).equals("71"));

        click(profile, R.id.rl_name);
        Activity name = next(profile);
        type(name, R.id.edittext, "");
        click(name, R.id.finish_btn);
        waitFor(() -> "昵称不能为空".equals(toast()));
        type(name, R.id.edittext, "小星星");
        click(name, R.id.finish_btn);
        waitFor(name::isFinishing);
        assertEquals("修改成功", toast());

        click(profile, R.id.select_city);
        Activity intro = next(profile);
        type(intro, R.id.edittext, "每晚八点见");
        assertEquals("5/80", text(intro, R.id.title_num));
        click(intro, R.id.finish_btn);
        waitFor(intro::isFinishing);

        // back on the profile, which loads again
        profileScreen.pause().resume();
        waitFor(() -> text(profile, R.id.gerenqianming).equals("小星星"));
        assertEquals("每晚八点见", text(profile, R.id.jianjie));

        click(profile, R.id.select_xingbie);
        popup().findViewById(R.id.nv).performClick();
        waitFor(() -> text(profile, R.id.xingbie).equals("女"));

        // a new avatar from the gallery goes to the object store, then into the profile
        pickAvatar(profile, 77);
        waitFor(() -> Data.find("users", "member_mobile", STAR_PHONE).getAsJsonObject("star").get("avatar_img")
                .getAsString().startsWith("http://media.live-app.example/"));

        click(profile, R.id.rl_time);
        pick();
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        waitFor(() -> text(profile, R.id.tv_shengri).equals(today));
    }

    @Test
    public void balanceShowsCoinsAndSpendingAndARechargeAmountGoesToPayment() throws Exception {
        MainActivity main = myTab();
        click(main, R.id.ll1);
        Activity balance = next(main);
        assertTrue(balance instanceof ActivityYuEr);
        assertEquals("1280", text(balance, R.id.account_uesr_name1));
        assertEquals("累计支出30.00", text(balance, R.id.tv2));

        click(balance, R.id.my_coupon);
        Activity recharge = next(balance);
        RecyclerView amounts = recharge.findViewById(R.id.rcyview);
        waitFor(() -> texts(amounts, R.id.current_jifen).contains("30元"));
        assertEquals("立即充值6元", text(recharge, R.id.comist));
        rowView(amounts, R.id.current_jifen, "30元", R.id.item_view).performClick();
        assertEquals("立即充值30元", text(recharge, R.id.comist));

        type(recharge, R.id.login_et_password, "25");
        assertEquals("250", text(recharge, R.id.tv_jinbi));
        click(recharge, R.id.comist);
        Intent pay = shadowOf(recharge).getNextStartedActivity();
        assertEquals(PayAct.class.getName(), pay.getComponent().getClassName());
        assertEquals(250, pay.getIntExtra("num", 0));
        assertEquals("25", pay.getStringExtra("money"));
    }

    @Test
    public void aTypedRechargeAmountIsStillTheOneSentAfterComingBack() throws Exception {
        ActivityController<? extends Activity> rechargeScreen = rechargeScreen();
        Activity recharge = rechargeScreen.get();
        RecyclerView amounts = recharge.findViewById(R.id.rcyview);
        waitFor(() -> texts(amounts, R.id.current_jifen).contains("30元"));
        type(recharge, R.id.login_et_password, "25");

        // back from another screen, the amounts load again
        rechargeScreen.pause().resume();
        AppStart.settle();
        assertEquals("立即充值25元", text(recharge, R.id.comist));
        click(recharge, R.id.comist);
        Intent pay = shadowOf(recharge).getNextStartedActivity();
        assertEquals("25", pay.getStringExtra("money"));
        assertEquals(250, pay.getIntExtra("num", 0));
    }

    @Test
    public void aRechargeAmountTooLargeIsRefusedWithoutACrash() throws Exception {
        Activity recharge = rechargeScreen().get();
        AppStart.settle();
        type(recharge, R.id.login_et_password, "10000000000");
        assertEquals("", text(recharge, R.id.tv_jinbi));
        click(recharge, R.id.comist);
        assertEquals("请输入或选择充值金额", toast());
        assertEquals(null, shadowOf(recharge).getNextStartedActivity());
    }

    @Test
    public void anAvatarPickedBeforeTheUploadServiceIsReadyCanBePickedAgain() throws Exception {
        JsonObject star = Data.find("users", "member_mobile", STAR_PHONE).getAsJsonObject("star");
        String avatar = star.get("avatar_img").getAsString();
        try {
            star.addProperty("avatar_img", "https://img.shop.example/live/star/1.png");
            avatarIsPickedAgain();
        } finally {
            Data.find("users", "member_mobile", STAR_PHONE).getAsJsonObject("star").addProperty("avatar_img", avatar);
        }
    }

    private void avatarIsPickedAgain() throws Exception {
        Activity hub = starChannel();
        click(hub, R.id.my_invite_view);
        Activity[] opened = new Activity[1];
        // the screen opens while the server is out of reach, so its upload credentials fail
        offline(() -> {
            opened[0] = next(hub);
            AppStart.settle();
        });
        Activity profile = opened[0];

        pickAvatar(profile, 78);
        assertEquals("上传服务未就绪，请稍后重试", toast());
        AppStart.settle();
        pickAvatar(profile, 79);
        waitFor(() -> Data.find("users", "member_mobile", STAR_PHONE).getAsJsonObject("star").get("avatar_img")
                .getAsString().startsWith("http://media.live-app.example/"));
        // the profile, not loaded while offline, comes with the reload that follows the upload
        waitFor(() -> !text(profile, R.id.gerenqianming).isEmpty());
    }

    /** Takes a picture from the gallery as the profile's new avatar. */
    private static void pickAvatar(Activity profile, int media) {
        click(profile, R.id.my_headicon_view);
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.photo);
        ShadowActivity.IntentForResult gallery = shadowOf(profile).getNextStartedActivityForResult();
        assertEquals(188, gallery.requestCode);
        Uri photo = Uri.parse("content://media/external/images/media/" + media);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        shadowOf(profile.getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(png.toByteArray()));
        shadowOf(profile).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(photo));
    }

    // ------------------------------------------------------------------ the way in

    /** The "my" tab of the main screen (个人, stored as its tab to open), once it shows the signed-in user. */
    private static MainActivity myTab() throws Exception {
        SPUtil.putAndApply(RuntimeEnvironment.getApplication(), "home", 5);
        MainActivity main = open(MainActivity.class);
        assertEquals("个人", ((RadioButton) main.findViewById(((RadioGroup) main.findViewById(R.id.main_tabs))
                .getCheckedRadioButtonId())).getText().toString());
        waitFor(() -> text(main, R.id.account_uesr_name).equals("林小雨"));
        return main;
    }

    /** The recharge screen, opened from the balance (余额) of the "my" tab. */
    private static ActivityController<? extends Activity> rechargeScreen() throws Exception {
        MainActivity main = myTab();
        click(main, R.id.ll1);
        Activity balance = next(main);
        click(balance, R.id.my_coupon);
        return nextController(balance);
    }

    /** The star channel, opened from the "my" tab (shown to stars only). */
    private static Activity starChannel() throws Exception {
        MainActivity main = myTab();
        assertEquals(View.VISIBLE, main.findViewById(R.id.rl_mingxin_tongdao).getVisibility());
        click(main, R.id.rl_mingxin_tongdao);
        Activity hub = next(main);
        assertTrue(hub instanceof ActivityMingXingTongDaoHome);
        return hub;
    }
}
