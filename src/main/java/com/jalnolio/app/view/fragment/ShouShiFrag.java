/*
 * Manages the gesture-lock setting stored under the "shoushi" preference, and the switch shows
 * that flag. Tapping the switch while the flag is on clears the stored "lock" value and sets the
 * flag to false. Tapping it while the flag is off opens LockSetupActivity. onResume reads the flag
 * again, so the switch matches storage after returning from setup.
 */
package com.jalnolio.app.view.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.lock.LockChangeActivity;
import com.jalnolio.app.lock.LockSetupActivity;
import com.jalnolio.app.utils.SPUtil;
import com.jalnolio.app.view.activity.Login2Act;
import com.jalnolio.app.view.viewholder.ShouShi_frag;

public class ShouShiFrag extends BasicFragment<ShouShi_frag> {
    private Boolean shoushi;
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setHeader(true, "手势密码管理", null);
        shoushi = (Boolean) SPUtil.get(getContext(), "shoushi", false);
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-read after LockSetupActivity may have changed it, and show it on the switch.
        shoushi = (Boolean) SPUtil.get(getContext(), "shoushi", false);
        viewHolder.shoushi_kg.setChecked(shoushi);
    }
    private void initView() {
        viewHolder.shoushi_kg.setChecked(shoushi);

        Log.d("获取开关状态",shoushi+"..");
        viewHolder.shoushi_kg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads storage rather than the switch, because a compound button has already
                // toggled its own checked state by the time onClick runs.
                shoushi = (Boolean) SPUtil.get(getContext(), "shoushi", false);
                if(shoushi) {
                    Log.d("获取开关状态",shoushi+"..");
                    // Both the stored pattern and the flag are cleared, so turning the lock on
                    // again means going through LockSetupActivity.
                    SPUtil.putAndApply(getContext(),"lock","");
                    SPUtil.putAndApply(getContext(),"shoushi",false);
                }else {

                    // The flag is left unchanged here. When setup returns, onResume sets the
                    // switch from storage again.
                    ActivityUtils.push(getActivity(), LockSetupActivity.class);
                }
            }
        });

        viewHolder.shoushi_xiugai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ActivityUtils.push(getActivity(), LockChangeActivity.class);
            }
        });

        viewHolder.shoushi_wangji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.push(getActivity(), Login2Act.class);
            }
        });

    }
}
