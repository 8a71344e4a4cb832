package com.jalnolio.app.view.activity;

import com.jalnolio.app.view.fragment.ProductFrag;

/**
 * Hosts ProductFrag (更多: the sold-out and repaid projects).
 */
public class ProductMoreAct extends BasicFragmentActivity<ProductFrag> {
}
