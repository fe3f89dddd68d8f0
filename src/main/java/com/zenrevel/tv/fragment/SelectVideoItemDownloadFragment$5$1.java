package com.zenrevel.tv.fragment;

import com.zenrevel.tv.util.LoadingDialogUtil;
import com.zenrevel.tv.util.ToastManager;

class SelectVideoItemDownloadFragment$5$1 implements Runnable {
    SelectVideoItemDownloadFragment$5$1(final SelectVideoItemDownloadFragment$5 parent) {
        this.parent = parent;
    }
    
    @Override
    public void run() {
        // Close the loading dialog first, so it is not left open after the verification-failure
        // message.
        LoadingDialogUtil.dismissLoadingDialog(this.parent.fragment.getActivity());
        ToastManager.showToast("\u6570\u636e\u9a8c\u8bc1\u5931\u8d25,\u8bf7\u7a0d\u540e\u518d\u8bd5");
    }
    
    final SelectVideoItemDownloadFragment$5 parent;
}
