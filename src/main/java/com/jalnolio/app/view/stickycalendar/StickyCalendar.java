package com.jalnolio.app.view.stickycalendar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalnolio.app.R;
import com.jalnolio.app.view.stickycalendar.utils.DateBean;
import com.jalnolio.app.view.stickycalendar.utils.SpecialCalendar;
import com.jalnolio.app.view.stickycalendar.view.CalendarView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Month calendar that stays on top of a content area. The header turns the month back and forth,
 * a tapped day is marked and reported, days with events carry a dot, and the screen puts its own
 * list into the container found with getFragId().
 */
public class StickyCalendar extends LinearLayout {

    private static final String[] WEEK_NAMES = {"日", "一", "二", "三", "四", "五", "六"};

    private final TextView mTitle;
    private final CalendarView mGrid;
    private final LinearLayout mContent;
    private final int mFragId;
    private final int mCellHeight;
    private final int mAccentColor;
    private final DayAdapter mAdapter = new DayAdapter();

    /** First day of the month shown. */
    private final Calendar mMonth = Calendar.getInstance();
    /** Month shown, counted from the month of today (0), back is negative. */
    private int mPosition;
    private final List<DateBean> mCells = new ArrayList<>();
    private final Set<Integer> mEventDays = new HashSet<>();
    private int mSelectedDay = -1;
    private IStickyCalendarListener mListener;

    public StickyCalendar(Context context) {
        this(context, null);
    }

    public StickyCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mAccentColor = getResources().getColor(R.color.zhuti_org);
        mCellHeight = dp(40);

