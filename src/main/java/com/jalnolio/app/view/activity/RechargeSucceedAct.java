/*
 * Screen shown after a successful recharge: it hosts RechargeSucceedFrag through
 * BasicFragmentActivity and adds no members.
 */
package com.jalnolio.app.view.activity;

import com.jalnolio.app.view.fragment.RechargeSucceedFrag;

public class RechargeSucceedAct extends BasicFragmentActivity<RechargeSucceedFrag> {

}
