package com.jalnolio.app.view.activity;

import android.os.Bundle;

import com.jalnolio.app.BaseActivity;
import com.jalnolio.app.R;
import com.jalnolio.app.view.fragment.MyXitongXiaoFrg;

/**
 * 系统公告 / 官方消息: hosts MyXitongXiaoFrg. The "news_flag" extra is handed to the fragment as its
 * status: 1 shows the official messages, any other value the platform notices.
 */
public class XitongGonggaoAct extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.single_fragment_activity);
        // After a restore the fragment manager has already re-attached the fragment.
        if (savedInstanceState == null) {
            int newsFlag = getIntent().getIntExtra("news_flag", 2);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragmentContainer, MyXitongXiaoFrg.newInstance(newsFlag))
                    .commit();
        }
    }
}
