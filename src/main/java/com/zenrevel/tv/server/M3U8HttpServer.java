/*
 * Runs a small HTTP/1.1 server that handles one request per connection. An accept loop hands each
 * socket to its own thread, handle reads the request line and the Range header and routes to
 * proxyPlaylist or sendFile, and every reply carries Content-Length and Connection: close before
 * the socket is closed. No state is shared between requests.
 */
package com.zenrevel.tv.server;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.zenrevel.tv.util.DownloadUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Local HTTP server on port 8890 for playback and casting: GET /&lt;absolute path&gt; streams a
 * file under the download folder (M3U8 index, .ts segment or key, with Range support); GET
 * /mdzzng?localip=..&amp;url=..&amp;host=.. fetches a remote playlist and returns it with its
 * segment and key URIs made absolute. execute() returns at once; the server runs on a daemon
 * thread.
 */
public class M3U8HttpServer {
    public static final int PORT = 8890;
    private static final String TAG = "M3U8HttpServer";

    public void execute() {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                // The ServerSocket is closed only when binding or accept throws; otherwise the
                // loop runs for the life of the process.
                try (ServerSocket serverSocket = new ServerSocket(PORT)) {
                    while (true) {
                        final Socket socket = serverSocket.accept();
                        // One thread per connection, so a long file transfer never holds up the
                        // next accept.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                handle(socket);
                            }
                        }).start();
                    }
                } catch (IOException e) {
                    // Already running (another screen started it) or the port is taken.
                    Log.e(TAG, "server stopped: " + e.getMessage());
                }
            }
        }, TAG);
        thread.setDaemon(true);
        thread.start();
    }

    private void handle(Socket socket) {
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
            String requestLine = reader.readLine();
            String range = null;
            String line;
            // Headers end at the first blank line. Only Range is kept, matched without regard to
            // case, and substring(6) drops the "range:" prefix.
            while ((line = reader.readLine()) != null && !line.isEmpty()) {
                if (line.toLowerCase().startsWith("range:")) {
                    range = line.substring(6).trim();
                }
            }
            OutputStream out = socket.getOutputStream();
            String[] parts = requestLine == null ? new String[0] : requestLine.split(" ");
            // A missing or short request line, or any method but GET, gets an empty 405.
            if (parts.length < 2 || !"GET".equals(parts[0])) {
                respond(out, "405 Method Not Allowed", "text/plain", new byte[0]);
            } else if (parts[1].startsWith("/mdzzng")) {
                // A placeholder host makes the request target parseable as a URI, so the query
                // parameters can be read decoded.
                Uri uri = Uri.parse("http://localhost" + parts[1]);
                // If the fetch fails, proxyPlaylist throws IOException; handle then logs it and
                // closes the socket without sending a reply.
                byte[] body = proxyPlaylist(uri.getQueryParameter("url"), uri.getQueryParameter("host"));
                respond(out, "200 OK", "application/vnd.apple.mpegurl", body);
            } else {
                // The query is cut off and the rest is percent-decoded into an absolute file path,
                // so /dl/a%20b.ts?t=1 names the file /dl/a b.ts.
                sendFile(out, new File(Uri.decode(parts[1].split("\\?")[0])), range);
            }
            out.flush();
        } catch (IOException e) {
            Log.e(TAG, "request failed: " + e.getMessage());
        } finally {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }

    private byte[] proxyPlaylist(String url, String host) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        if (!TextUtils.isEmpty(host)) {
            connection.setRequestProperty("Referer", host);
        }
        StringBuilder playlist = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // Key lines keep their text except the URI value, which is made absolute: a
                // relative key.bin in a playlist at .../a/index.m3u8 becomes .../a/key.bin.
                if (line.startsWith("#EXT-X-KEY") && line.contains("URI=\"")) {
                    int start = line.indexOf("URI=\"") + 5;
                    int end = line.indexOf('"', start);
                    line = line.substring(0, start) + resolve(url, line.substring(start, end)) + line.substring(end);
                } else if (!line.isEmpty() && !line.startsWith("#")) {
                    line = resolve(url, line);
                }
                playlist.append(line).append('\n');
            }
        } finally {
            connection.disconnect();
        }
        return playlist.toString().getBytes(StandardCharsets.UTF_8);
    }

    private static String resolve(String base, String reference) throws IOException {
        return new URL(new URL(base), reference).toString();
    }

    private void sendFile(OutputStream out, File file, String range) throws IOException {
        // Only files under the download folder are served.
        if (!file.isFile() || !file.getCanonicalPath().startsWith(new File(DownloadUtil.DOWNLOAD_DIR).getCanonicalPath() + File.separator)) {
            respond(out, "404 Not Found", "text/plain", new byte[0]);
            return;
        }
        long length = file.length();
        long start = 0;
        // The defaults cover the whole file; an empty file gives end -1 and Content-Length 0.
        long end = length - 1;
        String status = "200 OK";
        if (range != null && range.startsWith("bytes=")) {
            // The -1 limit keeps a trailing empty part, so bytes=500- splits into 500 and an empty
            // string.
            String[] bounds = range.substring(6).split("-", -1);
            start = bounds[0].isEmpty() ? 0 : Long.parseLong(bounds[0]);
            // Suffix form: bytes=-500 on a 2000-byte file gives start 1500 and end 1999; asking
            // for more than the file gives start 0.
            if (bounds[0].isEmpty() && bounds.length > 1 && !bounds[1].isEmpty()) {
                start = Math.max(0, length - Long.parseLong(bounds[1]));
            } else if (bounds.length > 1 && !bounds[1].isEmpty()) {
                // bytes=100-199 gives bytes 100 to 199. An end past the file is clamped to the
                // last byte, and an open end such as bytes=100- keeps length - 1.
                end = Math.min(Long.parseLong(bounds[1]), length - 1);
            }
            status = "206 Partial Content";
        }
        String name = file.getName();
        String type = name.endsWith(".m3u8") ? "application/vnd.apple.mpegurl"
                : name.endsWith(".ts") ? "video/mp2t" : "application/octet-stream";
        StringBuilder header = new StringBuilder("HTTP/1.1 ").append(status).append("\r\n")
                .append("Content-Type: ").append(type).append("\r\n")
                .append("Accept-Ranges: bytes\r\n")
                .append("Content-Length: ").append(end - start + 1).append("\r\n");
        if (status.startsWith("206")) {
            header.append("Content-Range: bytes ").append(start).append('-').append(end).append('/').append(length).append("\r\n");
        }
        out.write(header.append("Connection: close\r\n\r\n").toString().getBytes(StandardCharsets.UTF_8));
        try (RandomAccessFile input = new RandomAccessFile(file, "r")) {
            input.seek(start);
            byte[] buffer = new byte[8192];
            long left = end - start + 1;
            int read;
            // Copies at most left bytes in chunks of up to 8192 and stops early if the file ends
            // first.
            while (left > 0 && (read = input.read(buffer, 0, (int) Math.min(buffer.length, left))) > 0) {
                out.write(buffer, 0, read);
                left -= read;
            }
        }
    }

    private static void respond(OutputStream out, String status, String type, byte[] body) throws IOException {
        String header = "HTTP/1.1 " + status + "\r\nContent-Type: " + type + "\r\nContent-Length: " + body.length
                + "\r\nConnection: close\r\n\r\n";
        out.write(header.getBytes(StandardCharsets.UTF_8));
        out.write(body);
    }
}
