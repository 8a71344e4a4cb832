package com.jalnolio.app.zhibou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.jalnolio.app.AppStart;
import com.jalnolio.app.MainActivity;
import com.jalnolio.app.R;
import com.jalnolio.app.view.activity.zhibou.zhibou.TCAudienceActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 2: a live room, entered from the live list: it loads its gifts and pages through its gift
 * grid; its IM sign-in cannot run here (no IM library) and says so.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomJobTest extends LiveTest {

    @Test
    public void theRoomShowsItsGiftsPageByPage() throws Exception {
        Live.login();
        // Tab 0 is the live list. Its rows exist only after the list loads and is laid out, so
        // both happen inside the wait.
        MainActivity main = AppStart.main(0);
        View list = main.findViewById(R.id.rcyview);
        waitFor(() -> {
            Live.layout(list);
            return !Live.rows(list, R.id.home_list_item_view).isEmpty();
        });
        Live.rows(list, R.id.home_list_item_view).get(0).performClick();
        Activity room = AppStart.next(main);
        assertTrue(room instanceof TCAudienceActivity);

        // the gift button shows the gifts once the gift list is in
        RecyclerView[] grid = new RecyclerView[1];
        // The gift popup is opened again until its grid has gifts. An empty try is dismissed, so
        // the latest popup is always the new one.
        waitFor(() -> {
            AppStart.click(room, R.id.im_gift);
            PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            grid[0] = pop.getContentView().findViewById(R.id.Recycler_gity);
            if (Live.count(grid[0]) > 0)
                return true;
            pop.dismiss();
            return false;
        });
        View content = (View) grid[0].getParent();
        // Idling lets the grid lay out its cells before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("荧光棒", AppStart.text(grid[0].getChildAt(0), R.id.tv_gift_name));
        assertEquals("1星币", AppStart.text(grid[0].getChildAt(0), R.id.tv_gift_money));
        // One page holds 8 gifts.
        assertEquals(8, grid[0].getChildCount());

        // a swipe turns the page and the page mark follows
        ViewGroup marks = content.findViewById(R.id.ll_scroll);
        // Scrolling by the grid's own width turns exactly one page.
        grid[0].smoothScrollBy(grid[0].getWidth(), 0);
        // Runs 16 ms frames until the scroll settles, at most 100 of them (1.6 s).
        for (int i = 0; i < 100 && grid[0].getScrollState() != RecyclerView.SCROLL_STATE_IDLE; i++)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(marks.getChildAt(0).isEnabled());
        assertFalse(marks.getChildAt(1).isEnabled());

    }
}
