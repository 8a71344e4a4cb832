package com.jalnolio.app.view.customview;

/**
 * Callback invoked when a MyScrollLayout switches to another view.
 */
public interface OnViewChangeListener {
    /**
     * 当MyScrollLayout切换到其他View时，此方法被回调。
     * @param position 切换后的View位置。
     */
    void OnViewChange(int position);
}
