package com.jalnolio.app.circle;

import static com.jalnolio.app.AppStart.click;
import static com.jalnolio.app.AppStart.confirm;
import static com.jalnolio.app.AppStart.text;
import static com.jalnolio.app.AppStart.type;
import static com.jalnolio.app.circle.Circle.all;
import static com.jalnolio.app.circle.Circle.row;
import static com.jalnolio.app.circle.Circle.screen;
import static com.jalnolio.app.circle.Circle.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.CheckBox;

import com.jalnolio.app.AppStart;
import com.jalnolio.app.R;
import com.jalnolio.app.ServerTest;
import com.jalnolio.app.view.activity.guoxiaoquan.ActivityGuoXiaoMyFriends;
import com.jalnolio.app.view.activity.guoxiaoquan.ActivityGuoXiaoMyFriends1;
import com.jalnolio.app.view.activity.guoxiaoquan.AddFriendsTuoXiaoQuanActivity;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;

/**
 * Fruit circle (guoxiaoquan) jobs. The friends screen is opened directly: its only opener,
 * FragmentGuoXiaoQuanHome, has no host in the program.
 */
@RunWith(RobolectricTestRunner.class)
public class FruitCircleJobsTest extends ServerTest {

    private ActivityController<ActivityGuoXiaoMyFriends> friendsScreen;
    private Activity friends;

    @Before
    public void openFriends() throws Exception {
        Circle.login();
        friendsScreen = Robolectric.buildActivity(ActivityGuoXiaoMyFriends.class).setup();
        friends = friendsScreen.get();
        waitFor(() -> texts(friends, R.id.name).contains("小雨的粉丝"));
    }

    @Test
    public void friendsAreGroupedByInitialAndOpenTheirCard() throws Exception {
        assertTrue(texts(friends, R.id.name).containsAll(Arrays.asList("X", "小雨的粉丝", "Y", "音乐迷")));
        AppStart.loadMore(friends.findViewById(R.id.rcyview));
        assertEquals(1, Collections.frequency(texts(friends, R.id.name), "音乐迷"));
        click(row(friends, R.id.item_view, R.id.name, "音乐迷"));
        Activity card = AppStart.next(friends);
        waitFor(() -> "昵称:音乐迷".equals(text(card, R.id.tv2)));
        assertEquals("性别：男", text(card, R.id.tv3));
        assertEquals("荣誉:果达人", text(card, R.id.tv4));
        assertEquals(Arrays.asList("音乐", "旅行"), texts(card, R.id.flowlayout_tv));
    }

    @Test
    public void aRequestIsAgreedAndTheNewFriendRenamedAndDeletedAnotherRefused() throws Exception {
        click(friends.findViewById(R.id.rl_new_friend));
        ActivityController<? extends Activity> requestsScreen = AppStart.nextController(friends);
        Activity requests = requestsScreen.get();
        waitFor(() -> texts(requests, R.id.name).equals(Arrays.asList("橙子姐姐想加你为好友", "我是果农老王")));
        waitForReplies();
        AppStart.loadMore(requests.findViewById(R.id.rcyview));
        assertEquals(Arrays.asList("橙子姐姐想加你为好友", "我是果农老王"), texts(requests, R.id.name));

        click(row(requests, R.id.item_view, R.id.name, "我是果农老王"));
        Activity asking = AppStart.next(requests);
        assertEquals("昵称:果农老王", text(asking, R.id.tv2));
        click(asking.findViewById(R.id.tv_xunwen));
        waitFor(asking::isFinishing);
        assertEquals("已同意好友申请", AppStart.toast());
        requestsScreen.pause().resume();
        waitFor(() -> texts(requests, R.id.name).equals(Collections.singletonList("橙子姐姐想加你为好友")));
        click(row(requests, R.id.item_view, R.id.name, "橙子姐姐想加你为好友"));
        Activity second = AppStart.next(requests);
        click(second.findViewById(R.id.tv_delect_friend));
        waitFor(second::isFinishing);
        assertEquals("已拒绝好友申请", AppStart.toast());
        requestsScreen.pause().resume();
        waitFor(() -> "您还没有新的朋友".equals(text(requests, R.id.nodata_txt)));

        // the new friend is in the list; a remark renames them, then they are deleted
        friendsScreen.pause().resume();
        waitFor(() -> texts(friends, R.id.name).contains("果农老王"));
        click(row(friends, R.id.item_view, R.id.name, "果农老王"));
        Activity card = AppStart.next(friends);
        waitFor(() -> "果农老王".equals(text(card, R.id.tv1)));
        click(card.findViewById(R.id.iv1));
        View remark = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        type(remark, R.id.et_user_name, "老王");
        click(remark.findViewById(R.id.dia_tv_sub));
        waitFor(() -> "老王".equals(text(card, R.id.tv1)));
        assertEquals("备注修改成功", AppStart.toast());
        click(card.findViewById(R.id.tv_delect_friend));
        assertEquals("确定要删除该好友嘛", confirm());
        waitFor(card::isFinishing);
        assertEquals("删除成功", AppStart.toast());
        friendsScreen.pause().resume();
        waitFor(() -> !texts(friends, R.id.name).contains("老王"));
    }

