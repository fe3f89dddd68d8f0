// Stand-in for the app's HTTP API server (which can't be had): a small working server on the JDK's
// com.sun.net.httpserver over the data set in stubs/server/data, with users and state kept in memory.
package stubserver;

import com.google.gson.*;
import com.sun.net.httpserver.*;

import java.io.*;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Answers the app's API with the envelope {code, msg, data}: code 200 for success, another code and
 * a message for each error. "{base}" in the data stands for this server's own address.
 */
public class StubServer implements HttpHandler {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();
    private static final long DAY = 24L * 3600 * 1000;

    /** One account. */
    static class U {
        long id, coin, invitedBy;
        int checkDays;
        String phone, password, name, intro = "", avatar = "", inviteCode, token, lastCheck, vipStart, vipEnd;
        final Set<Long> favs = new LinkedHashSet<>();
        final List<JsonElement> coinLog = new ArrayList<>(), messages = new ArrayList<>(), invitees = new ArrayList<>();
        final Map<String, Integer> done = new HashMap<>();
    }

    /** An error reply: envelope code and message. */
    static class Err extends RuntimeException {
        final int code;

        Err(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private final File dir;
    private final JsonObject db;
    private final Map<String, U> users = new HashMap<>(), tokens = new HashMap<>();
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    private final Map<String, Integer> clicks = new ConcurrentHashMap<>(), searches = new HashMap<>(), films = new HashMap<>();
    private final List<JsonObject> feedback = new ArrayList<>();
    private final Map<Long, byte[]> avatars = new HashMap<>();
    private long nextId = 10000;
    private HttpServer http;
    private ServerSocket files;

    private StubServer(File dir) throws IOException {
        this.dir = dir;
        db = JsonParser.parseString(new String(Files.readAllBytes(new File(dir, "catalog.json").toPath()),
                StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement e : db.getAsJsonArray("users")) {
            newUser(str(e, "phone"), str(e, "password")).name = str(e, "name");
        }
    }

    /** Starts a server on 127.0.0.1:port (0 = a free port) over the data in dataDir. */
    public static StubServer start(int port, String dataDir) throws IOException {
        StubServer s = new StubServer(new File(dataDir));
        s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        s.http.createContext("/", s);
        s.http.start();
        s.files = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        Thread t = new Thread(s::files, "stubserver-files");
        t.setDaemon(true);
        t.start();
        log("listening on http://127.0.0.1:" + s.port() + "/, direct-line files on port " + s.filesPort());
        return s;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The port of the direct line's files (files()). */
    public int filesPort() {
        return files.getLocalPort();
    }

    public void stop() throws IOException {
        http.stop(0);
        files.close();
    }

    /** Arguments: [port (8080)] [data dir (stubs/server/data)]. */
    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8080, args.length > 1 ? args[1] : "stubs/server/data");
    }

    static void log(String s) {
        System.out.println("[stubserver] " + s);
    }

    /** The rule the Flutter "sign" stand-in signs with: MD5 (hex) of body + timestamp. */
    static String md5(String s) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                b.append(String.format("%02x", x));
            }
            return b.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().toString().split("\\?")[0].replaceAll("/+", "/");
        String base = "http://" + ex.getRequestHeaders().getFirst("Host") + "/";
        try {
            if (path.startsWith("/media/") || path.startsWith("/avatar/")) {
                file(ex, path);
                return;
            }
            boolean legacy = path.startsWith("/wolong/");
            path = path.replaceFirst("^/wolong/", "/tomato/");
            byte[] raw = readAll(ex.getRequestBody());
            JsonObject env;
            try {
                env = obj("code", 200, "msg", "success", "data", route(path, params(ex, raw), ex, raw, legacy));
            } catch (Err e) {
                env = obj("code", e.code, "msg", e.getMessage());
            } catch (NumberFormatException | JsonParseException e) {
                env = obj("code", 400, "msg", "参数错误");
            }
            log(ex.getRequestMethod() + " " + path + " -> " + env.get("code"));
            send(ex, 200, "application/json; charset=utf-8", GSON.toJson(env).replace("{base}", base)
                    .replace("{files}", base.replaceFirst(":\\d+/$", ":" + filesPort() + "/")).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            log(path + " failed: " + e);
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private Object route(String path, Map<String, String> p, HttpExchange ex, byte[] raw, boolean legacy) {
        Headers h = ex.getRequestHeaders();
        switch (path) {
            case "/tomato/ad/zenrevel/splash": return byPosition("ads", "splash");
            case "/tomato/ad/zenrevel/play": return byPosition("ads", "play");
            case "/tomato/ad/zenrevel/banner": return byPosition("ads", need(p, "position"));
            case "/tomato/app/banner/list": return byPosition("banners", "home");
            case "/tomato/app/banner/explore/list": return byPosition("banners", "explore");
            case "/tomato/mj/scheduler": return schedule(num(p, "year"), num(p, "month"));
            case "/tomato/app/check": return appCheck(need(p, "ver"), p.get("store"));
            case "/tomato/video/keywords": return hot();
            case "/tomato/video/category/list": return db.get("channels");
            case "/tomato/gae/video/home": return albums(true, num(p, "page"), num(p, "pagesize"));
            case "/tomato/gae/video/explore": return Collections.singletonList(albums(true, 0, 99));
            case "/tomato/gae/video/discovery": return albums(false, num(p, "page"), num(p, "size"));
            case "/tomato/gae/video/album/list": return topics();
            case "/tomato/gae/video/album": return album(num(p, "albumId"));
            case "/tomato/gae/video/detail": return detail(video(num(p, "videoId")));
            case "/tomato/gae/video/plays": {
                JsonObject plays = plays(video(num(p, "videoId")));
                return legacy ? GSON.toJson(plays) : plays;
            }
            case "/tomato/gae/video/suggest": return obj("items", suggest(video(num(p, "videoId"))));
            case "/tomato/gae/video/category":
                return category(num(p, "type"), p.get("area"), p.get("year"), p.get("genre"), num(p, "page"), num(p, "size"));
            case "/tomato/gae/video/list":
                return category(num(p, "type"), null, null, p.get("subtype"), num(p, "page"), num(p, "size"));
            case "/tomato/gae/video/search": return search(need(p, "keyword"), num(p, "page"), num(p, "size"));
            case "/tomato/tongji/banner/click": return click("banner", num(p, "bannerId"), "id", "banners", "ads");
            case "/tomato/tongji/album/click": return click("album", num(p, "albumId"), "albumId", "albums");
            case "/tomato/tongji/video/click": return click("video", num(p, "videoId"), "videoId", "videos");
            case "/tomato/tongji/ad/click": return click("ad", num(p, "adId"), "id", "ads");
            case "/tomato/tongji/fanqie/error":
                video(num(p, "videoId"));
                return count(feedback(p, "播放错误: " + need(p, "url")));
            case "/parse/playurl":
            case "/tomato/parse/playurl":
                checkSign(new String(raw, StandardCharsets.UTF_8), h.getFirst("timestamp"), h.getFirst("sign"));
                return GSON.toJson(parsed(num(p, "videoId"), num(p, "index")));
            case "/tomato/play/geturl":
                checkSign(new String(raw, StandardCharsets.UTF_8), h.getFirst("timestamp"), h.getFirst("sign"));
                return parsed(num(p, "videoId"), num(p, "index"));
            case "/tomato/parse/video/play": {
                String url = need(p, "url");
                checkSign(url, p.get("timestamp"), p.get("sign"));
                Matcher m = Pattern.compile("/v/(\\d+)/(\\d+)").matcher(url);
                if (!m.find()) throw new Err(404, "剧集不存在");
                return parsed(Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)) - 1);
            }
            case "/ng/vod/detail": {
                // the NG line's episode list (NgysUtils), its data Base64-coded in response_key
                JsonObject v = video(num(p, "vod_id"));
                String base = "http://" + ex.getRequestHeaders().getFirst("Host") + "/";
                JsonArray list = new JsonArray();
                for (int i = 1; i <= episodes(v); i++) {
                    String media = base + "media/" + v.get("videoId") + "/" + i + "/";
                    list.add(obj("board_720", media + "index.m3u8", "board_480", media + "clip.mp4"));
                }
                String json = GSON.toJson(obj("vod_id", v.get("videoId"), "list", list));
                return obj("response_key", Base64.getEncoder().encodeToString(json.getBytes(StandardCharsets.UTF_8)));
            }
            case "/tomato/user/getphonecode": {
                String phone = phone(p), code = String.format("%06d", new Random().nextInt(1000000));
                if (p.containsKey("sign")) checkSign(phone, p.get("timestamp"), p.get("sign"));
                codes.put(phone, code);
                log("SMS code for " + phone + ": " + code);
                return count(1);
            }
            case "/tomato/user/register": {
                String phone = phone(p), pw = password(p), invite = p.get("inviteCode");
                if (users.containsKey(phone)) throw new Err(1002, "该手机号已注册");
                if (invite != null && !invite.isEmpty()) inviter(invite);
                checkCode(phone, p.get("code"));
                U u = newUser(phone, pw);
                if (invite != null && !invite.isEmpty()) invite(u, invite);
                return login(u, "register");
            }
            case "/tomato/user/login": {
                U u = users.get(need(p, "phone"));
                if (u == null) throw new Err(1001, "用户不存在");
                if (u.password == null || !u.password.equals(p.get("password"))) throw new Err(1003, "密码错误");
                return login(u, "password");
            }
            case "/tomato/user/loginbycode": {
                String phone = phone(p);
                checkCode(phone, p.get("code"));
                return login(users.containsKey(phone) ? users.get(phone) : newUser(phone, null), "code");
            }
            case "/tomato/user/resetpassword": {
                String phone = phone(p), pw = password(p);
                if (!users.containsKey(phone)) throw new Err(1001, "用户不存在");
                checkCode(phone, p.get("phonecode"));
                users.get(phone).password = pw;
                return count(1);
            }
            case "/tomato/task/list": return db.get("tasks");
            case "/tomato/redeem/list": return db.get("services");
            case "/tomato/feedback/upload": return count(feedback(p, need(p, "content")));
            case "/tomato/feedback/movie": {
                String name = need(p, "name");
                log("film request: " + name);
                return count(films.merge(name, 1, Integer::sum));
            }
            default: return userRoute(path, p, auth(h), ex, raw);
        }
    }

