/*
 * Binds one cart row per store, with the store name, a store-level checkbox and a nested list of
 * that store's goods driven by CartContentListAdapter. The store checkbox and the goods' select
 * flags are kept in step both ways. Checking the store sets every goods item to the same state,
 * and a callback from the child adapter recomputes whether all goods are now selected. Either path
 * writes the flags into mData and posts a "refrush_cart_list_by_checkbox" MessageEvent on EventBus
 * with the row position, for whatever subscribes to it.
 */
package com.jalnolio.app.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.ShoppingCartBean2;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.shopcart.CartContentListAdapter;
import com.jalnolio.app.store.MyStroeActivity;
import com.jalnolio.app.utils.MessageEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ShopingCart2Adapter extends SuperBaseAdapter<ShoppingCartBean2.ResultBean.CartValBean> {
       Context context;
    private int parentPostion=0;
    public ShopingCart2Adapter(Context context, List<ShoppingCartBean2.ResultBean.CartValBean> data) {
        super(context, data);
        this.context = context;
    }
    @Override
    public int getItemViewType(int position) {

        return super.getItemViewType(position);
    }
    private RecyclerView shopcart_child_recycler;
    @Override
    protected void convert(BaseViewHolder holder, final ShoppingCartBean2.ResultBean.CartValBean item, final int position) {

        // This field is reassigned on every bind and is only used for the row being bound at that
        // moment.
        shopcart_child_recycler  = holder.getView(R.id.shopcart_child_recycler);
        TextView  store_name = holder.getView(R.id.store_name);
        final CheckBox check_item = holder.getView(R.id.check_item);
        store_name.setText(item.getStore_name());

        store_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    Intent intent=new Intent();
                    // The store id is sent as a string extra "store_id", and the push relies on
                    // context being an Activity.
                    intent.putExtra("store_id",""+item.getStore_id());
                ActivityUtils.push((Activity) context, MyStroeActivity.class, intent);
            }
        });

        // A fresh child adapter is built on every bind over this store's goods list. It is given
        // the row position so that its callbacks can report which store they belong to.
        final CartContentListAdapter listAdapter = new CartContentListAdapter(context,item.getGoods(),position);
        shopcart_child_recycler.setLayoutManager(new LinearLayoutManager(context));
        shopcart_child_recycler.setAdapter(listAdapter);

        listAdapter.setOnItemClickListener(new CartContentListAdapter.OnItemClickListener() {
            @Override
            public void onClick(int parentPostion) {

               // This starts as true, so a store whose goods list is empty counts as fully
               // selected. It turns false at the first unselected item.
               boolean isSelectAll =true;
                for (ShoppingCartBean2.ResultBean.CartValBean.GoodsBeanX bean : mData.get(parentPostion).getGoods()) {
                    if (!bean.isSelect()){
                        isSelectAll =false;
                        break;
                    }

                }
                mData.get(position).setSelect(isSelectAll);
                // The checkbox is updated directly here as well as in mData, so the visible state
                // matches without rebinding the row.
                check_item.setChecked(isSelectAll);
                EventBus.getDefault().post(new MessageEvent("refrush_cart_list_by_checkbox",""+position));
            }

            @Override
            public void onSpecificationClick(int position, ShoppingCartBean2.ResultBean.CartValBean.GoodsBeanX productItem) {
            }
        });


        check_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                {
                    boolean b=true;
                    // This flips the store's stored flag: a store that is not selected becomes
                    // selected, and a selected one becomes unselected.
                    if (!mData.get(position).isSelect()) {
                        b=true;
                    }else {
                        b=false;
                    }
                    mData.get(position).setSelect(b);

                    // Every goods item gets the store's new flag. For example, unchecking a store
                    // with three goods sets all three to false, and the child list is refreshed so
                    // its checkboxes follow.
                    for (int i = 0; i < mData.get(position).getGoods().size(); i++) {
                        mData.get(position).getGoods().get(i).setSelect(b);
                        listAdapter.notifyDataSetChanged();
                    }

                    EventBus.getDefault().post(new MessageEvent("refrush_cart_list_by_checkbox",""+position));
                }
            }
        });

        // The box is set from the model on every bind so that recycled views show this store's own
        // state. setChecked does not fire the click listener, so binding neither toggles the state
        // nor posts an event.
        check_item.setChecked(item.isSelect());

    }

    @Override
    protected int getItemViewLayoutId(int position, ShoppingCartBean2.ResultBean.CartValBean item) {
        return R.layout.item_cart_content_list1;
    }
    ShopingCart2Adapter.OnItemClickListener itemClickListener;

    public void setOnItemClickListener(ShopingCart2Adapter. OnItemClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
          void onClick(int position);
        void onSpecificationClick(int position, ShoppingCartBean2.ResultBean.CartValBean productItem);
    }

    private ShopingCart2Adapter.OnItemListener onItemListener;
    public void setOnItemListener(ShopingCart2Adapter.OnItemListener onItemListener) {
        this.onItemListener = onItemListener;
    }


    public interface OnItemListener {
        void onItemClick(int position);

    }


}
