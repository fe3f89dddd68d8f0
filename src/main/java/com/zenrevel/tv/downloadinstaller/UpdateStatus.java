/*
 * Defines four integer status codes, from -1 to 2, for download and install state.
 */
package com.zenrevel.tv.downloadinstaller;

public interface UpdateStatus {
    int UN_DOWNLOAD = -1;
    int DOWNLOADING = 0;
    int DOWNLOAD_ERROR = 1;
    int UNINSTALL = 2;
}
