package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Stand-in for the game server, on this machine's loopback. It serves the files of a folder
 * (game.json, the games' images and pages), each game folder games/NAME as the archive
 * games/NAME.zip, and records the plays posted to chat.php?action=insert_game.
 * In game.json, ${base} stands for the address that the request reached.
 */
public class GameServer {
    public final File root;
    public final HttpServer http;
    /** "name android" of each recorded play. */
    public final List<String> plays = Collections.synchronizedList(new ArrayList<>());

    public GameServer(File root, int port) throws IOException {
        this.root = root;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public String url() {
        return "http://localhost:" + http.getAddress().getPort() + "/";
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        File file = new File(root, path);
        byte[] body;
        if (path.equals("/chat.php") && "action=insert_game".equals(exchange.getRequestURI().getQuery())) {
            String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            plays.add(field(form, "name") + " " + field(form, "android"));
            System.out.println("play recorded: " + plays.get(plays.size() - 1));
            body = ("{\"plays\":" + plays.size() + "}").getBytes(StandardCharsets.UTF_8);
        } else if (path.equals("/game.json")) {
            String base = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/";
            body = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)
                    .replace("${base}", base).getBytes(StandardCharsets.UTF_8);
        } else if (file.isFile()) {
            body = Files.readAllBytes(file.toPath());
        } else if (path.endsWith(".zip") && new File(root, path.substring(0, path.length() - 4)).isDirectory()) {
            body = zip(new File(root, path.substring(0, path.length() - 4)));
        } else {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static String field(String form, String name) {
        for (String pair : form.split("&")) {
            if (pair.startsWith(name + "=")) {
                return URLDecoder.decode(pair.substring(name.length() + 1), StandardCharsets.UTF_8);
            }
        }
        return "";
    }

    /** The folder's files, named relative to it. */
    private static byte[] zip(File folder) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            addTree(zip, folder, "");
        }
        return bytes.toByteArray();
    }

    private static void addTree(ZipOutputStream zip, File folder, String prefix) throws IOException {
        for (File file : folder.listFiles()) {
            if (file.isDirectory()) {
                addTree(zip, file, prefix + file.getName() + "/");
            } else {
                zip.putNextEntry(new ZipEntry(prefix + file.getName()));
                zip.write(Files.readAllBytes(file.toPath()));
                zip.closeEntry();
            }
        }
    }

    /** Arguments: the folder (stubs/server/www) and the port (8080). */
    public static void main(String[] args) throws IOException {
        GameServer server = new GameServer(new File(args.length > 0 ? args[0] : "stubs/server/www"),
                args.length > 1 ? Integer.parseInt(args[1]) : 8080);
        System.out.println("game server at " + server.url() + " serving " + server.root);
    }
}
