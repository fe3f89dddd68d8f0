/*
 * Binds a list of MainMovieDate entries to item_movie_date rows. Each row shows a month-day text
 * and a week label, and the row whose full date string equals the held selected date gets a
 * visible dot and a highlighted week style. The selected date comes from the constructor argument
 * or, when that is empty, from today formatted as yyyy-MM-dd, so it must share the format of
 * getDate() for any row to match. A row click only reports that row's date string to the listener.
 * The selection changes only through setSelectedDate, which does not redraw rows, so the caller
 * must refresh the list afterwards.
 */
package com.zenrevel.tv.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrevel.tv.R;
import com.zenrevel.tv.bean.MainMovieDate;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MainMovieDateAdapter extends RecyclerView.Adapter<MainMovieDateAdapter.ViewHolder> {

    private Context context;
    private List<MainMovieDate> dates;
    private String selectedDate;
    private OnItemClickListener itemClickListener;
    /**
     * Used only to build the default selected date, so its pattern fixes the format every date
     * string is expected to follow.
     */
    private SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");

    public MainMovieDateAdapter(Context context, List<MainMovieDate> dates, String selectedDate) {
        this.context = context;
        this.dates = dates;
        this.selectedDate = selectedDate;
        // A null or empty argument falls back to today's date.
        if (TextUtils.isEmpty(selectedDate)) {
            this.selectedDate = sf.format(new Date());
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        Context context = viewGroup.getContext();
        LayoutInflater mInflater = LayoutInflater.from(context);
        View itemView = mInflater.inflate(R.layout.item_movie_date, viewGroup, false);
        ViewHolder holder = new ViewHolder(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final MainMovieDate date = dates.get(position);
        // A null entry is skipped and its row is not bound.
        if (date == null) return;
        // drop the "yyyy-" prefix, showing only month and day
        holder.tvDate.setText(date.getDate().substring(5, date.getDate().length()));
        holder.tvWeek.setText(date.getWeek());
        // The match is an exact string comparison of the full date, year included, against the
        // held selection.
        if (TextUtils.equals(date.getDate(), selectedDate)) {
            holder.viewDot.setVisibility(View.VISIBLE);
            holder.tvWeek.setTextColor(context.getResources().getColor(R.color.main_select_color));
            holder.tvWeek.setBackgroundResource(R.drawable.week_bg);
        } else {
            // Both branches set the dot, the text colour and the background, because a recycled
            // holder may still carry the selected styling from an earlier row.
            holder.viewDot.setVisibility(View.INVISIBLE);
            holder.tvWeek.setTextColor(context.getResources().getColor(R.color.main_font_color));
            holder.tvWeek.setBackground(null);
        }
        holder.itemview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener field is read at click time, so a listener set after the rows were
                // bound still receives clicks.
                if(null != itemClickListener) {
                    itemClickListener.onItemClick(date.getDate());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of throwing.
        return null != dates ? dates.size() : 0;
    }

    public String getSelectedDate() {
        return selectedDate;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        View itemview, viewDot;
        TextView tvDate, tvWeek;

        public ViewHolder(View itemView) {
            super(itemView);
            this.itemview = itemView;
            this.viewDot = itemView.findViewById(R.id.view_movie_dote);
            this.tvDate = itemView.findViewById(R.id.tv_movie_date);
            this.tvWeek = itemView.findViewById(R.id.tv_movie_week);
        }
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setSelectedDate(String selectedDate) {
        this.selectedDate = selectedDate;
    }

    public interface OnItemClickListener {
        void onItemClick(String date);
    }
}
