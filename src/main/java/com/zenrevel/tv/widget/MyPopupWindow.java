/*
 * Inflates a layout into a popup window anchored to a view in the host Activity, at a chosen edge,
 * size and animation. Each inflater call creates a new window and stores it in pwindow, with its
 * root view in view. It then runs the optional callback before showing, so the caller can find
 * views and wire listeners on the popup first. The stored window is the one that showRight
 * redisplays and that dismiss closes. backgroundAlpha dims the whole Activity window, which is
 * separate from the popup.
 */
package com.zenrevel.tv.widget;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.zenrevel.tv.R;

public class MyPopupWindow {
    /**
     * Needed by every inflater call, showRight and backgroundAlpha for inflation, anchor lookup
     * and window attributes. It is only set by the one-argument constructor.
     */
    private Activity context;
    /**
     * Replaced on every inflater call without dismissing the window already stored here.
     */
    public AbstractPopupWindow pwindow;
    /**
     * Root of the most recently inflated layout. The callback reads it to find the popup's child
     * views.
     */
    public View view;

    // 构造
    public MyPopupWindow() {
    }

    public MyPopupWindow(Activity context) {
        this.context = context;
    }

    /**
     * 默认从底部显示
     *
     * @param layoutRes  布局id
     * @param viewId     视图id
     * @param callback   回调
     */
    public void inflaterLayout(int layoutRes, int viewId, final MyPopupWindow.CallbackListener callback) {
        // Passes animation 0 and gravity code 0, which resolves to Gravity.BOTTOM with no offset.
        inflaterLayout(layoutRes, viewId, 0, callback);
    }

    /**
     * 默认从底部显示，指定弹出动画style
     */
    public void inflaterLayout(int layoutRes, int viewId, int animationStyleRes, final CallbackListener callback) {
        // Passes gravity code 0 and zero offsets, with no dismiss callback.
        inflaterLayout(layoutRes, viewId, animationStyleRes, 0, 0, 0, callback, null);
    }

    /**
     * 指定弹出位置，指定弹出动画
     *
     * @param layoutRes          布局id
     * @param viewId             视图id
     * @param animationStyleRes  动画效果id
     * @param gravityType        位置偏移方向
     * @param offsetX            x轴偏移量
     * @param offsetY            y轴偏移量
     * @param callback           回调
     */
    public void inflaterLayout(int layoutRes, int viewId, int animationStyleRes, int gravityType, int offsetX, int offsetY, final CallbackListener callback, AbstractPopupWindow.DismissCallbackListener dismissCallback) {
        // Inflating with a null parent means the layout's root layout params are ignored. The
        // popup size then comes only from the width and height given to the window.
        view = context.getLayoutInflater().inflate(layoutRes, null);
        pwindow = new AbstractPopupWindow(view, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, dismissCallback);
        pwindow.setFocusable(true);
        pwindow.setBackgroundDrawable(new BitmapDrawable());
        // The callback runs after view and pwindow are assigned but before the window is shown, so
        // setup done here is visible on first display.
        if (callback != null) {
            // 初始化UI
            callback.callback();
        }

        // 动画
        pwindow.setAnimationStyle(animationStyleRes);

        // Codes 0 to 3 are presets: 0 bottom, 1 top-left, 2 top-right, 3 top-centre. Any other
        // value is passed to showAtLocation as raw Gravity flags; for example, Gravity.CENTER (17)
        // centres the popup. Raw gravity values 0 to 3 can never reach showAtLocation because the
        // presets catch them.
        if (gravityType == 0) {
            // The anchor view only supplies the window token. The position comes from gravity and
            // offsets relative to the screen.
            pwindow.showAtLocation((View) context.findViewById(viewId), Gravity.BOTTOM, offsetX, offsetY);
        } else if (gravityType == 1) {
            pwindow.showAtLocation((View) context.findViewById(viewId), Gravity.TOP | Gravity.LEFT, offsetX, offsetY);
        } else if (gravityType == 2) {
            pwindow.showAtLocation((View) context.findViewById(viewId), Gravity.TOP | Gravity.RIGHT, offsetX, offsetY);
        } else if (gravityType == 3) {
            pwindow.showAtLocation((View) context.findViewById(viewId), Gravity.TOP | Gravity.CENTER_HORIZONTAL, offsetX, offsetY);
        } else {
            pwindow.showAtLocation((View) context.findViewById(viewId), gravityType, offsetX, offsetY);
        }

    }

