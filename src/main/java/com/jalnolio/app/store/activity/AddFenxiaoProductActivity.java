/*
 * Builds a form screen with three edit fields (leve1OneEdit, leve1TwoEdit, leve1ThreeEdit), a
 * product count and a product-picker row, all bound to the layout through ButterKnife. Clicks are
 * routed through onViewClicked: the back control closes the activity and the picker row opens
 * SelectProductActivity.
 */
package com.jalnolio.app.store.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalnolio.app.BaseActivity;
import com.jalnolio.app.R;
import com.jalnolio.app.framework.activity.ActivityUtils;

public class AddFenxiaoProductActivity extends BaseActivity {

    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.save)
    Button save;
    @BindView(R.id.leve1_one_edit)
    EditText leve1OneEdit;
    @BindView(R.id.leve1_two_edit)
    EditText leve1TwoEdit;
    @BindView(R.id.leve1_three_edit)
    EditText leve1ThreeEdit;
    @BindView(R.id.product_num)
    TextView productNum;
    @BindView(R.id.select_pro_view)
    LinearLayout selectProView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_fenxiao_product);
        // ButterKnife.bind must run after setContentView, because it resolves each @BindView id
        // against the inflated layout; the titleName call below would hit a null field if the
        // order were swapped.
        ButterKnife.bind(this);
        titleName.setText("新增商品");
    }

    @OnClick({R.id.ic_back, R.id.select_pro_view, R.id.save})
    public void onViewClicked(View view) {
        // Dispatches on the id of the clicked view, which is always one of the three ids listed in
        // the @OnClick annotation above.
        switch (view.getId()) {
            case R.id.ic_back:
                finish();
                break;
            case R.id.select_pro_view:
                // Opens the product selection screen through ActivityUtils.push, leaving this
                // activity on the back stack.
                ActivityUtils.push(this, SelectProductActivity.class);
                break;
        }
    }
}
