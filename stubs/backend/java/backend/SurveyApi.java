package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Stand-in for the app's server: the sales visit survey (field-sales-survey/*). customer_surveys
 * holds the visits assigned to each user (customer location, radius, status 1 new, 2 started,
 * 4 completed, expiry date, answers); survey_templates the questions, locations and products of a
 * survey; survey_files the photos uploaded for a question. regions returns the user's open visits
 * with their distance from the given point; entry and exit keep whether the user is at the premise.
 */
final class SurveyApi {

    /** Radius in metres of the region around the reported point (left, the app asks again). */
    static final double REGION_RADIUS = 1000;

    private final Store store;

    private SurveyApi(Store store) {
        this.store = store;
    }

    static void register(Store store) {
        SurveyApi api = new SurveyApi(store);
        BackendServer.route("GET", "field-sales-survey/questions", false, api::questions);
        BackendServer.route("POST", "field-sales-survey/answer/add", false, api::addAnswers);
        BackendServer.route("POST", "field-sales-survey/answer/files/store", false, api::storeFile);
        BackendServer.route("GET", "field-sales-survey/answer/files/list", false, api::listFiles);
        BackendServer.route("DELETE", "field-sales-survey/answer/files/destroy/{id}", false, api::deleteFile);
        BackendServer.route("POST", "field-sales-survey/update-status", false, api::updateStatus);
        BackendServer.route("POST", "field-sales-survey/user/survey-status", false, api::surveyStatus);
        BackendServer.route("GET", "field-sales-survey/user-surveys", false, api::userSurveys);
        BackendServer.route("POST", "field-sales-survey/regions", false, api::regions);
        BackendServer.route("POST", "field-sales-survey/user/geo-location-entry", false, call -> api.presence(call, 1));
        BackendServer.route("POST", "field-sales-survey/user/geo-location-exit", false, call -> api.presence(call, 0));
    }

    /** The session user's visit named by customer_survey_id, or null. */
    private JsonObject visit(Http.Call call, String id) {
        JsonObject row = store.find("customer_surveys", "id", id);
        return row != null && row.get("user_id").getAsString().equals(call.session.user.get("user_id").getAsString()) ? row : null;
    }

    /** {data:{id, name, in_premise, questions{"question-N"}, location, products}}. */
    private Http.Reply questions(Http.Call call) {
        JsonObject visit = visit(call, call.param("customer_survey_id"));
        if (visit == null) {
            return Http.Reply.error(200, "Survey not found.");
        }
        JsonObject template = store.find("survey_templates", "id", visit.get("survey_id").getAsString()).deepCopy();
        template.addProperty("in_premise", visit.get("in_premise").getAsInt());
        return Http.Reply.ok("", template);
    }

    /**
     * {customer_survey_id, questions:[{question_id, answer, svy_question_option_id}]}, or questions as one such object:
     * kept by question.
     */
    private Http.Reply addAnswers(Http.Call call) {
        JsonObject visit = visit(call, call.param("customer_survey_id"));
        if (visit == null) {
            return Http.Reply.error(200, "Survey not found.");
        }
        JsonArray questions = new JsonArray();
        if (call.body.has("questions")) {
            if (call.body.get("questions").isJsonArray()) {
                questions = call.body.getAsJsonArray("questions");
            } else {
                questions.add(call.body.get("questions"));
            }
        }
        if (questions.size() == 0) {
            return Http.Reply.error(200, "Please answer the question.");
        }
        JsonObject answers = visit.getAsJsonObject("answers");
        for (JsonElement element : questions) {
            JsonObject answer = element.getAsJsonObject();
            answers.add(answer.get("question_id").getAsString(), answer);
        }
        return Http.Reply.ok("Answer saved successfully.", null);
    }

