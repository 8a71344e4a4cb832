package com.jalnolio.app.view.activity;

import com.jalnolio.app.view.fragment.BindBankFrag;

/**
 * Hosts a BindBankFrag (real-name and bank-card binding form) inside the shared fragment activity.
 */
public class BindBankAct extends BasicFragmentActivity<BindBankFrag> {
}
