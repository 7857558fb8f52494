/*
 * Stand-in for the app's backend, which can't be had here. JDK only: an HTTP server on this
 * machine whose state is loaded from stubs/backend/data.txt at its start and then kept in memory.
 * Every call is a POST of a flat JSON object and answers JSON; a uniqueId/token pair that matches
 * no stored user is refused with {"response":false,"message":...}.
 * Run by hand: java stubs/backend/backend/Backend.java [port] [data file]
 */
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Backend {
    public static final int PORT = 8089;
    public static final Path DATA = Paths.get("stubs", "backend", "data.txt");

    private static final Pattern FIELD = Pattern.compile(
            "\"((?:[^\"\\\\]|\\\\.)*)\"\\s*:\\s*(?:\"((?:[^\"\\\\]|\\\\.)*)\"|([^,}\\s]+))");

    static class User {
        String uniqueId, token, firstName, lastName, mailId, referrer;
    }

    static class Credit {
        int id;
        String uniqueId, tagName, tagCredit, date;
    }

    private final Map<String, User> users = new LinkedHashMap<>();
    private final List<Credit> credits = new ArrayList<>();
    private HttpServer server;

    public Backend(Path data) throws IOException {
        for (String line : Files.readAllLines(data, StandardCharsets.UTF_8)) {
            String[] f = line.split("\\|", -1);
            if (f[0].equals("user")) {
                User user = new User();
                user.uniqueId = f[1];
                user.token = f[2];
                user.firstName = f[3];
                user.lastName = f[4];
                user.mailId = f[5];
                user.referrer = f[6];
                users.put(user.uniqueId, user);
            } else if (f[0].equals("credit")) {
                addCredit(f[1], f[2], f[3], f[4]);
            }
        }
    }

    public static void main(String[] args) throws IOException {
        Backend backend = new Backend(args.length > 1 ? Paths.get(args[1]) : DATA);
        backend.start(args.length > 0 ? Integer.parseInt(args[0]) : PORT);
        System.out.println("Backend stand-in listening on http://localhost:" + backend.server.getAddress().getPort() + "/");
    }

    public void start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String reply;
        int status = 200;
        if (!exchange.getRequestMethod().equals("POST")) {
            status = 405;
            reply = refuse("Only POST is served.");
        } else {
            reply = answer(exchange.getRequestURI().getPath(), parse(read(exchange.getRequestBody())));
            if (reply == null) {
                status = 404;
                reply = refuse("No such call.");
            }
        }
        byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The reply to a call, or null for a path that is no call. */
    synchronized String answer(String path, Map<String, String> request) {
        User user = users.get(request.get("uniqueId"));
        if (user == null || !user.token.equals(request.get("token"))) {
            return refuse("Invalid user, please sign in again.");
        }
        switch (path) {
            case "/creditHistory":
                return "{\"response\":true,\"data\":[" + creditsOf(user.uniqueId) + "]}";
            case "/friendList":
                return friendList(user);
            default:
                return null;
        }
    }

    private String creditsOf(String uniqueId) {
        StringBuilder data = new StringBuilder();
        for (Credit credit : credits) {
            if (credit.uniqueId.equals(uniqueId)) {
                data.append(data.length() == 0 ? "" : ",").append("{\"id\":").append(credit.id)
                        .append(",\"uniqueId\":").append(quote(credit.uniqueId))
                        .append(",\"tagName\":").append(quote(credit.tagName))
                        .append(",\"tagCredit\":").append(credit.tagCredit)
                        .append(",\"date\":").append(quote(credit.date)).append('}');
            }
        }
        return data.toString();
    }

    private String friendList(User user) {
        StringBuilder data = new StringBuilder();
        int count = 0;
        for (User friend : users.values()) {
            if (friend.referrer.equals(user.uniqueId)) {
                data.append(count++ == 0 ? "" : ",").append("{\"firstName\":").append(quote(friend.firstName))
                        .append(",\"lastName\":").append(quote(friend.lastName))
                        .append(",\"mailId\":").append(quote(friend.mailId)).append('}');
            }
        }
        return "{\"response\":true,\"message\":" + quote(count + " friends joined with your code")
                + ",\"data\":[" + data + "]}";
    }

    private void addCredit(String uniqueId, String tagName, String tagCredit, String date) {
        Credit credit = new Credit();
        credit.id = credits.size() + 1;
        credit.uniqueId = uniqueId;
        credit.tagName = tagName;
        credit.tagCredit = tagCredit;
        credit.date = date;
        credits.add(credit);
    }

    private static String refuse(String message) {
        return "{\"response\":false,\"message\":" + quote(message) + "}";
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    /** The members of a flat JSON object: strings unescaped, other values as written. */
    static Map<String, String> parse(String json) {
        Map<String, String> fields = new HashMap<>();
        Matcher m = FIELD.matcher(json);
        while (m.find()) {
            fields.put(unescape(m.group(1)), m.group(2) != null ? unescape(m.group(2)) : m.group(3));
        }
        return fields;
    }

    private static String unescape(String s) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c != '\\') {
                out.append(c);
                continue;
            }
            char e = s.charAt(++i);
            switch (e) {
                case 'n': out.append('\n'); break;
                case 't': out.append('\t'); break;
                case 'r': out.append('\r'); break;
                case 'b': out.append('\b'); break;
                case 'f': out.append('\f'); break;
                case 'u': out.append((char) Integer.parseInt(s.substring(i + 1, i + 5), 16)); i += 4; break;
                default: out.append(e);
            }
        }
        return out.toString();
    }

    static String quote(String s) {
        StringBuilder out = new StringBuilder("\"");
        for (char c : s.toCharArray()) {
            if (c == '"' || c == '\\') {
                out.append('\\').append(c);
            } else if (c < 0x20) {
                out.append(String.format("\\u%04x", (int) c));
            } else {
                out.append(c);
            }
        }
        return out.append('"').toString();
    }
}
