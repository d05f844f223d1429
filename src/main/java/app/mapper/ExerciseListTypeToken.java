/*
 * Gson type token subclass that captures the generic type List<EventDetail> for deserialising
 * lists.
 */
package app.mapper;

import app.event.EventDetail;

import java.util.List;

public class ExerciseListTypeToken  extends com.google.gson.reflect.TypeToken<List<EventDetail>> {

    public ExerciseListTypeToken(ReportAdapter reportAdapter) {
    }
}
