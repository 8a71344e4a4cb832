/*
 * Shows saved bank cards as rows with card number, bank name, a background image loaded as a
 * bitmap and a round logo. An edit flag set by setBianJi decides whether each row shows a check
 * icon, and the icon's image follows the entry's selected flag. Row taps and check icon taps go
 * out through two callbacks set by the caller, each given the bound position.
 */
package com.jalnolio.app.view.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.BankInfoBean1;

import java.util.List;

public class BankListAdapter extends SuperBaseAdapter<BankInfoBean1.ContentBean> {
    Context context;
    /**
     * Read on each bind; setBianJi does not refresh rows, so the caller must notify the adapter
     * for a change to show.
     */
    private boolean ifBianJi = false;

    public BankListAdapter(Context context, List<BankInfoBean1.ContentBean> data) {
        super(context, data);
        this.context = context;
    }

    @Override
    protected int getItemViewLayoutId(int position, BankInfoBean1.ContentBean item) {
        return R.layout.bank_list_item;
    }

    @Override
    public long getItemId(int position) {

        // The position itself serves as the row id.
        return position;
    }

    @Override
    protected void convert(BaseViewHolder holder, BankInfoBean1.ContentBean item, final int position) {

        final TextView bank_name = (TextView) holder.getView(R.id.bank_name);
        final TextView bank_num = (TextView) holder.getView(R.id.bank_num);
        final RelativeLayout rl_bg = (RelativeLayout) holder.getView(R.id.rl_bg);
        ImageView bank_icon = (ImageView) holder.getView(R.id.bank_icon);
        final ImageView select_icon = (ImageView) holder.getView(R.id.select_icon);
        LinearLayout item_view = (LinearLayout) holder.getView(R.id.item_view);
        bank_num.setText(item.getCardno());
        bank_name.setText(item.getBank_name());
        // The background target is kept in the row's tag under the rl_bg id. Clearing the previous
        // one on rebind stops a slow earlier load from setting its card's background on a row that
        // now shows another card.
        Object oldTarget = rl_bg.getTag(R.id.rl_bg);
        if (oldTarget instanceof SimpleTarget) {
            Glide.with(context).clear((SimpleTarget<?>) oldTarget);
        }
        SimpleTarget<Bitmap> bgTarget = new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                // The target receives a raw bitmap instead of drawing into a view, so it is
                // wrapped as a drawable and set as the layout's background.
                Drawable drawable = new BitmapDrawable(resource);
                rl_bg.setBackground(drawable);
            }
        };
        rl_bg.setTag(R.id.rl_bg, bgTarget);
        Glide.with(context).asBitmap().load(item.getImage()).into(bgTarget);
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.error(R.mipmap.nodata_img);
        // The logo is cropped to a circle and falls back to the placeholder image when loading
        // fails.
        requestOptions.circleCrop();
        Glide.with(context).load(item.getLogo()).apply(requestOptions).into(bank_icon);

        if (ifBianJi) {
            select_icon.setVisibility(View.VISIBLE);
        } else {
            select_icon.setVisibility(View.GONE);
        }
        // Reads the entry from mData by position, which is the same entry passed in as item.
        if (mData.get(position).getSelect()) {
            select_icon.setImageResource(R.mipmap.icon_check_true);
        } else {
            select_icon.setImageResource(R.mipmap.icon_check_false);
        }
        // Passes the check icon view along, so the caller can change its image directly without a
        // rebind.
        item_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position, select_icon);
                }
            }
        });
        select_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the check icon reports the position through the cancel callback.
                itemCancelClickListener.onCancle(position);
            }
        });
    }

    public void setBianJi(boolean cleaning) {
        this.ifBianJi = cleaning;
    }

    /**
     * item点击监听器
     */

    public void setOnItemClickListener(BankListAdapter.OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    private BankListAdapter.OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position, ImageView select_icon);
    }

    public void setItemCancelClickListener(OnItemCancelClickListener itemCancelClickListener) {
        this.itemCancelClickListener = itemCancelClickListener;
    }

    private OnItemCancelClickListener itemCancelClickListener;


    /**
     * item点击监听器
     */

    public interface OnItemCancelClickListener {
        void onCancle(int position);
    }

}
