package com.zenrevel.tv.activity;

import android.widget.Toast;

import com.zenrevel.tv.R;

class VideoDetailActivity$14$1$4 implements Runnable {
   final VideoDetailActivity$14$1 this$2;
   final Exception val$e;

   VideoDetailActivity$14$1$4(VideoDetailActivity$14$1 outer, Exception e) {
      this$2 = outer;
      val$e = e;
   }

   /**
    * Runs on the UI thread because it dismisses the loading dialog and shows a Toast. The
    * exception is only logged.
    */
   public void run() {
      val$e.printStackTrace();
      this$2.this$1.this$0.dismissLoadingDialog();
      Toast toast = Toast.makeText(this$2.this$1.this$0, this$2.this$1.this$0.getResources().getString(R.string.abc_error_msg), Toast.LENGTH_SHORT);
      toast.show();
   }
}
