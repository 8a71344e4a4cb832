// Stands in for NoHttp 1.0.x (com.yolanda.nohttp.download.DownloadQueue): the app only creates one
// and keeps it; it downloads nothing.
package com.yolanda.nohttp.download;

public class DownloadQueue {
}
