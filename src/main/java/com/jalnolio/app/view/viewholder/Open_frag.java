/*
 * Binds the open_frag layout to public view fields: getRId names the layout and each ViewInject
 * annotation names the id of one view in it, with the field's declared class saying what kind of
 * view is expected there. Nothing in this class looks up or assigns a view, so every field is null
 * until outside code sets it and must not be read before then.
 */
package com.jalnolio.app.view.viewholder;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalnolio.app.R;
import com.jalnolio.app.framework.annotation.ViewInject;
import com.jalnolio.app.framework.viewholder.AbstractViewHolder;
import com.jalnolio.app.view.customview.PwdEditText;
import com.zhy.autolayout.AutoLinearLayout;

public class Open_frag extends AbstractViewHolder{
        @Override
        public int getRId() {
            // Changing this resource without checking the ids below can leave fields with no
            // matching view in the new layout.
            return R.layout.open_frag;
        }

        /**
         * The include_ and actionbar_ fields from here down repeat with the same ids and types in
         * most holders of this package, so renaming one of these ids means editing each of them.
         */
        @ViewInject(rid = R.id.include_rl_bar)
        public RelativeLayout include_rl_bar;

        @ViewInject(rid = R.id.include_tv_tab1)
        public TextView include_tv_tab1;

        @ViewInject(rid = R.id.include_iv_left)
        public ImageView include_iv_left;

        @ViewInject(rid = R.id.include_iv_right)
        public ImageView include_iv_right;

        @ViewInject(rid = R.id.include_tv_cancel)
        public TextView include_tv_cancel;

        @ViewInject(rid = R.id.include_iv_btn)
        public ImageView include_iv_btn;

        @ViewInject(rid = R.id.include_tv_tab2)
        public TextView include_tv_tab2;

        @ViewInject(rid = R.id.include_ll_record)
        public LinearLayout include_ll_record;

        @ViewInject(rid = R.id.include_ll_top)
        public LinearLayout include_ll_top;

        @ViewInject(rid = R.id.actionbar_ll_left)
        public LinearLayout actionbar_ll_left;

        @ViewInject(rid = R.id.actionbar_tv_title)
        public TextView actionbar_tv_title;

        @ViewInject(rid = R.id.actionbar_ll_right)
        public LinearLayout actionbar_ll_right;

        @ViewInject(rid = R.id.actionbar_tv_right)
        public TextView actionbar_tv_right;
        @ViewInject(rid = R.id.open_et_paypwd)
        public PwdEditText open_et_paypwd;
    @ViewInject(rid = R.id.open_ll_one)
    public AutoLinearLayout open_ll_one;
    @ViewInject(rid = R.id.open_ll_two)
    public AutoLinearLayout open_ll_two;
    @ViewInject(rid = R.id.open_sex)
    public TextView open_sex;
    @ViewInject(rid = R.id.open_btn_one)
    public Button open_btn_one;
    @ViewInject(rid = R.id.open_btn_two)
    public Button open_btn_two;
    @ViewInject(rid = R.id.open_zhengmian)
    public ImageView open_zhengmian;
    @ViewInject(rid = R.id.open_fanmian)
    public ImageView open_fanmian;
    @ViewInject(rid = R.id.open_id_num)
    public EditText open_id_num;

    @ViewInject(rid = R.id.open_name)
    public EditText open_name;


}
