// Stand-in for Flutter's io.flutter.Log (the Flutter engine is a host that is not rebuilt): logs through android.util.Log.
package io.flutter;

public final class Log {

    public static void e(String tag, String message) {
        android.util.Log.e(tag, message);
    }
}
