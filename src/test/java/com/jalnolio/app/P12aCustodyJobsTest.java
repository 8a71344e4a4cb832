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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.ListView;

import com.jalnolio.app.utils.SPUtil;
import com.jalnolio.app.view.activity.BankAct;
import com.jalnolio.app.view.activity.BindBankAct;
import com.jalnolio.app.view.activity.PersonalAct;
import com.jalnolio.app.view.activity.SelectAct;
import com.jalnolio.app.view.activity.WebViewHuiFuAct;
import com.jalnolio.app.view.fragment.MyFrag2;
import com.jalnolio.backend.Data;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * P12a job 6, the HuiFu custody account: binding a bank card (BindBankAct, opened by the star
 * channel and the welfare centre), the bound card and its release (BankAct, from the main
 * screen's 出借账户 tab, MyFrag2), the custody pages (PersonalAct, opened by the same tab).
 */
@RunWith(RobolectricTestRunner.class)
public class P12aCustodyJobsTest extends ServerTest {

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
    public void memberReleasesTheBoundCard() throws Exception {
        MainActivity main = P12aScreens.main("13812120123");
        // the app reads "open" but nothing in it sets it: as if the custody page had opened the account
        SPUtil.putAndApply(org.robolectric.RuntimeEnvironment.getApplication(), "open", 1);
        SPUtil.putAndApply(org.robolectric.RuntimeEnvironment.getApplication(), "bank", 1);
        click(AppStart.tab(main, "出借账户", MyFrag2.class).getView(), R.id.account_bank);
        Activity card = next(main);
        assertTrue(card instanceof BankAct);
        waitFor(() -> text(card, R.id.select_bank_item_name).equals("招商银行"));
        click(card, R.id.actionbar_ll_right);
        confirm();
        waitFor(() -> "解绑成功".equals(toast()));
        assertTrue(card.isFinishing());
        assertEquals(0, (int) SPUtil.get(card, "bank", 0));
        assertTrue(Data.find("lend_accounts", "member_id", "123").get("bank") == null);
    }

    @Test
    public void memberWithoutAnAccountIsSentToTheCustodyPage() throws Exception {
        AppStart.login("13812120126");
        Activity personal = open(PersonalAct.class);
        assertEquals("未开户", text(personal, R.id.open_account_txt));
        click(personal, R.id.open_account_view);
        waitFor(() -> shadowOf(personal).peekNextStartedActivityForResult() != null);
        Activity page = next(personal);
        assertTrue(page instanceof WebViewHuiFuAct);
        assertEquals("实名认证", text(page, R.id.title_name));
        String url = shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl();
        assertEquals("https://api.demo-app.example/huifu/open?member=126", url);
    }
}
