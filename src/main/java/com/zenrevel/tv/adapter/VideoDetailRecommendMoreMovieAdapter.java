/*
 * Shows recommended movies as items whose poster and title both open that movie's detail screen.
 * onCreateViewHolder inflates each item, and the nested holder looks up its views once.
 * onBindViewHolder then loads the poster through Glide with a large placeholder, sets the title
 * and gives both views the same click behaviour. Detail screens are started with the application
 * context from App, not with the context passed to the constructor.
 */
package com.zenrevel.tv.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrevel.tv.App;
import com.zenrevel.tv.GlideApp;
import com.zenrevel.tv.R;
import com.zenrevel.tv.bean.HomeMovie;
import com.zenrevel.tv.util.IntentManager;

import java.util.List;

public class VideoDetailRecommendMoreMovieAdapter extends RecyclerView.Adapter<VideoDetailRecommendMoreMovieAdapter.ViewHolder> {
	private Context context;
	private List<HomeMovie> movies;
	private OnContentClickListener contentClickListener;
	public VideoDetailRecommendMoreMovieAdapter(Context context,List<HomeMovie> movies) {
		this.context = context;
		this.movies = movies;
	}

	@Override
	public int getItemCount() {
		// A null list gives zero items, so the framework never asks to bind a position.
		return null != movies ? movies.size() : 0 ;
	}

	@NonNull
	@Override
	public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_detail_recommend_more_movie,parent,false));
	}

	@Override
	public void onBindViewHolder(@NonNull VideoDetailRecommendMoreMovieAdapter.ViewHolder holder, int position) {
		if(null != movies) {
			HomeMovie item = movies.get(position);
			if(null != item){
				GlideApp.with(context).load(movies.get(position).getImgUrl()).placeholder(R.drawable.loading_poster_large_placeholder).into(holder.ivImage);
				holder.tvName.setText(movies.get(position).getTitle());
				// The handler keeps the position from bind time and calls movies.get(position)
				// again when tapped, so it opens whichever movie sits at that index at the moment
				// of the tap.
				holder.ivImage.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						//点击进入视频详情
						HomeMovie movie = movies.get(position);
						IntentManager.start2VideoDetailActivity(App.getContext(),String.valueOf(movie.getVideoId()));
					}
				});
				// The title does the same as the poster, so tapping either view opens the detail
				// screen for this item.
				holder.tvName.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						//点击进入视频详情
						HomeMovie movie = movies.get(position);
						IntentManager.start2VideoDetailActivity(App.getContext(),String.valueOf(movie.getVideoId()));
					}
				});
			}
		}
	}

	/**
	 * Looks up the item's views once per inflated item, so binding only has to assign content.
	 */
	public static class ViewHolder extends RecyclerView.ViewHolder{
		ImageView ivImage;
		TextView tvName;
		View layoutRoot;
		public ViewHolder(@NonNull View itemView) {
			super(itemView);
			layoutRoot = itemView.findViewById(R.id.layout_root);
			ivImage = itemView.findViewById(R.id.iv_item_video_detail_recommend_more_movie_img);
			tvName = itemView.findViewById(R.id.tv_item_video_detail_recommend_more_name);
		}
	}

	public void setItemClickListener(OnContentClickListener listener) {
		this.contentClickListener = listener;
	}

	/**
	 * Callback that receives the movie of a tapped item.
	 */
	public interface OnContentClickListener {
		void onContentClick(HomeMovie movie);
	}
}
