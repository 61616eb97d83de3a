// Stand-in for the app's HTTP/JSON backend, which cannot be had here: a local server answering from one JSON data file.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.concurrent.Executors;

/**
 * Serves the 47 POST endpoints of the app's api2 ApiService under /id/1/ and, by GET, the placeholder
 * media files under /files/, on the loopback address. Data comes from stubs/backend/data.json and media
 * from stubs/backend/files (relative to the working directory, the project folder). Each instance keeps
 * its own state in memory.
 */
public class BackendServer {
    private static final String PREFIX = "/id/1/";

    private final HttpServer server;
    private final Path data = Paths.get("stubs/backend/data.json");
    private final Path filesDir = Paths.get("stubs/backend/files");
    private final String host = InetAddress.getLoopbackAddress().getHostAddress();
    private Api api;
    private volatile boolean reachable = true;

    public BackendServer(int port) {
        try {
            reset();
            this.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        server.setExecutor(Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        }));
        server.createContext("/", this::handle);
    }

    public void start() {
        server.start();
    }

    /** Starts again from the data file: the accounts, orders and the rest made since are forgotten. */
    public synchronized void reset() throws IOException {
        api = new Api(new String(Files.readAllBytes(data), StandardCharsets.UTF_8));
        reachable = true;
    }

    /** false: every request gets its connection closed without an answer, as when the server is down. */
    public void setReachable(boolean reachable) {
        this.reachable = reachable;
    }

    /** Address of the server without a trailing slash, written in place of "{base}" in the data. */
    private String getHostUrl() {
        return "http://" + host + ":" + server.getAddress().getPort();
    }

    public String getBaseUrl() {
        return getHostUrl() + PREFIX;
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            if (!reachable) {
                return;
            }
            String path = ex.getRequestURI().getPath();
            String method = ex.getRequestMethod();
            if (path.startsWith(PREFIX) && method.equals("POST")) {
                JsonObject body = parseBody(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                Api.Reply reply;
                synchronized (this) {
                    reply = api.call(path.substring(PREFIX.length()), body);
                }
                String json = reply.body == null ? "null" : Api.GSON.toJson(reply.body);
                send(ex, reply.code, "application/json; charset=utf-8",
                        json.replace("{base}", getHostUrl()).getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/files/") && method.equals("GET")) {
                String name = path.substring("/files/".length());
                Path file = filesDir.resolve(name);
                if (!name.matches("[A-Za-z0-9._-]+") || !Files.isRegularFile(file)) {
                    send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, contentType(name), Files.readAllBytes(file));
                }
            } else if (path.startsWith(PREFIX)) {
                send(ex, 405, "text/plain", "POST only".getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "application/json", "{\"error\":\"server error\",\"status\":\"500\"}".getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static JsonObject parseBody(String text) {
        try {
            JsonElement e = JsonParser.parseString(text);
            return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private static String contentType(String name) {
        String n = name.toLowerCase();
        if (n.endsWith(".png")) return "image/png";
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) return "image/jpeg";
        if (n.endsWith(".svg")) return "image/svg+xml";
        if (n.endsWith(".mp3")) return "audio/mpeg";
        if (n.endsWith(".mp4")) return "video/mp4";
        if (n.endsWith(".html")) return "text/html; charset=utf-8";
        return "application/octet-stream";
    }

    /** Runs the stand-in on its own (from the project folder): java backend.BackendServer [port], default 8080. */
    public static void main(String[] args) {
        BackendServer server = new BackendServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        server.start();
        System.out.println("backend stand-in: " + server.getBaseUrl());
    }
}
