package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the app's server: its data, held in memory. The tables of stubs/backend/data.json
 * are loaded at start; sessions (bearer tokens), pending two-step codes and the messages that
 * would go out by SMS or e-mail (outbox) live here too.
 */
public final class Store {

    /** One signed-in token: its user, the clients chosen with doSelectClient and the company. */
    public static final class Session {
        public final String token;
        public final JsonObject user;
        public final List<String> clients = new ArrayList<>();
        public String companyId;

        Session(String token, JsonObject user) {
            this.token = token;
            this.user = user;
        }
    }

    /** A two-step code sent at login and not yet checked. */
    public static final class PendingCode {
        public final JsonObject user;
        public final String code;

        PendingCode(JsonObject user, String code) {
            this.user = user;
            this.code = code;
        }
    }

    private static final SecureRandom RANDOM = new SecureRandom();

    public final JsonObject data;
    public final Map<String, Session> sessions = new ConcurrentHashMap<>();
    public final Map<String, PendingCode> pendingCodes = new ConcurrentHashMap<>();
    /** What a real server would send by SMS or e-mail, newest last (also printed on stdout). */
    public final List<String> outbox = Collections.synchronizedList(new ArrayList<>());

    Store(JsonObject data) {
        this.data = data;
    }

    public static Store load(Path file) throws IOException {
        return new Store(JsonParser.parseString(Files.readString(file, StandardCharsets.UTF_8)).getAsJsonObject());
    }

    /** The named table; an absent one is created empty. */
    public synchronized JsonArray table(String name) {
        if (!data.has(name)) {
            data.add(name, new JsonArray());
        }
        return data.getAsJsonArray(name);
    }

    /** The first row of table whose key equals value (compared as strings, case-insensitively). */
    public synchronized JsonObject find(String table, String key, String value) {
        for (JsonElement row : table(table)) {
            JsonObject object = row.getAsJsonObject();
            if (value != null && object.has(key) && value.equalsIgnoreCase(object.get(key).getAsString())) {
                return object;
            }
        }
        return null;
    }

    /** One more than the highest numeric "id" of the table. */
    public synchronized int nextId(String table) {
        int max = 0;
        for (JsonElement row : table(table)) {
            max = Math.max(max, row.getAsJsonObject().get("id").getAsInt());
        }
        return max + 1;
    }

    public Session newSession(JsonObject user) {
        Session session = new Session(randomHex(32), user);
        session.companyId = defaultCompany(user);
        sessions.put(session.token, session);
        return session;
    }

    /** The company flagged is_default in the user's memberships, else the first one. */
    public String defaultCompany(JsonObject user) {
        String first = null;
        for (JsonElement element : user.getAsJsonArray("companies")) {
            JsonObject membership = element.getAsJsonObject();
            if (first == null) {
                first = membership.get("company_id").getAsString();
            }
            if (membership.get("is_default").getAsInt() == 1) {
                return membership.get("company_id").getAsString();
            }
        }
        return first;
    }

    /** Records a message that would leave the server, and prints it. */
    public void send(String to, String text) {
        outbox.add(to + ": " + text);
        System.out.println("[backend outbox] " + to + ": " + text);
    }

    public static String randomHex(int length) {
        StringBuilder builder = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            builder.append(Character.forDigit(RANDOM.nextInt(16), 16));
        }
        return builder.toString();
    }

    public static String randomDigits(int length) {
        StringBuilder builder = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            builder.append(RANDOM.nextInt(10));
        }
        return builder.toString();
    }

    /** Today's date; the system property backend.today (yyyy-MM-dd) fixes it for a run. */
    public static LocalDate today() {
        String fixed = System.getProperty("backend.today");
        return fixed == null ? LocalDate.now() : LocalDate.parse(fixed);
    }
}
