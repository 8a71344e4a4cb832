// Stand-in for the Fuiou mobile payment SDK (com.fuiou.mobile.FyPayCallBack), a vendor jar that no
// registry serves: the payment result callback.
package com.fuiou.mobile;

import android.os.Bundle;

public interface FyPayCallBack {
    void onPayComplete(String rspCode, String rspDesc, Bundle extraData);

    void onPayBackMessage(String payBackMsg);
}
