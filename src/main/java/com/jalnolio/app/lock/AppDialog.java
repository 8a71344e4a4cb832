/*
 * Builds a hint dialog from the dia_hint layout. Each constructor inflates that layout and binds
 * its views into a ViewHolder with xUtils ViewUtils.inject, and onCreate later installs the same
 * layout as content. Because the views exist from construction, the text, listener and visibility
 * setters can all be called before show(). setDialogTitle and setDialogHint also make their text
 * visible, while deleteDialogTitle and setImageVisible hide the title.
 */
package com.jalnolio.app.lock;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.jalnolio.app.R;

public class AppDialog extends Dialog {
	Context context;
	ViewHolder holder;
	LinearLayout layout;

	public AppDialog(Context context) {
		super(context);
		this.context = context;
		initLayout();
	}

	/**
	 * Inflates the layout and creates the holder, as the other two constructors do, so every setter
	 * and onCreate find them ready.
	 */
	public AppDialog(Context context, int theme) {
		super(context, theme);
		this.context = context;
		initLayout();
	}

	public AppDialog(Context context, boolean cancelable,
			DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
		this.context = context;
		initLayout();
	}

	/**
	 * Inflates with a null parent, so the layout stays detached until onCreate passes it to
	 * setContentView; the cast requires the root of dia_hint to be a LinearLayout.
	 */
	private void initLayout() {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// 获取自定义布局
		layout = (LinearLayout) inflater.inflate(R.layout.dia_hint,
				null);
		holder = new ViewHolder();
		ViewUtils.inject(holder, layout);

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(layout);
	}

	public void setDialogEnsuereListener(View.OnClickListener listener) {
		holder.tv_ensuere.setOnClickListener(listener);
	}

	public void setEnsuere(CharSequence ensuere) {
		holder.tv_ensuere.setText(ensuere);
	}

	/**
	 * Sets the confirm button's listener and label in one call, which is how both lock screens in
	 * this package configure it.
	 */
	public void setDialogEnsuereListener(View.OnClickListener listener,
			CharSequence ensuere) {
		holder.tv_ensuere.setOnClickListener(listener);
		holder.tv_ensuere.setText(ensuere);
	}

	/**
	 * Sets the cancel button's click listener and takes its label from the second argument.
	 */
	public void setDialogCanceListener(View.OnClickListener listener,
			CharSequence ensuere) {
		holder.tv_cancel.setOnClickListener(listener);
		holder.tv_cancel.setText(ensuere);
	}
	
	public void setCancel( CharSequence text) {
		holder.tv_cancel.setText(text);
	}

	public void setDialogTitle(CharSequence title) {
		holder.tv_title.setText(title);
		holder.tv_title.setVisibility(View.VISIBLE);
	}

	public void deleteDialogTitle() {
		holder.tv_title.setVisibility(View.GONE);
	}

	public void setDialogHint(CharSequence hint) {
		holder.tv_hint.setText(hint);
		holder.tv_hint.setVisibility(View.VISIBLE);
	}

	/**
	 * Shows or hides tv_cancel and the dv view together, so the two never get out of step.
	 */
	public void setDialogCancelShow(boolean isShow) {
		if (isShow) {
			holder.tv_cancel.setVisibility(View.VISIBLE);
			holder.dv.setVisibility(View.VISIBLE);
		} else {
			holder.tv_cancel.setVisibility(View.GONE);
			holder.dv.setVisibility(View.GONE);

		}
	}

	public void setImageVisible() {
		holder.iv_logo.setVisibility(View.VISIBLE);
		holder.tv_title.setVisibility(View.GONE);
	}

	class ViewHolder {
		@ViewInject(R.id.dia_tv_title)
		TextView tv_title;
		@ViewInject(R.id.dia_dv)
		View dv;
		@ViewInject(R.id.dia_tv_hint)
		TextView tv_hint;
		@ViewInject(R.id.dia_tv_ensuere)
		TextView tv_ensuere;
		@ViewInject(R.id.dia_tv_cancel)
		TextView tv_cancel;
		@ViewInject(R.id.iv_logo)
		ImageView iv_logo;
	}

}
