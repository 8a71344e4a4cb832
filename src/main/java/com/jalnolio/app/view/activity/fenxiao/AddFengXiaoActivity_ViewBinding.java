/*
 * Connects AddFengXiaoActivity's annotated fields to its layout's views and sends clicks on the
 * back, code and submit views to onViewClicked. Each field is looked up under one root view and
 * cast to its declared type. The three clickable views are also kept so unbind can detach their
 * listeners. The one-argument constructor takes the window's decor view as the root, which needs
 * the content view to be set first, as onCreate does before binding.
 */
package com.jalnolio.app.view.activity.fenxiao;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnolio.app.R;

public class AddFengXiaoActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null here marks the bindings as already released.
     */
    private AddFengXiaoActivity target;

    /**
     * These three fields keep the clickable views only so that unbind can reach them after the
     * activity's fields are nulled.
     */
    private View view2131297449;

    private View view2131299509;

    private View view2131296703;

    @UiThread
    public AddFengXiaoActivity_ViewBinding(AddFengXiaoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddFengXiaoActivity_ViewBinding(final AddFengXiaoActivity target,
                                           View source) {
        this.target = target;

        View view;
        // Each required lookup throws, naming the field, if the id is absent from the layout or
        // the view is not of the field's type.
        target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
        target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", LinearLayout.class);
        view2131297449 = view;
        // Debounced listener: a fast second tap is ignored while the first is handled, so a double
        // tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.finishBtn = Utils.findRequiredViewAsType(source, R.id.finish_btn, "field 'finishBtn'", TextView.class);
        target.titleRightBtn = Utils.findRequiredViewAsType(source, R.id.title_right_btn, "field 'titleRightBtn'", ImageView.class);
        target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", LinearLayout.class);
        target.nameIntro = Utils.findRequiredViewAsType(source, R.id.name_intro, "field 'nameIntro'", TextView.class);
        // The form EditTexts, including loginEtCode, are only read by the activity, so they get no
        // listeners.
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.et_kaihuhan_hanhao = Utils.findRequiredViewAsType(source, R.id.et_kaihuhan_hanhao, "field 'et_kaihuhan_hanhao'", EditText.class);
        target.et_kaihuhan = Utils.findRequiredViewAsType(source, R.id.et_kaihuhan, "field 'et_kaihuhan'", EditText.class);
        target.etIdcard = Utils.findRequiredViewAsType(source, R.id.et_idcard, "field 'etIdcard'", EditText.class);
        target.etBankNum = Utils.findRequiredViewAsType(source, R.id.ed_bank_num, "field 'etBankNum'", EditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'etPhone'", EditText.class);
        target.loginEtCode = Utils.findRequiredViewAsType(source, R.id.login_et_code, "field 'loginEtCode'", EditText.class);
        // vf_code gets a click listener here, and the activity also hands it to the countdown
        // after a successful SMS reply.
        view = Utils.findRequiredView(source, R.id.vf_code, "field 'vf_code' and method 'onViewClicked'");
        target.vf_code = Utils.castView(view, R.id.vf_code, "field 'vf_code'", TextView.class);
        view2131299509 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bind_go, "field 'bindGo' and method 'onViewClicked'");
        target.bindGo = Utils.castView(view, R.id.bind_go, "field 'bindGo'", Button.class);
        view2131296703 = view;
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
        AddFengXiaoActivity target = this.target;
        // Throws on a second call, because the first call nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fields are nulled before the listeners are removed; the kept views still hold their
        // listeners until the lines below.
        target.titleName = null;
        target.icBack = null;
        target.finishBtn = null;
        target.titleRightBtn = null;
        target.titleView = null;
        target.nameIntro = null;
        target.etName = null;
        target.et_kaihuhan_hanhao = null;
        target.et_kaihuhan = null;
        target.etIdcard = null;
        target.etBankNum = null;
        target.etPhone = null;
        target.loginEtCode = null;
        target.vf_code = null;
        target.bindGo = null;

        // Removing the listeners drops the references to target that the anonymous listener
        // classes captured.
        view2131297449.setOnClickListener(null);
        view2131297449 = null;
        view2131299509.setOnClickListener(null);
        view2131299509 = null;
        view2131296703.setOnClickListener(null);
        view2131296703 = null;
    }
}
