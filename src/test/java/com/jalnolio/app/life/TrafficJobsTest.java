package com.jalnolio.app.life;

import static com.jalnolio.app.AppStart.click;
import static com.jalnolio.app.AppStart.confirm;
import static com.jalnolio.app.AppStart.next;
import static com.jalnolio.app.AppStart.open;
import static com.jalnolio.app.AppStart.text;
import static com.jalnolio.app.AppStart.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.androidkun.xtablayout.XTabLayout;
import com.google.gson.JsonObject;

import com.jalnolio.app.AppStart;
import com.jalnolio.app.MainActivity;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.WeiZhangOrderInfo;
import com.jalnolio.app.view.activity.AddCarAct;
import com.jalnolio.app.view.activity.CarInquiryDetailAct;
import com.jalnolio.app.view.activity.MyTrafficVQApplyOrderAct;
import com.jalnolio.app.view.activity.MyTrafficVQOrderDetailAct;
import com.jalnolio.app.view.activity.MyTrafficVQueryOrdeListrAct;
import com.jalnolio.app.view.activity.UploadDocumentsAct;
import com.jalnolio.app.view.activity.ViolationsInquiryActivity;
import com.jalnolio.app.view.fragment.FindFrg;
import com.jalnolio.app.view.fragment.MyFragment;
import com.jalnolio.backend.Data;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * Jobs 9 to 11, from the main screen's 发现 → 违章查询 and 服务 → 违章订单: my cars (list with their
 * totals, add, edit, delete), a car's violations and the order to handle one (with the documents it
 * needs), the violation orders.
 */
@RunWith(RobolectricTestRunner.class)
public class TrafficJobsTest extends LifeServicesTest {

    /** Add a car (region picked, a short phone refused first), edit it (its region stays), delete it. */
    @Test
    public void carsAreListedWithTheirViolationsAndAnAddedCarIsEditedAndDeleted() throws Exception {
        ViolationsInquiryActivity cars = cars();
        RecyclerView list = cars.findViewById(R.id.recycler_view);
        waitFor(() -> rows(list, R.id.car_name).size() >= 2);
        View car = row(list, R.id.car_name, "浙A12345");
        assertEquals("3条", text(car, R.id.daichuli));
        assertEquals("6分", text(car, R.id.koufen));
        assertEquals("550.00元", text(car, R.id.fakuan));

        click(cars, R.id.add_car);
        AddCarAct add = next(cars, AddCarAct.class);
        click(add, R.id.city_location);
        Dialog picker = ShadowDialog.getLatestDialog();
        AppStart.find(picker.getWindow().getDecorView(), NumberPicker.class).setValue(18);
        click(AppStart.findText(picker.getWindow().getDecorView(), "确定"));
        assertEquals("苏", text(add, R.id.city_location));
        type(add, R.id.et_car_num, "A7K329");
        type(add, R.id.et_car_shibie_num, "LSVAU2180N2654321");
        type(add, R.id.et_fadongji_num, "E777777");
        type(add, R.id.et_jiashizhen, "330102198001011234");
        type(add, R.id.et_dangan, "330100777777");
        type(add, R.id.et_name, "张三");
        type(add, R.id.et_phone, "1380013800");
        click(add, R.id.confirm_btn);
        assertEquals("手机格式不正确", AppStart.toast());
        type(add, R.id.et_phone, "13800138000");
        click(add, R.id.confirm_btn);
        waitFor(() -> "添加成功".equals(AppStart.toast()));

        ViolationsInquiryActivity again = next(add, ViolationsInquiryActivity.class);
        RecyclerView now = again.findViewById(R.id.recycler_view);
        waitFor(() -> rows(now, R.id.car_name).stream().anyMatch(r -> text(r, R.id.car_name).equals("苏A7K329")));
        assertEquals("0条", text(row(now, R.id.car_name, "苏A7K329"), R.id.daichuli));

        click(row(now, R.id.car_name, "苏A7K329"), R.id.edit_btn);
        confirm();
        AddCarAct edit = next(again, AddCarAct.class);
        assertEquals("苏", text(edit, R.id.city_location));
        type(edit, R.id.et_phone, "13900139000");
        click(edit, R.id.confirm_btn);
        waitFor(() -> "修改成功".equals(AppStart.toast()));
        ViolationsInquiryActivity edited = next(edit, ViolationsInquiryActivity.class);
        RecyclerView after = edited.findViewById(R.id.recycler_view);
        waitFor(() -> rows(after, R.id.car_name).stream().anyMatch(r -> text(r, R.id.car_name).equals("苏A7K329")));

        click(row(after, R.id.car_name, "苏A7K329"), R.id.delete_btn);
        confirm();
        waitFor(() -> "删除成功".equals(AppStart.toast()));
        waitFor(() -> rows(after, R.id.car_name).stream().noneMatch(r -> text(r, R.id.car_name).equals("苏A7K329")));
    }

