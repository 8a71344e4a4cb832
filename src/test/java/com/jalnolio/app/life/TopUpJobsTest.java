package com.jalnolio.app.life;

import static com.jalnolio.app.AppStart.click;
import static com.jalnolio.app.AppStart.next;
import static com.jalnolio.app.AppStart.open;
import static com.jalnolio.app.AppStart.popup;
import static com.jalnolio.app.AppStart.text;
import static com.jalnolio.app.AppStart.toast;
import static com.jalnolio.app.AppStart.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.jalnolio.app.R;
import com.jalnolio.app.bean.OrderInfoBean;
import com.jalnolio.app.bean.VideoOrderInfo;
import com.jalnolio.app.view.activity.GetOilCardAct;
import com.jalnolio.app.view.activity.OilCardPackageAct;
import com.jalnolio.app.view.activity.OilCardStraightAct;
import com.jalnolio.app.view.activity.PhoneChargeAct;
import com.jalnolio.app.view.activity.VideoVipBuyAct;
import com.jalnolio.app.view.activity.VideoVipRechargeAct;
import com.jalnolio.app.view.activity.zhibou.zhifu.PayAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Jobs 2, 3, 7 and 12: claim a fuel card, top up a bound card, top up a phone, buy a video VIP
 * package; each ends on the payment screen with the order the screen built.
 */
@RunWith(RobolectricTestRunner.class)
public class TopUpJobsTest extends LifeServicesTest {

