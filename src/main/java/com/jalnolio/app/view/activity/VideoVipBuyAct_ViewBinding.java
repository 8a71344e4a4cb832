/*
 * Connects VideoVipBuyAct's annotated fields to the views with matching ids in a source view and
 * wires the back button to onViewClicked. unbind later reverses both steps, nulling every field
 * and removing the click listener. The binding holds its target only until unbind, and a second
 * unbind throws.
 */
package com.jalnolio.app.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.jalnolio.app.R;

public class VideoVipBuyAct_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value here marks the binding as already cleared.
   */
  private VideoVipBuyAct target;

  /**
   * Holds the ic_back view so unbind can remove the click listener it was given.
   */
  private View view2131297449;

  @UiThread
  public VideoVipBuyAct_ViewBinding(VideoVipBuyAct target) {
    // Looks views up in the window's decor view, so it only finds them after the activity's
    // setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoVipBuyAct_ViewBinding(final VideoVipBuyAct target, View source) {
    this.target = target;

    View view;
    // Each lookup fails immediately when the id is missing from the layout or the view has the
    // wrong type, rather than leaving the field null.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
    target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", LinearLayout.class);
    view2131297449 = view;
    // ButterKnife's debouncing listener ignores a second click arriving in the same frame, so a
    // double tap calls finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.finishBtn = Utils.findRequiredViewAsType(source, R.id.finish_btn, "field 'finishBtn'", TextView.class);
    target.titleRightBtn = Utils.findRequiredViewAsType(source, R.id.title_right_btn, "field 'titleRightBtn'", ImageView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", LinearLayout.class);
    target.videoLogo = Utils.findRequiredViewAsType(source, R.id.video_logo, "field 'videoLogo'", ImageView.class);
    target.videoName = Utils.findRequiredViewAsType(source, R.id.video_name, "field 'videoName'", TextView.class);
    target.videoContent = Utils.findRequiredViewAsType(source, R.id.video_content, "field 'videoContent'", TextView.class);
    target.videoName2 = Utils.findRequiredViewAsType(source, R.id.video_name2, "field 'videoName2'", TextView.class);
    target.video_bg = Utils.findRequiredViewAsType(source, R.id.video_bg, "field 'video_bg'", LinearLayout.class);
    target.parent_view = Utils.findRequiredViewAsType(source, R.id.parent_view, "field 'parent_view'", LinearLayout.class);
    target.videoIntroRecycler = Utils.findRequiredViewAsType(source, R.id.video_intro_recycler, "field 'videoIntroRecycler'", SuperRecyclerView.class);
    target.rechargePrice = Utils.findRequiredViewAsType(source, R.id.recharge_price, "field 'rechargePrice'", TextView.class);
    target.rcyview = Utils.findRequiredViewAsType(source, R.id.video_recycler, "field 'rcyview'", SuperRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoVipBuyAct target = this.target;
    // A second unbind throws because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field stops the activity from keeping views alive after unbind.
    target.titleName = null;
    target.icBack = null;
    target.finishBtn = null;
    target.titleRightBtn = null;
    target.titleView = null;
    target.videoLogo = null;
    target.videoName = null;
    target.videoContent = null;
    target.videoName2 = null;
    target.video_bg = null;
    target.parent_view = null;
    target.videoIntroRecycler = null;
    target.rechargePrice = null;
    target.rcyview = null;

    // Removing the listener drops the anonymous class's reference back to the target.
    view2131297449.setOnClickListener(null);
    view2131297449 = null;
  }
}
