/*
 * Binds LocalVideoBean rows: loads each item's thumbnail file through Glide at 130 by 130 pixels,
 * with a default image as placeholder and error fallback. It also shows the duration as formatted
 * time and toggles a tip view by length.
 */
package com.zenrevel.tv.adapter;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenrevel.tv.App;
import com.zenrevel.tv.R;
import com.zenrevel.tv.bean.LocalVideoBean;
import com.zenrevel.tv.util.TimeUtils;

import java.io.File;
import java.util.List;

public class LocalVideoAdapter extends BaseQuickAdapter<LocalVideoBean ,BaseViewHolder> {
    public LocalVideoAdapter(List<LocalVideoBean> data) {
        super(R.layout.item_local_video, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LocalVideoBean item) {
        TextView video_tip = helper.getView(R.id.video_tip);
        ImageView viewById = helper.getView(R.id.image_view);
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.error(R.drawable.default_image).placeholder(R.drawable.default_image);
        requestOptions.override(130 ,130);

        // getThumbPath must not be null, since new File throws on a null path; a file that cannot
        // be loaded falls back to the error image.
        File file = new File(item.getThumbPath());
        Glide.with(App.getContext()).load(
                        Uri.fromFile(file))
                .apply(requestOptions)
                .into(viewById);

        // getDuration is divided by 1000 and cut to whole seconds, e.g. 15999 becomes 15, which is
        // formatted as time and does not show the tip.
        helper.setText(R.id.video_duration , TimeUtils.convertSecondsToTime(item.getDuration() / 1000L));
        // Videos longer than 15 seconds show the tip
        if((item.getDuration() / 1000L) > 15L){
            video_tip.setVisibility(View.VISIBLE);
        }else{
            video_tip.setVisibility(View.GONE);
        }
    }
}
