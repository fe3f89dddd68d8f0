/*
 * Shows a row of Speed tabs, each with its name, and marks the tab at selectPosition by animating
 * its scale up to 1.4 while other tabs animate back to 1. setSelectPosition redraws every row, so
 * the old selection shrinks and the new one grows in one pass. Taps go to a single OnItemListener
 * with the tab and its position. The adapter never changes selectPosition itself, so the listener
 * must call setSelectPosition for the highlight to move.
 */
package com.zenrevel.tv.adapter;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrevel.tv.R;
import com.zenrevel.tv.bean.Speed;

import java.util.List;

public class SetupTabAdapter extends RecyclerView.Adapter<SetupTabAdapter.ViewHolder> {
    private List<Speed> tabs;
    private Context context;
    /**
     * Index of the enlarged tab; a value matching no position, such as -1, leaves every tab at
     * normal scale.
     */
    private int selectPosition = 2;

    public SetupTabAdapter(Context context, List<Speed> tabs, int selectPosition) {
        this.context = context;
        this.tabs = tabs;
        this.selectPosition = selectPosition;
    }

    public void setItems(List<Speed> tabs) {
        this.tabs = tabs;
        notifyDataSetChanged();
    }

    /**
     * Rebinds all rows so both the old and new selected tabs animate; passing the current value
     * replays the grow on the selected tab.
     */
    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        notifyDataSetChanged();
    }

    @Override
    public SetupTabAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_setup_tab, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SetupTabAdapter.ViewHolder holder, int position) {
        if (tabs == null || tabs.size() <= 0) return;
        final Speed tab = tabs.get(position);
        // Captured at bind time; setItems and setSelectPosition rebind all rows and refresh it.
        final int clickedPosition = position;
        holder.text_content.setText(tab.getName());
        if (selectPosition == position) {
            changeTabSelect(holder.itemview);
        } else {
            changeTabNormal(holder.itemview);
        }
        // Fires when the row is tapped.
        holder.itemview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemListener != null) {
                    onItemListener.onItemClick(tab, clickedPosition);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return tabs == null ? 0 : tabs.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        View itemview;
        TextView text_content;

        public ViewHolder(View itemview) {
            super(itemview);
            this.itemview = itemview;
            text_content = itemview.findViewById(R.id.text_content);
        }
    }

    OnItemListener onItemListener;

    public void setOnItemListener(OnItemListener onItemListener) {
        this.onItemListener = onItemListener;
    }

    public interface OnItemListener {
        void onItemClick(Speed tab, int position);
    }

    /**
     * Grows the view from scale 1 to 1.4 over 200 ms, with each update writing the animated value
     * to both scaleX and scaleY. Because it always starts at 1, a view already at 1.4 drops back
     * to 1 and grows again.
     */
    private void changeTabSelect(final View view) {
        ObjectAnimator anim = ObjectAnimator.ofFloat(view, "", 1f, 1.4f)
                .setDuration(200);
        anim.start();
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float cVal = (Float) valueAnimator.getAnimatedValue();
                view.setScaleX(cVal);
                view.setScaleY(cVal);
            }
        });
    }

    // Only shrinks a tab that is currently enlarged
    private void changeTabNormal(final View view) {
        // A view caught mid-grow, say at scale 1.2, shrinks from that scale.
        if (view.getScaleX() > 1f) {
            // Both grow and shrink last 200 ms whatever the distance, so a tab at 1.4 shrinks
            // faster per millisecond than one at 1.2.
            ObjectAnimator anim = ObjectAnimator.ofFloat(view, "", view.getScaleX(), 1f)
                    .setDuration(200);
            anim.start();
            anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    float cVal = (Float) valueAnimator.getAnimatedValue();
                    view.setScaleX(cVal);
                    view.setScaleY(cVal);
                }
            });
        }
    }


}
