/*
 * Creates a ConfirmDialogFragment whose arguments Bundle carries the given UpgradeData as a
 * Serializable under the DATA key.
 */
package com.zenrevel.tv.fragment.dialog;

import android.os.Bundle;

import com.zenrevel.tv.bean.UpgradeData;

public class ConfirmBuilder {
    /**
     * Bundle key under which buildDialog stores the UpgradeData.
     */
    public static final String DATA = "data";


    /**
     * 构建Dialog实例
     */
    public ConfirmDialogFragment buildDialog(UpgradeData data) {
        ConfirmDialogFragment dialog = null;
        Bundle bundle = null;
        dialog = new ConfirmDialogFragment();
        bundle = new Bundle();
        bundle.putSerializable(DATA, data);
        dialog.setArguments(bundle);
        return dialog;
    }
}
