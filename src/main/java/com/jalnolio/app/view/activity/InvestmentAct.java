/*
 * Activity that hosts an InvestmentFrag through BasicFragmentActivity, adding nothing of its own.
 */
package com.jalnolio.app.view.activity;

import com.jalnolio.app.view.fragment.InvestmentFrag;

public class InvestmentAct extends BasicFragmentActivity<InvestmentFrag> {

}
