/*
 * Turns report replies into feed models. Balance groups become Envelope sections, each holding
 * key/value attributes and a primary total. A ReportFilter becomes a Bundle2 of class options,
 * date slots and sort options. Once these lists are built, the filter defaults mark the default
 * sort option through the inherited markDefault and flag one date slot as default. mapAnswer is
 * the shared label/value conversion used for both the attributes and the totals.
 */
package app.mapper;

import android.text.TextUtils;

import app.feed.Bundle2;
import app.feed.Envelope;
import app.feed.PagedResponse;
import app.feed.ScheduleSlot;
import app.filter.model.DatedValue;
import app.report.model.ReportDefaults;
import app.report.model.ReportFilter;
import app.report.model.ReportResponse;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class QuizMapper extends app.base.FieldInfo {

    public final Gson gson = app.json.AnnotatedFieldNaming.gson();

    public QuizMapper() {
        super(18);
        converter = gson;
    }

    /**
     * Keeps one output entry per input group, in input order, and a null group yields a null
     * section so indexes line up with the input. The list itself must be non-null.
     */
    public final List<Envelope.Section> mapQuestions(List<ReportResponse.BalanceGroup> balanceGroups) {
        List<Envelope.Section> returnData = new ArrayList<>();
        for (ReportResponse.BalanceGroup balanceGroup : balanceGroups) {
            Envelope.Section item = null;
            if (balanceGroup != null) {
                item = new Envelope.Section();
                item.title = balanceGroup.getTitle();

                List<ReportResponse.LabelValue> labelValues = balanceGroup.getData();
                List<Envelope.Attribute> data = new ArrayList<>();
                // A group with no data gets an empty attribute list rather than null.
                if (labelValues != null) {
                    for (ReportResponse.LabelValue labelValue : labelValues) {
                        data.add(mapAnswer(labelValue));
                    }
                }
                item.attributes = data;

                // A null total leaves primary null, because mapAnswer returns null for null input.
                item.primary = mapAnswer(balanceGroup.getTotal());
            }
            returnData.add(item);
        }
        return returnData;
    }


    /**
     * A null filter returns the new Bundle2 without setting any of its lists.
     */
    public Bundle2 mapQuiz(ReportFilter reportFilter) {
        Bundle2 returnData = new Bundle2();
        if (reportFilter != null) {

            List<app.feed.NamedOption> classSelectedList = mapItemSummaries(reportFilter.getClassSelected());
            returnData.items = classSelectedList;


            List<DatedValue> dateValues = reportFilter.getDates();
            List<ScheduleSlot> scheduledItems2 = new ArrayList<>();
            // A null dates list throws NullPointerException here.
            for (DatedValue dateItem : dateValues) {
                ScheduleSlot item2 = new ScheduleSlot();
                item2.setId(dateItem.getId());
                item2.setEnd(dateItem.getEnd());
                item2.setMobileName(dateItem.getMobileName());
                item2.setName(dateItem.getName());
                item2.setStart(dateItem.getStart());
                scheduledItems2.add(item2);
            }

            returnData.dates = scheduledItems2;


            List<app.feed.NamedOption> sortList = mapItemSummaries(reportFilter.getSortDateType());
            returnData.extras = sortList;

            ReportDefaults reportDefaults = reportFilter.getDefaults();
            if (reportDefaults != null) {
                // The sort default is a single id string and is applied only when it is non-empty.
                if (!TextUtils.isEmpty(reportDefaults.getSortDateType())) {
                    markDefault(reportDefaults.getSortDateType(), sortList);
                }

                if (reportDefaults.getDates() != null && !reportDefaults.getDates().isEmpty()) {
                    // Only the first default date id counts. The slot with that id is marked; with
                    // no match, position stays 0 and the first slot is marked. For slot ids [4,9],
                    // a default of 9 marks index 1 and a default of 7 marks index 0.
                    int selectedDateId = reportDefaults.getDates().get(0);
                    List<ScheduleSlot> scheduledItems = returnData.dates;
                    int position = 0;
                    for (int i = 0; i < scheduledItems.size(); i++) {
                        ScheduleSlot item = scheduledItems.get(i);
                        if (item.getId() == selectedDateId) {
                            position = i;
                            break;
                        }
                    }
                    scheduledItems.get(position).setDefault(true);
                }
            }
        }
        return returnData;
    }


    /**
     * Returns null for a null item, otherwise a new Attribute with the label as key and the value
     * as value.
     */
    public final Envelope.Attribute mapAnswer(ReportResponse.LabelValue item) {
        Envelope.Attribute answer = null;
        if (item != null) {
            answer = new Envelope.Attribute();
            answer.key = item.getLabel();
            answer.value = item.getValue();
        }
        return answer;
    }

}
