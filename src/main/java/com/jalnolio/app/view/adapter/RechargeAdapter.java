/*
 * Fills a ListView of bank cards for recharging, one Select_bank_item row per card, with the card
 * number, its per-transaction and daily limits and a bank logo chosen by bank code. A type set at
 * construction decides whether each row shows a bind button. That button's click passes the row's
 * position to the listener registered through setOnItemDeleteClickListener.
 */
package com.jalnolio.app.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.jalnolio.app.R;
import com.jalnolio.app.bean.RechargeBean;
import com.jalnolio.app.framework.reflection.ReflectUtils;
import com.jalnolio.app.view.viewholder.Select_bank_item;

import java.util.List;

public class RechargeAdapter extends BaseAdapter {
    private onItemDeleteListener mOnItemDeleteListener;
    private List<RechargeBean.DataBean.BanksBean> list;
    private Context context;
    /**
     * Only 1 shows the button and wires its click; any other value hides it.
     */
    private int type;//1为解绑，0正常
    private LayoutInflater m_inflater;
    public RechargeAdapter(Context context, List<RechargeBean.DataBean.BanksBean> list,int type) {
        this.context = context;
        this.list = list;
        this.m_inflater = LayoutInflater.from(context);
        this.type=type;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the ListView shows no rows.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Select_bank_item viewHolder = null;
        // A new row gets its holder from ReflectUtils and keeps it in the view's tag. A recycled
        // row takes the holder back from the tag, so the view lookups happen once per row view.
        if (convertView == null) {
            viewHolder = ReflectUtils.injectViewHolder(Select_bank_item.class, LayoutInflater.from(context), null);
            convertView = viewHolder.getRootView();
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (Select_bank_item) convertView.getTag();
        }
        RechargeBean.DataBean.BanksBean bean = list.get(position);
        // With type 1 the click calls the listener without a null check, so
        // setOnItemDeleteClickListener must be called before the list is shown.
        if (type==1){
            viewHolder.select_bank_item_bind.setVisibility(View.VISIBLE);
            viewHolder.select_bank_item_bind.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemDeleteListener.onDeleteClick(position);
                }
            });
        }else {
            viewHolder.select_bank_item_bind.setVisibility(View.GONE);
        }
        viewHolder.select_bank_item_name.setText(bean.getBankCardNo());
        // Each limit follows its label directly, with no separator between the two parts.
        viewHolder.select_bank_item_xian.setText("每笔限额"+bean.getEveryLimit()+"每日限额"+bean.getDailyLimit());
        // The bank code must be non-null, as equals is called on it. Each of the twelve listed
        // codes picks one logo. For any other code the background is left unchanged, so a recycled
        // row keeps the logo of the card it showed before.
        if (bean.getBankCode().equals("313345400010")) {
            viewHolder.select_bank_item_iv.setBackgroundResource(R.mipmap.mintaiyinhang);
        }else if (bean.getBankCode().equals("102100099996")) {
            viewHolder.select_bank_item_iv.setBackgroundResource(R.mipmap.gongshangyinhang);
        }else if (bean.getBankCode().equals("103100000026")) {
            viewHolder.select_bank_item_iv.setBackgroundResource(R.mipmap.nongyeyinhang);
        }else if (bean.getBankCode().equals("104100000004")) {
            viewHolder.select_bank_item_iv.setBackgroundResource(R.mipmap.zhongguoyinhang);
        }else if (bean.getBankCode().equals("105100000017")) {
            viewHolder.select_bank_item_iv.setBackgroundResource(R.mipmap.jiansheyinhang);
        }else if (bean.getBankCode().equals("301290000007")) {
            viewHolder.select_bank_item_iv.setBackgroundResource(R.mipmap.jiaotongyinhang);
        }else if (bean.getBankCode().equals("302100011000")) {
            viewHolder.select_bank_item_iv.setBackgroundResource(R.mipmap.zhongxinyinhang);
        }else if (bean.getBankCode().equals("303100000006")) {
            viewHolder.select_bank_item_iv.setBackgroundResource(R.mipmap.guangdayinhang);
        }else if (bean.getBankCode().equals("305100000013")) {
            viewHolder.select_bank_item_iv.setBackgroundResource(R.mipmap.minshengyinhang);
        }else if (bean.getBankCode().equals("308584000013")) {
            viewHolder.select_bank_item_iv.setBackgroundResource(R.mipmap.zhaoshangyinhang);
        }else if (bean.getBankCode().equals("310290000013")) {
            viewHolder.select_bank_item_iv.setBackgroundResource(R.mipmap.pufayinhang);
        }else if (bean.getBankCode().equals("313331000014")) {
            viewHolder.select_bank_item_iv.setBackgroundResource(R.mipmap.hangzhouyinhang);
        }
        return convertView;
    }

    public interface onItemDeleteListener {
        void onDeleteClick(int i);
    }

    public void setOnItemDeleteClickListener(onItemDeleteListener mOnItemDeleteListener) {
        this.mOnItemDeleteListener = mOnItemDeleteListener;

    }
}
