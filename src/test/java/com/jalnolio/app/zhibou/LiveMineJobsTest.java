package com.jalnolio.app.zhibou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.jalnolio.app.AppStart;
import com.jalnolio.app.MainActivity;
import com.jalnolio.app.R;
import com.jalnolio.app.service.SharedInfo;
import com.jalnolio.app.view.activity.zhibou.firstentry.LoginVerificationAct;
import com.jalnolio.app.view.activity.zhibou.model.AcitivtyBouFangLiShi;
import com.jalnolio.app.view.activity.zhibou.model.AcitivtyMyGuanZhu;
import com.jalnolio.app.view.activity.zhibou.model.AcitivtyMyTieZi;
import com.jalnolio.app.view.activity.zhibou.model.ActivityMyYuYue;
import com.jalnolio.app.view.activity.zhibou.model.message.AcitivtyXiTongXiaoXi;
import com.jalnolio.app.view.activity.zhibou.model.message.ActivityMyMessage;
import com.jalnolio.app.view.activity.zhibou.myuserinfo.ActivityYongHuFanKui;
import com.jalnolio.app.view.activity.zhibou.myuserinfo.MyUserInfoChangeAct;
import com.jalnolio.app.view.activity.zhibou.myuserinfo.MyUserInfoSetActivity;
import com.jalnolio.app.view.activity.zhibou.zhibou.TCAudienceActivity;
import com.jalnolio.app.view.activity.zhibou.zhuyemode.ActivityYongHuZhuYe;
import com.jalnolio.backend.Data;
import com.jalnolio.backend.areas.LiveArea;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Jobs 7 to 15: the 个人 tab and the screens it opens. */
@RunWith(RobolectricTestRunner.class)
public class LiveMineJobsTest extends LiveTest {

    /** The 个人 tab of the signed-in test user, with its profile in. */
    private static MainActivity mine() throws Exception {
        Live.login();
        MainActivity main = AppStart.main(5);
        waitFor(() -> nickname().equals(AppStart.text(main.getWindow().getDecorView(), R.id.account_uesr_name)));
        return main;
    }

    /** The test user's row on the server; its live columns are filled in by the first live call. */
    private static com.google.gson.JsonObject user() {
        return LiveArea.profile("1");
    }

    private static String nickname() {
        return user().get("nickname").getAsString();
    }

    private static Activity open(Activity from, int id) {
        AppStart.click(from, id);
        return AppStart.next(from);
    }

    private static int rows(String table, String field) {
        int n = 0;
        for (com.google.gson.JsonElement row : Data.table(table))
            if (row.getAsJsonObject().get(field).getAsString().equals("1"))
                n++;
        return n;
    }

    @Test
    public void myTabShowsTheProfileAndSignedOutAsksForALogin() throws Exception {
        MainActivity main = mine();
        View tab = main.getWindow().getDecorView();
        assertEquals("ID:100001", AppStart.text(tab, R.id.account_uesr_name1));
        assertEquals(user().get("star_coin_num").getAsString(), AppStart.text(tab, R.id.tv1));
        assertEquals(String.valueOf(rows("live_posts", "user_id")), AppStart.text(tab, R.id.tv2));
        assertEquals(String.valueOf(rows("live_follows", "member_id")), AppStart.text(tab, R.id.tv3));

        SharedInfo.getInstance().setLoginInfo(null);
        MainActivity signedOut = AppStart.main(5);
        assertEquals("您尚未登录,是否去登录", Live.dialogHint());
        assertEquals("请去登陆", AppStart.text(signedOut.getWindow().getDecorView(), R.id.account_uesr_name));
        Live.confirmDialog();
        assertEquals(LoginVerificationAct.class.getName(), shadowOf(signedOut).getNextStartedActivity().getComponent().getClassName());
    }

    /** 设置 → 账户安全 → 绑定微信 starts the WeChat sign-in, which fails here: no WeChat app. */
    @Test
    public void bindingWeChatStartsItsSignIn() throws Exception {
        MainActivity main = mine();
        Activity safety = open(open(main, R.id.account_shezi), R.id.account_safe_switch);
        assertEquals("绑定", AppStart.text(safety, R.id.tv_weixing_bing));
        AppStart.click(safety, R.id.ll_weixing_bing);
        assertEquals("微信登录失败：没有安装微信客户端", AppStart.toast());
    }

