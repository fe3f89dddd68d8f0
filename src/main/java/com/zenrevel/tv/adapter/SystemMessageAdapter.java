/*
 * Binds a list of system messages to RecyclerView rows, filling each row's title, formatted
 * creation time and text. setItems only swaps the list reference, so the view redraws only once
 * the caller notifies the adapter afterwards. Rows are inflated from one layout, and each row's
 * holder looks up its three text views once.
 */
package com.zenrevel.tv.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrevel.tv.R;
import com.zenrevel.tv.bean.SystemMessageBean;
import com.zenrevel.tv.util.DateUtil;

import java.util.Date;
import java.util.List;

public class SystemMessageAdapter extends RecyclerView.Adapter{

    private Context context;
    private List<SystemMessageBean> beans;

    public SystemMessageAdapter(Context context, List<SystemMessageBean> beans){
        this.context = context;
        this.beans = beans;
    }

    /**
     * Replaces the reference only; nothing here notifies RecyclerView of the change.
     */
    public void setItems(List<SystemMessageBean> beans){
        this.beans = beans;
    }
    @Override
    public int getItemCount(){
        if (beans == null) {
            return 0;
        }
        return beans.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position){
        ViewHolder viewHolder = (ViewHolder) holder;
        onBindViewHolder(viewHolder, position);
    }
    public void onBindViewHolder(ViewHolder holder, int position){
        final SystemMessageBean bean = beans.get(position);
        // The switch maps a non-null list to 1 and a null list to 0. Case 1 has no break, so after
        // binding it falls through into case 0's return.
        switch (beans != null ? 1:0){
            case 1:
                holder.tvTitle.setText(bean.getTitle());
                // The Date constructor takes the creation time as milliseconds since the epoch,
                // and DateUtil then turns it into display text.
                holder.tvTime.setText(DateUtil.getFormatTime(new Date(bean.getCreatetime())));
                holder.tvContent.setText(bean.getText());
                holder.itemview.setOnClickListener(new View.OnClickListener(){
                    @Override 
                    public void onClick(View v){

                    }
                });
            case 0:
                return;
        }

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        // With false as the last argument, RecyclerView attaches the row itself, while parent
        // still provides the layout params.
        View v = inflater.inflate(R.layout.item_system_message, parent, false);
        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvTime;
        TextView tvContent;
        /**
         * The holder keeps the root view so a click listener can be set on the whole row.
         */
        View itemview;

        public ViewHolder(View itemView){
            super(itemView);
            itemview = itemView;
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            tvContent = (TextView) itemView.findViewById(R.id.tv_content);
        }
    }

}
