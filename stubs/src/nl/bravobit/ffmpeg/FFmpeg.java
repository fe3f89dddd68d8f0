// Stand-in for bravobit's android-ffmpeg (not served by any registry): runs the machine's ffmpeg
// binary (Debian's ffmpeg package, or the one named by the system property ffmpeg.binary) with the
// given arguments; success or failure comes from its exit code, with its output as the message.
package nl.bravobit.ffmpeg;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FFmpeg {
    private static FFmpeg instance;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static synchronized FFmpeg getInstance(Context context) {
        if (instance == null) {
            instance = new FFmpeg();
        }
        return instance;
    }

    static String binary() {
        return System.getProperty("ffmpeg.binary", "/usr/bin/ffmpeg");
    }

    public boolean isSupported() {
        return new File(binary()).canExecute();
    }

    public void execute(final String[] cmd, final ExecuteBinaryResponseHandler handler) {
        post(new Runnable() {
            @Override
            public void run() {
                handler.onStart();
            }
        });
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                StringBuilder output = new StringBuilder();
                int exit;
                try {
                    List<String> command = new ArrayList<>();
                    command.add(binary());
                    command.addAll(Arrays.asList(cmd));
                    Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
                    BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
                    String line;
                    // Lines are only collected here; unlike bravobit's FFmpeg, which passes each
                    // output line to onProgress while the command runs, this stub never calls
                    // onProgress and hands the whole output to onSuccess or onFailure at the end.
                    while ((line = reader.readLine()) != null) {
                        output.append(line).append('\n');
                    }
                    exit = process.waitFor();
                } catch (Exception e) {
                    output.append(e.getMessage());
                    exit = -1;
                }
                final String message = output.toString();
                final boolean success = exit == 0;
                post(new Runnable() {
                    @Override
                    public void run() {
                        if (success) {
                            handler.onSuccess(message);
                        } else {
                            handler.onFailure(message);
                        }
                        handler.onFinish();
                    }
                });
            }
        }, "ffmpeg");
        thread.start();
    }

    private void post(Runnable runnable) {
        handler.post(runnable);
    }
}
