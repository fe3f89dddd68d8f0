/*
 * A PopupWindow that passes its dismiss event to an optional callback given at construction.
 */
package com.zenrevel.tv.widget;

import android.view.View;
import android.widget.PopupWindow;

/**
 * 弹窗，关闭时回调 DismissCallbackListener
 */
public class AbstractPopupWindow extends PopupWindow {

    public AbstractPopupWindow(View contentView, int width, int height, final DismissCallbackListener dismissCallback) {
        super(contentView, width, height);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // A null callback is allowed; dismissal then does nothing extra.
                if (dismissCallback != null) {
                    dismissCallback.dismissCallback();
                }
            }
        });
    }

    public interface DismissCallbackListener {
        void dismissCallback();
    }
}
