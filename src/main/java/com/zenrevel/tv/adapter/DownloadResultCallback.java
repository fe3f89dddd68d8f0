/*
 * Handles the reply to a Flutter method channel call that resolves a fresh address for a movie row
 * in the download list. On success it parses the reply with Gson into video items and picks one
 * URL. It stores that URL on the row's movie and starts DownloadService with the task id, source
 * and, when present, request headers. Every failure path, whether an error reply, no items, no
 * usable item or an exception, turns the row's total label into a red retry prompt and swaps the
 * state icon. All row, adapter, Gson and movie state is reached through parent.parent.
 */
package com.zenrevel.tv.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zenrevel.tv.activity.DownloadService;
import com.zenrevel.tv.bean.ParsedVideoUrlList;
import com.zenrevel.tv.util.AppUtil;
import com.zenrevel.tv.util.MyLog;
import com.zenrevel.tv.util.ToastManager;

import io.flutter.plugin.common.MethodChannel;

import java.util.List;
import java.util.Map;

class DownloadResultCallback implements MethodChannel.Result {
    /**
     * Enclosing callback object; its own parent field carries the holder, adapter, gson, source
     * and movie that every branch below reads or changes.
     */
    final MovieDownloadingListAdapter$4$1 parent;

    DownloadResultCallback(MovieDownloadingListAdapter$4$1 parent) {
        this.parent = parent;
    }

    /**
     * Left empty, so a missing handler on the Dart side leaves the row's label and icon as they
     * were before the call, unlike error, which marks the row failed.
     */
    @Override
    public void notImplemented() {
    }

    @Override
    public void error(String errorCode, String errorMessage, Object errorDetails) {
        // Same failure marking as the empty-list and exception paths in success: an opaque ARGB
        // red, the retry text, then the state icon from a resource id.
        parent.parent.holder.tvTotal.setTextColor(Color.parseColor("#FFFF6F6F"));
        parent.parent.holder.tvTotal.setText("失效，重试");
        parent.parent.holder.ivState.setImageDrawable(parent.parent.adapter.context.getResources().getDrawable(2131165474));
    }

