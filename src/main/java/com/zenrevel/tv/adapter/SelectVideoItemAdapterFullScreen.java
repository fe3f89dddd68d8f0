/*
 * Shows a list of video episodes as numbered buttons for the full-screen player and keeps one
 * button highlighted. Each item's selected flag (1 or not) decides its colours on bind. A click
 * clears the flag on the item clicked before, sets it on the tapped item, redraws every row and
 * then reports the item and its position to the registered listener. The list can be swapped with
 * updataSelect, which does not refresh the rows.
 */
package com.zenrevel.tv.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrevel.tv.R;
import com.zenrevel.tv.bean.VideoDetailPlay;

import java.util.List;

/**
 * 要传的参数有 ，内容 是否被选择
 */
//全屏适配器
public class SelectVideoItemAdapterFullScreen extends RecyclerView.Adapter {
    /**
     * Item set by the last click, so the next click can clear its flag; it starts null, so the
     * first click clears nothing.
     */
    public VideoDetailPlay lastVideoPlay;
    private OnButtonClickListener onButtonClickListener;
    private List<VideoDetailPlay> plays;
    private Context context;

    public SelectVideoItemAdapterFullScreen(Context context, List<VideoDetailPlay> plays) {
        this.context = context;
        this.plays = plays;
    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows.
        int buttonNum = plays == null ? 0 : plays.size();
        return buttonNum;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // The adapter uses the raw holder type, so this casts and forwards to the typed overload;
        // the holders come from onCreateViewHolder.
        onBindViewHolder((ViewHolder) holder, i);
    }

    public void onBindViewHolder(ViewHolder holder, int position) {
        int selectedBg = R.drawable.select_play_ji;
        int selectedTextColor = R.color.blue_344beb;
        int nomalBg = R.drawable.bg_button_write_normol;
        int nomalTextColor = R.color.gray_666666;
        List<VideoDetailPlay> plays = this.plays;
        if (plays == null) {
            return;
        }
        VideoDetailPlay videoPlay1 = plays.get(position);
        // A null entry returns before any view is set.
        if (videoPlay1 == null) {
            return;
        }
        VideoDetailPlay videoPlay = this.plays.get(position);
        Log.d("TEST", "TEST-----onBindViewHolder----2:" + position);
        // episode numbers start at 1
        holder.btnJi.setText(String.valueOf(1 + position));

        // Only a flag of exactly 1 gets the highlighted style; any other value gets the normal
        // style.
        if (videoPlay.getSelected() == 1) {
            holder.btnJi.setTextColor(context.getResources().getColor(selectedTextColor));
            holder.btnJi.setBackground(context.getResources().getDrawable(selectedBg));
        } else {
            holder.btnJi.setTextColor(context.getResources().getColor(nomalTextColor));
            holder.btnJi.setBackground(context.getResources().getDrawable(nomalBg));
        }

        // Order matters: flags are changed before notifyDataSetChanged so the redraw shows the new
        // selection, and the listener runs after that.
        holder.btnJi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (lastVideoPlay != null) {
                    lastVideoPlay.setSelected(0);
                }
                videoPlay.setSelected(1);
                lastVideoPlay = videoPlay;
                notifyDataSetChanged();
                if (onButtonClickListener != null) {
                    // The position is the one captured at bind time, and the item is read again
                    // from the current list field.
                    onButtonClickListener.onBtnClickFullScreen(
                            SelectVideoItemAdapterFullScreen.this.plays.get(position), position);
                }
            }
        });

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        ViewHolder viewHolder;
        Context context;
        context = viewGroup.getContext();

        // item layout resource
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_episode, viewGroup, false);
        viewHolder = new ViewHolder(view);

        return viewHolder;
    }

    public void setItemClickListener(OnButtonClickListener onButtonClickListener) {
        this.onButtonClickListener = onButtonClickListener;
    }

    /**
     * No redraw happens here, and lastVideoPlay may still point into the old list.
     */
    public void updataSelect(List<VideoDetailPlay> plays) {
        this.plays = plays;

    }


    public interface OnButtonClickListener {
        /**
         * Receives the tapped item and its zero-based position.
         */
        void onBtnClickFullScreen(VideoDetailPlay select, int id);

    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView btnJi;

        public ViewHolder(View view) {
            super(view);
            imageView = (ImageView) view.findViewById(R.id.iv_playing);
            btnJi = (TextView) view.findViewById(R.id.btn_ji);
        }
    }
}
