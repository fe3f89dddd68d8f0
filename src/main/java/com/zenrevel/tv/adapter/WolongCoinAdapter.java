/*
 * RecyclerView adapter that lists coin records, one row per CoinList entry, showing its
 * description, its creation time formatted by DateUtil, and its coin amount followed by the "醉拳币"
 * suffix. The list is held by reference, and setItems swaps it without notifying, so the caller
 * must trigger a refresh afterwards.
 */
package com.zenrevel.tv.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrevel.tv.R;
import com.zenrevel.tv.bean.CoinList;
import com.zenrevel.tv.util.DateUtil;

import java.util.Date;
import java.util.List;

public class WolongCoinAdapter extends RecyclerView.Adapter<WolongCoinAdapter.ViewHolder> {

    private Context context;
    private List<CoinList> beans;

    public WolongCoinAdapter(Context context, List<CoinList> beans){
        this.context=context;
        this.beans=beans;
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so the RecyclerView can be attached before any data
        // arrives.
        if (beans!=null){
            return beans.size();
        }else {
            return 0;
        }

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final CoinList bean=beans.get(position);
        if (beans!=null){
            holder.tvTitle.setText(bean.getDescription());
            // The Date(long) constructor reads the create time as milliseconds since the epoch
            // before DateUtil formats it.
            holder.tvTime.setText(DateUtil.getFormatTime(new Date(bean.getCreatetime())));
            holder.tvCount.setText(String.valueOf(bean.getCoin())+"醉拳币");
        }

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewHolder holder=null;
        Context mContext=parent.getContext();
        LayoutInflater inflater= LayoutInflater.from(mContext);
        int layout=R.layout.item_wolong_coin;
        // Passing the parent with attachToRoot false applies the parent's layout params while
        // leaving attachment to the RecyclerView.
        View view=inflater.inflate(layout,parent,false);
        holder = new ViewHolder(view);
        return holder;
    }

    static class ViewHolder extends RecyclerView.ViewHolder{

        View itemview;
        TextView tvTitle,tvTime,tvCount;
        public ViewHolder(@NonNull View itemview) {
            super(itemview);
            this.itemview=itemview;
            tvTitle=(TextView) itemview.findViewById(R.id.tv_title);
            tvTime=(TextView) itemview.findViewById(R.id.tv_time);
            tvCount=(TextView) itemview.findViewById(R.id.tv_coin_count);
        }
    }

    /**
     * Only the reference is replaced; no notify call follows, so the caller must call
     * notifyDataSetChanged or a similar method.
     */
    public void setItems(final List<CoinList> beans){
        this.beans=beans;
    }
}
