/*
 * Binds each entry of an XiTongXiaoXiBean list into an item_xitong_xiaoxi row. The base adapter
 * takes the layout from getItemViewLayoutId and then has convert copy created_at, title and
 * content into three text views. Unlike the other message adapters here, rows load no images and
 * set no click handler.
 */
package com.jalnolio.app.view.activity.zhibou.model.message;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.XiTongXiaoXiBean;
import com.jalnolio.app.ijkPlay.CustomJzvd.MyJzvdStd;
import com.jalnolio.app.shoppingmall.adapter.ZhongCaoItemGoodsAdapter;

import java.util.List;

public class AdapterXiTongXiaoXi extends SuperBaseAdapter<XiTongXiaoXiBean.ContentBean.ListBean> {
    private final int fromType;
    Context context;

    private AdapterXiTongXiaoXi.OnItemClickListener onItemClickListener;
    private OnItemCancelClickListener itemCancelClickListener;
    private OnItemPayClickListener itemPayClickListener;
    private OnItemClickListener1 onItemClickListener1;
    private ZhongCaoItemGoodsAdapter zhongCaoItemGoodsAdapter;

    /**
     * The list is handed to the base adapter, which supplies the entry and position to convert.
     */
    public AdapterXiTongXiaoXi(Context context, List<XiTongXiaoXiBean.ContentBean.ListBean> data, int fromType) {
        super(context, data);
        this.context = context;
        this.fromType = fromType;
    }

    @Override
    protected void convert(BaseViewHolder holder, XiTongXiaoXiBean.ContentBean.ListBean item, int position) {
        // The three IDs must exist in item_xitong_xiaoxi, or getView finds no view and setText
        // fails.
        TextView tv_time = holder.getView(R.id.tv_time);
        TextView tv_title = holder.getView(R.id.tv_title);
        TextView spec_info = holder.getView(R.id.spec_info);
       // Only text is set, so a recycled row needs no visibility or listener reset; each field is
       // overwritten on every bind.
       tv_time .setText(item.getCreated_at());
       tv_title .setText(item.getTitle());
       spec_info .setText(item.getContent());
    }

    @Override
    protected int getItemViewLayoutId(int position, XiTongXiaoXiBean.ContentBean.ListBean item) {
        // The layout is the same for every position.
        return R.layout.item_xitong_xiaoxi;
    }

    MyJzvdStd myJzvdStd;

    public void setItemCancelClickListener(OnItemCancelClickListener itemCancelClickListener){
        this.itemCancelClickListener=itemCancelClickListener;
    }
    public void setItemPayClickListener(OnItemPayClickListener itemPayClickListener){
        this.itemPayClickListener=itemPayClickListener;
    }
    public interface OnItemCancelClickListener{
        void onCancle(int position);
    }
    public interface OnItemPayClickListener{
        void onPay(int position);
    }


    /**
     * item点击事件
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(AdapterXiTongXiaoXi.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    public interface OnItemClickListener1 {
        void onItemClick1(int position,View view);
    }

    public void setOnItemClickListener1(OnItemClickListener1 onItemClickListener1) {
        this.onItemClickListener1 = onItemClickListener1;
    }

}
