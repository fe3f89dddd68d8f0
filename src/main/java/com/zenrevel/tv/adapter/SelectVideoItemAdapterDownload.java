/*
 * Displays a list of VideoDetailPlay entries as numbered buttons in a RecyclerView, marking
 * entries whose download flag is 1 with an icon and highlighting those whose selected flag is 1.
 * Clicks pass through two 1000 ms guards: a per-button Rx throttle and a time check shared by all
 * rows. An accepted click on an entry not yet downloaded goes to the listener from
 * setItemClickListener, with the position, the entry and the URL given to the constructor; an
 * already downloaded entry only shows a toast.
 */
package com.zenrevel.tv.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding.view.RxView;
import com.zenrevel.tv.R;
import com.zenrevel.tv.bean.VideoDetailPlay;
import com.zenrevel.tv.util.MyLog;
import com.zenrevel.tv.util.ToastManager;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class SelectVideoItemAdapterDownload extends RecyclerView.Adapter {
    private List<VideoDetailPlay> plays;
    private Context context;
    private SelectVideoItemAdapterDownload.OnButtonClickListener onButtonClickListener;
    private String nRealUrl;
    /**
     * Shared by every row, so an accepted click on one button also blocks clicks on any other
     * button for the next 1000 ms.
     */
    private long lastClickTime = 0;

    public SelectVideoItemAdapterDownload(Context context, List<VideoDetailPlay> plays,String nRealUrl) {
        this.context = context;
        this.plays = plays;
        this.nRealUrl = nRealUrl;
    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows rather than failing.
        return plays == null ? 0 : plays.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.layout_item_select_video_download, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // The cast holds because onCreateViewHolder only ever creates this adapter's ViewHolder.
        onBindViewHolder((ViewHolder) holder, i);
    }

    public void onBindViewHolder(ViewHolder holder, final int position) {
        if (plays == null || plays.get(position) == null) {
            return;
        }
        final VideoDetailPlay videoPlay = plays.get(position);
        // Labels are 1-based: position 0 shows "1".
        holder.btnJi.setText(String.valueOf(position + 1));
        int playservice = videoPlay.getDownload();
        // Visibility is set in both branches so a recycled row never keeps the icon from its
        // previous entry.
        if (playservice == 1){
            holder.iconDownload.setVisibility(View.VISIBLE);
        }else {
            holder.iconDownload.setVisibility(View.GONE);
        }

        int playSelected = videoPlay.getSelected();
        if (playSelected == 1){
            holder.btnJi.setTextColor(context.getResources().getColor(R.color.white));//选
            holder.btnJi.setBackground(context.getResources().getDrawable(R.mipmap.item_select));
            holder.ivPlaying.setVisibility(View.GONE);
        } else {
            holder.ivPlaying.setVisibility(View.GONE);
            holder.btnJi.setTextColor(context.getResources().getColor(R.color.textColor));
            holder.btnJi.setBackground(context.getResources().getDrawable(R.drawable.layout_item_select_video));
        }

        // throttleFirst lets the first click through and drops further clicks on this button for
        // 1000 ms.
        RxView.clicks(holder.btnJi).throttleFirst(1000L, TimeUnit.MILLISECONDS)//第二次间隔时间 1000毫秒
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        MyLog.d("TEST-----start--current:"+System.currentTimeMillis()+";last:"+lastClickTime);
                        // Example: if the last accepted click was at 10,000 ms, a click at 10,800
                        // ms gives 800 ≤ 1000 and is rejected, while one at 11,001 ms passes.
                        if (System.currentTimeMillis() - lastClickTime <= 1000L) {
                            ToastManager.showToast("您的手速太快了");
                            return;
                        }
                        // Recorded only for accepted clicks, so rejected clicks do not extend the
                        // wait.
                        lastClickTime = System.currentTimeMillis();
                        int isdownload = videoPlay.getDownload();
                        if (isdownload == 1) {
                            ToastManager.showToast("已经添加到下载列表中");
                        }else {
                            // position was captured at bind time; without a listener the click
                            // does nothing.
                            if (null != onButtonClickListener) onButtonClickListener.onBtnClick(position,plays.get(position),nRealUrl);
                        }
                    }
                });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView btnJi;
        ImageView ivPlaying;
        ImageView iconDownload;
        public ViewHolder(View itemView) {
            super(itemView);
            btnJi = itemView.findViewById(R.id.btnJi);
            ivPlaying = itemView.findViewById(R.id.ivPlaying);
            iconDownload = itemView.findViewById(R.id.icon_download);
        }
    }

    /**
     * Replaces any earlier listener; passing null stops clicks from being forwarded.
     */
    public void setItemClickListener(SelectVideoItemAdapterDownload.OnButtonClickListener onButtonClickListener) {
        this.onButtonClickListener = onButtonClickListener;
    }

    public interface OnButtonClickListener {
        void onBtnClick(int position, VideoDetailPlay videoPlay,String realurl);
    }
}
