package com.jalnolio.app.view.activity;

import com.jalnolio.app.view.fragment.MyGoldFrag;

/**
 * 我的金币：金币兑换加息券
 */
public class JiFenExchangeActivity extends BasicFragmentActivity<MyGoldFrag> {
}
