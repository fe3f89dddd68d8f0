/*
 * Shows a list of MissionBean tasks in a RecyclerView, with one inflated item_mission_center row
 * per bean. onCreateViewHolder inflates a row, and ViewHolder looks up its views once. The typed
 * onBindViewHolder then fills those views from the bean at that position. A tap on a row's button
 * passes that row's bean to the listener given to setItemClickListener; the field is read when the
 * click fires, so the listener can be set or replaced at any time.
 */
package com.zenrevel.tv.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrevel.tv.R;
import com.zenrevel.tv.bean.MissionBean;

import java.util.List;

public class MissionCenterAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<MissionBean> beans;

    private OnItemClickListener onItemClickListener;

    public MissionCenterAdapter(Context context, List<MissionBean> beans) {
        this.context = context;
        this.beans = beans;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so nothing is bound.
        if (beans == null) {
            return 0;
        }
        return beans.size();
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns this ViewHolder type.
        onBindViewHolder((ViewHolder) holder, position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The parent is passed so the row's layout params apply, but attachToRoot is false because
        // RecyclerView attaches the row itself.
        View view = inflater.inflate(R.layout.item_mission_center, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    public void onBindViewHolder(ViewHolder holder, int position) {

        MissionBean missionBean = beans.get(position);
        if (beans == null) {
            return;
        }

        // Hidden on every bind, so a recycled row never shows the image.
        holder.ivMission.setVisibility(View.GONE);

        holder.tvTitle.setText(missionBean.getTaskName());
        holder.tvDesc.setText(missionBean.getTaskDesc());
        // For example, a coin value of 5 shows "+5" followed by the unit label.
        holder.tvCount.setText("+" + missionBean.getCoin() + "醉拳币/个");

        holder.btnDo.setText("去完成");

        // Each bind sets a new listener, so a recycled row reports its current bean rather than
        // the one it held before.
        holder.btnDo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, taps do nothing.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(missionBean);
                }
            }
        });
    }

    public void setItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(MissionBean missionBean);
    }


    static class ViewHolder extends RecyclerView.ViewHolder {

        View itemview;
        ImageView ivMission;
        TextView tvTitle;
        TextView tvDesc;
        TextView tvCount;
        Button btnDo;

        public ViewHolder(View itemview) {
            super(itemview);
            this.itemview = itemview;
            // These lookups run once per inflated row, and every later bind reuses them.
            ivMission = itemview.findViewById(R.id.iv_mission);
            tvTitle = itemview.findViewById(R.id.tv_mission_title);
            tvDesc = itemview.findViewById(R.id.tv_desc);
            tvCount = itemview.findViewById(R.id.tv_count);
            btnDo = itemview.findViewById(R.id.btn_mission_op);
        }
    }
}
