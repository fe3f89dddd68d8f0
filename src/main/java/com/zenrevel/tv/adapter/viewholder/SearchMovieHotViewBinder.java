/*
 * Binds a search-results row that lists hot searches vertically in a nested RecyclerView. The
 * generic bind casts and passes the holder and item to the typed overload. That overload records
 * the row position and checks both the hot list and the entry at that position. It then attaches a
 * vertical layout manager and an adapter over the whole list, and adjusts the title background by
 * theme.
 */
package com.zenrevel.tv.adapter.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrevel.tv.App;
import com.zenrevel.tv.R;
import com.zenrevel.tv.adapter.SearchMovieHotAdapter;
import com.zenrevel.tv.bean.SearchHistoryHotBean;
import com.zenrevel.tv.widget.multitype.ItemViewBinder;

import java.util.List;

public class SearchMovieHotViewBinder extends ItemViewBinder {

    /**
     * This value is replaced on every bind and holds the last bound holder's position; it is -1
     * before any bind.
     */
    private int position = -1;

    @Override
    protected SearchMovieHotViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup root) {
        // layout resource id
        View view = inflater.inflate(R.layout.item_search_history_hot, root, false);
        SearchMovieHotViewHolder holder = new SearchMovieHotViewHolder(view);
        return holder;
    }

    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder holder, Object item) {
        SearchMovieHotViewHolder holder2 = (SearchMovieHotViewHolder) holder;
        SearchHistoryHotBean bean = (SearchHistoryHotBean) item;
        this.onBindViewHolder(holder2, bean);
    }

    protected void onBindViewHolder(SearchMovieHotViewHolder holder, SearchHistoryHotBean bean) {
        this.position = this.getPosition(holder);
        List<SearchHistoryHotBean.HotResult> hots = bean.hots;
        if (hots == null) {
            return;
        }
        // The list is indexed directly by position, unlike the history binder's position minus
        // one. The entry is only null-checked and is not used afterwards.
        Object item = hots.get(this.position);
        if (item == null) {
            return;
        }
        // LinearLayoutManager.VERTICAL is 1, and this same value is reused below as the theme to
        // compare against.
        final int intValue = LinearLayoutManager.VERTICAL;
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(holder.getContext());
        linearLayoutManager.setOrientation(intValue);
        holder.recyclerView.setLayoutManager(linearLayoutManager);
        holder.recyclerView.setAdapter(new SearchMovieHotAdapter(holder.getContext(), hots));
        // Theme 0 keeps the layout's own background. Only theme 1 paints the title area opaque
        // white (0xFFFFFFFF), and any other value leaves it unchanged.
        if (App.theme == 0) {
            return;
        }
        if (App.theme == intValue) {
            holder.relativeLayout.setBackgroundColor(0xFFFFFFFF);
        }
    }

    public static class SearchMovieHotViewHolder extends BaseViewHolder
    {
        RecyclerView recyclerView;
        /**
         * This is the title area from the layout shared with the history row; it is used only for
         * the theme background.
         */
        RelativeLayout relativeLayout;

        public SearchMovieHotViewHolder(final View view) {
            super(view, view.getContext());
            // view resource ids
            View view2 = view.findViewById(R.id.recycleView);
            this.recyclerView = (RecyclerView) view2;
            view2 = view.findViewById(R.id.layout_history_title);
            this.relativeLayout = (RelativeLayout) view2;
        }
    }
}
