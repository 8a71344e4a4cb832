package com.jalnolio.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jalnolio.app.bean.LoginInfo;
import com.jalnolio.app.bean.UserInfoNew;
import com.jalnolio.app.service.SharedInfo;
import com.jalnolio.app.view.activity.zhibou.myuserinfo.mingxingtongdao.ActivitAddZhiBouSuccess;
import com.jalnolio.app.view.activity.zhibou.myuserinfo.mingxingtongdao.ActivityAddZhiBou;
import com.jalnolio.app.view.activity.zhibou.myuserinfo.mingxingtongdao.ActivityMingXingTongDaoHome;
import com.jalnolio.backend.Data;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * P07: the star channel (anchor hub, star profile, room admins, blocked words, live data and gift
 * ranking, live-room application) and the wallet (balance, recharge, statements, bank cards,
 * withdrawals), from the screens down to the server stand-in and back.
 */
@RunWith(RobolectricTestRunner.class)
public class P07JobsTest extends ServerTest {

    private static final String STAR_PHONE = "13800138000";

    @Before
    public void signIn() throws Exception {
        JsonObject user = Data.find("users", "member_mobile", STAR_PHONE);
        String token = Data.login(user);
        LoginInfo login = new LoginInfo();
        LoginInfo.ContentBean content = new LoginInfo.ContentBean();
        content.setAccess_token(token);
        login.setContent(content);
        SharedInfo.getInstance().setLoginInfo(login);
        HttpURLConnection c = (HttpURLConnection) new URL("https://api.streamhub.example/api/auth/user").openConnection();
        c.setRequestMethod("POST");
        c.setRequestProperty("Authorization", "bearer " + token);
        try (InputStream in = c.getInputStream()) {
            String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            SharedInfo.getInstance().setUserInfoBean(new Gson().fromJson(body, UserInfoNew.class));
        }
    }

    // ------------------------------------------------------------------ jobs

    @Test
    public void starChannelShowsTheStarAndItsNextLiveAndOpensItsTools() throws Exception {
        Activity hub = starChannel();
        assertEquals("测试用户", text(hub, R.id.account_uesr_name));
        assertEquals("1280", text(hub, R.id.tv1));
        JsonObject next = Data.find("users", "member_mobile", STAR_PHONE).getAsJsonObject("live");
        assertEquals(next.get("title").getAsString(), text(hub, R.id.zhibou_title));
        assertTrue(text(hub, R.id.ta_quanzi).startsWith("直播倒计时 "));

        click(hub, R.id.account_shezi);
        Activity settings = next(hub);
        assertEquals("直播设置", text(settings, R.id.title_name));
        click(hub, R.id.my_coupon);
        assertEquals("我的钱包", text(next(hub), R.id.title_name));
        click(hub, R.id.my_invite_view);
        assertEquals("星资料", text(next(hub), R.id.title_name));
    }

    @Test
    public void liveListOpensTheDataOfASessionAndItsGiftRanking() throws Exception {
        Activity hub = starChannel();
        click(hub, R.id.rl_mingxin_tongdao);
        Activity list = next(hub);
        RecyclerView lives = list.findViewById(R.id.rcyview);
        waitFor(() -> texts(lives, R.id.tv_title).contains("春季新品试穿"));
        assertEquals("播放量3.2万", rowText(lives, R.id.tv_title, "春季新品试穿", R.id.tv_boufang));

        rowView(lives, R.id.tv_title, "春季新品试穿", R.id.item_view).performClick();
        Activity data = next(list);
        waitFor(() -> text(data, R.id.tv1).equals("1.8w"));
        assertEquals("2024-03-16 20:00:00 /  共计95分钟", text(data, R.id.time));
        assertEquals("12.5w", text(data, R.id.tv4));
        RecyclerView avatars = data.findViewById(R.id.recycler_touxiang);
        waitFor(() -> avatars.getAdapter().getItemCount() == 3);

        click(data, R.id.my_tixian);
        Activity ranking = next(data);
        RecyclerView givers = ranking.findViewById(R.id.rcyview);
        waitFor(() -> texts(givers, R.id.name1).size() == 3);
        assertEquals("[小助理, 场控阿明, 路人甲]", texts(givers, R.id.name1).toString());
        assertEquals("星币：880w", rowText(givers, R.id.name1, "小助理", R.id.nick_name));
    }

