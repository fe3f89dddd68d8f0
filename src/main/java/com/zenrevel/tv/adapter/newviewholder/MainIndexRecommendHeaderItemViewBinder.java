/*
 * Binds the top header row of the recommend list, which holds a history icon and a search field.
 * onCreateViewHolder inflates the header layout, and the holder finds the three views. The generic
 * bind casts the holder and forwards it to the typed bind, which sets click listeners that open
 * the history list or the search screen through IntentManager. An optional OnHistoryClickListener,
 * set through setItemClickListener, is also told about history clicks.
 */
package com.zenrevel.tv.adapter.newviewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrevel.tv.R;
import com.zenrevel.tv.adapter.viewholder.BaseViewHolder;
import com.zenrevel.tv.bean.MainIndexRecommendHeader;
import com.zenrevel.tv.util.IntentManager;
import com.zenrevel.tv.widget.multitype.ItemViewBinder;

public class MainIndexRecommendHeaderItemViewBinder extends ItemViewBinder<MainIndexRecommendHeader,MainIndexRecommendHeaderItemViewBinder.MainRecommendHeaderViewHolder> {

    private OnHistoryClickListener historyClickListener;
    @Override
    protected MainRecommendHeaderViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        MainRecommendHeaderViewHolder holder = null;
        View view = inflater.inflate(R.layout.fragment_main_index_head,parent,false);
        holder = new MainRecommendHeaderViewHolder(view);
        return holder;
    }

    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder holder, MainIndexRecommendHeader mainIndexRecommendHeader) {
        // The cast routes the call to the typed overload rather than back into this method; any
        // other holder type throws ClassCastException.
        onBindViewHolder((MainRecommendHeaderViewHolder)holder,mainIndexRecommendHeader);
    }

    protected void onBindViewHolder(MainRecommendHeaderViewHolder holder, MainIndexRecommendHeader mainIndexRecommendHeader) {
        // Listeners are replaced on every bind, and the model argument is never read, so the
        // header behaves the same whatever it carries.
        holder.ivHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentManager.start2ViewHistoryListActivity(holder.getContext());
                // The field is read at click time, so a listener set after binding still takes
                // effect; with none set, only the history screen opens.
                if (historyClickListener != null) {
                    historyClickListener.onHistoryClick();
                }
            }
        });
        // Both the text and its container open search, so tapping either one has the same effect.
        holder.tvContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentManager.start2SearchActivity(holder.getContext());
            }
        });
        holder.layoutSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentManager.start2SearchActivity(holder.getContext());
            }
        });
    }

    public void setItemClickListener(OnHistoryClickListener l){
        this.historyClickListener=l;
    }

    public static class MainRecommendHeaderViewHolder extends BaseViewHolder{

        ImageView ivHistory;
        TextView tvContent;
        LinearLayout layoutSearch;

        public MainRecommendHeaderViewHolder(View view) {
            super(view, view.getContext());
            ivHistory = view.findViewById(R.id.ivHistory);
            tvContent = view.findViewById(R.id.tv_content);
            layoutSearch = view.findViewById(R.id.layout_search);
        }
    }

    public interface OnHistoryClickListener{
        public void onHistoryClick();
    }
}
