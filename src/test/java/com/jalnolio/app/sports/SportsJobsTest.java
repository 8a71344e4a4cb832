package com.jalnolio.app.sports;

import static com.jalnolio.app.AppStart.click;
import static com.jalnolio.app.AppStart.host;
import static com.jalnolio.app.AppStart.next;
import static com.jalnolio.app.AppStart.settle;
import static com.jalnolio.app.AppStart.text;
import static com.jalnolio.app.sports.SportsScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jalnolio.app.AppStart;
import com.jalnolio.app.MainActivity;
import com.jalnolio.app.R;
import com.jalnolio.app.ServerTest;
import com.jalnolio.app.bean.PlanDetailBean;
import com.jalnolio.app.view.activity.CompitionDetailAct;
import com.jalnolio.app.view.activity.PlanDetailActivity;
import com.jalnolio.app.view.adapter.PlanDetailTeamAdapter2;
import com.jalnolio.app.view.fragment.CompitionFrag2;
import com.jalnolio.app.view.fragment.ConcernExpertPlanFrag;
import com.jalnolio.app.view.fragment.ConcernFrag;
import com.jalnolio.app.view.fragment.followFragment;
import com.jalnolio.backend.Data;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Sports-expert plans against the server stand-in. Nothing in the app hosts the sports tabs
 * (CompitionFrag1-3, ConcernFrag): the tests show them in a plain activity
 * and go on from there through the screens they open. Each test signs in with its own member
 * (13813130131..136, points in the stand-in's sports_points).
 */
@RunWith(RobolectricTestRunner.class)
public class SportsJobsTest extends ServerTest {

    @Test
    public void upcomingMatchesOpenAMatchWithItsPlansAndAPlan() throws Exception {
        AppCompatActivity tab = host(new CompitionFrag2());
        View root = tab.getWindow().getDecorView();
        waitFor(() -> texts(root, R.id.compition_team_name1).size() > 0);
        // the tab asks for matches not started yet: none of the finished ones is listed
        assertEquals(Arrays.asList("未开始", "未开始"), texts(root, R.id.compition_state_txt).subList(0, 2));
        assertFalse(texts(root, R.id.compition_team_name1).contains("上海海港"));

        rowView(root, R.id.compition_team_name1, "曼城", R.id.item_view).performClick();
        Activity match = next(tab);
        assertTrue(match instanceof CompitionDetailAct);
        settle();
        assertEquals("曼城  VS  利物浦", text(match, R.id.title_name));
        assertEquals(Arrays.asList("3个方案"), texts(match.getWindow().getDecorView(), R.id.fangan_count));
        assertEquals(Arrays.asList("曼城主场稳胜，推荐主胜", "2串1：曼城胜＋皇马不败", "利物浦客场不败"),
                texts(match.getWindow().getDecorView(), R.id.content));

        rowView(match.getWindow().getDecorView(), R.id.content, "利物浦客场不败", R.id.item_view).performClick();
        Activity plan = next(match);
        assertTrue(plan instanceof PlanDetailActivity);
        settle();
        assertEquals("盘口小王", text(plan, R.id.expert_name));
        assertEquals("20积分", text(plan, R.id.need_integral));
    }

    @Test
    public void planDetailFollowsTheExpertAndBuysCopiesWithPoints() throws Exception {
        AppStart.login("13813130131");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlanDetailActivity.class).putExtra("id", 702);
        Activity plan = Robolectric.buildActivity(PlanDetailActivity.class, intent).setup().get();
        settle();
        // a 2串1 plan shows both of its matches in one row, and the author's other plans below
        View root = plan.getWindow().getDecorView();
        assertEquals("曼城", texts(root, R.id.compition_team_name1).get(0));
        assertEquals("皇家马德里", texts(root, R.id.compition_team_name1_2).get(0));
        assertEquals("老李说球其他在售方案(2)", texts(root, R.id.other_plan).get(0));

        assertEquals("+关注", text(plan, R.id.care_txt));
        click(plan, R.id.care_txt);
        waitFor(() -> "已关注".equals(text(plan, R.id.care_txt)));
        assertEquals("关注成功", AppStart.toast());

        // two copies at 28 points: 100 - 56
        click(plan, R.id.pay_btn);
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        click(pop, R.id.add_btn);
        click(pop, R.id.confirm_btn);
        waitFor(() -> "购买成功".equals(AppStart.toast()));
        assertEquals(44, Data.find("sports_points", "member_id", "131").get("points").getAsInt());

        // two more would cost more than is left
        settle();
        click(plan, R.id.pay_btn);
        View again = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        click(again, R.id.add_btn);
        click(again, R.id.confirm_btn);
        waitFor(() -> "积分不足".equals(AppStart.toast()));
        assertEquals(44, Data.find("sports_points", "member_id", "131").get("points").getAsInt());
    }

    @Test
    public void planDetailAsksForAQuantityLeftEmpty() throws Exception {
        AppStart.login("13813130132");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlanDetailActivity.class).putExtra("id", 702);
        Activity plan = Robolectric.buildActivity(PlanDetailActivity.class, intent).setup().get();
        settle();
        click(plan, R.id.pay_btn);
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        AppStart.type(pop, R.id.input_num_edit, "");
        click(pop, R.id.confirm_btn);
        assertEquals("请输入您要买的数量", AppStart.toast());
    }

    @Test
    public void followedExpertsAndTheirPlans() throws Exception {
        AppStart.login("13813130133");
        AppCompatActivity concern = host(new ConcernFrag());
        settle();
        // its first page (followFragment) is a pager too, whose first tab lists the two experts followed
        Fragment follow = concern.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments().get(0);
        assertTrue(follow instanceof followFragment);
        waitFor(() -> rows(follow.getChildFragmentManager().getFragments().get(0)) == 2);
        // its second page (ConcernExpertPlanFrag) lists the plans of the experts followed
        Fragment plans = concern.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments().get(1);
        assertTrue(plans instanceof ConcernExpertPlanFrag);
        View root = plans.getView();
        waitFor(() -> texts(root, R.id.content).size() > 0);
        assertEquals(Arrays.asList("国家德比看好巴萨客场不败", "利物浦客场不败", "巴黎让球胜", "海港主场拿下"), texts(root, R.id.content));
        rowView(root, R.id.content, "巴黎让球胜", R.id.item_view).performClick();
        Activity plan = next(concern);
        settle();
        assertEquals("盘口小王", text(plan, R.id.expert_name));
        assertEquals("已关注", text(plan, R.id.care_txt));
        assertEquals("未中", text(plan, R.id.plan_state));
    }

    @Test
    public void theConcernTabShowsTheFollowedExpertsAfterTheDistributionTab() throws Exception {
        AppStart.login("13813130133");
        MainActivity main = AppStart.main(10);
        ConcernFrag concern = AppStart.tab(main, "关注", ConcernFrag.class);
        // the followed experts' list is shown in the 关注 tab, not in the pager of the tab seen before
        waitFor(() -> {
            View list = concern.getView().findViewById(R.id.rcyview);
            return list != null && ((RecyclerView) list).getAdapter() != null
                    && ((RecyclerView) list).getAdapter().getItemCount() - 2 == 2;
        });
    }

    @Test
    public void followedPlansShowAnExpertWithoutAPicture() throws Exception {
        AppStart.login("13813130133");
        JsonObject expert = Data.find("sports_experts", "id", "503");
        JsonElement head = expert.remove("head");
        try {
            AppCompatActivity plans = host(new ConcernExpertPlanFrag());
            View root = plans.getWindow().getDecorView();
            waitFor(() -> texts(root, R.id.content).size() > 0);
            assertTrue(texts(root, R.id.content).contains("巴黎让球胜"));
        } finally {
            expert.add("head", head);
        }
    }

    @Test
    public void planDetailShowsTheSecondMatchsOwnHandicapOdds() throws Exception {
        AppStart.login("13813130133");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlanDetailActivity.class).putExtra("id", 702);
        Activity plan = Robolectric.buildActivity(PlanDetailActivity.class, intent).setup().get();
        settle();
        View root = plan.getWindow().getDecorView();
        // 皇家马德里 - 巴塞罗那: handicap home win 4.60, draw 3.80, away win 1.55
        assertEquals(Arrays.asList("4.60"), texts(root, R.id.zhusheng_txt2_2));
        assertEquals(Arrays.asList("3.80"), texts(root, R.id.ping_txt2_2));
        assertEquals(Arrays.asList("1.55"), texts(root, R.id.kesheng_txt2_2));
    }

    /** The row of the 2串1 marks the expert's picks; its holder reused for a row without picks marks none. */
    @Test
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void aPlanRowReusedForAnotherKeepsNoOldPicks() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlanDetailActivity.class).putExtra("id", 702);
        Activity plan = Robolectric.buildActivity(PlanDetailActivity.class, intent).setup().get();
        settle();
        RecyclerView teams = plan.findViewById(R.id.team_recy);
        AppStart.layout(teams);
        RecyclerView.ViewHolder row = teams.getChildViewHolder(teams.getChildAt(0));
        View pick = row.itemView.findViewById(R.id.zhusheng_view1);
        assertTrue(pick.getBackground() != null);

        PlanDetailBean.DataBean.PlanBean.ListBean unstarted = new PlanDetailBean.DataBean.PlanBean.ListBean();
        unstarted.setMatch_statea("1");
        unstarted.setMatch_stateb("1");
        RecyclerView.Adapter other = new PlanDetailTeamAdapter2(Arrays.asList(unstarted), plan);
        other.bindViewHolder(row, 0);
        assertEquals(null, pick.getBackground());
        assertEquals(plan.getResources().getColor(R.color.color_666666),
                ((TextView) row.itemView.findViewById(R.id.zhusheng_txt)).getCurrentTextColor());
    }

    @Test
    public void aLoadMoreOfTheMatchesThatFailsEndsItsSpinner() throws Exception {
        AppCompatActivity tab = host(new CompitionFrag2());
        View root = tab.getWindow().getDecorView();
        waitFor(() -> texts(root, R.id.compition_team_name1).size() > 0);
        RecyclerView list = tab.findViewById(R.id.rcyview);
        // with the server out of reach the next page fails; its load-more footer closes all the same
        offline(() -> AppStart.loadMore(list));
        assertTrue(texts(root, R.id.compition_team_name1).contains("曼城"));
    }

    /** The rows of the list of this page (the list's refresh header and load-more footer left out). */
    private static int rows(Fragment page) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) page.getView().findViewById(R.id.rcyview)).getAdapter();
        return adapter == null ? -1 : adapter.getItemCount() - 2;
    }
}
