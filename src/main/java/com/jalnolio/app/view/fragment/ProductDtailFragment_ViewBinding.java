/*
 * Binds the borrower, company, loan and risk text views of a ProductDtailFragment layout onto that
 * fragment, plus its back control, and undoes that binding later. The constructor finds each view
 * by resource id in source and writes it into the matching target field. For ic_back it also keeps
 * the raw view and installs a click listener that forwards to the fragment's onViewClicked. unbind
 * nulls every field and detaches that listener, and it may be called only once per binding.
 */
package com.jalnolio.app.view.fragment;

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
import com.zhy.autolayout.AutoLinearLayout;

public class ProductDtailFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound. It is set in the constructor and cleared by unbind, which uses
     * null to detect a repeated call.
     */
    private ProductDtailFragment target;

    /**
     * The ic_back view as found, kept so unbind can remove the click listener it received; it is
     * the only view here that gets a listener.
     */
    private View icBackView;

    @UiThread
    public ProductDtailFragment_ViewBinding(final ProductDtailFragment target, View source) {
        this.target = target;

        // Every findRequiredViewAsType call throws IllegalStateException, quoting the field name,
        // when the id is missing from source or the view has a different class, so a layout change
        // that drops or retypes any of these ids breaks binding at construction.
        target.borrowerName = Utils.findRequiredViewAsType(source, R.id.borrower_name, "field 'borrowerName'", TextView.class);
        target.borrowerName2 = Utils.findRequiredViewAsType(source, R.id.borrower_name2, "field 'borrowerName2'", TextView.class);
        target.borrowerSex = Utils.findRequiredViewAsType(source, R.id.borrower_sex, "field 'borrowerSex'", TextView.class);
        target.borrowerSex2 = Utils.findRequiredViewAsType(source, R.id.borrower_sex2, "field 'borrowerSex2'", TextView.class);
        target.borrowerAge = Utils.findRequiredViewAsType(source, R.id.borrower_age, "field 'borrowerAge'", TextView.class);
        target.borrowerAge2 = Utils.findRequiredViewAsType(source, R.id.borrower_age2, "field 'borrowerAge2'", TextView.class);
        target.borrowerIdcard = Utils.findRequiredViewAsType(source, R.id.borrower_idcard, "field 'borrowerIdcard'", TextView.class);
        target.borrowerHuji = Utils.findRequiredViewAsType(source, R.id.borrower_huji, "field 'borrowerHuji'", TextView.class);
        target.sexIcon = Utils.findRequiredViewAsType(source, R.id.sex_icon, "field 'sexIcon'", ImageView.class);
        target.borrowerWork = Utils.findRequiredViewAsType(source, R.id.borrower_work, "field 'borrowerWork'", TextView.class);
        target.borrowerLocation = Utils.findRequiredViewAsType(source, R.id.borrower_location, "field 'borrowerLocation'", TextView.class);
        target.borrowerEducation = Utils.findRequiredViewAsType(source, R.id.borrower_education, "field 'borrowerEducation'", TextView.class);
        target.borrowerIsjob = Utils.findRequiredViewAsType(source, R.id.borrower_isjob, "field 'borrowerIsjob'", TextView.class);
        target.purposeLoanTxt = Utils.findRequiredViewAsType(source, R.id.purpose_loan_txt, "field 'purposeLoanTxt'", TextView.class);
        target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
        // ic_back is fetched untyped first because the same view serves two uses, the field and
        // the click handler; the description names both so a missing-view error points at each.
        View view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
        // castView throws if ic_back is not a LinearLayout, so the click target must keep that
        // type in the layout.
        target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", LinearLayout.class);
        icBackView = view;
        // DebouncingOnClickListener drops clicks that arrive before the re-enable posted after the
        // previous click has run, so a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed through so onViewClicked can tell which view fired;
                // this listener sits only on ic_back.
                target.onViewClicked(p0);
            }
        });
        target.borrowerErea = Utils.findRequiredViewAsType(source, R.id.borrower_erea, "field 'borrowerErea'", TextView.class);
        target.finishBtn = Utils.findRequiredViewAsType(source, R.id.finish_btn, "field 'finishBtn'", TextView.class);
        target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", LinearLayout.class);
        target.productIntroTxt = Utils.findRequiredViewAsType(source, R.id.product_intro_txt, "field 'productIntroTxt'", TextView.class);
        target.registAccount = Utils.findRequiredViewAsType(source, R.id.regist_account, "field 'registAccount'", TextView.class);
        target.daibiaoren = Utils.findRequiredViewAsType(source, R.id.daibiaoren, "field 'daibiaoren'", TextView.class);
        target.businessScopeTxt = Utils.findRequiredViewAsType(source, R.id.business_scope_txt, "field 'businessScopeTxt'", TextView.class);
        target.suoshuhangye = Utils.findRequiredViewAsType(source, R.id.suoshuhangye, "field 'suoshuhangye'", TextView.class);
        target.shouruqingkuang = Utils.findRequiredViewAsType(source, R.id.shouruqingkuang, "field 'shouruqingkuang'", TextView.class);
        target.fuzhaiqingkuang = Utils.findRequiredViewAsType(source, R.id.fuzhaiqingkuang, "field 'fuzhaiqingkuang'", TextView.class);
        target.zhengxinIntroTxt = Utils.findRequiredViewAsType(source, R.id.zhengxin_intro_txt, "field 'zhengxinIntroTxt'", TextView.class);
        target.shesuIntroTxt = Utils.findRequiredViewAsType(source, R.id.shesu_intro_txt, "field 'shesuIntroTxt'", TextView.class);
        target.danbaoIntroTxt = Utils.findRequiredViewAsType(source, R.id.danbao_intro_txt, "field 'danbaoIntroTxt'", TextView.class);
        target.fengxianIntroTxt = Utils.findRequiredViewAsType(source, R.id.fengxian_intro_txt, "field 'fengxianIntroTxt'", TextView.class);
        target.anquandengjiTxt = Utils.findRequiredViewAsType(source, R.id.anquandengji_txt, "field 'anquandengjiTxt'", TextView.class);
        target.rongziqingkuang = Utils.findRequiredViewAsType(source, R.id.rongziqingkuang, "field 'rongziqingkuang'", TextView.class);
        target.borrowerCaiwuIntroTxt = Utils.findRequiredViewAsType(source, R.id.borrower_caiwu_intro_txt, "field 'borrowerCaiwuIntroTxt'", TextView.class);
        target.borrowerChufaIntroTxt = Utils.findRequiredViewAsType(source, R.id.borrower_chufa_intro_txt, "field 'borrowerChufaIntroTxt'", TextView.class);
        target.borrowerOverdueTime = Utils.findRequiredViewAsType(source, R.id.borrower_overdue_time, "field 'borrowerOverdueTime'", TextView.class);
        target.buyBuy = Utils.findRequiredViewAsType(source, R.id.buy_buy, "field 'buyBuy'", TextView.class);
        // loan_agreement_view must be an AutoLinearLayout from the autolayout library, not just
        // any LinearLayout.
        target.loanAgreementView = Utils.findRequiredViewAsType(source, R.id.loan_agreement_view, "field 'loanAgreementView'", AutoLinearLayout.class);
        // Here prodetail_detail_view is required to be a LinearLayout.
        target.prodetailDetailView = Utils.findRequiredViewAsType(source, R.id.prodetail_detail_view, "field 'prodetailDetailView'", LinearLayout.class);
        target.loanAccount = Utils.findRequiredViewAsType(source, R.id.loan_account, "field 'loanAccount'", TextView.class);
        target.loanDays = Utils.findRequiredViewAsType(source, R.id.loan_days, "field 'loanDays'", TextView.class);
        target.loanUseIntro = Utils.findRequiredViewAsType(source, R.id.loan_use_intro, "field 'loanUseIntro'", TextView.class);
        target.huankuanTypeIntro = Utils.findRequiredViewAsType(source, R.id.huankuan_type_intro, "field 'huankuanTypeIntro'", TextView.class);
        target.apr = Utils.findRequiredViewAsType(source, R.id.apr, "field 'apr'", TextView.class);
        target.valueDateTxt = Utils.findRequiredViewAsType(source, R.id.value_date_txt, "field 'valueDateTxt'", TextView.class);
        target.paymentResourceTxt = Utils.findRequiredViewAsType(source, R.id.payment_resource_txt, "field 'paymentResourceTxt'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProductDtailFragment target = this.target;
        // Guards against a second unbind, because target is null after the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the reference means this binding object no longer keeps the fragment reachable.
        this.target = null;

        // Nulling every view field keeps the fragment from holding on to views after unbind, and
        // code touching these fields afterwards sees null.
        target.borrowerName = null;
        target.borrowerName2 = null;
        target.borrowerSex = null;
        target.borrowerSex2 = null;
        target.borrowerAge = null;
        target.borrowerAge2 = null;
        target.borrowerIdcard = null;
        target.borrowerHuji = null;
        target.sexIcon = null;
        target.borrowerWork = null;
        target.borrowerLocation = null;
        target.borrowerEducation = null;
        target.borrowerIsjob = null;
        target.purposeLoanTxt = null;
        target.titleName = null;
        target.icBack = null;
        target.borrowerErea = null;
        target.finishBtn = null;
        target.titleView = null;
        target.productIntroTxt = null;
        target.registAccount = null;
        target.daibiaoren = null;
        target.businessScopeTxt = null;
        target.suoshuhangye = null;
        target.shouruqingkuang = null;
        target.fuzhaiqingkuang = null;
        target.zhengxinIntroTxt = null;
        target.shesuIntroTxt = null;
        target.danbaoIntroTxt = null;
        target.fengxianIntroTxt = null;
        target.anquandengjiTxt = null;
        target.rongziqingkuang = null;
        target.borrowerCaiwuIntroTxt = null;
        target.borrowerChufaIntroTxt = null;
        target.borrowerOverdueTime = null;
        target.buyBuy = null;
        target.loanAgreementView = null;
        target.prodetailDetailView = null;
        target.loanAccount = null;
        target.loanDays = null;
        target.loanUseIntro = null;
        target.huankuanTypeIntro = null;
        target.apr = null;
        target.valueDateTxt = null;
        target.paymentResourceTxt = null;

        // Removing the listener matters because it captures target; left in place, the ic_back
        // view would keep a path to the fragment and could still call onViewClicked.
        icBackView.setOnClickListener(null);
        // Cleared last, after its listener is gone, since nothing else uses it.
        icBackView = null;
    }
}
