/*
 * View holder for the main account page layout, pairing each public field with a view id through
 * @ViewInject. It covers the scroll and pull-to-refresh containers, the balance and earnings
 * texts, and the rows for recharge, agreements, bank card, loans, messages, settings, support and
 * updates. Several field names differ from their ids: account_user_name uses account_uesr_name,
 * account_shezhi uses account_shezi, account_my_jiekuan uses account_my_jiekuan2, account_about_us
 * uses about_us_view and account_kefu uses account_kefu_view. Search by id when tracing a view to
 * the layout.
 */
package com.jalnolio.app.view.viewholder;

import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.jalnolio.app.R;
import com.jalnolio.app.framework.annotation.ViewInject;
import com.jalnolio.app.framework.viewholder.AbstractViewHolder;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * current_version here binds the same id as in AccountSafe_frag, so each holder reaches the view
 * with that id in its own layout.
 */
public class Account_frag extends AbstractViewHolder {

    @Override
    public int getRId() {
        // Layout account_frag, to which every id below belongs.
        return R.layout.account_frag;
    }

    @ViewInject(rid = R.id.scrollView)
    public ScrollView scrollView;

    /**
     * The 点击查看保额 label after this field names the shouxu_sign_view row that follows, not the
     * refresh layout.
     */
    @ViewInject(rid = R.id.swipeLayout)
    public SwipeRefreshLayout swipeLayout;
    //点击查看保额

    @ViewInject(rid = R.id.shouxu_sign_view)
    public RelativeLayout shouxu_sign_view;
    //余额充值
    @ViewInject(rid = R.id.balance_charge_view)
    public RelativeLayout balance_charge_view;
    //贷款协议
    @ViewInject(rid = R.id.Loan_agreement_view)
    public RelativeLayout Loan_agreement_view;

    //服务协议
    @ViewInject(rid = R.id.sevince_agreement_view)
    public RelativeLayout sevince_agreement_view;
    //点击查看
    @ViewInject(rid = R.id.xinshou_view)
    public RelativeLayout xinshou_view;

    /**
     * invite_friend_txt has no label of its own; it sits between the 点击查看 row and the 点击查看数量 row.
     */
    @ViewInject(rid = R.id.invite_friend_txt)
    public TextView invite_friend_txt;

    //点击查看数量
    @ViewInject(rid = R.id.consignee_address_view)
    public RelativeLayout consignee_address_view;
    // 安全管家
    @ViewInject(rid = R.id.cunguan_view)
    public RelativeLayout cunguan_view;

    /**
     * open_state_txt is a text view bound on its own, separate from the cunguan_view row above it.
     */
    @ViewInject(rid = R.id.open_state_txt)
    public TextView open_state_txt;

    //资金记录
    @ViewInject(rid = R.id.zijin_jilu)
    public TextView zijin_jilu;

    //通过回款方式总计认识
    @ViewInject(rid = R.id.total_shouyi)
    public TextView total_shouyi;
    //累计出借
    @ViewInject(rid = R.id.account_total)
    public TextView account_total;
    //账户余额
    @ViewInject(rid = R.id.account_able)
    public TextView account_able;

    //账户名字
    @ViewInject(rid = R.id.account_uesr_name)
    public TextView account_user_name;
    //可用余额文本
    @ViewInject(rid = R.id.account_recharge)
    public TextView account_recharge;
    //冻结金额文本
    @ViewInject(rid = R.id.account_wait_interest)
    public TextView account_wait_interest;
    //累计获得回款文本
    @ViewInject(rid = R.id.account_my_award)
    public TextView account_my_award;
    //账户充值文本
    @ViewInject(rid = R.id.account_withdraw)
    public TextView account_withdraw;
    //我的投资文本
    @ViewInject(rid = R.id.account_my_invest)
    public TextView account_my_invest;

    //我的金币
    @ViewInject(rid = R.id.account_jinbi)
    public AutoRelativeLayout account_jinbi;

    //客服顾问背景
    @ViewInject(rid = R.id.account_kefu_view)
    public RelativeLayout account_kefu;
    //客服顾问
    @ViewInject(rid = R.id.kefu_phone)
    public TextView kefu_phone;
    //服务时间
    @ViewInject(rid = R.id.service_time)
    public TextView service_time;

    //帮助反馈
    @ViewInject(rid = R.id.account_help_fankui)
    public RelativeLayout account_help_fankui;

    //回款清单
     @ViewInject(rid = R.id.account_huikuan_qingdan)
    public AutoRelativeLayout account_huikuan_qingdan;

    //个人信息
    @ViewInject(rid = R.id.my_personal_view)
    public RelativeLayout my_personal_view;

    //我的消息
    @ViewInject(rid = R.id.my_message_view)
    public RelativeLayout my_message_view;

    //设置
    @ViewInject(rid = R.id.account_shezi)
    public LinearLayout account_shezhi;

    //眼睛
    @ViewInject(rid = R.id.account_yanjing)
    public ImageView account_yanjing;

    //关闭眼睛三个点
    @ViewInject(rid = R.id.account_yanjing_dian)
    public AutoLinearLayout account_yanjing_dian;

    //账户开户按钮
    @ViewInject(rid = R.id.account_my_kaifu)
    public AutoRelativeLayout account_my_kaifu;


    //账户设置银行卡
    @ViewInject(rid = R.id.account_bank)
    public RelativeLayout account_bank;
//我的借款按钮
    @ViewInject(rid = R.id.account_my_jiekuan2)
    public RelativeLayout account_my_jiekuan;
    //关于我们布局
    @ViewInject(rid = R.id.about_us_view)
    public RelativeLayout account_about_us;
    //app版本号
    @ViewInject(rid = R.id.current_version)
    public TextView current_version;

    //应用更新布局
    @ViewInject(rid = R.id.account_update)
    public RelativeLayout account_update;
}
