// Stand-in for Umeng share (com.umeng.socialize.media.WBShareCallBackActivity): the activity that
// receives Weibo's share result. No Weibo share happens here, so it has nothing to deliver and closes.
package com.umeng.socialize.media;

import android.app.Activity;
import android.os.Bundle;

public class WBShareCallBackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
