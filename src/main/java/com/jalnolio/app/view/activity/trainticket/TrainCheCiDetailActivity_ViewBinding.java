/*
 * Attaches TrainCheCiDetailActivity's annotated view fields to the views in a root view, and
 * detaches them again. The one-argument constructor uses the window's decor view as that root. The
 * two-argument one looks up each id, checks its type and assigns the target field. For the five
 * clickable ids it also installs a DebouncingOnClickListener that forwards the clicked view to
 * target.onViewClicked. unbind may run only once: it nulls target's view fields, removes the five
 * listeners and drops its own references, and a second call throws IllegalStateException.
 */
package com.jalnolio.app.view.activity.trainticket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnolio.app.R;

public class TrainCheCiDetailActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind; becoming null is how a repeated unbind is detected.
   */
  private TrainCheCiDetailActivity target;

  /**
   * The clickable views are held here as well, so unbind can still reach them to remove listeners
   * after the target's fields are nulled.
   */
  private View icBackView;
  private View trainDayRiliView;
  private View trainDayNextView;
  private View buyTicketsIntroView;
  private View scheduleBtnView;

  @UiThread
  public TrainCheCiDetailActivity_ViewBinding(TrainCheCiDetailActivity target) {
    // Using the decor view as the root lets the lookups search the whole window content that
    // setContentView installed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrainCheCiDetailActivity_ViewBinding(final TrainCheCiDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has a different type; the
    // quoted text names the field in that error.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    // Clickable ids are looked up and cast in two steps, so the raw view can be kept in icBackView
    // for the listener and for unbind.
    view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
    target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", LinearLayout.class);
    icBackView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not, for example,
    // push two schedule screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so that the switch in onViewClicked can choose its branch
        // by getId.
        target.onViewClicked(p0);
      }
    });
    target.finishBtn = Utils.findRequiredViewAsType(source, R.id.finish_btn, "field 'finishBtn'", TextView.class);
    target.titleRightBtn = Utils.findRequiredViewAsType(source, R.id.title_right_btn, "field 'titleRightBtn'", ImageView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", LinearLayout.class);
    target.trainStartTime = Utils.findRequiredViewAsType(source, R.id.train_start_time, "field 'trainStartTime'", TextView.class);
    target.trainStartCity = Utils.findRequiredViewAsType(source, R.id.train_start_city, "field 'trainStartCity'", TextView.class);
    target.trainExperenceTime = Utils.findRequiredViewAsType(source, R.id.train_experence_time, "field 'trainExperenceTime'", TextView.class);
    target.huochepiaoJiantouHui = Utils.findRequiredViewAsType(source, R.id.huochepiao_jiantou_hui, "field 'huochepiaoJiantouHui'", ImageView.class);
    target.trainBanciTxt = Utils.findRequiredViewAsType(source, R.id.train_banci_txt, "field 'trainBanciTxt'", TextView.class);
    target.trainEndTime = Utils.findRequiredViewAsType(source, R.id.train_end_time, "field 'trainEndTime'", TextView.class);
    target.trainEndCity = Utils.findRequiredViewAsType(source, R.id.train_end_city, "field 'trainEndCity'", TextView.class);
    target.trainDayBefore = Utils.findRequiredViewAsType(source, R.id.train_day_before, "field 'trainDayBefore'", TextView.class);
    // train_day_rili and train_day_next are wired the same way and reach the same onViewClicked
    // switch.
    view = Utils.findRequiredView(source, R.id.train_day_rili, "field 'trainDayRili' and method 'onViewClicked'");
    target.trainDayRili = Utils.castView(view, R.id.train_day_rili, "field 'trainDayRili'", TextView.class);
    trainDayRiliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.train_day_next, "field 'trainDayNext' and method 'onViewClicked'");
    target.trainDayNext = Utils.castView(view, R.id.train_day_next, "field 'trainDayNext'", TextView.class);
    trainDayNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field name buy_tickets_intro is used as it stands in the activity, so the error text
    // quotes it unchanged.
    view = Utils.findRequiredView(source, R.id.buy_tickets_intro, "field 'buy_tickets_intro' and method 'onViewClicked'");
    target.buy_tickets_intro = Utils.castView(view, R.id.buy_tickets_intro, "field 'buy_tickets_intro'", TextView.class);
    buyTicketsIntroView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list view is bound without a listener; row handling belongs to its adapter.
    target.trainNumberListview = Utils.findRequiredViewAsType(source, R.id.train_number_listview, "field 'trainNumberListview'", ListView.class);
    // schedule_btn is a RelativeLayout, and castView checks that type before the assignment.
    view = Utils.findRequiredView(source, R.id.schedule_btn, "field 'schedule_btn' and method 'onViewClicked'");
    target.schedule_btn = Utils.castView(view, R.id.schedule_btn, "field 'schedule_btn'", RelativeLayout.class);
    scheduleBtnView = view;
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
    TrainCheCiDetailActivity target = this.target;
    // Only the first call gets past this check, because the next line clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views, so they are not reachable
    // through it after unbinding.
    target.titleName = null;
    target.icBack = null;
    target.finishBtn = null;
    target.titleRightBtn = null;
    target.titleView = null;
    target.trainStartTime = null;
    target.trainStartCity = null;
    target.trainExperenceTime = null;
    target.huochepiaoJiantouHui = null;
    target.trainBanciTxt = null;
    target.trainEndTime = null;
    target.trainEndCity = null;
    target.trainDayBefore = null;
    target.trainDayRili = null;
    target.trainDayNext = null;
    target.buy_tickets_intro = null;
    target.trainNumberListview = null;
    target.schedule_btn = null;

    // Each listener is removed before the view reference is dropped, so the views no longer call
    // into the activity.
    icBackView.setOnClickListener(null);
    icBackView = null;
    trainDayRiliView.setOnClickListener(null);
    trainDayRiliView = null;
    trainDayNextView.setOnClickListener(null);
    trainDayNextView = null;
    buyTicketsIntroView.setOnClickListener(null);
    buyTicketsIntroView = null;
    scheduleBtnView.setOnClickListener(null);
    scheduleBtnView = null;
  }
}
