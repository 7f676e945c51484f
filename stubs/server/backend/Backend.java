// Stand-in for the app's own backend server, which can't be had: a small working replacement in plain
// Java (the JDK's HTTP server and Gson), state in memory, on 127.0.0.1 at the port of the setting
// dzmlive.server (a Java system property, default http://127.0.0.1:8090; port 0 takes a free one).
// Replies are the envelope the app's converter reads: {"code": int, "msg": string, "data": ...}.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;

public class Backend {

    public static final String SETTING = "dzmlive.server";
    public static final int ERROR_SESSION_INVALID = 6205;
    public static final int ERROR_BALANCE_LACK = 10086;

    /** One endpoint: computes the reply's data from the request and the stored state. */
    public interface Endpoint {
        Object handle(Req req) throws Fail;
    }

    /** A failure reply: the envelope carries this code and message. */
    public static class Fail extends Exception {
        final int code;

        public Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** A success reply with its own message (BaseEntity endpoints show the message). */
    public static class Ok {
        final String msg;
        final Object data;

        public Ok(String msg, Object data) {
            this.msg = msg;
            this.data = data;
        }
    }

    /** A parsed request: form fields, query parameters, multipart files, JSON body. */
    public static class Req {
        public final String path;
        public final Map<String, String> params = new HashMap<>();
        public final Map<String, byte[]> files = new HashMap<>();
        public final Map<String, String> fileNames = new HashMap<>();
        public JsonObject json;
        User user;

        Req(String path) {
            this.path = path;
        }

        public String p(String name) {
            String v = params.get(name);
            if (v == null && json != null && json.has(name) && !json.get(name).isJsonNull()) {
                v = json.get(name).getAsString();
            }
            return v == null ? "" : v;
        }

        /** The logged-in user of this call's session_id, or the session error. */
        public User user() throws Fail {
            if (user == null) throw new Fail(ERROR_SESSION_INVALID, "登录已失效，请重新登录");
            return user;
        }
    }

    /** An account. */
    public static class User {
        public final int mid;
        public String phone = "";
        public String password = "";
        public String nickname;
        public String avatar = "";
        public String thirdType = "";
        public String unionid = "";
        public String wyToken;
        /**
         * Profile: sex "1" male / "2" female, birthday yyyy-MM-dd (one until the user sets it: the
         * app reads a year from every birthday it shows), the cover picture's URL.
         */
        public String sex = "0", signature = "", city = "", birthday = "2000-01-01", emotion = "", cover = "";
        /** "1" online, "4" offline; the last fix the app sent; last login, epoch seconds. */
        public String onlineStatus = "4";
        public double longitude, latitude;
        public long lastLogin;
        /** Whom this user follows, and whom this user blocked (mids). */
        public final Set<Integer> follows = ConcurrentHashMap.newKeySet();
        public final Set<Integer> blacklist = ConcurrentHashMap.newKeySet();
        public final Map<String, Object> extra = new ConcurrentHashMap<>();
        /** Call prices per minute ("0": not set), and the cover's audio or video URL. */
        public String audioPrice = "0", videoPrice = "0", media = "";

        User(int mid) {
            this.mid = mid;
            this.nickname = "用户" + mid;
            this.wyToken = Integer.toHexString(Long.hashCode(System.nanoTime()) ^ mid);
        }

        /** The wallet (WalletRoutes): coins, earnings in yuan, VIP until (epoch s), withdrawal accounts, records. */
        public long coins, vipUntil;
        public BigDecimal earnings = BigDecimal.ZERO;
        public String alipayCode = "", wechatCode = "";
        public final List<WalletRoutes.Order> orders = new CopyOnWriteArrayList<>();
        public final List<WalletRoutes.Bill> bills = new CopyOnWriteArrayList<>();
        public final List<WalletRoutes.Coupon> coupons = new CopyOnWriteArrayList<>();
        public final List<WalletRoutes.Withdrawal> withdrawals = new CopyOnWriteArrayList<>();
    }

    /** A post, or an invite (ptype 1), that a user published, with its attachments. */
    public static class Post {
        public final int id;
        public final int mid;
        public int ptype;
        public String content = "";
        /** Epoch seconds; an invite's end of validity (0: none). */
        public long createTime = System.currentTimeMillis() / 1000, endTime;
        public double longitude, latitude;
        public int reads;
        public final List<Attachment> attachments = new ArrayList<>();
        public final Set<Integer> likes = ConcurrentHashMap.newKeySet();

        Post(int id, int mid) {
            this.id = id;
            this.mid = mid;
        }
    }

    /** A post's file: type 0 picture, 1 audio, 2 video; URLs served by this server. */
    public static class Attachment {
        public int type;
        public String url = "", cover = "", name = "";
        public int width, height;
    }

    /** A report a user filed on another's post, with its reason 1..6. */
    public static class Report {
        public final int by, on, post, type;

        Report(int by, int on, int post, int type) {
            this.by = by;
            this.on = on;
            this.post = post;
            this.type = type;
        }
    }

