/*
 * Feeds a ListView of investment projects and picks one of two row layouts per item:
 * new_preferential 1 uses the new-user holder and any other value uses the hot holder. Each holder
 * is created by ReflectUtils.injectViewHolder, stored in its root view's tag, and read back when
 * the list recycles that view. Because getViewTypeCount reports 2, the list only hands back a
 * recycled view of the same type, which keeps the tag cast valid. The list passed to the
 * constructor is kept as the same reference, not copied.
 */
package com.jalnolio.app.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.jalnolio.app.bean.HomeBean;
import com.jalnolio.app.framework.reflection.ReflectUtils;
import com.jalnolio.app.view.viewholder.Home_list_item;
import com.jalnolio.app.view.viewholder.Home_list_item_new;

import java.util.ArrayList;
import java.util.List;

public class HomeAdapter extends BaseAdapter {
    /**
     * ListView requires every type from getItemViewType to lie in 0..getViewTypeCount()-1. These
     * fields are neither final nor private, so they must keep the values 0 and 1.
     */
    public static int HOT = 0;
    public static int NEW = 1;
    private List<HomeBean.DataBean.ProjectBean> list = new ArrayList<>();
    /**
     * Scratch value written by getView for each row it binds. It starts at -1 before any row is
     * bound.
     */
    int currentType = -1;
    private LayoutInflater m_inflater;
    private Context context;


    public HomeAdapter(Context context, List<HomeBean.DataBean.ProjectBean> list) {
        this.context = context;
        this.list = list;
        m_inflater = LayoutInflater.from(context);
    }


    @Override
    public int getCount() {
        // A null list reports zero rows, so the ListView renders empty instead of throwing. The
        // indexing methods below still assume a non-null list and a position below this count.
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public int getItemViewType(int position) {
        // For example, a new_preferential of 0 maps to HOT, 1 maps to NEW, and 6 maps to HOT.
        // Value 6 is then relabelled as an activity item in the hot layout.
        return list.get(position).getNew_preferential() == 0 ? HOT : (list.get(position).getNew_preferential() == 1)
                ? NEW : HOT;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        final HomeBean.DataBean.ProjectBean bean = list.get(position);
        currentType = getItemViewType(position);
        if (currentType == HOT) {
            Home_list_item viewHolderHop;
            if (convertView == null) {
                // A null parent means the row is inflated without parent layout params. The holder
                // exposes its root view, which becomes the recycled convertView.
                viewHolderHop = ReflectUtils.injectViewHolder(Home_list_item.class, m_inflater, null);
                View hotViwe = viewHolderHop.getRootView();
                hotViwe.setTag(viewHolderHop);
                convertView = hotViwe;
            } else {
                viewHolderHop = (Home_list_item) convertView.getTag();
            }
            // An is_reappearance of 0 hides the second tag, and any other value shows it. Both
            // cases are set explicitly so that a recycled row never keeps the previous item's
            // visibility.
            if (bean.getIs_reappearance() == 0) {
                viewHolderHop.product_act_txt2.setVisibility(View.GONE);
            } else {
                viewHolderHop.product_act_txt2.setVisibility(View.VISIBLE);
            }
            viewHolderHop.home_item_type.setText(bean.getTitle());
            viewHolderHop.home_item_qixian.setText("出借期限：" + bean.getDuration() + "天");
            viewHolderHop.home_item_apr.setText(bean.getUser_interest()+"");
            viewHolderHop.rest_ketou_money.setText("剩余金额：" + bean.getAble() + "元");
            // The residue is cast because setProgress takes an int.
            viewHolderHop.home_progress.setProgress((int) bean.getResidue());
            // Only value 6 reaches here with activity labels. Every other value routed to HOT,
            // including 0 and unknown codes, gets the hot labels.
            if (bean.getNew_preferential() == 6) {
                viewHolderHop.home_pro_type.setText("活");
                viewHolderHop.product_act_txt1.setText("活动标");
            } else {
                viewHolderHop.home_pro_type.setText("热");
                viewHolderHop.product_act_txt1.setText("热门标");
            }
        } else if (currentType == NEW) {
            Home_list_item_new viewHolderNews;
            if (convertView == null) {
                viewHolderNews = ReflectUtils.injectViewHolder(Home_list_item_new.class, m_inflater, null);
                View newView = viewHolderNews.getRootView();
                newView.setTag(viewHolderNews);
                convertView = newView;
            } else {
                viewHolderNews = (Home_list_item_new) convertView.getTag();
            }
            viewHolderNews.home_item_apr.setText(bean.getUser_interest()+"");
            viewHolderNews.home_item_qixian.setText("出借期限: " + bean.getDuration() + "天");
            viewHolderNews.home_progress.setProgress((int) bean.getResidue());
            // New-user rows show the minimum investment amount in place of the remaining amount
            // and the tag texts.
            viewHolderNews.home_item_qitou.setText(bean.getMoney_min() + "元起投");
        }

        return convertView;
    }

    private onItemDeleteListener mOnItemDeleteListener;

    public void setOnItemDeleteClickListener(onItemDeleteListener mOnItemDeleteListener) {
        this.mOnItemDeleteListener = mOnItemDeleteListener;
    }

    public interface onItemDeleteListener {
        void onDeleteClick(int position);
    }

}
