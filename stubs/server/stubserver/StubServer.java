/*
 * Runs the backend replacement on the loopback address. start binds one HttpServer for each entry
 * of PORTS, using daemon worker threads. It returns at once when servers are already running, and
 * it loads the seed through reset only while Api.D is still null. Every request passes through
 * handle, which merges the query and body fields into a Req before dispatching, and each route
 * reads Api state only inside a synchronized (Api.class) block. Api results are wrapped in a
 * code/msg/data envelope: a Fail becomes a non-zero code, and any other RuntimeException becomes
 * HTTP 500 with its text.
 */
package stubserver;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * Stub (not part of the app): replacement of the app's backend servers for local runs and tests.
 * Listens on 127.0.0.1 ports 8080, 8081 and 8090 with one handler: paths containing "appservice/" go to
 * the API routes (Api, Market), "/stub/..." to the test hooks, everything else is a static file
 * (pages, uploaded pictures, generated placeholder pictures, the APK). State lives in memory, seeded
 * from the JSON file named by -Dstub.seed (default stubs/server/seed.json).
 */
public final class StubServer {
    static final int[] PORTS = {8080, 8081, 8090};
    private static final List<HttpServer> SERVERS = new ArrayList<>();

    private StubServer() {
    }

    public static synchronized void start() {
        if (!SERVERS.isEmpty()) return;
        if (Api.D == null) reset();
        try {
            for (int port : PORTS) {
                HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
                s.createContext("/", StubServer::handle);
                s.setExecutor(Executors.newCachedThreadPool(r -> {
                    Thread t = new Thread(r, "stub-server");
                    t.setDaemon(true);
                    return t;
                }));
                s.start();
                SERVERS.add(s);
            }
        } catch (IOException e) {
            stop();
            throw new IllegalStateException("stub server cannot bind: " + e, e);
        }
        System.out.println("[stub] listening on 127.0.0.1:8080, 8081, 8090");
    }

    public static synchronized void stop() {
        for (HttpServer s : SERVERS) s.stop(0);
        SERVERS.clear();
    }

    /** Back to the seed state (accounts, orders, sessions, SMS codes, uploads). */
    public static synchronized void reset() {
        Api.load(System.getProperty("stub.seed", "stubs/server/seed.json"));
    }

    public static void main(String[] args) throws InterruptedException {
        start();
        Thread.currentThread().join();
    }

    /** One request: form/query/multipart fields, the uploaded file part, the token. */
    static final class Req {
        final Map<String, String> p = new HashMap<>();
        String fileName, fileType, authHeader, outToken;
        byte[] file;

        String p(String k) {
            String v = p.get(k);
            return v == null ? "" : v.trim();
        }

        boolean has(String k) {
            return !p(k).isEmpty();
        }

