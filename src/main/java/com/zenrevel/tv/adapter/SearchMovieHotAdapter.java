/*
 * Adapter that fills a RecyclerView with a ranked list of hot search terms, one row per entry.
 * onCreateViewHolder inflates the row layout and ViewHolder finds its views; onBindViewHolder then
 * writes a 1-based rank, a rank-dependent number colour, the term text and a trend arrow. Tapping
 * a row posts a SelectKeyWordEvent carrying that term on the default EventBus.
 */
package com.zenrevel.tv.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrevel.tv.R;
import com.zenrevel.tv.bean.SearchHistoryHotBean;
import com.zenrevel.tv.event.SelectKeyWordEvent;

import de.greenrobot.event.EventBus;

import java.util.List;

public class SearchMovieHotAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<SearchHistoryHotBean.HotResult> hots;

    private OnContentClickListener contentClickListener;

    public SearchMovieHotAdapter(Context context, List<SearchHistoryHotBean.HotResult> hots) {
        this.context = context;
        this.hots = hots;
    }

    @Override
    public int getItemCount() {
        // A null list is shown as an empty list rather than failing.
        return hots != null ? hots.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The framework calls this untyped overload; the cast holds because onCreateViewHolder
        // only ever returns this class's ViewHolder.
        onBindViewHolder((ViewHolder) holder, position);
    }

    public void onBindViewHolder(final ViewHolder holder, final int position) {

        if (hots == null) {
            return;
        }
        if (null == hots.get(position)) {
            return;
        }
        // Ranks are 1-based, so position 0 shows "1".
        holder.tvNumber.setText("" + (1 + position));

        // The first three ranks get their own highlight colours
        if (position == 1) {

            holder.tvNumber.setTextColor(Color.parseColor("#E85B3B"));
        } else if (position == 2) {

            holder.tvNumber.setTextColor(Color.parseColor("#FAB72E"));
        } else if (position != 0) {

            holder.tvNumber.setTextColor(Color.parseColor("#FFFFFF"));
        } else {
            holder.tvNumber.setTextColor(Color.parseColor("#E74247"));
        }

        holder.tvName.setText(hots.get(position).text);

        // A sort of 1 shows an up arrow and 2 a down arrow; any other value clears the image so a
        // recycled row does not keep an earlier arrow.
        int sort = hots.get(position).sort;
        if (1 == sort) {
            holder.ivSort.setImageResource(R.drawable.icon_sort_up);
        } else if (2 ==  sort) {
            holder.ivSort.setImageResource(R.drawable.icon_sort_down);
        } else {
            holder.ivSort.setImageDrawable(null);
        }
        holder.layoutRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The list is read again at click time, using the position captured when the row
                // was bound.
                SelectKeyWordEvent event = new SelectKeyWordEvent(hots.get(position).text);
                EventBus.getDefault().post(event);
            }
        });

        holder.tvName.setTextColor(0xFF000000);
        // Positions 0 to 2 keep their highlight colour; from position 3 on, for example rank "4",
        // the number is set last to black.
        if (position <= 2)
            return;

        holder.tvNumber.setTextColor(Color.parseColor("#000000"));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View view = inflater.inflate(R.layout.item_search_movie_hot, parent, false);
        ViewHolder hotHolder = new ViewHolder(view);

        return hotHolder;
    }

    public void setItemClickListener(OnContentClickListener listener) {
        this.contentClickListener = listener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{
        View layoutRoot;

        TextView tvNumber;
        ImageView ivSort;
        TextView tvName;

        public ViewHolder(View view) {
            super(view);

            layoutRoot = view.findViewById(R.id.layout_root);
            tvNumber = (TextView) view.findViewById(R.id.tv_number);
            tvName = (TextView) view.findViewById(R.id.tv_name);
            ivSort = (ImageView) view.findViewById(R.id.iv_sort);
        }
    }

    public interface OnContentClickListener {
        void onContentClick(SearchHistoryHotBean.HotResult data);
    }
}
