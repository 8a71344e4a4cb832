/*
 * Opens a screen that shows a RechargeRecordFrag through the shared fragment-hosting activity.
 */
package com.jalnolio.app.mine.activity;

import com.jalnolio.app.view.activity.BasicFragmentActivity;
import com.jalnolio.app.view.fragment.RechargeRecordFrag;

public class RechargeRecordAct extends BasicFragmentActivity<RechargeRecordFrag>{
}
