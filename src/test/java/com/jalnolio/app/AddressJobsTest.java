package com.jalnolio.app;

import static com.jalnolio.app.AppStart.click;
import static com.jalnolio.app.AppStart.next;
import static com.jalnolio.app.AppStart.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jalnolio.app.mine.activity.AddAddressAct;
import com.jalnolio.app.mine.activity.ConsigeeAddressListAct;
import com.jalnolio.app.utils.library.PullToRefreshListView;
import com.jalnolio.backend.Data;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The member's delivery addresses (as the mine page opens the list): add one with the
 * region picker, make it the default, delete it.
 */
@RunWith(RobolectricTestRunner.class)
public class AddressJobsTest extends BuyingTest {

    /**
     * Finds the server row by address_realname; the first match wins and null means no row. A row
     * without that key throws NullPointerException.
     */
    private static JsonObject serverAddress(String name) {
        for (JsonElement row : Data.table("addresses"))
            if (name.equals(row.getAsJsonObject().get("address_realname").getAsString()))
                return row.getAsJsonObject();
        return null;
    }

    @Test
    public void addWithTheRegionPickerMakeDefaultAndDelete() throws Exception {
        ActivityController<ConsigeeAddressListAct> screen = Robolectric.buildActivity(ConsigeeAddressListAct.class,
                new Intent(RuntimeEnvironment.getApplication(), ConsigeeAddressListAct.class)).setup();
        ConsigeeAddressListAct list = screen.get();
        ListView rows = ((PullToRefreshListView) list.findViewById(R.id.pl_listview)).getRefreshableView();
        // Waits until the addresses have loaded; before is the count that the added address is
        // measured against.
        waitFor(() -> rows.getAdapter().getCount() > 2);
        int before = rows.getAdapter().getCount();

        click(list.findViewById(R.id.finish_btn));
        AddAddressAct add = next(list, AddAddressAct.class);
        ((EditText) add.findViewById(R.id.consignee_name)).setText("王五");
        ((EditText) add.findViewById(R.id.consignee_phone)).setText("1390000000");
        ((EditText) add.findViewById(R.id.consignee_detail_address)).setText("人民路2号");
        // The phone typed has only ten digits, so save must refuse it with this toast.
        click(add.findViewById(R.id.save));
        assertTrue(toast("请输入收货手机号码"));
        ((EditText) add.findViewById(R.id.consignee_phone)).setText("13900000001");

        // 天津市 / 天津市 / 河西区 in the picker (the region tree comes from the server, while
        // the screen shows its loading dialog)
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        // The region picker opens only once the loading dialog is gone, so the region tree is in
        // by then.
        click(add.findViewById(R.id.consignee_address));
        Dialog picker = ShadowDialog.getLatestDialog();
        // The first NumberPicker found is taken as the province wheel and the last as the area
        // wheel; any wheel in between keeps its value.
        List<View> wheels = all(picker.getWindow().getDecorView(), View.NO_ID);
        NumberPicker province = null;
        NumberPicker area = null;
        for (View view : wheels)
            if (view instanceof NumberPicker) {
                if (province == null)
                    province = (NumberPicker) view;
                area = (NumberPicker) view;
            }
        // Values 1 and 2 pick 天津市 / 天津市 / 河西区 in the server's region tree, which is stored as
        // area_id 1008.
        province.setValue(1);
        area.setValue(2);
        click(AppStart.findText(picker.getWindow().getDecorView(), "确定"));
        assertEquals("天津市天津市河西区", text(add, R.id.consignee_address));
        click(add.findViewById(R.id.save));
        waitFor(add::isFinishing);
        JsonObject added = serverAddress("王五");
        assertEquals("1008", added.get("area_id").getAsString());
        assertEquals("0", added.get("address_is_default").getAsString());

        // back on the list: it reloads; the new address becomes the default
        screen.pause().resume();
        // Pause and resume make the list reload, and the rows are read again from the list view
        // afterwards.
        ListView reloaded = ((PullToRefreshListView) list.findViewById(R.id.pl_listview)).getRefreshableView();
        waitFor(() -> reloaded.getAdapter().getCount() == before + 1);
        click(row(reloaded, "王五").findViewById(R.id.set_default_btn));
        waitFor(() -> "1".equals(serverAddress("王五").get("address_is_default").getAsString()));
        // Making 王五 the default must clear the flag on 张三.
        assertEquals("0", serverAddress("张三").get("address_is_default").getAsString());
        // Child 1 is the first address row, the same place where row() starts looking.
        waitFor(() -> "王五".equals(text(reloaded.getChildAt(1), R.id.consignee_name)));

        click(row(reloaded, "王五").findViewById(R.id.ca_list_delete_btn));
        waitFor(() -> toast("删除成功"));
        assertNull(serverAddress("王五"));
        waitFor(() -> reloaded.getAdapter().getCount() == before);
        // The server table outlives this test, so 张三 gets back the default flag that the
        // set-default step removed.
        serverAddress("张三").addProperty("address_is_default", "1");
    }

    /**
     * The search starts at child 1, since child 0 is not an address row; only rows laid out as
     * children are searched.
     */
    private static View row(ListView list, String name) {
        for (int i = 1; i < list.getChildCount(); i++)
            if (name.equals(text(list.getChildAt(i), R.id.consignee_name)))
                return list.getChildAt(i);
        throw new AssertionError("no row " + name);
    }
}
