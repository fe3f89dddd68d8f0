/*
 * Shows video comments in a RecyclerView, each row with a circle-cropped avatar loaded by Glide, a
 * name, a time, a like count and the comment text. The row count is capped at six unless the
 * three-argument constructor turns showAll on. onCreateViewHolder inflates a row and its
 * ViewHolder caches the views, and onBindViewHolder then fills them from the comment at that
 * position. One listener, set through setItemClickListener, is shared by all rows and receives the
 * comment when either the row or its reply view is tapped.
 */
package com.zenrevel.tv.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrevel.tv.GlideApp;
import com.zenrevel.tv.R;
import com.zenrevel.tv.bean.VideoDetailComment;

import java.util.List;

public class VideoDetailCommentAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<VideoDetailComment> comments;
    private OnContentClickListener contentClickListener;
    /**
     * Defaults to false, so the two-argument constructor gives the capped list.
     */
    private boolean showAll=false;

    public VideoDetailCommentAdapter(Context context, List<VideoDetailComment> comments) {
        this.context = context;
        this.comments = comments;
    }

    public VideoDetailCommentAdapter(Context context, List<VideoDetailComment> comments, boolean showAll) {
        this.context = context;
        this.comments = comments;
        this.showAll=showAll;
    }

    /**
     * With 10 comments and showAll off the count is 6, so only positions 0 to 5 are ever bound;
     * with 4 comments the count is 4.
     */
    @Override
    public int getItemCount() {
        // Unless showAll is set, at most 6 comments are shown
        if(showAll) return comments!=null?comments.size():0;
        else return comments!=null? comments.size()>6?6:comments.size():0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        onBindViewHolder((ViewHolder) holder, i);
    }

    public void onBindViewHolder(ViewHolder holder, int i) {
        final VideoDetailComment comment = comments.get(i);
        // A null entry sets nothing, so a recycled row keeps the views from its previous binding.
        if (comment != null) {
            GlideApp.with(context).load(comment.getImg())
                    .placeholder(2131165694)
                    .circleCrop()
                    .into(holder.ivImg);
            holder.tvName.setText(comment.getName());
            holder.tvTime.setText(comment.getTime());
            holder.tvPraise.setText(String.valueOf(comment.getPraiseCount()));
            // The listener field is read when the tap happens, not when the row is bound, so a
            // listener set after binding still receives taps.
            holder.tvReply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (contentClickListener != null) {
                        contentClickListener.onContentClick(comment);
                    }
                }
            });
            holder.tvContent.setText(comment.getContent());
            // The whole row and the reply view send the same comment through the same callback, so
            // the listener cannot tell which of the two was tapped.
            holder.itemview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (contentClickListener != null) {
                        contentClickListener.onContentClick(comment);
                    }
                }
            });
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Context context = viewGroup.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View itemview = inflater.inflate(2131427528, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(itemview);
        return viewHolder;
    }

    static class ViewHolder extends RecyclerView.ViewHolder{
        TextView tvName;
        TextView tvTime;
        TextView tvPraise;
        ImageView ivImg;
        TextView tvContent;
        TextView tvReply;
        View itemview;

        public ViewHolder(View itemview) {
            super(itemview);
            this.itemview = itemview;
            ivImg=(ImageView) itemview.findViewById(R.id.iv_img);
            tvName=(TextView) itemview.findViewById(R.id.tv_name);
            tvTime=(TextView) itemview.findViewById(R.id.tv_time);
            tvPraise=(TextView) itemview.findViewById(2131231459);
            tvContent=(TextView) itemview.findViewById(R.id.tv_content);
            tvReply = (TextView) itemview.findViewById(2131231396);
        }
    }

    /**
     * Replaces any earlier listener; passing null stops taps from being reported, since both click
     * handlers check for null.
     */
    public void setItemClickListener(OnContentClickListener listener) {
        this.contentClickListener = listener;

    }
    public interface OnContentClickListener {
        void onContentClick(VideoDetailComment comment);
    }
}
