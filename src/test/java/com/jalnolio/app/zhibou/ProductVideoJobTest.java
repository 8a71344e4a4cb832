package com.jalnolio.app.zhibou;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jalnolio.app.AppStart;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.ProductDetailBean2;
import com.jalnolio.app.view.activity.ActivityLookVideoZhiBo;
import com.jalnolio.backend.Data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 3: a product's video (opened from the product page, TeMaiActivity, with the extras it puts):
 * the play is counted, the video's goods are listed and the video is shared to friends.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductVideoJobTest extends LiveTest {

    @Test
    public void watchingCountsAPlayAndSharingOffersFriendsAndTheLink() throws Exception {
        Live.login();
        ProductDetailBean2.ResultBean.VideoInfoBean video = new ProductDetailBean2.ResultBean.VideoInfoBean();
        video.setId(77);
        video.setVideo_url("https://img.shop.example/video/77.mp4");
        video.setVideo_cover("https://img.shop.example/video/77.png");
        ProductDetailBean2.ResultBean.VideoBindGoodsBean goods = new ProductDetailBean2.ResultBean.VideoBindGoodsBean();
        goods.setStore_id(5);
        goods.setGoods_name("夏夜同款T恤");
        goods.setGoods_price("99.00");
        List<ProductDetailBean2.ResultBean.VideoBindGoodsBean> bound = new ArrayList<>();
        bound.add(goods);
        Intent intent = new Intent();
        intent.putExtra("video_info", video);
        intent.putExtra("share_url", "https://m.shop.example/goods/5");
        intent.putExtra("video_bind_goods", (Serializable) bound);
        intent.putExtra("title_string", "夏夜同款T恤");
        intent.putExtra("goods_id", "5");
        ActivityLookVideoZhiBo screen = Robolectric.buildActivity(ActivityLookVideoZhiBo.class, intent).setup().get();

        waitFor(() -> Data.find("video_plays", "video_id", "77") != null);
        assertEquals(1, Data.find("video_plays", "video_id", "77").get("play_num").getAsInt());
        RecyclerView goodsList = screen.findViewById(R.id.pintuan_recycler);
        Live.layout(goodsList);
        assertEquals("夏夜同款T恤", AppStart.text(goodsList, R.id.tv1_title1));

        AppStart.click(screen, R.id.ll_shan);
        View[] share = new View[1];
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
        assertEquals("https://m.shop.example/goods/5", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
