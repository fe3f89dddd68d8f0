/*
 * Abstract holder for the two views of the video-select layout: a quit TextView and a
 * RecyclerView. The subclass constructor hands them in, and they are exposed as final fields.
 */
package com.zenrevel.tv.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of activity_video_select (written by hand in the form the data-binding compiler uses).
 */
public abstract class ActivityVideoSelectBinding extends ViewDataBinding {
    @NonNull
    public final TextView quitTv;

    @NonNull
    public final RecyclerView recycler;

    /**
     * _localFieldCount is the number of observed fields passed to ViewDataBinding; the subclass
     * passes 0.
     */
    protected ActivityVideoSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         TextView _quitTv, RecyclerView _recycler) {
        super(_bindingComponent, _root, _localFieldCount);
        this.quitTv = _quitTv;
        this.recycler = _recycler;
    }
}
