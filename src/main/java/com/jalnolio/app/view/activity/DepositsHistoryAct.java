/*
 * Declares an activity typed on DepositsHistoryFrag through BasicFragmentActivity, with no members
 * of its own.
 */
package com.jalnolio.app.view.activity;

import com.jalnolio.app.view.fragment.DepositsHistoryFrag;

public class DepositsHistoryAct extends BasicFragmentActivity<DepositsHistoryFrag>{

}
