package com.jalnolio.app.zhibou;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalnolio.app.AppStart;
import com.jalnolio.app.R;
import com.jalnolio.app.service.SharedInfo;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.shadows.ShadowDialog;

/** Test support for the live screens (the rest is AppStart's): the live login, lists and dialogs. */
final class Live {

    /**
     * Static helpers only; no instances.
     */
    private Live() {
    }

    /**
     * Signs the test user (13800138000) in to the live service on the app's live login screen
     * (LoginVerificationAct, where the live screens send a signed-out user): SMS code, then login.
     */
    static void login() throws Exception {
        // Clearing the stored login after the restart makes the live login screen start from a
        // signed-out user.
        AppStart.restart();
        SharedInfo.getInstance().setLoginInfo(null);
        AppStart.liveLogin("13800138000");
    }

    /** The item views of a list that hold this id, in order (header views left out). */
    static List<View> rows(View list, int id) {
        List<View> rows = new ArrayList<>();
        collect(list, id, rows);
        return rows;
    }

    private static void collect(View view, int id, List<View> into) {
        // A matching view is taken whole: its children are not searched, so a nested view with the
        // same id is not counted twice. Matches that are not VISIBLE are skipped.
        if (view.getId() == id && view.getVisibility() == View.VISIBLE) {
            into.add(view);
            return;
        }
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                collect(((ViewGroup) view).getChildAt(i), id, into);
    }

    /** The text of view textId in each row (the view rowId) of the list, laid out. */
    static List<String> texts(View list, int rowId, int textId) {
        // Laying out first makes the RecyclerView create its rows before they are collected.
        layout(list);
        List<String> texts = new ArrayList<>();
        for (View row : rows(list, rowId))
            texts.add(AppStart.text(row, textId));
        return texts;
    }

    /** Lays a list out at a phone's size so its rows exist. */
    static void layout(View view) {
        AppStart.idle();
        // 720 px wide exactly and up to 4000 px high. The layout height is at least 1280, so a
        // list that measures short still gets a phone's height.
        view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 720, Math.max(view.getMeasuredHeight(), 1280));
    }

    static int count(RecyclerView list) {
        // A list with no adapter yet counts as empty instead of throwing.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Presses the confirm button of the app's hint dialog (lock.AppDialog) showing last. */
    static void confirmDialog() {
        hintDialog().findViewById(R.id.dia_tv_ensuere).performClick();
        AppStart.idle();
    }

    static String dialogHint() {
        return ((TextView) hintDialog().findViewById(R.id.dia_tv_hint)).getText().toString();
    }

    /**
     * The app's hint dialog showing last. The main screen's pager also makes the pages beside the
     * shown tab, whose loading dialogs may show over it.
     */
    private static Dialog hintDialog() {
        Dialog hint = null;
        // Every showing dialog with a hint view is checked, and the last one wins. A loading
        // dialog shown after it is passed over.
        for (Dialog dialog : ShadowDialog.getShownDialogs())
            if (dialog.isShowing() && dialog.findViewById(R.id.dia_tv_hint) != null)
                hint = dialog;
        // Failing here fails the test with a clear message instead of a null pointer.
        if (hint == null)
            throw new AssertionError("no hint dialog showing");
        return hint;
    }
}
