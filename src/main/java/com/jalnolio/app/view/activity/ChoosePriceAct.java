package com.jalnolio.app.view.activity;

import com.jalnolio.app.view.fragment.ChoosePriceFrag;

/**
 * 选择价格
 */

public class ChoosePriceAct extends BasicFragmentActivity<ChoosePriceFrag> {
}
