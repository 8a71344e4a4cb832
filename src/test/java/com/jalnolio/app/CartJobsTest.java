package com.jalnolio.app;

import static com.jalnolio.app.AppStart.click;
import static com.jalnolio.app.AppStart.open;
import static com.jalnolio.app.AppStart.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jalnolio.app.shoppingmall.activity.ConfirmOrderAct;
import com.jalnolio.app.utils.SPUtil;
import com.jalnolio.backend.Data;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The cart, tab 4 of the main screen (callers store "home" = 4 before opening it):
 * list by store, change a quantity, untick a store, check out, delete.
 */
@RunWith(RobolectricTestRunner.class)
public class CartJobsTest extends BuyingTest {

    /** The member's cart: 2 x 每日坚果礼盒 (89.00, store 3) and 1 x 赣南脐橙5斤装 (49.90, store 4). */
    private static void cartOfTwoStores() {
        // Walks backwards so removing a row does not shift the next one out of the loop.
        JsonArray cart = Data.table("cart");
        for (int i = cart.size() - 1; i >= 0; i--)
            if ("1".equals(cart.get(i).getAsJsonObject().get("member_id").getAsString()))
                cart.remove(i);
        // Totals start at 2 x 89.00 + 49.90 = 227.90.
        cart.add(line(91, 9, 2));
        cart.add(line(92, 11, 1));
    }

    private static JsonObject line(int cartId, int goodsId, int num) {
        JsonObject line = new JsonObject();
        line.addProperty("cart_id", cartId);
        line.addProperty("member_id", "1");
        line.addProperty("goods_id", goodsId);
        line.addProperty("goods_num", num);
        return line;
    }

    private static JsonObject serverLine(int cartId) {
        for (JsonElement row : Data.table("cart"))
            if (row.getAsJsonObject().get("cart_id").getAsInt() == cartId)
                return row.getAsJsonObject();
        return null;
    }

    @Test
    public void listChangeQuantityUntickAStoreCheckOutAndDelete() throws Exception {
        cartOfTwoStores();
        // The main screen opens on the tab stored under "home", here 4, the cart.
        SPUtil.putAndApply(RuntimeEnvironment.getApplication(), "home", 4);
        MainActivity main = open(MainActivity.class, new Intent());
        View cart = main.findViewById(R.id.super_recyclerview);
        waitFor(() -> all(cart, R.id.goods_num).size() == 2);
        assertEquals("￥227.90", text(main, R.id.tv_total_price));
        assertEquals("[每日坚果礼盒, 赣南脐橙5斤装]", texts(cart, R.id.tv_title));

        // one more nut box: the server keeps 3 and the list comes back from it
        click(all(cart, R.id.add_btn).get(0));
        // The row is re-read until the reloaded list shows the new quantity.
        waitFor(() -> text(all(cart, R.id.goods_num).get(0), R.id.goods_num).equals("3"));
        assertEquals(3, serverLine(91).get("goods_num").getAsInt());
        // 3 x 89.00 + 49.90 = 316.90.
        assertEquals("￥316.90", text(main, R.id.tv_total_price));

        // untick the orange store: only the nuts are counted and checked out
        View orangeStore = (View) AppStart.findText(cart, "果园鲜生水果店").getParent();
        click(orangeStore.findViewById(R.id.check_item));
        // Only the nut line counts now: 3 x 89.00 = 267.00, and 结算(3) counts pieces, not lines.
        assertEquals("￥267.00", text(main, R.id.tv_total_price));
        assertEquals("结算(3)", text(main, R.id.tv_clearing));
        click(main.findViewById(R.id.tv_clearing));
        // getNextStartedActivity takes the intent off the queue, so it is read only once here.
        Intent checkout = org.robolectric.Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(ConfirmOrderAct.class.getName(), checkout.getComponent().getClassName());
        // The checkout carries cart line id and quantity joined by "|".
        assertEquals("91|3", checkout.getStringExtra("cart_id"));
        assertEquals(1, checkout.getIntExtra("ifcart", 0));

        // edit mode deletes the ticked line
        click(main.findViewById(R.id.tv_setting));
        assertEquals("删除", text(main, R.id.tv_clearing));
        click(main.findViewById(R.id.tv_clearing));
        waitFor(() -> all(cart, R.id.goods_num).size() == 1);
        // Only the ticked line is deleted; the unticked orange line stays on the server and in the
        // list.
        assertNull(serverLine(91));
        assertEquals("[赣南脐橙5斤装]", texts(cart, R.id.tv_title));
    }

    private static String texts(View root, int id) {
        List<String> texts = new ArrayList<>();
        for (View view : all(root, id))
            texts.add(((android.widget.TextView) view).getText().toString());
        return texts.toString();
    }
}
