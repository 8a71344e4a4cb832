/*
 * Holds a single NoScrollWebView, a custom view class, for the frag_webview_pdetail layout.
 */
package com.jalnolio.app.view.viewholder;

import com.jalnolio.app.R;
import com.jalnolio.app.framework.annotation.ViewInject;
import com.jalnolio.app.framework.viewholder.AbstractViewHolder;
import com.jalnolio.app.view.customview.NoScrollWebView;

/**
 * 仅仅单独显示网页的。其中不可以滑动。
 */

public class Frag_webview2 extends AbstractViewHolder {

	/**
	 * Must be declared as NoScrollWebView in the layout under this id.
	 */
	@ViewInject(rid = R.id.web_view)
	public NoScrollWebView web_view;

	/**
	 * 根据资源rid得到布局
	 */
	@Override
	public final int getRId() {
		return R.layout.frag_webview_pdetail;
	}

}
