// Stand-in for the app's Dart side behind Flutter's DartExecutor: answers the "sign", "url" and
// "plays" method calls on the main thread, as the engine does.
package io.flutter.embedding.engine.dart;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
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
     * sign = MD5 hex of body + timestamp, the rule the server checks. With the play domain as an
     * 8th field ("...|body|playDomain", the first commit's caller) it fetches the play address
     * itself off the main thread (playUrl) and replies ResultResponseDTO JSON.
     * "url": arguments "playUrl|timestamp|ver|apk|k1|k2|data"; replies the play list in data.
     * "plays": arguments "videoId|data"; replies the episode list in data.
     */
    static void answer(MethodCall call, final MethodChannel.Result reply) {
        String args = call.arguments == null ? "" : call.arguments.toString();
        final String[] f = args.split("\\|");
        if (reply == null) {
            return;
        }
        if ("sign".equals(call.method) && f.length >= 8) {
            new Thread() {
                @Override
                public void run() {
                    final String json = playUrl(f[1], f[6], f[7]);
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            reply.success(json);
                        }
                    });
                }
            }.start();
        } else if ("sign".equals(call.method) && f.length >= 7) {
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

    /**
     * Signs the body and POSTs it to playDomain + "parse/playurl" as HttpAPI.playVideoPost does;
     * replies {code: 0, data: "{\"playurl\": first address of the reply}"}, or the server's code
     * (1 if none) and message.
     */
    static String playUrl(String timestamp, String json, String playDomain) {
        JsonObject out = new JsonObject();
        try {
            String body = json;
            HttpURLConnection c = (HttpURLConnection) new URL(playDomain + "parse/playurl?ver=1.1.3&platform=android&appkey=zenrevel").openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            c.setRequestProperty("timestamp", timestamp);
            c.setRequestProperty("sign", md5(body + timestamp));
            c.getOutputStream().write(body.getBytes("UTF-8"));
            JsonObject r = JsonParser.parseReader(new InputStreamReader(c.getInputStream(), "UTF-8")).getAsJsonObject();
            if (r.get("code").getAsInt() != 200) {
                out.add("code", r.get("code"));
                out.add("msg", r.get("msg"));
                return out.toString();
            }
            JsonObject data = new JsonObject();
            data.add("playurl", JsonParser.parseString(r.get("data").getAsString()).getAsJsonObject()
                    .getAsJsonArray("items").get(0).getAsJsonObject().get("mediaUrl"));
            out.addProperty("code", 0);
            out.addProperty("data", data.toString());
        } catch (Exception e) {
            out.addProperty("code", 1);
            out.addProperty("msg", String.valueOf(e));
        }
        return out.toString();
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
