/*
 * Shows the signed-in user's shopping cart as groups of goods. Each request carries a code (0
 * list, 2 delete, 3 quantity edit) and is answered by one shared listener, which reloads the list
 * after any successful change. The list mList is handed to the adapter and refilled in place, so
 * the adapter sees every reload. Selection, item counts and price totals are then kept on the
 * device: checkbox clicks and EventBus messages from the adapter update them. The isClearing flag
 * decides whether the bottom button checks out or deletes the selected goods.
 */
package com.jalnolio.app.shopcart;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.ShopCartCartIdBean;
import com.jalnolio.app.bean.ShoppingCartBean2;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.shoppingmall.activity.ConfirmOrderAct;
import com.jalnolio.app.utils.AppTools;
import com.jalnolio.app.utils.MathUtils;
import com.jalnolio.app.utils.MessageEvent;
import com.jalnolio.app.utils.StringUtil;
import com.jalnolio.app.view.adapter.ShopingCart2Adapter;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

/**
 * Views are bound in onCreateView and released in onDestroyView, so view fields are only valid
 * between those two calls.
 */
public class ShopCartFragment extends Fragment {

    @BindView(R.id.super_recyclerview)
    SuperRecyclerView rcyview;

    @BindView(R.id.select_num)
    TextView select_num;

    @BindView(R.id.select_all_view)
    LinearLayout select_all_view;

    @BindView(R.id.shop_cart_bottom_view)
    RelativeLayout shop_cart_bottom_view;
    @BindView(R.id.shop_cart_null_icon)
    ImageView shopCartNullIcon;
    @BindView(R.id.nodata_view)
    RelativeLayout nodataView;
    @BindView(R.id.tv_clearing)
    TextView tvClearing;
    @BindView(R.id.check_all)
    CheckBox checkAll;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    Unbinder unbinder;
    @BindView(R.id.spare)
    TextView spare_money;

    /**
     * Built again on every onResume around the same mList, so adapter and fragment always share
     * one list.
     */
    private ShopingCart2Adapter adapter;

    boolean isLoading = true;
    @BindView(R.id.count)
    TextView count;
    @BindView(R.id.tv_setting)
    TextView tvSetting;

    /**
     * One entry per group, each holding its goods; the adapter reads this exact instance, so it is
     * cleared and refilled rather than replaced.
     */
    List<ShoppingCartBean2.ResultBean.CartValBean> mList = new ArrayList<>();

