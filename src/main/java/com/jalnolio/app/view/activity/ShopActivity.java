package com.jalnolio.app.view.activity;

import com.jalnolio.app.view.activity.zhibou.home.ShopFrag;

/**
 * Hosts the charts page ("大啪", ShopFrag), opened from the find page.
 */
public class ShopActivity extends BasicFragmentActivity<ShopFrag> {
}
