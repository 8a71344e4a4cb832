/*
 * Connects CheckAllCarTicketsActivity's annotated fields to views in its layout and routes clicks
 * on four of them to onViewClicked. The constructor finds each view under the given root and casts
 * it to the field's type. For the clickable views it also keeps the view in a private field and
 * attaches a listener, and unbind undoes all of this. The one-argument constructor uses the
 * window's decor view as the root, so setContentView has to run first.
 */
package com.jalnolio.app.view.activity.carTickets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnolio.app.R;
import com.jalnolio.app.utils.library.PullToRefreshListView;

public class CheckAllCarTicketsActivity_ViewBinding implements Unbinder {
    /**
     * The activity that receives the views; unbind nulls it, which is how a second unbind is
     * detected.
     */
    private CheckAllCarTicketsActivity target;

    /**
     * Each of these four fields keeps one clickable view so that unbind can remove its listener
     * after the activity's fields are cleared.
     */
    private View view2131297449;

    private View view2131299168;

    private View view2131299170;

    private View view2131299169;

    @UiThread
    public CheckAllCarTicketsActivity_ViewBinding(CheckAllCarTicketsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CheckAllCarTicketsActivity_ViewBinding(final CheckAllCarTicketsActivity target,
                                           View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws an exception naming the field when the view is missing or
        // has another type, so a layout change fails at bind time rather than as a later null.
        target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
        // For clickable views the lookup and the cast are separate steps, so the same View can
        // fill the field and also be kept for unbind.
        view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
        target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", LinearLayout.class);
        view2131297449 = view;
        // DebouncingOnClickListener ignores a further click until the current one has been
        // handled, so a fast double tap on a day button calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.finishBtn = Utils.findRequiredViewAsType(source, R.id.finish_btn, "field 'finishBtn'", TextView.class);
        target.titleRightBtn = Utils.findRequiredViewAsType(source, R.id.title_right_btn, "field 'titleRightBtn'", ImageView.class);
        target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.train_day_before, "field 'trainDayBefore' and method 'onViewClicked'");
        target.trainDayBefore = Utils.castView(view, R.id.train_day_before, "field 'trainDayBefore'", TextView.class);
        view2131299168 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // train_day_rili is wired as well, though onViewClicked does nothing for its id.
        view = Utils.findRequiredView(source, R.id.train_day_rili, "field 'trainDayRili' and method 'onViewClicked'");
        target.trainDayRili = Utils.castView(view, R.id.train_day_rili, "field 'trainDayRili'", TextView.class);
        view2131299170 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.train_day_next, "field 'trainDayNext' and method 'onViewClicked'");
        target.trainDayNext = Utils.castView(view, R.id.train_day_next, "field 'trainDayNext'", TextView.class);
        view2131299169 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The list and the empty-state views only fill fields; they get no click listener here.
        target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", PullToRefreshListView.class);
        target.kongbaiyeImg = Utils.findRequiredViewAsType(source, R.id.kongbaiye_img, "field 'kongbaiyeImg'", ImageView.class);
        target.nodataTxt = Utils.findRequiredViewAsType(source, R.id.nodata_txt, "field 'nodataTxt'", TextView.class);
        target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CheckAllCarTicketsActivity target = this.target;
        // A second unbind throws instead of quietly doing nothing, because target is null after
        // the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleName = null;
        target.icBack = null;
        target.finishBtn = null;
        target.titleRightBtn = null;
        target.titleView = null;
        target.trainDayBefore = null;
        target.trainDayRili = null;
        target.trainDayNext = null;
        target.listview = null;
        target.kongbaiyeImg = null;
        target.nodataTxt = null;
        target.llNoData = null;

        // The listeners are removed from the kept views so those views no longer hold the
        // anonymous listeners, each of which refers to the activity.
        view2131297449.setOnClickListener(null);
        view2131297449 = null;
        view2131299168.setOnClickListener(null);
        view2131299168 = null;
        view2131299170.setOnClickListener(null);
        view2131299170 = null;
        view2131299169.setOnClickListener(null);
        view2131299169 = null;
    }
}
