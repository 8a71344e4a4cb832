package com.jalnolio.app.sports;

import static com.jalnolio.app.AppStart.click;
import static com.jalnolio.app.AppStart.next;
import static com.jalnolio.app.AppStart.settle;
import static com.jalnolio.app.AppStart.text;
import static com.jalnolio.app.AppStart.type;
import static com.jalnolio.app.sports.SportsScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.google.gson.JsonObject;
import com.jalnolio.app.AppStart;
import com.jalnolio.app.R;
import com.jalnolio.app.ServerTest;
import com.jalnolio.app.view.activity.ContinueDocuActivity;
import com.jalnolio.app.view.activity.ContinueDocuDetailAct;
import com.jalnolio.app.view.activity.ContinueDocuRecordAct;
import com.jalnolio.app.view.activity.PlanDetailActivity;
import com.jalnolio.backend.Data;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Sports copy-bet (连续跟单): choose an expert and a play type, set the points a bet and the rounds,
 * then the records, a record's plans and ending it. Nothing in the app opens ContinueDocuActivity:
 * the test starts there.
 */
@RunWith(RobolectricTestRunner.class)
public class CopyBetJobTest extends ServerTest {

    @Test
    public void copyBetIsStartedListedShownAndEnded() throws Exception {
        AppStart.login("13813130134");
        Activity form = Robolectric.buildActivity(ContinueDocuActivity.class).setup().get();
        // With nothing filled in, the first check to fail is the expert, so this toast shows
        // before any field is looked at.
        click(form, R.id.confirm_btn);
        assertEquals("请选择专家", AppStart.toast());

        click(form, R.id.select_zhuanjia_view);
        pick(0);
        assertEquals("老李说球", text(form, R.id.select_zhuanjia_txt));
        click(form, R.id.wanfa_view);
        pick(0);
        assertEquals("胜平负", text(form, R.id.wanfa_txt));
        // Once the expert and play type are chosen, the points field is the next one checked.
        click(form, R.id.confirm_btn);
        assertEquals("请输入要跟投的积分", AppStart.toast());
        type(form, R.id.jifen_txt, "100");
        type(form, R.id.lunshu_txt, "3");
        click(form, R.id.confirm_btn);
        // This toast comes only after the server answers, so the test waits for it.
        waitFor(() -> "跟单成功".equals(AppStart.toast()));

        // A successful copy-bet moves straight on to its records.
        Activity records = next(form);
        assertTrue(records instanceof ContinueDocuRecordAct);
        // Lets the records list load before its rows are read.
        settle();
        View root = records.getWindow().getDecorView();
        assertEquals(Arrays.asList("老李说球 · 胜平负"), texts(root, R.id.wanfa_txt));
        assertEquals(Arrays.asList("100"), texts(root, R.id.jifen_txt));
        assertEquals(Arrays.asList("3"), texts(root, R.id.lunshu_txt));
        assertEquals(Arrays.asList("退出连续跟单"), texts(root, R.id.exit_btn));

        // the record follows the expert's plans of that play type on sale
        rowView(root, R.id.wanfa_txt, "老李说球 · 胜平负", R.id.plan_with_record_view).performClick();
        Activity detail = next(records);
        assertTrue(detail instanceof ContinueDocuDetailAct);
        settle();
        View plans = detail.getWindow().getDecorView();
        assertEquals(Arrays.asList("曼城主场稳胜，推荐主胜"), texts(plans, R.id.plan_with_plan_txt));
        assertEquals(Arrays.asList("每注跟投100积分"), texts(plans, R.id.plan_with_content_txt));
        rowView(plans, R.id.plan_with_plan_txt, "曼城主场稳胜，推荐主胜", R.id.plan_with_detail_view).performClick();
        assertTrue(next(detail) instanceof PlanDetailActivity);

        // Ending the record is a server call: the toast comes first, and the button text changes
        // only once the list has reloaded.
        rowView(root, R.id.wanfa_txt, "老李说球 · 胜平负", R.id.exit_btn).performClick();
        waitFor(() -> "已退出连续跟单".equals(AppStart.toast()));
        settle();
        waitFor(() -> texts(root, R.id.exit_btn).equals(Arrays.asList("跟单已结束")));
        rowView(root, R.id.wanfa_txt, "老李说球 · 胜平负", R.id.exit_btn).performClick();
        // An ended record sends nothing more, so this toast shows at once without a wait.
        assertEquals("此跟单已结束", AppStart.toast());
    }

    /** A play type listed without a title is left off the picker; the one picked is the one kept. */
    @Test
    public void thePickedPlayTypeIsKeptWhenAnUntitledOneComesFirst() throws Exception {
        AppStart.login("13813130134");
        // This changes the shared table, so the finally block puts the title back for the tests
        // that follow.
        JsonObject first = Data.table("sports_play_types").get(0).getAsJsonObject();
        first.addProperty("title", "");
        try {
            Activity form = Robolectric.buildActivity(ContinueDocuActivity.class).setup().get();
            click(form, R.id.wanfa_view);
            pick(0);
            // With the untitled entry dropped, wheel item 0 is the second table row, so the choice
            // must be read from the list the picker shows.
            assertEquals("2串1", text(form, R.id.wanfa_txt));
        } finally {
            first.addProperty("title", "胜平负");
        }
    }
}
