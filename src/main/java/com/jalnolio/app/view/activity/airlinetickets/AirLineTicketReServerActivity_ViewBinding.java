/*
 * Connects AirLineTicketReServerActivity to its layout. The constructor finds each required view
 * under a root view, casts it to the field's type and stores it on the activity. For seven
 * clickable views it also installs a debouncing click listener that forwards the clicked view to
 * the activity's onViewClicked. Those seven views are kept in private fields so that unbind can
 * later detach their listeners. unbind nulls every view field the constructor assigned, removes
 * the listeners and clears the target, after which the binding cannot be used again.
 */
package com.jalnolio.app.view.activity.airlinetickets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnolio.app.R;
import com.jalnolio.app.utils.MyListView;

public class AirLineTicketReServerActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value marks the binding as already
     * released, which unbind checks before doing anything else.
     */
    private AirLineTicketReServerActivity target;

    /**
     * Each of these fields holds one clickable view found in the constructor. It is kept only so
     * unbind can remove the click listener set on that view, and it is nulled there.
     */
    private View view2131297449;
    private View view2131296842;
    private View view2131296713;
    private View view2131298539;
    private View view2131299193;
    private View view2131296876;
    private View view2131298343;

    @UiThread
    public AirLineTicketReServerActivity_ViewBinding(AirLineTicketReServerActivity target) {
        // Uses the window's decor view as the lookup root, so the activity must already have its
        // content view set; otherwise the required-view lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AirLineTicketReServerActivity_ViewBinding(final AirLineTicketReServerActivity target, View source) {
        // Each lookup passes a description string that Butter Knife's Utils puts into the
        // exception it throws when the id is absent from source or the view has the wrong class. A
        // layout missing any of these ids therefore fails here, rather than later with a null
        // field.
        this.target = target;

        target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
        // For clickable views the lookup and the cast are split, so the raw View can be both
        // stored for unbind and given a listener.
        View view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
        target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", LinearLayout.class);
        view2131297449 = view;
        // DebouncingOnClickListener ignores a second click that arrives before the first has been
        // handled, then calls doClick. Every clickable view in this class forwards to the same
        // onViewClicked, which receives the clicked view p0 to tell them apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.finishBtn = Utils.findRequiredViewAsType(source, R.id.finish_btn, "field 'finishBtn'", TextView.class);
        target.titleRightBtn = Utils.findRequiredViewAsType(source, R.id.title_right_btn, "field 'titleRightBtn'", ImageView.class);
        target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", LinearLayout.class);
        target.trainStartTime = Utils.findRequiredViewAsType(source, R.id.train_start_time, "field 'trainStartTime'", TextView.class);
        target.trainStartCity = Utils.findRequiredViewAsType(source, R.id.train_start_city, "field 'trainStartCity'", TextView.class);
        target.huochepiaoJiantouHui = Utils.findRequiredViewAsType(source, R.id.huochepiao_jiantou_hui, "field 'huochepiaoJiantouHui'", ImageView.class);
        target.trainExperenceTime = Utils.findRequiredViewAsType(source, R.id.train_experence_time, "field 'trainExperenceTime'", TextView.class);
        target.trainEndTime = Utils.findRequiredViewAsType(source, R.id.train_end_time, "field 'trainEndTime'", TextView.class);
        target.trainEndCity = Utils.findRequiredViewAsType(source, R.id.train_end_city, "field 'trainEndCity'", TextView.class);
        target.trainBanciTxt = Utils.findRequiredViewAsType(source, R.id.train_banci_txt, "field 'trainBanciTxt'", TextView.class);
        target.trainReserveType = Utils.findRequiredViewAsType(source, R.id.train_reserve_type, "field 'trainReserveType'", TextView.class);
        target.trainReservePrice = Utils.findRequiredViewAsType(source, R.id.train_reserve_price, "field 'trainReservePrice'", TextView.class);
        // The local view variable is reused for each clickable view; the anonymous listeners
        // capture only the final target, so reassigning view does not change what they call.
        view = Utils.findRequiredView(source, R.id.buy_intro_txt, "field 'buyIntroTxt' and method 'onViewClicked'");
        target.buyIntroTxt = Utils.castView(view, R.id.buy_intro_txt, "field 'buyIntroTxt'", TextView.class);
        view2131296842 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.trainTicketIntro3 = Utils.findRequiredViewAsType(source, R.id.train_ticket_intro3, "field 'trainTicketIntro3'", RelativeLayout.class);
        target.trainNumberYingzuoPrice = Utils.findRequiredViewAsType(source, R.id.train_number_yingzuo_price, "field 'trainNumberYingzuoPrice'", TextView.class);
        target.ticketType = Utils.findRequiredViewAsType(source, R.id.ticket_type, "field 'ticketType'", TextView.class);
        target.oilPrice = Utils.findRequiredViewAsType(source, R.id.oil_price, "field 'oilPrice'", TextView.class);
        target.llview1 = Utils.findRequiredViewAsType(source, R.id.llview1, "field 'llview1'", LinearLayout.class);
        target.txt1 = Utils.findRequiredViewAsType(source, R.id.txt1, "field 'txt1'", TextView.class);
        view = Utils.findRequiredView(source, R.id.train_reserve_add_user, "field 'trainReserveAddUser' and method 'onViewClicked'");
        target.trainReserveAddUser = Utils.castView(view, R.id.train_reserve_add_user, "field 'trainReserveAddUser'", LinearLayout.class);
        view2131299193 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The cast requires the app's MyListView class for this id; a plain list in the layout
        // would fail here.
        target.trainReserveListview = Utils.findRequiredViewAsType(source, R.id.train_reserve_listview, "field 'trainReserveListview'", MyListView.class);
        target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
        target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
        view = Utils.findRequiredView(source, R.id.book_agreement_btn, "field 'bookAgreementBtn' and method 'onViewClicked'");
        target.bookAgreementBtn = Utils.castView(view, R.id.book_agreement_btn, "field 'bookAgreementBtn'", LinearLayout.class);
        view2131296713 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.moneyAll = Utils.findRequiredViewAsType(source, R.id.money_all, "field 'moneyAll'", TextView.class);
        target.totalPeopleCount = Utils.findRequiredViewAsType(source, R.id.total_people_count, "field 'totalPeopleCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.recharge, "field 'recharge' and method 'onViewClicked'");
        target.recharge = Utils.castView(view, R.id.recharge, "field 'recharge'", TextView.class);
        view2131298539 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cangwei_view, "field 'cangwei_view' and method 'onViewClicked'");
        target.cangwei_view = Utils.castView(view, R.id.cangwei_view, "field 'cangwei_view'", RelativeLayout.class);
        view2131296876 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.price_detail, "field 'price_detail' and method 'onViewClicked'");
        target.price_detail = Utils.castView(view, R.id.price_detail, "field 'price_detail'", TextView.class);
        view2131298343 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.trainTickersReserveView = Utils.findRequiredViewAsType(source, R.id.train_tickers_reserve_view, "field 'trainTickersReserveView'", LinearLayout.class);
        target.bottom_view = Utils.findRequiredViewAsType(source, R.id.bottom_view, "field 'bottom_view'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying target to a local before nulling the field lets the method still clear the
        // activity's fields after the binding itself is marked released.
        AirLineTicketReServerActivity target = this.target;
        // A second call to unbind throws, because the first call left target null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the activity's view fields drops its references to the layout's views; any later
        // use of these fields in the activity meets null.
        target.titleName = null;
        target.icBack = null;
        target.finishBtn = null;
        target.titleRightBtn = null;
        target.titleView = null;
        target.trainStartTime = null;
        target.trainStartCity = null;
        target.huochepiaoJiantouHui = null;
        target.trainExperenceTime = null;
        target.trainEndTime = null;
        target.trainEndCity = null;
        target.trainBanciTxt = null;
        target.trainReserveType = null;
        target.trainReservePrice = null;
        target.buyIntroTxt = null;
        target.trainTicketIntro3 = null;
        target.trainNumberYingzuoPrice = null;
        target.ticketType = null;
        target.oilPrice = null;
        target.llview1 = null;
        target.txt1 = null;
        target.trainReserveAddUser = null;
        target.trainReserveListview = null;
        target.editName = null;
        target.editPhone = null;
        target.bookAgreementBtn = null;
        target.moneyAll = null;
        target.totalPeopleCount = null;
        target.recharge = null;
        target.cangwei_view = null;
        target.price_detail = null;
        target.trainTickersReserveView = null;
        target.bottom_view = null;

        // Listeners are removed through the stored views, since the activity's fields are already
        // null. Each removed listener held a reference to the activity through target.
        view2131297449.setOnClickListener(null);
        view2131297449 = null;
        view2131296842.setOnClickListener(null);
        view2131296842 = null;
        view2131299193.setOnClickListener(null);
        view2131299193 = null;
        view2131296713.setOnClickListener(null);
        view2131296713 = null;
        view2131298539.setOnClickListener(null);
        view2131298539 = null;
        view2131296876.setOnClickListener(null);
        view2131296876 = null;
        view2131298343.setOnClickListener(null);
        view2131298343 = null;
    }
}
