/*
 * Shows a list of label strings as a choice of player engines and highlights the row that matches
 * the engine PlayerFactory currently returns. Row 0 stands for Exo2PlayerManager and every other
 * row for IjkPlayerManager, so the order of the list must follow that mapping. Each row's TextView
 * is bound through ButterKnife. A tap passes only the row position to the listener given to
 * setOnClickHeListner, and that listener must be set before any row is clicked.
 */
package com.zenrevel.tv.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.shuyu.gsyvideoplayer.player.IjkPlayerManager;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.zenrevel.tv.R;

import java.util.List;

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;

public class ChangeHeAdapter extends RecyclerView.Adapter<ChangeHeAdapter.ViewHolder> {
    private List<String> stringList;

    private Context context;

    public onClickHeListner onClickHeListner;

    public ChangeHeAdapter(List<String> stringList, Context context) {
        this.stringList = stringList;
        this.context = context;

    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.item_change_he, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tvHe.setText(stringList.get(position));

        // Highlight the entry that matches the player engine currently in use
        if (position == 0) {
            // Exact runtime classes are compared, so a subclass of either manager counts as no
            // match. With Exo2PlayerManager active, row 0 gets the selected drawable and row 1
            // gets the white background.
            if (PlayerFactory.getPlayManager().getClass() != Exo2PlayerManager.class) {
                holder.tvHe.setBackgroundColor(Color.parseColor("#FFFFFF"));
            } else {
                holder.tvHe.setBackground(context.getResources().getDrawable(R.drawable.bg_change_he_selected));
            }
        } else {
            if (PlayerFactory.getPlayManager().getClass() != IjkPlayerManager.class) {
                holder.tvHe.setBackgroundColor(Color.parseColor("#FFFFFF"));
            } else {
                holder.tvHe.setBackground(context.getResources().getDrawable(R.drawable.bg_change_he_selected));
            }
        }

        holder.tvHe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the position captured at bind time. The listener decides what choosing
                // that engine means.
                onClickHeListner.onClickHe(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows instead of failing.
        if (stringList != null) {
            return stringList.size();
        }
        return 0;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_he)
        TextView tvHe;

        ViewHolder(View view) {
            super(view);
            // Fills tvHe from the inflated layout. Without this call tvHe stays null and
            // onBindViewHolder cannot set its text.
            ButterKnife.bind(this, view);
        }
    }

    public void setOnClickHeListner(onClickHeListner onClickHeListner) {
        this.onClickHeListner = onClickHeListner;

    }

    /**
     * Receives the tapped row index: 0 for the Exo2 entry, any other value for the Ijk entry.
     */
    public interface onClickHeListner {
        public void onClickHe(int position);
    }
}
