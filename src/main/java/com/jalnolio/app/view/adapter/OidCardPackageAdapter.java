/*
 * Builds a list of oil-card packages, each showing a discount and a number of months, and tracks
 * which package is highlighted. Selection is kept in isClicks, one flag per position. firstClick
 * separates the state before any tap, when the package matching the month from setMonth is
 * preselected, from the state after taps. A tap clears all flags, marks the tapped row, sets
 * firstClick, redraws every row, records pacClicked through SPUtil and notifies the listener.
 * Status 1 rows get larger bold text and white-on-theme highlighting; other rows stay grey and
 * show the open_state view.
 */
package com.jalnolio.app.view.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.OidcardPackageBean;
import com.jalnolio.app.utils.SPUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 油卡套餐adapter
 */

public class OidCardPackageAdapter extends SuperBaseAdapter<OidcardPackageBean.DataBean.OilMealBean> {


    Context context;
    //逻辑变量
    int dimen;
    /**
     * The number of months to preselect before the user taps. It is set through setMonth.
     */
    int month;
    //第一次点击
    int firstClick;




    /**
     * Indexed by adapter position. convert reads the entry at its own position and the click
     * handler writes these entries.
     */
    List<Boolean> isClicks = new ArrayList<>();
    /**
     * Refers to the list passed to the constructor, and its size is used as the package count in
     * every loop here.
     */
    List<OidcardPackageBean.DataBean.OilMealBean> data = new ArrayList<>();

    public OidCardPackageAdapter(Context context, List<OidcardPackageBean.DataBean.OilMealBean> data) {
        super(context, data);
        this.context = context;
        this.data=data;
    }


    /**
     * Redraws every row so the preselection can follow the new month. This only has an effect
     * while firstClick is still 0.
     */
    public void setMonth(int month) {
        this.month=month;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(final BaseViewHolder holder, final OidcardPackageBean.DataBean.OilMealBean item, final int position) {
        TextView money=holder.getView(R.id.money);
        TextView pay=holder.getView(R.id.pay);
        TextView open_state=holder.getView(R.id.open_state);
        ImageView state_icon=holder.getView(R.id.state_icon);
        RelativeLayout item_view=holder.getView(R.id.item_view);

        // Fills isClicks so that the entry at this position exists before it is read further down.
        for (int i = 0; i < data.size(); i++) {
            isClicks.add(false);
        }

        if(item.getStatus()==1){
            // For status 1 the open_state view is hidden and the text is larger and bold.
            open_state.setVisibility(View.GONE);
            // Before any tap, the row whose num equals month is flagged, so month 6 highlights the
            // 6-month row. After a tap, only the tapped row's flag counts.
            if(firstClick==0){
                for (int i = 0; i < data.size(); i++) {
                    if(month==data.get(position).getNum()){
                        isClicks.set(position, true);
                    }
                }

            }
            // The size is read in pixels from the dimension resource and applied with
            // COMPLEX_UNIT_PX, so it is not scaled a second time.
            dimen= context.getResources().getDimensionPixelSize(R.dimen.sp16);
            money.setTextSize(TypedValue.COMPLEX_UNIT_PX,dimen);
            money.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            pay.setTextSize(TypedValue.COMPLEX_UNIT_PX,dimen);
            pay.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }else{
            // Rows with any other status show open_state and use the smaller, normal-weight text.
            open_state.setVisibility(View.VISIBLE);

            dimen= context.getResources().getDimensionPixelSize(R.dimen.sp13);
            money.setTextSize(TypedValue.COMPLEX_UNIT_PX,dimen);
            money.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            pay.setTextSize(TypedValue.COMPLEX_UNIT_PX,dimen);
            pay.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }



        item_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int clickPosition = holder.getLayoutPosition();
                // All flags are cleared before one is set, so at most one package stays
                // highlighted after the redraw.
                for (int i = 0; i < data.size(); i++) {
                    isClicks.set(i, false);
                }
                isClicks.set(clickPosition-1, true);
                // Once set, the month-based preselection above is skipped, so setMonth no longer
                // moves the highlight.
                firstClick=1;
                notifyDataSetChanged();
                // Stores 1 under the pacClicked key through SPUtil whenever a package is tapped.
                SPUtil.putAndApply(context,"pacClicked",1);
                // The listener receives the position captured at bind time, not the layout
                // position read above.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
        // A highlighted status 1 row gets white text on the theme's solid background. A
        // highlighted row with another status stays grey on the grey background.
        if(isClicks.get(position)){
            if(item.getStatus()==1){
                money.setTextColor(context.getResources().getColor(R.color.white));
                pay.setTextColor(context.getResources().getColor(R.color.white));
                item_view.setBackground(context.getResources().getDrawable(R.drawable.bg_zhuti_soild_rec_5));
            }else{
                money.setTextColor(context.getResources().getColor(R.color.color_999999));
                pay.setTextColor(context.getResources().getColor(R.color.color_999999));
                item_view.setBackground(context.getResources().getDrawable(R.drawable.bg_gray_rec_5));
            }

        }else{
            // Unhighlighted rows all use the grey background, and only status 1 rows colour the
            // discount with zhuti_org.
            if(item.getStatus()==1){
                money.setTextColor(context.getResources().getColor(R.color.zhuti_org));
            }else{
                money.setTextColor(context.getResources().getColor(R.color.color_999999));
            }
            pay.setTextColor(context.getResources().getColor(R.color.color_999999));
            item_view.setBackground(context.getResources().getDrawable(R.drawable.bg_gray_rec_5));
        }

        // For example, dis_sale 9.5 and num 12 show as 9.5折 and 12个月.
        money.setText(item.getDis_sale()+"折");
        pay.setText(item.getNum()+"个月");

    }


    @Override
    protected int getItemViewLayoutId(int position, OidcardPackageBean.DataBean.OilMealBean item) {
        // Every package row uses the same layout whatever its status or selection.
        return R.layout.oidcard_package_itemview;
    }



    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
