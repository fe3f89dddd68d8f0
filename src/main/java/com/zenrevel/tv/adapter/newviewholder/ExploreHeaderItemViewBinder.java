/*
 * Supplies the header row of a multi-type list, which holds a search bar. onCreateViewHolder
 * inflates item_explore_header and the holder looks up its views. The generic onBindViewHolder
 * casts the holder and item, then hands them to the typed overload. That overload sets the search
 * bar's background and makes the search icon open the search screen through IntentManager. The
 * ExploreHeader item itself is never read while binding.
 */
package com.zenrevel.tv.adapter.newviewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrevel.tv.R;
import com.zenrevel.tv.adapter.viewholder.BaseViewHolder;
import com.zenrevel.tv.bean.ExploreHeader;
import com.zenrevel.tv.util.IntentManager;
import com.zenrevel.tv.widget.multitype.ItemViewBinder;

public class ExploreHeaderItemViewBinder extends ItemViewBinder {

    private OnDelClickListener delClickListener;

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object data) {
        // Both casts assume the holder was made by this binder's onCreateViewHolder and the item
        // is an ExploreHeader; anything else throws ClassCastException.
        ExploreHeaderViewHolder exploreHeaderViewHolder = (ExploreHeaderViewHolder) holder;
        ExploreHeader header = (ExploreHeader) data;
        onBindViewHolder(exploreHeaderViewHolder, header);
    }

    protected void onBindViewHolder(ExploreHeaderViewHolder holder, ExploreHeader header) {
        // The color is reapplied on every bind, so a recycled holder always ends up with the same
        // background.
        holder.layoutSearch.setBackgroundColor(holder.getContext().getResources().getColor(R.color.c_222627));
        holder.ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The context is read from the holder when the click happens, not when the
                // listener is attached.
                Context context = holder.getContext();
                IntentManager.start2SearchActivity(context);
            }
        });
    }

    @NonNull
    @Override
    protected ExploreHeaderViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because the RecyclerView attaches the item view itself; attaching
        // it here too would add it to the parent twice.
        View root = inflater.inflate(R.layout.item_explore_header, parent, false);
        ExploreHeaderViewHolder holder = new ExploreHeaderViewHolder(root);
        return holder;
    }

    public void setItemClickListener(OnDelClickListener delClickListener) {
        this.delClickListener = delClickListener;
    }

    public static class ExploreHeaderViewHolder extends BaseViewHolder {
        ImageView ivSearch;
        TextView tvContent;
        ImageView ivHistory;
        LinearLayout layoutSearch;

        public ExploreHeaderViewHolder(@NonNull View itemView) {
            // The item view's own context is passed to the base class alongside the view.
            super(itemView, itemView.getContext());

            ivSearch = itemView.findViewById(R.id.iv_search);
            tvContent = itemView.findViewById(R.id.tv_content);
            ivHistory = itemView.findViewById(R.id.iv_history);
            // The fields have package access so the enclosing binder can reach them directly while
            // binding.
            layoutSearch = (LinearLayout) itemView.findViewById(R.id.layout_search);
        }
    }

    public interface OnDelClickListener {
        void onDelClick();
    }

}
