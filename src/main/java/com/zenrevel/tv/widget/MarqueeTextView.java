package com.zenrevel.tv.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 单行跑马灯文字：总是当作有焦点，文字过长时滚动。
 */
public class MarqueeTextView extends AppCompatTextView {

    /**
     * A single-line TextView that always reports focus, so its marquee keeps scrolling even when
     * it is not focused.
     */
    public MarqueeTextView(Context context) {
        this(context, null);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // -1 makes the marquee repeat without limit.
        setMarqueeRepeatLimit(-1);
    }

    @Override
    public boolean isFocused() {
        // TextView runs a marquee only for a focused or selected view, so this keeps it scrolling.
        return true;
    }
}
