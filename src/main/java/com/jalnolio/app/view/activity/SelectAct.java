/*
 * Activity that hosts SelectFrag through BasicFragmentActivity and adds nothing of its own.
 */
package com.jalnolio.app.view.activity;

import com.jalnolio.app.view.fragment.SelectFrag;

public class SelectAct extends BasicFragmentActivity<SelectFrag> {
}
