/*
 * Attaches a ProductFrag2's action bar, indicator and pager views to its fields and registers a
 * click handler on the left action bar view that calls the fragment's onViewClicked. unbind,
 * allowed once, nulls the fields and removes that listener.
 */
package com.jalnolio.app.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnolio.app.R;
import com.jalnolio.app.view.customview.LazyViewPager;
import com.jalnolio.app.view.customview.SimpleViewPagerIndicator;

public class ProductFrag2_ViewBinding implements Unbinder {
    private ProductFrag2 target;

    /**
     * Kept so unbind can detach the click listener, which holds the fragment.
     */
    private View actionbarLlLeftView;

    @UiThread
    public ProductFrag2_ViewBinding(final ProductFrag2 target, View source) {
        this.target = target;

        // Looked up untyped so the same view serves the field and the listener; a missing id
        // throws, quoting both uses.
        View view = Utils.findRequiredView(source, R.id.actionbar_ll_left, "field 'actionbarLlLeft' and method 'onViewClicked'");
        target.actionbarLlLeft = Utils.castView(view, R.id.actionbar_ll_left, "field 'actionbarLlLeft'", LinearLayout.class);
        actionbarLlLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Calls the no-argument onViewClicked, so the clicked view is not passed on.
                target.onViewClicked();
            }
        });
        target.actionbarTvTitle = Utils.findRequiredViewAsType(source, R.id.actionbar_tv_title, "field 'actionbarTvTitle'", TextView.class);
        target.investIndicator = Utils.findRequiredViewAsType(source, R.id.invest_indicator, "field 'investIndicator'", SimpleViewPagerIndicator.class);
        target.investList = Utils.findRequiredViewAsType(source, R.id.invest_list, "field 'investList'", LazyViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProductFrag2 target = this.target;
        // A null target means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.actionbarLlLeft = null;
        target.actionbarTvTitle = null;
        target.investIndicator = null;
        target.investList = null;

        // Drops the listener's hold on the fragment.
        actionbarLlLeftView.setOnClickListener(null);
        actionbarLlLeftView = null;
    }
}
