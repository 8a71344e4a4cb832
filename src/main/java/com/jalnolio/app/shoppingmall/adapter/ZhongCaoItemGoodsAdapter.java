/*
 * Lists the goods attached to a MyZhongCaoBean entry as RecyclerView rows inflated from
 * xianshi_chongcao_item, filling in the title, price and a rounded image. The adapter keeps the
 * list reference passed to its constructor and takes its size from it, so caller edits appear only
 * after a notify call. The holder's views are bound by ButterKnife when each MyViewHolder is
 * created, and onBindViewHolder then reads the item at the given position.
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
import com.jalnolio.app.bean.MyZhongCaoBean;
import com.jalnolio.app.view.customview.GlideRoundTransform;

import java.util.ArrayList;
import java.util.List;

public class ZhongCaoItemGoodsAdapter extends RecyclerView.Adapter<ZhongCaoItemGoodsAdapter.MyViewHolder> {
    private Context context;
    LayoutInflater inflater;
    List<MyZhongCaoBean.ResultBean.ListBean.GoodsBean> mList = new ArrayList<>();
    int mselect = 0;
    int onclickp = 0;
    OnItemClickListener onItemClickListener;

    public ZhongCaoItemGoodsAdapter(List<MyZhongCaoBean.ResultBean.ListBean.GoodsBean> list, Context context) {
        this.mList = list;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public long getItemId(int position) {
        // Positions serve as ids, so the id follows the index rather than the goods item.
        return position;
    }

    @Override
    public ZhongCaoItemGoodsAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false, so RecyclerView attaches the row itself while the parent's layout
        // params still apply.
        return new ZhongCaoItemGoodsAdapter.MyViewHolder(inflater.inflate(R.layout.xianshi_chongcao_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ZhongCaoItemGoodsAdapter.MyViewHolder holder, int position) {


        holder.tv1_title1.setText(mList.get(position).getGoods_name());
        // The price is passed to setText with no currency prefix added here, unlike the video
        // goods adapter.
        holder.tv1_price.setText(mList.get(position).getGoods_price());
        // The image goes through GlideRoundTransform, and the nodata image is shown when loading
        // fails.
        Glide.with(context).load(mList.get(position).getGoods_image()).transform(new GlideRoundTransform(context,5))
                .error(R.mipmap.nodata_img)
                .into(holder.iv1_image);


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


        public MyViewHolder(View itemView) {

            super(itemView);
            // The bind call fills the annotated fields through
            // ZhongCaoItemGoodsAdapter$MyViewHolder_ViewBinding, so each id must exist in
            // xianshi_chongcao_item.
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {
        void onClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void addSelect(int select) {
        mselect = select;
    }


}
