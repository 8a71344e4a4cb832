package com.jalnolio.app.sports;

import static com.jalnolio.app.AppStart.click;
import static com.jalnolio.app.AppStart.host;
import static com.jalnolio.app.AppStart.next;
import static com.jalnolio.app.AppStart.settle;
import static com.jalnolio.app.AppStart.text;
import static com.jalnolio.app.sports.SportsScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.jalnolio.app.AppStart;
import com.jalnolio.app.MainActivity;
import com.jalnolio.app.R;
import com.jalnolio.app.ServerTest;
import com.jalnolio.app.view.activity.PublishActivity;
import com.jalnolio.app.view.activity.QuestionAnwserAct;
import com.jalnolio.app.view.fragment.MyFragment;
import com.jalnolio.app.view.fragment.PublishFrag;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The starters of two sports screens that live in other areas: the publish tab (PublishFrag, which
 * needs the mall's SearchAct) opens PublishActivity with the form of the tapped entry, and the help row
 * of the "my" page (MyFragment, the main screen's 服务 tab) opens the FAQ. The publish tab
 * has no host in the app: it is shown in a plain activity.
 */
@RunWith(RobolectricTestRunner.class)
public class SportsEntryJobsTest extends ServerTest {

    @Test
    public void publishTabOpensTheFormOfTheTappedEntry() {
        // The fragment is shown in a plain activity, because nothing in the app hosts this tab.
        AppCompatActivity tab = host(new PublishFrag());
        // This entry opens the same recruitment form that the publish test builds from its extras.
        click(tab, R.id.hangyezhaopin);
        Activity form = next(tab);
        assertTrue(form instanceof PublishActivity);
        assertEquals("行业招聘", text(form, R.id.title_name));
        assertEquals("招聘职位", text(form, R.id.publish_name_label));
    }

    @Test
    public void helpRowOfTheMyPageOpensTheFaq() throws Exception {
        AppStart.login("13813130135");
        MainActivity main = AppStart.main();
        // Settle so the page's view has loaded before its help row is tapped.
        View my = AppStart.tab(main, "服务", MyFragment.class).getView();
        settle();
        click(my, R.id.account_help_fankui);
        Activity faq = next(main);
        assertTrue(faq instanceof QuestionAnwserAct);
        settle();
        // The FAQ loads its questions from the server, so wait for its two common questions.
        waitFor(() -> texts(faq.getWindow().getDecorView(), R.id.title).size() == 2);
        assertEquals(Arrays.asList("忘记密码怎么办？", "订单支付后多久发货？"), texts(faq.getWindow().getDecorView(), R.id.title));
    }
}
