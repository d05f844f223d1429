/*
 * Serves notes, attachments and the audit trail from the Store tables, with every list filtered on
 * an entity and a tool and sorted newest first by each row's millisecond stamp. Each add, edit or
 * delete of a note or file also appends a row to entity_audit_trail through audit, so the trail
 * grows only from changes made here. An upload keeps the file part's name and size as formFields
 * parses them, and stores none of the file's bytes. A file can be deleted only by the user whose
 * username matches the uploader's.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for the app's server: the tools every entity screen shares. Notes
 * (api/notes/resource/action, api/notes/{id}), attachments (api/files/resource/action, api/files,
 * api/files/{uploadId}, order_status_system/uploadsDropdowns) and the audit trail
 * (api/audit_trail), over the tables entity_notes, entity_files, upload_dropdowns and entity_audit_trail. Rows belong
 * to one entity of one tool; lists filter on the entity, tool and menu item the request names,
 * newest first. Adding, editing or deleting a note or a file is stored and shown by later reads,
 * and each such change is written to the entity's audit trail.
 */
final class EntityToolsApi {

    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("MM/dd/yyyy hh:mm a", Locale.US);

    private final Store store;

    private EntityToolsApi(Store store) {
        this.store = store;
    }

    static void register(Store store) {
        EntityToolsApi api = new EntityToolsApi(store);
        BackendServer.route("GET", "api/notes/resource/action", false, api::notes);
        BackendServer.route("POST", "api/notes/resource/action", false, api::addNote);
        BackendServer.route("PUT", "api/notes/{id}", false, api::editNote);
        BackendServer.route("DELETE", "api/notes/{id}", false, api::deleteNote);
        BackendServer.route("GET", "api/files/resource/action", false, api::files);
        BackendServer.route("POST", "api/files", false, api::upload);
        BackendServer.route("DELETE", "api/files/{uploadId}", false, api::deleteFile);
        BackendServer.route("POST", "order_status_system/uploadsDropdowns", false, api::uploadDropdowns);
        BackendServer.route("GET", "api/audit_trail", false, api::auditTrail);
    }

