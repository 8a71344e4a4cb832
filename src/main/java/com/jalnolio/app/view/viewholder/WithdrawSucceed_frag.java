/*
 * Binds no views and only names the withdraw_succeed_frag layout through getRId, so callers get
 * the layout but no field handles.
 */
package com.jalnolio.app.view.viewholder;

import com.jalnolio.app.R;
import com.jalnolio.app.framework.viewholder.AbstractViewHolder;

public class WithdrawSucceed_frag extends AbstractViewHolder {



    @Override
    public int getRId() {
        return R.layout.withdraw_succeed_frag;
    }
}
