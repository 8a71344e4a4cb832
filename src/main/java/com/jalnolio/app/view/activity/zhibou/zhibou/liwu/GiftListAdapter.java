/*
 * RecyclerView adapter for a gift picker. Each row shows the gift's price followed by "星币", its
 * name and its image, with a fallback image on error. oldPostion holds the selected index, and
 * only that row gets the color_343240 background. A tap updates oldPostion, reports the gift to
 * GiftItemClickListener and rebinds every row so the highlight moves.
 */
package com.jalnolio.app.view.activity.zhibou.zhibou.liwu;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.GiftBean;

import java.util.ArrayList;
import java.util.List;

public class GiftListAdapter extends RecyclerView.Adapter<GiftListAdapter.MyViewHolder> {

    /**
     * It starts empty. setItemData replaces this reference with the caller's list, so the caller's
     * list becomes the adapter's backing data.
     */
    private List<GiftBean.ContentBean.ListBean> data = new ArrayList<>();


    private Context mContext;

    /**
     * ButterKnife fills these fields through reflection-free generated binding, so they must stay
     * non-private.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_gift_pic)
        ImageView iv_gift_pic;

        @BindView(R.id.tv_gift_name)
        TextView tvGiftName;

        @BindView(R.id.tv_gift_money)
        TextView tvGiftMoney;

        @BindView(R.id.rl_bg)
        RelativeLayout rl_bg;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public GiftListAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setManager(HorizontalPageLayoutManager manager) {
    }

    public interface GiftItemClickListener {
        public void GitfItem(View v, GiftBean.ContentBean.ListBean data, int postion);
    }

    /**
     * Each row's click calls it with the clicked view, that row's gift and its position.
     */
    public GiftItemClickListener mGiftItemClickListener;

    public void setmGiftItemClickListener(GiftItemClickListener mGiftItemClickListener) {
        this.mGiftItemClickListener = mGiftItemClickListener;
    }

    /*
     * 设置数据刷新界面
     * @param
     *            itemData
     */
    public void setItemData(List<GiftBean.ContentBean.ListBean> itemData) {
        data = itemData;
        // A full refresh rebinds every row. Passing null gives an empty list, because getItemCount
        // returns 0.
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gift_list, parent, false);
        MyViewHolder viewHolder = new MyViewHolder(view);
        return viewHolder;
    }

    /**
     * Selected index. It starts at 0, so the first gift is highlighted before any tap.
     */
    public int oldPostion = 0;

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // Price text is the number plus "星币"; for example, num 10 gives "10星币".
        holder.tvGiftMoney.setText(data.get(position).getNum() + "星币");
        holder.tvGiftName.setText(data.get(position).getName());
        //图片加载
        Glide.with(mContext).load(data.get(position).getImage_url()).error(R.mipmap.default_user_icon).into(holder.iv_gift_pic);
        // Both branches set the background, so a recycled row never keeps a stale highlight.
        if (oldPostion == position) {
            holder.rl_bg.setBackgroundColor(mContext.getResources().getColor(R.color.color_343240));
        } else {
            holder.rl_bg.setBackgroundColor(Color.TRANSPARENT);
        }
        // The listener captures the position of this bind. A full refresh later rebinds the row
        // with a fresh listener.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selection is stored before notifyDataSetChanged, so the rebind highlights
                // the tapped row and clears the one highlighted before.
                oldPostion = position;
                mGiftItemClickListener.GitfItem(v, data.get(position), position);
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list from setItemData shows no rows and does not throw.
        if (data == null) {
            return 0;
        }
        return data.size();
    }
}
