package com.jalnolio.app;

import com.umeng.socialize.media.WBShareCallBackActivity;

/**
 * 新浪授权分享
 */
public class WBShareActivity extends WBShareCallBackActivity {
}
