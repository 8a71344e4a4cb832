/*
 * Builds a form screen with a classification name field, a checkbox, a purchase-limit field, a
 * product count and a product-picker row, bound through ButterKnife once the layout is set.
 * onViewClicked routes the three registered click ids: back finishes the activity, and the picker
 * row opens SelectProductActivity.
 */
package com.jalnolio.app.store.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalnolio.app.BaseActivity;
import com.jalnolio.app.R;
import com.jalnolio.app.framework.activity.ActivityUtils;

public class AddProClassifyActivity extends BaseActivity {

    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.save)
    Button save;
    @BindView(R.id.classify_name_edit)
    EditText classifyNameEdit;
    @BindView(R.id.check_btn)
    CheckBox checkBtn;
    @BindView(R.id.buy_limit_edit)
    EditText buyLimitEdit;
    @BindView(R.id.product_num)
    TextView productNum;
    @BindView(R.id.select_pro_view)
    LinearLayout selectProView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_pro_classify);
        // Binding has to follow setContentView so that the ids resolve inside
        // activity_add_pro_classify; titleName is only usable after this call.
        ButterKnife.bind(this);
        titleName.setText("新增");
    }

    @OnClick({R.id.ic_back, R.id.select_pro_view, R.id.save})
    public void onViewClicked(View view) {
        // The switch compares the clicked view's id against the same three ids registered in
        // @OnClick, so each click lands in exactly one case.
        switch (view.getId()) {
            case R.id.ic_back:
                finish();
                break;
            case R.id.select_pro_view:
                // Pushes SelectProductActivity on top of this screen; this activity stays on the
                // back stack and reappears when the picker closes.
                ActivityUtils.push(this, SelectProductActivity.class);
                break;
            case R.id.save:
                break;
        }
    }
}
