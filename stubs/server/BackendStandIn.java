/*
 * Stand-in for the school's PHP backend (ischool3.php, payrequest.php and the image folders),
 * which can't be had. A small working replacement: it keeps its data in memory, seeded from
 * stubs/server/seed.json, computes every reply from that store and the request, and changes the
 * store as requests change it. It listens on localhost only. Start it stand-alone with
 *   mvn -q exec:java -Dexec.mainClass=server.BackendStandIn -Dexec.args=<port>
 * or in-process with new BackendStandIn(port).start().
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import static server.AccountActions.text;

public class BackendStandIn {

    /** Actions that ChecksumInterceptor sends without loginname, checksum and unixtimestamp. */
    static final List<String> UNCHECKED = Arrays.asList(
            "userauthenticationandauthorizationv3", "resetuserpassword", "checkdatabaseavailability");
    private static final Gson GSON = new Gson();

    public final JsonObject store;
    final Map<String, Function<Call, JsonElement>> actions = new HashMap<>();
    private final HttpServer server;
    /** The one plain placeholder picture every image path gets. */
    private final byte[] placeholder;

    public BackendStandIn(int port) throws IOException {
        this(port, "stubs/server/seed.json");
    }

    public BackendStandIn(int port, String seed) throws IOException {
        store = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(seed)), StandardCharsets.UTF_8)).getAsJsonObject();
        placeholder = Files.readAllBytes(Paths.get("stubs/server/placeholder.png"));
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        new AccountActions(this);
        new MainActions(this);
        new HomeActions(this);
        new ScheduleActions(this);
        new EnrollmentActions(this);
        new PaymentActions(this);
        new AttendanceActions(this);
        new MessageActions(this);
    }

    public static void main(String[] args) throws IOException {
        BackendStandIn standIn = new BackendStandIn(Integer.parseInt(args[0]));
        standIn.start();
        System.out.println("Backend stand-in on " + standIn.getUrl());
    }

    public BackendStandIn start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    /** The server address the app is pointed at, ending in '/'. */
    public String getUrl() {
        return "http://localhost:" + server.getAddress().getPort() + "/";
    }

    /** One request: its action and parameters from the query, a JSON body or a multipart form. */
    static class Call {
        final String action;
        final JsonObject params;
        final Map<String, byte[]> files;

        Call(JsonObject params, Map<String, byte[]> files) {
            this.params = params;
            this.files = files;
            this.action = params.has("postaction") ? params.get("postaction").getAsString()
                    : params.has("action") ? params.get("action").getAsString() : "";
        }

        String get(String name) {
            JsonElement value = params.get(name);
            return value == null || value.isJsonNull() ? "" : value.isJsonPrimitive() ? value.getAsString() : value.toString();
        }
    }

    /** A request the server refuses, answered with the status and the message. */
    static class Refusal extends RuntimeException {
        final int status;

        Refusal(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (path.endsWith("ischool3.php")) {
                Call call = read(exchange);
                Function<Call, JsonElement> action = actions.get(call.action);
                if (action == null) {
                    reply(exchange, 404, error("Unknown action " + call.action));
                } else if (!UNCHECKED.contains(call.action) && !checksumPasses(call)) {
                    reply(exchange, 403, error("Checksum failed"));
                } else {
                    reply(exchange, 200, action.apply(call));
                }
            } else if (path.endsWith(".php")) {
                Function<Call, JsonElement> page = actions.get(path.substring(path.lastIndexOf('/') + 1));
                if (page == null) {
                    reply(exchange, 404, error("Unknown page " + path));
                } else {
                    reply(exchange, 200, page.apply(read(exchange)));
                }
            } else if (!MessageActions.sendAttachment(this, exchange)) {
                sendImage(exchange);
            }
        } catch (Refusal e) {
            reply(exchange, e.status, error(e.getMessage()));
        } catch (RuntimeException e) {
            reply(exchange, 500, error(String.valueOf(e)));
        }
    }

    /** SHA-512(loginname + SHA-512(password) + unixtimestamp), the password from the store's account. */
    boolean checksumPasses(Call call) {
        JsonObject account = account(call.get("loginname"));
        return account != null && !call.get("unixtimestamp").isEmpty()
                && sha512(call.get("loginname") + sha512(account.get("password").getAsString()) + call.get("unixtimestamp"))
                .equals(call.get("checksum"));
    }

    JsonObject account(String username) {
        for (JsonElement account : store.getAsJsonArray("accounts")) {
            if (account.getAsJsonObject().get("username").getAsString().equals(username)) {
                return account.getAsJsonObject();
            }
        }
        return null;
    }

    static String sha512(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-512").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static JsonObject error(String message) {
        JsonObject error = new JsonObject();
        error.addProperty("returnmessage", message);
        return error;
    }

    private static Call read(HttpExchange exchange) throws IOException {
        JsonObject params = new JsonObject();
        Map<String, byte[]> files = new LinkedHashMap<>();
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                params.addProperty(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
            }
        }
        byte[] body = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        // WebView.postUrl posts payrequest.php its JSON body typed as a form.
        if (type != null && (type.startsWith("application/json") || type.startsWith("application/x-www-form-urlencoded"))) {
            JsonObject json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
            json.entrySet().forEach(entry -> params.add(entry.getKey(), entry.getValue()));
        } else if (type != null && type.startsWith("multipart/form-data")) {
            readMultipart(body, type.substring(type.indexOf("boundary=") + 9), params, files);
        }
        return new Call(params, files);
    }

    private static void readMultipart(byte[] body, String boundary, JsonObject params, Map<String, byte[]> files) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + boundary)) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String headers = part.substring(0, split);
            String content = part.substring(split + 4, part.length() - 2);
            String name = attribute(headers, "name");
            String filename = attribute(headers, "filename");
            if (filename != null) {
                files.put(filename, content.getBytes(StandardCharsets.ISO_8859_1));
                params.addProperty(name, filename);
            } else if (name != null) {
                params.addProperty(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static String attribute(String headers, String name) {
        int start = headers.indexOf(" " + name + "=\"");
        if (start < 0) {
            start = headers.indexOf(";" + name + "=\"");
        }
        if (start < 0) {
            return null;
        }
        start += name.length() + 3;
        return headers.substring(start, headers.indexOf('"', start));
    }

    private static String decode(String text) {
        return URLDecoder.decode(text, StandardCharsets.UTF_8);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    private void reply(HttpExchange exchange, int status, JsonElement body) throws IOException {
        byte[] bytes = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        send(exchange, status, bytes);
    }

    /** Every image path gets one plain placeholder picture. */
    private void sendImage(HttpExchange exchange) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        send(exchange, 200, placeholder);
    }

    static void send(HttpExchange exchange, int status, byte[] bytes) throws IOException {
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    static JsonArray array(JsonObject object, String name) {
        if (!object.has(name)) {
            object.add(name, new JsonArray());
        }
        return object.getAsJsonArray(name);
    }

    /** The first record of the store array whose field has the value, or null. */
    static JsonObject find(JsonObject store, String name, String field, String value) {
        for (JsonElement record : array(store, name)) {
            if (text(record, field).equals(value)) {
                return record.getAsJsonObject();
            }
        }
        return null;
    }

    /** The user's students at the centre. */
    static List<String> studentKeys(JsonObject store, String username, String centerKey) {
        List<String> keys = new ArrayList<>();
        for (JsonElement student : array(store, "students")) {
            if (contains(student.getAsJsonObject().getAsJsonArray("parents"), username)
                    && contains(student.getAsJsonObject().getAsJsonArray("centerkeys"), centerKey)) {
                keys.add(text(student, "studentkey"));
            }
        }
        return keys;
    }

    static boolean contains(JsonArray values, String value) {
        for (JsonElement element : values) {
            if (element.getAsString().equals(value)) {
                return true;
            }
        }
        return false;
    }
}
