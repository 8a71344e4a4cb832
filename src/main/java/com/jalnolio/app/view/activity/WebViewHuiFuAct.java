/*
 * Hosts a WebViewHuiFuFrag by binding BasicFragmentActivity's type parameter and adds nothing
 * else.
 */
package com.jalnolio.app.view.activity;

import com.jalnolio.app.view.fragment.WebViewHuiFuFrag;

public class WebViewHuiFuAct extends BasicFragmentActivity<WebViewHuiFuFrag> {
}
