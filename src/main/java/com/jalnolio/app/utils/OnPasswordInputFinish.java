/*
 * Callback interface with no arguments, run when password entry is finished.
 */
package com.jalnolio.app.utils;

/***
 * 密码输入框有关接口
 */
public interface OnPasswordInputFinish {
    void inputFinish();
}
