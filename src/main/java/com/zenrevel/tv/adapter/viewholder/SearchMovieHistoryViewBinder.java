/*
 * Binds a search-results row that shows search history as a nested two-column grid. The generic
 * bind casts the holder and item and passes them to the typed overload. That overload reads the
 * row position, checks the history list and one entry, and then gives the whole list to a nested
 * adapter inside the row's RecyclerView.
 */
package com.zenrevel.tv.adapter.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrevel.tv.R;
import com.zenrevel.tv.adapter.SearchMovieHistoryAdapter;
import com.zenrevel.tv.bean.SearchHistoryHotBean;
import com.zenrevel.tv.util.DisplayUtil;
import com.zenrevel.tv.util.MyLog;
import com.zenrevel.tv.widget.RecyclerItemDecoration;
import com.zenrevel.tv.widget.multitype.ItemViewBinder;

import java.util.List;

public class SearchMovieHistoryViewBinder extends ItemViewBinder {

    /**
     * This value is overwritten on every bind, so it holds only the most recently bound holder's
     * position. It is -1 until the first bind.
     */
    private int position = -1;

    @Override
    protected SearchMovieHistoryViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup root) {
        // layout resource id
        View view = inflater.inflate(R.layout.item_search_history_hot, root, false);
        SearchMovieHistoryViewHolder holder = new SearchMovieHistoryViewHolder(view);
        return holder;
    }

    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder holder, Object item) {
        // These casts throw ClassCastException if this binder receives any holder or item other
        // than this holder type and SearchHistoryHotBean.
        SearchMovieHistoryViewHolder holder2 = (SearchMovieHistoryViewHolder) holder;
        SearchHistoryHotBean bean = (SearchHistoryHotBean) item;
        this.onBindViewHolder(holder2, bean);
    }

    protected void onBindViewHolder(SearchMovieHistoryViewHolder holder, SearchHistoryHotBean bean) {
        this.position = this.getPosition(holder);
        List<SearchHistoryHotBean.HistoryResult> histories = bean.histories;
        MyLog.d("TEST---position:" + this.position);
        if (histories == null) {
            return;
        }
        // The entry is read at position minus one and only tested for null; the nested adapter
        // gets the whole list, not this entry.
        Object item = histories.get(this.position - 1);
        if (item == null) {
            return;
        }
        final Context context = holder.getContext();
        final int spanCount = 2;
        final GridLayoutManager layoutManager = new GridLayoutManager(context, spanCount);
        // Holders are recycled, so this check stops rebinds from stacking another 5dp spacing
        // decoration. The span count is passed so the spacing matches the two columns.
        if (holder.recyclerView.getItemDecorationCount() == 0) {
            holder.recyclerView.addItemDecoration(new RecyclerItemDecoration(DisplayUtil.dip2px(holder.getContext(), 5.0f), spanCount));
        }
        // A fresh layout manager and adapter are attached on each bind, replacing whatever a
        // recycled holder carried.
        holder.recyclerView.setLayoutManager(layoutManager);
        holder.recyclerView.setAdapter(new SearchMovieHistoryAdapter(holder.getContext(), bean.histories));
    }

    public static class SearchMovieHistoryViewHolder extends BaseViewHolder
    {
        RecyclerView recyclerView;

        public SearchMovieHistoryViewHolder(final View view) {
            super(view, view.getContext());
            // view resource id
            View view2 = view.findViewById(R.id.recycleView);
            this.recyclerView = (RecyclerView) view2;
        }
    }
}
