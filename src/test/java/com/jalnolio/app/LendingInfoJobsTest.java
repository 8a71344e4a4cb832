package com.jalnolio.app;

import static com.jalnolio.app.AppStart.click;
import static com.jalnolio.app.AppStart.next;
import static com.jalnolio.app.AppStart.open;
import static com.jalnolio.app.AppStart.row;
import static com.jalnolio.app.AppStart.text;
import static com.jalnolio.app.AppStart.texts;
import static com.jalnolio.app.AppStart.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;

import com.jalnolio.app.utils.library.PullToRefreshListView;
import com.jalnolio.app.view.activity.BorrowerImgShowAct;
import com.jalnolio.app.view.activity.BorrowerInfoAct;
import com.jalnolio.app.view.activity.HuiKuanQingdanActivity;
import com.jalnolio.app.view.activity.InvestmentAct;
import com.jalnolio.app.view.activity.LendListAct;
import com.jalnolio.app.view.activity.NewsAct;
import com.jalnolio.app.view.activity.TiYanJInPageAct;
import com.jalnolio.app.view.fragment.FindFrag2;
import com.jalnolio.app.view.fragment.MyFrag;
import com.jalnolio.app.view.fragment.MyFrag2;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Lending: a project's investors, borrower and materials, as the project detail opens them
 * (LendingProjectJobsTest goes there from the main screen), 回款清单 (from the 出借账户 tab),
 * messages and notices (from the 出借我的 tab), the lending ranking (from the 出借活动 tab), and the
 * experience fund (whose opener, the welfare centre, nothing opens).
 */
@RunWith(RobolectricTestRunner.class)
public class LendingInfoJobsTest extends ServerTest {

    /**
     * Each screen is opened directly with project 15. BorrowerInfoAct takes it as "project_id",
     * the others as "id".
     */
    @Test
    public void projectShowsItsInvestorsBorrowerAndMaterials() throws Exception {
        AppStart.login("13812120126");
        Activity investors = open(InvestmentAct.class, new Intent().putExtra("id", "15"));
        assertEquals("出借记录", text(investors, R.id.title_name));
        waitFor(() -> text(investors, R.id.investment_num).equals("3"));
        ListView list = ((PullToRefreshListView) investors.findViewById(R.id.investment_list)).getRefreshableView();
        // Phone numbers show only their first three and last four digits.
        assertEquals(Arrays.asList("138****0123", "138****0125", "138****0122"), texts(list, R.id.investment_listview_item_name));
        // The amount is read from the row of 138****0123, not by its position.
        assertEquals("30000.00元", text(row(list, R.id.investment_listview_item_name, "138****0123"), R.id.investment_listview_item_money));

        Activity borrower = open(BorrowerInfoAct.class, new Intent().putExtra("project_id", "15"));
        waitFor(() -> text(borrower, R.id.borrower_name).equals("王先生"));
        assertEquals("100000元", text(borrower, R.id.loan_account));
        assertEquals("90天", text(borrower, R.id.loan_days));
        assertEquals("男", text(borrower, R.id.borrower_sex));
        assertEquals("浙江省 杭州市", text(borrower, R.id.borrower_huji));

        Activity materials = open(BorrowerImgShowAct.class, new Intent().putExtra("id", "15"));
        RecyclerView images = materials.findViewById(R.id.recyclerview);
        // Project 15 has two images. The count is waited for because the images come from the
        // server.
        waitFor(() -> images.getAdapter().getItemCount() == 2);
    }

    @Test
    public void investorsReloadAfterARefreshThatFailed() throws Exception {
        AppStart.login("13812120126");
        Activity investors = open(InvestmentAct.class, new Intent().putExtra("id", "15"));
        PullToRefreshListView pull = investors.findViewById(R.id.investment_list);
        ListView list = pull.getRefreshableView();
        waitFor(() -> texts(list, R.id.investment_listview_item_name).size() == 3);
        // The refresh made offline fails with 网络请求失败. The next pull, back online, must still load
        // the three investors, so a failed pull must not leave the list stuck.
        offline(() -> {
            AppStart.pull(pull, true);
            waitFor(() -> "网络请求失败".equals(toast()));
        });
        AppStart.pull(pull, true);
        waitFor(() -> texts(list, R.id.investment_listview_item_name).size() == 3);
    }

    @Test
    public void investorSeesWhatComesBackAndTheRanking() throws Exception {
        MainActivity main = LendingScreens.main("13812120122");
        // 回款清单 is reached from the 出借账户 tab.
        click(AppStart.tab(main, "出借账户", MyFrag2.class).getView(), R.id.account_huikuan_qingdan);
        Activity comingBack = next(main);
        assertTrue(comingBack instanceof HuiKuanQingdanActivity);
        RecyclerView list = comingBack.findViewById(R.id.recyclerview);
        waitFor(() -> texts(list, R.id.huikuan_product_title).size() == 3);
        // The amount and end date of one holding, found by its title.
        assertEquals("20000.00元", text(row(list, R.id.huikuan_product_title, "车贷周转-CD2024061"), R.id.invest_money));
        assertEquals("2024-09-01", text(row(list, R.id.huikuan_product_title, "车贷周转-CD2024061"), R.id.end_time));

        click(AppStart.tab(main, "出借活动", FindFrag2.class).getView(), R.id.bangdan_view);
        Activity ranking = next(main);
        assertTrue(ranking instanceof LendListAct);
        ListView ranks = ranking.findViewById(R.id.lend_list);
        waitFor(() -> texts(ranks, R.id.mobile).size() == 3);
        // The ranking's first row is the largest lender: 138****0122 with 127000.00元.
        assertEquals("138****0122", texts(ranks, R.id.mobile).get(0));
        assertEquals("127000.00元", texts(ranks, R.id.invest_amount).get(0));
    }

    @Test
    public void messagesAndNoticesAreListedAndMarkedRead() throws Exception {
        MainActivity main = LendingScreens.main("13812120122");
        click(AppStart.tab(main, "出借我的", MyFrag.class).getView(), R.id.actionbar_ll_right);
        Activity news = next(main);
        assertTrue(news instanceof NewsAct);
        // Page 0 of the news pager holds the messages, and page 1 holds the notices.
        ListView messages = LendingScreens.list(news, 0);
        waitFor(() -> texts(messages, R.id.content).size() == 2);
        assertEquals("您于2024-06-01出借车贷周转-CD2024061 20000元，已成功。", texts(messages, R.id.content).get(0));
        ListView notices = LendingScreens.list(news, 1);
        waitFor(() -> texts(notices, R.id.msg_time).size() == 2);
        // The action bar's right button marks all messages read.
        click(news, R.id.actionbar_ll_right);
        waitFor(() -> "已全部标记已读".equals(toast()));
    }

    @Test
    public void experienceFundIsTakenOnce() throws Exception {
        AppStart.login("13812120121");
        Activity fund = open(TiYanJInPageAct.class);
        // A member who has not taken the fund sees 去领取.
        waitFor(() -> text(fund, R.id.tobuy).equals("去领取"));
        click(fund, R.id.tobuy);
        waitFor(() -> "领取成功，8888元体验金已到账".equals(toast()));

        // A new screen shows the taken state from the server: 您已领取, with the button disabled.
        Activity again = open(TiYanJInPageAct.class);
        waitFor(() -> text(again, R.id.tobuy).equals("您已领取"));
        assertFalse(again.findViewById(R.id.tobuy).isEnabled());
    }
}
