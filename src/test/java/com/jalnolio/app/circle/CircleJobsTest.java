package com.jalnolio.app.circle;

import static com.jalnolio.app.circle.Circle.all;
import static com.jalnolio.app.circle.Circle.click;
import static com.jalnolio.app.circle.Circle.confirm;
import static com.jalnolio.app.circle.Circle.popup;
import static com.jalnolio.app.circle.Circle.row;
import static com.jalnolio.app.circle.Circle.screen;
import static com.jalnolio.app.circle.Circle.text;
import static com.jalnolio.app.circle.Circle.texts;
import static com.jalnolio.app.circle.Circle.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.androidkun.xtablayout.XTabLayout;
import com.google.gson.JsonObject;
import com.jalnolio.app.AppStart;
import com.jalnolio.app.MainActivity;
import com.jalnolio.app.R;
import com.jalnolio.app.ServerTest;
import com.jalnolio.app.view.activity.ReportActivity;
import com.jalnolio.app.view.activity.zhibou.quanzi.AcitivtyTieZiXiangQing;
import com.jalnolio.app.view.activity.zhibou.quanzi.AcitivtyTieZiXiangQing1;
import com.jalnolio.app.view.activity.zhibou.quanzi.ActivityFaTie;
import com.jalnolio.app.view.activity.zhibou.quanzi.ActivityQuanziShouYe;
import com.jalnolio.backend.Data;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** Circle (quanzi) jobs: the circle tab, a star's circle, publishing, a post's replies. */
@RunWith(RobolectricTestRunner.class)
public class CircleJobsTest extends ServerTest {

    @Before
    public void signIn() throws Exception {
        Circle.login();
    }

    @Test
    public void circleTabShowsRecommendedAndFollowedCirclesAndOpensOne() throws Exception {
        MainActivity main = Circle.main(2);
        XTabLayout tabs = main.findViewById(R.id.xtablayout);
        // the followed list loads when its tab is shown again (or pulled), as the fragment does
        tabs.getTabAt(1).select();
        waitFor(() -> texts(main, R.id.tv_name).contains("#周子轩#"));
        tabs.getTabAt(0).select();
        waitFor(() -> texts(main, R.id.tv_sum).contains("12万"));
        click(row(main, R.id.item_view, R.id.tv_name, "#林小雨#"));
        Activity circle = AppStart.next(main);
        assertTrue(circle instanceof ActivityQuanziShouYe);
        waitFor(() -> "林小雨".equals(title(circle)));
    }

    @Test
    public void starCircleLikesAPostAndFollowsTheStar() throws Exception {
        Activity circle = openCircle(1);
        waitFor(() -> texts(circle, R.id.expandable_text).contains("打榜冲冲冲"));
        int likes = likes(circle, "打榜冲冲冲");
        click(row(circle, R.id.item_view, R.id.expandable_text, "打榜冲冲冲").findViewById(R.id.dianzan_ll));
        waitFor(() -> likes(circle, "打榜冲冲冲") == likes + 1);
        click(row(circle, R.id.item_view, R.id.expandable_text, "打榜冲冲冲").findViewById(R.id.dianzan_ll));
        waitFor(() -> likes(circle, "打榜冲冲冲") == likes);

        assertEquals("已关注", text(circle, R.id.tv_guanzhu));
        click(circle.findViewById(R.id.tv_guanzhu));
        assertEquals("确认取消对林小雨的关注吗？", confirm());
        waitFor(() -> "关注".equals(text(circle, R.id.tv_guanzhu)));
        click(circle.findViewById(R.id.tv_guanzhu));
        assertEquals("是否关注林小雨", confirm());
        waitFor(() -> "已关注".equals(text(circle, R.id.tv_guanzhu)));
    }

