/*
 * Shows invite records in rows built from invite_list_item. Each row has a circular avatar loaded
 * with Glide, the invitee's name, a date formatted from the bean's timestamp and a fixed coloured
 * status label. The bean list is held by reference, and rows have no click handling.
 */
package com.zenrevel.tv.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrevel.tv.GlideApp;
import com.zenrevel.tv.R;
import com.zenrevel.tv.bean.InviteListBean;
import com.zenrevel.tv.util.DateUtil;

import java.util.Date;
import java.util.List;

public class InviteListAdapter extends RecyclerView.Adapter<InviteListAdapter.ViewHolder> {
    private Context context;
    private List<InviteListBean> beans;

    public InviteListAdapter(Context context, List<InviteListBean> beans) {
        this.context = context;
        this.beans = beans;
    }

    @Override
    public int getItemCount() {
        // With a null list the adapter reports zero rows, so RecyclerView never asks to bind one.
        return beans == null ? 0 : beans.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        InviteListBean bean = beans.get(position);
        if (beans == null) {
            return;
        }
        @DrawableRes int placeholder = R.drawable.header_icon;
        // circleCrop trims the avatar to a circle, and header_icon shows while the image loads.
        GlideApp.with(context).load(bean.getImgurl()).placeholder(placeholder).circleCrop().into(holder.imgView);
        holder.tvTitle.setText(bean.getName());
        // The bean's date value goes to the Date(long) constructor, so it is read as milliseconds
        // since the epoch before DateUtil formats it.
        holder.tvTime.setText(DateUtil.getFormatTime(new Date(bean.getDate())));
        // Every row shows the same status text; Html.fromHtml turns the font tag into colour
        // #FF2C30 on the text itself, so no text colour needs to be set on the view.
        holder.tvState.setText(Html.fromHtml("<font color=\"#FF2C30\">邀请成功</font>"));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        @LayoutRes int layoutID = R.layout.invite_list_item;
        View view = layoutInflater.inflate(layoutID, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        View itemview;
        ImageView imgView;
        TextView tvTitle;
        TextView tvTime;
        TextView tvState;

        public ViewHolder(View itemview) {
            super(itemview);

            this.itemview = itemview;

            imgView = (ImageView)itemview.findViewById(R.id.item_img);
            tvTitle = (TextView)itemview.findViewById(R.id.item_title);
            tvTime = (TextView)itemview.findViewById(R.id.item_time);
            // The status text is bound to the view with id item_time2.
            tvState = (TextView)itemview.findViewById(R.id.item_time2);
        }
    }
}
