/*
 * Looks up the views of ActivityYongHuFanKui under a root view, stores them in the activity's
 * fields, and sends clicks on three of them to the activity's onViewClicked. The clicked views are
 * also kept in this object so that unbind can detach their listeners before clearing everything.
 */
package com.jalnolio.app.view.activity.zhibou.myuserinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnolio.app.R;

public class ActivityYongHuFanKui_ViewBinding implements Unbinder {
    /**
     * The activity being bound. It is set to null on unbind, which marks the bindings as cleared.
     */
    private ActivityYongHuFanKui target;

    /**
     * Kept only so unbind can remove the click listener from this view. The same holds for the
     * next two fields.
     */
    private View view2131297449;
    private View view2131297252;
    private View view2131298430;

    @UiThread
    public ActivityYongHuFanKui_ViewBinding(ActivityYongHuFanKui target) {
        // Uses the window's decor view as the lookup root, so setContentView must have run first
        // or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ActivityYongHuFanKui_ViewBinding(final ActivityYongHuFanKui target, View source) {
        this.target = target;

        View view;
        // The description string appears in Butter Knife's error if the id is missing from the
        // layout. Each findRequired lookup fails instead of returning null.
        view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
        target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", LinearLayout.class);
        view2131297449 = view;
        // Butter Knife's debouncing listener drops a second click that arrives before the first
        // has been handled, so onViewClicked is not run twice by one rapid double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.finish_btn, "field 'finishBtn' and method 'onViewClicked'");
        target.finishBtn = Utils.castView(view, R.id.finish_btn, "field 'finishBtn'", TextView.class);
        view2131297252 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.select_classify_txt = Utils.findRequiredViewAsType(source, R.id.select_classify_txt, "field 'select_classify_txt'", EditText.class);
        target.title_num = Utils.findRequiredViewAsType(source, R.id.title_num, "field 'title_num'", TextView.class);
        target.imgRecycler = Utils.findRequiredViewAsType(source, R.id.img_recycler, "field 'imgRecycler'", RecyclerView.class);
        target.img_recycler1 = Utils.findRequiredViewAsType(source, R.id.img_recycler1, "field 'img_recycler1'", RecyclerView.class);
        // This view is bound only for its click, so it gets no field on the activity.
        view = Utils.findRequiredView(source, R.id.puhlish_btn, "method 'onViewClicked'");
        view2131298430 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ActivityYongHuFanKui target = this.target;
        // Calling unbind twice throws, because the first call already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.icBack = null;
        target.titleName = null;
        target.finishBtn = null;
        target.select_classify_txt = null;
        target.title_num = null;
        target.imgRecycler = null;
        target.img_recycler1 = null;

        // Removing the listeners drops the anonymous listeners' hold on the activity, so the views
        // no longer keep it reachable.
        view2131297449.setOnClickListener(null);
        view2131297449 = null;
        view2131297252.setOnClickListener(null);
        view2131297252 = null;
        view2131298430.setOnClickListener(null);
        view2131298430 = null;
    }
}
