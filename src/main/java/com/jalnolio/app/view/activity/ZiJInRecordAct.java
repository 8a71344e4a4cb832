package com.jalnolio.app.view.activity;

import com.jalnolio.app.view.fragment.ZiJinHistoryFrag;

/**
 * Hosts ZiJinHistoryFrag (资金记录).
 */
public class ZiJInRecordAct extends BasicFragmentActivity<ZiJinHistoryFrag> {
}
