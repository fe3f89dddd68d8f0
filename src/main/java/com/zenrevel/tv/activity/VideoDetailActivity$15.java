/*
 * Takes Flutter's reply to a signing call and turns it into the play-video POST. The reply is
 * split on "|" into a body and a signature. The body becomes the only form parameter. The
 * signature and the stored timestamp go to HttpAPI.playVideoPost as separate arguments, and its
 * callback is $15$1. The nested handlers later read the gson and url fields from this object.
 */
package com.zenrevel.tv.activity;

import android.util.Log;

import com.google.gson.Gson;
import com.zenrevel.tv.bean.ParsedVideoUrlList;
import com.zenrevel.tv.httprequest.HttpAPI;

import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;
import java.util.Map;

class VideoDetailActivity$15 implements MethodChannel.Result {
   final VideoDetailActivity activity;
   final long timestamp;
   final Gson gson;
   final String title;
   final String url;

   VideoDetailActivity$15(VideoDetailActivity activity, long timestamp, Gson gson, String title, String url) {
      this.activity = activity;
      this.timestamp = timestamp;
      this.gson = gson;
      this.title = title;
      this.url = url;
   }

   public void success(Object result) {
      String stData = String.valueOf(result);
      // "abc|xyz" gives body "abc" and sign "xyz". A reply with no "|" gives a one-element array,
      // so reading index 1 throws an ArrayIndexOutOfBoundsException.
      String[] stDataArr = stData.split("\\|");
      Log.e("signasd", stDataArr[1]);
      String sign = stDataArr[1];
      String body = stDataArr[0];
      Map<String, String> paramMap = new HashMap<>();
      paramMap.put("body", body);
      HttpAPI httpAPI = HttpAPI.getInstance();
      StringBuilder signSb = new StringBuilder();
      signSb.append(sign);
      signSb.append("");
      String acSign = signSb.toString();
      StringBuilder timestampSb = new StringBuilder();
      timestampSb.append(this.timestamp);
      timestampSb.append("");
      String timestampStr = timestampSb.toString();
      String baseUrl = "?ver=1.1.3&platform=android&appkey=zenrevel";
      httpAPI.playVideoPost(baseUrl, paramMap, ParsedVideoUrlList.class, acSign, timestampStr, new VideoDetailActivity$15$1(this));
   }

   public void error(String errorCode, String errorMessage, Object errorDetails) {
   }

   public void notImplemented() {
   }
}