    /**
     * 从右侧弹出
     */
    public void inflaterLayoutRight(int layoutRes, int viewId, int windowWidth, int windowHeight, int offsetY, final CallbackListener callback, AbstractPopupWindow.DismissCallbackListener dismissCallback) {
        view = context.getLayoutInflater().inflate(layoutRes, null);
        pwindow = new AbstractPopupWindow(view, windowWidth, windowHeight, dismissCallback);
        pwindow.setFocusable(true);
        pwindow.setBackgroundDrawable(new BitmapDrawable());
        if (callback != null) {
            // 初始化UI
            callback.callback();
        }

        // 动画
        pwindow.setAnimationStyle(R.style.popup_window_right_inout);
        // The X offset is fixed at 0, so only offsetY moves this popup, measured along the right
        // edge.
        pwindow.showAtLocation((View) context.findViewById(viewId), Gravity.RIGHT, 0, offsetY);

    }

    /**
     * 从左侧弹出
     */
    public void inflaterLayoutLeft(int layoutRes, int viewId, int windowWidth, int windowHeight, int offsetX, final CallbackListener callback, AbstractPopupWindow.DismissCallbackListener dismissCallback) {
        view = context.getLayoutInflater().inflate(layoutRes, null);
        pwindow = new AbstractPopupWindow(view, windowWidth, windowHeight, dismissCallback);
        pwindow.setFocusable(true);
        pwindow.setBackgroundDrawable(new BitmapDrawable());
        if (callback != null) {
            // 初始化UI
            callback.callback();
        }

        // 动画
        pwindow.setAnimationStyle(R.style.popup_window_left_inout);
        // Mirrors the right-side variant: only offsetX is used, and Y is fixed at 0.
        pwindow.showAtLocation((View) context.findViewById(viewId), Gravity.LEFT, offsetX, 0);

    }

    /**
     * 从底部弹出
     *
     * @param layoutRes   布局id
     * @param viewId      视图id
     * @param offsetY     y轴偏移量
     * @param callback    回调
     */
    public void inflaterLayoutBottom(int layoutRes, int viewId, int windowWidth, int windowHeight, int offsetY, final CallbackListener callback, AbstractPopupWindow.DismissCallbackListener dismissCallback) {
        view = context.getLayoutInflater().inflate(layoutRes, null);
        pwindow = new AbstractPopupWindow(view, windowWidth, windowHeight, dismissCallback);
        pwindow.setFocusable(true);
        pwindow.setBackgroundDrawable(new BitmapDrawable());
        if (callback != null) {
            // 初始化UI
            callback.callback();
        }

        // 动画
        pwindow.setAnimationStyle(R.style.popup_window_bottom_inout);
        // The popup is centred horizontally, and offsetY lifts it from the bottom edge.
        pwindow.showAtLocation((View) context.findViewById(viewId), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, offsetY);

    }


    /**
     * 从底部弹出搜索栏
     *
     * @param layoutRes   布局id
     * @param viewId      视图id
     * @param offsetY     y轴偏移量
     * @param callback    回调
     */
    public void inflaterTitleSearchWindowBottom(int layoutRes, int viewId, int windowWidth, int windowHeight, int offsetY, final CallbackListener callback, AbstractPopupWindow.DismissCallbackListener dismissCallback) {
        view = context.getLayoutInflater().inflate(layoutRes, null);
        pwindow = new AbstractPopupWindow(view, windowWidth, windowHeight, dismissCallback);
        pwindow.setFocusable(true);
        pwindow.setBackgroundDrawable(new BitmapDrawable());
        if (callback != null) {
            // 初始化UI
            callback.callback();
        }

        // 动画
        pwindow.setAnimationStyle(R.style.popup_window_bottom_inout);
        // Behaves the same as inflaterLayoutBottom, using the same animation and placement.
        pwindow.showAtLocation((View) context.findViewById(viewId), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, offsetY);

    }

