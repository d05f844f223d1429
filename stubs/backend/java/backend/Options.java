package backend;

import com.google.gson.JsonObject;

import java.time.LocalDate;

/** The option and date-preset objects that several parts of the backend stand-in answer with. */
final class Options {

    private Options() {
    }

    /** {id, name}. */
    static JsonObject option(String id, String name) {
        JsonObject option = new JsonObject();
        option.addProperty("id", id);
        option.addProperty("name", name);
        return option;
    }

    /** A date preset {id, name, mobile_name, start, end}. */
    static JsonObject preset(int id, String name, String mobileName, LocalDate start, LocalDate end) {
        JsonObject preset = new JsonObject();
        preset.addProperty("id", id);
        preset.addProperty("name", name);
        preset.addProperty("mobile_name", mobileName);
        preset.addProperty("start", start.toString());
        preset.addProperty("end", end.toString());
        return preset;
    }
}
