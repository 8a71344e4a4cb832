/*
 * Wires AcitivtyBouFangLiShi's annotated fields and click handling to its layout. The constructor
 * looks up each required view under source, which defaults to the window's decor view, and assigns
 * the typed fields. It also registers DebouncingOnClickListener on finish_btn, tv_clearing,
 * ic_back and select_all_view, and each listener forwards to onViewClicked. The clickable views
 * are kept in fields so that unbind can detach their listeners. unbind nulls the target's fields
 * and works only once.
 */
package com.jalnolio.app.view.activity.zhibou.model;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.jalnolio.app.R;

public class AcitivtyBouFangLiShi_ViewBinding implements Unbinder {

	/**
	 * Set to null by unbind, and a null value marks the bindings as already cleared.
	 */
	private AcitivtyBouFangLiShi target;

	/**
	 * These four views are held only so that unbind can remove their click listeners.
	 */
	private View view2131297252;
	private View view2131299281;
	private View view2131297449;
	private View view2131298760;

	@UiThread
	public AcitivtyBouFangLiShi_ViewBinding(AcitivtyBouFangLiShi target) {
		// Uses the decor view as the search root, so it needs the content view to be set already;
		// the activity binds right after setContentView.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public AcitivtyBouFangLiShi_ViewBinding(AcitivtyBouFangLiShi target, View source) {
		this.target = target;

		View view;
		// findRequiredViewAsType fails at bind time if the id is absent or the view is not of the
		// requested type.
		target.rcyview = Utils.findRequiredViewAsType(source, R.id.rcyview, "field 'rcyview'", SuperRecyclerView.class);
		target.nodataTxt = Utils.findRequiredViewAsType(source, R.id.nodata_txt, "field 'nodataTxt'", TextView.class);
		target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
		target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", TextView.class);
		// finish_btn is both a field and a click target, so the view is looked up once, cast for
		// the field, and kept for unbinding.
		view = Utils.findRequiredView(source, R.id.finish_btn, "field 'finish_btn' and method 'onViewClicked'");
		target.finish_btn = Utils.castView(view, R.id.finish_btn, "field 'finish_btn'", TextView.class);
		view2131297252 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.checkAll = Utils.findRequiredViewAsType(source, R.id.check_all, "field 'checkAll'", CheckBox.class);
		view = Utils.findRequiredView(source, R.id.tv_clearing, "field 'tv_clearing' and method 'onViewClicked'");
		target.tv_clearing = Utils.castView(view, R.id.tv_clearing, "field 'tv_clearing'", TextView.class);
		view2131299281 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.shop_cart_bottom_view = Utils.findRequiredViewAsType(source, R.id.shop_cart_bottom_view, "field 'shop_cart_bottom_view'", RelativeLayout.class);
		// ic_back and select_all_view are click targets only and get no field on the activity.
		view = Utils.findRequiredView(source, R.id.ic_back, "method 'onViewClicked'");
		view2131297449 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.select_all_view, "method 'onViewClicked'");
		view2131298760 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		AcitivtyBouFangLiShi target = this.target;
		// A second unbind call throws because target is already null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.rcyview = null;
		target.nodataTxt = null;
		target.llNoData = null;
		target.title_name = null;
		target.finish_btn = null;
		target.checkAll = null;
		target.tv_clearing = null;
		target.shop_cart_bottom_view = null;

		// Clearing the listeners stops these views from keeping references back to the activity.
		view2131297252.setOnClickListener(null);
		view2131297252 = null;
		view2131299281.setOnClickListener(null);
		view2131299281 = null;
		view2131297449.setOnClickListener(null);
		view2131297449 = null;
		view2131298760.setOnClickListener(null);
		view2131298760 = null;
	}
}
