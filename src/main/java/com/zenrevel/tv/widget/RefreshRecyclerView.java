/*
 * A list with pull-to-refresh and load-more: a PTR frame from a layout wraps a MyRecyclerView, and
 * the public methods forward to one or the other. A pull refreshes only while canRefresh is true
 * and a refresh listener is set, and the frame must be told when each refresh is done. Load-more
 * stays blocked until loadMoreComplete is called.
 */
package com.zenrevel.tv.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrevel.tv.R;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * 下拉刷新 + 上拉加载的列表：ExPtrClassicFrameLayout 包着 MyRecyclerView。
 */
public class RefreshRecyclerView extends FrameLayout {
    private ExPtrClassicFrameLayout refreshFrame;
    private MyRecyclerView recyclerView;
    private OnRefreshListener refreshListener;
    /**
     * Starts true, so a pull works as soon as a refresh listener is set.
     */
    private boolean canRefresh = true;

    public RefreshRecyclerView(Context context) {
        this(context, null);
    }

    public RefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // PtrFrameLayout takes its content view in onFinishInflate(), so the frame comes from a layout.
        refreshFrame = (ExPtrClassicFrameLayout) LayoutInflater.from(context).inflate(R.layout.view_refresh_recycler, this, false);
        // The layout's content view must be a MyRecyclerView, or this cast throws.
        recyclerView = (MyRecyclerView) refreshFrame.getContentView();
        RefreshHeader header = new RefreshHeader(context);
        refreshFrame.setHeardView(header);
        // The header is both the visible view and a UI handler, so it gets the pull and refresh
        // state changes to animate.
        refreshFrame.addPtrUIHandler(header);
        refreshFrame.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // The default check also needs the content scrolled to its top; with no listener a
                // pull does nothing.
                return canRefresh && refreshListener != null && super.checkCanDoRefresh(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // The listener cannot be null here, because checkCanDoRefresh already required it.
                refreshListener.onRefresh();
            }
        });
        // The frame is sized to fill this view.
        addView(refreshFrame, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setLayoutManager(RecyclerView.LayoutManager layout) {
        recyclerView.setLayoutManager(layout);
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        recyclerView.setAdapter(adapter);
    }

    public void setItemAnimator(RecyclerView.ItemAnimator animator) {
        recyclerView.setItemAnimator(animator);
    }

    public void addItemDecoration(RecyclerView.ItemDecoration decor) {
        recyclerView.addItemDecoration(decor);
    }

    public void scrollToPosition(int position) {
        recyclerView.scrollToPosition(position);
    }

    public PtrFrameLayout getRefreshFrame() {
        return refreshFrame;
    }

    public void setRefreshListener(OnRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    public void setLoadMoreListener(MyRecyclerView.OnLoadMoreListener loadMoreListener) {
        recyclerView.setLoadMoreListener(loadMoreListener);
    }

    /**
     * Until this is called the header stays in its refreshing state.
     */
    public void refreshComplete() {
        refreshFrame.refreshComplete();
    }

    /**
     * Clears the load-more flag so the next scroll to the end can request another page.
     */
    public void loadMoreComplete() {
        recyclerView.loadMoreComplete();
    }

    public void setCanRefresh(boolean canRefresh) {
        this.canRefresh = canRefresh;
    }

    public boolean isCanRefresh() {
        return canRefresh;
    }

    /**
     * Another name for setCanRefresh, with the same effect.
     */
    public void setRefreshable(boolean refreshable) {
        setCanRefresh(refreshable);
    }

    public interface OnRefreshListener {
        void onRefresh();
    }
}
