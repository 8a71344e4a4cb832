/*
 * Binds each member row of a level list: the nickname, a label built from the level this adapter
 * was created with plus the row's parent member, and a circle-cropped avatar. The fragment that
 * owns the rows builds one adapter per list, fills the row list and asks for the redraw. The
 * adapter only reads rows in convert, while callers can swap the list it reads from through
 * addData.
 */
package com.jalnolio.app.view.activity.fenxiao;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.FengXiaolowerList;

import java.util.List;

public class FengXiaoDengjiAdapter extends SuperBaseAdapter<FengXiaolowerList.ResultBean.ListBean> {


    Context context;

    public FengXiaoDengjiAdapter(Context context, List<FengXiaolowerList.ResultBean.ListBean> data, int fromType) {
        super(context, data);
        this.context = context;
        mfromType = fromType;
    }


    @Override
    protected void convert(BaseViewHolder holder, FengXiaolowerList.ResultBean.ListBean item, final int position) {
        TextView name = (TextView) holder.getView(R.id.name);
        TextView nick_name = (TextView) holder.getView(R.id.nick_name);
        TextView buttom1 = (TextView) holder.getView(R.id.buttom1);
        ImageView iv_head = (ImageView) holder.getView(R.id.iv_head);
        name.setText(item.getMember_nickname());
        nick_name.setText("分销等级：" + mfromType + "级" + "   " + "推荐人：" + item.getParent_member());
        Glide.with(context)
                .load(item.getMember_avatar())
                .error(R.mipmap.default_user_icon)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(iv_head);
    }

    @Override
    protected int getItemViewLayoutId(int position, FengXiaolowerList.ResultBean.ListBean item) {
        return R.layout.my_fengxiao_list_item;
    }

    /**
     * Points mData at the given list without asking for a redraw, so the caller has to call
     * notifyDataSetChanged afterwards.
     */
    public void addData(List<FengXiaolowerList.ResultBean.ListBean> mList1) {
        mData = mList1;
    }

    private OnItemCancelClickListener itemCancelClickListener;
    private OnItemPayClickListener itemPayClickListener;
    private OnItemClickListener onItemClickListener;
    /**
     * Level shown in every row's label, set once in the constructor.
     */
    private final int mfromType;

    public void setItemCancelClickListener(OnItemCancelClickListener itemCancelClickListener) {
        this.itemCancelClickListener = itemCancelClickListener;
    }

    public void setItemPayClickListener(OnItemPayClickListener itemPayClickListener) {
        this.itemPayClickListener = itemPayClickListener;
    }


    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public interface OnItemCancelClickListener {

        void onCancle(int position);
    }

    public interface OnItemPayClickListener {

        void onPay(int position);
    }

    public interface OnItemClickListener {

        void onItemClick(int position, int childPosition);
    }
}
