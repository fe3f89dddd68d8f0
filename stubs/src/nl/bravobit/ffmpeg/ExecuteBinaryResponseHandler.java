// Stand-in for bravobit's android-ffmpeg (not served by any registry): the result callbacks of one
// ffmpeg run, delivered on the main thread.
package nl.bravobit.ffmpeg;

public class ExecuteBinaryResponseHandler {

    public void onStart() {
    }

    public void onProgress(String message) {
    }

    public void onSuccess(String message) {
    }

    public void onFailure(String message) {
    }

    public void onFinish() {
    }
}