    /** Calls that need a logged-in user. */
    private Object userRoute(String path, Map<String, String> p, U u, HttpExchange ex, byte[] raw) {
        switch (path) {
            case "/tomato/user/myinfo": return user(u);
            case "/tomato/user/modify/info":
                if (p.containsKey("name")) u.name = need(p, "name");
                if (p.containsKey("introduction")) u.intro = p.get("introduction");
                return user(u);
            case "/tomato/user/avatar/upload":
                avatars.put(u.id, multipartFile(ex, raw));
                u.avatar = "{base}avatar/" + u.id + ".png";
                return user(u);
            case "/tomato/user/task/checkin": {
                if (day(0).equals(u.lastCheck)) throw new Err(1005, "今天已经签到过了");
                u.checkDays = day(-1).equals(u.lastCheck) ? u.checkDays + 1 : 1;
                u.lastCheck = day(0);
                return task(u, 1);
            }
            case "/tomato/user/favorites/add":
                if (!u.favs.add(video(num(p, "videoId")).get("videoId").getAsLong())) throw new Err(1010, "已经收藏过了");
                return count(u.favs.size());
            case "/tomato/user/favorites/delete": {
                boolean any = false;
                for (String id : need(p, "videoIds").split(",")) any |= u.favs.remove(Long.parseLong(id.trim()));
                if (!any) throw new Err(404, "收藏不存在");
                return count(u.favs.size());
            }
            case "/tomato/user/favorites/status": return u.favs.contains((long) num(p, "videoId")) ? 1 : 0;
            case "/tomato/user/favorites/list": {
                List<JsonElement> l = new ArrayList<>();
                for (long id : u.favs) l.add(movie(video(id)));
                return page(l, num(p, "page"), num(p, "size"), "last");
            }
            case "/tomato/user/coin/balance": return balance(u);
            case "/tomato/user/coin/list": return page(u.coinLog, num(p, "page"), num(p, "size"), "last");
            case "/tomato/user/coin/report": return task(u, num(p, "taskType"));
            case "/tomato/user/coin/buyvip": return buyVip(u, num(p, "serviceId"));
            case "/tomato/user/message/list": {
                List<JsonElement> l = new ArrayList<>(u.messages);
                for (JsonElement m : db.getAsJsonArray("messages")) l.add(m);
                return page(l, num(p, "page"), num(p, "size"), "last");
            }
            case "/tomato/user/invite/input": return invite(u, need(p, "code"));
            case "/tomato/user/invite/list": return page(u.invitees, 0, Math.max(1, u.invitees.size()), "last");
            default: throw new Err(404, "接口不存在");
        }
    }

