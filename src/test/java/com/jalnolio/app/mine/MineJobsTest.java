package com.jalnolio.app.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.jalnolio.app.AppStart;
import com.jalnolio.app.MainActivity;
import com.jalnolio.app.R;
import com.jalnolio.app.ServerTest;
import com.jalnolio.app.mine.activity.IdentificationActivity;
import com.jalnolio.app.mine.activity.SetMaterialActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The mine tab's own jobs: dashboard, profile, identity, favourites, history, messages. */
@RunWith(RobolectricTestRunner.class)
public class MineJobsTest extends ServerTest {

    @Test
    public void dashboardShowsTheMembersNameAndCounters() throws Exception {
        MainActivity main = MineSteps.mineTab();
        assertEquals(MineSteps.row("users", "member_id", "1").get("member_nickname").getAsString(),
                MineSteps.text(main, R.id.account_uesr_name));
        assertEquals("ID:1", MineSteps.text(main, R.id.content));
        long goods = MineSteps.rows("favorites").stream().filter(r -> "goods".equals(r.get("fav_type").getAsString())).count();
        assertEquals(String.valueOf(goods), MineSteps.text(main, R.id.tv_number1));
        long toPay = MineSteps.rows("orders").stream().filter(r -> r.get("order_state").getAsInt() == 10).count();
        assertEquals(String.valueOf(toPay), MineSteps.text(main, R.id.daifukuan_num));
    }

    @Test
    public void profileNicknameIsSavedAndShownOnTheMineTab() throws Exception {
        MainActivity main = MineSteps.mineTab();
        AppStart.click(main, R.id.head_icon_view);
        SetMaterialActivity profile = MineSteps.next(main, SetMaterialActivity.class);
        MineSteps.waitForReply();
        assertEquals("13800138000", MineSteps.text(profile, R.id.phone_number));

        MineSteps.type(profile, R.id.username, "小张");
        MineSteps.clickText(profile, "保存");
        waitFor(profile::isFinishing);
        assertEquals("保存成功", AppStart.toast());
        assertEquals("小张", MineSteps.row("users", "member_id", "1").get("member_nickname").getAsString());
    }

    @Test
    public void identityCheckUploadsThreePhotosAndGoesUnderReview() throws Exception {
        MainActivity main = MineSteps.mineTab();
        AppStart.click(main, R.id.head_icon_view);
        SetMaterialActivity profile = MineSteps.next(main, SetMaterialActivity.class);
        MineSteps.waitForReply();
        assertEquals("未认证", MineSteps.text(profile, R.id.identi_txt));
        MineSteps.clickText(profile, "实名认证");
        IdentificationActivity identity = MineSteps.next(profile, IdentificationActivity.class);

        MineSteps.type(identity, R.id.user_name_edit, "张三");
        MineSteps.type(identity, R.id.idcard_edit, "110101199001011234");
        for (int slot : new int[]{R.id.idcard_front, R.id.idcard_back, R.id.idcard_hand}) {
            AppStart.click(identity, slot);
            MineSteps.clickInDialog(R.id.photo);
            MineSteps.pickImage(identity);
            MineSteps.waitForReply();
        }
        AppStart.click(identity, R.id.confirm);
        waitFor(identity::isFinishing);
        assertEquals("提交申请成功", AppStart.toast());
        assertEquals("1", MineSteps.row("users", "member_id", "1").get("member_auth_state").getAsString());
    }
}
