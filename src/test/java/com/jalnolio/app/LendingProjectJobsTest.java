package com.jalnolio.app;

import static com.jalnolio.app.AppStart.click;
import static com.jalnolio.app.AppStart.confirm;
import static com.jalnolio.app.AppStart.next;
import static com.jalnolio.app.AppStart.nextController;
import static com.jalnolio.app.AppStart.open;
import static com.jalnolio.app.AppStart.row;
import static com.jalnolio.app.AppStart.text;
import static com.jalnolio.app.AppStart.texts;
import static com.jalnolio.app.AppStart.toast;
import static com.jalnolio.app.AppStart.type;
import static com.jalnolio.app.LendingScreens.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.jalnolio.app.utils.library.PullToRefreshListView;
import com.jalnolio.app.view.activity.AssetDetailsAct;
import com.jalnolio.app.view.activity.BorrowerInfoAct;
import com.jalnolio.app.view.activity.CalculateEarningsAct;
import com.jalnolio.app.view.activity.DepositsHistoryAct;
import com.jalnolio.app.view.activity.InvestmentAct;
import com.jalnolio.app.view.activity.Login2Act;
import com.jalnolio.app.view.activity.ProdeuctListAct;
import com.jalnolio.app.view.activity.PurchaseAct;
import com.jalnolio.app.view.fragment.HomeFrag;
import com.jalnolio.app.view.fragment.MyFrag2;
import com.jalnolio.app.view.fragment.MyProductContent;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Lending: the project list and a project's detail, investing (through the custody page, once
 * the 出借账户 tab has the member's custody state from the server), the investment records, entered
 * from the main screen's lending tabs (出借首页: a project's row opens its detail, whose 项目 row
 * opens the list; 出借账户: 我的投资).
 */
@RunWith(RobolectricTestRunner.class)
public class LendingProjectJobsTest extends ServerTest {

    @Test
    public void projectListOpensTheDetailAndItsRecords() throws Exception {
        MainActivity main = LendingScreens.main("13812120126");
        ListView home = AppStart.tab(main, "出借首页", HomeFrag.class).getView().findViewById(R.id.home_list);
        waitFor(() -> texts(home, R.id.home_item_type).contains("车贷周转-CD2024061"));
        tapRow(home, R.id.home_item_type, "车贷周转-CD2024061");
        Activity project = next(main);
        click(project, R.id.service_intro_view);
        Activity projects = next(project);
        assertTrue(projects instanceof ProdeuctListAct);
        ListView open = LendingScreens.list(projects, 0);
        waitFor(() -> texts(open, R.id.bid_one_title).equals(Arrays.asList("车贷周转-CD2024061", "新手专享-XS2024060")));
        open.performItemClick(null, 1, 0);
        Activity detail = next(projects);
        assertTrue(detail instanceof AssetDetailsAct);
        waitFor(() -> text(detail, R.id.buy_bid_name).equals("车贷周转-CD2024061"));
        assertEquals("9.6", text(detail, R.id.buy_bid_apr));
        assertEquals("剩余可出借(元) 40000.0", text(detail, R.id.rest_ketou_money2));
        assertEquals("2024-09-01", text(detail, R.id.huikuan_time));

        click(detail, R.id.load_record_view);
        Activity records = next(detail);
        assertTrue(records instanceof InvestmentAct);
        waitFor(() -> text(records, R.id.investment_num).equals("3"));
        click(detail, R.id.product_intro_view);
        Activity borrower = next(detail);
        assertTrue(borrower instanceof BorrowerInfoAct);
        waitFor(() -> text(borrower, R.id.borrower_name).equals("王先生"));
    }

    @Test
    public void aStatusTabListsItsProjects() throws Exception {
        // the tab of the projects open for lending (status 2); nothing in the app hosts it
        Activity tab = AppStart.host(MyProductContent.newInstance(2));
        ListView list = ((PullToRefreshListView) tab.findViewById(R.id.pl_listview)).getRefreshableView();
        waitFor(() -> texts(list, R.id.bid_title).equals(Arrays.asList("车贷周转-CD2024061", "新手专享-XS2024060")));
    }

