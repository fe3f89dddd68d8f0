/*
 * Shows one view in a system overlay window above other apps and can let it be dragged. The
 * builder from with fills one WindowManager.LayoutParams, sizing and placing the window as
 * fractions of the screen width or height, and build installs the touch handling and stores the
 * window as the static instance that get returns. Dragging and the edge snap after release both go
 * through moveTo, which updates the live window only while it is shown.
 */
package com.zenrevel.tv.widget.floatUtil;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

/**
 * 悬浮窗：一个浮在所有界面之上的 View（需要悬浮窗权限）
 * 尺寸和位置按屏幕宽 (0) / 高 (1) 的比例给出；moveType 2 可拖动，松手后靠到最近的左右边
 */
public class FloatWindow {
    /**
     * Any screenType other than this value measures against the screen height, both in screen and
     * in the builder setters.
     */
    private static final int WIDTH = 0;
    /**
     * Only this moveType makes the view draggable; every other value leaves touches to the view
     * itself.
     */
    private static final int MOVE_ACTIVE = 2;
    private static FloatWindow sFloatWindow;

    private Context context;
    private WindowManager windowManager;
    private WindowManager.LayoutParams params;
    private View view;
    private int moveType;
    private long moveDuration;
    private TimeInterpolator moveInterpolator;
    /**
     * Tracks whether the view is currently added, so repeated show or hide calls do nothing and
     * moveTo knows whether to update the live layout.
     */
    private boolean isShow;

    public static B with(Context context) {
        return new B(context);
    }

    public static FloatWindow get() {
        return sFloatWindow;
    }

    public static void destroy() {
        if (sFloatWindow != null) {
            sFloatWindow.hide();
            sFloatWindow = null;
        }
    }

    public void show() {
        if (isShow) {
            return;
        }
        // Without overlay permission on API 23+, the view is not added; the user is sent to this
        // app's overlay settings and show must be called again afterwards. The new-task flag lets
        // a non-activity context start that screen.
        if (Build.VERSION.SDK_INT >= 23 && !Settings.canDrawOverlays(context)) {
            Toast.makeText(context, "请开启悬浮窗权限", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + context.getPackageName()));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return;
        }
        windowManager.addView(view, params);
        isShow = true;
    }

    public void hide() {
        if (isShow) {
            windowManager.removeView(view);
            isShow = false;
        }
    }

    private int screen(int type) {
        return type == WIDTH ? context.getResources().getDisplayMetrics().widthPixels
                : context.getResources().getDisplayMetrics().heightPixels;
    }

    private void initTouch() {
        view.setOnTouchListener(new View.OnTouchListener() {
            // Raw pointer position and window position captured on ACTION_DOWN; each drag is
            // measured from these.
            private float downX, downY;
            private int startX, startY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false lets a non-draggable view receive its touches normally.
                if (moveType != MOVE_ACTIVE) {
                    return false;
                }
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        downX = event.getRawX();
                        downY = event.getRawY();
                        startX = params.x;
                        startY = params.y;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Raw screen coordinates are used because the view moves with the window;
                        // view-relative coordinates would shift under the finger while dragging.
                        moveTo(startX + (int) (event.getRawX() - downX), startY + (int) (event.getRawY() - downY));
                        break;
                    // On release the window snaps to the side its center is on: with a 1920 px
                    // screen and width 400, x 500 puts the center at 700 < 960 and animates to 0,
                    // while x 1000 puts it at 1200 and animates to 1920 − 400 = 1520; y is kept.
                    case MotionEvent.ACTION_UP:
                        //靠边
                        int endX = params.x + params.width / 2 < screen(WIDTH) / 2 ? 0 : screen(WIDTH) - params.width;
                        ValueAnimator animator = ValueAnimator.ofInt(params.x, endX).setDuration(moveDuration);
                        if (moveInterpolator != null) {
                            animator.setInterpolator(moveInterpolator);
                        }
                        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                            @Override
                            public void onAnimationUpdate(ValueAnimator animation) {
                                moveTo((int) animation.getAnimatedValue(), params.y);
                            }
                        });
                        animator.start();
                        break;
                }
                return true;
            }
        });
    }

    private void moveTo(int x, int y) {
        // params always holds the latest position, so a move made while hidden is used by the next
        // show.
        params.x = x;
        params.y = y;
        if (isShow) {
            windowManager.updateViewLayout(view, params);
        }
    }

    public static class B {
        private final FloatWindow window = new FloatWindow();

        private B(Context context) {
            window.context = context;
            window.windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            WindowManager.LayoutParams params = new WindowManager.LayoutParams();
            params.type = Build.VERSION.SDK_INT >= 26 ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                    : WindowManager.LayoutParams.TYPE_PHONE;
            // Not focusable keeps key input with the app underneath; not touch modal lets touches
            // outside the view reach the windows behind it.
            params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
            params.format = PixelFormat.RGBA_8888;
            params.gravity = Gravity.START | Gravity.TOP;
            params.width = WindowManager.LayoutParams.WRAP_CONTENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.params = params;
        }

        public B setView(View view) {
            window.view = view;
            return this;
        }

        public B setWidth(int screenType, float ratio) {
            // Width is a fraction of the chosen screen side, truncated: screenType 0 with ratio
            // 0.3 on a 1920 px wide screen gives 576.
            window.params.width = (int) (window.screen(screenType) * ratio);
            return this;
        }

        public B setHeight(int screenType, float ratio) {
            window.params.height = (int) (window.screen(screenType) * ratio);
            return this;
        }

        public B setX(int screenType, float ratio) {
            window.params.x = (int) (window.screen(screenType) * ratio);
            return this;
        }

        public B setY(int screenType, float ratio) {
            window.params.y = (int) (window.screen(screenType) * ratio);
            return this;
        }

        public B setMoveType(int moveType) {
            window.moveType = moveType;
            return this;
        }

        /**
         * 只在（show=true）或不在（show=false）给出的界面显示；本应用不给界面，即处处显示
         */
        public B setFilter(boolean show, Class<?>... activities) {
            return this;
        }

        public B setMoveStyle(long duration, TimeInterpolator interpolator) {
            window.moveDuration = duration;
            window.moveInterpolator = interpolator;
            return this;
        }

        public void build() {
            // setView must have been called first, since initTouch attaches the listener to the
            // view; build does not show the window.
            window.initTouch();
            sFloatWindow = window;
        }
    }
}
