package com.jalnolio.app.life;

import static com.jalnolio.app.AppStart.click;
import static com.jalnolio.app.AppStart.next;
import static com.jalnolio.app.AppStart.open;
import static com.jalnolio.app.AppStart.text;
import static com.jalnolio.app.life.LifeServicesTest.*;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import com.jalnolio.app.AppStart;
import com.jalnolio.app.MainActivity;
import com.jalnolio.app.R;
import com.jalnolio.app.ServerTest;
import com.jalnolio.app.view.activity.InviteFriendAct;
import com.jalnolio.app.view.activity.MessageActivity;
import com.jalnolio.app.view.activity.MyOilCardListAct;
import com.jalnolio.app.view.activity.MyTrafficVQueryOrdeListrAct;
import com.jalnolio.app.view.activity.NearbyGasStationAct;
import com.jalnolio.app.view.activity.OilCardStraightAct;
import com.jalnolio.app.view.activity.RechargeOrderListActivity;
import com.jalnolio.app.view.activity.VideoVipBuyAct;
import com.jalnolio.app.view.activity.VideoVipRechargeAct;
import com.jalnolio.app.view.activity.ViolationsInquiryActivity;
import com.jalnolio.app.view.activity.WebViewMarkAct;
import com.jalnolio.app.view.fragment.FindFrg;
import com.jalnolio.app.view.fragment.FuliFrag;
import com.jalnolio.app.view.fragment.MyFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

/**
 * Job 1, the service hubs: FindFrg, FuliFrag and MyFragment are the main screen's tabs 发现, 福利
 * and 服务, reached by logging in on the login screen and tapping the tab; and the web pages'
 * links (WebViewMarkFrag) that open this part's screens.
 */
@RunWith(RobolectricTestRunner.class)
public class HubJobsTest extends ServerTest {

    @Before
    public void logIn() throws Exception {
        // Every test starts logged in with this number. The profile tab shows it masked as
        // 138****8000.
        AppStart.login("13800138000");
    }

    @Test
    public void findPageShowsNewsAndOpensGasStationsViolationsAndMessages() throws Exception {
        MainActivity main = AppStart.main();
        View find = AppStart.tab(main, "发现", FindFrg.class).getView();
        RecyclerView news = find.findViewById(R.id.rcyview);
        // Five news items, with the price-adjustment headline first.
        waitFor(() -> rows(news, R.id.news_title).size() == 5);
        assertEquals("12月成品油价格调整窗口开启", text(rows(news, R.id.news_title).get(0), R.id.news_title));

        // These two screens are checked only by the intent they start; neither screen is built.
        click(find, R.id.near_petrol_station);
        assertEquals(NearbyGasStationAct.class.getName(), opened(main).getComponent().getClassName());
        click(find, R.id.weizhangchaxun);
        assertEquals(ViolationsInquiryActivity.class.getName(), opened(main).getComponent().getClassName());
        // Messages is actually opened, because its list is checked.
        click(find, R.id.all_message_view);
        MessageActivity messages = next(main, MessageActivity.class);
        RecyclerView list = messages.findViewById(R.id.recycler_view);
        waitFor(() -> rows(list, R.id.news_title).size() == 2);
        assertEquals("油卡充值到账通知", text(rows(list, R.id.news_title).get(0), R.id.news_title));
    }

