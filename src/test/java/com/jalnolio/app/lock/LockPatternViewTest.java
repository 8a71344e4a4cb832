package com.jalnolio.app.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * The grid view on its own, driven by raw touch events at fixed pixel positions.
 */
@RunWith(RobolectricTestRunner.class)
public class LockPatternViewTest {

    private String detected;

    /** Cells are 100 px; dots jumped over in a straight line join the pattern. */
    @Test
    public void strokeOverGridGivesPatternWithJumpedDots() {
        LockPatternView view = new LockPatternView(RuntimeEnvironment.getApplication());
        // A 300 px square gives a 3×3 grid, so (50,50) is the centre of dot 1 and (250,250) the
        // centre of dot 9.
        view.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 300, 300);
        view.setOnPatternListener(new LockPatternView.OnPatternListener() {
            @Override public void onPatternStart() {}
            @Override public void onPatternCleared() {}
            @Override public void onPatternCellAdded(List<LockPatternView.Cell> pattern) {}
            @Override public void onPatternDetected(List<LockPatternView.Cell> pattern) {
                // Dots are numbered 1 to 9 row by row, so the left column from top to bottom is
                // "147".
                detected = LockPatternView.patternToString(pattern);
            }
        });

        // top-left, jump straight to top-right (middle dot joins), then bottom-right.
        stroke(view, 50, 50, 250, 50, 250, 250);
        assertEquals("12369", detected);

        // While a wrong pattern is shown, touches are ignored until clearPattern().
        detected = null;
        view.setDisplayMode(LockPatternView.DisplayMode.Wrong);
        stroke(view, 50, 50, 50, 250);
        assertNull(detected);
        view.clearPattern();
        stroke(view, 50, 50, 50, 250);
        assertEquals("147", detected);
    }

    /**
     * The first x,y pair is the DOWN, each later pair is a MOVE, and the UP repeats the last pair;
     * stroke(view, 50, 50, 50, 250) gives a DOWN at (50,50), then a MOVE and an UP at (50,250).
     */
    private static void stroke(View view, float... xy) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, xy[0], xy[1], 0));
        for (int i = 2; i < xy.length; i += 2) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i, MotionEvent.ACTION_MOVE, xy[i], xy[i + 1], 0));
        }
        int last = xy.length - 2;
        // The UP time t + xy.length is later than every MOVE time, the last of which is t +
        // xy.length - 2, so events stay in order.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + xy.length, MotionEvent.ACTION_UP, xy[last], xy[last + 1], 0));
    }
}
