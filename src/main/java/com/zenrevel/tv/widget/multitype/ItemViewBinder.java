/*
 * Base for one item type's view in MultiTypeAdapter, which calls onCreateViewHolder and
 * onBindViewHolder with the items routed to it.
 */
package com.zenrevel.tv.widget.multitype;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 一种条目的视图：创建 ViewHolder 并把条目绑定上去。
 */
public abstract class ItemViewBinder<T, VH extends RecyclerView.ViewHolder> {
    /**
     * Set by MultiTypeAdapter.register; null until the binder is registered.
     */
    MultiTypeAdapter adapter;

    protected abstract VH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent);

    protected abstract void onBindViewHolder(VH holder, T item);

    protected final int getPosition(RecyclerView.ViewHolder holder) {
        return holder.getAdapterPosition();
    }

    protected final MultiTypeAdapter getAdapter() {
        return adapter;
    }
}
