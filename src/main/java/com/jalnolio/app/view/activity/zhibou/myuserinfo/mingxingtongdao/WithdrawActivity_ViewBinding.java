/*
 * Binds the widgets of a WithdrawActivity layout to the activity's fields, routes taps on seven of
 * them to its onViewClicked method, and undoes all of it in unbind. The constructor looks up each
 * required id under the source view, casts it to the field's widget type and stores it on the
 * target. For the clickable views it also keeps its own reference and attaches a debouncing
 * listener. Construction must come first and unbind must follow exactly once, because unbind
 * clears the target and throws if it is called again.
 */
package com.jalnolio.app.view.activity.zhibou.myuserinfo.mingxingtongdao;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnolio.app.R;

public class WithdrawActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. It is non-null from construction until unbind, where setting it to
     * null marks the bindings as cleared.
     */
    private WithdrawActivity target;

    /**
     * These are the binding's own references to the seven clickable views. They are kept
     * separately so that unbind can still detach the listeners after the target's fields are
     * nulled.
     */
    private View icBackView;
    private View titleRightBtnView;
    private View withdrawAllView;
    private View txGoView;
    private View withdrawRecordView;
    private View haveBankRootView;
    private View noBankRootView;

    @UiThread
    public WithdrawActivity_ViewBinding(WithdrawActivity target) {
        // Uses the window's decor view as the search root. The activity's layout must already be
        // set before this runs, or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WithdrawActivity_ViewBinding(final WithdrawActivity target, View source) {
        this.target = target;

        // Finds the view and casts it in one step. The quoted description only feeds the exception
        // message that is thrown when the id is absent or the view is of another type.
        target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
        View view;
        // Clickable views are looked up untyped first and cast afterwards, so the plain View can
        // be kept in a binding field for listener removal.
        view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
        target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", LinearLayout.class);
        icBackView = view;
        // The debouncing listener drops rapid repeat taps. Each anonymous listener captures
        // target, which is why unbind has to detach it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All seven listeners call the same handler, so the activity must tell them apart
                // from the view it is passed.
                target.onViewClicked(p0);
            }
        });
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
        target.bankIcon = Utils.findRequiredViewAsType(source, R.id.bank_icon, "field 'bankIcon'", ImageView.class);
        target.bankName = Utils.findRequiredViewAsType(source, R.id.bank_name, "field 'bankName'", TextView.class);
        target.bankNum = Utils.findRequiredViewAsType(source, R.id.bank_num, "field 'bankNum'", TextView.class);
        target.changeBank = Utils.findRequiredViewAsType(source, R.id.change_bank, "field 'changeBank'", TextView.class);
        target.txEtMoney = Utils.findRequiredViewAsType(source, R.id.tx_et_money, "field 'txEtMoney'", EditText.class);
        view = Utils.findRequiredView(source, R.id.withdraw_all, "field 'withdrawAll' and method 'onViewClicked'");
        target.withdrawAll = Utils.castView(view, R.id.withdraw_all, "field 'withdrawAll'", TextView.class);
        withdrawAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tx_go, "field 'txGo' and method 'onViewClicked'");
        target.txGo = Utils.castView(view, R.id.tx_go, "field 'txGo'", Button.class);
        txGoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.withdraw_record, "field 'withdrawRecord' and method 'onViewClicked'");
        target.withdrawRecord = Utils.castView(view, R.id.withdraw_record, "field 'withdrawRecord'", TextView.class);
        withdrawRecordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.have_bank_view, "field 'haveBankView' and method 'onViewClicked'");
        target.haveBankView = Utils.castView(view, R.id.have_bank_view, "field 'haveBankView'", RelativeLayout.class);
        haveBankRootView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.no_bank_view, "field 'noBankView' and method 'onViewClicked'");
        target.noBankView = Utils.castView(view, R.id.no_bank_view, "field 'noBankView'", LinearLayout.class);
        noBankRootView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The two balance text views are display-only: they have no listener and no binding-side
        // reference, so unbind only nulls them.
        target.balance_txt1 = Utils.findRequiredViewAsType(source, R.id.balance_txt1, "field 'balance_txt1'", TextView.class);
        target.balance_txt = Utils.findRequiredViewAsType(source, R.id.balance_txt, "field 'balance_txt'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies the target into a local before the field is cleared, so the per-field nulling
        // below still has the activity to work on.
        WithdrawActivity target = this.target;
        // A second unbind finds the field already null and throws instead of repeating the
        // teardown.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every bound field so the activity stops holding the views once the bindings are
        // released.
        target.titleName = null;
        target.icBack = null;
        target.finishBtn = null;
        target.titleRightBtn = null;
        target.titleView = null;
        target.bankIcon = null;
        target.bankName = null;
        target.bankNum = null;
        target.changeBank = null;
        target.txEtMoney = null;
        target.withdrawAll = null;
        target.txGo = null;
        target.withdrawRecord = null;
        target.haveBankView = null;
        target.noBankView = null;
        target.balance_txt1 = null;
        target.balance_txt = null;

        // Each listener is removed before the reference is dropped, which breaks the link from
        // view to activity held by the captured target. Nulling the field alone would leave the
        // listener attached.
        icBackView.setOnClickListener(null);
        icBackView = null;
        titleRightBtnView.setOnClickListener(null);
        titleRightBtnView = null;
        withdrawAllView.setOnClickListener(null);
        withdrawAllView = null;
        txGoView.setOnClickListener(null);
        txGoView = null;
        withdrawRecordView.setOnClickListener(null);
        withdrawRecordView = null;
        haveBankRootView.setOnClickListener(null);
        haveBankRootView = null;
        noBankRootView.setOnClickListener(null);
        noBankRootView = null;
    }
}