        LinearLayout header = new LinearLayout(context);
        header.setGravity(Gravity.CENTER_VERTICAL);
        TextView previous = headerText("<");
        mTitle = headerText("");
        TextView next = headerText(">");
        header.addView(previous, new LayoutParams(dp(48), mCellHeight));
        header.addView(mTitle, new LayoutParams(0, mCellHeight, 1));
        header.addView(next, new LayoutParams(dp(48), mCellHeight));
        previous.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                turnMonth(-1);
            }
        });
        next.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                turnMonth(1);
            }
        });
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        LinearLayout week = new LinearLayout(context);
        for (String name : WEEK_NAMES) {
            TextView day = headerText(name);
            day.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            week.addView(day, new LayoutParams(0, dp(24), 1));
        }
        addView(week, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        mGrid = new CalendarView(context);
        mGrid.setNumColumns(7);
        mGrid.setAdapter(mAdapter);
        final CalendarView.OnCalendarClickListener clickListener = new CalendarView.OnCalendarClickListener() {
            @Override
            public void onCalendarClick(SpecialCalendar.CalendarType type, int row, DateBean dateBean) {
                // The selection is stored as a day key, so it stays marked when the month is
                // turned away and back.
                mSelectedDay = dayKey(dateBean.getDate());
                mAdapter.notifyDataSetChanged();
                if (mListener != null) {
                    mListener.onChooseDate(dateBean.getDate());
                }
            }
        };
        mGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                DateBean bean = mCells.get(position);
                // Blank cells are already disabled in the adapter; the null check covers them as
                // well.
                if (bean != null) {
                    // The row is position / 7; cell 15 is in row 2.
                    clickListener.onCalendarClick(SpecialCalendar.CalendarType.MONTH, position / 7, bean);
                }
            }
        });
        // Six rows always fit, because fillMonth makes exactly 42 cells.
        addView(mGrid, new LayoutParams(LayoutParams.MATCH_PARENT, mCellHeight * 6));

        mContent = new LinearLayout(context);
        mContent.setOrientation(VERTICAL);
        // generateViewId gives an id unique in the app, so the container can be targeted by
        // fragment transactions.
        mFragId = View.generateViewId();
        mContent.setId(mFragId);
        // Height 0 with weight 1 gives the content all the space left below the calendar.
        addView(mContent, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));

        // Pinned to day 1, because fillMonth reads the weekday of mMonth as the weekday of the
        // month's first day.
        mMonth.set(Calendar.DAY_OF_MONTH, 1);
        fillMonth();
    }

    /** Id of the container below the calendar where the screen adds its content. */
    public int getFragId() {
        return mFragId;
    }

    public void setCalendarListener(IStickyCalendarListener listener) {
        mListener = listener;
    }

    /** Marks the days of these times (milliseconds) with a dot, replacing earlier marks. */
    public void updateEventDates(List<Long> dates) {
        mEventDays.clear();
        Calendar calendar = Calendar.getInstance();
        // Times are reduced to day keys, so several events on one day give a single dot.
        for (Long time : dates) {
            calendar.setTimeInMillis(time);
            mEventDays.add(dayKey(calendar.getTime()));
        }
        mAdapter.notifyDataSetChanged();
    }

    private void turnMonth(int step) {
        mMonth.add(Calendar.MONTH, step);
        mPosition += step;
        fillMonth();
        if (mListener != null) {
            // The listener gets the month offset and the first day of the new month.
            mListener.onPageSelected(SpecialCalendar.CalendarType.MONTH, mPosition, mMonth.getTime());
        }
    }

    /** Six rows of seven cells, Sunday first; cells outside the month stay empty (null). */
    private void fillMonth() {
        mTitle.setText(mMonth.get(Calendar.YEAR) + "年" + (mMonth.get(Calendar.MONTH) + 1) + "月");
        mCells.clear();
        Calendar day = (Calendar) mMonth.clone();
        // Set to midnight, so each cell's Date is the start of its day.
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        // Blank cells before day 1. A month starting on a Wednesday (DAY_OF_WEEK 4) gets 3 of
        // them.
        int leading = day.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        int days = day.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int i = 0; i < leading; i++) {
            mCells.add(null);
        }
        for (int d = 1; d <= days; d++) {
            day.set(Calendar.DAY_OF_MONTH, d);
            mCells.add(new DateBean(day.getTime(), d));
        }
        // Padded to 42 cells so the grid always has six rows. A 31-day month starting on a
        // Saturday fills 6 + 31 = 37 cells and gets 5 trailing blanks.
        while (mCells.size() < 42) {
            mCells.add(null);
        }
        mAdapter.notifyDataSetChanged();
    }

    private static int dayKey(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // The key is year × 10000 + month × 100 + day, so month 3, day 5 adds 305. Equal keys mean
        // the same calendar day in the default time zone.
        return calendar.get(Calendar.YEAR) * 10000 + (calendar.get(Calendar.MONTH) + 1) * 100
                + calendar.get(Calendar.DAY_OF_MONTH);
    }

    private TextView headerText(String text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.parseColor("#333333"));
        return view;
    }

    private int dp(int value) {
        return Math.round(getResources().getDisplayMetrics().density * value);
    }

    private class DayAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return mCells.size();
        }

        @Override
        public Object getItem(int position) {
            return mCells.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public boolean isEnabled(int position) {
            // Blank cells are disabled, so they cannot be clicked or highlighted.
            return mCells.get(position) != null;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView cell = convertView instanceof TextView ? (TextView) convertView : new TextView(getContext());
            cell.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mCellHeight));
            cell.setGravity(Gravity.CENTER);
            // A recycled cell may come back from a selected or marked day, so its background and
            // dot are cleared before it is reused.
            cell.setBackground(null);
            cell.setCompoundDrawables(null, null, null, null);
            DateBean bean = mCells.get(position);
            if (bean == null) {
                cell.setText("");
                return cell;
            }
            int key = dayKey(bean.getDate());
            cell.setText(String.valueOf(bean.getDay()));
            if (key == mSelectedDay) {
                GradientDrawable circle = new GradientDrawable();
                circle.setShape(GradientDrawable.OVAL);
                circle.setColor(mAccentColor);
                cell.setBackground(circle);
                cell.setTextColor(Color.WHITE);
            } else {
                // Today is tinted unless it is the selected day, which the filled circle marks
                // instead.
                cell.setTextColor(key == dayKey(new Date()) ? mAccentColor : Color.parseColor("#333333"));
            }
            if (mEventDays.contains(key)) {
                GradientDrawable dot = new GradientDrawable();
                dot.setShape(GradientDrawable.OVAL);
                dot.setColor(mAccentColor);
                // setCompoundDrawables draws nothing without bounds, so the dot's size is set
                // here.
                dot.setBounds(0, 0, dp(4), dp(4));
                cell.setCompoundDrawables(null, null, null, dot);
            }
            return cell;
        }
    }

    public interface IStickyCalendarListener {
        void onChooseDate(Date date);

        void onPageSelected(SpecialCalendar.CalendarType type, int position, Date date);
    }
}
