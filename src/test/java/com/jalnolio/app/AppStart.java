package com.jalnolio.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jalnolio.app.bean.RUserInfoBean;
import com.jalnolio.app.login.LoginFragment;
import com.jalnolio.app.service.MyApplication;
import com.jalnolio.app.service.OldSharedInfo;
import com.jalnolio.app.service.SharedInfo;
import com.jalnolio.app.utils.SPUtil;
import com.jalnolio.app.view.activity.Login2Act;
import com.jalnolio.app.view.activity.LoginingAct;
import com.jalnolio.app.view.activity.zhibou.firstentry.LoginVerificationAct;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Test support shared by the parts' tests: the app's start-up as after a process start, the logins,
 * following the screens the app opens, clicking, typing and reading views, lists and dialogs.
 */
public final class AppStart {

    /**
     * Only static helpers live here, so the class is never instantiated.
     */
    private AppStart() {
    }

    /**
     * Runs the application's start-up again as a new process would: the login singletons forget
     * what an earlier test (same JVM, same class loader) left in them, then MyApplication.onCreate
     * restores the logins stored in this test's preferences.
     */
    public static void restart() throws Exception {
        // Both login stores are static singletons; left set, they would keep the member of an
        // earlier test.
        clear(OldSharedInfo.class, "sSharedInfo");
        clear(SharedInfo.class, "sSharedInfo");
        // Reset before onCreate so that no value left by an earlier test reaches it.
        MyApplication.getInstance().isLand = false;
        MyApplication.getInstance().onCreate();
    }

