package com.jalnolio.app.view.activity;

import com.jalnolio.app.view.fragment.LotteryFrag;

/**
 * 抽奖
 */
public class LotteryAct extends BasicFragmentActivity<LotteryFrag> {
}