    @Test
    public void phoneContactsAreAddedOrInvited() throws Exception {
        ShadowContentResolver.registerProviderInternal(ContactsContract.AUTHORITY, new Contacts());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        click(friends.findViewById(R.id.rl_phone_list));
        ActivityController<? extends Activity> phoneScreen = AppStart.nextController(friends);
        Activity phone = phoneScreen.get();
        waitFor(() -> texts(phone, R.id.name).contains("Tom"));
        assertEquals("已是好友", button(phone, "音乐迷"));
        assertEquals("邀请下载", button(phone, "Tom"));
        assertEquals("添加", button(phone, "小李"));

        click(row(phone, R.id.buttom1, R.id.buttom1, "邀请下载"));
        Intent sms = shadowOf(phone).getNextStartedActivity();
        assertEquals(Uri.parse("smsto:13912340000"), sms.getData());

        click(row(phone, R.id.buttom1, R.id.buttom1, "添加"));
        Activity add = AppStart.next(phone);
        assertTrue(add instanceof AddFriendsTuoXiaoQuanActivity);
        assertEquals("小李", text(add, R.id.tv1));
        click(add.findViewById(R.id.account_safe_out));
        waitFor(add::isFinishing);
        assertEquals("好友申请已发送", AppStart.toast());
        phoneScreen.pause().resume();
        waitFor(() -> "等待通过".equals(button(phone, "小李")));
    }

    @Test
    public void myLabelsAreAddedAndDeletedAndMyBadgesShown() throws Exception {
        click(friends.findViewById(R.id.ll_my));
        Activity mine = AppStart.next(friends);
        assertEquals("13800138000", text(mine, R.id.tv1));

        click(mine.findViewById(R.id.rl_phone_list));
        Activity labels = AppStart.next(mine);
        waitFor(() -> texts(labels, R.id.flowlayout_tv).contains("吃货"));
        type(labels.getWindow().getDecorView(), R.id.search_edit, "爱旅行");
        click(labels.findViewById(R.id.cancel_btn));
        waitFor(() -> texts(labels, R.id.flowlayout_tv).contains("爱旅行"));
        assertEquals("添加成功", AppStart.toast());
        type(labels.getWindow().getDecorView(), R.id.search_edit, "吃货");
        click(labels.findViewById(R.id.cancel_btn));
        waitFor(() -> "标签已存在".equals(AppStart.toast()));
        click(row(labels, R.id.ll1, R.id.flowlayout_tv, "爱旅行").findViewById(R.id.delde_lable));
        waitFor(() -> !texts(labels, R.id.flowlayout_tv).contains("爱旅行"));

        click(mine.findViewById(R.id.rl_new_friend));
        Activity badges = AppStart.next(mine);
        waitFor(() -> "果小萌".equals(text(badges, R.id.tv1)));
        assertEquals("2024-05-01", text(badges, R.id.time1));
        assertEquals("果王者", text(badges, R.id.tv5));
        assertEquals("推荐商品给好友成功下单50次", text(badges, R.id.sum4));
    }

    @Test
    public void sharingPicksAFriend() throws Exception {
        // as the product page opens it to share a product
        ActivityController<ActivityGuoXiaoMyFriends1> pickerScreen = Robolectric.buildActivity(ActivityGuoXiaoMyFriends1.class,
                new Intent().putExtra("type", "1")).setup();
        Activity picker = pickerScreen.get();
        waitFor(() -> texts(picker, R.id.name).contains("音乐迷"));
        AppStart.loadMore(picker.findViewById(R.id.rcyview));
        pickerScreen.pause().resume(); // back on the picker after loading more
        waitForReplies();
        assertEquals(1, Collections.frequency(texts(picker, R.id.name), "音乐迷"));
        click(row(picker, R.id.item_view, R.id.name, "音乐迷"));
        waitFor(() -> ((CheckBox) row(picker, R.id.item_view, R.id.name, "音乐迷").findViewById(R.id.check_item)).isChecked());
        assertFalse(((CheckBox) row(picker, R.id.item_view, R.id.name, "小雨的粉丝").findViewById(R.id.check_item)).isChecked());
    }

    /** The words on the button of the contact with this name. */
    private static String button(Activity phone, String name) {
        for (View row : all(screen(phone), R.id.buttom1)) {
            View item = (View) row.getParent();
            if (textsIn(item, R.id.name).contains(name))
                return ((android.widget.TextView) row).getText().toString();
        }
        throw new AssertionError("no contact " + name);
    }

    private static java.util.List<String> textsIn(View root, int id) {
        java.util.List<String> texts = new java.util.ArrayList<>();
        for (View view : all(root, id))
            texts.add(((android.widget.TextView) view).getText().toString());
        return texts;
    }

    /** The phone's address book: a member who is not a friend yet, a friend, someone not a member. */
    public static class Contacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor contacts = new MatrixCursor(projection);
            contacts.addRow(new Object[]{"小李", "+86 138 0013 8803"});
            contacts.addRow(new Object[]{"音乐迷", "13800138902"});
            contacts.addRow(new Object[]{"Tom", "139-1234-0000"});
            return contacts;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
