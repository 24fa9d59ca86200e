/*
 * A stand-in for the location-sharing server that the app signs in to. It is meant for the tests
 * and for the README's "getting started" section. It is not the real server.
 *
 * Everything is served on ONE port on 127.0.0.1, at the address the user types into the app
 * (for example http://127.0.0.1:8123):
 *   - socket.io (engine.io v4, as spoken by io.socket:socket.io-client 2.x) under /socket.io,
 *     served by netty-socketio;
 *   - the REST API under /api, and the avatar images under each user's avatar path, served by our
 *     own Netty handler that sits in netty-socketio's pipeline ahead of its socket.io handlers.
 *
 * The state lives in memory. It is seeded at start from stubs/server/seed.json (or from the file
 * named by -Dstandin.seed=...), and every answer is computed from that state and the request.
 */
package app.onloc.stub;

import com.corundumstudio.socketio.AuthTokenResult;
import com.corundumstudio.socketio.AuthorizationResult;
import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.HandshakeData;
import com.corundumstudio.socketio.SocketIOChannelInitializer;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIOServer;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import io.netty.buffer.Unpooled;
import io.netty.channel.Channel;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelHandler;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInboundHandlerAdapter;
import io.netty.handler.codec.http.DefaultFullHttpResponse;
import io.netty.handler.codec.http.FullHttpRequest;
import io.netty.handler.codec.http.FullHttpResponse;
import io.netty.handler.codec.http.HttpHeaderNames;
import io.netty.handler.codec.http.HttpMethod;
import io.netty.handler.codec.http.HttpResponseStatus;
import io.netty.handler.codec.http.HttpUtil;
import io.netty.handler.codec.http.HttpVersion;
import io.netty.handler.codec.http.QueryStringDecoder;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StandInServer {
    private static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static final Pattern DEVICE_ACTION = Pattern.compile("/api/devices/(-?\\d+)/(ring|lock|flash|endpoint)");
    private static final Pattern USER = Pattern.compile("/api/users/(-?\\d+)");
    private static final long AUTH_GRACE_MS = 3000; // see connected()

    private final Map<Integer, JsonObject> users = new TreeMap<>();
    private final Map<Integer, JsonObject> devices = new TreeMap<>();
    private final List<JsonObject> shares = new ArrayList<>();
    private final Map<String, Integer> refreshTokens = new HashMap<>();   // refresh token -> user id
    private final Map<String, String> accessTokens = new HashMap<>();     // access token -> refresh token
    private final Set<String> revoked = new HashSet<>();
    private final Map<Integer, List<String>> events = new HashMap<>();
    private final Map<Integer, Set<UUID>> registrations = new HashMap<>(); // device id -> sockets
    private final SecureRandom random = new SecureRandom();
    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "stand-in-auth-timer");
        t.setDaemon(true);
        return t;
    });
    private SocketIOServer io;
    private int port;

    private StandInServer() {}

    /** Starts on 127.0.0.1:port (0 picks a free port), seeded from the default seed file. */
    public static StandInServer start(int port) {
        return start(port, seedFile());
    }

    public static StandInServer start(int port, Path seed) {
        StandInServer s = new StandInServer();
        s.load(seed);
        s.port = port != 0 ? port : freePort();
        Configuration config = new Configuration();
        config.setHostname("127.0.0.1");
        config.setPort(s.port);
        config.getSocketConfig().setReuseAddress(true); // a restart on the same port (a server coming back)
        config.setAuthorizationListener(s::authorize);
        // netty-socketio can leave a client's pending poll unanswered while it upgrades to a
        // websocket, and the client holds what it sends until that poll returns with a ping.
        config.setPingInterval(1000);
        s.io = new SocketIOServer(config);
        s.io.setPipelineFactory(new SocketIOChannelInitializer() {
            @Override
            protected void initChannel(Channel ch) throws Exception {
                super.initChannel(ch);
                ch.pipeline().addBefore(PACKET_HANDLER, "standInRest", s.new Rest());
            }
        });
        s.io.getNamespace("").addAuthTokenListener(s::authorizeNamespace);
        s.io.addConnectListener(s::connected);
        s.io.addDisconnectListener(s::forget);
        s.io.addEventListener("register-device", Map.class, (c, data, ack) -> s.register(c, data, true));
        s.io.addEventListener("unregister-device", Map.class, (c, data, ack) -> s.register(c, data, false));
        s.io.start();
        return s;
    }

    public int port() { return port; }
    public String url() { return "http://127.0.0.1:" + port; }
    public void stop() { timer.shutdownNow(); io.stop(); }

    /** The stored device: its public fields plus "latest_location" and "endpoint" (push URL). */
    public synchronized JsonObject device(int id) {
        JsonObject d = devices.get(id);
        return d == null ? null : d.deepCopy();
    }
    public synchronized boolean isRevoked(String refreshToken) { return revoked.contains(refreshToken); }
    /** Commands sent to a device, in order: "ring", "flash", or "lock" + " " + its JSON payload. */
    public synchronized List<String> events(int deviceId) { return new ArrayList<>(events.getOrDefault(deviceId, List.of())); }
    public synchronized Set<Integer> registeredDevices() { return new TreeSet<>(registrations.keySet()); }
    /** Forgets every access token (refresh tokens stay valid), so a client must refresh. */
    public synchronized void expireAccessTokens() { accessTokens.clear(); }

    public static void main(String[] args) throws InterruptedException {
        StandInServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8123);
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        System.out.println("Stand-in server listening on " + s.url() + " (REST under /api, socket.io under /socket.io)");
        Thread.currentThread().join();
    }

    // ---- state ----

    private static Path seedFile() {
        String p = System.getProperty("standin.seed");
        if (p != null) return Paths.get(p);
        List<Path> starts = new ArrayList<>(List.of(Paths.get("").toAbsolutePath()));
        try { // also look upwards from the compiled class (target/test-classes in the repository)
            starts.add(Paths.get(StandInServer.class.getProtectionDomain().getCodeSource().getLocation().toURI()));
        } catch (Exception ignored) { }
        for (Path start : starts) {
            for (Path dir = start; dir != null; dir = dir.getParent()) {
                Path f = dir.resolve("stubs/server/seed.json");
                if (Files.isRegularFile(f)) return f;
            }
        }
        throw new IllegalStateException("seed.json not found: run from the repository or set -Dstandin.seed");
    }

    private void load(Path seed) {
        JsonObject root;
        try {
            root = JsonParser.parseString(Files.readString(seed)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        String now = Instant.now().toString();
        root.getAsJsonArray("users").forEach(u -> users.put(u.getAsJsonObject().get("id").getAsInt(), u.getAsJsonObject()));
        root.getAsJsonArray("devices").forEach(e -> {
            JsonObject d = e.getAsJsonObject();
            if (!d.has("created_at")) d.addProperty("created_at", now);
            if (!d.has("updated_at")) d.addProperty("updated_at", now);
            devices.put(d.get("id").getAsInt(), d);
        });
        root.getAsJsonArray("shares").forEach(e -> shares.add(e.getAsJsonObject()));
    }

    private synchronized Integer userOf(String accessToken) {
        String refresh = accessToken == null ? null : accessTokens.get(accessToken);
        return refresh == null ? null : refreshTokens.get(refresh);
    }

    private String newToken() {
        byte[] b = new byte[24];
        random.nextBytes(b);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(b);
    }

    private JsonObject share(int deviceId, int userId) {
        for (JsonObject s : shares)
            if (s.get("device_id").getAsInt() == deviceId && s.get("user_id").getAsInt() == userId) return s;
        return null;
    }

    private JsonObject userJson(JsonObject u) {
        JsonObject o = new JsonObject();
        o.add("id", u.get("id"));
        o.add("username", u.get("username"));
        JsonElement path = u.get("avatar");
        if (path == null || path.isJsonNull()) {
            o.add("avatar", JsonNull.INSTANCE);
        } else { // app.models.Avatar: id, user_id, url (relative to the server address)
            JsonObject a = new JsonObject();
            a.add("id", u.get("id"));
            a.add("user_id", u.get("id"));
            a.add("url", path);
            o.add("avatar", a);
        }
        return o;
    }

    /** A device as the app's Device model reads it; a shared device carries the share's rights. */
    private JsonObject deviceJson(JsonObject d, JsonObject share) {
        JsonObject o = new JsonObject();
        for (String k : new String[] {"id", "user_id", "name", "color", "can_ring", "can_lock", "can_flash",
                "icon", "latest_location", "created_at", "updated_at"}) {
            JsonElement v = share != null && k.startsWith("can_") ? share.get(k) : d.get(k);
            o.add(k, v == null ? JsonNull.INSTANCE : v.deepCopy());
        }
        Set<UUID> sockets = registrations.get(d.get("id").getAsInt());
        o.addProperty("is_connected", sockets != null && !sockets.isEmpty());
        return o;
    }

    // ---- socket.io ----

    private static String bearer(String header) {
        return header != null && header.regionMatches(true, 0, "Bearer ", 0, 7) ? header.substring(7).trim() : null;
    }

    /** The token a socket presents: ?token=..., an Authorization: Bearer header, or auth {token}. */
    private static String socketToken(HandshakeData h, Object auth) {
        String t = h.getSingleUrlParam("token");
        if (t == null) t = bearer(h.getHttpHeaders().get(HttpHeaderNames.AUTHORIZATION));
        if (t == null && auth instanceof Map) {
            Object v = ((Map<?, ?>) auth).get("token");
            t = v == null ? null : v instanceof String && bearer((String) v) != null ? bearer((String) v) : v.toString();
        }
        if (t == null && auth instanceof String) t = (String) auth;
        return t;
    }

    /** Engine.io handshake: a token given in the query or header must be valid. */
    private AuthorizationResult authorize(HandshakeData h) {
        String t = socketToken(h, null);
        return t == null || userOf(t) != null ? AuthorizationResult.SUCCESSFUL_AUTHORIZATION : AuthorizationResult.FAILED_AUTHORIZATION;
    }

    /** Namespace connect: some valid token (query, header or auth payload) is required. */
    private AuthTokenResult authorizeNamespace(Object auth, SocketIOClient c) {
        String t = socketToken(c.getHandshakeData(), auth);
        if (t == null || userOf(t) == null) return new AuthTokenResult(false, Map.of("message", "Unauthorized"));
        c.set("authToken", t);
        return AuthTokenResult.AuthTokenResultSuccess;
    }

    /**
     * netty-socketio runs connect listeners at the engine.io handshake, before the namespace
     * CONNECT packet whose auth payload goes to authorizeNamespace (and not at all when that
     * payload is empty). So a socket with no token in its query or header gets a grace period
     * to present one, and is disconnected after it.
     */
    private void connected(SocketIOClient c) {
        String t = socketToken(c.getHandshakeData(), null);
        if (t != null) { c.set("authToken", t); return; }
        timer.schedule(() -> { if (c.get("authToken") == null) c.disconnect(); }, AUTH_GRACE_MS, TimeUnit.MILLISECONDS);
    }

    private void register(SocketIOClient c, Map<?, ?> data, boolean add) {
        Integer user = userOf(c.get("authToken"));
        Object raw = data == null ? null : data.get("device_id");
        if (user == null) { c.disconnect(); return; }
        if (raw == null) return;
        int id;
        try { id = Integer.parseInt(raw.toString().replaceAll("\\.0$", "")); } catch (NumberFormatException e) { return; }
        synchronized (this) {
            JsonObject d = devices.get(id);
            if (d == null || d.get("user_id").getAsInt() != user) return; // only a device's owner may register it
            if (add) {
                registrations.computeIfAbsent(id, k -> new LinkedHashSet<>()).add(c.getSessionId());
            } else if (registrations.containsKey(id)) {
                registrations.get(id).remove(c.getSessionId());
                if (registrations.get(id).isEmpty()) registrations.remove(id);
            }
        }
    }

    private synchronized void forget(SocketIOClient c) {
        registrations.values().forEach(s -> s.remove(c.getSessionId()));
        registrations.values().removeIf(Set::isEmpty);
    }

    private void emit(int deviceId, String event, Map<String, Object> payload) {
        List<UUID> targets;
        synchronized (this) {
            events.computeIfAbsent(deviceId, k -> new ArrayList<>()).add(payload == null ? event : event + " " + GSON.toJson(payload));
            targets = new ArrayList<>(registrations.getOrDefault(deviceId, Set.of()));
        }
        for (UUID id : targets) {
            SocketIOClient c = io.getClient(id);
            if (c == null) continue;
            if (payload == null) c.sendEvent(event); else c.sendEvent(event, payload);
        }
    }

    // ---- REST ----

    private static final class Reply {
        final int status; final JsonElement body; final byte[] raw; final String type;
        Reply(int status, JsonElement body) { this.status = status; this.body = body; this.raw = null; this.type = "application/json"; }
        Reply(byte[] raw, String type) { this.status = 200; this.body = null; this.raw = raw; this.type = type; }
    }

    private static Reply json(int status, Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], kv[i + 1] instanceof JsonElement ? (JsonElement) kv[i + 1] : GSON.toJsonTree(kv[i + 1]));
        return new Reply(status, o);
    }

    private static Reply error(int status, String message) { return json(status, "error", message); }

    @ChannelHandler.Sharable
    private final class Rest extends ChannelInboundHandlerAdapter {
        @Override
        public void channelRead(ChannelHandlerContext ctx, Object msg) {
            if (!(msg instanceof FullHttpRequest)) { ctx.fireChannelRead(msg); return; }
            FullHttpRequest req = (FullHttpRequest) msg;
            String path = new QueryStringDecoder(req.uri()).path();
            JsonObject avatarOwner = avatarOwner(path);
            if (!path.equals("/api") && !path.startsWith("/api/") && avatarOwner == null) { ctx.fireChannelRead(msg); return; }
            Reply r;
            try {
                r = avatarOwner != null ? avatar(avatarOwner) : route(req.method(), path,
                        bearer(req.headers().get(HttpHeaderNames.AUTHORIZATION)), req.content().toString(StandardCharsets.UTF_8));
            } catch (RuntimeException e) {
                r = error(400, "Bad request: " + e.getMessage());
            }
            boolean keepAlive = HttpUtil.isKeepAlive(req);
            req.release();
            byte[] bytes = r.raw != null ? r.raw : r.body == null ? new byte[0] : GSON.toJson(r.body).getBytes(StandardCharsets.UTF_8);
            FullHttpResponse res = new DefaultFullHttpResponse(HttpVersion.HTTP_1_1, HttpResponseStatus.valueOf(r.status), Unpooled.wrappedBuffer(bytes));
            if (r.body != null || r.raw != null) res.headers().set(HttpHeaderNames.CONTENT_TYPE, r.type);
            HttpUtil.setContentLength(res, bytes.length);
            HttpUtil.setKeepAlive(res, keepAlive);
            if (keepAlive) ctx.writeAndFlush(res); else ctx.writeAndFlush(res).addListener(ChannelFutureListener.CLOSE);
        }
    }

    private synchronized JsonObject avatarOwner(String path) {
        for (JsonObject u : users.values()) {
            JsonElement a = u.get("avatar");
            if (a != null && !a.isJsonNull() && path.equals("/" + a.getAsString().replaceFirst("^/", ""))) return u;
        }
        return null;
    }

    /** A generated PNG: a disc in a colour computed from the username. */
    private static Reply avatar(JsonObject user) {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.getHSBColor((user.get("username").getAsString().hashCode() & 0xff) / 255f, 0.6f, 0.85f));
        g.fillOval(0, 0, 64, 64);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try { ImageIO.write(img, "png", out); } catch (IOException e) { throw new UncheckedIOException(e); }
        return new Reply(out.toByteArray(), "image/png");
    }

    private static JsonObject body(String text) {
        if (text == null || text.isBlank()) return new JsonObject();
        JsonElement e = JsonParser.parseString(text);
        if (!e.isJsonObject()) throw new IllegalArgumentException("JSON object expected");
        return e.getAsJsonObject();
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private Reply route(HttpMethod method, String path, String token, String text) {
        String m = method.name();
        if (path.equals("/api/tokens") && m.equals("POST")) return login(body(text));
        if (path.equals("/api/tokens/refresh") && m.equals("POST")) return refresh(body(text));
        if (path.equals("/api/tokens") && m.equals("DELETE")) return logout(body(text));
        Integer user = userOf(token);
        if (user == null) return error(401, "Unauthorized");
        Matcher dm = DEVICE_ACTION.matcher(path), um = USER.matcher(path);
        synchronized (this) {
            if (path.equals("/api/devices") && m.equals("GET")) {
                List<JsonObject> own = new ArrayList<>();
                for (JsonObject d : devices.values()) if (d.get("user_id").getAsInt() == user) own.add(deviceJson(d, null));
                return json(200, "devices", own);
            }
            if (path.equals("/api/devices/shared") && m.equals("GET")) {
                List<JsonObject> shared = new ArrayList<>();
                for (JsonObject s : shares)
                    if (s.get("user_id").getAsInt() == user && devices.containsKey(s.get("device_id").getAsInt()))
                        shared.add(deviceJson(devices.get(s.get("device_id").getAsInt()), s));
                return json(200, "devices", shared);
            }
            if (path.equals("/api/users/info") && m.equals("GET")) return json(200, "user", userJson(users.get(user)));
            if (um.matches() && m.equals("GET")) {
                JsonObject u = users.get(Integer.parseInt(um.group(1)));
                return u == null ? error(404, "User not found") : json(200, "user", userJson(u));
            }
            if (path.equals("/api/locations") && m.equals("POST")) return location(user, body(text));
        }
        if (dm.matches()) return deviceAction(user, Integer.parseInt(dm.group(1)), dm.group(2), m, body(text));
        return error(path.startsWith("/api/devices") || path.startsWith("/api/users") || path.startsWith("/api/tokens")
                || path.equals("/api/locations") ? 405 : 404, "No route for " + m + " " + path);
    }

    private synchronized Reply login(JsonObject b) {
        String name = str(b, "username"), password = str(b, "password");
        for (JsonObject u : users.values()) {
            if (u.get("username").getAsString().equals(name) && u.get("password").getAsString().equals(password)) {
                String refresh = newToken(), access = newToken();
                refreshTokens.put(refresh, u.get("id").getAsInt());
                accessTokens.put(access, refresh);
                return json(200, "access_token", access, "refresh_token", refresh, "user", userJson(u));
            }
        }
        return error(401, "Invalid username or password");
    }

    private synchronized Reply refresh(JsonObject b) {
        String refresh = str(b, "refresh_token");
        if (refresh == null || !refreshTokens.containsKey(refresh)) return error(401, "Invalid refresh token");
        String access = newToken();
        accessTokens.put(access, refresh);
        return json(200, "access_token", access);
    }

    private Reply logout(JsonObject b) {
        String refresh = str(b, "refresh_token");
        Set<String> dead = new HashSet<>();
        synchronized (this) {
            if (refresh == null || refreshTokens.remove(refresh) == null) return error(401, "Invalid refresh token");
            revoked.add(refresh);
            accessTokens.entrySet().removeIf(e -> e.getValue().equals(refresh) && dead.add(e.getKey()));
        }
        for (SocketIOClient c : io.getAllClients()) if (dead.contains(c.<String>get("authToken"))) c.disconnect();
        return new Reply(204, null);
    }

    private Reply location(int user, JsonObject b) {
        JsonElement idEl = b.has("device_id") ? b.get("device_id") : b.has("deviceId") ? b.get("deviceId") : b.get("id");
        if (idEl == null || idEl.isJsonNull()) return error(400, "device_id is required");
        if (!b.has("latitude") || !b.has("longitude")) return error(400, "latitude and longitude are required");
        JsonObject d = devices.get(idEl.getAsInt());
        if (d == null) return error(404, "Device not found");
        if (d.get("user_id").getAsInt() != user) return error(403, "Forbidden");
        JsonObject loc = b.deepCopy();
        String now = Instant.now().toString();
        if (!loc.has("created_at")) loc.addProperty("created_at", now);
        d.add("latest_location", loc);
        d.addProperty("updated_at", now);
        // The sockets of the owner and of each user the device is shared with hear of it.
        Set<Integer> viewers = new HashSet<>(Set.of(user));
        for (JsonObject s : shares) if (s.get("device_id").getAsInt() == d.get("id").getAsInt()) viewers.add(s.get("user_id").getAsInt());
        for (SocketIOClient c : io.getAllClients()) if (viewers.contains(userOf(c.get("authToken")))) c.sendEvent("locations-updated");
        return json(201, "location", loc);
    }

    private Reply deviceAction(int user, int id, String action, String method, JsonObject b) {
        Map<String, Object> payload = null;
        synchronized (this) {
            JsonObject d = devices.get(id);
            boolean owner = d != null && d.get("user_id").getAsInt() == user;
            JsonObject share = d == null ? null : share(id, user);
            if (d == null || (!owner && share == null)) return error(404, "Device not found");
            if (action.equals("endpoint")) {
                if (!owner) return error(403, "Forbidden");
                if (method.equals("DELETE")) d.remove("endpoint");
                else if (method.equals("PUT") || method.equals("POST")) {
                    String url = str(b, "endpoint") != null ? str(b, "endpoint") : str(b, "url");
                    if (url == null) return error(400, "endpoint is required");
                    d.addProperty("endpoint", url);
                } else return error(405, "Method not allowed");
                d.addProperty("updated_at", Instant.now().toString());
                return json(200);
            }
            if (!method.equals("POST")) return error(405, "Method not allowed");
            if (!owner && !(share.has("can_" + action) && share.get("can_" + action).getAsBoolean()))
                return error(403, "Forbidden");
            if (action.equals("lock")) {
                payload = new LinkedHashMap<>();
                String message = str(b, "message");
                if (message != null) payload.put("message", message);
            }
        }
        emit(id, action, payload);
        return json(200);
    }

    private static int freePort() {
        try (ServerSocket s = new ServerSocket(0)) {
            return s.getLocalPort();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