    // ---- catalogue

    private JsonArray byPosition(String table, String position) {
        JsonArray a = new JsonArray();
        for (JsonElement e : db.getAsJsonArray(table)) if (position.equals(str(e, "position"))) a.add(e);
        return a;
    }

    private JsonObject find(String table, String key, long id, String missing) {
        for (JsonElement e : db.getAsJsonArray(table)) {
            if (e.getAsJsonObject().get(key).getAsLong() == id) return e.getAsJsonObject();
        }
        throw new Err(404, missing);
    }

    private JsonObject video(long id) {
        return find("videos", "videoId", id, "视频不存在");
    }

    /** A video as the list beans read it (HomeMovie, VideoItem, VideoListBean). */
    private JsonObject movie(JsonObject v) {
        JsonObject m = obj("id", v.get("videoId"), "imgUrl", "{base}media/poster.png",
                "category", str(find("channels", "id", v.get("type").getAsInt(), ""), "title"),
                "updateText", episodes(v) > 1 ? "更新至第" + episodes(v) + "集" : "HD");
        for (String k : new String[]{"videoId", "title", "year", "area", "director", "actor", "introduction", "type", "source"}) {
            m.add(k, v.get(k));
        }
        return m;
    }

    private static int episodes(JsonObject v) {
        return v.get("episodes").getAsInt();
    }

