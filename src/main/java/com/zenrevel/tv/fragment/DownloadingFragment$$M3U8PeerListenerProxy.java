/*
 * Relays M3U8 peer failures to DownloadingFragment.onPeerFail with the same URL, removed peer URL
 * and failure count. setListener must store the fragment before any event arrives.
 */
package com.zenrevel.tv.fragment;

import com.arialyy.aria.core.scheduler.AptM3U8PeerTaskListener;

public final class DownloadingFragment$$M3U8PeerListenerProxy extends AptM3U8PeerTaskListener {
	private DownloadingFragment obj;

	@Override
	public void onPeerFail(String url, String removePeerUrl, int failNum) {
		obj.onPeerFail(url,removePeerUrl,failNum);
	}

	@Override
	public void setListener(Object listener) {
		obj = (DownloadingFragment)listener;
	}

}
