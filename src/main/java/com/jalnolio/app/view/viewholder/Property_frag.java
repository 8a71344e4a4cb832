/*
 * Supplies only the property_frag layout id; with no annotated fields, it exposes no views.
 */
package com.jalnolio.app.view.viewholder;

import com.jalnolio.app.R;
import com.jalnolio.app.framework.viewholder.AbstractViewHolder;

public class Property_frag extends AbstractViewHolder {
    @Override
    public int getRId() {
        return R.layout.property_frag;
    }


}
