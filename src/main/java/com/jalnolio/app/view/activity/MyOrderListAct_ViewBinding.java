/*
 * Binds the order list screen's views to its fields and wires the back button's click to
 * onViewClicked, then undoes both in unbind. Each lookup is required, so a view id missing from
 * the layout fails at bind time instead of leaving a null field.
 */
package com.jalnolio.app.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.jalnolio.app.R;

public class MyOrderListAct_ViewBinding implements Unbinder {
    private MyOrderListAct target;

    /**
     * Keeps the back button so that unbind can remove its click listener.
     */
    private View view2131297449;

    @UiThread
    public MyOrderListAct_ViewBinding(MyOrderListAct target) {
        // Binding the activity uses its decor view as the root for all lookups.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyOrderListAct_ViewBinding(final MyOrderListAct target, View source) {
        this.target = target;

        View view;
        target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
        target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", LinearLayout.class);
        view2131297449 = view;
        // The debouncing listener drops clicks that follow one another too quickly, then forwards
        // the rest to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.xtablayout = Utils.findRequiredViewAsType(source, R.id.xtablayout, "field 'xtablayout'", XTabLayout.class);
        target.rcyview = Utils.findRequiredViewAsType(source, R.id.rcyview, "field 'rcyview'", RecyclerView.class);
        target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
        target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyOrderListAct target = this.target;
        // Clearing target first makes a second unbind call fail with this exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The activity's response listener checks these nulled fields when a reply arrives after
        // unbinding.
        target.titleName = null;
        target.icBack = null;
        target.xtablayout = null;
        target.rcyview = null;
        target.swipeLayout = null;
        target.llNoData = null;

        view2131297449.setOnClickListener(null);
        view2131297449 = null;
    }
}
