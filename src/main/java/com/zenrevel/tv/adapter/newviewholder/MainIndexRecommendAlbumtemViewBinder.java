/*
 * Binds one home-page album to a recycler row: a title that links to the album's explorer page, an
 * optional banner header, and a three-column grid of the album's videos. onCreateViewHolder
 * inflates the row, and the holder looks up its views once; onBindViewHolder then fills them in
 * order and stops early with an empty grid when the album has no videos. The prefix of the
 * banner's link sets a type that is stored back on the banner, and tapping the header reads that
 * type to pick the screen to open. Each bind builds a new grid adapter, and the change button
 * reaches it through the row's own recycler view.
 */
package com.zenrevel.tv.adapter.newviewholder;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrevel.tv.App;
import com.zenrevel.tv.GlideApp;
import com.zenrevel.tv.R;
import com.zenrevel.tv.adapter.MainIndexRecommendMovieAdapter;
import com.zenrevel.tv.adapter.viewholder.BaseViewHolder;
import com.zenrevel.tv.bean.HomeBanner;
import com.zenrevel.tv.bean.HomeMovie;
import com.zenrevel.tv.bean.NewHomeMovieAlbum;
import com.zenrevel.tv.util.IntentManager;
import com.zenrevel.tv.widget.GlideRoundTransform;
import com.zenrevel.tv.widget.multitype.ItemViewBinder;

import java.util.ArrayList;

