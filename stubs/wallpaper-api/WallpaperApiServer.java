// Stand-in for the limited-wallpaper API server (a server that can't be had here): serves, over
// HTTPS on this machine, the wallpapers in its folder wallpapers/ (files named <id>_<title>.png).
//   GET /3/api/wallpapers          the list, as {"status":200,"data":[{id,title,image,image_s,thumbnail}]}
//   GET /3/images/<file>           a wallpaper;  GET /3/thumbnails/<file>  its thumbnail (the same file)
// Run: java WallpaperApiServer.java <keystore.p12> <password> [port, default 443] [folder]
// The app's host name reaches it through the JVM's hosts file (hosts beside this file).
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class WallpaperApiServer {
    static final String BASE = "https://www.traffic-wallpaper.example/3/";

    public static void main(String[] args) throws Exception {
        char[] password = args[1].toCharArray();
        int port = args.length > 2 ? Integer.parseInt(args[2]) : 443;
        Path folder = Path.of(args.length > 3 ? args[3] : "wallpapers");

        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(args[0])) {
            keyStore.load(in, password);
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keyStore, password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keyManagers.getKeyManagers(), null, null);

        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/3/api/wallpapers", exchange -> send(exchange, 200, "application/json", list(folder).getBytes(StandardCharsets.UTF_8)));
        server.createContext("/3/images/", exchange -> file(exchange, folder, "/3/images/"));
        server.createContext("/3/thumbnails/", exchange -> file(exchange, folder, "/3/thumbnails/"));
        server.start();
        System.out.println("wallpaper API stand-in on port " + port);
    }

    static String list(Path folder) throws IOException {
        List<String> entries = new ArrayList<>();
        try (Stream<Path> files = Files.list(folder)) {
            files.map(f -> f.getFileName().toString()).filter(n -> n.matches("\\d+_.+\\.png")).sorted().forEach(name -> {
                String id = name.substring(0, name.indexOf('_'));
                String title = name.substring(name.indexOf('_') + 1, name.length() - ".png".length());
                entries.add(String.format("{\"id\":%s,\"title\":\"%s\",\"image\":\"%simages/%s\",\"image_s\":\"%sthumbnails/%s\",\"thumbnail\":\"%sthumbnails/%s\"}",
                        id, title, BASE, name, BASE, name, BASE, name));
            });
        }
        return "{\"status\":200,\"data\":[" + String.join(",", entries) + "]}";
    }

    static void file(HttpExchange exchange, Path folder, String prefix) throws IOException {
        String name = exchange.getRequestURI().getPath().substring(prefix.length());
        Path file = folder.resolve(name).normalize();
        // A name holding a slash, or one that normalizes outside the folder, gets the same 404 as
        // a missing file.
        if (name.contains("/") || !file.startsWith(folder.normalize()) || !Files.isRegularFile(file)) {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(exchange, 200, "image/png", Files.readAllBytes(file));
    }

    static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
