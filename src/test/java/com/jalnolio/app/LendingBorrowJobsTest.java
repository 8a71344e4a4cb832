package com.jalnolio.app;

import static com.jalnolio.app.AppStart.click;
import static com.jalnolio.app.AppStart.next;
import static com.jalnolio.app.AppStart.row;
import static com.jalnolio.app.AppStart.text;
import static com.jalnolio.app.AppStart.texts;
import static com.jalnolio.app.AppStart.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import com.jalnolio.app.utils.SPUtil;
import com.jalnolio.app.utils.library.PullToRefreshListView;
import com.jalnolio.app.view.activity.RepaymentAct;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Lending: a borrower's loans and their repayment: 我的借款 (RepaymentAct, opened by the main
 * screen's 出借账户 tab, MyFrag2, once the borrower has signed on the custody page) with its totals,
 * the instalments, repaying one from the balance, the repayment and pay-out records.
 */
@RunWith(RobolectricTestRunner.class)
public class LendingBorrowJobsTest extends ServerTest {

    @Test
    public void borrowerRepaysAnInstalmentFromTheBalance() throws Exception {
        ActivityController<MainActivity> screen = LendingScreens.mainScreen("13812120121");
        MainActivity main = screen.get();
        View account = LendingScreens.account(main);
        // While unsigned, the 我的借款 entry prompts for signing and leads to the custody signing
        // page.
        Activity sign = LendingScreens.custodyStep(main, account, R.id.account_my_jiekuan2, "您尚签约,是否去签约");
        assertEquals("手续签约", text(sign, R.id.title_name));
        LendingScreens.complete(sign);
        assertTrue(sign.isFinishing());
        // Pausing and resuming the main screen, then waiting for is_sign to read 1, makes the next
        // tap open 我的借款 instead of the signing prompt.
        screen.pause().resume();
        waitFor(() -> (int) SPUtil.get(main, "is_sign", 0) == 1);
        click(account, R.id.account_my_jiekuan2);
        Activity borrowings = next(main);
        assertTrue(borrowings instanceof RepaymentAct);
        waitFor(() -> text(borrowings, R.id.repay_jie).equals("65000.00"));
        assertEquals("5049.32", text(borrowings, R.id.repay_yinghuan));
        assertEquals("66009.32", text(borrowings, R.id.repay_zong));

        click(borrowings, R.id.my_borrow_list);
        Activity instalments = next(borrowings);
        // Tab 0 of the instalment screen lists every instalment and tab 1 only those still due.
        ListView all = LendingScreens.list(instalments, 0);
        waitFor(() -> texts(all, R.id.repay_item_name).size() == 4);
        assertEquals("已还款", text(row(all, R.id.repay_item_name, "车贷周转-CD2024061 第1期"), R.id.repay_item_daihuan));

        ListView due = LendingScreens.list(instalments, 1);
        // Three of the four instalments are due, since 第1期 is already repaid.
        waitFor(() -> texts(due, R.id.repay_item_name).size() == 3);
        click(row(due, R.id.repay_item_name, "车贷周转-CD2024061 第3期"), R.id.repay_item_huan);
        // Repaying 第3期 must fail on the balance and leave the due list as it was before 第2期 is
        // repaid.
        waitFor(() -> "账户余额不足，请先充值".equals(toast()));
        click(row(due, R.id.repay_item_name, "车贷周转-CD2024061 第2期"), R.id.repay_item_huan);
        waitFor(() -> "还款成功".equals(toast()));
        // After the repayment 第2期 leaves the due list, and the other two keep their order.
        waitFor(() -> texts(due, R.id.repay_item_name).equals(
                Arrays.asList("新手专享-XS2024060 第1期", "车贷周转-CD2024061 第3期")));

        click(borrowings, R.id.repay_plan_txt);
        Activity repaid = next(borrowings);
        ListView records = ((PullToRefreshListView) repaid.findViewById(R.id.pl_listview)).getRefreshableView();
        // containsAll is used because the records may hold more than these two entries.
        waitFor(() -> texts(records, R.id.refund_product_name).containsAll(
                Arrays.asList("车贷周转-CD2024061 第1期", "车贷周转-CD2024061 第2期")));

        click(borrowings, R.id.my_fangkuan_list);
        Activity paidOut = next(borrowings);
        ListView loans = ((PullToRefreshListView) paidOut.findViewById(R.id.pl_listview)).getRefreshableView();
        waitFor(() -> texts(loans, R.id.refund_product_name).equals(
                Arrays.asList("新手专享-XS2024060", "车贷周转-CD2024061")));
        assertEquals("60000.00", text(row(loans, R.id.refund_product_name, "车贷周转-CD2024061"), R.id.refund_money));
    }
}
