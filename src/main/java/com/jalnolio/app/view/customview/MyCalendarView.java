/*
 * Draws a month of check-in days as coins strung along a snaking line, seven per row, each
 * labelled with its day number. onMeasure derives the cell spacing from the measured size.
 * setDateCount posts a task that builds the point list and the path from that spacing, and onDraw
 * stays blank until a path exists. checkedList holds one-based days: setChecked and setCheckedList
 * update it, and caculatePoints copies it into each point's isChecked flag. A tap whose down and
 * up positions are close is matched against the coin under the down position, and that point's
 * date is passed to the listener.
 */
package com.jalnolio.app.view.customview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.jalnolio.app.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MyCalendarView extends View {

    /**
     * 画笔宽度
     */
    private int lineWidth;
    /**
     * 画笔颜色
     */
    private int lineColor;
    private Paint linePaint;
    private Paint textPaint;
    private Path path;
    private int width;
    private int height;
    private int dates;
    private List<Point> points;
    private List<Integer> checkedList;

    private int widthSpace, heightSpace;

    /**
     * negativeBtm is drawn for unchecked days and postiveBtm for checked ones. bitmapWidth and
     * bitmapHeight come only from negativeBtm, yet they centre and hit-test both bitmaps.
     */
    private Bitmap negativeBtm, postiveBtm;
    private int bitmapWidth, bitmapHeight;


    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    private int textColor;

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    private int textSize;

    private void init() {
        lineWidth = 18;
        // This stores a resource id, not a colour. The paint gets the resolved colour on the next
        // line, and linePaint and textPaint are configured only here, so the later line and text
        // setters change fields that these paints do not read again.
        lineColor = R.color.gray;
        textColor = Color.WHITE;
        textSize = 20;
        linePaint = new Paint();
        linePaint.setColor(getResources().getColor(R.color.gray));
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(lineWidth);
        // Defaults to 31 so onMeasure can size rows before setDateCount is called.
        dates = 31;

        negativeBtm = BitmapFactory.decodeResource(getResources(), R.mipmap.huisejinbi);
        postiveBtm = BitmapFactory.decodeResource(getResources(), R.mipmap.jinbi);
        bitmapWidth = negativeBtm.getWidth();
        bitmapHeight = negativeBtm.getHeight();

        textPaint = new Paint();
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);

        checkedList = new ArrayList<>();
    }


    public MyCalendarView(Context context) {
        super(context);
        init();

    }

    public MyCalendarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MyCalendarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * 设置未签到与签到按钮图片
     *
     * @param btm
     */

    public void setNegativeBtm(Bitmap btm) {
        // Unlike setPostiveBtm, this also refreshes the size used to place and hit-test every
        // coin.
        this.negativeBtm = btm;
        this.bitmapHeight = btm.getHeight();
        this.bitmapWidth = btm.getWidth();
    }

    public void setNegativeBtm(int id) {
        this.negativeBtm = BitmapFactory.decodeResource(getResources(), id);
        this.bitmapWidth = negativeBtm.getWidth();
        this.bitmapHeight = negativeBtm.getHeight();
    }

    public void setPostiveBtm(Bitmap btm) {
        this.postiveBtm = btm;
    }

    public void setPostiveBtm(int id) {
        this.postiveBtm = BitmapFactory.decodeResource(getResources(), id);
    }

    public void setLineWidth(int lineWidth) {
        this.lineWidth = lineWidth;
    }

    public void setLineColor(int lineColor) {
        this.lineColor = lineColor;
    }

    /**
     * 设置当月天数
     * @param dateCount
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void setDateCount(int dateCount) {
        // Only 28 to 31 days are accepted; anything else throws before any state changes.
        if (dateCount > 31 || dateCount < 28) {
            throw new RuntimeException("日期天数错误");
        }
        this.dates = dateCount;
        // Deferred to the UI thread's queue so a pending measure can set widthSpace and
        // heightSpace first; points built with zero spacing would all collapse onto the top-left
        // corner.
        post(new Runnable() {
            @Override
            public void run() {
                points = caculatePoints();
                path = creatPath(points);
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        width = getMeasuredWidth();
        height = getMeasuredHeight();
        // Width is split into eight columns and coins sit on columns 1 to 7. For example, width
        // 800 gives widthSpace 100 and x positions 100 to 700.
        widthSpace = width / 8;
        // Row count is dates / 7 + 1. With 31 days and height 1000 that is 5 rows, so heightSpace
        // is 200. 28 days also gives 5, leaving the last row empty.
        int rows = dates == 0 ? 5 : dates / 7 + 1;
        heightSpace = height / rows;

    }


    /**
     * 计算各个点的坐标
     *
     * @return
     */
    private List<Point> caculatePoints() {
        List<Point> points = new ArrayList<>();

        for (int i = 0; i < this.dates; i++) {
            // Column is i % 7 and row is i / 7, centred vertically in the row. With spacing
            // 100×200, day 10 (i = 9) lands at x = 300, y = 300. Days always run left to right
            // within a row, whichever way the line travels.
            Point point = new Point(i % 7 * widthSpace + widthSpace, i / 7 * heightSpace + heightSpace / 2);
            point.date = i + 1;
            // A day listed twice simply sets the flag twice.
            for (Integer position : checkedList) {
                // Entries in checkedList are one-based days, as setChecked treats its argument.
                if (i + 1 == position) {
                    point.isChecked = true;
                }
            }
            points.add(point);
        }
        return points;
    }

    /**
     * 设置某一天为白色签到背景图
     *
     * @param position
     */
    public void setChecked(int position) {
        if (position <= dates) {
            // The point is flagged directly only when points already exist for the current count.
            // The day also goes into checkedList so that any later rebuild of points keeps it, and
            // repeated calls add duplicates.
            if (points != null && points.size() == dates) {
                points.get(position - 1).isChecked = true;
            }
            checkedList.add(position);
        }
        invalidate();
    }

    /**
     * 设置多个签到日期
     * @param checkedList
     */
    public void setCheckedList(List<Integer> checkedList) {
        // The given list itself is stored and read on every later rebuild, and the points are
        // rebuilt at once with the current spacing. The path is left as it was.
        this.checkedList = checkedList;
        this.points = caculatePoints();
        invalidate();
    }

    public List<Integer> getCheckedList() {
        return checkedList;
    }

    /**
     * Down position, kept so that ACTION_UP can compare against it.
     */
    int x = 0;
    int y = 0;

    /**
     * 按下与抬起位置相近时视为点击，回调被点中的日期
     *
     * @param event
     * @return
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                x = (int) event.getX();
                y = (int) event.getY();
                break;
            case MotionEvent.ACTION_UP:
                int newX = (int) event.getX();
                int newY = (int) event.getY();
                // A tap is a down and up less than 30 px apart on each axis; for example,
                // (100,100) to (125,90) counts. The hit test uses the down position, not the up
                // one.
                if (Math.abs(newX - x) < 30 && Math.abs(newY - y) < 30) {
                    Point point = caculateClickPoint(x, y);
                    if (point != null && listener != null) {
                        listener.onItemClick(point.date);
                    }
                }
                break;
        }

        // Returning true for every event, including ACTION_DOWN, keeps the following ACTION_UP
        // coming to this view.
        return true;
    }

    /**
     * 计算点击位置按钮或其周边后返回的点
     *
     * @param x
     * @param y
     * @return
     */
    private Point caculateClickPoint(int x, int y) {
        // The hit box is a bitmap-sized rectangle centred on each point with exclusive edges, and
        // the first matching point wins.
        for (Point point : points) {
            if (x > point.x - this.bitmapWidth / 2 && x < point.x + this.bitmapWidth / 2
                    && y > point.y - this.bitmapHeight / 2 && y < point.y + this.bitmapHeight / 2) {

                return point;
            }
        }
        return null;
    }

    /**
     * 自定义实体
     */
    class Point {
        Point(int x, int y) {
            this.x = x;
            this.y = y;
        }

        int x;
        int y;
        //标记是否加了背景图
        boolean isChecked;
        //记录日期哪一天
        int date;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Until setDateCount's posted task has built a path, nothing is drawn.
        if (path == null || linePaint == null || path.isEmpty()) {
            return;
        }
        canvas.drawPath(path, linePaint);
        drawButton(canvas);
    }

    private void drawButton(Canvas canvas) {
        Bitmap bitmap;
        for (Point point : points) {
            if (point.isChecked) {
                bitmap = this.postiveBtm;
            } else {
                bitmap = this.negativeBtm;
            }
            // The coin is centred on the point. The label is centred horizontally, with its
            // baseline 20 px below the coin's bottom edge.
            canvas.drawBitmap(bitmap, point.x - this.bitmapWidth / 2, point.y - this.bitmapHeight / 2, linePaint);
            textPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(point.date + "日", point.x, point.y + this.bitmapHeight / 2 + 20, textPaint);
        }
    }


    /**
     * 绘制签到线路
     *
     * @param points
     * @return
     */
    private Path creatPath(List<Point> points) {
        Path path = new Path();
        path.moveTo(points.get(0).x, points.get(0).y);
        // Rows are computed as ceil(size / 7), so 31 points give 5 rows and 28 give 4.
        int row = points.size() % 7 != 0 ? points.size() / 7 + 1 : points.size() / 7;
        for (int i = 1; i < row; i++) {
            // Row i - 1 is finished on its right end when i is odd and on its left end when i is
            // even. The line runs to that end point, then a half circle of diameter heightSpace,
            // starting at its top, turns clockwise on the right or counter-clockwise on the left
            // down to the next row's y.
            if (i % 2 == 0) {
                path.lineTo(points.get(i * 7 - 7).x, points.get(i * 7 - 7).y);
                RectF oval2 = new RectF(points.get(i * 7 - 7).x - heightSpace / 2, points.get(i * 7 - 7).y, points.get(i * 7 - 7).x
                        + heightSpace / 2, points.get(i * 7 - 7).y + heightSpace);
                path.arcTo(oval2, -90, -180, true);

            } else {
                path.lineTo(points.get(i * 7 - 1).x, points.get(i * 7 - 1).y);
                RectF oval2 = new RectF(points.get(i * 7 - 1).x - heightSpace / 2, points.get(i * 7 - 1).y, points.get(i * 7 - 1).x
                        + heightSpace / 2, points.get(i * 7 - 1).y + heightSpace);
                path.arcTo(oval2, -90, 180, true);
            }
        }

        // An odd row count ends on a rightward row, so the line goes to the last day. An even
        // count ends leftward, at index size - 7: for 28 points that is day 22, the left end of
        // the fourth row.
        if (row % 2 != 0) {
            path.lineTo(points.get(points.size() - 1).x, points.get(points.size() - 1).y);
        } else {
            path.lineTo(points.get(points.size() - 7).x, points.get(points.size() - 7).y);
        }
        return path;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    private OnItemClickListener listener;

    /**
     * Callback for taps; it receives the tapped day's one-based date, not a list index.
     */
    interface OnItemClickListener {
        void onItemClick(int position);
    }

}
