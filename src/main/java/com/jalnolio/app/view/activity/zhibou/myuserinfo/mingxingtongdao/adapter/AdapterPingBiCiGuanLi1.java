/*
 * Shows a list of entries as rows of pinbici_list_item, each showing the entry's value text, and
 * reports taps on a row's tv_delect view to the caller. The adapter is built with a context, the
 * backing list and a fromType value, and callbacks are registered afterwards through the setters.
 * When a tap happens, the click handler attached in convert reads the OnItemClickListener1 field
 * as it is at that moment.
 */
package com.jalnolio.app.view.activity.zhibou.myuserinfo.mingxingtongdao.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.PingBiCiGuanLiBean;
import com.jalnolio.app.ijkPlay.CustomJzvd.MyJzvdStd;
import com.jalnolio.app.shoppingmall.adapter.ZhongCaoItemGoodsAdapter;

import java.util.List;

public class AdapterPingBiCiGuanLi1 extends SuperBaseAdapter<PingBiCiGuanLiBean.ContentBean.ListBean> {
    // 回调接口
    private OnItemClickListener onItemClickListener;
    private OnItemClickListener1 onItemClickListener1;

    private final int fromType;

    Context context;
    private OnItemCancelClickListener itemCancelClickListener;

    MyJzvdStd myJzvdStd;
    private ZhongCaoItemGoodsAdapter zhongCaoItemGoodsAdapter;
    private OnItemPayClickListener itemPayClickListener;
    public AdapterPingBiCiGuanLi1(Context mContext, List<PingBiCiGuanLiBean.ContentBean.ListBean> mDatas, int fromType) {
        super(mContext, mDatas);
        this.context = mContext;
        this.fromType = fromType;
    }

    @Override
    protected void convert(BaseViewHolder holder, PingBiCiGuanLiBean.ContentBean.ListBean item, int position) {
        TextView sort_txt=holder.getView(R.id.sort_txt);
        TextView tv_delect=holder.getView(R.id.tv_delect);

        // The row text is the item's getValue() result, shown as is.
        sort_txt.setText(item.getValue());


        // Taps on tv_delect report the position captured at bind time and the tapped view, so the
        // receiver can tell which entry's value was acted on.
        tv_delect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener1.onItemClick1(position,v);
            }
        });


    }
    @Override
    protected int getItemViewLayoutId(int position, PingBiCiGuanLiBean.ContentBean.ListBean item) {
        // Every entry uses this same row layout, whatever its position or content.
        return R.layout.pinbici_list_item;
    }

    /**
     * 取消
     */
    public void setItemCancelClickListener(OnItemCancelClickListener itemCancelClickListener) {
        this.itemCancelClickListener = itemCancelClickListener;
    }

    public interface OnItemCancelClickListener {
        void onCancle(int position);
    }

    /**
     * 支付
     */
    public void setItemPayClickListener(OnItemPayClickListener itemPayClickListener) {
        this.itemPayClickListener = itemPayClickListener;
    }

    public interface OnItemPayClickListener {
        void onPay(int position);
    }

    // 暴露接口
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    // 回调方法
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * The tv_delect handler calls this callback directly, so it has to be set before the list can
     * be tapped.
     */
    public void setOnItemClickListener1(OnItemClickListener1 onItemClickListener1) {
        this.onItemClickListener1 = onItemClickListener1;
    }

    /**
     * Gets the bound row index and the tapped view.
     */
    public interface OnItemClickListener1 {
        void onItemClick1(int position,View view);
    }

}
