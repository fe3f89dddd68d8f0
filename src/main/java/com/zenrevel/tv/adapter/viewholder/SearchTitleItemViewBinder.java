/*
 * Binds a title row in a RecyclerView list: onCreateViewHolder inflates the row and caches its
 * views in SearchTitleViewHolder, then the generic onBindViewHolder casts holder and item and
 * passes them to the typed overload. That overload writes the name and shows the delete icon only
 * when type is 0. It wires the icon to the listener only if one was set before binding.
 */
package com.zenrevel.tv.adapter.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrevel.tv.R;
import com.zenrevel.tv.bean.SearchHistoryHotBean;
import com.zenrevel.tv.widget.multitype.ItemViewBinder;

public class SearchTitleItemViewBinder extends ItemViewBinder {

    private OnDelClickListener delClickListener;

    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder holder, Object item) {
        // Both casts throw ClassCastException if the list routes another holder or item type here.
        this.onBindViewHolder((SearchTitleViewHolder) holder, (SearchHistoryHotBean) item);
    }

    protected void onBindViewHolder(final SearchTitleViewHolder holder, SearchHistoryHotBean item) {
        // A null item returns early, so a recycled holder keeps its previous text and icon state.
        if(item == null) {
            return;
        }

        holder.tvTitle.setText(item.name);
        if(item.type == 0) {
            holder.ivDel.setVisibility(View.VISIBLE);
        } else {
            holder.ivDel.setVisibility(View.GONE);
        }

        if(delClickListener == null) {
            return;
        }

        // The handler reads the field at click time, so a later setter call redirects rows already
        // bound; onDelClick passes no row or item.
        holder.ivDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                delClickListener.onDelClick();
            }
        });
    }

    @Override
    protected SearchTitleViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup root) {
        View item = inflater.inflate(R.layout.layout_item_search_title, root, false);

        return new SearchTitleViewHolder(item);
    }

    public void setItemClickListener(OnDelClickListener delClickListener) {
        this.delClickListener = delClickListener;
    }

    public interface OnDelClickListener {
        void onDelClick();
    }

    public static class SearchTitleViewHolder extends BaseViewHolder {

        ImageView ivDel;
        TextView tvTitle;
        View layoutRoot;

        public SearchTitleViewHolder(View itemView) {
            super(itemView, itemView.getContext());

            layoutRoot = itemView.findViewById(R.id.root);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            ivDel = (ImageView) itemView.findViewById(R.id.iv_del);
        }
    }
}
