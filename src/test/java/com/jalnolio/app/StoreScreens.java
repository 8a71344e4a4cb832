package com.jalnolio.app;

import android.app.Activity;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** What the store tests share (the rest is AppStart's): fragments, gestures and reading the view tree. */
final class StoreScreens {

    private StoreScreens() {
    }

    /**
     * The cast is unchecked, but isInstance guards it.
     */
    @SuppressWarnings("unchecked")
    static <F extends Fragment> F fragment(FragmentActivity activity, Class<F> type) {
        // Returns the first fragment of that type, or fails if none is attached.
        for (Fragment f : activity.getSupportFragmentManager().getFragments())
            if (type.isInstance(f))
                return (F) f;
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** A pull-to-refresh gesture on the list. */
    static void pull(RecyclerView list) {
        // All the events share one timestamp.
        long t = SystemClock.uptimeMillis();
        // Down at y=100, moves in 100-pixel steps from 200 to 1000, then up at 1000: a downward
        // drag of 900 pixels.
        list.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        for (int y = 200; y <= 1000; y += 100)
            list.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
        list.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 1000, 0));
    }

    static void xtabSelect(Activity activity, int index) {
        com.androidkun.xtablayout.XTabLayout tabs = activity.findViewById(R.id.xtablayout);
        tabs.getTabAt(index).select();
    }

    /**
     * Counts visible views only, because collect skips hidden subtrees.
     */
    static int count(View root, int id) {
        List<View> found = new ArrayList<>();
        // The texts list is a throwaway here; only the callback matters.
        collect(root, new ArrayList<>(), v -> {
            if (v.getId() == id)
                found.add(v);
        });
        return found.size();
    }

    static List<String> texts(View root) {
        List<String> all = new ArrayList<>();
        collect(root, all, null);
        return all;
    }

    static List<View> buttons(View root, String label) {
        List<View> found = new ArrayList<>();
        collect(root, new ArrayList<>(), v -> {
            // Matches only visible order_btn1 views that carry this exact label.
            if (v instanceof TextView && v.getId() == R.id.order_btn1 && v.getVisibility() == View.VISIBLE
                    && label.equals(((TextView) v).getText().toString()))
                found.add(v);
        });
        return found;
    }

    static void collect(View v, List<String> texts, java.util.function.Consumer<View> each) {
        // A hidden view hides its whole subtree, so its children are not visited either.
        if (v.getVisibility() != View.VISIBLE)
            return;
        if (each != null)
            each.accept(v);
        // Buttons and EditTexts are TextViews too, so their text is collected as well. The order
        // is depth-first, parent before children.
        if (v instanceof TextView)
            texts.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                collect(((ViewGroup) v).getChildAt(i), texts, each);
    }
}
