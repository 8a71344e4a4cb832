/*
 * Screen for recharge records: it hosts RechargeRecordFrag through BasicFragmentActivity and
 * declares nothing of its own.
 */
package com.jalnolio.app.view.activity;

import com.jalnolio.app.view.fragment.RechargeRecordFrag;

public class RechargeRecordAct extends BasicFragmentActivity<RechargeRecordFrag> {

}
