/*
 * Supplies a list row that shows topics as a horizontally scrolling strip. onCreateViewHolder
 * inflates item_explore_topic, and the holder finds a root view, a title, a "more" label and a
 * nested RecyclerView. On bind, the item is cast to ExploreTopicResult. Only when its topic list
 * is non-null and non-empty does the nested RecyclerView get a fresh horizontal
 * LinearLayoutManager and a fresh ExploreTopicAdapter built from that list. The title and "more"
 * views are looked up but never changed here.
 */
package com.zenrevel.tv.adapter.newviewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrevel.tv.R;
import com.zenrevel.tv.adapter.ExploreTopicAdapter;
import com.zenrevel.tv.adapter.viewholder.BaseViewHolder;
import com.zenrevel.tv.bean.ExploreTopic;
import com.zenrevel.tv.bean.ExploreTopicResult;
import com.zenrevel.tv.widget.multitype.ItemViewBinder;

import java.util.ArrayList;

public class ExploreTopicItemViewBinder extends ItemViewBinder {

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object data) {
        // The casts require a holder from this binder and an ExploreTopicResult item, otherwise
        // ClassCastException is thrown.
        ExploreTopicItemViewHolder exploreTopicItemViewHolder = (ExploreTopicItemViewHolder) holder;
        ExploreTopicResult exploreTopicResult = (ExploreTopicResult) data;
        onBindViewHolder(exploreTopicItemViewHolder, exploreTopicResult);
    }

    protected void onBindViewHolder(ExploreTopicItemViewHolder holder, ExploreTopicResult exploreTopicResult) {
        // getTopics must return an ArrayList or null; any other List type makes this cast throw.
        ArrayList<ExploreTopic> exploreTopics = (ArrayList<ExploreTopic>) exploreTopicResult.getTopics();
        if (exploreTopics != null) {
            int topicSize = exploreTopics.size();
            // A null or empty topic list skips the setup entirely, so nothing on the nested list
            // is changed by this bind.
            if (topicSize > 0) {
                // A new layout manager and a new adapter are built on every bind, including when
                // the holder is recycled.
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(holder.getContext());
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                holder.recyclerView.setLayoutManager(linearLayoutManager);
                ExploreTopicAdapter topicAdapter = new ExploreTopicAdapter(holder.getContext(), exploreTopicResult.getTopics());
                holder.recyclerView.setAdapter(topicAdapter);
            }
        }
    }

    @NonNull
    @Override
    protected ExploreTopicItemViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because the outer RecyclerView attaches the row view itself.
        View root = inflater.inflate(R.layout.item_explore_topic, parent, false);
        ExploreTopicItemViewHolder holder = new ExploreTopicItemViewHolder(root);
        return holder;
    }

    public static class ExploreTopicItemViewHolder extends BaseViewHolder {
        View layoutRoot;
        TextView tvTitle;
        TextView tvMore;
        RecyclerView recyclerView;

        public ExploreTopicItemViewHolder(@NonNull View itemView) {
            super(itemView, itemView.getContext());

            layoutRoot = itemView.findViewById(R.id.layout_root);
            // These casts match the widget types declared in item_explore_topic; a mismatch there
            // fails here when the holder is created.
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvMore = (TextView) itemView.findViewById(R.id.tv_more);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.recycler_view);
        }
    }

}
