/*
 * Holds a back container, a WebView and a title text for a page that only shows web content. Its
 * layout is fixed to frag_webview.
 */
package com.jalnolio.app.view.viewholder;

import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalnolio.app.R;
import com.jalnolio.app.framework.annotation.ViewInject;
import com.jalnolio.app.framework.viewholder.AbstractViewHolder;

/**
 * 仅仅单独显示网页的。
 */

public class Frag_webview extends AbstractViewHolder {

	@ViewInject(rid = R.id.ic_back)
	public LinearLayout ic_back;

	/**
	 * A platform WebView; whatever it displays has to be loaded by the code using this holder.
	 */
	@ViewInject(rid = R.id.web_view)
	public WebView web_view;
	@ViewInject(rid = R.id.title_name)
	public TextView title_name;

	/**
	 * 根据资源rid得到布局
	 */
	@Override
	public final int getRId() {
		// Because the method is final, no subclass can switch to another layout.
		return R.layout.frag_webview;
	}

}
