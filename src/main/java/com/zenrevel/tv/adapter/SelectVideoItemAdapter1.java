/*
 * Shows a list of VideoDetailPlay items as numbered episode buttons in a RecyclerView. Each
 * button's label is its list position plus one. Its look depends on the item's selected value: 1
 * gets the highlighted colour and background, and every other value gets the normal style. The
 * play icon is hidden in both cases. A click only reports the position and item to the listener
 * registered through setItemClickListener. This adapter never changes any item's selected value
 * itself.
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

public class SelectVideoItemAdapter1 extends RecyclerView.Adapter{
    private Context context;

    private List<VideoDetailPlay> plays;

    public VideoDetailPlay lastVideoPlay;

    public SelectVideoItemAdapter1(Context context, List<VideoDetailPlay> plays) {
        this.context = context;
        this.plays = plays;
    }

    @Override
    public int getItemCount() {

        // A null list counts as zero items, so RecyclerView never asks this adapter to bind a row.
        return plays != null ? plays.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder here always returns this class's ViewHolder.
        onBindViewHolder((ViewHolder) holder, position);
    }

    public void onBindViewHolder(ViewHolder holder, int position) {
        if (plays != null){
            // A null entry is skipped entirely, so a recycled holder keeps the label, colours and
            // click listener from the row it last showed.
            Object epsiode = plays.get(position);
            if (epsiode != null){
                VideoDetailPlay videoPlay = plays.get(position);
                // The label comes from the position, not from the item, so position 0 shows "1"
                // and position 4 shows "5".
                holder.btnJi.setText((position + 1) + "");
                int selected = videoPlay.getSelected();
                // Only 1 is treated as selected; 0, 2 and any other value fall through to the
                // normal style.
                switch (selected) {
                    case 1:
                        holder.btnJi.setTextColor(context.getResources().getColor(R.color.episode_selected));
                        holder.btnJi.setBackground(context.getResources().getDrawable(R.drawable.bg_episode_selected));
                        holder.ivPlaying.setVisibility(View.GONE);
                        break;
                    case 2:
                    default:
                        holder.ivPlaying.setVisibility(View.GONE);
                        holder.btnJi.setTextColor(context.getResources().getColor(R.color.episode_normal));
                        holder.btnJi.setBackground(context.getResources().getDrawable(R.drawable.bg_episode_normal));
                        break;
                }

                //设置点击事件
                holder.btnJi.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener field is read at click time, so a listener set after
                        // binding still receives clicks on rows that are already bound.
                        if (onButtonClickListener != null) {
                            // The position passed is the one captured when this row was bound, and
                            // the item is fetched from the list again at click time.
                            onButtonClickListener.onBtnClick(position,plays.get(position));
                        }
                    }
                });

            }




        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewGroup parentOnCreateViewHolder = parent;
        ViewHolder onCreateViewHolder = null;
        View onCreateViewHolderFiscon = null;
        int layout = R.layout.item_home_episode;
        Context context00 = parentOnCreateViewHolder.getContext();
        LayoutInflater layoutInflaterOnCreateViewHolder = LayoutInflater.from(context00);
        // The row is inflated with attachToRoot false because RecyclerView adds the view to the
        // parent itself.
        onCreateViewHolderFiscon = layoutInflaterOnCreateViewHolder.inflate(layout,parentOnCreateViewHolder,false);
        onCreateViewHolder = new ViewHolder(onCreateViewHolderFiscon);
        return onCreateViewHolder;
    }

    private OnButtonClickListener onButtonClickListener;

    public static class ViewHolder extends RecyclerView.ViewHolder{
        TextView btnJi;

        ImageView ivPlaying;

        /**
         * The row layout must contain btn_ji as a TextView and iv_playing as an ImageView, or
         * these casts fail and binding would dereference null.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            Integer viewID1 = R.id.btn_ji;
            Integer viewID2 = R.id.iv_playing;
            TextView btnJiVH = null;
            ImageView ivPlayingVH;
            View itemView_viewID1 = itemView.findViewById(viewID1);
            btnJiVH = (TextView)itemView_viewID1;
            this.btnJi = btnJiVH;
            itemView_viewID1 = itemView.findViewById(viewID2);
            ivPlayingVH = (ImageView)itemView_viewID1;
            this.ivPlaying = ivPlayingVH;
        }
    }

    //接口回调
    public interface OnButtonClickListener {
        /**
         * index is the adapter position from the bind that set the click handler.
         */
        void onBtnClick(int index, VideoDetailPlay videoDetailPlay);
    }

    public void setItemClickListener(OnButtonClickListener listener) {
        this.onButtonClickListener = listener;
    }
}
