/*
 * Connects CheckAllAirLineTicketsActivity to its layout. The constructor finds each required view
 * under a root view, casts it and stores it on the activity. It gives the back button and the
 * three date-bar views a debouncing listener that calls onViewClicked with the clicked view, and
 * keeps those four views in private fields. unbind nulls the activity's view fields, removes the
 * four listeners and clears the target; a second call throws.
 */
package com.jalnolio.app.view.activity.airlinetickets;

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

public class CheckAllAirLineTicketsActivity_ViewBinding implements Unbinder {
    private CheckAllAirLineTicketsActivity target;

    private View view2131297449;
    private View view2131299168;
    private View view2131299170;
    private View view2131299169;

    @UiThread
    public CheckAllAirLineTicketsActivity_ViewBinding(CheckAllAirLineTicketsActivity target) {
        // Uses the decor view as lookup root. The activity calls ButterKnife.bind(this) after
        // setContentView, so the layout's views exist when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CheckAllAirLineTicketsActivity_ViewBinding(final CheckAllAirLineTicketsActivity target, View source) {
        // Each lookup throws, with its description string in the message, if the id is absent or
        // its view has another class. The activity therefore never continues with a null bound
        // field.
        this.target = target;

        target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
        target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", LinearLayout.class);
        view2131297449 = view;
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
        // The date label also gets a listener, although onViewClicked takes no action for its id.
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
        // The cast requires the app's PullToRefreshListView, whose mode, refresh listener and
        // onRefreshComplete methods the activity uses.
        target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", PullToRefreshListView.class);
        target.kongbaiyeImg = Utils.findRequiredViewAsType(source, R.id.kongbaiye_img, "field 'kongbaiyeImg'", ImageView.class);
        target.nodataTxt = Utils.findRequiredViewAsType(source, R.id.nodata_txt, "field 'nodataTxt'", TextView.class);
        target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CheckAllAirLineTicketsActivity target = this.target;
        // target being null means unbind already ran, so a second call throws instead of clearing
        // again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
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

        // Detaching the listeners drops each view's reference to the activity held through target.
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