    final Gson gson = new GsonBuilder().create();
    final Map<String, Endpoint> endpoints = new HashMap<>();
    public final Map<Integer, User> users = new ConcurrentHashMap<>();
    public final Map<String, Integer> sessions = new ConcurrentHashMap<>();
    public final Map<String, String> codes = new ConcurrentHashMap<>();
    public final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    public final Map<String, Integer> installs = new ConcurrentHashMap<>();
    /** The platform's web pages (agreement, questions), by path. */
    public final Map<String, String> pages = new ConcurrentHashMap<>();
    /** Settings of the platform that the app reads at start (wallet switch, latest version, ...). */
    public final Map<String, Object> config = new ConcurrentHashMap<>();
    public final List<Post> posts = new CopyOnWriteArrayList<>();
    /** The system messages the operator sent (UserRoutes). */
    public final List<UserRoutes.News> news = new CopyOnWriteArrayList<>();
    public final List<Report> reports = new CopyOnWriteArrayList<>();
    /** The calls users placed, in order (CallRoutes). */
    public final List<CallRoutes.Call> calls = new CopyOnWriteArrayList<>();
    private int nextMid = 10001;
    private int nextPost = 1;
    private HttpServer http;

    public Backend() {
        config.put("wallet_states", "1");
        config.put("versionCode", "1");
        config.put("updateLogo", "");
        config.put("telephone", "400-000-0000");
        pages.put("/agreement", "<html><body><h3>用户协议</h3><p>使用本应用即表示同意本协议。</p></body></html>");
        pages.put("/question.html", "<html><body><h3>常见问题</h3><p>如有问题请联系客服。</p></body></html>");
        AccountRoutes.register(this);
        IdentityRoutes.register(this);
        AnchorRoutes.register(this);
        HomeRoutes.register(this);
        WalletRoutes.register(this);
        UserRoutes.register(this);
        PublishRoutes.register(this);
        SettingRoutes.register(this);
        CallRoutes.register(this);
        on("upload", req -> store(req.p("object"), "file", req));
    }

    /** Keeps the uploaded part and answers its name and the URL that serves it back. */
    public Map<String, String> store(String name, String part, Req req) throws Fail {
        byte[] bytes = req.files.get(part);
        if (bytes == null) throw new Fail(1, "没有文件");
        if (name.isEmpty()) name = System.currentTimeMillis() + "_" + req.fileNames.get(part);
        uploads.put(name, bytes);
        Map<String, String> file = new HashMap<>();
        file.put("name", name);
        file.put("url", url() + "/files/" + name);
        return file;
    }

    public void on(String path, Endpoint endpoint) {
        endpoints.put(path, endpoint);
    }

    public synchronized User newUser() {
        User u = new User(nextMid++);
        users.put(u.mid, u);
        return u;
    }

    public synchronized Post newPost(User by) {
        Post p = new Post(nextPost++, by.mid);
        posts.add(p);
        return p;
    }

    public User userByPhone(String phone) {
        for (User u : users.values()) {
            if (u.phone.equals(phone)) return u;
        }
        return null;
    }

    /** Starts on the port that the setting gives (0: a free one) and returns this server. */
    public Backend start() throws IOException {
        int port = URI.create(System.getProperty(SETTING, "http://127.0.0.1:8090")).getPort();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), Math.max(port, 0)), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();
        return this;
    }

    /** This server's root URL, as the app's setting wants it. */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public static void log(String line) {
        System.out.println("[server] " + line);
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] body = readAll(ex.getRequestBody());
        if (path.startsWith("/files/") && uploads.containsKey(path.substring(7))) {
            send(ex, 200, "application/octet-stream", uploads.get(path.substring(7)));
            return;
        }
        if (pages.containsKey(path)) {
            send(ex, 200, "text/html; charset=utf-8", pages.get(path).getBytes(StandardCharsets.UTF_8));
            return;
        }
        String name = path.startsWith("/api/") ? path.substring(5) : path.substring(1);
        Endpoint endpoint = endpoints.get(name);
        if (endpoint == null) {
            send(ex, 404, "text/plain", ("no endpoint " + path).getBytes(StandardCharsets.UTF_8));
            return;
        }
        Req req = new Req(name);
        parseForm(ex.getRequestURI().getRawQuery(), req.params);
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(body, StandardCharsets.UTF_8), req.params);
        } else if (type.startsWith("application/json")) {
            JsonElement e = new JsonParser().parse(new String(body, StandardCharsets.UTF_8));
            if (e.isJsonObject()) req.json = e.getAsJsonObject();
        } else if (type.startsWith("multipart/")) {
            Multipart.parse(body, type, req);
        }
        Integer mid = sessions.get(req.params.containsKey("session_id") ? req.params.get("session_id") : "");
        req.user = mid == null ? null : users.get(mid);
        JsonObject reply = new JsonObject();
        try {
            Object data;
            synchronized (this) {
                data = endpoint.handle(req);
            }
            Ok ok = data instanceof Ok ? (Ok) data : new Ok("成功", data);
            reply.addProperty("code", 0);
            reply.addProperty("msg", ok.msg);
            reply.add("data", gson.toJsonTree(ok.data));
        } catch (Fail f) {
            reply.addProperty("code", f.code);
            reply.addProperty("msg", f.getMessage());
        }
        log(name + " " + req.params + " -> " + reply.get("code"));
        send(ex, 200, "application/json; charset=utf-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    private static void parseForm(String text, Map<String, String> into) throws IOException {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        Backend backend = new Backend().start();
        log("listening on " + backend.url());
    }
}
