/*
 * Binds a list of ExploreTopic entries into a RecyclerView, one row per topic showing a
 * circle-cropped image and its title. onCreateViewHolder inflates the row, and ViewHolder caches
 * its views. The framework's bind call then forwards to a typed overload that fills those views
 * and makes the image open the topic's detail screen with its title and id.
 */
package com.zenrevel.tv.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrevel.tv.App;
import com.zenrevel.tv.GlideApp;
import com.zenrevel.tv.R;
import com.zenrevel.tv.bean.ExploreTopic;
import com.zenrevel.tv.bean.HomeMovie;
import com.zenrevel.tv.util.IntentManager;

import java.util.List;

public class ExploreTopicAdapter extends RecyclerView.Adapter {

    private  Context context;
    private List<ExploreTopic> topices;
    private OnContentClickListener contentClickListener;


    /**
     * Keeps the caller's list itself rather than a copy, so it may be null; getItemCount and
     * binding both guard against that.
     */
    public ExploreTopicAdapter(Context context, List<ExploreTopic> explor_topics) {
        this.context = context;
        this.topices = explor_topics;
    }

    @Override
    public int getItemCount() {
        return topices==null?0:topices.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates this ViewHolder type.
        ViewHolder vh = (ViewHolder)holder;
        onBindViewHolder(vh, position);
    }

    public void onBindViewHolder(ViewHolder holder, int position) {
        if (topices!= null) {
            final ExploreTopic currResInfo = topices.get(position);
            // A null entry is skipped, so its holder keeps whatever image, title and listeners an
            // earlier bind gave it.
            if(currResInfo != null) {
                GlideApp.with(context).load(topices.get(position).getImgurl()).circleCrop().into(holder.ivImage);
                holder.tvName.setText(topices.get(position).getTitle());

                holder.ivImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The list is read again at tap time using the position captured at bind,
                        // so the tap opens whatever topic sits at that index then. The id becomes
                        // text by concatenation with an empty string.
                        ExploreTopic topic=topices.get(position);
                        IntentManager.start2ExplorerDetailActivity(App.getContext(),topices.get(position).getTitle(),topic.getId()+"");

                    }
                });

                holder.tvName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View contentView = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.item_driver_topic, parent, false);
        return new ViewHolder(contentView);
    }

    /**
     * Finds the row's views once per inflated row, so each bind only sets content and listeners.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder{
        ImageView ivImage;
        TextView tvName;
        View layoutRoot;
        public ViewHolder(View itemView) {
            super(itemView);
            layoutRoot=itemView.findViewById(R.id.item_driver_topic_layout);
            ivImage = itemView.findViewById(R.id.item_driver_topic_img);
            tvName = itemView.findViewById(R.id.item_driver_topic_name);
        }
    }

    public void setItemClickListener(OnContentClickListener listener) {
        contentClickListener = listener;
    }

    public interface OnContentClickListener {
        void onContentClick(HomeMovie resources);
    }
}
