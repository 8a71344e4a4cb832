package com.jalnolio.app.view.activity;

import com.jalnolio.app.view.fragment.ProductDtailFragment;

/**
 * Hosts ProductDtailFragment (项目介绍 / 借款人信息): the project is named by the "project_id" extra.
 */
public class BorrowerInfoAct extends BasicFragmentActivity<ProductDtailFragment> {
}
