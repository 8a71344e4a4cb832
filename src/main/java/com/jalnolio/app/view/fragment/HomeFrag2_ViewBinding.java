/*
 * Binds a HomeFrag2 to the views of an inflated layout and routes clicks on three of them to the
 * fragment's onViewClicked(View). The constructor looks up each required view by id, casts it into
 * the matching fragment field, and keeps the three clickable views in its own fields. unbind()
 * later uses those fields to clear the listeners and nulls every fragment field it set. The
 * binding serves one bind/unbind cycle, and a second unbind() throws.
 */
package com.jalnolio.app.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.jalnolio.app.R;

public class HomeFrag2_ViewBinding implements Unbinder {
  private HomeFrag2 target;

  /**
   * These three fields hold the clickable views only so that unbind() can reach them again to
   * remove their listeners.
   */
  private View view2131297905;

  private View view2131298740;

  private View view2131297982;

  @UiThread
  public HomeFrag2_ViewBinding(final HomeFrag2 target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception that names the quoted field when the id is
    // absent or the view has another type.
    target.rcyview = Utils.findRequiredViewAsType(source, R.id.rcyview, "field 'rcyview'", SuperRecyclerView.class);
    target.kongbaiyeImg = Utils.findRequiredViewAsType(source, R.id.kongbaiye_img, "field 'kongbaiyeImg'", ImageView.class);
    target.nodataTxt = Utils.findRequiredViewAsType(source, R.id.nodata_txt, "field 'nodataTxt'", TextView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    // The raw View is fetched first because it is needed twice: cast into the typed field, and
    // given the click listener.
    view = Utils.findRequiredView(source, R.id.location_txt, "field 'locationTxt' and method 'onViewClicked'");
    target.locationTxt = Utils.castView(view, R.id.location_txt, "field 'locationTxt'", TextView.class);
    view2131297905 = view;
    // The debouncing listener drops repeated clicks that come in quick succession, so one tap does
    // not start the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners pass the clicked view, so one handler on the fragment can branch on
        // its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_edit, "field 'searchEdit' and method 'onViewClicked'");
    target.searchEdit = Utils.castView(view, R.id.search_edit, "field 'searchEdit'", TextView.class);
    view2131298740 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.message_btn, "field 'messageBtn' and method 'onViewClicked'");
    target.messageBtn = Utils.castView(view, R.id.message_btn, "field 'messageBtn'", ImageView.class);
    view2131297982 = view;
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
    // Copying the target to a local lets this.target be cleared at once, so a second unbind() hits
    // the null check and throws.
    HomeFrag2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcyview = null;
    target.kongbaiyeImg = null;
    target.nodataTxt = null;
    target.llNoData = null;
    target.swipeLayout = null;
    target.locationTxt = null;
    target.searchEdit = null;
    target.messageBtn = null;

    // The anonymous listeners capture the fragment, so detaching them keeps the views from holding
    // on to it after unbind.
    view2131297905.setOnClickListener(null);
    view2131297905 = null;
    view2131298740.setOnClickListener(null);
    view2131298740 = null;
    view2131297982.setOnClickListener(null);
    view2131297982 = null;
  }
}