    @Test
    public void roomAdminIsFoundByPhoneAddedThenRemoved() throws Exception {
        Activity hub = starChannel();
        click(hub, R.id.account_shezi);
        Activity settings = next(hub);
        click(settings, R.id.guanliyuan_view);
        Activity admins = next(settings);
        RecyclerView list = admins.findViewById(R.id.rcyview);
        waitFor(() -> texts(list, R.id.tv_title).contains("场控阿明"));
        assertFalse(texts(list, R.id.tv_title).contains("小助理"));

        click(admins, R.id.title_right_btn);
        Activity search = next(admins);
        type(search, R.id.search_edit, "13800138001");
        assertEquals("搜索", text(search, R.id.cancel_btn));
        click(search, R.id.cancel_btn);
        waitFor(() -> shadowOf(search).peekNextStartedActivityForResult() != null);
        Activity add = next(search);
        assertEquals("小助理", text(add, R.id.tv1));
        assertEquals("ID:2", text(add, R.id.tv2));
        assertEquals("浙江省/杭州市", text(add, R.id.tv5));

        click(add, R.id.tv_xunwen);
        confirm();
        waitFor(add::isFinishing);
        assertEquals("添加成功", toast());

        // back on the list, a pull reloads it
        pull(list);
        waitFor(() -> texts(list, R.id.tv_title).contains("小助理"));

        rowView(list, R.id.tv_title, "小助理", R.id.tv_boufang).performClick();
        confirm();
        waitFor(() -> "已取消管理员".equals(toast()));
        waitFor(() -> !texts(list, R.id.tv_title).contains("小助理"));
        assertTrue(texts(list, R.id.tv_title).contains("场控阿明"));
    }

    @Test
    public void blockedWordsAreAddedAndDeleted() throws Exception {
        Activity hub = starChannel();
        click(hub, R.id.account_shezi);
        Activity settings = next(hub);
        click(settings, R.id.pingbici_view);
        Activity words = next(settings);
        RecyclerView list = words.findViewById(R.id.rcyview);
        waitFor(() -> texts(list, R.id.sort_txt).contains("加微信"));

        click(words, R.id.tv_add);
        assertEquals("请输入屏蔽词", toast());
        type(words, R.id.search_edit, "  刷礼物  ");
        click(words, R.id.tv_add);
        waitFor(() -> texts(list, R.id.sort_txt).contains("刷礼物"));
        assertEquals("添加成功", toast());
        click(words, R.id.tv_add);
        waitFor(() -> "该屏蔽词已存在".equals(toast()));

        rowView(list, R.id.sort_txt, "刷礼物", R.id.tv_delect).performClick();
        confirm();
        waitFor(() -> !texts(list, R.id.sort_txt).contains("刷礼物"));
        assertEquals("删除成功", toast());
    }

