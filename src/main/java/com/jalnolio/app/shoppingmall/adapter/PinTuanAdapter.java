/*
 * Fills each pintuan row with its name, two prices, joined count, rounded image, a progress bar
 * sized from joined over total, and a live countdown, and opens ProductDetailActPinTuan with the
 * item's goods id when the row or its buy button is tapped. convert first stores the row's intro
 * and countdown labels in fields, then calls initTime, which reads those fields. Countdowns are
 * kept in countDownMap keyed by the label's hash code, so a later bind can cancel the label's old
 * timer and cancelAllTimers can stop them all.
 */
package com.jalnolio.app.shoppingmall.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.CountDownTimer;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.HomePintuanInfo;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.shoppingmall.activity.ProductDetailActPinTuan;
import com.jalnolio.app.utils.timer_util.MikyouCountDownTimer;
import com.jalnolio.app.utils.timer_util.TimerUtils;
import com.jalnolio.app.view.customview.GlideRoundTransform;

import java.util.List;

public class PinTuanAdapter extends SuperBaseAdapter<HomePintuanInfo.ResultBean.PintuanListBean> {

    Context context;
    /**
     * One timer per countdown label, keyed by that TextView's hashCode; entries are only added or
     * overwritten, never removed.
     */
    private SparseArray<CountDownTimer> countDownMap = new SparseArray<>();
    /**
     * Overwritten by each convert call and read by initTime, so between calls these hold the views
     * of the last bound row.
     */
    private TextView act_intro_txt;
    private TextView limit_txt;
    long ed_time;
    int loadType;
    String gapType;
    public PinTuanAdapter(Context context,List<HomePintuanInfo.ResultBean.PintuanListBean> data){
        super(context,data);
        this.context=context;
    }
    @Override
    protected void convert(BaseViewHolder holder, final HomePintuanInfo.ResultBean.PintuanListBean item,final int position) {
        TextView product_title=holder.getView(R.id.product_title);
        TextView product_price=holder.getView(R.id.product_price);
        TextView tobuy_btn=holder.getView(R.id.tobuy_btn);
        TextView product_price_old=holder.getView(R.id.product_price_old);
        ImageView product_img=holder.getView(R.id.product_img);
        TextView pt_num=holder.getView(R.id.pt_num);
        TextView pt_total_num=holder.getView(R.id.pt_total_num);
        act_intro_txt=holder.getView(R.id.act_intro_txt);
        limit_txt=holder.getView(R.id.limit_txt);
        final RelativeLayout item_view=holder.getView(R.id.item_view);
        product_title.setText(item.getPintuan_name());
        product_price.setText("￥"+item.getY_goods_price());
        // setFlags replaces the paint's flags, leaving only strike-through and anti-aliasing, so
        // the original price shows crossed out.
        product_price_old.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        product_price_old.setText("￥"+item.getPintuan_goods_price());
        pt_num.setText(item.getYipin()+"人已拼");
        Glide.with(context).load(item.getPintuan_image()).transform(new GlideRoundTransform(context,5)).error(R.mipmap.nodata_img).into(product_img);
        pt_total_num.setText("组团数量："+item.getPintuan_count());
        // Keeping this holder out of recycling means its views, including the countdown label
        // passed to the timer, are not reused for another position.
        holder.setIsRecyclable(false);
        initTime(item);

        RelativeLayout rl_pross1=holder.getView(R.id.rl_pross1);
        View  rl_pross2=holder.getView(R.id.rl_pross2);
        // Fill ratio of joined to total; e.g. 3 joined of 10 on a 200-pixel track gives 0.3 and a
        // 60-pixel bar, where integer division would have truncated the ratio to 0.
        float bili=(float) item.getYipin()/ (float)item.getZong_num();
        int width=(int)(rl_pross1.getLayoutParams().width * bili);
        ViewGroup.LayoutParams ll= rl_pross2.getLayoutParams();
        // A bar that would be 1 to 9 pixels wide is widened to 10 so a small share stays visible;
        // exactly 0 stays empty.
        if(width<10 && width>0){
            width=10;
        }
        ll.width=width;
        rl_pross2.setLayoutParams(ll);

        tobuy_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent();
                // The id goes as a string extra named id, and context must be an Activity for the
                // cast below.
                intent.putExtra("id",""+item.getPintuan_goods_id());
                ActivityUtils.push((Activity) context,ProductDetailActPinTuan.class,intent);
            }
        });
        item_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent();
                intent.putExtra("id",""+item.getPintuan_goods_id());
                ActivityUtils.push((Activity) context,ProductDetailActPinTuan.class,intent);
            }
        });
    }

    @Override
    protected int getItemViewLayoutId(int position, HomePintuanInfo.ResultBean.PintuanListBean item) {
        return R.layout.pintuan_list_item_view;
    }
    @Override
    public int getItemCount() {
        return super.getItemCount();
    }
    /**
     * Times are compared in seconds, so pintuan start and end times are read as Unix seconds. If
     * the start is still ahead the label counts down to it, otherwise to the end; a gap of zero or
     * less shows the ended text instead of a timer.
     */
    private void initTime(HomePintuanInfo.ResultBean.PintuanListBean item) {
        // Stops any timer left on this label by an earlier bind before a new one is started.
        CountDownTimer oldTimer = countDownMap.get(limit_txt.hashCode());
        if (oldTimer != null) {
            oldTimer.cancel();
        }
        MikyouCountDownTimer timer = null;
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        long system_time = System.currentTimeMillis() / 1000;
        long mGapTime=0;
        if (item.getPintuan_starttime() - system_time > 0) {
            act_intro_txt.setText("距开始还剩");
            mGapTime=  item.getPintuan_starttime() - system_time;
        }else{
            act_intro_txt.setText("剩余时间");
            mGapTime= item.getPintuan_end_time() - system_time;
        }
        if (mGapTime >0) {
            // Gaps of a day or more use a day, hour and minute pattern, shorter ones
            // hours:minutes:seconds; e.g. 90000 s takes the first, 3600 s the second.
            if(mGapTime>=24*60*60) {
                gapType = "dd天HH时mm分";
            }else{
                gapType = "HH:mm:ss";
            }
                // The gap is passed in milliseconds; storing the timer under the label's hash lets
                // the next bind or cancelAllTimers stop it.
                timer=TimerUtils.getTimer(1, context, mGapTime * 1000, gapType, R.drawable.timer_shape_white, limit_txt);
                timer.setTimerPadding(10, 10, 10, 10)
                        .setTimerTextColor(context.getResources().getColor(R.color.zhuti_org))
                        .setTimerTextSize(40)
                        .setTimerGapColor(Color.WHITE)
                        .getmDateTv();
                Log.e("======", "limit_txt:" + limit_txt.getText().toString());
            countDownMap.put(limit_txt.hashCode(), timer);
        } else {
            if (timer != null) {
                timer.cancelTimer();
            }
            limit_txt.setText("活动已结束");
        }

    }

    /**
     * Cancels every non-null timer in countDownMap but keeps the entries; the size is read once
     * before the loop.
     */
    public void cancelAllTimers() {
        if(countDownMap !=null){
            Log.e("=====","size :  "+countDownMap.size());
            for (int i = 0, length = countDownMap.size(); i < length; i++) {
                CountDownTimer cdt = countDownMap.get(countDownMap.keyAt(i));
                if (cdt != null) {
                    cdt.cancel();
                }
            }
        }
    }
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }
}
