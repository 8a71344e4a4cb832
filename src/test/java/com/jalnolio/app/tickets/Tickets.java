package com.jalnolio.app.tickets;

import static com.jalnolio.app.AppStart.find;
import static com.jalnolio.app.AppStart.idle;
import static com.jalnolio.app.AppStart.text;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.jalnolio.app.AppStart;
import com.jalnolio.app.MainActivity;
import com.jalnolio.app.R;
import com.jalnolio.app.ServerTest;
import com.jalnolio.app.view.activity.trainticket.TrainTicketSelectActivity;
import com.jalnolio.app.view.fragment.FuliFrag;

import java.util.ArrayList;
import java.util.List;


/**
 * What the ticket tests share (the rest is AppStart's): picking and reading lists. The tests
 * extend it for the server stand-in.
 */
abstract class Tickets extends ServerTest {

    /**
     * ButterKnife takes the next click only after the main loop has run the runnable its last click
     * posted (a static flag): run it before the next test's fresh looper drops it.
     */
    /**
     * From the start: logs the test member in, taps this ticket button (train_ticket_btn ...) of the
     * main screen's 福利 tab, picks the two cities and taps 查询.
     */
    static TrainTicketSelectActivity search(int button, String from, String to) throws Exception {
        AppStart.login("13800138000");
        MainActivity main = AppStart.main();
        View welfare = AppStart.tab(main, "福利", FuliFrag.class).getView();
        // Without this layout pass the header holding the button isn't a child yet, and the click
        // finds nothing.
        rows(welfare.<RecyclerView>findViewById(R.id.rcyview), button); // lays out its header
        AppStart.click(welfare, button);
        TrainTicketSelectActivity search = AppStart.next(main, TrainTicketSelectActivity.class);
        AppStart.click(search, R.id.start_city);
        pickCity(search, from);
        AppStart.click(search, R.id.end_city);
        pickCity(search, to);
        AppStart.click(search, R.id.check_btn);
        return search;
    }

    /** Picks a city in the city picker the screen shows. */
    static void pickCity(FragmentActivity screen, String name) {
        // Lets the picker dialog be shown before its fragment is looked for.
        idle();
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            // getDialog() is null until the dialog is created, so only a showing picker is
            // searched.
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null) {
                ListView list = find(((DialogFragment) f).getDialog().getWindow().getDecorView(), ListView.class);
                for (int i = 0; i < list.getAdapter().getCount(); i++) {
                    // Each row is made fresh by the adapter, so cities off screen are found too;
                    // rows must be plain TextViews.
                    View row = list.getAdapter().getView(i, null, list);
                    if (name.equals(((TextView) row).getText().toString())) {
                        list.performItemClick(row, i, i);
                        // Lets the choice land and the dialog close before the next click.
                        idle();
                        return;
                    }
                }
            }
        }
        throw new AssertionError("no city " + name + " to pick");
    }

    /** The rows of a list, as its adapter makes them (header and footer rows included). */
    static List<View> rows(AbsListView list) {
        List<View> rows = new ArrayList<>();
        // A null convertView makes every row a new view, detached from the list; listeners the
        // adapter sets still work.
        for (int i = 0; i < list.getAdapter().getCount(); i++)
            rows.add(list.getAdapter().getView(i, null, list));
        return rows;
    }

    /** The texts of the view with this id in each row that has it. */
    static List<String> column(AbsListView list, int id) {
        List<String> texts = new ArrayList<>();
        for (View row : rows(list))
            if (row != null && row.findViewById(id) != null)
                texts.add(text(row, id));
        return texts;
    }

    /** The item rows of a recycler list (rows holding a view with this id), after a layout pass. */
    static List<View> rows(RecyclerView list, int idInRow) {
        idle();
        // A fixed 480 × 6000 px pass makes the rows real children; rows past 6000 px are never
        // laid out, so never returned.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 6000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++)
            if (list.getChildAt(i).findViewById(idInRow) != null)
                rows.add(list.getChildAt(i));
        return rows;
    }

    /** The row of a list whose view with this id shows this text. */
    static View row(List<View> rows, int id, String shown) {
        for (View row : rows)
            if (row != null && row.findViewById(id) != null && shown.equals(text(row, id)))
                return row;
        throw new AssertionError("no row showing " + shown);
    }

    /** Waits for the condition while the main loop's clock runs on (for the app's delayed retries). */
    static void waitWithClock(java.util.function.BooleanSupplier condition) throws InterruptedException {
        ServerTest.waitFor(() -> {
            // Each poll moves the main clock 500 ms, so the app's 3 s retry runs after about six
            // polls.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
            return condition.getAsBoolean();
        });
    }
}