    /**
     * One listener for all requests; the what code given to CallServer picks the branch below.
     */
    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            // Every branch reads the numeric code field; only 10000 counts as success, and any
            // other value shows the server's message as a toast.
            JSONObject json = response.get();
            Log.e("购物车：", json.toString());
            Gson gson = new Gson();
            switch (what) {
                case 0:
                    if (json.optInt("code") == 10000) {
                        ShoppingCartBean2 bean = null;
                        try {
                            bean = gson.fromJson(json.toString(), ShoppingCartBean2.class);
                            // Server totals are shown only when sum is present; otherwise the
                            // labels keep their last values until calculateCountAndPrice runs.
                            if (bean.getResult().getSum() != null) {
                                tvTotalPrice.setText("￥" + bean.getResult().getSum());
                                count.setText("" + bean.getResult().getCart_count());
                                select_num.setText("已选(" + bean.getResult().getCart_count() + ")");
                            }
                            // Clearing and refilling in place keeps the adapter's reference valid;
                            // replacing mList would leave the adapter showing a stale list.
                            mList.clear();
                            mList.addAll(bean.getResult().getCart_val());
                            // A fresh load marks every group and every item as selected, so the
                            // server-side count and sum above match the checkbox state.
                            for (ShoppingCartBean2.ResultBean.CartValBean parentBean : mList) {
                                parentBean.setSelect(true);
                                for (ShoppingCartBean2.ResultBean.CartValBean.GoodsBeanX x : parentBean.getGoods()
                                        ) {
                                    x.setSelect(true);

                                }

                            }
                            // 是否显示购物车为空图片
                            if (mList.size() > 0) {
                                rcyview.setVisibility(View.VISIBLE);
                                shop_cart_bottom_view.setVisibility(View.VISIBLE);
                                nodataView.setVisibility(View.GONE);
                            } else {
                                rcyview.setVisibility(View.GONE);
                                shop_cart_bottom_view.setVisibility(View.GONE);
                                nodataView.setVisibility(View.VISIBLE);
                            }

                            // completeRefresh() is called here and in onFailed. A non-10000
                            // response leaves the pull-to-refresh indicator as it was.
                            adapter.notifyDataSetChanged();
                            rcyview.completeRefresh();

                        } catch (Exception e) {

                        }


                    } else {
                        AppTools.toast(json.optString("message"));
                    }
                    break;
                // Cases 1, 2 and 3 share one pattern: on success, reload the whole cart with
                // callHttp so mList and the totals reflect the server.
                case 1:

                    if (json.optInt("code") == 10000) {
                        callHttp();// 请求购物车接口
                    } else {
                        AppTools.toast(json.optString("message"));
                    }
                    break;
                case 2:
                    // Delete success also shows a confirmation toast before reloading.
                    if (json.optInt("code") == 10000) {
                        AppTools.toast("删除成功");
                        callHttp();// 请求购物车接口
                    } else {
                        AppTools.toast(json.optString("message"));
                    }
                    break;
                case 3:
                    if (json.optInt("code") == 10000) {
                        callHttp();
                    } else {
                        AppTools.toast(json.optString("message"));
                    }
                    break;


            }

        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // Only list requests stop the refresh spinner; the null check covers a failure that
            // arrives after the views have been unbound.
            if (what == 0 && rcyview != null) {
                rcyview.completeRefresh();
            }
        }
    };


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shop_cart, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The isRegistered guard stops a duplicate registration, which EventBus would reject, if
        // the view is created again while still registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The request goes out before initRecycler builds the adapter, and onSucceed calls
        // adapter.notifyDataSetChanged, so the adapter must exist when the response is delivered.
        callHttp();// 请求购物车接口
        initRecycler();
    }

    /**
     * Request code 0; the response handling is in case 0 of objectListener.
     */
    private void callHttp() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.shop.example/Membercart/cart_list", RequestMethod.POST);
        CallServer.getRequestInstance().add(getActivity(), 0, request, objectListener, true, false);
    }

    private void initRecycler() {
        adapter = new ShopingCart2Adapter(getActivity(), mList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcyview.setLayoutManager(layoutManager);

        // Pull-to-refresh reloads the whole cart; load-more stays off because the list comes in
        // one response.
        rcyview.setRefreshEnabled(true);
        rcyview.setLoadMoreEnabled(false);
        rcyview.setRefreshProgressStyle(22);
        rcyview.setLoadingMoreProgressStyle(2);
        rcyview.setLoadingListener(new SuperRecyclerView.LoadingListener() {

            @Override
            public void onRefresh() {
                isLoading = false;
                callHttp();// 请求购物车接口
            }

            @Override
            public void onLoadMore() {

            }
        });
        rcyview.setAdapter(adapter);
    }


    /*===============================================接收eventBus==============================*/

    @Subscribe
    public void mainThead(MessageEvent messageEvent) {
        // Value carries the group position as a decimal string; a non-numeric value makes
        // Integer.parseInt throw.
        if ("refrush_cart_list_by_checkbox".equals(messageEvent.getKey())) {
            int positon = Integer.parseInt(messageEvent.getValue());
            Log.e("=====", "position:" + positon);
            boolean is_checkAll = true;
            // Only the group at that position is checked: if any of its goods is unselected, the
            // select-all box is cleared, and otherwise it is set.
            for (int i = 0; i < mList.get(positon).getGoods().size(); i++) {
                if (mList.get(positon).getGoods().get(i).isSelect() == false) {
                    is_checkAll = false;
                    break;
                }

            }

            calculateCountAndPrice();
            adapter.notifyDataSetChanged();
            checkAll.setChecked(is_checkAll);
        }
        // Quantity changes go to the server first; the totals update when the reload after code 3
        // succeeds.
        if ("refrush_cart_list_by_num".equals(messageEvent.getKey())) {
            //request goods_num
            updateCartNumHttp(messageEvent.getParentPosition(), messageEvent.getChildPosition(), messageEvent.getValue());
        }

    }

    /**
     * Both positions index mList, so they must refer to the list as it was when the event was
     * posted. Request code 3 reloads the cart on success.
     */
    private void updateCartNumHttp(int parentPosition, int childPosition, String goods_num) {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.shop.example/membercart/cart_edit_quantity", RequestMethod.POST);
        request.add("cart_id", mList.get(parentPosition).getGoods().get(childPosition).getCart_id());
        request.add("quantity", goods_num);

        CallServer.getRequestInstance().add(getActivity(), 3, request, objectListener, true, false);
    }

    @OnClick({R.id.check_all, R.id.tv_clearing, R.id.tv_setting})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The click has already toggled the box, so its current state is copied to every group
            // and every item. An empty cart does nothing.
            case R.id.check_all:// 全选
                if (!mList.isEmpty()) {
                    boolean isChecked = checkAll.isChecked();
                    checkAll.setChecked(isChecked);
                    for (int i = 0; i < mList.size(); i++) {
                        mList.get(i).setSelect(isChecked);
                        for (int j = 0; j < mList.get(i).getGoods().size(); j++) {
                            mList.get(i).getGoods().get(j).setSelect(isChecked);
                        }
                    }
                    //calculate price and count;
                    calculateCountAndPrice();

                    adapter.notifyDataSetChanged();


                }
                break;
            case R.id.tv_clearing:
                // The same button checks out in checkout mode and deletes in edit mode, following
                // isClearing.
                if (isClearing) {
                    toPay();//支付
                } else {
                    //删除选中商品
                    toDeleate();
                }

                break;

            case R.id.tv_setting://编辑
                //切换结算/删除模式
                delealWithBottom();
                break;
        }
    }

    /**
     * Sum of goods_num over selected items, not the number of selected rows.
     */
    int totalNum = 0;

    /**
     * Walks every selected item twice, once for quantity and once for price. Example: items priced
     * "9.50" with 2 units and "3" with 1 unit give totalNum 3 and totalPrice 9.50*2 + 3*1 = 22.0,
     * which MathUtils.getNumberString formats for display.
     */
    private void calculateCountAndPrice() {
        totalNum = 0;
        for (ShoppingCartBean2.ResultBean.CartValBean cartBean : mList) {
            for (ShoppingCartBean2.ResultBean.CartValBean.GoodsBeanX contentListBean : cartBean.getGoods())
                if (contentListBean.isSelect()) {
                    totalNum += contentListBean.getGoods_num();
                }
        }

        // The button label keeps the current mode's wording and appends the count.
        if (isClearing) {
            tvClearing.setText("结算(" + totalNum + ")");
        } else {
            tvClearing.setText("删除(" + totalNum + ")");
        }
        double totalPrice = 0.0;
        for (ShoppingCartBean2.ResultBean.CartValBean cartBean : mList) {
            for (ShoppingCartBean2.ResultBean.CartValBean.GoodsBeanX contentListBean : cartBean.getGoods())
                if (contentListBean.isSelect()) {
                    // goods_price is a string; a value Double.parseDouble cannot read throws
                    // NumberFormatException.
                    totalPrice += Double.parseDouble(contentListBean.getGoods_price()) * contentListBean.getGoods_num();
                }
        }
        select_num.setText("已选(" + totalNum + ")");
        tvTotalPrice.setText("￥" + MathUtils.getNumberString(totalPrice));
    }

    /**
     * true means checkout mode, false means edit (delete) mode; starts in checkout mode.
     */
    private boolean isClearing = true;

    /**
     * Toggles the mode, hides the price in edit mode and shows it again in checkout mode. The
     * button text loses its count here until calculateCountAndPrice runs next.
     */
    private void delealWithBottom() {
        if (isClearing) {
            // 编辑
            tvSetting.setText("完成");
            tvClearing.setText("删除");

            isClearing = false;
            tvTotal.setVisibility(View.GONE);
            tvTotalPrice.setVisibility(View.GONE);
        } else {
            //  结算
            tvClearing.setText("结算");
            tvSetting.setText("编辑");

            isClearing = true;

            tvTotalPrice.setVisibility(View.VISIBLE);
            tvTotal.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Both strings are rebuilt by getCartId just before toPay or toDeleate reads them.
     */
    String cart_id = "";
    String cart_delete_id = "";

    /**
     * An empty selection only shows a toast; otherwise request code 2 sends the comma-separated
     * ids, and the success branch reloads the cart.
     */
    private void toDeleate() {
        getCartId();
        if (StringUtil.isEmpty(cart_delete_id)) {
            AppTools.toast("请选择删除的商品");
        } else {
            Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.shop.example/membercart/cart_del", RequestMethod.POST);
            request.add("cart_id", cart_delete_id);
            CallServer.getRequestInstance().add(getActivity(), 2, request, objectListener, true, true);
        }

    }

    /**
     * Passes the id|quantity list to the order confirmation screen; an empty selection only shows
     * a toast.
     */
    private void toPay() {
        getCartId();
        if (StringUtil.isEmpty(cart_id)) {
            AppTools.toast("请选择要支付的商品");
        } else {
            Intent intent = new Intent();
            intent.putExtra("cart_id", cart_id);
            intent.putExtra("ifcart", 1);
            ActivityUtils.push(getActivity(), ConfirmOrderAct.class, intent);
        }

    }

    /**
     * Collects each selected item in list order into two strings: checkout needs id|quantity pairs
     * and delete needs bare ids. Example: selected cart ids 5 (2 units) and 8 (1 unit) give
     * cart_id "5|2,8|1" and cart_delete_id "5,8". No selection gives two empty strings.
     */
    private void getCartId() {
        StringBuffer buffer = new StringBuffer();
        StringBuffer bufferDelete = new StringBuffer();

        List<ShopCartCartIdBean> selectList = new ArrayList<>();
        for (int i = 0; i < mList.size(); i++) {
            for (int j = 0; j < mList.get(i).getGoods().size(); j++) {
                if (mList.get(i).getGoods().get(j).isSelect()) {
                    ShopCartCartIdBean cartCartIdBean = new ShopCartCartIdBean();
                    cartCartIdBean.setCart_id(mList.get(i).getGoods().get(j).getCart_id() + "");
                    cartCartIdBean.setNum(mList.get(i).getGoods().get(j).getGoods_num() + "");
                    selectList.add(cartCartIdBean);
                }

            }
        }

        for (int i = 0; i < selectList.size(); i++) {
            // The last entry gets no trailing comma, so the strings never end in a separator.
            if (i == selectList.size() - 1) {
                bufferDelete.append(selectList.get(i).getCart_id());
                buffer.append(selectList.get(i).getCart_id() + "|" + selectList.get(i).getNum());

            } else {
                buffer.append(selectList.get(i).getCart_id() + "|" + selectList.get(i).getNum() + ",");
                bufferDelete.append(selectList.get(i).getCart_id() + ",");
            }
        }

        cart_id = buffer.toString();
        cart_delete_id = bufferDelete.toString();
        Log.e("=======", "cart_id:" + cart_id);
        Log.e("=======", "cart_delete_id:" + cart_delete_id);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding and unregistering here pairs with onCreateView, so events stop reaching the
        // fragment once its views are gone.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }
}
