/*
 * Handles the reply of a Flutter method-channel call that resolves a video's play url. success
 * parses the reply into ParsedVideoUrlList using the gson of the enclosing callback and picks one
 * item's url. It either uses that url directly or wraps it in a local proxy url, then reads
 * headers from the first item and hands both to the fragment's checkDataFormat. Every input,
 * including the fragment, source, selected position and play item, is reached through
 * parent.parent. Channel errors and replies that yield no usable list end in a toast and a
 * dismissed loading dialog.
 */
package com.zenrevel.tv.fragment;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.zenrevel.tv.bean.ParsedVideoUrlList;
import com.zenrevel.tv.util.AppUtil;
import com.zenrevel.tv.util.LoadingDialogUtil;
import com.zenrevel.tv.util.MyLog;
import com.zenrevel.tv.util.ToastManager;

import io.flutter.plugin.common.MethodChannel;

import java.util.Map;

class PlayUrlResultCallback implements MethodChannel.Result {
    /**
     * Owning callback; its own parent holds the gson, source value, fragment and selection that
     * success reads.
     */
    final SelectVideoItemDownloadFragment.PlayUrlCallback parent;

    PlayUrlResultCallback(SelectVideoItemDownloadFragment.PlayUrlCallback parent) {
        this.parent = parent;
    }