    @Override
    public void success(Object result) {
        // Fixed at 1 and sent as the type extra on both service start paths.
        int type = 1;
        // An empty string means nothing has been chosen yet; the check after the loop relies on
        // this, and a match can never leave it empty because items without a URL are skipped.
        String videoPlayUrl = "";
        try {
            // Because result.toString() is called first, a null reply throws here and lands in the
            // catch block, which marks the row without a toast.
            ParsedVideoUrlList parsedVideoUrlList = parent.parent.gson.fromJson(result.toString(), ParsedVideoUrlList.class);
            if (parsedVideoUrlList != null) {
                if (parsedVideoUrlList.getItems() != null) {
                    if (parsedVideoUrlList.getItems().size() > 0) {
                        List<ParsedVideoUrlList.VideoPlayItem> items = parsedVideoUrlList.getItems();
                        MyLog.d("TEST----hahahahh");
                        // Take the first item with a URL and a known resolution (FHD, SHD, HD, SD)
                        for (ParsedVideoUrlList.VideoPlayItem fhdItem : items) {
                            // Items without a URL are skipped before their labels are read. Each
                            // label is compared with mediaResolution, resolution and mediaName, so
                            // a match in any one of the three is enough.
                            if (!TextUtils.isEmpty(fhdItem.getMediaUrl())) {
                                // Within one item FHD is tested before SHD, HD and SD, but across
                                // items list order wins: for the list [SD item, FHD item] the SD
                                // item is taken and the loop stops.
                                if (TextUtils.equals("FHD", fhdItem.getMediaResolution()) || TextUtils.equals("FHD", fhdItem.getResolution()) || TextUtils.equals("FHD", fhdItem.getMediaName())) {
                                    // Sources up to 200 use the media URL directly; above 200 the
                                    // URL is wrapped in a request to port 8890 at the string
                                    // AppUtil.getLocalIpStr returns, e.g. mediaUrl m and baseHost
                                    // h give <ip>:8890/mdzzng?localip=<ip>:8890&url=m&host=h.
                                    if (parent.parent.source <= 200) {
                                        videoPlayUrl = fhdItem.getMediaUrl();
                                    } else {
                                        StringBuilder stringBuilder = new StringBuilder();
                                        stringBuilder.append(AppUtil.getLocalIpStr(parent.parent.adapter.context));
                                        stringBuilder.append(":8890/mdzzng?localip=");
                                        stringBuilder.append(AppUtil.getLocalIpStr(parent.parent.adapter.context));
                                        stringBuilder.append(":8890&url=");
                                        stringBuilder.append(fhdItem.getMediaUrl());
                                        stringBuilder.append("&host=");
                                        stringBuilder.append(fhdItem.getBaseHost());
                                        videoPlayUrl = stringBuilder.toString();
                                    }
                                } else if (TextUtils.equals("SHD", fhdItem.getMediaResolution()) || TextUtils.equals("SHD", fhdItem.getResolution()) || TextUtils.equals("SHD", fhdItem.getMediaName())) {
                                    if (parent.parent.source <= 200) {
                                        videoPlayUrl = fhdItem.getMediaUrl();
                                    } else {
                                        StringBuilder stringBuilder2 = new StringBuilder();
                                        stringBuilder2.append(AppUtil.getLocalIpStr(parent.parent.adapter.context));
                                        stringBuilder2.append(":8890/mdzzng?localip=");
                                        stringBuilder2.append(AppUtil.getLocalIpStr(parent.parent.adapter.context));
                                        stringBuilder2.append(":8890&url=");
                                        stringBuilder2.append(fhdItem.getMediaUrl());
                                        stringBuilder2.append("&host=");
                                        stringBuilder2.append(fhdItem.getBaseHost());
                                        videoPlayUrl = stringBuilder2.toString();
                                    }
                                } else if (TextUtils.equals("HD", fhdItem.getMediaResolution()) || TextUtils.equals("HD", fhdItem.getResolution()) || TextUtils.equals("HD", fhdItem.getMediaName())) {
                                    if (parent.parent.source <= 200) {
                                        videoPlayUrl = fhdItem.getMediaUrl();
                                    } else {
                                        StringBuilder stringBuilder3 = new StringBuilder();
                                        stringBuilder3.append(AppUtil.getLocalIpStr(parent.parent.adapter.context));
                                        stringBuilder3.append(":8890/mdzzng?localip=");
                                        stringBuilder3.append(AppUtil.getLocalIpStr(parent.parent.adapter.context));
                                        stringBuilder3.append(":8890&url=");
                                        stringBuilder3.append(fhdItem.getMediaUrl());
                                        stringBuilder3.append("&host=");
                                        stringBuilder3.append(fhdItem.getBaseHost());
                                        videoPlayUrl = stringBuilder3.toString();
                                    }
                                } else if (TextUtils.equals("SD", fhdItem.getMediaResolution()) || TextUtils.equals("SD", fhdItem.getResolution()) || TextUtils.equals("SD", fhdItem.getMediaName())) {
                                    if (parent.parent.source <= 200) {
                                        videoPlayUrl = fhdItem.getMediaUrl();
                                    } else {
                                        StringBuilder stringBuilder4 = new StringBuilder();
                                        stringBuilder4.append(AppUtil.getLocalIpStr(parent.parent.adapter.context));
                                        stringBuilder4.append(":8890/mdzzng?localip=");
                                        stringBuilder4.append(AppUtil.getLocalIpStr(parent.parent.adapter.context));
                                        stringBuilder4.append(":8890&url=");
                                        stringBuilder4.append(fhdItem.getMediaUrl());
                                        stringBuilder4.append("&host=");
                                        stringBuilder4.append(fhdItem.getBaseHost());
                                        videoPlayUrl = stringBuilder4.toString();
                                    }
                                } else {
                                    // None of the four labels matched in any field, so this item
                                    // is passed over for the next one.
                                    continue;
                                }
                                // Reached only after a branch has assigned videoPlayUrl, so the
                                // first qualifying item ends the search.
                                break;
                            }
                        }
                        // If no item matched, the row is marked failed. Headers always come from
                        // the first item, even when a later item supplied the URL.
                        if (TextUtils.isEmpty(videoPlayUrl)) {
                            ToastManager.showToast("获取视频失败");
                            parent.parent.holder.tvTotal.setTextColor(Color.parseColor("#FFFF6F6F"));
                            parent.parent.holder.tvTotal.setText("失效，重试");
                            parent.parent.holder.ivState.setImageDrawable(parent.parent.adapter.context.getResources().getDrawable(2131165474));
                            return;
                        }
                        // Headers are taken from index 0 regardless of which item supplied the
                        // URL.
                        ParsedVideoUrlList.VideoPlayItem videoItem = parsedVideoUrlList.getItems().get(0);
                        if (!(videoItem == null || videoItem.getHeaders() == null)) {
                            // The headers are parsed only as a check; the service receives the
                            // original toString() text, not this map. A headers string Gson cannot
                            // read as a string map throws, so the catch marks the row and no
                            // service starts.
                            Map<String, String> headers = new Gson().fromJson(parsedVideoUrlList.getItems().get(0).getHeaders().toString(), new TypeToken<Map<String, String>>() {
                            }.getType());
                            MyLog.d("TEST----headers 0:" + headers);
                            // If Gson yields null for the headers text, this block is skipped and
                            // the headerless start below runs instead.
                            if (headers != null) {
                                // The row's movie keeps the chosen URL, matching the newurl extra
                                // sent to the service.
                                parent.parent.movie.setDownloadUrl(videoPlayUrl);
                                Intent intent = new Intent(parent.parent.adapter.context, DownloadService.class);
                                intent.putExtra("type", type);
                                intent.putExtra("taskId", parent.parent.movie.getTaskId());
                                intent.putExtra("newurl", videoPlayUrl);
                                intent.putExtra("source", parent.parent.movie.getSource());
                                intent.putExtra("headers", parsedVideoUrlList.getItems().get(0).getHeaders().toString());
                                parent.parent.adapter.context.startService(intent);
                                return;
                            }
                        }
                        // Headerless path, reached when item 0 is null, has no headers, or its
                        // headers parse to null; the intent matches the one above minus the
                        // headers extra.
                        parent.parent.movie.setDownloadUrl(videoPlayUrl);
                        Intent intent2 = new Intent(parent.parent.adapter.context, DownloadService.class);
                        intent2.putExtra("type", type);
                        intent2.putExtra("taskId", parent.parent.movie.getTaskId());
                        intent2.putExtra("newurl", videoPlayUrl);
                        intent2.putExtra("source", parent.parent.movie.getSource());
                        parent.parent.adapter.context.startService(intent2);
                        return;
                    }
                }
            }
            // Reached when the parsed list is null, its items are null or the item list is empty,
            // and shows a toast before marking the row.
            ToastManager.showToast("获取视频失败");
            parent.parent.holder.tvTotal.setTextColor(Color.parseColor("#FFFF6F6F"));
            parent.parent.holder.tvTotal.setText("失效，重试");
            parent.parent.holder.ivState.setImageDrawable(parent.parent.adapter.context.getResources().getDrawable(2131165474));
        } catch (Exception e) {
            // Any exception, including a null reply, a reply that is not JSON or a headers string
            // Gson cannot read as a string map, marks the row the same way but shows no toast.
            e.printStackTrace();
            // The catch path repeats the three-step failure marking so the row looks the same
            // whichever way the call failed.
            parent.parent.holder.tvTotal.setTextColor(Color.parseColor("#FFFF6F6F"));
            parent.parent.holder.tvTotal.setText("失效，重试");
            parent.parent.holder.ivState.setImageDrawable(parent.parent.adapter.context.getResources().getDrawable(2131165474));
        }
    }
}
