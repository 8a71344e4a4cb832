package com.jalnolio.app.view.activity;

import com.jalnolio.app.view.fragment.SignFrag;

/**
 * 功能：签到
 */

public class SignAct extends BasicFragmentActivity<SignFrag> {
}