    private JsonObject detail(JsonObject v) {
        JsonArray plays = new JsonArray();
        for (int i = 1; i <= episodes(v); i++) plays.add(obj("title", "第" + i + "集"));
        JsonObject d = movie(v);
        d.add("plays", plays);
        d.add("recommend", suggest(v));
        d.addProperty("downloadUrl", "{base}media/clip.mp4");
        return d;
    }

    private JsonObject plays(JsonObject v) {
        int source = v.get("source").getAsInt();
        long id = v.get("videoId").getAsLong();
        JsonArray plays = new JsonArray();
        for (int i = 1; i <= episodes(v); i++) {
            // each episode has its own media address (media/<videoId>/<episode>/<file>, the same files serve them all);
            // the direct line's files come from the file socket (files())
            String media = "{files}media/" + id + "/" + i + "/clip.mp4";
            plays.add(obj("id", id * 100 + i, "videoId", id, "idx", i - 1, "episode", i - 1, "title", "第" + i + "集",
                    "playUrl", source < 100 ? media : "{base}v/" + id + "/" + i + ".html" + (source > 300 ? "?videoId=" + id : ""), "source", source, "baseHost", "{base}",
                    "downloadUrl", source < 100 ? media : null, "ngVideoId", source > 300 ? id : 0));
        }
        return obj("videoId", id, "sources", Collections.singletonList(
                obj("source", source, "sourceName", "线路" + (source / 100 + 1), "plays", plays)));
    }

    /** The play addresses of one episode (ParsedVideoUrlList, episodes counted from 0 as the app does), served by this server. */
    private JsonObject parsed(int videoId, int episode) {
        JsonObject v = video(videoId);
        if (episode < 0 || episode >= episodes(v)) throw new Err(404, "剧集不存在");
        episode++;
        JsonArray items = new JsonArray();
        // a proxied line (201..300) serves HLS only: the app plays it through its local playlist proxy
        boolean hls = v.get("source").getAsInt() > 200;
        for (String[] m : new String[][]{{"HD", "720P", "index.m3u8"}, {"SD", "360P", hls ? "index.m3u8" : "clip.mp4"}}) {
            items.add(obj("resolution", m[0], "mediaResolution", m[1], "mediaUrl", "{base}media/" + videoId + "/" + episode + "/" + m[2],
                    "mediaName", str(v, "title") + " 第" + episode + "集", "baseHost", "{base}", "headers", new JsonObject(), "key", ""));
        }
        return obj("items", items);
    }

    private JsonArray suggest(JsonObject v) {
        JsonArray a = new JsonArray();
        for (JsonElement e : db.getAsJsonArray("videos")) {
            if (e != v && e.getAsJsonObject().get("type").equals(v.get("type"))) a.add(movie(e.getAsJsonObject()));
        }
        return a;
    }

