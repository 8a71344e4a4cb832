/*
 * Lets the user pick one of three roles and returns the choice to the activity that started this
 * one. Tapping chujie, jiekuan or daichang writes a display name and a code under role_type_name
 * and role_type into the launching intent. It then sets that intent as the RESULT_OK result and
 * finishes. ic_back leaves through ActivityUtils.pop and sets no result here.
 */
package com.jalnolio.app.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jalnolio.app.R;
import com.jalnolio.app.framework.activity.ActivityUtils;

public class BindCardUserRoleAct extends AppCompatActivity {
    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.finish_btn)
    TextView finishBtn;
    @BindView(R.id.title_view)
    LinearLayout titleView;
    @BindView(R.id.chujie)
    LinearLayout chujie;
    @BindView(R.id.jiekuan)
    LinearLayout jiekuan;
    @BindView(R.id.daichang)
    LinearLayout daichang;
    /**
     * Set in onCreate and released in onDestroy, after which the bound view fields are null.
     */
    private Unbinder bind;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_card_sel);
        bind = ButterKnife.bind(this);
        titleName.setText("用户角色");
    }

    /**
     * All three role branches repeat the same steps and differ only in the name and code they
     * write.
     */
    @OnClick({R.id.ic_back, R.id.chujie, R.id.jiekuan, R.id.daichang})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                ActivityUtils.pop(this);
                break;
            case R.id.chujie:
                Intent intent = getIntent();
                // getExtras returns a copy, so the changes need putExtras to reach the intent.
                // This branch expects the launching intent to carry extras, because the bundle is
                // used directly.
                Bundle bundle = intent.getExtras();
                bundle.putString("role_type_name", "出借角色");
                // The codes are 1, 2 and 3 for chujie, jiekuan and daichang, stored as strings
                // rather than ints.
                bundle.putString("role_type", "1");
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.jiekuan:
                Intent intent2 = getIntent();
                // Because the launching intent is reused, the caller also gets back every extra it
                // sent.
                Bundle bundle2 = intent2.getExtras();
                bundle2.putString("role_type_name", "借款角色");
                bundle2.putString("role_type", "2");
                intent2.putExtras(bundle2);
                setResult(RESULT_OK, intent2);
                finish();
                break;
            case R.id.daichang:
                // finish right after setResult delivers this intent to the caller's activity
                // result.
                Intent intent3 = getIntent();
                Bundle bundle3 = intent3.getExtras();
                bundle3.putString("role_type_name", "代偿角色");
                bundle3.putString("role_type", "3");
                intent3.putExtras(bundle3);
                setResult(RESULT_OK, intent3);
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        bind.unbind();
    }
}
