/*
 * Connects ContinueDocuDetailAct's @BindView fields and its back-button handler to the views of
 * its layout. The constructor finds each view by id under the source root, stores it in the
 * activity's field, and sets a click listener on the back view that calls onViewClicked. unbind
 * reverses this: it nulls every bound field and removes the listener, and it throws if the
 * bindings were already cleared, so it may run only once per binding.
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

import com.jalnolio.app.R;
import com.jalnolio.app.utils.library.PullToRefreshListView;

public class ContinueDocuDetailAct_ViewBinding implements Unbinder {
    /**
     * Remains non-null until unbind; a null value means the bindings are cleared.
     */
    private ContinueDocuDetailAct target;

    /**
     * Kept only so that unbind can remove the click listener it set.
     */
    private View icBackView;

    @UiThread
    public ContinueDocuDetailAct_ViewBinding(ContinueDocuDetailAct target) {
        // With no root given, the window's decor view is searched, so every id must exist
        // somewhere in the activity's inflated layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ContinueDocuDetailAct_ViewBinding(ContinueDocuDetailAct target, View source) {
        this.target = target;

        // ButterKnife throws here if the id is missing or the view is not a TextView; the quoted
        // text names the field in that error.
        target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
        // One lookup serves both the icBack field and the click binding, so the view is found once
        // and then cast.
        View view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
        target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", LinearLayout.class);
        icBackView = view;
        // The debouncing listener drops repeated taps that come in quick succession, so one burst
        // of taps closes the screen once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.finishBtn = Utils.findRequiredViewAsType(source, R.id.finish_btn, "field 'finishBtn'", TextView.class);
        target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", LinearLayout.class);
        target.cdRecordListview = Utils.findRequiredViewAsType(source, R.id.cd_record_listview, "field 'cdRecordListview'", PullToRefreshListView.class);
        target.kongbaiyeImg = Utils.findRequiredViewAsType(source, R.id.kongbaiye_img, "field 'kongbaiyeImg'", ImageView.class);
        target.nodataTxt = Utils.findRequiredViewAsType(source, R.id.nodata_txt, "field 'nodataTxt'", TextView.class);
        target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ContinueDocuDetailAct target = this.target;
        // A second unbind call fails here rather than clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleName = null;
        target.icBack = null;
        target.finishBtn = null;
        target.titleView = null;
        target.cdRecordListview = null;
        target.kongbaiyeImg = null;
        target.nodataTxt = null;
        target.llNoData = null;

        // The anonymous listener holds the activity, so removing it stops the view from keeping
        // the unbound activity alive.
        icBackView.setOnClickListener(null);
        icBackView = null;
    }
}
