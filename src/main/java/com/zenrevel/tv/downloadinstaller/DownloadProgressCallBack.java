/*
 * Declares three callbacks: install start, integer download progress, and a download exception.
 */
package com.zenrevel.tv.downloadinstaller;

public interface DownloadProgressCallBack {
    void onInstallStart();
    void downloadProgress(int progress);
    void downloadException(Exception e);
}
