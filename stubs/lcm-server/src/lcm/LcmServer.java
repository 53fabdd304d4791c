/*
 * Stand-in for the club's LCM server, which can't be had here: a small HTTP server on
 * 127.0.0.1:9080 under /LCM/ that holds the club's data, loaded from a JSON seed file, and answers
 * the calls the app makes. Dates in the seed are yyyy-MM-dd; the answers carry them as epoch
 * milliseconds. Pictures come from stubs/lcm-server/files.
 *
 * It speaks plain HTTP/1.1 over a ServerSocket, one request a connection, so that its header names
 * keep their case (the app looks for "Set-Cookie" exactly; the JDK's HttpServer would send
 * "Set-cookie").
 *
 * Run: java lcm.LcmServer [seed.json]   (default: stubs/lcm-server/seed.json)
 */
package lcm;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class LcmServer {
    public static final File HOME = new File("stubs/lcm-server");
    public static final int PORT = 9080;

    /** Every key of a member record; a key the seed leaves out is written as null. */
    static final String[] MEMBER_KEYS = {"id", "imagePath", "firstName", "lastName", "mobile", "altMobile",
            "email", "dob", "anniversaryDate", "maritalStatus", "occupation", "firmName", "memberHobbies",
            "officeAddress", "homeAddress", "bloodGroup", "bloodDonor", "spouseFname", "spouseLname",
            "spouseMobile", "spouseDob", "spouseImagePath", "spouseBloodGroup", "spouseBloodDonor", "noOfKids",
            "kid1Name", "kid1Dob", "kid1Gender", "kid1Age", "kid2Name", "kid2Dob", "kid2Gender", "kid2Age",
            "kid3Name", "kid3Dob", "kid3Gender", "kid3Age"};
    static final String[] DATE_KEYS = {"dob", "anniversaryDate", "spouseDob", "kid1Dob", "kid2Dob", "kid3Dob",
            "eventDate"};

    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final JsonObject data;
    private final Map<String, Integer> sessions = new HashMap<>();
    private final ServerSocket server;
    private final Thread thread;

    private LcmServer(JsonObject data) throws IOException {
        this.data = data;
        for (String kind : new String[]{"members", "events"}) {
            for (JsonElement record : data.getAsJsonArray(kind)) {
                normalise(record.getAsJsonObject(), kind.equals("members"));
            }
        }
        server = new ServerSocket();
        server.setReuseAddress(true);
        server.bind(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), PORT));
        thread = new Thread(new Runnable() {
            @Override
            public void run() {
                while (!server.isClosed()) {
                    try (Socket socket = server.accept()) {
                        handle(socket);
                    } catch (IOException | RuntimeException e) {
                        if (!server.isClosed()) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }, "lcm-server");
        thread.start();
    }

    public static LcmServer start(File seed) throws IOException {
        try (Reader reader = new InputStreamReader(Files.newInputStream(seed.toPath()), StandardCharsets.UTF_8)) {
            return new LcmServer(new JsonParser().parse(reader).getAsJsonObject());
        }
    }

    /** Closes the port; it is free again once the accepting thread has ended. */
    public void stop() {
        try {
            server.close();
            thread.join();
        } catch (IOException | InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void main(String[] args) throws IOException {
        File seed = args.length > 0 ? new File(args[0]) : new File(HOME, "seed.json");
        start(seed);
        System.out.println("LCM stand-in on http://127.0.0.1:" + PORT + "/LCM/ with " + seed);
    }

    /** One request: its path, headers (lower-case names) and body. */
    static class Request {
        String path;
        Map<String, String> headers = new HashMap<>();
        byte[] body = new byte[0];
        /** Headers of the answer, as written. */
        Map<String, String> answerHeaders = new HashMap<>();
    }

    private void handle(Socket socket) throws IOException {
        InputStream in = new BufferedInputStream(socket.getInputStream());
        String[] requestLine = line(in).split(" ");
        Request request = new Request();
        request.path = URI.create(requestLine[1]).getPath();
        for (String header = line(in); !header.isEmpty(); header = line(in)) {
            int colon = header.indexOf(':');
            request.headers.put(header.substring(0, colon).trim().toLowerCase(), header.substring(colon + 1).trim());
        }
        if (request.headers.containsKey("content-length")) {
            request.body = new byte[Integer.parseInt(request.headers.get("content-length"))];
            // The body is read only by Content-Length, so a chunked body is taken as empty,
            // whereas an HTTP/1.1 server must accept chunked transfer coding.
            for (int read = 0, n = 0; read < request.body.length && n != -1; read += Math.max(n, 0)) {
                n = in.read(request.body, read, request.body.length - read);
            }
        }
        OutputStream out = socket.getOutputStream();
        try {
            if (!request.path.startsWith("/LCM/")) {
                send(out, request, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            String path = request.path.substring("/LCM/".length());
            if (path.startsWith("upload/") || path.startsWith("images/")) {
                sendFile(out, request, new File(new File(HOME, "files"), path));
                return;
            }
            JsonObject body = new JsonObject();
            JsonElement parsed = new JsonParser().parse(new String(request.body, StandardCharsets.UTF_8));
            if (parsed.isJsonObject()) {
                body = parsed.getAsJsonObject();
            }
            JsonObject answer = answer(request, path, body, sessions.get(cookie(request)));
            if (answer == null) {
                send(out, request, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
            } else {
                send(out, request, 200, "application/json", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            send(out, request, 500, "application/json",
                    gson.toJson(result(false, String.valueOf(e))).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static String line(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        for (int c = in.read(); c != -1 && c != '\n'; c = in.read()) {
            if (c != '\r') {
                line.write(c);
            }
        }
        return new String(line.toByteArray(), StandardCharsets.ISO_8859_1);
    }

    private JsonObject answer(Request http, String path, JsonObject request, Integer memberId) {
        String rest = path.substring(path.lastIndexOf('/') + 1);
        switch (path.substring(0, path.lastIndexOf('/') + 1)) {
            case "rest/Users/":
                return users(http, rest, request, memberId);
            case "rest/SystemSetting/":
                JsonObject setting = new JsonObject();
                setting.add("systemSetting", data.get("systemSetting"));
                JsonArray settings = new JsonArray();
                settings.add(setting);
                return list(settings, request);
            case "rest/Advertisement/":
                return list(data.getAsJsonArray("advertisements"), request);
            case "rest/Event/":
                return list(data.getAsJsonArray("events"), request);
            case "rest/Board/":
                return list(data.getAsJsonArray("boards"), request);
            case "rest/Gallery/":
                return list(data.getAsJsonArray("galleries"), request);
            case "rest/GalleryDoc/":
                return list(where(data.getAsJsonArray("galleryDocs"), "galleryId", string(request, "galleryId")), request);
            case "rest/BoardMember/":
                JsonArray posts = new JsonArray();
                for (JsonElement post : where(data.getAsJsonArray("boardMembers"), "boardId", string(request, "boardId"))) {
                    JsonObject row = member(post.getAsJsonObject().get("memberId").getAsInt()).deepCopy();
                    for (Map.Entry<String, JsonElement> entry : post.getAsJsonObject().entrySet()) {
                        row.add(entry.getKey(), entry.getValue());
                    }
                    posts.add(row);
                }
                return list(posts, request);
            case "rest/Member/":
                return list(members(rest, request), request);
            case "rest/Member/birthdayByMonth/":
                return list(byDate("dob", Integer.parseInt(rest), 0, false), request);
            case "rest/Member/spouseBirthdayByMonth/":
                return list(byDate("spouseDob", Integer.parseInt(rest), 0, true), request);
            case "rest/Member/anniversaryByMonth/":
                return list(byDate("anniversaryDate", Integer.parseInt(rest), 0, false), request);
            case "rest/Member/bloodGroup/":
                return list(where(data.getAsJsonArray("members"), "bloodGroup", rest), request);
            case "rest/Member/spouseBloodGroup/":
                return list(where(data.getAsJsonArray("members"), "spouseBloodGroup", rest), request);
            case "rest/Member/edit/":
                JsonObject member = member(Integer.parseInt(rest));
                JsonObject form = result(member != null, member != null ? "Member found." : "Member not found.");
                form.add("form", member);
                return form;
            default:
                return null;
        }
    }

    private JsonObject users(Request http, String call, JsonObject request, Integer memberId) {
        switch (call) {
            case "authentication":
                for (JsonElement user : data.getAsJsonArray("users")) {
                    JsonObject u = user.getAsJsonObject();
                    if (u.get("loginId").getAsString().equalsIgnoreCase(string(request, "loginId"))
                            && u.get("password").getAsString().equals(string(request, "password"))) {
                        String id = UUID.randomUUID().toString().replace("-", "");
                        sessions.put(id, u.get("memberId").getAsInt());
                        http.answerHeaders.put("Set-Cookie", "JSESSIONID=" + id + "; Path=/LCM");
                        return result(true, "Login successful.");
                    }
                }
                return result(false, "Invalid login id or password.");
            case "logout":
                sessions.remove(cookie(http));
                return result(true, "You are logged out.");
            case "checkSession":
                return memberId != null ? result(true, "Session is active.") : result(false, "Your session has expired. Please login again.");
            case "editMyProfile":
                if (memberId == null) {
                    return result(false, "Your session has expired. Please login again.");
                }
                JsonObject profile = result(true, "Profile found.");
                profile.add("form", member(memberId));
                return profile;
            case "forgetPassword":
                for (JsonElement user : data.getAsJsonArray("users")) {
                    if (user.getAsJsonObject().get("loginId").getAsString().equalsIgnoreCase(string(request, "loginId"))) {
                        return result(true, "A new password has been sent to " + string(request, "loginId") + ".");
                    }
                }
                return result(false, "No user with this login id.");
            case "userAdd":
                JsonArray members = data.getAsJsonArray("members");
                int id = 0;
                for (JsonElement m : members) {
                    if (string(m.getAsJsonObject(), "email").equalsIgnoreCase(string(request, "email"))) {
                        return result(false, "This email is already registered.");
                    }
                    id = Math.max(id, m.getAsJsonObject().get("id").getAsInt());
                }
                JsonObject added = new JsonObject();
                added.addProperty("id", id + 1);
                for (String key : new String[]{"firstName", "lastName", "email", "mobile"}) {
                    added.addProperty(key, string(request, key));
                }
                normalise(added, true);
                members.add(added);
                return result(true, "You have been registered successfully.");
            default:
                return null;
        }
    }

    /** Member/search lists all members; birthdayList and spouseBirthdayList those born today. */
    private JsonArray members(String call, JsonObject request) {
        Calendar today = Calendar.getInstance();
        switch (call) {
            case "search":
                return data.getAsJsonArray("members");
            case "birthdayList":
                return byDate("dob", today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH), false);
            case "spouseBirthdayList":
                return byDate("spouseDob", today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH), true);
            default:
                throw new IllegalArgumentException("Unknown call " + call);
        }
    }

    /** Members whose date under key falls in the month (1-12), on the day unless day is 0. */
    private JsonArray byDate(String key, int month, int day, boolean married) {
        JsonArray found = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("members")) {
            JsonObject member = element.getAsJsonObject();
            if (member.get(key).isJsonNull()
                    || married && !"Married".equalsIgnoreCase(string(member, "maritalStatus"))) {
                continue;
            }
            Calendar date = Calendar.getInstance();
            date.setTimeInMillis(member.get(key).getAsLong());
            if (date.get(Calendar.MONTH) + 1 == month && (day == 0 || date.get(Calendar.DAY_OF_MONTH) == day)) {
                found.add(member);
            }
        }
        return found;
    }

    private JsonObject member(int id) {
        JsonArray found = where(data.getAsJsonArray("members"), "id", String.valueOf(id));
        return found.size() > 0 ? found.get(0).getAsJsonObject() : null;
    }

    private static JsonArray where(JsonArray records, String key, String value) {
        JsonArray found = new JsonArray();
        for (JsonElement record : records) {
            JsonElement field = record.getAsJsonObject().get(key);
            if (field != null && !field.isJsonNull() && field.getAsString().equals(value)) {
                found.add(record);
            }
        }
        return found;
    }

    /** One page of the records, by the request's pageNo (from 1) and pageSize. */
    private static JsonObject list(JsonArray records, JsonObject request) {
        int size = request.has("pageSize") ? Integer.parseInt(string(request, "pageSize")) : records.size();
        int from = request.has("pageNo") ? (Integer.parseInt(string(request, "pageNo")) - 1) * size : 0;
        JsonArray page = new JsonArray();
        for (int i = from; i < Math.min(records.size(), from + size); i++) {
            page.add(records.get(i));
        }
        JsonObject answer = result(true, records.size() + " found.");
        answer.add("list", page);
        return answer;
    }

    private static JsonObject result(boolean success, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("success", success);
        answer.addProperty("message", message);
        return answer;
    }

    private static String string(JsonObject record, String key) {
        JsonElement value = record.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    /** Writes out every member key and turns yyyy-MM-dd dates into epoch milliseconds at noon. */
    private static void normalise(JsonObject record, boolean member) {
        if (member) {
            for (String key : MEMBER_KEYS) {
                if (!record.has(key)) {
                    record.add(key, JsonNull.INSTANCE);
                }
            }
        }
        for (String key : DATE_KEYS) {
            JsonElement value = record.get(key);
            if (value != null && value.isJsonPrimitive() && value.getAsJsonPrimitive().isString()) {
                try {
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    record.addProperty(key, format.parse(value.getAsString() + " 12:00").getTime());
                } catch (ParseException e) {
                    throw new IllegalArgumentException("Bad date " + value, e);
                }
            }
        }
    }

    private static String cookie(Request request) {
        String header = request.headers.get("cookie");
        if (header == null) {
            return "";
        }
        for (String part : header.split(";")) {
            if (part.trim().startsWith("JSESSIONID=")) {
                return part.trim().substring("JSESSIONID=".length());
            }
        }
        return "";
    }

    private static void sendFile(OutputStream out, Request request, File file) throws IOException {
        if (!file.isFile()) {
            send(out, request, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
        } else {
            send(out, request, 200, "image/png", Files.readAllBytes(file.toPath()));
        }
    }

    private static void send(OutputStream out, Request request, int status, String type, byte[] body) throws IOException {
        // Every status other than 200 is sent with the reason phrase "Error", where HTTP uses "Not
        // Found" or "Internal Server Error"; clients that read only the status code see no
        // difference.
        StringBuilder head = new StringBuilder("HTTP/1.1 " + status + (status == 200 ? " OK" : " Error") + "\r\n");
        request.answerHeaders.put("Content-Type", type);
        request.answerHeaders.put("Content-Length", String.valueOf(body.length));
        request.answerHeaders.put("Connection", "close");
        for (Map.Entry<String, String> header : request.answerHeaders.entrySet()) {
            head.append(header.getKey()).append(": ").append(header.getValue()).append("\r\n");
        }
        out.write(head.append("\r\n").toString().getBytes(StandardCharsets.ISO_8859_1));
        out.write(body);
        out.flush();
    }
}
