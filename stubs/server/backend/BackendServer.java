// Stand-in for the app's backend server (not available): a small in-memory HTTP server on 127.0.0.1 that the app's *Api classes talk to.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The contract with the client side (BaseRestApi / RestApi / RestApiCode / UserTokenIntercept):
 * <ul>
 * <li>Base URL: {@link #start()} returns {@code http://127.0.0.1:<port>/} and puts it in the system
 * property {@code app.api.host}; SystemApi reads it once when it loads and points BASE_API_HOST
 * (so every ApiConstant / ApiConstants / UserApiConstants / SystemApi.getBaseUrl path), the web
 * hosts ({@code <base>web/}) and OSS_URL_HTTP ({@code <base>oss/}) at this server.</li>
 * <li>Requests: as the *Api classes send them. A JSON body {@code {"data": X, ...}} has X as its
 * argument (an object, a bare id or an array); a JSON body without "data" is its own argument;
 * otherwise the query and form parameters are. Multipart bodies are file uploads.</li>
 * <li>Every reply is HTTP 200 with the envelope {@code {"code":200,"msg":"success","data":...}}.
 * code 200 is success (RestApiCode.RestApi_OK); any other code is a failure whose msg is the
 * text to show. So that callers can read both {@code JSONUtils.getObject(responseData, X.class)}
 * and {@code JSONUtils.getJSONArray(responseData, "data", null)}, responseData is meant to be
 * "data" when data is a JSON object, and the whole envelope otherwise (array, bare value, null).</li>
 * <li>Lists: a request paged with pageNum/pageSize gets a page object
 * {@code {"list":[...],"total":n,"pageNum":p,"pageSize":s,"pages":..,"hasNextPage":..,"navigatepageNums":[1,2,..],...}};
 * a list asked for with page/rows, or not paged, gets the bare array as data; a tree
 * (treeList) gets {@code {"list":[...]}}.</li>
 * <li>Token: sign-in ({@code online/user/login}, {@code mlsUser/login}) answers the user with
 * "token" and "refreshToken" fields. Later calls carry it in the HTTP header {@code token}
 * (also accepted: {@code Authorization: Bearer <token>}, or a "token" field/parameter).
 * A call that needs a token (writes, the user's own record, "my..." lists) and has none, or
 * any call with an unknown token, gets code {@value #CODE_INVALID_TOKEN}
 * (RestApiCode.RestApi_InvalidToken_local).</li>
 * <li>Files: {@link #start()} also sets the system property {@code app.oss.endpoint} to
 * {@code http://}{@value #OSS_HOST} (SystemApi.OSS_ENDPOINT, the endpoint the upload screens give
 * OSSClient), a name that never resolves, and a proxy selector sends requests for that host to
 * this server. The OSS SDK 2.9.5 takes any host that resolves for an IP (under Robolectric
 * android.net.InetAddresses says so of "localhost" too) and then sends a null Host header unless
 * ClientConfiguration.setIpWithHeader was called; a host that does not resolve and is not an
 * aliyuncs.com one is a CNAME, and the SDK PUTs to {@code <endpoint>/<key>}. The OSS token reply ({@code online/common/getOssToken}) gives the fields of ImageOssBean.
 * A PUT to {@code <base><key>} or {@code <base>oss/<key>} stores the bytes (answering the ETag
 * and CRC64 the SDK reads), a GET of either returns them (so SystemApi.OSS_URL_HTTP + key works).
 * A multipart POST to an upload path stores each file and answers {"accessPath": url,
 * "fileName": ...} (an array for multi-uploads).</li>
 * <li>Places: AMap's search host {@value #AMAP_HOST} goes through the same proxy selector; its
 * place searches (v3/place/text, v3/place/around) are answered by {@link Places} from the seeded
 * places, in AMap's reply format.</li>
 * <li>SMS: {@link #sentCode(String)} gives tests the code the send-code path made.</li>
 * <li>Other codes: 400 bad input (wrong SMS code), 404 no such record,
 * {@value #CODE_UNPAID} for pay / recharge / withdraw / buy (always unpaid).</li>
 * </ul>
 */
public class BackendServer {
    public static final String HOST_PROPERTY = "app.api.host";
    public static final String OSS_ENDPOINT_PROPERTY = "app.oss.endpoint";
    public static final String OSS_HOST = "oss.backend.invalid";
    public static final String AMAP_HOST = "restsdk.amap.com";
    public static final int CODE_OK = 200;
    public static final int CODE_BAD_REQUEST = 400;
    public static final int CODE_INVALID_TOKEN = 401;
    public static final int CODE_UNPAID = 402;
    public static final int CODE_NOT_FOUND = 404;

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private static HttpServer server;
    private static String baseUrl;
    private static Store store;

    /**
     * Starts the server once (later calls return the same base URL), loads the seed file
     * stubs/server/seed.json (path relative to the project root, or the system property
     * backend.seed) and sets the app.api.host system property.
     */
    public static synchronized String start() {
        if (server != null) {
            return baseUrl;
        }
        try {
            final HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 50);
            baseUrl = "http://127.0.0.1:" + s.getAddress().getPort() + "/";
            store = new Store(baseUrl);
            store.loadSeed(new File(System.getProperty("backend.seed", "stubs/server/seed.json")));
            ExecutorService executor = Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "backend-server");
                t.setDaemon(true);
                return t;
            });
            s.setExecutor(executor);
            s.createContext("/", BackendServer::handle);
            // The dispatcher thread takes its daemon flag from the thread that starts it, so a
            // daemon thread starts it: the server never keeps a finished JVM alive.
            Thread starter = new Thread(s::start);
            starter.setDaemon(true);
            starter.start();
            starter.join();
            server = s;
        } catch (IOException | InterruptedException e) {
            throw new IllegalStateException("backend server did not start", e);
        }
        System.setProperty(HOST_PROPERTY, baseUrl);
        System.setProperty(OSS_ENDPOINT_PROPERTY, "http://" + OSS_HOST);
        ProxySelector.setDefault(new OssProxy(ProxySelector.getDefault(), server.getAddress()));
        return baseUrl;
    }

    /** The last SMS code the send-code path made for this phone (what the phone would receive). */
    public static String sentCode(String phone) {
        return store == null ? null : store.sentCode(phone);
    }

    /** Runs the server by itself, for trying it by hand with curl; the SMS codes it sends are printed. */
    public static void main(String[] args) throws InterruptedException {
        System.setProperty("backend.log", "true");
        System.out.println(start());
        Thread.currentThread().join();
    }

    private static void handle(HttpExchange ex) throws IOException {
        try {
            // The raw target, not getRawPath(): a target like "//key" is a path here. A target
            // with a host came through the proxy for OSS_HOST: an object of the OSS store.
            URI uri = ex.getRequestURI();
            if (AMAP_HOST.equals(uri.getHost())) {
                handlePlaces(ex, uri);
                return;
            }
            String path = uri.getHost() != null ? "oss" + uri.getRawPath() : uri.toString();
            if (path.indexOf('?') >= 0) {
                path = path.substring(0, path.indexOf('?'));
            }
            while (path.startsWith("/")) {
                path = path.substring(1);
            }
            path = URLDecoder.decode(path, "UTF-8");
            byte[] body = readAll(ex.getRequestBody());
            String method = ex.getRequestMethod();
            if (Boolean.getBoolean("backend.log")) {
                System.out.println(method + " /" + path + " " + new String(body, StandardCharsets.UTF_8).replaceAll("\\s+", " "));
            }
            // Object storage: oss/<key>, and any PUT (the OSS SDK with this server as its
            // endpoint puts <key> straight under it).
            if (path.startsWith("oss/")) {
                handleBlob(ex, method, path.substring(4), body);
                return;
            }
            if ("PUT".equals(method) || ("GET".equals(method) && store.getBlob(path) != null)) {
                handleBlob(ex, method, path, body);
                return;
            }
            if (path.startsWith("web/") && "GET".equals(method)) {
                String name = path.substring(path.lastIndexOf('/') + 1);
                send(ex, 200, "text/html; charset=utf-8",
                        ("<html><head><title>" + name + "</title></head><body><h1>" + name
                                + "</h1></body></html>").getBytes(StandardCharsets.UTF_8));
                return;
            }
            Store.Call call = new Store.Call();
            call.path = path;
            call.method = method;
            call.token = token(ex.getRequestHeaders());
            Map<String, String> params = new LinkedHashMap<>();
            parseQuery(ex.getRequestURI().getRawQuery(), params);
            call.query.putAll(params);
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            type = type == null ? "" : type.toLowerCase();
            JsonElement data = null;
            if (type.startsWith("multipart/")) {
                call.files = Multipart.parse(body, type, params);
            } else if (type.contains("x-www-form-urlencoded")) {
                parseQuery(new String(body, StandardCharsets.UTF_8), params);
            } else if (body.length > 0) {
                try {
                    JsonElement json = new JsonParser().parse(new String(body, StandardCharsets.UTF_8));
                    if (json.isJsonObject()) {
                        JsonObject o = json.getAsJsonObject();
                        if (call.token == null && o.has("token") && o.get("token").isJsonPrimitive()) {
                            call.token = o.get("token").getAsString();
                        }
                        data = o.has("data") ? o.get("data") : o;
                        // {"data": ""} (a request without arguments, e.g. the violation types) names nothing.
                        if (data.isJsonPrimitive() && data.getAsString().isEmpty()) {
                            data = null;
                        }
                    } else {
                        data = json;
                    }
                } catch (RuntimeException notJson) {
                    parseQuery(new String(body, StandardCharsets.UTF_8), params);
                }
            }
            if (call.token == null && params.containsKey("token")) {
                call.token = params.get("token");
            }
            if (call.token != null && call.token.isEmpty()) {
                call.token = null;
            }
            // Query / form parameters fill in what the JSON argument does not name.
            if (data == null || data.isJsonNull()) {
                JsonObject o = new JsonObject();
                for (Map.Entry<String, String> p : params.entrySet()) {
                    o.addProperty(p.getKey(), p.getValue());
                }
                data = o;
            } else if (data.isJsonObject()) {
                for (Map.Entry<String, String> p : params.entrySet()) {
                    if (!data.getAsJsonObject().has(p.getKey())) {
                        data.getAsJsonObject().addProperty(p.getKey(), p.getValue());
                    }
                }
            }
            call.data = data;
            Store.Reply reply;
            synchronized (store) {
                reply = store.serve(call);
            }
            JsonObject envelope = new JsonObject();
            envelope.addProperty("code", reply.code);
            envelope.addProperty("msg", reply.msg);
            envelope.add("data", reply.data == null ? JsonNull.INSTANCE : reply.data);
            send(ex, 200, "application/json; charset=utf-8", GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            JsonObject envelope = new JsonObject();
            envelope.addProperty("code", 500);
            envelope.addProperty("msg", "服务器错误: " + e);
            envelope.add("data", JsonNull.INSTANCE);
            send(ex, 200, "application/json; charset=utf-8", GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Object storage: PUT/POST stores the bytes under the key, GET returns them. */
    private static void handleBlob(HttpExchange ex, String method, String key, byte[] body) throws IOException {
        if ("PUT".equals(method) || "POST".equals(method)) {
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            synchronized (store) {
                store.putBlob(key, body, type);
            }
            // What the OSS SDK reads back: the ETag, and the CRC64 it checks the upload against.
            ex.getResponseHeaders().add("ETag", "\"" + Integer.toHexString(java.util.Arrays.hashCode(body)) + "\"");
            ex.getResponseHeaders().add("x-oss-request-id", Long.toHexString(System.nanoTime()));
            ex.getResponseHeaders().add("x-oss-hash-crc64ecma", Long.toUnsignedString(crc64(body)));
            send(ex, 200, "text/plain", new byte[0]);
            return;
        }
        Store.Blob blob;
        synchronized (store) {
            blob = store.getBlob(key);
        }
        if (blob == null) {
            send(ex, 404, "text/plain", "no such object".getBytes(StandardCharsets.UTF_8));
        } else {
            send(ex, 200, blob.type, "HEAD".equals(method) ? new byte[0] : blob.bytes);
        }
    }

    /** AMap's place search: query and form parameters, the kind (text / around) is the path's last segment. */
    private static void handlePlaces(HttpExchange ex, URI uri) throws IOException {
        Map<String, String> params = new LinkedHashMap<>();
        parseQuery(uri.getRawQuery(), params);
        parseQuery(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8), params);
        String kind = uri.getPath().substring(uri.getPath().lastIndexOf('/') + 1);
        JsonObject reply;
        synchronized (store) {
            reply = Places.search(store.seeded("amap/place"), kind, params);
        }
        send(ex, 200, "application/json;charset=UTF-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    /** CRC-64/XZ (ECMA-182, reflected), the checksum OSS reports for an object. */
    static long crc64(byte[] bytes) {
        long crc = -1L;
        for (byte b : bytes) {
            crc ^= b & 0xff;
            for (int i = 0; i < 8; i++) {
                crc = (crc & 1) != 0 ? (crc >>> 1) ^ 0xC96C5795D7870F42L : crc >>> 1;
            }
        }
        return ~crc;
    }

    /** Sends requests for OSS_HOST and AMAP_HOST to this server as their HTTP proxy, the rest as before. */
    static class OssProxy extends ProxySelector {
        private final ProxySelector before;
        private final List<Proxy> here;

        OssProxy(ProxySelector before, InetSocketAddress address) {
            this.before = before;
            this.here = Collections.singletonList(new Proxy(Proxy.Type.HTTP, address));
        }

        @Override
        public List<Proxy> select(URI uri) {
            if (OSS_HOST.equals(uri.getHost()) || AMAP_HOST.equals(uri.getHost())) {
                return here;
            }
            return before == null ? Collections.singletonList(Proxy.NO_PROXY) : before.select(uri);
        }

        @Override
        public void connectFailed(URI uri, SocketAddress address, IOException e) {
            if (before != null) {
                before.connectFailed(uri, address, e);
            }
        }
    }

    private static String token(Headers h) {
        String t = h.getFirst("token");
        if (t == null) {
            t = h.getFirst("Authorization");
            if (t != null && t.startsWith("Bearer ")) {
                t = t.substring(7);
            }
        }
        return t == null ? null : t.trim();
    }

    private static void parseQuery(String q, Map<String, String> into) throws IOException {
        if (q == null || q.isEmpty()) {
            return;
        }
        for (String pair : q.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            into.put(k, v);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            OutputStream os = ex.getResponseBody();
            os.write(bytes);
            os.close();
        }
        ex.close();
    }

    /** multipart/form-data: file parts become uploads, plain parts become parameters. */
    static class Multipart {
        static List<Store.Upload> parse(byte[] body, String contentType, Map<String, String> params) {
            List<Store.Upload> files = new ArrayList<>();
            int b = contentType.indexOf("boundary=");
            if (b < 0) {
                return files;
            }
            String boundary = contentType.substring(b + 9).replace("\"", "");
            int semi = boundary.indexOf(';');
            if (semi >= 0) {
                boundary = boundary.substring(0, semi);
            }
            // ISO-8859-1 maps every byte to one char, so indexes match the byte array.
            String s = new String(body, StandardCharsets.ISO_8859_1);
            String delim = "--" + boundary;
            int pos = s.indexOf(delim);
            while (pos >= 0) {
                int start = pos + delim.length();
                if (s.startsWith("--", start)) {
                    break;
                }
                int headEnd = s.indexOf("\r\n\r\n", start);
                int next = s.indexOf("\r\n" + delim, headEnd < 0 ? start : headEnd);
                if (headEnd < 0 || next < 0) {
                    break;
                }
                String head = s.substring(start, headEnd);
                String name = attr(head, "name");
                String filename = attr(head, "filename");
                byte[] content = java.util.Arrays.copyOfRange(body, headEnd + 4, next);
                if (filename != null) {
                    Store.Upload u = new Store.Upload();
                    u.field = name;
                    u.filename = filename;
                    u.bytes = content;
                    String lower = head.toLowerCase();
                    int ct = lower.indexOf("content-type:");
                    u.type = ct < 0 ? null : head.substring(ct + 13).split("\r\n")[0].trim();
                    files.add(u);
                } else if (name != null) {
                    params.put(name, new String(content, StandardCharsets.UTF_8));
                }
                pos = next + 2;
            }
            return files;
        }

        private static String attr(String head, String key) {
            String k = key + "=\"";
            int i = head.indexOf("; " + k);
            if (i < 0) {
                return null;
            }
            i += 2 + k.length();
            int e = head.indexOf('"', i);
            return e < 0 ? null : head.substring(i, e);
        }
    }

    static JsonPrimitive str(String s) {
        return new JsonPrimitive(s);
    }
}
