/*
 * Shows the coupon choice screen, and its only own code sets a header with the coupon title and no
 * right action.
 */
package com.jalnolio.app.view.fragment;

import android.os.Bundle;

import com.jalnolio.app.view.adapter.ChoosePrice_frag;

//选择优惠券界面
public class ChoosePriceFrag extends BasicFragment<ChoosePrice_frag> {
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setHeader(true,"选择优惠券",null);
    }
}
