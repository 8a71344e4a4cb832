/*
 * Connects MyVdieoRechOrderListAct's bound fields and its onViewClicked handler to views found in
 * a layout, and later undoes that. The constructor finds each required view, casts it to the
 * field's type and stores it on the target. The back and finish views also get debounced click
 * listeners and are kept here so unbind can remove those listeners. unbind may run only once per
 * binding.
 */
package com.jalnolio.app.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.jalnolio.app.R;

public class MyVdieoRechOrderListAct_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind sets it to null, and a second unbind detects that null.
     */
    private MyVdieoRechOrderListAct target;

    /**
     * Views that carry click listeners, held so unbind can detach them.
     */
    private View view2131297449;
    private View view2131297252;

    @UiThread
    public MyVdieoRechOrderListAct_ViewBinding(MyVdieoRechOrderListAct target) {
        // Uses the window's decor view as the search root, so views anywhere in the activity's
        // content can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyVdieoRechOrderListAct_ViewBinding(final MyVdieoRechOrderListAct target, View source) {
        this.target = target;

        View view;
        // If the id is missing or the view has another type, this fails with an exception that
        // names the field.
        target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
        target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", LinearLayout.class);
        view2131297449 = view;
        // The debounced listener forwards to onViewClicked, which tells the two views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.finish_btn, "field 'finishBtn' and method 'onViewClicked'");
        target.finishBtn = Utils.castView(view, R.id.finish_btn, "field 'finishBtn'", TextView.class);
        view2131297252 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", LinearLayout.class);
        target.rcyview = Utils.findRequiredViewAsType(source, R.id.rcyview, "field 'rcyview'", SuperRecyclerView.class);
        target.kongbaiyeImg = Utils.findRequiredViewAsType(source, R.id.kongbaiye_img, "field 'kongbaiyeImg'", ImageView.class);
        target.nodataTxt = Utils.findRequiredViewAsType(source, R.id.nodata_txt, "field 'nodataTxt'", TextView.class);
        target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
        target.titleRightBtn = Utils.findRequiredViewAsType(source, R.id.title_right_btn, "field 'titleRightBtn'", ImageView.class);
        target.xtablayout = Utils.findRequiredViewAsType(source, R.id.xtablayout, "field 'xtablayout'", XTabLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyVdieoRechOrderListAct target = this.target;
        // A second call throws here, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleName = null;
        target.icBack = null;
        target.finishBtn = null;
        target.titleView = null;
        target.rcyview = null;
        target.kongbaiyeImg = null;
        target.nodataTxt = null;
        target.llNoData = null;
        target.titleRightBtn = null;
        target.xtablayout = null;

        // Detaching the listeners drops the anonymous classes' references to the activity.
        view2131297449.setOnClickListener(null);
        view2131297449 = null;
        view2131297252.setOnClickListener(null);
        view2131297252 = null;
    }
}
