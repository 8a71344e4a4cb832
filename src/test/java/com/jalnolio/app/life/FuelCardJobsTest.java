package com.jalnolio.app.life;

import static com.jalnolio.app.AppStart.click;
import static com.jalnolio.app.AppStart.confirm;
import static com.jalnolio.app.AppStart.next;
import static com.jalnolio.app.AppStart.open;
import static com.jalnolio.app.AppStart.text;
import static com.jalnolio.app.AppStart.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.NumberPicker;

import com.jalnolio.app.AppStart;
import com.jalnolio.app.R;
import com.jalnolio.app.view.activity.AddOilCardAct;
import com.jalnolio.app.view.activity.MyOilCardListAct;
import com.jalnolio.app.view.activity.OilCardDetailAct;
import com.jalnolio.app.view.activity.TodayOilPriceAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Job 4, my fuel cards: the list, a card's detail, adding a card (the list's "+"), deleting it.
 */
@RunWith(RobolectricTestRunner.class)
public class FuelCardJobsTest extends LifeServicesTest {

    /**
     * A card the member already has; the list and its detail both show this number.
     */
    private static final String SINOPEC = "1000113200001234567";

    @Test
    public void listShowsTheMembersCardsAndACardOpensItsDetail() throws Exception {
        MyOilCardListAct list = open(MyOilCardListAct.class);
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        // A lower bound, since cards added by other tests may also be listed.
        waitFor(() -> rows(rows, R.id.oid_card_num).size() >= 2);
        View card = row(rows, R.id.oid_card_num, SINOPEC);
        assertEquals("中国石化加油卡", text(card, R.id.oid_card_name));

        click(card, R.id.item_view);
        OilCardDetailAct detail = next(list, OilCardDetailAct.class);
        assertEquals(SINOPEC, text(detail, R.id.oid_card_num));
        assertEquals("张三", text(detail, R.id.holder_card_name));
        assertEquals("1500.00", text(detail, R.id.sum_recharge_txt));
        // the eye hides the amounts
        click(detail, R.id.open_btn);
        assertEquals("***", text(detail, R.id.sum_recharge_txt));
    }

    @Test
    public void anAddedCardIsListedAndCanBeDeletedFromItsDetail() throws Exception {
        MyOilCardListAct list = open(MyOilCardListAct.class);
        click(list, R.id.title_right_btn);
        AddOilCardAct add = next(list, AddOilCardAct.class);
        // A fresh 16-digit number, so the card cannot already exist: "9" plus nanoTime modulo
        // 10^15, zero-padded to 15 digits. For example, 1234567890123456789 gives
        // "9567890123456789".
        String cardno = String.format("9%015d", System.nanoTime() % 1000000000000000L);
        // The card type chosen here sets the name the list shows, checked below as "中国石油加油卡".
        click(add, R.id.petrochina_card);
        type(add, R.id.et_card_num, cardno);
        type(add, R.id.et_name, "李四");
        type(add, R.id.et_phone, "13800138000");
        click(add, R.id.confirm_btn);
        waitFor(add::isFinishing);
        assertEquals("添加成功", AppStart.toast());

        // back on the list, which reloads on resume
        MyOilCardListAct again = open(MyOilCardListAct.class);
        RecyclerView rows = again.findViewById(R.id.recycler_view);
        waitFor(() -> rows(rows, R.id.oid_card_num).stream().anyMatch(r -> text(r, R.id.oid_card_num).equals(cardno)));
        assertEquals("中国石油加油卡", text(row(rows, R.id.oid_card_num, cardno), R.id.oid_card_name));

        click(row(rows, R.id.oid_card_num, cardno), R.id.item_view);
        OilCardDetailAct detail = next(again, OilCardDetailAct.class);
        click(detail, R.id.iv_delete);
        confirm();
        waitFor(detail::isFinishing);
        assertEquals("删除成功", AppStart.toast());

        MyOilCardListAct after = open(MyOilCardListAct.class);
        RecyclerView left = after.findViewById(R.id.recycler_view);
        // Wait for the fixed cards first, so a list that has not loaded yet is not taken for a
        // deletion.
        waitFor(() -> rows(left, R.id.oid_card_num).size() >= 2);
        assertTrue(rows(left, R.id.oid_card_num).stream().noneMatch(r -> text(r, R.id.oid_card_num).equals(cardno)));
    }

    @Test
    public void aMalformedCardNumberIsRefusedAndTheScreenStays() throws Exception {
        AddOilCardAct add = open(AddOilCardAct.class);
        // A five-digit number is refused with a toast, and the screen stays open.
        type(add, R.id.et_card_num, "12345");
        type(add, R.id.et_name, "李四");
        type(add, R.id.et_phone, "13800138000");
        click(add, R.id.confirm_btn);
        waitFor(() -> "油卡卡号格式不正确".equals(AppStart.toast()));
        assertTrue(!add.isFinishing());
    }

    /** Job 6 (its other screen, the nearby stations, needs a location fix, which the JVM never gets). */
    @Test
    public void todaysFuelPricesOfTheProvince() throws Exception {
        TodayOilPriceAct prices = open(TodayOilPriceAct.class, new Intent().putExtra("city", "浙江"));
        RecyclerView rows = prices.findViewById(R.id.recycler_view);
        // The province has four fuel types listed.
        waitFor(() -> rows(rows, R.id.oil_type).size() == 4);
        assertEquals("浙江", text(prices, R.id.city));
        assertEquals("7.56", text(row(rows, R.id.oil_type, "92#汽油"), R.id.oil_price));
    }

    @Test
    public void aRegionPickedWithoutAProvinceSuffixLoadsItsOwnPrices() throws Exception {
        TodayOilPriceAct prices = open(TodayOilPriceAct.class, new Intent().putExtra("city", "浙江"));
        RecyclerView rows = prices.findViewById(R.id.recycler_view);
        waitFor(() -> rows(rows, R.id.oil_type).size() == 4);
        click(prices, R.id.city);
        Dialog picker = ShadowDialog.getLatestDialog();
        AppStart.find(picker.getWindow().getDecorView(), NumberPicker.class).setValue(4);
        // The city label changes at once on confirm, before any new prices arrive; only the prices
        // are waited for.
        click(AppStart.findText(picker.getWindow().getDecorView(), "确定"));
        assertEquals("内蒙古自治区", text(prices, R.id.city));
        // the stand-in has no prices of its own for it and answers the national ones
        waitFor(() -> text(row(rows, R.id.oil_type, "92#汽油"), R.id.oil_price).equals("7.55"));
    }

}
