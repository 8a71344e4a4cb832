/*
 * Builds the order confirmation list, one row per store. Each row shows the store name, goods
 * total, summed freight, store price and a remarks box, plus a nested list of that store's goods.
 * convert computes the money values and rewires the remarks watcher so typing updates this store's
 * bean. It then calls initChildRecy, which gives the row's inner RecyclerView a fresh layout
 * manager and an adapter over the goods. The inner list reaches initChildRecy through the
 * shopcart_child_recycler field, so convert must assign that field before the call. Tapping a
 * goods row opens the product detail screen with the goods id.
 */
package com.jalnolio.app.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.ConfirmOrderBean;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.shoppingmall.activity.ProductDetailAct;
import com.jalnolio.app.utils.StringUtil;
import com.jalnolio.app.view.customview.GlideRoundTransform;

import java.math.BigDecimal;
import java.util.List;

public class ConfirmOrderAdapter extends SuperBaseAdapter<ConfirmOrderBean.ResultBean.StoreCartListApiBean> {
    Context context;
    private ConfirmOrderAdapter.OnItemClickListener onItemClickListener;

    public ConfirmOrderAdapter(Context context, List<ConfirmOrderBean.ResultBean.StoreCartListApiBean> data) {
        super(context, data);
        this.context = context;
    }

    /**
     * Holds the inner list of whichever row convert is binding now. It is overwritten on each bind
     * and read only by initChildRecy.
     */
    private RecyclerView shopcart_child_recycler;

    @Override
    protected void convert(BaseViewHolder holder, ConfirmOrderBean.ResultBean.StoreCartListApiBean item, int position) {
        shopcart_child_recycler = (RecyclerView) holder.getView(R.id.shopcart_child_recycler);
        TextView store_name = (TextView) holder.getView(R.id.store_name);
        TextView product_total_money = (TextView) holder.getView(R.id.product_total_money);
        TextView freight_txt = (TextView) holder.getView(R.id.freight_txt);
        TextView store_price = (TextView) holder.getView(R.id.store_price);
        EditText remarks_edit = (EditText) holder.getView(R.id.remarks_edit);
        store_name.setText(item.getStore_name());
        // Stays 0.00 when the goods total is empty; a non-numeric value makes parseDouble throw
        // NumberFormatException.
        double total = 0.00;
        if (!StringUtil.isEmpty(item.getStore_goods_total())) {
            total = Double.parseDouble(item.getStore_goods_total());
        }
        // Shows the raw string rather than the parsed total, so an empty total renders as the
        // currency sign alone.
        product_total_money.setText("￥" + item.getStore_goods_total());
        BigDecimal freight = BigDecimal.valueOf(0.00);
        // Freight is the sum of each item's freight, skipping empty ones. For example, items at 5
        // and 3.5 give a store price of total + 8.5. Sums are kept as decimals, so 0.1 and 0.2 give
        // "￥0.3", and 8.0 shows as "￥8.0".
        for (int i = 0; i < item.getGoods_list().size(); i++) {
            if (!StringUtil.isEmpty(item.getGoods_list().get(i).getGoods_freight())) {
                freight = freight.add(BigDecimal.valueOf(Double.parseDouble(item.getGoods_list().get(i).getGoods_freight())));
            }
        }
        // BigDecimal.valueOf goes through the double's decimal string, so, e.g., total 12.5 plus
        // freight 8.5 gives exactly "￥21.0".
        BigDecimal store_total = BigDecimal.valueOf(total).add(freight);
        freight_txt.setText("￥" + freight);
        store_price.setText("￥" + store_total);
        // Each bind removes the watcher left by the previous bind, shows this store's remark and
        // adds a watcher that writes into this store's bean only.
        Object oldWatcher = remarks_edit.getTag();
        if (oldWatcher instanceof TextWatcher) {
            remarks_edit.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        // The remark is set while no watcher is attached. This keeps it from being written into
        // the bean of the store this view showed before.
        remarks_edit.setText(item.getRemarks());
        TextWatcher remarksWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Writes on every change, so the bean always holds the box's current text as a
                // String.
                item.setRemarks(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        remarks_edit.addTextChangedListener(remarksWatcher);
        // The tag is how the next bind of this view finds the watcher to remove.
        remarks_edit.setTag(remarksWatcher);

        initChildRecy(item.getGoods_list());
    }

    @Override
    protected int getItemViewLayoutId(int position, ConfirmOrderBean.ResultBean.StoreCartListApiBean item) {
        return R.layout.confirm_order_list_item;
    }

    private void initChildRecy(List<ConfirmOrderBean.ResultBean.StoreCartListApiBean.GoodsListBeanX> goodsList) {
        // A new layout manager and adapter are made on every bind, so nothing from the previous
        // store's goods stays on a recycled row.
        shopcart_child_recycler.setLayoutManager(new LinearLayoutManager(context));
        shopcart_child_recycler.setAdapter(new RecyclerView.Adapter() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
                // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass.
                return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.product_list_item_view, viewGroup, false)) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
                ImageView ivImage = viewHolder.itemView.findViewById(R.id.iv_image);
                TextView tvTitle = viewHolder.itemView.findViewById(R.id.tv_title);
                TextView spec_info = viewHolder.itemView.findViewById(R.id.spec_info);
                TextView tvPrice = viewHolder.itemView.findViewById(R.id.tv_price);
                TextView goods_num = viewHolder.itemView.findViewById(R.id.goods_num);
                LinearLayout item_view = (LinearLayout) viewHolder.itemView.findViewById(R.id.item_view);

                tvTitle.setText(goodsList.get(position).getGoods_name());
                tvPrice.setText("￥" + goodsList.get(position).getGoods_price());
                goods_num.setText("x" + goodsList.get(position).getGoods_num());

                // Errors show nodata_img and images are rounded with GlideRoundTransform. Skipping
                // the memory cache makes each bind load again from the disk cache or the network.
                RequestOptions options = new RequestOptions();
                options.error(R.mipmap.nodata_img);
                options.transform(new GlideRoundTransform(context, 5));
                options.skipMemoryCache(true);
                Glide.with(context).load(goodsList.get(position).getGoods_image_url()).apply(options).into(ivImage);

                // The click reads the goodsList and position captured from this bind, and context
                // must be an Activity for the cast.
                item_view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        // Appending "" sends the goods id as a String extra.
                        intent.putExtra("id", goodsList.get(position).getGoods_id() + "");
                        ActivityUtils.push((Activity) context, ProductDetailAct.class, intent);
                    }
                });
            }

            @Override
            public int getItemCount() {
                // A null goods list gives an empty inner list.
                return goodsList != null ? goodsList.size() : 0;
            }
        });
    }


    public void setOnItemClickListener(ConfirmOrderAdapter.OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
