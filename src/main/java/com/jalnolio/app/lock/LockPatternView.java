package com.jalnolio.app.lock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Gesture lock: a 3x3 grid of dots. A finger drawn over the dots joins them into a pattern; the
 * listener hears when a pattern starts, each dot added, and the finished pattern when the finger
 * lifts. The finished pattern stays drawn until clearPattern(). Passing over the middle dot of a
 * straight row, column or diagonal joins that dot too.
 */
public class LockPatternView extends View {

    /** One dot of the grid; the nine instances are shared. */
    public static class Cell {
        /**
         * Built once, so Cell.of always gives the same instance for a position. Cell has no equals
         * of its own, so cells compare by identity.
         */
        private static final Cell[][] CELLS = new Cell[3][3];

        static {
            for (int row = 0; row < 3; row++) {
                for (int column = 0; column < 3; column++) {
                    CELLS[row][column] = new Cell(row, column);
                }
            }
        }

        final int row;
        final int column;

        private Cell(int row, int column) {
            this.row = row;
            this.column = column;
        }

        /**
         * row and column must each be 0 to 2, or the array lookup throws.
         */
        static Cell of(int row, int column) {
            return CELLS[row][column];
        }
    }

    /** How the pattern is drawn: Correct while drawing, Wrong after a rejected pattern. */
    public enum DisplayMode {
        Correct, Wrong
    }

    public interface OnPatternListener {
        void onPatternStart();

        void onPatternCleared();

        void onPatternCellAdded(List<Cell> pattern);

        void onPatternDetected(List<Cell> pattern);
    }

    /** Share of a cell's width, around its centre, that a finger must touch to join the dot. */
    private static final float HIT_FACTOR = 0.6f;

    private final List<Cell> mPattern = new ArrayList<>();
    /**
     * Mirrors mPattern: a dot's flag is set exactly when it is in the pattern, so each dot joins
     * at most once.
     */
    private final boolean[][] mDrawn = new boolean[3][3];
    private final Paint mDotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mNormalColor = Color.parseColor("#CCCCCC");
    private final int mCorrectColor = Color.parseColor("#FF7944");
    private final int mWrongColor = Color.parseColor("#F03D3D");

    private OnPatternListener mListener;
    private DisplayMode mDisplayMode = DisplayMode.Correct;
    private boolean mInputEnabled = true;
    /**
     * True while a finger is drawing a pattern. Only then is the trailing line to the finger
     * drawn.
     */
    private boolean mInProgress;
    private float mFingerX;
    private float mFingerY;

    public LockPatternView(Context context) {
        this(context, null);
    }

