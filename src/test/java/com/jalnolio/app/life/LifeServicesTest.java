package com.jalnolio.app.life;

import static com.jalnolio.app.AppStart.idle;
import static com.jalnolio.app.AppStart.text;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jalnolio.app.AppStart;
import com.jalnolio.app.ServerTest;
import com.jalnolio.app.service.MyApplication;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;

/**
 * Base of the life services tests: the test member logged in as the mall login keeps it
 * (OldSharedInfo) with MyApplication.isLand set, and helpers to read list rows (the rest is AppStart's).
 */
public abstract class LifeServicesTest extends ServerTest {

    @Before
    public void logIn() throws Exception {
        AppStart.session("13800138000");
        MyApplication.getInstance().isLand = true;
    }

    /** The class name of the screen this one opened last (null if none), without starting it. */
    static Intent opened(Activity from) {
        // Pops the intent: a second call returns the next start or null, so each started screen
        // can be read once.
        return shadowOf(from).getNextStartedActivity();
    }

    /** The item rows of a list (rows holding a view with this id), in order, after a layout pass. */
    static List<View> rows(RecyclerView list, int idInRow) {
        idle();
        // Without this pass the list has no children; rows below 4000 px are never created and so
        // never returned.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++)
            if (list.getChildAt(i).findViewById(idInRow) != null)
                rows.add(list.getChildAt(i));
        return rows;
    }

    /** The row whose view idInRow shows this text. */
    static View row(RecyclerView list, int idInRow, String shown) {
        for (View row : rows(list, idInRow))
            if (text(row, idInRow).equals(shown))
                return row;
        throw new AssertionError("no row showing " + shown);
    }
}
