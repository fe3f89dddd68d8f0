/*
 * Shows menu entries as rows made of an icon and a name, each inflated from item_my. RecyclerView
 * creates ViewHolders that look up both child views once. Binding fills them from the MyMenu at
 * that position and attaches a row click handler. A tap hands the entry and its position to the
 * listener registered through setItemClickListener.
 */
package com.zenrevel.tv.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrevel.tv.R;
import com.zenrevel.tv.bean.MyMenu;

import java.util.List;

public class MyMenuAdapter extends RecyclerView.Adapter {
    private List<MyMenu> menus;
    private Context context;
    private OnItemClickListener itemClickListener;

    public MyMenuAdapter(Context context, List<MyMenu> matterBeanList) {
        this.context = context;
        this.menus = matterBeanList;
    }


    @Override
    public int getItemCount() {
        return menus == null ? 0 : menus.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Casts to this adapter's own ViewHolder, which is the only type onCreateViewHolder
        // returns, and delegates to the typed overload.
        onBindViewHolder((ViewHolder) holder, position);
    }

    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        MyMenu matterBean = menus.get(position);
        if (menus != null) {
            holder.ivIcon.setImageResource(matterBean.getIconRes());
            holder.tvName.setText(matterBean.getName());

            // The whole row is clickable, not just the icon or text.
            holder.itemview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener field is read at click time, so it can be registered after the
                    // rows are bound.
                    if (itemClickListener != null) {
                        // The entry is looked up again at click time using the position captured
                        // at bind time, not the one read earlier in this method.
                        itemClickListener.onItemClick(menus.get(position), position);
                    }
                }
            });
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int res = R.layout.item_my;
        Context context = parent.getContext();
        LayoutInflater from = LayoutInflater.from(context);

        View v = from.inflate(res, parent, false);
        return new ViewHolder(v);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivIcon;
        TextView tvName;
        View itemview;

        public ViewHolder(View itemView) {
            super(itemView);
            itemview = itemView;
            ivIcon = (ImageView) itemView.findViewById(R.id.iv_icon);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(MyMenu matterBean, int position);
    }

    /**
     * Only one listener is kept; a later call replaces the earlier one, and passing null turns
     * click reporting off.
     */
    public void setItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

}
