/*
 * Shows one advertisement image as a RecyclerView list item and reports clicks on it.
 * onCreateViewHolder inflates the item layout and wraps it in MainIndexRecommendNoticeViewHolder,
 * which looks up the ad image and its root layout. onBindViewHolder casts the generic item to an
 * Ad and hides the root when there is none; otherwise it shows the root, loads the ad image with
 * Glide and sets a click listener. A click on an ad with a non-empty URL opens that URL in an
 * outer web view and then calls adClick, which sends the ad id to the banner click endpoint. Each
 * method runs as a loop that switches on a state value until a case returns.
 */
package com.zenrevel.tv.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.ripple._u6dfu6e2u6e5u6e2u6e3;
import com.google.gson.JsonElement;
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

/**
 * The binder declares no fields, so all per-item data lives in the view holder and the bound Ad.
 */
public class MainIndexExploreAdItemViewBinder extends ItemViewBinder {
    // Reports an ad click to the banner click endpoint.
    private void adClick(long id) {
        // Each case fills one local from another: the provider gives the API service, the service
        // builds the request, the scheduling transformer is composed onto the request, and the
        // result is subscribed with the callback. A case reached before its input is set would
        // throw NullPointerException.
        String state = "\u06e0\u06e8\u06e8";
        ApiResultCallBack apiResultCallBack = null;
        Observable observable = null;
        Observable.Transformer transformer = null;
        Observable<HttpResult<JsonElement>> request = null;
        HttpApiService apiService = null;
        HttpApiServiceProvider provider = null;
        while (true) {
            switch (_u6dfu6e2u6e5u6e2u6e3._۟ۥۤۢۨ_3(state)) {
                case 56478:
                    // Results go to the callback built below, whose handlers only print
                    // exceptions.
                    observable.subscribe(apiResultCallBack);
                    state = "\u06e2\u06e8\u06e8";
                    break;
                case 1746940:
                    observable = request.compose(transformer);
                    state = "\u06e6\u06e5\u06e3";
                    break;
                case 1747936:
                    provider = HttpApiServiceProvider.getInstance();
                    state = "\u06e6\u06e1\u06e6";
                    break;
                case 1748733:
                    // Sends the ad id together with the fixed platform string "android" and a
                    // fixed client version string.
                    request = apiService.bannerClick(id, "android", "1.1.3");
                    state = "\u06e2\u06e8\u06e0";
                    break;
                case 1749858:
                    // This is the only exit from the loop, and the method returns void, so callers
                    // get no success or failure signal.
                    return;
                case 1753483:
                    apiService = provider.provideApiService();
                    state = "\u06e1\u06e3\u06df";
                    break;
                case 1753604:
                    // The typed success and failure handlers are empty. The Object overloads only
                    // cast the result to JsonElement and forward it, so the server's answer is
                    // discarded.
                    apiResultCallBack = new ApiResultCallBack() {
                        @Override
                        protected void onException(Throwable e) {
                            // A failed click report is only printed and never reaches the user.
                            e.printStackTrace();
                        }

                        protected void onSuccess(JsonElement result, String message) {
                        }

                        protected void onFail(int code, String message, JsonElement result) {
                        }

                        @Override
                        protected void onSuccess(Object result, String message) {
                            // Bridges the untyped callback to the JsonElement handler; a non-null
                            // result of another type would throw ClassCastException here.
                            onSuccess((JsonElement) result, message);
                        }

                        @Override
                        protected void onFail(int code, String message, Object result) {
                            onFail(code, message, (JsonElement) result);
                        }
                    };
                    state = "\u06e5\u06e3";
                    break;
                default:
                    // Supplies the transformer that the request is composed with before it is
                    // subscribed.
                    transformer = RxUtil.netWorkSchedules();
                    state = "\u06df\u06e7\u06e4";
                    break;
            }
        }
    }

