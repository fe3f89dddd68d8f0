/*
 * Abstract holder for the trim layout, exposing its VideoTrimmerView as a final field set by the
 * subclass constructor.
 */
package com.zenrevel.tv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.zenrevel.tv.cutvideo.features.trim.VideoTrimmerView;

/**
 * Views of activity_video_trim (written by hand in the form the data-binding compiler uses).
 */
public abstract class ActivityVideoTrimBinding extends ViewDataBinding {
    @NonNull
    public final VideoTrimmerView trimmerView;

    protected ActivityVideoTrimBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       VideoTrimmerView _trimmerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.trimmerView = _trimmerView;
    }
}
