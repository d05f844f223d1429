/*
 * Gson type token subclass that captures the generic type List<EventGroup> for deserialising
 * lists.
 */
package app.mapper;

import app.event.EventGroup;

import java.util.List;

public class ChapterListTypeToken  extends com.google.gson.reflect.TypeToken<List<EventGroup>> {

    public ChapterListTypeToken(ReportAdapter reportAdapter) {
    }
}
