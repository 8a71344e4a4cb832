/*
 * Renders group-buy entries from XianShiResultBean as xianshi_item1 rows, with a rounded image,
 * prices, remaining stock and a progress fill sized by the sold share of the total stock. Both the
 * tv_add button and the whole item_view open TeMaiActivity with the goods id, and both cast the
 * stored Context to Activity, so the adapter must be built with an Activity. addData replaces the
 * data list the base adapter renders from.
 */
package com.jalnolio.app.shoppingmall.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.XianShiResultBean;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.framework.log.Log;
import com.jalnolio.app.shoppingmall.activity.TeMaiActivity;
import com.jalnolio.app.view.customview.GlideRoundTransform;

import java.util.List;

public class XianShiAdapter4 extends SuperBaseAdapter<XianShiResultBean.ResultBean.ListBean> {
    Context context;
    private OnItemClickListener onItemClickListener;

    public XianShiAdapter4(Context context, List<XianShiResultBean.ResultBean.ListBean> list) {
        super(context, list);
        this.context = context;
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
        LinearLayout item_view = holder.getView(R.id.item_view);
        TextView tv_price = holder.getView(R.id.tv_price);
        TextView tv_price1 = holder.getView(R.id.tv_price1);
        TextView tv_add = holder.getView(R.id.tv_add);
        RelativeLayout rl_pross1 = holder.getView(R.id.rl_pross1);
        View rl_pross2 = holder.getView(R.id.rl_pross2);
        // GlideRoundTransform is applied to the group-buy image. No error drawable is set here.
        Glide.with(context).load(item.getGroupbuy_image())
                .transform(new GlideRoundTransform(context, 5))
                .into(product_img);
        product_name.setText(item.getGroupbuy_name());
        tv_price.setText("￥" + item.getGroupbuy_price());
        tv_price1.setText("￥" + item.getGoods_price());
        // setFlags overwrites every paint flag, so anti-aliasing is restored beside the
        // strike-through on each bind of a reused row.
        tv_price1.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        tv_title.setText("仅剩"+item.getStorage_num()+"件");
        // The float casts keep the fraction. For example, 15 sold of 60 in total gives 0.25.
        float bili = (float) item.getYishou() / (float) item.getStorage_num_zong();
        // The fraction is logged under the tag bili on every bind.
        Log.d("bili", String.valueOf(bili));
        // The track's layout-params width is scaled by the fraction: a 240 px track at 0.25 gives
        // a 60 px fill. This only works when the track has a fixed width in xianshi_item1, because
        // match_parent and wrap_content are negative constants.
        int i = (int) (rl_pross1.getLayoutParams().width * bili);// bili为0-1的浮点数，例如百分之二十，就为0.2
        ViewGroup.LayoutParams ll1 = rl_pross2.getLayoutParams();
        // A fill between 1 and 9 px becomes 10 px so that small sales stay visible. For example,
        // 240 px × 0.02 = 4.8 truncates to 4, which is raised to 10. Zero stays zero.
        if (i < 10 && i > 0) {
            i = 10;
        }
        ll1.width = i;
        // Setting the params on every bind resets any fill left over from the row's previous item.
        rl_pross2.setLayoutParams(ll1);
        tv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("id", "" + item.getGoods_id());
                ActivityUtils.push((Activity) context, TeMaiActivity.class, intent);
            }
        });
        // The whole row repeats the tv_add navigation, so a tap anywhere on item_view opens
        // TeMaiActivity with the same id string.
        item_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.putExtra("id", "" + item.getGoods_id());
                ActivityUtils.push((Activity) context, TeMaiActivity.class, intent);
            }
        });
    }

    @Override
    protected int getItemViewLayoutId(int position, XianShiResultBean.ResultBean.ListBean item) {
        return R.layout.xianshi_item1;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void addData(List<XianShiResultBean.ResultBean.ListBean> list) {
        // Only the inherited mData reference is swapped. The caller's list becomes the data
        // source, and nothing in this method refreshes the RecyclerView, so the caller must notify
        // it.
        mData = list;
    }
}
