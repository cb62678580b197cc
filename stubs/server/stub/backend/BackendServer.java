// Stand-in for the app's backend (ApiService): the HTTP side. Serves the calls under /api/ on 127.0.0.1, reads
// query, form and multipart parameters and answers in the {code, status, msg, ver, data} envelope of BaseBean.
package stub.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Start with {@code BackendServer.start(port)} (0 picks a free port) and point the app at {@link #baseUrl()}
 * through the system property {@code mzd.baseUrl}. The seed file is {@code stubs/server/backend-seed.json}
 * relative to the working directory, or the path in the system property {@code mzd.backendSeed}.
 */
public final class BackendServer {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final Pattern NAME = Pattern.compile("[; ]name=\"([^\"]*)\"");

    private final HttpServer http;
    private final Backend backend;
    private final String version;

    private BackendServer(HttpServer http, Backend.Seed seed) {
        this.http = http;
        this.backend = new Backend(seed);
        this.version = seed.version;
    }

    public static BackendServer start(int port) throws IOException {
        Backend.Seed seed = Backend.load(Paths.get(System.getProperty("mzd.backendSeed", "stubs/server/backend-seed.json")));
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        BackendServer server = new BackendServer(http, seed);
        http.createContext("/api/", server::handle);
        http.start();
        System.out.println("[backend] listening on " + server.baseUrl());
        return server;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/api/";
    }

    public void stop() {
        http.stop(0);
    }

    /** The last SMS code "sent" to this phone (it is also printed to the log), or null. */
    public String lastSmsCode(String phone) {
        return backend.lastSmsCode(phone);
    }

    /** The push client id last sent for this account (user/motifyCid), "" when none, or null without such an account. */
    public String pushClientId(String phone) {
        return backend.pushClientId(phone);
    }

    /** Arguments: the port (default 8080). Runs until the process is stopped. */
    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String route = ex.getRequestURI().getPath().substring("/api/".length());
            Map<String, String> params = new HashMap<>();
            Map<String, byte[]> files = new HashMap<>();
            form(ex.getRequestURI().getRawQuery(), params);
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/form-data")) multipart(body, type, params, files);
            else form(new String(body, StandardCharsets.ISO_8859_1), params);
            Backend.Reply reply;
            try {
                reply = backend.call(ex.getRequestMethod() + " " + route, params, files);
            } catch (RuntimeException e) {
                e.printStackTrace();
                reply = new Backend.Reply(Backend.FAIL, "服务器繁忙,请稍后再试");
            }
            int status = reply == null ? 404 : 200;
            if (reply == null) reply = new Backend.Reply(404, "接口不存在");
            System.out.println("[backend] " + ex.getRequestMethod() + " " + route + " -> " + reply.code + " " + reply.msg);
            byte[] out = GSON.toJson(Backend.map("code", reply.code, "status", reply.code == Backend.OK ? "success" : "error",
                    "msg", reply.msg, "ver", version, "data", reply.data)).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(status, out.length);
            ex.getResponseBody().write(out);
        } finally {
            ex.close();
        }
    }

    private static void form(String raw, Map<String, String> params) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) continue;
            params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    /** multipart/form-data: text parts into params, parts with a filename into files. */
    private static void multipart(byte[] body, String type, Map<String, String> params, Map<String, byte[]> files) {
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
        if (!b.find()) return;
        // ISO-8859-1 maps each byte to one char, so the split keeps file bytes intact.
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split(Pattern.quote("--" + b.group(1)))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0 || !part.endsWith("\r\n")) continue;
            String headers = part.substring(0, head);
            Matcher name = NAME.matcher(headers);
            if (!name.find()) continue;
            byte[] content = part.substring(head + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
            if (headers.contains("filename=")) files.put(name.group(1), content);
            else params.put(name.group(1), new String(content, StandardCharsets.UTF_8));
        }
    }
}
