package com.jalnolio.app.view.activity;

import com.jalnolio.app.view.fragment.ProductFrag2;

/**
 * Hosts ProductFrag2 (服务介绍).
 */
public class ProdeuctListAct extends BasicFragmentActivity<ProductFrag2> {
}
