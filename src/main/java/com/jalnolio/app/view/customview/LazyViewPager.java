package com.jalnolio.app.view.customview;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * Pager for the record screens under a SimpleViewPagerIndicator. Pages are made on demand by the
 * adapter the screens set (a FragmentStatePagerAdapter): only the shown page and its neighbours
 * exist at a time, and pages further away are destroyed and made again when reached.
 */
public class LazyViewPager extends ViewPager {

    public LazyViewPager(Context context) {
        super(context);
    }

    /**
     * Layout inflation calls the two-argument constructor. Without it, this pager could not be
     * declared in XML.
     */
    public LazyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
