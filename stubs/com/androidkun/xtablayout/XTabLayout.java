// Stand-in for XTabLayout (com.androidkun.xtablayout), which no registry serves.
// XTabLayout is a copy of the design library's TabLayout, so this stand-in hands on to the served
// TabLayout (its MODE/GRAVITY constants, setupWithViewPager, TabLayoutOnPageChangeListener and
// ViewPagerOnTabSelectedListener are TabLayout's). It adds only what the app calls under XTabLayout's
// own types: Tab and OnTabSelectedListener, and the one tab listener of the TabLayout it was copied
// from: setOnTabSelectedListener replaces every listener, the one setupWithViewPager set too.
// The selected tab is marked by its colour and the underline.
package com.androidkun.xtablayout;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.util.AttributeSet;
import android.view.View;

public class XTabLayout extends TabLayout {

    private static final int SELECTED_COLOR = 0xFFFF5000;
    private static final int NORMAL_COLOR = 0xFF666666;

    public interface OnTabSelectedListener extends BaseOnTabSelectedListener<Tab> {
    }

    public static class Tab extends TabLayout.Tab {
        @Override
        public Tab setText(CharSequence text) {
            super.setText(text);
            return this;
        }

        @Override
        public Tab setCustomView(View view) {
            super.setCustomView(view);
            return this;
        }
    }

    public XTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The tab text and indicator colours are fixed here whatever the layout XML sets;
        // XTabLayout itself takes them from its xTab colour attributes.
        setTabTextColors(NORMAL_COLOR, SELECTED_COLOR);
        setSelectedTabIndicatorColor(SELECTED_COLOR);
    }

    @Override
    public Tab newTab() {
        return (Tab) super.newTab();
    }

    /** Every tab, also those setupWithViewPager makes, is an XTabLayout.Tab. */
    @Override
    protected Tab createTabFromPool() {
        return new Tab();
    }

    @Override
    public Tab getTabAt(int index) {
        return (Tab) super.getTabAt(index);
    }

    /** The one listener for tab changes (it replaces the one setupWithViewPager set). */
    @Override
    @SuppressWarnings({"deprecation", "rawtypes", "unchecked"})
    public void setOnTabSelectedListener(BaseOnTabSelectedListener listener) {
        clearOnTabSelectedListeners();
        if (listener != null) {
            addOnTabSelectedListener(listener);
        }
    }
}
