package app.feed.listeners;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;

import app.feed.NamedOption;
import app.feed.ScheduleSlot;
import app.feed.model.ParcelableEntry;
import app.feed.model.ParcelableRecord;

/**
 * Turns the COLA filter options into what the list and filter screens show and send: picker
 * entries, date presets, the sort choices and the JSON id arrays of a selection.
 */
public class ColaSortMapper {
    public final Context context;

    public ColaSortMapper(Context context) {
        this.context = context;
    }

    /** The sort choices; the first is the default (newest request first). */
    public List<NamedOption> getColaSortOptions() {
        return new ArrayList<>(Arrays.asList(
                new NamedOption("requested_date", "Date Requested"),
                new NamedOption("approved_date", "Date Approved"),
                new NamedOption("customer_name", "Customer"),
                new NamedOption("ttb_id", "TTB ID"),
                new NamedOption("cola_status", "Status")));
    }

    public List<NamedOption> getOptions() {
        return getColaSortOptions();
    }

    /** Index of the option with this id, -1 when none has it. */
    public int findSelectedPosition(List<NamedOption> options, String id) {
        return SelectableListBuilder.indexOf(options, id);
    }

    /** The options the server marks as preselected. */
    public List<ParcelableEntry> toEntries(List<NamedOption> options) {
        return SelectableListBuilder.defaultEntries(options);
    }

    /** Every option, as a full selection. */
    public List<ParcelableEntry> getFilterItems(List<NamedOption> options) {
        return SelectableListBuilder.optionEntries(options);
    }

    /** The picker list: a first "check all" row (null key), then every option. */
    public List<ParcelableEntry> getSearchItems(List<NamedOption> options, String checkAllLabel) {
        return SelectableListBuilder.checkAllEntries(options, checkAllLabel);
    }

    /** Date presets as the date range screen reads them: count = id, code = label, notes = start, name = end. */
    public List<ParcelableRecord> getDateOptions(List<ScheduleSlot> slots) {
        return SelectableListBuilder.dateRanges(slots);
    }

    /** The ids (keys) of the selected entries. */
    public JSONArray toJson(List<ParcelableEntry> items) {
        return SelectableListBuilder.keys(items);
    }
}
