package com.jalnolio.app.shopcart;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.ShoppingCartBean2;
import com.jalnolio.app.utils.MessageEvent;
import com.jalnolio.app.view.customview.GlideRoundTransform;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The goods lines of one store in the cart (the nested list of a ShopingCart2Adapter row). A tick
 * changes the line's select flag and reports the store's position; a quantity change is posted to
 * the cart screen as "refrush_cart_list_by_num" with the store and line positions.
 */
public class CartContentListAdapter extends RecyclerView.Adapter<CartContentListAdapter.MyViewHolder> {
    /**
     * The constructor keeps the list it is given, so ticking a line writes into the store's own
     * goods beans.
     */
    private Context context;
    private List<ShoppingCartBean2.ResultBean.CartValBean.GoodsBeanX> goodsList;
    /**
     * Position of the store row that holds these goods.
     */
    private int parentPosition;
    private OnItemClickListener onItemClickListener;

    public CartContentListAdapter(Context context, List<ShoppingCartBean2.ResultBean.CartValBean.GoodsBeanX> goodsList, int parentPosition) {
        this.context = context;
        this.goodsList = goodsList;
        this.parentPosition = parentPosition;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_cart_content_list, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // The listeners below keep this bind's item and position. The cart screen reloads the list
        // after a quantity change, which binds the rows again.
        final ShoppingCartBean2.ResultBean.CartValBean.GoodsBeanX item = goodsList.get(position);
        holder.tvTitle.setText(item.getGoods_name());
        holder.specInfo.setText(item.getGoods_spec());
        holder.tvPrice.setText("￥" + item.getGoods_price());
        // The number is turned into text first, because setText(int) would read it as a resource
        // id.
        holder.goodsNum.setText("" + item.getGoods_num());
        holder.checkItem.setChecked(item.isSelect());

        RequestOptions options = new RequestOptions();
        // This image is shown when the goods image cannot be loaded.
        options.error(R.mipmap.nodata_img);
        options.transform(new GlideRoundTransform(context, 5));
        Glide.with(context).load(item.getGoods_image_url()).apply(options).into(holder.ivImage);

        holder.checkItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A CheckBox has already toggled itself when onClick runs, so isChecked() is the
                // new state.
                item.setSelect(holder.checkItem.isChecked());
                if (onItemClickListener != null) {
                    // Only the store's position is passed; the listener reads the lines' select
                    // flags from the beans.
                    onItemClickListener.onClick(parentPosition);
                }
            }
        });
        holder.specInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onSpecificationClick(position, item);
                }
            }
        });
        // The quantity never goes below 1; the cart screen sends the new quantity to the server
        // and reloads the list.
        holder.subBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // At 1 the minus does nothing and no event is posted.
                if (item.getGoods_num() > 1) {
                    postNum(position, item.getGoods_num() - 1);
                }
            }
        });
        holder.addBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // There is no upper bound here; the server answers the new quantity.
                postNum(position, item.getGoods_num() + 1);
            }
        });
    }

    private void postNum(int position, int num) {
        // The receiver matches the text "refrush_cart_list_by_num" as spelled. The quantity
        // travels as a String, then the store position, then the line position.
        EventBus.getDefault().post(new MessageEvent("refrush_cart_list_by_num", "" + num, parentPosition, position));
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return goodsList != null ? goodsList.size() : 0;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        /**
         * A line was ticked or unticked; the argument is the position of its store.
         */
        void onClick(int parentPosition);

        /**
         * The position is within this store's goods, not the whole cart.
         */
        void onSpecificationClick(int position, ShoppingCartBean2.ResultBean.CartValBean.GoodsBeanX productItem);
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        CheckBox checkItem;
        ImageView ivImage;
        TextView tvTitle;
        TextView specInfo;
        TextView tvPrice;
        TextView subBtn;
        TextView goodsNum;
        TextView addBtn;

        MyViewHolder(View itemView) {
            super(itemView);
            checkItem = (CheckBox) itemView.findViewById(R.id.check_item);
            ivImage = (ImageView) itemView.findViewById(R.id.iv_image);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            specInfo = (TextView) itemView.findViewById(R.id.spec_info);
            tvPrice = (TextView) itemView.findViewById(R.id.tv_price);
            subBtn = (TextView) itemView.findViewById(R.id.sub_btn);
            goodsNum = (TextView) itemView.findViewById(R.id.goods_num);
            addBtn = (TextView) itemView.findViewById(R.id.add_btn);
        }
    }
}
