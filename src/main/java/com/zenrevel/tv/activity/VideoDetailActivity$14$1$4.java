/*
 * Runs on the UI thread after the play-video request throws: it prints the stack trace, closes the
 * activity's loading dialog and shows a short error toast.
 */
package com.zenrevel.tv.activity;

import android.widget.Toast;

import com.zenrevel.tv.R;

class VideoDetailActivity$14$1$4 implements Runnable {
   final VideoDetailActivity$14$1 parent;
   final Exception e;

   VideoDetailActivity$14$1$4(VideoDetailActivity$14$1 outer, Exception e) {
      parent = outer;
      this.e = e;
   }

   public void run() {
      e.printStackTrace();
      parent.parent.activity.dismissLoadingDialog();
      Toast toast = Toast.makeText(parent.parent.activity, parent.parent.activity.getResources().getString(R.string.abc_error_msg), Toast.LENGTH_SHORT);
      toast.show();
   }
}
