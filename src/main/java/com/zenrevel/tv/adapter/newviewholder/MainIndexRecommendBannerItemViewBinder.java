/*
 * Turns a HomeBannerResult into an auto-scrolling banner row in a multi-type list.
 * onCreateViewHolder inflates the banner layout, and the holder looks up the pager and its
 * background container. The generic bind casts the holder and passes it to the typed bind. That
 * bind wraps the banner list in a MainIndexRecommendBannerAdapter, attaches a page indicator and
 * the adapter, starts auto-play and tints the background according to App.theme. A touch-listener
 * interface and its setter sit alongside.
 */
package com.zenrevel.tv.adapter.newviewholder;

import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrevel.tv.App;
import com.zenrevel.tv.R;
import com.zenrevel.tv.adapter.MainIndexRecommendBannerAdapter;
import com.zenrevel.tv.adapter.viewholder.BaseViewHolder;
import com.zenrevel.tv.bean.HomeBanner;
import com.zenrevel.tv.bean.HomeBannerResult;
import com.zenrevel.tv.widget.multitype.ItemViewBinder;
import com.zenrevel.tv.widget.rollpager.IconExploreHintView;
import com.zenrevel.tv.widget.rollpager.RollPagerView;

import java.util.List;

public class MainIndexRecommendBannerItemViewBinder extends ItemViewBinder<HomeBannerResult, MainIndexRecommendBannerItemViewBinder.MainIndexRecommendBannerViewHolder> {

    @Override
    protected MainIndexRecommendBannerViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        MainIndexRecommendBannerViewHolder holder = null;
        View view = inflater.inflate(R.layout.item_main_index_recomment_banner,parent,false);
        holder = new MainIndexRecommendBannerViewHolder(view);
        return holder;
    }

    protected void onBindViewHolder(RecyclerView.ViewHolder holder, HomeBannerResult homeBannerResult) {
         // The cast makes Java pick the typed overload below instead of calling this method again;
         // a holder of any other type throws ClassCastException.
         onBindViewHolder((MainIndexRecommendBannerViewHolder)holder, homeBannerResult);
    }


    public static class MainIndexRecommendBannerViewHolder extends BaseViewHolder {
        RollPagerView rollpageview;
        LinearLayout frameLayout;

        public MainIndexRecommendBannerViewHolder(View view) {
            super(view, view.getContext());
            rollpageview = view.findViewById(R.id.rollpageview2);
            frameLayout = view.findViewById(R.id.frame_layout);
        }
    }

    /**
     * A null or empty banner list leaves the pager untouched, so a recycled holder keeps whatever
     * it showed before.
     */
    protected void onBindViewHolder(final MainIndexRecommendBannerViewHolder holder, final HomeBannerResult homeBannerResult) {
        List<HomeBanner> dataList = homeBannerResult.getBanners();
        if (dataList !=null){
            int dataSize = dataList.size();
            // Each bind with at least one banner builds a new adapter and a new indicator view and
            // sets them on the pager again.
            if (dataSize>0){
                //1、创建轮播的数据源
                MainIndexRecommendBannerAdapter loopAdapter = new MainIndexRecommendBannerAdapter(holder.rollpageview,dataList);
                //2、设置HintView
                holder.rollpageview.setHintView(new IconExploreHintView(App.getContext(),
                        R.drawable.shape_banner_page_indicator,
                        R.drawable.radius_bottom_select_point));
                //3、设置适配器
                holder.rollpageview.setAdapter(loopAdapter);
                holder.rollpageview.startPlayDelay(5000);
                holder.rollpageview.setAnimationDurtion(1000);
                // Only theme values 0 and 1 set a background; any other value leaves the
                // container's current color as it was.
                if (App.theme == 0) {
                    holder.frameLayout.setBackgroundColor(holder.getContext().getResources().getColor(R.color.colorPrimary_transparent));
                } else if (App.theme == 1) {
                    holder.frameLayout.setBackgroundColor(holder.getContext().getResources().getColor(R.color.colorPrimary_half_transparent));
                }
            }
        }


    }

    MyOnTouchListener myOnTouchListener;

    public void setMyOnTouchListener(MyOnTouchListener myOnTouchListener) {
        this.myOnTouchListener = myOnTouchListener;
    }

    public interface MyOnTouchListener {
        public void onTouch(MotionEvent ev);
    }


}