    /** {"notes":[{id, content, first_name, last_name, en_created_at, permission_id, ...}]} of one entity. */
    private Http.Reply notes(Http.Call call) {
        String entity = call.param("entity");
        String tool = call.param("tool");
        if (isEmpty(entity) || isEmpty(tool)) {
            return Http.Reply.error(400, "The entity and the tool are required.");
        }
        String menuItem = call.param("menu_item_id");
        JsonArray notes = new JsonArray();
        for (JsonObject row : newestFirst(rows("entity_notes", entity, tool))) {
            if (isEmpty(menuItem) || menuItem.equals(text(row, "menu_item_id"))) {
                notes.add(row);
            }
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("hasError", false);
        reply.addProperty("msg", "");
        reply.add("notes", notes);
        return new Http.Reply(200, reply);
    }

    /** Body {content, entity_id, entity_kind, menu_item_id, permission_id, tool_id}. */
    private Http.Reply addNote(Http.Call call) {
        String content = call.param("content");
        String entity = call.param("entity_id");
        String tool = call.param("tool_id");
        if (isEmpty(content) || content.trim().isEmpty()) {
            return Http.Reply.error(200, "Please enter the note.");
        }
        if (isEmpty(entity) || isEmpty(tool)) {
            return Http.Reply.error(200, "The entity and the tool are required.");
        }
        JsonObject note = new JsonObject();
        note.addProperty("id", String.valueOf(store.nextId("entity_notes")));
        note.addProperty("entity_id", entity);
        note.addProperty("tool_id", tool);
        note.addProperty("entity_kind", call.param("entity_kind"));
        note.addProperty("menu_item_id", call.param("menu_item_id"));
        note.addProperty("permission_id", call.param("permission_id"));
        note.addProperty("content", content.trim());
        author(note, call.session.user);
        stamp(note);
        store.table("entity_notes").add(note);
        audit(call, entity, tool, "created", "note", null, content.trim());
        return Http.Reply.ok("Note added successfully.", null);
    }

    private Http.Reply editNote(Http.Call call) {
        JsonObject note = store.find("entity_notes", "id", call.pathParams.get("id"));
        if (note == null) {
            return Http.Reply.error(404, "Note not found.");
        }
        String content = call.param("content");
        if (isEmpty(content) || content.trim().isEmpty()) {
            return Http.Reply.error(200, "Please enter the note.");
        }
        String before = text(note, "content");
        note.addProperty("content", content.trim());
        if (!isEmpty(call.param("permission_id"))) {
            note.addProperty("permission_id", call.param("permission_id"));
        }
        audit(call, text(note, "entity_id"), text(note, "tool_id"), "updated", "note", before, content.trim());
        return Http.Reply.ok("Note updated successfully.", null);
    }

    private Http.Reply deleteNote(Http.Call call) {
        JsonObject note = store.find("entity_notes", "id", call.pathParams.get("id"));
        if (note == null) {
            return Http.Reply.error(404, "Note not found.");
        }
        store.table("entity_notes").remove(note);
        audit(call, text(note, "entity_id"), text(note, "tool_id"), "deleted", "note", text(note, "content"), null);
        return Http.Reply.ok("Note deleted successfully.", null);
    }

    /** {"data":[{upload_id, display_name, entity_kind_name, has_delete_permission, url, ...}]} of one entity. */
    private Http.Reply files(Http.Call call) {
        String entity = call.param("entity");
        String tool = call.param("tool");
        if (isEmpty(entity) || isEmpty(tool)) {
            return Http.Reply.error(400, "The entity and the tool are required.");
        }
        JsonArray data = new JsonArray();
        for (JsonObject row : newestFirst(rows("entity_files", entity, tool))) {
            JsonObject file = row.deepCopy();
            // Only the uploader may delete a file.
            file.addProperty("has_delete_permission", text(row, "username").equals(text(call.session.user, "username")) ? 1 : 0);
            data.add(file);
        }
        return Http.Reply.ok("", data);
    }

    /** Multipart form: name, tool, kind (classification type), entity, permission_id, file. */
    private Http.Reply upload(Http.Call call) {
        if (call.body == null || !call.body.has("file")) {
            return Http.Reply.error(200, "Please choose a file to upload.");
        }
        String entity = call.param("entity");
        String tool = call.param("tool");
        if (isEmpty(entity) || isEmpty(tool)) {
            return Http.Reply.error(200, "The entity and the tool are required.");
        }
        JsonObject part = call.body.getAsJsonObject("file");
        String name = isEmpty(call.param("name")) ? text(part, "filename") : call.param("name");
        String id = String.valueOf(store.nextId("entity_files"));
        JsonObject file = new JsonObject();
        file.addProperty("id", Integer.parseInt(id));
        file.addProperty("upload_id", id);
        file.addProperty("entity_id", entity);
        file.addProperty("tool_id", tool);
        file.addProperty("entity_kind", call.param("kind"));
        file.addProperty("entity_kind_name", kindName(tool, call.param("kind")));
        file.addProperty("permission_id", call.param("permission_id"));
        file.addProperty("display_name", name);
        file.addProperty("saved_name", id + "_" + text(part, "filename"));
        file.addProperty("filesize", part.get("size").getAsLong());
        file.addProperty("label_image_type", "");
        file.addProperty("url", "/uploads/" + id + "_" + text(part, "filename"));
        author(file, call.session.user);
        file.addProperty("created_at", ZonedDateTime.now(ZoneId.of("America/New_York")).format(STAMP));
        file.addProperty("stamp", System.currentTimeMillis());
        store.table("entity_files").add(file);
        audit(call, entity, tool, "created", "file", null, name);
        return Http.Reply.ok("File uploaded successfully.", null);
    }

    private Http.Reply deleteFile(Http.Call call) {
        JsonObject file = store.find("entity_files", "upload_id", call.pathParams.get("uploadId"));
        if (file == null) {
            return Http.Reply.error(404, "File not found.");
        }
        if (!text(file, "username").equals(text(call.session.user, "username"))) {
            return Http.Reply.error(200, "You are not allowed to delete this file.");
        }
        store.table("entity_files").remove(file);
        audit(call, text(file, "entity_id"), text(file, "tool_id"), "deleted", "file", text(file, "display_name"), null);
        return Http.Reply.ok("File deleted successfully.", null);
    }

    /** {"classification_types":[{id,name}], "uploads_permissions":[{id,name}], "defaults":{...}}. */
    private Http.Reply uploadDropdowns(Http.Call call) {
        JsonObject dropdowns = store.data.getAsJsonObject("upload_dropdowns").deepCopy();
        dropdowns.addProperty("hasError", false);
        return new Http.Reply(200, dropdowns);
    }

    /** {"data":[{date, type, user, profile_link, current_data:{...}, previous_data:{...}}]}, newest first. */
    private Http.Reply auditTrail(Http.Call call) {
        String entity = call.param("entity");
        String tool = call.param("tool");
        if (isEmpty(entity) || isEmpty(tool)) {
            return Http.Reply.error(400, "The entity and the tool are required.");
        }
        JsonArray data = new JsonArray();
        for (JsonObject row : newestFirst(rows("entity_audit_trail", entity, tool))) {
            JsonObject audit = new JsonObject();
            for (String key : new String[]{"date", "type", "user", "profile_link", "current_data", "previous_data"}) {
                if (row.has(key)) {
                    audit.add(key, row.get(key));
                }
            }
            data.add(audit);
        }
        return Http.Reply.ok("", data);
    }

    /** Records a change of a note or file on the entity's audit trail. */
    private void audit(Http.Call call, String entity, String tool, String type, String field, String before, String after) {
        JsonObject row = new JsonObject();
        row.addProperty("id", store.nextId("entity_audit_trail"));
        row.addProperty("entity_id", entity);
        row.addProperty("tool_id", tool);
        row.addProperty("date", ZonedDateTime.now(ZoneId.of("America/New_York")).format(STAMP));
        row.addProperty("type", type);
        row.addProperty("user", text(call.session.user, "first_name") + " " + text(call.session.user, "last_name"));
        row.addProperty("profile_link", "");
        JsonObject current = new JsonObject();
        current.addProperty(field, after == null ? "" : after);
        row.add("current_data", current);
        if (before != null) {
            JsonObject previous = new JsonObject();
            previous.addProperty(field, before);
            row.add("previous_data", previous);
        }
        row.addProperty("stamp", System.currentTimeMillis());
        store.table("entity_audit_trail").add(row);
    }

    /** The rows of table that belong to the entity of the tool. */
    private List<JsonObject> rows(String table, String entity, String tool) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement element : store.table(table)) {
            JsonObject row = element.getAsJsonObject();
            if (entity.equals(text(row, "entity_id")) && tool.equals(text(row, "tool_id"))) {
                rows.add(row);
            }
        }
        return rows;
    }

    /** By "stamp" (milliseconds), newest first; rows without one keep their order after the stamped ones. */
    private static List<JsonObject> newestFirst(List<JsonObject> rows) {
        rows.sort(Comparator.comparingLong((JsonObject row) -> row.has("stamp") ? row.get("stamp").getAsLong() : 0L).reversed());
        return rows;
    }

    /** The name of a file's kind: a shipment tool's (9 domestic, 8 international) own file types name it, other tools' the upload dropdowns'. */
    private String kindName(String tool, String kind) {
        String options = "9".equals(tool) ? "domestic_options" : "8".equals(tool) ? "international_options" : null;
        for (JsonElement element : options == null ? new JsonArray() : store.table(options)) {
            JsonObject option = element.getAsJsonObject();
            if ("file_type".equals(text(option, "kind")) && text(option, "id").equals(kind)) {
                return text(option, "name");
            }
        }
        return optionName("classification_types", kind);
    }

    private String optionName(String list, String id) {
        for (JsonElement element : store.data.getAsJsonObject("upload_dropdowns").getAsJsonArray(list)) {
            JsonObject option = element.getAsJsonObject();
            if (text(option, "id").equals(id)) {
                return text(option, "name");
            }
        }
        return "";
    }

    private static void author(JsonObject row, JsonObject user) {
        for (String key : new String[]{"first_name", "last_name", "username", "email", "picture_filename"}) {
            row.addProperty(key, text(user, key));
        }
    }

    private static void stamp(JsonObject row) {
        row.addProperty("en_created_at", ZonedDateTime.now(ZoneId.of("America/New_York")).format(STAMP));
        row.addProperty("stamp", System.currentTimeMillis());
    }

    private static String text(JsonObject row, String key) {
        return row.has(key) && !row.get(key).isJsonNull() ? row.get(key).getAsString() : "";
    }

    private static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }

    /**
     * The fields of a multipart/form-data body: text parts as strings, file parts as
     * {"filename", "size"}; null when the body has no boundary.
     */
    static JsonObject formFields(String contentType, byte[] raw) {
        int at = contentType.indexOf("boundary=");
        if (at < 0) {
            return null;
        }
        String boundary = "--" + contentType.substring(at + 9).replace("\"", "").split(";")[0].trim();
        // ISO-8859-1 keeps one char per byte, so lengths below are byte counts.
        String body = new String(raw, StandardCharsets.ISO_8859_1);
        JsonObject fields = new JsonObject();
        for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String headers = part.substring(0, split);
            String value = part.substring(split + 4);
            if (value.endsWith("\r\n")) {
                value = value.substring(0, value.length() - 2);
            }
            String name = attribute(headers, "name");
            if (name == null) {
                continue;
            }
            String filename = attribute(headers, "filename");
            if (filename != null) {
                JsonObject file = new JsonObject();
                file.addProperty("filename", filename);
                file.addProperty("size", value.length());
                fields.add(name, file);
            } else {
                fields.addProperty(name, new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
        return fields;
    }

    private static String attribute(String headers, String key) {
        java.util.regex.Matcher matcher = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(headers);
        return matcher.find() ? matcher.group(1) : null;
    }
}
