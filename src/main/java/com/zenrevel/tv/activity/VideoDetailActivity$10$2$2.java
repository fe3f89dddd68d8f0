/*
 * Runs on the UI thread and sends the "plays" method over the Flutter channel, with the activity's
 * video id and the raw response text joined by a pipe. The reply goes to the result handler given
 * to the constructor.
 */
package com.zenrevel.tv.activity;

import com.zenrevel.tv.event.MethodChannelPlugin;

import io.flutter.plugin.common.MethodChannel;

class VideoDetailActivity$10$2$2 implements Runnable {
   final VideoDetailActivity$10$2 task;
   final MethodChannel.Result playResult;

   VideoDetailActivity$10$2$2(VideoDetailActivity$10$2 task, MethodChannel.Result playResult) {
      this.task = task;
      this.playResult = playResult;
   }

   @Override
   public void run() {
      StringBuilder builder = new StringBuilder();
      builder.append(this.task.callback.activity.videoId);
      builder.append("|");
      builder.append(this.task.stData);
      String arguments = builder.toString();
      MethodChannelPlugin plugin = this.task.callback.activity.methodChannelPlugin;
      // Arguments are "<videoId>|<response data>"
      plugin.invokeMethod("plays", arguments, this.playResult);
   }
}
