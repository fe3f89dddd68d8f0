/*
 * Lists the message-center entries, each showing an icon, a title and a subtitle taken from
 * MyMessageBean. A row is inflated from item_my_message and filled in onBindViewHolder. Taps on
 * the first position open SystemMessageListActivity through the context given to the constructor;
 * taps on other rows do nothing.
 */
package com.zenrevel.tv.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrevel.tv.R;
import com.zenrevel.tv.activity.SystemMessageListActivity;
import com.zenrevel.tv.bean.MyMessageBean;

import java.util.List;

/**
 * 消息中心的入口行：图标、标题和说明；第一行（系统消息）打开系统消息列表。
 */
public class MyMessageAdapter extends RecyclerView.Adapter<MyMessageAdapter.ViewHolder> {

    /**
     * Used only to start the system-message screen, so it must be able to call startActivity.
     */
    private Context context;
    /**
     * May be null, and a null list shows as zero rows. The list is held as given, so changes made
     * outside need a notify call before they appear.
     */
    private List<MyMessageBean> beans;

    public MyMessageAdapter(Context context, List<MyMessageBean> beans) {
        this.context = context;
        this.beans = beans;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is never reached with a null list.
        return beans == null ? 0 : beans.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_message, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        MyMessageBean bean = beans.get(position);
        // getResId must return a drawable resource id, since it is passed straight to
        // setImageResource.
        holder.ivIcon.setImageResource(bean.getResId());
        holder.tvTitle.setText(bean.getTitle());
        holder.tvSubTitle.setText(bean.getSubTitle());
        // A new listener is attached on every bind, replacing the one left from the row this
        // holder showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the one captured when the row was bound. With the list as given,
                // only the first entry reacts.
                if (position == 0) {
                    context.startActivity(new Intent(context, SystemMessageListActivity.class));
                }
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivIcon;
        TextView tvTitle;
        TextView tvSubTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.iv_icon);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvSubTitle = itemView.findViewById(R.id.tv_sub_title);
        }
    }
}
