package com.zenrevel.tv.fragment;

import com.zenrevel.tv.util.LoadingDialogUtil;

class SelectVideoItemDownloadFragment$5$4 implements Runnable {
    private final SelectVideoItemDownloadFragment$5 callback;

    SelectVideoItemDownloadFragment$5$4(final SelectVideoItemDownloadFragment$5 callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        // The loading dialog is dismissed only for single downloads; during download-all it stays
        // up.
        if (!callback.fragment.isDownloadAll) {
            LoadingDialogUtil.dismissLoadingDialog(callback.fragment.getActivity());
        }
    }
}