    @Test
    public void liveRoomApplicationIsSentAndTheSessionIsListed() throws Exception {
        Activity form = Robolectric.buildActivity(ActivityAddZhiBou.class).setup().get();
        type(form, R.id.et_title, "夏日清凉穿搭");
        click(form, R.id.comist);
        assertEquals("请选择直播时间", toast());

        click(form, R.id.tv_time);
        Dialog picker = ShadowDialog.getLatestDialog();
        TextView confirmTime = findText(picker.getWindow().getDecorView(), "确定");
        confirmTime.performClick();
        idle();
        String time = text(form, R.id.tv_time);
        assertTrue(time, time.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:00"));

        click(form, R.id.comist);
        waitFor(form::isFinishing);
        Activity done = next(form);
        assertTrue(done instanceof ActivitAddZhiBouSuccess);

        Activity hub = starChannel();
        click(hub, R.id.rl_mingxin_tongdao);
        RecyclerView lives = next(hub).findViewById(R.id.rcyview);
        waitFor(() -> texts(lives, R.id.tv_title).contains("夏日清凉穿搭"));
        assertEquals(time, rowText(lives, R.id.tv_title, "夏日清凉穿搭", R.id.spec_info));
    }

    @Test
    public void starProfileNameIntroSexAndBirthdayAreEdited() throws Exception {
        Activity hub = starChannel();
        click(hub, R.id.my_invite_view);
        ActivityController<?> profileScreen = nextController(hub);
        Activity profile = profileScreen.get();
        waitFor(() -> text(profile, R.id.tv_id).equals("1"));

        click(profile, R.id.rl_name);
        Activity name = next(profile);
        type(name, R.id.edittext, "");
        click(name, R.id.finish_btn);
        waitFor(() -> "昵称不能为空".equals(toast()));
        type(name, R.id.edittext, "小星星");
        click(name, R.id.finish_btn);
        waitFor(name::isFinishing);
        assertEquals("修改成功", toast());

        click(profile, R.id.select_city);
        Activity intro = next(profile);
        type(intro, R.id.edittext, "每晚八点见");
        assertEquals("5/80", text(intro, R.id.title_num));
        click(intro, R.id.finish_btn);
        waitFor(intro::isFinishing);

        // back on the profile, which loads again
        profileScreen.pause().resume();
        waitFor(() -> text(profile, R.id.gerenqianming).equals("小星星"));
        assertEquals("每晚八点见", text(profile, R.id.jianjie));

        click(profile, R.id.select_xingbie);
        popup().findViewById(R.id.nv).performClick();
        waitFor(() -> text(profile, R.id.xingbie).equals("女"));

        // a new avatar from the gallery goes to the object store, then into the profile
        click(profile, R.id.my_headicon_view);
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.photo);
        ShadowActivity.IntentForResult pick = shadowOf(profile).getNextStartedActivityForResult();
        assertEquals(188, pick.requestCode);
        android.net.Uri photo = android.net.Uri.parse("content://media/external/images/media/77");
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(64, 64, android.graphics.Bitmap.Config.ARGB_8888);
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, png);
        shadowOf(profile.getContentResolver()).registerInputStream(photo, new java.io.ByteArrayInputStream(png.toByteArray()));
        shadowOf(profile).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(photo));
        waitFor(() -> Data.find("users", "member_mobile", STAR_PHONE).getAsJsonObject("star").get("avatar_img")
                .getAsString().startsWith("http://media.live-app.example/"));

        click(profile, R.id.rl_time);
        findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        waitFor(() -> text(profile, R.id.tv_shengri).equals(today));
    }

    // ------------------------------------------------------------------ the way in

    /** The star channel as the "my" page opens it. */
    private Activity starChannel() throws Exception {
        Activity hub = Robolectric.buildActivity(ActivityMingXingTongDaoHome.class).setup().get();
        idle();
        return hub;
    }

    // ------------------------------------------------------------------ helpers

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Creates and shows the screen that this one opened last. */
    private static Activity next(Activity from) {
        return nextController(from).get();
    }

    /** The same, with its controller, to take it through pause and resume. */
    private static ActivityController<? extends Activity> nextController(Activity from) {
        idle();
        // every start (for a result or not) is in this list, in order
        ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
        Intent intent = started == null ? null : started.intent;
        assertNotNull("no screen opened from " + from.getClass().getSimpleName(), intent);
        try {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> screen = Robolectric.buildActivity(cls, intent).setup();
            idle();
            return screen;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static void click(Activity screen, int id) {
        click(screen.getWindow().getDecorView(), id);
    }

    /** ButterKnife takes one click per turn of the main loop, so the loop runs first. */
    private static void click(View root, int id) {
        idle();
        View view = root.findViewById(id);
        assertNotNull("no view " + root.getResources().getResourceEntryName(id), view);
        view.performClick();
        idle();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Taps the confirm button of the AppDialog shown last. */
    private static void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        click(dialog.getWindow().getDecorView(), R.id.dia_tv_ensuere);
    }

    /** The content of the popup shown last. */
    private static View popup() {
        idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** Lays the list out and gives the text of the view with this id in each row shown. */
    private static List<String> texts(RecyclerView list, int id) {
        layout(list);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View view = list.getChildAt(i).findViewById(id);
            if (view instanceof TextView)
                texts.add(((TextView) view).getText().toString());
        }
        return texts;
    }

    /** The view "id" of the row whose view "keyId" shows "key". */
    private static View rowView(RecyclerView list, int keyId, String key, int id) {
        layout(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            View keyView = row.findViewById(keyId);
            if (keyView instanceof TextView && ((TextView) keyView).getText().toString().equals(key))
                return id == 0 ? row : row.findViewById(id);
        }
        throw new AssertionError("no row " + key);
    }

    /** The TextView under root that shows this text. */
    private static TextView findText(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text))
            return (TextView) root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null)
                    return found;
            }
        return null;
    }

    private static String rowText(RecyclerView list, int keyId, String key, int id) {
        return ((TextView) rowView(list, keyId, key, id)).getText().toString();
    }

    private static void layout(View view) {
        idle();
        View root = view.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
    }

    /** A downward drag on the list: its pull-to-refresh. */
    private static void pull(ViewGroup list) {
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        for (int i = 1; i <= 10; i++)
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 100, 100 + i * 60, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 100, 700, 0));
        idle();
    }
}
