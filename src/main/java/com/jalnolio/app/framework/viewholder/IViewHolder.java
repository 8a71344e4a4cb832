package com.jalnolio.app.framework.viewholder;

import android.view.View;

/**
 * A holder of a screen's views: its root view and the views found in it.
 */
public interface IViewHolder {
    /**
     * In AbstractViewHolder this is null until inflate() has run.
     */
    View getRootView();
}
