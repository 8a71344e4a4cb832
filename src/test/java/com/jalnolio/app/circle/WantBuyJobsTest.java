package com.jalnolio.app.circle;

import static com.jalnolio.app.AppStart.click;
import static com.jalnolio.app.AppStart.text;
import static com.jalnolio.app.circle.Circle.row;
import static com.jalnolio.app.circle.Circle.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.jalnolio.app.AppStart;
import com.jalnolio.app.R;
import com.jalnolio.app.ServerTest;
import com.jalnolio.app.view.activity.zhongcao.ActivityDongTai;
import com.jalnolio.app.view.activity.zhongcao.ActivityLookPhoto;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Want-buy (zhongcao) jobs: a store's dynamics, liking one, its pictures. ActivityDongTai is
 * opened directly: only the want-buy list itself opens it, and nothing hosts that list otherwise.
 */
@RunWith(RobolectricTestRunner.class)
public class WantBuyJobsTest extends ServerTest {

    @Test
    public void aStoresDynamicsAreLikedAndTheirPicturesBrowsed() throws Exception {
        Circle.login();
        Activity dynamics = Robolectric.buildActivity(ActivityDongTai.class, new Intent().putExtra("store_id", "1")).setup().get();
        waitFor(() -> texts(dynamics, R.id.contetn).size() == 2);
        // only this store's dynamics, latest first
        assertEquals(Arrays.asList("果园直供店", "果园直供店"), texts(dynamics, R.id.tv_title1));
        assertEquals("脐橙预售开始啦", texts(dynamics, R.id.contetn).get(1));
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

    /** The row of the dynamic with this text. */
    private static View item(Activity dynamics, String content) {
        return (View) row(dynamics, R.id.contetn, R.id.contetn, content).getParent();
    }

    private static int likes(Activity dynamics, String content) {
        return Integer.parseInt(((TextView) item(dynamics, content).findViewById(R.id.dianzan_sum)).getText().toString());
    }
}
