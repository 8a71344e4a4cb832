// Stand-in for XTabLayout (com.androidkun.xtablayout), which no registry serves.
// Holds only the members the app calls: a horizontally scrolling row of tabs (text or a custom
// view), the selected one marked by its colour and an underline. A tap selects a tab and tells the
// OnTabSelectedListener (unselected, then selected, or reselected); setupWithViewPager makes one tab
// per page from the adapter's page titles and keeps tabs and pages in step.
package com.androidkun.xtablayout;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class XTabLayout extends HorizontalScrollView {

    public static final int MODE_SCROLLABLE = 0;
    public static final int MODE_FIXED = 1;
    public static final int GRAVITY_FILL = 0;
    /** the app passes it as the number 1 */
    private static final int GRAVITY_CENTER = 1;

    private static final int SELECTED_COLOR = 0xFFFF5000;
    private static final int NORMAL_COLOR = 0xFF666666;

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }

    public static final class Tab {
        private final XTabLayout parent;
        private final TabView view;
        private CharSequence text;
        private View customView;
        private int position = -1;

        private Tab(XTabLayout parent) {
            this.parent = parent;
            this.view = parent.new TabView(this);
        }

        public Tab setText(CharSequence text) {
            this.text = text;
            view.update();
            return this;
        }

        public Tab setCustomView(View view) {
            this.customView = view;
            this.view.update();
            return this;
        }

        public View getCustomView() {
            return customView;
        }

        public int getPosition() {
            return position;
        }

        public void select() {
            parent.selectTab(this);
        }
    }

    private final LinearLayout strip;
    private final List<Tab> tabs = new ArrayList<>();
    private Tab selected;
    private OnTabSelectedListener listener;
    private int mode = MODE_FIXED;
    private int gravity = GRAVITY_FILL;
    private ViewPager viewPager;
    private PagerAdapter pagerAdapter;
    private TabLayoutOnPageChangeListener pageChangeListener;
    private final DataSetObserver pagerObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            populateFromPager();
        }
    };

    public XTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        strip = new LinearLayout(context);
        addView(strip, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public Tab newTab() {
        return new Tab(this);
    }

    /** Adds the tab at the end; the first tab added becomes the selected one. */
    public void addTab(Tab tab) {
        tab.position = tabs.size();
        tabs.add(tab);
        strip.addView(tab.view, tabParams());
        if (selected == null) {
            selectTab(tab);
        }
    }

    public Tab getTabAt(int index) {
        return index < 0 || index >= tabs.size() ? null : tabs.get(index);
    }

    public void setTabMode(int mode) {
        this.mode = mode;
        updateTabParams();
    }

    public void setTabGravity(int gravity) {
        this.gravity = gravity;
        updateTabParams();
    }

    /** The one listener for tab changes (it replaces the one setupWithViewPager set). */
    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.listener = listener;
    }

    /** Makes one tab per page titled by the adapter; tapping a tab shows its page and paging selects its tab. */
    public void setupWithViewPager(ViewPager viewPager) {
        if (this.viewPager != null && pageChangeListener != null) {
            this.viewPager.removeOnPageChangeListener(pageChangeListener);
        }
        if (pagerAdapter != null) {
            pagerAdapter.unregisterDataSetObserver(pagerObserver);
        }
        this.viewPager = viewPager;
        this.pagerAdapter = viewPager == null ? null : viewPager.getAdapter();
        if (viewPager == null) {
            return;
        }
        if (pagerAdapter == null) {
            throw new IllegalArgumentException("ViewPager does not have a PagerAdapter set");
        }
        pagerAdapter.registerDataSetObserver(pagerObserver);
        pageChangeListener = new TabLayoutOnPageChangeListener(this);
        viewPager.addOnPageChangeListener(pageChangeListener);
        setOnTabSelectedListener(new ViewPagerOnTabSelectedListener(viewPager));
        populateFromPager();
    }

    private void populateFromPager() {
        tabs.clear();
        strip.removeAllViews();
        selected = null;
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            addTab(newTab().setText(pagerAdapter.getPageTitle(i)));
        }
        Tab current = getTabAt(viewPager.getCurrentItem());
        if (current != null) {
            current.select();
        }
    }

    private void selectTab(Tab tab) {
        if (tab == selected) {
            if (listener != null && tab != null) {
                listener.onTabReselected(tab);
            }
            return;
        }
        Tab old = selected;
        selected = tab;
        if (old != null) {
            old.view.update();
            if (listener != null) {
                listener.onTabUnselected(old);
            }
        }
        if (tab != null) {
            tab.view.update();
            scrollToTab(tab);
            if (listener != null) {
                listener.onTabSelected(tab);
            }
        }
    }

    private void scrollToTab(final Tab tab) {
        post(new Runnable() {
            @Override
            public void run() {
                smoothScrollTo(tab.view.getLeft() - (getWidth() - tab.view.getWidth()) / 2, 0);
            }
        });
    }

    private LinearLayout.LayoutParams tabParams() {
        boolean fill = mode == MODE_FIXED && gravity == GRAVITY_FILL;
        return new LinearLayout.LayoutParams(fill ? 0 : ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT, fill ? 1 : 0);
    }

    private void updateTabParams() {
        strip.setGravity(mode == MODE_FIXED && gravity == GRAVITY_CENTER ? Gravity.CENTER_HORIZONTAL : Gravity.START);
        for (Tab tab : tabs) {
            tab.view.setLayoutParams(tabParams());
        }
    }

    /** One tab on screen: its custom view, or its text; underlined while selected. */
    private class TabView extends FrameLayout {
        private final Tab tab;
        private final TextView textView;
        private final Paint indicator = new Paint();
        private final int indicatorHeight;

        TabView(final Tab tab) {
            super(XTabLayout.this.getContext());
            this.tab = tab;
            setWillNotDraw(false);
            int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
            indicatorHeight = pad / 6;
            setPadding(pad, 0, pad, 0);
            textView = new TextView(getContext());
            textView.setGravity(Gravity.CENTER);
            textView.setSingleLine();
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            indicator.setColor(SELECTED_COLOR);
            setMinimumHeight(pad * 10 / 3);
            update();
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    tab.select();
                }
            });
        }

        void update() {
            View content = tab.customView != null ? tab.customView : textView;
            if (getChildCount() != 1 || getChildAt(0) != content) {
                removeAllViews();
                if (content.getParent() instanceof ViewGroup) {
                    ((ViewGroup) content.getParent()).removeView(content);
                }
                addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            }
            boolean isSelected = tab == selected;
            textView.setText(tab.text);
            textView.setTextColor(isSelected ? SELECTED_COLOR : NORMAL_COLOR);
            setSelected(isSelected);
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            if (tab == selected && tab.customView == null) {
                canvas.drawRect(getPaddingLeft(), getHeight() - indicatorHeight, getWidth() - getPaddingRight(),
                        getHeight(), indicator);
            }
        }
    }

    /** Selects the tab of the page the pager comes to. */
    public static class TabLayoutOnPageChangeListener implements ViewPager.OnPageChangeListener {
        private final XTabLayout tabLayout;

        public TabLayoutOnPageChangeListener(XTabLayout tabLayout) {
            this.tabLayout = tabLayout;
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            Tab tab = tabLayout.getTabAt(position);
            if (tab != null && tab != tabLayout.selected) {
                tab.select();
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }

    /** Shows the page of the tab selected. */
    public static class ViewPagerOnTabSelectedListener implements OnTabSelectedListener {
        private final ViewPager viewPager;

        public ViewPagerOnTabSelectedListener(ViewPager viewPager) {
            this.viewPager = viewPager;
        }

        @Override
        public void onTabSelected(Tab tab) {
            viewPager.setCurrentItem(tab.getPosition());
        }

        @Override
        public void onTabUnselected(Tab tab) {
        }

        @Override
        public void onTabReselected(Tab tab) {
        }
    }
}
