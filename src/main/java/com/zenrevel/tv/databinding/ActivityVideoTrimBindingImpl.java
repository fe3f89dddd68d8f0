/*
 * Builds the trim binding for a layout whose root is itself the VideoTrimmerView. mapBindings is
 * given one slot and no id map, so only the root lands in slot 0, and the constructor casts it to
 * the trimmer type. The remaining overrides do nothing because there are no variables or observed
 * fields.
 */
package com.zenrevel.tv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.zenrevel.tv.cutvideo.features.trim.VideoTrimmerView;

/**
 * The layout's root is the trimmer view; it has no variables and no expressions.
 */
public class ActivityVideoTrimBindingImpl extends ActivityVideoTrimBinding {

    public ActivityVideoTrimBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private ActivityVideoTrimBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (VideoTrimmerView) bindings[0]);
        // The view's tag is cleared before setRootTag attaches this binding to the same root view.
        this.trimmerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
