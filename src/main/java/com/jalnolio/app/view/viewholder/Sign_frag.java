/*
 * Holds the sign layout, whose fields fall into the two groups marked by the section comments. The
 * first group has a RecyclerView and a MyCalendar view; the second has seven numbered sets of
 * text, image and container views. Every public field is tagged by @ViewInject with a view id, and
 * getRId names the layout. Two fields carry names that differ from their ids.
 */
package com.jalnolio.app.view.viewholder;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalnolio.app.R;
import com.jalnolio.app.framework.annotation.ViewInject;
import com.jalnolio.app.framework.viewholder.AbstractViewHolder;
import com.jalnolio.app.view.calendar.MyCalendar;

public class Sign_frag extends AbstractViewHolder {

    /**************签到1******************/

    @ViewInject(rid = R.id.ll_2)
    public LinearLayout ll_2;

    @ViewInject(rid = R.id.ll_3)
    public  LinearLayout ll_3;

    @ViewInject(rid = R.id.iv_zhidao)
    public ImageView iv_zhidao;
    /**
     * The blank line after this annotation does not detach it; it still applies to iv_qiandao
     * below.
     */
    @ViewInject(rid = R.id.iv_qiandao)

    public ImageView iv_qiandao;

    @ViewInject(rid = R.id.tv_mingxi)
    public TextView tv_mingxi;

    @ViewInject(rid = R.id.tv_qiandaoguize)
    public TextView tv_qiandaoguize;

    @ViewInject(rid = R.id.tx_today)
    public TextView tx_today;

    /**
     * The field sign_back is bound to R.id.ic_back, not to an id of its own name.
     */
    @ViewInject(rid = R.id.ic_back)
    public ImageView sign_back;

    @ViewInject(rid = R.id.sign_sign_text)
    public TextView sign_sign_text;

    @ViewInject(rid = R.id.tv_liulanqi)
    public TextView tv_liulanqi;

    /**
     * The field sign_sign is bound to R.id.sign_btn, while sign_sign_text above uses an id that
     * matches its name.
     */
    @ViewInject(rid = R.id.sign_btn)
    public TextView sign_sign;

    /**
     * This RecyclerView comes from the android.support.v7 support library.
     */
    @ViewInject(rid = R.id.rili_recycler)
    public RecyclerView rili_recycler;

    /**
     * MyCalendar is the app's own view class from com.jalnolio.app.view.calendar.
     */
    @ViewInject(rid = R.id.sign_my_view)
    public MyCalendar sign_my_view;

    /***************签到2****************/
    @ViewInject(rid = R.id.iv_left)
    public ImageView iv_left;

    @ViewInject(rid = R.id.iv_right)
    public ImageView iv_right;

    @ViewInject(rid = R.id.sign_day)
    public TextView sign_day;

    /**
     * The qianda_tv, qiandao_iv and qiandao_ll fields each run from 1 to 7, so number n lines up
     * by name across all three sets. The text ids use the prefix qianda_ and the other two use
     * qiandao_, which matters when searching for them.
     */
    @ViewInject(rid = R.id.qianda_tv1)
    public TextView qianda_tv1;

    @ViewInject(rid = R.id.qianda_tv2)
    public TextView qianda_tv2;

    @ViewInject(rid = R.id.qianda_tv3)
    public TextView qianda_tv3;

    @ViewInject(rid = R.id.qianda_tv4)
    public TextView qianda_tv4;

    @ViewInject(rid = R.id.qianda_tv5)
    public TextView qianda_tv5;

    @ViewInject(rid = R.id.qianda_tv6)
    public TextView qianda_tv6;

    @ViewInject(rid = R.id.qianda_tv7)
    public TextView qianda_tv7;

    @ViewInject(rid = R.id.qiandao_iv1)
    public ImageView qiandao_iv1;

    @ViewInject(rid = R.id.qiandao_iv2)
    public ImageView qiandao_iv2;

    @ViewInject(rid = R.id.qiandao_iv3)
    public ImageView qiandao_iv3;

    @ViewInject(rid = R.id.qiandao_iv4)
    public ImageView qiandao_iv4;

    @ViewInject(rid = R.id.qiandao_iv5)
    public ImageView qiandao_iv5;

    @ViewInject(rid = R.id.qiandao_iv6)
    public ImageView qiandao_iv6;

    @ViewInject(rid = R.id.qiandao_iv7)
    public ImageView qiandao_iv7;

    @ViewInject(rid = R.id.qiandao_ll1)
    public LinearLayout qiandao_ll1;

    @ViewInject(rid = R.id.qiandao_ll2)
    public LinearLayout qiandao_ll2;

    @ViewInject(rid = R.id.qiandao_ll3)
    public LinearLayout qiandao_ll3;

    @ViewInject(rid = R.id.qiandao_ll4)
    public LinearLayout qiandao_ll4;

    @ViewInject(rid = R.id.qiandao_ll5)
    public LinearLayout qiandao_ll5;

    @ViewInject(rid = R.id.qiandao_ll6)
    public LinearLayout qiandao_ll6;

    @ViewInject(rid = R.id.qiandao_ll7)
    public LinearLayout qiandao_ll7;

    @ViewInject(rid = R.id.sign_rule)
    public TextView sign_rule;

    @ViewInject(rid = R.id.to_qiandao)
    public TextView to_qiandao;

    @Override
    public int getRId() {
        return R.layout.sign;
    }
}
