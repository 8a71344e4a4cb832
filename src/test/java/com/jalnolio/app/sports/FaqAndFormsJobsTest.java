package com.jalnolio.app.sports;

import static com.jalnolio.app.AppStart.click;
import static com.jalnolio.app.AppStart.idle;
import static com.jalnolio.app.AppStart.next;
import static com.jalnolio.app.AppStart.settle;
import static com.jalnolio.app.AppStart.text;
import static com.jalnolio.app.AppStart.type;
import static com.jalnolio.app.sports.SportsScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.jalnolio.app.AppStart;
import com.jalnolio.app.R;
import com.jalnolio.app.ServerTest;
import com.jalnolio.app.view.activity.ChoosePriceAct;
import com.jalnolio.app.view.activity.OrderFilterAct;
import com.jalnolio.app.view.activity.PublishActivity;
import com.jalnolio.app.view.activity.QuestionAnwserAct;
import com.jalnolio.app.view.activity.QuestionAnwserDetaiAct;
import com.jalnolio.backend.Data;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Sports FAQ (reached from the "my" page's help row, MyFragment), the publish form PublishFrag
 * opens, and the form screens that send nothing: the coupon choice and the filter.
 */
@RunWith(RobolectricTestRunner.class)
public class FaqAndFormsJobsTest extends ServerTest {

    @Test
    public void faqShowsCategoriesAndCommonQuestionsAndACategorysQuestions() throws Exception {
        AppStart.login("13813130135");
        Activity faq = Robolectric.buildActivity(QuestionAnwserAct.class).setup().get();
        settle();
        View root = faq.getWindow().getDecorView();
        // The common questions load after the categories, so wait until both of their rows are
        // bound.
        waitFor(() -> texts(root, R.id.title).size() == 2);
        assertEquals(Arrays.asList("账户与登录", "订单与支付", "积分与方案"), texts(root, R.id.text));
        assertEquals(Arrays.asList("忘记密码怎么办？", "订单支付后多久发货？"), texts(root, R.id.title));
        // a question opens its answer
        assertTrue(texts(root, R.id.content).isEmpty());
        rowView(root, R.id.title, "忘记密码怎么办？", R.id.title_view).performClick();
        assertEquals(Arrays.asList("在登录页点击“忘记密码”，输入手机号和短信验证码即可重新设置密码。"), texts(root, R.id.content));

        rowView(root, R.id.text, "订单与支付", R.id.item_view).performClick();
        Activity category = next(faq);
        assertTrue(category instanceof QuestionAnwserDetaiAct);
        settle();
        assertEquals("订单与支付", text(category, R.id.title_name));
        assertEquals(Arrays.asList("订单支付后多久发货？", "如何申请退款？"), texts(category.getWindow().getDecorView(), R.id.title));
    }

    @Test
    public void aSecondQuestionOpensOnOneTap() throws Exception {
        AppStart.login("13813130135");
        Activity faq = Robolectric.buildActivity(QuestionAnwserAct.class).setup().get();
        settle();
        View root = faq.getWindow().getDecorView();
        waitFor(() -> texts(root, R.id.title).size() == 2);
        rowView(root, R.id.title, "忘记密码怎么办？", R.id.title_view).performClick();
        rowView(root, R.id.title, "订单支付后多久发货？", R.id.title_view).performClick();
        // Both answers stay open: tapping a second question needs one tap and does not close the
        // first.
        assertEquals(2, texts(root, R.id.content).size());
    }

    @Test
    public void publishFormChecksItsFieldsThenTheServerTakesIt() throws Exception {
        // Starts signed out, so the first complete submit reaches the server and is refused.
        AppStart.restart();
        // With these extras the screen shows the recruitment form, with the name field labelled
        // 招聘职位.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PublishActivity.class)
                .putExtra("title", "行业招聘").putExtra("status", 2);
        Activity form = Robolectric.buildActivity(PublishActivity.class, intent).setup().get();
        assertEquals("行业招聘", text(form, R.id.title_name));
        assertEquals("招聘职位", text(form, R.id.publish_name_label));

        // The checks run in field order and report one missing field per tap.
        click(form, R.id.publish_submit_btn);
        assertEquals("请输入招聘职位", AppStart.toast());
        type(form, R.id.publish_name_edit, "门店店长");
        type(form, R.id.publish_contact_edit, "王先生");
        // A seven-digit phone number fails the phone check.
        type(form, R.id.publish_phone_edit, "1381313");
        click(form, R.id.publish_submit_btn);
        assertEquals("请输入正确的联系电话", AppStart.toast());
        type(form, R.id.publish_phone_edit, "13813130199");
        click(form, R.id.publish_submit_btn);
        assertEquals("请填写详细说明", AppStart.toast());
        // A failed check leaves the form open.
        assertFalse(form.isFinishing());
        type(form, R.id.publish_content_edit, "三年以上零售管理经验，月薪八千起");
        // signed out, the server refuses it and the form stays
        click(form, R.id.publish_submit_btn);
        waitFor(() -> "请登录".equals(AppStart.toast()));
        assertFalse(form.isFinishing());

        // Signing in, then tapping submit on the same form again; it closes only after the server
        // accepts.
        AppStart.login("13813130135");
        click(form, R.id.publish_submit_btn);
        waitFor(form::isFinishing);
        assertEquals("提交成功", AppStart.toast());
        // The row is stored under member 135, the one signed in.
        assertEquals("135", Data.find("publishes", "title", "门店店长").get("member_id").getAsString());
    }

    @Test
    public void couponChoiceShowsItsHeaderAndTheFilterReturnsItsChoice() {
        // These screens send nothing, so no sign-in is needed.
        Activity price = Robolectric.buildActivity(ChoosePriceAct.class).setup().get();
        idle();
        assertEquals("选择优惠券", text(price, R.id.actionbar_tv_title));
        click(price, R.id.include_iv_left);
        assertTrue(price.isFinishing());

        Activity filter = Robolectric.buildActivity(OrderFilterAct.class).setup().get();
        assertEquals("筛选", text(filter, R.id.actionbar_tv_title));
        click(filter, R.id.confirm_btn);
        // With nothing chosen, the filter answers with result code 100 and an empty label.
        assertEquals(100, shadowOf(filter).getResultCode());
        assertEquals("", shadowOf(filter).getResultIntent().getStringExtra("label"));
        assertTrue(filter.isFinishing());
    }
}