    /** A violation is ordered and goes to payment; 服务 → 违章订单 then lists the member's orders, by tab. */
    @Test
    public void aViolationWithoutDocumentsIsOrderedAndListed() throws Exception {
        CarInquiryDetailAct records = carRecords();
        RecyclerView list = records.findViewById(R.id.recycler_view);
        click(row(list, R.id.xingwei, "机动车违反禁止标线指示的"), R.id.item_view);
        click(records, R.id.pay_btn);

        MyTrafficVQApplyOrderAct apply = next(records, MyTrafficVQApplyOrderAct.class);
        assertEquals("浙A12345", text(apply, R.id.wz_car_num));
        // fine 200 + late fee 0 + service fee 10
        assertEquals("合计: ￥210.0", text(apply, R.id.wz_total_money));
        click(apply, R.id.recharge);
        waitFor(() -> shadowOf(apply).peekNextStartedActivity() != null);
        WeiZhangOrderInfo order = (WeiZhangOrderInfo) TopUpJobsTest.payment(apply).getSerializableExtra("weizhang_order");
        assertEquals("210.0", order.getPrice());
        assertTrue(order.getOrderno().startsWith("WZ"));

        MainActivity main = AppStart.main();
        click(AppStart.tab(main, "服务", MyFragment.class).getView(), R.id.violation_order);
        MyTrafficVQueryOrdeListrAct orders = next(main, MyTrafficVQueryOrdeListrAct.class);
        assertEquals("违章订单", text(orders, R.id.title_name));
        RecyclerView rows = orders.findViewById(R.id.rcyview);
        waitFor(() -> rows(rows, R.id.car_num).size() == serverOrders(-1));
        assertTrue(Data.find("life_orders", "orderno", order.getOrderno()) != null);
        ((XTabLayout) orders.findViewById(R.id.xtablayout)).getTabAt(3).select(); // 已完成
        waitFor(() -> rows(rows, R.id.car_num).size() == serverOrders(2));
        ((XTabLayout) orders.findViewById(R.id.xtablayout)).getTabAt(4).select(); // 已退款
        waitFor(() -> orders.findViewById(R.id.ll_no_data).getVisibility() == View.VISIBLE);
        // 待付款: the order just made, the last unpaid one, is cancelled from its row
        ((XTabLayout) orders.findViewById(R.id.xtablayout)).getTabAt(1).select();
        waitFor(() -> rows(rows, R.id.car_num).size() == serverOrders(0));
        click(rows(rows, R.id.car_num).get(serverOrders(0) - 1), R.id.order_btn1);
        confirm();
        waitFor(() -> "订单已取消".equals(AppStart.toast()));
        assertEquals(4, Data.find("life_orders", "orderno", order.getOrderno()).get("status").getAsInt());
    }

