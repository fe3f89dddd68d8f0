/*
 * Feeds a RecyclerView of movie posters for a home recommendation section, binding each
 * HomeMovie's image, title and update text into an item view. The constructor splits the given
 * list into up to three fixed groups of three, and changeData moves the shown list from one group
 * to the next and asks the view to redraw. getItemCount caps what is shown at six, so the starting
 * full list shows at most six posters while each group shows three. Clicking a poster or its title
 * opens a detail screen for that movie's id, and item colors follow App.theme.
 */
package com.zenrevel.tv.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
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
import com.zenrevel.tv.widget.GlideRoundTransform;
import com.zenrevel.tv.widget.MarqueeTextView;

import java.util.List;

/**
 * 推荐分区片子以及海报
 */
public class MainIndexRecommendMovieAdapter extends RecyclerView.Adapter<MainIndexRecommendMovieAdapter.ViewHolder> {

    /**
     * Context from the caller, used by the Glide load and the rounded-corner transform; click
     * handling and theme colors use App.getContext() instead.
     */
    private Context context;
    /**
     * The list being shown: the full list given to the constructor until changeData first
     * switches, then one of the three groups.
     */
    private List<HomeMovie> movies;
    private OnContentClickListener contentClickListener;
    /* 1:第一组
     * 2：第二组
     * 3：第三组*/
    private int listIndex = 1;
    /**
     * Groups built by the constructor; each stays null when the list is too short to fill it.
     */
    List<HomeMovie> subList1 = null;
    List<HomeMovie> subList2 = null;
    List<HomeMovie> subList3 = null;

    /**
     * Steps to the next group in the order 1, 2, 3, 1. If the third group is null, group 2 steps
     * back to group 1. If any other next group is null, nothing changes. With 10 movies there is
     * no third group, so the adapter alternates between groups 1 and 2.
     */
    public void changeData() {
        switch (listIndex) {
            case 1:
                if (subList2 != null) {
                    listIndex = 2;
                    movies = subList2;
                    notifyDataSetChanged();
                }
                break;
            case 2:
                if (subList3 != null) {
                    listIndex = 3;
                    movies = subList3;
                    notifyDataSetChanged();
                } else if (subList1 != null) {
                    listIndex = 1;
                    movies = subList1;
                    notifyDataSetChanged();
                }
                break;
            case 3:
                if (subList1 != null) {
                    listIndex = 1;
                    movies = subList1;
                    notifyDataSetChanged();
                }
                break;
        }
    }

    /**
     * Groups take only indices 1 to 3, 5 to 7 and 9 to 11, so items 0, 4 and 8 never appear in a
     * group. With 13 or more movies all three groups exist; with 9 to 12 only the first two; with
     * 5 to 8 only the first, so changeData never leaves the full list. The list must not be null,
     * because its size is read here. listIndex starts at 1 while the full list is shown, so the
     * first change moves to group 2.
     */
    public MainIndexRecommendMovieAdapter(Context context, List<HomeMovie> movies) {
        this.context = context;
        this.movies = movies;
        if (movies.size() >= 5) {
            subList1 = movies.subList(1, 4);
        }
        if (movies.size() >= 9) {
            subList2 = movies.subList(5, 8);
        }
        if (movies.size() >= 13) {
            subList3 = movies.subList(9, 12);
        }
    }

    @Override
    public int getItemCount() {
        if (movies == null) {
            return 0;
        }
        // Caps the full list at six items; for example, 13 movies show the first six until
        // changeData switches to a three-item group.
        if (movies.size() > 6) {
            return 6;
        }
        return movies.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        int layoutId = R.layout.item_index_main_recommend_home_movie;
        View view = inflater.inflate(layoutId, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (movies != null) {
            // A null entry skips all content binding, but the theme colors below are still applied
            // to its view.
            HomeMovie data = movies.get(position);
            if (data != null) {
                Log.d("TEST", "TEST-------22-holder.getContext():" + context);
                GlideApp.with(context)
                        .load(movies.get(position).getImgUrl())
                        .placeholder(R.mipmap.ic_placeholder)
                        .transforms(new GlideRoundTransform(context, 5))
                        .into(holder.ivImage);

                // The progress label is hidden when there is no update text, so a recycled view
                // does not keep an earlier movie's label.
                if (!TextUtils.isEmpty(movies.get(position).getUpdateText())) {
                    holder.tvProgress.setVisibility(View.VISIBLE);
                    holder.tvProgress.setText(movies.get(position).getUpdateText());
                } else {
                    holder.tvProgress.setVisibility(View.GONE);
                }

                holder.tvName.setText(movies.get(position).getTitle());
                // The description view is hidden on every bind.
                holder.tvDesc.setVisibility(View.GONE);

                // Poster and title share the same action: at click time they read the movie at
                // this position from the current list and pass its id, as a string, to the detail
                // screen.
                holder.ivImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        HomeMovie data1 = movies.get(position);
                        Context context1 = App.getContext();
                        IntentManager.start2VideoDetailActivity(context1, String.valueOf(data1.getVideoId()));
                    }
                });
                holder.tvName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        HomeMovie data1 = movies.get(position);
                        Context context1 = App.getContext();
                        IntentManager.start2VideoDetailActivity(context1, String.valueOf(data1.getVideoId()));
                    }
                });
            }

        }

        // Theme 0 gives a light background with dark title text and theme 1 a dark background with
        // white text; any other value leaves the colors the view already had.
        if (App.theme == 0) {
            holder.layoutRoot.setBackgroundColor(App.getContext().getResources().getColor(R.color.color_f7fafc));
            holder.tvName.setTextColor(App.getContext().getResources().getColor(R.color.color_1d2529));
        } else if (App.theme == 1) {
            holder.layoutRoot.setBackgroundColor(App.getContext().getResources().getColor(R.color.color_1d2529));
            holder.tvName.setTextColor(App.getContext().getResources().getColor(R.color.white));
        }

    }

    public void setItemClickListener(OnContentClickListener l) {
        contentClickListener = l;
    }

    public interface OnContentClickListener {
        void onContentClick(HomeMovie data);
    }

    /**
     * Looks up the item's child views once per inflated view, so each bind reuses the references
     * instead of searching the layout again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        View layoutRoot;
        ImageView ivImage;
        TextView tvProgress;
        TextView tvScore;
        TextView tvState;
        MarqueeTextView tvName;
        TextView tvDesc;

        public ViewHolder(View itemView) {
            super(itemView);
            layoutRoot = itemView.findViewById(R.id.layout_root);

            ivImage = itemView.findViewById(R.id.iv_image);
            tvProgress = itemView.findViewById(R.id.tv_progress);
            tvScore = itemView.findViewById(R.id.tv_score);
            tvState = itemView.findViewById(R.id.tv_state);
            tvName = itemView.findViewById(R.id.tv_name);
            tvDesc = itemView.findViewById(R.id.tv_desc);
        }

    }
}
