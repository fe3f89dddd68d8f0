// Stand-in for the app's Dart side behind Flutter's DartExecutor: answers the "sign", "url" and
// "plays" method calls on the main thread, as the engine does.
package io.flutter.embedding.engine.dart;

import android.os.Handler;
import android.os.Looper;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.security.MessageDigest;

public class DartExecutor implements BinaryMessenger {

    public BinaryMessenger getBinaryMessenger() {
        return this;
    }

    @Override
    public void send(String channel, final MethodCall call, final MethodChannel.Result reply) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                answer(call, reply);
            }
        });
    }

    /**
     * "sign": arguments "playUrl|timestamp|ver|apk|k1|k2|body"; replies "body|sign" with
     * sign = MD5 hex of body + timestamp, the rule the server checks.
     * "url": arguments "playUrl|timestamp|ver|apk|k1|k2|data"; replies the play list in data.
     * "plays": arguments "videoId|data"; replies the episode list in data.
     */
    static void answer(MethodCall call, MethodChannel.Result reply) {
        String args = call.arguments == null ? "" : call.arguments.toString();
        String[] f = args.split("\\|");
        if (reply == null) {
            return;
        }
        if ("sign".equals(call.method) && f.length >= 7) {
            String body = args.substring(nth(args, 6) + 1);
            reply.success(body + "|" + md5(body + f[1]));
        } else if ("url".equals(call.method) && f.length >= 7) {
            reply.success(args.substring(nth(args, 6) + 1));
        } else if ("plays".equals(call.method) && f.length >= 2) {
            reply.success(args.substring(nth(args, 1) + 1));
        } else if ("sign".equals(call.method) || "url".equals(call.method) || "plays".equals(call.method)) {
            reply.error("400", "bad arguments", args);
        } else {
            reply.notImplemented();
        }
    }

    private static int nth(String s, int n) {
        int i = -1;
        while (n-- > 0) {
            i = s.indexOf('|', i + 1);
        }
        return i;
    }

    private static String md5(String s) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"))) {
                b.append(String.format("%02x", x));
            }
            return b.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
