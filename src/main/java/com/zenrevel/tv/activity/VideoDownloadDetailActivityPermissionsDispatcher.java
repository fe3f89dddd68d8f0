/*
 * Runs the activity's showInit only once two location permissions and audio recording are granted.
 * A check either calls showInit at once, hands the activity a rationale request it can proceed or
 * cancel, or asks the system directly. The activity must forward its permission result to
 * onRequestPermissionsResult, which then calls showInit, onInitNeverAskAgain or onInitDenied.
 */
package com.zenrevel.tv.activity;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class VideoDownloadDetailActivityPermissionsDispatcher {

    static void showInitWithPermissionCheck(VideoDownloadDetailActivity activity){
        if (PermissionUtils.hasSelfPermissions(activity, PERMISSION_SHOWINIT)) {
            activity.showInit();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(activity, PERMISSION_SHOWINIT)) {
            activity.showRationaleForInit(new VideoDownloadDetailActivityShowInitPermissionRequest(activity));
        } else {
            ActivityCompat.requestPermissions(activity, PERMISSION_SHOWINIT, REQUEST_SHOWINIT);
        }
    }


    private VideoDownloadDetailActivityPermissionsDispatcher(){
    }

    /**
     * onRequestPermissionsResult ignores results with any other request code, so this value must
     * not clash with other requests the activity makes.
     */
    private static final int REQUEST_SHOWINIT = 2;

    private static final String[] PERMISSION_SHOWINIT = { "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION", "android.permission.RECORD_AUDIO" };

    static void onRequestPermissionsResult(VideoDownloadDetailActivity activity, int requestCode, int[] grantResults){
        if (requestCode != REQUEST_SHOWINIT) {
            return;
        }
        if (PermissionUtils.verifyPermissions(grantResults)) {
            activity.showInit();
        } else if (!PermissionUtils.shouldShowRequestPermissionRationale(activity, PERMISSION_SHOWINIT)) {
            activity.onInitNeverAskAgain();
        } else {
            activity.onInitDenied();
        }
    }

    private static final class VideoDownloadDetailActivityShowInitPermissionRequest implements PermissionRequest{

        /**
         * Held weakly so a pending rationale does not keep a destroyed activity alive; proceed and
         * cancel do nothing once it is gone.
         */
        private final WeakReference<VideoDownloadDetailActivity> weakTarget;

        private VideoDownloadDetailActivityShowInitPermissionRequest(VideoDownloadDetailActivity target){
            weakTarget = new WeakReference<>(target);
        }

        @Override
        public void proceed(){
            VideoDownloadDetailActivity target = weakTarget.get();
            if(null != target){
                ActivityCompat.requestPermissions(target, PERMISSION_SHOWINIT, REQUEST_SHOWINIT);
            }
        }

        @Override
        public void cancel(){
            VideoDownloadDetailActivity target = weakTarget.get();
            if(null != target){
                target.onInitDenied();
            }
        }
    }
}
