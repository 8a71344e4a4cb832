package com.jalnolio.app.view.activity;

import com.jalnolio.app.view.fragment.TestWebViewMarkFrag;

/**
 * 功能：测试markdown
 */
public class TestWebViewMarkAct extends BasicFragmentActivity<TestWebViewMarkFrag> {
}
