package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * Stand-in for the app's server: the request, reply and handler types that every endpoint of
 * BackendServer uses. Bodies follow the app's parsing code: {"hasError", "msg", "data"}.
 */
public final class Http {

    private Http() {
    }

    /** One endpoint: gets the parsed call, returns the reply. */
    public interface Handler {
        Reply handle(Call call) throws Exception;
    }

    /** A parsed request. session is null on the endpoints that need no token. */
    public static final class Call {
        public final String method;
        public final String path;
        public final Map<String, String> query;
        public final Map<String, String> pathParams;
        public final JsonObject body;
        public final Store.Session session;
        public final String token;

        Call(String method, String path, Map<String, String> query, Map<String, String> pathParams,
             JsonObject body, Store.Session session, String token) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.pathParams = pathParams;
            this.body = body;
            this.session = session;
            this.token = token;
        }

        /** A body or query value as a string, or null. */
        public String param(String name) {
            if (body != null && body.has(name) && !body.get(name).isJsonNull()) {
                JsonElement value = body.get(name);
                return value.isJsonPrimitive() ? value.getAsString() : value.toString();
            }
            return query.get(name);
        }

        public int intParam(String name, int fallback) {
            String value = param(name);
            try {
                return value == null || value.isEmpty() ? fallback : (int) Double.parseDouble(value);
            } catch (NumberFormatException e) {
                return fallback;
            }
        }
    }

    /** The status code and JSON body sent back. */
    public static final class Reply {
        public final int status;
        public final JsonElement json;

        public Reply(int status, JsonElement json) {
            this.status = status;
            this.json = json;
        }

        /** 200 with {"hasError":false,"msg":msg,"data":data}; data is left out when null. */
        public static Reply ok(String msg, JsonElement data) {
            JsonObject json = new JsonObject();
            json.addProperty("hasError", false);
            json.addProperty("msg", msg);
            if (data != null) {
                json.add("data", data);
            }
            return new Reply(200, json);
        }

        /** A refusal: {"hasError":true,"msg":msg} with the given status (200 for a checked refusal). */
        public static Reply error(int status, String msg) {
            JsonObject json = new JsonObject();
            json.addProperty("hasError", true);
            json.addProperty("msg", msg);
            return new Reply(status, json);
        }
    }
}
