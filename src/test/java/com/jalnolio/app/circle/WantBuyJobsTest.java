package com.jalnolio.app.circle;

import static com.jalnolio.app.AppStart.click;
import static com.jalnolio.app.AppStart.text;
import static com.jalnolio.app.circle.Circle.row;
import static com.jalnolio.app.circle.Circle.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jalnolio.app.AppStart;
import com.jalnolio.app.R;
import com.jalnolio.app.ServerTest;
import com.jalnolio.app.view.activity.guoxiaoquan.ActivityGuoXiaoMyFriends1;
import com.jalnolio.app.view.activity.zhongcao.ActivityDongTai;
import com.jalnolio.backend.Data;
import com.jalnolio.app.view.activity.zhongcao.ActivityLookPhoto;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Want-buy (zhongcao) jobs: a store's dynamics, liking one, its pictures. ActivityDongTai is
 * opened directly: only the want-buy list itself opens it, and nothing hosts that list otherwise.
 */
@RunWith(RobolectricTestRunner.class)
public class WantBuyJobsTest extends ServerTest {

    @Test
    public void aStoresDynamicsAreLikedAndTheirPicturesBrowsed() throws Exception {
        Circle.login();
        // turned, the screen is made again with the store's dynamics
        Activity dynamics = Robolectric.buildActivity(ActivityDongTai.class, new Intent().putExtra("store_id", "1")).setup().recreate().get();
        waitFor(() -> texts(dynamics, R.id.contetn).size() == 2);
        // only this store's dynamics, latest first
        assertEquals(Arrays.asList("果园直供店", "果园直供店"), texts(dynamics, R.id.tv_title1));
        assertEquals("脐橙预售开始啦", texts(dynamics, R.id.contetn).get(1));
        // the goods of the first, the second has none
        assertEquals(Arrays.asList("烟台红富士苹果 5斤装"), texts(dynamics, R.id.tv1_title1));
        String first = "今日新到烟台红富士，脆甜多汁，欢迎选购";
        int likes = likes(dynamics, first);

        click(item(dynamics, first).findViewById(R.id.dianzan_ll));
        waitFor(() -> likes(dynamics, first) == likes + 1);
        assertEquals("点赞成功", AppStart.toast());

        click(dynamics.findViewById(R.id.image_l1));
        Activity photos = AppStart.next(dynamics);
        assertTrue(photos instanceof ActivityLookPhoto);
        assertEquals("1/3", text(photos, R.id.tv_num));
        assertEquals(first, text(photos, R.id.tv_content));
        ((ViewPager) photos.findViewById(R.id.viewpager)).setCurrentItem(2);
        assertEquals("3/3", text(photos, R.id.tv_num));
        assertEquals(likes + 1 + "", text(photos, R.id.dianzan_sum));
        click(photos.findViewById(R.id.dianzan_ll));
        waitFor(() -> (likes + "").equals(text(photos, R.id.dianzan_sum)));
        assertEquals("已取消点赞", AppStart.toast());
    }

    @Test
    public void aDynamicWithoutPicturesIsSharedToFriends() throws Exception {
        Circle.login();
        JsonObject video = Data.find("wantbuy_dynamics", "id", "3");
        JsonElement shareUrl = video.get("share_url");
        video.addProperty("share_url", "https://m.shop.example/wantbuy/3");
        try {
            Activity dynamics = Robolectric.buildActivity(ActivityDongTai.class, new Intent().putExtra("store_id", "2")).setup().get();
            String content = "金煌芒上新，看看开箱视频";
            waitFor(() -> texts(dynamics, R.id.contetn).contains(content));
            click(item(dynamics, content).findViewById(R.id.ll_shan));
            waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
            click(AppStart.popup().findViewById(R.id.tv5));
            Intent friends = shadowOf(dynamics).getNextStartedActivity();
            assertEquals(ActivityGuoXiaoMyFriends1.class.getName(), friends.getComponent().getClassName());
        } finally {
            video.add("share_url", shareUrl);
        }
    }

    @Test
    public void aLoadMoreOfTheDynamicsThatFailsEndsItsSpinner() throws Exception {
        Circle.login();
        Activity dynamics = Robolectric.buildActivity(ActivityDongTai.class, new Intent().putExtra("store_id", "1")).setup().get();
        waitFor(() -> texts(dynamics, R.id.contetn).size() == 2);
        // with the server out of reach the next page fails; its load-more footer closes all the same
        offline(() -> AppStart.loadMore(dynamics.findViewById(R.id.rcyview)));
    }

    /** The row of the dynamic with this text. */
    private static View item(Activity dynamics, String content) {
        return (View) row(dynamics, R.id.contetn, R.id.contetn, content).getParent();
    }

    private static int likes(Activity dynamics, String content) {
        return Integer.parseInt(((TextView) item(dynamics, content).findViewById(R.id.dianzan_sum)).getText().toString());
    }
}
