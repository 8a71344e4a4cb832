package com.jalnolio.app.view.activity;

import com.jalnolio.app.view.fragment.MyRewardFrag;

/**
 * 我的-悬赏认证
 */

public class MyRewardAct extends BasicFragmentActivity<MyRewardFrag> {
}