    @Override // io.flutter.plugin.common.MethodChannel.Result
    public void success(Object result) {
        // Stays empty unless the loop below picks an item.
        String realPlayUrl = "";
        // Parsing runs before the main try block; a null result or JSON that fails to parse leaves
        // parsedVideoUrlList null, so the failure toast and dismiss calls below are reached.
        ParsedVideoUrlList parsedVideoUrlList = null;
        try {
            parsedVideoUrlList = parent.parent.gson.fromJson(result.toString(), ParsedVideoUrlList.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (parsedVideoUrlList != null) {
            try {
                // A null or empty item list skips the whole block and falls through to the failure
                // toast after it.
                if (parsedVideoUrlList.getItems() != null && parsedVideoUrlList.getItems().size() > 0) {
                    MyLog.d("TEST----hahahahh");
                    // Take the first item with a playable url and a known resolution; sources above 200 play through the local proxy
                    for (ParsedVideoUrlList.VideoPlayItem videoPlayItem : parsedVideoUrlList.getItems()) {
                        if (!TextUtils.isEmpty(videoPlayItem.getMediaUrl())) {
                            // The nested checks compare each label against mediaResolution,
                            // resolution and mediaName in turn. An item labelled FHD, SHD, HD or
                            // SD in any of them is taken, and an item with any other label is
                            // skipped. For example, an "SD" item passes the FHD, SHD and HD tests
                            // as false and is then taken at the SD check.
                            if (!(TextUtils.equals("FHD", videoPlayItem.getMediaResolution()) || TextUtils.equals("FHD", videoPlayItem.getResolution()) || TextUtils.equals("FHD", videoPlayItem.getMediaName()))) {
                                if (TextUtils.equals("SHD", videoPlayItem.getMediaResolution()) || TextUtils.equals("SHD", videoPlayItem.getResolution()) || TextUtils.equals("SHD", videoPlayItem.getMediaName())) {
                                    // When source is above 200, the url becomes the local ip with
                                    // port 8890 and path mdzzng. The query repeats localip, then
                                    // carries the raw mediaUrl and baseHost as url and host,
                                    // without encoding.
                                    if (parent.parent.source > 200) {
                                        realPlayUrl = AppUtil.getLocalIpStr(parent.parent.fragment.getContext()) + ":8890/mdzzng?localip=" + AppUtil.getLocalIpStr(parent.parent.fragment.getContext()) + ":8890&url=" + videoPlayItem.getMediaUrl() + "&host=" + videoPlayItem.getBaseHost();
                                        break;
                                    } else {
                                        realPlayUrl = videoPlayItem.getMediaUrl();
                                        break;
                                    }
                                } else if (!(TextUtils.equals("HD", videoPlayItem.getMediaResolution()) || TextUtils.equals("HD", videoPlayItem.getResolution()) || TextUtils.equals("HD", videoPlayItem.getMediaName()))) {
                                    // Items matching none of the four labels leave the loop
                                    // running, so the next item is tried.
                                    if (TextUtils.equals("SD", videoPlayItem.getMediaResolution()) || TextUtils.equals("SD", videoPlayItem.getResolution()) || TextUtils.equals("SD", videoPlayItem.getMediaName())) {
                                        if (parent.parent.source > 200) {
                                            realPlayUrl = AppUtil.getLocalIpStr(parent.parent.fragment.getContext()) + ":8890/mdzzng?localip=" + AppUtil.getLocalIpStr(parent.parent.fragment.getContext()) + ":8890&url=" + videoPlayItem.getMediaUrl() + "&host=" + videoPlayItem.getBaseHost();
                                            break;
                                        } else {
                                            realPlayUrl = videoPlayItem.getMediaUrl();
                                            break;
                                        }
                                    }
                                } else if (parent.parent.source > 200) {
                                    realPlayUrl = AppUtil.getLocalIpStr(parent.parent.fragment.getContext()) + ":8890/mdzzng?localip=" + AppUtil.getLocalIpStr(parent.parent.fragment.getContext()) + ":8890&url=" + videoPlayItem.getMediaUrl() + "&host=" + videoPlayItem.getBaseHost();
                                    break;
                                } else {
                                    realPlayUrl = videoPlayItem.getMediaUrl();
                                    break;
                                }
                            } else if (parent.parent.source > 200) {
                                realPlayUrl = AppUtil.getLocalIpStr(parent.parent.fragment.getContext()) + ":8890/mdzzng?localip=" + AppUtil.getLocalIpStr(parent.parent.fragment.getContext()) + ":8890&url=" + videoPlayItem.getMediaUrl() + "&host=" + videoPlayItem.getBaseHost();
                                break;
                            } else {
                                realPlayUrl = videoPlayItem.getMediaUrl();
                                break;
                            }
                        }
                    }
                    // If no item matched, realPlayUrl is still "" here and is passed on to checkDataFormat
                    // as the play url.
                    MyLog.d("TEST----realPlayUrl:" + realPlayUrl + ";source:" + parent.parent.source);
                    MyLog.d("TEST-----start2-selectPos:" + parent.parent.selectPosition.position + ";title:" + parent.parent.videoDetailPlayItem.getTitle());
                    // Headers are always read from item 0, even when a later item supplied
                    // realPlayUrl.
                    if (parsedVideoUrlList.getItems().get(0) != null) {
                        if (parsedVideoUrlList.getItems().get(0).getHeaders() != null) {
                            // The headers object's toString is parsed again as JSON into a Map,
                            // using the type that HeadersType supplies.
                            Map map = new Gson().fromJson(parsedVideoUrlList.getItems().get(0).getHeaders().toString(), new SelectVideoItemDownloadFragment.HeadersType(this).getType());
                            MyLog.d("TEST----headers 0:" + map);
                            if (map != null) {
                                parent.parent.fragment.checkDataFormat(parent.parent.selectPosition, parent.parent.playUrl, realPlayUrl, parent.parent.videoDetailPlayItem, map);
                                return;
                            }
                            // Headers that parse to null still proceed, with null headers.
                            parent.parent.fragment.checkDataFormat(parent.parent.selectPosition, parent.parent.playUrl, realPlayUrl, parent.parent.videoDetailPlayItem, null);
                            return;
                        }
                    }
                    // Reached when item 0 is null or has no headers.
                    parent.parent.fragment.checkDataFormat(parent.parent.selectPosition, parent.parent.playUrl, realPlayUrl, parent.parent.videoDetailPlayItem, null);
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
                // An exception during selection or hand-off only dismisses the dialog; unlike the
                // other failure paths, no toast is shown.
                LoadingDialogUtil.dismissLoadingDialog(parent.parent.fragment.getActivity());
                return;
            }
        }
        // Reached when parsing failed, the result was null, or the item list was null or empty.
        try {
            ToastManager.showToast("\u83b7\u53d6\u89c6\u9891\u5931\u8d25");
            LoadingDialogUtil.dismissLoadingDialog(parent.parent.fragment.getActivity());
        } catch (Exception e) {
            e.printStackTrace();
            LoadingDialogUtil.dismissLoadingDialog(parent.parent.fragment.getActivity());
        }
    }

    @Override // io.flutter.plugin.common.MethodChannel.Result
    public void error(String errorCode, String errorMessage, Object errorDetails) {
        // A channel error gets the same toast and dialog dismissal as a failed parse.
        ToastManager.showToast("\u83b7\u53d6\u89c6\u9891\u5931\u8d25");
        LoadingDialogUtil.dismissLoadingDialog(parent.parent.fragment.getActivity());
    }

    /**
     * No action here, so the loading dialog is not dismissed by this path.
     */
    @Override // io.flutter.plugin.common.MethodChannel.Result
    public void notImplemented() {
    }
}