    private JsonObject category(int type, String area, String year, String genre, int page, int size) {
        List<JsonElement> l = new ArrayList<>();
        for (JsonElement e : db.getAsJsonArray("videos")) {
            JsonObject v = e.getAsJsonObject();
            if (v.get("type").getAsInt() == type && any(area, v, "area") && any(year, v, "year") && any(genre, v, "genre")) l.add(movie(v));
        }
        return page(l, page, size, "isLast");
    }

    private static boolean any(String want, JsonObject v, String key) {
        return want == null || want.isEmpty() || "全部".equals(want) || want.equals(str(v, key));
    }

    private JsonObject search(String keyword, int page, int size) {
        searches.merge(keyword, 1, Integer::sum);
        List<JsonElement> l = new ArrayList<>();
        for (JsonElement e : db.getAsJsonArray("videos")) {
            if ((str(e, "title") + str(e, "actor") + str(e, "director")).contains(keyword)) l.add(movie(e.getAsJsonObject()));
        }
        return page(l, page, size, "last");
    }

    /** Hot keywords: the seed counts plus this server's searches; sort 1 = searched here, 2 = not. */
    private JsonArray hot() {
        Map<String, Integer> all = new HashMap<>(searches);
        for (Map.Entry<String, JsonElement> e : db.getAsJsonObject("hot").entrySet()) all.merge(e.getKey(), e.getValue().getAsInt(), Integer::sum);
        List<Map.Entry<String, Integer>> l = new ArrayList<>(all.entrySet());
        l.sort((a, b) -> b.getValue() - a.getValue());
        JsonArray a = new JsonArray();
        for (Map.Entry<String, Integer> e : l.subList(0, Math.min(10, l.size()))) {
            a.add(obj("text", e.getKey(), "sort", searches.containsKey(e.getKey()) ? 1 : 2));
        }
        return a;
    }

    private JsonObject album(long id) {
        JsonObject a = find("albums", "albumId", id, "专题不存在");
        JsonArray list = new JsonArray();
        for (JsonElement v : a.getAsJsonArray("videoIds")) list.add(movie(video(v.getAsLong())));
        return obj("albumId", id, "albumTitle", a.get("albumTitle"), "videoCount", list.size(), "flow", false, "videoList", list,
                "banner", obj("title", a.get("albumTitle"), "url", "album://" + id, "img", "{base}media/banner.png", "type", 3, "videoId", "" + id));
    }

    /** A page of albums: full rows for the home list, cards (NewExploreMovieAlbum) for discovery. */
    private JsonObject albums(boolean full, int page, int size) {
        List<JsonElement> l = new ArrayList<>();
        for (JsonElement e : db.getAsJsonArray("albums")) {
            JsonObject a = e.getAsJsonObject();
            l.add(full ? album(a.get("albumId").getAsLong()) : obj("albumId", a.get("albumId"), "albumTitle", a.get("albumTitle"),
                    "albumDes", a.get("albumDes"), "albumImageUrl", "{base}media/poster.png"));
        }
        return page(l, page, size, "last");
    }

    private JsonArray topics() {
        JsonArray r = new JsonArray();
        for (JsonElement e : db.getAsJsonArray("albums")) {
            r.add(obj("id", e.getAsJsonObject().get("albumId"), "title", e.getAsJsonObject().get("albumTitle"), "imgurl", "{base}media/poster.png"));
        }
        return r;
    }

