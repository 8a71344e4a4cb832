/*
 * View holder for the asset details layout asset_details_frag3, pairing each public field with a
 * view id through @ViewInject. It binds a progress bar, an image, the rate, duration, amount,
 * repayment and interest-date texts, and the sections for agreements, materials, risk, partner,
 * repayment, loan records, and product and service introductions.
 */
package com.jalnolio.app.view.viewholder;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalnolio.app.R;
import com.jalnolio.app.framework.annotation.ViewInject;
import com.jalnolio.app.framework.viewholder.AbstractViewHolder;

@SuppressWarnings("ALL")
public class AssetDetails_frag extends AbstractViewHolder {

    @Override
    public int getRId() {
        // Returns asset_details_frag3, the layout that the ids below belong to.
        return R.layout.asset_details_frag3;
    }

    /**
     * buy_pro binds bid_one_pro, so the field name and the id name differ.
     */
    @ViewInject(rid = R.id.bid_one_pro)
    public ProgressBar buy_pro;

    /**
     * buy_pro_tv and buy_bid_duration2 both bind buy_bid_duration, so setting text through either
     * field changes the same view.
     */
    @ViewInject(rid = R.id.buy_bid_duration)
    public TextView buy_pro_tv;

    @ViewInject(rid = R.id.product_state_progress)
    public ImageView product_state_progress;

    @ViewInject(rid = R.id.buy_bid_duration)
    public TextView buy_bid_duration2;

    @ViewInject(rid = R.id.buy_buy)
    public TextView buy_buy;

    @ViewInject(rid = R.id.huikuan_type)
    public TextView  huikuan_type;

    @ViewInject(rid = R.id.lend_money)
    public TextView  lend_money;

    /**
     * pro_total_money and rest_ketou_money bind the ids ending in 2, not ids with their own names.
     */
    @ViewInject(rid = R.id.pro_total_money2)
    public TextView  pro_total_money;

    @ViewInject(rid = R.id.rest_ketou_money2)
    public TextView  rest_ketou_money;

    @ViewInject(rid = R.id.product_type)
    public TextView  product_type;

    @ViewInject(rid = R.id.buy_bid_apr)
    public TextView buy_bid_apr;

    @ViewInject(rid = R.id.pro_id)
    public TextView  pro_id;

    /**
     * product_total_money binds its own id, separate from pro_total_money2.
     */
    @ViewInject(rid = R.id.product_total_money)
    public TextView  product_total_money;

    @ViewInject(rid = R.id.buy_bid_name)
    public TextView buy_bid_name;  //产品名字

    @ViewInject(rid = R.id.product_name)
    public TextView product_name;


    @ViewInject(rid = R.id.tycoon_txt)
    public TextView  tycoon_txt;//借款人简介

    @ViewInject(rid = R.id.start_jixi_time2)
    public TextView  start_jixi_time2;//起息时间

    @ViewInject(rid = R.id.end_jixi_time)
    public TextView  end_jixi_time;   //止息时间

    @ViewInject(rid = R.id.huikuan_time)
    public TextView  huikuan_time;   //回款时间

    @ViewInject(rid = R.id.agreement_view)
    public LinearLayout agreement_view  ; //协议


    @ViewInject(rid = R.id.check_product_detail)
    public TextView check_product_detail; //查看详情

    @ViewInject(rid = R.id.check_product_detail_txt)
    public TextView  check_product_detail_txt;  //查看详情文本

    //借款档案
    @ViewInject(rid = R.id.relate_raterials_view)
    public LinearLayout  relate_raterials_view;


    //风险保证
    @ViewInject(rid = R.id.risk_warning_view)
    public LinearLayout  risk_warning_view;




    //合作商详情
    @ViewInject(rid = R.id.liyibaozhang_view)
    public RelativeLayout liyibaozhang_view;
    //还款方式
    @ViewInject(rid = R.id.jianqi_img)
    public LinearLayout jianqi_img;
     //最近的还款
    @ViewInject(rid = R.id.last_txt)
    public TextView last_txt;
    //还款方式
    @ViewInject(rid = R.id.buy_back)
    public LinearLayout buy_back;
    //借款记录
    @ViewInject(rid = R.id.load_record_view)
    public LinearLayout load_record_view;


    /**
     * jianqi_img and buy_back above both carry the 还款方式 label but bind different ids. These last
     * two fields bind the product and service introduction sections.
     */
    @ViewInject(rid = R.id.product_intro_view)
    public LinearLayout product_intro_view;

    @ViewInject(rid = R.id.service_intro_view)
    public LinearLayout service_intro_view;


}
