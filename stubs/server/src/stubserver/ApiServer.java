// Stand-in for the Rainbow app's backend API (the real server can't be had): serves every path of
// rainbow/wind/repo/ApiService.kt on 127.0.0.1 with in-memory state seeded from seed.json.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class ApiServer {

    static final int SUCCESS = 200;

    static class ApiError extends RuntimeException {
        final int code;
        ApiError(int code, String msg) { super(msg); this.code = code; }
    }

    static class U {
        long id; String nickName, tempNickName, phone, wxOpenId, qqOpenId, sinaOpenId, birthDate, location, icon, token, regId;
        int sex = 1; Integer iconId; int notifySwich = 1; long rainValue;
    }

    static class P {
        long id, userId, score, shareCount, jubaoCount; String title, buildDate; boolean top;
        List<String> images = new ArrayList<>();
        Set<Long> zans = new LinkedHashSet<>(), zanEver = new LinkedHashSet<>();
        Map<Long, String> collects = new LinkedHashMap<>();
    }

    static class C {
        long id, postId, userId, shareCount; Long pId; String comment, buildDate;
        List<String> images = new ArrayList<>();
        Set<Long> zans = new LinkedHashSet<>(), zanEver = new LinkedHashSet<>();
    }

    /** kind 1 = interaction, 2 = comment, 3 = system notice. */
    static class M {
        long id, userId, score; int kind; Integer actionType; Long pId; boolean read;
        String sendUserName, icon, title, content, targetTitle, buildDate; List<String> image = new ArrayList<>();
    }

    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final Random random = new Random();
    private final JsonObject seed;
    private final Map<Long, U> users = new LinkedHashMap<>();
    private final Map<String, Long> tokens = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<Long, P> posts = new LinkedHashMap<>();
    private final Map<Long, C> comments = new LinkedHashMap<>();
    private final List<M> messages = new ArrayList<>();
    private final List<Map<String, Object>> scoreHistory = new ArrayList<>();
    private final List<Map<String, Object>> reports = new ArrayList<>();
    private final List<Map<String, String>> feedback = new ArrayList<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private long nextUserId = 1001, nextPostId = 1, nextCommentId = 1, nextMsgId = 1, nextFileId = 1;
    private HttpServer http;
    private HttpsServer https;
    private ServerSocket proxy;
    private String url;

    /** The one host the https proxy serves (the feedback address in ApiService.kt), and its TLS. */
    static final String FEEDBACK_HOST = "feedback.example";
    private static final String STORE_PASSWORD = "stubserver";
    private static SSLContext tls;
    private static String trustStore;

    public static ApiServer start(int port) throws IOException {
        ApiServer s = new ApiServer(loadSeed());
        s.listen(port);
        s.url = "http://127.0.0.1:" + s.http.getAddress().getPort() + "/";
        s.https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        s.https.setHttpsConfigurator(new HttpsConfigurator(tls()));
        s.https.createContext("/", s::handle);
        s.https.start();
        s.proxy = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        Thread accept = new Thread(s::acceptTunnels, "stub https proxy");
        accept.setDaemon(true);
        accept.start();
        return s;
    }

    public String url() { return url; }

    public void stop() throws IOException {
        http.stop(0);
        https.stop(0);
        proxy.close();
    }

    /** Stops answering the API until {@link #resume()}, keeping all data: the app meets a network failure. */
    public void pause() { http.stop(0); }

    public void resume() throws IOException { listen(java.net.URI.create(url).getPort()); }

    /** Serves the API over http on 127.0.0.1:port (0: a free port). */
    private void listen(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Points this JVM's https proxy at this server and makes the JVM trust its certificate. */
    public void proxyHttps() {
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(proxy.getLocalPort()));
        System.setProperty("javax.net.ssl.trustStore", trustStore);
        System.setProperty("javax.net.ssl.trustStorePassword", STORE_PASSWORD);
    }

    /** What 联系我们 sent: one row a message (or user), with lower-cased field names. */
    public synchronized List<Map<String, String>> feedback() { return new ArrayList<>(feedback); }

    /** A key and certificate for FEEDBACK_HOST, made once per JVM with the JDK's keytool; the
     *  certificate alone is also written to a trust store. */
    private static synchronized SSLContext tls() throws IOException {
        if (tls != null) return tls;
        try {
            File dir = Files.createTempDirectory("stubserver-tls").toFile();
            File keys = new File(dir, "feedback.p12");
            Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                    "-alias", FEEDBACK_HOST, "-keyalg", "RSA", "-keysize", "2048", "-validity", "30",
                    "-dname", "CN=" + FEEDBACK_HOST, "-ext", "SAN=dns:" + FEEDBACK_HOST, "-storetype", "PKCS12",
                    "-keystore", keys.getPath(), "-storepass", STORE_PASSWORD).inheritIO().start();
            if (keytool.waitFor() != 0) throw new IOException("keytool failed");
            KeyStore keyStore = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(keys)) { keyStore.load(in, STORE_PASSWORD.toCharArray()); }
            KeyStore trust = KeyStore.getInstance("PKCS12");
            trust.load(null, null);
            trust.setCertificateEntry(FEEDBACK_HOST, keyStore.getCertificate(FEEDBACK_HOST));
            File trustFile = new File(dir, "trust.p12");
            dir.deleteOnExit(); // after the two files, which are deleted first
            keys.deleteOnExit();
            trustFile.deleteOnExit();
            try (OutputStream out = new FileOutputStream(trustFile)) { trust.store(out, STORE_PASSWORD.toCharArray()); }
            // The JVM's first provider: under Robolectric that is Conscrypt, beside which the JDK's
            // own TLS fails to start (its EC groups init throws), so SunJSSE is not asked by name.
            KeyManagerFactory km = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            km.init(keyStore, STORE_PASSWORD.toCharArray());
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(km.getKeyManagers(), null, null);
            trustStore = trustFile.getPath();
            return tls = context;
        } catch (GeneralSecurityException | InterruptedException e) {
            throw new IOException("TLS setup failed", e);
        }
    }

    /** The https proxy: a CONNECT to FEEDBACK_HOST:443 is tunnelled to this server's TLS side,
     *  any other host is refused, so nothing leaves the machine. */
    private void acceptTunnels() {
        while (true) {
            Socket client;
            try { client = proxy.accept(); } catch (IOException closed) { return; }
            Thread t = new Thread(() -> tunnel(client), "stub https tunnel");
            t.setDaemon(true);
            t.start();
        }
    }

    private void tunnel(Socket client) {
        try (Socket c = client) {
            InputStream in = c.getInputStream();
            OutputStream out = c.getOutputStream();
            String request = readLine(in);
            while (!readLine(in).isEmpty()) { } // the request's headers
            if (!request.startsWith("CONNECT " + FEEDBACK_HOST + ":443 ")) {
                System.out.println("Proxy refused: " + request);
                out.write("HTTP/1.1 403 Forbidden\r\nContent-Length: 0\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                return;
            }
            try (Socket server = new Socket(InetAddress.getByName("127.0.0.1"), https.getAddress().getPort())) {
                out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                out.flush();
                Thread up = new Thread(() -> {
                    try { in.transferTo(server.getOutputStream()); server.shutdownOutput(); } catch (IOException ignored) { }
                });
                up.setDaemon(true);
                up.start();
                server.getInputStream().transferTo(out);
            }
        } catch (IOException ignored) {
            // the client or the TLS side hung up
        }
    }

    private static String readLine(InputStream in) throws IOException {
        StringBuilder line = new StringBuilder();
        for (int b; (b = in.read()) != '\n'; ) {
            if (b < 0) throw new IOException("connection closed");
            if (b != '\r') line.append((char) b);
        }
        return line.toString();
    }

    /** The last SMS code issued to a phone number (what the user would read on the phone). */
    public synchronized String smsCode(String phone) { return smsCodes.get(phone); }

    public static void main(String[] args) throws IOException {
        ApiServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Rainbow stub API server: " + s.url());
        System.out.println("HTTPS proxy for " + FEEDBACK_HOST + ": 127.0.0.1:" + s.proxy.getLocalPort()
                + " (trust store " + trustStore + ", password " + STORE_PASSWORD + ")");
    }

    private static JsonObject loadSeed() throws IOException {
        InputStream in = ApiServer.class.getResourceAsStream("/seed.json");
        if (in == null) in = Files.newInputStream(new File("stubs/server/data/seed.json").toPath());
        try (Reader r = new java.io.InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(r).getAsJsonObject();
        }
    }

    ApiServer(JsonObject seed) {
        this.seed = seed;
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject o = e.getAsJsonObject();
            U u = new U();
            u.id = o.get("id").getAsLong();
            u.nickName = u.tempNickName = str(o, "nickName");
            u.phone = str(o, "phone"); u.wxOpenId = str(o, "wxOpenId"); u.qqOpenId = str(o, "qqOpenId"); u.sinaOpenId = str(o, "sinaOpenId");
            u.rainValue = o.get("rainValue").getAsLong(); u.sex = o.get("sex").getAsInt();
            u.birthDate = str(o, "birthDate"); u.location = str(o, "location");
            setIcon(u, o.get("iconId").getAsInt());
            users.put(u.id, u);
            nextUserId = Math.max(nextUserId, u.id + 1);
        }
        for (JsonElement e : seed.getAsJsonArray("posts")) {
            JsonObject o = e.getAsJsonObject();
            P p = new P();
            p.id = o.get("id").getAsLong(); p.userId = o.get("userId").getAsLong(); p.title = str(o, "title");
            p.score = o.get("score").getAsLong(); p.shareCount = o.get("shareCount").getAsLong(); p.buildDate = str(o, "buildDate");
            p.top = o.has("top") && o.get("top").getAsBoolean();
            for (JsonElement i : o.getAsJsonArray("images")) p.images.add(i.getAsString());
            for (long id : ids(o, "zanUserIds")) { p.zans.add(id); p.zanEver.add(id); }
            for (long id : ids(o, "collectUserIds")) p.collects.put(id, p.buildDate);
            posts.put(p.id, p);
            nextPostId = Math.max(nextPostId, p.id + 1);
        }
        for (JsonElement e : seed.getAsJsonArray("comments")) {
            JsonObject o = e.getAsJsonObject();
            C c = new C();
            c.id = o.get("id").getAsLong(); c.postId = o.get("postId").getAsLong(); c.userId = o.get("userId").getAsLong();
            c.pId = o.has("pId") ? o.get("pId").getAsLong() : null;
            c.comment = str(o, "comment"); c.shareCount = o.get("shareCount").getAsLong(); c.buildDate = str(o, "buildDate");
            for (JsonElement i : o.getAsJsonArray("images")) c.images.add(i.getAsString());
            for (long id : ids(o, "zanUserIds")) { c.zans.add(id); c.zanEver.add(id); }
            comments.put(c.id, c);
            nextCommentId = Math.max(nextCommentId, c.id + 1);
        }
    }

    private static String str(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : null;
    }

    private static List<Long> ids(JsonObject o, String k) {
        List<Long> l = new ArrayList<>();
        if (o.has(k)) for (JsonElement e : o.getAsJsonArray(k)) l.add(e.getAsLong());
        return l;
    }

    // ---------------------------------------------------------------- HTTP

    /** One request: query and form fields plus the JSON body, all with lower-cased keys. */
    class Req {
        final HttpExchange ex;
        final Map<String, String> params = new HashMap<>();
        JsonObject body = new JsonObject();
        byte[] raw;

        Req(HttpExchange ex) throws IOException {
            this.ex = ex;
            parseForm(ex.getRequestURI().getRawQuery());
            raw = readAll(ex.getRequestBody());
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).toLowerCase();
            String text = new String(raw, StandardCharsets.UTF_8).trim();
            if (type.contains("x-www-form-urlencoded")) parseForm(text);
            else if (!type.contains("multipart") && text.startsWith("{")) body = lower(JsonParser.parseString(text)).getAsJsonObject();
        }

        private void parseForm(String q) throws IOException {
            if (q == null || q.isEmpty()) return;
            for (String kv : q.split("&")) {
                int i = kv.indexOf('=');
                String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), "UTF-8");
                params.put(k.toLowerCase(), i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
            }
        }

        String s(String key) {
            JsonElement e = body.get(key);
            if (e != null && !e.isJsonNull()) return e.getAsString();
            return params.get(key);
        }

        Long l(String key) {
            String v = s(key);
            if (v == null || v.isEmpty()) return null;
            try { return Long.parseLong(v); } catch (NumberFormatException e) { throw new ApiError(400, "参数错误: " + key); }
        }

        long need(String key) {
            Long v = l(key);
            if (v == null) throw new ApiError(400, "缺少参数: " + key);
            return v;
        }

        int page() { Long v = l("pageindex"); return v == null ? 0 : (int) Math.max(0, v); }

        int size(int def) { Long v = l("pagesize"); return v == null || v <= 0 ? def : v.intValue(); }

        /** The acting user: the userId field if sent, else the access token from a header. */
        U user(String key) {
            Long id = l(key);
            if (id != null) {
                U u = users.get(id);
                if (u == null) throw new ApiError(401, "用户不存在");
                return u;
            }
            String t = ex.getRequestHeaders().getFirst("accessToken");
            if (t == null) t = ex.getRequestHeaders().getFirst("token");
            if (t == null) t = ex.getRequestHeaders().getFirst("Authorization");
            if (t != null && t.startsWith("Bearer ")) t = t.substring(7);
            Long uid = t == null ? null : tokens.get(t);
            return uid == null ? null : users.get(uid);
        }

        U needUser(String key) {
            U u = user(key);
            if (u == null) throw new ApiError(401, "请先登录");
            return u;
        }
    }

    private static JsonElement lower(JsonElement e) {
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) a.add(lower(x));
            return a;
        }
        if (!e.isJsonObject()) return e;
        JsonObject o = new JsonObject();
        for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) o.add(en.getKey().toLowerCase(), lower(en.getValue()));
        return o;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceAll("^/+", "");
            if (path.startsWith("files/") || path.startsWith("img/")) {
                serveImage(ex, path);
                return;
            }
            Object data;
            int code = SUCCESS;
            String msg = "success";
            boolean found = true;
            try {
                Req r = new Req(ex);
                synchronized (this) { data = route(path.toLowerCase(), r); }
                if (data == NOT_FOUND) { found = false; data = null; code = 404; msg = "没有这个接口: " + path; }
            } catch (ApiError e) {
                data = null; code = e.code; msg = e.getMessage();
            } catch (RuntimeException e) {
                data = null; code = 500; msg = "服务器错误: " + e;
            }
            Map<String, Object> env = new LinkedHashMap<>();
            env.put("code", code); env.put("msg", msg); env.put("data", data);
            send(ex, found ? 200 : 404, "application/json; charset=utf-8", gson.toJson(env).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(bytes); }
    }

    /** Uploaded files, and plain placeholder pictures: img/RRGGBB[-RRGGBB...].png draws one stripe per colour. */
    private void serveImage(HttpExchange ex, String path) throws IOException {
        byte[] bytes;
        synchronized (this) { bytes = files.get(path); }
        if (bytes == null && path.matches("img/[0-9A-Fa-f]{6}(-[0-9A-Fa-f]{6})*\\.png")) {
            String[] colors = path.substring(4, path.length() - 4).split("-");
            BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = img.createGraphics();
            for (int i = 0; i < colors.length; i++) {
                g.setColor(new Color(Integer.parseInt(colors[i], 16)));
                g.fillRect(96 * i / colors.length, 0, 96 - 96 * i / colors.length, 96);
            }
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            bytes = out.toByteArray();
        }
        if (bytes == null) { send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8)); return; }
        String p = path.toLowerCase();
        send(ex, 200, p.endsWith(".png") ? "image/png" : p.endsWith(".gif") ? "image/gif" : p.endsWith(".webp") ? "image/webp" : "image/jpeg", bytes);
    }

    private static final Object NOT_FOUND = new Object();

    // ---------------------------------------------------------------- routes

    private Object route(String path, Req r) {
        switch (path) {
            case "api/index": return "Rainbow stub API server";
            case "api/user/sendsms": return sendSms(r);
            case "api/user/checkphonecode": {
                String phone = r.s("phone"), code = r.s("code");
                if (code == null || !code.equals(smsCodes.get(phone))) throw new ApiError(400, "验证码错误");
                return true;
            }
            case "api/user/binduser": return bindUser(r);
            case "api/user/checkaccesstoken": {
                Long id = tokens.get(r.s("accesstoken"));
                return id == null ? null : userJson(users.get(id), true, false);
            }
            case "api/user/createuser": return createUser(r);
            case "api/user/updateuserinfo": return updateUser(r);
            case "api/user/getuserheadicons": return avatarGroups();
            case "api/user/getquerstion": return seed.get("questions");
            case "api/user/getapprecommendcontent": return seed.get("appRecommends");
            case "api/auth/getauth": return seed.get("authRights");
            case "api/jubao/getjubaocontent": return seed.get("reportTypes");
            case "api/user/getusercollect": {
                U u = r.needUser("userid"), viewer = u;
                List<P> l = new ArrayList<>();
                for (P p : posts.values()) if (p.collects.containsKey(u.id)) l.add(p);
                Collections.sort(l, (a, b) -> b.collects.get(u.id).compareTo(a.collects.get(u.id)));
                List<Object> out = new ArrayList<>();
                for (P p : page(l, r.page(), r.size(20))) {
                    Map<String, Object> m = postJson(p, viewer);
                    m.put("buildDate", p.collects.get(u.id));
                    out.add(m);
                }
                return out;
            }
            case "api/user/getuserposts": {
                U u = r.needUser("userid");
                List<P> l = new ArrayList<>();
                for (P p : posts.values()) if (p.userId == u.id) l.add(p);
                return postList(newestFirst(l), r, 20, u);
            }
            case "api/user/getuserscorehistory": {
                U u = r.needUser("userid");
                List<Map<String, Object>> l = new ArrayList<>();
                for (Map<String, Object> h : scoreHistory) if (u.id == (Long) h.get("userId")) l.add(0, h);
                List<Object> out = new ArrayList<>();
                for (Map<String, Object> h : page(l, r.page(), r.size(20))) out.add(m("ruleName", h.get("ruleName"), "point", h.get("point"), "buildTime", h.get("buildTime")));
                return out;
            }
            case "api/posts/getpubu": {
                List<P> l = newestFirst(new ArrayList<>(posts.values()));
                Collections.sort(l, (a, b) -> Long.compare(b.score, a.score));
                return m("pubuData", postList(l, r, 10, r.user("userid")));
            }
            case "api/posts/getyulu": return postList(newestFirst(new ArrayList<>(posts.values())), r, 10, r.user("userid"));
            case "api/posts/getposttop": {
                List<P> l = new ArrayList<>();
                for (P p : posts.values()) if (p.top) l.add(p);
                return postList(newestFirst(l), null, 0, r.user("userid"));
            }
            case "api/posts/getpostbypostid": return postJson(post(r.need("postid")), r.user("userid"));
            case "api/posts/getpostdetail": return postDetail(r);
            case "api/posts/uploadimg": return upload(r);
            case "api/posts/create": return createPost(r);
            case "api/posts/delpost": {
                P p = post(r.need("postid"));
                U u = r.needUser("userid");
                if (p.userId != u.id) throw new ApiError(403, "只能删除自己的帖子");
                posts.remove(p.id);
                comments.values().removeIf(c -> c.postId == p.id);
                return 1;
            }
            case "api/posts/collectpost": {
                P p = post(r.need("postid"));
                U u = r.needUser("userid");
                if (p.collects.containsKey(u.id)) throw new ApiError(400, "已经收藏过了");
                p.collects.put(u.id, now());
                notifyPost(p, u, 1, 0, "收藏了你的帖子");
                return (long) p.collects.size();
            }
            case "api/posts/uncollectpost": {
                P p = post(r.need("postid"));
                if (p.collects.remove(r.needUser("userid").id) == null) throw new ApiError(400, "还没有收藏这个帖子");
                return true;
            }
            case "api/posts/zanpost": {
                P p = post(r.need("postid"));
                U u = r.needUser("userid");
                if (!p.zans.add(u.id)) throw new ApiError(400, "已经点过赞了");
                if (!p.zanEver.add(u.id)) return 0L;
                if (p.userId != u.id) {
                    p.score += score(users.get(p.userId), "beZan", null, u.nickName + "赞了你的帖子", p.title, p.images);
                    notifyPost(p, u, 1, 0, "赞了你的帖子");
                }
                return score(u, "zan", null, null, null, null);
            }
            case "api/posts/unzanpost": {
                P p = post(r.need("postid"));
                if (!p.zans.remove(r.needUser("userid").id)) throw new ApiError(400, "还没有点赞");
                return true;
            }
            case "api/posts/commentpost": {
                P p = post(r.need("postid"));
                C c = newComment(r, p, null);
                U u = users.get(c.userId);
                if (p.userId != u.id) {
                    p.score += score(users.get(p.userId), "beComment", null, u.nickName + "评论了你的帖子", p.title, p.images);
                    message(p.userId, 2, u, 1, p.id, "评论了你的帖子：" + c.comment, c.comment, p.title, p.images);
                }
                long add = score(u, "comment", null, null, null, null);
                return m("commentData", commentJson(c, u, 2, 0), "addValue", add);
            }
            case "api/posts/sharepost": {
                P p = post(r.need("postid"));
                U u = r.needUser("userid");
                p.shareCount++;
                notifyPost(p, u, 1, 0, "分享了你的帖子");
                score(u, "share", null, null, null, null);
                return true;
            }
            case "api/posts/reportpost": {
                P p = post(r.need("postid"));
                U u = r.needUser("userid");
                long type = r.need("jubaocontentid");
                boolean known = false;
                for (JsonElement e : seed.getAsJsonArray("reportTypes")) known |= e.getAsJsonObject().get("id").getAsLong() == type;
                if (!known) throw new ApiError(400, "举报类型不存在");
                p.jubaoCount++;
                reports.add(m("postId", p.id, "userId", u.id, "jubaoContentId", type, "buildDate", now()));
                return true;
            }
            case "api/comment/commentdetali": {
                C c = comment(r.need("id"));
                return commentJson(c, r.user("userid"), r.size(5), r.page());
            }
            case "api/comment/createcomment": {
                C parent = comment(r.need("commentid"));
                C c = newComment(r, post(parent.postId), parent.id);
                U u = users.get(c.userId);
                if (parent.userId != u.id) message(parent.userId, 2, u, 4, parent.id, "回复了你的评论：" + c.comment, c.comment, parent.comment, parent.images);
                score(u, "comment", null, null, null, null);
                return commentJson(c, u, 0, 0);
            }
            case "api/comment/deletecomment": {
                C c = comment(r.need("id"));
                if (c.userId != r.needUser("userid").id) throw new ApiError(403, "只能删除自己的评论");
                comments.values().removeIf(x -> x.id == c.id || (x.pId != null && x.pId == c.id));
                return null;
            }
            case "api/comment/zancomment": {
                C c = comment(r.need("commentid"));
                U u = r.needUser("userid");
                if (!c.zans.add(u.id)) throw new ApiError(400, "已经点过赞了");
                if (c.zanEver.add(u.id) && c.userId != u.id) {
                    score(users.get(c.userId), "beZan", null, u.nickName + "赞了你的评论", c.comment, c.images);
                    message(c.userId, 1, u, 3, c.pId != null ? c.pId : c.id, "赞了你的评论", null, c.comment, c.images);
                }
                return null;
            }
            case "api/comment/unzancomment": {
                C c = comment(r.need("commentid"));
                if (!c.zans.remove(r.needUser("userid").id)) throw new ApiError(400, "还没有点赞");
                return null;
            }
            case "api/comment/sharecomment": {
                C c = comment(r.need("commentid"));
                U u = r.needUser("userid");
                c.shareCount++;
                if (c.userId != u.id) message(c.userId, 1, u, 3, c.pId != null ? c.pId : c.id, "分享了你的评论", null, c.comment, c.images);
                score(u, "share", null, null, null, null);
                return null;
            }
            case "api/msg/getmainmessage": {
                U u = r.needUser("userid");
                Map<String, Object> out = new LinkedHashMap<>();
                String[][] names = {{"interActCount", "interActMsg"}, {"commentCount", "comment"}, {"systemCount", "syscoment"}};
                for (int kind = 1; kind <= 3; kind++) {
                    long unread = 0; String last = "";
                    for (M msg : messages) if (msg.userId == u.id && msg.kind == kind) {
                        if (!msg.read) unread++;
                        last = kind == 3 ? msg.title : msg.sendUserName + msg.title;
                    }
                    out.put(names[kind - 1][0], unread);
                    out.put(names[kind - 1][1], last);
                }
                return out;
            }
            case "api/msg/getmessagelist": {
                long type = r.need("type");
                return messageList(r.needUser("userid"), type == 2 ? 2 : 1, r);
            }
            case "api/msg/getsystemmessagelist": return messageList(r.needUser("userid"), 3, r);
            case "api/msg/deletemessages": {
                U u = r.needUser("userid");
                Set<Long> del = new LinkedHashSet<>();
                JsonElement list = r.body.get("deletemsgs");
                if (list != null && list.isJsonArray()) for (JsonElement e : list.getAsJsonArray()) del.add(e.getAsJsonObject().get("id").getAsLong());
                messages.removeIf(msg -> msg.userId == u.id && del.contains(msg.id));
                return null;
            }
            case "contentapi/api4.4.0/userfback/uploadmsg":
            case "contentapi/api4.4.0/userfback/uploaduser": {
                feedback.add(new LinkedHashMap<>(r.params));
                System.out.println("Feedback " + path.substring(path.lastIndexOf('/') + 1) + ": " + r.params);
                return "ok";
            }
            default: return NOT_FOUND;
        }
    }

    // ---------------------------------------------------------------- users

    private Object sendSms(Req r) {
        String phone = r.s("phone");
        if (phone == null || !phone.matches("\\d{11}")) throw new ApiError(400, phone == null || phone.isEmpty() ? "手机号码不能为空" : "手机号码格式不正确");
        int len = setting("smsCodeLength").getAsInt();
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < len; i++) code.append(random.nextInt(10));
        smsCodes.put(phone, code.toString());
        System.out.println("SMS to " + phone + ": " + code);
        return null;
    }

    private static final String[] PLATFORMS = {"wxopenid", "qqopenid", "sinaopenid"};

    private Object bindUser(Req r) {
        String phone = r.s("phone"), code = r.s("code"), platform = null, openId = null;
        for (String p : PLATFORMS) if (openId == null && r.s(p) != null && !r.s(p).isEmpty()) { platform = p; openId = r.s(p); }
        U u = null;
        boolean created = false;
        if (phone != null && !phone.isEmpty()) {
            if (code == null || !code.equals(smsCodes.get(phone))) throw new ApiError(400, "验证码错误");
            smsCodes.remove(phone);
            for (U x : users.values()) if (phone.equals(x.phone)) u = x;
            if (u == null && openId != null) u = byOpenId(platform, openId);
            if (u == null) { u = newUser(); created = true; }
            u.phone = phone;
        } else if (openId != null) {
            u = byOpenId(platform, openId);
            if (u == null) return null; // unknown account: the app asks for a phone number to bind
        } else {
            throw new ApiError(400, "手机号码不能为空");
        }
        if ("wxopenid".equals(platform)) u.wxOpenId = openId;
        if ("qqopenid".equals(platform)) u.qqOpenId = openId;
        if ("sinaopenid".equals(platform)) u.sinaOpenId = openId;
        u.regId = r.s("regid");
        u.token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(u.token, u.id);
        return userJson(u, true, created);
    }

    private U byOpenId(String platform, String openId) {
        for (U x : users.values()) {
            String v = "wxopenid".equals(platform) ? x.wxOpenId : "qqopenid".equals(platform) ? x.qqOpenId : x.sinaOpenId;
            if (openId.equals(v)) return x;
        }
        return null;
    }

    private U newUser() {
        U u = new U();
        u.id = nextUserId++;
        u.nickName = u.tempNickName = setting("nickPrefix").getAsString() + u.id;
        u.rainValue = setting("newUserRainValue").getAsLong();
        setIcon(u, setting("defaultIconId").getAsInt());
        users.put(u.id, u);
        for (JsonElement e : seed.getAsJsonArray("notices")) {
            JsonObject o = e.getAsJsonObject();
            M msg = message(u.id, 3, null, null, null, str(o, "title"), str(o, "content"), str(o, "targetTitle"), null);
            msg.score = o.get("score").getAsLong();
            for (JsonElement i : o.getAsJsonArray("image")) msg.image.add(i.getAsString());
        }
        return u;
    }

    private Object createUser(Req r) {
        String phone = r.s("phone");
        for (U x : users.values()) if (phone != null && phone.equals(x.phone)) throw new ApiError(400, "该手机号已注册");
        U u = newUser();
        u.phone = phone;
        u.wxOpenId = r.s("wxopenid"); u.qqOpenId = r.s("qqopenid"); u.sinaOpenId = r.s("sinaopenid");
        if (r.l("sex") != null) u.sex = r.l("sex").intValue();
        if (r.l("rainvalue") != null) u.rainValue = r.l("rainvalue");
        u.location = r.s("location"); u.birthDate = r.s("birthdate");
        if (r.s("tempnickname") != null && !r.s("tempnickname").isEmpty()) u.nickName = u.tempNickName = r.s("tempnickname");
        return userJson(u, true, true);
    }

    private Object updateUser(Req r) {
        U u = r.needUser("userid");
        Long iconId = r.l("iconid");
        if (iconId != null) {
            if (!setIcon(u, iconId.intValue())) throw new ApiError(400, "头像不存在");
        } else {
            // A profile update (the avatar form sends only the icon; its sex field is a default).
            if (r.l("sex") != null) u.sex = r.l("sex").intValue();
            if (r.s("birthday") != null) u.birthDate = r.s("birthday");
            if (r.s("location") != null) u.location = r.s("location");
            if (r.l("notifyswich") != null) u.notifySwich = r.l("notifyswich").intValue();
            Long value = r.l("value");
            if (value != null && value != 0) score(u, "quiz", value, null, null, null);
        }
        return userJson(u, true, false);
    }

    private boolean setIcon(U u, int iconId) {
        for (JsonElement g : seed.getAsJsonArray("avatarGroups"))
            for (JsonElement i : g.getAsJsonObject().getAsJsonArray("icons"))
                if (i.getAsJsonObject().get("id").getAsInt() == iconId) {
                    u.iconId = iconId;
                    u.icon = str(i.getAsJsonObject(), "headImage");
                    return true;
                }
        return false;
    }

    private Object avatarGroups() {
        List<Object> out = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("avatarGroups")) {
            JsonObject g = e.getAsJsonObject();
            List<Object> icons = new ArrayList<>();
            for (JsonElement i : g.getAsJsonArray("icons")) {
                JsonObject o = i.getAsJsonObject();
                icons.add(m("id", o.get("id").getAsInt(), "typeName", str(o, "typeName"), "headImage", abs(str(o, "headImage")), "iconTypeId", g.get("level").getAsInt()));
            }
            out.add(m("title", str(g, "title"), "icons", icons));
        }
        return out;
    }

    private int level(long rainValue) {
        int level = 1;
        for (JsonElement e : seed.getAsJsonArray("levels"))
            if (rainValue >= e.getAsJsonObject().get("point").getAsLong()) level = e.getAsJsonObject().get("level").getAsInt();
        return level;
    }

    /** The field names of rainbow.wind.repo.resp.User; self adds the private fields and the unread counts. */
    private Map<String, Object> userJson(U u, boolean self, boolean isNewUser) {
        Map<String, Object> m = m("id", u.id, "nickName", u.nickName, "area", u.location, "rainValue", u.rainValue, "rainLevel", level(u.rainValue),
                "birthDate", u.birthDate, "sex", u.sex, "icon", abs(u.icon), "iconId", u.iconId, "tempNickName", u.tempNickName, "location", u.location);
        if (!self) return m;
        long[] unread = new long[4];
        for (M msg : messages) if (msg.userId == u.id && !msg.read) unread[msg.kind]++;
        m.putAll(m("wxOpenId", u.wxOpenId, "qqOpenId", u.qqOpenId, "sinaOpenId", u.sinaOpenId, "notifySwich", u.notifySwich,
                "commentCount", unread[2], "interactiveCount", unread[1], "systemCount", unread[3],
                "accessToken", u.token, "isNewUser", isNewUser, "userPhone", u.phone));
        return m;
    }

    private JsonElement setting(String key) { return seed.getAsJsonObject("settings").get(key); }

    /** Applies a score rule (or a given point value) to a user: a history row, and a notice when the rule says so. */
    private long score(U u, String rule, Long point, String content, String targetTitle, List<String> image) {
        JsonObject r = seed.getAsJsonObject("scoreRules").getAsJsonObject(rule);
        long pt = point != null ? point : r.get("point").getAsLong();
        if (pt == 0) return 0;
        u.rainValue += pt;
        scoreHistory.add(m("userId", u.id, "ruleName", str(r, "name"), "point", pt, "buildTime", now()));
        if (r.has("notify") && r.get("notify").getAsBoolean()) message(u.id, 3, null, null, null, str(r, "name"), content, targetTitle, image).score = pt;
        return pt;
    }

    // ---------------------------------------------------------------- posts and comments

    private P post(long id) {
        P p = posts.get(id);
        if (p == null) throw new ApiError(404, "该帖子不存在或已被删除");
        return p;
    }

    private C comment(long id) {
        C c = comments.get(id);
        if (c == null) throw new ApiError(404, "该评论不存在或已被删除");
        return c;
    }

    private static List<P> newestFirst(List<P> l) {
        Collections.sort(l, (a, b) -> Long.compare(b.id, a.id));
        return l;
    }

    private List<Object> postList(List<P> l, Req r, int size, U viewer) {
        List<Object> out = new ArrayList<>();
        for (P p : r == null ? l : page(l, r.page(), r.size(size))) out.add(postJson(p, viewer));
        return out;
    }

    private static <T> List<T> page(List<T> l, int index, int size) {
        int from = Math.min(l.size(), index * size);
        return new ArrayList<>(l.subList(from, Math.min(l.size(), from + size)));
    }

    private List<C> topLevel(long postId) {
        List<C> l = new ArrayList<>();
        for (C c : comments.values()) if (c.postId == postId && c.pId == null) l.add(c);
        return l;
    }

    private List<C> topComments(long postId) {
        List<C> l = topLevel(postId);
        l.removeIf(c -> c.zans.isEmpty());
        Collections.sort(l, (a, b) -> b.zans.size() - a.zans.size());
        return page(l, 0, setting("topCommentCount").getAsInt());
    }

    /** The field names of ArticleDetailItemData / CollItemData; the comment fields carry the post's best comment. */
    private Map<String, Object> postJson(P p, U viewer) {
        long count = 0;
        for (C c : comments.values()) if (c.postId == p.id) count++;
        List<C> best = topComments(p.id);
        if (best.isEmpty()) best = topLevel(p.id);
        C c = best.isEmpty() ? null : best.get(0);
        return m("id", p.id, "userId", p.userId, "title", p.title, "images", abs(p.images), "score", p.score,
                "commentCount", count, "zanCount", (long) p.zans.size(), "jubaoCount", p.jubaoCount, "shareCount", p.shareCount,
                "collectCount", (long) p.collects.size(), "commentTitle", c == null ? null : c.comment, "commentId", c == null ? null : c.id,
                "commentZan", c == null ? 0L : (long) c.zans.size(), "commentImages", c == null ? null : abs(c.images),
                "state", 0, "buildDate", p.buildDate, "isCollect", viewer != null && p.collects.containsKey(viewer.id),
                "isZan", viewer != null && p.zans.contains(viewer.id), "userData", userJson(users.get(p.userId), false, false));
    }

    private Object postDetail(Req r) {
        P p = post(r.need("postid"));
        U viewer = r.user("userid");
        List<Object> top = new ArrayList<>(), newest = new ArrayList<>();
        if (r.page() == 0) for (C c : topComments(p.id)) top.add(commentJson(c, viewer, 2, 0));
        List<C> l = topLevel(p.id);
        Collections.reverse(l);
        for (C c : page(l, r.page(), r.size(20))) newest.add(commentJson(c, viewer, 2, 0));
        return m("postInfo", postJson(p, viewer), "topComment", top, "newestComment", newest);
    }

    /** The field names of CommentItemData (commemtCount as the app spells it); secondComment is a page of replies, newest first. */
    private Map<String, Object> commentJson(C c, U viewer, int replies, int replyPage) {
        U author = users.get(c.userId);
        List<C> sub = new ArrayList<>();
        for (C x : comments.values()) if (x.pId != null && x.pId == c.id) sub.add(0, x);
        List<Object> second = null;
        if (replies > 0) {
            second = new ArrayList<>();
            for (C x : page(sub, replyPage, replies)) second.add(commentJson(x, viewer, 0, 0));
        }
        P p = posts.get(c.postId);
        return m("id", c.id, "postId", c.postId, "pId", c.pId, "userId", c.userId, "icon", abs(author.icon), "userName", author.nickName,
                "comment", c.comment, "score", author.rainValue, "commemtCount", (long) sub.size(), "secondComment", second,
                "image", abs(c.images), "isZan", viewer != null && c.zans.contains(viewer.id), "buildDate", c.buildDate,
                "zanCount", (long) c.zans.size(), "shareCount", c.shareCount, "postUserId", p == null ? null : p.userId);
    }

    private C newComment(Req r, P p, Long parentId) {
        U u = r.needUser("userid");
        String text = r.s("comment");
        if (text == null || text.trim().isEmpty()) throw new ApiError(400, "评论内容不能为空");
        C c = new C();
        c.id = nextCommentId++; c.postId = p.id; c.pId = parentId; c.userId = u.id; c.comment = text; c.buildDate = now();
        c.images = split(r.s("images"));
        comments.put(c.id, c);
        return c;
    }

    private Object createPost(Req r) {
        U u = r.needUser("userid");
        P p = new P();
        p.title = r.s("title") == null ? "" : r.s("title");
        p.images = split(r.s("images"));
        if (p.title.trim().isEmpty() && p.images.isEmpty()) throw new ApiError(400, "内容不能为空");
        p.id = nextPostId++; p.userId = u.id; p.buildDate = now();
        posts.put(p.id, p);
        score(u, "post", null, null, null, null);
        return true;
    }

    private static List<String> split(String images) {
        List<String> l = new ArrayList<>();
        if (images != null) for (String s : images.split("[;,]")) if (!s.trim().isEmpty()) l.add(s.trim());
        return l;
    }

    private Object upload(Req r) {
        String type = r.ex.getRequestHeaders().getFirst("Content-Type");
        int b = type == null ? -1 : type.indexOf("boundary=");
        if (b < 0) throw new ApiError(400, "需要 multipart 上传");
        byte[] delim = ("--" + type.substring(b + 9).replace("\"", "").split(";")[0].trim()).getBytes(StandardCharsets.ISO_8859_1);
        List<String> urls = new ArrayList<>();
        int pos = indexOf(r.raw, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length + 2, next = indexOf(r.raw, delim, start);
            if (next < 0) break;
            int headEnd = indexOf(r.raw, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd > 0 && headEnd < next) {
                String head = new String(r.raw, start, headEnd - start, StandardCharsets.UTF_8);
                java.util.regex.Matcher fm = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
                String name = fm.find() ? fm.group(1) : "upload.jpg";
                byte[] data = java.util.Arrays.copyOfRange(r.raw, headEnd + 4, next - 2);
                String key = "files/" + (nextFileId++) + "_" + name.replaceAll("[^A-Za-z0-9._-]", "_");
                files.put(key, data);
                urls.add(url + key);
            }
            pos = next;
        }
        if (urls.isEmpty()) throw new ApiError(400, "没有收到图片");
        return urls;
    }

    private static int indexOf(byte[] a, byte[] x, int from) {
        outer:
        for (int i = Math.max(0, from); i <= a.length - x.length; i++) {
            for (int j = 0; j < x.length; j++) if (a[i + j] != x[j]) continue outer;
            return i;
        }
        return -1;
    }

    // ---------------------------------------------------------------- messages

    private M message(long to, int kind, U from, Integer actionType, Long pId, String title, String content, String targetTitle, List<String> image) {
        M msg = new M();
        msg.id = nextMsgId++; msg.userId = to; msg.kind = kind; msg.actionType = actionType; msg.pId = pId;
        msg.sendUserName = from == null ? null : from.nickName; msg.icon = from == null ? null : from.icon;
        msg.title = title; msg.content = content == null ? "" : content; msg.targetTitle = targetTitle == null ? "" : targetTitle;
        if (image != null) msg.image.addAll(image);
        msg.buildDate = now();
        messages.add(msg);
        return msg;
    }

    private void notifyPost(P p, U from, int kind, int actionType, String title) {
        if (p.userId != from.id) message(p.userId, kind, from, actionType, p.id, title, null, p.title, p.images);
    }

    /** MessageItemData rows for kinds 1 and 2, NotifyItemData rows for kind 3; the rows sent are marked read. */
    private Object messageList(U u, int kind, Req r) {
        List<M> l = new ArrayList<>();
        for (M msg : messages) if (msg.userId == u.id && msg.kind == kind) l.add(0, msg);
        List<Object> out = new ArrayList<>();
        for (M msg : page(l, r.page(), r.size(20))) {
            msg.read = true;
            out.add(kind == 3
                    ? m("id", msg.id, "title", msg.title, "content", msg.content, "score", msg.score, "image", abs(msg.image), "buildDate", msg.buildDate, "targetTitle", msg.targetTitle)
                    : m("id", msg.id, "sendUserName", msg.sendUserName, "actionType", msg.actionType, "title", msg.title, "image", abs(msg.image),
                        "targetTitle", msg.targetTitle, "icon", abs(msg.icon), "pId", msg.pId));
        }
        return out;
    }

    // ---------------------------------------------------------------- helpers

    private String abs(String path) {
        return path == null || path.startsWith("http://") || path.startsWith("https://") ? path : url + path;
    }

    private List<String> abs(List<String> l) {
        List<String> out = new ArrayList<>();
        for (String s : l) out.add(abs(s));
        return out;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static Map<String, Object> m(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }
}