    @Test
    public void publishAPostWithAPictureShowsItInTheCircle() throws Exception {
        ActivityController<ActivityQuanziShouYe> circleScreen =
                Robolectric.buildActivity(ActivityQuanziShouYe.class, new Intent().putExtra("star_id", 2)).setup();
        Activity circle = circleScreen.get();
        waitFor(() -> "周子轩".equals(title(circle)));
        click(circle.findViewById(R.id.ll_fatie));
        click(popup().findViewById(R.id.nan));
        Activity compose = AppStart.next(circle);
        assertTrue(compose instanceof ActivityFaTie);

        click(compose.findViewById(R.id.puhlish_btn));
        assertEquals("请输入这一刻的想法", AppStart.toast());

        // a picture from the gallery goes to the object store as soon as it is picked
        click(compose.findViewById(R.id.iv_photo));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.photo));
        ShadowActivity.IntentForResult gallery = shadowOf(compose).getNextStartedActivityForResult();
        Uri photo = Uri.parse("content://media/external/images/media/808");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        shadowOf(compose.getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(png.toByteArray()));
        shadowOf(compose).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(photo));
        assertEquals(1, all(screen(compose), R.id.delete).size());

        type(compose.getWindow().getDecorView(), R.id.select_classify_txt, "新歌循环一整天");
        // the upload shows nothing on the screen: wait for it to be in the post being written
        waitFor(() -> uploaded(compose));
        click(compose.findViewById(R.id.puhlish_btn));
        waitFor(compose::isFinishing);
        assertEquals("发布成功", AppStart.toast());

        // back on the circle, which loads again
        circleScreen.pause().resume();
        waitFor(() -> texts(circle, R.id.expandable_text).contains("新歌循环一整天"));
        JsonObject post = Data.find("live_posts", "content", "新歌循环一整天");
        assertTrue(post.getAsJsonArray("images_collect").get(0).getAsString().startsWith("http://oss.livestream.example/alioss_"));
    }

    @Test
    public void replyToAPostFromItsDetail() throws Exception {
        Activity circle = openCircle(3);
        waitFor(() -> texts(circle, R.id.expandable_text).contains("见面会签到成功"));
        click(row(circle, R.id.item_view, R.id.expandable_text, "见面会签到成功").findViewById(R.id.tv_sum));
        Activity detail = AppStart.next(circle);
        assertTrue(detail instanceof AcitivtyTieZiXiangQing);
        waitFor(() -> "见面会签到成功".equals(text(detail, R.id.tv_content)));
        assertEquals("评论 0", text(detail, R.id.tv_sum));

        type(detail.getWindow().getDecorView(), R.id.et_pinglun, "恭喜恭喜");
        click(detail.findViewById(R.id.tv_send));
        waitFor(() -> texts(detail, R.id.tv_content).contains("恭喜恭喜"));
        assertEquals("评论成功", AppStart.toast());
        assertEquals("评论 1", text(detail, R.id.tv_sum));
    }

    @Test
    public void repliesOfAReplyAnswerDeleteAndReport() throws Exception {
        // a message about a reply opens the post by its id
        Activity detail = Robolectric.buildActivity(AcitivtyTieZiXiangQing.class, new Intent().putExtra("id", 1)).setup().get();
        waitFor(() -> texts(detail, R.id.tv_all_huifu).contains("共1条回复 >"));
        click(row(detail, R.id.item_view, R.id.tv_content, "唱得太好听了！").findViewById(R.id.ll_huifu));
        Activity replies = AppStart.next(detail);
        assertTrue(replies instanceof AcitivtyTieZiXiangQing1);
        waitFor(() -> texts(replies, R.id.tv_content).contains("同感，期待新专辑"));

        click(row(replies, R.id.item_view, R.id.tv_content, "同感，期待新专辑"));
        EditText input = replies.findViewById(R.id.et_pinglun);
        assertEquals("回复音乐迷:", input.getHint().toString());
        input.setText("新专辑什么时候出");
        click(replies.findViewById(R.id.tv_send));
        waitFor(() -> texts(replies, R.id.tv_content1).contains("新专辑什么时候出"));
        assertEquals("回复成功", AppStart.toast());
        assertTrue(texts(replies, R.id.to_user_nickname).contains("音乐迷"));

        // a long press deletes one's own reply and reports another's
        row(replies, R.id.item_view, R.id.tv_content1, "新专辑什么时候出").performLongClick();
        assertEquals("删除", chooseMenu());
        waitFor(() -> !texts(replies, R.id.tv_content1).contains("新专辑什么时候出"));
        row(replies, R.id.item_view, R.id.tv_content, "同感，期待新专辑").performLongClick();
        assertEquals("举报", chooseMenu());
        Intent report = shadowOf(replies).getNextStartedActivity();
        assertEquals(ReportActivity.class.getName(), report.getComponent().getClassName());
        assertEquals("举报音乐迷的评论", report.getStringExtra("title"));
    }

    /** The circle of a star, as the circle lists open it. */
    private static Activity openCircle(int starId) throws Exception {
        Activity circle = Robolectric.buildActivity(ActivityQuanziShouYe.class, new Intent().putExtra("star_id", starId)).setup().get();
        waitFor(() -> !title(circle).isEmpty());
        return circle;
    }

    /** The star's name at the top of its circle (the host's own title bar is hidden). */
    private static String title(Activity circle) {
        return ((TextView) circle.findViewById(R.id.rl_top).findViewById(R.id.title_name)).getText().toString();
    }

    private static int likes(Activity circle, String post) {
        View row = row(circle, R.id.item_view, R.id.expandable_text, post);
        return Integer.parseInt(((TextView) row.findViewById(R.id.dianzan_sum)).getText().toString());
    }

    /** Picks the one item of the long-press menu; gives its words. */
    private static String chooseMenu() {
        Circle.idle();
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView items = menu.getListView();
        String item = items.getAdapter().getItem(0).toString();
        items.performItemClick(items.getAdapter().getView(0, null, items), 0, 0);
        Circle.idle();
        return item;
    }

    private static boolean uploaded(Activity compose) {
        try {
            java.lang.reflect.Field images = ActivityFaTie.class.getDeclaredField("OSSImage");
            images.setAccessible(true);
            return !((java.util.List<?>) images.get(compose)).isEmpty();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
