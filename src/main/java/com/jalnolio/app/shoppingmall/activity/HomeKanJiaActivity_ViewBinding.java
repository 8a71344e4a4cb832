/*
 * Connects HomeKanJiaActivity's annotated fields and click handler to views found by id, and
 * undoes that on unbind. The constructor finds each required view under the source view, casts it
 * to the field's type and stores it on the activity. The back control and the title's right button
 * also get click listeners that forward to onViewClicked. Those two views are kept in their own
 * fields so unbind can remove their listeners after clearing the activity's fields.
 */
package com.jalnolio.app.shoppingmall.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.jalnolio.app.R;

public class HomeKanJiaActivity_ViewBinding implements Unbinder {
    private HomeKanJiaActivity target;

    private View icBackView;
    private View titleRightBtnView;

    @UiThread
    public HomeKanJiaActivity_ViewBinding(HomeKanJiaActivity target) {
        // Uses the window's decor view as the search root, so the content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HomeKanJiaActivity_ViewBinding(final HomeKanJiaActivity target, View source) {
        this.target = target;

        // Throws if the id is missing from the layout or the view has the wrong type. The
        // description string names the field in that error.
        target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
        target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", LinearLayout.class);
        icBackView = view;
        // DebouncingOnClickListener drops rapid repeat clicks, then passes the clicked view on so
        // onViewClicked can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
        target.finishBtn = Utils.findRequiredViewAsType(source, R.id.finish_btn, "field 'finishBtn'", TextView.class);
        view = Utils.findRequiredView(source, R.id.title_right_btn, "field 'titleRightBtn' and method 'onViewClicked'");
        target.titleRightBtn = Utils.castView(view, R.id.title_right_btn, "field 'titleRightBtn'", ImageView.class);
        titleRightBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", LinearLayout.class);
        target.rcyview = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'rcyview'", SuperRecyclerView.class);
        target.kongbaiyeImg = Utils.findRequiredViewAsType(source, R.id.kongbaiye_img, "field 'kongbaiyeImg'", ImageView.class);
        target.nodataTxt = Utils.findRequiredViewAsType(source, R.id.nodata_txt, "field 'nodataTxt'", TextView.class);
        target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeKanJiaActivity target = this.target;
        // target doubles as the bound flag. It is nulled before the fields, so a second unbind
        // fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleName = null;
        target.icBack = null;
        target.iv_back = null;
        target.finishBtn = null;
        target.titleRightBtn = null;
        target.titleView = null;
        // Once rcyview is null, the activity's success handler skips its list update.
        target.rcyview = null;
        target.kongbaiyeImg = null;
        target.nodataTxt = null;
        target.llNoData = null;

        // Removing the listeners stops these views from holding listeners that reference the
        // activity.
        icBackView.setOnClickListener(null);
        icBackView = null;
        titleRightBtnView.setOnClickListener(null);
        titleRightBtnView = null;
    }
}
