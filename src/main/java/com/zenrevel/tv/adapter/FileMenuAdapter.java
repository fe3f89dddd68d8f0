/*
 * Shows a list of FileMenuTab entries as menu rows, each with a name and an icon drawn as the
 * background of an image view. A tap on a row goes to one registered OnMenuClickListener along
 * with that row's tab and position. setItemDataChange swaps the whole list and redraws every row.
 */
package com.zenrevel.tv.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrevel.tv.R;
import com.zenrevel.tv.bean.FileMenuTab;

import java.util.List;

public class FileMenuAdapter extends RecyclerView.Adapter<FileMenuAdapter.ViewHolder> {
    private List<FileMenuTab> tabs;
    private Context context;
    private int currendPos = 2;
    private OnMenuClickListener onMenuClickListener;

    public FileMenuAdapter(Context context, List<FileMenuTab> tabs , int currendPos) {
        this.context = context;
        this.tabs = tabs;
        this.currendPos = currendPos;
    }

    /**
     * Replaces the list reference and rebinds all rows; a null list makes getItemCount report
     * zero, so no rows are shown.
     */
    public void setItemDataChange(List<FileMenuTab> tabs){
        this.tabs = tabs;
        this.notifyDataSetChanged();
    }

    public void setCurrendPos(int currendPos) {
        this.currendPos = currendPos;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_file_menu, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Skips binding when the list is missing or the slot holds null, leaving the row's views
        // as they were from any earlier bind.
        if(tabs == null || tabs.get(position) == null)
            return ;
        FileMenuTab tab = tabs.get(position);
        holder.ivBgTop.setBackgroundResource(tab.getIconRes());
        holder.tvName.setText(tab.getName());
        holder.tvName.setText(tabs.get(position).getName());
        // The listener captures this tab and position at bind time, but reads onMenuClickListener
        // at click time, so a listener set after binding still receives clicks.
        holder.layoutRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onMenuClickListener != null){
                    onMenuClickListener.onMenuClick(tab , position);
                }
            }
        });


    }

    @Override
    public int getItemCount() {
        return tabs == null ? 0 : tabs.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        View layoutRoot;
        TextView tvName;
        ImageView ivBgTop;


        public ViewHolder(View v) {
            super(v);
            // Clicks are attached to the view with id layout_content found inside the row, not
            // necessarily the row's root view.
            layoutRoot = v.findViewById(R.id.layout_content);
            tvName = v.findViewById(R.id.tv_name);
            ivBgTop = v.findViewById(R.id.iv_background_top);

        }
    }

    /**
     * Only one listener is held; a new call replaces the old one, and null stops click reports.
     */
    public void setItemClickListener(OnMenuClickListener onMenuClickListener){
        this.onMenuClickListener = onMenuClickListener;
    }

    public interface OnMenuClickListener{
        void onMenuClick(FileMenuTab tab , int position);
    }
}
