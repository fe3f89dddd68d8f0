/*
 * Passes M3U8 peer failures on to DownloadService.onPeerFail with the same URL, save path and peer
 * index; setListener must assign the service first.
 */
package com.zenrevel.tv.activity;

import com.arialyy.aria.core.scheduler.AptM3U8PeerTaskListener;

/**
 * Forwards M3U8 peer events to the DownloadService.
 */
public final class DownloadService$$M3U8PeerListenerProxy extends AptM3U8PeerTaskListener {
  private DownloadService target;

  @Override public void setListener(Object object) {
    this.target = (DownloadService) object;
  }

  @Override public void onPeerFail(String url, String savePath, int peerIndex) {
    target.onPeerFail(url, savePath, peerIndex);
  }
}
