package com.jalnolio.app.sports;

import static com.jalnolio.app.AppStart.idle;
import static org.junit.Assert.assertNotNull;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.jalnolio.app.AppStart;
import com.jalnolio.app.ServerTest;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.shadows.ShadowDialog;

/** Test support of the sports jobs (the rest is AppStart's): reading lists, pickers. */
final class SportsScreens {

    private SportsScreens() {
    }

    /** Lays the screen out (720 x 1280) so that its lists bind their rows. */
    static void layout(View view) {
        // A RecyclerView binds rows only once it has been measured and laid out; idle then runs
        // the work this posts.
        AppStart.layout(view);
        idle();
    }

    /** The texts of the views with this id under root, in layout order (lists laid out first). */
    static List<String> texts(View root, int id) {
        // Laid out first so that rows loaded since the last read are bound.
        layout(root);
        List<String> texts = new ArrayList<>();
        collect(root, id, texts);
        return texts;
    }

    private static void collect(View view, int id, List<String> texts) {
        // isShown leaves out hidden views, such as folded answers. The walk is depth-first, so the
        // order is the layout order.
        if (view.getId() == id && view instanceof TextView && view.isShown())
            texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                collect(((ViewGroup) view).getChildAt(i), id, texts);
    }

    /** The first view "id" in the row (a child of a list) whose view "keyId" shows "key". */
    static View rowView(View root, int keyId, String key, int id) {
        layout(root);
        View found = find(root, keyId, key);
        assertNotNull("no row " + key, found);
        // Walks up from the key view and stops at the row, the child of a list, so a view with the
        // same id in another row is never returned.
        for (View row = found; row != null; row = (View) row.getParent()) {
            View target = row.findViewById(id);
            if (target != null)
                return target;
            if (row.getParent() instanceof RecyclerView || row.getParent() instanceof android.widget.AbsListView)
                break;
        }
        throw new AssertionError("no view " + id + " in the row of " + key);
    }

    /** Waits for a picker dialog, turns its wheel to this item and taps its confirm (the bar's right end). */
    static void pick(int item) throws InterruptedException {
        // The dialog may open only after a server reply, so wait until it shows with its wheel.
        ServerTest.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && wheel(ShadowDialog.getLatestDialog().getWindow().getDecorView()) != null);
        NumberPicker wheel = wheel(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        // The item is the wheel's value, so 0 is the first entry only when the wheel starts at 0.
        wheel.setValue(item);
        // Relies on the dialog's layout: the bar is the first child of the wheel's grandparent,
        // and confirm is the bar's last child.
        ViewGroup bar = (ViewGroup) ((ViewGroup) wheel.getParent().getParent()).getChildAt(0);
        bar.getChildAt(bar.getChildCount() - 1).performClick();
        idle();
    }

    private static NumberPicker wheel(View view) {
        if (view instanceof NumberPicker)
            return (NumberPicker) view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                NumberPicker found = wheel(((ViewGroup) view).getChildAt(i));
                if (found != null)
                    return found;
            }
        return null;
    }

    private static View find(View view, int id, String text) {
        // Returns the first match in depth-first order, whether it is shown or not.
        if (view.getId() == id && view instanceof TextView && ((TextView) view).getText().toString().equals(text))
            return view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), id, text);
                if (found != null)
                    return found;
            }
        return null;
    }
}