    @Test
    public void aViolationThatNeedsDocumentsIsPaidAfterTheyAreUploaded() throws Exception {
        CarInquiryDetailAct records = carRecords();
        RecyclerView list = records.findViewById(R.id.recycler_view);
        click(row(list, R.id.xingwei, "机动车不按规定停放"), R.id.item_view);
        click(records, R.id.pay_btn);
        MyTrafficVQApplyOrderAct apply = next(records, MyTrafficVQApplyOrderAct.class);
        click(apply, R.id.recharge);
        waitFor(() -> shadowOf(apply).peekNextStartedActivity() != null);

        UploadDocumentsAct upload = next(apply, UploadDocumentsAct.class);
        RecyclerView rows = upload.findViewById(R.id.recycler_view);
        assertEquals(2, rows(rows, R.id.title).size());
        click(upload, R.id.commit_btn);
        assertEquals("请填写车主姓名", AppStart.toast());

        ((EditText) row(rows, R.id.title, "车主姓名").findViewById(R.id.name_edit)).setText("张三");
        click(row(rows, R.id.title, "行驶证照片"), R.id.img);
        pickPhoto(upload);
        click(upload, R.id.commit_btn);
        waitFor(() -> shadowOf(upload).peekNextStartedActivity() != null);
        WeiZhangOrderInfo order = (WeiZhangOrderInfo) TopUpJobsTest.payment(upload).getSerializableExtra("weizhang_order");
        assertEquals("160.0", order.getPrice());
    }

    /** A record chosen on an earlier visit is not ordered on the next, which shows none chosen. */
    @Test
    public void aRecordChosenOnAnEarlierVisitIsNotOrdered() throws Exception {
        CarInquiryDetailAct first = carRecords();
        click(row(first.findViewById(R.id.recycler_view), R.id.xingwei, "机动车不按规定停放"), R.id.item_view);
        click(first, R.id.ic_back);
        CarInquiryDetailAct again = carRecords();
        click(again, R.id.pay_btn);
        assertEquals("请选择违章记录", AppStart.toast());
    }

    @Test
    public void anUnpaidViolationOrderIsCancelledInItsDetail() throws Exception {
        // the detail (which nothing in the app opens) of the seeded unpaid order
        Intent intent = new Intent().putExtra("id", 11).putExtra("type", 5);
        MyTrafficVQOrderDetailAct detail = open(MyTrafficVQOrderDetailAct.class, intent);
        waitFor(() -> text(detail, R.id.order_number).equals("WZ202612050011"));
        assertEquals("待支付", text(detail, R.id.order_status_txt));
        click(detail, R.id.pay_btn);
        assertEquals(UploadDocumentsAct.class.getName(), opened(detail).getComponent().getClassName());

        click(detail, R.id.cancel_order_btn);
        confirm();
        waitFor(() -> "订单已取消".equals(AppStart.toast()));
    }

    /** From the start: 发现 → 违章查询, the member's cars. */
    private static ViolationsInquiryActivity cars() throws Exception {
        AppStart.login("13800138000");
        MainActivity main = AppStart.main();
        click(AppStart.tab(main, "发现", FindFrg.class).getView(), R.id.weizhangchaxun);
        return next(main, ViolationsInquiryActivity.class);
    }

    /** The violations of 浙A12345, tapped in the member's cars. */
    private static CarInquiryDetailAct carRecords() throws Exception {
        ViolationsInquiryActivity cars = cars();
        RecyclerView carList = cars.findViewById(R.id.recycler_view);
        waitFor(() -> rows(carList, R.id.car_name).size() >= 2);
        click(row(carList, R.id.car_name, "浙A12345"), R.id.item_view);
        CarInquiryDetailAct records = next(cars, CarInquiryDetailAct.class);
        RecyclerView list = records.findViewById(R.id.recycler_view);
        waitFor(() -> rows(list, R.id.xingwei).size() == 3);
        return records;
    }

    /** The test member's violation orders on the server, of this status (-1: all). */
    private static int serverOrders(int status) {
        int n = 0;
        for (JsonObject o : Data.rows("life_orders"))
            if ("1".equals(Data.text(o, "member_id")) && "wz".equals(Data.text(o, "kind"))
                    && (status < 0 || o.get("status").getAsInt() == status))
                n++;
        return n;
    }

    /** Answers the gallery the screen opened with a picture. */
    static void pickPhoto(Activity screen) {
        ShadowActivity.IntentForResult gallery = shadowOf(screen).getNextStartedActivityForResult();
        Uri photo = Uri.parse("content://media/external/images/media/1101");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        shadowOf(screen.getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(png.toByteArray()));
        shadowOf(screen).getNextStartedActivity();
        shadowOf(screen).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(photo));
    }

}
