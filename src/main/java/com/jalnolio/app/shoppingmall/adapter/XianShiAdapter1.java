/*
 * Renders group-buy entries from XianShiResultBean as xianshi_item rows in a SuperBaseAdapter.
 * convert shows the image, the name, the group price next to a struck-through regular price, the
 * remaining stock, and a progress fill whose width is the sold share of the total stock. The
 * tv_add button opens TeMaiActivity with the goods id and casts the stored Context to Activity, so
 * the adapter must be created with an Activity.
 */
package com.jalnolio.app.shoppingmall.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.XianShiResultBean;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.shoppingmall.activity.TeMaiActivity;

import java.util.List;

public class XianShiAdapter1 extends SuperBaseAdapter<XianShiResultBean.ResultBean.ListBean> {
    Context context;
    private OnItemClickListener onItemClickListener;
    public XianShiAdapter1(Context context, List<XianShiResultBean.ResultBean.ListBean> list) {
        super(context, list);
        this.context=context;
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    protected void convert(final BaseViewHolder holder, final XianShiResultBean.ResultBean.ListBean item, int position) {
        ImageView product_img = holder.getView(R.id.iv_image);
        TextView product_name = holder.getView(R.id.tv_title1);
        TextView tv_title = holder.getView(R.id.tv_title);
        TextView view1 = holder.getView(R.id.product_price);
        TextView view2 = holder.getView(R.id.product_price_old);
        TextView tv_price = holder.getView(R.id.tv_price);
        TextView tv_price1 = holder.getView(R.id.tv_price1);
        TextView tv_add = holder.getView(R.id.tv_add);
        RelativeLayout rl_pross1 = holder.getView(R.id.rl_pross1);
        View rl_pross2 =  holder.getView(R.id.rl_pross2);
        Glide.with(context).load(item.getGroupbuy_image()).into(product_img);
        product_name.setText(item.getGroupbuy_name());
        tv_price.setText("￥"+item.getGroupbuy_price());
        tv_price1.setText("￥"+item.getGoods_price());
        tv_price1.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        tv_title.setText("仅剩"+item.getStorage_num()+"件");
        // Casting both counts to float keeps the fraction. For example, 3 sold of 10 in total
        // gives 0.3.
        float bili = (float) item.getYishou() / (float) item.getStorage_num_zong();
        // The fill width is the track's layout-params width scaled by the fraction: a 200 px track
        // at 0.3 gives 60 px. The track therefore needs a fixed width in xianshi_item, because
        // match_parent and wrap_content are stored there as negative constants.
        int i = (int)(rl_pross1.getLayoutParams().width * bili);// bili为0-1的浮点数，例如百分之二十，就为0.2
        // Any non-zero fill under 10 px is raised to 10 so that a few sales stay visible. For
        // example, a 200 px track with 1 sold of 50 gives 4 px, which becomes 10. A fraction of
        // exactly 0 keeps width 0.
        if(i<10&&i>0){
            i=10;
        }
        // The width is written on every bind because reused rows still carry the previous item's
        // fill. Setting the params again triggers a new layout.
        ViewGroup.LayoutParams ll1=rl_pross2.getLayoutParams();
        ll1.width=i;
        rl_pross2.setLayoutParams(ll1);
        tv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent();
                intent.putExtra("id",""+item.getGoods_id());
                ActivityUtils.push((Activity) context, TeMaiActivity.class, intent);
            }
        });

    }

    @Override
    protected int getItemViewLayoutId(int position, XianShiResultBean.ResultBean.ListBean item) {
        return R.layout.xianshi_item;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }
}