    @Test
    public void welfarePageShowsActivitiesAndVideoTilesAndItsStripOpensAService() throws Exception {
        MainActivity main = AppStart.main();
        View welfare = AppStart.tab(main, "福利", FuliFrag.class).getView();
        RecyclerView page = welfare.findViewById(R.id.rcyview);
        waitFor(() -> rows(page, R.id.state_txt).size() == 3);
        RecyclerView tiles = welfare.findViewById(R.id.home_guide_recy);
        View tile = row(tiles, R.id.title, "腾讯视频VIP");
        // The tile starts the buy screen with the tile's id, 2, as an extra.
        tile.performClick();
        Intent buy = opened(main);
        assertEquals(VideoVipBuyAct.class.getName(), buy.getComponent().getClassName());
        assertEquals(2, buy.getIntExtra("id", 0));

        // the welfare strip: its third entry is the direct top-up (type 2, app_type 5)
        RecyclerView strip = welfare.findViewById(R.id.fuli_recycler);
        // The strip is matched by position: get(2) is its third entry, so reordering the strip
        // changes the target.
        rows(strip, R.id.fuli_item_img).get(2).findViewById(R.id.fuli_item_img).performClick();
        assertEquals(OilCardStraightAct.class.getName(), opened(main).getComponent().getClassName());
    }

    @Test
    public void profileTabShowsTheMemberAndOpensCardsAndOrders() throws Exception {
        MainActivity main = AppStart.main();
        View profile = AppStart.tab(main, "服务", MyFragment.class).getView();
        // The profile loads from the server. Wait for the masked name before reading the other
        // fields.
        waitFor(() -> text(profile, R.id.account_uesr_name).equals("138****8000"));
        assertEquals("2680分", text(profile, R.id.current_integral_txt));
        assertEquals("1000113200001234567", text(profile, R.id.card_num));

        click(profile, R.id.my_oil_card_view);
        assertEquals(MyOilCardListAct.class.getName(), opened(main).getComponent().getClassName());
        click(profile, R.id.recharge_order_view);
        assertEquals(RechargeOrderListActivity.class.getName(), opened(main).getComponent().getClassName());
        click(profile, R.id.violation_order);
        assertEquals(MyTrafficVQueryOrdeListrAct.class.getName(), opened(main).getComponent().getClassName());
    }

    @Test
    public void profileTabInviteRowOpensInviteFriends() throws Exception {
        MainActivity main = AppStart.main();
        View profile = AppStart.tab(main, "服务", MyFragment.class).getView();
        click(profile, R.id.my_invite_view);
        Intent invite = opened(main);
        // A missing start is mapped to null, so it fails as a mismatch rather than a
        // NullPointerException.
        assertEquals(InviteFriendAct.class.getName(), invite == null ? null : invite.getComponent().getClassName());
    }

    @Test
    public void webPageLinksOpenTheTopUpAndVideoScreens() throws Exception {
        WebViewMarkAct web = open(WebViewMarkAct.class, new Intent()
                .putExtra("url", "https://api.live-app.example/index/html5?id=1").putExtra("title", "福利"));
        WebView page = findWebView(web.getWindow().getDecorView());
        // The web client is called directly. The link endings html.1 and html.5 lead to the top-up
        // and the video screens.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "https://api.live-app.example/index/html.1");
        assertEquals(OilCardStraightAct.class.getName(), opened(web).getComponent().getClassName());
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "https://api.live-app.example/index/html.5");
        assertEquals(VideoVipRechargeAct.class.getName(), opened(web).getComponent().getClassName());
    }

    @Test
    public void aDetailLinkWithoutAGoodsNumberOpensInThePage() throws Exception {
        WebViewMarkAct web = open(WebViewMarkAct.class, new Intent()
                .putExtra("url", "https://api.live-app.example/index/html5?id=1").putExtra("title", "福利"));
        WebView page = findWebView(web.getWindow().getDecorView());
        String link = "https://api.live-app.example/index/detail?id=1";
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, link);
        // A detail link without a goods number loads in the same WebView and starts no activity.
        assertEquals(link, shadowOf(page).getLastLoadedUrl());
        assertEquals(null, shadowOf(web).getNextStartedActivity());
    }

    /**
     * Depth-first search of the view tree; returns the first WebView found, or null if there is
     * none.
     */
    private static WebView findWebView(View root) {
        if (root instanceof WebView)
            return (WebView) root;
        if (root instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                WebView found = findWebView(((android.view.ViewGroup) root).getChildAt(i));
                if (found != null)
                    return found;
            }
        return null;
    }
}
