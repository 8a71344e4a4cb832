/*
 * Activity type built only from BasicFragmentActivity parameterised with NewsFrag.
 */
package com.jalnolio.app.view.activity;

import com.jalnolio.app.view.fragment.NewsFrag;

public class NewsAct extends BasicFragmentActivity<NewsFrag> {

}