    /** Release schedule of one month: each show is listed on every day of its weekday (1 = Monday). */
    private JsonObject schedule(int year, int month) {
        if (month < 1 || month > 12) throw new Err(400, "月份错误");
        JsonArray items = new JsonArray();
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        for (; c.get(Calendar.MONTH) == month - 1; c.add(Calendar.DAY_OF_MONTH, 1)) {
            for (JsonElement e : db.getAsJsonArray("schedule")) {
                JsonObject s = e.getAsJsonObject();
                if (s.get("weekday").getAsInt() != (c.get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1) continue;
                long t = c.getTimeInMillis();
                items.add(obj("id", s.get("id"), "itemid", str(s, "id"), "videoid", s.get("videoid"),
                        "title", video(s.get("videoid").getAsLong()).get("title"), "imgurl", "{base}media/poster.png",
                        "date", new SimpleDateFormat("yyyy-MM-dd").format(c.getTime()), "detail", s.get("detail"),
                        "episode", s.get("episode"), "year", "" + year, "month", "" + month,
                        "url", "video://" + s.get("videoid"), "createtime", t, "updatetime", t));
            }
        }
        return obj("items", items);
    }

    /** The update when ver is older than the data's version; otherwise only the version, no apk. */
    private JsonObject appCheck(String ver, String store) {
        JsonObject app = db.getAsJsonObject("app");
        String[] a = ver.split("\\."), b = str(app, "version").split("\\.");
        int cmp = 0;
        for (int i = 0; i < Math.max(a.length, b.length) && cmp == 0; i++) {
            cmp = Integer.compare(i < a.length ? Integer.parseInt(a[i]) : 0, i < b.length ? Integer.parseInt(b[i]) : 0);
        }
        if (cmp >= 0) return obj("version", ver);
        JsonObject r = app.deepCopy();
        r.addProperty("store", store);
        return r;
    }

    private JsonObject click(String kind, int id, String key, String... tables) {
        boolean known = false;
        for (String t : tables) {
            for (JsonElement e : db.getAsJsonArray(t)) known |= e.getAsJsonObject().get(key).getAsInt() == id;
        }
        if (!known) throw new Err(404, "id不存在");
        return count(clicks.merge(kind + ":" + id, 1, Integer::sum));
    }

    /** Click count of one banner, album, video or ad ("kind:id"). */
    public int clicks(String key) {
        return clicks.getOrDefault(key, 0);
    }

    private int feedback(Map<String, String> p, String content) {
        JsonObject f = GSON.toJsonTree(p).getAsJsonObject();
        f.addProperty("content", content);
        feedback.add(f);
        log("feedback #" + feedback.size() + ": " + f);
        return feedback.size();
    }

    private static void checkSign(String body, String timestamp, String sign) {
        if (timestamp == null || sign == null || !md5(body + timestamp).equals(sign)) throw new Err(403, "签名错误");
    }

    // ---- users

    private U newUser(String phone, String password) {
        U u = new U();
        u.id = ++nextId;
        u.phone = phone;
        u.password = password;
        u.name = "用户" + phone.substring(phone.length() - 4);
        u.inviteCode = "I" + u.id;
        users.put(phone, u);
        return u;
    }

    private U auth(Headers h) {
        String a = h.getFirst("Authorization");
        U u = a == null ? null : tokens.get(a.replaceFirst("^Bearer ", ""));
        if (u == null) throw new Err(401, "请先登录");
        return u;
    }

    private static String phone(Map<String, String> p) {
        String phone = need(p, "phone");
        if (!phone.matches("1\\d{10}")) throw new Err(400, "手机号格式错误");
        return phone;
    }

    private static String password(Map<String, String> p) {
        String pw = need(p, "password");
        if (pw.length() < 6) throw new Err(400, "密码至少6位");
        return pw;
    }

    /** The SMS code last written to the log for this phone (what the user would read off the phone). */
    public String smsCode(String phone) {
        return codes.get(phone);
    }

    private void checkCode(String phone, String code) {
        if (code == null || !code.equals(codes.get(phone))) throw new Err(1004, "验证码错误");
        codes.remove(phone);
    }

    private JsonObject login(U u, String type) {
        tokens.remove(String.valueOf(u.token));
        u.token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(u.token, u);
        JsonObject r = user(u);
        r.addProperty("loginType", type);
        return r;
    }

    private JsonObject user(U u) {
        return obj("userid", u.id, "phone", u.phone, "name", u.name, "coin", u.coin, "inviteCode", u.inviteCode,
                "introduction", u.intro, "avatar", u.avatar, "token", u.token, "refreshToken", u.token, "balance", 0,
                "vip", obj("isVip", vip(u), "vipStart", u.vipStart, "vipEnd", u.vipEnd));
    }

    private static int vip(U u) {
        return u.vipEnd != null && u.vipEnd.compareTo(day(0)) >= 0 ? 1 : 0;
    }

    private static JsonObject balance(U u) {
        return obj("checkInDaysCont", u.checkDays, "coin", u.coin, "inviteCount", u.invitees.size(), "vip", vip(u),
                "vip_start", u.vipStart, "vip_end", u.vipEnd);
    }

    private static void award(U u, long coin, String desc, int type) {
        u.coin += coin;
        u.coinLog.add(0, obj("id", u.coinLog.size() + 1, "action", coin >= 0 ? 1 : 2, "coin", Math.abs(coin),
                "createtime", System.currentTimeMillis(), "description", desc, "type", type));
    }

    private static void message(U u, String title, String text) {
        u.messages.add(0, obj("title", title, "text", text, "createtime", System.currentTimeMillis()));
    }

    /** Gives the coins of one task, within its daily limit (0 = no limit). */
    private JsonObject task(U u, int type) {
        JsonObject t = find("tasks", "taskType", type, "任务不存在");
        String key = day(0) + ":" + type;
        int done = u.done.getOrDefault(key, 0);
        if (t.get("daily").getAsInt() > 0 && done >= t.get("daily").getAsInt()) throw new Err(1006, "今日任务已完成");
        u.done.put(key, done + 1);
        award(u, t.get("coin").getAsInt(), str(t, "taskName"), type);
        return balance(u);
    }

    private JsonObject buyVip(U u, int serviceId) {
        JsonObject s = find("services", "serviceId", serviceId, "兑换项不存在");
        int price = s.get("coin").getAsInt();
        if (u.coin < price) throw new Err(1007, "醉拳币不足");
        award(u, -price, "兑换" + str(s, "serviceName"), 5);
        boolean active = vip(u) == 1;
        if (!active) u.vipStart = day(0);
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
            u.vipEnd = f.format(new Date(f.parse(active ? u.vipEnd : day(0)).getTime() + s.get("days").getAsInt() * DAY));
        } catch (java.text.ParseException x) {
            throw new IllegalStateException(x);
        }
        message(u, "兑换成功", "已兑换" + str(s, "serviceName") + ", 有效期至" + u.vipEnd);
        return obj("coin", u.coin, "vip", 1, "vipStart", u.vipStart, "vipEnd", u.vipEnd);
    }

