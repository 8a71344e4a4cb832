/*
 * Binds one entry row showing the remark, the nickname and a circular avatar that falls back to a
 * default icon on error. A single button takes its background, text colour and label from the
 * item's state string. A button tap sends (state, position) to the OnItemPayClickListener, which
 * must be registered before taps because it is called directly. The host chooses the action from
 * the state.
 */
package com.jalnolio.app.mine.adapter;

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
import com.jalnolio.app.bean.GuoXiaoQuanPhoneListBean;

import java.util.List;

public class TanGuoFriendsPhoneListItemAdapter extends SuperBaseAdapter<GuoXiaoQuanPhoneListBean.ResultBean.ListBean.ItemsBean> {
    Context context;

    public TanGuoFriendsPhoneListItemAdapter(Context context, List<GuoXiaoQuanPhoneListBean.ResultBean.ListBean.ItemsBean> data) {
        super(context, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, GuoXiaoQuanPhoneListBean.ResultBean.ListBean.ItemsBean item, int position) {
        TextView name = holder.getView(R.id.name);
        TextView nick_name = holder.getView(R.id.nick_name);
        TextView buttom1 = holder.getView(R.id.buttom1);
        ImageView iv_head = (ImageView) holder.getView(R.id.iv_head);

        // The remark and the nickname are shown in separate views, so both can appear at once.
        name.setText(item.getRemark());
        nick_name.setText(item.getNickname());
        Glide.with(context)
                .load(item.getAvatar())
                .error(R.mipmap.default_user_icon)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(iv_head);

        // State is compared as a string and dereferenced, so it must be non-null. There is no
        // final else, so a value outside "0" to "3" leaves whatever style the recycled view last
        // had.
        if (item.getState().equals("0")) {
            /**
             * 0：未发送      1发送但未处理  2已经是好友  3，可以添加
             */
            buttom1.setBackgroundResource(R.drawable.bg_guoxiaoquan_phone2);
            buttom1.setTextColor(context.getResources().getColor(R.color.FF7944));
            buttom1.setText("邀请下载");

        } else if (item.getState().equals("1")) {
            // A resource id of 0 clears the background. States "1" and "2" share this plain grey
            // style and differ only in their label.
            buttom1.setBackgroundResource(0);
            buttom1.setTextColor(context.getResources().getColor(R.color.color_999999));
            buttom1.setText("等待通过");

        } else if (item.getState().equals("2")) {
            buttom1.setBackgroundResource(0);
            buttom1.setText("已是好友");
            buttom1.setTextColor(context.getResources().getColor(R.color.color_999999));
        } else if (item.getState().equals("3")) {
            // State "3" is the only other state with a drawable background, and it pairs that
            // background with white text.
            buttom1.setBackgroundResource(R.drawable.bg_guoxiaoquan_phone1);
            buttom1.setText("添加");
            buttom1.setTextColor(context.getResources().getColor(R.color.white));

        }

        // The listener is attached for every state, including those whose labels suggest no
        // action, so the receiver must check the state itself. Tapping a state "2" row at position
        // 5 calls onPay("2", 5).
        buttom1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The state is read from the item at tap time, while the position was captured at
                // bind time.
                itemPayClickListener.onPay(item.getState(), position);
            }
        });


    }

    @Override
    protected int getItemViewLayoutId(int position, GuoXiaoQuanPhoneListBean.ResultBean.ListBean.ItemsBean item) {
        return R.layout.guoxiaoquan_phone_list_item;
    }

    /**
     * Replaces the backing list instead of appending, and does not notify, so the caller must
     * refresh the list.
     */
    public void addData(List<GuoXiaoQuanPhoneListBean.ResultBean.ListBean.ItemsBean> mList1) {
        this.mData = mList1;
    }

    private OnItemCancelClickListener itemCancelClickListener;

    public interface OnItemCancelClickListener {
        void onCancle(int position);
    }

    public void setItemCancelClickListener(OnItemCancelClickListener itemCancelClickListener) {
        this.itemCancelClickListener = itemCancelClickListener;
    }

    private OnItemPayClickListener itemPayClickListener;

    public interface OnItemPayClickListener {
        /**
         * The state is sent along with the position so the receiver can choose its action without
         * looking the item up again.
         */
        void onPay(String state, int position);
    }

    public void setItemPayClickListener(OnItemPayClickListener itemPayClickListener) {
        this.itemPayClickListener = itemPayClickListener;
    }

    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;

    }

}
