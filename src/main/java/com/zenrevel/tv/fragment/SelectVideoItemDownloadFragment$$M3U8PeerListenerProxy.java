/*
 * Relays the start, completion and failure of each M3U8 peer, with its file path, peer IP and
 * port, unchanged to the matching SelectVideoItemDownloadFragment method.
 */
package com.zenrevel.tv.fragment;

import com.arialyy.aria.core.scheduler.AptM3U8PeerTaskListener;

public final class SelectVideoItemDownloadFragment$$M3U8PeerListenerProxy extends AptM3U8PeerTaskListener {
  private SelectVideoItemDownloadFragment target;

  @Override
  public void onPeerStart(String filePath, String peerIp, int port) {
    target.onPeerStart(filePath, peerIp, port);
  }

  @Override
  public void onPeerComplete(String filePath, String peerIp, int port) {
    target.onPeerComplete(filePath, peerIp, port);
  }

  @Override
  public void onPeerFail(String filePath, String peerIp, int port) {
    target.onPeerFail(filePath, peerIp, port);
  }

  @Override
  public void setListener(Object obj) {
    // Must run before any peer event, since every callback dereferences target.
    target =  (SelectVideoItemDownloadFragment) obj;
  }
}
