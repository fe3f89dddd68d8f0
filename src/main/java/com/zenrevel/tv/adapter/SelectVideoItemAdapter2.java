/*
 * Shows a list of VideoDetailPlay items as text-only episode labels in a RecyclerView. The
 * selected value only switches the text colour. A click tells the listener which item was chosen
 * and then moves the highlight itself. The last item clicked is kept in lastVideoPlay so that its
 * highlight can be cleared on the next click, and the whole list is then rebound.
 */
package com.zenrevel.tv.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrevel.tv.R;
import com.zenrevel.tv.bean.VideoDetailPlay;

import java.util.List;

public class SelectVideoItemAdapter2 extends RecyclerView.Adapter{
    private Context context;

    private List<VideoDetailPlay> plays;

    public VideoDetailPlay lastVideoPlay;

    public SelectVideoItemAdapter2(Context context, List<VideoDetailPlay> plays) {
        this.context = context;
        this.plays = plays;
    }

    @Override
    public int getItemCount() {

        return plays != null ? plays.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder always builds this class's ViewHolder.
        onBindViewHolder((ViewHolder) holder, position);
    }

    public void onBindViewHolder(ViewHolder holder, int position) {
        if (plays != null){
            Object epsiode = plays.get(position);
            if (epsiode != null){
                VideoDetailPlay videoPlay = plays.get(position);
                Log.d("TEST","TEST-----onBindViewHolder----1:" + position);
                // The label is taken from the item's episode field, so an episode of 4 shows "5"
                // whatever its position in the list.
                holder.btnJi.setText(String.valueOf(plays.get(position).getEpisode() + 1));

                int selected = videoPlay.getSelected();
                // A value of 1 gets the selected colour, and 0, 2 or anything else gets the
                // unselected colour.
                switch (selected) {
                    case 1:
                        holder.btnJi.setTextColor(context.getResources().getColor(R.color.c_select));
                        break;
                    case 2:
                    default:
                        holder.btnJi.setTextColor(context.getResources().getColor(R.color.c_unselect));
                        break;
                }
                //设置点击事件
                holder.btnJi.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onButtonClickListener != null) {
                            // The listener runs before the selection changes, and all of the
                            // selection update below happens only when a listener is registered.
                            onButtonClickListener.onBtnClickFullScreen(plays.get(position));

                            //取消上一次的选中状态
                            if(lastVideoPlay != null){
                                lastVideoPlay.setSelected(0);
                            }
                            // videoPlay is the item captured at bind time, so the row's current
                            // item is the one marked.
                            videoPlay.setSelected(1);
                            lastVideoPlay = videoPlay;
                            // A full rebind is needed because both the old and the new row must
                            // repaint their colours.
                            notifyDataSetChanged();
                        }
                    }
                });
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewGroup group = parent;
        int layout = R.layout.item_home_episode_text;
        Context groupContext = group.getContext();
        LayoutInflater inflater = LayoutInflater.from(groupContext);
        View view = inflater.inflate(layout,group,false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    //接口回调
    public interface OnButtonClickListener {
        void onBtnClickFullScreen(VideoDetailPlay videoDetailPlay);
    }

    private OnButtonClickListener onButtonClickListener;

    public static class ViewHolder extends RecyclerView.ViewHolder{
        TextView btnJi;

        /**
         * The inflated root view is itself the label, so the row layout's root must be a TextView
         * or this cast fails.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            TextView btnJiVH = (TextView)itemView;
            this.btnJi = btnJiVH;
        }
    }

    public void setItemClickListener(OnButtonClickListener listener) {
        this.onButtonClickListener = listener;
    }
}
