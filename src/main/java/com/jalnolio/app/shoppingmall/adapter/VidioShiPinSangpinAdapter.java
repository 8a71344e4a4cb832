/*
 * Shows the goods bound to a video as RecyclerView rows inflated from vidio_shipin_shibo_item,
 * filling in the title, price and image from the ProductDetailBean2 list passed in. The
 * constructor keeps the caller's list reference, and getItemCount reads its size. Changes the
 * caller makes to that list show only after the adapter is notified. A tap on a row's add icon is
 * forwarded, with the row position, to the listener stored by setOnItemClickListener. That
 * listener must be set before the first tap.
 */
package com.jalnolio.app.shoppingmall.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.ProductDetailBean2;
import com.jalnolio.app.view.customview.GlideRoundTransform;

import java.util.ArrayList;
import java.util.List;

public class VidioShiPinSangpinAdapter extends RecyclerView.Adapter<VidioShiPinSangpinAdapter.MyViewHolder> {
    private Context context;
    LayoutInflater inflater;
    /**
     * The empty list is replaced in the constructor, so every later read goes to the caller's
     * list.
     */
    List<ProductDetailBean2.ResultBean.VideoBindGoodsBean> mList = new ArrayList<>();
    int mselect = 0;
    int onclickp = 0;
    OnItemClickListener onItemClickListener;

    public VidioShiPinSangpinAdapter(List<ProductDetailBean2.ResultBean.VideoBindGoodsBean> list, Context context) {
        this.mList = list;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so a row's id changes when items are inserted or removed before
        // it.
        return position;
    }

    @Override
    public VidioShiPinSangpinAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false, so RecyclerView adds the row itself while the row still gets the
        // parent's layout params.
        return new VidioShiPinSangpinAdapter.MyViewHolder(inflater.inflate(R.layout.vidio_shipin_shibo_item, parent, false));
    }

    @Override
    public void onBindViewHolder(VidioShiPinSangpinAdapter.MyViewHolder holder, int position) {


        holder.tv1_title1.setText(mList.get(position).getGoods_name());
        holder.tv1_price.setText("￥" + mList.get(position).getGoods_price());
        // The image goes through GlideRoundTransform, and the nodata image is shown if the load
        // fails.
        Glide.with(context).load(mList.get(position).getGoods_image()).transform(new GlideRoundTransform(context, 5))
                .error(R.mipmap.nodata_img)
                .into(holder.iv1_image);
        holder.shop_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // position is the value captured when the row was bound, so the listener gets the
                // index the row had at its last bind.
                onItemClickListener.onClick(v, position);
            }
        });


    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void setOnclick(int position) {
        onclickp = position;
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_goods1)
        LinearLayout ll_goods1;
        @BindView(R.id.tv1_title1)
        TextView tv1_title1;
        @BindView(R.id.tv1_price)
        TextView tv1_price;
        @BindView(R.id.iv1_image)
        ImageView iv1_image;
        @BindView(R.id.shop_add)
        ImageView shop_add;

        public MyViewHolder(View itemView) {

            super(itemView);
            // The bind call fills the annotated fields through
            // VidioShiPinSangpinAdapter$MyViewHolder_ViewBinding, so every id must exist in the
            // inflated layout.
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {
        void onClick(View view, int position);
    }

    public void setOnItemClickListener(VidioShiPinSangpinAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void addSelect(int select) {
        mselect = select;
    }


}
