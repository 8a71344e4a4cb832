package com.jalnolio.app;

import static com.jalnolio.app.AppStart.click;
import static com.jalnolio.app.AppStart.findText;
import static com.jalnolio.app.AppStart.popup;
import static com.jalnolio.app.AppStart.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jalnolio.app.shoppingmall.activity.ProductDetailAct;
import com.jalnolio.app.shoppingmall.activity.TeMaiActivity;
import com.jalnolio.backend.Data;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The product page's jobs, opened as the product lists open it (extra "id").
 */
@RunWith(RobolectricTestRunner.class)
public class ProductDetailJobsTest extends BuyingTest {

    /**
     * Opens the page the way the product lists do. The product name filling in is the sign that
     * the detail reply has been applied.
     */
    private ProductDetailAct open(String goodsId) throws Exception {
        ProductDetailAct detail = AppStart.open(ProductDetailAct.class, new Intent().putExtra("id", goodsId));
        waitFor(() -> text(detail, R.id.product_name).length() > 0);
        return detail;
    }

    /**
     * Returns the first row of the table whose field equals value and whose member column is "1",
     * or null when no row matches.
     */
    private static JsonObject row(String table, String field, String value, String memberField) {
        for (JsonElement row : Data.table(table))
            if (value.equals(row.getAsJsonObject().get(field).getAsString())
                    && "1".equals(row.getAsJsonObject().get(memberField).getAsString()))
                return row.getAsJsonObject();
        return null;
    }

    @Test
    public void detailShowsGoodsStoreReviewAndCartCountAndRecordsTheVisit() throws Exception {
        ProductDetailAct detail = open("1");
        // The name being in does not mean the cart count is, so the count gets its own wait.
        waitFor(() -> detail.findViewById(R.id.shop_cart_count).getVisibility() == View.VISIBLE);

        assertEquals("纯棉休闲男士衬衫", text(detail, R.id.product_name));
        assertEquals("￥129.00", text(detail, R.id.product_price));
        assertEquals("雅致服饰旗舰店", text(detail, R.id.brand_name));
        assertEquals("用户评价(4)", text(detail, R.id.comment_num_txt));
        assertEquals("线头太多", text(detail, R.id.comment_content));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.get_voucher_view).getVisibility());
        // The badge counts cart lines, not pieces, and is compared against the data rather than a
        // fixed number.
        assertEquals(String.valueOf(cartLines()), text(detail, R.id.shop_cart_count));
        // Opening the page records a browse row for member 1.
        assertNotNull(row("browse", "goods_id", "1", "member_id"));
    }

    /**
     * Counts lines, not quantities: a line with goods_num 2 counts once.
     */
    private static int cartLines() {
        int lines = 0;
        for (JsonElement row : Data.table("cart"))
            if ("1".equals(row.getAsJsonObject().get("member_id").getAsString()))
                lines++;
        return lines;
    }

    @Test
    public void collectAddsTheGoodsToFavourites() throws Exception {
        // goods 4: no seed favourite of the member (the mine tab's seeds hold goods 2, 6 and 11)
        ProductDetailAct detail = open("4");

        click(detail.findViewById(R.id.collect_btn));
        waitFor(() -> toast("收藏成功"));

        boolean added = false;
        for (JsonElement fav : Data.table("favorites"))
            added |= "4".equals(fav.getAsJsonObject().get("fav_id").getAsString())
                    && "goods".equals(fav.getAsJsonObject().get("fav_type").getAsString())
                    && "1".equals(fav.getAsJsonObject().get("member_id").getAsString());
        assertTrue(added);
    }

    @Test
    public void addToCartWithTheChosenSpec() throws Exception {
        ProductDetailAct detail = open("1");
        // Counted before adding, so the check holds whatever earlier tests left in the cart.
        int linesBefore = cartLines();

        click(detail.findViewById(R.id.add_shopcart_btn));
        View pop = popup();
        // spec groups 颜色 (白色, 蓝色) and 尺码 (M, L): pick L, the page reloads as goods 1001
        TextView large = findText(pop, "L");
        // Choosing L switches the page to goods 1001, so the stock line changes to that goods'
        // stock.
        click((View) large.getParent());
        waitFor(() -> text(pop, R.id.product_kucun).equals("库存200件"));
        // One press raises the quantity from 1 to 2, the goods_num checked below.
        click(pop.findViewById(R.id.add_btn));
        click(pop.findViewById(R.id.confirm_btn));
        waitFor(() -> toast("添加购物车成功"));
        // A new spec makes a new cart line, so the badge grows by exactly one.
        waitFor(() -> text(detail, R.id.shop_cart_count).equals(String.valueOf(linesBefore + 1)));

        // The line is kept under goods 1001, the chosen spec, not under goods 1.
        JsonObject line = row("cart", "goods_id", "1001", "member_id");
        assertEquals(2, line.get("goods_num").getAsInt());
    }

    @Test
    public void addingMoreThanTheStorageIsRefused() throws Exception {
        ProductDetailAct detail = open("1");
        click(detail.findViewById(R.id.add_shopcart_btn));
        View pop = popup();
        ((TextView) pop.findViewById(R.id.input_num_edit)).setText("501");
        click(pop.findViewById(R.id.confirm_btn));
        waitFor(() -> toast("库存不足"));
        // No line for goods 1 shows that the refused amount left the cart untouched.
        assertTrue(row("cart", "goods_id", "1", "member_id") == null);
    }

    @Test
    public void buyPopupOpensBeforeTheDetailHasArrived() throws Exception {
        // with the server out of reach the detail does not come
        offline(() -> {
            // There is no wait for the name here, because the detail never arrives.
            ProductDetailAct detail = AppStart.open(ProductDetailAct.class, new Intent().putExtra("id", "1"));
            click(detail.findViewById(R.id.add_shopcart_btn));
            // With no detail the stock line stays empty, but the popup must still open.
            assertEquals("", text(popup(), R.id.product_kucun));
        });
    }

    @Test
    public void aClearedQuantityIsAskedForOnTheSpecialOfferPage() throws Exception {
        TeMaiActivity temai = AppStart.open(TeMaiActivity.class, new Intent().putExtra("id", "1"));
        waitFor(() -> text(temai, R.id.product_name).length() > 0);
        click(temai.findViewById(R.id.add_shopcart_btn));
        View pop = popup();
        ((TextView) pop.findViewById(R.id.input_num_edit)).setText("");
        // An empty quantity is caught on the page before any request, so the toast is checked at
        // once, with no wait.
        click(pop.findViewById(R.id.tv_add_shop));
        assertTrue(toast("请输入数量"));
    }
}