    /**
     * Sets a private static field to null; a wrong field name fails the test with
     * NoSuchFieldException.
     */
    private static void clear(Class<?> cls, String field) throws Exception {
        Field f = cls.getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, null);
    }

    /**
     * Starts the app afresh and logs this member (password 123456) in on the mall login screen
     * (Login2Act's LoginFragment), as a user does.
     */
    public static void login(String phone) throws Exception {
        restart();
        Login2Act login = Robolectric.buildActivity(Login2Act.class).setup().get();
        // page stays null if Login2Act holds no LoginFragment, and the type call then throws
        // NullPointerException.
        View page = null;
        for (Fragment f : login.getSupportFragmentManager().getFragments())
            if (f instanceof LoginFragment)
                page = f.getView();
        type(page, R.id.login_et_phone, phone);
        type(page, R.id.login_et_password, "123456");
        click(page, R.id.login);
        // Waits for the login screen to finish, which is the sign that the login went through.
        ServerTest.waitFor(login::isFinishing);
    }

    /**
     * Signs this member in to the live service on its login screen (LoginVerificationAct): the SMS
     * code (on the stand-in the phone's last six digits), then login; SharedInfo keeps its token,
     * which goes as the bearer header. The screens the login opens next are not followed.
     */
    public static void liveLogin(String phone) throws Exception {
        LoginVerificationAct live = Robolectric.buildActivity(LoginVerificationAct.class).setup().get();
        type(live, R.id.login_et_phone, phone);
        click(live, R.id.login_code);
        ServerTest.waitFor(() -> "验证码已发送".equals(toast()));
        // The code is the phone's last six digits, so 13900000001 gives 000001; a phone shorter
        // than six characters makes substring throw.
        type(live, R.id.login_et_code, phone.substring(phone.length() - 6));
        click(live, R.id.login_btn);
        ServerTest.waitFor(live::isFinishing);
        // No token after the screen has closed means the login failed; the last toast gives the
        // reason.
        if (SharedInfo.getInstance().gettToken() == null)
            throw new AssertionError("live login failed: " + toast());
        // Each start sits in both Robolectric lists, so one entry is taken from each per loop, and
        // a later next() does not follow these screens.
        while (shadowOf(live).getNextStartedActivityForResult() != null)
            shadowOf(live).getNextStartedActivity();
    }

    /** Starts the app afresh and logs this member in on both login screens: the mall's, then the live one. */
    public static void loginBoth(String phone) throws Exception {
        login(phone);
        liveLogin(phone);
    }

    /**
     * Starts the app afresh with this member logged in as the mall login keeps it (OldSharedInfo),
     * the login asked of the server directly rather than on the login screen.
     */
    public static void session(String phone) throws Exception {
        restart();
        // Logs in through the API directly, not on the screen; Gson leaves fields null that the
        // reply lacks.
        String login = post("https://api.streamapp.example/api/auth/phone/login", "username=" + phone + "&client_type=android&password=123456");
        OldSharedInfo.getInstance().setUserInfoBean(new Gson().fromJson(login, RUserInfoBean.class));
    }

    /** Sends this form (url-encoded) to the address, as a browser sends a page's form; gives the answer's body. */
    public static String post(String url, String form) throws IOException {
        // There is no status check here: an HTTP error reply makes getInputStream throw
        // IOException.
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // With output enabled, HttpURLConnection sends the request as a POST.
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        connection.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = connection.getInputStream()) {
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; )
                body.write(buffer, 0, n);
        }
        // The body is decoded as UTF-8 whatever charset the reply declares.
        return body.toString("UTF-8");
    }

    /** The main screen as the login check (LoginingAct) opens it for a logged-in member. */
    public static MainActivity main() {
        // LoginingAct chooses the next screen itself; if it opens anything other than
        // MainActivity, the test fails.
        Activity main = next(Robolectric.buildActivity(LoginingAct.class).setup().get());
        if (!(main instanceof MainActivity)) {
            throw new AssertionError("the login check opened " + main);
        }
        return (MainActivity) main;
    }

    /** The main screen on tab "home" (0 直播, 2 圈子, 5 个人 ...), as the app opens it. */
    public static MainActivity main(int tab) {
        // The tab is stored before the screen is built, so the screen opens on it.
        SPUtil.putAndApply(MyApplication.getInstance(), "home", tab);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((RadioGroup) main.findViewById(R.id.main_tabs)).check(tab + 1);
        idle();
        return main;
    }

    /** Taps the main screen's tab showing this word and returns its page. */
    public static <T extends Fragment> T tab(MainActivity main, String word, Class<T> page) {
        RadioGroup bar = main.findViewById(R.id.main_tabs);
        for (int i = 0; i < bar.getChildCount(); i++) {
            // contentEquals compares the word with the button's CharSequence; every button showing
            // the word is clicked.
            if (word.contentEquals(((RadioButton) bar.getChildAt(i)).getText())) {
                bar.getChildAt(i).performClick();
            }
        }
        idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Several instances of the page type can exist, and only the one with the user-visible
            // hint set is the tab now shown.
            if (page.isInstance(f) && f.getUserVisibleHint()) {
                return page.cast(f);
            }
        }
        throw new AssertionError("no tab " + word + " showing " + page.getSimpleName());
    }

    /** Runs what the main looper has due now. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static <T extends Activity> T open(Class<T> screen) {
        return open(screen, new Intent());
    }

    /** Creates and shows this screen with the intent its caller builds. */
    public static <T extends Activity> T open(Class<T> screen, Intent intent) {
        intent.setClass(RuntimeEnvironment.getApplication(), screen);
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    /**
     * Shows a fragment that nothing in the app hosts (or whose host is not in the tree) as the
     * content of a plain activity.
     */
    public static AppCompatActivity host(Fragment fragment) {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow adds the fragment at once, so its view exists when this method returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        idle();
        return host;
    }

    /**
     * Answers the picker this screen started last (PictureSelector's start of the system gallery)
     * with this many new pictures.
     */
    public static void pickPhotos(Activity screen, int count) {
        // Throws NullPointerException if the screen started nothing for a result.
        Intent gallery = shadowOf(screen).getNextStartedActivityForResult().intent;
        Intent picked = new Intent();
        for (int i = 0; i < count; i++) {
            // photos is shared by every call in the JVM, so each picture gets a new uri: the first
            // gives media/801, the next 802.
            Uri photo = Uri.parse("content://media/external/images/media/" + (++photos));
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            // Each picture is a real 64x64 PNG, so reading it as an image works.
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
            shadowOf(screen.getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(png.toByteArray()));
            // The first uri creates the ClipData and the rest are added to it; with count 0 the
            // result carries no ClipData.
            if (i == 0)
                picked.setClipData(ClipData.newRawUri("", photo));
            else
                picked.getClipData().addItem(new ClipData.Item(photo));
        }
        shadowOf(screen).receiveResult(gallery, Activity.RESULT_OK, picked);
        idle();
    }

    private static int photos = 800;

    /** Creates and shows the screen that this one opened last (null if it opened none). */
    public static Activity next(Activity from) {
        ActivityController<? extends Activity> screen = nextController(from);
        return screen == null ? null : screen.get();
    }

    /** The screen this one opened last, which must be of this type. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Activity next = next(from);
        if (!type.isInstance(next))
            throw new AssertionError("expected " + type.getSimpleName() + ", opened " + next);
        return type.cast(next);
    }

    /**
     * As next, with its controller, to take the screen through pause and resume (null if none).
     * Robolectric keeps each start in two lists (plain and for a result): the start followed leaves both.
     */
    public static ActivityController<? extends Activity> nextController(Activity from) {
        // Runs the looper first, so a start posted by the last action is recorded before it is
        // read.
        idle();
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            return null;
        }
        shadowOf(from).getNextStartedActivityForResult();
        try {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> screen = Robolectric.buildActivity(cls, intent).setup();
            idle();
            return screen;
        } catch (ClassNotFoundException e) {
            // A start of a class that is not on the class path fails the test.
            throw new AssertionError(e);
        }
    }

    /**
     * Clicks the view with this id under root. ButterKnife's click listeners take one click per
     * main-loop turn, so the main looper runs before and after.
     */
    public static void click(View root, int id) {
        idle();
        View view = root.findViewById(id);
        if (view == null) {
            throw new AssertionError("no view " + root.getResources().getResourceEntryName(id));
        }
        click(view);
    }

    public static void click(Activity screen, int id) {
        click(screen.getWindow().getDecorView(), id);
    }

    /** Taps the view; once its window is laid out, a view with no size or not shown cannot be hit. */
    public static void click(View view) {
        idle();
        // The check applies only once the root has a width; before any layout every size is 0 and
        // the click still goes through.
        if (view.getRootView().getWidth() > 0 && (view.getWidth() == 0 || view.getHeight() == 0 || !view.isShown()))
            throw new AssertionError("a tap cannot hit " + view + " (" + view.getWidth() + "x" + view.getHeight() + ", shown " + view.isShown() + ")");
        view.performClick();
        idle();
    }

    public static String text(View root, int id) {
        // Throws NullPointerException if the id is absent and ClassCastException if the view is
        // not a TextView.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    public static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    public static void type(Activity screen, int id, String text) {
        type(screen.getWindow().getDecorView(), id, text);
    }

    /** The text of the last toast. */
    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits until the loading dialog of the requests under way is gone. */
    public static void settle() throws InterruptedException {
        // This also passes at once when no dialog has ever been shown.
        ServerTest.waitFor(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }

    /** Taps the confirm button of the app's hint dialog (lock.AppDialog) shown last; returns its hint. */
    public static String confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null) {
            throw new AssertionError("no dialog shown");
        }
        TextView hint = dialog.findViewById(R.id.dia_tv_hint);
        click(dialog.getWindow().getDecorView(), R.id.dia_tv_ensuere);
        // Returns null when the dialog has no dia_tv_hint view.
        return hint == null ? null : hint.getText().toString();
    }

    /** The content of the popup shown last. */
    public static View popup() {
        idle();
        // Throws NullPointerException when no popup has been shown.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** Lays the screen of this view out at a phone's size (720 x 1280), so its lists bind their rows. */
    public static void layout(View view) {
        idle();
        View root = view.getRootView();
        // EXACTLY on both sides makes the root 720x1280 whatever size its layout params ask for.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
    }

    /**
     * A drag on this list, laid out at a phone's size: down from its top (a refresh) or up from
     * its end (the next page).
     */
    public static void pull(View list, boolean down) {
        layout(list);
        long t = SystemClock.uptimeMillis();
        // A pull down starts at y 100 and moves 60 per step ten times, to 700; a pull up starts at
        // 1000 and moves to 400.
        int from = down ? 100 : 1000;
        int step = down ? 60 : -60;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, from, 0));
        for (int i = 1; i <= 10; i++)
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 100, from + i * step, 0));
        // The moves come 10 ms apart and the up comes at 120 ms, so the whole drag lasts 120 ms.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 100, from + 10 * step, 0));
        idle();
    }

    /**
     * Brings a list (a SuperRecyclerView), laid out with all its rows, to rest at its end, which asks
     * for its next page, and waits until that page is in and the load-more footer has closed.
     */
    public static void loadMore(RecyclerView list) throws InterruptedException {
        idle();
        // AT_MOST 4000 lets the list grow tall enough to hold all its rows, and the layout height
        // is never below 1280.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 720, Math.max(list.getMeasuredHeight(), 1280));
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        // The last adapter position is the load-more footer, and a height of 0 means it is closed;
        // a footer still at 0 here shows that no page was asked for.
        View footer = list.getLayoutManager().findViewByPosition(list.getAdapter().getItemCount() - 1);
        if (footer == null || footer.getLayoutParams().height == 0)
            throw new AssertionError("the list did not ask for its next page");
        // The footer's height goes back to 0 once the next page is in.
        ServerTest.waitFor(() -> footer.getLayoutParams().height == 0);
    }

    /** Lays the list out and gives the text of the view with this id in each row shown that has it. */
    public static List<String> texts(ViewGroup list, int id) {
        layout(list);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View view = list.getChildAt(i).findViewById(id);
            // Rows without a TextView of this id are skipped, so the result can be shorter than
            // the number of rows.
            if (view instanceof TextView)
                texts.add(((TextView) view).getText().toString());
        }
        return texts;
    }

    /** The row of the list (laid out) whose view "keyId" shows "key". */
    public static View row(ViewGroup list, int keyId, String key) {
        layout(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            View keyView = list.getChildAt(i).findViewById(keyId);
            // The match is on exact text, and only rows laid out as children are searched.
            if (keyView instanceof TextView && ((TextView) keyView).getText().toString().equals(key))
                return list.getChildAt(i);
        }
        throw new AssertionError("no row " + key);
    }

    /** The first view of this type under root (root included), or null. */
    public static <V extends View> V find(View root, Class<V> type) {
        // The search is depth-first in child order, and root itself is checked first.
        if (type.isInstance(root))
            return type.cast(root);
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                V found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null)
                    return found;
            }
        return null;
    }

    /** The first TextView under root (root included) that shows this text, or null. */
    public static TextView findText(View root, String text) {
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

    /**
     * Draws a gesture over a 3x3 pattern view: the dots, numbered 1 to 9 row by row, in the order
     * given.
     */
    public static void draw(View pattern, String dots) {
        // Each cell is a third of the view's size; a view that is not laid out has width 0, so
        // every point lands at 0,0.
        float cellW = pattern.getWidth() / 3f;
        float cellH = pattern.getHeight() / 3f;
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < dots.length(); i++) {
            // Dots '1' to '9' give 0 to 8; for example '6' is 5, column 2 of row 1, centred at
            // (2.5 * cellW, 1.5 * cellH).
            int dot = dots.charAt(i) - '1';
            float x = (dot % 3 + 0.5f) * cellW;
            float y = (dot / 3 + 0.5f) * cellH;
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            // Each event comes 1 ms after the one before it; an empty dots string sends no events
            // at all.
            pattern.dispatchTouchEvent(MotionEvent.obtain(t, t + i, action, x, y, 0));
            if (i == dots.length() - 1) {
                pattern.dispatchTouchEvent(MotionEvent.obtain(t, t + i + 1, MotionEvent.ACTION_UP, x, y, 0));
            }
        }
    }
}
