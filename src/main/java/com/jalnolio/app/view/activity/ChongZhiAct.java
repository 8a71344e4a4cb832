/*
 * Binds BasicFragmentActivity to ChongZhiFrag and adds no members of its own.
 */
package com.jalnolio.app.view.activity;

import com.jalnolio.app.view.fragment.ChongZhiFrag;

public class ChongZhiAct extends BasicFragmentActivity<ChongZhiFrag> {
}
