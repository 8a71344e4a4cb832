package com.jalnolio.app.view.activity;

import com.jalnolio.app.view.fragment.MyPointsFrag;

/**
 * 我的-积分
 */
public class MyPointsAct extends BasicFragmentActivity<MyPointsFrag> {
}