    /**
     * This is the entry point used by the generic adapter. It casts the holder and the item to
     * their concrete types and hands them to the typed overload. An item that is not an Ad throws
     * ClassCastException. A null item passes the cast and leads to the hidden layout.
     */
    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder holder, Object item) {
        String state = "\u06e2\u06e1\u06e0";
        MainIndexRecommendNoticeViewHolder noticeHolder = null;
        Ad ad = null;
        while (true) {
            switch (_u6dfu6e2u6e5u6e2u6e3._۟ۥۤۢۨ_3(state)) {
                case 1749633:
                    noticeHolder = (MainIndexRecommendNoticeViewHolder) holder;
                    state = "\u06e5\u06e8\u06df";
                    break;
                case 1749729:
                    onBindViewHolder(noticeHolder, ad);
                    state = "\u06e0\u06e2\u06e0";
                    break;
                case 1752732:
                    ad = (Ad) item;
                    state = "\u06e2\u06e4\u06e3";
                    break;
                default:
                    return;
            }
        }
    }

    /**
     * Binds one ad, or hides the row when ad is null. The state starts at 1616 and is XORed with
     * 1633 on each turn. 1616 ^ 1633 = 49 checks the ad: a non-null ad sets 1709, which becomes
     * 204 and binds. Otherwise break sets 1678, which becomes 239 and hides the root.
     */
    protected void onBindViewHolder(MainIndexRecommendNoticeViewHolder mainIndexRecommendViewHolder, final Ad ad) {
        Object[] values = {Integer.valueOf(386647)};
        int state = 1616;
        while (true) {
            state ^= 1633;
            switch (state) {
                case 14:
                    break;
                case 49:
                    if (ad != null) {
                        state = 1709;
                        continue;
                    }
                    break;
                case 204:
                    // Visibility must be restored here because a recycled holder may have been
                    // hidden by an earlier bind with a null ad.
                    mainIndexRecommendViewHolder.layoutRoot.setVisibility(View.VISIBLE);
                    // The image loads into ivAd asynchronously, and each rebind starts a new load
                    // for the same ImageView.
                    Glide.with(mainIndexRecommendViewHolder.getContext()).load(ad.getAdImgUrl()).into(mainIndexRecommendViewHolder.ivAd);
                    // Each bind replaces the previous listener, so a recycled holder reports the
                    // ad it currently shows through the captured final ad.
                    mainIndexRecommendViewHolder.ivAd.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The URL is read when the click happens, not at bind time.
                            boolean isEmpty = TextUtils.isEmpty(ad.getAdUrl());
                            // This uses the same XOR sequence as the bind. 49 tests the URL: a
                            // non-empty one goes from 1709 to 204 and is opened, while an empty
                            // one goes from 1678 to 239 and the click does nothing.
                            int clickState = 1616;
                            while (true) {
                                clickState ^= 1633;
                                switch (clickState) {
                                    case 14:
                                        break;
                                    case 49:
                                        if (!isEmpty) {
                                            clickState = 1709;
                                            continue;
                                        }
                                        break;
                                    case 204:
                                        IntentManager.start2OuterWebviewActivity(ad.getAdUrl());
                                        // The click report follows the web view start and uses the
                                        // ad's id, so clicks on ads without a URL are never
                                        // reported.
                                        MainIndexExploreAdItemViewBinder.this.adClick(ad.getId());
                                        return;
                                    case 239:
                                        return;
                                    default:
                                        continue;
                                }
                                clickState = 1678;
                            }
                        }
                    });
                    // This loop only leads to the return: 1740 ^ 1757 = 17 sets 1771, and 1771 ^
                    // 1757 = 54 returns.
                    int exitState = 1740;
                    while (true) {
                        exitState ^= 1757;
                        switch (exitState) {
                            case 17:
                                exitState = 1771;
                                continue;
                            case 54:
                                return;
                            default:
                                continue;
                        }
                    }
                case 239:
                    // Decodes to View.GONE when there is no ad.
                    mainIndexRecommendViewHolder.layoutRoot.setVisibility(((Integer) values[0]).intValue() ^ 0x5e65f);
                    return;
                default:
                    continue;
            }
            state = 1678;
        }
    }

    /**
     * The cases pass the id along a chain: the boxed value, the int, the XOR-decoded layout id,
     * the inflated view and then the holder. Inflating with attachToRoot false lets parent supply
     * the layout parameters while leaving it to the RecyclerView to attach the view.
     */
    @Override
    protected MainIndexRecommendNoticeViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        Object[] ids = {Integer.valueOf(2137044343)};
        String state = "\u06e8\u06e6\u06e3";
        View view = null;
        MainIndexRecommendNoticeViewHolder holder = null;
        int layoutId = 0;
        int encodedId = 0;
        Integer boxedId = null;
        Object value = null;
        while (true) {
            switch (_u6dfu6e2u6e5u6e2u6e3._۟ۥۤۢۨ_3(state)) {
                case 56288:
                    encodedId = boxedId;
                    state = "\u06e2\u06df";
                    break;
                case 56381:
                    // Decodes the layout resource id.
                    layoutId = encodedId ^ 0x6bb5dd;
                    state = "\u06e7\u06e0\u06e0";
                    break;
                case 1746751:
                    return holder;
                case 1750566:
                    holder = new MainIndexRecommendNoticeViewHolder(view);
                    state = "\u06df\u06e1\u06e1";
                    break;
                case 1754407:
                    view = inflater.inflate(layoutId, parent, false);
                    state = "\u06e3\u06e0\u06e3";
                    break;
                case 1755557:
                    value = ids[0];
                    state = "\u06e6\u06e6";
                    break;
                default:
                    boxedId = (Integer) value;
                    state = "\u06df\u06df";
                    break;
            }
        }
    }

    /**
     * Holds the two views that a bind touches. The fields are package-private so the enclosing
     * binder reads them directly.
     */
    public static class MainIndexRecommendNoticeViewHolder extends BaseViewHolder {
        ImageView ivAd;
        LinearLayout layoutRoot;

        public MainIndexRecommendNoticeViewHolder(View itemView) {
            // BaseViewHolder receives both the item view and its context.
            super(itemView, itemView.getContext());
            // Each stored id is unboxed and XORed with its own constant before findViewById. One
            // result is cast to ImageView for ivAd and the other to LinearLayout for layoutRoot. A
            // view of another type throws ClassCastException, while a missing id yields null,
            // which the cast lets through.
            Object[] ids = {Integer.valueOf(2131240422), Integer.valueOf(2137224938)};
            String state = "\u06e4\u06e8\u06e1";
            int viewId = 0;
            View found = null;
            ImageView imageView = null;
            LinearLayout linearLayout = null;
            int encodedId = 0;
            Integer boxedId = null;
            Object value = null;
            while (true) {
                switch (_u6dfu6e2u6e5u6e2u6e3._۟ۥۤۢۨ_3(state)) {
                    case 56479:
                        encodedId = boxedId;
                        state = "\u06e7\u06e3\u06e7";
                        break;
                    case 1746848:
                        this.layoutRoot = linearLayout;
                        state = "\u06e0\u06e8\u06df";
                        break;
                    case 1747681:
                        return;
                    case 1747927:
                        value = ids[1];
                        state = "\u06e2\u06e2\u06e4";
                        break;
                    case 1749668:
                        boxedId = (Integer) value;
                        state = "\u06e7\u06e5\u06e2";
                        break;
                    case 1749671:
                        found = itemView.findViewById(viewId);
                        state = "\u06e7\u06e0\u06e3";
                        break;
                    case 1750663:
                        // Decodes a view id.
                        viewId = encodedId ^ 0x6b7604;
                        state = "\u06e5\u06e8\u06e3";
                        break;
                    case 1750725:
                        imageView = (ImageView) found;
                        state = "\u06e0\u06e6\u06e5";
                        break;
                    case 1751773:
                        value = ids[0];
                        state = "\u06e8\u06df\u06e4";
                        break;
                    case 1752736:
                        found = itemView.findViewById(viewId);
                        state = "\u06e3\u06e5\u06e7";
                        break;
                    case 1754410:
                        linearLayout = (LinearLayout) found;
                        state = "\u06df\u06e4\u06e5";
                        break;
                    case 1754507:
                        // Decodes a view id.
                        viewId = encodedId ^ 0x24a3;
                        state = "\u06e2\u06e2\u06e7";
                        break;
                    case 1754564:
                        encodedId = boxedId;
                        state = "\u06e3\u06e3\u06e7";
                        break;
                    case 1755341:
                        boxedId = (Integer) value;
                        state = "\u06e5\u06e4";
                        break;
                    default:
                        // Both fields must be set before binding, because onBindViewHolder uses
                        // layoutRoot and ivAd without null checks.
                        this.ivAd = imageView;
                        state = "\u06e0\u06e0\u06e1";
                        break;
                }
            }
        }
    }
}