    /** Multipart customer_survey_id, question_id, latitude, longitude, file: {data:{filename}}. */
    private Http.Reply storeFile(Http.Call call) {
        if (call.body == null || !call.body.has("file")) {
            return Http.Reply.error(200, "Please choose a file to upload.");
        }
        JsonObject visit = visit(call, call.param("customer_survey_id"));
        if (visit == null) {
            return Http.Reply.error(200, "Survey not found.");
        }
        int id = store.nextId("survey_files");
        String name = call.body.getAsJsonObject("file").get("filename").getAsString();
        JsonObject file = new JsonObject();
        file.addProperty("id", id);
        file.addProperty("upload_id", String.valueOf(id));
        file.addProperty("customer_survey_id", visit.get("id").getAsString());
        file.addProperty("question_id", call.param("question_id"));
        file.addProperty("display_name", name);
        file.addProperty("saved_name", id + "_" + name);
        file.addProperty("file_url", "/uploads/survey/" + id + "_" + name);
        file.addProperty("created_at", Store.today().toString());
        double distance = distance(visit, call.param("latitude"), call.param("longitude"));
        file.addProperty("image_location_msg", distance <= visit.get("radius").getAsDouble()
                ? "" : "Photo taken " + Math.round(distance) + " m away from the premise");
        store.table("survey_files").add(file);
        JsonObject data = new JsonObject();
        data.addProperty("filename", name);
        return Http.Reply.ok("File uploaded successfully.", data);
    }

    /** {data:[{upload_id, display_name, file_url, created_at, image_location_msg}]} of one question, newest first. */
    private Http.Reply listFiles(Http.Call call) {
        List<JsonObject> files = new ArrayList<>();
        for (JsonElement element : store.table("survey_files")) {
            JsonObject file = element.getAsJsonObject();
            if (visit(call, file.get("customer_survey_id").getAsString()) != null
                    && file.get("customer_survey_id").getAsString().equals(call.param("customer_survey_id"))
                    && file.get("question_id").getAsString().equals(call.param("question_id"))) {
                files.add(file);
            }
        }
        files.sort(Comparator.comparing((JsonObject file) -> file.get("id").getAsInt()).reversed());
        JsonArray data = new JsonArray();
        files.forEach(data::add);
        JsonObject reply = new JsonObject();
        reply.add("data", data);
        return new Http.Reply(200, reply);
    }

    private Http.Reply deleteFile(Http.Call call) {
        JsonObject file = store.find("survey_files", "upload_id", call.pathParams.get("id"));
        if (file == null || visit(call, file.get("customer_survey_id").getAsString()) == null) {
            return Http.Reply.error(200, "File not found.");
        }
        store.table("survey_files").remove(file);
        return Http.Reply.ok("File deleted successfully.", null);
    }

    /** {customer_survey_id, svy_status_id}: 2 started, 4 completed (stamps the visit date). */
    private Http.Reply updateStatus(Http.Call call) {
        JsonObject visit = visit(call, call.param("customer_survey_id"));
        if (visit == null) {
            return Http.Reply.error(200, "Survey not found.");
        }
        int status = call.intParam("svy_status_id", 0);
        visit.addProperty("status", status);
        if (status == 4) {
            visit.addProperty("visited_date", Store.today().toString());
        }
        return Http.Reply.ok("Status updated successfully.", null);
    }

    /** {customer_survey_id, latitude, longitude}: {data:{in_geolocation, is_expired}}. */
    private Http.Reply surveyStatus(Http.Call call) {
        JsonObject visit = visit(call, call.param("customer_survey_id"));
        if (visit == null) {
            return Http.Reply.error(200, "Survey not found.");
        }
        JsonObject data = new JsonObject();
        boolean inside = call.param("latitude") == null ? visit.get("in_geolocation").getAsInt() == 1
                : distance(visit, call.param("latitude"), call.param("longitude")) <= visit.get("radius").getAsDouble();
        data.addProperty("in_geolocation", inside ? 1 : 0);
        boolean expired = visit.get("status").getAsInt() == 4
                || LocalDate.parse(visit.get("expires_on").getAsString()).isBefore(Store.today());
        data.addProperty("is_expired", expired ? 1 : 0);
        return Http.Reply.ok("", data);
    }

