/*
 * Runs VideoDetailActivity's showInit only once fine location, coarse location and audio recording
 * are all granted, and asks for them otherwise. showInitWithPermissionCheck either calls showInit
 * at once, gives the activity a PermissionRequest so it can show a rationale, or starts the system
 * request. The activity must forward its permission result to onRequestPermissionsResult, which
 * ends the flow with showInit, onInitDenied or onInitNeverAskAgain.
 */
package com.zenrevel.tv.activity;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class VideoDetailActivityPermissionsDispatcher {
  private static final String[] PERMISSION_SHOWINIT = new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION", "android.permission.RECORD_AUDIO"};

  /**
   * Tags the system request so onRequestPermissionsResult can match its answer; proceed reuses it
   * for the same reason.
   */
  private static final int REQUEST_SHOWINIT = 1;

  private VideoDetailActivityPermissionsDispatcher() {
  }

  static void showInitWithPermissionCheck(VideoDetailActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWINIT)) {
      target.showInit();
    } else {
      // A rationale is due when the user has denied before without choosing not to be asked again.
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWINIT)) {
        target.showRationaleForInit(new VideoDetailActivityShowInitPermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_SHOWINIT, REQUEST_SHOWINIT);
      }
    }
  }

  static void onRequestPermissionsResult(VideoDetailActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_SHOWINIT:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.showInit();
        } else {
          // After a denial, no rationale being due means the user chose not to be asked again.
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWINIT)) {
            target.onInitNeverAskAgain();
          } else {
            target.onInitDenied();
          }
        }
        break;
      default:
        break;
    }
  }

  private static final class VideoDetailActivityShowInitPermissionRequest implements PermissionRequest {
    /**
     * Held weakly so a pending rationale does not keep a destroyed activity alive; proceed and
     * cancel do nothing once it is gone.
     */
    private final WeakReference<VideoDetailActivity> weakTarget;

    private VideoDetailActivityShowInitPermissionRequest(VideoDetailActivity target) {
      this.weakTarget = new WeakReference<VideoDetailActivity>(target);
    }

    @Override
    public void proceed() {
      VideoDetailActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_SHOWINIT, REQUEST_SHOWINIT);
    }

    @Override
    public void cancel() {
      VideoDetailActivity target = weakTarget.get();
      if (target == null) return;
      target.onInitDenied();
    }
  }
}
