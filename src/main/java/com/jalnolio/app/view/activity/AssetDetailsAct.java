package com.jalnolio.app.view.activity;

import com.jalnolio.app.view.fragment.AssetDetailsFrag;

/**
 * Hosts AssetDetailsFrag (标的详情): the project is named by the "id" extra.
 */
public class AssetDetailsAct extends BasicFragmentActivity<AssetDetailsFrag> {
}
