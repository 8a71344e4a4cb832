/*
 * Binds child replies of type HuiFuListBean1.ContentBean.ChildrenListBean into the
 * item_tiezi_xiangqing1 layout, showing avatar, name, time, the target user's nickname, like count
 * and a like icon chosen by is_like. The item's type selects which text view carries the content.
 * Unlike the top-level reply adapter, it opens no screen itself: a tap is forwarded to
 * OnItemClickListener1, a tap on the like area to OnItemPayClickListener, and a long press to
 * OnItemLongClick. The host sets the first two before any item is bound.
 */
package com.jalnolio.app.view.activity.zhibou.quanzi.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.AiDouListBean;
import com.jalnolio.app.bean.HuiFuListBean1;

import java.util.ArrayList;
import java.util.List;

public class AdapterHuiFuXiangQing1 extends SuperBaseAdapter<HuiFuListBean1.ContentBean.ChildrenListBean> {

    /**
     * Stored from the constructor; convert does not read it.
     */
    private final int fromType;
    List<AiDouListBean.ResultBean.BargainListBean> mList = new ArrayList<>();
    Context context;
    OnItemLongClick onItemLongClick;
    private AdapterHuiFuXiangQingItem Adapter;
    private AdapterHuiFuXiangQing1.OnItemClickListener onItemClickListener;
    private OnItemClickListener1 onItemClickListener1;
    private OnItemCancelClickListener itemCancelClickListener;
    private OnItemPayClickListener itemPayClickListener;
    public interface OnItemLongClick {
        void onItemLongClick(HuiFuListBean1.ContentBean.ChildrenListBean item, View v);
    }
    public void setOnItemLongClick(OnItemLongClick onItemLongClick) {
        this.onItemLongClick = onItemLongClick;
    }
    public AdapterHuiFuXiangQing1(Context context, List<HuiFuListBean1.ContentBean.ChildrenListBean> data, int formType) {
        super(context, data);
        this.context = context;
        this.fromType = formType;
    }

    @Override
    protected void convert(BaseViewHolder holder, final  HuiFuListBean1.ContentBean.ChildrenListBean item, final int position) {

        ImageView head_icon = holder.getView(R.id.head_icon);
        ImageView iv_dianzan = holder.getView(R.id.iv_dianzan);
        TextView tv_name = holder.getView(R.id.tv_name);
        TextView tv_content = holder.getView(R.id.tv_content);
        TextView tv_content1 = holder.getView(R.id.tv_content1);
        TextView time = holder.getView(R.id.time);
        TextView to_user_nickname= holder.getView(R.id.to_user_nickname);
        TextView dianzan_sum= holder.getView(R.id.dianzan_sum);
        LinearLayout dianzan_ll= holder.getView(R.id.dianzan_ll);
        LinearLayout ll_you_huifu= holder.getView(R.id.ll_you_huifu);
        LinearLayout item_view= holder.getView(R.id.item_view);
        // Handlers are reattached on each bind because rows are recycled; each one captures the
        // item and position of the current bind.
        dianzan_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemPayClickListener.onPay(position);
            }

        });
        // Unlike the top-level adapter, no error image is set, so a failed load leaves the view
        // without a replacement image.
        Glide.with(context)
                .load(item.getUser_avatar())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(head_icon);
        tv_name.setText(item.getUser_nickname());
        time.setText(item.getDate_time());
        // Set for every item, whatever its type.
        to_user_nickname.setText(item.getTo_user_nickname());
        dianzan_sum.setText(""+item.getStar_num());
        // Only is_like == 0 shows the first icon; any other value shows the second.
        if(item.getIs_like()==0){
            iv_dianzan.setImageResource(R.mipmap.yijing_dianzhang1);
        }else{
            iv_dianzan.setImageResource(R.mipmap.yijing_dianzhang2);
        }
        // type 0 puts the content in tv_content and hides ll_you_huifu; any other type, for
        // example 1, shows ll_you_huifu, puts the content in tv_content1 and hides tv_content.
        if(item.getType()==0){
            ll_you_huifu.setVisibility(View.GONE);
            tv_content.setVisibility(View.VISIBLE);
            tv_content.setText(item.getContent());
        }else{
            ll_you_huifu.setVisibility(View.VISIBLE);
            tv_content.setVisibility(View.GONE);
            tv_content1.setText(item.getContent());
        }
        item_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Forwards both the bind-time position and the tapped view, so the host can anchor
                // a menu or popup to that view.
                onItemClickListener1.onItemClick1(position,view);
            }
        });
        item_view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (onItemLongClick != null) {
                    onItemLongClick.onItemLongClick(item, view);
                }
                // Consumes the long press even without a listener, so the tap handler is not
                // called afterwards.
                return true;
            }
        });
    }

    @Override
    protected int getItemViewLayoutId(int viewType, HuiFuListBean1.ContentBean.ChildrenListBean item) {

        // Every item uses one layout, whatever viewType is.
        return R.layout.item_tiezi_xiangqing1;
    }

    public interface OnItemCancelClickListener {
        void onCancle(int position);
    }

    public void setItemCancelClickListener(OnItemCancelClickListener itemCancelClickListener) {
        this.itemCancelClickListener = itemCancelClickListener;
    }

    public interface OnItemPayClickListener {
        void onPay(int position);
    }

    public void setItemPayClickListener(OnItemPayClickListener itemPayClickListener) {
        this.itemPayClickListener = itemPayClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnItemClickListener1 {
        void onItemClick1(int position,View v);
    }

    public void setOnItemClickListener(AdapterHuiFuXiangQing1.OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnItemClickListener1(OnItemClickListener1 listener) {
        this.onItemClickListener1 = listener;
    }
}
