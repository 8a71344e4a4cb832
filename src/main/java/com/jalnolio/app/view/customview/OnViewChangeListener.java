package com.jalnolio.app.view.customview;

/**
 * Callback invoked when a ViewFlow switches to another view.
 */
public interface OnViewChangeListener {
    /**
     * 当ViewFlow切换到其他View时，此方法被回调。
     * @param position 切换后的View位置。
     */
    void OnViewChange(int position);
}