    @Test
    public void myHomePageShowsGuardedStarsFollowsAndHonours() throws Exception {
        MainActivity main = mine();
        AppStart.click(main, R.id.my_zhuye);
        // turned, the screen is made again with the user's page
        Activity home = AppStart.nextController(main).recreate().get();
        assertTrue(home instanceof ActivityYongHuZhuYe);
        View page = home.getWindow().getDecorView();
        waitFor(() -> "共3位".equals(AppStart.text(page, R.id.tv_genduo_num)) && nickname().equals(AppStart.text(page, R.id.name)));
        assertEquals(user().get("province_name").getAsString() + " I " + user().get("city_name").getAsString(), AppStart.text(page, R.id.city));
        RecyclerView honours = page.findViewById(R.id.recycler2);
        waitFor(() -> Live.count(honours) == 3);
        assertEquals("守护榜第2名", Live.texts(honours, R.id.tv_honor, R.id.tv_honor).get(0));
    }

    @Test
    public void myAppointmentsListShowsToComeAndPastAndOpenARoom() throws Exception {
        ActivityMyYuYue booked = (ActivityMyYuYue) open(mine(), R.id.rl_my_yuyue);
        View toCome = booked.findViewById(R.id.recycler_view);
        waitFor(() -> Live.texts(toCome, R.id.item_view, R.id.tv_title).contains("周子轩民谣专场"));

        AppStart.click(booked, R.id.tv_lishizhibou);
        View past = booked.findViewById(R.id.recycler_view1);
        waitFor(() -> Live.texts(past, R.id.item_view, R.id.tv_title).contains("林小雨生日会"));
        Live.rows(past, R.id.item_view).get(0).performClick();
        Activity room = AppStart.next(booked);
        assertTrue(room instanceof TCAudienceActivity);
        assertEquals("5", room.getIntent().getStringExtra("pusher_id"));
    }

    @Test
    public void unfollowingAStarTakesItOffMyFollows() throws Exception {
        AcitivtyMyGuanZhu follows = (AcitivtyMyGuanZhu) open(mine(), R.id.ll3);
        View list = follows.findViewById(R.id.rcyview);
        int before = rows("live_follows", "member_id");
        waitFor(() -> Live.texts(list, R.id.item_view, R.id.ta_quanzi).size() == before);
        String name = Live.texts(list, R.id.item_view, R.id.ta_quanzi).get(0);
        Live.rows(list, R.id.ta_quanzi1).get(0).performClick();
        assertEquals("确认取消对" + name + "的关注吗？", Live.dialogHint());
        Live.confirmDialog();
        waitFor(() -> !Live.texts(list, R.id.item_view, R.id.ta_quanzi).contains(name));
        assertEquals(before - 1, rows("live_follows", "member_id"));
    }

    @Test
    public void myPostsCanBeLikedAndDeleted() throws Exception {
        AcitivtyMyTieZi posts = (AcitivtyMyTieZi) open(mine(), R.id.ll2);
        View list = posts.findViewById(R.id.rcyview);
        int before = rows("live_posts", "user_id");
        waitFor(() -> Live.texts(list, R.id.item_view, R.id.dianzan_sum).size() == before);
        int likes = Integer.parseInt(Live.texts(list, R.id.item_view, R.id.dianzan_sum).get(0));
        Live.rows(list, R.id.dianzan_ll).get(0).performClick();
        waitFor(() -> Live.texts(list, R.id.item_view, R.id.dianzan_sum).get(0).equals(String.valueOf(likes + 1)));

        Live.rows(list, R.id.sandian).get(0).performClick();
        waitFor(() -> Live.texts(list, R.id.item_view, R.id.dianzan_sum).size() == before - 1);
    }

