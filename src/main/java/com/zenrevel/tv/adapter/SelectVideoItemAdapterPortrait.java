/*
 * Shows episode entries in a RecyclerView as numbered buttons, styling any entry whose selected
 * flag is 1 and hiding the playing icon on every row. A click clears the flag on the previously
 * clicked entry, sets it on the clicked one, and remembers that entry in lastVideoPlay. It then
 * redraws all rows and reports the position and entry to the listener registered through
 * setItemClickListener. Selection state lives in the entries themselves, so the list passed in is
 * changed in place.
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
import com.zenrevel.tv.bean.VideoDetailPlay;

import java.util.List;

public class SelectVideoItemAdapterPortrait extends RecyclerView.Adapter{

    private Context context;

    private List<VideoDetailPlay> plays;
    /**
     * This is the entry most recently clicked through this adapter. It is public, so it can be
     * assigned from outside. While it is null, an entry already flagged 1 in the data keeps its
     * flag when another is clicked.
     */
    public VideoDetailPlay lastVideoPlay;

    public SelectVideoItemAdapterPortrait(Context context, List<VideoDetailPlay> plays){
        this.context = context;
        this.plays = plays;
    }

    @Override
    public int getItemCount(){
        // A null list shows as an empty view instead of throwing.
        if (plays == null) {
            return 0;
        }
        return plays.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position){
        // Holders come only from onCreateViewHolder, so this cast holds and the typed overload
        // does the binding.
        ViewHolder viewHolder = (ViewHolder) holder;
        onBindViewHolder(viewHolder, position);
    }

    public void onBindViewHolder(ViewHolder holder, int position){
        // Returning here leaves a recycled row showing whatever an earlier bind set on it.
        if (plays == null || plays.get(position) == null) {
            return;
        }
        VideoDetailPlay videoPlay = plays.get(position);
        // episode numbers start at 1
        holder.btnJi.setText(String.valueOf(position + 1));
        // Only the value 1 counts as selected; any other value gets the normal colours.
        if (videoPlay.getSelected() == 1) {
            holder.btnJi.setTextColor(context.getResources().getColor(R.color.episode_selected));
            holder.btnJi.setBackground(context.getResources().getDrawable(R.drawable.bg_episode_selected));
            holder.ivPlaying.setVisibility(View.GONE);
        } else {
            holder.ivPlaying.setVisibility(View.GONE);
            holder.btnJi.setTextColor(context.getResources().getColor(R.color.episode_normal));
            holder.btnJi.setBackground(context.getResources().getDrawable(R.drawable.bg_episode_normal));
        }
        // The listener captures this bind's entry and position, and notifyDataSetChanged rebinds
        // every row, which refreshes those captures.
        holder.btnJi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // only one episode is marked as selected at a time
                if (lastVideoPlay != null) {
                    lastVideoPlay.setSelected(0);
                }
                videoPlay.setSelected(1);
                lastVideoPlay = videoPlay;
                // A full redraw is used because both the old and the new selected rows change
                // styling, and the old row's position is not kept.
                notifyDataSetChanged();
                if (onButtonClickListener != null) {
                    // The entry is read from the list again at click time, so it matches videoPlay
                    // unless the list changed after binding.
                    onButtonClickListener.onBtnClick(position, plays.get(position));
                }
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
        Context context = parent.getContext();
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Passing false leaves adding the row to RecyclerView, while parent still supplies the
        // layout params.
        View convertView = layoutInflater.inflate(R.layout.item_home_episode, parent, false);
        ViewHolder viewHolder = new ViewHolder(convertView);
        return viewHolder;
    }

    public interface OnButtonClickListener {
        void onBtnClick(int position, VideoDetailPlay videoDetailPlay);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView btnJi;
        ImageView ivPlaying;

        public ViewHolder(View itemView){
            super(itemView);
            btnJi = (TextView) itemView.findViewById(R.id.btn_ji);
            ivPlaying = (ImageView) itemView.findViewById(R.id.iv_playing);
        }
    }

    /**
     * This may be null, in which case clicks still move the selection but notify no one.
     */
    private OnButtonClickListener onButtonClickListener;
    public void setItemClickListener(OnButtonClickListener l){
        this.onButtonClickListener = l;
    }
}
