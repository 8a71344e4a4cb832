/*
 * View holder for the account safety and settings layout: getRId names the layout, and each public
 * field is paired with one view id through @ViewInject. It covers the version, cache, about,
 * privacy, rating, logout and switch rows, plus the shared top-bar views.
 */
package com.jalnolio.app.view.viewholder;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalnolio.app.R;
import com.jalnolio.app.framework.annotation.ViewInject;
import com.jalnolio.app.framework.viewholder.AbstractViewHolder;
import com.zhy.autolayout.AutoLinearLayout;

public class AccountSafe_frag  extends AbstractViewHolder {
    @Override
    public int getRId() {
        return R.layout.account_safe_frag;
    }

    @ViewInject(rid = R.id.current_version)
    public  TextView current_version;    //当前版本

    @ViewInject(rid=R.id.current_cache_view)
    public AutoLinearLayout current_cache_view; //当前缓存

    @ViewInject(rid=R.id.aount_us_view)
    public AutoLinearLayout aount_us_view; //关于我们

    @ViewInject(rid=R.id.secret)
    public AutoLinearLayout secret;  //安全隐私

    @ViewInject(rid=R.id.pinfen_view)
    public AutoLinearLayout pinfen_view;   //给应用打分

    @ViewInject(rid = R.id.account_safe_out)
    public TextView account_safe_out; //安全退出

    /**
     * A text view bound on its own, separate from the current_cache_view row above.
     */
    @ViewInject(rid = R.id.cache_txt)
    public TextView cache_txt; //缓存大小

    @ViewInject(rid = R.id.weix_txt)
    public TextView weix_txt;

    @ViewInject(rid = R.id.account_safe_switch)
    public AutoLinearLayout account_safe_switch;

    //actionBar
    @ViewInject(rid = R.id.include_rl_bar)
    public RelativeLayout include_rl_bar;
    /**
     * The include_ and actionbar_ fields here use the same names, ids and types as in Bank_frag,
     * so top-bar code can address them alike in both holders.
     */
    @ViewInject(rid = R.id.include_tv_cancel)
    public TextView include_tv_cancel;
    @ViewInject(rid = R.id.include_iv_btn)
    public ImageView include_iv_btn;
    @ViewInject(rid = R.id.include_ll_top)
    public LinearLayout include_ll_top;
    @ViewInject(rid = R.id.include_iv_left)
    public ImageView include_iv_left;
    @ViewInject(rid = R.id.include_tv_tab1)
    public TextView include_tv_tab1;
    @ViewInject(rid = R.id.include_tv_tab2)
    public TextView include_tv_tab2;
    @ViewInject(rid = R.id.include_ll_record)
    public LinearLayout include_ll_record;
    @ViewInject(rid = R.id.include_iv_right)
    public ImageView include_iv_right;

    /**
     * These actionbar_ fields cover the left area, the title text, and the right area with its
     * text.
     */
    @ViewInject(rid = R.id.actionbar_ll_left)
    public LinearLayout actionbar_ll_left;
    @ViewInject(rid = R.id.actionbar_tv_title)
    public TextView actionbar_tv_title;
    @ViewInject(rid = R.id.actionbar_ll_right)
    public LinearLayout actionbar_ll_right;
    @ViewInject(rid = R.id.actionbar_tv_right)
    public TextView actionbar_tv_right;

}