    @Test
    public void topUpABoundCardPricesTheAmountAndPaysIt() throws Exception {
        OilCardStraightAct screen = open(OilCardStraightAct.class);
        RecyclerView amounts = screen.findViewById(R.id.recycler_view);
        waitFor(() -> rows(amounts, R.id.money).size() == 4);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.have_oidcard_view).getVisibility());
        assertEquals("1000113200001234567", text(screen, R.id.oidcard_num));

        View hundred = row(amounts, R.id.money, "100");
        assertEquals("支付98.00元", text(hundred, R.id.pay));
        click(hundred, R.id.item_view);
        assertEquals("总计： ￥98.00", text(screen, R.id.money_all));
        assertEquals("(省2.00元)", text(screen, R.id.economy_txt));
        // the amount goes back to the server, whose coupons for 100 come back
        waitFor(() -> text(screen, R.id.coupon_count).equals("1张"));

        click(screen, R.id.recharge);
        OrderInfoBean order = (OrderInfoBean) payment(screen).getSerializableExtra("cardOrderInfo");
        assertEquals("1", order.getOil_id());
        assertEquals("98.0", order.getPrice());
        assertEquals("100", order.getAmount());
        assertEquals("11", order.getOil_item_id());
    }

    @Test
    public void claimAFuelCardWithAPackagePickedOnThePackageScreen() throws Exception {
        GetOilCardAct claim = open(GetOilCardAct.class);
        waitFor(() -> text(claim, R.id.kapian1_rest).equals("剩余120张"));
        // the member's first address (the mall's address book) is the one shipped to
        assertEquals(View.VISIBLE, claim.findViewById(R.id.have_Address_view).getVisibility());
        click(claim, R.id.confirm_exchange_btn);
        assertEquals("请先选择套餐", com.jalnolio.app.AppStart.toast());

        // the package screen opens for a result
        click(claim, R.id.select_plan);
        Intent ask = shadowOf(claim).getNextStartedActivityForResult().intent;
        OilCardPackageAct packages = open(OilCardPackageAct.class, ask);
        assertEquals(View.GONE, packages.findViewById(R.id.oilcard_slect_view).getVisibility());
        RecyclerView prices = packages.findViewById(R.id.price_recycler);
        RecyclerView meals = packages.findViewById(R.id.recycler_view);
        waitFor(() -> rows(meals, R.id.open_state).size() == 4 && rows(prices, R.id.yuan).size() == 4);
        click(row(prices, R.id.money, "200"), R.id.item_view);
        click(row(meals, R.id.money, "9.5折"), R.id.item_view);
        // 200 a month for 6 months at 9.5: 1140, saving 60
        assertEquals("总计： ￥1140.0", text(packages, R.id.money_all));
        click(packages, R.id.recharge);
        assertEquals(Activity.RESULT_OK, shadowOf(packages).getResultCode());
        shadowOf(claim).receiveResult(ask, Activity.RESULT_OK, shadowOf(packages).getResultIntent());
        assertEquals("月充200.0  6个月", text(claim, R.id.select_oidpac));
        // the second card stays the one ordered when a changed address reloads the screen
        click(claim, R.id.kapian2_icon);
        click(claim, R.id.have_Address_view);
        shadowOf(claim).receiveResult(shadowOf(claim).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        waitForReplies();

        click(claim, R.id.confirm_exchange_btn);
        OrderInfoBean order = (OrderInfoBean) payment(claim).getSerializableExtra("getOilcardInfo");
        assertEquals("2", order.getOil_id());
        assertEquals("22", order.getOil_item_id());
        assertEquals("1140.0", order.getPrice());
        assertEquals("6", order.getTotal_periods());
        assertFalse(order.getAddr_id().isEmpty());
        assertEquals("10", order.getPostage());

        // back from the payment screen, the first card orders the package's own item
        click(claim, R.id.kapian1_icon);
        click(claim, R.id.confirm_exchange_btn);
        order = (OrderInfoBean) payment(claim).getSerializableExtra("getOilcardInfo");
        assertEquals("1", order.getOil_id());
        assertEquals("12", order.getOil_item_id());
    }

    @Test
    public void thePackageScreenPaysNothingWithoutAnOpenPackageAndAnAmount() throws Exception {
        OilCardPackageAct packages = open(OilCardPackageAct.class);
        RecyclerView prices = packages.findViewById(R.id.price_recycler);
        RecyclerView meals = packages.findViewById(R.id.recycler_view);
        waitFor(() -> rows(meals, R.id.open_state).size() == 4 && rows(prices, R.id.yuan).size() == 4);
        // the 24-month package is not open yet
        click(row(meals, R.id.money, "9.0折"), R.id.item_view);
        click(packages, R.id.recharge);
        assertEquals("请先选择套餐", toast());
        click(row(meals, R.id.money, "9.5折"), R.id.item_view);
        click(packages, R.id.recharge);
        assertEquals("请选择充值金额", toast());
        assertNull(opened(packages));
    }

    @Test
    public void phoneTopUpGoesToTheNumberTyped() throws Exception {
        PhoneChargeAct screen = open(PhoneChargeAct.class);
        RecyclerView packages = screen.findViewById(R.id.recyclerview);
        waitFor(() -> rows(packages, R.id.money).size() == 3);
        assertEquals("13800138000", text(screen, R.id.recharge_et_phone));
        type(screen, R.id.recharge_et_phone, "13100131000");
        type(screen, R.id.yuechong_account, "100");
        click(row(packages, R.id.money, "9.5"), R.id.item_view);
        // the package's reply brings its coupon count (one for 600)
        waitFor(() -> text(screen, R.id.coupon_count).equals("1张"));
        assertEquals("13100131000", text(screen, R.id.recharge_et_phone));
        click(screen, R.id.recharge);
        OrderInfoBean order = (OrderInfoBean) payment(screen).getSerializableExtra("phoneOrderInfo");
        assertEquals("13100131000", order.getPhone());
    }

    @Test
    public void phoneTopUpPricesAPackageFromTheMonthlyAmount() throws Exception {
        PhoneChargeAct screen = open(PhoneChargeAct.class);
        RecyclerView packages = screen.findViewById(R.id.recyclerview);
        waitFor(() -> rows(packages, R.id.money).size() == 3);
        assertEquals("13800138000", text(screen, R.id.recharge_et_phone));
        waitFor(() -> text(screen, R.id.location).equals("中国移动"));

        ((EditText) screen.findViewById(R.id.yuechong_account)).setText("100");
        click(row(packages, R.id.money, "9.5"), R.id.item_view);
        // 100 a month for 6 months at 9.5 tenths: 570, saving 30
        assertEquals("总计： ￥570.0", text(screen, R.id.money_all));
        assertEquals("6个月", text(screen, R.id.recharge_plan));
        click(screen, R.id.jia_btn);
        assertEquals("150", text(screen, R.id.yuechong_account));
        assertEquals("总计： ￥855.0", text(screen, R.id.money_all));

        click(screen, R.id.recharge);
        OrderInfoBean order = (OrderInfoBean) payment(screen).getSerializableExtra("phoneOrderInfo");
        assertEquals("13800138000", order.getPhone());
        assertEquals("855.0", order.getPrice());
        assertEquals("150", order.getAmount());
        assertEquals("6", order.getTotal_periods());
    }

    @Test
    public void buyAVideoVipPackageForAnAccount() throws Exception {
        VideoVipRechargeAct offers = open(VideoVipRechargeAct.class);
        RecyclerView list = offers.findViewById(R.id.recycler_view);
        waitFor(() -> rows(list, R.id.video_price).size() == 3);
        RecyclerView tiles = offers.findViewById(R.id.video_head_recycler);
        click(row(tiles, R.id.title, "爱奇艺黄金会员"), R.id.item_view);

        VideoVipBuyAct buy = next(offers, VideoVipBuyAct.class);
        RecyclerView specs = buy.findViewById(R.id.video_recycler);
        waitFor(() -> rows(specs, R.id.month).size() == 3);
        assertEquals("爱奇艺黄金会员", text(buy, R.id.video_name));
        click(row(specs, R.id.month, "3个月"), R.id.item_view);

        View pop = popup();
        ((EditText) pop.findViewById(R.id.input_num_edit)).setText("13800138000");
        click(pop, R.id.confirm_btn);
        waitFor(() -> shadowOf(buy).peekNextStartedActivity() != null);
        VideoOrderInfo order = (VideoOrderInfo) payment(buy).getSerializableExtra("videoOrder");
        assertEquals("102", order.getItem_id());
        assertEquals("58.00", order.getPrice());
        assertEquals("2680", order.getIntegral());
        assertEquals("13800138000", order.getUsername());
    }

    /** The payment screen this one opened (PayAct is the mall's; its intent is what this screen builds). */
    static Intent payment(Activity from) {
        Intent intent = opened(from);
        assertNotNull("nothing opened", intent);
        assertEquals(PayAct.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

}
