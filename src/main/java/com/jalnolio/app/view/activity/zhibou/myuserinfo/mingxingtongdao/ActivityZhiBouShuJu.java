package com.jalnolio.app.view.activity.zhibou.myuserinfo.mingxingtongdao;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalnolio.app.BaseActivity;
import com.jalnolio.app.R;

/**
 * Data of one live session: shows FragmentZhiBouShuJu for the "live_id" extra (a String) inside
 * mFrameLayout.
 */
public class ActivityZhiBouShuJu extends BaseActivity {

    @BindView(R.id.title_name)
    TextView title_name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This layout must hold R.id.mFrameLayout, because the fragment is placed there below.
        setContentView(R.layout.activity_zhongcao_dongtai);
        ButterKnife.bind(this);
        title_name.setText("直播数据");
        // Null when the extra is missing. It is handed to FragmentZhiBouShuJu as it is.
        String live_id = getIntent().getStringExtra("live_id");
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.mFrameLayout, new FragmentZhiBouShuJu(live_id));
        fragmentTransaction.commit();
    }

    @OnClick({R.id.ic_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                finish();
                break;
        }
    }
}