    public LockPatternView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setStrokeCap(Paint.Cap.ROUND);
        mLinePaint.setStrokeJoin(Paint.Join.ROUND);
        mLinePaint.setStrokeWidth(6 * getResources().getDisplayMetrics().density);
    }

    /**
     * The pattern as text, one digit per dot in drawing order, dots numbered 1 to 9 row by row
     * from the top left. This is the form stored as the gesture password.
     */
    public static String patternToString(List<Cell> pattern) {
        StringBuilder sb = new StringBuilder();
        for (Cell cell : pattern) {
            // Row 1, column 2 gives 1*3+2+1 = 6. The top row left to right and then the centre
            // gives "1235". No dot repeats, so the string has at most 9 digits.
            sb.append(cell.row * 3 + cell.column + 1);
        }
        return sb.toString();
    }

    public void setOnPatternListener(OnPatternListener listener) {
        mListener = listener;
    }

    /**
     * Wrong draws the pattern shown in the error colour and ignores touches until clearPattern()
     * or enableInput().
     */
    public void setDisplayMode(DisplayMode mode) {
        mDisplayMode = mode;
        // Only Wrong turns input off. Setting Correct leaves input as it was.
        if (mode == DisplayMode.Wrong) {
            mInputEnabled = false;
        }
        invalidate();
    }

    /** Removes the pattern shown and takes touches again. */
    public void clearPattern() {
        // resetPattern also puts the display mode back to Correct.
        resetPattern();
        mInputEnabled = true;
        invalidate();
    }

    /**
     * The pattern and the display mode are left as they are.
     */
    public void enableInput() {
        mInputEnabled = true;
    }

    private void resetPattern() {
        mPattern.clear();
        for (boolean[] row : mDrawn) {
            Arrays.fill(row, false);
        }
        mDisplayMode = DisplayMode.Correct;
        mInProgress = false;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The 300dp fallback is used only for a dimension measured UNSPECIFIED.
        int fallback = Math.round(300 * getResources().getDisplayMetrics().density);
        int width = sizeFor(widthMeasureSpec, fallback);
        int height = sizeFor(heightMeasureSpec, fallback);
        // Sides that are not EXACTLY both take the smaller size, so the grid stays square. An
        // EXACTLY side keeps its size, even when the grid is then not square. Example: AT_MOST
        // 1080 wide, UNSPECIFIED high, density 3: fallback 900, so both sides are 900.
        int side = Math.min(width, height);
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY) {
            width = MeasureSpec.getSize(widthMeasureSpec);
        } else {
            width = side;
        }
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            height = MeasureSpec.getSize(heightMeasureSpec);
        } else {
            height = side;
        }
        setMeasuredDimension(width, height);
    }

    private static int sizeFor(int spec, int fallback) {
        return MeasureSpec.getMode(spec) == MeasureSpec.UNSPECIFIED ? fallback : MeasureSpec.getSize(spec);
    }

    private float cellWidth() {
        // Padding is left out, and each of the three columns takes a third of what remains.
        return (getWidth() - getPaddingLeft() - getPaddingRight()) / 3f;
    }

    private float cellHeight() {
        return (getHeight() - getPaddingTop() - getPaddingBottom()) / 3f;
    }

    private float centerX(int column) {
        return getPaddingLeft() + column * cellWidth() + cellWidth() / 2;
    }

    private float centerY(int row) {
        return getPaddingTop() + row * cellHeight() + cellHeight() / 2;
    }

    /** The dot under (x, y), or null when the point is between dots. */
    private Cell cellAt(float x, float y) {
        int row = hitIndex(y - getPaddingTop(), cellHeight());
        int column = hitIndex(x - getPaddingLeft(), cellWidth());
        return row < 0 || column < 0 ? null : Cell.of(row, column);
    }

    /**
     * A hit needs the offset within hitSize/2 of a cell centre. With cells of 300, hitSize is 180
     * and the first dot's window is 60 to 240. An offset of 250 lies between dots and gives -1.
     */
    private static int hitIndex(float offset, float cell) {
        float hitSize = cell * HIT_FACTOR;
        for (int i = 0; i < 3; i++) {
            float center = i * cell + cell / 2;
            if (offset >= center - hitSize / 2 && offset <= center + hitSize / 2) {
                return i;
            }
        }
        return -1;
    }

    /** Adds the dot under the finger, and first the dot jumped over in a straight line. */
    private boolean detectAndAdd(float x, float y) {
        Cell cell = cellAt(x, y);
        // A dot already in the pattern is not joined again, and the call reports false.
        if (cell == null || mDrawn[cell.row][cell.column]) {
            return false;
        }
        if (!mPattern.isEmpty()) {
            Cell last = mPattern.get(mPattern.size() - 1);
            int dRow = cell.row - last.row;
            int dColumn = cell.column - last.column;
            // Passes only when neither delta is ±1, so each is 0 or ±2: a straight jump of two
            // along a row, column or diagonal. The halves below are then exact. Example: dot 1
            // (0,0) to dot 9 (2,2) first joins dot 5 (1,1).
            if (Math.abs(dRow) != 1 && Math.abs(dColumn) != 1) {
                int midRow = last.row + dRow / 2;
                int midColumn = last.column + dColumn / 2;
                // Passing over a dot that is already drawn adds nothing.
                if (!mDrawn[midRow][midColumn]) {
                    addCell(Cell.of(midRow, midColumn));
                }
            }
        }
        addCell(cell);
        return true;
    }

    private void addCell(Cell cell) {
        mDrawn[cell.row][cell.column] = true;
        mPattern.add(cell);
        if (mListener != null) {
            // The listener gets a copy, so keeping or changing it does not touch the view's
            // pattern.
            mListener.onPatternCellAdded(new ArrayList<>(mPattern));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Ignored touches return false, so the view does not take the gesture.
        if (!mInputEnabled || !isEnabled()) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch drops any pattern still shown, including a finished one.
                // onPatternCleared is not sent for this.
                resetPattern();
                mFingerX = x;
                mFingerY = y;
                // A touch that starts between dots still takes the gesture (returns true). A later
                // move onto a dot then starts the pattern in moveTo.
                if (cellAt(x, y) != null) {
                    mInProgress = true;
                    if (mListener != null) {
                        mListener.onPatternStart();
                    }
                    detectAndAdd(x, y);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                mFingerX = x;
                mFingerY = y;
                // Points batched in this event are checked in order, so a fast swipe does not skip
                // dots it passed over.
                for (int i = 0; i < event.getHistorySize(); i++) {
                    moveTo(event.getHistoricalX(i), event.getHistoricalY(i));
                }
                moveTo(x, y);
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                // The finished pattern stays drawn and the trailing line goes away. Lifting
                // without having reached a dot reports nothing.
                mInProgress = false;
                if (!mPattern.isEmpty()) {
                    if (mListener != null) {
                        mListener.onPatternDetected(new ArrayList<>(mPattern));
                    }
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_CANCEL:
                resetPattern();
                if (mListener != null) {
                    mListener.onPatternCleared();
                }
                invalidate();
                return true;
        }
        return false;
    }

    private void moveTo(float x, float y) {
        // Covers a touch that went down between dots: onPatternStart is sent when the first dot is
        // reached.
        boolean wasEmpty = mPattern.isEmpty();
        if (wasEmpty && cellAt(x, y) != null) {
            mInProgress = true;
            if (mListener != null) {
                mListener.onPatternStart();
            }
        }
        detectAndAdd(x, y);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int activeColor = mDisplayMode == DisplayMode.Wrong ? mWrongColor : mCorrectColor;
        // The dot radius is a sixth of the smaller cell side. Cells of 300 by 300 give a radius of
        // 50.
        float radius = Math.min(cellWidth(), cellHeight()) / 6;

        if (!mPattern.isEmpty()) {
            mLinePaint.setColor(activeColor);
            // setColor also sets alpha from the colour, so the alpha must be applied after it.
            mLinePaint.setAlpha(160);
            Cell first = mPattern.get(0);
            float lastX = centerX(first.column);
            float lastY = centerY(first.row);
            for (int i = 1; i < mPattern.size(); i++) {
                Cell cell = mPattern.get(i);
                float cx = centerX(cell.column);
                float cy = centerY(cell.row);
                canvas.drawLine(lastX, lastY, cx, cy, mLinePaint);
                lastX = cx;
                lastY = cy;
            }
            if (mInProgress) {
                canvas.drawLine(lastX, lastY, mFingerX, mFingerY, mLinePaint);
            }
        }

        // Dots are drawn after the lines, so they sit on top of them.
        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 3; column++) {
                mDotPaint.setColor(mDrawn[row][column] ? activeColor : mNormalColor);
                canvas.drawCircle(centerX(column), centerY(row), radius, mDotPaint);
            }
        }
    }
}