    private U inviter(String code) {
        for (U x : users.values()) if (x.inviteCode.equalsIgnoreCase(code)) return x;
        throw new Err(404, "邀请码不存在");
    }

    private JsonObject invite(U u, String code) {
        U from = inviter(code);
        if (from == u) throw new Err(1008, "不能填写自己的邀请码");
        if (u.invitedBy != 0) throw new Err(1009, "已经填写过邀请码");
        u.invitedBy = from.id;
        from.invitees.add(obj("name", u.name, "imgurl", u.avatar, "date", System.currentTimeMillis()));
        task(from, 0);
        message(from, "邀请成功", u.name + " 填写了你的邀请码");
        award(u, db.get("inviteeCoin").getAsInt(), "填写邀请码", 0);
        return balance(u);
    }

    // ---- plumbing

    /** A JSON object from name, value pairs. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    private static String str(JsonElement o, String key) {
        return o.getAsJsonObject().get(key).getAsString();
    }

    private static String day(int offset) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + offset * DAY));
    }

    private static JsonObject count(int n) {
        return obj("count", n);
    }

    private static JsonObject page(List<JsonElement> all, int page, int size, String lastKey) {
        if (page < 0 || size <= 0) throw new Err(400, "分页参数错误");
        JsonArray items = new JsonArray();
        for (int i = page * size; i < Math.min(all.size(), (page + 1) * size); i++) items.add(all.get(i));
        return obj("count", all.size(), "first", page == 0, lastKey, (page + 1) * size >= all.size(), "items", items);
    }

    private static String need(Map<String, String> p, String key) {
        String v = p.get(key);
        if (v == null || v.trim().isEmpty()) throw new Err(400, "缺少参数" + key);
        return v.trim();
    }

    private static int num(Map<String, String> p, String key) {
        return Integer.parseInt(need(p, key));
    }

    /** Query, form and JSON body fields in one map. */
    private static Map<String, String> params(HttpExchange ex, byte[] raw) throws UnsupportedEncodingException {
        Map<String, String> p = new HashMap<>();
        form(ex.getRequestURI().getRawQuery(), p);
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        String body = new String(raw, StandardCharsets.UTF_8).trim();
        if (type.startsWith("application/x-www-form-urlencoded")) {
            form(body, p);
        } else if (!type.startsWith("multipart/") && body.startsWith("{")) {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(body).getAsJsonObject().entrySet()) {
                p.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
            }
        }
        return p;
    }

