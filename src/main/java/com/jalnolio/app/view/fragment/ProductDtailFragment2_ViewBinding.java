/*
 * Wires the views of a ProductDtailFragment2 layout into that fragment's fields and clears them
 * again. The constructor looks up each view under its resource id in the given source view and
 * stores it on the target, and unbind later sets every one of those fields back to null. No click
 * listeners are attached, so unbinding only drops references. unbind may run once per binding, and
 * a second call throws.
 */
package com.jalnolio.app.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnolio.app.R;

public class ProductDtailFragment2_ViewBinding implements Unbinder {
    /**
     * Held until unbind so that method can reach the fragment's fields; null afterwards marks the
     * binding as used up.
     */
    private ProductDtailFragment2 target;

    @UiThread
    public ProductDtailFragment2_ViewBinding(ProductDtailFragment2 target, View source) {
        this.target = target;

        // Each lookup throws an IllegalStateException naming the quoted field when the id is
        // absent from source or the view is not of the requested class, so every id listed here
        // must exist in the inflated layout with that type.
        target.productIntro = Utils.findRequiredViewAsType(source, R.id.product_intro, "field 'productIntro'", TextView.class);
        target.repaymentIntro = Utils.findRequiredViewAsType(source, R.id.repayment_intro, "field 'repaymentIntro'", TextView.class);
        target.repament_style = Utils.findRequiredViewAsType(source, R.id.repament_style, "field 'repament_style'", TextView.class);
        target.transferIntro = Utils.findRequiredViewAsType(source, R.id.transfer_intro, "field 'transferIntro'", TextView.class);
        target.repayment_source = Utils.findRequiredViewAsType(source, R.id.repayment_source, "field 'repayment_source'", TextView.class);
        target.agreement_intro = Utils.findRequiredViewAsType(source, R.id.agreement_intro, "field 'agreement_intro'", LinearLayout.class);
        target.suitablePeople = Utils.findRequiredViewAsType(source, R.id.suitable_people, "field 'suitablePeople'", TextView.class);
        // prodetail_detail_view is taken as a RelativeLayout here, so the layout bound to this
        // fragment must use that type under this id.
        target.prodetailDetailView = Utils.findRequiredViewAsType(source, R.id.prodetail_detail_view, "field 'prodetailDetailView'", RelativeLayout.class);
        target.risk = Utils.findRequiredViewAsType(source, R.id.risk, "field 'risk'", TextView.class);
        target.riskLevel = Utils.findRequiredViewAsType(source, R.id.risk_level, "field 'riskLevel'", TextView.class);
        target.claimSource = Utils.findRequiredViewAsType(source, R.id.claim_source, "field 'claimSource'", TextView.class);


        target.borrower_intro_view = Utils.findRequiredViewAsType(source, R.id.borrower_intro_view, "field 'borrower_intro_view'", LinearLayout.class);
        target.service_intro_view = Utils.findRequiredViewAsType(source, R.id.service_intro_view, "field 'service_intro_view'", LinearLayout.class);
        target.risk_warning_view = Utils.findRequiredViewAsType(source, R.id.risk_warning_view, "field 'risk_warning_view'", LinearLayout.class);
        target.product_imginfo_view = Utils.findRequiredViewAsType(source, R.id.product_imginfo_view, "field 'product_imginfo_view'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProductDtailFragment2 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so any later call hits the check above.
        this.target = null;

        target.productIntro = null;
        target.repaymentIntro = null;
        target.repament_style = null;
        target.transferIntro = null;
        target.repayment_source = null;
        target.agreement_intro = null;
        target.suitablePeople = null;
        target.prodetailDetailView = null;
        target.risk = null;
        target.riskLevel = null;
        target.claimSource = null;

        target.borrower_intro_view = null;
        target.service_intro_view = null;
        target.risk_warning_view = null;
        target.product_imginfo_view = null;
    }
}
