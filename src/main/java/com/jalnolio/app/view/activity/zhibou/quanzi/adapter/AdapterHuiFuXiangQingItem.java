package com.jalnolio.app.view.activity.zhibou.quanzi.adapter;

/**
 * The adapter of a reply's own replies inside a reply row. AdapterHuiFuXiangQing and
 * AdapterHuiFuXiangQing1 only declare a field of this type and never create one; the replies of a
 * reply are listed by AdapterHuiFuXiangQing1 on the reply detail screen.
 */
public class AdapterHuiFuXiangQingItem {
}
