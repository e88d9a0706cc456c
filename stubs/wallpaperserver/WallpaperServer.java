// Stand-in for the wallpaper server that RetrofitServiceWallpaperApi calls (the real one can't be
// had). Serves GET .../wallpaper/category/{id} as WallpaperCategory JSON built from the image
// files in <folder>/<id>/, and the files themselves under /files/<id>/<name>, on 127.0.0.1.
// Start: java -cp <classes> wallpaperserver.WallpaperServer stubs/wallpapers [port] [token]
package wallpaperserver;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class WallpaperServer {
    private static final Pattern CATEGORY = Pattern.compile(".*/wallpaper/category/([^/]+)");

    private final File folder;
    private final String token;
    private final HttpServer server;

    /** Port 0 takes a free port; an empty token accepts every request. */
    public WallpaperServer(File folder, int port, String token) throws IOException {
        this.folder = folder;
        this.token = token;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The base URL to give the app (system property wallpaper.server). */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/wallpaper/api/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Matcher matcher = CATEGORY.matcher(path);
        if (matcher.matches()) {
            boolean allowed = token.isEmpty() || token.equals(exchange.getRequestHeaders().getFirst("x-access-token"));
            send(exchange, allowed ? 200 : 401, "application/json",
                    new Gson().toJson(category(matcher.group(1), allowed)).getBytes(StandardCharsets.UTF_8));
            return;
        }
        File file = new File(folder, path.replaceFirst("^/files/", ""));
        if (path.startsWith("/files/") && file.isFile()
                && file.getCanonicalPath().startsWith(folder.getCanonicalPath() + File.separator)) {
            String name = file.getName().toLowerCase();
            String type = name.endsWith(".png") ? "image/png" : name.endsWith(".mp4") ? "video/mp4" : "image/jpeg";
            send(exchange, 200, type, Files.readAllBytes(file.toPath()));
        } else {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    /** success 1 with one entry a file of the category's folder, or success 0 and no data. */
    private Map<String, Object> category(String id, boolean allowed) {
        List<Map<String, Object>> data = new ArrayList<>();
        File[] files = new File(folder, id).listFiles(File::isFile);
        if (allowed && files != null) {
            Arrays.sort(files);
            for (File file : files) {
                String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/files/" + id + "/" + file.getName();
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("id", String.valueOf(Math.abs((id + "/" + file.getName()).hashCode())));
                item.put("name", file.getName().replaceFirst("\\.[^.]*$", ""));
                item.put("wallpaper_path", url);
                item.put("thumbnail_path", url);
                data.add(item);
            }
        }
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("success", allowed && files != null ? 1 : 0);
        body.put("data", data);
        return body;
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        WallpaperServer server = new WallpaperServer(new File(args.length > 0 ? args[0] : "stubs/wallpapers"),
                args.length > 1 ? Integer.parseInt(args[1]) : 8765, args.length > 2 ? args[2] : "");
        System.out.println("Wallpaper server at " + server.baseUrl());
    }
}
