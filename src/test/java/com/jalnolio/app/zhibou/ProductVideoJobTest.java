package com.jalnolio.app.zhibou;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.jalnolio.app.AppStart;
import com.jalnolio.app.R;
import com.jalnolio.app.shoppingmall.activity.TeMaiActivity;
import com.jalnolio.app.view.activity.ActivityLookVideoZhiBo;
import com.jalnolio.backend.Data;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 3: a product's video, from the product page (TeMaiActivity) of a goods that has one: the play
 * is counted, the video's goods are listed and one is put in the cart, and the video is shared to
 * friends.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductVideoJobTest extends LiveTest {

    @Test
    public void watchingCountsAPlayAddsItsGoodsToTheCartAndSharingOffersFriendsAndTheLink() throws Exception {
        AppStart.loginBoth("13800138000");
        Activity product = AppStart.open(TeMaiActivity.class, new Intent().putExtra("id", "5"));
        // The badge is not visible as soon as the page opens, so the click waits until it shows.
        waitFor(() -> product.findViewById(R.id.iv_zhibouzhong).getVisibility() == View.VISIBLE);
        AppStart.click(product, R.id.iv_zhibouzhong);
        ActivityLookVideoZhiBo screen = AppStart.next(product, ActivityLookVideoZhiBo.class);

        // The play row may not exist yet when the screen opens, so the test waits for it; a
        // play_num of 1 means exactly one play of video 77 was counted.
        waitFor(() -> Data.find("video_plays", "video_id", "77") != null);
        assertEquals(1, Data.find("video_plays", "video_id", "77").get("play_num").getAsInt());
        RecyclerView goodsList = screen.findViewById(R.id.pintuan_recycler);
        // The titles are read in row order, so row 1 is the earphones, which the click below
        // relies on.
        assertEquals(Arrays.asList("星辰X10智能手机", "星辰降噪蓝牙耳机"), Live.texts(goodsList, R.id.ll_goods1, R.id.tv1_title1));

        // "+" on the earphones puts the earphones (goods 6 of store 2) in the cart
        int before = cartCount("6");
        AppStart.click(Live.rows(goodsList, R.id.ll_goods1).get(1).findViewById(R.id.shop_add));
        waitFor(() -> "加入购物车成功".equals(AppStart.toast()));
        // The test compares against the count taken before the click because the cart table stays
        // in memory for the whole JVM and may already hold goods 6.
        assertEquals(before + 1, cartCount("6"));

        AppStart.click(screen, R.id.ll_shan);
        View[] share = new View[1];
        // The popup is stored in a one-slot array so that the lambda can hand it out once it
        // exists.
        waitFor(() -> {
            if (shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() == null)
                return false;
            share[0] = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
            return true;
        });
        assertEquals(2, Live.count(share[0].findViewById(R.id.rcyview)));
        share[0].findViewById(R.id.tv7).performClick();
        assertEquals("复制成功", AppStart.toast());
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://api.mall.example/h5/goods_detail.html?goods_id=5", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /** How many of this goods the test user has in the cart. */
    private static int cartCount(String goodsId) {
        for (JsonObject line : Data.rows("cart"))
            if (line.get("member_id").getAsString().equals("1") && line.get("goods_id").getAsString().equals(goodsId))
                return line.get("goods_num").getAsInt();
        // A goods with no cart line counts as 0, so the first add makes before + 1 = 1.
        return 0;
    }
}
