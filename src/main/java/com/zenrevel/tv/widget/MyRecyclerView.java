/*
 * A RecyclerView that calls its load-more listener once when a downward scroll reaches the end. It
 * stays quiet until loadMoreComplete resets the flag.
 */
package com.zenrevel.tv.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView that asks for the next page once the last item scrolls into view.
 */
public class MyRecyclerView extends RecyclerView {
    private OnLoadMoreListener loadMoreListener;
    /**
     * Set when a load is requested and cleared only by loadMoreComplete; if the caller forgets, no
     * further pages are requested.
     */
    private boolean isLoadingMore;

    public MyRecyclerView(Context context) {
        this(context, null);
    }

    public MyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // 只在向下滑到最后一项时加载一次，直到 loadMoreComplete
                if (dy <= 0 || loadMoreListener == null || isLoadingMore || getAdapter() == null) {
                    return;
                }
                // canScrollVertically(1) is false once the list cannot move further down, meaning
                // the last item is fully in view.
                if (!canScrollVertically(1)) {
                    isLoadingMore = true;
                    loadMoreListener.onLoadMore();
                }
            }
        });
    }

    public void setLoadMoreListener(OnLoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    public void loadMoreComplete() {
        isLoadingMore = false;
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }
}
