package com.jalnolio.app.view.activity;

import com.jalnolio.app.view.fragment.JinfenDetailFragment;

/**
 * 积分记录（积分明细）；积分余额由调用方以 "c_jifen" 传入
 */
public class IntegeralRecordAct extends BasicFragmentActivity<JinfenDetailFragment> {
}
