/*
 * Activity with no members of its own, so all its behaviour comes from BasicFragmentActivity typed
 * with TiXianFrag.
 */
package com.jalnolio.app.view.activity;

import com.jalnolio.app.view.fragment.TiXianFrag;

public class TiXianAct extends BasicFragmentActivity<TiXianFrag> {
}
