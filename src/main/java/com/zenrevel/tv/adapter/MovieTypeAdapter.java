/*
 * Shows a list of movie filter options as tappable text labels and keeps one of them highlighted.
 * Each row is bound from a MovieType: its title, or its 1-based position when the title is empty,
 * plus a style picked from its selected flag. A click first reports the fixed condition value and
 * the tapped type to the registered listener. It then moves the selected flag from lastType to the
 * tapped type and rebinds every row, so the old and new highlights both redraw.
 */
package com.zenrevel.tv.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrevel.tv.R;
import com.zenrevel.tv.bean.MovieType;

import java.util.List;

public class MovieTypeAdapter extends RecyclerView.Adapter {
    private List<MovieType> types;
    /**
     * Holds the last type selected by a click in this adapter, so the next click can clear its
     * flag. It starts as null, so a type already marked selected in the incoming list is not
     * cleared by the first click unless a caller sets this field.
     */
    public MovieType lastType;
    private Context context;
    private OnButtonClickListener onButtonClickListener;
    /**
     * Passed back unchanged with every click, so one listener can tell several of these adapters
     * apart.
     */
    private int condition;

    public MovieTypeAdapter(Context context,int condition, List<MovieType> movieTypeList) {
        this.context = context;
        this.types = movieTypeList;
        this.condition = condition;
    }



    @Override
    public int getItemCount() {
        return types == null ? 0 : types.size();
    }

    public List<MovieType> getTypes() {
        return types;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // RecyclerView calls this generic overload; the cast holds because onCreateViewHolder only
        // ever creates this class's ViewHolder.
        onBindViewHolder((ViewHolder)holder, position);
    }

    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        if (types != null) {
            final MovieType type = types.get(position);
            if (type == null) {
                return;
            }
            // A null or empty title falls back to the position number, so position 0 shows "1".
            boolean title = TextUtils.isEmpty(types.get(position).getTitle());
            if (!title) {
                holder.btnJi.setText(types.get(position).getTitle());
            }else {
                holder.btnJi.setText(String.valueOf(position + 1));
            }
            int selected = type.getSelected();
            //高亮
            if (selected == 1) {
                holder.btnJi.setBackground(context.getResources().getDrawable(R.drawable.bg_btn_select_round));
                holder.btnJi.setTextColor(Color.parseColor("#FFFF8C31"));
                holder.btnJi.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                holder.btnJi.setBackground(null);
                holder.btnJi.setTextColor(Color.parseColor("#FF333333"));
                holder.btnJi.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
            holder.btnJi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Selection only changes when a listener is set, so without one a tap has no
                    // visible effect.
                    if (onButtonClickListener != null) {
                        onButtonClickListener.onBtnClick(condition, types.get(position));
                        if (lastType != null){
                            lastType.setSelected(0);
                        }
                        type.setSelected(1);
                        lastType = type;
                        // Refreshes all rows rather than one, because both the previous and the
                        // new item change style.
                        notifyDataSetChanged();
                    }
                }
            });
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int res = R.layout.item_condition;

        LayoutInflater from = LayoutInflater.from(parent.getContext());
        View v = from.inflate(res, parent, false);

        return new ViewHolder(v);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView btnJi;

        public ViewHolder(View itemView) {
            super(itemView);
            // The inflated root view itself is used as the label, so the root of item_condition
            // must be a TextView.
            this.btnJi = ((TextView) itemView);
        }
    }

    public interface OnButtonClickListener {
        void onBtnClick(int condition,MovieType movieType);
    }

    public void setItemClickListener(OnButtonClickListener listener) {
        this.onButtonClickListener = listener;
    }

    /**
     * Swaps the backing list without notifying RecyclerView, so callers must trigger a refresh
     * themselves.
     */
    public void setTypes(List<MovieType> types) {
        this.types = types;
    }
}
