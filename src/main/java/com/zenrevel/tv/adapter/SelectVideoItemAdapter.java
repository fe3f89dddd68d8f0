/*
 * Shows episode titles from a list of VideoPlay items as clickable text, tinting those whose
 * selected flag is 1. The selection state lives in the items themselves. A click notifies the
 * listener, clears the flag on lastVideoPlay, sets it on the clicked item and rebinds every row.
 * lastVideoPlay starts null, so the first click clears no earlier flag, and an item already
 * flagged in the incoming list stays flagged unless lastVideoPlay is set to it.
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
import com.zenrevel.tv.bean.VideoPlay;

import java.util.List;

public class SelectVideoItemAdapter extends RecyclerView .Adapter <SelectVideoItemAdapter.ViewHolder> {
    private List<VideoPlay> plays;
    private Context context;

    /**
     * Item most recently marked selected by a click; the next click resets its flag to 0. It is
     * public, so callers can seed it.
     */
    public VideoPlay lastVideoPlay;

    public SelectVideoItemAdapter(Context context, List<VideoPlay> plays){
        this.context = context;
        this.plays = plays;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView btnJi;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            btnJi = itemView.findViewById(R.id.btn_ji);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        // item layout resource id
        int layoutResId = R.layout.item_home_episode;
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(layoutResId, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // A null list or null item leaves the recycled row's previous text, color and click
        // listener in place.
        if(plays != null && plays.get(position) != null) {
            final VideoPlay videoPlay = plays.get(position);
            holder.btnJi.setText(plays.get(position).getTitle());
            // color resource ids: selected item / other items
            if(videoPlay.getSelected() == 1) {
                holder.btnJi.setTextColor(context.getResources().getColor(R.color.c_select));
            }else {
                holder.btnJi.setTextColor(context.getResources().getColor(R.color.episode_normal));
            }
            holder.btnJi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Selection moves only when a listener is registered; without one, clicks
                    // neither notify nor change any flag.
                    if(onButtonClickListener != null) {
                        // The listener runs before the flags are updated, so during the callback
                        // the clicked item still has its old flag and lastVideoPlay still points
                        // to the previous selection.
                        onButtonClickListener.onBtnClick(plays.get(position));
                        if(lastVideoPlay != null){
                            lastVideoPlay.setSelected(0);
                        }
                        videoPlay.setSelected(1);
                        lastVideoPlay = videoPlay;
                        // Every row is rebound because both the old and the new row need
                        // recoloring, and the old row's position is not tracked.
                        notifyDataSetChanged();
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        int count = 0;
        if(plays != null){
            count = plays.size();
        }
        return count;
    }

    public interface OnButtonClickListener {
        void onBtnClick(VideoPlay v);
    }

    private OnButtonClickListener onButtonClickListener;

    public void setItemClickListener(OnButtonClickListener onButtonClickListener) {
        this.onButtonClickListener = onButtonClickListener;
    }
}
