/*
 * Lists search-history keywords in a RecyclerView, one text row per entry. Tapping a row's title
 * posts a SelectKeyWordEvent carrying that entry's name on the default EventBus. The list passed
 * to the constructor is used directly, so rows read the caller's current list contents.
 */
package com.zenrevel.tv.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrevel.tv.R;
import com.zenrevel.tv.bean.SearchHistoryHotBean;
import com.zenrevel.tv.event.SelectKeyWordEvent;

import de.greenrobot.event.EventBus;

import java.util.List;

public class SearchMovieHistoryAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<SearchHistoryHotBean.HistoryResult> histories;
    private OnContentClickListener contentClickListener;
    public interface OnContentClickListener{
        void onContentClick(SearchHistoryHotBean.HistoryResult historyResult);
    }
    public SearchMovieHistoryAdapter(Context context,List<SearchHistoryHotBean.HistoryResult> histories){
        this.context = context;
        this.histories = histories;
    }
    @Override
    public int getItemCount() {
        // A null list shows no rows rather than failing.
        if (histories == null) {
            return 0;
        }
        return histories.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates this adapter's ViewHolder.
        ViewHolder itemHolder = (ViewHolder) holder;
        onBindViewHolder(itemHolder, position);
    }

    public void onBindViewHolder(ViewHolder holder, final int position) {
        // A null entry returns early, leaving the recycled row's text and click handler as they
        // were.
        if (histories == null || histories.get(position) == null) {
            return;
        }
        holder.tvTitle.setText(histories.get(position).name);
        holder.tvTitle.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Hand the chosen history keyword to the search screen
                EventBus.getDefault().post(new SelectKeyWordEvent(histories.get(position).name));
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        // Passing parent with attachToRoot false gives the row its layout params while
        // RecyclerView attaches it itself.
        View localView = inflater.inflate(R.layout.item_search_movie_history, parent, false);
        return new ViewHolder(localView);
    }

    public void setItemClickListener(OnContentClickListener itemClickListener) {
        contentClickListener = itemClickListener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvTitle;
        View layoutRoot;

        public ViewHolder(final View view) {
            super(view);
            layoutRoot = view.findViewById(R.id.layout_root);
            tvTitle = (TextView) view.findViewById(R.id.tv_search_movie_history);
        }
    }
}