public class MainIndexRecommendAlbumtemViewBinder extends ItemViewBinder<NewHomeMovieAlbum, MainIndexRecommendAlbumtemViewBinder.MainIndexMovieItemViewHolder> {
    /**
     * Holds the adapter from the most recent bind; each row's change button acts on the adapter
     * attached to its own row.
     */
    private MainIndexRecommendMovieAdapter movieAdapter = null;
    //创建ViewHolder
    @NonNull
    @Override
    protected MainIndexMovieItemViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The parent is passed only for layout params with attach set to false, because the
        // RecyclerView attaches the row itself.
        View item = inflater.inflate(R.layout.item_main_index_recommend_movie, parent, false);
        return new MainIndexMovieItemViewHolder(item);
    }

    //关联数据
    @Override
    protected void onBindViewHolder(@NonNull MainIndexMovieItemViewHolder holder, @NonNull NewHomeMovieAlbum item) {
        // The title and the more link are set before the data checks, so an album with no videos
        // still shows them.
        holder.tvTitle.setText(item.getAlbumTitle());

        // This cast requires the list to be an ArrayList at runtime.
        ArrayList<HomeMovie> data = (ArrayList<HomeMovie>) item.getVideoList();

        holder.tvMore.setOnClickListener(v -> {
            IntentManager.start2ExplorerDetailActivity(App.getContext(), item.getAlbumTitle(), item.getAlbumId() + "");
        });

        //没有视频数据时不再继续绑定
        if (data == null){
            // The grid and change button are cleared before returning; the header and colours
            // are skipped.
            holder.recyclerView.setAdapter(null);
            holder.tvChange.setOnClickListener(null);
            return;
        }
        // An empty list takes the same early exit as null, so the header, the grid and the row
        // colours are left as a recycled row had them.
        if (data.size() == 0){
            holder.recyclerView.setAdapter(null);
            holder.tvChange.setOnClickListener(null);
            return;
        }
        // From here on, a non-empty album must carry a banner; a null banner or a null link would
        // throw.
        HomeBanner h = item.getBanner();
        String title = h.getTitle();
        int p = 0;
        int m = 5;
        if (title != null){
            // The header layout is hidden in both branches, but the image, the text and the tap
            // handler are still set on its child views.
            holder.layoutItemHeader.setVisibility(View.GONE);
            Log.d("TEST","TEST-------11-holder.getContext():"+holder.getContext());
            // Glide loads the banner image into the header with a launcher-icon placeholder and
            // corners rounded at radius 5.
            GlideApp.with(holder.getContext())
                    .load(h.getImg())
                    .placeholder(R.mipmap.ic_launcher)
                    .transforms(new GlideRoundTransform(holder.getContext(),5))
                    .into(holder.ivHeaderImage);
            holder.tvHeaderProgress.setVisibility(View.GONE);
            holder.tvAlbumText.setText(h.getTitle()+"");
            String url = h.getUrl();
            //链接前缀决定点击后的跳转类型
            String substring = url.substring(p, m);
            if (substring.equals("video")){
                h.setType(0);
            }else {
                boolean album = substring.equals("album");
                if (album){
                    h.setType(3);
                }else {
                    h.setType(2);
                }
            }
            holder.ivHeaderImage.setOnClickListener(v -> {
                int type = h.getType();
                // Types 0, 1 and 3 drop the first eight characters of the link and pass the rest
                // on. For a 20-character link, substring(8, 20) keeps the last 12.
                int a = 8;
                if (type == 0){
                    IntentManager.start2VideoDetailActivity(App.getContext(), h.getUrl().substring(a,h.getUrl().length()));
                }else if(type == 1){
                    IntentManager.start2WebviewActivity(App.getContext(), h.getTitle(), h.getUrl().substring(a,h.getUrl().length()));
                }else if (type == 2){
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(h.getUrl()));
                    // The activity is started from the application context, not from an Activity,
                    // so Android needs FLAG_ACTIVITY_NEW_TASK here.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    try {
                        App.getContext().startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        // No installed app can view this link; the tap does nothing.
                    }
                }else if (type == 3){
                    IntentManager.start2ExplorerDetailActivity(App.getContext(), h.getTitle(), h.getUrl().substring(a,h.getUrl().length()));
                }
            });
        }else {
            holder.layoutItemHeader.setVisibility(View.GONE);
        }

        int spanCount = 3;
        // The early returns already ensure a non-empty list, so both checks always pass at this
        // point.
        if (data != null){
            int size = data.size();
            if (size>0){
                GridLayoutManager layoutManager = new GridLayoutManager(holder.getContext(), spanCount);
                // The layout manager is set only while the view has no item decorations; otherwise
                // the manager from an earlier bind stays and this one is discarded.
                if (holder.recyclerView.getItemDecorationCount() == 0) {
                    holder.recyclerView.setLayoutManager(layoutManager);
                }

                // A new adapter is built on every bind, so the grid shows the current album even
                // when the row view is recycled.
                movieAdapter = new MainIndexRecommendMovieAdapter(holder.getContext(), data);
                holder.recyclerView.setAdapter(movieAdapter);
            }
        }

        // The click reads the adapter from this row's recycler view when it fires, so it acts on
        // that row's latest adapter and not on the shared field.
        holder.tvChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //切换
                RecyclerView.Adapter rowAdapter = holder.recyclerView.getAdapter();
                if (rowAdapter instanceof MainIndexRecommendMovieAdapter){
                    ((MainIndexRecommendMovieAdapter) rowAdapter).changeData();
                }
            }
        });
        // The colours are applied only on the non-empty path, after the grid has been bound.
        holder.layoutRoot.setBackgroundColor(App.getContext().getResources().getColor(R.color.black));
        holder.tvTitle.setTextColor(App.getContext().getResources().getColor(R.color.white));
        holder.tvMore.setTextColor(App.getContext().getResources().getColor(R.color.white_bg));
    }

    /**
     * Looks up every child view by id once per inflated row, so each bind reads the fields and
     * does not search the layout again.
     */
    public static class MainIndexMovieItemViewHolder extends BaseViewHolder {
        TextView tvTitle, tvMore, tvHeaderState, tvHeaderScore, tvHeaderProgress, tvChange, tvAlbumText;
        RecyclerView recyclerView;
        View layoutRoot;
        ImageView ivImg, ivHeaderImage;
        LinearLayout layoutItemHeader;
        public MainIndexMovieItemViewHolder(@NonNull View itemView) {
            super(itemView, itemView.getContext());
            recyclerView = itemView.findViewById(R.id.recycler_view_item_main_index_movie);
            ivImg = itemView.findViewById(R.id.iv_item_main_index_recommend_img);
            layoutRoot = itemView.findViewById(R.id.layout_item_main_index_recommend_movie_root);
            tvTitle = itemView.findViewById(R.id.tv_item_main_index_recommend_movie_title);
            tvMore = itemView.findViewById(R.id.tv_item_movie_explorer_more);
            layoutItemHeader = itemView.findViewById(R.id.layout_item_main_index_recommend_movie_header);
            ivHeaderImage = itemView.findViewById(R.id.iv_item_main_header_recomment_img);
            tvHeaderState = itemView.findViewById(R.id.tv_item_main_recomment_tip);
            tvHeaderScore = itemView.findViewById(R.id.tv_item_main_recomment_score);
            tvHeaderProgress = itemView.findViewById(R.id.tv_item_main_recomment_progress);
            tvChange = itemView.findViewById(R.id.tv_item_movie_explorer_change);
            tvAlbumText = itemView.findViewById(R.id.tv_item_main_index_recommend_album_text);
        }
    }
}
