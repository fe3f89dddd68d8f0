/*
 * Handles the Flutter reply to the "plays" call. The reply's string form is parsed as JSON into a
 * play result. That result goes to the activity only if its first source has at least one play.
 */
package com.zenrevel.tv.activity;

import com.google.gson.Gson;
import com.zenrevel.tv.bean.VideoDetailPlay;
import com.zenrevel.tv.bean.VideoDetailPlayResult;

import io.flutter.plugin.common.MethodChannel;

import java.util.List;

class VideoDetailActivity$10$2$1 implements MethodChannel.Result {
   final VideoDetailActivity$10$2 task;

   VideoDetailActivity$10$2$1(VideoDetailActivity$10$2 task) {
      this.task = task;
   }

   @Override
   public void error(String errorCode, String errorMessage, Object errorDetails) {
   }

   @Override
   public void notImplemented() {
   }

   @Override
   public void success(Object response) {
      VideoDetailPlayResult playResult = new Gson().fromJson(response.toString(), VideoDetailPlayResult.class);
      // A null result, or a missing or empty source list, leaves the activity unchanged.
      if (playResult == null || playResult.getSources() == null || playResult.getSources().isEmpty()) {
         return;
      }
      List<VideoDetailPlay> plays = playResult.getSources().get(0).getPlays();
      if (plays == null) {
         return;
      }
      int size = playResult.getSources().get(0).getPlays().size();
      // Only the first source is checked, so a result whose first source has no plays is dropped
      // even if later sources have some.
      if (size > 0) {
         this.task.callback.activity.setVideoPlayers(playResult);
      }
   }
}
