/*
 * Lets the user pick one of two account options and returns the choice to the activity that
 * started this one. Tapping putong or qiye writes a display name and a code under
 * account_type_name and account_type into the launching intent. It then sets that intent as the
 * RESULT_OK result and finishes. ic_back leaves through ActivityUtils.pop and sets no result here.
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

public class BindCardAccountTypeAct extends AppCompatActivity {
    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.finish_btn)
    TextView finishBtn;
    @BindView(R.id.title_view)
    LinearLayout titleView;
    @BindView(R.id.putong)
    LinearLayout putong;
    @BindView(R.id.qiye)
    LinearLayout qiye;
    /**
     * Released in onDestroy, after which the bound view fields are null.
     */
    private Unbinder bind;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_card_account_type);
        bind = ButterKnife.bind(this);
        titleName.setText("账户类型");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        bind.unbind();
    }

    /**
     * Both option handlers reuse the launching intent, so any extras the caller sent come back
     * together with the new pair.
     */
    @OnClick({R.id.ic_back, R.id.putong, R.id.qiye})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                ActivityUtils.pop(this);
                break;
            case R.id.putong:
                Intent intent = getIntent();
                // getExtras returns a copy, so putExtras is needed to write the new entries back.
                // This branch expects the launching intent to carry extras, because the bundle is
                // used directly.
                Bundle bundle = intent.getExtras();
                bundle.putString("account_type_name", "普通用户");
                // Both options use the same two keys, so the caller reads one name and one code
                // whichever option was tapped.
                bundle.putString("account_type", "200201");
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.qiye:
                Intent intent2 = getIntent();
                // Same steps as putong, with the other name and code.
                Bundle bundle2 = intent2.getExtras();
                bundle2.putString("account_type_name", "企业用户");
                bundle2.putString("account_type", "200204");
                intent2.putExtras(bundle2);
                setResult(RESULT_OK, intent2);
                finish();
                break;
        }
    }
}
