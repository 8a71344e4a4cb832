/*
 * Binds each new-friend entry to a guoxiaoquan_new_friends_list_item row, showing the remark, the
 * nickname and a round avatar, and passes taps back to the host by position. The host supplies the
 * list through the constructor or addData, and registers callbacks with the setters before any row
 * is tapped. The base adapter asks getItemViewLayoutId for the layout and then calls convert for
 * each row. A tap on the whole row goes to the OnItemClickListener, and a tap on buttom1 goes to
 * the OnItemPayClickListener. convert never calls the cancel listener.
 */
package com.jalnolio.app.mine.adapter;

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
import com.jalnolio.app.bean.GuoXiaoQuanNewFriendsBean;

import java.util.List;

public class TanGuoNewFriendsAdapter extends SuperBaseAdapter<GuoXiaoQuanNewFriendsBean.ResultBean.ListBean> {
    private OnItemCancelClickListener itemCancelClickListener;
    private OnItemPayClickListener itemPayClickListener;
    private OnItemClickListener onItemClickListener;
    /**
     * Kept so convert can pass it to Glide.with; the same context also goes to the base class.
     */
    Context context;
    public TanGuoNewFriendsAdapter(Context context, List<GuoXiaoQuanNewFriendsBean.ResultBean.ListBean> data) {
        super(context, data);
        this.context =context;
    }
    /**
     * The base adapter calls this for each row it shows. Every getView id used here must exist in
     * the layout that getItemViewLayoutId returns.
     */
    @Override
    protected void convert(BaseViewHolder holder, GuoXiaoQuanNewFriendsBean.ResultBean.ListBean item, int position) {
        TextView name =(TextView) holder.getView(R.id.name);
        TextView nick_name =(TextView) holder.getView(R.id.nick_name);
        TextView buttom1 = (TextView) holder.getView(R.id.buttom1);
        ImageView iv_head = (ImageView)holder.getView(R.id.iv_head);
        LinearLayout item_view = (LinearLayout)holder.getView(R.id.item_view);

        // The remark fills the main name field and the nickname goes in the second field.
        name.setText( item.getRemark());
        nick_name.setText( item.getNickname());

        // If the avatar fails to load, Glide shows default_user_icon instead. CircleCrop applies
        // to either image, so both appear round.
        Glide.with(context)
                .load(item.getAvatar())
                .error(R.mipmap.default_user_icon)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(iv_head);
        // The handler uses the position from bind time. It dereferences the field directly, so
        // setOnItemClickListener must run before the user can tap.
        item_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onItemClick(position);
            }
        });

        // setItemPayClickListener must run before buttom1 can be tapped, because onPay is called
        // on the field without a check.
        buttom1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemPayClickListener.onPay(position);
            }
        });
    }

    @Override
    protected int getItemViewLayoutId(int position, GuoXiaoQuanNewFriendsBean.ResultBean.ListBean item) {
        return R.layout.guoxiaoquan_new_friends_list_item;
    }

    /**
     * Swaps in the caller's list reference instead of appending to the current one. It does not
     * notify, so the caller must call notifyDataSetChanged to redraw.
     */
    public void addData(List<GuoXiaoQuanNewFriendsBean.ResultBean.ListBean> mList1) {
        this.mData = mList1;
    }

    //    取消订单
    public interface OnItemCancelClickListener {
        void onCancle(int position);
    }

    /**
     * Only stores the callback; nothing in this adapter reads it.
     */
    public void setItemCancelClickListener(OnItemCancelClickListener itemCancelClickListener) {
        this.itemCancelClickListener = itemCancelClickListener;
    }

    //    支付
    public interface OnItemPayClickListener {
        void onPay(int position);
    }

    //    支付
    public void setItemPayClickListener(OnItemPayClickListener itemPayClickListener) {
        this.itemPayClickListener = itemPayClickListener;
    }

    /**
     * item点击事件
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }
}
