/*
 * Activity that hosts SelectCouponFrag through BasicFragmentActivity and adds nothing of its own.
 */
package com.jalnolio.app.view.activity;

import com.jalnolio.app.view.fragment.SelectCouponFrag;

public class SelectCouponAct extends BasicFragmentActivity<SelectCouponFrag> {
}
