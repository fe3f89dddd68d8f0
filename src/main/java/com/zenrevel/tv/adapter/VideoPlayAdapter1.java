/*
 * Shows a list of VideoDetailPlay items as episode buttons and tracks which one is selected. The
 * selection lives in each item's selected flag (1 means selected, 0 means not), and lastVideoPlay
 * points at the item selected most recently. Binding reads that flag to pick a yellow or gray
 * style. A click calls the registered listener and then moves the flag. The refreshPlay and
 * setLastVideoPlay methods let callers set or clear the selection from outside.
 */
package com.zenrevel.tv.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrevel.tv.R;
import com.zenrevel.tv.bean.VideoDetailPlay;

import java.util.List;

public class VideoPlayAdapter1 extends RecyclerView.Adapter {
    private Context context;
    private List<VideoDetailPlay> plays;
    private OnButtonClickListener onButtonClickListener;
    public VideoDetailPlay lastVideoPlay;

    public VideoPlayAdapter1(Context context, List<VideoDetailPlay> videoDetailPlays) {
        this.context = context;
        this.plays = videoDetailPlays;
    }

    @Override
    public int getItemCount() {
        return plays == null ? 0 : plays.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The adapter is declared with the raw holder type, so this casts and forwards to the
        // typed overload below. The cast holds because onCreateViewHolder only ever creates this
        // ViewHolder.
        onBindViewHolder((ViewHolder) holder, position);
    }

    public void onBindViewHolder(final ViewHolder holder, final int position) {
        if (plays == null || plays.get(position) == null) return;
        final VideoDetailPlay videoPlay = plays.get(position);
        // With an empty title the button shows the 1-based position, so the item at position 0
        // reads "1".
        if (TextUtils.isEmpty(plays.get(position).getTitle())) {
            holder.btnJi.setText(String.valueOf(position + 1));
        } else {
            holder.btnJi.setText(plays.get(position).getTitle());
        }
        // 在这里根据当前的状态，决定按钮是否有背景色
        if (videoPlay.getSelected() == 1) {
            holder.btnJi.setTextColor(context.getResources().getColor(R.color.yellow));
            holder.btnJi.setBackground(context.getResources().getDrawable(R.drawable.bg_rect_yellow));
            holder.ivPlaying.setVisibility(View.GONE);
        } else {
            holder.ivPlaying.setVisibility(View.GONE);
            holder.btnJi.setTextColor(context.getResources().getColor(R.color.white60));
            holder.btnJi.setBackground(context.getResources().getDrawable(R.drawable.bg_rect_gray));
        }
        holder.btnJi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onButtonClickListener != null) {
                    // Clicking the button that is already selected only redraws and never calls
                    // the listener again.
                    if (videoPlay.getSelected() == 1) {
                        // 这里如果当前已经是被选中状态的按钮，则直接返回
                        notifyDataSetChanged();
                        return;
                    }
                    // The listener runs before any flags change, so during the callback the
                    // earlier item still holds selected = 1. It gets the position captured when
                    // this row was bound.
                    onButtonClickListener.onBtnClick(plays.get(position), position);
                    // Clearing the previous item keeps at most one flag at 1, as long as
                    // lastVideoPlay really points at the selected item.
                    if (lastVideoPlay != null) {
                        lastVideoPlay.setSelected(0);
                    }
                    videoPlay.setSelected(1);
                    lastVideoPlay = videoPlay;
                    notifyDataSetChanged();
                    notifyDataSetChanged();
                } else {
                    // With no listener registered, a click changes no selection and only redraws.
                    notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.item_home_episode, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    public List<VideoDetailPlay> getPlays() {
        return plays;
    }

    /**
     * Clears the flag on the previous item but keeps the lastVideoPlay reference, so nothing is
     * left highlighted.
     */
    public void refreshPlay() {
        if (null != lastVideoPlay) {
            lastVideoPlay.setSelected(0);
        }
        notifyDataSetChanged();
    }

    /**
     * Clears every flag and then selects the given position. An out-of-range position or a null
     * list is caught and printed; after a failed lookup every flag stays cleared and no redraw is
     * requested.
     */
    public void refreshPlay(int position) {
        try {
            for (VideoDetailPlay tmp : plays) {
                tmp.setSelected(0);
            }
            VideoDetailPlay currentVideo = plays.get(position);
            currentVideo.setSelected(1);
            lastVideoPlay = currentVideo;
            notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setItemClickListener(OnButtonClickListener onButtonClickListener) {
        this.onButtonClickListener = onButtonClickListener;
    }

    /**
     * Sets the flags without notifying the adapter, so the caller must refresh it for the change
     * to show. An out-of-range position throws before any flag changes.
     */
    public void setLastVideoPlay(int position) {
        lastVideoPlay = plays.get(position);
        for (int i = 0, length = plays.size(); i < length; i++) {
            if (i == position) {
                plays.get(i).setSelected(1);
            } else {
                plays.get(i).setSelected(0);
            }
        }
    }

    /**
     * Swaps the list without notifying the adapter, and lastVideoPlay may still point at an item
     * from the old list.
     */
    public void setPlays(List<VideoDetailPlay> plays) {
        this.plays = plays;
    }

    public interface OnButtonClickListener {
        void onBtnClick(VideoDetailPlay videoPlay, int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView btnJi;
        ImageView ivPlaying;

        /**
         * Looks up both child views once per holder so binding can reuse them.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            btnJi = (TextView) itemView.findViewById(R.id.btn_ji);
            ivPlaying = (ImageView) itemView.findViewById(R.id.iv_playing);
        }
    }
}
