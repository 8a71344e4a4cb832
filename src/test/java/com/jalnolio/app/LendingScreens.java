package com.jalnolio.app;

import static com.jalnolio.app.AppStart.idle;
import static com.jalnolio.app.AppStart.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import com.jalnolio.app.utils.WebReturn;
import com.jalnolio.app.utils.library.PullToRefreshListView;
import com.jalnolio.app.view.activity.LoginingAct;
import com.jalnolio.app.view.customview.LazyViewPager;
import com.jalnolio.app.view.fragment.MyFrag2;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

/**
 * Test support of the lending jobs (the rest is AppStart's): the main screen and its
 * 出借账户 tab, the custody pages, tapping a list row, the list on a page of a screen's pager.
 */
final class LendingScreens {

    private LendingScreens() {
    }

    /**
     * Signs this member in on the login screen and opens the main screen as the login check does;
     * the lending pages are its tabs 出借首页, 出借活动, 出借账户 and 出借我的.
     */
    static MainActivity main(String phone) throws Exception {
        return mainScreen(phone).get();
    }

    /** As main, with its controller, to bring the main screen back to the front (pause, resume). */
    @SuppressWarnings("unchecked")
    static ActivityController<MainActivity> mainScreen(String phone) throws Exception {
        AppStart.login(phone);
        // The login check opens the main screen, so its controller is cast, since nextController
        // gives no type.
        ActivityController<MainActivity> main = (ActivityController<MainActivity>)
                AppStart.nextController(Robolectric.buildActivity(LoginingAct.class).setup().get());
        // the screens started so far (the main screen itself) are followed already
        while (shadowOf(main.get()).getNextStartedActivityForResult() != null)
            shadowOf(main.get()).getNextStartedActivity();
        return main;
    }

    /** Opens the 出借账户 tab and waits for its first reply: the member's account and custody state. */
    static View account(MainActivity main) throws InterruptedException {
        View page = AppStart.tab(main, "出借账户", MyFrag2.class).getView();
        SwipeRefreshLayout refresh = page.findViewById(R.id.swipeLayout);
        // The tab's first reply has come once the refresh spinner stops.
        ServerTest.waitFor(() -> !refresh.isRefreshing());
        return page;
    }

    /**
     * Taps this entry of the 出借账户 tab, which asks for a custody step first: confirms the prompt
     * (its hint checked) and gives the custody page that the confirmation opens.
     */
    static Activity custodyStep(MainActivity main, View account, int entry, String hint) throws InterruptedException {
        AppStart.click(account, entry);
        // confirm() returns the prompt's message, which is checked against the hint.
        assertEquals(hint, AppStart.confirm());
        // The custody page starts only after the server answers, so the test waits for it.
        ServerTest.waitFor(() -> shadowOf(main).peekNextStartedActivityForResult() != null);
        return AppStart.next(main);
    }

    /**
     * Completes the custody page that this screen (WebViewHuiFuAct) shows as its user does: sends
     * its form with these fields (name, value, ...) to the page's address; the page that answers
     * reports to the app through its webReturn bridge, called here as that page's script calls it.
     */
    static void complete(Activity screen, String... fields) throws Exception {
        StringBuilder form = new StringBuilder();
        // Fields come in name, value pairs, and an odd count throws. Only values are URL-encoded:
        // ("id", "2", "mobile", "138") gives id=2&mobile=138, and no fields give an empty form.
        for (int i = 0; i < fields.length; i += 2)
            form.append(i == 0 ? "" : "&").append(fields[i]).append('=').append(URLEncoder.encode(fields[i + 1], StandardCharsets.UTF_8));
        ShadowWebView web = shadowOf((WebView) screen.findViewById(R.id.web_view));
        String answer = AppStart.post(web.getLastLoadedUrl(), form.toString());
        // The answer must call webReturn.webReturn with a number and a text. Otherwise the
        // assertion fails and shows the answer.
        Matcher report = Pattern.compile("webReturn\\.webReturn\\(\"(\\d+)\", \"([^\"]*)\"\\)").matcher(answer);
        assertTrue(answer, report.find());
        ((WebReturn) web.getJavascriptInterface("webReturn")).webReturn(report.group(1), report.group(2));
        // This lets the screen act on the report, such as a toast or finishing, before the caller
        // checks it.
        idle();
    }

    /** Taps the row of the list whose view "keyId" shows "key". */
    static void tapRow(ListView list, int keyId, String key) {
        View row = row(list, keyId, key);
        // The position comes from the row's own view, so it includes any header rows.
        list.performItemClick(row, list.getPositionForView(row), 0);
        idle();
    }

    /** The list of page "index" of the pager on this screen. */
    static ListView list(Activity screen, int index) {
        LazyViewPager pager = screen.findViewById(R.id.invest_list);
        // Passing false skips the smooth scroll, so the page becomes current at once.
        pager.setCurrentItem(index, false);
        AppStart.layout(pager);
        PagerAdapter pages = pager.getAdapter();
        // The fragment is created or found through the adapter and committed by finishUpdate, so
        // its view exists before the list is read.
        Fragment page = (Fragment) pages.instantiateItem(pager, index);
        pages.finishUpdate(pager);
        AppStart.layout(pager);
        return ((PullToRefreshListView) page.getView().findViewById(R.id.pl_listview)).getRefreshableView();
    }
}
