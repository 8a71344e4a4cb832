package com.jalnolio.app.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.jalnolio.app.AppStart;
import com.jalnolio.app.MainActivity;
import com.jalnolio.app.R;
import com.jalnolio.app.ServerTest;
import com.jalnolio.app.mine.activity.MyProductOrderDetailAct;
import com.jalnolio.app.mine.tuikuan.activity.RefundSelectTypeActivity;
import com.jalnolio.app.mine.tuikuan.activity.SelectWuLiuListActivity;
import com.jalnolio.app.mine.tuikuan.activity.ShouHouTuiHuoActivity;
import com.jalnolio.app.mine.tuikuan.activity.ShouHouTuiKuanActivity;
import com.jalnolio.app.mine.tuikuan.activity.TuiHuoSelectWlActivity;
import com.jalnolio.app.mine.tuikuan.activity.TuiKuanTuiHuoActivity;
import com.jalnolio.app.mine.tuikuan.activity.TuikuanDetailActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** After-sales of the mine tab: refund and return requests, their lists, sending a return back. */
@RunWith(RobolectricTestRunner.class)
public class AfterSalesJobsTest extends ServerTest {

    /** The 售后 button of a goods line of a shipped order opens the after-sales type choice. */
    private static RefundSelectTypeActivity afterSales(int orderId) throws Exception {
        // Every after-sales path starts logged in with this phone.
        AppStart.login("13800138000");
        MyProductOrderDetailAct detail = Robolectric.buildActivity(MyProductOrderDetailAct.class,
                new Intent().putExtra("id", orderId)).setup().get();
        // The order must load before its 售后 button can be found.
        AppStart.settle();
        MineSteps.clickText(detail, "售后");
        return AppStart.next(detail, RefundSelectTypeActivity.class);
    }

    private static List<JsonObject> requests() {
        return MineSteps.rows("refunds");
    }

    @Test
    public void returnOfAGoodsLineIsRequestedWithinItsLimits() throws Exception {
        RefundSelectTypeActivity type = afterSales(3);
        MineSteps.clickText(type, "退货退款");
        ShouHouTuiHuoActivity form = AppStart.next(type, ShouHouTuiHuoActivity.class);
        AppStart.settle();
        // The hint shows the goods line's refund limit, 169.00, which the save checks against.
        assertEquals("最多可退款金额169.00元", ((EditText) form.findViewById(R.id.tuikuan_price)).getHint().toString());

        AppStart.type(form, R.id.tuikuan_price, "500");
        AppStart.type(form, R.id.tuihuo_nm, "1");
        AppStart.type(form, R.id.tuihuo_shuom, "尺码不合适");
        AppStart.click(form, R.id.save);
        // 500 is more than 169.00, so the request is refused and nothing is stored.
        waitFor(() -> "退款金额不能超过169.00元".equals(AppStart.toast()));

        // The count is taken after the refused try, so exactly one new row proves that the second
        // save was stored.
        int before = requests().size();
        // "169" is stored with two decimals as "169.00".
        AppStart.type(form, R.id.tuikuan_price, "169");
        AppStart.click(form, R.id.save);
        waitForNext(form);
        assertEquals(before + 1, requests().size());
        JsonObject request = requests().get(requests().size() - 1);
        assertEquals(2, request.get("refund_type").getAsInt());
        assertEquals("169.00", request.get("refund_amount").getAsString());
        assertEquals("300", request.get("order_goods_id").getAsString());
    }

    @Test
    public void refundOnlyIsListedAndItsDetailShown() throws Exception {
        RefundSelectTypeActivity type = afterSales(10);
        MineSteps.clickText(type, "仅退款");
        ShouHouTuiKuanActivity form = AppStart.next(type, ShouHouTuiKuanActivity.class);
        AppStart.settle();
        AppStart.type(form, R.id.tuikuan_price, "50");
        AppStart.type(form, R.id.tuihuo_shuom, "少发了一件");
        AppStart.click(form, R.id.save);
        TuiKuanTuiHuoActivity list = waitForNext(form);

        // The newest row is this request, and its refund number is the text the list shows for it.
        String sn = requests().get(requests().size() - 1).get("refund_sn").getAsString();
        // The list loads asynchronously, so the row is polled for.
        waitFor(() -> MineSteps.shows(list, "退款编号：" + sn));
        MineSteps.clickText(list, "退款编号：" + sn);
        TuikuanDetailActivity detail = AppStart.next(list, TuikuanDetailActivity.class);
        AppStart.settle();
        assertEquals(sn, AppStart.text(detail, R.id.num));
        // The amount is shown with two decimals and 元, so 50 becomes "50.00元".
        assertEquals("50.00元", AppStart.text(detail, R.id.refund_money));
        assertEquals("少发了一件", AppStart.text(detail, R.id.refund_sm));
    }

    @Test
    public void acceptedReturnIsSentBackWithCourierAndWaybill() throws Exception {
        MainActivity main = MineSteps.mineTab();
        AppStart.click(main, R.id.tuikuan_view);
        TuiKuanTuiHuoActivity list = AppStart.next(main, TuiKuanTuiHuoActivity.class);
        MineSteps.clickText(list, "退货");
        // The first 填写物流 row is expected to be refund 1, which the check at the end of this test
        // reads.
        waitFor(() -> MineSteps.shows(list, "填写物流"));
        MineSteps.clickText(list, "填写物流");
        TuiHuoSelectWlActivity ship = AppStart.next(list, TuiHuoSelectWlActivity.class);

        AppStart.click(ship, R.id.wuliu_name);
        SelectWuLiuListActivity couriers = AppStart.next(ship, SelectWuLiuListActivity.class);
        AppStart.settle();
        MineSteps.clickText(couriers, "顺丰速运");
        assertTrue(couriers.isFinishing());
        // the picked courier goes back to the form as the screen's result
        shadowOf(ship).receiveResult(couriers.getIntent(),
                shadowOf(couriers).getResultCode(), shadowOf(couriers).getResultIntent());
        assertEquals("顺丰速运", AppStart.text(ship, R.id.wuliu_name));

        AppStart.type(ship, R.id.invoice_no, "SF1234567890");
        AppStart.click(ship, R.id.save);
        waitFor(ship::isFinishing);
        JsonObject sent = MineSteps.row("refunds", "refund_id", "1");
        // A return that has been sent back has ship_state "2" and keeps the waybill number.
        assertEquals("2", sent.get("ship_state").getAsString());
        assertEquals("SF1234567890", sent.get("invoice_no").getAsString());
    }

    /** The after-sales list that a form opens once the server has taken the request. */
    private static TuiKuanTuiHuoActivity waitForNext(Activity form) throws InterruptedException {
        // The list opens only once the server has taken the request, so the test waits for it.
        waitFor(() -> shadowOf(form).peekNextStartedActivity() != null);
        return AppStart.next(form, TuiKuanTuiHuoActivity.class);
    }
}
