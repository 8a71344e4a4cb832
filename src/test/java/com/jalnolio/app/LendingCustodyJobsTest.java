package com.jalnolio.app;

import static com.jalnolio.app.AppStart.click;
import static com.jalnolio.app.AppStart.confirm;
import static com.jalnolio.app.AppStart.next;
import static com.jalnolio.app.AppStart.open;
import static com.jalnolio.app.AppStart.text;
import static com.jalnolio.app.AppStart.texts;
import static com.jalnolio.app.AppStart.toast;
import static com.jalnolio.app.AppStart.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import com.jalnolio.app.utils.SPUtil;
import com.jalnolio.app.view.activity.BankAct;
import com.jalnolio.app.view.activity.BindBankAct;
import com.jalnolio.app.view.activity.ChongZhiAct;
import com.jalnolio.app.view.activity.SelectAct;
import com.jalnolio.app.view.fragment.ForgetPwdFrag;
import com.jalnolio.backend.Data;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/**
 * Lending: the HuiFu custody account: binding a bank card (BindBankAct, opened by the star
 * channel and the welfare centre), and from the main screen's 出借账户 tab (MyFrag2): the bound card
 * and its release (BankAct), binding one and opening the account on the custody pages, whose state
 * the tab then has from the server.
 */
@RunWith(RobolectricTestRunner.class)
public class LendingCustodyJobsTest extends ServerTest {

    @Test
    public void memberBindsACardAndSeesIt() throws Exception {
        AppStart.login("13812120124");
        Activity bind = open(BindBankAct.class);
        type(bind, R.id.bind_realname, "周先生");
        type(bind, R.id.bind_realname_num, "11010519900101123X");
        click(bind, R.id.bind_bank_et_name);
        ShadowActivity.IntentForResult pickBank = shadowOf(bind).getNextStartedActivityForResult();
        assertEquals(SelectAct.class.getName(), pickBank.intent.getComponent().getClassName());
        Activity banks = open(SelectAct.class, pickBank.intent);
        ListView list = banks.findViewById(R.id.select_bank_list);
        waitFor(() -> texts(list, R.id.select_bank_item_name).contains("招商银行"));
        list.performItemClick(null, texts(list, R.id.select_bank_item_name).indexOf("招商银行"), 0);
        assertTrue(banks.isFinishing());
        shadowOf(bind).receiveResult(pickBank.intent, Activity.RESULT_OK, shadowOf(banks).getResultIntent());
        assertEquals("招商银行", text(bind, R.id.bind_bank_et_name));

        type(bind, R.id.bind_bank_et_num, "6225880199887766");
        type(bind, R.id.bind_zhihang_et_num, "北京朝阳支行");
        type(bind, R.id.bind_realname_iphone, "13812120124");
        click(bind, R.id.login_code);
        waitFor(() -> !text(bind, R.id.login_code).equals("获取验证码"));
        type(bind, R.id.login_et_code, "120124");
        click(bind, R.id.bind_go);
        waitFor(() -> "绑定成功".equals(toast()));
        assertEquals(1, (int) SPUtil.get(bind, "bank", 0));

        Activity card = next(bind);
        assertTrue(card instanceof BankAct);
        waitFor(() -> text(card, R.id.select_bank_item_name).equals("招商银行"));
        assertEquals(" ****** 7766", text(card, R.id.select_bank_item_instro));
    }

    @Test
    public void memberSeesReleasesAndBindsTheCustodyCard() throws Exception {
        ActivityController<MainActivity> screen = LendingScreens.mainScreen("13812120123");
        MainActivity main = screen.get();
        View account = LendingScreens.account(main);
        click(account, R.id.account_bank);
        Activity card = next(main);
        assertTrue(card instanceof BankAct);
        waitFor(() -> text(card, R.id.select_bank_item_name).equals("招商银行"));
        click(card, R.id.actionbar_ll_right);
        confirm();
        waitFor(() -> "解绑成功".equals(toast()));
        assertTrue(card.isFinishing());
        assertTrue(Data.find("lend_accounts", "member_id", "123").get("bank") == null);

        Activity page = LendingScreens.custodyStep(main, account, R.id.account_bank, "您尚未绑卡,是否去绑卡");
        assertEquals("绑定银行卡", text(page, R.id.title_name));
        LendingScreens.complete(page, "realname", "刘先生", "idcard", "310115198503039012", "id", "2",
                "bankcard", "6217000010098765432", "subBranch", "上海浦东支行", "mobile", "13812120123");
        assertTrue(page.isFinishing());
        screen.pause().resume();
        waitFor(() -> (int) SPUtil.get(main, "bank", 0) == 1);
        click(account, R.id.account_bank);
        Activity bound = next(main);
        waitFor(() -> text(bound, R.id.select_bank_item_name).equals("中国建设银行"));
        assertEquals(" ****** 5432", text(bound, R.id.select_bank_item_instro));
    }

    @Test
    public void theTradePasswordResetConfirmsOnlyAfterTheCodeIsChecked() throws Exception {
        // nothing in the app opens this screen; the code goes to the bound card's phone
        AppStart.login("13812120123");
        Activity reset = AppStart.host(new ForgetPwdFrag());
        waitForReplies();
        assertFalse(reset.findViewById(R.id.forget_paypwd_go).isShown());
        type(reset, R.id.foeget_paypwd_code, "120123");
        click(reset, R.id.forget_paypwd_next);
        waitFor(() -> reset.findViewById(R.id.forget_paypwd_go).isShown());
    }

    @Test
    public void memberWithoutAnAccountOpensItOnTheCustodyPage() throws Exception {
        ActivityController<MainActivity> screen = LendingScreens.mainScreen("13812120126");
        MainActivity main = screen.get();
        View account = LendingScreens.account(main);
        Activity page = LendingScreens.custodyStep(main, account, R.id.account_recharge, "您尚未开户,是否去开户");
        assertEquals("实名认证", text(page, R.id.title_name));
        String[] form = {"realname", "赵女士", "idcard", "1101051990", "id", "4",
                "bankcard", "6228480012345678", "subBranch", "北京海淀支行", "mobile", "13812120126"};
        LendingScreens.complete(page, form);
        assertEquals("身份证号格式不正确", toast());
        assertFalse(page.isFinishing());
        form[3] = "110105199001011236";
        LendingScreens.complete(page, form);
        assertTrue(page.isFinishing());

        screen.pause().resume();
        waitFor(() -> (int) SPUtil.get(main, "open", 0) == 1);
        click(account, R.id.account_recharge);
        assertTrue(next(main) instanceof ChongZhiAct);
    }
}
