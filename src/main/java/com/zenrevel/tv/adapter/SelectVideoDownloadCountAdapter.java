/*
 * Lists count labels in a RecyclerView, one clickable text per entry, and highlights the entry
 * whose label matches the stored selected index. onBindViewHolder sets each row's text and color
 * from counts and selectPos. It forwards clicks as the row position to the listener registered
 * with setItemClickListener. The adapter itself never changes selectPos, so a caller that wants a
 * different highlight must update the public field and refresh the list.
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
import com.zenrevel.tv.util.MyLog;

import java.util.List;

public class SelectVideoDownloadCountAdapter extends RecyclerView .Adapter <SelectVideoDownloadCountAdapter.ViewHolder> {
    private List<String> counts;
    private Context context;

    /**
     * Zero-based index of the selected entry; because it is public, a change only shows on rows
     * bound after it.
     */
    public int selectPos;

    public SelectVideoDownloadCountAdapter(Context context, int selectPos, List<String> counts){
        this.context = context;
        this.counts = counts;
        this.selectPos = selectPos;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvDensity;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            tvDensity = itemView.findViewById(R.id.btn_ji);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        // item layout resource id
        int layoutResId = R.layout.item_select_download_count;
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(layoutResId, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // A null list or null entry leaves the row unbound, so a recycled view keeps whatever
        // text, color and click listener it last held.
        if(counts != null && counts.get(position) != null) {
            String countpos = counts.get(position);
            MyLog.d("TEST---selectPos:"+(selectPos+1)+";countpos:"+countpos);
            holder.tvDensity.setText(countpos);
            // color resource ids: selected entry / other entries
            if(TextUtils.equals((selectPos+1)+"个",countpos)) {
                holder.tvDensity.setTextColor(context.getResources().getColor(R.color.c_select));
            }else {
                holder.tvDensity.setTextColor(context.getResources().getColor(R.color.base_black));
            }
            holder.tvDensity.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(onButtonClickListener != null) {
                        // Reports the position captured when the row was bound; with no listener
                        // set, the click does nothing.
                        onButtonClickListener.onBtnClick(position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder is never called in that case.
        int count = 0;
        if(counts != null){
            count = counts.size();
        }
        return count;
    }

    public interface OnButtonClickListener {
        void onBtnClick(int position);
    }

    private OnButtonClickListener onButtonClickListener;

    public void setItemClickListener(OnButtonClickListener onButtonClickListener) {
        this.onButtonClickListener = onButtonClickListener;
    }
}
