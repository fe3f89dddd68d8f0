/*
 * Binds an Ad item into a home-screen list row: it inflates the ad layout, loads the ad image with
 * Glide, and on tap opens the ad URL in an outer web view and reports the click to the server.
 * Visibility is settled in order: a null item hides the row, then a home ad banner config value of
 * 0 hides it even when an item is present. The row background follows App.theme, where 0 and 1
 * pick different colors and any other value leaves the background as it was.
 */
package com.zenrevel.tv.adapter;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.gson.JsonElement;
import com.zenrevel.tv.App;
import com.zenrevel.tv.R;
import com.zenrevel.tv.adapter.viewholder.BaseViewHolder;
import com.zenrevel.tv.bean.Ad;
import com.zenrevel.tv.http.ApiResultCallBack;
import com.zenrevel.tv.http.HttpApiService;
import com.zenrevel.tv.http.HttpApiServiceProvider;
import com.zenrevel.tv.http.HttpResult;
import com.zenrevel.tv.util.IntentManager;
import com.zenrevel.tv.util.RxUtil;
import com.zenrevel.tv.widget.multitype.ItemViewBinder;

import rx.Observable;

public class MainIndexRecommendAdItemViewBinder extends ItemViewBinder<Ad, MainIndexRecommendAdItemViewBinder.MainIndexRecommendNoticeViewHolder> {

    @Override
    protected MainIndexRecommendNoticeViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View v;
        MainIndexRecommendNoticeViewHolder holder = null;
        // The parent supplies layout params only; with attachToRoot false the list adds the row
        // itself.
        v = inflater.inflate(R.layout.item_main_index_recommend_ad, parent, false);
        holder = new MainIndexRecommendNoticeViewHolder(v);
        return holder;
    }

    @Override
    protected void onBindViewHolder(MainIndexRecommendNoticeViewHolder holder, Ad item) {
        if (item != null)
        {
            // Visibility is reset because a holder bound earlier to a null item, or while the
            // banner was off, is still GONE.
            holder.layoutRoot.setVisibility(View.VISIBLE);
            // The request is tied to the holder's context, so Glide's loading follows that
            // context's lifecycle.
            Glide.with(holder.getContext()).load(item.getAdImgUrl()).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    // Returning false lets Glide carry on with its normal failure handling for the
                    // target.
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    // Animated ads keep looping practically forever
                    if (resource instanceof GifDrawable)
                    {
                        ((GifDrawable) resource).setLoopCount(99999);
                    }
                    // Returning false lets Glide still put the drawable into ivAd; true would
                    // leave the view untouched.
                    return false;
                }
            }).into(holder.ivAd);
            holder.ivAd.setOnClickListener(new android.view.View.OnClickListener() {

                public void onClick(View v)
                {
                    // An ad with an empty or null URL ignores the tap and sends no click report.
                    if (!TextUtils.isEmpty(item.getAdUrl()))
                    {
                        IntentManager.start2OuterWebviewActivity(item.getAdUrl());
                        adClick(item.getId());
                    }
                }
            });
        } else
        {
            holder.layoutRoot.setVisibility(View.GONE);
        }

        // This runs after the item branch, so a value of 0 overrides the VISIBLE set above.
        int adBannerShow = App.getInstance().appConfig.getHomeAdBanner();
        if (adBannerShow == 0)
        {
            holder.layoutRoot.setVisibility(View.GONE);
        }

        Resources res;
        int color;
        int appTheme = App.theme;
        // Theme 0 returns early so the theme 1 branch cannot repaint the row.
        if (appTheme == 0)
        {
            res = holder.getContext().getResources();
            color = R.color.day_main_bg;
            holder.layoutRoot.setBackgroundColor(res.getColor(color));
            return;
        }
        if (App.theme == 1)
        {
            res = holder.getContext().getResources();
            color = R.color.base_button_bg;
            holder.layoutRoot.setBackgroundColor(res.getColor(color));
        }
    }

    /**
     * Sends a fire-and-forget banner click report for adId, passing the platform and a fixed
     * version string, composed with RxUtil's network schedulers.
     */
    private void adClick(long adId) {
        HttpApiServiceProvider provider = HttpApiServiceProvider.getInstance();
        HttpApiService service = provider.provideApiService();
        Observable<HttpResult<JsonElement>> observable = service.bannerClick(adId, "android", "1.1.3");
        Observable.Transformer<HttpResult<JsonElement>,HttpResult<JsonElement>> netWorkSchedule = RxUtil.netWorkSchedules();
        Observable<HttpResult<JsonElement>> compose = observable.compose(netWorkSchedule);
        ApiResultCallBack<JsonElement> callback = new ApiResultCallBack<JsonElement>() {
            // Errors are only printed; the user sees nothing and the request is not retried.
            @Override
            protected void onException(Throwable error) {
                error.printStackTrace();
            }

            // Success and failure results are ignored; the report has no effect on the UI.
            @Override
            protected void onSuccess(JsonElement data, String msg) {

            }

            @Override
            protected void onFail(int code, String msg, JsonElement data) {

            }
        };
        compose.subscribe(callback);
    }

    /**
     * Looks up the root layout and ad image once per inflated row; the casts require the layout to
     * use a LinearLayout and an ImageView for these ids.
     */
    public static class MainIndexRecommendNoticeViewHolder extends BaseViewHolder {
        LinearLayout layoutRoot;
        ImageView ivAd;
        public MainIndexRecommendNoticeViewHolder(View view) {
            super(view, view.getContext());
            View obj;
            obj = view.findViewById(R.id.layout_ad);
            layoutRoot = (LinearLayout) obj;
            obj = view.findViewById(R.id.iv_ad);
            ivAd = (ImageView) obj;
        }
    }

}
