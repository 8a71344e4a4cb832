package com.jalnolio.app.view.activity;

import com.jalnolio.app.view.fragment.RepaymentFrag;

/**
 * Hosts RepaymentFrag (我的借款).
 */
public class RepaymentAct extends BasicFragmentActivity<RepaymentFrag> {
}
