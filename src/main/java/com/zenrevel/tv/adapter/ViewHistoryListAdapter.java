/*
 * Backs a RecyclerView of viewing history that mixes time-line header rows (item type 1) with
 * video rows (every other type). getItemViewType picks the layout, onCreateViewHolder inflates it
 * and onBindViewHolder fills it from the HistoryMovie at that position. The isShow flag switches
 * video rows between opening the detail screen on click and toggling a per-item selection flag. In
 * selection mode each click recounts the selected video rows across the whole list, reports that
 * count to the SelectListener, then redraws every row.
 */
package com.zenrevel.tv.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrevel.tv.App;
import com.zenrevel.tv.GlideApp;
import com.zenrevel.tv.R;
import com.zenrevel.tv.model.HistoryMovie;
import com.zenrevel.tv.util.DisplayUtil;
import com.zenrevel.tv.util.IntentManager;
import com.zenrevel.tv.util.MyLog;
import com.zenrevel.tv.widget.RoundImageView;

import java.util.List;

/**
 * 播放历史列表适配器
 */

public class ViewHistoryListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Kept by reference, so edits to the caller's list appear only after a notify call such as
     * isShow() or a selection click.
     */
    private List<HistoryMovie> movies;

    /**
     * Selection mode; read at bind time and again inside each click handler, so it must be set
     * through isShow() to redraw rows.
     */
    private boolean isShow;

    /**
     * May stay null; clicks still toggle selection, but no count is reported.
     */
    SelectListener onSelectListener;

    public ViewHistoryListAdapter(Context context, List<HistoryMovie> movies) {

        this.context = context;
        this.movies = movies;
    }



    private void refreshData() {
        this.notifyDataSetChanged();
    }

    public Object getItem(int position) {

        // Callers cast the result to HistoryMovie.
        return movies.get(position);
    }



    @Override
    public int getItemCount() {

        // A null list yields zero rows instead of an exception.
        return movies != null ? movies.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        // The id follows the position, so an item's id changes when rows are inserted or removed
        // above it.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        int type = ((HistoryMovie) getItem(position)).getType();
        // Type 1 maps to the header layout and every other value falls back to the video layout,
        // so onCreateViewHolder only ever receives 1 or 2.
        if (type == 1) {
            return 1;
        }else if (type == 2){
            return 2;
        }else {
            return 2;
        }
    }

    /**
     * 创建View
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case 1: // 历史记录时间线
                holder = new ViewHolderTime(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_history_video1, parent, false));
                break;
            case 2:
                holder = new ViewHolderData(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_detail_history, parent, false));
                break;

        }
        return holder;
    }

    /**
     * 复用列表时的显示处理
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The progress block below reads this same item again through movies.get(position).
        final HistoryMovie movie = movies.get(position);

        if (movies != null) {
            if (holder instanceof ViewHolderTime) { // 时间线显示
                ViewHolderTime holderTime = ((ViewHolderTime) holder);
                holderTime.tvTime.setText(movie.getTitle());
                // 主题
                if (App.theme == 1) {
                    // Only theme 1 overrides the header text colour.
                    holderTime.tvTime.setTextColor(Color.parseColor("#000000"));
                }

            } else if (holder instanceof ViewHolderData) {
                ViewHolderData holderData = (ViewHolderData) holder;
                // 设置圆角弧度
                holderData.ivImg.setRadius(DisplayUtil.dip2px(context, 9f));
                // 加载图片
                GlideApp.with(context)
                        .load(movie.getImgUrl())
                        .placeholder(R.mipmap.bg_default_vertical)
                        .into(holderData.ivImg);

                // 播放进度，总时长为 0 时分母加 1
                int percent;
                // A total time of 0 is divided by 1 instead, and a percent above 100 shows as 0,
                // as in ViewHistoryMovieAdapter. For example, lastViewTime 300 and total 1200 give
                // 25. The 100L keeps the product in long arithmetic.
                if (movies.get(position).getTotalTime() == 0) {
                    percent = (int) (movies.get(position).getLastViewTime() * 100L / (movies.get(position).getTotalTime() + 1));
                } else {
                    percent = (int) (movies.get(position).getLastViewTime() * 100L / movies.get(position).getTotalTime());
                }
                if (percent > 100) {
                    percent = 0;
                }
                holderData.tvTitle.setText(movie.getTitle());
                // The stored episode index counts from zero, so lastJi 2 is shown as episode 3.
                long lastJi = movie.getLastViewJi();
                // A percent of 0, including the case where the over-100 value was reset, shows the
                // "under 1%" label instead of a number.
                if (percent > 0) {
                    holderData.tvTime.setText("观看至第" + (lastJi + 1) + "集 " + percent + "%");
                } else {
                    holderData.tvTime.setText("观看至第" + (lastJi + 1) + "集 " + "不足1%");
                }
                // 点击事件
                holderData.itemview.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!isShow){
                            IntentManager.start2VideoDetailActivity(context, String.valueOf(movie.getVideoId()));
                        }else {
                            Log.d("TEST","TEST-----onClick1:" + movie.isSelect());

                            // The flag is stored on the model object, so it survives view
                            // recycling and is read back in the checkbox binding below.
                            movie.setSelect(!movie.isSelect());
                            Log.d("TEST","TEST-----onClick2:" + movie.isSelect());
                            if (onSelectListener != null){

                                // Only selected items of type 2 are counted; headers and other
                                // types are skipped. For example, three selected video rows give
                                // onSelect(3).
                                int select = 0;
                                for (HistoryMovie movies:movies){
                                    Log.d("TEST","TEST-----onClick2:" + movie.getType());
                                    if (movies.isSelect() && movies.getType() == 2){
                                        select++;
                                    }
                                }

                                onSelectListener.onSelect(select);
                            }
                            // Every row is redrawn so the checkbox reflects the toggled flag.
                            refreshData();
                        }

                    }
                });
                // Outside selection mode the checkbox is hidden, so its checked state is only
                // updated while it is visible.
                if (isShow){
                    holderData.cbSelect.setVisibility(View.VISIBLE);
                }else {
                    holderData.cbSelect.setVisibility(View.GONE);
                }
                if (isShow){
                    holderData.cbSelect.setChecked(movie.isSelect());
                }
                // White background and black title are set on every bind, whatever the theme.
                holderData.linearLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
                holderData.tvTitle.setTextColor(Color.parseColor("#000000"));


            }
        }
    }


    /**
     * 时间线
     */
    static class ViewHolderTime extends RecyclerView.ViewHolder {

        TextView tvTime;
        View itemview;

        public ViewHolderTime(View itemView) {
            super(itemView);
            itemview = itemView;
            // The header layout only needs its title view.
            tvTime = (TextView) itemview.findViewById(R.id.tv_wacth_history_title);
        }
    }



    /**
     * 数据视图
     */
    static class ViewHolderData extends RecyclerView.ViewHolder {

        RoundImageView ivImg;
        TextView tvTitle, tvTime;
        View itemview;
        CheckBox cbSelect;
        LinearLayout linearLayout;

        /**
         * Looks up each child view once so binding does no view searches.
         */
        public ViewHolderData(View itemview) {
            super(itemview);
            this.itemview = itemview;
            ivImg = (RoundImageView) itemview.findViewById(R.id.iv_video_detail_history);
            tvTitle = (TextView) itemview.findViewById(R.id.tv_video_detail_history);
            tvTime = (TextView) itemview.findViewById(R.id.tv_video_detail_history_time);
            cbSelect = itemview.findViewById(R.id.cb_select);
            linearLayout = itemview.findViewById(R.id.ll_history);
        }
    }

    /**
     * Switches the mode and redraws all rows; existing selection flags on the items are left as
     * they are.
     */
    public void isShow(boolean isShow){
        MyLog.d("TEST----isShow:" + isShow);
        this.isShow = isShow;
        notifyDataSetChanged();
    }

    public interface SelectListener{
        /**
         * Receives the count of selected video rows, not a position.
         */
        void onSelect(int position);
    }

    public void setOnSelectListener(SelectListener listener){
        // Replaces any previous listener; passing null stops count reports.
        onSelectListener = listener;
    }
}