    @Test
    public void investingGoesThroughTheCustodyPage() throws Exception {
        ActivityController<MainActivity> screen = LendingScreens.mainScreen("13812120125");
        MainActivity main = screen.get();
        View account = LendingScreens.account(main);
        assertEquals("3000.00", text(account, R.id.account_able));
        Activity ended = open(AssetDetailsAct.class, new Intent().putExtra("id", "17"));
        waitFor(() -> text(ended, R.id.buy_bid_name).equals("企业经营贷-QY2024050"));
        click(ended, R.id.buy_buy);
        assertEquals("该标已结束", toast());

        ListView home = AppStart.tab(main, "出借首页", HomeFrag.class).getView().findViewById(R.id.home_list);
        // the newcomers' project, whose row shows no title
        waitFor(() -> texts(home, R.id.home_item_qitou).contains("100元起投"));
        tapRow(home, R.id.home_item_qitou, "100元起投");
        ActivityController<? extends Activity> detailScreen = nextController(main);
        Activity detail = detailScreen.get();
        waitFor(() -> text(detail, R.id.buy_bid_name).equals("新手专享-XS2024060"));
        assertEquals("剩余可出借(元) 15000.0", text(detail, R.id.rest_ketou_money2));
        // more than the balance: the page reports the refusal and stays open; then 1000 on a new purchase screen
        for (String amount : new String[]{"5000", "1000"}) {
            click(detail, R.id.buy_buy);
            Activity purchase = next(detail);
            assertTrue(purchase instanceof PurchaseAct);
            waitFor(() -> text(purchase, R.id.purchase_yue).equals("账户余额(3000.00元)"));
            type(purchase, R.id.money_edit, amount);
            click(purchase, R.id.purchase_go);
            waitFor(() -> shadowOf(purchase).peekNextStartedActivityForResult() != null);
            Activity page = next(purchase);
            assertEquals("投资", text(page, R.id.title_name));
            LendingScreens.complete(page);
            assertEquals(amount.equals("1000"), page.isFinishing());
        }
        assertEquals("账户余额不足", toast());

        detailScreen.pause().resume();
        waitFor(() -> text(detail, R.id.rest_ketou_money2).equals("剩余可出借(元) 14000.0"));
        screen.pause().resume();
        waitFor(() -> text(account, R.id.account_able).equals("2000.00"));
    }

    @Test
    public void aPurchaseAmountThatIsNoNumberIsRefused() throws Exception {
        MainActivity main = LendingScreens.main("13812120125");
        LendingScreens.account(main);
        Activity detail = open(AssetDetailsAct.class, new Intent().putExtra("id", "16"));
        waitFor(() -> text(detail, R.id.buy_bid_name).equals("新手专享-XS2024060"));
        click(detail, R.id.buy_buy);
        Activity purchase = next(detail);
        assertTrue(purchase instanceof PurchaseAct);
        waitFor(() -> text(purchase, R.id.purchase_yue).startsWith("账户余额("));
        type(purchase, R.id.money_edit, ".");
        click(purchase, R.id.purchase_go);
        assertEquals("输入有误，请重新输入", toast());
        assertNull(shadowOf(purchase).peekNextStartedActivityForResult());
    }

    @Test
    public void theCalculatorsLoginPromptOpensTheLogin() throws Exception {
        AppStart.restart();
        Activity calculator = open(CalculateEarningsAct.class);
        click(calculator, R.id.calculate_btn);
        assertEquals("您尚未登录,是否去登录", confirm());
        assertTrue(next(calculator) instanceof Login2Act);
    }

    @Test
    public void investmentRecordsAreSplitByState() throws Exception {
        MainActivity main = LendingScreens.main("13812120122");
        click(AppStart.tab(main, "出借账户", MyFrag2.class).getView(), R.id.account_my_invest);
        Activity history = next(main);
        assertTrue(history instanceof DepositsHistoryAct);
        ListView held = LendingScreens.list(history, 0);
        waitFor(() -> texts(held, R.id.dh_item_name).size() == 3);
        assertEquals("20000.00元", text(row(held, R.id.dh_item_name, "车贷周转-CD2024061"), R.id.dh_item_money));
        ListView settled = LendingScreens.list(history, 1);
        waitFor(() -> texts(settled, R.id.dh_item_name).equals(Arrays.asList("房贷周转-FD2024010")));
        assertEquals("27.62元", text(row(settled, R.id.dh_item_name, "房贷周转-FD2024010"), R.id.dh_item_interest));
    }
}
