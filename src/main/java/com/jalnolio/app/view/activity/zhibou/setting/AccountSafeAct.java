/*
 * Shows AccountSafeFrag through the generic fragment-hosting base activity, with no behaviour of
 * its own.
 */
package com.jalnolio.app.view.activity.zhibou.setting;

import com.jalnolio.app.view.activity.BasicFragmentActivity;
import com.jalnolio.app.view.fragment.AccountSafeFrag;

public class AccountSafeAct extends BasicFragmentActivity<AccountSafeFrag> {
}
