/*
 * Converts survey options and questions into the app's display types, and copies error status from
 * a reply onto a response. The Context is kept only as a field; none of the mapping methods here
 * read it.
 */
package app.mapper;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import app.feed.AnswerOption;
import app.feed.Tuple;
import app.base.FieldInfo;
import survey.OptionsItem;
import survey.Question;

public class ContactMapper extends FieldInfo {

    public final com.google.gson.Gson gson;
    public final Context context;

    public ContactMapper(Context context) {
        super(18);
        this.context = context;
        gson = new com.google.gson.Gson();
        jsonConverter = gson;
    }

    /**
     * Each option becomes a Tuple whose count holds the option id and whose label holds its text.
     * A null or empty input gives an empty list, never null.
     */
    public final List<Tuple> mapContacts(List<OptionsItem> items) {
        List<Tuple> list = new ArrayList<>();
        if (items != null && !items.isEmpty()) {
            for (OptionsItem item : items) {
                Tuple p = new Tuple();
                p.count = item.getId();
                p.label = item.getOption();
                list.add(p);
            }
        }
        return list;
    }

    public final AnswerOption mapAddress(Question item) {
        // A null question maps to null instead of an empty AnswerOption.
        return item != null ? new AnswerOption(item.getId(), item.getQuestion()) : null;
    }

    /** Copies the error flag and message of a reply onto the app's response. */
    public final void copyBase(app.response2.ApiResponse from, app.feed.BaseResponse to) {
        // Both arguments must be non-null, since neither is checked before use.
        to.setHasError(from.getHasError());
        to.setMessage(from.getMsg());
    }

}
