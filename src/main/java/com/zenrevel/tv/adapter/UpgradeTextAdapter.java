/*
 * Shows a list of strings as rows in a RecyclerView, one item_upgrade_text row per string with the
 * text placed in its tv_name view. RecyclerView calls onCreateViewHolder to inflate a row and
 * cache its TextView in a ViewHolder, then calls onBindViewHolder to fill that view with the
 * string at the row's position.
 */
package com.zenrevel.tv.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import com.zenrevel.tv.R;

public class UpgradeTextAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<String> tips;

    public UpgradeTextAdapter(Context context, List<String> tips) {
        this.context = context;
        this.tips = tips;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows instead of failing.
        return tips != null ? tips.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // The framework passes the generic holder type, but every holder comes from
        // onCreateViewHolder, which only builds this adapter's ViewHolder, so the cast holds.
        onBindViewHolder((ViewHolder) holder, i);
    }

    public void onBindViewHolder(ViewHolder holder, int i) {
        String tip = tips.get(i);
        if (tips != null) {
            holder.tvName.setText(tip);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Context context = viewGroup.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View itemview = inflater.inflate(R.layout.item_upgrade_text, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(itemview);
        return viewHolder;
    }

    static class ViewHolder extends RecyclerView.ViewHolder{
        TextView tvName;
        View itemview;

        public ViewHolder(View itemview) {
            super(itemview);
            this.itemview = itemview;
            tvName=(TextView) itemview.findViewById(R.id.tv_name);
        }
    }

}