    /**
     * 在屏幕垂直居中位置弹出
     */
    public void inflaterLayoutCenter(int layoutRes, int viewId, int windowWidth, int windowHeight, int offsetX, int offsetY, final CallbackListener callback, AbstractPopupWindow.DismissCallbackListener dismissCallback) {
        view = context.getLayoutInflater().inflate(layoutRes, null);
        pwindow = new AbstractPopupWindow(view, windowWidth, windowHeight, dismissCallback);
        pwindow.setFocusable(true);
        pwindow.setBackgroundDrawable(new BitmapDrawable());
        if (callback != null) {
            // 初始化UI
            callback.callback();
        }

        // 动画
        pwindow.setAnimationStyle(R.style.BaseDialogStyle);
        // Only vertical centring is requested, so horizontal placement depends on offsetX from the
        // default left side.
        pwindow.showAtLocation((View) context.findViewById(viewId), Gravity.CENTER_VERTICAL, offsetX, offsetY);

    }


    /**
     * 从屏幕顶部弹出
     */
    public void inflaterLayoutTop(int layoutRes, int viewId, int windowWidth, int windowHeight, int offsetY, final CallbackListener callback, AbstractPopupWindow.DismissCallbackListener dismissCallback) {
        view = context.getLayoutInflater().inflate(layoutRes, null);
        pwindow = new AbstractPopupWindow(view, windowWidth, windowHeight, dismissCallback);
        pwindow.setFocusable(true);
        pwindow.setBackgroundDrawable(new BitmapDrawable());
        if (callback != null) {
            // 初始化UI
            callback.callback();
        }

        // 动画
        pwindow.setAnimationStyle(R.style.popup_window_right_inout);
        // Uses the right-side slide animation even though the window is placed at the top centre.
        pwindow.showAtLocation((View) context.findViewById(viewId), Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, offsetY);

    }


    /**
     * 从底部弹出 文档功能菜单(不需要focus)
     */
    public void inflaterLayoutBottomFileFragMune(int layoutRes, int viewId, int windowWidth, int windowHeight, int offsetY, final CallbackListener callback, AbstractPopupWindow.DismissCallbackListener dismissCallback) {
        view = context.getLayoutInflater().inflate(layoutRes, null);
        pwindow = new AbstractPopupWindow(view, windowWidth, windowHeight, dismissCallback);
        // Non-focusable, so key and touch focus stay with the Activity underneath while this menu
        // is visible.
        pwindow.setFocusable(false);
        pwindow.setBackgroundDrawable(new BitmapDrawable());
        if (callback != null) {
            // 初始化UI
            callback.callback();
        }

        // 动画
        pwindow.setAnimationStyle(R.style.popup_window_bottom_inout);
        // Always placed flush at the bottom. The offsetY parameter is accepted but not used here.
        pwindow.showAtLocation((View) context.findViewById(viewId), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

    }

    /**
     * 在右侧重新显示已创建的弹窗
     */
    public void showRight(int layoutRes, int viewId, int windowWidth, int windowHeight, int offsetY, final CallbackListener callback, AbstractPopupWindow.DismissCallbackListener dismissCallback) {
        // Requires an earlier inflater call to have set pwindow. Of the parameters, only viewId
        // and offsetY are read.
        pwindow.showAtLocation((View) context.findViewById(viewId), Gravity.RIGHT, 0, offsetY);

    }


    /**
     * 关闭弹窗
     */
    public void dismiss() {
        // Guards the case where no inflater method has run yet, so calling dismiss first is
        // harmless.
        if (pwindow != null) {
            pwindow.dismiss();
        }
    }

    /**
     * 为了方便在Activity中初始化UI
     */
    public interface CallbackListener {
        void callback();
    }

    /**
     * 设置窗口透明度 （0.0 到 1.0）
     *
     * @param bgAlpha 透明度
     */
    public void backgroundAlpha(float bgAlpha) {
        // Changes the alpha of the Activity's own window, not the popup. The caller must set it
        // back, for example to 1.0, after the popup closes.
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        context.getWindow().setAttributes(lp);
    }

}
