/*
 * Connects the activity's view fields and click handler to the views under a root view, and undoes
 * this in unbind. The one-argument constructor uses the window's decor view as that root. The
 * two-argument constructor looks up each view by id, and Butter Knife's Utils throws if a required
 * view is missing or has another type. Seven views get a DebouncingOnClickListener that forwards
 * to target.onViewClicked, and each is kept in its own field so unbind can detach it. unbind
 * clears the target's fields and these listeners, and works only once: a second call throws
 * IllegalStateException.
 */
package com.jalnolio.app.view.activity.trainticket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnolio.app.R;

public class TrainTickersOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind. Its null state is what marks the bindings as
   * already cleared.
   */
  private TrainTickersOrderDetailActivity target;

  /**
   * These seven fields keep the clickable views found in the constructor, such as view2131297449
   * holding the ic_back view. unbind uses them to remove the listeners.
   */
  private View view2131296875;

  private View view2131296944;

  private View view2131297101;

  private View view2131297440;

  private View view2131297449;

  private View view2131297702;

  private View view2131298245;

  @UiThread
  public TrainTickersOrderDetailActivity_ViewBinding(TrainTickersOrderDetailActivity target) {
    // Every id is searched in the whole window content, because the decor view is the root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrainTickersOrderDetailActivity_ViewBinding(final TrainTickersOrderDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    // For a clickable view, the view is fetched, then cast to its field type, then stored, then
    // given a listener. The message names both the field and onViewClicked, so a lookup error says
    // which binding failed.
    view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
    target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", LinearLayout.class);
    view2131297449 = view;
    // Butter Knife's debouncing listener suppresses rapid repeat clicks and passes the clicked
    // view to the shared handler, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.finishBtn = Utils.findRequiredViewAsType(source, R.id.finish_btn, "field 'finishBtn'", TextView.class);
    target.titleRightBtn = Utils.findRequiredViewAsType(source, R.id.title_right_btn, "field 'titleRightBtn'", ImageView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", LinearLayout.class);
    target.orderState = Utils.findRequiredViewAsType(source, R.id.order_state, "field 'orderState'", TextView.class);
    // Same pattern as ic_back. The view is stored in view2131296944 so unbind can clear its
    // listener.
    view = Utils.findRequiredView(source, R.id.chupiao_baozhang_btn, "field 'chupiaoBaozhangBtn' and method 'onViewClicked'");
    target.chupiaoBaozhangBtn = Utils.castView(view, R.id.chupiao_baozhang_btn, "field 'chupiaoBaozhangBtn'", TextView.class);
    view2131296944 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    view = Utils.findRequiredView(source, R.id.detail_btn, "field 'detailBtn' and method 'onViewClicked'");
    target.detailBtn = Utils.castView(view, R.id.detail_btn, "field 'detailBtn'", TextView.class);
    view2131297101 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.trainOrderRemainT = Utils.findRequiredViewAsType(source, R.id.train_order_remain_t, "field 'trainOrderRemainT'", TextView.class);
    target.trainOrderRemainTime = Utils.findRequiredViewAsType(source, R.id.train_order_remain_time, "field 'trainOrderRemainTime'", TextView.class);
    // Cancel button: stored in view2131296875 and routed to the same handler, which opens the
    // cancel dialog.
    view = Utils.findRequiredView(source, R.id.cancel_order_btn, "field 'cancelOrderBtn' and method 'onViewClicked'");
    target.cancelOrderBtn = Utils.castView(view, R.id.cancel_order_btn, "field 'cancelOrderBtn'", TextView.class);
    view2131296875 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Pay button: stored in view2131298245. Its click leads to PayAct only when the activity has
    // order data.
    view = Utils.findRequiredView(source, R.id.pay_btn, "field 'payBtn' and method 'onViewClicked'");
    target.payBtn = Utils.castView(view, R.id.pay_btn, "field 'payBtn'", TextView.class);
    view2131298245 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.trainStartCity = Utils.findRequiredViewAsType(source, R.id.train_start_city, "field 'trainStartCity'", TextView.class);
    target.trainStartTime = Utils.findRequiredViewAsType(source, R.id.train_start_time, "field 'trainStartTime'", TextView.class);
    target.trainBanciTxt = Utils.findRequiredViewAsType(source, R.id.train_banci_txt, "field 'trainBanciTxt'", TextView.class);
    // The image view is clickable too. It is stored in view2131297440 and leads to the schedule
    // screen.
    view = Utils.findRequiredView(source, R.id.huochepiao_jiantou_hui, "field 'huochepiaoJiantouHui' and method 'onViewClicked'");
    target.huochepiaoJiantouHui = Utils.castView(view, R.id.huochepiao_jiantou_hui, "field 'huochepiaoJiantouHui'", ImageView.class);
    view2131297440 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.trainExperenceTime = Utils.findRequiredViewAsType(source, R.id.train_experence_time, "field 'trainExperenceTime'", TextView.class);
    target.trainEndCity = Utils.findRequiredViewAsType(source, R.id.train_end_city, "field 'trainEndCity'", TextView.class);
    target.trainEndTime = Utils.findRequiredViewAsType(source, R.id.train_end_time, "field 'trainEndTime'", TextView.class);
    target.trainOrderListview = Utils.findRequiredViewAsType(source, R.id.train_order_listview, "field 'trainOrderListview'", ListView.class);
    // Customer-service text, stored in view2131297702, which opens the phone-call dialog.
    view = Utils.findRequiredView(source, R.id.kefu, "field 'kefu' and method 'onViewClicked'");
    target.kefu = Utils.castView(view, R.id.kefu, "field 'kefu'", TextView.class);
    view2131297702 = view;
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
    TrainTickersOrderDetailActivity target = this.target;
    // Guards against a second unbind, since target is nulled on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each field on the activity so it no longer refers to the views after unbinding.
    target.titleName = null;
    target.icBack = null;
    target.finishBtn = null;
    target.titleRightBtn = null;
    target.titleView = null;
    target.orderState = null;
    target.chupiaoBaozhangBtn = null;
    target.price = null;
    target.detailBtn = null;
    target.trainOrderRemainT = null;
    target.trainOrderRemainTime = null;
    target.cancelOrderBtn = null;
    target.payBtn = null;
    target.trainStartCity = null;
    target.trainStartTime = null;
    target.trainBanciTxt = null;
    target.huochepiaoJiantouHui = null;
    target.trainExperenceTime = null;
    target.trainEndCity = null;
    target.trainEndTime = null;
    target.trainOrderListview = null;
    target.kefu = null;

    // Each listener is an anonymous class holding the final target, so removing it from the saved
    // view stops the view from keeping the activity reachable. Each saved reference is then
    // dropped.
    view2131297449.setOnClickListener(null);
    view2131297449 = null;
    view2131296944.setOnClickListener(null);
    view2131296944 = null;
    view2131297101.setOnClickListener(null);
    view2131297101 = null;
    view2131296875.setOnClickListener(null);
    view2131296875 = null;
    view2131298245.setOnClickListener(null);
    view2131298245 = null;
    view2131297440.setOnClickListener(null);
    view2131297440 = null;
    view2131297702.setOnClickListener(null);
    view2131297702 = null;
  }
}