    /** {data:[{customer_survey_id, customer_name, client_name, visited_date}]}: completed visits, newest first. */
    private Http.Reply userSurveys(Http.Call call) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement element : store.table("customer_surveys")) {
            JsonObject row = element.getAsJsonObject();
            if (visit(call, row.get("id").getAsString()) != null && row.get("status").getAsInt() == 4) {
                rows.add(row);
            }
        }
        rows.sort(Comparator.comparing((JsonObject row) -> row.get("visited_date").getAsString()).reversed());
        JsonArray data = new JsonArray();
        for (JsonObject row : rows) {
            JsonObject item = new JsonObject();
            item.addProperty("customer_survey_id", row.get("id").getAsInt());
            item.addProperty("customer_name", row.get("customer_name").getAsString());
            item.addProperty("client_name", row.get("client_name").getAsString());
            item.addProperty("visited_date", row.get("visited_date").getAsString());
            data.add(item);
        }
        return Http.Reply.ok("", data);
    }

    /** {latitude, longitude}: {data:{latitude, longitude, radius, geo_fences:[open visits with distance]}}. */
    private Http.Reply regions(Http.Call call) {
        if (call.param("latitude") == null || call.param("longitude") == null) {
            return Http.Reply.error(200, "The latitude and longitude are required.");
        }
        JsonArray fences = new JsonArray();
        for (JsonElement element : store.table("customer_surveys")) {
            JsonObject row = element.getAsJsonObject();
            if (visit(call, row.get("id").getAsString()) == null || row.get("status").getAsInt() == 4
                    || LocalDate.parse(row.get("expires_on").getAsString()).isBefore(Store.today())) {
                continue;
            }
            JsonObject fence = new JsonObject();
            fence.addProperty("id", row.get("id").getAsInt());
            fence.addProperty("client_id", row.get("client_id").getAsInt());
            fence.addProperty("customer_id", row.get("customer_id").getAsInt());
            fence.addProperty("customer_location_number", row.get("customer_location_number").getAsInt());
            fence.addProperty("customer_location_latitude", row.get("latitude").getAsString());
            fence.addProperty("customer_location_longitude", row.get("longitude").getAsString());
            fence.addProperty("customer_location_radius", row.get("radius").getAsInt());
            fence.addProperty("active", 1);
            fence.addProperty("distance", Math.round(distance(row, call.param("latitude"), call.param("longitude"))));
            fence.addProperty("survey_id", row.get("survey_id").getAsInt());
            fences.add(fence);
        }
        JsonObject data = new JsonObject();
        data.addProperty("latitude", Double.parseDouble(call.param("latitude")));
        data.addProperty("longitude", Double.parseDouble(call.param("longitude")));
        data.addProperty("radius", REGION_RADIUS);
        data.add("geo_fences", fences);
        return Http.Reply.ok("", data);
    }

    /** {customer_survey_id}: the user entered (1) or left (0) the premise. */
    private Http.Reply presence(Http.Call call, int inside) {
        JsonObject visit = visit(call, call.param("customer_survey_id"));
        if (visit == null) {
            return Http.Reply.error(200, "Survey not found.");
        }
        visit.addProperty("in_geolocation", inside);
        if (inside == 1) {
            // A real server sends the field_sales_survey push now.
            store.send(call.session.user.get("username").getAsString(), "field_sales_survey customer_survey_id="
                    + visit.get("id").getAsInt());
        }
        return Http.Reply.ok(inside == 1 ? "Entry recorded." : "Exit recorded.", null);
    }

    /** Metres between the visit's location and the given point (haversine), or MAX_VALUE without a point. */
    static double distance(JsonObject visit, String latitude, String longitude) {
        if (latitude == null || longitude == null) {
            return Double.MAX_VALUE;
        }
        double lat1 = Math.toRadians(visit.get("latitude").getAsDouble());
        double lat2 = Math.toRadians(Double.parseDouble(latitude));
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(Double.parseDouble(longitude) - visit.get("longitude").getAsDouble());
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
