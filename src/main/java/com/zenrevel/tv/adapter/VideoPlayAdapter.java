/*
 * A RecyclerView adapter that shows up to six VideoPlay entries as text items and colors each by
 * its selected flag. Tapping an item reports it to the registered listener and moves the selection
 * to it. The selection lives in each VideoPlay's own flag, and lastVideoPlay remembers which one
 * to clear next. setPlays swaps the list without notifying, so the view updates only after a later
 * notify call.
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

public class VideoPlayAdapter extends RecyclerView.Adapter<VideoPlayAdapter.ViewHolder> {

    private Context context;
    private List<VideoPlay> plays;
    /**
     * Starts null, so the first tap clears no earlier entry.
     */
    public VideoPlay lastVideoPlay;

    public VideoPlayAdapter(Context context, List<VideoPlay> plays) {
        this.context = context;
        this.plays = plays;
    }

    public List<VideoPlay> getPlays() {
        return plays;
    }

    public void setPlays(List<VideoPlay> plays) {
        this.plays = plays;
    }

    @NonNull
    @Override
    public VideoPlayAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_bofangxuan, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    private OnButtonClickListener onButtonClickListener;

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (plays != null) {
            final VideoPlay videoPlay = this.plays.get(position);
            if (videoPlay != null) {
                holder.btnJi.setText(plays.get(position).getTitle());
                // A flag of exactly 1 gets the title color; any other value gets the hui color.
                if (videoPlay.getSelected()==1){
                    holder.btnJi.setTextColor(context.getResources().getColor(R.color.title));
                }else {
                    holder.btnJi.setTextColor(context.getResources().getColor(R.color.hui));
                }

                holder.btnJi.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View v) {
                        // With no listener registered, a tap neither reports the entry nor changes
                        // the selection.
                        if (onButtonClickListener != null) {
                            // The position is captured at bind time, so it names the item this
                            // holder last bound to.
                            onButtonClickListener.onBtnClick(plays.get(position));
                            // Only one episode is marked as selected at a time
                            if (lastVideoPlay != null) {
                                lastVideoPlay.setSelected(0);
                            }
                            videoPlay.setSelected(1);
                            lastVideoPlay = videoPlay;
                            // A full rebind is needed because the entry just deselected can sit at
                            // any position.
                            VideoPlayAdapter.this.notifyDataSetChanged();
                        }

                    }


                });
            }
        }
    }


    public interface OnButtonClickListener {

        void onBtnClick(VideoPlay video);
    }

    public void setItemClickListener(OnButtonClickListener onButtonClickListener) {
        this.onButtonClickListener = onButtonClickListener;
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView btnJi;


        public ViewHolder(View itemView) {
            super(itemView);
            // The inflated layout's root view is cast directly, so that root must be a TextView or
            // binding throws ClassCastException.
            btnJi = (TextView) itemView;


        }
    }


    // At most six items are shown
    @Override
    public int getItemCount() {
        // A null list yields zero items; for example, 10 plays give 6 and 4 plays give 4.
        int size = 0;
        if (plays != null) {
            if (plays.size() > 6) {
                size = 6;
            } else {
                size = plays.size();
            }
        }
        return size;
    }
}
