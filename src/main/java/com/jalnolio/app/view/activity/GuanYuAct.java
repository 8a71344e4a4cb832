/*
 * Hosts GuanYuFrag through BasicFragmentActivity and adds no members of its own.
 */
package com.jalnolio.app.view.activity;

import com.jalnolio.app.view.fragment.GuanYuFrag;

public class GuanYuAct extends BasicFragmentActivity<GuanYuFrag> {
}
