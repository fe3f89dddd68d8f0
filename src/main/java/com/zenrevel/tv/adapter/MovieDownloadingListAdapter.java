/*
 * Lists video download tasks in a RecyclerView. Each row shows a cover, a title with its episode
 * number, progress and a running or paused state, read from the Aria task with the row's task id.
 * Tapping a row's state icon does one of two things: for a running task it sends DownloadService a
 * type 2 request; for a paused or failed row it resolves a fresh URL through getRealPlayUrl and
 * sends a type 1 request carrying it. The movie's source number picks how that URL is found: the
 * stored download URL, a signed call through the Flutter method channel, or a background fetch in
 * getNgVideo cached by sid. While isShow is set, taps toggle selection instead.
 */
package com.zenrevel.tv.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.target.HttpNormalTarget;
import com.google.gson.Gson;
import com.jakewharton.rxbinding.view.RxView;
import com.zenrevel.tv.App;
import com.zenrevel.tv.GlideApp;
import com.zenrevel.tv.R;
import com.zenrevel.tv.activity.DownloadService;
import com.zenrevel.tv.bean.NGToekBean;
import com.zenrevel.tv.bean.NGVideoBean;
import com.zenrevel.tv.bean.ResultResponseDTO;
import com.zenrevel.tv.bean.SendToFlutterBean;
import com.zenrevel.tv.event.MethodChannelPlugin;
import com.zenrevel.tv.http.Config;
import com.zenrevel.tv.model.DownloadMoviePlay;
import com.zenrevel.tv.util.DisplayUtil;
import com.zenrevel.tv.util.MyLog;
import com.zenrevel.tv.util.NgysUtils;
import com.zenrevel.tv.widget.RoundImageView;

import java.util.List;
import java.util.concurrent.TimeUnit;

import io.flutter.plugin.common.MethodChannel;
import rx.functions.Action1;

public class MovieDownloadingListAdapter extends RecyclerView.Adapter {
    private List<DownloadMoviePlay> movies;

    Context context;
    /**
     * Selection-mode flag, set through isShow(boolean); the click handlers read it at tap time,
     * not at bind time, so a mode switch takes effect on taps even before the rows rebind.
     */
    private boolean isShow;

    /**
     * Parsed reply of the last getNgVideo request. It is written and read on the background
     * threads that getNgVideo starts, and reused by any row that asks for the same sid.
     */
    private NGVideoBean ngVideoBean; // 南瓜视频
    private long ngVideoSid; // the sid ngVideoBean was fetched for

    public MovieDownloadingListAdapter(Context context, List<DownloadMoviePlay> movies) {
        this.context = context;
        this.movies = movies;
    }

