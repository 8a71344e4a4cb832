package com.jalnolio.app.circle;

import static com.jalnolio.app.AppStart.click;
import static com.jalnolio.app.AppStart.text;
import static com.jalnolio.app.circle.Circle.row;
import static com.jalnolio.app.circle.Circle.texts;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.widget.ImageView;

import com.jalnolio.app.AppStart;
import com.jalnolio.app.R;
import com.jalnolio.app.ServerTest;
import com.jalnolio.app.view.activity.guoxiaoquan.FragmentGuoXiaoQuanHome;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The fruit circle's goods feed (FragmentGuoXiaoQuanHome). Nothing in the program hosts the
 * fragment, so the test puts it in an empty screen.
 */
@RunWith(RobolectricTestRunner.class)
public class FruitCircleGoodsJobTest extends ServerTest {

    @Test
    public void fruitCircleGoodsAreLikedAndUnliked() throws Exception {
        Circle.login();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow adds the fragment synchronously, so its view exists before waiting on rows.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new FragmentGuoXiaoQuanHome()).commitNow();
        waitFor(() -> texts(host, R.id.contetn).contains("海南金煌芒 3斤装"));
        assertEquals("果小圈", text(host, R.id.title_name));
        // The second click on the same row undoes the first, leaving the goods unliked for other
        // tests.
        click(row(host, R.id.item_view, R.id.contetn, "海南金煌芒 3斤装").findViewById(R.id.iv_top));
        waitFor(() -> liked(host, "海南金煌芒 3斤装"));
        assertEquals("点赞成功", AppStart.toast());
        click(row(host, R.id.item_view, R.id.contetn, "海南金煌芒 3斤装").findViewById(R.id.iv_top));
        waitFor(() -> !liked(host, "海南金煌芒 3斤装"));
        assertEquals("已取消点赞", AppStart.toast());
    }

    private static boolean liked(Activity host, String goods) {
        ImageView like = row(host, R.id.item_view, R.id.contetn, goods).findViewById(R.id.iv_top);
        // The row shows liked only through its icon. The drawable's source resource is compared
        // because there is no text to read.
        return shadowOf(like.getDrawable()).getCreatedFromResId() == R.mipmap.dianzan2;
    }
}
