package com.jalnolio.app.view.activity;

import com.jalnolio.app.view.fragment.YiJianFrag;

/**
 * 意见反馈: shell activity that hosts YiJianFrag through BasicFragmentActivity.
 */
public class YiJianAct extends BasicFragmentActivity<YiJianFrag> {

}
