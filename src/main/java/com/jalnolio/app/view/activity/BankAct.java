package com.jalnolio.app.view.activity;

import com.jalnolio.app.view.fragment.BankFrag;

/**
 * Hosts a BankFrag (the bound bank card) inside the shared fragment activity.
 */
public class BankAct extends BasicFragmentActivity<BankFrag> {
}
