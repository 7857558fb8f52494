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

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Backend {
    public static final int PORT = 8089;
    public static final Path DATA = Path.of("stubs", "backend", "data.txt");

    private static final Pattern FIELD = Pattern.compile("\"(\\w+)\"\\s*:\\s*\"((?:[^\"\\\\]|\\\\.)*)\"");
    private static final Pattern ESCAPE = Pattern.compile("\\\\(?:u(\\p{XDigit}{4})|(.))");

    static class User {
        final String uniqueId, token, firstName, lastName, mailId;
        String referrer;

        User(String[] f) {
            uniqueId = f[1];
            token = f[2];
            firstName = f[3];
            lastName = f[4];
            mailId = f[5];
            referrer = f[6];
        }
    }

    record Credit(int id, String uniqueId, String tagName, String tagCredit, String date) {
    }

    private final Map<String, User> users = new LinkedHashMap<>();
    private final List<Credit> credits = new ArrayList<>();
    private HttpServer server;

    public Backend(Path data) throws IOException {
        for (String line : Files.readAllLines(data)) {
            String[] f = line.split("\\|", -1);
            if (f[0].equals("user")) {
                users.put(f[1], new User(f));
            } else if (f[0].equals("credit")) {
                addCredit(f[1], f[2], f[3], f[4]);
            }
        }
    }

    public static void main(String[] args) throws IOException {
        Backend backend = new Backend(args.length > 1 ? Path.of(args[1]) : DATA);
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
        String reply = answer(exchange.getRequestURI().getPath(),
                parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
        byte[] bytes = (reply != null ? reply : refuse("No such call.")).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(reply != null ? 200 : 404, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The reply to a call, or null for a path that is no call. */
    private synchronized String answer(String path, Map<String, String> request) {
        User user = users.get(request.get("uniqueId"));
        if (user == null || !user.token.equals(request.get("token"))) {
            return refuse("Invalid user, please sign in again.");
        }
        switch (path) {
            case "/creditHistory": {
                List<String> data = new ArrayList<>();
                for (Credit c : credits) {
                    if (c.uniqueId().equals(user.uniqueId)) {
                        data.add(String.format("{\"id\":%d,\"uniqueId\":%s,\"tagName\":%s,\"tagCredit\":%s,\"date\":%s}",
                                c.id(), quote(c.uniqueId()), quote(c.tagName()), c.tagCredit(), quote(c.date())));
                    }
                }
                return "{\"response\":true,\"data\":[" + String.join(",", data) + "]}";
            }
            case "/friendList": {
                List<String> data = new ArrayList<>();
                for (User friend : users.values()) {
                    if (friend.referrer.equals(user.uniqueId)) {
                        data.add(String.format("{\"firstName\":%s,\"lastName\":%s,\"mailId\":%s}",
                                quote(friend.firstName), quote(friend.lastName), quote(friend.mailId)));
                    }
                }
                return "{\"response\":true,\"message\":" + quote(data.size() + " friends joined with your code")
                        + ",\"data\":[" + String.join(",", data) + "]}";
            }
            case "/dailyCheckIn": {
                String today = LocalDate.now().toString();
                for (Credit c : credits) {
                    if (c.uniqueId().equals(user.uniqueId) && c.tagName().equals("Daily Check In") && c.date().equals(today)) {
                        return refuse("You have already checked in today.");
                    }
                }
                addCredit(user.uniqueId, "Daily Check In", "5", today);
                return "{\"response\":true,\"message\":\"Checked in: 5 credits added.\"}";
            }
            case "/friendCode": {
                User friend = users.get(request.get("friendCode"));
                if (!user.referrer.isEmpty()) {
                    return refuse("You have already used a friend code.");
                } else if (friend == null || friend == user) {
                    return refuse("Invalid friend code.");
                }
                user.referrer = friend.uniqueId;
                addCredit(user.uniqueId, "Friend Code", "10", LocalDate.now().toString());
                addCredit(friend.uniqueId, "Friend Joined", "10", LocalDate.now().toString());
                return "{\"response\":true,\"message\":\"Friend code accepted: 10 credits added.\"}";
            }
            default:
                return null;
        }
    }

    private void addCredit(String uniqueId, String tagName, String tagCredit, String date) {
        credits.add(new Credit(credits.size() + 1, uniqueId, tagName, tagCredit, date));
    }

    private static String refuse(String message) {
        return "{\"response\":false,\"message\":" + quote(message) + "}";
    }

    /** The string members of a flat JSON object, unescaped. */
    private static Map<String, String> parse(String json) {
        Map<String, String> fields = new HashMap<>();
        for (Matcher m = FIELD.matcher(json); m.find(); ) {
            fields.put(m.group(1), ESCAPE.matcher(m.group(2)).replaceAll(e -> Matcher.quoteReplacement(e.group(1) != null
                    ? String.valueOf((char) Integer.parseInt(e.group(1), 16))
                    : String.valueOf("\"\\/\b\f\n\r\t".charAt("\"\\/bfnrt".indexOf(e.group(2)))))));
        }
        return fields;
    }

    private static String quote(String s) {
        return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }
}
