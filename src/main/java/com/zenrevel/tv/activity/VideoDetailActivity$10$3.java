/*
 * Runs on the UI thread when the request threw: prints the stack trace, closes the loading dialog
 * and shows a short toast with the network error text.
 */
package com.zenrevel.tv.activity;

import android.content.res.Resources;
import android.widget.Toast;

import com.zenrevel.tv.R;

class VideoDetailActivity$10$3 implements Runnable {
   final VideoDetailActivity$10 callback;
   final Exception e;

   VideoDetailActivity$10$3(VideoDetailActivity$10 callback, Exception e) {
      this.callback = callback;
      this.e = e;
   }

   @Override
   public void run() {
      this.e.printStackTrace();
      // The dialog is closed before the toast, so a failed load does not leave it open.
      this.callback.activity.dismissLoadingDialog();
      VideoDetailActivity activity = this.callback.activity;
      Resources resources = this.callback.activity.getResources();
      // String resource id of the error message
      String message = resources.getString(R.string.network_error_msg);
      Toast toast = Toast.makeText(activity, message, Toast.LENGTH_SHORT);
      toast.show();
   }
}
