package com.jalnolio.app.circle;

import static com.jalnolio.app.AppStart.click;
import static com.jalnolio.app.AppStart.confirm;
import static com.jalnolio.app.AppStart.popup;
import static com.jalnolio.app.AppStart.text;
import static com.jalnolio.app.AppStart.type;
import static com.jalnolio.app.circle.Circle.all;
import static com.jalnolio.app.circle.Circle.row;
import static com.jalnolio.app.circle.Circle.screen;
import static com.jalnolio.app.circle.Circle.texts;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.sdk.android.oss.OSSClient;
import com.androidkun.xtablayout.XTabLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jalnolio.app.AppStart;
import com.jalnolio.app.MainActivity;
import com.jalnolio.app.R;
import com.jalnolio.app.ServerTest;
import com.jalnolio.app.view.activity.ReportActivity;
import com.jalnolio.app.view.activity.zhibou.home.FragmentQuanZi;
import com.jalnolio.app.view.activity.zhibou.quanzi.AcitivtyTieZiXiangQing;
import com.jalnolio.app.view.activity.zhibou.quanzi.AcitivtyTieZiXiangQing1;
import com.jalnolio.app.view.activity.zhibou.quanzi.ActivityFaTie;
import com.jalnolio.app.view.activity.zhibou.quanzi.ActivityQuanziShouYe;
import com.jalnolio.app.view.activity.zhibou.quanzi.FragmentQuanZiHomeTuiJian;
import com.jalnolio.backend.Data;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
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
        MainActivity main = AppStart.main(2);
        XTabLayout tabs = main.findViewById(R.id.xtablayout);
        // the followed list loads when its tab is shown again (or pulled), as the fragment does
        tabs.getTabAt(1).select();
        ViewGroup recommended = recommendedList(main);
        waitFor(() -> !AppStart.texts(recommended, R.id.tv_name).isEmpty());
        String star = followedStar();
        // the recommended circles leave out the stars the member follows
        assertFalse(AppStart.texts(recommended, R.id.tv_name).contains("#" + star + "#"));
        tabs.getTabAt(0).select();
        waitFor(() -> texts(main, R.id.tv_sum).size() > 0);
        click(row(main, R.id.item_view, R.id.tv_name, "#" + star + "#"));
        Activity circle = AppStart.next(main);
        assertTrue(circle instanceof ActivityQuanziShouYe);
        waitFor(() -> star.equals(title(circle)));
    }

    @Test
    public void recommendedCirclesEmptyOutOnceEveryStarIsFollowed() throws Exception {
        JsonElement follows = Data.table("live_follows").deepCopy();
        try {
            MainActivity main = AppStart.main(2);
            XTabLayout tabs = main.findViewById(R.id.xtablayout);
            tabs.getTabAt(1).select();
            RecyclerView recommended = (RecyclerView) recommendedList(main);
            waitFor(() -> !AppStart.texts(recommended, R.id.tv_name).isEmpty());

            // the user comes to follow every star, then pulls the recommended circles again
            for (JsonElement star : Data.table("live_stars")) {
                JsonObject follow = new JsonObject();
                follow.addProperty("member_id", "1");
                follow.add("star_id", star.getAsJsonObject().get("id"));
                Data.table("live_follows").add(follow);
            }
            AppStart.pull(recommended, true);
            waitFor(() -> AppStart.texts(recommended, R.id.tv_name).isEmpty());
        } finally {
            for (int i = Data.table("live_follows").size() - 1; i >= 0; i--)
                Data.table("live_follows").remove(i);
            Data.table("live_follows").addAll(follows.getAsJsonArray());
        }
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

        // following answers the server both ways, from whichever state the user is in
        String before = text(circle, R.id.tv_guanzhu);
        String after = "已关注".equals(before) ? "关注" : "已关注";
        click(circle.findViewById(R.id.tv_guanzhu));
        assertEquals("已关注".equals(before) ? "确认取消对林小雨的关注吗？" : "是否关注林小雨", confirm());
        waitFor(() -> after.equals(text(circle, R.id.tv_guanzhu)));
        click(circle.findViewById(R.id.tv_guanzhu));
        confirm();
        waitFor(() -> before.equals(text(circle, R.id.tv_guanzhu)));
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
        // the screen asks for the object store's credentials first; a picture needs them
        waitFor(() -> field(compose, "oss") != null);
        // the uploads and deletes, which carry the temporary credentials, go over HTTPS
        assertTrue(((OSSClient) field(compose, "oss")).presignPublicObjectURL("circle", "a.jpg").startsWith("https://"));

        // a picture whose upload does not go through (no network) can still be deleted
        offline(() -> {
            click(compose.findViewById(R.id.iv_photo));
            click(ShadowDialog.getLatestDialog().findViewById(R.id.photo));
            AppStart.pickPhotos(compose, 1);
            click(all(screen(compose), R.id.delete).get(0));
        });
        assertEquals(0, all(screen(compose), R.id.delete).size());

        // a picture from the gallery goes to the object store as soon as it is picked
        click(compose.findViewById(R.id.iv_photo));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.photo));
        AppStart.pickPhotos(compose, 1);
        assertEquals(1, all(screen(compose), R.id.delete).size());

        type(compose.getWindow().getDecorView(), R.id.select_classify_txt, "新歌循环一整天");
        // the picture's address is in the post being written once its upload is done
        waitFor(() -> !((List<?>) field(compose, "OSSImage")).isEmpty());
        click(compose.findViewById(R.id.puhlish_btn));
        waitFor(compose::isFinishing);
        assertEquals("发布成功", AppStart.toast());

        // back on the circle, which loads again
        circleScreen.pause().resume();
        waitFor(() -> texts(circle, R.id.expandable_text).contains("新歌循环一整天"));
        JsonObject post = Data.find("live_posts", "content", "新歌循环一整天");
        assertEquals(1, post.getAsJsonArray("images_collect").size());
        String address = post.getAsJsonArray("images_collect").get(0).getAsString();
        assertTrue(address.startsWith("http://oss.livestream.example/alioss_"));
        // the object store keeps the picture: its address serves the very file that was uploaded
        String uploaded = ((List<LocalMedia>) field(compose, "images")).get(0).getCompressPath();
        try (InputStream in = new URL(address).openStream()) {
            assertArrayEquals(Files.readAllBytes(Paths.get(uploaded)), in.readAllBytes());
        }
    }

    @Test
    public void aPictureWhoseUploadFailsIsReportedAndNotPostedWithout() throws Exception {
        Activity compose = composer(1, "传不上去的图");
        // the picture's upload does not go through (no network): the user is told
        offline(() -> {
            click(compose.findViewById(R.id.iv_photo));
            click(ShadowDialog.getLatestDialog().findViewById(R.id.photo));
            AppStart.pickPhotos(compose, 1);
            waitFor(() -> "图片上传失败".equals(AppStart.toast()));
        });
        // the post is not sent without the picture
        click(compose.findViewById(R.id.puhlish_btn));
        waitForReplies();
        assertEquals("图片尚未上传成功", AppStart.toast());
        assertFalse(compose.isFinishing());
    }

    @Test
    public void twoVideosOfOneFileNameArePostedUnderTheirOwnAddresses() throws Exception {
        // two videos, both named clip.mp4 (from two folders), are posted one after the other
        byte[][] videos = {{1, 2, 3}, {4, 5, 6}};
        String[] addresses = new String[2];
        for (int i = 0; i < 2; i++) {
            Activity compose = composer(2, "同名的视频" + i);
            pickVideo(compose, videos[i]);
            waitFor(() -> !"".equals(field(compose, "vidioOssPath")));
            click(compose.findViewById(R.id.puhlish_btn));
            waitFor(compose::isFinishing);
            addresses[i] = Data.find("live_posts", "content", "同名的视频" + i).get("video_url").getAsString();
        }
        // the first post still plays its own video, not the later one
        try (InputStream in = new URL(addresses[0]).openStream()) {
            assertArrayEquals(videos[0], in.readAllBytes());
        }
    }

    @Test
    public void aVideoPickedInPlaceOfAnotherThatFailsToUploadIsNotPostedAsTheOther() throws Exception {
        Activity compose = composer(2, "换过的视频");
        pickVideo(compose, new byte[] {1});
        waitFor(() -> !"".equals(field(compose, "vidioOssPath")));
        // another video is picked in its place; its upload does not go through (no network)
        offline(() -> {
            pickVideo(compose, new byte[] {2});
            waitFor(() -> "视频上传失败".equals(AppStart.toast()));
        });
        // the post is not sent with the first video
        click(compose.findViewById(R.id.puhlish_btn));
        waitForReplies();
        assertEquals("视频尚未上传成功", AppStart.toast());
        assertFalse(compose.isFinishing());
    }

    @Test
    public void aCircleOpensAFollowedCircleFromItsHead() throws Exception {
        Activity circle = openCircle(2);
        waitFor(() -> circle.findViewById(R.id.ll_head_image1).getVisibility() == View.VISIBLE);
        click(circle.findViewById(R.id.rl_head));
        // the popup lists the circles the member follows after its add button, the first one too
        String star = followedStar();
        click(AppStart.row(popup().findViewById(R.id.rcyview), R.id.name, star).findViewById(R.id.iv_head));
        waitFor(() -> star.equals(title(circle)));
    }

    @Test
    public void aCircleWhosePostsAreGoneShowsNoneOnRefresh() throws Exception {
        Activity circle = openCircle(1);
        waitFor(() -> texts(circle, R.id.expandable_text).contains("打榜冲冲冲"));
        JsonElement posts = Data.table("live_posts").deepCopy();
        try {
            // the star's posts are taken down, then the user pulls the circle again
            for (int i = Data.table("live_posts").size() - 1; i >= 0; i--)
                if (Data.table("live_posts").get(i).getAsJsonObject().get("star_id").getAsInt() == 1)
                    Data.table("live_posts").remove(i);
            AppStart.pull(circle.findViewById(R.id.rcyview), true);
            waitFor(() -> texts(circle, R.id.expandable_text).isEmpty());
        } finally {
            for (int i = Data.table("live_posts").size() - 1; i >= 0; i--)
                Data.table("live_posts").remove(i);
            Data.table("live_posts").addAll(posts.getAsJsonArray());
        }
    }

    @Test
    public void aCircleLeftBeforeItsListsArriveClosesWithoutACrash() throws Exception {
        ActivityController<ActivityQuanziShouYe> circle =
                Robolectric.buildActivity(ActivityQuanziShouYe.class, new Intent().putExtra("star_id", 1)).create().start().resume();
        // the user goes back at once; the posts and the members come after the screen is gone
        circle.pause().stop().destroy();
        waitForReplies();
    }

    @Test
    public void aCircleThatCouldNotLoadIgnoresItsFollowAndRankingButtons() throws Exception {
        offline(() -> {
            Activity circle = Robolectric.buildActivity(ActivityQuanziShouYe.class, new Intent().putExtra("star_id", 1)).setup().get();
            waitForReplies();
            click(circle.findViewById(R.id.tv_guanzhu));
            click(circle.findViewById(R.id.tv_dabang_shouhu));
            assertEquals(null, shadowOf(circle).getNextStartedActivity());
        });
    }

    @Test
    public void replyToAPostFromItsDetail() throws Exception {
        Activity circle = openCircle(1);
        waitFor(() -> texts(circle, R.id.expandable_text).contains("打榜冲冲冲"));
        click(row(circle, R.id.item_view, R.id.expandable_text, "打榜冲冲冲").findViewById(R.id.tv_sum));
        Activity detail = AppStart.next(circle);
        assertTrue(detail instanceof AcitivtyTieZiXiangQing);
        waitFor(() -> "打榜冲冲冲".equals(text(detail, R.id.tv_content)));
        waitFor(() -> texts(detail, R.id.tv_content).contains("冲鸭"));
        int replies = Integer.parseInt(text(detail, R.id.tv_sum).replace("评论 ", ""));

        type(detail.getWindow().getDecorView(), R.id.et_pinglun, "恭喜恭喜");
        click(detail.findViewById(R.id.tv_send));
        waitFor(() -> texts(detail, R.id.tv_content).contains("恭喜恭喜"));
        assertEquals("评论成功", AppStart.toast());
        // the post (with its count) and its replies load again by two requests, in either order
        waitFor(() -> ("评论 " + (replies + 1)).equals(text(detail, R.id.tv_sum)));
    }

    @Test
    public void repliesOfAReplyAnswerDeleteAndReport() throws Exception {
        // a message about a reply opens the post by its id
        Activity detail = Robolectric.buildActivity(AcitivtyTieZiXiangQing.class, new Intent().putExtra("id", 3)).setup().get();
        waitFor(() -> texts(detail, R.id.tv_content).contains("冲鸭"));
        click(row(detail, R.id.item_view, R.id.tv_content, "冲鸭").findViewById(R.id.ll_huifu));
        Activity replies = AppStart.next(detail);
        assertTrue(replies instanceof AcitivtyTieZiXiangQing1);
        waitFor(() -> texts(replies, R.id.tv_content).contains("一起冲榜"));

        click(row(replies, R.id.item_view, R.id.tv_content, "一起冲榜"));
        EditText input = replies.findViewById(R.id.et_pinglun);
        assertEquals("回复小雨的粉丝:", input.getHint().toString());
        input.setText("榜一见");
        click(replies.findViewById(R.id.tv_send));
        waitFor(() -> texts(replies, R.id.tv_content1).contains("榜一见"));
        assertEquals("回复成功", AppStart.toast());
        assertTrue(texts(replies, R.id.to_user_nickname).contains("小雨的粉丝"));

        // a long press deletes one's own reply and reports another's
        row(replies, R.id.item_view, R.id.tv_content1, "榜一见").performLongClick();
        assertEquals("删除", chooseMenu());
        waitFor(() -> !texts(replies, R.id.tv_content1).contains("榜一见"));
        row(replies, R.id.item_view, R.id.tv_content, "一起冲榜").performLongClick();
        assertEquals("举报", chooseMenu());
        Intent report = shadowOf(replies).getNextStartedActivity();
        assertEquals(ReportActivity.class.getName(), report.getComponent().getClassName());
        assertEquals("举报小雨的粉丝的评论", report.getStringExtra("title"));
    }

    @Test
    public void aReplyIsReportedWithTwoPhotosAndAReason() throws Exception {
        Activity detail = Robolectric.buildActivity(AcitivtyTieZiXiangQing.class, new Intent().putExtra("id", 3)).setup().get();
        waitFor(() -> texts(detail, R.id.tv_content).contains("冲鸭"));
        row(detail, R.id.item_view, R.id.tv_content, "冲鸭").performLongClick();
        assertEquals("举报", chooseMenu());
        Activity report = AppStart.next(detail, ReportActivity.class);
        waitFor(() -> texts(report, R.id.txt).size() == 5 && field(report, "oss") != null);
        assertEquals(Arrays.asList("垃圾广告", "色情低俗", "人身攻击", "违法信息", "其他"), texts(report, R.id.txt));

        click(all(screen(report), R.id.add).get(0));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.photo));
        AppStart.pickPhotos(report, 2);
        waitFor(() -> ((List<?>) field(report, "OSSImage")).size() == 2);

        // the last type, 其他, needs a reason
        click(row(report, R.id.item_img, R.id.txt, "其他"));
        click(report.findViewById(R.id.puhlish_btn));
        assertEquals("请输入举报的原因", AppStart.toast());
        type(report.getWindow().getDecorView(), R.id.select_classify_txt, "恶意刷屏");
        click(report.findViewById(R.id.puhlish_btn));
        waitFor(report::isFinishing);
        assertEquals("举报成功", AppStart.toast());
        JsonObject kept = Data.find("live_complaints", "content", "恶意刷屏");
        assertEquals(4, kept.get("resource_id").getAsInt());
        assertEquals(2, kept.getAsJsonArray("images").size());
    }

    /** The name of a star the user follows on the stand-in (other tests follow and unfollow). */
    private static String followedStar() {
        for (com.google.gson.JsonElement f : Data.table("live_follows"))
            if (f.getAsJsonObject().get("member_id").getAsString().equals("1"))
                return Data.find("live_stars", "id", f.getAsJsonObject().get("star_id").getAsString()).get("name").getAsString();
        throw new AssertionError("the test user follows no star");
    }

    /** The list of the circle tab's recommended page (推荐关注). */
    private static ViewGroup recommendedList(MainActivity main) {
        for (Fragment tab : main.getSupportFragmentManager().getFragments())
            if (tab instanceof FragmentQuanZi)
                for (Fragment page : tab.getChildFragmentManager().getFragments())
                    if (page instanceof FragmentQuanZiHomeTuiJian)
                        return page.getView().findViewById(R.id.rcyview);
        throw new AssertionError("no recommended page");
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
        AppStart.idle();
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView items = menu.getListView();
        String item = items.getAdapter().getItem(0).toString();
        items.performItemClick(items.getAdapter().getView(0, null, items), 0, 0);
        AppStart.idle();
        return item;
    }

    /** Circle 2's post composer for pictures (type 1) or a video (type 2), its thought typed once its object store is ready. */
    private static Activity composer(int type, String thought) throws Exception {
        Activity compose = Robolectric.buildActivity(ActivityFaTie.class, new Intent().putExtra("id", 2).putExtra("type", type)).setup().get();
        waitFor(() -> field(compose, "oss") != null);
        type(compose.getWindow().getDecorView(), R.id.select_classify_txt, thought);
        return compose;
    }

    /** Picks, on the composer, a video named clip.mp4 (in a folder of its own) with these bytes. */
    private static void pickVideo(Activity compose, byte[] bytes) throws Exception {
        File video = new File(Files.createTempDirectory("video").toFile(), "clip.mp4");
        Files.write(video.toPath(), bytes);
        click(compose.findViewById(R.id.iv_add_vidio));
        shadowOf(compose).receiveResult(shadowOf(compose).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));
    }

    /** A field of a screen with uploads (the composer, the report): its upload state shows nothing on the screen. */
    private static Object field(Activity screen, String name) {
        try {
            java.lang.reflect.Field field = screen.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.get(screen);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
