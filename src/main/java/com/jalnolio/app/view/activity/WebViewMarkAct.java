/*
 * Hosts a WebViewMarkFrag by binding BasicFragmentActivity's type parameter and adds nothing else.
 */
package com.jalnolio.app.view.activity;

import com.jalnolio.app.view.fragment.WebViewMarkFrag;

public class WebViewMarkAct extends BasicFragmentActivity<WebViewMarkFrag> {
}
