/*
 * Builds a screen showing contact, address, postage, a number field, a remark field and a list of
 * order goods. onCreate binds the views, sets the title and then calls initRecycler, which fills a
 * ShopOrderChildAdapter with locally built goods entries and attaches it to a SuperRecyclerView
 * that cannot refresh or load more. onViewClicked handles the back and confirm ids; back closes
 * the activity.
 */
package com.jalnolio.app.store.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.jalnolio.app.BaseActivity;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.ProductOrderListBean;
import com.jalnolio.app.mine.adapter.ShopOrderChildAdapter;

import java.util.ArrayList;
import java.util.List;

public class FaHuoActivity extends BaseActivity {

    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.finish_btn)
    TextView finishBtn;
    @BindView(R.id.shipping_contract_name)
    TextView shippingContractName;
    @BindView(R.id.shipping_contract_phone)
    TextView shippingContractPhone;
    @BindView(R.id.shipping_address_txt)
    TextView shippingAddressTxt;
    @BindView(R.id.recycler_view)
    SuperRecyclerView recycler_view;
    @BindView(R.id.select_postage)
    TextView selectPostage;
    @BindView(R.id.num_edit)
    EditText numEdit;
    @BindView(R.id.mark_edit)
    EditText markEdit;
    @BindView(R.id.confirm)
    Button confirm;
    /**
     * Created in initRecycler and kept as a field so the list data it wraps stays reachable after
     * onCreate returns.
     */
    private ShopOrderChildAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fa_huo);
        ButterKnife.bind(this);
        titleName.setText("发货订单详情");

        // initRecycler reads the recycler_view field, so it can only run after ButterKnife.bind
        // has filled it in.
        initRecycler();
    }

    private void initRecycler() {
        // Builds two ExtendOrderGoodsBean objects that carry only a goods name, identical for
        // both; every other field keeps its default value.
        List<ProductOrderListBean.ResultBean.OrderGroupListBean.OrderListBean.ExtendOrderGoodsBean> beansList = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            ProductOrderListBean.ResultBean.OrderGroupListBean.OrderListBean.ExtendOrderGoodsBean listBean = new ProductOrderListBean.ResultBean.OrderGroupListBean.OrderListBean.ExtendOrderGoodsBean();
            listBean.setGoods_name("ES TEELAUDER雅诗兰黛小棕瓶明星护 肤套装");
            beansList.add(listBean);
        }

        adapter = new ShopOrderChildAdapter(this, beansList);
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        // Pull-to-refresh and load-more are both turned off, so the list only ever shows the two
        // entries built above.
        recycler_view.setRefreshEnabled(false);
        recycler_view.setLoadMoreEnabled(false);
        // The adapter's type is set before it is attached, so the list is first laid out with type
        // 1 already in place.
        adapter.setType(1);
        recycler_view.setAdapter(adapter);
    }

    @OnClick({R.id.ic_back, R.id.confirm})
    public void onViewClicked(View view) {
        // Only ic_back and confirm are registered in @OnClick, so these are the only ids that
        // reach this switch.
        switch (view.getId()) {
            case R.id.ic_back:
                finish();
                break;
            case R.id.confirm:
                break;
        }
    }
}