    @Test
    public void watchHistoryCanBeEditedAndCleared() throws Exception {
        AcitivtyBouFangLiShi history = (AcitivtyBouFangLiShi) open(mine(), R.id.my_coupon);
        View list = history.findViewById(R.id.rcyview);
        waitFor(() -> Live.texts(list, R.id.item_view, R.id.tv_title).contains("林小雨生日会"));
        AppStart.click(history, R.id.finish_btn);
        AppStart.click(history, R.id.select_all_view);
        assertEquals("删除 (" + rows("live_watch_history", "member_id") + ")", AppStart.text(history.getWindow().getDecorView(), R.id.tv_clearing));
        AppStart.click(history, R.id.tv_clearing);
        waitFor(() -> history.findViewById(R.id.ll_no_data).getVisibility() == View.VISIBLE);
        assertEquals(0, rows("live_watch_history", "member_id"));
    }

    @Test
    public void readingSystemMessagesClearsTheirUnreadCount() throws Exception {
        ActivityMyMessage messages = (ActivityMyMessage) open(mine(), R.id.my_invite_view);
        View page = messages.getWindow().getDecorView();
        waitFor(() -> AppStart.text(page, R.id.tv_data1).length() > 0);
        assertEquals("1", AppStart.text(page, R.id.num1));
        assertEquals("点赞我的", AppStart.text(page, R.id.tv_title5));

        Activity system = open(messages, R.id.my_tixian_view);
        assertTrue(system instanceof AcitivtyXiTongXiaoXi);
        View list = system.findViewById(R.id.rcyview);
        waitFor(() -> Live.texts(list, R.id.tv_title, R.id.tv_title).contains("活动通知"));

        ActivityMyMessage again = Robolectric.buildActivity(ActivityMyMessage.class).setup().get();
        waitFor(() -> AppStart.text(again.getWindow().getDecorView(), R.id.tv_data1).length() > 0);
        assertEquals(View.GONE, again.findViewById(R.id.num1).getVisibility());
    }

    @Test
    public void theNicknameAndSexCanBeChanged() throws Exception {
        MyUserInfoSetActivity profile = (MyUserInfoSetActivity) open(mine(), R.id.head_icon_view);
        View page = profile.getWindow().getDecorView();
        waitFor(() -> AppStart.text(page, R.id.nincheng).length() > 0);

        MyUserInfoChangeAct nickname = (MyUserInfoChangeAct) open(profile, R.id.rl_xiugai_nick);
        EditText edit = nickname.findViewById(R.id.edittext);
        assertEquals(AppStart.text(page, R.id.nincheng), edit.getText().toString());
        edit.setText("  ");
        AppStart.click(nickname, R.id.finish_btn);
        waitFor(() -> "昵称不能为空".equals(AppStart.toast()));
        edit.setText("新昵称");
        AppStart.click(nickname, R.id.finish_btn);
        waitFor(nickname::isFinishing);
        assertEquals("修改成功", AppStart.toast());

        AppStart.click(profile, R.id.select_xingbie);
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        pop.getContentView().findViewById(R.id.nv).performClick();
        waitFor(() -> "女".equals(AppStart.text(page, R.id.xingbie)) && "新昵称".equals(AppStart.text(page, R.id.nincheng)));
    }

    @Test
    public void feedbackIsSentWithItsKind() throws Exception {
        ActivityYongHuFanKui feedback = (ActivityYongHuFanKui) open(mine(), R.id.about_us_view);
        RecyclerView kinds = feedback.findViewById(R.id.img_recycler1);
        waitFor(() -> Live.count(kinds) == 4);
        AppStart.click(feedback, R.id.puhlish_btn);
        assertEquals("请输入这一刻的想法", AppStart.toast());

        ((EditText) feedback.findViewById(R.id.select_classify_txt)).setText("直播间偶尔卡顿");
        int before = Data.table("live_feedback").size();
        AppStart.click(feedback, R.id.puhlish_btn);
        waitFor(feedback::isFinishing);
        assertEquals("提交成功，感谢您的反馈", AppStart.toast());
        assertEquals(before + 1, Data.table("live_feedback").size());
        assertEquals("直播间偶尔卡顿", Data.table("live_feedback").get(before).getAsJsonObject().get("describe").getAsString());
    }
}
