/*
 * Activity with no members of its own, so all its behaviour comes from BasicFragmentActivity typed
 * with ShouShiFrag.
 */
package com.jalnolio.app.view.activity;

import com.jalnolio.app.view.fragment.ShouShiFrag;

public class ShouShiAct extends BasicFragmentActivity<ShouShiFrag> {
}
