/*
 * Renders a list of users, each with a circular avatar and nickname. Taps on a row's tv_boufang
 * view are reported to the second click listener, together with the row position and the tapped
 * view. The caller must register that listener through setOnItemClickListener1, not
 * setOnItemClickListener.
 */
package com.jalnolio.app.view.activity.zhibou.myuserinfo.mingxingtongdao.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.MyGuanLiYuanBean;
import com.jalnolio.app.ijkPlay.CustomJzvd.MyJzvdStd;
import com.jalnolio.app.shoppingmall.adapter.ZhongCaoItemGoodsAdapter;

import java.util.List;

public class AdapterMyGuanLiYuan extends SuperBaseAdapter<MyGuanLiYuanBean.ContentBean> {

    Context context;
    private OnItemClickListener onItemClickListener;
    private OnItemClickListener1 onItemClickListener1;
    private OnItemPayClickListener itemPayClickListener;
    private OnItemCancelClickListener itemCancelClickListener;
    MyJzvdStd myJzvdStd;
    private ZhongCaoItemGoodsAdapter zhongCaoItemGoodsAdapter;
    /**
     * Set once from the constructor argument and fixed for the adapter's life.
     */
    private final int fromType;

    public AdapterMyGuanLiYuan(Context context, List<MyGuanLiYuanBean.ContentBean> list, int fromtype) {
        super(context, list);
        this.context = context;
        this.fromType = fromtype;
    }

    @Override
    protected void convert(BaseViewHolder holder, MyGuanLiYuanBean.ContentBean data, int position) {
        ImageView iv_image = (ImageView) holder.getView(R.id.iv_image);
        TextView tv_title = (TextView) holder.getView(R.id.tv_title);
        TextView tv_boufang = (TextView) holder.getView(R.id.tv_boufang);

        // Crops the avatar to a circle. No error placeholder is set, unlike the other list
        // adapters here.
        Glide.with(context).load(data.getAvatar_img())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(iv_image);
        tv_title.setText(data.getNickname());


        // Only tv_boufang gets a listener, not the whole row. The listener is reattached on every
        // bind, so the captured position follows the current item.
        tv_boufang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the tapped view along with the position so the handler can act on that
                // view. onItemClickListener1 must be set first, because it is called unchecked.
                onItemClickListener1.onItemClick1(position,v);
            }
        });
    }

    @Override
    protected int getItemViewLayoutId(int position, MyGuanLiYuanBean.ContentBean item) {
        return R.layout.item_guanliyuan_item;
    }

    public interface OnItemClickListener {
        void onItemClick(int pos);
    }

    public interface OnItemPayClickListener {
        void onPay(int pos);
    }

    public interface OnItemCancelClickListener {
        void onCancle(int pos);
    }

    public void setItemCancelClickListener(OnItemCancelClickListener itemCancelClickListener) {
        this.itemCancelClickListener = itemCancelClickListener;
    }

    public void setItemPayClickListener(OnItemPayClickListener itemPayClickListener) {
        this.itemPayClickListener = itemPayClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /**
     * Registers the handler for tv_boufang taps, which is the one callback convert uses.
     */
    public void setOnItemClickListener1(AdapterMyGuanLiYuan.OnItemClickListener1 listener) {
        this.onItemClickListener1 = listener;
    }

    /**
     * Callback that carries both the row position and the view that was tapped.
     */
    public interface OnItemClickListener1 {
        void onItemClick1(int pos,View v);
    }
}
