package com.jalnolio.app.view.activity;

import com.jalnolio.app.view.fragment.PurchaseFrag;

/**
 * Hosts PurchaseFrag (出借): opened from the project detail with name, assetDetailsBean, time and id.
 */
public class PurchaseAct extends BasicFragmentActivity<PurchaseFrag> {
}
