package com.jalnolio.app.view.adapter;

/**
 * Named only as the type of AssetDetailsFrag's field "adapter", which the fragment never sets or
 * reads: no member of it is called anywhere.
 */
public class AssetDetailsListAdapter {
}