    /**
     * 获取视频接口
     */
    private void getNgVideo(long sid, int index,DownloadMoviePlay movie, ViewHolder holder) {
        // Runs off the main thread because the request and JSON parsing below block. The result
        // is cached in ngVideoBean and reused while later calls pass the same sid.
        new Thread() {
            @Override
            public void run() {
                try {
                    // Only fetch when nothing is cached or the sid differs. Two episodes of sid 42
                    // in a row cost one request; a following sid 43 replaces the cache.
                    if(ngVideoBean == null || ngVideoSid != sid){
                        // The reply is JSON whose data.response_key holds an encrypted payload;
                        // NgysUtils decrypts it into the JSON that is parsed as NGVideoBean.
                        String ngsignStr = NgysUtils.nanguaVideoRequest(""+sid,App.getInstance().getZhiZhangNgBean());
                        NGToekBean ngToekBean = new Gson().fromJson(ngsignStr,NGToekBean.class);
                        String result_data = NgysUtils.decryptResponseKeyNew(ngToekBean.getData().getResponse_key());
                        ngVideoBean = new Gson().fromJson(result_data, NGVideoBean.class);
                        ngVideoSid = sid;
                    }
                    String videoUrl = "";
                    // The episode number is used as a list index. An index past the list end
                    // throws, which the catch below turns into the retry label. The 720 link is
                    // preferred, falling back to 480 only when it is null.
                    if (ngVideoBean.getList().get(index).getBoard_720() != null) {
                        videoUrl = ngVideoBean.getList().get(index).getBoard_720();
                    } else {
                        videoUrl = ngVideoBean.getList().get(index).getBoard_480();
                    }
                    Intent intent = new Intent(context, DownloadService.class);
                    intent.putExtra("type", 1);
                    intent.putExtra("taskId",movie.getTaskId());
                    intent.putExtra("newurl",videoUrl);
                    intent.putExtra("source", movie.getSource());
                    context.startService(intent);
                } catch (Exception e) {
                    // A failed request or a reply without data marks the row for a retry.
                    e.printStackTrace();
                    // The views are changed through post because this code runs on the worker
                    // thread, and views may only be touched on the UI thread.
                    holder.itemview.post(() -> {
                        holder.tvTotal.setText("失效，重试");
                        holder.tvTotal.setTextColor(Color.parseColor("#FFBFBFBF"));
                        holder.ivState.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_video_continue_movie));
                    });
                }
            }
        }.start();
    }

    /**
     * Picks the URL source from pos, which callers pass as movie.getSource(). Below 100 (for
     * example 50), it restarts with the stored download URL. Above 300 (for example 301), it hands
     * off to getNgVideo, using the user id as sid and the episode as index. From 100 to 300
     * inclusive, it asks Flutter to sign a request. The video argument is not read.
     */
    private void getRealPlayUrl(String video,int pos, ViewHolder holder,DownloadMoviePlay movie){
        if(pos <100){
            Intent intent = new Intent(context, DownloadService.class);
            intent.putExtra("type",1);
            intent.putExtra("taskId",movie.getTaskId());
            intent.putExtra("newurl",movie.getDownloadUrl());
            intent.putExtra("source",movie.getSource());
            context.startService(intent);
            return;
        }else if(pos > 300) {
            getNgVideo(Long.valueOf(movie.getUserId()),movie.getEpisode(),movie,holder);
            return;
        }

        Activity activity = (Activity) context;
        // Binds a MethodChannelPlugin to the app's Flutter engine messenger. The context must be
        // an Activity, or the cast above throws.
        MethodChannelPlugin plugin = MethodChannelPlugin.registerWith(activity, App.flutterEngine.getDartExecutor().getBinaryMessenger());
        // Milliseconds are divided down to whole seconds, so 12,345 ms becomes 12.
        long uid = System.currentTimeMillis()/1000;
        SendToFlutterBean sendToFlutterBean = new SendToFlutterBean();
        // The bean is serialized to JSON and becomes one field of the pipe-joined string below.
        // The source number is sent as the sid.
        sendToFlutterBean.setIndex(""+movie.getJishu());
        sendToFlutterBean.setUrl(movie.getPlayUrl());
        sendToFlutterBean.setSid(""+pos);
        sendToFlutterBean.setVideoId(""+movie.getVideoId());
        Gson gson = new Gson();
        String json = gson.toJson(sendToFlutterBean);
        String signStr = null;
        try {
            // The string joins, with "|", the play URL, the seconds value, fixed literals, the
            // installed APK path from sourceDir, the bean JSON and Config.getHttpPlay(). If the
            // package lookup fails, signStr stays null and is still sent.
            signStr = movie.getPlayUrl() + "|" + uid + "|1.1.3|" + activity.getPackageManager().getApplicationInfo("com.zenrevel.tv", 0).sourceDir + "|" + "ewqewq" + "|asdfsadf|" + json + "|" + Config.getHttpPlay();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        plugin.invokeMethod("sign", signStr,
                new MethodChannel.Result() {
                    @Override
                    public void success(@Nullable Object result) {
                        // The reply is a JSON string in which code 0 means success. Its data field
                        // is itself a JSON string, so it is parsed a second time into DataDTO.
                        ResultResponseDTO dto = gson.fromJson((String) result, ResultResponseDTO.class);
                        assert dto != null;
                        if (dto.getCode() == 0) {
                            ResultResponseDTO.DataDTO dto1 = gson.fromJson((String) dto.getData(),
                                    ResultResponseDTO.DataDTO.class);
                            String playUrl = dto1.getPlayurl();
                            // The resolved URL is stored on the movie, so a later retry signs the
                            // new URL instead of the old one.
                            movie.setPlayUrl(playUrl);
                            Intent intent = new Intent(context, DownloadService.class);
                            intent.putExtra("type",1);
                            intent.putExtra("taskId",movie.getTaskId());
                            intent.putExtra("newurl",playUrl);
                            intent.putExtra("source",movie.getSource());
                            context.startService(intent);
                        }else {
                            holder.tvTotal.setText("失效，重试");
                            holder.tvTotal.setTextColor(Color.parseColor("#FFBFBFBF"));
                            holder.ivState.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_video_continue_movie));
                        }

                    }

                    @Override
                    public void error(@NonNull String errorCode, @Nullable String errorMessage, @Nullable Object errorDetails) {
                        holder.tvTotal.setText("失效，重试");
                        holder.tvTotal.setTextColor(Color.parseColor("#FFBFBFBF"));
                        holder.ivState.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_video_continue_movie));
                    }

                    @Override
                    public void notImplemented() {
                        holder.tvTotal.setText("失效，重试");
                        holder.tvTotal.setTextColor(Color.parseColor("#FFBFBFBF"));
                        holder.ivState.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_video_continue_movie));
                    }
                });
    }

    /**
     * Caches the item_movie_download_list views for one row. itemview is kept so the whole row can
     * take clicks and getNgVideo can post UI updates to it.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        View itemview;
        CheckBox cbSelect;
        RoundImageView ivImg;
        TextView tvName;
        LinearLayout linearLayout,layoutProgress;
        ProgressBar progressBar;
        TextView tvSpeed,tvTotal;
        ImageView ivState;
        LinearLayout layoutDownloading;
        ImageView ivDownLoadingBackground;

        public ViewHolder(View itemView) {
            super(itemView);
            this.itemview = itemView;
            cbSelect = itemView.findViewById(R.id.cb_select);
            ivImg = itemView.findViewById(R.id.iv_img);
            tvName = itemView.findViewById(R.id.tv_name);
            linearLayout = itemView.findViewById(R.id.linearLayout);
            progressBar = itemView.findViewById(R.id.progressBar);
            layoutProgress = itemView.findViewById(R.id.layout_progress);
            tvSpeed = itemView.findViewById(R.id.tv_speed);
            tvTotal = itemView.findViewById(R.id.tv_total);
            ivState = itemView.findViewById(R.id.iv_state);
            layoutDownloading = itemView.findViewById(R.id.layout_downloading);
            ivDownLoadingBackground = itemView.findViewById(R.id.iv_downloading_background);
        }
    }

    @Override
    public MovieDownloadingListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_movie_download_list, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    /**
     * RecyclerView calls this generic overload. The cast holds because onCreateViewHolder only
     * creates this adapter's ViewHolder.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder((ViewHolder) holder, position);
    }

    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        DownloadMoviePlay movie = movies.get(position);


        if (movies != null) {
            holder.ivImg.setRadius(DisplayUtil.dip2px(context,9));
            GlideApp.with(context).load(movie.getImgUrl()).
                    placeholder(R.drawable.icon_video_default)
                    .into(holder.ivImg);
            // The stored episode is zero-based, so jishu 0 is shown as 第1集 (episode 1).
            holder.tvName.setText(movie.getTitle() + "  第" + (movie.getJishu() + 1) + "集");

            MyLog.d("TEST----title:"+movie.getTitle());
            // The running state comes from Aria's task for the stored task id, not from fields on
            // the movie.
            HttpNormalTarget target = Aria.download(this)
                    .load(movie.getTaskId());
            boolean isDownloading = target.isRunning();
            int gone = View.GONE;

            //下载中
            if(isDownloading){
                int isDownedinPlayer = movie.getIsDownloading();
                if(isDownedinPlayer == 1){
                    holder.tvTotal.setText(movie.getSpeed());
                    holder.tvTotal.setTextColor(Color.parseColor("#FFFF8C31"));
                    holder.ivDownLoadingBackground.setVisibility(View.GONE);
                    holder.layoutDownloading.setVisibility(View.GONE);
                    holder.ivState.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_video_pause_movie));
                }
            }else {
                //暂停
                holder.tvTotal.setText("已暂停");
                holder.tvTotal.setTextColor(Color.parseColor("#FFBFBFBF"));
                holder.ivDownLoadingBackground.setVisibility(View.GONE);
                holder.layoutDownloading.setVisibility(View.GONE);
                holder.ivState.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_video_continue_movie));
            }

            // The listeners are subscribed again on every bind. throttleFirst drops further taps
            // within 1000 ms of an accepted tap.
            RxView.clicks(holder.itemview)
                    .throttleFirst(1000, TimeUnit.MILLISECONDS)
                    .subscribe(new Action1<Void>() {
                        @Override
                        public void call(Void aVoid) {
                            MyLog.d("TEST----isShow:"+isShow+";isselect:"+movie.isSelect());
                            // Outside selection mode, a tap on the row body does nothing.
                            if (isShow) {
                                holder.cbSelect.setChecked(!movie.isSelect());
                                movie.setSelect(!movie.isSelect());
                            }
                        }
                    });

            RxView.clicks(holder.ivState)
                    .throttleFirst(1000, TimeUnit.MILLISECONDS)
                    .subscribe(new Action1<Void>() {
                        @Override
                        public void call(Void aVoid) {
                            MyLog.d("TEST----isShow:"+isShow+";isselect:"+movie.isSelect());
                            if (isShow) {
                                holder.cbSelect.setChecked(!movie.isSelect());
                                movie.setSelect(!movie.isSelect());
                            }else {
                                // The task is looked up again by task id, so the decision uses the
                                // state at tap time rather than at bind time.
                                HttpNormalTarget target = Aria.download(this)
                                        .load(movie.getTaskId());
                                MyLog.d("TEST----state:"+target.getTaskState()+";isrunning:"+target.isRunning()+";task percent:"+target.getPercent()+";db percent:"+movie.getDownloadProgress()+";current progress:"+target.getCurrentProgress()+"asd"+movie.getSource());
                                MyLog.d("TEST----entity percent:"+target.getEntity().getPercent()+";entity progress:"+target.getEntity().getCurrentProgress()+";iscompete:"+target.getEntity().isComplete()+";state:"+target.getEntity().getState()+"asddsa"+movie.getDownloadUrl()+"dsaasd"+movie.getPlayUrl());
                                int per = target.getPercent();
                                if(per < 99){
                                    movie.getDownloadProgress();
                                }
                                // For a running task, a type 2 request without a URL goes to
                                // DownloadService, and the row is redrawn with the speed and pause
                                // icon.
                                if(target.isRunning()){
                                    Intent intent = new Intent(context,DownloadService.class);
                                    intent.putExtra("type", 2);
                                    intent.putExtra("taskId",movie.getTaskId());
                                    intent.putExtra("source",movie.getSource());
                                    context.startService(intent);

                                    holder.tvTotal.setText(movie.getSpeed());
                                    holder.tvTotal.setTextColor(Color.parseColor("#FFFF8C31"));
                                    holder.ivDownLoadingBackground.setVisibility(View.GONE);
                                    holder.layoutDownloading.setVisibility(View.GONE);
                                    int resou = R.drawable.icon_video_pause_movie;
                                    holder.ivState.setImageDrawable(context.getResources().getDrawable(resou));

                                }else {
                                    // The label text doubles as row state: only the paused or
                                    // retry label lets a restart begin. For example, a second tap
                                    // while 正在连接 (connecting) is shown returns early, so only one
                                    // URL lookup is in flight per row.
                                    boolean netState = holder.tvTotal.getText().toString().equals("已暂停");
                                    boolean netFailed = holder.tvTotal.getText().toString().equals("失效，重试");
                                    if(!netState && !netFailed){
                                        return;
                                    }
                                    int resou = R.drawable.icon_video_pause_movie;
                                    //将下载状态更改为下载中
                                    holder.tvTotal.setText("正在连接");
                                    holder.tvTotal.setTextColor(Color.parseColor("#FFBFBFBF"));
                                    holder.ivState.setImageDrawable(context.getResources().getDrawable(resou));

                                    getRealPlayUrl(movie.getPlayUrl(),movie.getSource(),holder,movie);
                                }
                            }
                        }
                    });
            // The checkbox is hidden first and shown again only in selection mode. Its checked
            // state is restored from the movie only then, because recycled rows carry the previous
            // row's state.
            holder.cbSelect.setVisibility(gone);
            holder.progressBar.setProgress(movie.getDownloadProgress());

            if (isShow) {
                holder.cbSelect.setVisibility(View.VISIBLE);
            } else {
                holder.cbSelect.setVisibility(gone);
            }
            if (isShow) {
                holder.cbSelect.setChecked(movie.isSelect());
            }
            // The background and text colours are reset on every bind, so a recycled row cannot
            // keep another row's styling.
            holder.linearLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
            holder.tvName.setTextColor(Color.parseColor("#000000"));
            holder.tvSpeed.setTextColor(Color.parseColor("#000000"));
        }
    }

    /**
     * Returns the adapter's live list, not a copy, so the selection flags set by taps are visible
     * to the caller.
     */
    public List<DownloadMoviePlay> getItems() {
        MyLog.d("TEST-----items size:"+movies.size());
        return movies;
    }

    /**
     * Replaces the list without notifying RecyclerView, so the caller must trigger a refresh for
     * the rows to change.
     */
    public void setItems(List<DownloadMoviePlay> list) {
        this.movies = list;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return movies == null ? 0 : movies.size();
    }

    /**
     * Switches selection mode and rebinds every row, which updates checkbox visibility and checked
     * state in onBindViewHolder.
     */
    public void isShow(boolean isShow) {
        MyLog.d("TEST----isShow:"+isShow);
        this.isShow = isShow;
        notifyDataSetChanged();
    }
}
