package com.jalnolio.app.zhibou;

import static com.jalnolio.app.AppStart.click;
import static com.jalnolio.app.AppStart.row;
import static com.jalnolio.app.AppStart.text;
import static com.jalnolio.app.AppStart.texts;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.jalnolio.app.AppStart;
import com.jalnolio.app.MainActivity;
import com.jalnolio.app.R;
import com.jalnolio.app.view.activity.zhibou.firstentry.ActivityFirstEntry;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The first entry after the first live login (ActivityFirstEntry, opened by the live login screen):
 * regions, their stars and the circles followed; a star picked is followed, 保存 goes to the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class FirstEntryJobTest extends LiveTest {

    @Test
    public void areasStarsAndCirclesAreListedAndAPickedStarIsFollowed() throws Exception {
        // This test signs in through loginBoth with its own number, not through Live.login.
        AppStart.loginBoth("13900139000");
        Activity entry = AppStart.open(ActivityFirstEntry.class);
        RecyclerView areas = entry.findViewById(R.id.recyclerView_left);
        RecyclerView stars = entry.findViewById(R.id.recyclerView_right);
        RecyclerView circles = entry.findViewById(R.id.recycler_view);
        // the regions come first, then the stars of the first, 热门
        waitFor(() -> texts(stars, R.id.tv_price).equals(Arrays.asList("林小雨", "陈可欣")));
        assertEquals(Arrays.asList("热门", "内地", "港台", "日韩"), texts(areas, R.id.tv_text));

        // Picking a region replaces the star list with that region's stars, here just one.
        click(row(areas, R.id.tv_text, "日韩").findViewById(R.id.item_view));
        waitFor(() -> texts(stars, R.id.tv_price).equals(Arrays.asList("王一航")));
        // Following waits on a confirmation that names the star.
        click(row(stars, R.id.tv_price, "王一航").findViewById(R.id.tv_add));
        assertEquals("是否关注王一航", AppStart.confirm());
        waitFor(() -> "已关注".equals(text(row(stars, R.id.tv_price, "王一航"), R.id.tv_add)));
        // A followed star also joins the circles list below.
        waitFor(() -> texts(circles, R.id.product_title).contains("王一航"));

        // finish_btn (保存) starts MainActivity.
        click(entry, R.id.finish_btn);
        assertEquals(MainActivity.class.getName(), shadowOf(entry).getNextStartedActivity().getComponent().getClassName());
    }
}
