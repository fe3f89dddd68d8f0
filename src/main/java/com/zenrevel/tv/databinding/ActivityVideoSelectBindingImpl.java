/*
 * Builds the video-select binding from an already inflated root. mapBindings walks the view tree
 * and places each view whose id is listed in sViewsWithIds at its slot, with slot 0 holding the
 * root. The private constructor then casts slots 1 and 2 into the base class fields. Since the
 * layout has no variables, every binding callback below is a no-op.
 */
package com.zenrevel.tv.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrevel.tv.R;

/**
 * The layout has no variables and no expressions, so there is nothing to execute or observe.
 */
public class ActivityVideoSelectBindingImpl extends ActivityVideoSelectBinding {
    /**
     * Maps view ids to slot numbers in the array mapBindings returns. The array size 3 passed
     * below covers the root plus these two views.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.quit_tv, 1);
        sViewsWithIds.put(R.id.recycler, 2);
    }

    public ActivityVideoSelectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ActivityVideoSelectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (RecyclerView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        // Attaches this binding to the root view, so the binding can later be looked up from the
        // view.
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
