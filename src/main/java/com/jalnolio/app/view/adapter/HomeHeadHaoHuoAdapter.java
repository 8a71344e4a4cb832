/*
 * Shows featured goods through SuperBaseAdapter in home_haohuo_item_view rows, each with an image
 * and a title. Tapping a row reports its position to a registered listener, so the host decides
 * what to open. Failed image loads show the no-data placeholder.
 */
package com.jalnolio.app.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.HomeBean2;

import java.util.ArrayList;
import java.util.List;

public class HomeHeadHaoHuoAdapter extends SuperBaseAdapter<HomeBean2.DataBean.ShopPinBean> {
    Context context;
    List<HomeBean2.DataBean.ShopPinBean> haohuoList = new ArrayList<>();

    public HomeHeadHaoHuoAdapter(Context context, List<HomeBean2.DataBean.ShopPinBean> lists) {
        super(context, lists);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder holder, final HomeBean2.DataBean.ShopPinBean item, final int position) {
        ImageView img = (ImageView) holder.getView(R.id.img);
        TextView title = (TextView) holder.getView(R.id.title);
        LinearLayout item_view = (LinearLayout) holder.getView(R.id.item_view);
        Glide.with(context).load(item.getImages()).error(R.mipmap.nodata_img).into(img);
        title.setText(item.getTitle());
        // The position is final, so the click reports the position captured when this row was
        // bound. If items are inserted or removed without rebinding, it can differ from the row's
        // current index.
        item_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional: taps made before setOnItemClickListener is called, or
                // while it is null, are silently dropped.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    protected int getItemViewLayoutId(int position, HomeBean2.DataBean.ShopPinBean shopPinBean) {
        return R.layout.home_haohuo_item_view;
    }

    private HomeHeadHaoHuoAdapter.OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(HomeHeadHaoHuoAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }


}
