/*
 * Base class for JzvdStd players. It adds two extra visibility arguments and requires subclasses
 * to set playback speed by an index.
 */
package com.zenrevel.tv.widget;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JzvdStd;

/**
 * JzvdStd 加两个控件的显隐参数和按档位设置倍速
 */
public abstract class MyJzvdStd extends JzvdStd {

    public MyJzvdStd(Context context) {
        super(context);
    }

    public MyJzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAllControlsVisiblity(int topCon, int bottomCon, int startBtn, int loadingPro,
                                        int posterImg, int bottomPro, int retryLayout) {
        // The base 7-argument call is forwarded to the 9-argument form, reusing bottomCon and
        // posterImg for the two extra controls.
        setAllControlsVisiblity(topCon, bottomCon, startBtn, loadingPro, posterImg, bottomPro, retryLayout, bottomCon, posterImg);
    }

    public void setAllControlsVisiblity(int topCon, int bottomCon, int startBtn, int loadingPro,
                                        int posterImg, int bottomPro, int retryLayout, int bottomCon2, int longImg) {
        // The extra two values are dropped here; a subclass overrides this overload to apply them
        // to its own views.
        super.setAllControlsVisiblity(topCon, bottomCon, startBtn, loadingPro, posterImg, bottomPro, retryLayout);
    }

    public abstract void setSpeed(int speedIndex);
}
