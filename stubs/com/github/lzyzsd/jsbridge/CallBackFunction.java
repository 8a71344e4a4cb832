// Stand-in for JsBridge (com.github.lzyzsd.jsbridge, lzyzsd), which no registry serves.
// Holds only what the app uses: the answer to a call across the bridge.
package com.github.lzyzsd.jsbridge;

public interface CallBackFunction {
    void onCallBack(String data);
}
