package com.jalnolio.app.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import com.jalnolio.app.AppStart;
import com.jalnolio.app.MainActivity;
import com.jalnolio.app.R;
import com.jalnolio.app.ServerTest;
import com.jalnolio.app.mine.activity.SettingActivity;
import com.jalnolio.app.service.MyApplication;
import com.jalnolio.app.utils.library.PullToRefreshListView;
import com.jalnolio.app.view.activity.ChuZhiAct;
import com.jalnolio.app.view.activity.MyKeFuCenterAct;
import com.jalnolio.app.view.activity.MyMsgeAct;
import com.jalnolio.app.view.activity.XitongGonggaoAct;
import com.jalnolio.app.view.activity.YiJianAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Settings, notices, customer service and feedback reached from the mine tab and the message centre. */
@RunWith(RobolectricTestRunner.class)
public class ServiceJobsTest extends ServerTest {

    @Test
    public void settingsLogOutAndOpenTheMainScreen() throws Exception {
        MainActivity main = MineSteps.mineTab();
        MineSteps.clickText(main, "设置");
        SettingActivity settings = AppStart.next(main, SettingActivity.class);
        AppStart.click(settings, R.id.exit_btn);
        // The toast and the cleared isLand flag are checked without waiting.
        assertEquals("退出成功", AppStart.toast());
        assertFalse(MyApplication.getInstance().isLand);
        // Logging out is expected to start the main screen from the settings.
        AppStart.next(settings, MainActivity.class);
    }

    @Test
    public void officialMessagesOpenFromTheMessageCentre() throws Exception {
        XitongGonggaoAct notices = officialMessages();
        assertEquals("官方消息", AppStart.text(notices, R.id.title_name));
        waitFor(() -> MineSteps.shows(notices, "新用户专享礼包已发放到您的账户。"));
    }

    /** The official messages (系统公告), opened from the message centre of a signed-in user. */
    private static XitongGonggaoAct officialMessages() throws Exception {
        AppStart.login("13800138000");
        // The message centre is built directly instead of being reached through the 商城 tab.
        MyMsgeAct centre = Robolectric.buildActivity(MyMsgeAct.class).setup().get();
        MineSteps.clickText(centre, "系统公告");
        return AppStart.next(centre, XitongGonggaoAct.class);
    }

    @Test
    public void aRefreshThatFailsCanBePulledAgain() throws Exception {
        XitongGonggaoAct notices = officialMessages();
        waitFor(() -> MineSteps.shows(notices, "新用户专享礼包已发放到您的账户。"));
        PullToRefreshListView list = notices.findViewById(R.id.pl_listview);

        offline(() -> {
            AppStart.pull(list, true);
            waitFor(() -> "网络请求失败".equals(AppStart.toast()));
        });
        // The failed refresh is expected to leave the earlier rows off the screen.
        assertFalse(MineSteps.shows(notices, "新用户专享礼包已发放到您的账户。"));
        // Once back online, a second pull on the same list has to load the rows again.
        AppStart.pull(list, true);
        waitFor(() -> MineSteps.shows(notices, "新用户专享礼包已发放到您的账户。"));
    }

    @Test
    public void customerServiceShowsTheContactsOfTheServer() throws Exception {
        AppStart.login("13800138000");
        MyKeFuCenterAct service = Robolectric.buildActivity(MyKeFuCenterAct.class).setup().get();
        waitFor(() -> "400-800-8888".equals(AppStart.text(service, R.id.kefu_phone)));
        assertEquals("service@shop.example", AppStart.text(service, R.id.email));
    }

    @Test
    public void storedValueServiceCentreShowsTheContactsOfTheServer() throws Exception {
        ChuZhiAct centre = AppStart.open(ChuZhiAct.class);
        waitFor(() -> "工作时间：09:00-21:00".equals(AppStart.text(centre, R.id.kefu_txt)));
        assertEquals("储值、提现遇到问题，请联系在线客服", AppStart.text(centre, R.id.kefu_intro_txt));
        // Layout is forced so the rows of the contacts list get views before shows searches for
        // them.
        AppStart.layout(centre.getWindow().getDecorView());
        assertTrue(MineSteps.shows(centre, "shop_kefu01"));
    }

    @Test
    public void feedbackNeedsTextAndThenCloses() throws Exception {
        MainActivity main = MineSteps.mineTab();
        MineSteps.clickText(main, "意见反馈");
        YiJianAct feedback = AppStart.next(main, YiJianAct.class);
        // An empty opinion is rejected with a toast, and the screen stays open.
        AppStart.click(feedback, R.id.yijian_tv_go);
        assertEquals("请填写您的意见", AppStart.toast());
        AppStart.type(feedback, R.id.yijian_et_yijian, "希望增加夜间模式");
        AppStart.click(feedback, R.id.yijian_tv_go);
        assertEquals("反馈成功", AppStart.toast());
        // A successful send finishes the screen, which is checked without waiting.
        assertTrue(feedback.isFinishing());
    }
}
