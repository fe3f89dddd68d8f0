/*
 * Shows favourite movies in a RecyclerView that mixes header rows, whose title text is shown as a
 * time label, with movie cards. getItemViewType maps each entry's type to a view type,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills it. The isShow flag
 * is shared by all cards. When it is set, clicking a card toggles its selection and reports to the
 * SelectListener how many type-2 entries are selected; when it is clear, clicking opens the
 * video's detail page. Selection is stored on the FavorMovie objects themselves, so it survives
 * rebinding and recycling.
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
import com.zenrevel.tv.model.FavorMovie;
import com.zenrevel.tv.util.DisplayUtil;
import com.zenrevel.tv.util.IntentManager;
import com.zenrevel.tv.util.MyLog;
import com.zenrevel.tv.widget.RoundImageView;

import java.util.List;

/**
 * The list passed to the constructor is kept as given rather than copied, so changes the caller
 * makes show up after a notify call.
 */
public class MovieFavorListZQAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<FavorMovie> movies;

    /**
     * Edit-mode flag, read on every card bind and click; it is changed only through
     * isShow(boolean).
     */
    private boolean isShow;

    public interface SelectListener {
        void onSelect(int position);
    }

    /**
     * Optional. When it is null, clicks still toggle selection, but no count is reported.
     */
    SelectListener onSelectListener;
    public MovieFavorListZQAdapter(Context context, List<FavorMovie> movies) {
        this.context = context;
        this.movies = movies;
    }

    private void refreshData() {
        notifyDataSetChanged();
    }

    public Object getItem(int position) {
        return movies.get(position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return movies == null ? 0 : movies.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they shift when items are inserted or removed.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 entries become time headers; every other type value is bound as a movie card.
        if (((FavorMovie) getItem(position)).getType() == 1) {
            return 1;
        }
        return 2;
    }

    /**
     * Rebinds every row, so checkboxes appear or vanish together; selections already stored on the
     * items are kept.
     */
    public void isShow(boolean isShow) {
        this.isShow = isShow;
        notifyDataSetChanged();
        StringBuilder builder = new StringBuilder();
        builder.append("TEST----isShow:");
        builder.append(isShow);
        String message = builder.toString();
        MyLog.d(message);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final FavorMovie movie = movies.get(position);
        if (movies == null) {
            return;
        }
        if (holder instanceof ViewHolderData) {
            ViewHolderData data = (ViewHolderData) holder;
            // The corner radius is converted from dp, so it looks the same across screen
            // densities.
            data.ivImg.setRadius(DisplayUtil.dip2px(context, 9.0F));
            GlideApp.with(context).load(movie.getImgUrl()).placeholder(R.drawable.loading_poster_placeholder).into(data.ivImg);
            // Percentage of the video already watched; a zero total time is shifted by one to avoid dividing by zero
            long progress;
            if (this.movies.get(position).getTotalTime() == 0) {
                progress = movies.get(position).getLastViewTime() * 100 / (movies.get(position).getTotalTime() + 1);
            } else {
                // For example, 45 watched of 180 total gives 45*100/180 = 25; integer division
                // drops any fraction.
                progress = movies.get(position).getLastViewTime() * 100 / movies.get(position).getTotalTime();
            }
            data.tvTitle.setText(movie.getTitle());
            // A fresh listener is set on each bind and captures this row's movie, so a recycled
            // view always acts on its current item.
            data.itemview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isShow) {
                        Log.d("TEST", "TEST-----onClick1:" + movie.isSelect());
                        movie.setSelect(!movie.isSelect());
                        Log.d("TEST", "TEST-----onClick2:" + movie.isSelect());
                        if (onSelectListener != null) {
                            // Count the selected entries of type 2
                            int count = 0;
                            // The whole list is scanned on each toggle, so the result counts every
                            // selected card, and headers are never counted. With three selected
                            // cards, onSelect receives 3, a count rather than a position.
                            for (FavorMovie item : movies) {
                                Log.d("TEST", "TEST-----onClick2:" + movie.getType());
                                if (item.isSelect() && item.getType() == 2) {
                                    count++;
                                }
                            }
                            onSelectListener.onSelect(count);
                        }
                        // A full rebind redraws this card's checkbox from the toggled flag.
                        refreshData();
                    } else {
                        IntentManager.start2VideoDetailActivity(context, String.valueOf(movie.getVideoId()));
                    }
                }
            });
            // The checked state is synced only in edit mode, because the checkbox is hidden
            // otherwise.
            if (isShow) {
                data.cbSelect.setVisibility(View.VISIBLE);
            } else {
                data.cbSelect.setVisibility(View.GONE);
            }
            if (isShow) {
                data.cbSelect.setChecked(movie.isSelect());
            }
            // Colours are set on every bind, so a recycled card never keeps colours from an
            // earlier use.
            data.linearLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
            data.tvTitle.setTextColor(Color.parseColor("#000000"));
        } else if (holder instanceof ViewHolderTime) {
            ViewHolderTime time = (ViewHolderTime) holder;
            time.tvTime.setText(movie.getTitle());
            // Only theme 1 recolours header text; other theme values leave the layout's colour.
            if (App.theme != 0) {
                if (App.theme == 1) {
                    time.tvTime.setTextColor(Color.parseColor("#000000"));
                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // These view types match the values returned by getItemViewType.
        if (viewType == 1) {
            return new ViewHolderTime(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_favor_time, parent, false));
        }
        if (viewType == 2) {
            return new ViewHolderData(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_movies_favor_item_zq, parent, false));
        }
        return null;
    }

    /**
     * Replaces any earlier listener; passing null stops count reports.
     */
    public void setOnSelectListener(SelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    /**
     * Holds a header row, whose label shows the entry's title.
     */
    static class ViewHolderTime extends RecyclerView.ViewHolder {
        View itemview;
        TextView tvTime;

        public ViewHolderTime(View _itemview) {
            super(_itemview);
            itemview = _itemview;
            tvTime = (TextView) _itemview.findViewById(R.id.tv_time);
        }
    }

    /**
     * Holds a movie card: cover image, title, checkbox and background container.
     */
    static class ViewHolderData extends RecyclerView.ViewHolder {
        View itemview;
        RoundImageView ivImg;
        TextView tvTime;
        LinearLayout linearLayout;
        TextView tvTitle;
        CheckBox cbSelect;
        public ViewHolderData(View _itemview) {
            super(_itemview);
            itemview = _itemview;
            ivImg = (RoundImageView) _itemview.findViewById(R.id.iv_cover);
            tvTitle = (TextView) _itemview.findViewById(R.id.tv_name);
            tvTime = (TextView) _itemview.findViewById(R.id.tv_time);
            cbSelect = (CheckBox) _itemview.findViewById(R.id.cb_select);
            linearLayout = (LinearLayout) itemview.findViewById(R.id.ll_item_favor);
        }
    }

}