    private static void form(String s, Map<String, String> p) throws UnsupportedEncodingException {
        for (String kv : s == null ? new String[0] : s.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) p.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
        }
    }

    /** The bytes of the first part of a multipart body. */
    private static byte[] multipartFile(HttpExchange ex, byte[] raw) {
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        int b = type.indexOf("boundary=");
        if (!type.startsWith("multipart/") || b < 0) throw new Err(400, "请上传图片");
        int start = indexOf(raw, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), 0) + 4;
        int stop = indexOf(raw, ("\r\n--" + type.substring(b + 9)).getBytes(StandardCharsets.ISO_8859_1), start);
        if (start < 4 || stop <= start) throw new Err(400, "请上传图片");
        return Arrays.copyOfRange(raw, start, stop);
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = from; i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }

    /** Serves media/<name> for /media/.../<name>, whatever directories come between. */
    private void file(HttpExchange ex, String path) throws IOException {
        String name = path.substring(path.lastIndexOf('/') + 1);
        File f = new File(dir, "media/" + name);
        byte[] bytes = path.startsWith("/avatar/") ? avatars.get(Long.parseLong("0" + name.replaceAll("\\D", "")))
                : name.matches("[\\w.-]+") && f.isFile() ? Files.readAllBytes(f.toPath()) : null;
        if (bytes == null) {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        } else {
            send(ex, 200, name.endsWith(".m3u8") ? "application/vnd.apple.mpegurl" : name.endsWith(".ts") ? "video/mp2t"
                    : name.endsWith(".mp4") ? "video/mp4" : "image/png", bytes);
        }
    }

    /**
     * The direct line's files (/.../name, from media/), one request per connection: a file server's
     * reply, headers spelled as such servers spell them (Content-Length, Content-Range), which the
     * downloader (Aria) looks up by exact name and com.sun's server writes its own way
     * ("Content-length"); a byte range ("Range: bytes=from-[to]") is answered 206 with that part.
     */
    private void files() {
        while (!files.isClosed()) {
            try (Socket c = files.accept()) {
                BufferedReader in = new BufferedReader(new InputStreamReader(c.getInputStream(), StandardCharsets.ISO_8859_1));
                // Only the path is taken from the request line and the method is never read. A
                // HEAD request therefore gets the file bytes as well, whereas an HTTP server
                // leaves the body out of a HEAD reply.
                String path = in.readLine().split(" ")[1].split("\\?")[0], range = "";
                for (String l; (l = in.readLine()) != null && !l.isEmpty(); ) {
                    if (l.regionMatches(true, 0, "Range:", 0, 6)) range = l.substring(6).trim();
                }
                String name = path.substring(path.lastIndexOf('/') + 1), status = "200 OK", extra = "";
                File f = new File(dir, "media/" + name);
                byte[] b = name.matches("[\\w.-]+") && f.isFile() ? Files.readAllBytes(f.toPath()) : null;
                Matcher r = Pattern.compile("bytes=(\\d+)-(\\d*)").matcher(range);
                if (b == null) {
                    status = "404 Not Found";
                    b = new byte[0];
                } else if (r.matches() && Integer.parseInt(r.group(1)) < b.length) {
                    int from = Integer.parseInt(r.group(1));
                    int to = r.group(2).isEmpty() ? b.length - 1 : Math.min(Integer.parseInt(r.group(2)), b.length - 1);
                    extra = "Content-Range: bytes " + from + "-" + to + "/" + b.length + "\r\n";
                    b = Arrays.copyOfRange(b, from, Math.max(from, to + 1));
                    status = "206 Partial Content";
                }
                OutputStream o = c.getOutputStream();
                o.write(("HTTP/1.1 " + status + "\r\nContent-Type: " + (name.endsWith(".mp4") ? "video/mp4" : "application/octet-stream")
                        + "\r\nContent-Length: " + b.length + "\r\nAccept-Ranges: bytes\r\n" + extra + "Connection: close\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
                o.write(b);
                log("GET " + path + " (" + range + ") -> " + status);
            } catch (IOException | RuntimeException e) {
                if (!files.isClosed()) log("files: " + e);
            }
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(body);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        byte[] b = new byte[8192];
        for (int n; (n = in.read(b)) > 0; ) o.write(b, 0, n);
        return o.toByteArray();
    }
}
