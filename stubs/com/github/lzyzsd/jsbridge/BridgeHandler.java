// Stand-in for JsBridge (com.github.lzyzsd.jsbridge, lzyzsd), which no registry serves.
// Holds only what the app uses: a native handler the page calls by name.
package com.github.lzyzsd.jsbridge;

public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
