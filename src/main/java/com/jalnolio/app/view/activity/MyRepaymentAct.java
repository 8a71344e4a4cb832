package com.jalnolio.app.view.activity;

import com.jalnolio.app.view.fragment.MyRepaymentFrg;

/**
 * 我的-成功预约
 */

public class MyRepaymentAct extends BasicFragmentActivity<MyRepaymentFrg> {
}
