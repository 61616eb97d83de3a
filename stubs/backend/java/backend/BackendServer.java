// Stand-in for the app's HTTP/JSON backend, which cannot be had here: a local server answering from one JSON data file.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Serves the 47 POST endpoints of the app's api2 ApiService under /id/1/ and, by GET, the placeholder
 * media files under /files/. Data comes from the file named by the system property "backend.data"
 * (default stubs/backend/data.json, relative to the working directory); media from the "files" folder
 * beside it (or the property "backend.files"). The host written into URLs is the property
 * "backend.host" (default 127.0.0.1). Each instance keeps its own state in memory.
 */
public class BackendServer {
    public static final String PREFIX = "/id/1/";

    private final HttpServer server;
    private final ExecutorService executor;
    private final Path data;
    private Api api;
    private final Path filesDir;
    private final String host;
    private volatile boolean reachable = true;

    public BackendServer(int port) {
        this.data = Paths.get(System.getProperty("backend.data", "stubs/backend/data.json"));
        this.filesDir = Paths.get(System.getProperty("backend.files",
                data.toAbsolutePath().getParent().resolve("files").toString()));
        this.host = System.getProperty("backend.host", InetAddress.getLoopbackAddress().getHostAddress());
        try {
            reset();
            this.server = HttpServer.create(new InetSocketAddress(InetAddress.getByName(host), port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        this.executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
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

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** Address of the server without a trailing slash, written in place of "{base}" in the data. */
    public String getHostUrl() {
        return "http://" + host + ":" + getPort();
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
                JsonObject body = parseBody(readAll(ex.getRequestBody()));
                Api.Reply reply;
                synchronized (this) {
                    reply = api.call(path.substring(PREFIX.length()), body);
                }
                String json = reply.body == null ? "null" : Api.GSON.toJson(reply.body);
                send(ex, reply.code, "application/json; charset=utf-8",
                        json.replace("{base}", getHostUrl()).getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/files/") && (method.equals("GET") || method.equals("HEAD"))) {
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

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = ex.getRequestMethod().equals("HEAD");
        ex.sendResponseHeaders(code, head ? -1 : bytes.length);
        if (!head) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(bytes);
            }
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

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        BackendServer server = new BackendServer(port);
        server.start();
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println(server.getBaseUrl());
        try {
            Thread.currentThread().join();
        } catch (InterruptedException e) {
            server.stop();
        }
    }
}
