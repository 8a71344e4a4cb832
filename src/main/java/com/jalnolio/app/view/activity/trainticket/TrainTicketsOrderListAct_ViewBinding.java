/*
 * Looks up the views of the TrainTicketsOrderListAct screen, stores them in the activity's fields,
 * and sends clicks on the back and finish views to its onViewClicked method; unbind later undoes
 * all of it. The one-argument constructor searches the activity's window, while the two-argument
 * one looks up each view by id in the given root. The two clickable views are also kept here so
 * that unbind can detach their listeners. unbind may run only once; after it, the activity's bound
 * fields are null.
 */
package com.jalnolio.app.view.activity.trainticket;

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

public class TrainTicketsOrderListAct_ViewBinding implements Unbinder {
    private TrainTicketsOrderListAct target;
    /**
     * Held only so unbind can remove the back view's click listener; the next field does the same
     * for the finish view.
     */
    private View view2131297449;
    private View view2131297252;

    @UiThread
    public TrainTicketsOrderListAct_ViewBinding(TrainTicketsOrderListAct target) {
        // Searches the whole window view tree, so the activity's content view must already be set
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TrainTicketsOrderListAct_ViewBinding(TrainTicketsOrderListAct target, View source) {
        this.target = target;

        target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
        // One lookup serves both as the field value and as the click source; the description
        // string appears in the error raised if the id is absent.
        View view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
        target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", LinearLayout.class);
        view2131297449 = view;
        // The debouncing listener ignores a second click that arrives before the first has been
        // handled, so a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Both clickable views share this handler, so onViewClicked must tell them apart
                // by the view passed in.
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
        TrainTicketsOrderListAct target = this.target;
        // A second call throws here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so the guard above rejects any later call.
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

        // Removing the listeners drops the anonymous handlers, which hold a reference to the
        // activity.
        view2131297449.setOnClickListener(null);
        view2131297449 = null;
        view2131297252.setOnClickListener(null);
        view2131297252 = null;
    }
}