        int i(String k, int def) {
            try {
                return Integer.parseInt(p(k));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        String token() {
            if (has("token")) return p("token");
            String h = authHeader == null ? "" : authHeader.trim();
            return h.startsWith("Bearer ") ? h.substring(7).trim() : h;
        }
    }

    /** Business failure: HTTP 200 with a non-zero code (HTTP 401 for code 401). */
    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private static void handle(HttpExchange ex) throws IOException {
        try {
            java.net.URI uri = ex.getRequestURI(); // "//appservice/x" parses as an authority: put it back
            String path = (uri.getScheme() == null && uri.getRawAuthority() != null ? "//" + uri.getRawAuthority() : "")
                    + uri.getRawPath();
            path = path.replaceAll("/+", "/");
            Req q = new Req();
            q.authHeader = ex.getRequestHeaders().getFirst("Authorization");
            parseForm(ex.getRequestURI().getRawQuery(), q);
            byte[] body = ex.getRequestBody().readAllBytes();
            String ct = ex.getRequestHeaders().getFirst("Content-Type");
            if (ct != null && ct.startsWith("multipart/")) parseMultipart(body, ct, q);
            else parseForm(new String(body, StandardCharsets.UTF_8), q);
            int at = path.indexOf("appservice/");
            if (at >= 0) {
                api(ex, path.substring(at + 11), q);
            } else if (path.startsWith("/stub/")) {
                String out;
                synchronized (Api.class) {
                    out = Api.json(Api.hook(path.substring(6), q));
                }
                send(ex, 200, "application/json; charset=UTF-8", out.getBytes(StandardCharsets.UTF_8));
            } else {
                file(ex, path.substring(1));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void api(HttpExchange ex, String route, Req q) throws IOException {
        JsonObject env = new JsonObject();
        int http = 200;
        String body;
        synchronized (Api.class) { // replies may hold live state: serialize under the lock
            try {
                Object data = Api.call(route, q);
                env.addProperty("code", 0);
                env.addProperty("msg", "成功");
                env.add("data", Api.tree(data));
            } catch (Fail f) {
                env.addProperty("code", f.code);
                env.addProperty("msg", f.getMessage());
                env.add("data", null);
                if (f.code == 401) http = 401;
            }
            body = Api.json(env);
        }
        if (q.outToken != null) ex.getResponseHeaders().add("Authorization", q.outToken);
        send(ex, http, "application/json; charset=UTF-8", body.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Pictures under img/ and APKs under download/ that were never uploaded are made up here. Any
     * .png, .jpg or .jpeg name, a .jpg included, gets a generated flat-colour PNG, and an .apk
     * name gets the eight text bytes "stub apk" in place of an installable package.
     */
    private static void file(HttpExchange ex, String path) throws IOException {
        if (path.startsWith("SmartCampus/")) path = path.substring(12);
        Object[] up;
        String page;
        synchronized (Api.class) {
            up = Api.UPLOADS.get(path);
            page = Api.D.getAsJsonObject("pages").has(path) ? Api.D.getAsJsonObject("pages").get(path).getAsString() : null;
        }
        if (up != null) send(ex, 200, (String) up[0], (byte[]) up[1]);
        else if (page != null) send(ex, 200, "text/html; charset=UTF-8", page.getBytes(StandardCharsets.UTF_8));
        else if (path.startsWith("img/") && path.matches(".*\\.(png|jpg|jpeg)")) send(ex, 200, "image/png", png(path));
        else if (path.startsWith("download/") && path.endsWith(".apk"))
            send(ex, 200, "application/vnd.android.package-archive", "stub apk".getBytes(StandardCharsets.UTF_8));
        else send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    private static void parseForm(String s, Req q) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int eq = kv.indexOf('=');
            if (eq <= 0) continue;
            q.p.put(URLDecoder.decode(kv.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(kv.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    /** multipart/form-data: text parts become fields, the part with a filename is the upload. */
    private static void parseMultipart(byte[] b, String ct, Req q) {
        int bi = ct.indexOf("boundary=");
        if (bi < 0) return;
        String bnd = ct.substring(bi + 9).split(";")[0].replace("\"", "").trim();
        byte[] sep = ("--" + bnd).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(b, sep, 0);
        while (pos >= 0) {
            int start = pos + sep.length + 2;
            int next = indexOf(b, sep, start);
            if (next < 0 || start >= b.length) break;
            int headEnd = indexOf(b, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0 || headEnd > next) break;
            String head = new String(b, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(b, headEnd + 4, Math.max(headEnd + 4, next - 2));
            String name = attr(head, "name"), fn = attr(head, "filename");
            if (fn != null) {
                q.fileName = fn;
                q.file = content;
                for (String line : head.split("\r\n"))
                    if (line.toLowerCase().startsWith("content-type:")) q.fileType = line.substring(13).trim();
            } else if (name != null) {
                q.p.put(name, new String(content, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static String attr(String head, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] b, byte[] pat, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= b.length - pat.length; i++) {
            for (int j = 0; j < pat.length; j++) if (b[i + j] != pat[j]) continue outer;
            return i;
        }
        return -1;
    }

    /** A 48x48 placeholder PNG whose colour comes from the path. */
    static byte[] png(String path) {
        int w = 48, c = path.hashCode() | 0x404040;
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            for (int y = 0; y < w; y++) {
                raw.write(0);
                for (int x = 0; x < w; x++) {
                    boolean edge = x < 3 || y < 3 || x >= w - 3 || y >= w - 3;
                    raw.write(edge ? 255 : c >> 16 & 255);
                    raw.write(edge ? 255 : c >> 8 & 255);
                    raw.write(edge ? 255 : c & 255);
                }
            }
            ByteArrayOutputStream z = new ByteArrayOutputStream();
            try (DeflaterOutputStream d = new DeflaterOutputStream(z)) {
                d.write(raw.toByteArray());
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
            chunk(out, "IHDR", new byte[]{0, 0, 0, (byte) w, 0, 0, 0, (byte) w, 8, 2, 0, 0, 0});
            chunk(out, "IDAT", z.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.ISO_8859_1);
        int n = data.length;
        out.write(new byte[]{(byte) (n >>> 24), (byte) (n >>> 16), (byte) (n >>> 8), (byte) n});
        out.write(t);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        long v = crc.getValue();
        out.write(new byte[]{(byte) (v >>> 24), (byte) (v >>> 16), (byte) (v >>> 8), (byte) v});
    }
}
