package com.jalnolio.app.view.viewholder;

/**
 * 我的借款页面: the fund records page's bar, indicator and pager, in its layout.
 */
public class myrapayment_frg extends ZiJinHistory_frag {
}
